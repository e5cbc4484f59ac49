/*
 * Lets a user request a replacement vehicle. The user picks a brand, a series and a vehicle from a
 * nested listing the presenter returns, sets a return time, and enters personal and licence
 * details. The user can then either preview a contract or submit the application. bindViews asks
 * the presenter for the listing, and onTempcarReturn parses it into brandMap, seriesMap and
 * numberMap. The click handlers read those maps and record the picks in brand, series, number and
 * selectedShopErpkey, while sendApply and the textView5 branch read those picks and the form views
 * and call the presenter. Presenter results come back through the on...Success and error
 * callbacks, which close loadDialogUtils if it is showing.
 */
package com.velsabex.qichetong.ui.homepage.fragment.scootercar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.mylhyl.superdialog.SuperDialog;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.presenter.homepage.scootercar.ZulinApplyPresenter;
import com.velsabex.qichetong.ui.homepage.activity.scootercar.ScooterCarStatusActivity;
import com.velsabex.qichetong.ui.view.MyContractPopupWindow;
import com.velsabex.qichetong.utils.CommTools;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.view.homepage.scootercar.ZulinApplyView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the ZulinApplyView for ZulinApplyPresenter, so each network result arrives through one
 * of the overridden callback methods below.
 */
public class TempcarApplyFragment extends BaseMvpFragment<ZulinApplyPresenter> implements ZulinApplyView {
    private static final String TAG = "TempcarApplyFragment";
    /**
     * Filled from CommonUtil.CheckMember in processLogic; the contract request calls CheckMember
     * again instead of reading this field.
     */
    private String memberkey = "";
    /**
     * Shop key sent with the listing request in bindViews; it stays "" unless setShopErpkey
     * replaces it first.
     */
    private String order_shop_erpkey = "";

    /**
     * Top-level keys of "carmap". seriesList and numberList are reassigned to the list for the
     * current pick, and they are the lists the series and vehicle dialogs show.
     */
    private List<String> brandList = new ArrayList<String>();
    private List<String> seriesList = new ArrayList<String>();
    private List<String> numberList = new ArrayList<String>();

    /**
     * brandMap maps brand to its series names. seriesMap maps "brand\nseries" to vehicle keys.
     * numberMap maps a vehicle key to {shop erpkey, shop name}, taken from elements 0 and 1 of the
     * vehicle's JSON array.
     */
    Map<String, List<String>> brandMap = new HashMap<String, List<String>>();
    Map<String, List<String>> seriesMap = new HashMap<String, List<String>>();
    Map<String, String[]> numberMap = new HashMap<String, String[]>();
    /**
     * Selection state: each stays null until picked from its dialog, and both validation chains
     * reject a null value.
     */
    String brand;
    String series;
    String number;
    /**
     * Full "date time" strings. start_time comes from stored preferences or the two-field openDate
     * picker, and end_time from stored preferences or the endDate picker.
     */
    String start_time;
    String end_time;

    @BindView(R.id.button_send_apply)
    Button btnSendApply;
    @BindView(R.id.checkbox_contract)
    CheckBox checkboxContract;
    @BindView(R.id.textView5)
    TextView compact_tv;

    @BindView(R.id.sc1)
    ScrollView sc1;
    /**
     * Loading dialog shown while a contract or apply request runs; every presenter callback closes
     * it only if it is non-null and showing.
     */
    private Dialog loadDialogUtils;

    @BindView(R.id.zulin_txt_brand)
    TextView txtBrand;
    @BindView(R.id.zulin_txt_series)
    TextView txtSeries;
    @BindView(R.id.txtCnt)
    TextView txtCnt;
    @BindView(R.id.zulin_txt_number)
    TextView txtNumber;
    @BindView(R.id.txtShop)
    TextView txtShop;
    @BindView(R.id.zulin_txt_start_date)
    TextView txtStart_date;
    @BindView(R.id.zulin_txt_end_date)
    TextView txtEnd_date;
    @BindView(R.id.zulin_txt_start_time)
    TextView txtStart_time;
    @BindView(R.id.zulin_txt_end_time)
    TextView txtEnd_time;

