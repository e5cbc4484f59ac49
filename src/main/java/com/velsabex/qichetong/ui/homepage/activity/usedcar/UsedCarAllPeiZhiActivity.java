/*
 * Shows the full parameter list of one used car. It reads the car id from the launching intent and
 * asks CarArchivesPresenter for that car's details, sending a JSON body that carries cId. The
 * reply's data object becomes one UsedCarBean row per entry of titles, each pairing a label with a
 * value read from a fixed key. Brand, series, model, engine and seats come from nested objects,
 * and numeric codes are mapped to text. The row list is created in bindViews, handed to the
 * adapter in processLogic and appended to in onGetCarDetailsSuccess, after which the adapter is
 * told to redraw.
 */
package com.velsabex.qichetong.ui.homepage.activity.usedcar;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.presenter.homepage.usedcar.CarArchivesPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.usedcar.UsedCarPeiZhiRvAdapter;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.homepage.usedcar.CarArchivesView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：二手车参数配置界面
 */
public class UsedCarAllPeiZhiActivity extends BaseMvpActivity<CarArchivesPresenter> implements CarArchivesView {
    public RecyclerView mRv;
    private UsedCarPeiZhiRvAdapter mUsedCarPeiZhiRvAdapter;
    /**
     * Row list shared between getListBean, which appends to it, and the adapter built in
     * processLogic; it is created in bindViews, so processLogic relies on bindViews having run
     * first.
     */
    private List<UsedCarBean> mAllCarArchivesList;
    /**
     * Car id from the intent extra "carId"; if the extra is absent it is null, and JSONObject.put
     * then leaves cId out of the request body.
     */
    private String mCarId;
    //参数配置名称
    public static String[] titles = new String[]{"品牌", "车系", "车型", "年款", "表显里程","上牌时间", "变速箱", "发动机型号", "排量", "驱动形式",
            "过户次数", "年检到期日","质保状态","车况等级","车辆类型","车身颜色","内饰颜色","座位数"};

