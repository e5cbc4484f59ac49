/*
 * Shows a vehicle-information form with plate number, brand, series, mileage and registration
 * date, and, once it validates, replaces itself in the health container with a
 * CarInformationTableFragment that carries the completed MemberCarBean. Car data reaches the form
 * by two routes that both end in setCarInfo: the default-car request started in processLogic comes
 * back as JSON to onDefaultCarSuccess, and a car picked in MemberCarListActivity returns through
 * onActivityResult. The date picker writes only the date text, and mileage is typed straight into
 * the EditText. The carBean field is the shared state: setCarInfo reads it, and the submit branch
 * writes the typed mileage and the chosen date into it before passing it on.
 */
package com.velsabex.qichetong.ui.homepage.fragment.health;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.bigkoo.pickerview.TimePickerView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.health.HealthPresenter;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.health.HealthView;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthFragment extends BaseMvpFragment<HealthPresenter> implements HealthView,View.OnClickListener {

    /**
     * Plain copies of the current car's fields, set from carBean in setCarInfo; the submit branch
     * overwrites number, brand, series and mileage from the on-screen text, and the date picker
     * overwrites enddate.
     */
    private String brand;
    private String series;
    private String mileage;
    private String enddate;
    private String number;
    private String car_erpkey;
    private String brand_erpkey;
    private String series_erpkey;
    private String carmodel;
    private String model_erpkey;
    /**
     * Car shown in the form. It stays null until the default-car response or a list selection sets
     * it, and the submit branch mutates this same object before handing it to the next fragment.
     */
    private MemberCarBean carBean;



    private LinearLayout mLlTop;

    private HavePicTextView mHptvTitle;

    private LinearLayout mLlNum;
    private TextView mTvNumTitle;
    private ImageView mIvNum;
    private TextView mTvNum;

    private TextView mTvBrandTitle;
    private TextView mTvBrand;

    private TextView mTvSeriesTitle;
    private TextView mTvSeries;

    private TextView mTvMileageTitle;
    private EditText mEtMileage;
    private ImageView mIvMileage;

    private LinearLayout mLlDate;
    private TextView mTvDateTitle;
    private TextView mTvDate;
    private ImageView mIvDate;

    private TextView mTvBt;

    /**
     * The string is stored in the arguments under the "data" key; the submit flow builds its
     * successor through CarInformationTableFragment's own newInstance instead.
     */
    public static HealthFragment newInstance(String data) {
        HealthFragment fragment = new HealthFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent; the base fragment then calls bindViews with the result, where
        // every get(...) lookup depends on this layout's ids.
        View view = inflater.inflate(R.layout.fragment_health, null);

        Fresco.initialize(getActivity());
        return view;
    }

    @Override
    protected void bindViews(View view) {
        // All view lookups must finish before setView runs, because setView sizes and styles every
        // one of these fields.
        mHptvTitle = (HavePicTextView) get(R.id.hptv_health_title);

        mLlTop = (LinearLayout) get(R.id.ll_health_top);
        mLlNum = (LinearLayout) get(R.id.ll_health_num);

        mTvNumTitle = (TextView) get(R.id.tv_health_num_title);
        mTvNum = (TextView) get(R.id.tv_health_num);
        mIvNum = (ImageView) get(R.id.iv_health_num);

        mTvBrandTitle = (TextView) get(R.id.tv_health_brand_title);
        mTvBrand = (TextView) get(R.id.tv_health_brand);

        mTvSeriesTitle = (TextView) get(R.id.tv_health_series_title);
        mTvSeries = (TextView) get(R.id.tv_health_series);

        mTvMileageTitle = (TextView) get(R.id.tv_health_mileage_title);
        mEtMileage = (EditText) get(R.id.et_health_mileage);
        mIvMileage = (ImageView) get(R.id.iv_health_mileage);

        mLlDate = (LinearLayout) get(R.id.ll_health_date);
        mTvDateTitle = (TextView) get(R.id.tv_health_date_title);
        mTvDate = (TextView) get(R.id.tv_health_date);
        mIvDate = (ImageView) get(R.id.iv_health_date);

        mTvBt = (TextView) get(R.id.tv_health_bt);

        ViewInitUtil.getFocus(mHptvTitle);
        setView();
    }

    private void setView(){
        // Title row: a picture on the left of size 8 by 8 with text size 32, then bold text. The
        // four-int arrays are passed straight through to ViewSizeUtil.
        ViewSizeUtil.configViewInLinearLayout(mHptvTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{46, 50, 46, 22}, null);
        mHptvTitle.setMarginSize(10);
        mHptvTitle.setView(HavePicTextView.PicType.Left, 8, 8, 32, R.color.color_ff484848);
        mHptvTitle.setImageResource(R.drawable.tab_ffff6f63_oval_all);
        mHptvTitle.setText("车辆信息");
        TextUtils.textBold(mHptvTitle.getTextView());

        ViewSizeUtil.configViewInLinearLayout(mLlTop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 22}, new int[]{40,0,40,0});
        ViewSizeUtil.configViewInLinearLayout(mTvNumTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 15, 30}, null, 28, R.color.color_ff484848);
        // Each value view gets width 0 with weight 1.0, so in its row it fills the space left
        // between the fixed-width title and the 24 by 16 arrow icon. Titles use size 28 dark text
        // and values use size 28 grey text.
        ViewSizeUtil.configViewInLinearLayout(mTvNum, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{0, 0, 15, 0}, null, 28, R.color.color_BFBFBF);
        ViewSizeUtil.configViewInLinearLayout(mIvNum, 24, 16);
        ViewSizeUtil.configViewInLinearLayout(mTvBrandTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 15, 30}, null, 28, R.color.color_ff484848);
        ViewSizeUtil.configViewInLinearLayout(mTvBrand, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{0, 0, 0, 0}, null, 28, R.color.color_BFBFBF);
        ViewSizeUtil.configViewInLinearLayout(mTvSeriesTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 15, 30}, null, 28, R.color.color_ff484848);
        ViewSizeUtil.configViewInLinearLayout(mTvSeries, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{0, 0, 0, 0}, null, 28, R.color.color_BFBFBF);
        ViewSizeUtil.configViewInLinearLayout(mTvMileageTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 15, 30}, null, 28, R.color.color_ff484848);
        ViewSizeUtil.configViewInLinearLayout(mEtMileage, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{0, 0, 15, 0}, null, 28, R.color.color_BFBFBF);
        ViewSizeUtil.configViewInLinearLayout(mIvMileage, 24, 16);
        ViewSizeUtil.configViewInLinearLayout(mTvDateTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 15, 30}, null, 28, R.color.color_ff484848);
        ViewSizeUtil.configViewInLinearLayout(mTvDate, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{0, 0, 15, 0}, null, 28, R.color.color_BFBFBF);
        ViewSizeUtil.configViewInLinearLayout(mIvDate, 24, 16);

        // Submit button: full width, fixed height 100, with white size-36 text centred by the
        // gravity call below.
        ViewSizeUtil.configViewInLinearLayout(mTvBt, ViewGroup.LayoutParams.MATCH_PARENT, 100, new int[]{34, 30, 34, 30}, null, 36, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);
    }

    @Override
    protected void processLogic() {
        // Rebuilds the presenter when it has no view attached, so that the default-car callback
        // reaches this fragment. The handler below uses the same guard.
        if (mvpPresenter.mvpView==null){
            mvpPresenter=createPresenter();
        }
        // The outcome comes back through onDefaultCarSuccess with the JSON or through
        // onDefaultCarError.
        mvpPresenter.getDefaultCarInfo(getActivity(),MyJsonUtils.getDefaultCar());
    }

    @Override
    protected void setListener() {
        // Only the plate row, the date row and the submit button are clickable; brand and series
        // are filled only from carBean.
        mLlNum.setOnClickListener(this);
        mLlDate.setOnClickListener(this);
        mTvBt.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected HealthPresenter createPresenter() {
        return new HealthPresenter(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call in the plate-row branch. Result
        // code 1 must come with a "memberCarBean" extra; any other result leaves the form
        // unchanged.
        if(requestCode==1&&resultCode==1){
            carBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
            setCarInfo();
        }
    }

    @Override
    public void onClick(View view) {
        // The two empty branches drop the click. The switch runs only when isFastClick returns
        // true and the verification check with argument 2 passes.
        if (!ViewInitUtil.isFastClick()) {
        } else if (!ViewInitUtil.checkVerification(getActivity(), 2)) {
        }else {
            switch (view.getId()){
                case R.id.ll_health_date:
                    // Hides the soft keyboard first, for example after the mileage has been
                    // edited, so that the picker opens over a plain screen.
                    InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (manager != null) {
                        if (manager.isActive() && getActivity().getCurrentFocus() != null) {
                            manager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                    TimePickerView pvTime;
                    pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // Only the field and the label are updated here. carBean gets the date
                            // at submit time, from mTvDate's text.
                            enddate = DateUtils.getTime(date);
                            mTvDate.setText(enddate);
                        }
                    })
                            .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                            .setCancelText("取消")
                            .setSubmitText("确定")
                            .setContentSize(20)
                            .setTitleSize(20)
                            .setOutSideCancelable(true)
                            .isCyclic(false)
                            .setTextColorCenter(Color.BLACK)
                            .setTitleColor(Color.BLACK)
                            .setSubmitColor(Color.BLUE)
                            .setCancelColor(Color.BLUE)
                            .setRange(Calendar.getInstance().get(Calendar.YEAR) - 10, Calendar.getInstance().get(Calendar.YEAR) + 10)
                            .isCenterLabel(false)
                            .build();
                    // The picker always opens on today, not on the date shown in the form.
                    pvTime.setDate(Calendar.getInstance());
                    pvTime.show();
                    break;
                case R.id.ll_health_num:
                    Intent intent=new Intent(getActivity(),MemberCarListActivity.class);
                    // The "isResule" extra, with its name as it stands, asks the list screen to
                    // return a picked car rather than only listing cars.
                    intent.putExtra("isResule",true);
                    startActivityForResult(intent,1);
                    break;
                case R.id.tv_health_bt:
                    // Checks run in order and the first failure shows its toast and stops, so only
                    // one error appears per tap. For example, an empty plate masks an empty
                    // mileage.
                    number=mTvNum.getText().toString();
                    brand=mTvBrand.getText().toString();
                    series=mTvSeries.getText().toString();
                    mileage=mEtMileage.getText().toString();
                    String  buyDate=mTvDate.getText().toString();
                    if(MyStringUtil.isEmpty(number)){
                        MyToast.showToastSHORT(getActivity(), "车牌号码不能为空");
                    }else if (!CommonUtil.isCarnumberNO(number)) {
                        MyToast.showToastSHORT(getActivity(), "车牌号格式不正确");
                    }else if(MyStringUtil.isEmpty(brand)){
                        MyToast.showToastSHORT(getActivity(), "品牌不能为空");
                    }else if(MyStringUtil.isEmpty(series)){
                        MyToast.showToastSHORT(getActivity(), "车系不能为空");
                    }else if(MyStringUtil.isEmpty(mileage)){
                        MyToast.showToastSHORT(getActivity(), "当前里程不能为空");
                    }else if(!isNum(mileage)){
                        MyToast.showToastSHORT(getActivity(), "当前里程格式不正确");
                    }else if(Integer.parseInt(mileage)<=0){
                        MyToast.showToastSHORT(getActivity(), "当前里程必须大于0");
                    }else if(MyStringUtil.isEmpty(buyDate)){
                        MyToast.showToastSHORT(getActivity(), "请选择上牌日期");
                    }else{
                        CarInformationTableFragment fragment =
                                CarInformationTableFragment.newInstance("0");
                        Bundle bundle = new Bundle();
                        if(!MyStringUtil.isEmpty(mEtMileage.getText().toString())){
                            carBean.setMileageNum(mEtMileage.getText().toString());
                        }
                        if(!MyStringUtil.isEmpty(buyDate)){
                            carBean.setBuyDate(buyDate);
                        }
                        // The table fragment receives the car under the "memberCar" key, with the
                        // typed mileage and date already written into it.
                        bundle.putSerializable("memberCar",carBean);
                        fragment.setArguments(bundle);
                        // Swaps the fragment shown in the host activity's health_frameLayout
                        // container; commit schedules the change rather than running it at once.
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.health_frameLayout, fragment);
                        fragmentTransaction.commit();
                    }
                    break;
            }
        }
    }
    /**
     * The regex admits an optional minus sign and then digits, and the extra tests reject any
     * leading minus and any leading zero on multi-digit input. Traces: "120" gives true, "0" gives
     * true, "012" gives false, "-5" gives false, "" gives false, "1.5" gives false.
     */
    private  boolean isNum(String str){
        Pattern compile = Pattern.compile("^-?[0-9]+");
        Matcher isNum = compile.matcher(str);
        if (isNum.matches()&&!str.startsWith("-") &&!(str.length() > 1 && str.startsWith("0"))) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDefaultCarError(Throwable error) {

    }

    /**
     * On each message it reads the "time" string from the data bundle, the stored "logicid" from
     * the "userinfo" preferences, and the current mileage text, then makes sure a presenter with a
     * view attached exists.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String string = msg.getData().getString("time");
            String logicId = SPUtil.get(getActivity(), "userinfo", "logicid", "").toString();
            mileage = mEtMileage.getText().toString();
            if (mvpPresenter.mvpView == null) mvpPresenter = createPresenter();


        }
    };
    /**
     * Copies every carBean field into the cached fields and fills the plate, brand, series and
     * date labels; a null carBean changes nothing. The mileage box is not touched, so mileage
     * typed earlier stays when a different car is picked.
     */
    public void setCarInfo(){
        if(carBean!=null){
            car_erpkey=carBean.getCarErpkey();

            number=carBean.getNumber();
            mTvNum.setText(number);

            brand=carBean.getBrand();
            mTvBrand.setText(brand);

            brand_erpkey=carBean.getBrandErpkey();

            series=carBean.getSeries();
            mTvSeries.setText(series);

            series_erpkey=carBean.getSeriesErpkey();

            carmodel=carBean.getModel();

            model_erpkey=carBean.getModelErpkey();

            enddate=carBean.getBuyDate();
            mTvDate.setText(enddate);
        }
    }

    /**
     * Only a top-level "defaultCar" object fills the form. When that key is absent the form stays
     * as it was, and malformed JSON is printed and otherwise ignored.
     */
    @Override
    public void onDefaultCarSuccess(String json) {

        try {
            JSONObject obj = new JSONObject(json);
            if(obj.has("defaultCar")){
                JSONObject defaultCar = obj.getJSONObject("defaultCar");
                carBean= MyJsonUtils.getMemberCar(defaultCar);
                setCarInfo();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getImgUrl(String imgUrl) {

    }

    @Override
    public void getImgUrlError() {

    }
}
