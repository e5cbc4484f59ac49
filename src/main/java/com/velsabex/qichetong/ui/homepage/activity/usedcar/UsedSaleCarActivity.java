/*
 * A sell-your-car form screen: the user picks a brand, series and model on separate selection
 * screens, chooses a registration date in a date picker and a change-car intention in an options
 * picker, and types a mileage, then submits the form through the presenter. The pickers and the
 * selection screens all write back into shared state: the id fields mBrandId, mCheXiId and
 * mCarTypeId, the label texts, the intention list and its selected index. Brand, series and model
 * form a chain: choosing a brand clears the series and model, and choosing a series clears the
 * model, so an id is never kept for a parent that has changed. On start the intention list is
 * requested from the presenter and filled in onGetPurposeSuccess. Submission is validated by
 * comparing label text against placeholder strings before saleCar builds the JSON request, and the
 * screen closes only when the reply reports status 200.
 */
package com.velsabex.qichetong.ui.homepage.activity.usedcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.presenter.homepage.usedcar.UsedSaleCarPresenter;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.timeselect.SelectUtils;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.usedcar.UsedSaleCarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二手车高价卖车
 */
public class UsedSaleCarActivity extends BaseMvpActivity<UsedSaleCarPresenter> implements UsedSaleCarView {

    public TextView tvBuy;//我要买车
    public TextView tvSell;//我要卖车
    public TextView tvNew;//新车直卖
    public TextView tvFree;//免费评估

    public LinearLayout mLlMakeTitle;
    public TextView mTvMakeTitle;
    public TextView mTvCarMake;//品牌
    public ImageView mIvCarMake;
    public TextView mTvDateTitle;
    public TextView mTvDate;//上牌日期
    public ImageView mIvDate;
    public TextView mTvDistanceTitle;
    public EditText mEtDistance;//行驶里程
    public ImageView mIvDistanceLi;
    public TextView mTvHuanCheYiTitle;
    public TextView mTvHuanCheYi;//换车意
    public ImageView mIvHuanCheYi;

    public LinearLayout mLlBottom;
    public TextView mTvOneKeySell;

    public TextView mTvCheXiTitle;//已购车的车系，
    public TextView mTvCheXi;//已购车的车系
    public ImageView mIvCheXi;

    public TextView mTvTypeTitle;//已购车的车型，
    public TextView mTvType;//已购车的车型
    public ImageView mIvType;

    public LinearLayout mLlTop;
    /**
     * Index of the intention last confirmed in the options picker, starting at 0; it is used only
     * to preselect that row when the picker opens again, and is never sent with the request.
     */
    public int mPoi = 0;//换车意的选择角标
    /**
     * Brand id returned by the brand selection screen; an empty string means no brand has been
     * chosen yet, and the series buttons check for exactly that value before opening.
     */
    public String mBrandId = "";
    /**
     * Filled only by onGetPurposeSuccess; until the reply arrives, or if it has no data array, the
     * intention picker opens with no rows.
     */
    List<UsedCarBean> mPurposeList = new ArrayList<>();//换车意列表

