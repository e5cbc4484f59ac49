/*
 * Static helpers called directly by the app's screens, holding no state beyond two static int
 * fields: navigation intents for login, approval, web, goods and module pages; decimal arithmetic;
 * search history kept in one semicolon-joined preference string; dialog, keyboard, permission and
 * formatting helpers; and a logout routine that ends push, IM, shop and analytics sessions. Banner
 * taps go through goToCommonWebActivity, which maps the bean's scroll type onto CommonWebActivity,
 * goToGoodsActivity or JumpToActivityUtil. ddadd, ddsub and ddmul finish in getTwoPoint, so their
 * results carry at most two decimals. saveHistory reads the stored list back through getHistory
 * before it rewrites it.
 */
package com.velsabex.qichetong.utils.myutils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.mylhyl.superdialog.SuperDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.model.homepage.news.NewsBannerBean;
import com.velsabex.qichetong.model.publicmodule.BannerBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.ui.homepage.activity.mall.CareFreeGoodsDetailActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.GoodsDetailActivity;
import com.velsabex.qichetong.ui.homepage.activity.memberapprove.MemberApproveActivity;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.main.MainActivity;
import com.velsabex.qichetong.ui.mine.activity.userinfo.RealNameApproveActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.CommonWebActivity;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.push.JumpToActivityUtil;
import com.youzan.androidsdk.YouzanSDK;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MyToolsUtil {
    public static int PERMISSION_SDCARD_CAMERA_CODE = 1001;
    public static int REQUEST_ORIGINAL = 0x2711;
    /**
     * 跳转登录界面
     */
    public static void goToLoginActivity(Context context){
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
        // application. The two approval helpers below add the same flag.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void goToApproveActivity(Context context){
        Intent intent = new Intent(context, MemberApproveActivity.class);
        // The title extra is a hard-coded string here, while the real-name helper reads its title
        // from resources.
        intent.putExtra("title","车主认证");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //跳转到实名认证页面
    public static void goToRealNameApproveActivity(Context context){
        Intent intent = new Intent(context, RealNameApproveActivity.class);
        intent.putExtra("title", context.getResources().getString(R.string.approve_name));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开指定页面
     */
    public static void goToActivity(Context context, Class cls ){
        // No FLAG_ACTIVITY_NEW_TASK is added here, so callers are expected to pass an Activity
        // context.
        context.startActivity(new Intent(context, cls));
    }
    public static void goToActivity(Context context, Class cls ,String cols ){
        // Same as the two-argument version, plus the given text as the "title" extra.
        Intent intent = new Intent(context, cls);
        intent.putExtra("title",cols);
        context.startActivity(intent);
    }

    /**
     * 跳转到公共的WebActivity
     * @param context
     * @param bean
     */
    public static void goToCommonWebActivity(Context context, NewsBannerBean bean){
        // Delegates with an empty carErpKey and no car, so goods and module jumps receive no
        // vehicle context.
        goToCommonWebActivity(context, bean,"",null);
    }

    public static void goToCommonWebActivity(Context context, NewsBannerBean bean,String carErpKey, MemberCarBean memberCarBean){
        // Only beans whose isJump is exactly "1" navigate. Any other value, including null, does
        // nothing.
        if("1".equals(bean.getIsJump())){//需要跳转
            try {
                // The scroll type maps to an internal case: "0"→0 and "3"→1 (both the web page),
                // "1"→2 (goods), "2"→3 (module jump). Any other string leaves -1, and the second
                // switch does nothing. A null scroll type throws NullPointerException from the
                // string switch, and the JSONException catch does not handle it.
                int tempType = -1;
                switch (bean.getScrollType()){
                    case "0"://H5
                        tempType = 0;
                        break;
                    case "1"://商品
                        tempType = 2;
                        break;
                    case "2":
                        tempType = 3;
                        break;
                    case "3":
                        tempType = 1;
                        break;
                }
                switch (tempType) {
                    case 0:
                    case 1:  //通用web页面
                        Intent intent = new Intent(context, CommonWebActivity.class);
                        intent.putExtra("content",bean.getContent());
                        intent.putExtra("vedioimg",bean.getVideoimg());
                        intent.putExtra("vedio",bean.getVideo());
                        intent.putExtra("title",bean.getTitle());
                        intent.putExtra("logicid",bean.getLogicid());
                        intent.putExtra("url",bean.getUrl());
                        //判断是否有activeKey
                        if(!MyStringUtil.isEmpty(bean.getParams())){
                            try {
                                JSONObject jsonObject = new JSONObject(bean.getParams());
                                String backUrl = jsonObject.optString("activeKey");
                                intent.putExtra("activeKey", backUrl);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        context.startActivity(intent);
                        break;
                    case 2://商品页面
                        // Params must be valid JSON; otherwise the JSONException is caught below
                        // and no page opens. checkType 1 goes to the verification gate in
                        // goToGoodsActivity.
                        goToGoodsActivity(context, new JSONObject(bean.getParams()), 1, carErpKey, memberCarBean);
                        break;
                    case 3:     //按module跳转
                        // Only the constructor is called and the instance is discarded, so its
                        // work happens during construction. It routes on the "module" field of
                        // params, which is "" if absent.
                        new JumpToActivityUtil(context, bean.getTitle(), new JSONObject(bean.getParams()).optString("module"), bean.getParams(),carErpKey);
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 跳转到公共的WebActivity
     * @param context
     * @param bean
     */
    public static void goToCommonWebActivity(Context context, BannerBean bean){
        // Delegates with an empty carErpKey and no car.
        goToCommonWebActivity(context, bean ,"",null);
    }
    /**
     * 跳转页面
     * @param context
     * @param bean
     */
    public static void goToCommonWebActivity(Context context, BannerBean bean,String carErpKey,MemberCarBean memberCarBean){
        // Same flow and scroll-type mapping as the NewsBannerBean overload. The differences are
        // getLogicId and the extra htmlUrl passed to the web page.
        if("1".equals(bean.getIsJump())){//需要跳转
            try {
                int tempType = -1;
                switch (bean.getScrollType()){
                    case "0"://H5
                        tempType = 0;
                        break;
                    case "1"://商品
                        tempType = 2;
                        break;
                    case "2":
                        tempType = 3;
                        break;
                    case "3":
                        tempType = 1;
                        break;
                }
                switch (tempType) {
                    case 0:
                    case 1:  //通用web页面
                        Intent intent = new Intent(context, CommonWebActivity.class);
                        intent.putExtra("content",bean.getContent());
                        intent.putExtra("vedioimg",bean.getVideoimg());
                        intent.putExtra("vedio",bean.getVideo());
                        intent.putExtra("title",bean.getTitle());
                        intent.putExtra("logicid",bean.getLogicId());
                        intent.putExtra("url",bean.getUrl());
                        // Only this overload forwards htmlUrl. The NewsBannerBean path sends no
                        // such extra.
                        intent.putExtra("htmlUrl",bean.getHtmlUrl());
                        //判断是否有activeKey
                        if(!MyStringUtil.isEmpty(bean.getParams())){
                            try {
                                JSONObject jsonObject = new JSONObject(bean.getParams());
                                String backUrl = jsonObject.optString("activeKey");
                                intent.putExtra("activeKey", backUrl);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        context.startActivity(intent);
                        break;
                    case 2://商品页面
                        goToGoodsActivity(context, new JSONObject(bean.getParams()), 1, carErpKey, memberCarBean);
                        break;
                    case 3:     //按module跳转
                        new JumpToActivityUtil(context, bean.getTitle(), new JSONObject(bean.getParams()).optString("module"), bean.getParams(),carErpKey);
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 跳转到具体的某一个产品信息
     * @param context
     * @param goodsJson
     */
    public static void goToGoodsActivity(Context context, JSONObject goodsJson, int checkType, String carErpKey, MemberCarBean memberCarBean){
        // ViewInitUtil.checkVerification decides whether to go on for the given checkType. On
        // false, nothing opens.
        if (!ViewInitUtil.checkVerification(context, checkType)) {
            return ;
        }
        // optString returns "" for missing keys, so an absent goodsId falls into the tab-switch
        // branch.
        String goodsId = goodsJson.optString("goodsId");//商品id
        String goodsType = goodsJson.optString("goodsType");//商品类型
        String goodsClass = goodsJson.optString("goodsClass");//商品 标记
        String goodsProject = goodsJson.optString("goodsProject");//商品 标记
        // With no goodsId, the else branch casts context to MainActivity and switches to tab 1,
        // filtered by goodsProject and goodsClass. In that case context must be a MainActivity, or
        // the cast throws ClassCastException.
        if(!MyStringUtil.isEmpty(goodsId)){
            // goodsType "1" opens CareFreeGoodsDetailActivity. Every other value, including "",
            // opens GoodsDetailActivity. The raw goodsType is also passed on as orderType.
            Intent intent =  new Intent(context, "1".equals(goodsType)? CareFreeGoodsDetailActivity.class:GoodsDetailActivity.class);
            intent.putExtra("goodsId",goodsId);
            intent.putExtra("orderType",goodsType);
            intent.putExtra("carErpkey",carErpKey);
            intent.putExtra("memberCar",memberCarBean);
            context.startActivity(intent);
        }else{
            ((MainActivity)context).setTab(1,goodsProject,goodsClass,true, false);
        }
    }

    public static ShareBoardConfig getShareBoardConfig(){
        ShareBoardConfig config = new ShareBoardConfig();
        // Only the panel title is set here; no other board option is touched.
        config.setTitleText(BaseApplication.getInstance().getResources().getString(R.string.share_to)); //分享面板title设置

        return config;
    }

    /**
     * 添加TextView
     * @param context
     * @param width
     * @param height
     * @return
     */
    public static TextView addTextView(Context context , int width , int height , int padding, int drawableId){
        TextView tv = new TextView(context);
        // ScreenSizeUtil.configView applies the size, padding and the 4D4D4D text colour resource
        // before the background drawable is set.
        ScreenSizeUtil.configView(tv, context, width, height, null, null,padding, R.color.text_color_4D4D4D);
        tv.setBackground(context.getResources().getDrawable(drawableId));
        return tv;
    }

    /**
     * 获取这个资源的图片的位图用于设置
     * @param resourceId
     * @return
     */
    public static Drawable getTopDrawable(int resourceId){
        Drawable drawable = BaseApplication.getInstance().getResources().getDrawable(resourceId);
        // A drawable draws inside its bounds, so they are fixed here at 200×200 pixels with no
        // screen scaling, unlike getDrawable below.
        drawable.setBounds(0, 0, 200, 200);//第一0是距左边距离，第二0是距上边距离，第三是宽度,第四是高度
        return drawable;
    }
    /**
     * 获取这个资源的图片的位图用于设置
     * @param
     * @return
     */
    public static Drawable getDrawable(int resourceId,int width,int height){
        Drawable drawable = BaseApplication.getInstance().getResources().getDrawable(resourceId);
        // Both width and height go through uiWidthCalculate, the same width-based conversion.
        drawable.setBounds(0, 0,//第一0是距左边距离，第二0是距上边距离，第三是宽度,第四是高度
                ScreenSizeUtil.uiWidthCalculate(BaseApplication.getInstance().getApplicationContext(),width),
                ScreenSizeUtil.uiWidthCalculate(BaseApplication.getInstance().getApplicationContext(),height));
        return drawable;
    }
    /**
     *用于计算ListView的新的高度
     * @param listView
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();

        // Without an adapter there is nothing to measure, and the layout is left as is.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        // Each row is built with no recycled view and measured with measure(0,0), which passes
        // UNSPECIFIED specs, so each row reports its natural size.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { //listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); //计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();  //统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The height is the rows plus one divider between each pair. For 3 rows of 100px and a 2px
        // divider: 300 + 2×2 = 304.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1)); //listView.getDividerHeight()获取子项间分隔符占用的高度
        listView.setLayoutParams(params);
    }


    public static void  pauseVideo(){
        // Calls the player library's static releaseAllVideos, which is not tied to any single
        // player instance.
        JCVideoPlayer.releaseAllVideos();
    }


    public static void showSuperDialog(FragmentActivity fragmentActivity, Object str, SuperDialog.OnItemClickListener clickListener){
        // Defaults: black item text, text size 40, item height 100, and dismissal by touching
        // outside enabled.
        showSuperDialog(fragmentActivity,str, BaseApplication.getInstance().getResources().getColor(R.color.black),40,100,true ,clickListener);
    }
    public static void showSuperDialog(FragmentActivity fragmentActivity, Object str, int mColor,int mItemsTextSize,int mItemHeight,boolean mCancelable, SuperDialog.OnItemClickListener clickListener){
        // No handle to the dialog is returned, so callers cannot dismiss it themselves.
        new SuperDialog.Builder(fragmentActivity)
                .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                .setCanceledOnTouchOutside(mCancelable)
                .setItems(str, mColor, mItemsTextSize, mItemHeight,
                        clickListener)
                .build();
    }

    public static List<String> getHistory(){
        // History is one preference string under "historyList", with entries joined by ";", e.g.
        // "b;a;".
        String history = (String) SharedPreferencesUtil.getData(BaseApplication.getInstance(), "historyList", "");
        // String.split drops trailing empty strings, so "b;a;" gives [b, a]. An empty preference
        // gives [""], which the check below turns into an empty list.
        String[] tempStr = history.split(";");

        // Copied into an ArrayList because Arrays.asList is fixed-size, and saveHistory removes
        // and inserts entries.
        List<String> data = new ArrayList<>(Arrays.asList(tempStr));
        if (data.size() == 1 && data.get(0).equals("")) {
            data.clear();
        }
        return data;
    }
    public static void saveHistory(String str){
        //1.如果为空 跳出这个
        if(MyStringUtil.isEmpty(str))return;
        //2.如果不为空 判断有没有相同的值，如果有就删除掉原有的那个
        List<String> data;//创建要存储字符串集合
        if (getHistory() != null) {//首先判断有没有数据(判断获取集合是不是空的)
            data = getHistory();//获取集合
        }else {//如果集合是空的
            data = new ArrayList<>();//我们new一个空的集合
        }
        // Worked case: stored "a;b;c;" and str "b" gives [a, c] after removing the first match,
        // then [b, a, c] after insertion, saved as "b;a;c;". Only the first duplicate is removed.
        if (data.size()>0) {//如果集合里已有记录
            for (int i=0;i<data.size();i++) {//遍历集合
                if (data.get(i).equals(str)) {//如果存在相同的字符串
                    data.remove(i);//把当前相同的字符串移除
                    break;
                }
            }

            data.add(0,str);//然后把新的字符串添加到最前面，留在第一个位置。
            //在判断一下集合的个数，是不是>10
            if (data.size()>10) {//如果集合超过十条
                data.remove(data.size()-1);//把最后一个字符串移除
            }
            StringBuffer buffer = new StringBuffer();//创建一个StringBuffer对象
            for (String s : data) {//遍历集合
                // Every entry, including the last, gets a trailing ";", which getHistory's split
                // tolerates.
                buffer.append(s + ";");//把数组的每一个字符串用";"拼接
            }
            //最后把我们拼接的数据存储到SharedPreferences里，
            SharedPreferencesUtil.saveData(BaseApplication.getInstance(), "historyList", buffer.toString());
        }else {
            // With no stored entries, the list handling is skipped and the single term is written
            // with its trailing ";".
            String s = str+";";
            //如果没有记录，就把用;拼接的字符串存放到SharedPreferences里
            SharedPreferencesUtil.saveData(BaseApplication.getInstance(), "historyList",s );
        }


    }

    /**
     * 隐藏输入框
     * @param activity
     */
    public static void hideSoftInputFromWindow(Activity activity) {
        // peekDecorView returns null before the window's decor exists. In that case there is no
        // window token, and nothing is done.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 hides the keyboard no matter how it was shown.
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    /**
     * 显示软键盘
     * @param activity
     */
    public static void  showSoftInputFromWindow(Activity activity){
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the current state, so if the keyboard is already visible this
            // hides it. The decor view is only checked for null; its token is not used.
            inputmanger.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    public static void callPhoe(FragmentActivity context, final String str){
        // Asks for confirmation before dialing. Only the positive button acts; the negative one
        // has no listener, so it just closes.
        new SuperDialog.Builder(context)
                .setRadius(10)
                .setMessage("您将要给" + str + "拨打电话",context.getResources().getColor(R.color.black))
                .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {
                    @Override
                    public void onClick(View view) {
                            // ACTION_DIAL opens the dialer prefilled with the number and does not
                            // place the call, so no call permission is needed.
                            Uri uri = Uri.parse("tel:" + str);
                            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                            context.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }).setNegativeButton("取消", null)
                .build();
    }

    /**
     * 提供（相对）精确的加法运算。
     *
     * @param v1
     *            被加数
     * @param v2
     *            加数
     * @return 两个参数的和
     */
    public static Double ddadd(double v1, double v2) {
        // Going through Double.toString keeps the decimal form the double prints as. For example,
        // 0.1 + 0.2 gives 0.3, not 0.30000000000000004. The sum is then rounded to two places by
        // getTwoPoint.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        double tempData = b1.add(b2).doubleValue();
        Double tempDouble = new Double(tempData);
        return  getTwoPoint(tempDouble,2);
    }

    /**
     * 提供（相对）精确的减法运算
     *
     * @param v1
     *            被减数
     * @param v2
     *            减数
     * @return 两个参数的差
     */
    public static Double ddsub(double v1, double v2) {
        // For example, 1.0 − 0.9 gives 0.1, not 0.09999999999999998, before rounding to two
        // places.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        double tempData = b1.subtract(b2).doubleValue();
        Double tempDouble = new Double(tempData);
        return  getTwoPoint(tempDouble,2);
    }
    /**
     * 提供（相对）精确的除法运算。保留两位小数
     *
     * @param v1
     *            被除数
     * @param v2
     *            除数
     * @return 两个参数的商
     */
    public static Double dddiv(double v1, double v2) {
       // divide rounds the quotient HALF_UP to scale 2: 2 / 3 → 0.67 and 10 / 4 → 2.5. A zero
       // divisor makes BigDecimal.divide throw ArithmeticException. BigDecimal.valueOf also starts
       // from the double's string form.
       Double tempDouble =  BigDecimal.valueOf(v1)
                .divide(BigDecimal.valueOf(v2), 2, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
        return  tempDouble;
    }
    /**
     * 提供（相对）精确的乘法运算。
     *
     * @param v1
     *            被乘数
     * @param v2
     *            乘数
     * @return 两个参数的积
     */
    public static Double ddmul(double v1, double v2) {
        // The exact product is rounded to two places: 1.15 × 1.1 = 1.265 → 1.27.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        double tempData = b1.multiply(b2).doubleValue();
        Double tempDouble = new Double(tempData);
        return  getTwoPoint(tempDouble,2);
    }
    /**
     * 转换小数点位数
     * @param v1  原始数字
     * @param v2 小数点位数
     * @return
     */
    public static Double getTwoPoint(Double v1, int v2){
        // Starting from Double.toString means 2.675 rounds HALF_UP to 2.68. Building the
        // BigDecimal from the binary double would see 2.67499… and give 2.67. A null v1 throws
        // when it is unboxed.
        BigDecimal   bg   =   new   BigDecimal(Double.toString(v1));
        bg = bg.setScale(v2, RoundingMode.HALF_UP);
        return bg.doubleValue();
    }
    /**
     * 转换小数点位数
     * @param v1  原始数字
     * @param v2 小数点位数
     * @return
     */
    public static String getTwoPointString(Double v1, int v2){
        // Builds a format such as "%.2f" from v2, so 3.14159 with v2 = 2 becomes "3.14". The
        // decimal separator follows the default locale.
        return String.format("%." + v2 + "f", v1);
    }
    /**
     * 生成图片名称
     * @param fileType
     * @return
     */
    public static String getPhotoName(String fileType){
        // Joins the current milliseconds, a five-digit random number and fileType as given, so any
        // separator such as a dot must be part of fileType.
        return "" +System.currentTimeMillis()+ MyToolsUtil.getRandom(5)  + fileType;
    }
    //生成指定位数的随机数
    public static int getRandom(int data){
        double random = new Random().nextDouble();
        double exponent = data - 1;
        // Returns a number with exactly data digits. For data = 5, exponent 4 gives random × 90000
        // + 10000, a value in [10000, 100000) truncated to 10000–99999.
        return (int) (random * (Math.pow(10, exponent) * 9) + Math.pow(10, exponent));
    }
    /**
     *上传文件或者图片的地址
     */
    public static String getSavePath(){
        return BaseApplication.getInstance().getExternalCacheDir().getPath() ;
    }

    /**
     * 获取系统时间
     * @return
     */
    public static String getUpDataTime() {
        // Formats the current time as an eight-digit yyyyMMdd string in the device's default time
        // zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // 设置日期格式
        return format.format(System.currentTimeMillis());
    }


    public static List<String> getStringList(String str){
        List<String> tempData = new ArrayList<>();
        // Input that MyStringUtil.isEmpty calls empty gives an empty mutable list. Otherwise "a,b"
        // gives [a, b], with no trimming of spaces around commas.
        if(!MyStringUtil.isEmpty(str)){
            String [] tempDs = str.split(",");
            for (int i = 0; i < tempDs.length; i++) {
                tempData.add(tempDs[i]);
            }
        }
        return tempData;
    }

    public static String thanTen(int value){
        // Pads single digits with a leading zero: 7 → "07", 12 → "12".
        if(value < 10){
            return  "0" + value ;
        }
        return value +"";
    }

    public static String thanTen(String value){
        // For two-character strings, drops a leading zero: "07" → "7", "12" → "12". Strings
        // shorter than two characters come back unchanged, and a null value throws
        // NullPointerException.
        if(value.length()<2){
            return value ;
        }
        String s = value.substring(0,1);
        return s.equals("0")?value.substring(1,2):value;
    }

    /**
     * 获取本机第一个非回环的IPv4地址
     * @return
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (inetAddress instanceof Inet4Address
                            && !inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
        }
        // Reached when no such address exists, or when enumeration throws a SocketException, which
        // is swallowed.
        return null;
    }

    /**
     * 获取状态栏的高度
     * @param context
     * @return
     */
    public static int getIdentifierHeight(Context context){
        int height = -1;
        // The status bar height is a platform dimen resource. getIdentifier returns 0 when it is
        // not found, which leaves -1 as the result.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            height = context.getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }

    /**
     * 判断手机号是否正确
     * @param isTips
     * @return
     */
    public static boolean checkPhone(String phone, boolean isTips){
        // isTips only controls whether a toast explains the failure. The return value is the same
        // either way.
        if (TextUtils.isEmpty(phone)) {
            if(isTips) {
                ToastUtils.showToast("电话号码不能为空");
            }
            return false;
        } else {
            /** 手机号前两位数字组成的集合 */
            final String PHONE_SECOND_NUM = "(13)|(14)|(15)|(16)|(17)|(18)|(19)";
            // The prefix group plus \\d{9} requires exactly 11 digits starting with 13–19. For
            // example, 13000000000 matches and 12000000000 does not. The length check agrees with
            // the pattern.
            String PHONE_REGEX = "^(" + PHONE_SECOND_NUM + ")\\d{9}$";

            if (phone.length() == 11 && phone.matches(PHONE_REGEX)) {
                return true;
            }else{
                if (isTips){
                    ToastUtils.showToast(BaseApplication.getInstance().getString(R.string.phone_is_error));
                }
                return false;
            }
        }
    }



    public static String getUserName(){
        // Name precedence: the stored app name first, then the true name when the app name is
        // empty, then SharedPreferencesUtil.getUserName when both are empty.
        if( MyStringUtil.isEmpty(SharedPreferencesUtil.getAppName(BaseApplication.getInstance().getApplicationContext())) ){
            if( MyStringUtil.isEmpty(SharedPreferencesUtil.getTrueName(BaseApplication.getInstance().getApplicationContext())) ){//为空，取用户属性。
                   return  SharedPreferencesUtil.getUserName();
            }else{//取真实姓名
                   return  SharedPreferencesUtil.getTrueName(BaseApplication.getInstance().getApplicationContext());
            }
        }else{
            return SharedPreferencesUtil.getAppName(BaseApplication.getInstance().getApplicationContext());
        }
    }


            /**
             * 将角度归一到0到180度之间
             */
            public static int convertToClockwiseAngle(int angleFromNorth) {
                // 转换为0到360度
                angleFromNorth = (angleFromNorth % 360 + 360) % 360;
                // 大于180度时取另一侧的角度
                if (angleFromNorth > 180) {
                    // After normalising to 0–359, angles past 180 fold onto the other side: -90 →
                    // 270 → 90, 190 → 170, 540 → 180. The result is always in 0–180.
                    angleFromNorth = 360 - angleFromNorth;
                }
                return angleFromNorth;
            }


    /**
     * 显示Dialog提示框
     * @param content
     * @param contentStr
     * @param titleStr
     * @param onMyToolsClickListener
     */
    public static void showDialogView(Context content, String titleStr, String contentStr, String rightBtn, String leftBtn, final OnMyToolsClickListener onMyToolsClickListener){
        // The right button is the positive button and the left one the negative. Each calls the
        // matching listener method when a listener is given, then records the click for analytics.
        AlertDialog.Builder dialog = new AlertDialog.Builder(content);
        dialog.setTitle(titleStr);
        // An empty contentStr leaves the dialog with only a title and buttons.
        if(!MyStringUtil.isEmpty(contentStr)){
            dialog.setMessage(contentStr);
        }
        dialog.setPositiveButton(rightBtn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if(onMyToolsClickListener!=null){
                    onMyToolsClickListener.onRightBtClick();
                }
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            }
        });
        dialog.setNegativeButton(leftBtn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if(onMyToolsClickListener!=null){
                    onMyToolsClickListener.onLeftBtClick();
                }
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            }
        });
        dialog.show();
    }


    //检查定位权限，未授予时弹框申请并返回false
    public static boolean checkLocationPermission(Activity activity,String titleStr, String contentStr) {
        /**
         * 判断是否需要动态申请权限
         */
        boolean hasPermission = true;
        // Before Android 6.0, permissions are granted at install, so the method returns true
        // without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            List<String> permissions = new ArrayList<String>();
            // 定位精确位置
            if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            // Returns false as soon as the explanation dialog is shown, before the user answers.
            // The grant result arrives later in the activity's onRequestPermissionsResult, with
            // request code 1004.
            if (permissions.size() != 0) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                dialog.setTitle(titleStr);
                dialog.setMessage(contentStr);
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The list is turned into an array at click time. Fine location is the
                        // only permission it can hold.
                        String[] tempPermission = permissions.toArray(new String[permissions.size()]);
                        ActivityCompat.requestPermissions(activity, tempPermission, 1004);
                        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                    }
                });
                // Closing the dialog requests nothing, so the permission stays missing until the
                // next call.
                dialog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                    }
                });
                dialog.show();
                hasPermission = false;
            }

        }
        return hasPermission;
    }

    public static void exitLoginClear(){
          // Push account unbinding and IM logout run asynchronously. Their callbacks only log, and
          // the clearing below does not wait for them.
          PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
              @Override
              public void onSuccess(String s) {
                  System.out.println("#############################解绑绑定成功");
              }

              @Override
              public void onFailed(String s, String s1) {
                  System.out.println("#############################解绑绑定失败");
              }
          });
          TIMManager.getInstance().logout(new TIMCallBack() {
              @Override
              public void onError(int i, String s) {
                  LogUtil.d("dev", "logout failed. code: " + i + " errmsg: " + s);

              }
              @Override
              public void onSuccess() {
              }
          });

          // These values are read before any clearing so they survive logout: the agreement
          // prompt, the link distribution code and time, and the channel sources.
          String prompt= SharedPreferencesUtil.getReadUserAgreementPrompt();
          String umLinkDistributeCode= SharedPreferencesUtil.getUMLinkDistributeCode();
          long time= SharedPreferencesUtil.getUMLinkTimeMillis();
          String[] arry= SharedPreferencesUtil.getChannelSources();
          // Clears the "userinfo" preference file, then writes back the saved link code, time and
          // channel source. arry must hold at least two elements.
          SPUtil.clear(BaseApplication.getInstance(), "userinfo");
          SharedPreferencesUtil.setUMLinkDistributeCode(umLinkDistributeCode);
          SharedPreferencesUtil.setUMLinkTimeMillis(time);
          SharedPreferencesUtil.saveChannelSource(arry[0],arry[1],arry[1]);

          YouzanSDK.userLogout(BaseApplication.getInstance());//有赞
          SensorsDataAPI.sharedInstance().logout();//取消神策分配的
          // The general preference store is cleared last. The agreement prompt is restored only
          // after that, so the flag carries over to the next login.
          SharedPreferencesUtil.clear();
          SharedPreferencesUtil.saveReadUserAgreementPrompt(prompt);//防止误删
    }
    /**
     * Callback for showDialogView: onLeftBtClick is the negative button and onRightBtClick the
     * positive one.
     */
    public interface OnMyToolsClickListener{
        void onLeftBtClick();
        void onRightBtClick();
    }

    public static double degreesToRadians(double degrees) {
        // For example, 180 → π and 90 → π/2.
        return degrees * Math.PI / 180.0;
    }

    public static float convertToClockwiseRotation(float angle) {
        // Turns an angle to face the opposite way: 90 → 270, 270 → 90. Java's % keeps the sign of
        // the dividend, so inputs below -180 stay negative, e.g. -270 → -90.
        return (angle + 180) % 360;
    }

    public static String getChannelName() {
        // Returns a fixed channel identifier whatever the build or device.
        return "yingyongbao";
    }

}
