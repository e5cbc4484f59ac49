/*
 * Lets the user pick a car brand, series and model from three cascading lists, then submit a
 * sell-car order built from those picks. A click on a field asks the presenter for its list. The
 * matching success callback parses the JSON reply and, when status is 200, fills a list and hands
 * it to a SelectListView. A pick writes the item's text into the field and its key into makeId,
 * modelId or trimId, and clears the fields below it. The brand is prefilled from the host
 * activity's car bean. Submitting shows a loading dialog, and a successful reply opens the success
 * screen and finishes the host activity.
 */
package com.velsabex.qichetong.ui.homepage.fragment.carvaluation;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.carvaluation.SellCarPresenter;
import com.velsabex.qichetong.ui.homepage.activity.carvaluation.LoveCarValuationActivity;
import com.velsabex.qichetong.ui.homepage.activity.carvaluation.SellCarSubmitSuccessActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.SelectListView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.carvaluation.SellCarView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host must be a LoveCarValuationActivity, because upData and setCarInfo cast getActivity() to
 * it to read the car bean; any other host throws ClassCastException there.
 */
public class SellCarFragment extends BaseMvpFragment<SellCarPresenter> implements SellCarView, View.OnClickListener {

    private HavePicTextView brandTitle;
    private TextView brandView;
    private HavePicTextView seriesTitle;
    private TextView seriesView;
    private HavePicTextView modelTitle;
    private TextView modelView;
    private TextView callBtn;
    private TextView sellCarBtn;
    /**
     * These lists hold only the latest response for each level, because each success callback
     * clears its list first; the selection listeners index into them by position.
     */
    private List<OnlyHaveTextBean> brandList;
    private List<OnlyHaveTextBean> seriesList;
    private List<OnlyHaveTextBean> modelList;
    private String carNumber = "";
    /**
     * Each id pairs with one field. makeId comes from the car bean or a brand pick, modelId from a
     * series pick, and trimId from a model pick; all three are sent with the order.
     */
    private String makeId;
    private String modelId;
    private String trimId;

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_sell_car, null);
    }

    @Override
    protected void bindViews(View view) {
        brandTitle = get(R.id.brand_title);
        brandView = get(R.id.brand_view);
        seriesTitle = get(R.id.series_title);
        seriesView = get(R.id.series_view);
        modelTitle = get(R.id.model_title);
        modelView = get(R.id.model_view);
        callBtn = get(R.id.call_btn);
        sellCarBtn = get(R.id.sell_car_btn);
        // initView styles the fields assigned just above, so it must run after those get calls.
        initView();
        brandList = new ArrayList<>();
        seriesList = new ArrayList<>();
        modelList = new ArrayList<>();
    }

    @Override
    protected void processLogic() {
        upData();
    }

    @Override
    protected void setListener() {
        brandView.setOnClickListener(this);
        seriesView.setOnClickListener(this);
        modelView.setOnClickListener(this);
        callBtn.setOnClickListener(this);
        sellCarBtn.setOnClickListener(this);
    }

    /**
     * Copies the bean's brand text and makeId into the form. It leaves the series and model picks
     * untouched, and a null bean changes nothing.
     */
    public void upData() {
        MemberCarBean bean = ((LoveCarValuationActivity) getActivity()).getCarBean();
        if (bean != null) {
            carNumber = bean.getNumber();
            makeId = bean.getMakeId();
            brandView.setText(bean.getMakeBand());
        }
    }

    /**
     * Same as upData, but it also blanks the series and model fields and their ids. This keeps a
     * series or model chosen for the previous brand from being submitted with the new one.
     */
    public void setCarInfo() {
        MemberCarBean bean = ((LoveCarValuationActivity) getActivity()).getCarBean();
        if (bean != null) {
            carNumber = bean.getNumber();
            makeId = bean.getMakeId();
            brandView.setText(bean.getMakeBand());

            modelId = "";
            seriesView.setText("");
            trimId = "";
            modelView.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        // Each check reads the field's text, not its id, so a brand shown from the car bean counts
        // as chosen. A failed check shows a toast and breaks out before any request is made.
        switch (v.getId()) {
            case R.id.brand_view:
                getBrand();
                break;
            case R.id.series_view:
                if (MyStringUtil.isEmpty(brandView.getText().toString())) {
                    ToastUtils.showToast("请选择品牌");
                    break;
                }
                getSeries();
                break;
            case R.id.model_view:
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
            case R.id.call_btn:
                ViewUtils.showCall96767(getActivity());
                break;
            case R.id.sell_car_btn:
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
                saveSaleCarOrderInfo();
                break;
        }
        // This runs for every click, including ones rejected by validation, because break leaves
        // only the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected SellCarPresenter createPresenter() {
        return new SellCarPresenter(this);
    }

    @Override
    public void onGetBrandListSuccess(String jsonStr) {
        // Clearing before the try means a non-200 status or a parse failure leaves the list empty.
        brandList.clear();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // optInt returns 0 when status is missing, so a reply without it is treated as a
            // failure and shows "mes" (optString gives "" when that is absent).
            if (jsonObject.optInt("status") != 200) {
                String mes = jsonObject.optString("mes");
                ToastUtils.showToast(mes);
            } else {
                // getJSONArray throws if "brandList" is missing. The catch below then swallows it,
                // and no selection list is built.
                JSONArray jArray = jsonObject.getJSONArray("brandList");
                brandList.addAll(MyJsonUtils.getOnlyHaveTextList(jArray, "makeName", "makeId"));
                new SelectListView(getActivity(), brandList, new SelectListView.OnClickListener() {
                    @Override
                    public void onClick(int index) {
                        // A brand pick invalidates the series and model, so it clears the series
                        // text, modelId and the model text. The user must then choose them again
                        // before submitting.
                        brandView.setText("" + brandList.get(index).getText());
                        makeId = brandList.get(index).getKey();
                        seriesView.setText("");
                        modelId = "";
                        modelView.setText("");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetBrandListError() {

    }

    @Override
    public void onGetSeriesListSuccess(String jsonStr) {
        seriesList.clear();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.optInt("status") != 200) {
                String mes = jsonObject.optString("mes");
                ToastUtils.showToast(mes);
            } else {
                JSONArray jArray = jsonObject.getJSONArray("seriesList");
                // Series entries take their key from each item's "modelId", and a pick stores it
                // in the modelId field that getModel sends.
                seriesList.addAll(MyJsonUtils.getOnlyHaveTextList(jArray, "modelName", "modelId"));
                new SelectListView(getActivity(), seriesList, new SelectListView.OnClickListener() {
                    @Override
                    public void onClick(int index) {
                        seriesView.setText("" + seriesList.get(index).getText());
                        modelId = seriesList.get(index).getKey();
                        // Clearing the model text forces a new model pick before the sell button's
                        // checks pass.
                        modelView.setText("");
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
    public void onGetModelListSuccess(String jsonStr) {
        modelList.clear();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.optInt("status") != 200) {
                String mes = jsonObject.optString("mes");
                ToastUtils.showToast(mes);
            } else {
                JSONArray jArray = jsonObject.getJSONArray("trimList");
                // Model entries come from "trimList", with trimName as text and trimId as key.
                modelList.addAll(MyJsonUtils.getOnlyHaveTextList(jArray, "trimName", "trimId"));
                new SelectListView(getActivity(), modelList, new SelectListView.OnClickListener() {
                    @Override
                    public void onClick(int index) {
                        modelView.setText("" + modelList.get(index).getText());
                        trimId = modelList.get(index).getKey();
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

    @Override
    public void onSaveSaleCarOrderInfoSuccess(String jsonStr) {
        // The dialog opened in saveSaleCarOrderInfo is closed before the status is read, so it
        // goes away on failure replies too.
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.optInt("status") != 200) {
                String mes = jsonObject.optString("mes");
                ToastUtils.showToast(mes);
            } else {
                MyToolsUtil.goToActivity(getActivity(), SellCarSubmitSuccessActivity.class);
                // Finishing the host removes the valuation screen, so leaving the success screen
                // does not return to this form.
                getActivity().finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveSaleCarOrderInfoError() {
        // This closes the same loading dialog on a failed request; no message is shown here.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    private void initView() {
        setTitleView(brandTitle, "品牌");
        setContentView(brandView);
        setTitleView(seriesTitle, "车系");
        setContentView(seriesView);
        setTitleView(modelTitle, "车型:");
        setContentView(modelView);
        // Both buttons get the same sizing and text settings, and their text is centered.
        ViewSizeUtil.configViewInLinearLayout(callBtn, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, null, new int[]{0, 20, 0, 20}, 32, R.color.color_FFFFFF);
        callBtn.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(sellCarBtn, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, null, new int[]{0, 20, 0, 20}, 32, R.color.color_FFFFFF);
        sellCarBtn.setGravity(Gravity.CENTER);
    }

    /**
     * Styles a field label with an image placed to the left of the text, using the
     * color_fff24724_point_bg drawable.
     */
    private void setTitleView(HavePicTextView view, String str) {
        ViewSizeUtil.configViewInLinearLayout(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{28, 0, 34, 38}, null);
        view.setMarginSize(16);
        view.setView(HavePicTextView.PicType.Left, 8, 8, 30, R.color.bg_color_000000);
        view.setText(str + "");
        view.setImageResource(R.drawable.color_fff24724_point_bg);
    }

    private void setContentView(TextView view) {
        ViewSizeUtil.configViewInLinearLayout(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 38}, null, 30, R.color.color_ff333333);
        // Puts right_black_icon at the right end of each selectable field.
        view.setCompoundDrawables(null, null, ViewUtils.getDrawable(R.drawable.right_black_icon, 30, 30), null);
    }

    private void getBrand() {
        // The presenter is rebuilt when it is missing or its view reference is null, so the reply
        // has a view to call back into. The same guard appears in each request method.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.getBrandList(getActivity());
    }

    private void getSeries() {
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // makeId may come from the car bean rather than a brand pick. This is why the series
        // request works right after upData has filled only the brand.
        mvpPresenter.getSeriesList(getActivity(), makeId);
    }

    private void getModel() {
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // The model list is requested by the series key stored in modelId.
        mvpPresenter.getModelList(getActivity(), modelId);
    }

    private void saveSaleCarOrderInfo() {
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // The payload pairs each id with its field's text. For example, a brand pick stores makeId
        // and makename, and the series pick stores modelid and modelname. A put failure is only
        // logged, so a partial object would still be sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(getActivity()));
            jsonObject.put("makeId", makeId);
            jsonObject.put("makename", brandView.getText().toString());
            jsonObject.put("modelid", modelId);
            jsonObject.put("modelname", seriesView.getText().toString());
            jsonObject.put("trimid", trimId);
            jsonObject.put("trimname", modelView.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog is kept in the inherited loadingDialog field, so both save callbacks can
        // close it.
        loadingDialog = LoadDialogUtils.createLoadingDialog(getActivity(), getString(R.string.submiting));
        mvpPresenter.saveSaleCarOrderInfo(getActivity(), jsonObject.toString());
    }

}
