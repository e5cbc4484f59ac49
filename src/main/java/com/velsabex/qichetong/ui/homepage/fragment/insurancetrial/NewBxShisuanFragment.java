/*
 * Lets a member fetch last year's insurance record for a car and then start a premium trial. A car
 * is picked in MemberCarListActivity under request code 1; the result resets the shown coverage
 * and fills in the model name and VIN. The fetch button sends the plate number and a city code to
 * the presenter, and its getVehicle callback fills the coverage labels and the four vehicle
 * fields. The start button checks those fields and passes everything on to ChooseBxKindActivity.
 * City codes come from a map the presenter loads in processLogic, and a usage record runs from
 * processLogic until onStop.
 */
package com.velsabex.qichetong.ui.homepage.fragment.insurancetrial;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.squareup.picasso.Picasso;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.homepage.insurancetrial.BiHuCityBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.insurancetrial.NewBXShisuanPresenter;
import com.velsabex.qichetong.ui.homepage.activity.insurancetrial.ChooseBxKindActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.publicmodule.view.CarSelectOrNumberInputView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.homepage.insurancetrial.NewBXShisuanView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保险试算
 */

public class NewBxShisuanFragment extends BaseMvpFragment<NewBXShisuanPresenter> implements NewBXShisuanView {
    /**
     * Each coverage label shows the item of last year's record stored under the same key, turned
     * into text by getTorBT. They are set both when a car is chosen and when the record arrives.
     */
    @BindView(R.id.lasttime_insured_company)
    TextView lasttime_insured_company;
    @BindView(R.id.business_asof_date)
    TextView business_asof_date;
    @BindView(R.id.pay_insurance_asof_date)
    TextView pay_insurance_asof_date;
    @BindView(R.id.CheSun)
    TextView CheSun;
    @BindView(R.id.SanZhe)
    TextView SanZhe;
    @BindView(R.id.DaoQiang)
    TextView DaoQiang;
    @BindView(R.id.SiJi)
    TextView SiJi;
    @BindView(R.id.ChengKe)
    TextView ChengKe;
    @BindView(R.id.BoLi)
    TextView BoLi;
    @BindView(R.id.HuaHen)
    TextView HuaHen;
    @BindView(R.id.BuJiMianCheSun)
    TextView BuJiMianCheSun;
    @BindView(R.id.BuJiMianSanZhe)
    TextView BuJiMianSanZhe;
    @BindView(R.id.BuJiMianDaoQiang)
    TextView BuJiMianDaoQiang;
    @BindView(R.id.SheShui)
    TextView SheShui;
    @BindView(R.id.ZiRan)
    TextView ZiRan;
    @BindView(R.id.HcSanFangTeYue)
    TextView HcSanFangTeYue;
    @BindView(R.id.BuJiMianChengKe)
    TextView BuJiMianChengKe;
    @BindView(R.id.BuJiMianSiJi)
    TextView BuJiMianSiJi;
    @BindView(R.id.BuJiMianHuaHen)
    TextView BuJiMianHuaHen;
    @BindView(R.id.BuJiMianSheShui)
    TextView BuJiMianSheShui;
    @BindView(R.id.BuJiMianZiRan)
    TextView BuJiMianZiRan;
    @BindView(R.id.BuJiMianJingShenSunShi)
    TextView BuJiMianJingShenSunShi;
    @BindView(R.id.HcJingShenSunShi)
    TextView HcJingShenSunShi;
    @BindView(R.id.start_shisuan)
    Button start_shisuan;
    @BindView(R.id.commen_banner)
    //ConvenientBanner浏览图片视图控件
            ConvenientBanner commenBanner;
    @BindView(R.id.new_bx_shisuan_get_lastyear)
    LinearLayout new_bx_shisuan_get_lastyear;
    @BindView(R.id.new_bx_shisuan_pic)
    ImageView new_bx_shisuan_pic;
    /**
     * Holds both a typed plate number and a car picked from the member list. Both buttons require
     * its number to be non-empty.
     */
    @BindView(R.id.car_select_or_number_input_view)
    CarSelectOrNumberInputView carSelectOrNumberInputView;/**车牌号输入框**/
    /*当前车辆车型信息*/
    private MemberCarBean carBean;
    /*车辆城市*/
    private String city;
    /*车辆信息*/
    private String ModleName, RegisterDate, CarVin, EngineNo, purchasePrice;
    /**
     * 加载框
     **/
    private Dialog loadDialogUtils;
    /*获取三级联动城市代码*/
    private Map<String, BiHuCityBean> biHuCityBeanMap;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are valid only between
     * those two calls.
     */
    Unbinder unbinder;