    @BindView(R.id.zulin_relative_brand)
    RelativeLayout relativeBrand;
    @BindView(R.id.zulin_relative_series)
    RelativeLayout relativeSeries;
    @BindView(R.id.zulin_relative_number)
    RelativeLayout relativeNumber;
    @BindView(R.id.zulin_relative_start)
    LinearLayout relativeStart;
    @BindView(R.id.zulin_relative_end)
    LinearLayout relativeEnd;

    @BindView(R.id.input_user_name)
    EditText inputUserName;
    @BindView(R.id.input_addr)
    EditText inputAddr;
    @BindView(R.id.input_idcard)
    EditText inputIdcard;
    @BindView(R.id.input_driving)
    EditText inputDriving;
    @BindView(R.id.txtDriveStart)
    TextView txtDriveStart;
    @BindView(R.id.txtDriveEnd)
    TextView txtDriveEnd;

    /**
     * Kept from the bind in onCreateView so onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    @Override
    protected ZulinApplyPresenter createPresenter() {
        // Passing this fragment as the view makes the presenter's results return through the
        // callback methods of this class.
        return new ZulinApplyPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        //绑定布局
        View view = inflater.inflate(R.layout.zulin_apply_layout, null);
        // Inflating with a null parent means the root's layout params are not resolved against
        // container.
        ButterKnife.bind(this, view);
        return view;

    }

    /**
     * Stores orderNum in the arguments, and sendApply reads it back with getArguments(). A
     * fragment built without this factory has null arguments, so sendApply would fail on
     * getString.
     */
    public static TempcarApplyFragment newInstance(String orderNum) {
        TempcarApplyFragment vpVideoFragment = new TempcarApplyFragment();
        Bundle param = new Bundle();
        param.putString("orderNum", orderNum);
        vpVideoFragment.setArguments(param);
        return vpVideoFragment;
    }

