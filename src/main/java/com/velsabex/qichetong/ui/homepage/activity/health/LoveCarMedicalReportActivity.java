/*
 * Shows a car check-up report for the CarExamineResultBean passed in the launching intent, and
 * offers sharing it, booking maintenance, or leaving to check again. loadViewLayout reads the
 * bean, then bindViews finds the views and calls setView, which styles and fills the header, the
 * score block, the cost line and the recommended-goods list from that one bean. processLogic
 * builds the share board once. In onClick, the share button first writes webUrl and only then
 * opens the board, because the board's callback reads webUrl when a platform is picked.
 * CustomShareListener turns each share outcome into a toast or a log line.
 */
package com.velsabex.qichetong.ui.homepage.activity.health;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.model.homepage.health.CarExamineResultBean;
import com.velsabex.qichetong.ui.homepage.activity.mall.CareFreeGoodsDetailActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.GoodsDetailActivity;
import com.velsabex.qichetong.ui.homepage.activity.upkeepappointment.SendBaoyangInfoActivity;
import com.velsabex.qichetong.ui.homepage.adapter.mall.GoodsBaseQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * 车的体检单
 */
public class LoveCarMedicalReportActivity extends BaseMvpActivity implements View.OnClickListener {

    private TextView mTvBrand;
    private TextView mTvCarNumber;
    private TextView mTvSeries;
    private TextView mTvMileage;
    private TextView mTvCarAge;
    private TextView mTvRanking;
    private TextView mTvScoreTitle;
    private TextView mTvScore;
    private TextView mTvLevel;
    private TextView mTvShare;
    private TextView mTvMoney;
    private TextView mTvYuYue;
    private TextView mTvAgain;
    private HavePicTextView mHptvBaoYangTitle;
    private LinearLayout mLlTop;
    private RelativeLayout mRl;
    private RecyclerView recyclerView;
    /**
     * Set once in loadViewLayout from the "carExamineResult" extra and read by every later step
     * (setView, the item click, the share URL), so the launching intent must carry it.
     */
    private CarExamineResultBean carExamineResultBean;
    /**
     * Null until the share button is clicked; onClick rebuilds it on every share click, so the
     * shared link always reflects the bean at that moment.
     */
    private String webUrl;

    @Override
    protected BasePresenter createPresenter() {
        // No screen-specific presenter is needed; everything here is driven by the bean from the
        // intent.
        return new BasePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_lovecar_medical_report);
        // Reading the bean here, next to setContentView, is what makes it available to setView,
        // which dereferences it without a null check.
        carExamineResultBean = (CarExamineResultBean) getIntent().getSerializableExtra("carExamineResult");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        commonTitle.setText("爱车体检报告");

        mLlTop = (LinearLayout) get(R.id.ll_lovecar_medical_report_top);
        mTvBrand = (TextView) get(R.id.medical_report_brand);
        mTvCarNumber = (TextView) get(R.id.medical_report_number);
        mTvSeries = (TextView) get(R.id.medical_report_series);
        mTvMileage = (TextView) get(R.id.medical_report_mileage);
        mTvCarAge = (TextView) get(R.id.medical_report_carage);
        mTvRanking = (TextView) get(R.id.medical_report_ranking);
        mTvScoreTitle = (TextView) get(R.id.tv_love_car_score_title);
        mTvScore = (TextView) get(R.id.medical_report_score);
        mTvLevel = (TextView) get(R.id.medical_report_level);
        mTvShare = (TextView) get(R.id.medical_report_share);
        mHptvBaoYangTitle = (HavePicTextView) get(R.id.hptv_love_car_baoyang_title);
        mTvMoney = (TextView) get(R.id.medical_report_money);
        mTvYuYue = (TextView) get(R.id.medical_report_yuyue);
        mTvAgain = (TextView) get(R.id.medical_report_again);
        recyclerView = (RecyclerView) get(R.id.recycler_view);
        mRl = (RelativeLayout) get(R.id.rl_love_car);

