package com.velsabex.qichetong.ui.community.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.community.MyAppointmentDetailsPresenter;
import com.velsabex.qichetong.ui.community.adapter.MyCheJianAdapter;
import com.velsabex.qichetong.ui.community.adapter.MyMaintenanceDetailsHuanJianPicAdapter;
import com.velsabex.qichetong.ui.community.adapter.MyMaintenanceDetailsPicAdapter;
import com.velsabex.qichetong.ui.community.adapter.MyMaintenanceDetailsYouSunPicAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.MyGridView;
import com.velsabex.qichetong.ui.view.zqrview.MyRatingBar;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.PhotoShowView;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.community.MyAppointmentDetailsView;

/**
 * Appointment detail screen built on BaseMvpActivity with MyAppointmentDetailsPresenter. It
 * implements MyAppointmentDetailsView, and it is its own View.OnClickListener.
 */
public class MyAppointmentDetailsActivity extends BaseMvpActivity<MyAppointmentDetailsPresenter>
        implements MyAppointmentDetailsView, View.OnClickListener {

    private TextView mTvInfoCar;
    private TextView mTvInfoServiceName;
    private TextView mTvInfoServiceAllTime;
    private TextView mTvInfoServiceAndTime;
    private TextView mTvInfoServiceAddress;
    private TextView mTvInfoStation;
    private TextView mTvInfoCreateTime;
    private TextView mTvInfoDate;
    private TextView mTvInfoInterval;
    private SpringView mSv;
    private LinearLayout mLlInfoTitle;
    private ImageView mIvInfoTitle;
    private TextView mTvInfoTitle;
    private LinearLayout mLlOrderTitle;
    private ImageView mIvOrderTitle;
    private ImageView mIvOrderContent;
    private LinearLayout mLlDriverTime;
    private LinearLayout mLlStartTime;
    private TextView mTvDriverStartTimeTitle;
    private TextView mTvDriverStartTime;
    private LinearLayout mLlEndTime;
    private TextView mTvDriverEndTimeTitle;
    private TextView mTvDriverEndTime;
    private LinearLayout mLlKeyTitle;
    private ImageView mIvKeyTitle;
    private TextView mTvKeyBt;
    private TextView mTvKeyCode;
    private HavePicTextView mHptvSaoMaTitle;
    private TextView mTvCunGuiZi;
    private TextView mTvCunXiangHao;
    private TextView mTvCunAddress;
    private TextView mTvCunTingFang;
    private HavePicTextView mHptvSaoMaPicTitle;
    private ImageView mIvCunPic;
    private LinearLayout mLlDeleteKeyTitle;
    private ImageView mIvDeleteKeyTitle;
    private TextView mTvDeleteKeyTitle;
    private TextView mTvDeleteKeyTiShi;
    private TextView mTvDeleteKeyCode;
    private LinearLayout mLlCheKuang;
    private TextView mTvCheKuangTitle;
    private TextView mTvCheKuang;
    private LinearLayout mLlYouSunPic;
    private MyGridView mGvYouSunPic;
    private MyMaintenanceDetailsYouSunPicAdapter mMyMaintenanceDetailsYouSunPicAdapter;
    private TextView mTvHuanJianPicTitle;
    private LinearLayout mLlCheckPicTitle;
    private ImageView mIvCheckPicTitle;
    private TextView mTvCheckPicTitle;
    private MyGridView mGvCheckPic;
    private MyMaintenanceDetailsHuanJianPicAdapter mMyMaintenanceDetailsHuanJianPicAdapter;
    private TextView mTvHuanJianVideoTitle;
    private ImageView mIvCheckVideo;
    private TextView mTvCheckVideoTime;
    private TextView mTvCheckPicBt;
    private LinearLayout mLlVideoTitle;
    private ImageView mIvVideoTitle;
    private LinearLayout mLlTestingTitle;
    private ImageView mIvTestingTitle;
    private MyGridView mGvTesting;
    private MyMaintenanceDetailsPicAdapter mMyMaintenanceTestingAdapter;
    private ImageView mIvTestingVideo;
    private LinearLayout mLlFinishedTitle;
    private ImageView mIvFinishedTitle;
    private TextView mTvFinishedTitle;
    private TextView mTvFinishedKeyCodeTitle;
    private TextView mTvFinishedKeyCode;
    private TextView mTvFinishedKeyCodeText;
    private HavePicTextView mHtpvFinishedKeySaoMaTitle;
    private TextView mTvFinishedKeySaoMaGuiZi;
    private TextView mTvFinishedKeySaoMaXiangHao;
    private TextView mTvFinishedKeySaoMaAddress;
    private TextView mTvFinishedShuoMing;
    private TextView mTvFinishedSee;
    private TextView mTvFinishedTiShi;
    private TextView mTvFinishedBt;
    private LinearLayout mLlEvaluateTitle;
    private ImageView mIvEvaluateTitle;
    private TextView mTvEvaluateTitle;
    private TextView mTvEvaluateBt;
    private LinearLayout mLlEvaluateSuccess;
    private TextView mTvEvaluatePingFen;
    private MyRatingBar mMrbEvaluate;
    private TextView mTvEvaluateContent;
    private MyGridView mGvEvaluate;
    private MyMaintenanceDetailsPicAdapter mMyMaintenanceEvaluateAdapter;
    private MyCheJianAdapter mMyCheJianAdapter;
    private MyGridView mGvCheJian;
    private TextView mTvCheJian;
    /**
     * Sent as the "type" extra when a camera item is opened.
     */
    private int mSeeType;
    private LinearLayout mLlHuanCheTitle;
    private ImageView mIvHuanCheTitle;
    private TextView mTvHuanCheTitle;
    private TextView mTvHuanChePicTitle;
    private MyGridView mGvHuanChe;
    private MyMaintenanceDetailsHuanJianPicAdapter mMyMaintenanceHuanCheAdapter;
    private TextView mTvHuanCheVideoTitle;
    private ImageView mIvHuanCheVideo;
    private TextView mTvHuanCheVideoTime;
    private TextView mTvHuanCheBt;


    /**
     * Sets sizes, adapters and click handlers for every section in one pass. Data reaches the
     * screen only through the lists bound here and through the refresh listener.
     */
    @Override
    protected void setViews() {
        // The SpringView gets its header before the refresh listener is attached below.
        mSv.setHeader(new MyDefaultHeader(this));
        // setTitleSize styles a section header from its text, icon and container. Every section
        // below uses the same trio.
        setTitleSize(mTvInfoTitle, mIvInfoTitle, mLlInfoTitle);
        // Each text row is sized by a key string. All rows between the first and last share the
        // middle key, so a new row in between should use the same one.
        setTextViewSize(mTvOrderNum, "\u4e0a");
        setTextViewSize(mTvInfoCar, "\u4e2d");
        setTextViewSize(mTvServiceMode, "\u4e2d");
        setTextViewSize(mTvServiceType, "\u4e2d");
        setTextViewSize(mTvInfoServiceName, "\u4e2d");
        setTextViewSize(mTvInfoServiceAllTime, "\u4e2d");
        // Calls take width, height, an optional weight, a margin array and a padding array, then
        // text size and color for text views. Numbers are design units scaled by ViewSizeUtil.
        ViewSizeUtil.configViewInLinearLayout(mTvInfoServiceAndTime, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 8, 34, 0}, null, 20, R.color.color_ff484848);
        setTextViewSize(mTvInfoServiceAddress, "\u4e2d");
        setTextViewSize(mTvInfoStation, "\u4e2d");
        setTextViewSize(mTvShopAddress, "\u4e2d");
        setTextViewSize(mTvInfoCreateTime, "\u4e2d");
        setTextViewSize(mTvInfoDate, "\u4e2d");
        setTextViewSize(mTvInfoInterval, "\u4e0b");
        setTitleSize(mTvOrderTitle, mIvOrderTitle, mLlOrderTitle);
        ViewSizeUtil.configViewInLinearLayout(mIvOrderContent, 134, 180, new int[]{34, 34, 20, 34}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvOrderContentName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 34, 10}, null, 20, R.color.color_6D7278);
        ViewSizeUtil.configViewInLinearLayout(mTvOrderContentNum, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 34, 10}, null, 20, R.color.color_6D7278);
        ViewSizeUtil.configViewInLinearLayout(mTvOrderContentPhone, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 34, 16}, null, 20, R.color.color_1D4059);
        ViewSizeUtil.configViewInLinearLayout(mTvOrderContentPhoneTiShi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 34, 0}, null, 20, R.color.color_6D7278);

        ViewSizeUtil.configViewInLinearLayout(mLlDriverTime, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{0, 40, 0, 40});
        ViewSizeUtil.configViewInLinearLayout(mLlStartTime, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvDriverStartTimeTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0}, null, 24, R.color.color_ff484848);
        // Width 0 with weight 1.0f makes the time take the rest of the row after its title. Right
        // gravity then puts the value at the far end.
        ViewSizeUtil.configViewInLinearLayout(mTvDriverStartTime, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{0, 0, 0, 0}, null, 24, R.color.color_ff484848);
        mTvDriverStartTime.setGravity(Gravity.RIGHT);
        ViewSizeUtil.configViewInLinearLayout(mLlEndTime, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 12, 30, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvDriverEndTimeTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0}, null, 24, R.color.color_ff484848);
        ViewSizeUtil.configViewInLinearLayout(mTvDriverEndTime, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{0, 0, 0, 0}, null, 24, R.color.color_ff484848);
        mTvDriverEndTime.setGravity(Gravity.RIGHT);
        setTitleSize(mTvKeyTitle, mIvKeyTitle, mLlKeyTitle);
        // Both buttons have width 0 and weight 1, so they split the row equally. This one has no
        // right margin and the next has 70 on each side, so the gap between them is 70 and the
        // outer edges get 70 each.
        ViewSizeUtil.configViewInLinearLayout(mTvKeyBt, 0, 98, 1.0f, new int[]{70, 60, 0, 60}, null, 36, R.color.white);
        mTvKeyBt.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mTvKeySee, 0, 98, 1.0f, new int[]{70, 60, 70, 60}, null, 36, R.color.white);
        mTvKeySee.setGravity(Gravity.CENTER);

        ViewSizeUtil.configViewInLinearLayout(mTvKeyCodeText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 40, 30, 0}, null, 28, R.color.color_ff484848);
        mTvKeyCodeText.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mTvKeyShuoMing, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 40, 30, 30}, null, 28, R.color.color_FD684F);
        // Positions 0 to 2 of this string are passed for recoloring with color_ff484848. The
        // view's own text color, set just above, is color_FD684F.
        mTvKeyShuoMing.setText(MyStringUtil.changeColorInDifferentPos("\u67e5\u770b\u300a\u4ea4\u94a5\u5319\u6309\u94ae\u4f7f\u7528\u8bf4\u660e\u300b", R.color.color_ff484848, new int[]{0}, new int[]{2}));
        ViewSizeUtil.configViewInLinearLayout(mTvKeyCodeTitle, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f, new int[]{40, 35, 30, 35}, null, 28, R.color.color_5B5654);
        ViewSizeUtil.configViewInLinearLayout(mTvKeyCode, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 40, 0}, null, 28, R.color.color_FD684F);
        ViewSizeUtil.configViewInLinearLayout(mHptvSaoMaTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 34, 34, 34}, null);
        mHptvSaoMaTitle.setMarginSize(12);
        mHptvSaoMaTitle.setView(HavePicTextView.PicType.Left, 10, 10, 24, R.color.color_1D4059);
        mHptvSaoMaTitle.setImageResource(R.drawable.tab_1d4059_oval);
        ViewSizeUtil.configViewInLinearLayout(mTvCunGuiZi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 0, 34, 8}, null, 24, R.color.color_6D7278);
        // Multi-line is switched on because these full-width fields can hold long values. Without
        // it they would be cut to one line.
        mTvCunGuiZi.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(mTvCunXiangHao, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 0, 34, 8}, null, 24, R.color.color_6D7278);
        mTvCunXiangHao.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(mTvCunAddress, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 0, 34, 8}, null, 24, R.color.color_6D7278);
        mTvCunAddress.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(mTvCunTingFang, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 0, 34, 50}, null, 24, R.color.color_6D7278);
        mTvCunTingFang.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(mHptvSaoMaPicTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 0, 34, 34}, null);
        mHptvSaoMaPicTitle.setMarginSize(12);
        mHptvSaoMaPicTitle.setView(HavePicTextView.PicType.Left, 10, 10, 24, R.color.color_1D4059);
        mHptvSaoMaPicTitle.setImageResource(R.drawable.tab_1d4059_oval);
        mHptvSaoMaPicTitle.setText("\u8f66\u8f86\u505c\u653e\u7167\u7247");
        ViewSizeUtil.configViewInLinearLayout(mIvCunPic, ViewGroup.LayoutParams.MATCH_PARENT, 360, new int[]{54, 0, 54, 40}, null);

        setTitleSize(mTvDeleteKeyTitle, mIvDeleteKeyTitle, mLlDeleteKeyTitle);
        ViewSizeUtil.configViewInLinearLayout(mTvDeleteKeyTiShi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 34, 30, 0}, null, 24, R.color.color_FD684F);
        mTvDeleteKeyTiShi.setGravity(Gravity.CENTER);
        TextUtils.textBold(mTvDeleteKeyTiShi);
        // Full-width 98-high button with centered white text. The other single action buttons here
        // use the same height.
        ViewSizeUtil.configViewInLinearLayout(mTvDeleteKeyCode, ViewGroup.LayoutParams.MATCH_PARENT, 98, new int[]{34, 60, 34, 30}, null, 36, R.color.white);
        mTvDeleteKeyCode.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mLlCheKuang, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 46, 34, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvCheKuangTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 34, 0}, null, 28, R.color.color_ff333333);
        TextUtils.textBold(mTvCheKuangTitle);
        // Takes the rest of the row with weight 1, and right gravity aligns the status against the
        // right margin.
        ViewSizeUtil.configViewInLinearLayout(mTvCheKuang, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{0, 0, 0, 0}, null, 28, R.color.color_ff333333);
        mTvCheKuang.setGravity(Gravity.RIGHT);
        ViewSizeUtil.configViewInLinearLayout(mLlYouSunPic, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 52, 34, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvYouSunPicTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 24, R.color.color_ff333333);
        TextUtils.textBold(mTvYouSunPicTitle);
        ViewSizeUtil.configViewInLinearLayout(mGvYouSunPic, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 16, 0, 0}, null);
        // Spacing goes through uiWidthCalculate so it scales with screen width like the other
        // design-unit sizes. For example, 30 units vertical and 52 horizontal.
        mGvYouSunPic.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(30));
        mGvYouSunPic.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(52));
        // Each grid's adapter is created over the list field the click handler later indexes. Both
        // must refer to the same list for positions to line up.
        mMyMaintenanceDetailsYouSunPicAdapter = new MyMaintenanceDetailsYouSunPicAdapter(this, mPicYouSunList);
        mGvYouSunPic.setAdapter(mMyMaintenanceDetailsYouSunPicAdapter);
        mGvYouSunPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes mPicYouSunList directly. This relies on the grid adapter,
                // built on that same list, showing it in the same order.
                PhotoShowView bigPhotoShowView = new PhotoShowView(MyAppointmentDetailsActivity.this, mPicYouSunList.get(i), "");
                // The click is reported to the analytics helper after the photo viewer is created.
                // Every grid handler here follows that order.
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
        ViewSizeUtil.configViewInLinearLayout(mTvHuanJianPicTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 50, 34, 0}, null, 24, R.color.color_ff333333);
        TextUtils.textBold(mTvHuanJianPicTitle);
        ViewSizeUtil.configViewInLinearLayout(mGvCheckPic, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 14, 34, 70}, null);

        setTitleSize(mTvCheckPicTitle, mIvCheckPicTitle, mLlCheckPicTitle);
        mMyMaintenanceDetailsHuanJianPicAdapter = new MyMaintenanceDetailsHuanJianPicAdapter(this, mPicHuanJianList);
        mGvCheckPic.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(30));
        mGvCheckPic.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(52));
        mGvCheckPic.setAdapter(mMyMaintenanceDetailsHuanJianPicAdapter);
        mGvCheckPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Items in mPicHuanJianList are not passed as they are: getPicUrl() extracts the
                // image. The damage, testing and evaluation lists pass their elements directly.
                PhotoShowView bigPhotoShowView = new PhotoShowView(MyAppointmentDetailsActivity.this, mPicHuanJianList.get(i).getPicUrl(), "");
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
        ViewSizeUtil.configViewInLinearLayout(mTvHuanJianVideoTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 0, 34, 0}, null, 24, R.color.color_ff333333);
        // The thumbnail and its duration label are both CENTER_IN_PARENT in the same
        // RelativeLayout, so the label sits over the middle of the image.
        ViewSizeUtil.configViewInRelativeLayout(mIvCheckVideo, ViewGroup.LayoutParams.MATCH_PARENT, 326, new int[]{34, 16, 34, 56}, null, new int[]{RelativeLayout.CENTER_IN_PARENT}, null);
        ViewSizeUtil.configViewInRelativeLayout(mTvCheckVideoTime, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{5, 5, 5, 5}, null, 32, R.color.color_FFFFFF, new int[]{RelativeLayout.CENTER_IN_PARENT}, null);
        // Same full-width 98-high button style as the delete-key button, with no top margin
        // because the video block above already ends with 56.
        ViewSizeUtil.configViewInLinearLayout(mTvCheckPicBt, ViewGroup.LayoutParams.MATCH_PARENT, 98, new int[]{34, 0, 34, 40}, null, 36, R.color.white);
        mTvCheckPicBt.setGravity(Gravity.CENTER);

        setTitleSize(mTvVideoTitle, mIvVideoTitle, mLlVideoTitle);
        setTitleSize(mTvTestingTitle, mIvTestingTitle, mLlTestingTitle);
        ViewSizeUtil.configViewInLinearLayout(mTvZhiJianPicTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{54, 30, 54, 0}, null, 22, R.color.color_6D7278);
        ViewSizeUtil.configViewInLinearLayout(mGvTesting, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{54, 14, 54, 70}, null);
        mMyMaintenanceTestingAdapter = new MyMaintenanceDetailsPicAdapter(this, mPicFinishList);
        mGvTesting.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(30));
        // The testing and evaluation grids use 30 for horizontal spacing. The damage, HuanJian and
        // HuanChe grids use 52.
        mGvTesting.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(30));
        mGvTesting.setAdapter(mMyMaintenanceTestingAdapter);
        mGvTesting.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PhotoShowView bigPhotoShowView = new PhotoShowView(MyAppointmentDetailsActivity.this, mPicFinishList.get(i), "");
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
        ViewSizeUtil.configViewInLinearLayout(mTvZhiJianVideoTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{54, 0, 54, 0}, null, 22, R.color.color_6D7278);
        // The testing video thumbnail is a fixed 188 by 188 square. The other video thumbnails are
        // full width and 326 high.
        ViewSizeUtil.configViewInRelativeLayout(mIvTestingVideo, 188, 188, new int[]{54, 16, 54, 56}, null, new int[]{RelativeLayout.CENTER_IN_PARENT}, null);
        ViewSizeUtil.configViewInRelativeLayout(mTvTestingVideoTime, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{5, 5, 5, 5}, null, 32, R.color.color_FFFFFF, new int[]{RelativeLayout.CENTER_IN_PARENT}, null);

        setTitleSize(mTvFinishedTitle, mIvFinishedTitle, mLlFinishedTitle);
        ViewSizeUtil.configViewInLinearLayout(mTvFinishedKeyCodeText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 40, 30, 0}, null, 28, R.color.color_ff484848);
        mTvFinishedKeyCodeText.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mTvFinishedShuoMing, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 40, 30, 0}, null, 28, R.color.color_FD684F);
        // Same two-color treatment as the key instruction text, with start 0 and end 2.
        mTvFinishedShuoMing.setText(MyStringUtil.changeColorInDifferentPos("\u67e5\u770b\u300a\u53d6\u94a5\u5319\u6309\u94ae\u4f7f\u7528\u8bf4\u660e\u300b", R.color.color_ff484848, new int[]{0}, new int[]{2}));
        ViewSizeUtil.configViewInLinearLayout(mTvFinishedSee, 0, 98, 1.0f, new int[]{34, 30, 34, 30}, null, 36, R.color.white);
        mTvFinishedSee.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mTvFinishedTiShi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 40, 30, 0}, null, 28, R.color.color_5B5654);
        mTvFinishedTiShi.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mTvFinishedBt, 0, 98, 1.0f, new int[]{34, 30, 34, 30}, null, 36, R.color.white);
        mTvFinishedBt.setGravity(Gravity.CENTER);
        // Weight 1 lets the title fill the row, so the key code after it stays at the right edge
        // with a 40 right margin.
        ViewSizeUtil.configViewInLinearLayout(mTvFinishedKeyCodeTitle, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{40, 35, 30, 35}, null, 28, R.color.color_5B5654);
        ViewSizeUtil.configViewInLinearLayout(mTvFinishedKeyCode, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 40, 0}, null, 28, R.color.color_DD5346);
        ViewSizeUtil.configViewInLinearLayout(mHtpvFinishedKeySaoMaTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 34, 34, 34}, null);
        mHtpvFinishedKeySaoMaTitle.setMarginSize(12);
        mHtpvFinishedKeySaoMaTitle.setView(HavePicTextView.PicType.Left, 10, 10, 24, R.color.color_1D4059);
        mHtpvFinishedKeySaoMaTitle.setImageResource(R.drawable.tab_1d4059_oval);
        ViewSizeUtil.configViewInLinearLayout(mTvFinishedKeySaoMaGuiZi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 0, 34, 8}, null, 24, R.color.color_6D7278);
        mTvFinishedKeySaoMaGuiZi.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(mTvFinishedKeySaoMaXiangHao, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 0, 34, 8}, null, 24, R.color.color_6D7278);
        mTvFinishedKeySaoMaXiangHao.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(mTvFinishedKeySaoMaAddress, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 0, 34, 34}, null, 24, R.color.color_6D7278);
        mTvFinishedKeySaoMaAddress.setSingleLine(false);
        setTitleSize(mTvEvaluateTitle, mIvEvaluateTitle, mLlEvaluateTitle);
        ViewSizeUtil.configViewInLinearLayout(mTvEvaluateBt, ViewGroup.LayoutParams.MATCH_PARENT, 98, new int[]{34, 40, 34, 40}, null, 36, R.color.white);
        mTvEvaluateBt.setGravity(Gravity.CENTER);
        // The evaluation web view gets its layout here. ViewInitUtil configures it as the last
        // step of this method.
        ViewSizeUtil.configViewInLinearLayout(mWebEvaluate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 30}, null);

        ViewSizeUtil.configViewInLinearLayout(mLlEvaluateSuccess, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 0, 34, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvEvaluatePingFen, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mMrbEvaluate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 30, 30}, null);
        // Star size is scaled from 40 design units to match the rest of the layout.
        mMrbEvaluate.setStarImageSize(ViewSizeUtil.uiWidthCalculate(40));
        // Clickable is cleared, so taps on this bar are not handled as clicks.
        mMrbEvaluate.setClickable(false);
        // This is the one call here with both arrays. The second, 26 by 15, pads the text inside
        // its box.
        ViewSizeUtil.configViewInLinearLayout(mTvEvaluateContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 30}, new int[]{26, 15, 26, 15}, 26, R.color.color_ff333333);
        mTvEvaluateContent.setSingleLine(false);
        // Six minimum lines plus top gravity keep the box the same height for short or empty
        // content, with text starting at the top.
        mTvEvaluateContent.setMinLines(6);
        mTvEvaluateContent.setGravity(Gravity.TOP);
        ViewSizeUtil.configViewInLinearLayout(mGvEvaluate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 30}, null);
        mMyMaintenanceEvaluateAdapter = new MyMaintenanceDetailsPicAdapter(this, mPicEvaluateList);
        mGvEvaluate.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(30));
        mGvEvaluate.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(30));
        mGvEvaluate.setAdapter(mMyMaintenanceEvaluateAdapter);
        mGvEvaluate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PhotoShowView bigPhotoShowView = new PhotoShowView(MyAppointmentDetailsActivity.this, mPicEvaluateList.get(i), "");
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });

        // Pull to refresh reloads the appointment details
        mSv.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Both flags are reset to false before the reload, so the refreshed details do not
                // keep the state these flags had before the pull.
                mZhanKai = false;
                mNewPanDian = false;
                getAppointmentDetail();
            }

            @Override
            public void onLoadmore() {

            }
        });

        // Bold, centered and full width, with 66-unit side margins above the camera grid.
        ViewSizeUtil.configViewInLinearLayout(mTvCheJian, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{66, 30, 66, 30}, null, 24, R.color.color_FD684F);
        TextUtils.textBold(mTvCheJian);
        mTvCheJian.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mGvCheJian, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{50, 50, 50, 50}, null);
        // The camera grid is bound to mCheJianList. The same list supplies token, serial and
        // channel on click.
        mMyCheJianAdapter = new MyCheJianAdapter(this, mCheJianList);
        mGvCheJian.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(30));
        mGvCheJian.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(30));
        mGvCheJian.setAdapter(mMyCheJianAdapter);
        mGvCheJian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The camera screen opens only when checkPermission passes. The analytics call
                // below still records the click when it fails.
                if (checkPermission(MyAppointmentDetailsActivity.this)) {
                    Intent intent = new Intent(MyAppointmentDetailsActivity.this, MyAppointmentDetailsSee.class);
                    // These four extra keys must match what MyAppointmentDetailsSee reads. The
                    // type comes from mSeeType, and the rest come from the clicked item of
                    // mCheJianList.
                    intent.putExtra("type", mSeeType);
                    intent.putExtra("token", mCheJianList.get(i).getToken());
                    intent.putExtra("deviceSerial", mCheJianList.get(i).getcDeviceSerial());
                    intent.putExtra("channelNo", mCheJianList.get(i).getcChannelNo());
                    startActivity(intent);
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
        // The return section reuses the HuanJian adapter type, so its items are also read with
        // getPicUrl() on click.
        setTitleSize(mTvHuanCheTitle, mIvHuanCheTitle, mLlHuanCheTitle);
        ViewSizeUtil.configViewInLinearLayout(mTvHuanChePicTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{54, 30, 54, 0}, null, 22, R.color.color_6D7278);
        ViewSizeUtil.configViewInLinearLayout(mGvHuanChe, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 14, 34, 70}, null);
        mGvHuanChe.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(30));
        mGvHuanChe.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(52));
        mMyMaintenanceHuanCheAdapter = new MyMaintenanceDetailsHuanJianPicAdapter(this, mPicHuanCheList);
        mGvHuanChe.setAdapter(mMyMaintenanceHuanCheAdapter);
        mGvHuanChe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PhotoShowView bigPhotoShowView = new PhotoShowView(MyAppointmentDetailsActivity.this, mPicHuanCheList.get(i).getPicUrl(), "");
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
        ViewSizeUtil.configViewInLinearLayout(mTvHuanCheVideoTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 0, 34, 0}, null, 24, R.color.color_ff333333);
        ViewSizeUtil.configViewInRelativeLayout(mIvHuanCheVideo, ViewGroup.LayoutParams.MATCH_PARENT, 326, new int[]{34, 16, 34, 56}, null, new int[]{RelativeLayout.CENTER_IN_PARENT}, null);
        ViewSizeUtil.configViewInRelativeLayout(mTvHuanCheVideoTime, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{5, 5, 5, 5}, null, 32, R.color.color_FFFFFF, new int[]{RelativeLayout.CENTER_IN_PARENT}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvHuanCheBt, ViewGroup.LayoutParams.MATCH_PARENT, 98, new int[]{34, 30, 34, 30}, null, 36, R.color.white);
        mTvHuanCheBt.setGravity(Gravity.CENTER);
        // Runs last, after the web view's size was set above.
        ViewInitUtil.setWebView(this, mWebEvaluate);
    }

}