    @Override
    protected CarArchivesPresenter createPresenter() {
        return new CarArchivesPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_used_all_peizhi);
    }

    @Override
    protected void bindViews() {
        mCarId = getIntent().getStringExtra("carId");
        initTitleBar();
        commonTitle.setText("参数配置");
        mRv =  get(R.id.rv_used_all_peizhi);
        initView();
    }

    private void initView() {
        mAllCarArchivesList = new ArrayList<>();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(layoutManager);

        // The adapter starts with the still-empty list; rows appear only after the details reply
        // triggers notifyDataSetChanged.
        mUsedCarPeiZhiRvAdapter = new UsedCarPeiZhiRvAdapter(mAllCarArchivesList);
        mRv.setAdapter(mUsedCarPeiZhiRvAdapter);
        getDataList();
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    private void getDataList() {
        // Rebuilds the presenter when it is missing or its view reference is null, so getCarDetail
        // below has a presenter to call.
        if(mvpPresenter == null || mvpPresenter.mvpView == null ){
            mvpPresenter = createPresenter();
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cId", mCarId);
            mvpPresenter.getCarDetail(this,jsonObject.toString());
        }  catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetCarDetailsSuccess(Object o) {
        // The payload must be a String; any other type throws ClassCastException, which the
        // JSONException handler below does not catch.
        String data = (String) o;
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Without a data key nothing is added and the adapter is not refreshed.
            if(jsonObject.has("data")){
                JSONObject rspData = jsonObject.getJSONObject("data");
                // Passing titles.length keeps the loop index inside titles, and each index from 0
                // to 17 has its own case in getListBean.
                getListBean(rspData,titles.length,mAllCarArchivesList);
                mUsedCarPeiZhiRvAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            // A missing key makes getListBean throw partway through; rows already added stay in
            // the list and the adapter is still refreshed.
            e.printStackTrace();
            mUsedCarPeiZhiRvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds count rows in titles order, labelling each with titles[i] and choosing its value by
     * the switch on i, so the cases and the titles array must stay in the same order; a missing
     * key or nested object throws JSONException and ends the loop early.
     */
    private void getListBean(JSONObject rspData,int count ,List<UsedCarBean> list ) throws JSONException {
        UsedCarBean usedCarBean ;
        for(int i = 0;i<count;i++){
            usedCarBean = new UsedCarBean();
            usedCarBean.setKeyName(titles[i]);
            switch (i){
                case 0:
                    usedCarBean.setKeyValue(rspData.getJSONObject("tEasyepcBrand").getString("brandName"));
                    break;
                case 1:
                    usedCarBean.setKeyValue(rspData.getJSONObject("tEasyepcFamily").getString("familyName"));
                    break;
                case 2:
                    usedCarBean.setKeyValue(rspData.getJSONObject("tEasyepcVehicle").getString("groupName"));
                    break;
                case 3:
                    usedCarBean.setKeyValue(rspData.getInt("carYear")+"年");
                    break;
                case 4:
                    // getDouble yields a double, so mileage 5.2 shows as "5.2万公里" and a whole 5
                    // shows as "5.0万公里".
                    usedCarBean.setKeyValue(rspData.getDouble("mileage")+"万公里");
                    break;
                case 5:
                    usedCarBean.setKeyValue(rspData.getString("regdate"));
                    break;
                case 6:
                    // Codes "1" to "4" map to gearbox names, e.g. "3" shows 无级变速; any other code
                    // matches no case and this row's value is never set.
                    switch (rspData.getString("speedBox")){
                        case "1":
                            usedCarBean.setKeyValue("手动");
                            break;
                        case "2":
                            usedCarBean.setKeyValue("手自一体");
                            break;
                        case "3":
                            usedCarBean.setKeyValue("无级变速");
                            break;
                        case "4":
                            usedCarBean.setKeyValue("双离合");
                            break;
                    }
                    break;
                case 7:
                    usedCarBean.setKeyValue(rspData.getJSONObject("tEasyepcVehicle").getString("engineModel"));
                    break;
                case 8:
                    // The string is used as sent with "L" appended, e.g. "1.5" becomes "1.5L".
                    usedCarBean.setKeyValue(rspData.getString("displacement")+"L");
                    break;
                case 9:
                        // Only "1" (两驱) and "2" (四驱) are mapped; other codes leave the value
                        // unset.
                        switch (rspData.getString("driveType")){
                            case "1":
                                usedCarBean.setKeyValue("两驱");
                                break;
                            case "2":
                                usedCarBean.setKeyValue("四驱");
                                break;
                        }
                    break;
                case 10:
                    // getInt reads the count and appends the unit, e.g. 2 becomes "2次过户".
                    usedCarBean.setKeyValue(rspData.getInt("transferNum")+"次过户");
                    break;
                case 11:
                    usedCarBean.setKeyValue(rspData.getString("checkEndDate"));
                    break;
                case 12:
                        // "0" means outside warranty and "1" inside; other codes leave the value
                        // unset.
                        switch (rspData.getString("warranty")){
                            case "0":
                                usedCarBean.setKeyValue("质保期外");
                                break;
                            case "1":
                                usedCarBean.setKeyValue("质保期内");
                                break;
                        }
                    break;

                case 13:
                    // Grades "1" to "3" map to 优秀, 良好 and 一般; anything else leaves the value
                    // unset.
                    switch (rspData.getString("carGrade")){
                        case "1":
                            usedCarBean.setKeyValue("优秀");
                            break;
                        case "2":
                            usedCarBean.setKeyValue("良好");
                            break;
                        case "3":
                            usedCarBean.setKeyValue("一般");
                            break;
                    }
                    break;
                case 14:
                    // The type id string is shown unmapped.
                    usedCarBean.setKeyValue(rspData.getString("carTypeId"));
                    break;
                case 15:
                    usedCarBean.setKeyValue(rspData.getString("color"));
                    break;
                case 16:
                    usedCarBean.setKeyValue(rspData.getString("innerClolor"));
                    break;
                case 17:
                    // Seats come from the same nested vehicle object as model and engine.
                    usedCarBean.setKeyValue(rspData.getJSONObject("tEasyepcVehicle").getString("seat"));
                    break;
            }
            // Each index adds a row, including those whose code matched no case.
            list.add(usedCarBean);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onGetCarDetailsError(Throwable e) {

    }
}