        // setView needs every field above already bound, so it must stay after the get(...) calls.
        setView();
        //把默认焦点放到顶部布局上
        ViewInitUtil.getFocus(mLlTop);
    }

    /**
     * Lays out three areas in order: the header (brand, plate, series, mileage, car age), the
     * middle score card chosen by car status, and the bottom maintenance recommendation with cost
     * and the goods list.
     */
    private void setView() {
        //上边的细节
        ViewSizeUtil.configViewInLinearLayout(mLlTop, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{20, 40, 20, 40}, new int[]{40, 30, 40, 30});
        mLlTop.setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(mTvBrand, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 20, 0}, null, 36, R.color.color_ff484848);
        TextUtils.textBold(mTvBrand);
        mTvBrand.setText(carExamineResultBean.getBrand());
        ViewSizeUtil.configViewInLinearLayout(mTvCarNumber, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 0}, new int[]{10, 6, 10, 6}, 16, R.color.color_ff999999);
        mTvCarNumber.setText(carExamineResultBean.getNumber());
        ViewSizeUtil.configViewInLinearLayout(mTvSeries, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 15, 0, 10}, null, 36, R.color.color_ff484848);
        TextUtils.textBold(mTvSeries);
        mTvSeries.setText(carExamineResultBean.getSeries());
        ViewSizeUtil.configViewInLinearLayout(mTvMileage, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 0}, null, 22, R.color.color_ff999999);
        // Mileage is shown as-is with a fixed "/km" suffix; no unit conversion happens here.
        mTvMileage.setText("当前里程" + "  " + carExamineResultBean.getNowMileage() + "/km");
        ViewSizeUtil.configViewInLinearLayout(mTvCarAge, 140, 140,
                new int[]{20, 0, 0, 0}, new int[]{10, 10, 10, 10}, 18, R.color.color_FFFFFF);
        mTvCarAge.setGravity(Gravity.CENTER);
        // The month count with its unit is kept separately because its length marks where the
        // larger text size ends.
        final String canshu = carExamineResultBean.getNowMonth() + "月";
        // For nowMonth 36, canshu is "36月" (length 3), the text is "36月/车龄", and the range 0 to 3
        // passed here covers exactly the month part.
        mTvCarAge.setText(MyStringUtil.getDifferentSizeString(canshu + "/" + "车龄", 28, 0, canshu.length()));
        // Lets the car-age text wrap inside its fixed-size box instead of being cut to one line.
        mTvCarAge.setSingleLine(false);

        //中间的细节
        ViewSizeUtil.configViewInLinearLayout(mRl, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{20, 0, 20, 60}, null);
        ViewSizeUtil.configViewInRelativeLayout(mTvRanking, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
                null, new int[]{28, 10, 28, 10}, 28, R.color.color_FFFFFF, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_TOP});
        mTvRanking.setText("30天内排名 TOP " + carExamineResultBean.getResultRanking());
        ViewSizeUtil.configViewInLinearLayout(mTvScoreTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{20, 112, 20, 48}, null, 60, R.color.color_000000);
        TextUtils.textBold(mTvScoreTitle);
        ViewSizeUtil.configViewInLinearLayout(mTvScore, 378, 378,
                new int[]{20, 0, 20, 0}, new int[]{40, 0, 40, 0}, 120, R.color.color_FDB300);
        mTvScore.setGravity(Gravity.CENTER);
        TextUtils.textBold(mTvScore);
        // Concatenating with an empty string hands setText text rather than a number.
        mTvScore.setText(carExamineResultBean.getResultScore() + "");
        ViewSizeUtil.configViewInLinearLayout(mTvLevel, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 52, 0, 72}, null, 42, R.color.color_ff484848);
        TextUtils.textBold(mTvLevel);
        // Maps the status label to level text, background icon and score colour, for example "良"
        // gives the middle icon with amber text. Any label other than the three listed falls to
        // default, which shows the same look as "优".
        switch (carExamineResultBean.getCarStatus()) {
            default:
                mTvLevel.setText("车辆良好暂时不需要保养");
                mTvScore.setBackgroundResource(R.mipmap.icon_love_car_hao);
                mTvScore.setTextColor(getResources().getColor(R.color.color_05D86A));
                break;
            case "差":
                mTvLevel.setText("车辆较差建议尽快保养");
                mTvScore.setBackgroundResource(R.mipmap.icon_love_car_cha);
                mTvScore.setTextColor(getResources().getColor(R.color.color_FD764C));
                break;
            case "良":
                mTvLevel.setText("车辆一般建议半年内保养");
                mTvScore.setBackgroundResource(R.mipmap.icon_love_car_zhong);
                mTvScore.setTextColor(getResources().getColor(R.color.color_FDB300));
                break;
            case "优":
                mTvLevel.setText("车辆良好暂时不需要保养");
                mTvScore.setBackgroundResource(R.mipmap.icon_love_car_hao);
                mTvScore.setTextColor(getResources().getColor(R.color.color_05D86A));
                break;
        }
        ViewSizeUtil.configViewInLinearLayout(mTvShare, LinearLayout.LayoutParams.MATCH_PARENT, 90,
                new int[]{140, 0, 140, 60}, null, 30, R.color.color_ff484848);
        mTvShare.setGravity(Gravity.CENTER);
        //下面的细节
        ViewSizeUtil.configViewInLinearLayout(mHptvBaoYangTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{20, 0, 20, 40}, null);
        mHptvBaoYangTitle.setMarginSize(10);
        mHptvBaoYangTitle.setView(HavePicTextView.PicType.Left, 8, 8, 32, R.color.color_ff484848);
        mHptvBaoYangTitle.setImageResource(R.drawable.tab_ffff6f63_oval_all);
        mHptvBaoYangTitle.setText("保养方案推荐");
        TextUtils.textBold(mHptvBaoYangTitle.getTextView());
        // The cost line gets width 0 plus an extra 1 argument, unlike the other views configured
        // here.
        ViewSizeUtil.configViewInLinearLayout(mTvMoney, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1,
                new int[]{32, 0, 32, 0}, null, 24, R.color.color_ff999999);
        // The prefix is six characters long (four characters, colon, space), and both span ranges
        // below are computed from these lengths.
        final String prefix = "预估费用: ";
        final String suffix = "¥" + carExamineResultBean.getStandardPrice() + "元";
        // With a standard price of 199, suffix is "¥199元" (5 characters) and the total is 11. The
        // size 42 span runs from index 5 (the space after the colon) to 10, which stops before
        // "元". The colour span runs from 5 to 11, the full end.
        mTvMoney.setText(MyStringUtil.getDifferentSizeAndColorString(prefix + suffix, new int[]{42}, new int[]{5}, new int[]{prefix.length() + suffix.length() - 1},
                new int[]{R.color.color_FD6151}, new int[]{5}, new int[]{prefix.length() + suffix.length()}));
        ViewSizeUtil.configViewInLinearLayout(mTvYuYue, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 12, 12, 12}, new int[]{46, 14, 46, 14}, 36, R.color.color_FFFFFF);
        ViewSizeUtil.configViewInLinearLayout(mTvAgain, 80, 80,
                new int[]{0, 0, 32, 0}, null, 22, R.color.color_FFFFFF);
        mTvAgain.setGravity(Gravity.CENTER);
        // Needed so the explicit line break in the next text shows as two lines.
        mTvAgain.setSingleLine(false);
        mTvAgain.setText("从新\n体检");

        // 判断集合是否非空
        if (carExamineResultBean.getGoodsBeanList() != null
                && carExamineResultBean.getGoodsBeanList().size() > 0) {
            // The title is shown only when there are goods. Otherwise it is hidden and the
            // RecyclerView gets no adapter or layout manager at all.
            mHptvBaoYangTitle.setVisibility(View.VISIBLE);
            //连接适配器
            recyclerView.setLayoutManager(new LinearLayoutManager(LoveCarMedicalReportActivity.this,
                    RecyclerView.VERTICAL, false));
            GoodsBaseQuickAdapter baseQuickAdapter = new GoodsBaseQuickAdapter(LoveCarMedicalReportActivity.this,
                    carExamineResultBean.getGoodsBeanList());
            recyclerView.setAdapter(baseQuickAdapter);
            // Position i indexes the same goods list handed to the adapter, so the click always
            // refers to the item shown at that row.
            baseQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    Class<?> aClass;
                    // Goods of type "1" open CareFreeGoodsDetailActivity and every other type,
                    // including null, opens GoodsDetailActivity. The type is also forwarded as
                    // "orderType".
                    if ("1".equals(carExamineResultBean.getGoodsBeanList().get(i).getType())) {
                        aClass = CareFreeGoodsDetailActivity.class;
                    } else {
                        aClass = GoodsDetailActivity.class;
                    }
                    Intent intent = new Intent(LoveCarMedicalReportActivity.this, aClass);
                    intent.putExtra("goodsId", carExamineResultBean.getGoodsBeanList().get(i).getGoodsId());
                    intent.putExtra("orderType", carExamineResultBean.getGoodsBeanList().get(i).getType());
                    intent.putExtra("carErpkey", carExamineResultBean.getCarErpkey());
                    // Passes the whole report bean along as "memberCar" together with the car key,
                    // so the detail screen gets the car without another lookup.
                    intent.putExtra("memberCar", carExamineResultBean);
                    startActivity(intent);
                }
            });
        } else {
            // 空的则隐藏
            mHptvBaoYangTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the share board once per screen. The board lists only WeChat and WeChat Moments, and
     * picking a platform starts a second ShareAction that carries the web page.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        /**
         * 初始化
         */
        mShareListener = new CustomShareListener();
        /*分享*/
        mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Compares the platform's show-word against the copy-text and copy-link
                        // button keys. Any other platform falls through to a real web share.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                            Toast.makeText(LoveCarMedicalReportActivity.this, "复制文本按钮", Toast.LENGTH_LONG).show();
                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            Toast.makeText(LoveCarMedicalReportActivity.this, "复制链接按钮", Toast.LENGTH_LONG).show();
                        } else {
                            // webUrl is read here at click time, so it holds whatever the last
                            // share-button click in onClick built.
                            UMWeb web = new UMWeb(webUrl);
                            web.setTitle("爱车体检单");//标题
                            web.setDescription("点击查看详情");//描述
                            // The thumbnail is the app logo drawable, not an image of the report.
                            UMImage thumb =  new UMImage(LoveCarMedicalReportActivity.this, R.drawable.icon_app_logo);
                            web.setThumb(thumb);  //缩略图
                            new ShareAction(LoveCarMedicalReportActivity.this)
                                    .withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)
                                    .share();
                        }
                    }
                });
    }

    /**
     * 分享、预约、重新体检按钮的点击事件
     */
    @Override
    protected void setListener() {
        // The three buttons share this activity's onClick and are told apart there by view id.
        mTvShare.setOnClickListener(this);
        mTvYuYue.setOnClickListener(this);
        mTvAgain.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.medical_report_again:
                // "Check again" closes this report, so the user goes back to the previous screen.
                finish();
                break;
            case R.id.medical_report_share:
                // Brand, series and plate number are URL-encoded because they are free text.
                // Month, mileage, score, ranking and max score are appended as-is, and cishu is
                // always sent empty.
                webUrl = "https://api.share-site.example/#/thealthResultShare?number=" + Uri.encode(carExamineResultBean.getNumber()) + "&brand=" + Uri.encode(carExamineResultBean.getBrand())
                        + "&series=" + Uri.encode(carExamineResultBean.getSeries()) + "&nowMonth=" + carExamineResultBean.getNowMonth() + "&mileage=" + carExamineResultBean.getNowMileage()
                        + "&cishu=" + "" + "&resultScore=" + carExamineResultBean.getResultScore() + "&resultRanking=" + carExamineResultBean.getResultRanking()
                        + "&maxScore=" + carExamineResultBean.getMaxScore();
                LogUtil.i("zqr", webUrl);
                // Opening the board must come after webUrl is assigned, since the board callback
                // in processLogic reads it.
                mShareAction.open();
                break;
            case R.id.medical_report_yuyue:
                // Booking opens SendBaoyangInfoActivity titled "保养预约" and closes this report, so
                // Back does not return here.
                Intent intent = new Intent(LoveCarMedicalReportActivity.this, SendBaoyangInfoActivity.class);
                intent.putExtra("title", "保养预约");
                startActivity(intent);
                finish();
                break;
        }
        // Called after the switch, so every click reaches the analytics tracking helper, including
        // ids the switch does not handle.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applied after the base class's immersion-bar setup so this screen's bar settings are
        // added on top of it.
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    /*------------------分享-----------------*/
    private ShareAction mShareAction;
    /**
     * Created in processLogic and passed to every web share, so all share outcomes from this
     * screen arrive in one CustomShareListener.
     */
    private UMShareListener mShareListener;

    /**
     * Reports share outcomes. Start and success are printed to standard output, success and cancel
     * show short toasts, and errors are only logged.
     */
    private class CustomShareListener implements UMShareListener {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            System.out.println("分享开始+++++++++++++++++++++++++++++++++" + platform.name());
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            System.out.println("分享成功+++++++++++++++++++++++++++++++++" + platform.name());
            // 分享完成后的提示
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                MyToast.showToastSHORT(LoveCarMedicalReportActivity.this, "收藏成功啦");
            } else {
                // None of these platforms gets a success toast. Every other platform, including
                // the two WeChat entries on the board, does.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    MyToast.showToastSHORT(LoveCarMedicalReportActivity.this, "分享成功啦");
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Errors from the same listed platforms are ignored. For any other platform the
            // message is logged only when a throwable is present, and no toast is shown.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Shows a toast on every cancel, whatever the platform.
            MyToast.showToastSHORT(LoveCarMedicalReportActivity.this, "分享取消啦");
        }
    }
    /*------------------分享-----------------*/

}
