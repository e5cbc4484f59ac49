package com.velsabex.qichetong.ui.community.activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.liaoinstan.springview.widget.SpringView;
import com.mylhyl.superdialog.SuperDialog;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.community.ApppintmentPicBean;
import com.velsabex.qichetong.model.community.MyEvaluateBean;
import com.velsabex.qichetong.presenter.community.MyAppointmentDetailsPresenter;
import com.velsabex.qichetong.ui.community.adapter.MyMaintenanceDetailsHuanJianPicAdapter;
import com.velsabex.qichetong.ui.community.adapter.MyMaintenanceDetailsPicAdapter;
import com.velsabex.qichetong.ui.community.adapter.MyMaintenanceDetailsYouSunPicAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyGridView;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MediaUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.community.MyAppointmentDetailsView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail screen for one appointment. Each detail response redraws the whole screen. The server's
 * cOrderStatus decides which collapsible sections show; each section is a title bar plus a content
 * block. The key-cabinet flags decide what key information appears inside them. Views keep their
 * state between refreshes, so every status must set each view it depends on.
 */
public class MyAppointmentDetailsActivity extends BaseMvpActivity<MyAppointmentDetailsPresenter> implements MyAppointmentDetailsView, View.OnClickListener {

    /**
     * Pull-to-refresh container. Every detail response ends its refresh and load state, whatever
     * the status.
     */
    private SpringView mSv;

    //标题栏
    private LinearLayout mLlInfoTitle;//基本信息标题栏
    private LinearLayout mLlOrderTitle;//预约人员信息标题栏
    private LinearLayout mLlKeyTitle;//钥匙柜信息标题栏
    private LinearLayout mLlCheckPicTitle;//接车点检标题栏
    private LinearLayout mLlVideoTitle;//车辆检查视频标题栏
    private LinearLayout mLlTestingTitle;//质检标题栏
    private LinearLayout mLlFinishedTitle;//环车标题栏
    private LinearLayout mLlHuanCheTitle;
    private LinearLayout mLlDeleteKeyTitle;//取回钥匙标题栏
    private LinearLayout mLlEvaluateTitle;//服务评价标题栏
    private LinearLayout mLlKeyCode;//钥匙入柜24位编码标题栏
    private LinearLayout mLlCunSaoMa;//钥匙存入后的扫码展示标题栏
    private LinearLayout mLlStartTime;//预计到达时间标题
    private LinearLayout mLlEndTime;//实际到达时间标题


    //服务名称条目
    private TextView mTvOrderContentName;
    private TextView mTvOrderContentNum;
    private TextView mTvOrderContentPhone;
    /**
     * Phone number of the assigned staff member. The dial dialog reads it when tapped.
     */
    private String mCInspectorPhone;

    //服务内容，按钮，已领钥匙
    private LinearLayout mLlOrderContent;
    private TextView mTvKeyBt;//领取钥匙
    private TextView mTvKeyCodeText;
    private TextView mTvKeySee;//钥匙在柜子里面，查看24位钥匙编码
    private TextView mTvFinishedTiShi;
    private TextView mTvFinishedSee;
    private TextView mTvCheckPicBt;//查看接车质检
    private TextView mTvFinishedBt;//查看环车质检
    private TextView mTvHuanCheBt;//环车按钮
    private TextView mTvEvaluateBt;//服务评价
    private LinearLayout mLlInfoContent;
    private LinearLayout mLlKeyContent;
    private LinearLayout mLlCheckPicContent;
    private LinearLayout mLlVideoContent;
    private LinearLayout mLlTestingContent;
    private LinearLayout mLlFinishedContent;
    private LinearLayout mLlHuanCheContent;
    private LinearLayout mLlEvaluateContent;
    private LinearLayout mLlDeleteKeyContent;


    //订单标题栏
    private TextView mTvInfoDelete;//删除
    private TextView mTvInfoServiceName;//服务名称
    private TextView mTvInfoServiceAndTime;//服务项目
    private TextView mTvInfoServiceAllTime;//总计时长
    private TextView mTvInfoServiceAddress;//服务地址
    private TextView mTvInfoStation;//服务门店
    private TextView mTvDriverStartTime;//司机开车时间
    private TextView mTvDriverEndTime;//司机实际到达时间
    private TextView mTvInfoCar;//车牌号
    private TextView mTvInfoDate;//预约日期
    private TextView mTvInfoInterval;//预约时间段
    private TextView mTvInfoCreateTime;//创建时间

    private ImageView mIvInfoTitle;
    private ImageView mIvOrderContent;
    private ImageView mIvOrderTitle;
    private ImageView mIvKeyTitle;
    private ImageView mIvCheckPicTitle;
    private ImageView mIvVideoTitle;
    private ImageView mIvTestingTitle;
    private ImageView mIvFinishedTitle;
    private ImageView mIvHuanCheTitle;
    private ImageView mIvEvaluateTitle;
    private ImageView mIvDeleteKeyTitle;

    //钥匙柜信息
    private TextView mTvKeyCode;//钥匙的24位编码
    private TextView mTvCunGuiZi;
    private TextView mTvCunXiangHao;
    private TextView mTvCunAddress;
    private TextView mTvCunTingFang;//停放位置
    private ImageView mIvCunPic;
    private String mCReturnArk;//还车机柜编号
    private String mCReturnBox;//还车箱号
    private String mCEmpAddress;//员工还车位置

    //车辆点检
    private TextView mTvCheKuang;//车况描述
    /**
     * Cabinet, box and address where the key was deposited at pickup. Shown under both the "钥匙已存入"
     * and "钥匙已取出" titles.
     */
    private String mCTakeArk;
    private String mCTakeBox;
    private String mCAddress;
    private ImageView mIvCheckVideo;//接车视频预览图
    private ImageView mIvHuanCheVideo;//环车视频预览图
    private TextView mTvCheckVideoTime;//接车视频时长
    private TextView mTvHuanCheVideoTime;//环车视频时长
    private MyGridView mGvCheJian;
    private String mHuanJianVideoPath;//接车视频
    private String mHuanCheVideoPath;//环车视频

    private LinearLayout mLlEvaluateSuccess;//已评价的评价报告按钮
    private HavePicTextView mHptvSaoMaTitle;
    private HavePicTextView mHptvSaoMaPicTitle;
    private HavePicTextView mHtpvFinishedKeySaoMaTitle;
    private LinearLayout mLlVideoBg;//车辆检查视频

    //扫码还车
    private TextView mTvFinishedKeyCodeText;
    private TextView mTvFinishedKeyCode;
    private LinearLayout mLlFinishedKeyCode;//24位钥匙编码
    private LinearLayout mLlFinishedKeySaoMa;//钥匙结束后的扫码展示标题栏
    private TextView mTvFinishedKeySaoMaGuiZi;
    private TextView mTvFinishedKeySaoMaXiangHao;
    private TextView mTvFinishedKeySaoMaAddress;

    //有损图片展示
    private LinearLayout mLlYouSunPic;

    //删除存入钥匙
    private TextView mTvDeleteKeyTiShi;

    private LinearLayout mLlDriverTime;//司机时间

    //质检视频
    private ImageView mIvTestingVideo;

    //图片列表适配器
    private MyMaintenanceDetailsHuanJianPicAdapter mMyMaintenanceDetailsHuanJianPicAdapter;
    private MyMaintenanceDetailsYouSunPicAdapter mMyMaintenanceDetailsYouSunPicAdapter;
    private MyMaintenanceDetailsHuanJianPicAdapter mMyMaintenanceHuanCheAdapter;
    private MyMaintenanceDetailsPicAdapter mMyMaintenanceTestingAdapter;

    /**
     * Set from evaluateParam. Keeps the earlier value when a response has none.
     */
    private String mObjectType;
    private String mModuleCode;
    /**
     * Set to 1 before getVideoToApp in statuses 5 and 6.
     */
    private int mSeeType;

    /**
     * Order id. Updated from each response only after the status switch has run.
     */
    private String mCOrderId;
    /**
     * "1" means home service; any other value is treated as station service.
     */
    private String mCServiceType;

