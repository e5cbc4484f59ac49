/*
 * Shows the valuation of one car received in the Intent extra "usedCarAssessBean": car name, city,
 * purchase date and mileage, plus an estimated price and a description that depend on which of
 * three condition tabs is selected. The tabs 一般, 良好 and 优秀 map to the low, mid and up valuation
 * entries of the bean. Three boolean flags track the selection. A tab's flag is true when it is
 * not selected and may be chosen, and false while it is the selected one. The starting state, with
 * only yiban false, matches initView styling 一般 in red and processLogic showing the low price.
 */
package com.velsabex.qichetong.ui.homepage.activity.usedcar;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarAssessBean;
import com.velsabex.qichetong.presenter.homepage.usedcar.UsedAssessCarDetailsPresenter;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.usedcar.UsedAssessCarDetailsView;

/**
 *@Description: 爱车评估界面
 **/
public class UsedAssessCarDetailsActivity extends BaseMvpActivity<UsedAssessCarDetailsPresenter> implements UsedAssessCarDetailsView {

    /**
     * 车名称
     **/
    public TextView mTvCarName;
    /**
     * 车地址标题
     **/
    public TextView mTvAddressTitle;
    /**
     * 车地址
     **/
    public TextView mTvAddress;
    /**
     * 车辆时间标题
     **/
    public TextView mTvDateTitle;
    /**
     * 车辆时间
     **/
    public TextView mTvDate;
    /**
     * 车辆里程标题
     **/
    public TextView mTvDistanceTitle;
    /**
     * 车辆里程
     **/
    public TextView mTvDistance;
    /**
     * 底部
     **/
    public LinearLayout mLLBottom;
    /**
     * 底部
     **/
    public RelativeLayout mRlBottom;
    /**
     * 一般
     **/
    public LinearLayout mLlYiBan;
    /**
     * 一般文字
     **/
    public TextView mTvYiBan;
    /**
     * 一般横线
     **/
    public View mViewYiBan;
    /**
     * 良好
     **/
    public LinearLayout mLlLiangHao;
    /**
     * 良好文字
     **/
    public TextView mTvLiangHao;
    /**
     * 良好横线
     **/
    public View mViewLiangHao;
    /**
     * 优秀
     **/
    public LinearLayout mLlYouXiu;
    /**
     * 优秀文字
     **/
    public TextView mTvYouXiu;
    /**
     * 优秀横线
     **/
    public View mViewYouXiu;
    /**
     * 预估
     **/
    public LinearLayout mLlYuGu;
    /**
     * 预估价格
     **/
    public TextView mTvYuGuPrice;
    /**
     * 预估文字
     **/
    public TextView mTvYuGu;
    /**
     * 评估描述
     **/
    public TextView mTvContent;
    /**
     * 评估政策
     **/
    public TextView mTvZhengCe;
    /**
     * 我要卖车
     **/
    public ImageView mIvSale;

    /**
     * Read from the Intent in bindViews, then read again by processLogic and by each tab listener.
     * None of them checks for null, so the caller must supply the extra with secondCarInfo and all
     * three valuation entries filled.
     */
    private UsedCarAssessBean mUsedCarAssessBean;

    /** 一般点击 **/
    private boolean yiban;
    /** 良好点击 **/
    private boolean lianghao = true;
    /** 优秀点击 **/
    private boolean youxiu = true;

    @Override
    protected UsedAssessCarDetailsPresenter createPresenter() {
        // The activity is passed to the presenter as its view.
        return new UsedAssessCarDetailsPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_used_assess_car_details);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        // Cast from the serialized extra. If the extra is missing this is null, and the later
        // dereferences in processLogic throw.
        mUsedCarAssessBean = (UsedCarAssessBean) getIntent().getSerializableExtra("usedCarAssessBean");

