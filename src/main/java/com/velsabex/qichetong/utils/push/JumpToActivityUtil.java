/*
 * Opens the app screen that a push label names, checking login or member approval first. Each
 * constructor delegates to the six-argument one. That constructor stores its arguments, parses the
 * optional JSON parameter string into params and immediately calls jump, so building an instance
 * is the whole action. jump asks getModuleClassName for the target Activity and
 * getModuleVerification for the check level. checkVerification then either passes or redirects to
 * the login or approval screen, and jump adds label-specific extras from params and starts the
 * Activity. All three lookups switch on the same label, so a new label needs an entry in each
 * switch it should affect.
 */
package com.velsabex.qichetong.utils.push;

import android.content.Context;
import android.content.Intent;

import com.velsabex.qichetong.ui.homepage.activity.carvaluation.LoveCarValuationActivity;
import com.velsabex.qichetong.ui.homepage.activity.health.HealthActivity;
import com.velsabex.qichetong.ui.homepage.activity.keepcar.ServicePackageActivity;
import com.velsabex.qichetong.ui.homepage.activity.loancalculator.LoanCalculatorActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.CareFreeGoodsDetailActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.GoodsDetailActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.MallActivity;
import com.velsabex.qichetong.ui.homepage.activity.memberapprove.MemberApproveActivity;
import com.velsabex.qichetong.ui.homepage.activity.newcarsell.CarSellGoodsInfoActivity;
import com.velsabex.qichetong.ui.homepage.activity.newcarsell.NewCarSellHomePageActivity;
import com.velsabex.qichetong.ui.homepage.activity.news.NewNewsListActivity;
import com.velsabex.qichetong.ui.homepage.activity.news.NewsDetailsActivity;
import com.velsabex.qichetong.ui.homepage.activity.poisearch.PoiNearBySearchActivity;
import com.velsabex.qichetong.ui.homepage.activity.report.RescueReportActivity;
import com.velsabex.qichetong.ui.homepage.activity.roadside.FastHelpActivity;
import com.velsabex.qichetong.ui.homepage.activity.servicescooter.ScooterApplyActivity;
import com.velsabex.qichetong.ui.homepage.activity.takesendcar.TakeSendCarFragmentActivity;
import com.velsabex.qichetong.ui.homepage.activity.trafficviolations.TrafficViolationsActivity;
import com.velsabex.qichetong.ui.homepage.activity.upkeepappointment.SendBaoyangInfoActivity;
import com.velsabex.qichetong.ui.homepage.activity.upkeepbyself.UpKeepBySelfActivity;
import com.velsabex.qichetong.ui.homepage.activity.usedcar.UsedCarBSActivity;
import com.velsabex.qichetong.ui.homepage.activity.washcarbeauty.WashCarAppointmentActivity;
import com.velsabex.qichetong.ui.homepage.activity.wuganoil.OilDepositActivity;
import com.velsabex.qichetong.ui.main.MainActivity;
import com.velsabex.qichetong.ui.marketing.activity.PoliteInvitationActivity;
import com.velsabex.qichetong.ui.member.activity.MemberHomePageActivity;
import com.velsabex.qichetong.ui.mine.activity.complaint.ComplaintActivity;
import com.velsabex.qichetong.ui.mine.activity.coupon.CouponTypeListActivity;
import com.velsabex.qichetong.ui.mine.activity.integral.IntegralHistoryActivity;
import com.velsabex.qichetong.ui.mine.activity.mes.MeMessActivity;
import com.velsabex.qichetong.ui.mine.activity.mineappointment.MineAppointmentActivity;
import com.velsabex.qichetong.ui.mine.activity.minerecommend.RecommendActivity;
import com.velsabex.qichetong.ui.mine.activity.order.MallOrderListActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class JumpToActivityUtil {
    private Context context;
    private String title;
    private String label;
    /**
     * Null when paramStr is empty or is not valid JSON, so every read in jump and
     * getModuleClassName checks for null first; optString gives an empty string for a missing key.
     */
    private JSONObject params;
    private String carErpkey;
    private String mData;

    public JumpToActivityUtil(Context context, String title, String label, String paramStr){
        this(context, title, label, paramStr, "");
    }

    /**
     * Passes an empty carErpkey and hands data through as the last argument.
     */
    public JumpToActivityUtil(Context context, String title, String label, String paramStr, String data){
        this(context,  title, label, paramStr, "", data);
    }

    public JumpToActivityUtil(Context context, String title, String label, String paramStr, String carErpkey, String data){
        this.context = context;
        this.title = title;
        this.label = label;
        this.carErpkey = carErpkey;
        this.mData = data;
        try {
            // A parse failure is only logged, so jump still runs with params left null and the
            // label-specific extras from params are skipped.
            if(!MyStringUtil.isEmpty(paramStr)) this.params = new JSONObject(paramStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Navigation happens inside the constructor, so no further call is needed. A null label
        // throws NullPointerException from the first switch, because switching on a null String
        // does.
        jump();
    }

    private void jump() {
        if(getModuleClassName() == null) return;

        int verification = getModuleVerification();

        // On a failed check, checkVerification has already started the login or approval screen,
        // so returning here leaves that screen as the only navigation.
        if(!checkVerification(context, verification)) return;

        Intent intent = new Intent(context, getModuleClassName());
        intent.putExtra("title", title);
        // Label is dereferenced here, so it must be non-null. For "A6.7" from a MainActivity the
        // main tab is switched. From any other context MallActivity is started instead.
        if(label.equals("A6.7") && context instanceof MainActivity){
            ((MainActivity)context).setTab(1,"","all",true, false);
        }else{
            switch (label){
                // Example: params {"goodsId":"12","goodsType":"1"} sends goodsId 12 and orderType
                // 1 to CareFreeGoodsDetailActivity. carErpkey is read from params, so it is an
                // empty string when the JSON lacks that key.
                case "A6.7.1.1":
                    if(params != null){
                        intent.putExtra("goodsId", params.optString("goodsId"));
                        intent.putExtra("orderType", params.optString("goodsType"));
                        intent.putExtra("carErpkey", params.optString("carErpkey"));
                        intent.putExtra("toastCar", true);
                    }
                    break;
                case "A10":
                    if(params != null)
                        intent.putExtra("logicid", params.optString("newsLogicid"));
                    break;
                // A3.4 and A3.5 open the same search screen and differ only by this searchType, 2
                // versus 1.
                case "A3.4":
                    intent.putExtra("searchType", "2");
                    break;
                case "A3.5":
                    intent.putExtra("searchType", "1");
                    break;
                case "A5.1.1":
                    if(params != null)
                        intent.putExtra("cId", params.optString("newCarId"));
                    break;
                // Tells MallActivity to show parts_mall; the MainActivity case for A6.7 never
                // reaches this switch.
                case "A6.7":
                    intent.putExtra("id", "parts_mall");
                    break;
                case "A7":
                    intent.putExtra("type", "3");
                    break;
            }
            // Needed because context may not be an Activity, for example an application context
            // handed over by push handling; starting an Activity from a non-Activity context
            // without this flag throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private Class getModuleClassName(){
        // Unknown labels fall through to MainActivity. So do labels that have only a verification
        // level, such as D15 or A7.1.
        switch (label){
            case "A":
                return MainActivity.class;
            case "A1":
                return MemberApproveActivity.class;
            case "A2":
                return FastHelpActivity.class;
            case "A3.1":
                return TakeSendCarFragmentActivity.class;
            case "A3.2":
                return ScooterApplyActivity.class;
            case "A3.4":
                return PoiNearBySearchActivity.class;
            case "A3.5":
                return PoiNearBySearchActivity.class;
            case "A4":
                return WashCarAppointmentActivity.class;
            case "A5.1":
                return NewCarSellHomePageActivity.class;
            case "A5.1.1":
                return CarSellGoodsInfoActivity.class;
            case "A5.2":
                return LoveCarValuationActivity.class;
            case "A5.3":
                return LoanCalculatorActivity.class;
            case "A5.4":
                return UsedCarBSActivity.class;
            case "A6.1":
                return HealthActivity.class;
            case "A6.2":
                return UpKeepBySelfActivity.class;
            case "A6.6":
                return SendBaoyangInfoActivity.class;
            case "A6.7":
                return MallActivity.class;
            case "A6.7.1.1":
                // goodsType 1 selects the care-free goods page; any other value, a missing key or
                // null params opens the ordinary goods detail page.
                if(params != null && "1".equals(params.optString("goodsType"))){
                    return CareFreeGoodsDetailActivity.class;
                }else{
                    return GoodsDetailActivity.class;
                }
            case "A7":
                return NewNewsListActivity.class;
            case "A8":
                return TrafficViolationsActivity.class;
            case "A10":
                return NewsDetailsActivity.class;
            case "A11":
                return RescueReportActivity.class;
            case "A12":
                return MemberHomePageActivity.class;
            case "A13":
                return OilDepositActivity.class;
            case "D2":
                return MemberCarListActivity.class;//我的车辆
            case "D4":
                return MallOrderListActivity.class;////商城订单列表
            case "D5":
                return CouponTypeListActivity.class;
            case "D13":
                return MeMessActivity.class;
            case "D14":
                return ComplaintActivity.class;
            case "D17":
                return MineAppointmentActivity.class;//我的预约
            case "D18":
                return RecommendActivity.class;//我要推荐
            case "D20":
                return ServicePackageActivity.class;////用车省心服务包
            case "D21":
                return IntegralHistoryActivity.class;////积分历史
            case "D22":
                return PoliteInvitationActivity.class;//礼邀有奖
        }
        return MainActivity.class;
    }

    /**
     * 0---不用验证
     * 1---验证是否登录
     * 2---验证是否登录和认证
     */
    private int getModuleVerification(){
        // Labels absent from every group, including any unknown label, return 0 and open with no
        // check. A new protected screen must therefore be listed here as well as in
        // getModuleClassName.
        switch (label){
            case "A3.1":
            case "A3.4":
            case "A3.5":
            case "A4":
            case "A6.1":
            case "A6.6":
            case "A6.7":
            case "A7":
            case "A7.1":
            case "A7.2":
            case "A10":
            case "A5.1":
            case "A5.3":
            case "A5.4":
            case "A1":
            case "A5.1.1":
            case "A6.7.1.1":
            case "A":
            case "A12":
                return 0;
            case "A2":
            case "A3.2":
            case "A5.2":
            case "A11":
            case "D13":
            case "D5":
            case "D15":
            case "D16":
            case "D17":
            case "D18":
            case "D20":
            case "D21":
                return 1;
            case "A6.2":
            case "A6.8":
            case "A8":
            case "D2":
            case "D14":
            case "D4":
                return 2;
            // D22 needs login only, the same level as the group above.
            case "D22":
                return 1;
        }
        return 0;
    }

    /**
     * Returns true when the user may proceed. Level 1 needs a non-empty member ID from
     * CommonUtil.CheckLogin; level 2 also needs a non-empty value from CommonUtil.CheckMember. Any
     * failure opens the matching login or approval screen before returning false. Any level other
     * than 1 or 2 passes.
     */
    private boolean checkVerification(Context context, int type){
        switch (type){
            case 0:
                return true;
            case 1:
                String memberID = CommonUtil.CheckLogin(context);
                if(MyStringUtil.isEmpty(memberID)){
                    MyToolsUtil.goToLoginActivity(context);
                    return false;
                }
                break;
            case 2:
                memberID = CommonUtil.CheckLogin(context);
                if(MyStringUtil.isEmpty(memberID)){
                    MyToolsUtil.goToLoginActivity(context);
                    return false;
                }else{
                    // Reached only when the user is logged in, so a user who is neither logged in
                    // nor approved goes to login first, not to approval.
                    memberID = CommonUtil.CheckMember(context);
                    if(MyStringUtil.isEmpty(memberID)){
                        MyToolsUtil.goToApproveActivity(context);
                        return false;
                    }
                }
                break;
        }
        return true;
    }
}