    /**
     * Handles the detail JSON in a fixed order. It closes the loading dialog and ends the refresh,
     * clears the image lists, and fills the service info. Then it lays out the sections for the
     * status. Last it fills the order, inspector, key code and media fields, which are written for
     * every status.
     */
    @Override
    public void getAppointmentDetailSuccess(String result) {
        LoadDialogUtils.closeDialog();
        mSv.onFinishFreshAndLoad();
        // All five lists are emptied before parsing, so a refresh replaces the images instead of
        // appending to them. They are emptied even when the status is not 200 or parsing fails.
        mPicYouSunList.clear();
        mPicHuanJianList.clear();
        mPicFinishList.clear();
        mPicHuanCheList.clear();
        mPicEvaluateList.clear();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status") == 200) {
                // getJSONObject throws when data is missing or is not an object. The catch below
                // then skips the whole render, and only the lists stay cleared.
                JSONObject data = jsonObject.getJSONObject("data");
                mCServiceType = data.optString("cServiceType");
                mCommunityId = data.optString("cCommunityId");
                mCTakeArk = data.optString("cTakeArk");
                mCTakeBox = data.optString("cTakeBox");
                mCAddress = data.optString("cAddress");
                mCReturnArk = data.optString("cReturnArk");
                mCReturnBox = data.optString("cReturnBox");
                mCEmpAddress = data.optString("cEmpAddress");
                // Only "1" selects home service. optString gives an empty string for a missing
                // key, so a missing or unknown type takes the station branch.
                if (mCServiceType.equals("1")) {
                    mTvServiceMode.setText("服务方式:  上门服务");
                    String cAppointmentName = data.optString("cAppointmentName");
                    String cAppointmentMobile = data.optString("cAppointmentMobile");
                    String cServiceAddressDetail = data.optString("cServiceAddressDetail");
                    // Both branches show cServiceAddressDetail: here as the service address, in
                    // the station branch as the shop address.
                    mTvInfoServiceAddress.setText("服务地址:  " + data.optString("cServiceAddressDetail"));
                    mTvInfoStation.setVisibility(View.GONE);
                    // These driver rows are only a default. The status switch runs afterwards and
                    // sets mLlDriverTime, mLlStartTime and mLlEndTime again for statuses 2, 13 and
                    // 14, so its settings win.
                    mLlDriverTime.setVisibility(View.VISIBLE);
                    mLlStartTime.setVisibility(View.VISIBLE);
                    mLlEndTime.setVisibility(View.VISIBLE);
                    mTvDriverStartTime.setText(data.optString("cDepartTime"));
                    mTvDriverEndTime.setText(data.optString("cArriveTime"));
                    mTvShopAddress.setVisibility(View.GONE);
                } else {
                    mTvServiceMode.setText("服务方式:  站点服务");
                    mTvInfoServiceAddress.setVisibility(View.GONE);
                    mTvInfoStation.setText("服务门店:  " + data.optString("cShopName"));
                    mLlDriverTime.setVisibility(View.GONE);
                    mTvShopAddress.setText("门店地址:  " + data.optString("cServiceAddressDetail"));
                    mTvShopAddress.setVisibility(View.VISIBLE);
                }

                String cName = "";
                // Required array. If it is missing, getJSONArray throws and nothing after this
                // point is updated for this response. The service-mode fields set above keep their
                // new values.
                JSONArray careOrderDetailListVo = data.getJSONArray("careOrderDetailListVo");
                // Builds one line per item as "name,  hour", joined by newlines with no trailing
                // newline. An empty or missing hour shows as 0. For item A with hour 1.5 and item
                // B with no hour, the text is "A,  1.5\nB,  0". An empty array leaves the label
                // blank.
                for (int d = 0; d < careOrderDetailListVo.length(); d++) {
                    JSONObject jsonObject1 = careOrderDetailListVo.getJSONObject(d);
                    if (d == 0) {
                        String hour = "0";
                        if (!MyStringUtil.isEmpty(jsonObject1.optString("hour"))) {
                            hour = jsonObject1.optString("hour");
                        }
                        cName = jsonObject1.optString("cName") + ",  " + hour;
                    } else {
                        String hour = "0";
                        if (!MyStringUtil.isEmpty(jsonObject1.optString("hour"))) {
                            hour = jsonObject1.optString("hour");
                        }
                        cName = cName + "\n" + jsonObject1.optString("cName") + ",  " + hour;
                    }
                }
                // The label shows itemName. The per-item names and hours built above go to
                // mTvInfoServiceAndTime instead.
                mTvInfoServiceName.setText("服务项目:  " + data.optString("itemName"));

                String cWorkHouse = data.optString("cWorkHouse");
                // An empty or missing cWorkHouse keeps the label but shows no value after it.
                if (MyStringUtil.isEmpty(cWorkHouse)) {
                    mTvInfoServiceAllTime.setText("总计时长:  ");
                } else {
                    mTvInfoServiceAllTime.setText("总计时长:  " + cWorkHouse);
                }

                mTvInfoServiceAndTime.setText(cName);
                // The bean is refilled on every response with the appointment time, plate, order
                // id and item names. Only cName is copied from each item.
                mMyEvaluateBean.setCAppointmentTime(data.optString("cAppointmentTimeStr"));
                mMyEvaluateBean.setCNumber(data.optString("cNumber"));
                // mCOrderId is only reassigned from this response after the status switch. So the
                // bean gets the id held before this response was parsed.
                mMyEvaluateBean.setCOrderId(mCOrderId);
                List<MyEvaluateBean.CareOrderDetailListBean> list = new ArrayList<>();
                for (int d = 0; d < careOrderDetailListVo.length(); d++) {
                    JSONObject jsonObject1 = careOrderDetailListVo.getJSONObject(d);
                    MyEvaluateBean.CareOrderDetailListBean careOrderDetailListBean = new MyEvaluateBean.CareOrderDetailListBean();
                    careOrderDetailListBean.setCName(jsonObject1.optString("cName"));
                    list.add(careOrderDetailListBean);
                }
                mMyEvaluateBean.setCareOrderDetailList(list);

                // evaluateParam is read only when its string form is non-empty. When it is absent,
                // mObjectType and mModuleCode keep the values from an earlier response. A value
                // that is not an object makes getJSONObject throw and ends the render.
                if (!MyStringUtil.isEmpty(data.optString("evaluateParam"))) {
                    JSONObject evaluateParam = data.getJSONObject("evaluateParam");
                    mObjectType = evaluateParam.optString("objectType");
                    mModuleCode = evaluateParam.optString("moduleCode");
                }

                String cOrderStatus = data.optString("cOrderStatus");
                // Read only in the cancelled case. Every other status leaves it empty.
                String cOwnArk = "";//是否自带钥匙   0 否 1是

                // Each case sets visibility only for the views it lists. Views persist between
                // refreshes, so a view a status skips keeps what the previous response set. A
                // status with no case here changes none of the sections.
                switch (cOrderStatus) {
                    case "1":
                        mLlInfoTitle.setVisibility(View.VISIBLE);
                        mTvInfoDelete.setVisibility(View.VISIBLE);
                        // The delete button is restyled every time it is shown, because the
                        // cancelled case turns the same view into a gray label with a transparent
                        // background.
                        ViewSizeUtil.configViewInLinearLayout(mTvInfoDelete, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 40}, new int[]{30, 10, 30, 10}, 30, R.color.color_FFFFFF);
                        mTvInfoDelete.setBackgroundResource(R.drawable.tab_ff4929_all_jianbian_8dp);
                        if (mZhanKai) {
                            viewIsVisible(mLlInfoContent, mIvInfoTitle);
                        }
                        mLlOrderTitle.setVisibility(View.GONE);
                        mLlKeyTitle.setVisibility(View.GONE);
                        mLlKeyCode.setVisibility(View.GONE);
                        mLlCheckPicTitle.setVisibility(View.GONE);
                        mTvCheckPicBt.setVisibility(View.GONE);
                        mLlCheckPicContent.setVisibility(View.GONE);
                        mLlVideoBg.setVisibility(View.GONE);
                        mLlVideoTitle.setVisibility(View.GONE);
                        mGvCheJian.setVisibility(View.GONE);
                        mLlTestingTitle.setVisibility(View.GONE);
                        mLlFinishedTitle.setVisibility(View.GONE);
                        mTvFinishedBt.setVisibility(View.GONE);
                        mLlEvaluateTitle.setVisibility(View.GONE);
                        mTvEvaluateBt.setVisibility(View.GONE);
                        mLlEvaluateSuccess.setVisibility(View.GONE);
                        mLlHuanCheTitle.setVisibility(View.GONE);
                        break;
                    // Cancelled: the delete view becomes a plain gray "已取消" label with no
                    // background and no clickable flag.
                    case "-2":
                        //已取消
                        cOwnArk = data.optString("cOwnArk");
                        mLlInfoTitle.setVisibility(View.VISIBLE);
                        mTvInfoDelete.setVisibility(View.VISIBLE);

                        mTvInfoDelete.setText("已取消");
                        // setClickable(false) only clears the flag. A later setOnClickListener on
                        // this view turns clickable back on.
                        mTvInfoDelete.setClickable(false);
                        mTvInfoDelete.setBackgroundColor(getResources().getColor(R.color.transparent));
                        ViewSizeUtil.configViewInLinearLayout(mTvInfoDelete, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 30}, new int[]{30, 0, 30, 0}, 30, R.color.color_9A9A9A);

                        mLlOrderTitle.setVisibility(View.GONE);
                        mTvKeyCodeText.setVisibility(View.GONE);
                        mTvKeyBt.setVisibility(View.GONE);
                        mTvKeySee.setVisibility(View.GONE);
                        if (mZhanKai) {
                            viewIsVisible(mLlInfoContent, mIvInfoTitle);
                        }