    @Override
    protected NewBXShisuanPresenter createPresenter() {
        // The presenter is given this fragment as its view, so its results come back through the
        // NewBXShisuanView callbacks below.
        return new NewBXShisuanPresenter(this);
    }

    /**
     * Stores the code in the arguments under the key "data", so it survives if the fragment is
     * recreated.
     */
    public static NewBxShisuanFragment newInstance(String code) {
        NewBxShisuanFragment bxShisuanFragment = new NewBxShisuanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", code);
        bxShisuanFragment.setArguments(bundle);
        return bxShisuanFragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Inflated with no parent, so the layout params of the layout's root element are not
        // resolved against container.
        return inflater.inflate(R.layout.new_bx_shisuan_layout, null);
    }

    @Override
    protected void bindViews(View view) {
        commenBanner.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red});
        //      设置指示器位置（左、中、右）
        commenBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // Starts as an empty map so getCityCode can run before onBiHuCitySuccess replaces it.
        biHuCityBeanMap = new HashMap<>();
        // A tap on the whole input view and on its car-info area (set in setListener) both open
        // the member car list with the "isResule" flag and request code 1. The chosen car then
        // comes back through onActivityResult.
        carSelectOrNumberInputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent carIntent = new Intent(getActivity(), MemberCarListActivity.class);
                carIntent.putExtra("isResule", true);
                startActivityForResult(carIntent, 1);
            }
        });

        setView();
    }

    @Override
    protected void processLogic() {
        // The presenter is rebuilt when it has lost its view reference, so the callbacks started
        // below reach this fragment.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // Loads the city code table; until it arrives, getCityCode returns its default code.
        mvpPresenter.getBiHuCityCode(getActivity());
        usedLogTag = getClass().getSimpleName();
        // The handler reports back with the tag it was started with. The id is kept only when that
        // tag matches this class, and onStop uses it to close the record.
        new UsedRecordHandler(getActivity(), usedLogTag).startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String logId, String tag) {
                if (usedLogTag.equals(tag)) {
                    usedLogId = logId;
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // If the start call never reported an id, there is no record to stop.
        if (!MyStringUtil.isEmpty(usedLogId)) {
            new UsedRecordHandler(getActivity(), usedLogTag).stopRecord(usedLogId);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setListener() {
        carSelectOrNumberInputView.setListener(new CarSelectOrNumberInputView.OnViewClickListener() {
            @Override
            public void onCarInfoClick() {
                Intent carIntent = new Intent(getActivity(), MemberCarListActivity.class);
                carIntent.putExtra("isResule", true);
                startActivityForResult(carIntent, 1);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding runs on the view returned by the base class, so the annotated fields are set
        // only after this call.
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        //初始化
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onPause() {
        super.onPause();
        //广告停止翻页
        commenBanner.stopTurning();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解绑定
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 for request 1 carries a chosen car. Any other result, including a
        // cancel, leaves the current data unchanged.
        if (requestCode == 1 && resultCode == 1) {
            carBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
            carSelectOrNumberInputView.setCarBean(carBean);
            // Runs after carBean is set, because clearData reads the model name and VIN from it.
            clearData();
        }
    }

    @OnClick({R.id.new_bx_shisuan_get_lastyear, R.id.start_shisuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_bx_shisuan_get_lastyear:
                //获取上年信息
                if (!MyStringUtil.isEmpty(carSelectOrNumberInputView.getNumber())) {
                    loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
                    // The city code is resolved at the time of the click; if no city has been set,
                    // it falls back to the default.
                    mvpPresenter.getVehicle(getActivity(), carSelectOrNumberInputView.getNumber(), getCityCode(city), CommonUtil.CheckMember(getActivity()));
                } else {
                    ToastUtils.showToast("尊贵的车主！车辆信息不能为空哦");
                }
                break;
            case R.id.start_shisuan:
                if (!MyStringUtil.isEmpty(carSelectOrNumberInputView.getNumber())) {
                    // These four fields stay null until a car is chosen or the record is fetched.
                    // A missing one shows the prompt to fetch last year's data.
                    if (ModleName != null &&
                            EngineNo != null &&
                            CarVin != null &&
                            RegisterDate != null) {
                        Intent intent = new Intent(getActivity(), ChooseBxKindActivity.class);
                        // Both expiry dates are read back from their labels, so they are empty
                        // after a car change until the record is fetched again.
                        intent.putExtra("BusinessExpireDate", business_asof_date.getText().toString());
                        intent.putExtra("ForceExpireDate", pay_insurance_asof_date.getText().toString());
                        intent.putExtra("LicenseNo", carSelectOrNumberInputView.getNumber());
                        intent.putExtra("ModleName", ModleName);
                        intent.putExtra("EngineNo", EngineNo);
                        intent.putExtra("CarVin", CarVin);
                        intent.putExtra("RegisterDate", RegisterDate);
                        // The car is read again from the input view. The brand, series and model
                        // keys are added only when the view holds a car.
                        carBean = carSelectOrNumberInputView.getCarBean();
                        if (carBean != null) {
                            intent.putExtra("brandErpkey", carBean.getBrandErpkey());
                            intent.putExtra("seriesErpkey", carBean.getSeriesErpkey());
                            intent.putExtra("modelErpkey", carBean.getModelErpkey());
                        }
                        intent.putExtra("cityCode", getCityCode(city));
                        // purchasePrice is null if the record was never fetched, and empty if the
                        // record had no PurchasePrice.
                        intent.putExtra("purchasePrice", purchasePrice);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast("请获取上年信息");
                    }
                } else {
                    ToastUtils.showToast("尊贵的车主！车辆信息不能为空哦");
                }
                break;
        }
    }


    /**
     * Read by getCityCode when a button is pressed; null or empty there gives the default code.
     */
    public void setCity(String city) {
        this.city = city;
    }

    /*选择车辆后清空上年信息*/
    private void clearData() {
        // Every coverage label is reset to the text for 0 and both dates are emptied, so nothing
        // from the previous car's record is carried over.
        lasttime_insured_company.setText("");
        business_asof_date.setText("");
        pay_insurance_asof_date.setText("");
        CheSun.setText(getTorBT(0));
        SanZhe.setText(getTorBT(0));
        DaoQiang.setText(getTorBT(0));
        SiJi.setText(getTorBT(0));
        ChengKe.setText(getTorBT(0));
        BoLi.setText(getTorBT(0));
        HuaHen.setText(getTorBT(0));
        BuJiMianCheSun.setText(getTorBT(0));
        BuJiMianSanZhe.setText(getTorBT(0));
        BuJiMianDaoQiang.setText(getTorBT(0));
        SheShui.setText(getTorBT(0));
        ZiRan.setText(getTorBT(0));
        BuJiMianChengKe.setText(getTorBT(0));
        BuJiMianSiJi.setText(getTorBT(0));
        BuJiMianHuaHen.setText(getTorBT(0));
        BuJiMianSheShui.setText(getTorBT(0));
        BuJiMianZiRan.setText(getTorBT(0));
        BuJiMianJingShenSunShi.setText(getTorBT(0));
        HcSanFangTeYue.setText(getTorBT(0));
        HcJingShenSunShi.setText(getTorBT(0));

        // The model name and VIN come from the chosen car. The register date and engine number
        // become empty strings, not null, so the start check in onViewClicked already passes after
        // a car is chosen.
        ModleName = carBean.getCarModle();
        RegisterDate = "";
        CarVin = carBean.getVin();
        EngineNo = "";
    }

    /**
     * 设置ConvenientBanner是否滚动
     * @param size
     */
    private void isCanLoop(int size) {
        // With two or more pages the banner loops and turns every 4000 ms with dots shown. With
        // one page or none it stays still and the dots are hidden.
        if (size > 1) {
            commenBanner.setCanLoop(true);
            // 开始自动翻页
            commenBanner.startTurning(4000);
            commenBanner.setPointViewVisible(true);
        } else {
            commenBanner.setCanLoop(false);
            // 停止自动翻页
            commenBanner.stopTurning();
            commenBanner.setPointViewVisible(false);
        }
    }

    @Override
    public void getVehicle(Object response) {
        JSONObject data = (JSONObject) response;
        // The dialog is closed only when it exists and is still showing.
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            // getString and getInt throw when a key is missing or cannot be converted, so one bad
            // key stops the fill there. Labels set before it keep the new values, while later
            // labels and the vehicle fields keep their old ones.
            lasttime_insured_company.setText(data.getString("SourceName"));
            business_asof_date.setText(data.getString("BusinessExpireDate"));
            pay_insurance_asof_date.setText(data.getString("ForceExpireDate"));
            CheSun.setText(getTorBT(data.getInt("CheSun")));
            SanZhe.setText(getTorBT(data.getInt("SanZhe")));
            DaoQiang.setText(getTorBT(data.getInt("DaoQiang")));
            SiJi.setText(getTorBT(data.getInt("SiJi")));
            ChengKe.setText(getTorBT(data.getInt("ChengKe")));
            BoLi.setText(getTorBT(data.getInt("BoLi")));
            HuaHen.setText(getTorBT(data.getInt("HuaHen")));
            BuJiMianCheSun.setText(getTorBT(data.getInt("BuJiMianCheSun")));
            BuJiMianSanZhe.setText(getTorBT(data.getInt("BuJiMianSanZhe")));
            BuJiMianDaoQiang.setText(getTorBT(data.getInt("BuJiMianDaoQiang")));
            SheShui.setText(getTorBT(data.getInt("SheShui")));
            ZiRan.setText(getTorBT(data.getInt("ZiRan")));
            BuJiMianChengKe.setText(getTorBT(data.getInt("BuJiMianChengKe")));
            BuJiMianSiJi.setText(getTorBT(data.getInt("BuJiMianSiJi")));
            BuJiMianHuaHen.setText(getTorBT(data.getInt("BuJiMianHuaHen")));
            BuJiMianSheShui.setText(getTorBT(data.getInt("BuJiMianSheShui")));
            BuJiMianZiRan.setText(getTorBT(data.getInt("BuJiMianZiRan")));
            BuJiMianJingShenSunShi.setText(getTorBT(data.getInt("BuJiMianJingShenSunShi")));
            HcSanFangTeYue.setText(getTorBT(data.getInt("HcSanFangTeYue")));
            HcJingShenSunShi.setText(getTorBT(data.getInt("HcJingShenSunShi")));

            ModleName = data.getString("ModleName");
            RegisterDate = data.getString("RegisterDate");
            CarVin = data.getString("CarVin");
            EngineNo = data.getString("EngineNo");
            // optString returns an empty string instead of throwing when PurchasePrice is absent.
            purchasePrice = data.optString("PurchasePrice");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getVehicleError() {
        // Closes the loading dialog opened by the fetch button and changes nothing else, so the
        // data already shown stays.
        LoadDialogUtils.closeDialog(loadDialogUtils);
    }

    @Override
    public void getImgUrl(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only status 200 makes the picture visible and loads it from the "img" URL. Any other
            // status shows the "mes" text as a toast and leaves the picture as it was.
            if (jsonObject.getInt("status") == 200) {
                new_bx_shisuan_pic.setVisibility(View.VISIBLE);
                Picasso.with(getActivity())
                        .load(jsonObject.getString("img"))
                        .into(new_bx_shisuan_pic);
            } else {
                MyToast.showToastSHORT(getActivity(), jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getImgUrlError() {


    }

    @Override
    public void onBiHuCitySuccess(Object response) {
        // Replaces the empty start map. getCityCode looks up its keys with the 市 character removed
        // from the city name.
        biHuCityBeanMap = MyJsonUtils.getBiHuCityMap((JSONArray) response);
    }

    @Override
    public void onBiHuCityError(Throwable throwable) {

    }

    //城市代码
    public String getCityCode(String placeStr) {
        // replaceAll removes every 市 in the name, not only a trailing one, and the result is the
        // lookup key. A matching entry gives its city code; an unknown name, null or empty all
        // give "37".
        String code;
        if (!MyStringUtil.isEmpty(placeStr)) {
            if (biHuCityBeanMap.containsKey(placeStr.replaceAll("市", ""))) {
                code = biHuCityBeanMap.get(placeStr.replaceAll("市", "")).getCityCode();
            } else {
                code = 37 + "";
            }
        } else {
            code = 37 + "";
        }
        return code;
    }

    /*状态转换*/
    public String getTorBT(int i) {
        // 0, 1 and 2 map to three fixed labels. Any other value, such as 5, falls through as its
        // decimal text "5".
        String s = String.valueOf(i);
        if (i == 0) {
            s = "未投保";
        }
        if (i == 1) {
            s = "投保";
        }
        if (i == 2) {
            s = "进口";
        }
        return s;
    }

    private void setView() {
        // Gives ScreenSizeUtil the picture view with a 750 by 500 reference size and centered
        // placement. It runs from bindViews, before getImgUrl can load an image into it.
        ScreenSizeUtil.configView(new_bx_shisuan_pic, getActivity(), 750, 500, null, null, RelativeLayout.CENTER_IN_PARENT);
    }
}
