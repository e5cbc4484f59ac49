/*
 * Collects the details needed for a used-car valuation and sends them to the presenter. The
 * details are brand, series, trim, province and city, registration date, mileage and plate number.
 * Brand, series and trim are picked in a cascade: each list is fetched through the presenter,
 * returns in an onGet…Success callback, and is shown in a selection view whose tap handler stores
 * the chosen id and resets everything below it. Province and city follow the same pattern, with
 * the city list fetched only after a province tap. Submitting checks the displayed texts against
 * their placeholders, builds a JSON request from the stored ids and texts, and on a 200 response
 * opens the details screen with the parsed result.
 */
package com.velsabex.qichetong.ui.homepage.activity.usedcar;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarAssessBean;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.model.publicmodule.car.NewModelBean;
import com.velsabex.qichetong.model.publicmodule.car.YearPatternModelBean;
import com.velsabex.qichetong.model.publicmodule.city.CarNumberProvinceBean;
import com.velsabex.qichetong.presenter.homepage.usedcar.UsedAssessCarPresenter;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.publicmodule.view.ProvinceAndNumberWordKeyBoardView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.HaveSecondMenuSelectedView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.SelectListView;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.timeselect.SelectUtils;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.usedcar.UsedAssessCarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 二手车估值
 */
public class UsedAssessCarActivity extends BaseMvpActivity<UsedAssessCarPresenter> implements UsedAssessCarView {

    /**
     * Empty string means no brand is picked yet. The series handlers compare it with "" exactly,
     * so it must never be null; it returns to a new id only through the brand list tap.
     */
    public String mBrandId = "";//选中品牌ID
    private List<OnlyHaveTextBean> mBrandList;//所有品牌的list
    /**
     * Selected series id, "" until a series is tapped and reset to "" whenever a new brand is
     * tapped. The trim handlers refuse to open while it is "".
     */
    private String mCheXiId = "";//选中车系ID
    private List<OnlyHaveTextBean> mSeriesList;//车系的list
    /**
     * Selected trim id sent as "trimid". It is cleared to "" whenever a brand or series is tapped,
     * so a trim from an earlier series is never submitted with a new one.
     */
    private String mCarTypeId = "";//选中车型ID
    private List<OnlyHaveTextBean> mCityList;//城市的list
    /**
     * Written on a province tap before the city request goes out, so getCity queries the cities of
     * the province just tapped.
     */
    private String mProvinceId = "";//省份id
    private String mProvinceName;//省份名字
    /**
     * Stays null until a city is tapped, and is set back to null on every province tap.
     */
    private String mCityId;//城市id
    private String mCityName;//城市名字
    private List<OnlyHaveTextBean> mProvinceList;//省份List
    private List<YearPatternModelBean> mModelList;//车型的list
    /**
     * Plate text built key by key on the custom keyboard (at most 7 characters), or copied from a
     * member car in setCarDate. Sent as "number" in the valuation request.
     */
    private String mCarNumber = "";//车牌号
    private MemberCarBean mCarBean;//用户车辆

    /**
     * Loading dialog for the latest province or city request. The matching success or error
     * callback closes it.
     */
    private Dialog mLoadDialogUtils;
    /**
     * Kept after creation so the delete callback can switch keyboard pages and onPause can close
     * it.
     */
    private ProvinceAndNumberWordKeyBoardView mKeyBoardView;
    /**
     * Province plate prefixes handed to the keyboard. Starts as an empty list in processLogic and
     * is replaced when the province prefix request answers.
     */
    private List<CarNumberProvinceBean> mProvinceNumberList;//省份的车牌号list
    private int mCarNumberType = 0;