                        // Only 0 and 1 are handled; any other value leaves the key and return
                        // sections as they were. optInt gives 0 for a missing key, so a missing
                        // flag counts as not using the key cabinet.
                        if (data.optInt("cIsnotKeycabinetCustomer") == 0) {
                            //车主不走钥匙柜流程  外面车位取车还车
                            mLlKeyTitle.setVisibility(View.GONE);
                            mLlDeleteKeyTitle.setVisibility(View.GONE);
                            mLlDeleteKeyContent.setVisibility(View.GONE);
                        } else if (data.optInt("cIsnotKeycabinetCustomer") == 1) {
                            //车主走钥匙柜流程
                            if (MyStringUtil.isEmpty(mCTakeArk)) {
                                //接车存入钥匙, 未存入  还未走到该流程
                                mLlKeyTitle.setVisibility(View.GONE);
                                mLlDeleteKeyTitle.setVisibility(View.GONE);
                                mLlDeleteKeyContent.setVisibility(View.GONE);
                                mLlFinishedContent.setVisibility(View.GONE);
                                mLlFinishedTitle.setVisibility(View.GONE);
                                mTvFinishedBt.setVisibility(View.GONE);
                                mTvFinishedSee.setVisibility(View.GONE);
                                mTvFinishedTiShi.setVisibility(View.GONE);
                                mHtpvFinishedKeySaoMaTitle.setVisibility(View.GONE);
                            } else {
                                // For a cancelled order, an empty mCTakeArk is the test for "no
                                // key deposited"; cParkRemark is not consulted. When cOwnArk is
                                // "1", the finished section shows the key as taken out, using the
                                // take cabinet, box and address rather than the return fields.
                                if (cOwnArk.equals("1")) {
                                    mLlDeleteKeyTitle.setVisibility(View.GONE);
                                    mLlDeleteKeyContent.setVisibility(View.GONE);
                                    //已取消, 自带钥匙
                                    if (mLlFinishedContent.getVisibility() != View.VISIBLE && mNewPanDian) {
                                        mIvFinishedTitle.animate().rotation(180);
                                        mLlFinishedContent.animate().alpha(1);
                                        mLlFinishedContent.setVisibility(View.VISIBLE);
                                    }
                                    mLlFinishedTitle.setVisibility(View.VISIBLE);
                                    mHtpvFinishedKeySaoMaTitle.setVisibility(View.VISIBLE);
                                    mHtpvFinishedKeySaoMaTitle.setText("钥匙已成功取出");
                                    mTvFinishedTiShi.setVisibility(View.GONE);
                                    mTvFinishedBt.setVisibility(View.GONE);
                                    mLlFinishedKeySaoMa.setVisibility(View.VISIBLE);
                                    mTvFinishedKeySaoMaGuiZi.setText("柜号:  " + mCTakeArk);
                                    mTvFinishedKeySaoMaXiangHao.setText("箱号:  " + mCTakeBox);
                                    mTvFinishedKeySaoMaAddress.setText("地址:  " + mCAddress);
                                } else {
                                    //已取消, 且不自带钥匙
                                    mLlDeleteKeyTitle.setVisibility(View.VISIBLE);
                                    mLlFinishedContent.setVisibility(View.GONE);
                                    mLlFinishedTitle.setVisibility(View.GONE);
                                    mTvFinishedBt.setVisibility(View.GONE);
                                    mTvFinishedSee.setVisibility(View.GONE);
                                    mTvFinishedTiShi.setVisibility(View.GONE);
                                    mHtpvFinishedKeySaoMaTitle.setVisibility(View.GONE);
                                    // Auto-expands the key-retrieval section whenever the order
                                    // was cancelled with a cabinet key. This path never collapses
                                    // it.
                                    if (mLlDeleteKeyContent.getVisibility() != View.VISIBLE) {
                                        mIvDeleteKeyTitle.animate().rotation(180);
                                        mLlDeleteKeyContent.animate().alpha(1);
                                        mLlDeleteKeyContent.setVisibility(View.VISIBLE);
                                    }
                                }

                                // Runs for both own-key and cabinet-key cancellations, but only
                                // once a key was deposited.
                                mTvDeleteKeyTiShi.setText("请尽快扫码开柜取回钥匙, 以免影响其他用户使用");
                                if (mZhanKai) {
                                    viewIsVisible(mLlKeyContent, mIvKeyTitle);
                                }
                                mLlKeyTitle.setVisibility(View.VISIBLE);
                                //点击领取钥匙之前
                                mLlCunSaoMa.setVisibility(View.VISIBLE);
                                mHptvSaoMaTitle.setText("钥匙已存入");
                                mTvCunGuiZi.setText("柜号:  " + mCTakeArk);
                                mTvCunXiangHao.setText("箱号:  " + mCTakeBox);
                                mTvCunAddress.setText("地址:  " + mCAddress);
                                // With no parking remark, the parking text and the photo are both
                                // hidden. The photo is shown only together with a remark.
                                if (MyStringUtil.isEmpty(data.optString("cParkRemark"))) {
                                    mTvCunTingFang.setVisibility(View.GONE);
                                    mHptvSaoMaPicTitle.setVisibility(View.GONE);
                                    mIvCunPic.setVisibility(View.GONE);
                                } else {
                                    mTvCunTingFang.setText("车辆停放位置:  " + data.optString("cParkRemark"));
                                    if (!MyStringUtil.isEmpty(data.optString("cParkImg"))) {
                                        mHptvSaoMaPicTitle.setVisibility(View.VISIBLE);
                                        mIvCunPic.setVisibility(View.VISIBLE);
                                        ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(data.optString("cParkImg")), mIvCunPic);
                                    } else {
                                        mHptvSaoMaPicTitle.setVisibility(View.GONE);
                                        mIvCunPic.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }

                        break;
                    // Statuses 2, 13 and 14 share this key-deposit layout and differ only in the
                    // driver time rows. Status 2 hides them, 13 shows departure only, and 14 shows
                    // departure and arrival.
                    case "2":
                        mLlInfoTitle.setVisibility(View.VISIBLE);
                        mTvInfoDelete.setVisibility(View.VISIBLE);
                        ViewSizeUtil.configViewInLinearLayout(mTvInfoDelete, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 40}, new int[]{30, 10, 30, 10}, 30, R.color.color_FFFFFF);
                        mTvInfoDelete.setBackgroundResource(R.drawable.tab_ff4929_all_jianbian_8dp);
                        mLlOrderTitle.setVisibility(View.VISIBLE);
                        if (mZhanKai) {
                            viewIsVisible(mLlOrderContent, mIvOrderTitle);
                            viewIsVisible(mLlKeyContent, mIvKeyTitle);
                        }
                        mLlKeyTitle.setVisibility(View.VISIBLE);
                        mTvKeyCodeText.setVisibility(View.VISIBLE);
                        // optInt gives 0 when the flag is missing, which hides the key button.
                        // Values other than 0 and 1 leave the button as the previous response set
                        // it.
                        if (data.optInt("cIsnotKeycabinetCustomer") == 0) {
                            //车主不走钥匙柜流程  外面车位取车还车
                            mTvKeyBt.setVisibility(View.GONE);
                        } else if (data.optInt("cIsnotKeycabinetCustomer") == 1) {
                            //车主走钥匙柜流程
                            if (MyStringUtil.isEmpty(data.optString("cParkRemark"))) {
                                //接车存入钥匙, 未存入
                                mTvKeyBt.setVisibility(View.VISIBLE);
                            } else {
                                // Reached when cParkRemark is non-empty, which these statuses
                                // treat as the key already being in the cabinet. The verify code,
                                // the button and the code link give way to the cabinet details
                                // titled "钥匙已存入".
                                mTvKeyCodeText.setVisibility(View.GONE);
                                mTvKeyBt.setVisibility(View.GONE);
                                mTvKeySee.setVisibility(View.GONE);
                                //点击领取钥匙之前
                                mLlCunSaoMa.setVisibility(View.VISIBLE);
                                mHptvSaoMaTitle.setText("钥匙已存入");
                                mTvCunGuiZi.setText("柜号:  " + mCTakeArk);
                                mTvCunXiangHao.setText("箱号:  " + mCTakeBox);
                                mTvCunAddress.setText("地址:  " + mCAddress);
                                mTvCunTingFang.setText("车辆停放位置:  " + data.optString("cParkRemark"));
                                if (!MyStringUtil.isEmpty(data.optString("cParkImg"))) {
                                    mHptvSaoMaPicTitle.setVisibility(View.VISIBLE);
                                    mIvCunPic.setVisibility(View.VISIBLE);
                                    ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(data.optString("cParkImg")), mIvCunPic);
                                } else {
                                    mHptvSaoMaPicTitle.setVisibility(View.GONE);
                                    mIvCunPic.setVisibility(View.GONE);
                                }
                            }
                        }

