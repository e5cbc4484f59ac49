/*
 * Shows the priced result of a maintenance package quote for one car and lets the user re-quote it
 * by another time or mileage range. The user can then buy the package directly, through a bargain
 * or through a group buy. The launching intent supplies the first quote JSON, the request
 * templates and the promotion state, and setCareFreeResultData renders that quote as well as every
 * later quote returned to onServicePriceTrailSuccess. A dictionary fetched in processLogic fills
 * mileageKeyArray and mileageTextArray, which feed both seek bars and the row of range labels, and
 * every range change goes through servicePriceTrail. The fields mMileageRangeChoose,
 * mYearRangeChoose, mMileageRange, cSalePrice and isShowAgreement are shared state read by the
 * order, bargain and group-buy builders; every purchase click checks isShowAgreement first, and
 * each fully rendered quote clears it.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.mall.CareFreeTrialItemBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsPromoteBean;
import com.velsabex.qichetong.model.marketing.CollageBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.mall.PacketTrialResultPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.mall.PacketTrialResultAdapter;
import com.velsabex.qichetong.ui.marketing.activity.BargainDetailActivity;
import com.velsabex.qichetong.ui.marketing.activity.CollageDetailsActivity;
import com.velsabex.qichetong.ui.marketing.adapter.CollageListAdapter;
import com.velsabex.qichetong.ui.mine.activity.order.MallOrderDetailActivity;
import com.velsabex.qichetong.ui.mine.activity.order.MallPreOrderDetailActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyContractPopupWindow;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.PhoneInfoUtil;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.mall.PacketTrialResultView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's PacketTrialResultView callback target and as the single click listener
 * for the help overlay, back button, direct-buy button, promotion button and agreement checkbox.
 */
public class PacketTrialResultActivity extends BaseMvpActivity<PacketTrialResultPresenter> implements PacketTrialResultView, View.OnClickListener {