    /**
     * Builds the presenter with this activity as its view; getDataList and saleCar also call it
     * again to get a fresh presenter when the current one is null or has lost its view.
     */
    @Override
    protected UsedSaleCarPresenter createPresenter() {
        return new UsedSaleCarPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_used_sale_car);
    }

    /**
     * Looks up every view the later setup and listener code uses, so it has to run before
     * initViews and setListener. It finishes by calling initViews, which sizes and styles the
     * views it has just found.
     */
    @Override
    protected void bindViews() {
        initTitleBarLeftRed();
        commonTitle.setText("高价卖车");
        ViewInitUtil.getFocus(commonTitle);
        tvBuy = (TextView) get(R.id.tv_buy);
        tvSell = (TextView) get(R.id.tv_sell);
        tvNew = (TextView) get(R.id.tv_new);
        tvFree = (TextView) get(R.id.tv_free);
        mLlMakeTitle = (LinearLayout) get(R.id.ll_sale_make_car_title);
        mTvMakeTitle = (TextView) get(R.id.tv_sale_make_car_title);
        mTvCarMake = (TextView) get(R.id.tv_sale_car_make);
        mIvCarMake = (ImageView) get(R.id.iv_sale_car_make);

        mTvDateTitle = (TextView) get(R.id.tv_sale_date_title);
        mTvDate = (TextView) get(R.id.tv_sale_date);
        mIvDate = (ImageView) get(R.id.iv_sale_date);

        mTvDistanceTitle = (TextView) get(R.id.tv_sale_distance_title);
        mEtDistance = (EditText) get(R.id.et_sale_distance);
        mIvDistanceLi = (ImageView) get(R.id.iv_sale_distance);

        mTvHuanCheYiTitle = (TextView) get(R.id.tv_sale_huancheyi_title);
        mTvHuanCheYi = (TextView) get(R.id.tv_sale_huancheyi);
        mIvHuanCheYi = (ImageView) get(R.id.iv_sale_huancheyi);

        mLlBottom = (LinearLayout) get(R.id.ll_bottom);
        mTvOneKeySell = (TextView) get(R.id.tv_one_key_sell);

        mTvCheXiTitle = (TextView) get(R.id.tv_sale_chexi_title);
        mTvCheXi = (TextView) get(R.id.tv_sale_chexi);
        mIvCheXi = (ImageView) get(R.id.iv_sale_chexi);

        mTvTypeTitle = (TextView) get(R.id.tv_sale_type_title);
        mTvType = (TextView) get(R.id.tv_sale_type);
        mIvType = (ImageView) get(R.id.iv_sale_type);

        mLlTop = (LinearLayout) get(R.id.ll_top);


        initViews();
    }

    /**
     * Sizes, margins, text sizes and colors are applied in code through ViewSizeUtil rather than
     * taken from the layout file. The four tabs at the top share one width weight of 1.0, so they
     * split the row evenly.
     */
    private void initViews() {
        //top
        ViewSizeUtil.configViewInLinearLayout(mLlTop, ViewGroup.LayoutParams.MATCH_PARENT, 88,
                new int[]{0, 0, 0, 0},
                new int[]{6, 0, 24, 0});
        ViewSizeUtil.configViewInLinearLayout(tvBuy, 0, 72, 1.0F, new int[]{20, 0, 0, 0}
                , null, 30, R.color.color_ff333333);
        // The sell tab stands for this screen, so it gets a different text color from the other
        // three tabs and, unlike them, has no click listener.
        ViewSizeUtil.configViewInLinearLayout(tvSell, 0, 72, 1.0F, new int[]{20, 0, 0, 0}
                , null, 30, R.color.color_FF3100);
        ViewSizeUtil.configViewInLinearLayout(tvNew, 0, 72, 1.0F, new int[]{20, 0, 0, 0}
                , null, 30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(tvFree, 0, 72, 1.0F, new int[]{20, 0, 0, 0}
                , null, 30, R.color.color_ff333333);



        ViewSizeUtil.configViewInLinearLayout(mLlMakeTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 0},
                new int[]{40, 0, 40, 0});
        ViewSizeUtil.configViewInLinearLayout(mTvMakeTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F,
                new int[]{0, 40, 0, 40},
                null, 30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvCarMake, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 40, 0, 40},
                null, 30, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mIvCarMake, 14, 24, new int[]{40, 0, 8, 0},
                null);

        ViewSizeUtil.configViewInLinearLayout(mTvDateTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F,
                new int[]{0, 40, 0, 40},
                null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvDate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                null,
                null, 30, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mIvDate, 14, 24, new int[]{40, 0, 8, 0},
                null);

        ViewSizeUtil.configViewInLinearLayout(mTvDistanceTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F,
                new int[]{0, 40, 0, 40},
                null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mEtDistance, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                null,
                null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mIvDistanceLi, 28, 28,
                new int[]{30, 0, 0, 0},
                null);

        ViewSizeUtil.configViewInLinearLayout(mTvHuanCheYiTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F,
                new int[]{30, 40, 0, 40},
                null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvHuanCheYi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                null,
                null, 30, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mIvHuanCheYi, 14, 24, new int[]{40, 0, 8, 0},
                null);

        ViewSizeUtil.configViewInLinearLayout(mLlBottom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 0},
                new int[]{40, 20, 40, 20});
        // The submit button fills the bottom bar's width at a fixed height of 82, with bold white
        // text set on the next line.
        ViewSizeUtil.configViewInLinearLayout(mTvOneKeySell, ViewGroup.LayoutParams.MATCH_PARENT, 82,
                new int[]{0, 0, 0, 0},
                null,
                32, R.color.white);
        TextUtils.textBold(mTvOneKeySell);

        ViewSizeUtil.configViewInLinearLayout(mTvCheXiTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F,
                new int[]{0, 40, 0, 40},
                null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvCheXi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                null,
                null, 30, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mIvCheXi, 14, 24, new int[]{40, 0, 8, 0},
                null);

        ViewSizeUtil.configViewInLinearLayout(mTvTypeTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F,
                new int[]{30, 40, 0, 40},
                null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvType, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                null,
                null, 30, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mIvType, 14, 24, new int[]{40, 0, 8, 0},
                null);

    }

    /**
     * The only start-up work is loading the intention list; the form fields stay as the layout
     * sets them until the user picks values.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getDataList();
    }

    /**
     * Each picker row has a text view and an arrow icon, and both get listeners that do the same
     * thing. Every handler ends with the analytics click-tracking call, including the early-return
     * branches.
     */
    @Override
    protected void setListener() {
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UsedSaleCarActivity.this, UsedBuyCarActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Opens the buy screen like the buy tab does, but passes tabType 3 so that screen can
        // start on a different tab.
        tvNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentBuy = new Intent(UsedSaleCarActivity.this, UsedBuyCarActivity.class);
                intentBuy.putExtra("tabType", 3);
                startActivity(intentBuy);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UsedSaleCarActivity.this, UsedAssessCarActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Starts brand selection with request code 106; onActivityResult takes the result only
        // when it comes back with result code 107.
        mTvCarMake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMake = new Intent(UsedSaleCarActivity.this, UsedSelectMakeActivity.class);
                startActivityForResult(intentMake, 106);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mIvCarMake.setOnClickListener(v -> {
            Intent intentMake = new Intent(UsedSaleCarActivity.this, UsedSelectMakeActivity.class);
            startActivityForResult(intentMake, 106);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The picker accepts dates from 1900-01-01 to 2200-12-31. The chosen date is formatted
        // with DateUtils.getTime, and saleCar later reads that text back with MyDateUtil.YMD, so
        // the two formats have to agree.
        mTvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //使用对话框选择上牌日期
                SelectUtils.showDayView(UsedSaleCarActivity.this,
                        "上牌日期", "1900-01-01", "2200-12-31",
                        new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                mTvDate.setText(DateUtils.getTime(date));
                                // Switching to the darker color marks the label as filled in,
                                // rather than showing the grey placeholder.
                                mTvDate.setTextColor(UsedSaleCarActivity.this.getResources().getColor(R.color.color_000000));
                            }
                        });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Does the same as the date text listener above, so the arrow icon opens the same picker.
        mIvDate.setOnClickListener(v -> {
            //使用对话框选择上牌日期
            SelectUtils.showDayView(UsedSaleCarActivity.this,
                    "上牌日期", "1900-01-01", "2200-12-31",
                    new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            mTvDate.setText(DateUtils.getTime(date));
                            mTvDate.setTextColor(UsedSaleCarActivity.this.getResources().getColor(R.color.color_000000));
                        }
                    });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The row titles are rebuilt from mPurposeList on every click, so the picker always shows
        // the latest list loaded from the server.
        mTvHuanCheYi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //换车意
                //使用对话框显示换车意
                List<String> mList = new ArrayList<>();
                for (int i = 0; i < mPurposeList.size(); i++) {
                    mList.add(mPurposeList.get(i).getTitle());
                }
                OptionsPickerView opv = new OptionsPickerView.Builder(UsedSaleCarActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    // The guard returns before indexing, so when the list is empty (for example,
                    // if the load failed) confirming the picker changes nothing.
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (options1 >= mPurposeList.size()) {
                            return;
                        }
                        // Remembering the index makes the next opening start on this row through
                        // setSelectOptions(mPoi).
                        mPoi = options1;
                        mTvHuanCheYi.setText(mPurposeList.get(options1).getTitle());
                        mTvHuanCheYi.setTextColor(UsedSaleCarActivity.this.getResources().getColor(R.color.color_ff333333));
                    }
                }).setSubmitText("确定")//确定按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setTitleText("")//标题
                        .setSubCalSize(ViewSizeUtil.uiWidthCalculate(12))//确定和取消文字大小
                        .setTitleSize(ViewSizeUtil.uiWidthCalculate(12))//标题文字大小
                        .setTitleColor(getResources().getColor(R.color.red_d0393c))//标题文字颜色
                        .setSubmitColor(getResources().getColor(R.color.red_d0393c))//确定按钮文字颜色
                        .setCancelColor(getResources().getColor(R.color.red_d0393c))//取消按钮文字颜色
                        .setContentTextSize(ViewSizeUtil.uiWidthCalculate(12))//滚轮文字大小
                        .setLinkage(false)//设置是否联动，默认true
                        .setCyclic(false, false, false)//循环与否
                        .setSelectOptions(mPoi)  //设置默认选中项
                        .build();
                // A single-level picker: linkage and cycling are turned off in the builder, and
                // only the first list is supplied.
                opv.setPicker(mList);
                opv.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Does the same as the intention text listener above.
        mIvHuanCheYi.setOnClickListener(v -> {
            //换车意
            //使用对话框显示换车意
            List<String> mList = new ArrayList<>();
            for (int i = 0; i < mPurposeList.size(); i++) {
                mList.add(mPurposeList.get(i).getTitle());
            }
            OptionsPickerView opv = new OptionsPickerView.Builder(UsedSaleCarActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    if (options1 >= mPurposeList.size()) {
                        return;
                    }
                    mPoi = options1;
                    mTvHuanCheYi.setText(mPurposeList.get(options1).getTitle());
                    mTvHuanCheYi.setTextColor(UsedSaleCarActivity.this.getResources().getColor(R.color.color_ff333333));
                }
            }).setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("")//标题
                    .setSubCalSize(ViewSizeUtil.uiWidthCalculate(12))//确定和取消文字大小
                    .setTitleSize(ViewSizeUtil.uiWidthCalculate(12))//标题文字大小
                    .setTitleColor(getResources().getColor(R.color.red_d0393c))//标题文字颜色
                    .setSubmitColor(getResources().getColor(R.color.red_d0393c))//确定按钮文字颜色
                    .setCancelColor(getResources().getColor(R.color.red_d0393c))//取消按钮文字颜色
                    .setContentTextSize(ViewSizeUtil.uiWidthCalculate(12))//滚轮文字大小
                    .setLinkage(false)//设置是否联动，默认true
                    .setCyclic(false, false, false)//循环与否
                    .setSelectOptions(mPoi)  //设置默认选中项
                    .build();
            opv.setPicker(mList);
            opv.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The series screen needs a brand id, so it does not open until onActivityResult has
        // stored one. Request code 108 is matched with result code 109.
        mTvCheXi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //车系
                if (mBrandId.equals("")) {
                    MyToast.showToastSHORT("请先选择品牌");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                //已购买的车辆
                Intent intentChexi = new Intent(UsedSaleCarActivity.this, UsedSelectCheXiActivity.class);
                intentChexi.putExtra("brandId", mBrandId);
                startActivityForResult(intentChexi, 108);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mIvCheXi.setOnClickListener(v -> {
            //车系
            if (mBrandId.equals("")) {
                MyToast.showToastSHORT("请先选择品牌");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            //已购买的车辆
            Intent intentChexi = new Intent(UsedSaleCarActivity.this, UsedSelectCheXiActivity.class);
            intentChexi.putExtra("brandId", mBrandId);
            startActivityForResult(intentChexi, 108);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // A model can be chosen only after a series; the series id is passed as cheXiId, and
        // request code 110 is matched with result code 111.
        mTvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择车辆
                if (mCheXiId.equals("")) {
                    MyToast.showToastSHORT("请先选择车系");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Intent intentCheType = new Intent(UsedSaleCarActivity.this, UsedSelectTypeActivity.class);
                intentCheType.putExtra("cheXiId", mCheXiId);
                startActivityForResult(intentCheType, 110);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mIvType.setOnClickListener(v -> {
            //选择车辆
            if (mCheXiId.equals("")) {
                MyToast.showToastSHORT("请先选择车系");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            Intent intentCheType = new Intent(UsedSaleCarActivity.this, UsedSelectTypeActivity.class);
            intentCheType.putExtra("cheXiId", mCheXiId);
            startActivityForResult(intentCheType, 110);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Validation compares each label with its placeholder literal: brand, then series, then
        // date, and the first match shows a toast and stops. Mileage is checked by emptiness
        // instead. The model and intention labels are not checked, so the request can go out with
        // an empty modelId.
        mTvOneKeySell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进行一键卖车

                if (mTvCarMake.getText().toString().trim().equals("请选择爱车品牌")) {
                    MyToast.showToastSHORT("请选择爱车品牌");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (mTvCheXi.getText().toString().trim().equals("请选择爱车车系")) {
                    MyToast.showToastSHORT("请选择爱车车系");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (mTvDate.getText().toString().trim().equals("请选择上牌日期")) {
                    MyToast.showToastSHORT("请选择上牌日期");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Checks the trimmed text, so input made only of spaces counts as empty.
                if (MyStringUtil.isEmpty(mEtDistance.getText().toString().trim())) {
                    MyToast.showToastSHORT("请输入行驶里程");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                //换车意没有进行限制
                saleCar();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The parent setup runs first, then the status bar color is set for this screen on the
     * mImmersionBar it prepared.
     */
    @Override
    protected void initImmersionBar() {
        //重写父类方法
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar, R.color.color_FC573C);
    }


    /**
     * 获取数据
     */
    private void getDataList() {
        // The request needs a presenter that still has its view attached, so a null presenter or
        // one with a null mvpView is replaced by a new one.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        try {
            JSONObject param = new JSONObject();
            // Asks for the dictionary type of change-car intentions; the reply comes back through
            // onGetPurposeSuccess or onGetPurposeError.
            param.put("dictType", "CHANGE_CAR_INTENTION");
            mvpPresenter.getPurposeList(this, param.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 一键卖车
     */
    private void saleCar() {
        // Uses the same presenter check as getDataList before sending.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        try {
            // Reads the ids straight from the fields, so they hold whatever the latest
            // onActivityResult left there. The registration date text is parsed to a Date, and its
            // milliseconds are divided by 1000 to give whole seconds: 1632931200000 ms becomes
            // 1632931200. Mileage is sent as the trimmed text the user typed, not converted to a
            // number.
            JSONObject param = new JSONObject();
            param.put("logicid", SharedPreferencesUtil.getUserLogicId(this));
            param.put("brandId", mBrandId);//品牌id
            param.put("seriesId", mCheXiId);//所选择的车系id
            param.put("modelId", mCarTypeId);//所选择的车型id
            //将日期转换成1632931200格式，传到后台
            param.put("regdate", (MyDateUtil.getDate(mTvDate.getText().toString().trim(), MyDateUtil.YMD).getTime() / 1000L));
            param.put("mileage", mEtDistance.getText().toString().trim());
            // The loading dialog is stored in loadingDialog so that onSaleCarSuccess and
            // onSaleCarError can close it when the reply comes back.
            loadingDialog = LoadDialogUtils.createLoadingDialog(UsedSaleCarActivity.this, getString(R.string.loadding));
            mvpPresenter.saleCar(this, param.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code is accepted only together with its own result code, and any other pair
        // is ignored. A match needs data to carry the title and id extras that are read here.
        if (requestCode == 106 && resultCode == 107) {//选择品牌成功时
            mTvCarMake.setText(data.getStringExtra("makeTitle"));//获取选择的品牌
            mBrandId = data.getStringExtra("makeId");
            mTvCarMake.setTextColor(getResources().getColor(R.color.color_000000));
            //品牌改变后，车辆也要跟着改变
            mTvCheXi.setText("请选择爱车车系");
            mTvCheXi.setTextColor(getResources().getColor(R.color.color_ff999999));
            // With an empty series id, the model buttons refuse to open until a series is chosen
            // again.
            mCheXiId = "";

            mTvType.setText("请选择爱车车车型");
            mTvType.setTextColor(getResources().getColor(R.color.color_ff999999));
            mCarTypeId = "";

        } else if (requestCode == 108 && resultCode == 109) {
            //车系
            mTvCheXi.setText(data.getStringExtra("CheXiTitle"));
            // A new series clears only the model; the brand stays as it is.
            mCheXiId = data.getStringExtra("CheXiId");
            mTvCheXi.setTextColor(getResources().getColor(R.color.color_000000));
            //车系改变后，车型也要跟着改变
            mTvType.setText("请选择爱车车车型");
            mTvType.setTextColor(getResources().getColor(R.color.color_ff999999));
            mCarTypeId = "";
        } else if (requestCode == 110 && resultCode == 111) {
            //车型
            mTvType.setText(data.getStringExtra("typeTitle"));
            // The model id is stored here and is only used in saleCar's request.
            mCarTypeId = data.getStringExtra("typeId");
            mTvType.setTextColor(getResources().getColor(R.color.color_000000));
        }
    }

    /**
     * Empty until the series screen returns one, and reset to empty whenever the brand changes.
     */
    private String mCheXiId = "";//选择的车系id
    /**
     * Empty until the model screen returns one, and reset to empty whenever the brand or series
     * changes.
     */
    private String mCarTypeId = "";//选择的车型id

    @Override
    public void onGetPurposeSuccess(Object purposeList) {
        //换车意列表获取成功
        mPurposeList.clear();
        // The list is cleared before parsing so that a repeated reply replaces the old entries
        // instead of adding to them. The reply is taken to be a JSON string.
        String result = (String) purposeList;
        try {
            JSONObject object = new JSONObject(result);
            // Without a data key the list stays empty. getString throws if an element lacks
            // dictValue or dictKey; the catch then leaves the entries that were already added.
            if (object.has("data")) {
                JSONArray dataArray = object.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject obj = dataArray.getJSONObject(i);
                    UsedCarBean bean = new UsedCarBean();
                    // dictValue becomes the text shown in the picker, and dictKey is kept on the
                    // bean next to it.
                    bean.setTitle(obj.getString("dictValue"));
                    bean.setDictKey(obj.getString("dictKey"));
                    mPurposeList.add(bean);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetPurposeError(Throwable throwable) {

    }

    /**
     * Any mes text in the reply is shown as a toast. The loading dialog is closed, and the screen
     * finishes only when status is exactly 200; with any other status the user stays on the filled
     * form.
     */
    @Override
    public void onSaleCarSuccess(Object dynamicList) {
        //一键卖车 --》获取数据成功
        String result = (String) dynamicList;
        try {
            JSONObject object = new JSONObject(result);
            if (object.has("mes")) {
                MyToast.showToastSHORT(object.optString("mes"));
            }
            LoadDialogUtils.closeDialog(loadingDialog);
            if (object.has("status") && object.optInt("status") == 200) {
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request only closes the loading dialog; no message is shown and the form is kept.
     */
    @Override
    public void onSaleCarError(Throwable throwable) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * Empty override; pointer capture changes are ignored on this screen.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