        commonTitle.setText("爱车评估");
        ViewInitUtil.getFocus(commonTitle);
        mTvCarName = (TextView) get(R.id.tv_assess_details_car_name);
        mTvAddressTitle = (TextView) get(R.id.tv_assess_details_address_title);
        mTvAddress = (TextView) get(R.id.tv_assess_details_adress);
        mTvDateTitle = (TextView) get(R.id.tv_assess_details_date_title);
        mTvDate = (TextView) get(R.id.tv_assess_details_date);
        mTvDistanceTitle = (TextView) get(R.id.tv_assess_details_distance_title);
        mTvDistance = (TextView) get(R.id.tv_assess_details_distance);
        mLLBottom = (LinearLayout) get(R.id.ll_assess_details_bottom);
        mRlBottom = (RelativeLayout) get(R.id.rl_assess_details_bottom);
        mLlYiBan = (LinearLayout) get(R.id.ll_assess_details_yiban);
        mTvYiBan = (TextView) get(R.id.tv_assess_details_yiban);
        mViewYiBan = get(R.id.view_assess_details_yiban);
        mLlLiangHao = (LinearLayout) get(R.id.ll_assess_details_lianghao);
        mTvLiangHao = (TextView) get(R.id.tv_assess_details_lianghao);
        mViewLiangHao = get(R.id.view_assess_details_lianghao);
        mLlYouXiu = (LinearLayout) get(R.id.ll_assess_details_youxiu);
        mTvYouXiu = (TextView) get(R.id.tv_assess_details_youxiu);
        mViewYouXiu = get(R.id.view_assess_details_youxiu);
        mLlYuGu = (LinearLayout) get(R.id.ll_assess_details_yugu);
        mTvYuGuPrice = (TextView) get(R.id.tv_assess_details_yugu_price);
        mTvYuGu = (TextView) get(R.id.tv_assess_details_yugu);
        mTvContent = (TextView) get(R.id.tv_assess_details_content);
        mTvZhengCe = (TextView) get(R.id.tv_assess_details_zhengce);
        mIvSale = (ImageView) get(R.id.iv_assess_details_sale);