    @Override
    protected UsedAssessCarPresenter createPresenter() {
        // The activity is passed in as the presenter's view. Each get… helper calls this again
        // when the presenter or its view reference is null.
        return new UsedAssessCarPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_used_assess_car);
    }

    @Override
    protected void bindViews() {
        initTitleBarLeftRed();
        // Sets the visible title text; getFocus is then applied to the title view.
        commonTitle.setText("免费评估");
        ViewInitUtil.getFocus(commonTitle);

        // Each view is looked up once here and kept in the public fields declared further down;
        // initView and setListener rely on all of them being set.
        tvBuy = get(R.id.tv_buy);
        tvSell = get(R.id.tv_sell);
        tvNew = get(R.id.tv_new);
        tvFree = get(R.id.tv_free);

        mLlMakeTitle = get(R.id.ll_assess_make_car_title);
        mTvMakeTitle = get(R.id.tv_assess_make_car_title);
        mTvCarMake = get(R.id.tv_assess_car_make);
        mIvCarMake = get(R.id.iv_assess_car_make);
        mTvDateTitle = get(R.id.tv_assess_date_title);
        mTvDate = get(R.id.tv_assess_date);
        mIvDate = get(R.id.iv_assess_date);
        mTvDistanceTitle = get(R.id.tv_assess_distance_title);
        mEtDistance = get(R.id.et_assess_distance);
        mIvDistance = get(R.id.iv_assess_distance);
        mTvCheXiTitle = get(R.id.tv_assess_chexi_title);
        mTvCheXi = get(R.id.tv_assess_chexi);
        mIvCheXi = get(R.id.iv_assess_chexi);
        mTvTypeTitle = get(R.id.tv_assess_type_title);
        mTvType = get(R.id.tv_assess_type);
        mIvType = get(R.id.iv_assess_type);
        mTvCityTitle = get(R.id.tv_assess_city_title);
        mTvCity = get(R.id.tv_assess_city);
        mIvCity = get(R.id.iv_assess_city);
        mLlBottom = get(R.id.ll_bottom);
        mTvOneKeySell = get(R.id.tv_one_key_sell);

        mTvCarNumberTitle = get(R.id.tv_assess_car_number_title);
        mTvCarNumber = get(R.id.tv_assess_car_number);
        mIvCarNumber = get(R.id.iv_assess_car_number);

        // The pick lists are created once here. Each response clears and refills the same list
        // object, so selection views built from a list keep a reference to the current data.
        mProvinceList = new ArrayList<>();
        mCityList = new ArrayList<>();
        mBrandList = new ArrayList<>();
        mSeriesList = new ArrayList<>();
        mModelList = new ArrayList<>();

        mLlTop = get(R.id.ll_top);

        // Must run after every get(...) above, because initView sizes and colours those views.
        initView();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The default car is requested only when a member key is stored. Its "defaultCar" object,
        // if present, fills the plate field via setCarDate; a response without that key leaves the
        // plate empty.
        if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getMemberErpKey(this))) {
            new SendDataHandler(this, new SendDataHandler.GetDefaultCarInfoListener() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has("defaultCar")) {
                            // Member car parsed from the "defaultCar" object; setCarDate then
                            // copies its number into the plate field and into mCarNumber.
                            mCarBean = MyJsonUtils.getMemberCar(jsonObject.getJSONObject("defaultCar"));
                            setCarDate();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError() {

                }
            });
        }
        // Set to an empty list before the request, so a plate tap made before the response gives
        // the keyboard an empty list rather than null.
        mProvinceNumberList = new ArrayList<>();
        new SendDataHandler(this, new SendDataHandler.GetProvinceListListener() {
            @Override
            public void onSuccess(Object result) {
                // The listener result is cast to JSONArray here, so the callback must deliver an
                // array.
                mProvinceNumberList = MyJsonUtils.getCarNumberProvinceList((JSONArray)result);
            }
        });
    }

    /**
     * View references filled in bindViews; they are null before that call.
     */
    public LinearLayout mLlTop, mLlMakeTitle, mLlBottom;
    public TextView tvBuy, tvSell, tvNew, tvFree, mTvMakeTitle, mTvCarMake, mTvDateTitle, mTvDate, mTvCheXiTitle, mTvCheXi, mTvTypeTitle, mTvType, mTvCityTitle, mTvCity, mTvDistanceTitle, mTvOneKeySell, mTvCarNumberTitle, mTvCarNumber;
    public EditText mEtDistance;
    public ImageView mIvCarMake, mIvDate, mIvDistance, mIvCheXi, mIvType, mIvCity, mIvCarNumber;

    private void initView() {
        // The numbers passed here go straight to ViewSizeUtil; their units and the meaning of the
        // int arrays come from that helper. The trailing pair on the text views is a text size and
        // a colour resource.
        ViewSizeUtil.configViewInLinearLayout(mLlTop, ViewGroup.LayoutParams.MATCH_PARENT, 88, new int[]{0, 0, 0, 0}, new int[]{6, 0, 24, 0});
        ViewSizeUtil.configViewInLinearLayout(tvBuy, 0, 72, 1, new int[]{20, 0, 0, 0}, null, 30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(tvSell, 0, 72, 1, new int[]{20, 0, 0, 0}, null, 30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(tvNew, 0, 72, 1, new int[]{20, 0, 0, 0}, null, 30, R.color.color_ff333333);
        // The "free" tab gets its own colour, and it is the one tab that setListener gives no
        // click listener.
        ViewSizeUtil.configViewInLinearLayout(tvFree, 0, 72, 1, new int[]{20, 0, 0, 0}, null, 30, R.color.color_FF3100);

        ViewSizeUtil.configViewInLinearLayout(mLlMakeTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, new int[]{40, 0, 40, 0});
        ViewSizeUtil.configViewInLinearLayout(mTvMakeTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 40, 0, 40}, null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvCarMake, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 40, 0, 40}, null, 30, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mIvCarMake, 14, 24, new int[]{40, 0, 4, 0}, null);

        ViewSizeUtil.configViewInLinearLayout(mTvDateTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 40, 0, 40}, null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvDate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 30, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mIvDate, 14, 24, new int[]{40, 0, 4, 0}, null);

        ViewSizeUtil.configViewInLinearLayout(mTvDistanceTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 40, 0, 40}, null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mEtDistance, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 30, R.color.color_000000);
        // Hint colour matches the grey used for every unpicked field.
        mEtDistance.setHintTextColor(getResources().getColor(R.color.color_ff999999));
        ViewSizeUtil.configViewInLinearLayout(mIvDistance, 28, 28, new int[]{30, 0, 0, 0}, null, 30, R.color.color_000000);

        ViewSizeUtil.configViewInLinearLayout(mTvCheXiTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 40, 0, 40}, null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvCheXi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 30, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mIvCheXi, 14, 24, new int[]{40, 0, 4, 0}, null);

        ViewSizeUtil.configViewInLinearLayout(mTvCityTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 40, 0, 40}, null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvCity, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 30, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mIvCity, 14, 24, new int[]{40, 0, 4, 0}, null);

        ViewSizeUtil.configViewInLinearLayout(mLlBottom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, new int[]{40, 20, 40, 20});
        ViewSizeUtil.configViewInLinearLayout(mTvOneKeySell, ViewGroup.LayoutParams.MATCH_PARENT, 82, new int[]{0, 0, 0, 0}, null, 32, R.color.white);
        // Bold text on the submit button, after its size and white colour are applied.
        TextUtils.textBold(mTvOneKeySell);

        ViewSizeUtil.configViewInLinearLayout(mTvTypeTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 40, 0, 40}, null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvType, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 30, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mIvType, 14, 24, new int[]{40, 0, 4, 0}, null);

        ViewSizeUtil.configViewInLinearLayout(mTvCarNumberTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 40, 0, 40}, null, 30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvCarNumber, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 30, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mIvCarNumber, 14, 24, new int[]{40, 0, 4, 0}, null);
    }

    @Override
    protected void setListener() {
        // Buy and new-car tabs both open UsedBuyCarActivity; only the new-car tab adds the
        // "tabType" extra. The sell tab opens UsedSaleCarActivity. Every handler in this method
        // reports the click to Sensors after its own work, early-return paths included.
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(UsedAssessCarActivity.this, UsedBuyCarActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        tvSell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(UsedAssessCarActivity.this, UsedSaleCarActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        tvNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UsedAssessCarActivity.this, UsedBuyCarActivity.class);//买新车
                // The value 3 is read by UsedBuyCarActivity; it is not used on this screen.
                intent.putExtra("tabType", 3);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mTvCarMake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBrand();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Icon next to the brand text runs the same brand request as the text itself.
        mIvCarMake.setOnClickListener(view -> {
            getBrand();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mTvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Date picker limited to 1900-01-01 through 2200-12-31. The chosen date, formatted
                // by DateUtils.getTime, is written into mTvDate. That text is the only stored
                // copy: submit compares it with its placeholder and sends it as "buycardate".
                SelectUtils.showDayView(UsedAssessCarActivity.this, "上牌日期", "1900-01-01", "2200-12-31", new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mTvDate.setText(DateUtils.getTime(date));
                        mTvDate.setTextColor(getResources().getColor(R.color.color_000000));
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Same picker as the date text, opened from the icon.
        mIvDate.setOnClickListener(v -> {
            SelectUtils.showDayView(UsedAssessCarActivity.this, "上牌日期", "1900-01-01", "2200-12-31", new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    mTvDate.setText(DateUtils.getTime(date));
                    mTvDate.setTextColor(getResources().getColor(R.color.color_000000));
                }
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mTvCheXi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A series list needs a brand id to query with, so the request is refused with a
                // toast until a brand has been tapped.
                if (mBrandId.equals("")) {
                    MyToast.showToastSHORT("请先选择品牌");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                getSeries();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Icon path with the same brand check as the series text.
        mIvCheXi.setOnClickListener(v -> {
            if (mBrandId.equals("")) {
                MyToast.showToastSHORT("请先选择品牌");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            getSeries();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mTvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A trim list is queried by series id, so it is blocked until a series has been
                // tapped.
                if (mCheXiId.equals("")) {
                    MyToast.showToastSHORT("请先选择车系");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                getModel();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Icon path with the same series check as the trim text.
        mIvType.setOnClickListener(v -> {
            if (mCheXiId.equals("")) {
                MyToast.showToastSHORT("请先选择车系");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            getModel();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mTvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // City picking always starts at the province list; the city list is requested only
                // from the province tap handler.
                getProvince();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mIvCity.setOnClickListener(v -> {
            getProvince();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mTvOneKeySell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each field counts as unset while its TextView still shows the exact placeholder.
                // The tap handlers below write these same strings back when they reset a field, so
                // the texts must stay identical. Checks run in the order brand, series, trim,
                // city, date, mileage; the first failure shows a toast and stops the submit.
                if (mTvCarMake.getText().toString().trim().equals("请选择爱车品牌")) {
                    MyToast.showToastSHORT("请选择爱车品牌");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (mTvCheXi.getText().toString().trim().equals("请选择爱车车系")) {
                    MyToast.showToastSHORT("请选择爱车车系");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (mTvType.getText().toString().trim().equals("请选择爱车车型")) {
                    MyToast.showToastSHORT("请选择爱车车型");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The city text is reset to "请选择" on every province tap, so a province picked
                // without a city fails here.
                if (mTvCity.getText().toString().trim().equals("请选择")) {
                    MyToast.showToastSHORT("请选择城市");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (mTvDate.getText().toString().trim().equals("请选择上牌日期")) {
                    MyToast.showToastSHORT("请选择上牌日期");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Mileage is only tested for being non-empty after trimming. The trimmed text is
                // then sent as typed.
                if (MyStringUtil.isEmpty(mEtDistance.getText().toString().trim())) {
                    MyToast.showToastSHORT("请输入行驶里程");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                getCarAssess();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mTvCarNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The plate field opens either the keyboard or the member car list, depending on
                // login.
                setCarNumberClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Builds the valuation request. The ids come from the stored fields, the brand, series and
     * trim names from their displayed texts, and the phone from preferences. The answer comes back
     * in onGetCarAssessSuccess or onGetCarAssessError.
     */
    private void getCarAssess() {
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // mCarNumber may be "" here, because submit does not check the plate.
            jsonObject.put("number", mCarNumber);
            jsonObject.put("makeid", mBrandId);
            jsonObject.put("makename", mTvCarMake.getText().toString().trim());
            jsonObject.put("modelid", mCheXiId);
            jsonObject.put("modelname", mTvCheXi.getText().toString().trim());
            jsonObject.put("trimid", mCarTypeId);
            jsonObject.put("trimname", mTvType.getText().toString().trim());
            jsonObject.put("mileage", mEtDistance.getText().toString().trim());
            jsonObject.put("shengfenid", mProvinceId);
            // Province name and id are the ones from the latest province tap, paired with the city
            // picked after it.
            jsonObject.put("shengfenname", mProvinceName);
            jsonObject.put("cityid", mCityId);
            jsonObject.put("cityname", mCityName);
            jsonObject.put("buycardate", mTvDate.getText().toString().trim());
            jsonObject.put("mobile", SharedPreferencesUtil.getUserPhone(this));

            // The request is passed to the presenter as a JSON string, not as the JSONObject.
            mvpPresenter.getCarAssess(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * With no member key, a custom keyboard fills mCarNumber directly. With a key, the member car
     * list opens for a result under request code 1, and the chosen car arrives in
     * onActivityResult.
     */
    private void setCarNumberClick() {
        if (MyStringUtil.isEmpty(SharedPreferencesUtil.getMemberErpKey(this))) {
            mKeyBoardView = new ProvinceAndNumberWordKeyBoardView(this, mProvinceNumberList, new ProvinceAndNumberWordKeyBoardView.OnClickListener() {
                @Override
                public void onProvinceClick(int index) {
                    // A province tap replaces the whole plate with that province's prefix,
                    // dropping any characters typed before.
                    mCarNumber = mProvinceNumberList.get(index).getName();
                    mTvCarNumber.setText(mProvinceNumberList.get(index).getName());
                    mTvCarNumber.setTextColor(getResources().getColor(R.color.color_000000));
                }

                @Override
                public void onKeyBoardClick(String str) {
                    // Appends only while fewer than 7 characters are held. At 6 characters one
                    // more key is accepted; at 7 every further key is ignored.
                    if (mCarNumber.length() < 7) {
                        mCarNumber = mCarNumber + str;
                        mTvCarNumber.setText(mCarNumber);
                        mTvCarNumber.setTextColor(getResources().getColor(R.color.color_000000));
                    }
                }

                @Override
                public void onDelClick() {
                    // Removes one trailing character. The page is then picked by length, the same
                    // rule used when the keyboard opens: page 2 while text remains, page 1 once it
                    // is empty. For example, deleting from a 1-character plate leaves "" and shows
                    // page 1.
                    if (mCarNumber.length() > 0) {
                        mCarNumber = mCarNumber.substring(0, mCarNumber.length() - 1);
                        mTvCarNumber.setText(mCarNumber);
                        mTvCarNumber.setTextColor(getResources().getColor(R.color.color_000000));
                    }
                    if (mCarNumber.length() > 0) {
                        mKeyBoardView.showWhich(2);
                    } else {
                        mKeyBoardView.showWhich(1);
                    }
                }

                @Override
                public void onDoneClick() {
                    // Done only redraws the current text; it applies no length or format check.
                    mTvCarNumber.setText(mCarNumber);
                    mTvCarNumber.setTextColor(getResources().getColor(R.color.color_000000));
                }
            });
            // The opening page follows the same rule as delete: page 1 for an empty plate, page 2
            // otherwise.
            if (mCarNumber.length() > 0) {
                mKeyBoardView.showWhich(2);
            } else {
                mKeyBoardView.showWhich(1);
            }
        } else {
            Intent intent = new Intent(this, MemberCarListActivity.class);
            // Request code 1 must match the check in onActivityResult, which also requires result
            // code 1.
            intent.putExtra("isResule", true);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Status bar colour is applied after the base class sets up the immersion bar.
        ViewInitUtil.initImmersionBar(mImmersionBar, R.color.color_FC573C);
    }

    //失去焦点时清除选择车牌view
    @Override
    public void onPause() {
        // Closes the plate keyboard when the screen pauses. The check is needed because the
        // keyboard exists only after the plate field has been tapped in the no-key path.
        super.onPause();
        if (mKeyBoardView != null) {
            mKeyBoardView.closeView();
        }
    }

    /**
     * 设置车牌号
     */
    private void setCarDate(){
        // Does nothing when no car is set. Otherwise it shows the car's number and reads the
        // trimmed text back into mCarNumber, so the keyboard continues from the displayed plate.
        if (mCarBean!=null){
            mTvCarNumber.setText(""+mCarBean.getNumber());
            mTvCarNumber.setTextColor(getResources().getColor(R.color.color_000000));
            mCarNumber = mTvCarNumber.getText().toString().trim();
        }
    }

    /**
     * Brand, series and trim requests show no loading dialog; only the province and city requests
     * create one.
     */
    private void getBrand() {
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.getBrandList(this);
    }

    private void getSeries() {
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // Queried by the brand id stored at the last brand tap.
        mvpPresenter.getSeriesList(this, mBrandId);
    }

    private void getModel() {
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // Queried by the series id stored at the last series tap.
        mvpPresenter.getModelList(this, mCheXiId);
    }

    private void getProvince() {
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // The dialog reference is stored so the province success or error callback can close it.
        mLoadDialogUtils = LoadDialogUtils.createLoadingDialog(this, getResources().getString(R.string.loadding));
        mvpPresenter.getProvinceList(this);
    }

    private void getCity() {
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mLoadDialogUtils = LoadDialogUtils.createLoadingDialog(UsedAssessCarActivity.this, getResources().getString(R.string.loadding));
        // Uses the mProvinceId written by the province tap just before this call.
        mvpPresenter.getCityList(this, mProvinceId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result code 1 is handled, and data is read only then. Any other
        // result, such as leaving the list with no car chosen, changes nothing.
        if (requestCode == 1 && resultCode == 1) {
            mCarBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
            setCarDate();
        }
    }

    @Override
    public void onGetProvinceSuccess(String result) {
        // The dialog is closed before parsing, so it closes on every outcome. The old list is
        // cleared first, so a failed parse leaves it empty instead of stale.
        LoadDialogUtils.closeDialog(mLoadDialogUtils);
        mProvinceList.clear();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A missing "status" reads as 0 through optInt, so it is treated as an error, and
            // "mes" is shown as a toast.
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                JSONArray jsonArray = jsonObject.getJSONArray("provinceList");
                // Entries are built from the "provinceName" and "provinceId" fields; the tap
                // handler reads them back through getText and getKey.
                mProvinceList.addAll(MyJsonUtils.getOnlyHaveTextList(jsonArray, "provinceName", "provinceId"));
                // The selection view is created with the province list and a tap handler. A tap
                // stores the province and then starts the city request.
                new SelectListView(this, mProvinceList, new SelectListView.OnClickListener() {
                    @Override
                    public void onClick(int position) {
                        // Province name and id are overwritten as soon as a province is tapped,
                        // before any city is picked. Any earlier city is cleared so it cannot be
                        // paired with the new province.
                        mProvinceName = mProvinceList.get(position).getText();
                        mProvinceId = mProvinceList.get(position).getKey();
                        mCityId = null;
                        mCityName = null;
                        mTvCity.setText("请选择");
                        mTvCity.setTextColor(getResources().getColor(R.color.color_ff999999));
                        // Qualified call to the activity's own getCity, which requests cities for
                        // the mProvinceId set just above.
                        UsedAssessCarActivity.this.getCity();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetProvinceError() {
        LoadDialogUtils.closeDialog(mLoadDialogUtils);
    }

    @Override
    public void onGetCitySuccess(String result) {
        // Same order as the province callback: close the dialog, clear the list, then parse.
        LoadDialogUtils.closeDialog(mLoadDialogUtils);
        mCityList.clear();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                JSONArray jsonArray = jsonObject.getJSONArray("cityList");
                // Entries are built from the "cityName" and "cityId" fields, read back through
                // getText and getKey.
                mCityList.addAll(MyJsonUtils.getOnlyHaveTextList(jsonArray, "cityName", "cityId"));
                new SelectListView(this, mCityList, new SelectListView.OnClickListener() {
                    @Override
                    public void onClick(int position) {
                        mCityName = mCityList.get(position).getText();
                        mCityId = mCityList.get(position).getKey();
                        mTvCity.setText(mProvinceName + "　" + mCityName);
                        mTvCity.setTextColor(getResources().getColor(R.color.color_000000));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetCityError() {
        // Only closes the dialog; the city field keeps the "请选择" placeholder set by the province
        // tap.
        LoadDialogUtils.closeDialog(mLoadDialogUtils);
    }

    @Override
    public void onGetBrandListError() {

    }

    @Override
    public void onGetBrandListSuccess(String result) {
        // The list is cleared before parsing, so a failed response leaves no stale brands.
        mBrandList.clear();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                JSONArray jsonArray = jsonObject.getJSONArray("brandList");
                // Brand entries are built from the "makeName" and "makeId" fields.
                mBrandList.addAll(MyJsonUtils.getOnlyHaveTextList(jsonArray, "makeName", "makeId"));
                new SelectListView(this, mBrandList, new SelectListView.OnClickListener() {
                    @Override
                    public void onClick(int position) {
                        // A brand tap stores the new brand, then puts the series and trim texts
                        // back to their placeholders and their ids to "". This blocks the trim
                        // picker until a new series is tapped, and makes submit fail until both
                        // are picked again.
                        mTvCarMake.setText("" + mBrandList.get(position).getText());
                        mBrandId = mBrandList.get(position).getKey();
                        mTvCarMake.setTextColor(getResources().getColor(R.color.color_000000));
                        mTvCheXi.setText("请选择爱车车系");
                        mTvCheXi.setTextColor(getResources().getColor(R.color.color_ff999999));
                        mCheXiId = "";
                        mTvType.setText("请选择爱车车型");
                        mTvType.setTextColor(getResources().getColor(R.color.color_ff999999));
                        mCarTypeId = "";
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetSeriesListError() {

    }

    @Override
    public void onGetSeriesListSuccess(String result) {
        // The list is cleared before parsing, as in the other list callbacks.
        mSeriesList.clear();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                JSONArray jsonArray = jsonObject.getJSONArray("seriesList");
                // Series entries come from "modelName" and "modelId"; the id becomes mCheXiId,
                // which is sent as "modelid".
                mSeriesList.addAll(MyJsonUtils.getOnlyHaveTextList(jsonArray, "modelName", "modelId"));
                new SelectListView(this, mSeriesList, new SelectListView.OnClickListener() {
                    @Override
                    public void onClick(int position) {
                        // A series tap stores the series and resets only the trim, leaving the
                        // brand as it is.
                        mTvCheXi.setText("" + mSeriesList.get(position).getText());
                        mTvCheXi.setTextColor(getResources().getColor(R.color.color_000000));
                        mCheXiId = mSeriesList.get(position).getKey();
                        mTvType.setText("请选择爱车车型");
                        mTvType.setTextColor(getResources().getColor(R.color.color_ff999999));
                        mCarTypeId = "";
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetModelListError() {

    }

    /**
     * 按年款分组车型，年款倒序排列
     */
    private List<YearPatternModelBean> getModelList(JSONArray jsonArray) {
        Map<String, List<NewModelBean>> mMap = new HashMap<>();//key:年款,value:车型list
        List<YearPatternModelBean> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                NewModelBean newModelBean = new NewModelBean();
                // The trim id is stored as the model ERP key; the trim tap handler reads it back
                // as mCarTypeId.
                newModelBean.setModelErpkey(jsonObject.optString("trimId"));
                newModelBean.setModelName(jsonObject.optString("trimName"));

                String key = jsonObject.optString("year");
                // Within one year, trims keep the order they have in the response array.
                if (mMap.containsKey(key)) {
                    mMap.get(key).add(newModelBean);
                } else {
                    List<NewModelBean> mList = new ArrayList<>();
                    mList.add(newModelBean);
                    mMap.put(key, mList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // HashMap iteration order is arbitrary, so the group order here means nothing until the
        // sort below.
        Set<Map.Entry<String, List<NewModelBean>>> mapName = mMap.entrySet();
        for (Map.Entry<String, List<NewModelBean>> entry : mapName) {
            YearPatternModelBean yearPatternModelBean = new YearPatternModelBean();
            yearPatternModelBean.setYearPatternName(entry.getKey());
            yearPatternModelBean.setModelBeanList(entry.getValue());
            list.add(yearPatternModelBean);
        }
        // The comparison is on text, reversed. Years of equal length sort as numbers: "2019",
        // "2021", "2020" become "2021", "2020", "2019".
        Collections.sort(list, new Comparator<YearPatternModelBean>() {
            @Override
            public int compare(YearPatternModelBean o1, YearPatternModelBean o2) {
                return o2.getYearPatternName().compareTo(o1.getYearPatternName());
            }
        });
        return list;
    }

    @Override
    public void onGetModelListSuccess(String result) {
        mModelList.clear();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                // Trims arrive under "trimList" and are grouped by year before being handed to the
                // two-level selection view.
                JSONArray jsonArray = jsonObject.getJSONArray("trimList");
                mModelList.addAll(getModelList(jsonArray));
                new HaveSecondMenuSelectedView(this,mModelList, new HaveSecondMenuSelectedView.OnClickListener() {
                    @Override
                    public void onClick(NewModelBean newModelBean) {
                        // The tapped trim's name fills the trim text and its ERP key, the trimId
                        // from the response, becomes mCarTypeId.
                        mTvType.setText("" + newModelBean.getModelName());
                        mTvType.setTextColor(getResources().getColor(R.color.color_000000));
                        mCarTypeId = newModelBean.getModelErpkey();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetCarAssessError(Throwable e) {

    }

    @Override
    public void onGetCarAssessSuccess(Object data) {
        // The bean is filled section by section, and each section is filled only when its key
        // exists. Inside a present section, getString throws if any field is missing. Control then
        // jumps to the catch, so neither the toast nor the details screen appears.
        UsedCarAssessBean usedCarAssessBean = new UsedCarAssessBean();
        try {
            JSONObject jsonObject = new JSONObject((String)data);
            if (jsonObject.has("valuationPolicy")){
                usedCarAssessBean.setValuationPolicy(jsonObject.getString("valuationPolicy"));
            }
            if (jsonObject.has("valuationInfoMid")){
                JSONObject j = jsonObject.getJSONObject("valuationInfoMid");
                UsedCarAssessBean.ValuationInfoMidBean valuationInfoMidBean = new UsedCarAssessBean.ValuationInfoMidBean();
                valuationInfoMidBean.setMid(j.getString("mid"));
                valuationInfoMidBean.setDescribe(j.getString("describe"));
                usedCarAssessBean.setValuationInfoMid(valuationInfoMidBean);
            }
            if (jsonObject.has("valuationInfoLow")){
                JSONObject j = jsonObject.getJSONObject("valuationInfoLow");
                UsedCarAssessBean.ValuationInfoLowBean valuationInfoLowBean = new UsedCarAssessBean.ValuationInfoLowBean();
                valuationInfoLowBean.setLow(j.getString("low"));
                valuationInfoLowBean.setDescribe(j.getString("describe"));
                usedCarAssessBean.setValuationInfoLow(valuationInfoLowBean);
            }
            if (jsonObject.has("valuationInfoUp")){
                JSONObject j = jsonObject.getJSONObject("valuationInfoUp");
                UsedCarAssessBean.ValuationInfoUpBean valuationInfoUpBean = new UsedCarAssessBean.ValuationInfoUpBean();
                valuationInfoUpBean.setUp(j.getString("up"));
                valuationInfoUpBean.setDescribe(j.getString("describe"));
                usedCarAssessBean.setValuationInfoUp(valuationInfoUpBean);
            }
            if (jsonObject.has("secondCarInfo")){
                JSONObject j = jsonObject.getJSONObject("secondCarInfo");
                UsedCarAssessBean.SecondCarInfoBean secondCarInfoBean = new UsedCarAssessBean.SecondCarInfoBean();
                secondCarInfoBean.setBuyCarDate(j.getString("buyCarDate"));
                secondCarInfoBean.setCarName(j.getString("carName"));
                secondCarInfoBean.setCityName(j.getString("cityName"));
                secondCarInfoBean.setMileage(j.getString("mileage"));
                usedCarAssessBean.setSecondCarInfo(secondCarInfoBean);
            }

            // Status is checked only after every section is parsed. getInt throws if "status" is
            // missing, which also ends in the catch with nothing shown.
            if (jsonObject.getInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.getString("mes"));
            } else {
                Intent intent = new Intent(this, UsedAssessCarDetailsActivity.class);
                // The details screen receives the bean as one extra under "usedCarAssessBean";
                // sections missing from the response are left unset in it.
                intent.putExtra("usedCarAssessBean", usedCarAssessBean);
                startActivity(intent);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
