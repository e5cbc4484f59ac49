/*
 * Lets the user pick a car model and enter a licence plate, then passes both to
 * ChooseCarInfoListActivity. The model is chosen through a chain of dialogs: each presenter
 * success callback opens a dialog, and each pick stores a key and sends the next request. The
 * order is brand, then series, then engine displacement, then year pattern, then model. Each
 * request opens the shared loadingDialog, and the matching success or error callback closes it.
 * The plate is typed on a custom keyboard fed by the province list loaded at start, and its length
 * limit is 7 or 8 depending on the new-energy switch. Submitting checks that a model is chosen and
 * the plate has full length, then builds the JSON extra.
 */
package com.velsabex.qichetong.ui.homepage.fragment.memberapprove;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.suke.widget.SwitchButton;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.publicmodule.car.NewModelBean;
import com.velsabex.qichetong.model.publicmodule.city.CarNumberProvinceBean;
import com.velsabex.qichetong.presenter.homepage.memberapprove.EasyepcApprovePresenter;
import com.velsabex.qichetong.ui.homepage.activity.memberapprove.ChooseCarInfoListActivity;
import com.velsabex.qichetong.ui.publicmodule.view.ProvinceAndNumberWordKeyBoardView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.base.BaseDialogView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.dialog.CarBrandDialog;
import com.velsabex.qichetong.ui.publicmodule.view.newui.dialog.CarEngineDescDialog;
import com.velsabex.qichetong.ui.publicmodule.view.newui.dialog.CarModelDialog;
import com.velsabex.qichetong.ui.publicmodule.view.newui.dialog.CarSeriesDialog;
import com.velsabex.qichetong.ui.publicmodule.view.newui.dialog.CarYearPatternDialog;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.memberapprove.EasyepcApproveView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车型认证（EasyEpc查询的结果）
 */
