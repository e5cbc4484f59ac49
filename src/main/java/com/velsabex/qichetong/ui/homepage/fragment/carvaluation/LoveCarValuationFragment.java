/*
 * Collects a car's brand, series, trim, registration date, mileage and city, then requests a
 * valuation and opens the result screen when one comes back. Each picker tap calls a private
 * request method. That method opens a loading dialog, stores it in one shared field and asks the
 * presenter for a list. The presenter answers through a view callback that closes the dialog,
 * parses the JSON into a reused list and opens a SelectListView. A pick writes the display text
 * into a TextView and its key into an id field, and picking an upper level clears the levels below
 * it. The starting car comes from the hosting LoveCarValuationActivity.
 */
package com.velsabex.qichetong.ui.homepage.fragment.carvaluation;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.carvaluation.LoveCarValuationPresenter;
import com.velsabex.qichetong.ui.homepage.activity.carvaluation.LoveCarValuationActivity;
import com.velsabex.qichetong.ui.homepage.activity.carvaluation.ValuationResultActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.SelectListView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.utils.myutils.timeselect.SelectUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.homepage.carvaluation.LoveCarValuationView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*爱车估值
*/
public class LoveCarValuationFragment extends BaseMvpFragment<LoveCarValuationPresenter>
        implements LoveCarValuationView,View.OnClickListener {

    /**
     * Title rows shown beside each input. All are styled by setTitleView during bindViews.
     */
    private HavePicTextView brandTitle,seriesTitle,modelTitle,dateTitle,mileageTitle,cityTitle;
    private TextView brandView,seriesView,modelView,dateView,cityView,valuationBtn;
    private EditText mileageET;

    /**
     * Plate number taken from the host activity's car bean. It stays empty if there is no car, and
     * it is sent as-is with the valuation request.
     */
    private String carNumber = "";   //车牌

    private String makeId;      //品牌名的ID
    /**
     * modelId holds the key of the entry picked from seriesList. getModel sends it to fetch trims,
     * and the result screen receives it as modelid.
     */
    private String modelId;     //车系的Id
    /**
     * trimId holds the key of the entry picked from modelList, which is filled from the trimList
     * array.
     */
    private String trimId;      //车型的ID

    /**
     * These lists are reused between requests. Each success callback clears its list before
     * refilling it, so the indices a picker hands back always match the latest response.
     */
    private List<OnlyHaveTextBean> brandList,seriesList,modelList,provinceList,cityList;

    private String provinceId,cityId;   //省、市ID
    private String provinceName,cityName;   //省、市的名字
    /**
     * A province picked while its city list is still pending. It is copied into provinceId and
     * provinceName only when a city is chosen, so leaving the city list without a pick keeps the
     * earlier location.
     */
    private String pendingProvinceId,pendingProvinceName;   //待选市的省

    /**
     * One handle shared by every request. Each request method overwrites it, and each success or
     * error callback closes it.
     */
    private Dialog loadDialogUtils;

    @Override
    protected LoveCarValuationPresenter createPresenter() {
        // Also called again by every request method when the current presenter or its view
        // reference is null.
        return new LoveCarValuationPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_lovecar_valuation,null);
    }

    @Override
    protected void bindViews(View mainView) {
        // The views are looked up first because initView styles them right after this.
        brandTitle = get(R.id.brand_title);
        brandView = get(R.id.brand_view);
        seriesTitle = get(R.id.series_title);
        seriesView = get(R.id.series_view);
        modelTitle = get(R.id.model_title);
        modelView = get(R.id.model_view);
        dateTitle = get(R.id.date_title);
        dateView = get(R.id.date_view);
        mileageTitle = get(R.id.mileage_title);
        mileageET = get(R.id.mileage_et);
        cityTitle = get(R.id.city_title);
        cityView = get(R.id.city_view);
        valuationBtn = get(R.id.valuation_btn);

        ViewInitUtil.getFocus(brandTitle);

        initView();

        // The lists are created here, after binding and before any click can fire a request whose
        // callback fills them.
        brandList = new ArrayList<>();
        seriesList = new ArrayList<>();
        modelList = new ArrayList<>();

        provinceList = new ArrayList<>();
        cityList = new ArrayList<>();
    }

    @Override
    protected void processLogic() {
        usedLogTag = getClass().getSimpleName();
        // Starts a usage record for this screen. The returned id is kept only when the callback's
        // tag matches this fragment's tag, and onStop uses that id to close the record.
        new UsedRecordHandler(getActivity(), usedLogTag).startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String usedLogId, String usedLogTag) {
                if(LoveCarValuationFragment.this.usedLogTag.equals(usedLogTag)) {
                    LoveCarValuationFragment.this.usedLogId = usedLogId;
                }
            }
        });
        // Pre-fills the car from the host activity once the record has started.
        upData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The record is stopped only if an id was received. If the start callback never arrived,
        // onStop does nothing.
        if (!MyStringUtil.isEmpty(usedLogId)) {
            new UsedRecordHandler(getActivity(), usedLogTag).stopRecord(usedLogId);
        }
    }

    @Override
    protected void setListener() {
        brandView.setOnClickListener(this);
        seriesView.setOnClickListener(this);
        modelView.setOnClickListener(this);
        dateView.setOnClickListener(this);
        cityView.setOnClickListener(this);
        valuationBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Closes the soft keyboard that the mileage field may have opened, before any picker or
        // toast appears.
        MyToolsUtil.hideSoftInputFromWindow(getActivity());

        switch (v.getId()){
            case R.id.brand_view:
                getBrand();
                break;

            case R.id.series_view:
                // The series list needs a brand. The check reads the brand text shown on screen
                // rather than makeId.
                if (MyStringUtil.isEmpty(brandView.getText().toString())){
                    ToastUtils.showToast("请选择品牌");
                    break;
                }
                getSeries();
                break;

            case R.id.model_view:
                // Trims need both a brand and a series. The first missing one is reported and the
                // request is skipped.
                if (MyStringUtil.isEmpty(brandView.getText().toString())) {
                    ToastUtils.showToast("请选择品牌");
                    break;
                }

                if (MyStringUtil.isEmpty(seriesView.getText().toString())) {
                    ToastUtils.showToast("请选择车系");
                    break;
                }
                getModel();
                break;

            case R.id.date_view:
                // The picker bounds come from MyDateUtil.getStatetime with offsets -10 and 1. The
                // chosen date is written into dateView in YMD form, and the submit check and the
                // request both read it from there.
                SelectUtils.showDayView(getActivity(),"选择上牌时间", MyDateUtil.getStatetime(-10, 1, MyDateUtil.YMD), MyDateUtil.getStatetime(1,1,MyDateUtil.YMD), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dateView.setText(MyDateUtil.getTime(date, MyDateUtil.YMD) + "");
                    }
                });
                break;

            case R.id.city_view:
                getProvince();
                break;

            case R.id.valuation_btn:
                // Checks run in a fixed order: brand, series, model, mileage, date, city. The
                // first empty field shows its toast and stops. submitData runs only when all six
                // hold text.
                if (MyStringUtil.isEmpty(brandView.getText().toString())) {
                    ToastUtils.showToast("请选择品牌");
                    break;
                }

                if (MyStringUtil.isEmpty(seriesView.getText().toString())) {
                    ToastUtils.showToast("请选择车系");
                    break;
                }

                if (MyStringUtil.isEmpty(modelView.getText().toString())) {
                    ToastUtils.showToast("请选择车型");
                    break;
                }

                if (MyStringUtil.isEmpty(mileageET.getText().toString())) {
                    ToastUtils.showToast("请输入里程");
                    break;
                }

                if (MyStringUtil.isEmpty(dateView.getText().toString())){
                    ToastUtils.showToast("请选择上牌时间");
                    break;
                }

                if (MyStringUtil.isEmpty(cityView.getText().toString())){
                    ToastUtils.showToast("请选择城市");
                    break;
                }

                submitData();

                break;
        }
        // Runs after every click, including ones stopped by a check, because each break only
        // leaves the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //更新爱车信息
    public void upData() {
        // The cast requires this fragment to be hosted by LoveCarValuationActivity. When the car
        // bean is null nothing changes. Otherwise only the plate, make key and brand text are
        // filled, and the other fields keep their values.
        MemberCarBean carBean = ((LoveCarValuationActivity) getActivity()).getCarBean();
        if (carBean != null) {
            carNumber = carBean.getNumber();
            makeId = carBean.getMakeId();
            brandView.setText(carBean.getMakeBand());
        }
    }

    //更改爱车
    public void setCarInfo(){
        // Same pre-fill as upData, but it also clears everything that depends on the car. A
        // missing car bean leaves the form untouched.
        MemberCarBean carBean = ((LoveCarValuationActivity) getActivity()).getCarBean();
        if (carBean != null) {
            carNumber = carBean.getNumber();
            makeId = carBean.getMakeId();
            brandView.setText(carBean.getMakeBand());

            //有更改都清空所有数据
            modelId = "";
            seriesView.setText("");

            trimId = "";
            modelView.setText("");

            mileageET.setText("");

            dateView.setText("");

            // Clearing the city text forces a new city pick before the next submit, and that pick
            // overwrites the province and city ids.
            cityView.setText("");
        }
    }

    //进入详情
    @Override
    public void valuation(Object object) {
        // The dialog is closed first so it does not stay open when the response is empty.
        LoadDialogUtils.closeDialog(loadDialogUtils);

        JSONObject jsonObject = (JSONObject) object;
        // An empty response object leaves the form open with no message. A non-empty one always
        // starts the result screen.
        if (jsonObject.length() > 0){
            Intent intent = new Intent(getActivity(), ValuationResultActivity.class);
            // The keys mirror the picker levels: make is the brand, modelid/modelname is the
            // series view, and trimid/trimname is the model view. A JSONException only skips the
            // remaining puts, and the intent is still sent.
            JSONObject parameter = new JSONObject();
            try {
                parameter.put("userLogicid", SharedPreferencesUtil.getUserLogicId(getActivity()));
                parameter.put("makeId",makeId);
                parameter.put("makename", brandView.getText().toString());
                parameter.put("modelid",modelId);
                parameter.put("modelname", seriesView.getText().toString());
                parameter.put("trimid",trimId);
                parameter.put("trimname", modelView.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // optString returns an empty string when the response has no url. That value is passed
            // through unchanged.
            intent.putExtra("url",jsonObject.optString("url"));
            intent.putExtra("sellCarParams",parameter.toString());
            startActivity(intent);

            // The host activity is finished, so pressing back on the result screen does not return
            // to this form.
            getActivity().finish();
        }
    }

    //估值失败
    @Override
    public void getValuationError() {
        // A failed valuation only closes the dialog. Any message is left to the caller of this
        // callback.
        LoadDialogUtils.closeDialog(loadDialogUtils);
    }

    //品牌列表
    @Override
    public void onGetBrandListSuccess(String result) {
        LoadDialogUtils.closeDialog(loadDialogUtils);

        // Clearing the list before parsing means a failed or non-200 response leaves it empty.
        brandList.clear();

        try {
            JSONObject jsonObject = new JSONObject(result);
            // A status other than 200 shows the server's mes text, and no picker is built.
            if(jsonObject.optInt("status")!=200){
                ToastUtils.showToast(jsonObject.optString("mes"));
            }else{
                // getJSONArray throws if brandList is missing. The catch below swallows that, so
                // the result is just no picker.
                JSONArray jsonArray = jsonObject.getJSONArray("brandList");
                brandList.addAll(MyJsonUtils.getOnlyHaveTextList(jsonArray,"makeName","makeId"));

                new SelectListView(getActivity(), brandList, new SelectListView.OnClickListener() {
                    @Override
                    public void onClick(int position) {
                        // A new brand clears the series and model text and the series key. The
                        // series and model checks in onClick then demand fresh picks.
                        brandView.setText(brandList.get(position).getText()+"");
                        makeId = brandList.get(position).getKey();

                        seriesView.setText("");
                        modelId = "";
                        modelView.setText("");
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //品牌列表失败
    @Override
    public void onGetBrandListError() {
        LoadDialogUtils.closeDialog(loadDialogUtils);
    }

    //车系列表
    @Override
    public void onGetSeriesListSuccess(String result) {
        LoadDialogUtils.closeDialog(loadDialogUtils);

        seriesList.clear();

        try {
            JSONObject jsonObject = new JSONObject(result);
            // Same status handling as the brand list: a status other than 200 shows mes and builds
            // no picker.
            if(jsonObject.optInt("status")!=200){
                ToastUtils.showToast(jsonObject.optString("mes"));
            }else{
                JSONArray jsonArray = jsonObject.getJSONArray("seriesList");
                seriesList.addAll(MyJsonUtils.getOnlyHaveTextList(jsonArray,"modelName","modelId"));

                new SelectListView(getActivity(), seriesList, new SelectListView.OnClickListener() {
                    @Override
                    public void onClick(int position) {
                        seriesView.setText(seriesList.get(position).getText()+"");
                        // The series key is stored in modelId. The model text is cleared so a trim
                        // from the old series cannot be submitted.
                        modelId = seriesList.get(position).getKey();

                        modelView.setText("");
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //车系列表失败
    @Override
    public void onGetSeriesListError() {
        LoadDialogUtils.closeDialog(loadDialogUtils);
    }

    //车型列表
    @Override
    public void onGetModelListSuccess(String result) {
        LoadDialogUtils.closeDialog(loadDialogUtils);

        modelList.clear();

        try {
            JSONObject jsonObject = new JSONObject(result);
            // The trim list arrives under trimList with trimName and trimId. Its entries fill the
            // model view and trimId.
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                JSONArray jsonArray = jsonObject.getJSONArray("trimList");
                modelList.addAll(MyJsonUtils.getOnlyHaveTextList(jsonArray, "trimName", "trimId"));

                new SelectListView(getActivity(), modelList, new SelectListView.OnClickListener() {
                    @Override
                    public void onClick(int position) {
                        modelView.setText(modelList.get(position).getText() + "");
                        trimId = modelList.get(position).getKey();
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //车型列表失败
    @Override
    public void onGetModelListError() {
        LoadDialogUtils.closeDialog(loadDialogUtils);
    }

    //省列表
    @Override
    public void getProvince(String result) {
        LoadDialogUtils.closeDialog(loadDialogUtils);

        provinceList.clear();
        try {
            JSONObject jsonObject = new JSONObject(result);

            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                JSONArray jsonArray = jsonObject.getJSONArray("provinceList");
                provinceList.addAll(MyJsonUtils.getOnlyHaveTextList(jsonArray, "provinceName", "provinceId"));

                new SelectListView(getActivity(), provinceList, new SelectListView.OnClickListener() {
                    @Override
                    public void onClick(int position) {
                        // The province is only held as pending here. getCity then requests that
                        // province's cities, and the city callback commits both.
                        pendingProvinceName = provinceList.get(position).getText();
                        pendingProvinceId = provinceList.get(position).getKey();

                        getCity();
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getProvinceError() {
        LoadDialogUtils.closeDialog(loadDialogUtils);
    }

    //市列表
    @Override
    public void getCity(String result) {
        LoadDialogUtils.closeDialog(loadDialogUtils);

        cityList.clear();
        try {
            JSONObject jsonObject = new JSONObject(result);

            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                JSONArray jsonArray = jsonObject.getJSONArray("cityList");
                cityList.addAll(MyJsonUtils.getOnlyHaveTextList(jsonArray, "cityName", "cityId"));

                new SelectListView(getActivity(), cityList, new SelectListView.OnClickListener() {
                    @Override
                    public void onClick(int position) {
                        // Both levels are committed together. For province A and city B, cityView
                        // shows A and B joined by a full-width space.
                        cityName = cityList.get(position).getText();
                        cityId = cityList.get(position).getKey();
                        provinceName = pendingProvinceName;
                        provinceId = pendingProvinceId;

                        cityView.setText(provinceName+"　"+cityName);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getCityError() {
        LoadDialogUtils.closeDialog(loadDialogUtils);
    }

    //设置初始样式
    private void initView(){
        // Each picker row gets a title through setTitleView and a content view through
        // setContentView. The mileage field uses the same size values as the content views but has
        // no arrow icon.
        setTitleView(brandTitle,"品牌");
        setContentView(brandView);

        setTitleView(seriesTitle,"车系");
        setContentView(seriesView);

        setTitleView(modelTitle,"车型:");
        setContentView(modelView);

        setTitleView(mileageTitle,"里程:");
        ViewSizeUtil.configViewInLinearLayout(mileageET,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0, 0, 30, 38}
                ,null,30,R.color.color_ff333333);

        setTitleView(dateTitle,"时间:");
        setContentView(dateView);

        setTitleView(cityTitle,"城市:");
        setContentView(cityView);

        // The valuation button is pinned to the bottom of its RelativeLayout and centred.
        ViewSizeUtil.configViewInRelativeLayout(valuationBtn,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,null
                ,new int[]{0,20,0,20},32,R.color.color_FFFFFF,new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});
        valuationBtn.setGravity(Gravity.CENTER);
    }

    /**
     * Styles a title row with a small dot image on the left (8 by 8) and text size 30. The text is
     * prefixed with an empty string so a null label becomes the text "null".
     */
    private void setTitleView(HavePicTextView view, String string) {
        ViewSizeUtil.configViewInLinearLayout(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{28, 0, 34, 38}
                , null );

        view.setMarginSize(16);
        view.setView(HavePicTextView.PicType.Left, 8, 8, 30, R.color.bg_color_000000);
        view.setText(""+string);
        view.setImageResource(R.drawable.color_fff24724_point_bg);
    }

    private void setContentView(TextView view){
        ViewSizeUtil.configViewInLinearLayout(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 38}, null, 30, R.color.color_ff333333);
        // Adds a 30 by 30 arrow icon on the right, marking the row as a tappable picker.
        view.setCompoundDrawables(null, null, ViewUtils.getDrawable(R.drawable.right_black_icon,30,30), null);
    }

    //品牌列表
    private void getBrand() {
        // The same guard appears in every request method. It rebuilds the presenter when the
        // current one, or its view reference, is null.
        if(mvpPresenter == null || mvpPresenter.mvpView == null){
            mvpPresenter = createPresenter();
        }
        // The dialog is stored in the shared field so that onGetBrandListSuccess or
        // onGetBrandListError can close it.
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), getResources().getString(R.string.loadding));
        mvpPresenter.getBrandList(getActivity());
    }

    //车系列表
    private void getSeries() {
        if(mvpPresenter == null || mvpPresenter.mvpView == null){
            mvpPresenter = createPresenter();
        }
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), getResources().getString(R.string.loadding));
        // makeId comes either from the host's car bean or from the last brand pick.
        mvpPresenter.getSeriesList(getActivity(), makeId);
    }

    //车型列表
    private void getModel(){
        if(mvpPresenter == null || mvpPresenter.mvpView == null){
            mvpPresenter = createPresenter();
        }
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), getResources().getString(R.string.loadding));
        // modelId holds the series key set by the series picker, and the trim list is looked up by
        // it.
        mvpPresenter.getModelList(getActivity(), modelId);
    }

    //省列表
    private void getProvince() {
        if(mvpPresenter == null || mvpPresenter.mvpView == null){
            mvpPresenter = createPresenter();
        }
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), getResources().getString(R.string.loadding));
        mvpPresenter.getProvince(getActivity());
    }

    //市列表
    private void getCity() {
        if(mvpPresenter == null || mvpPresenter.mvpView == null){
            mvpPresenter = createPresenter();
        }
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), getResources().getString(R.string.loadding));
        // Cities are requested for the pending province, not the committed one.
        mvpPresenter.getCity(getActivity(),pendingProvinceId);
    }

    //提交数据
    private void submitData(){
        if(mvpPresenter == null || mvpPresenter.mvpView == null){
            mvpPresenter = createPresenter();
        }
        // A dedicated loading text is used here. valuation or getValuationError closes the dialog.
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在估值...");

        // Ids are sent with their displayed names. Mileage and date go as raw text, and the phone
        // is read from shared preferences at submit time.
        mvpPresenter.getValuation(getActivity()
                , carNumber,SharedPreferencesUtil.getUserPhone(getActivity())
                , makeId,brandView.getText().toString()
                , modelId,seriesView.getText().toString()
                , trimId,modelView.getText().toString()
                , mileageET.getText().toString()
                , provinceId,provinceName
                , cityId,cityName
                , dateView.getText().toString());
    }
}