        initView();
    }

    private void initView(){
        // Each detail pair is a small gray title followed by a darker value. Value rows take the
        // larger margin argument (70 against 10), which separates the three pairs.
        ViewSizeUtil.configViewInLinearLayout(mTvCarName,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,50,0,50},null,36, R.color.black_646E7A);
        ViewSizeUtil.configViewInLinearLayout(mTvAddressTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,10},null,24, R.color.color_ffcccccc);
        ViewSizeUtil.configViewInLinearLayout(mTvAddress,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,70},null,24, R.color.color4);
        ViewSizeUtil.configViewInLinearLayout(mTvDateTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,10},null,24, R.color.color_ffcccccc);
        ViewSizeUtil.configViewInLinearLayout(mTvDate,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,70},null,24, R.color.color4);
        ViewSizeUtil.configViewInLinearLayout(mTvDistanceTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,10},null,24, R.color.color_ffcccccc);
        ViewSizeUtil.configViewInLinearLayout(mTvDistance,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,70},null,24, R.color.color4);
        // The car name is centered and may wrap onto several lines.
        mTvCarName.setGravity(Gravity.CENTER);
        mTvCarName.setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(mLLBottom,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,20,30,0},null);
        ViewSizeUtil.configViewInLinearLayout(mRlBottom,ViewGroup.LayoutParams.MATCH_PARENT,92);
        // Starting colors mark 一般 as selected: its text is red while 良好 and 优秀 are gray, in step
        // with the starting flag values.
        ViewSizeUtil.configViewInLinearLayout(mTvYiBan,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f,null,null,34, R.color.red_d0393c);
        ViewSizeUtil.configViewInLinearLayout(mViewYiBan,ViewGroup.LayoutParams.MATCH_PARENT,4,new int[]{20,0,20,0},null);
        ViewSizeUtil.configViewInLinearLayout(mTvLiangHao,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f,null,null,34, R.color.simple_cccccc);
        ViewSizeUtil.configViewInLinearLayout(mViewLiangHao,ViewGroup.LayoutParams.MATCH_PARENT,4,new int[]{20,0,20,0},null);
        ViewSizeUtil.configViewInLinearLayout(mTvYouXiu,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f,null,null,34, R.color.simple_cccccc);
        ViewSizeUtil.configViewInLinearLayout(mViewYouXiu,ViewGroup.LayoutParams.MATCH_PARENT,4,new int[]{20,0,20,0},null);
        // The estimate block has a fixed 200 by 200 size. Its price text (42) is larger than its
        // caption (22).
        ViewSizeUtil.configViewInLinearLayout(mLlYuGu,200,200,new int[]{0,30,0,30},null);
        ViewSizeUtil.configViewInLinearLayout(mTvYuGuPrice,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,10},null,42, R.color.white);
        ViewSizeUtil.configViewInLinearLayout(mTvYuGu,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,null,22, R.color.white);

        // The three tab labels share the row width through their 1.0f weights and center their
        // text.
        mTvYiBan.setGravity(Gravity.CENTER);
        mTvLiangHao.setGravity(Gravity.CENTER);
        mTvYouXiu.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mTvContent,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,0,30,0},null,24, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mTvZhengCe,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,30,30,30},null,24, R.color.simple_cccccc);
        // Description and policy texts may wrap onto several lines.
        mTvContent.setSingleLine(false);
        mTvZhengCe.setSingleLine(false);
        // The sell image spans the width at a fixed height of 92.
        ViewSizeUtil.configViewInLinearLayout(mIvSale,ViewGroup.LayoutParams.MATCH_PARENT,92,new int[]{30,30,30,30},null);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
            // Fills the fields from the bean, starting with the low valuation so the screen opens
            // on 一般. The price is the raw value with 万 appended, so a low of 8.5 shows as 8.5万.
            mTvCarName.setText(mUsedCarAssessBean.getSecondCarInfo().getCarName());
            mTvAddress.setText(mUsedCarAssessBean.getSecondCarInfo().getCityName());
            mTvDate.setText(mUsedCarAssessBean.getSecondCarInfo().getBuyCarDate());
            mTvDistance.setText(mUsedCarAssessBean.getSecondCarInfo().getMileage());
            mTvYuGuPrice.setText(mUsedCarAssessBean.getValuationInfoLow().getLow() + "万");
            mTvContent.setText(mUsedCarAssessBean.getValuationInfoLow().getDescribe());
            // The policy text is set once here and does not change with the selected tab.
            mTvZhengCe.setText(mUsedCarAssessBean.getValuationPolicy());
    }

    @Override
    protected void setListener() {
        mLlYiBan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs only when 一般 is not already selected. It paints 一般 red with its underline
                // visible, grays and hides the other two, resets the flags so only yiban is false,
                // and reloads the low price and description.
                if (yiban){
                    mTvYiBan.setTextColor(getResources().getColor(R.color.red_d0393c));
                    mViewYiBan.setVisibility(View.VISIBLE);
                    mTvLiangHao.setTextColor(getResources().getColor(R.color.simple_cccccc));
                    mViewLiangHao.setVisibility(View.INVISIBLE);
                    mTvYouXiu.setTextColor(getResources().getColor(R.color.simple_cccccc));
                    mViewYouXiu.setVisibility(View.INVISIBLE);
                    yiban = false;
                    lianghao = true;
                    youxiu = true;

                    mTvYuGuPrice.setText(mUsedCarAssessBean.getValuationInfoLow().getLow() + "万");
                    mTvContent.setText(mUsedCarAssessBean.getValuationInfoLow().getDescribe());
                }
                // The click is reported whether or not the selection changed.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mLlLiangHao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern for 良好, using the mid valuation. From the starting state, a tap
                // here sets yiban true and lianghao false. A second tap on 良好 then changes
                // nothing, while a tap on 一般 now runs its branch.
                if (lianghao){
                    mTvYiBan.setTextColor(getResources().getColor(R.color.simple_cccccc));
                    mViewYiBan.setVisibility(View.INVISIBLE);
                    mTvLiangHao.setTextColor(getResources().getColor(R.color.red_d0393c));
                    mViewLiangHao.setVisibility(View.VISIBLE);
                    mTvYouXiu.setTextColor(getResources().getColor(R.color.simple_cccccc));
                    mViewYouXiu.setVisibility(View.INVISIBLE);
                    yiban = true;
                    lianghao = false;
                    youxiu = true;

                    mTvYuGuPrice.setText(mUsedCarAssessBean.getValuationInfoMid().getMid() + "万");
                    mTvContent.setText(mUsedCarAssessBean.getValuationInfoMid().getDescribe());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mLlYouXiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern for 优秀, using the up valuation. Afterwards only youxiu is false, so
                // 一般 and 良好 can both be chosen again.
                if (youxiu){
                    mTvYiBan.setTextColor(getResources().getColor(R.color.simple_cccccc));
                    mViewYiBan.setVisibility(View.INVISIBLE);
                    mTvLiangHao.setTextColor(getResources().getColor(R.color.simple_cccccc));
                    mViewLiangHao.setVisibility(View.INVISIBLE);
                    mTvYouXiu.setTextColor(getResources().getColor(R.color.red_d0393c));
                    mViewYouXiu.setVisibility(View.VISIBLE);
                    yiban = true;
                    lianghao = true;
                    youxiu = false;

                    mTvYuGuPrice.setText(mUsedCarAssessBean.getValuationInfoUp().getUp() + "万");
                    mTvContent.setText(mUsedCarAssessBean.getValuationInfoUp().getDescribe());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The sell image only shows a toast and records the click.
        mIvSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyToast.showToastSHORT("我要卖车");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        // The base setup runs first, then the dark style is applied to mImmersionBar.
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * Left empty, so pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
