/*
 * Shows a member car's details and a table of examination projects, then requests a health check
 * result and opens the report screen with it. The car fields are read from the fragment arguments
 * when the view is inflated. setView then puts them on screen, and processLogic asks the presenter
 * for the project table. The presenter answers through getTable, which either keeps a server
 * message or builds the list adapter from the parsed bean. Tapping the start button sends the car
 * fields and each project's checked state through getResult, and a non-empty reply starts the
 * report activity.
 */
package com.velsabex.qichetong.ui.homepage.fragment.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.homepage.health.CarExamineBean;
import com.velsabex.qichetong.model.homepage.health.CarExamineProjectBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.health.CarInfoTablePresenter;
import com.velsabex.qichetong.ui.homepage.activity.health.LoveCarMedicalReportActivity;
import com.velsabex.qichetong.ui.homepage.adapter.health.CarInfoTableAdapter;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.health.CarInfoTableView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarInformationTableFragment extends BaseMvpFragment<CarInfoTablePresenter> implements CarInfoTableView {
    /**
     * Header labels, the mileage box, the four column headings of the project table, the hint line
     * and the start button, all looked up in bindViews.
     */
    private TextView mTvBrand,mTvCarNumber,mTvSeries,mTvDate,mTvBt,
            mTvMileage,mTvXiangMu,mTvZhouQi,mTvYingHuan,mTvYiHuan,mTvMileageTitle,mTvTiShi;
    /**
     * Car fields copied from the argument car; they stay null when no car is passed. mes holds the
     * server message from the table request and is shown when there is no project list to submit.
     */
    private String number,brand,series,carmodel,number_date,mileage,car_erpkey,
            model_erpkey,series_erpkey,brand_erpkey,mes,khlb;
    private ListView car_info_table;


    /**
     * Stays null until getTable parses a reply without a "mes" key; the click handler checks it
     * before any result request.
     */
    CarExamineBean carExamineBean;
    private CarInfoTableAdapter adapter;

    private LinearLayout mLlTop,mLlMileage,mLlBottom;

    @Override
    protected CarInfoTablePresenter createPresenter() {
        return new CarInfoTablePresenter(this);
    }

    /**
     * Stores the given string under the "data" argument key; loadViewLayout reads only the
     * "memberCar" key.
     */
    public static CarInformationTableFragment newInstance(String type) {
        CarInformationTableFragment fragment = new CarInformationTableFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.car_information_table_layout,null);
        // A missing "memberCar" gives null, and the guard below then leaves every car field null.
        MemberCarBean memberCar = (MemberCarBean) getArguments().getSerializable("memberCar");
        if(memberCar!=null){
            number = memberCar.getNumber();
            number_date = memberCar.getBuyDate();
            mileage = memberCar.getMileageNum();
            brand_erpkey = memberCar.getBrandErpkey();
            brand = memberCar.getBrand();
            series_erpkey = memberCar.getSeriesErpkey();
            series = memberCar.getSeries();
            carmodel = memberCar.getCarModle();
            model_erpkey = memberCar.getModelErpkey();
            car_erpkey = memberCar.getCarErpkey();
            khlb = memberCar.getKhlb();
        }
        return view;
    }

    @Override
    protected void bindViews(View view) {
        //隐藏键盘
        View view1 = getActivity().getWindow().peekDecorView();
        if (null != view1) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
        }
        mTvBt = (TextView) get(R.id.start_medical);
        mLlTop = (LinearLayout) get(R.id.ll_car_information_top);
        mTvBrand = (TextView) get(R.id.car_info_table_brand);
        mTvCarNumber = (TextView) get(R.id.car_info_table_number);
        mTvSeries = (TextView) get(R.id.car_info_table_series);
        mTvDate = (TextView) get(R.id.car_info_table_date);
        mLlMileage = (LinearLayout) get(R.id.ll_car_information_mileage);
        mTvMileageTitle = (TextView) get(R.id.tv_car_information_mileage_title);
        mTvMileage = (TextView) get(R.id.car_info_table_mileage);
        car_info_table = (ListView) get(R.id.car_info_table);
        mLlBottom = (LinearLayout) get(R.id.ll_car_information_bottom);
        mTvXiangMu = (TextView) get(R.id.tv_car_information_xiangmu);
        mTvZhouQi = (TextView) get(R.id.tv_car_information_zhouqi);
        mTvYingHuan = (TextView) get(R.id.tv_car_information_yinghuan);
        mTvYiHuan = (TextView) get(R.id.tv_car_information_yihuan);
        mTvTiShi = (TextView) get(R.id.tv_car_info_tishi);
        // setView needs every view looked up above, so it must run after the lookups.
        setView();
        ViewInitUtil.getFocus(mLlTop);

    }

    /**
     * Gives each header, table heading and button its size, spacing, text size and colour through
     * ViewSizeUtil, then fills the labels with the car fields. Because the text is built by
     * concatenation, a null registration date shows the word null after the label.
     */
    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(mLlTop,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{20,40,20,40},new int[]{40,30,40,30});
        mLlTop.setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(mTvBrand,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,20,0},null,36,R.color.color_ff484848);
        TextUtils.textBold(mTvBrand);
        mTvBrand.setText(brand);
        ViewSizeUtil.configViewInLinearLayout(mTvCarNumber,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,0},new int[]{10,6,10,6},16,R.color.color_ff999999);
        mTvCarNumber.setText(number);
        ViewSizeUtil.configViewInLinearLayout(mTvSeries,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,15,0,10},null,36,R.color.color_ff484848);
        TextUtils.textBold(mTvSeries);
        mTvSeries.setText(series);
        ViewSizeUtil.configViewInLinearLayout(mTvDate,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,0},null,22,R.color.color_ff999999);
        mTvDate.setText("上牌日期  "+number_date);
        ViewSizeUtil.configViewInLinearLayout(mLlMileage,140,140,new int[]{20,0,0,0},new int[]{20,36,20,36});
        mLlMileage.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mTvMileageTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,10},null,20,R.color.color_9d9d9f);
        ViewSizeUtil.configViewInLinearLayout(mTvMileage,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,0},null,18,R.color.color_FD6151);
        mTvMileage.setText(mileage);
        ViewSizeUtil.configViewInLinearLayout(mLlBottom,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{20,0,20,100},null);
        ViewSizeUtil.configViewInLinearLayout(mTvTiShi,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,null, new int[]{20,24,20,24},18,R.color.color_6d7278);
        mTvTiShi.setGravity(Gravity.CENTER);
        // The four column headings are 0 wide with weights 1.3, 1.5, 0.5 and 0.5, so they share
        // the row width in those proportions, 1.3 of 3.8 for the first.
        ViewSizeUtil.configViewInLinearLayout(mTvXiangMu,0,90,1.3f,24,R.color.color_9d9d9f);
        mTvXiangMu.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mTvZhouQi,0,90,1.5f,24,R.color.color_9d9d9f);
        mTvZhouQi.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mTvYingHuan,0,90,0.5f,24,R.color.color_9d9d9f);
        mTvYingHuan.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mTvYiHuan,0,90,0.5f,24,R.color.color_9d9d9f);
        mTvYiHuan.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mTvBt,ViewGroup.LayoutParams.MATCH_PARENT,100,new int[]{34,0,34,30},null,36,R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);

    }

    @Override
    protected void processLogic() {
        getTabInfo();
    }

    /**
     * 请求体检结果
     */
    private void getExamineResult(){
        try{
            JSONObject object = new JSONObject();
            // With Android's org.json, put with a null value removes the key, so any car field
            // that is null is left out of the request.
            object.put("userLogicid", CommonUtil.CheckLogin(getActivity()));
            object.put("memberErpkey",CommonUtil.CheckMember(getActivity()));
            object.put("number",number);
            object.put("carErpkey",car_erpkey);
            object.put("khlb",khlb);
            // Takes the health id from the first project only; the click handler calls this method
            // only when the list has at least one entry.
            object.put("healthId",carExamineBean.getCarExamineProjectBeanList().get(0).getHealthId());
            object.put("brandErpkey",brand_erpkey);
            object.put("brand",brand);
            object.put("seriesErpkey",series_erpkey);
            object.put("series",series);
            object.put("modelErpkey",model_erpkey);
            object.put("carmodel",carmodel);
            object.put("numberDate",number_date);
            object.put("mileage",mileage);
            JSONArray jsonArray = new JSONArray();
            // Each entry carries the project key and value, and an unchecked project repeats its
            // key as notSelectProjectErpkey. With projects A checked and B unchecked, the array is
            // [{projectErpkey:A,...},{projectErpkey:B,...,notSelectProjectErpkey:B}].
            for(int i = 0;i<carExamineBean.getCarExamineProjectBeanList().size();i++){
                CarExamineProjectBean projectBean = carExamineBean.getCarExamineProjectBeanList().get(i);
                JSONObject objectModle = new JSONObject();
                objectModle.put("projectErpkey",projectBean.getProjectErpkey());
                objectModle.put("projectValue",projectBean.getProjectValue());
                if(!projectBean.isChecked()){
                    objectModle.put("notSelectProjectErpkey",projectBean.getProjectErpkey());
                }
                jsonArray.put(objectModle);
            }
            // The array is sent as JSON text inside a string field, not as a nested array.
            object.put("projectInfo",jsonArray.toString());
            // A presenter whose view reference is null is replaced with a new one bound to this
            // fragment before the request.
            if(mvpPresenter.mvpView == null){
                mvpPresenter =  createPresenter();
            }
            mvpPresenter.getResult(getActivity(),object.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 请求表格信息
     */
    private void getTabInfo(){
        try {
            JSONObject object = new JSONObject();
            object.put("memberErpkey",CommonUtil.CheckMember(getActivity()));
            object.put("number",number);
            object.put("numberDate",number_date);
            object.put("mileage",mileage);
            object.put("brandErpkey",brand_erpkey);
            object.put("brand",brand);
            object.put("khlb",khlb);
            object.put("seriesErpkey",series_erpkey);
            object.put("series",series);
            object.put("modelErpkey",model_erpkey);
            object.put("carmodel",carmodel);
            object.put("carErpkey",car_erpkey);
            object.put("user_logicid",CommonUtil.CheckLogin(getActivity()));
            if(mvpPresenter.mvpView == null){
                mvpPresenter =  createPresenter();
            }
            mvpPresenter.getTable(getActivity(),object.toString());
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {
        mTvBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A request is sent only when the table has loaded with a non-empty project list.
                // Otherwise the stored server message is shown, which is null if the table reply
                // has not come back yet.
                if(carExamineBean!=null&&carExamineBean.getCarExamineProjectBeanList()!=null&&carExamineBean.getCarExamineProjectBeanList().size()>0){
                    getExamineResult();
                }else{
                    ToastUtils.showToast(mes);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    @Override
    public void getTableError() {

    }

    @Override
    public void getTable(Object result) {
        try {
            JSONObject object = (JSONObject) result;
            // Any reply that has the "mes" key is treated as a message, even an empty one. Only
            // the other replies are parsed and used to build the table.
            if(object.has("mes")){
                mes = object.optString("mes");
            }else{
                carExamineBean = MyJsonUtils.getCarExamine(object.getJSONObject("data"));
                // A new adapter is made on each reply, so the list shows exactly the latest
                // project list.
                adapter = new CarInfoTableAdapter(getActivity(),carExamineBean.getCarExamineProjectBeanList());
                car_info_table.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getResultError() {

    }

    @Override
    public void getResult(Object result) {
        try{
            JSONObject object = (JSONObject) result;
            // An empty JSON object starts nothing; any other result is parsed by MyJsonUtils and
            // passed to the report screen under "carExamineResult".
            if(object.length() > 0){
                Intent intent = new Intent(getActivity(), LoveCarMedicalReportActivity.class);
                intent.putExtra("carExamineResult",MyJsonUtils.getCarExamineResult(object));
                startActivity(intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