                        mLlKeyCode.setVisibility(View.GONE);
                        mLlCheckPicTitle.setVisibility(View.GONE);
                        mTvCheckPicBt.setVisibility(View.GONE);
                        mLlCheckPicContent.setVisibility(View.GONE);
                        mLlVideoBg.setVisibility(View.GONE);
                        mLlVideoTitle.setVisibility(View.GONE);
                        mGvCheJian.setVisibility(View.GONE);
                        mLlTestingTitle.setVisibility(View.GONE);
                        mLlFinishedTitle.setVisibility(View.GONE);
                        mTvFinishedBt.setVisibility(View.GONE);
                        mLlEvaluateTitle.setVisibility(View.GONE);
                        mTvEvaluateBt.setVisibility(View.GONE);
                        mLlEvaluateSuccess.setVisibility(View.GONE);
                        mLlHuanCheTitle.setVisibility(View.GONE);
                        // Overrides the home-service rows set earlier in this method. Status 2
                        // never shows driver times.
                        mLlDriverTime.setVisibility(View.GONE);
                        break;
                    case "13":
                        mLlInfoTitle.setVisibility(View.VISIBLE);
                        mTvInfoDelete.setVisibility(View.VISIBLE);
                        ViewSizeUtil.configViewInLinearLayout(mTvInfoDelete, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 40}, new int[]{30, 10, 30, 10}, 30, R.color.color_FFFFFF);
                        mTvInfoDelete.setBackgroundResource(R.drawable.tab_ff4929_all_jianbian_8dp);
                        mLlOrderTitle.setVisibility(View.VISIBLE);
                        if (mZhanKai) {
                            viewIsVisible(mLlOrderContent, mIvOrderTitle);
                            viewIsVisible(mLlKeyContent, mIvKeyTitle);
                        }
                        mLlKeyTitle.setVisibility(View.VISIBLE);
                        mTvKeyCodeText.setVisibility(View.VISIBLE);
                        if (data.optInt("cIsnotKeycabinetCustomer") == 0) {
                            //车主不走钥匙柜流程  外面车位取车还车
                            mTvKeyBt.setVisibility(View.GONE);
                        } else if (data.optInt("cIsnotKeycabinetCustomer") == 1) {
                            //车主走钥匙柜流程
                            if (MyStringUtil.isEmpty(data.optString("cParkRemark"))) {
                                //接车存入钥匙, 未存入
                                mTvKeyBt.setVisibility(View.VISIBLE);
                            } else {
                                mTvKeyCodeText.setVisibility(View.GONE);
                                mTvKeyBt.setVisibility(View.GONE);
                                mTvKeySee.setVisibility(View.GONE);
                                //点击领取钥匙之前
                                mLlCunSaoMa.setVisibility(View.VISIBLE);
                                mHptvSaoMaTitle.setText("钥匙已存入");
                                mTvCunGuiZi.setText("柜号:  " + mCTakeArk);
                                mTvCunXiangHao.setText("箱号:  " + mCTakeBox);
                                mTvCunAddress.setText("地址:  " + mCAddress);
                                mTvCunTingFang.setText("车辆停放位置:  " + data.optString("cParkRemark"));
                                if (!MyStringUtil.isEmpty(data.optString("cParkImg"))) {
                                    mHptvSaoMaPicTitle.setVisibility(View.VISIBLE);
                                    mIvCunPic.setVisibility(View.VISIBLE);
                                    ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(data.optString("cParkImg")), mIvCunPic);
                                } else {
                                    mHptvSaoMaPicTitle.setVisibility(View.GONE);
                                    mIvCunPic.setVisibility(View.GONE);
                                }
                            }
                        }

                        mLlKeyCode.setVisibility(View.GONE);
                        mLlCheckPicTitle.setVisibility(View.GONE);
                        mLlCheckPicContent.setVisibility(View.GONE);
                        mTvCheckPicBt.setVisibility(View.GONE);
                        mLlVideoBg.setVisibility(View.GONE);
                        mLlVideoTitle.setVisibility(View.GONE);
                        mGvCheJian.setVisibility(View.GONE);
                        mLlTestingTitle.setVisibility(View.GONE);
                        mLlFinishedTitle.setVisibility(View.GONE);
                        mTvFinishedBt.setVisibility(View.GONE);
                        mLlEvaluateTitle.setVisibility(View.GONE);
                        mTvEvaluateBt.setVisibility(View.GONE);
                        mLlEvaluateSuccess.setVisibility(View.GONE);
                        mLlHuanCheTitle.setVisibility(View.GONE);
                        // Status 13 shows the departure time only; the arrival row stays hidden.
                        mLlDriverTime.setVisibility(View.VISIBLE);
                        mLlStartTime.setVisibility(View.VISIBLE);
                        mLlEndTime.setVisibility(View.GONE);
                        break;
                    case "14":
                        mLlInfoTitle.setVisibility(View.VISIBLE);
                        mTvInfoDelete.setVisibility(View.VISIBLE);
                        ViewSizeUtil.configViewInLinearLayout(mTvInfoDelete, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 40}, new int[]{30, 10, 30, 10}, 30, R.color.color_FFFFFF);
                        mTvInfoDelete.setBackgroundResource(R.drawable.tab_ff4929_all_jianbian_8dp);
                        mLlOrderTitle.setVisibility(View.VISIBLE);
                        if (mZhanKai) {
                            viewIsVisible(mLlOrderContent, mIvOrderTitle);
                            viewIsVisible(mLlKeyContent, mIvKeyTitle);
                        }
                        mLlKeyTitle.setVisibility(View.VISIBLE);
                        mTvKeyCodeText.setVisibility(View.VISIBLE);
                        if (data.optInt("cIsnotKeycabinetCustomer") == 0) {
                            //车主不走钥匙柜流程  外面车位取车还车
                            mTvKeyBt.setVisibility(View.GONE);
                        } else if (data.optInt("cIsnotKeycabinetCustomer") == 1) {
                            //车主走钥匙柜流程
                            if (MyStringUtil.isEmpty(data.optString("cParkRemark"))) {
                                //接车存入钥匙, 未存入
                                mTvKeyBt.setVisibility(View.VISIBLE);
                            } else {
                                mTvKeyCodeText.setVisibility(View.GONE);
                                mTvKeyBt.setVisibility(View.GONE);
                                mTvKeySee.setVisibility(View.GONE);
                                //点击领取钥匙之前
                                mLlCunSaoMa.setVisibility(View.VISIBLE);
                                mHptvSaoMaTitle.setText("钥匙已存入");
                                mTvCunGuiZi.setText("柜号:  " + mCTakeArk);
                                mTvCunXiangHao.setText("箱号:  " + mCTakeBox);
                                mTvCunAddress.setText("地址:  " + mCAddress);
                                mTvCunTingFang.setText("车辆停放位置:  " + data.optString("cParkRemark"));
                                if (!MyStringUtil.isEmpty(data.optString("cParkImg"))) {
                                    mHptvSaoMaPicTitle.setVisibility(View.VISIBLE);
                                    mIvCunPic.setVisibility(View.VISIBLE);
                                    ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(data.optString("cParkImg")), mIvCunPic);
                                } else {
                                    mHptvSaoMaPicTitle.setVisibility(View.GONE);
                                    mIvCunPic.setVisibility(View.GONE);
                                }
                            }
                        }

                        mLlKeyCode.setVisibility(View.GONE);
                        mLlCheckPicTitle.setVisibility(View.GONE);
                        mLlCheckPicContent.setVisibility(View.GONE);
                        mTvCheckPicBt.setVisibility(View.GONE);
                        mLlVideoBg.setVisibility(View.GONE);
                        mLlVideoTitle.setVisibility(View.GONE);
                        mGvCheJian.setVisibility(View.GONE);
                        mLlTestingTitle.setVisibility(View.GONE);
                        mLlFinishedTitle.setVisibility(View.GONE);
                        mTvFinishedBt.setVisibility(View.GONE);
                        mLlEvaluateTitle.setVisibility(View.GONE);
                        mTvEvaluateBt.setVisibility(View.GONE);
                        mLlEvaluateSuccess.setVisibility(View.GONE);
                        mLlHuanCheTitle.setVisibility(View.GONE);
                        // Status 14 shows both the departure and the arrival time.
                        mLlDriverTime.setVisibility(View.VISIBLE);
                        mLlStartTime.setVisibility(View.VISIBLE);
                        mLlEndTime.setVisibility(View.VISIBLE);
                        break;
                    // From status 11 on, the key has been taken out and cIsnotKeycabinetCustomer
                    // is no longer checked. An empty cParkRemark shows the 24-digit code row
                    // instead of cabinet details. Otherwise the cabinet block is titled "钥匙已取出".
                    case "11":
                        mLlInfoTitle.setVisibility(View.VISIBLE);
                        mTvInfoDelete.setVisibility(View.VISIBLE);
                        ViewSizeUtil.configViewInLinearLayout(mTvInfoDelete, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 40}, new int[]{30, 10, 30, 10}, 30, R.color.color_FFFFFF);
                        mTvInfoDelete.setBackgroundResource(R.drawable.tab_ff4929_all_jianbian_8dp);
                        mLlOrderTitle.setVisibility(View.VISIBLE);
                        if (mZhanKai) {
                            viewIsVisible(mLlOrderContent, mIvOrderTitle);
                            viewIsVisible(mLlKeyContent, mIvKeyTitle);
                        }
                        mLlKeyTitle.setVisibility(View.VISIBLE);
                        mTvKeyBt.setVisibility(View.GONE);
                        mTvKeySee.setVisibility(View.GONE);
                        mTvKeyCodeText.setVisibility(View.GONE);
                        if (MyStringUtil.isEmpty(data.optString("cParkRemark"))) {
                            mLlKeyCode.setVisibility(View.VISIBLE);
                            mLlCunSaoMa.setVisibility(View.GONE);
                        } else {
                            mLlKeyCode.setVisibility(View.GONE);
                            mLlCunSaoMa.setVisibility(View.VISIBLE);
                            mHptvSaoMaTitle.setText("钥匙已取出");
                            mTvCunGuiZi.setText("柜号:  " + mCTakeArk);
                            mTvCunXiangHao.setText("箱号:  " + mCTakeBox);
                            mTvCunAddress.setText("地址:  " + mCAddress);
                            mTvCunTingFang.setText("车辆停放位置:  " + data.optString("cParkRemark"));
                            if (!MyStringUtil.isEmpty(data.optString("cParkImg"))) {
                                mHptvSaoMaPicTitle.setVisibility(View.VISIBLE);
                                mIvCunPic.setVisibility(View.VISIBLE);
                                ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(data.optString("cParkImg")), mIvCunPic);
                            } else {
                                mHptvSaoMaPicTitle.setVisibility(View.GONE);
                                mIvCunPic.setVisibility(View.GONE);
                            }
                        }
                        mLlCheckPicTitle.setVisibility(View.GONE);
                        mTvCheckPicBt.setVisibility(View.GONE);
                        mLlVideoTitle.setVisibility(View.GONE);
                        mGvCheJian.setVisibility(View.GONE);
                        mLlTestingTitle.setVisibility(View.GONE);
                        mLlFinishedTitle.setVisibility(View.GONE);
                        mTvFinishedBt.setVisibility(View.GONE);
                        mLlEvaluateTitle.setVisibility(View.GONE);
                        mTvEvaluateBt.setVisibility(View.GONE);
                        mLlEvaluateSuccess.setVisibility(View.GONE);
                        mLlHuanCheTitle.setVisibility(View.GONE);
                        break;
                    // Statuses 3 and 4 add the pickup inspection section on top of the taken-out
                    // key layout.
                    case "3":
                        mLlInfoTitle.setVisibility(View.VISIBLE);
                        mTvInfoDelete.setVisibility(View.VISIBLE);
                        ViewSizeUtil.configViewInLinearLayout(mTvInfoDelete, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 40}, new int[]{30, 10, 30, 10}, 30, R.color.color_FFFFFF);
                        mTvInfoDelete.setBackgroundResource(R.drawable.tab_ff4929_all_jianbian_8dp);
                        mLlOrderTitle.setVisibility(View.VISIBLE);
                        mLlKeyTitle.setVisibility(View.VISIBLE);
                        mTvKeyBt.setVisibility(View.GONE);
                        mTvKeySee.setVisibility(View.GONE);
                        mTvKeyCodeText.setVisibility(View.GONE);
                        if (MyStringUtil.isEmpty(data.optString("cParkRemark"))) {
                            mLlKeyCode.setVisibility(View.VISIBLE);
                            mLlCunSaoMa.setVisibility(View.GONE);
                        } else {
                            mLlKeyCode.setVisibility(View.GONE);
                            mLlCunSaoMa.setVisibility(View.VISIBLE);
                            mHptvSaoMaTitle.setText("钥匙已取出");
                            mTvCunGuiZi.setText("柜号:  " + mCTakeArk);
                            mTvCunXiangHao.setText("箱号:  " + mCTakeBox);
                            mTvCunAddress.setText("地址:  " + mCAddress);
                            mTvCunTingFang.setText("车辆停放位置:  " + data.optString("cParkRemark"));
                            if (!MyStringUtil.isEmpty(data.optString("cParkImg"))) {
                                mHptvSaoMaPicTitle.setVisibility(View.VISIBLE);
                                mIvCunPic.setVisibility(View.VISIBLE);
                                ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(data.optString("cParkImg")), mIvCunPic);
                            } else {
                                mHptvSaoMaPicTitle.setVisibility(View.GONE);
                                mIvCunPic.setVisibility(View.GONE);
                            }
                        }
                        mLlCheckPicTitle.setVisibility(View.VISIBLE);
                        // The inspection button shows only when the check is unconfirmed (0) and
                        // the car is marked damaged (1). optInt gives 0 for missing keys, so a
                        // missing cProblem hides the button. A cConfirmCheck other than 0 or 1
                        // leaves the button as it was.
                        if (data.optInt("cConfirmCheck") == 0) {
                            //接车点检选择未确认
                            if (data.optInt("cProblem") == 1) {
                                //车辆有损
                                mTvCheckPicBt.setVisibility(View.VISIBLE);
                            } else if (data.optInt("cProblem") == 0) {
                                //车辆完好
                                mTvCheckPicBt.setVisibility(View.GONE);
                            }
                        } else if (data.optInt("cConfirmCheck") == 1) {
                            //接车点检选择已确认
                            mTvCheckPicBt.setVisibility(View.GONE);
                        }
                        if (mZhanKai) {
                            viewIsVisible(mLlCheckPicContent, mIvCheckPicTitle);
                        }
                        mLlVideoTitle.setVisibility(View.GONE);
                        mGvCheJian.setVisibility(View.GONE);
                        mLlTestingTitle.setVisibility(View.GONE);
                        mLlFinishedTitle.setVisibility(View.GONE);
                        mTvFinishedBt.setVisibility(View.GONE);
                        mLlEvaluateTitle.setVisibility(View.GONE);
                        mTvEvaluateBt.setVisibility(View.GONE);
                        mLlEvaluateSuccess.setVisibility(View.GONE);
                        mLlHuanCheTitle.setVisibility(View.GONE);
                        break;
                    case "4":
                        mLlInfoTitle.setVisibility(View.VISIBLE);
                        mTvInfoDelete.setVisibility(View.VISIBLE);
                        ViewSizeUtil.configViewInLinearLayout(mTvInfoDelete, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 40}, new int[]{30, 10, 30, 10}, 30, R.color.color_FFFFFF);
                        mTvInfoDelete.setBackgroundResource(R.drawable.tab_ff4929_all_jianbian_8dp);
                        mLlOrderTitle.setVisibility(View.VISIBLE);
                        mLlKeyTitle.setVisibility(View.VISIBLE);
                        mTvKeyBt.setVisibility(View.GONE);
                        mTvKeySee.setVisibility(View.GONE);
                        mTvKeyCodeText.setVisibility(View.GONE);
                        if (MyStringUtil.isEmpty(data.optString("cParkRemark"))) {
                            mLlKeyCode.setVisibility(View.VISIBLE);
                            mLlCunSaoMa.setVisibility(View.GONE);
                        } else {
                            mLlKeyCode.setVisibility(View.GONE);
                            mLlCunSaoMa.setVisibility(View.VISIBLE);
                            mHptvSaoMaTitle.setText("钥匙已取出");
                            mTvCunGuiZi.setText("柜号:  " + mCTakeArk);
                            mTvCunXiangHao.setText("箱号:  " + mCTakeBox);
                            mTvCunAddress.setText("地址:  " + mCAddress);
                            mTvCunTingFang.setText("车辆停放位置:  " + data.optString("cParkRemark"));
                            if (!MyStringUtil.isEmpty(data.optString("cParkImg"))) {
                                mHptvSaoMaPicTitle.setVisibility(View.VISIBLE);
                                mIvCunPic.setVisibility(View.VISIBLE);
                                ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(data.optString("cParkImg")), mIvCunPic);
                            } else {
                                mHptvSaoMaPicTitle.setVisibility(View.GONE);
                                mIvCunPic.setVisibility(View.GONE);
                            }
                        }
                        mLlCheckPicTitle.setVisibility(View.VISIBLE);
                        if (data.optInt("cConfirmCheck") == 0) {
                            //接车点检选择未确认
                            if (data.optInt("cProblem") == 1) {
                                //车辆有损
                                mTvCheckPicBt.setVisibility(View.VISIBLE);
                            } else if (data.optInt("cProblem") == 0) {
                                //车辆完好
                                mTvCheckPicBt.setVisibility(View.GONE);
                            }
                        } else if (data.optInt("cConfirmCheck") == 1) {
                            //接车点检选择已确认
                            mTvCheckPicBt.setVisibility(View.GONE);
                        }
                        if (mZhanKai) {
                            viewIsVisible(mLlCheckPicContent, mIvCheckPicTitle);
                        }
                        mLlVideoBg.setVisibility(View.GONE);
                        mLlVideoTitle.setVisibility(View.GONE);
                        mGvCheJian.setVisibility(View.GONE);
                        mLlTestingTitle.setVisibility(View.GONE);
                        mLlFinishedTitle.setVisibility(View.GONE);
                        mTvFinishedBt.setVisibility(View.GONE);
                        mLlEvaluateTitle.setVisibility(View.GONE);
                        mTvEvaluateBt.setVisibility(View.GONE);
                        mLlEvaluateSuccess.setVisibility(View.GONE);
                        mLlHuanCheTitle.setVisibility(View.GONE);
                        break;
                    // From status 5 on, the delete button is hidden. Status 5 shows the inspection
                    // video area and photo grid and loads the video.
                    case "5":
                        mLlInfoTitle.setVisibility(View.VISIBLE);
                        mTvInfoDelete.setVisibility(View.GONE);
                        mLlOrderTitle.setVisibility(View.VISIBLE);
                        mLlKeyTitle.setVisibility(View.VISIBLE);
                        mTvKeyBt.setVisibility(View.GONE);
                        mTvKeySee.setVisibility(View.GONE);
                        mTvKeyCodeText.setVisibility(View.GONE);
                        if (MyStringUtil.isEmpty(data.optString("cParkRemark"))) {
                            mLlKeyCode.setVisibility(View.VISIBLE);
                            mLlCunSaoMa.setVisibility(View.GONE);
                        } else {
                            mLlKeyCode.setVisibility(View.GONE);
                            mLlCunSaoMa.setVisibility(View.VISIBLE);
                            mHptvSaoMaTitle.setText("钥匙已取出");
                            mTvCunGuiZi.setText("柜号:  " + mCTakeArk);
                            mTvCunXiangHao.setText("箱号:  " + mCTakeBox);
                            mTvCunAddress.setText("地址:  " + mCAddress);
                            mTvCunTingFang.setText("车辆停放位置:  " + data.optString("cParkRemark"));
                            if (!MyStringUtil.isEmpty(data.optString("cParkImg"))) {
                                mHptvSaoMaPicTitle.setVisibility(View.VISIBLE);
                                mIvCunPic.setVisibility(View.VISIBLE);
                                ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(data.optString("cParkImg")), mIvCunPic);
                            } else {
                                mHptvSaoMaPicTitle.setVisibility(View.GONE);
                                mIvCunPic.setVisibility(View.GONE);
                            }
                        }
                        mLlCheckPicTitle.setVisibility(View.VISIBLE);
                        mTvCheckPicBt.setVisibility(View.GONE);
                        mLlVideoBg.setVisibility(View.VISIBLE);
                        mLlVideoTitle.setVisibility(View.VISIBLE);
                        mGvCheJian.setVisibility(View.VISIBLE);
                        if (mZhanKai) {
                            viewIsVisible(mLlVideoContent, mIvVideoTitle);
                        }
                        // mSeeType is set to 1 right before getVideoToApp, here and in status 6.
                        mSeeType = 1;
                        getVideoToApp();
                        mLlTestingTitle.setVisibility(View.GONE);
                        mLlFinishedTitle.setVisibility(View.GONE);
                        mTvFinishedBt.setVisibility(View.GONE);
                        mLlEvaluateTitle.setVisibility(View.GONE);
                        mTvEvaluateBt.setVisibility(View.GONE);
                        mLlEvaluateSuccess.setVisibility(View.GONE);
                        mLlHuanCheTitle.setVisibility(View.GONE);
                        break;
                    // Like status 5, plus the quality-check section, which is auto-expanded in
                    // place of the video section.
                    case "6":
                        mLlInfoTitle.setVisibility(View.VISIBLE);
                        mTvInfoDelete.setVisibility(View.GONE);
                        mLlOrderTitle.setVisibility(View.VISIBLE);
                        mLlKeyTitle.setVisibility(View.VISIBLE);
                        mTvKeyBt.setVisibility(View.GONE);
                        mTvKeySee.setVisibility(View.GONE);
                        mTvKeyCodeText.setVisibility(View.GONE);
                        if (MyStringUtil.isEmpty(data.optString("cParkRemark"))) {
                            mLlKeyCode.setVisibility(View.VISIBLE);
                            mLlCunSaoMa.setVisibility(View.GONE);
                        } else {
                            mLlKeyCode.setVisibility(View.GONE);
                            mLlCunSaoMa.setVisibility(View.VISIBLE);
                            mHptvSaoMaTitle.setText("钥匙已取出");
                            mTvCunGuiZi.setText("柜号:  " + mCTakeArk);
                            mTvCunXiangHao.setText("箱号:  " + mCTakeBox);
                            mTvCunAddress.setText("地址:  " + mCAddress);
                            mTvCunTingFang.setText("车辆停放位置:  " + data.optString("cParkRemark"));
                            if (!MyStringUtil.isEmpty(data.optString("cParkImg"))) {
                                mHptvSaoMaPicTitle.setVisibility(View.VISIBLE);
                                mIvCunPic.setVisibility(View.VISIBLE);
                                ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(data.optString("cParkImg")), mIvCunPic);
                            } else {
                                mHptvSaoMaPicTitle.setVisibility(View.GONE);
                                mIvCunPic.setVisibility(View.GONE);
                            }
                        }
                        mLlCheckPicTitle.setVisibility(View.VISIBLE);
                        mTvCheckPicBt.setVisibility(View.GONE);
                        mLlVideoBg.setVisibility(View.VISIBLE);
                        mLlVideoTitle.setVisibility(View.VISIBLE);
                        mGvCheJian.setVisibility(View.VISIBLE);
                        mSeeType = 1;
                        getVideoToApp();
                        mLlTestingTitle.setVisibility(View.VISIBLE);
                        if (mZhanKai) {
                            viewIsVisible(mLlTestingContent, mIvTestingTitle);
                        }
                        mLlFinishedTitle.setVisibility(View.GONE);
                        mTvFinishedBt.setVisibility(View.GONE);
                        mLlEvaluateTitle.setVisibility(View.GONE);
                        mTvEvaluateBt.setVisibility(View.GONE);
                        mLlEvaluateSuccess.setVisibility(View.GONE);
                        mLlHuanCheTitle.setVisibility(View.GONE);
                        break;
                    // Statuses 7 and -3 share this layout. The video area and grid are hidden
                    // again, while the quality-check section stays.
                    case "7":
                    case "-3":
                        mLlInfoTitle.setVisibility(View.VISIBLE);
                        mTvInfoDelete.setVisibility(View.GONE);
                        mLlOrderTitle.setVisibility(View.VISIBLE);
                        mLlKeyTitle.setVisibility(View.VISIBLE);
                        mTvKeyBt.setVisibility(View.GONE);
                        mTvKeySee.setVisibility(View.GONE);
                        mTvKeyCodeText.setVisibility(View.GONE);
                        if (MyStringUtil.isEmpty(data.optString("cParkRemark"))) {
                            mLlKeyCode.setVisibility(View.VISIBLE);
                            mLlCunSaoMa.setVisibility(View.GONE);
                        } else {
                            mLlKeyCode.setVisibility(View.GONE);
                            mLlCunSaoMa.setVisibility(View.VISIBLE);
                            mHptvSaoMaTitle.setText("钥匙已取出");
                            mTvCunGuiZi.setText("柜号:  " + mCTakeArk);
                            mTvCunXiangHao.setText("箱号:  " + mCTakeBox);
                            mTvCunAddress.setText("地址:  " + mCAddress);
                            mTvCunTingFang.setText("车辆停放位置:  " + data.optString("cParkRemark"));
                            if (!MyStringUtil.isEmpty(data.optString("cParkImg"))) {
                                mHptvSaoMaPicTitle.setVisibility(View.VISIBLE);
                                mIvCunPic.setVisibility(View.VISIBLE);
                                ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(data.optString("cParkImg")), mIvCunPic);
                            } else {
                                mHptvSaoMaPicTitle.setVisibility(View.GONE);
                                mIvCunPic.setVisibility(View.GONE);
                            }
                        }
                        mLlCheckPicTitle.setVisibility(View.VISIBLE);
                        mTvCheckPicBt.setVisibility(View.GONE);
                        mLlVideoBg.setVisibility(View.GONE);
                        mLlVideoTitle.setVisibility(View.GONE);
                        mGvCheJian.setVisibility(View.GONE);
                        mLlTestingTitle.setVisibility(View.VISIBLE);
                        if (mZhanKai) {
                            viewIsVisible(mLlTestingContent, mIvTestingTitle);
                        }
                        mLlFinishedTitle.setVisibility(View.GONE);
                        mTvFinishedBt.setVisibility(View.GONE);
                        mLlEvaluateTitle.setVisibility(View.GONE);
                        mTvEvaluateBt.setVisibility(View.GONE);
                        mLlEvaluateSuccess.setVisibility(View.GONE);
                        mLlHuanCheTitle.setVisibility(View.GONE);
                        break;
                    // Status 8 adds the finished and return sections. Both are auto-expanded when
                    // the flag allows it.
                    case "8":
                        mLlInfoTitle.setVisibility(View.VISIBLE);
                        mTvInfoDelete.setVisibility(View.GONE);
                        mLlOrderTitle.setVisibility(View.VISIBLE);
                        mLlKeyTitle.setVisibility(View.VISIBLE);
                        mTvKeyBt.setVisibility(View.GONE);
                        mTvKeySee.setVisibility(View.GONE);
                        mTvKeyCodeText.setVisibility(View.GONE);
                        if (MyStringUtil.isEmpty(data.optString("cParkRemark"))) {
                            mLlKeyCode.setVisibility(View.VISIBLE);
                            mLlCunSaoMa.setVisibility(View.GONE);
                        } else {
                            mLlKeyCode.setVisibility(View.GONE);
                            mLlCunSaoMa.setVisibility(View.VISIBLE);
                            mHptvSaoMaTitle.setText("钥匙已取出");
                            mTvCunGuiZi.setText("柜号:  " + mCTakeArk);
                            mTvCunXiangHao.setText("箱号:  " + mCTakeBox);
                            mTvCunAddress.setText("地址:  " + mCAddress);
                            mTvCunTingFang.setText("车辆停放位置:  " + data.optString("cParkRemark"));
                            if (!MyStringUtil.isEmpty(data.optString("cParkImg"))) {
                                mHptvSaoMaPicTitle.setVisibility(View.VISIBLE);
                                mIvCunPic.setVisibility(View.VISIBLE);
                                ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(data.optString("cParkImg")), mIvCunPic);
                            } else {
                                mHptvSaoMaPicTitle.setVisibility(View.GONE);
                                mIvCunPic.setVisibility(View.GONE);
                            }
                        }
                        mLlCheckPicTitle.setVisibility(View.VISIBLE);
                        mTvCheckPicBt.setVisibility(View.GONE);
                        mLlVideoBg.setVisibility(View.GONE);
                        mLlVideoTitle.setVisibility(View.GONE);
                        mGvCheJian.setVisibility(View.GONE);
                        mLlTestingTitle.setVisibility(View.VISIBLE);
                        mLlFinishedTitle.setVisibility(View.VISIBLE);
                        mTvFinishedKeyCodeText.setVisibility(View.VISIBLE);
                        mTvFinishedBt.setVisibility(View.GONE);
                        // optInt gives 0 when the flag is missing, which shows the offline handoff
                        // tip. Values other than 0 and 1 leave the finished views as they were.
                        if (data.optInt("cIsnotKeycabinetEmployees") == 0) {
                            //员工不按钥匙柜流程, 线下交接钥匙
                            mTvFinishedSee.setVisibility(View.GONE);
                            mTvFinishedTiShi.setVisibility(View.VISIBLE);
                            mHtpvFinishedKeySaoMaTitle.setVisibility(View.GONE);
                        } else if (data.optInt("cIsnotKeycabinetEmployees") == 1) {
                            // 员工按钥匙柜流程, 走线上交接钥匙
                            if (MyStringUtil.isEmpty(mCReturnArk)) {
                                //员工存入钥匙, 线下交接钥匙, 无24位编码
                                mTvFinishedSee.setVisibility(View.GONE);
                                mTvFinishedTiShi.setVisibility(View.VISIBLE);
                                mHtpvFinishedKeySaoMaTitle.setVisibility(View.GONE);
                            } else {
                                // A return cabinet number is present, so the screen shows where
                                // the staff member left the key. It uses the return cabinet, box
                                // and address, not the pickup ones.
                                mTvFinishedSee.setVisibility(View.VISIBLE);
                                mHtpvFinishedKeySaoMaTitle.setVisibility(View.VISIBLE);
                                mHtpvFinishedKeySaoMaTitle.setText("服务人员已存入钥匙");
                                mTvFinishedTiShi.setVisibility(View.GONE);
                                mTvFinishedBt.setVisibility(View.GONE);
                                mTvFinishedKeyCodeText.setVisibility(View.GONE);
                                mLlFinishedKeySaoMa.setVisibility(View.VISIBLE);
                                mTvFinishedKeySaoMaGuiZi.setText("柜号:  " + mCReturnArk);
                                mTvFinishedKeySaoMaXiangHao.setText("箱号:  " + mCReturnBox);
                                mTvFinishedKeySaoMaAddress.setText("地址:  " + mCEmpAddress);
                            }
                        }
                        if (mZhanKai) {
                            viewIsVisible(mLlFinishedContent, mIvFinishedTitle);
                            viewIsVisible(mLlHuanCheContent, mIvHuanCheTitle);
                        }
                        mLlEvaluateTitle.setVisibility(View.GONE);
                        mTvEvaluateBt.setVisibility(View.GONE);
                        mLlEvaluateSuccess.setVisibility(View.GONE);
                        mLlHuanCheTitle.setVisibility(View.VISIBLE);
                        break;
                    // Statuses 12 and 9 share a layout that shows the evaluate button, with the
                    // return section visible and its button hidden.
                    case "12":
                    case "9":
                        mLlInfoTitle.setVisibility(View.VISIBLE);
                        mTvInfoDelete.setVisibility(View.GONE);
                        mLlOrderTitle.setVisibility(View.VISIBLE);
                        mLlKeyTitle.setVisibility(View.VISIBLE);
                        mTvKeyBt.setVisibility(View.GONE);
                        mTvKeySee.setVisibility(View.GONE);
                        mTvKeyCodeText.setVisibility(View.GONE);
                        if (MyStringUtil.isEmpty(data.optString("cParkRemark"))) {
                            mLlKeyCode.setVisibility(View.VISIBLE);
                            mLlCunSaoMa.setVisibility(View.GONE);
                        } else {
                            mLlKeyCode.setVisibility(View.GONE);
                            mLlCunSaoMa.setVisibility(View.VISIBLE);
                            mHptvSaoMaTitle.setText("钥匙已取出");
                            mTvCunGuiZi.setText("柜号:  " + mCTakeArk);
                            mTvCunXiangHao.setText("箱号:  " + mCTakeBox);
                            mTvCunAddress.setText("地址:  " + mCAddress);
                            mTvCunTingFang.setText("车辆停放位置:  " + data.optString("cParkRemark"));
                            if (!MyStringUtil.isEmpty(data.optString("cParkImg"))) {
                                mHptvSaoMaPicTitle.setVisibility(View.VISIBLE);
                                mIvCunPic.setVisibility(View.VISIBLE);
                                ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(data.optString("cParkImg")), mIvCunPic);
                            } else {
                                mHptvSaoMaPicTitle.setVisibility(View.GONE);
                                mIvCunPic.setVisibility(View.GONE);
                            }
                        }
                        mLlCheckPicTitle.setVisibility(View.VISIBLE);
                        mTvCheckPicBt.setVisibility(View.GONE);
                        mLlVideoBg.setVisibility(View.GONE);
                        mLlVideoTitle.setVisibility(View.GONE);
                        mGvCheJian.setVisibility(View.GONE);
                        mLlTestingTitle.setVisibility(View.VISIBLE);
                        mLlFinishedTitle.setVisibility(View.VISIBLE);
                        mTvFinishedSee.setVisibility(View.GONE);
                        mTvFinishedBt.setVisibility(View.GONE);
                        mTvFinishedTiShi.setVisibility(View.GONE);
                        mTvFinishedKeyCodeText.setVisibility(View.GONE);
                        if (data.optInt("cIsnotKeycabinetEmployees") == 0) {
                            //员工不按钥匙柜流程, 线下交接钥匙
                            mHtpvFinishedKeySaoMaTitle.setVisibility(View.GONE);
                            mTvFinishedTiShi.setVisibility(View.GONE);
                            mLlFinishedContent.setVisibility(View.GONE);
                            // With no cabinet return info, the 24-digit code row shows and the
                            // finished content is collapsed.
                            mLlFinishedKeyCode.setVisibility(View.VISIBLE);
                            mLlFinishedKeySaoMa.setVisibility(View.GONE);
                        } else if (data.optInt("cIsnotKeycabinetEmployees") == 1) {
                            // 员工按钥匙柜流程, 走线上交接钥匙
                            if (MyStringUtil.isEmpty(mCReturnArk)) {
                                mHtpvFinishedKeySaoMaTitle.setVisibility(View.GONE);
                                mTvFinishedTiShi.setVisibility(View.GONE);
                                mLlFinishedContent.setVisibility(View.GONE);
                                mLlFinishedKeyCode.setVisibility(View.VISIBLE);
                                mLlFinishedKeySaoMa.setVisibility(View.GONE);
                            } else {
                                // Titled "钥匙已成功取出" here, against "服务人员已存入钥匙" in status 8, using
                                // the same return cabinet fields.
                                mHtpvFinishedKeySaoMaTitle.setVisibility(View.VISIBLE);
                                mHtpvFinishedKeySaoMaTitle.setText("钥匙已成功取出");
                                mLlFinishedKeyCode.setVisibility(View.GONE);
                                mLlFinishedKeySaoMa.setVisibility(View.VISIBLE);
                                mTvFinishedKeySaoMaGuiZi.setText("柜号:  " + mCReturnArk);
                                mTvFinishedKeySaoMaXiangHao.setText("箱号:  " + mCReturnBox);
                                mTvFinishedKeySaoMaAddress.setText("地址:  " + mCEmpAddress);
                            }
                        }
                        if (mZhanKai) {
                            viewIsVisible(mLlEvaluateContent, mIvEvaluateTitle);
                        }
                        mLlEvaluateTitle.setVisibility(View.VISIBLE);
                        mTvEvaluateBt.setVisibility(View.VISIBLE);
                        mLlEvaluateSuccess.setVisibility(View.GONE);
                        mLlHuanCheTitle.setVisibility(View.VISIBLE);
                        mTvHuanCheBt.setVisibility(View.GONE);
                        // One-shot: the flag is cleared before the request, so later refreshes in
                        // this status do not open the evaluation page again. mWebType 1 goes with
                        // this evaluation path.
                        if (mReceiverType) {
                            //打开评价页面
                            mReceiverType = false;
                            mWebType = 1;
                            getAppointmentH5("/pages/evaluate/serviceEvaluationNew");
                        }
                        break;
                    // Status 10 hides the evaluate button and requests the evaluation report
                    // instead.
                    case "10":
                        mLlInfoTitle.setVisibility(View.VISIBLE);
                        mTvInfoDelete.setVisibility(View.GONE);
                        mLlOrderTitle.setVisibility(View.VISIBLE);
                        mLlKeyTitle.setVisibility(View.VISIBLE);
                        mTvKeyBt.setVisibility(View.GONE);
                        mTvKeySee.setVisibility(View.GONE);
                        mTvKeyCodeText.setVisibility(View.GONE);
                        if (MyStringUtil.isEmpty(data.optString("cParkRemark"))) {
                            mLlKeyCode.setVisibility(View.VISIBLE);
                            mLlCunSaoMa.setVisibility(View.GONE);
                        } else {
                            mLlKeyCode.setVisibility(View.GONE);
                            mLlCunSaoMa.setVisibility(View.VISIBLE);
                            mHptvSaoMaTitle.setText("钥匙已取出");
                            mTvCunGuiZi.setText("柜号:  " + mCTakeArk);
                            mTvCunXiangHao.setText("箱号:  " + mCTakeBox);
                            mTvCunAddress.setText("地址:  " + mCAddress);
                            mTvCunTingFang.setText("车辆停放位置:  " + data.optString("cParkRemark"));
                            if (!MyStringUtil.isEmpty(data.optString("cParkImg"))) {
                                mHptvSaoMaPicTitle.setVisibility(View.VISIBLE);
                                mIvCunPic.setVisibility(View.VISIBLE);
                                ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(data.optString("cParkImg")), mIvCunPic);
                            } else {
                                mHptvSaoMaPicTitle.setVisibility(View.GONE);
                                mIvCunPic.setVisibility(View.GONE);
                            }
                        }
                        mLlCheckPicTitle.setVisibility(View.VISIBLE);
                        mTvCheckPicBt.setVisibility(View.GONE);
                        mLlVideoBg.setVisibility(View.GONE);
                        mLlVideoTitle.setVisibility(View.GONE);
                        mGvCheJian.setVisibility(View.GONE);
                        mLlTestingTitle.setVisibility(View.VISIBLE);
                        mLlFinishedTitle.setVisibility(View.VISIBLE);
                        mTvFinishedBt.setVisibility(View.GONE);
                        mTvFinishedSee.setVisibility(View.GONE);
                        mTvFinishedTiShi.setVisibility(View.GONE);
                        mTvFinishedKeyCodeText.setVisibility(View.GONE);
                        if (data.optInt("cIsnotKeycabinetEmployees") == 0) {
                            //员工不按钥匙柜流程, 线下交接钥匙
                            mHtpvFinishedKeySaoMaTitle.setVisibility(View.GONE);
                            mTvFinishedTiShi.setVisibility(View.GONE);
                            mLlFinishedContent.setVisibility(View.GONE);
                            mLlFinishedKeyCode.setVisibility(View.VISIBLE);
                            mLlFinishedKeySaoMa.setVisibility(View.GONE);
                        } else if (data.optInt("cIsnotKeycabinetEmployees") == 1) {
                            // 员工按钥匙柜流程, 走线上交接钥匙
                            if (MyStringUtil.isEmpty(mCReturnArk)) {
                                //员工存入钥匙, 线下交接钥匙
                                mHtpvFinishedKeySaoMaTitle.setVisibility(View.GONE);
                                mTvFinishedTiShi.setVisibility(View.GONE);
                                mLlFinishedContent.setVisibility(View.GONE);
                                mLlFinishedKeyCode.setVisibility(View.VISIBLE);
                                mLlFinishedKeySaoMa.setVisibility(View.GONE);
                            } else {
                                mHtpvFinishedKeySaoMaTitle.setVisibility(View.VISIBLE);
                                mHtpvFinishedKeySaoMaTitle.setText("钥匙已成功取出");
                                mLlFinishedKeyCode.setVisibility(View.GONE);
                                mLlFinishedKeySaoMa.setVisibility(View.VISIBLE);
                                mTvFinishedKeySaoMaGuiZi.setText("柜号:  " + mCReturnArk);
                                mTvFinishedKeySaoMaXiangHao.setText("箱号:  " + mCReturnBox);
                                mTvFinishedKeySaoMaAddress.setText("地址:  " + mCEmpAddress);
                            }
                        }
                        if (mZhanKai) {
                            viewIsVisible(mLlEvaluateContent, mIvEvaluateTitle);
                        }
                        mLlEvaluateTitle.setVisibility(View.VISIBLE);
                        mTvEvaluateBt.setVisibility(View.GONE);
                        mLlHuanCheTitle.setVisibility(View.VISIBLE);
                        mTvHuanCheBt.setVisibility(View.GONE);

                        //获取报告
                        mWebType = 2;
                        // Runs on every response with status 10, pull-to-refresh included, so the
                        // report is requested each time. mWebType 2 goes with this path.
                        getAppointmentH5("/pages/evaluate/appEvaluationInfo");
                        break;
                }

                // Reassigned only after the switch. Everything above, the evaluation bean
                // included, used the value from before this response.
                mCOrderId = data.optString("cOrderId");
                mTvOrderNum.setText("预约单号:  " + mCOrderId);
                mTvInfoCar.setText("车牌号码:  " + data.optString("cNumber"));
                // Only "1" means car wash. Anything else, a missing key included, is labelled
                // maintenance.
                if (data.optString("cIswash").equals("1")) {
                    mTvServiceType.setText("服务类型:  洗车服务");
                } else {
                    mTvServiceType.setText("服务类型:  保养服务");
                }
                mTvInfoCreateTime.setText("创建时间:  " + data.optString("cCreatetimeDisp"));
                mTvInfoDate.setText("预约日期:  " + data.optString("appointmentDate"));
                mTvInfoInterval.setText("预约时段:  " + data.optString("timeSlot"));

                ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(data.optString("cInspectorPicture")), mIvOrderContent);
                setTextChangeColor(mTvOrderContentName, "姓名:　", data.optString("cInspectorName"));
                setTextChangeColor(mTvOrderContentNum, "编号:　", data.optString("cInspectorIdcard"));
                // Kept in a field because the dial dialog reads it at click time, so a tap always
                // uses the number from the latest response.
                mCInspectorPhone = data.optString("cInspectorPhone");

                setTextChangeColor(mTvOrderContentPhone, "手机号:　", mCInspectorPhone);

                String infoPhone = "有问题?  试试";
                // Both offsets come from string lengths. "有问题?  试试" is 8 characters, so the
                // clickable span starts at 8. The quoted "直接联系" adds 6 characters with its two
                // quote marks, so the span ends at 14. The full text is "有问题?  试试"直接联系"接单人员吧", and
                // only the quoted part, quotes included, reacts to taps. Editing either literal
                // moves the span.
                int[] position = new int[]{infoPhone.length()};
                String phoneInfo = infoPhone + "\"直接联系\"";
                int[] positionPhone = new int[]{phoneInfo.length()};
                TextStyleUtil.MyClickableSpan clickableSpan = new TextStyleUtil.MyClickableSpan() {
                    // A tap opens a confirm dialog that shows the number. Only the positive button
                    // goes on to the dialer.
                    @Override
                    public void onClick(View widget) {
                        //拨号跳转
                        SuperDialog.Builder builder = new SuperDialog.Builder(MyAppointmentDetailsActivity.this)
                                .setRadius(10)
                                .setMessage(mCInspectorPhone, getResources().getColor(R.color.black))
                                .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // ACTION_DIAL opens the dialer with the number filled in
                                        // but does not place the call, so no call permission is
                                        // needed.
                                        Uri parse = Uri.parse("tel:" + mCInspectorPhone);
                                        Intent intent = new Intent(Intent.ACTION_DIAL, parse);
                                        startActivity(intent);
                                    }
                                }).setNegativeButton("取消", null);
                        builder.build();
                    }
                };
                String phoneInfo1 = phoneInfo + "接单人员吧";
                TextStyleUtil textStyleUtil = new TextStyleUtil(phoneInfo1);
                textStyleUtil.addTextClick(position, positionPhone, new TextStyleUtil.MyClickableSpan[]{clickableSpan});
                // Without LinkMovementMethod the ClickableSpan receives no taps.
                mTvOrderContentPhoneTiShi.setMovementMethod(LinkMovementMethod.getInstance());
                mTvOrderContentPhoneTiShi.setText(textStyleUtil.getBuilder());

                mCVerifycode = data.optString("cVerifycode");
                mTvKeyCode.setText(mCVerifycode);
                // The styled range runs from index 4 to the end of the string. "验证码  " is five
                // characters, so index 4 is the second space. For code "123456" the text is "验证码
                // 123456", length 11, and both range pairs run from 4 to 11. An empty code leaves
                // a range that covers only that trailing space.
                String keySeeText = "验证码  " + mCVerifycode;
                mTvKeyCodeText.setText(MyStringUtil.
                        getDifferentSizeAndColorString(keySeeText, new int[]{50}, new int[]{4}, new int[]{keySeeText.length()}, new int[]{R.color.color_EB493A}, new int[]{4}, new int[]{keySeeText.length()}));
                String cProblem = data.optString("cProblem");
                // Only "0" and "1" set the text. Any other value, a missing key included, leaves
                // the previous text and color.
                if (cProblem.equals("0")) {
                    //车辆完好
                    mTvCheKuang.setText("车辆完好");
                } else if (cProblem.equals("1")) {
                    //车辆有损
                    mTvCheKuang.setTextColor(getResources().getColor(R.color.color_FF3100));
                    mTvCheKuang.setText("车辆有损");
                }
                // Required array: a missing key throws, and the remaining media, key code and
                // return fields are skipped.
                JSONArray cboImgCheckList = data.getJSONArray("cboImgCheckList");
                if (cboImgCheckList.length() > 0) {
                    for (int i = 0; i < cboImgCheckList.length(); i++) {
                        JSONObject jsonImg = cboImgCheckList.getJSONObject(i);
                        String cMediaType = jsonImg.optString("cMediaType");
                        ApppintmentPicBean apppintmentPicBean = new ApppintmentPicBean();
                        apppintmentPicBean.setPicUrl(MyStringUtil.checkUrl(jsonImg.optString("cMediaPath")));
                        // Media types 21 to 26 name the six pickup photo angles. A photo with any
                        // other type is still added, just without a title.
                        switch (cMediaType) {
                            case "21":
                                apppintmentPicBean.setTitle("左前45度");
                                break;
                            case "22":
                                apppintmentPicBean.setTitle("左后45度");
                                break;
                            case "23":
                                apppintmentPicBean.setTitle("右前45度");
                                break;
                            case "24":
                                apppintmentPicBean.setTitle("右后45度");
                                break;
                            case "25":
                                apppintmentPicBean.setTitle("三件套");
                                break;
                            case "26":
                                apppintmentPicBean.setTitle("仪表公里数，油表");
                                break;
                        }
                        mPicHuanJianList.add(apppintmentPicBean);
                    }
                }
                // Notified even when the list is empty, so a refresh with no photos clears the
                // grid.
                mMyMaintenanceDetailsHuanJianPicAdapter.notifyDataSetChanged();
                // Required array. Its photos only show when the array has entries; otherwise the
                // whole damaged block is hidden.
                JSONArray cboImgDestroyList = data.getJSONArray("cboImgDestroyList");
                if (cboImgDestroyList.length() > 0) {
                    mLlYouSunPic.setVisibility(View.VISIBLE);
                    for (int i = 0; i < cboImgDestroyList.length(); i++) {
                        JSONObject jsonObject1 = cboImgDestroyList.getJSONObject(i);
                        // Damaged-photo paths are stored as given, without checkUrl, unlike the
                        // titled photo lists.
                        mPicYouSunList.add(jsonObject1.optString("cMediaPath"));
                    }
                    mMyMaintenanceDetailsYouSunPicAdapter.notifyDataSetChanged();
                } else {
                    mLlYouSunPic.setVisibility(View.GONE);
                }
                JSONArray jsonVideoCheckList = data.optJSONArray("cboVideoCheckList");
                if (jsonVideoCheckList.length() > 0) {
                    // Only the first entry of the video list is used. The path is kept in a field,
                    // and its preview image and duration are filled through the callback.
                    mHuanJianVideoPath = jsonVideoCheckList.getJSONObject(0).optString("cMediaPath");
                    MediaUtils.getImageForVideo(MyStringUtil.checkUrl(mHuanJianVideoPath), new MediaUtils.OnLoadVideoImageListener() {
                        @Override
                        public void onLoadImage(Bitmap bitmap) {
                            mIvCheckVideo.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadTime(float time) {
                            // The (int) cast applies to time before the division, so this is
                            // whole-number division of the truncated value. For example, 83500.7
                            // becomes 83500 and then 83, and the fraction of a second is dropped.
                            // The callback value is divided by 1000 as milliseconds.
                            mTvCheckVideoTime.setText(DateUtils.getTime((int) time / 1000) + "");
                        }
                    });
                } else {
                    mIvCheckVideo.setVisibility(View.GONE);
                }
                // Required array. Quality-check photo paths are also stored without checkUrl.
                JSONArray cboImgQualityList = data.getJSONArray("cboImgQualityList");
                for (int i = 0; i < cboImgQualityList.length(); i++) {
                    JSONObject jsonObject1 = cboImgQualityList.getJSONObject(i);
                    mPicFinishList.add(jsonObject1.optString("cMediaPath"));
                }
                mMyMaintenanceTestingAdapter.notifyDataSetChanged();
                JSONArray cboVideoQualityList = data.optJSONArray("cboVideoQualityList");
                if (cboVideoQualityList.length() > 0) {
                    mZhiJianVideoPath = cboVideoQualityList.getJSONObject(0).optString("cMediaPath");
                    MediaUtils.getImageForVideo(MyStringUtil.checkUrl(mZhiJianVideoPath), new MediaUtils.OnLoadVideoImageListener() {
                        @Override
                        public void onLoadImage(Bitmap bitmap) {
                            mIvTestingVideo.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadTime(float time) {
                            // Same truncating millisecond-to-second step as the pickup video:
                            // 61999.9 becomes 61.
                            mTvTestingVideoTime.setText(DateUtils.getTime((int) time / 1000) + "");
                        }
                    });
                } else {
                    mIvTestingVideo.setVisibility(View.GONE);
                }
                mCHiveNo = data.optString("cHiveNo");
                mTvFinishedKeyCode.setText(mCHiveNo);
                // Same layout as the pickup verify code. Both range pairs start at 4, inside the
                // two-space gap, and end at the text length.
                String keySeeText1 = "验证码  " + mCHiveNo;
                mTvFinishedKeyCodeText.setText(MyStringUtil.
                        getDifferentSizeAndColorString(keySeeText1, new int[]{50}, new int[]{4}, new int[]{keySeeText1.length()}, new int[]{R.color.color_EB493A}, new int[]{4}, new int[]{keySeeText1.length()}));

                // The return photo list is optional: has() guards it, and its adapter is notified
                // only when the list holds items.
                if (data.has("cboImgBackList")) {
                    JSONArray cboImgBackList = data.getJSONArray("cboImgBackList");
                    if (cboImgBackList.length() > 0) {
                        for (int i = 0; i < cboImgBackList.length(); i++) {
                            JSONObject jsonObject1 = cboImgBackList.getJSONObject(i);
                            String cMediaType = jsonObject1.optString("cMediaType");
                            ApppintmentPicBean apppintmentPicBean = new ApppintmentPicBean();
                            apppintmentPicBean.setPicUrl(MyStringUtil.checkUrl(jsonObject1.optString("cMediaPath")));
                            // Return photos use 41 to 46 for the same six titles as pickup's 21 to
                            // 26.
                            switch (cMediaType) {
                                case "41":
                                    apppintmentPicBean.setTitle("左前45度");
                                    break;
                                case "42":
                                    apppintmentPicBean.setTitle("左后45度");
                                    break;
                                case "43":
                                    apppintmentPicBean.setTitle("右前45度");
                                    break;
                                case "44":
                                    apppintmentPicBean.setTitle("右后45度");
                                    break;
                                case "45":
                                    apppintmentPicBean.setTitle("三件套");
                                    break;
                                case "46":
                                    apppintmentPicBean.setTitle("仪表公里数，油表");
                                    break;
                            }
                            mPicHuanCheList.add(apppintmentPicBean);
                        }
                        mMyMaintenanceHuanCheAdapter.notifyDataSetChanged();
                    }
                }
                JSONArray jsonVideoBackList = data.optJSONArray("cboVideoBackList");
                if (jsonVideoBackList.length() > 0) {
                    mHuanCheVideoPath = jsonVideoBackList.getJSONObject(0).optString("cMediaPath");
                    MediaUtils.getImageForVideo(MyStringUtil.checkUrl(mHuanCheVideoPath), new MediaUtils.OnLoadVideoImageListener() {
                        @Override
                        public void onLoadImage(Bitmap bitmap) {
                            mIvHuanCheVideo.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadTime(float time) {
                            // Same truncating millisecond-to-second step as the other two videos.
                            mTvHuanCheVideoTime.setText(DateUtils.getTime((int) time / 1000) + "");
                        }
                    });
                } else {
                    mIvHuanCheVideo.setVisibility(View.GONE);
                }

            } else {
                // Non-200 status: the server message is shown as a toast and no view changes,
                // though the image lists were already cleared.
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            // Parsing stops at the first getter that throws. Views set before that point keep
            // their new values.
            e.printStackTrace();
        }
        // Set after every response, whether it succeeded, had a non-200 status or threw a
        // JSONException. While this flag is false the switch skips every viewIsVisible call. Once
        // a response has been handled, later refreshes also expand the sections that match the
        // current status.
        mZhanKai = true;
    }

}