public class EasyepcApproveFragment extends BaseMvpFragment<EasyepcApprovePresenter>
        implements EasyepcApproveView, View.OnClickListener, SwitchButton.OnCheckedChangeListener{

    private TextView carInfoTitle, carNumberTitle;
    private TextView carNumber;
    private TextView submitBtn;
    private HavePicTextView mHptvCarInfo;

    private View mViewXny;
    private TextView mTvXny;
    private SwitchButton mSwitchXny;

    private ProvinceAndNumberWordKeyBoardView keyBoardView;
    /**
     * Replaced by the presenter's province result. Each keyboard built in onClick is given this
     * list, and onProvinceClick reads names from it by index.
     */
    private List<CarNumberProvinceBean> carNumberProvinceBeanList = new ArrayList<>();
    /**
     * Plate typed so far. Keyboard callbacks edit this string and then copy it into carNumber, so
     * the two stay equal. Submit reads this field, not the TextView.
     */
    private String number = "";
    private String mModelName = "";
    private int mCarNumberSize = 7;//车牌号长度 7 (普通车牌) -- 8 (新能源车牌)

    /**
     * Keys chosen at each step of the dialog chain. Later requests send the earlier keys, and
     * modelErpkey being non-empty is what submit checks.
     */
    private String mBrandErpKey, mBrandName, seriesErpkey, engineDesc, yearPattern, modelErpkey;
    /**
     * Kept as fields so that picking a model can dismiss the whole stack of open dialogs at once.
     */
    private BaseDialogView brandDialog, modelDialog, yeasPatternDialog, engineDescDialog, seriesDialog;


    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Inflates with a null parent, so layout params on the XML root are not applied. The
        // setViews calls size the children instead.
        return inflater.inflate(R.layout.fragment_easyepc_approve,null);
    }

    @Override
    protected void bindViews(View baseContentView) {
        carInfoTitle = (TextView) get(R.id.car_info_title);
        mHptvCarInfo = (HavePicTextView) get(R.id.hptv_car_info);
        carNumberTitle = (TextView) get(R.id.car_number_title);
        carNumber = (TextView) get(R.id.car_number);

        submitBtn = (TextView) get(R.id.submit_btn);

        mViewXny = get(R.id.view_easyepc_approve_xny);
        mTvXny = (TextView) get(R.id.tv_easyepc_approve_xny);
        mSwitchXny = (SwitchButton) get(R.id.swb_easyepc_approve_xny);
    }

    @Override
    protected void processLogic() {
        // Requests provinces as soon as the fragment starts. A keyboard opened before the reply
        // arrives gets whatever the list holds at that moment.
        mvpPresenter.getProvinceInfo(getActivity());
    }

    @Override
    protected void setViews() {
        // The car-info row and the plate row use the same title style: wrap-content size, the same
        // margins, text size 28 and dark grey. The value views take the remaining width with
        // weight 1.0 and are right-aligned.
        ViewSizeUtil.configViewInLinearLayout(carInfoTitle,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{40,30,30,30},
                new int[]{0,0,0,0},28, R.color.color_ff333333);
        com.velsabex.qichetong.utils.ui.TextUtils.textBold(carInfoTitle);
        ViewSizeUtil.configViewInLinearLayout(mHptvCarInfo, 0,
                ViewGroup.LayoutParams.WRAP_CONTENT,1.0F, new int[]{0,0,40,0},null);
        mHptvCarInfo.setMarginSize(16);
        mHptvCarInfo.setView(HavePicTextView.PicType.Right,24,24,28,R.color.color_ff333333);
        mHptvCarInfo.setImageResource(R.drawable.icon_renzheng_gray_right);

        // The hint stays visible until a model pick sets the text in the model dialog callback.
        mHptvCarInfo.getTextView().setHint("请选择");
        mHptvCarInfo.getTextView().setHintTextColor(getResources().getColor(R.color.color_ff999999));
        mHptvCarInfo.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(mHptvCarInfo.getTextView(), 0,
                ViewGroup.LayoutParams.WRAP_CONTENT,1.0F);
        mHptvCarInfo.getTextView().setGravity(Gravity.RIGHT);
        // Multi-line text lets long model names wrap inside the row instead of being cut off.
        mHptvCarInfo.getTextView().setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(carNumberTitle,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{40,30,30,30},
                new int[]{0,0,0,0},28,R.color.color_ff333333);
        com.velsabex.qichetong.utils.ui.TextUtils.textBold(carNumberTitle);
        ViewSizeUtil.configViewInLinearLayout(carNumber,
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0F,new int[]{0,0,0,0},
                null,28,
                R.color.color_ff333333);
        carNumber.setHintTextColor(getResources().getColor(R.color.color_ff999999));
        carNumber.setGravity(Gravity.RIGHT);

        // 设置新能源开关的布局
        ViewSizeUtil.configViewInLinearLayout(mViewXny, 2, 32,
                new int[]{20, 0, 20, 0}, new int[]{0, 0, 0, 0});
        ViewSizeUtil.configViewInLinearLayout(mTvXny, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 12, 0},
                new int[]{0, 0, 0, 0}, 24, R.color.color_FF6600);
        ViewSizeUtil.configViewInLinearLayout(mSwitchXny, 56,
                34, new int[]{0, 0, 40, 0}, null);
        // The switch is set up after its layout, so it is sized before its listener is attached.
        setSwitchButton(mSwitchXny);

        ViewSizeUtil.configViewInLinearLayout(submitBtn,
                ViewGroup.LayoutParams.MATCH_PARENT,
                82,
                new int[]{40,20,40,20},
                null,
                32, R.color.text_color_ffffff);
        submitBtn.setText("提交");
        submitBtn.setBackgroundResource(R.drawable.tab_ff4929_all_jianbian_6dp);
        submitBtn.setGravity(Gravity.CENTER);
    }

    /**
     * 设置新能源开关按钮
     */
    private void setSwitchButton(SwitchButton switchXny) {
        // The state calls below run before setOnCheckedChangeListener. Any change events they
        // cause therefore do not reach onCheckedChanged, and they do not clear the plate.
        switchXny.setChecked(false);
        switchXny.isChecked();
        switchXny.toggle();//switch state
        switchXny.toggle(false); // 不带动画切换
        switchXny.setShadowEffect(true);
        switchXny.setEnabled(true);//enable
        switchXny.setEnableEffect(false);
        switchXny.setOnCheckedChangeListener(this);
    }

    @Override
    protected void setListener() {
        carNumber.setOnClickListener(this);
        mHptvCarInfo.setOnClickListener(this);

        submitBtn.setOnClickListener(this);
        // Keeps the open keyboard's panel matched to the text. It shows panel 1 while the plate is
        // empty and panel 2 once it has any content. The check is skipped before the first
        // keyboard has been built.
        carNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (keyBoardView!=null) {
                    if (carNumber.length()>0)
                        keyBoardView.showWhich(2);
                    else
                        keyBoardView.showWhich(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     *  监听新能源车型开关
     * @param isChecked 是否开启
     */
    @Override
    public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
        // Switching plate type throws away the typed plate. Otherwise an 8-character plate would
        // remain after switching to 7, and submit compares number.length() with the new limit.
        switch (buttonView.getId()) {
            case R.id.swb_easyepc_approve_xny:
                carNumber.setText("");
                number = "";
                if (isChecked) {// 新能源车型，车牌位数 8
                    mCarNumberSize = 8;
                } else {// 普通车型，车牌位数 7
                    mCarNumberSize = 7;
                }
                break;
        }
    }

    /**
     * 获取品牌下车系列表
     */
    private void getSeriesListForEasyEpc() {
        // Only the brand key is sent, because series belong to a brand.
        JSONObject object = new JSONObject();
        try {
            object.put("brandErpkey",mBrandErpKey);
            // The loading dialog is created only after put succeeds. If put throws, no loading
            // dialog is opened that a callback would then have to close.
            loadingDialog = LoadDialogUtils.createLoadingDialog(getActivity(), getString(R.string.loadding));
            mvpPresenter.getSeriesListForEasyEpc(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取车系下排量列表
     */
    private void getEngineDescListForEasyEpc() {
        JSONObject object = new JSONObject();
        try {
            // Only the series key is sent. The brand chosen earlier is not part of this request.
            object.put("seriesErpkey",seriesErpkey);
            loadingDialog = LoadDialogUtils.createLoadingDialog(getActivity(), getString(R.string.loadding));
            mvpPresenter.getEngineDescListForEasyEpc(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取排量下年款列表
     */
    private void getYearPatternListForEasyEpc() {
        JSONObject object = new JSONObject();
        try {
            // Year patterns depend on both the series and the engine displacement picked before.
            object.put("seriesErpkey",seriesErpkey);
            object.put("engineDesc",engineDesc);
            loadingDialog = LoadDialogUtils.createLoadingDialog(getActivity(), getString(R.string.loadding));
            mvpPresenter.getYearPatternListForEasyEpc(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取年款下车型列表
     */
    private void getModelListForEasyEpc() {
        JSONObject object = new JSONObject();
        try {
            // Sends all three earlier picks. The resulting model list is the last step of the
            // chain.
            object.put("seriesErpkey",seriesErpkey);
            object.put("engineDesc",engineDesc);
            object.put("yearPattern",yearPattern);
            loadingDialog = LoadDialogUtils.createLoadingDialog(getActivity(), getString(R.string.loadding));
            mvpPresenter.getModelListForEasyEpc(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetProvinceSuccess(Object object) {
        // Empties the current list object and then replaces the field with the newly parsed list.
        carNumberProvinceBeanList.clear();
        carNumberProvinceBeanList = MyJsonUtils.getCarNumberProvinceList((JSONArray) object);
    }

    /**
     * Does nothing, so the province list keeps its previous contents, which are empty if no
     * success has arrived.
     */
    @Override
    public void onGetProvinceError(Throwable throwable) {

    }

    @Override
    public void onGetBrandListForEasyEpcSuccess(Object object) {
        // Closes the dialog opened in onClick before showing the brand picker.
        LoadDialogUtils.closeDialog(loadingDialog);

        JSONArray jsonArray = (JSONArray) object;

        // Picking a brand stores its name and key and sends the series request. The brand dialog
        // stays open underneath until a model is picked.
        brandDialog = new CarBrandDialog(getActivity(), MyJsonUtils.getBrandChooseList(jsonArray), new CarBrandDialog.OnItemClickListener() {
            @Override
            public void onItemClick(String name, String erpKey) {
                mBrandErpKey = erpKey;
                mBrandName = name;
                getSeriesListForEasyEpc();
            }
        });
        brandDialog.show();
    }

    @Override
    public void onGetBrandListForEasyEpcError() {
        // Each error callback only closes the loading dialog. No picker is shown and the stored
        // keys keep their values.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetSeriesListForEasyEpcSuccess(Object object) {
        LoadDialogUtils.closeDialog(loadingDialog);
        JSONArray jsonArray = (JSONArray) object;

        // Each success callback closes the loading dialog and builds a new dialog for this step.
        // It replaces the field, so later dismissal reaches only the newest dialog of each kind.
        seriesDialog = new CarSeriesDialog(getActivity(), MyJsonUtils.getSeriesList(jsonArray), new CarSeriesDialog.OnItemClickListener() {
            @Override
            public void onItemClick(String erpKey) {
                seriesErpkey = erpKey;
                getEngineDescListForEasyEpc();
            }
        });
        seriesDialog.show();
    }

    @Override
    public void onGetSeriesListForEasyEpcError() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetEngineDescListForEasyEpcSuccess(Object object) {
        LoadDialogUtils.closeDialog(loadingDialog);
        JSONArray jsonArray = (JSONArray) object;

        // A displacement pick is stored in engineDesc and leads to the year pattern request.
        engineDescDialog = new CarEngineDescDialog(getActivity(), MyJsonUtils.getNewEngineDescList(jsonArray), new CarEngineDescDialog.OnItemClickListener() {
            @Override
            public void onItemClick(String desc) {
                engineDesc = desc;
                getYearPatternListForEasyEpc();
            }
        });
        engineDescDialog.show();
    }

    @Override
    public void onGetEngineDescListForEasyEpcError() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetYearPatternListForEasyEpcSuccess(Object object) {
        LoadDialogUtils.closeDialog(loadingDialog);
        JSONArray jsonArray = (JSONArray) object;

        // A year pick is stored in yearPattern and leads to the final model request.
        yeasPatternDialog = new CarYearPatternDialog(getActivity(), MyJsonUtils.getYearPatternList(jsonArray), new CarYearPatternDialog.OnItemClickListener() {
            @Override
            public void onItemClick(String pattern) {
                yearPattern = pattern;
                getModelListForEasyEpc();
            }
        });
        yeasPatternDialog.show();
    }

    @Override
    public void onGetYearPatternListForEasyEpcError() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetModelListForEasyEpcSuccess(Object object) {
        LoadDialogUtils.closeDialog(loadingDialog);
        JSONArray jsonArray = (JSONArray) object;

        modelDialog = new CarModelDialog(getActivity(), MyJsonUtils.getModelList(jsonArray), new CarModelDialog.OnItemClickListener() {
            @Override
            public void onItemClick(NewModelBean newModelBean) {
                // The model key marks the selection as complete for the submit check. The name is
                // shown in the car-info row and is reused in the submit JSON.
                modelErpkey = newModelBean.getModelErpkey();
                mModelName = newModelBean.getModelName();
                mHptvCarInfo.setText(""+mModelName);

                // Dismisses every dialog in the chain, newest first, so the user returns to the
                // form in one step.
                modelDialog.dismiss();
                yeasPatternDialog.dismiss();
                engineDescDialog.dismiss();
                seriesDialog.dismiss();
                brandDialog.dismiss();
            }
        });
        modelDialog.show();
    }

    @Override
    public void onGetModelListForEasyEpcError() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    protected EasyepcApprovePresenter createPresenter() {
        return new EasyepcApprovePresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.car_number:
                // A new keyboard is built on every tap. It gets the province list as it is now,
                // and the callbacks below are its only link back to number and carNumber.
                keyBoardView = new ProvinceAndNumberWordKeyBoardView(getActivity(), carNumberProvinceBeanList, new ProvinceAndNumberWordKeyBoardView.OnClickListener() {

                    @Override
                    public void onProvinceClick(int index) {
                        // Choosing a province replaces the whole plate with the province name, so
                        // any characters typed before it are lost.
                        number = carNumberProvinceBeanList.get(index).getName();
                        carNumber.setText(carNumberProvinceBeanList.get(index).getName());
                    }

                    @Override
                    public void onKeyBoardClick(String key) {
                        // Characters are added only while the plate is shorter than the limit.
                        // With a limit of 7 and 6 characters typed, one more key is accepted and
                        // the rest are ignored.
                        if (number.length()<mCarNumberSize) {// 车牌长度
                            number = number+key;
                            carNumber.setText(number);
                        }
                    }

                    @Override
                    public void onDelClick() {
                        // On an empty plate nothing is removed and setText is not called.
                        if (number.length()>0) {
                            number = number.substring(0,number.length()-1);
                            carNumber.setText(number);
                        }

                        // Called here as well as in the text watcher, because deleting from an
                        // already empty plate does not trigger a text change.
                        if (number.length()>0)
                            keyBoardView.showWhich(2);
                        else
                            keyBoardView.showWhich(1);
                    }

                    @Override
                    public void onDoneClick() {
                        carNumber.setText(number);
                    }
                });

                // Opens on panel 2 when a plate is already typed, and on panel 1 otherwise.
                if (number.length()>0)
                    keyBoardView.showWhich(2);
                else
                    keyBoardView.showWhich(1);
                break;

            case R.id.hptv_car_info:
                // Starts the chain. The brand list reply opens the first picker dialog.
                loadingDialog = LoadDialogUtils.createLoadingDialog(getActivity(), getString(R.string.loadding));
                mvpPresenter.getBrandListForEasyEpc();
                break;
            case R.id.submit_btn:
                // Checks the model first, then the plate. Because typing stops at mCarNumberSize,
                // passing the length test means the plate has exactly that many characters.
                if (MyStringUtil.isEmpty(modelErpkey)) {
                    ToastUtils.showToast("请选择车型");
                } else if (MyStringUtil.isEmpty(number) || number.length()<mCarNumberSize) {
                    ToastUtils.showToast("请输入正确的车牌号");
                }  else  {
                    try {
                        // Builds {"data":[{brandName, vehicleName, vehicleId, modelName}],
                        // "plateNum": plate}. Both vehicleName and modelName carry the chosen
                        // model name, and vehicleId is the model key.
                        JSONObject object = new JSONObject();
                        JSONArray jsonArray = new JSONArray();
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("brandName", mBrandName);
                        jsonObject.put("vehicleName",mModelName);
                        jsonObject.put("vehicleId",modelErpkey);
                        jsonObject.put("modelName",mModelName);
                        jsonArray.put(0,jsonObject);
                        object.put("data",jsonArray);
                        object.put("plateNum",number);

                        // The JSON travels as a string extra, next to the fixed activityType and
                        // isVisibility flags.
                        Intent intent = new Intent(getActivity(), ChooseCarInfoListActivity.class);
                        intent.putExtra("data",object.toString());
                        intent.putExtra("activityType", 1);
                        intent.putExtra("isVisibility", true);
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        // Runs after the switch, so every click is tracked, including a submit that failed
        // validation.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