    @Override
    protected void bindViews(View view) {
        //获取开始时间
        getSystemDate();

        // Without a network the listing is never requested, so brandList stays empty and the brand
        // dialog shows no items.
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            //判断view是否被释放
            if (mvpPresenter.mvpView == null) {
                // A presenter whose view reference was cleared is replaced, so the listing result
                // still reaches this fragment.
                mvpPresenter = createPresenter();
            }

            // setShopErpkey accepts null, and the request is sent with "" in that case.
            if (order_shop_erpkey == null) {
                order_shop_erpkey = "";
            }

            // The result arrives asynchronously in onTempcarReturn (or onError); no loading dialog
            // is opened for this request.
            mvpPresenter.getTempcar(getActivity(), order_shop_erpkey);
        }
    }

    /**
     * Only affects the listing if called before bindViews sends the request.
     */
    public void setShopErpkey(String order_shop_erpkey) {
        this.order_shop_erpkey = order_shop_erpkey;
    }

    @Override
    protected void processLogic() {
        memberkey = CommonUtil.CheckMember(getActivity());

        // Restores the stored start and end times, each defaulting to "0" when nothing is saved.
        start_time = (String) SPUtil.get(getActivity(), "0", "start_time", "0");
        end_time = (String) SPUtil.get(getActivity(), "0", "end_time", "0");
        // Only a value of at least 16 characters is split. Its first 16 characters are cut at the
        // space, the part before goes to the date label and the part after to the time label. A
        // short value such as the default "0" leaves both labels empty.
        txtEnd_date.setText(MyStringUtil.isEmpty(end_time) || end_time.length() < 16 ? "" : end_time.substring(0, 16).split(" ")[0]);
        txtEnd_time.setText(MyStringUtil.isEmpty(end_time) || end_time.length() < 16 ? "" : end_time.substring(0, 16).split(" ")[1]);
        inputUserName.setText(CommonUtil.getUsername(getActivity()));
    }

    @Override
    protected void setListener() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the same fields again on the view the base class returns, keeping this Unbinder
        // for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references. Any later callback that touches a bound view would then
        // fail, so callbacks are expected to arrive while the view exists.
        unbinder.unbind();
    }

    /**
     * A single dispatcher for every clickable row and button on the form, branching on the clicked
     * view's id.
     */
    @OnClick({R.id.button_send_apply, R.id.zulin_relative_end, R.id.textView5, R.id.zulin_relative_brand, R.id.zulin_relative_series, R.id.zulin_relative_number,
            R.id.layoutDrivingEnd, R.id.layoutDrivingStart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks run in a fixed order and the first failure shows its toast and stops. Only
            // when all pass does sendApply run. The end-time check also reads the txtEnd_time
            // label, because end_time can hold the stored default or a rejected pick while the
            // label is still empty.
            case R.id.button_send_apply:
                System.out.println("click submit------------------------");
                if (start_time == null) {
                    ToastUtils.showToast("开始时间不能为空");
                } else if (end_time == null || "".equals(txtEnd_time.getText().toString().trim())) {
                    ToastUtils.showToast("结束时间不能为空");
                } else if (brand == null) {
                    ToastUtils.showToast("品牌不能为空");
                } else if (series == null) {
                    ToastUtils.showToast("车系不能为空");
                } else if (number == null) {
                    ToastUtils.showToast("车辆不能为空");
                } else if (!checkboxContract.isChecked()) {
                    ToastUtils.showToast("请同意服务替换车电子服务");
                } else if ("".equals(inputUserName.getText().toString().trim())) {
                    ToastUtils.showToast("请填写姓名");
                } else if ("".equals(inputAddr.getText().toString().trim())) {
                    ToastUtils.showToast("请填写住址");
                } else if ("".equals(inputIdcard.getText().toString().trim())) {
                    ToastUtils.showToast("请填写身份证号");
                } else if (!CommTools.is18ByteIdCardComplex(inputIdcard.getText().toString().trim())) {
                    ToastUtils.showToast("身份证号码格式错误");
                } else if ("".equals(inputDriving.getText().toString().trim())) {
                    ToastUtils.showToast("请填写驾龄年数");
                } else if ("".equals(txtDriveStart.getText().toString().trim())) {
                    ToastUtils.showToast("请选择驾照起始日期");
                } else if ("".equals(txtDriveEnd.getText().toString().trim())) {
                    ToastUtils.showToast("请填写驾照终止日期");
                } else {
                    sendApply();
                }
                break;
            // Keeps the submit button clickable only while the contract box is ticked.
            case R.id.checkbox_contract:
                if (checkboxContract.isChecked()) {
                    btnSendApply.setClickable(true);
                } else {
                    btnSendApply.setClickable(false);
                }
                break;
            case R.id.layoutDrivingEnd:
                // Both licence dates use a date-only picker with no second label, so start_time is
                // left untouched and the range starts at the early fixed bound.
                openDate(txtDriveEnd, null, true, false);
                break;
            case R.id.layoutDrivingStart:
                openDate(txtDriveStart, null, true, false);
                break;
            // Same checks as submit except the contract box and the end-time label. When all pass,
            // it asks the presenter for contract text built from the current picks, dates and
            // personal fields.
            case R.id.textView5:
                if (start_time == null) {
                    ToastUtils.showToast("开始时间不能为空");
                } else if (end_time == null) {
                    ToastUtils.showToast("结束时间不能为空");
                } else if (brand == null) {
                    ToastUtils.showToast("品牌不能为空");
                } else if (series == null) {
                    ToastUtils.showToast("车系不能为空");
                } else if (number == null) {
                    ToastUtils.showToast("车辆不能为空");
                } else if ("".equals(inputUserName.getText().toString().trim())) {
                    ToastUtils.showToast("请填写姓名");
                } else if ("".equals(inputAddr.getText().toString().trim())) {
                    ToastUtils.showToast("请填写住址");
                } else if ("".equals(inputIdcard.getText().toString().trim())) {
                    ToastUtils.showToast("请填写身份证号");
                } else if (!CommTools.is18ByteIdCardComplex(inputIdcard.getText().toString().trim())) {
                    ToastUtils.showToast("身份证号码格式错误");
                } else if ("".equals(inputDriving.getText().toString().trim())) {
                    ToastUtils.showToast("请填写驾龄年数");
                } else if ("".equals(txtDriveStart.getText().toString().trim())) {
                    ToastUtils.showToast("请选择驾照起始日期");
                } else if ("".equals(txtDriveEnd.getText().toString().trim())) {
                    ToastUtils.showToast("请填写驾照终止日期");
                } else {
                    //判断view是否被释放
                    if (mvpPresenter.mvpView == null) {
                        mvpPresenter = createPresenter();
                    }
                    mvpPresenter.getCpmpact(getActivity(), brand, series, number, selectedShopErpkey,
                            txtStart_date.getText().toString().trim() + " " + txtStart_time.getText().toString().trim(),
                            txtEnd_date.getText().toString().trim() + " " + txtEnd_time.getText().toString().trim(),
                            CommonUtil.CheckMember(getActivity()),
                            inputUserName.getText().toString().trim(),
                            inputAddr.getText().toString().trim(),
                            inputIdcard.getText().toString().trim(),
                            inputDriving.getText().toString().trim(),
                            txtDriveStart.getText().toString(),
                            txtDriveEnd.getText().toString());
                    // Created after the request is issued; onApplyCampactSuccess and
                    // onApplyCampactError close it.
                    loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
                }
                break;
            case R.id.zulin_relative_brand:
                new SuperDialog.Builder(getActivity())
                        .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                        .setCanceledOnTouchOutside(false)
                        .setItems(brandList, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Picking a brand clears series, vehicle and shop. The earlier
                                // picks belonged to another brand, and keeping selectedShopErpkey
                                // would send a shop that no longer matches.
                                brand = brandList.get(position);
                                txtBrand.setText(brand);
                                series = null;
                                number = null;
                                selectedShopErpkey = null;
                                //置空车系/车辆/维修站/数量
                                txtSeries.setText("");
                                txtCnt.setText("");
                                txtNumber.setText("");
                                txtShop.setText("");
                            }
                        })
                        .build();

                break;
            case R.id.zulin_relative_end:
                endDate(txtEnd_date, txtEnd_time);
                break;
            case R.id.zulin_relative_series:
                // Looked up by the brand label's text, so the label must equal a brandMap key
                // exactly. Before any brand is chosen the lookup gives null and the "choose a
                // brand" toast is shown.
                seriesList = brandMap.get(txtBrand.getText().toString().trim());
                if (seriesList != null) {
                    new SuperDialog.Builder(getActivity())
                            .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                            .setCanceledOnTouchOutside(false)
                            .setItems(seriesList, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // The series field is set here, but number and
                                    // selectedShopErpkey keep any earlier pick; only the vehicle
                                    // and shop labels are cleared.
                                    series = seriesList.get(position);
                                    txtSeries.setText(series);

                                    // The plate list comes from the brand and series names. The count
                                    // label is updated only when that list is non-empty.
                                    numberList = seriesMap.get(txtBrand.getText().toString().trim() + "\n" + txtSeries.getText().toString().trim());
                                    if (numberList != null && numberList.size() > 0) {
                                        txtCnt.setText("" + numberList.size());
                                    }
                                    // The vehicle and shop labels are cleared because the new
                                    // series has its own vehicle list.
                                    txtNumber.setText("");
                                    txtShop.setText("");
                                }
                            })
                            .build();
                } else {
                    ToastUtils.showToast("请选择品牌");
                }

                break;
            case R.id.zulin_relative_number:
                // Tests the list held at the moment of the click, which is the last list assigned
                // by parsing or by a series pick.
                if (!numberList.isEmpty()) {
                    new SuperDialog.Builder(getActivity())
                            .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                            .setCanceledOnTouchOutside(false)
                            .setItems(numberList, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    number = numberList.get(position);
                                    txtNumber.setText(number);

                                    // Element 1 of the shop pair is the shop name shown to the
                                    // user. Element 0 is the shop erpkey sent with the contract
                                    // and apply requests.
                                    txtShop.setText(numberMap.get(numberList.get(position))[1]);
                                    selectedShopErpkey = numberMap.get(numberList.get(position))[0];
                                }
                            })
                            .build();


                } else {
                    ToastUtils.showToast("请选择车系");
                }
                break;
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onTempcarReturn(String response) {
        System.out.println("###########################" + response);
        // No loading dialog is opened for the listing request, so this only closes one left from
        // another request.
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        // A null or blank response is ignored and the lists stay as they were.
        if (response != null && response.trim().length() != 0) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // getInt throws JSONException when "status" is absent or not numeric; the catch
                // below only prints it.
                if (jsonObject.getInt("status") == 200) {
                    // optJSONObject returns null when the key is missing or not an object, and
                    // null fails the instanceof test below.
                    JSONObject brandObj = jsonObject.optJSONObject("carmap");
                    System.out.println("brandobj=======" + brandObj);

                    if (!(brandObj instanceof JSONObject)) {
                        new SuperDialog.Builder(getActivity())
                                .setRadius(10)
                                .setMessage("暂无替换车辆!")
                                .setCancelable(false)
                                .setPositiveButton("确定", (v -> {
                                    getActivity().finish();
                                }))
                                .build();
                    } else {
                        //品牌
                        brandList = iteratorToList(brandObj.keys());

                        // The loop reuses the seriesList and numberList fields. After parsing they
                        // hold the lists of the last brand and series visited.
                        for (String brand : brandList) {
                            JSONObject seriesObj = brandObj.optJSONObject(brand);
                            //车系
                            seriesList = iteratorToList(seriesObj.keys());
                            // The plate lists are keyed by brand and series together, so the same
                            // series name under two brands keeps separate lists.
                            brandMap.put(brand, seriesList);

                            for (String series : seriesList) {
                                JSONObject numberObj = seriesObj.optJSONObject(series);
                                //车牌
                                numberList = iteratorToList(numberObj.keys());
                                seriesMap.put(brand + "\n" + series, numberList);

                                for (String number : numberList) {
                                    JSONArray shopAry = numberObj.optJSONArray(number);
                                    // optString gives "" for a missing array element, so a short
                                    // array yields empty shop parts instead of an exception.
                                    String[] shops = {shopAry.optString(0), shopAry.optString(1)};
                                    // Keyed by vehicle alone, so a vehicle key repeated under
                                    // another series keeps the shop pair parsed last.
                                    numberMap.put(number, shops);
                                }
                            }

                        }
                    }
                } else {
                    new SuperDialog.Builder(getActivity())
                            .setRadius(10)
                            .setMessage("暂无替换车辆!")
                            .setCancelable(false)
                            .setPositiveButton("确定", (v -> {
                                getActivity().finish();
                            }))
                            .build();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onShopReturn(String response) {

    }

    /**
     * Formats the current time once as "yyyy-MM-dd HH:mm" and splits at the space. At 14:05 the
     * time label gets "14:05" and the date label gets the date part.
     */
    public void getSystemDate() {
        // Uses the device's default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date currentTime = new Date(System.currentTimeMillis());//获取当前时间

        txtStart_date.setText(formatter.format(currentTime).split(" ")[0]);
        txtStart_time.setText(formatter.format(currentTime).split(" ")[1]);
    }

    @Override
    public void onError() {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("网络请求连接失败");
    }

    /**
     * 申請接口
     *
     * @param response
     */
    @Override
    public void onApplySuccess(String response) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject obj = new JSONObject(response);
            // Status 200 opens the status page with the returned applyErpkey and closes this
            // activity. Status 100 shows the server's "mes" text. Any other status shows a failure
            // toast.
            if (obj.optInt("status") == 200) {

                //跳转到状态页面
                Intent applyStatusIntent = new Intent(getActivity(), ScooterCarStatusActivity.class);

                // ScooterCarStatusActivity receives the server's applyErpkey and a fixed title.
                applyStatusIntent.putExtra("applyErpkey", obj.optString("applyErpkey"));
                applyStatusIntent.putExtra("title", "服务替换车");
                startActivity(applyStatusIntent);
                // Finishing after startActivity removes the form from the back stack, so Back does
                // not return to a submitted application.
                getActivity().finish();

            } else if (obj.optInt("status") == 100) {
                ToastUtils.showToast(obj.optString("mes"));
            } else {
                ToastUtils.showToast("请求失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("请求失败");
        }
    }

    @Override
    public void onApplyCampactSuccess(String response) {
        Log.e(TAG, "onApplyCampactSuccess: " + response);
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 200) {
                String content = jsonObject.getString("contract");

                //领取车辆变更协议说明
                new MyContractPopupWindow(getActivity(), "", content, "",
                        new MyContractPopupWindow.OnButClickListen() {
                            @Override
                            public void onSubmitClick(PopupWindow view) {
                                view.dismiss();
                            }
                        });
            } else {
                ToastUtils.showToast(jsonObject.getString("msg"));
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onApplyCampactError() {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("请求失败");
    }


    /**
     * Drains the iterator into a new list in iteration order; an empty iterator gives an empty
     * list.
     */
    private List<String> iteratorToList(Iterator<String> it) {
        List<String> list = new ArrayList<String>();
        while (it.hasNext()) {
            list.add(it.next());
        }

        return list;
    }

    /**
     * Set from element 0 of the picked vehicle's shop pair and reset to null when a brand is
     * picked. It is passed unchanged to the contract and apply calls.
     */
    String selectedShopErpkey = null;

    /**
     * Pre-selects the first brand, its first series and that series' first vehicle, filling the
     * count and shop labels. Any missing level is shown with a placeholder label instead.
     */
    private void initCars() {
        if (brandList.size() > 0) {
            String brand = brandList.get(0);
            txtBrand.setText(brand);

            seriesList = brandMap.get(brand);
            if (seriesList != null && seriesList.size() > 0) {
                String series = seriesList.get(0);
                txtSeries.setText(series);

                numberList = seriesMap.get(brand + "\n" + series);
                if (numberList != null && numberList.size() > 0) {
                    String number = numberList.get(0);
                    txtNumber.setText(number);
                    txtCnt.setText("" + numberList.size());

                    // Element 1 of the pair is the shop name, as in the vehicle dialog.
                    String shopName = numberMap.get(number)[1];
                    txtShop.setText(shopName);

                } else {
                    txtNumber.setText(" 请选择车辆");
                }
            } else {
                txtSeries.setText("请选择车系");
                txtNumber.setText(" 请选择车辆");
            }
        } else {
            txtBrand.setText("暂无可选车辆");
            txtSeries.setText("请选择车系");
            txtNumber.setText(" 请选择车辆");
        }
    }

    /**
     * Two-label form: a date-and-time picker bounded from now, whose result is stored in
     * start_time.
     */
    private void openDate(TextView target, TextView target2) {
        openDate(target, target2, false, true);
    }

    /**
     * Hides the soft keyboard if active, then shows a picker. withoutTime picks only a date, and
     * isNow sets whether the lower bound is now or a fixed early date.
     */
    private void openDate(final TextView target, final TextView target2, boolean withoutTime, boolean isNow) {

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            boolean isOpen = imm.isActive();
            if (isOpen) {
                if (getActivity().getCurrentFocus() != null)
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month argument 1 means the second month.
        if (!isNow) {
            startDate.set(1970, 1, 1);
        } else {
            startDate.set(startDate.get(Calendar.YEAR),
                    startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH),
                    startDate.get(Calendar.HOUR), startDate.get(Calendar.MINUTE));
        }
        Calendar endDate = Calendar.getInstance();
        // Fixed far-future upper bound; month 1 is again the second month.
        endDate.set(2220, 1, 1);
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // With a second label the full string is kept in start_time and split into date
                // and time. With one label only the date part is written and start_time is left
                // unchanged.
                if (target2 != null) {
                    start_time = DateUtils.getTime1(date);
                    target.setText(start_time.split(" ")[0]);
                    target2.setText(start_time.split(" ")[1]);
                } else {
                    target.setText(DateUtils.getTime1(date).split(" ")[0]);
                }
            }
        }).setType(withoutTime ? TimePickerView.Type.YEAR_MONTH_DAY : TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(20)
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(R.color.colorPrimary)
                .setCancelColor(R.color.colorPrimary)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build();
        // Resets the wheel to the current time each time the picker opens.
        pvTime.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法（一般是精确到秒的情况），此项可以在弹出选择器的时候重新设置当前时间，避免在初始化之后由于时间已经设定，导致选中时间与当前时间不匹配的问题。
        pvTime.show();
    }


    /**
     * Return-time picker bounded from the current minute. The chosen value is stored in end_time
     * before it is checked, so a rejected choice still replaces end_time while both labels keep
     * their previous text.
     */
    private void endDate(final TextView target, final TextView target2) {

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            boolean isOpen = imm.isActive();
            if (isOpen) {
                if (getActivity().getCurrentFocus() != null)
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // HOUR_OF_DAY keeps the 24-hour hour, so the lower bound is the current minute of today.
        startDate.set(startDate.get(Calendar.YEAR),
                startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH),
                startDate.get(Calendar.HOUR_OF_DAY), startDate.get(Calendar.MINUTE));

        Calendar endDate = Calendar.getInstance();
        endDate.set(2220, 1, 1);

        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                end_time = DateUtils.getTime1(date);
                // When DateUtils.isDateOneBigge1r returns true for (start_time, end_time), a toast
                // is shown and the labels are not updated.
                if (DateUtils.isDateOneBigge1r(start_time, end_time)) {
                    ToastUtils.showToast("还车时间应大于使用时间");
                } else {
                    target.setText(end_time.split(" ")[0]);
                    target2.setText(end_time.split(" ")[1]);
                }
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(20)
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .isCyclic(false)//是否循环滚动
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(R.color.colorPrimary)
                .setCancelColor(R.color.colorPrimary)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build();
        pvTime.setDate(Calendar.getInstance());//注：根据需求来决定是否使用该方法（一般是精确到秒的情况），此项可以在弹出选择器的时候重新设置当前时间，避免在初始化之后由于时间已经设定，导致选中时间与当前时间不匹配的问题。
        pvTime.show();
    }

    /**
     * Submits the application from the label texts and selectedShopErpkey, and the member key
     * comes from the "userinfo" preferences. The result returns through onApplySuccess or onError,
     * which close the loading dialog shown here.
     */
    private void sendApply() {
        String member_erpkey = SPUtil.get(getActivity(), "userinfo", "member_erpkey", "").toString();
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在提交中...");

        // The brand, series and vehicle come from the labels rather than the fields. A pick sets
        // both, so they normally match.
        String brand = txtBrand.getText().toString();
        String series = txtSeries.getText().toString();
        String number = txtNumber.getText().toString();
        // Each date and time pair is joined with one space, the same separator the pickers and
        // processLogic split on.
        String starttime = txtStart_date.getText().toString() + " " + txtStart_time.getText().toString();
        String endtime = txtEnd_date.getText().toString() + " " + txtEnd_time.getText().toString();
        mvpPresenter.SendApply(getActivity(), brand, series, number, selectedShopErpkey, member_erpkey, starttime, endtime,
                getArguments().getString("orderNum"),
                inputUserName.getText().toString().trim(),
                inputAddr.getText().toString().trim(),
                inputIdcard.getText().toString().trim(),
                inputDriving.getText().toString().trim(),
                txtDriveStart.getText().toString(),
                txtDriveEnd.getText().toString());
    }

}