    private View barFix;
    private HorizontalScrollView hsScrollview;
    private ImageView bgView,bgTopPic,bgBottomPic;
    private LinearLayout leftBtn,carInfoLayout,mileageLayout,btnLayout;
    private RelativeLayout topView;
    private TextView carInfo,currentMileage,mileageCycle,payMoney,submitBtn;
    /**
     * mMileageRange starts at "10000" and is rewritten by each parsed quote from
     * tKeepOrder.mileageRange. It is the lower bound for the mileage dictionary filter and the
     * mileage range sent with orders, while mMileageRangeChoose is the range requested in the next
     * quote.
     */
    private String goodKey,serviceType,params,mData,cSalePrice,mMileageRange = "10000",productId,inputMileage,contractHtml, mCProductClass;
    /**
     * Parallel arrays built from the filtered dictionary: index i of mileageKeyArray is the
     * numeric key used as seek-bar value and tick text, and index i of mileageTextArray is the
     * label on the i-th tappable button.
     */
    private String[] mileageKeyArray,mileageTextArray;
    /**
     * Two-decimal pattern used for the bargain and group prices written onto the promotion button.
     */
    private DecimalFormat mDf = new DecimalFormat("0.00");
    private IndicatorSeekBar topSeekBar,seekBar;
    /**
     * Shared pixel width of both seek bars and the label row, so their ticks and labels line up;
     * it is set only once the dictionary has arrived.
     */
    private int seekBarW;
    private EditText mileageEt;
    private RecyclerView recyclerView;
    private List<CareFreeTrialItemBean> list;
    private PacketTrialResultAdapter adapter;
    private HavePicTextView contractView;
    /**
     * True only after the user presses agree in the contract popup; every purchase action checks
     * it, and each rendered quote resets it to false.
     */
    private boolean isShowAgreement;
    private TextView mileageTitle,mileageUnit,mTvLeft,mTvRight, mileageCycleTitle, currentMileageTitle;
    private IndicatorStayLayout seekBarLayout;
    private TextView mTvBargain;// 砍价按钮
    private TextView mTvCollageTitle;// 团优惠标题
    private LinearLayout mLlCollage;
    private RecyclerView mRvCollage;
    private List<CollageBean> mCollageList;
    private CollageListAdapter mCollageListAdapter;
    private GoodsPromoteBean mGoodsPromoteBean;// 活动
    private MemberCarBean mMemberCarBean;// 车辆
    private String mGuidePrice;// 指导价
    private String mShopArray;
    private String mWuYouParamsArray;
    /**
     * trialParams is the quote request template copied for every re-quote; the two Choose fields
     * hold the range the user currently selected, as dictionary key strings.
     */
    private String trialParams,mMileageRangeChoose,mYearRangeChoose;
    private boolean mBargainType;// 是否有砍价
    private String mBargainFlag, mPriceType;// 是否支持继续砍价
    private int mBargainState;// 砍价活动状态
    /**
     * mBargainMileageRange is the range of the existing bargain or group order; the button offers
     * to continue only while the chosen range equals it.
     */
    private String mPromoteId, mPrice, mBargainMileageRange, mCollageFlag;// 是否支持继续拼团
    private String mCarErpkey,mGoodsId, mSpecId, mShopErpkey, mOrderType, mNumberDate, mPromoteType;
    /**
     * Order id of the existing group, opened in CollageDetailsActivity when the user continues
     * that group.
     */
    private String mOrderid;
    private double mYouHui;// 优惠价钱
    private boolean mCollageType;// 是否有拼团
    private double mCollogePirce;// 拼团价格
    private String mCollageParams;// 拼团订单参数
    /**
     * Dictionary type name chosen in processLogic from mCProductClass.
     */
    private String mTextParams;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_packet_trial_result);
    }

    @Override
    protected void bindViews() {
        // All launch extras are read before any view work, because setView below already uses
        // inputMileage, mCollageList and mCProductClass.
        mData = getIntent().getStringExtra("data");
        params = getIntent().getStringExtra("params");
        goodKey = getIntent().getStringExtra("goodKey");
        // serviceType falls back to an empty string when the extra is absent; the other string
        // extras stay null when missing.
        serviceType = getIntent().getStringExtra("serviceType") == null ? "" : getIntent().getStringExtra("serviceType");
        trialParams = getIntent().getStringExtra("trialParams");
        inputMileage = getIntent().getStringExtra("inputMileage");
        mBargainType = getIntent().getBooleanExtra("bargainType",false);
        mBargainFlag = getIntent().getStringExtra("bargainFlag");
        // -1 marks a missing bargain state, which matches no case in either bargain switch, so it
        // sets neither bargain text nor a bargain action.
        mBargainState = getIntent().getIntExtra("bargainState",-1);
        mPromoteId = getIntent().getStringExtra("promoteId");
        mPrice = getIntent().getStringExtra("price");
        mBargainMileageRange = getIntent().getStringExtra("bargainMileageRange");
        mCarErpkey = getIntent().getStringExtra("carErpkey");
        mGoodsId = getIntent().getStringExtra("goodsId");
        mSpecId = getIntent().getStringExtra("specId");
        mShopErpkey = getIntent().getStringExtra("shopErpkey");
        mOrderType = getIntent().getStringExtra("orderType");
        mNumberDate = getIntent().getStringExtra("numberDate");
        mPromoteType = getIntent().getStringExtra("promoteType");
        mOrderid = getIntent().getStringExtra("orderid");
        mPriceType = getIntent().getStringExtra("priceType");
        mYouHui = getIntent().getDoubleExtra("youHui",0);
        mCollogePirce = getIntent().getDoubleExtra("collogePirce",0);
        // Unchecked cast; this same list backs the group-buy adapter created in setView, so item
        // clicks index into it.
        mCollageList = (List<CollageBean>) getIntent().getSerializableExtra("collageList");
        mCollageType = getIntent().getBooleanExtra("collageBoolean",false);
        mCollageFlag = getIntent().getStringExtra("collageFlag");
        mGuidePrice = getIntent().getStringExtra("guidePrice");
        mShopArray = getIntent().getStringExtra("shopArray");
        mWuYouParamsArray = getIntent().getStringExtra("WuYouParamsArray");
        mMemberCarBean = (MemberCarBean) getIntent().getSerializableExtra("memberCar");
        mGoodsPromoteBean = (GoodsPromoteBean) getIntent().getSerializableExtra("GoodsPromoteBean");
        // cProductClass selects the package kind everywhere below: "1" is by time range in years
        // and "2" by mileage range in km, and the switches handle only those two values.
        mCProductClass = getIntent().getStringExtra("cProductClass");

        barFix = get(R.id.bar_fix);
        bgView = (ImageView) get(R.id.bg_view);
        leftBtn = (LinearLayout) get(R.id.common_back);
        topView = (RelativeLayout) get(R.id.top_view);
        carInfoLayout = (LinearLayout) get(R.id.car_info_layout);
        mileageLayout = (LinearLayout) get(R.id.mileage_layout);
        carInfo = (TextView) get(R.id.car_info);
        currentMileageTitle = (TextView) get(R.id.current_mileage_title);
        currentMileage = (TextView) get(R.id.current_mileage);
        mileageCycleTitle = (TextView) get(R.id.mileage_cycle_title);
        mileageCycle = (TextView) get(R.id.mileage_cycle);
        mileageTitle = (TextView) get(R.id.mileage_title);
        mileageUnit = (TextView) get(R.id.mileage_unit);
        payMoney = (TextView) get(R.id.pay_money);
        submitBtn = (TextView) get(R.id.submit_btn);
        mTvLeft = (TextView) get(R.id.tv_left_text);
        mTvRight = (TextView) get(R.id.tv_right_text);
        mTvBargain = (TextView) get(R.id.tv_packet_bargain);// 砍价/拼团按钮
        mileageEt = (EditText) get(R.id.mileage_et);
        hsScrollview = (HorizontalScrollView) get(R.id.hs_scroll_view);
        seekBarLayout = (IndicatorStayLayout) get(R.id.seek_bar_layout);
        seekBar = (IndicatorSeekBar) get(R.id.seek_bar);
        topSeekBar = (IndicatorSeekBar) get(R.id.top_seek_bar);
        bgTopPic = (ImageView) get(R.id.bg_top_pic);
        bgBottomPic = (ImageView) get(R.id.bg_bottom_pic);
        btnLayout = (LinearLayout) get(R.id.btn_layout);
        recyclerView = (RecyclerView) get(R.id.recycler_view);
        contractView = (HavePicTextView) get(R.id.contract_view);
        mLlCollage = (LinearLayout) get(R.id.ll_goods_details_collage);// 拼团
        mTvCollageTitle = (TextView) get(R.id.tv_goods_details_collage_title);// 拼团标题
        mRvCollage = (RecyclerView) get(R.id.rv_goods_details_collage);// 拼团列表

        // setView creates the list adapters and sizes the views, so it has to run after the extras
        // and views above are read.
        setView();
        ViewInitUtil.getFocus(topView);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The help overlay stays hidden once the user has tapped it, because the bg_view branch of
        // onClick persists the hide flag checked here.
        if(SharedPreferencesUtil.isHidePacketHelpPicTag()){
            bgView.setVisibility(View.GONE);
        }else {
            bgView.setVisibility(View.VISIBLE);
        }

        // The caller's quote is rendered first; this also sets mMileageRange and mYearRangeChoose,
        // which the dictionary filter below compares against.
        setCareFreeResultData(mData);
        // 根据不同的服务类型,获取对应的周期字典
        switch (mCProductClass){
            case "1":
                mTextParams = "KEEP_CAR_TIME_RANGE";
                break;
            case "2":
                mTextParams = "KEEP_CAR_MILEAGE_RANGE";
                break;
        }
        // The dictionary is fetched asynchronously, and all seek-bar and label-row setup waits for
        // its success callback; the error callback leaves them unset.
        new SendDataHandler(this, MyJsonUtils.getDictType(mTextParams), new SendDataHandler.GetSysDictListListener() {
            @Override
            public void onGetSysDictListSuccess(JSONArray data) {
                try {
                    // 新的数组
                    JSONArray dataArray = new JSONArray();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject object = data.getJSONObject(i);
                        // 根据保养类型筛选可选的周期
                        switch (mCProductClass){
                            case "1":// 按周期
                                // 只保留不小于当前周期的选项
                                if (object.optInt("key") >= Integer.parseInt(mYearRangeChoose)){
                                    dataArray.put(object);
                                }
                                break;
                            case "2":// 按里程
                                // Mileage keys are filtered against mMileageRange from the quote,
                                // not against the chosen value; with mMileageRange "20000" and
                                // keys 10000, 20000 and 30000, only 20000 and 30000 remain.
                                if (object.optInt("key") >= Integer.parseInt(mMileageRange)){
                                    dataArray.put(object);
                                }
                                break;
                        }

                    }
                    // Both arrays are sized from the filtered list, so index i in each refers to
                    // the same dictionary entry.
                    mileageTextArray = new String[dataArray.length()];
                    mileageKeyArray = new String[dataArray.length()];
                    JSONObject object;
                    for (int i = 0; i < dataArray.length(); i++){
                        object = dataArray.getJSONObject(i);
                        mileageKeyArray[i] = object.optString("key");//循环周期记录
                        mileageTextArray[i] = object.optString("value");//循环周期记录
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The width is one 120-unit slot per remaining key plus one, so three keys give
                // four slots; both bars and the label row reuse this value.
                seekBarW = ViewSizeUtil.uiWidthCalculate(120) * (mileageKeyArray.length + 1);
                // All three setup calls depend on seekBarW and on the arrays filled above, which
                // is why they run inside this callback.
                setSeekBar();
                setTopSeekBar();
                initBtnLayout();
            }

            @Override
            public void onGetSysDictListError() {
            }
        });
    }

    @Override
    protected void setListener() {
        bgView.setOnClickListener(this);
        leftBtn.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        mTvBargain.setOnClickListener(this);
        contractView.setOnClickListener(this);
        mileageEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action on the mileage box re-quotes with the typed mileage; blank
                // input only shows a toast, and returning true consumes the action either way.
                if (MyStringUtil.isEmpty(v.getText().toString().trim())){
                    ToastUtils.showToast("请输入里程");
                }else {
                    servicePriceTrail();
                }
                return true;
            }
        });


        // 拼团列表监听
        mCollageListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(PacketTrialResultActivity.this, CollageDetailsActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("orderId",mCollageList.get(position).getOrderid());
                intent.putExtra("goodsId",mCollageList.get(position).getProductuuid());
                intent.putExtra("title","好友参团");
                startActivity(intent);
            }
        });
    }

    /**
     * 滑块设置
     */
    private void setSeekBar(){
        // Sized to seekBarW with 120-unit padding on both sides, the same as the top bar, which
        // also gets the same range and tick count, so both bars place their ticks at the same
        // positions.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(seekBarW,LinearLayout.LayoutParams.WRAP_CONTENT);
        seekBar.setLayoutParams(params);
        seekBar.setPadding(ViewSizeUtil.uiWidthCalculate(120),0,ViewSizeUtil.uiWidthCalculate(120),0);
        seekBar.customTickTexts(mileageKeyArray);
        // The range runs from the first to the last filtered key in dictionary order, with one
        // tick per key and the keys as tick labels.
        seekBar.setMax(Float.parseFloat(mileageKeyArray[mileageKeyArray.length - 1]));
        seekBar.setMin(Float.parseFloat(mileageKeyArray[0]));
        seekBar.setTickCount(mileageKeyArray.length);
        // Dragging only records the progress as the chosen range; the quote request is sent once
        // on release, not on every move.
        seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                switch (mCProductClass){
                    case "1":// 按周期
                        // progress is the integer value, so the choice is stored as whole years or
                        // kilometres, for example "20000".
                        mYearRangeChoose = "" + seekParams.progress;
                        break;
                    case "2":// 按里程
                        mMileageRangeChoose = "" + seekParams.progress;
                        break;
                }
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                servicePriceTrail();
            }
        });
    }


    /**
     * 滑块设置
     */
    private void setTopSeekBar(){
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(seekBarW,RelativeLayout.LayoutParams.WRAP_CONTENT);
        topSeekBar.setLayoutParams(params);
        topSeekBar.setPadding(ViewSizeUtil.uiWidthCalculate(120),0,ViewSizeUtil.uiWidthCalculate(120),0);
        topSeekBar.customTickTexts(mileageKeyArray);
        topSeekBar.setMax(Float.parseFloat(mileageKeyArray[mileageKeyArray.length - 1]));
        topSeekBar.setMin(Float.parseFloat(mileageKeyArray[0]));
        topSeekBar.setTickCount(mileageKeyArray.length);
        // The top bar records no range itself; while it moves it snaps the lower bar, and the
        // Choose fields follow the lower bar.
        topSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                switch (mCProductClass){
                    case "1":// 按周期
                        // Years snap to the nearest whole number, so 2.6 becomes 3.
                        seekBar.setProgress((float) Math.round(seekParams.progressFloat));
                        break;
                    case "2":// 按里程
                        // Mileage snaps to the nearest multiple of 10000: 23400 gives round(2.34)
                        // = 2, so 20000, and 25000 gives round(2.5) = 3, so 30000.
                        seekBar.setProgress(Math.round(seekParams.progressFloat / 10000) * 10000);
                        break;
                }

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // Releasing the top bar also requests a new quote with the current Choose fields.
                servicePriceTrail();
            }
        });
    }

    private void initBtnLayout(){
        // The label row takes the shared width and is pinned to the bottom of its RelativeLayout;
        // its 60-unit side padding is half the bars' 120-unit padding.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(seekBarW,RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        btnLayout.setLayoutParams(params);
        btnLayout.setPadding(ViewSizeUtil.uiWidthCalculate(60),0,ViewSizeUtil.uiWidthCalculate(60),0);
        // Views are appended without clearing the layout, so this must run only once per
        // dictionary load.
        for (int i = 0; i < mileageTextArray.length; i++){
            btnLayout.addView(getBtnView(i));
        }
    }

    private TextView getBtnView(int pos){
        TextView textView = new TextView(this);
        // Each label asks for full width with weight 1, so the row divides evenly among the
        // labels.
        ViewSizeUtil.configViewInLinearLayout(textView,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,1.0f,null,new int[]{0,0,0,30},28,R.color.color_FFB71B);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap sets the chosen range to this label's key, moves the lower bar to it and
                // requests a quote directly, without waiting for a release callback on the bar.
                switch (mCProductClass){
                    case "1":// 按周期
                        mYearRangeChoose = mileageKeyArray[pos];
                        seekBar.setProgress(Float.valueOf(mYearRangeChoose));
                        break;
                    case "2":// 按里程
                        mMileageRangeChoose = mileageKeyArray[pos];
                        seekBar.setProgress(Float.valueOf(mMileageRangeChoose));
                        break;
                }

                servicePriceTrail();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        textView.setText("" + mileageTextArray[pos]);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        return textView;
    }

    /**
     * Renders one quote response: the item list, agreement text, car header, chosen ranges,
     * promotion button and prices. Both the initial data extra and each re-quote response pass
     * through here, so both must have careList, giftList, order.tKeepOrder and contractHtml at
     * their top level.
     */
    private void setCareFreeResultData(String datas){
        // The list is cleared first, so a response that fails to parse part-way leaves only the
        // items added before the failure.
        list.clear();
        try {
            JSONObject data = new JSONObject(datas);
            JSONArray careList = data.getJSONArray("careList");
            for (int i = 0; i < careList.length(); i++) {
                list.add(getCareFreeTrialItemBean(careList.getJSONObject(i)));
            }
            // Gift items are appended after the care items in the same list, so the adapter shows
            // the care entries first.
            JSONArray giftList = data.getJSONArray("giftList");
            for (int i = 0; i < giftList.length(); i++) {
                list.add(getCareFreeTrialItemBean(giftList.getJSONObject(i)));
            }
            adapter.notifyDataSetChanged();

            JSONObject order = data.getJSONObject("order");
            JSONObject tKeepOrder = order.getJSONObject("tKeepOrder");

            contractHtml = data.optString("contractHtml");
            // Each rendered quote resets the agreement icon to unchecked, matching the reset of
            // isShowAgreement below.
            contractView.setImageResource(R.drawable.icon_uncheck_red);
            contractView.setText("同意《" + order.optString("cProductName") + "》");

            // Brand and series are joined directly, followed by an ideographic space and cNumber.
            String carStr = tKeepOrder.optString("cBrandName") + tKeepOrder.optString("cSeriesName") + "\u3000" + tKeepOrder.optString("cNumber");
            // The default argument assigns mMileageRange as a side effect, so mMileageRange
            // changes on every call. With tKeepOrder.mileageRange 20000 and no order.mileageRange,
            // both fields become "20000"; with neither value present, both become "10000".
            mMileageRangeChoose = order.optString("mileageRange",mMileageRange = "" + tKeepOrder.optInt("mileageRange",10000));
            // The time range falls back to "1" when the order omits it.
            mYearRangeChoose = order.optString("timeRange","1");
            // A new price needs a new agreement before any purchase can go ahead.
            isShowAgreement = false;

            switch (mCProductClass){
                case "1":// 按周期
                    mileageCycle.setText(setMileageTextStyle("" + mYearRangeChoose,0,mYearRangeChoose.length()));
                    break;
                case "2":// 按里程
                    mileageCycle.setText(setMileageTextStyle("" + mMileageRangeChoose,0,mMileageRangeChoose.length()));
                    break;
            }


            // The promotion button is recomputed on every quote because its text depends on the
            // chosen range. Promote type "6" is a bargain and "7" a group buy; other values leave
            // the button as it was.
            if (mPromoteType != null) {
                // 有砍价活动
                if (mPromoteType.equals("6")) {
                    if (mBargainType) {
                        // Flag "0" always offers a fresh bargain at mYouHui, flag "1" depends on
                        // mBargainState, and any other flag changes nothing.
                        switch (mBargainFlag) {
                            case "0":
                                mTvBargain.setVisibility(View.VISIBLE);
                                mTvBargain.setText("砍价购买\n¥" + mDf.format(mYouHui));
                                break;
                            case "1":
                                switch (mBargainState) {
                                    case 0:// 未砍价
                                    case 1:// 砍价中
                                        // An existing bargain can continue only at its own range;
                                        // for example, a bargain range of "20000" with the user
                                        // now at "30000" falls back to a fresh bargain offer.
                                        if (mBargainMileageRange.equals(mMileageRangeChoose)) {
                                            mTvBargain.setVisibility(View.VISIBLE);
                                            mTvBargain.setText("继续砍价" + mDf.format(mYouHui));
                                        } else {
                                            mTvBargain.setVisibility(View.VISIBLE);
                                            mTvBargain.setText("砍价购买\n¥" + mDf.format(mYouHui));
                                        }
                                        break;
                                    case 2:// 砍价完成
                                    case 3:// 砍价中止
                                        mTvBargain.setVisibility(View.VISIBLE);
                                        mTvBargain.setText("砍价购买\n¥" + mDf.format(mYouHui));
                                        break;
                                }
                                break;
                        }
                    } else {
                        mTvBargain.setVisibility(View.GONE);
                    }
                } else if (mPromoteType.equals("7")) {// 拼团
                    // When mCollageType is false the button is hidden. Otherwise collageType 1
                    // marks joining another user's group at mCollogePirce, which createCollage
                    // sends as buyType 2.
                    if (mCollageType){
                        if (getIntent().getIntExtra("collageType", 0) == 1){
                            mTvBargain.setVisibility(View.VISIBLE);
                            mTvBargain.setText("参团购买\n¥" + mDf.format(mCollogePirce));
                        }else {
                            if ("1".equals(getIntent().getStringExtra("collageFlag"))) {
                                // Continuing is offered only at the group's own range; at any
                                // other range the button offers a new group buy, and mCollageFlag
                                // "0" makes onClick create a new group order.
                                if (mBargainMileageRange.equals(mMileageRangeChoose)) {
                                    mTvBargain.setVisibility(View.VISIBLE);
                                    mTvBargain.setText("继续拼团" + mDf.format(mCollogePirce));
                                    // mCollageFlag is rewritten here and read again by onClick.
                                    // The branch follows the flag passed in, so returning to the
                                    // group's range sets it back to "1".
                                    mCollageFlag = "1";

                                } else {
                                    mTvBargain.setVisibility(View.VISIBLE);
                                    mTvBargain.setText("拼团购买\n¥" + mDf.format(mCollogePirce));
                                    mCollageFlag = "0";
                                }
                            } else if (mCollageFlag.equals("0")) {
                                mTvBargain.setVisibility(View.VISIBLE);
                                mTvBargain.setText("拼团购买\n¥" + mDf.format(mCollogePirce));
                                mCollageFlag = "0";
                            }

                        }
                        // The panel of open groups is shown only when the caller passed at least
                        // one group.
                        if (mCollageList.size() > 0) {
                            mLlCollage.setVisibility(View.VISIBLE);
                        } else {
                            mLlCollage.setVisibility(View.GONE);
                        }

                    } else {
                        mTvBargain.setVisibility(View.GONE);
                    }
                }
            }

            // The car header has two lines, brand, series and cNumber first and the model name
            // second, with size 28 applied over the first line's characters.
            TextStyleUtil textStyleUtil = new TextStyleUtil(carStr + "\n" + tKeepOrder.optString("cModelName"));
            textStyleUtil.changeTextSize(new int[]{28},new int[]{0},new int[]{carStr.length()});
            carInfo.setText(textStyleUtil.getBuilder());
            productId = tKeepOrder.optString("cProductId");
            cSalePrice = tKeepOrder.optString("cSalePrice","0.00");
            String cStandardPrice = tKeepOrder.optString("cStandardPrice", "0.00");
            // Both prices are reformatted with the pattern "0.00" before their lengths are used as
            // span offsets below.
            String salePrice = MyStringUtil.getPoint(Double.parseDouble(cSalePrice), "0.00");
            String standardPrice = MyStringUtil.getPoint(Double.parseDouble(cStandardPrice), "0.00");
            String payMoneyTag = "优惠价 ¥" + salePrice + " 指导价 ¥" + standardPrice;
            TextStyleUtil priceStyleUtil = new TextStyleUtil(payMoneyTag);
            // Offsets follow the fixed text: "优惠价 ¥" is 5 characters and " 指导价 ¥" is 6. With
            // salePrice "1280.00" and standardPrice "1500.00", the first colour covers 0 to 3
            // (优惠价), and the grey covers 13 to 25, from 指导价 to the end of the string.
            priceStyleUtil.changeTextColor(new int[]{R.color.color_000000,R.color.color_ff999999},new int[]{0,salePrice.length() + 6},new int[]{3,salePrice.length() + 11 + standardPrice.length()});
            // Size 32 runs from index 5 to indexOf(".") + 5, the integer part of the sale price;
            // for "1280.00" that is 5 to 9, the digits 1280.
            priceStyleUtil.changeTextSize(new int[]{32},new int[]{5},new int[]{salePrice.indexOf(".") + 5});
            // The strike-through uses the same range as the grey colour, so 指导价, the ¥ sign and
            // the standard price are all crossed out.
            priceStyleUtil.addCenterLine(salePrice.length() + 6,salePrice.length() + 11 + standardPrice.length());
            payMoney.setText(priceStyleUtil.getBuilder());
            // The direct-buy button shows the current sale price, which createOrder also sends as
            // the amount.
            submitBtn.setText("直接购买\n¥" + salePrice);

        } catch (JSONException e) {
            e.printStackTrace();
            // On a parse error the adapter is still refreshed, so the cleared or partly filled
            // list is drawn.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps one care or gift entry to a bean; missing strings become empty strings through
     * optString, and missing numbers become NaN through optDouble.
     */
    private CareFreeTrialItemBean getCareFreeTrialItemBean(JSONObject object){
        CareFreeTrialItemBean bean = new CareFreeTrialItemBean();
        bean.setCItemName(object.optString("cItemName"));
        bean.setCRule(object.optString("cRule"));
        bean.setCTotalAmount(object.optDouble("cTotalAmount"));
        bean.setInfinityMoneyDisplay(object.optString("infinityMoneyDisplay"));
        bean.setCMoneyType(object.optString("cMoneyType"));
        bean.setCPrice(object.optDouble("cPrice"));
        bean.setPowerType(object.optString("powerType"));
        bean.setItemNo(object.optString("cItemNo"));
        bean.setCQuantityTotal(object.optString("cQuantityTotal"));
        return bean;
    }

    /**
     * 价格试算
     */
    private void servicePriceTrail() {
        try {
            // Each re-quote starts from a fresh copy of trialParams and overwrites only mileage,
            // mileageRange and timeRange, so earlier choices never accumulate in the template.
            // Both range fields are sent whatever the product class.
            JSONObject object = new JSONObject(trialParams);
            // mileage is the raw text in the box, which the user may have edited since launch.
            object.put("mileage", mileageEt.getText().toString());
            object.put("mileageRange", mMileageRangeChoose);
            object.put("timeRange", mYearRangeChoose);
            // The dialog is kept in the shared loadingDialog field, and both quote callbacks close
            // it.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, "产品报价中，请稍候");
            mvpPresenter.servicePriceTrail(object.toString());
            // Each re-quote also counts as a product view.
            updateBrowseProducts();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新商品浏览次数
     */
    private void updateBrowseProducts(){
        // Nothing is sent without goodKey; otherwise the request carries the logged-in user id,
        // goodKey and type 1.
        if (!MyStringUtil.isEmpty(goodKey)){
            JSONObject object = new JSONObject();
            try {
                object.put("userLogicid",SharedPreferencesUtil.getUserLogicId(this));
                object.put("goodKey",goodKey);
                object.put("type",1);
                new SendDataHandler(this,object.toString(),30);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void createOrder(){
        // Builds the single-order request from the params template and only starts the pre-order
        // page with it, together with the car, promotion and shop extras.
        try {
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject(params);
            // params must contain a serviceParams object; productId and amount are overwritten
            // with the latest quote, so the order carries the displayed sale price.
            object.getJSONObject("serviceParams").put("productId", productId);
            object.getJSONObject("serviceParams").put("amount", cSalePrice);
            switch (mCProductClass){
                case "1":// 按周期
                    object.getJSONObject("serviceParams").put("timeRange", mYearRangeChoose);
                    break;
                case "2":// 按里程
                    // Mileage packages send mMileageRange, parsed from the latest quote's
                    // tKeepOrder, while time packages send the chosen year range.
                    object.getJSONObject("serviceParams").put("mileageRange", mMileageRange);
                    break;
            }

            object.put("goodsRecommender", SharedPreferencesUtil.getRecommendId(this));// 推荐人
            // The request is a one-element array wrapping the object.
            array.put(object);
            Intent intent = new Intent(PacketTrialResultActivity.this, MallPreOrderDetailActivity.class);
            if (!MyStringUtil.isEmpty(mShopArray)) {
                JSONArray jsonArray = new JSONArray(mShopArray);
                // Only the first item of the first shop gets the new price: in shopArray of the
                // form [{list:[{goodsPrice:...}]}], that goodsPrice is replaced by cSalePrice.
                jsonArray.getJSONObject(0).getJSONArray("list").getJSONObject(0).put("goodsPrice", cSalePrice);
                intent.putExtra("shopParams", jsonArray.toString());
                Log.i("shopParams", jsonArray.toString());
            }
            intent.putExtra("params", array.toString());
            // type forwards the caller's order type unchanged.
            intent.putExtra("type", mOrderType);
            intent.putExtra("goodKey", goodKey);
            intent.putExtra("memberCar", mMemberCarBean);
            intent.putExtra("GoodsPromoteBean", mGoodsPromoteBean);// 活动列表
            intent.putExtra("promoteId", mPromoteId);// 活动uuid
            intent.putExtra("carErpkey", mCarErpkey);// 车辆信息
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String getBargainParams(){
        // Builds the same one-element array as createOrder without starting any screen; if params
        // fails to parse, the result is "[]".
        JSONArray array = new JSONArray();
        try {
            JSONObject object = new JSONObject(params);
            object.getJSONObject("serviceParams").put("productId", productId);
            object.getJSONObject("serviceParams").put("amount", cSalePrice);
            switch (mCProductClass){
                case "1":// 按周期
                    object.getJSONObject("serviceParams").put("timeRange", mYearRangeChoose);
                    break;
                case "2":// 按里程
                    object.getJSONObject("serviceParams").put("mileageRange", mMileageRange);
                    break;
            }
            object.put("goodsRecommender", SharedPreferencesUtil.getRecommendId(this));// 推荐人
            array.put(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return array.toString();
    }

    /**
     * 提交砍价
     */
    private void submitBargain() {
        try {
            // Starts a bargain on the quoted price. mileage and mileageRange are read back from
            // the displayed text views, so they carry the launch mileage and the range last
            // rendered in mileageCycle, not the edit box.
            JSONObject object = new JSONObject();
            object.put("goodsId", mGoodsId);// 商品Id
            object.put("activeType", "1");
            object.put("userLogicid", CommonUtil.CheckLogin(this));// 用户
            object.put("shopErpkey", mShopErpkey);// 门店
            object.put("goodPrice", MyStringUtil.getPoint(Double.parseDouble(cSalePrice), "0.00"));// 商品价格（计算之后展示的优惠价格）
            object.put("vehicleId", mCarErpkey);// 车辆Id
            object.put("mileage", currentMileage.getText().toString().trim());// 当前里程数
            object.put("flag", "1");// 砍价发起标识
            object.put("orderType", mOrderType);// 订单类型
            object.put("specId", mSpecId);// 商品规格Id
            object.put("mileageRange", mileageCycle.getText().toString().trim());// 里程范围
            object.put("numberDate", mNumberDate);// 服务周期

            // When the presenter has lost its view, a new presenter bound to this activity
            // replaces it before the request is sent.
            if (mvpPresenter.mvpView == null) {// 判断数据是否为空
                mvpPresenter = createPresenter();
            }
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.submiting));
            // The result arrives in onSubmitBargainSuccess or onSubmitBargainError, and both close
            // this dialog.
            mvpPresenter.submitBargain(this, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 协议弹框
     */
    private void showContract() {
        // Shows the agreement HTML from the last quote. Accepting sets isShowAgreement and the
        // checked icon but starts no purchase, so the user has to tap the purchase button again.
        new MyContractPopupWindow(PacketTrialResultActivity.this, "", contractHtml, "同意", new MyContractPopupWindow.OnButClickListen() {
            @Override
            public void onSubmitClick(PopupWindow popupWindow) {
                isShowAgreement = true;
                contractView.setImageResource(R.drawable.agreement_selected_icon);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 提交订单(拼团)
     */
    private void createCollage() {
        try {
            // Builds a group-buy order from fresh fields rather than from params, with member,
            // user, car, shop and a single detail line for the promotion, then starts the
            // pre-order page with type "10".
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("memberErpkey", CommonUtil.CheckMember(PacketTrialResultActivity.this));
            object.put("userLogicid", CommonUtil.CheckLogin(PacketTrialResultActivity.this));
            object.put("orderType", mOrderType);
            object.put("carErpkey", mCarErpkey);
            object.put("shopErpkey", mShopErpkey);

            JSONObject serviceParams = new JSONObject();
            // amount is the latest quote's sale price in 0.00 form, and guidePrice comes from the
            // launch extras.
            serviceParams.put("amount", MyStringUtil.getPoint(Double.parseDouble(cSalePrice), "0.00"));
            serviceParams.put("productId", productId); // 商品ID
            serviceParams.put("guidePrice", mGuidePrice);

            switch (mCProductClass){
                case "1":// 按周期
                    serviceParams.put("timeRange", mYearRangeChoose);
                    break;
                case "2":// 按里程
                    serviceParams.put("mileageRange", mMileageRange);
                    break;
            }
            serviceParams.put("numberDate", mNumberDate);// 服务周期
            serviceParams.put("mileage", currentMileage.getText().toString().trim());// 当前里程
            // collageType 1 joins an existing group with buyType 2 plus together and parentOrderId
            // from the intent; otherwise buyType 1 starts a new group.
            if (getIntent().getIntExtra("collageType", 0) == 1) {
                serviceParams.put("buyType", 2);
                serviceParams.put("activeType", "1");
                serviceParams.put("together", getIntent().getStringExtra("userLogicid"));
                serviceParams.put("parentOrderId", getIntent().getStringExtra("parentOrderId"));
            } else {
                serviceParams.put("buyType", 1);
                serviceParams.put("activeType", "1");
            }

            object.put("serviceParams", serviceParams);

            JSONArray details = new JSONArray();
            // The single detail line is one unit of goodsType 0 tied to mPromoteId.
            JSONObject detailObject = new JSONObject();
            detailObject.put("goodsId", mGoodsId);
            detailObject.put("carErpkey", mCarErpkey);
            detailObject.put("specId", mSpecId);
            detailObject.put("quantity", 1);
            detailObject.put("promoteId", mPromoteId);// 促销活动Id
            detailObject.put("goodsType", 0);
            details.put(detailObject);

            object.put("details", details);

            array.put(object);
            mCollageParams = array.toString();

            Intent intent = new Intent(PacketTrialResultActivity.this, MallPreOrderDetailActivity.class);
            if (!MyStringUtil.isEmpty(mShopArray)) {
                JSONArray jsonArray = new JSONArray(mShopArray);
                // Unlike createOrder, the shop item price here is mPrice from the launch extras,
                // not the quoted sale price.
                jsonArray.getJSONObject(0).getJSONArray("list").getJSONObject(0).put("goodsPrice", mPrice);
                intent.putExtra("shopParams", jsonArray.toString());
            }
            // collageParams and params carry the same array string.
            intent.putExtra("collageParams", mCollageParams.toString());
            intent.putExtra("params", array.toString());
            intent.putExtra("goodKey", goodKey);
            intent.putExtra("memberCar", mMemberCarBean);
            intent.putExtra("GoodsPromoteBean", mGoodsPromoteBean);
            intent.putExtra("type", "10");
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes and styles every static view, creates both list adapters and sets the labels that
     * differ between time and mileage packages.
     */
    private void setView(){
        // fix状态栏
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
        // A one-pixel spacer pinned to the top, with a top margin of
        // PhoneInfoUtil.getIdentifierHeight(), pushes the content below that height.
        linearParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        linearParams.setMargins(0, PhoneInfoUtil.getIdentifierHeight(), 0, 0);// 左上右下的顺序
        barFix.setLayoutParams(linearParams);
        ViewSizeUtil.configViewInLinearLayout(topView, ViewGroup.LayoutParams.MATCH_PARENT, 480);
        ViewSizeUtil.configViewInRelativeLayout(carInfoLayout, ViewGroup.LayoutParams.MATCH_PARENT, 104, new int[]{30, 137, 30, 0}, new int[]{6, 6, 6, 6}, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInLinearLayout(carInfo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f, null, new int[]{20, 0, 0, 0}, 20, R.color.color_FF004E72);
        carInfo.setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(mileageLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 2.5f);
        ViewSizeUtil.configViewInLinearLayout(currentMileageTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{5, 0, 5, 0},null, 16, R.color.color_FFFFFF);
        currentMileageTitle.setSingleLine(false);
        currentMileageTitle.setText("当前里程\n(km)");
        currentMileageTitle.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(currentMileage, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 16, R.color.color_FFFFFF);
        // inputMileage has to be non-null here because its length sets the style range; the same
        // value prefills the mileage box below.
        currentMileage.setText(setMileageTextStyle(inputMileage,0,inputMileage.length()));
        currentMileage.setGravity(Gravity.RIGHT);

        ViewSizeUtil.configViewInLinearLayout(mileageCycleTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{5, 0, 5, 0}, null,16, R.color.color_FFFFFF);
        mileageCycleTitle.setGravity(Gravity.CENTER);
        mileageCycleTitle.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(mileageCycle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 16, R.color.color_FFFFFF);
        mileageCycle.setGravity(Gravity.RIGHT);

        ViewSizeUtil.configViewInLinearLayout(mileageTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 24, R.color.color_FFFFFF);
        mileageTitle.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mileageEt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f, null, new int[]{0, 0, 10, 0}, 28, R.color.color_FFB71B);
        mileageEt.setGravity(Gravity.RIGHT);
        mileageEt.setSingleLine(true);
        mileageEt.setText("" + inputMileage);
        ViewSizeUtil.configViewInLinearLayout(mileageUnit, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,0,30,0}, null,28, R.color.color_FFFFFF);

        ViewSizeUtil.configViewInRelativeLayout(bgTopPic,ViewGroup.LayoutParams.MATCH_PARENT,390,new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInRelativeLayout(bgBottomPic,ViewGroup.LayoutParams.MATCH_PARENT,90,new int[]{RelativeLayout.BELOW,RelativeLayout.ALIGN_PARENT_BOTTOM},new int[]{R.id.bg_top_pic,RelativeLayout.TRUE});

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // setCareFreeResultData fills this list and refreshes this adapter, so both must exist
        // before the first quote is rendered.
        list = new ArrayList<>();
        adapter = new PacketTrialResultAdapter(list);
        recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off so the list moves with its scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        ViewSizeUtil.configViewInLinearLayout(contractView,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{30,10,0,20});
        contractView.setView(HavePicTextView.PicType.Left,30,30,24, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(payMoney, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 20, 0, 0},null, 24, R.color.color_fff24724);
        ViewSizeUtil.configViewInLinearLayout(submitBtn, 180, 80, new int[]{10, 0, 20, 0}, null,20, R.color.color_FFFFFF);
        submitBtn.setGravity(Gravity.CENTER);
        submitBtn.setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(mTvBargain,180,80,new int[]{0,0,20,0},null,20,R.color.color_FFFFFF);
        mTvBargain.setGravity(Gravity.CENTER);
        mTvBargain.setSingleLine(false);

        // 拼团
        ViewSizeUtil.configViewInLinearLayout(mTvCollageTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{25,20,25,20}, null, 26, R.color.color_ff484848);
        mRvCollage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter shares mCollageList, so the item click in setListener indexes the same list.
        mCollageListAdapter = new CollageListAdapter(mCollageList);
        mRvCollage.setAdapter(mCollageListAdapter);

        // The title counts the groups passed in; three groups give "3人正在拼团,可直接参与".
        mTvCollageTitle.setText(mCollageList.size() + "人正在拼团,可直接参与");

        // Class "1" uses year labels and the bg_packet_seek background, and class "2" uses km
        // labels and bg_packet_seek_bar.
        switch (mCProductClass){
            case "1"://按周期
                bgBottomPic.setImageResource(R.drawable.bg_packet_seek);
                mileageCycleTitle.setText("当前周期\n(年)");// 当前周期
                mTvLeft.setText(R.string.year_packet_trial_left_text);
                mTvRight.setText(R.string.year_packet_trial_right_text);
                break;
            case "2"://按里程
                bgBottomPic.setImageResource(R.drawable.bg_packet_seek_bar);
                mileageCycleTitle.setText("当前周期\n(km)");// 当前周期
                mTvLeft.setText(R.string.packet_trial_left_text);
                mTvRight.setText(R.string.packet_trial_right_text);
                break;
        }
    }

    private SpannableStringBuilder setMileageTextStyle(String text,int start,int end){
        // Applies size 30 and the accent colour over the given range; every caller passes the
        // whole string.
        TextStyleUtil styleUtil  = new TextStyleUtil(text);
        styleUtil.changeTextSize(new int[]{30},new int[]{start},new int[]{end});
        styleUtil.changeTextColor(new int[]{R.color.color_FFB71B},new int[]{start},new int[]{end});
        return styleUtil.getBuilder();
    }

    @Override
    public void onClick(View view) {
        // One handler serves all registered views, and every click is reported to SensorsData
        // tracking after whichever branch ran.
        switch (view.getId()){
            case R.id.bg_view:
                // Persists the hide flag that processLogic checks, so the overlay stays hidden on
                // later visits.
                SharedPreferencesUtil.saveHidePacketHelpPicTag("1");
                bgView.setVisibility(View.GONE);
                break;
            case R.id.tv_packet_bargain:
                // Empty button text means no promotion text was rendered, so the click only shows
                // an error toast.
                if (!MyStringUtil.isEmpty(mTvBargain.getText().toString().trim())) {
                    // Without an accepted agreement, every promotion click opens the contract
                    // popup instead.
                    if (isShowAgreement) {
                        // 有砍价活动
                        if (mPromoteType.equals("6")) {
                            // Flag "0" always submits a new bargain; flag "1" opens the running
                            // bargain for states 0 and 1 and submits a new one for states 2 and 3.
                            switch (mBargainFlag) {
                                case "0":// 不支持重复砍价继续
                                    // 提交砍价
                                    submitBargain();
                                    break;
                                case "1":// 支持重复砍价继续
                                    switch (mBargainState) {
                                        case 0:// 未砍价
                                        case 1:// 砍价中
                                            Intent intent = new Intent(this, BargainDetailActivity.class);
                                            intent.putExtra("id", mPromoteId);
                                            intent.putExtra("type", 1);
                                            intent.putExtra("carErpkey", mCarErpkey);
                                            intent.putExtra("shopErpkey", mShopErpkey);
                                            startActivity(intent);
                                            break;
                                        case 2:// 砍价完成
                                        case 3:// 砍价中止
                                            submitBargain();
                                            break;
                                    }
                                    break;
                            }

                        } else if (mPromoteType.equals("7")) {// 拼团

                            // Joining another group with collageType 1 creates the group order
                            // directly.
                            if (getIntent().getIntExtra("collageType", 0) == 1) {
                                if (isShowAgreement) {
                                    updateBrowseProducts();
                                    createCollage();
                                } else {
                                    showContract();
                                }
                            } else {
                                // mCollageFlag was set in setCareFreeResultData for the chosen
                                // range: "1" opens the existing group's details with mOrderid, and
                                // "0" creates a new group order.
                                if (mCollageFlag.equals("1")) {
                                    // 非好友参团时进入拼团详情
                                    if (getIntent().getIntExtra("collageType", 0) != 1) {
                                        // 拼团(有机会)
                                        Intent intent = new Intent(PacketTrialResultActivity.this, CollageDetailsActivity.class);
                                        intent.putExtra("type", 1);
                                        intent.putExtra("orderId", mOrderid);
                                        intent.putExtra("title", "好友参团");
                                        startActivity(intent);
                                    }

                                } else if (mCollageFlag.equals("0")) {// 拼团(没有机会)
                                    if (isShowAgreement) {
                                        updateBrowseProducts();
                                        createCollage();
                                    } else {
                                        showContract();
                                    }
                                }
                            }
                        }
                    } else {
                        showContract();
                    }
                } else {
                    MyToast.showToastSHORT("数据错误请重试");
                }
                break;
            case R.id.common_back:
                finish();
                break;
            case R.id.contract_view:
                showContract();
                break;
            case R.id.submit_btn:
                // Direct purchase builds the order from the latest quote only after agreement;
                // otherwise it shows the contract.
                if (isShowAgreement){
                    // 更新商品点击次数
                    updateBrowseProducts();
                    createOrder();
                } else {
                    showContract();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected PacketTrialResultPresenter createPresenter() {
        return new PacketTrialResultPresenter(this);
    }

    @Override
    public void onServicePriceTrailSuccess(String data) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            // The whole response is passed to setCareFreeResultData, not a nested data object, so
            // a successful quote has careList, giftList and order at its top level beside status.
            JSONObject object = new JSONObject(data);
            // Any status other than 200 keeps the previous quote on screen and shows the server's
            // mes text.
            if (object.optInt("status") != 200) {
                ToastUtils.showToast(object.optString("mes"));
            } else {
                setCareFreeResultData(data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServicePriceTrailError() {
        // Errors only close the dialog, and the previous quote stays on screen.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onCreateGoodsOrderSuccess(String data) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject object = new JSONObject(data);
            // 200 opens the created order and finishes this screen, 101 shows the real-name dialog
            // with the server message, and any other status shows the message as a toast.
            switch (object.optInt("status")) {
                case 200:
                    JSONObject result = object.getJSONObject("data");
                    Intent intent = new Intent(PacketTrialResultActivity.this, MallOrderDetailActivity.class);
                    intent.putExtra("orderId", result.optString("orderId"));
                    intent.putExtra("orderType", result.optString("orderType"));
                    startActivity(intent);
                    finish();
                    break;
                case 101:
                    ViewInitUtil.showRealNameApproveDialog(this, object.optString("mes"));
                    break;
                default:
                    ToastUtils.showToast(object.optString("mes"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateGoodsOrderError(Throwable throwable) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onSubmitBargainSuccess(String data) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject object = new JSONObject(data);
            if (object.optInt("status") != 200) {
                ToastUtils.showToast(object.optString("mes"));
            } else {
                JSONObject result = object.getJSONObject("data");
                // The bargain detail screen opens with the new bargain id returned by the server,
                // not with mPromoteId.
                Intent intent = new Intent(this, BargainDetailActivity.class);
                intent.putExtra("id", result.optString("id"));
                intent.putExtra("type", 1);
                intent.putExtra("carErpkey", mCarErpkey);
                intent.putExtra("shopErpkey", mShopErpkey);
                startActivity(intent);
                // The screen that started this one receives result code 104 when it finishes.
                setResult(104);
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubmitBargainError(Throwable throwable) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onCreateCollageSuccess(String data) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject object = new JSONObject(data);
            if (object.optInt("status") != 200) {
                ToastUtils.showToast(object.optString("mes"));
            } else {
                JSONObject result = object.getJSONObject("data");
                Intent intent = new Intent(PacketTrialResultActivity.this, MallOrderDetailActivity.class);
                intent.putExtra("orderId", result.optString("orderId"));
                intent.putExtra("orderType", result.optString("orderType"));
                // activityType 1 is added only when starting a new group, not when joining one.
                if (getIntent().getIntExtra("collageType", 0) != 1) {
                    intent.putExtra("activityType", 1);
                }
                startActivity(intent);
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateCollageError(Throwable throwable) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
