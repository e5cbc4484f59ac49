/*
 * Collects the shop and sales adviser for a new-car deposit order and submits it. The deposit
 * amount, promotion id, car id and page title arrive as intent extras. Tapping the shop row opens
 * ShopChooseActivity, and its result sets shopErpkey. Tapping the adviser row fetches that shop's
 * advisers through SendDataHandler and lists them in a ShopAdviserListView. A shop must be chosen
 * before advisers can load, and changing the shop clears the adviser. Submitting sends both keys
 * with the order data to the presenter, which answers through onCreateIntentOrderSuccess or
 * onCreateIntentOrderError.
 */
package com.velsabex.qichetong.ui.homepage.activity.newcarsell;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarAdviserBean;
import com.velsabex.qichetong.model.publicmodule.shop.ShopBean;
import com.velsabex.qichetong.presenter.homepage.newcarsell.CarSellChooseShopAndAdvPresenter;
import com.velsabex.qichetong.ui.homepage.view.newcarsell.ShopAdviserListView;
import com.velsabex.qichetong.ui.publicmodule.activity.ShopChooseActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.newcarsell.CarSellChooseShopAndAdvView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarSellChooseShopAndAdvActivity extends BaseMvpActivity<CarSellChooseShopAndAdvPresenter> implements CarSellChooseShopAndAdvView, View.OnClickListener {
    private TextView shopTitle;
    private TextView shopInfo;
    private TextView advTitle;
    private TextView advInfo;
    private TextView submitBtn;

    private TextView intentionTitle;
    private TextView intentionInfo;
    private HavePicTextView intentionInfoTitle;
    private HavePicTextView shopInfoTitle;
    private HavePicTextView advInfoTitle;
    /**
     * promoteId and cId are read from the intent in bindViews and both go into the order request;
     * cId is also passed to the shop chooser as goodsId.
     */
    private String promoteId;
    private String cId;
    private String intentionMoney;
    /**
     * Null until a shop comes back from ShopChooseActivity. It is the key for loading advisers,
     * and both the adviser row and submit refuse to proceed while it is empty.
     */
    private String shopErpkey;
    //顾问erpKey
    private String adviser;
    /**
     * Rebuilt on each successful adviser fetch; onAdvClick dismisses the instance stored here.
     */
    private ShopAdviserListView adviserView;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_car_sell_choose_shop_and_adv);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {
        // All four extras are read before initView runs, because initView parses intentionMoney.
        promoteId = getIntent().getStringExtra("promoteId");
        cId = getIntent().getStringExtra("cId");
        intentionMoney = getIntent().getStringExtra("intentionMoney");
        title = getIntent().getStringExtra("title");
        initNewTitleBar();
        commonTitle.setText(title + "");
        intentionTitle = get(R.id.intention_title);
        intentionInfoTitle = get(R.id.intention_info_title);
        intentionInfo = get(R.id.intention_info);
        shopTitle = get(R.id.shop_title);
        shopInfoTitle = get(R.id.shop_info_title);
        shopInfo = get(R.id.shop_info);
        advTitle = get(R.id.adv_title);
        advInfoTitle = get(R.id.adv_info_title);
        advInfo = get(R.id.adv_info);
        submitBtn = get(R.id.submit_btn);
        initView();
    }

    @Override
    protected void setListener() {
        shopInfo.setOnClickListener(this);
        advInfo.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }

    /**
     * Styles three sections the same way: a bold heading marked by ViewInitUtil.havePointTitle, a
     * label built by setTitleView, and a value row. The deposit value uses color_eb6616; the shop
     * and adviser values start blank and are filled in by the selection callbacks.
     */
    private void initView() {
        ViewSizeUtil.configViewInLinearLayout(intentionTitle, WRAP_CONTENT, WRAP_CONTENT, new int[]{30, 58, 30, 0}, null, 32,R.color.color_ff484848);
        TextUtils.textBold(intentionTitle);
        intentionTitle.setText("订金");
        ViewInitUtil.havePointTitle(intentionTitle);
        setTitleView(intentionInfoTitle);
        intentionInfoTitle.setText("支付金额：");
        ViewSizeUtil.configViewInLinearLayout(intentionInfo, MATCH_PARENT, WRAP_CONTENT, new int[]{0, 38, 30, 0}, null, 28, R.color.color_eb6616);
        // intentionMoney must be a numeric string, because Double.parseDouble throws on null or on
        // non-numeric text; the parsed value is then formatted by MyStringUtil.getTwoPoint.
        intentionInfo.setText(MyStringUtil.getTwoPoint(Double.parseDouble(intentionMoney)) + "");
        ViewSizeUtil.configViewInLinearLayout(shopTitle, WRAP_CONTENT, WRAP_CONTENT, new int[]{30, 58, 30, 0}, null, 32,R.color.color_ff484848);
        TextUtils.textBold(shopTitle);
        ViewInitUtil.havePointTitle(shopTitle);
        setTitleView(shopInfoTitle);
        shopInfoTitle.setText("门店名称：");
        ViewSizeUtil.configViewInLinearLayout(shopInfo, MATCH_PARENT, WRAP_CONTENT, new int[]{0, 38, 30, 0}, null, 28, R.color.color_ff484848);
        ViewSizeUtil.configViewInLinearLayout(advTitle, WRAP_CONTENT, WRAP_CONTENT, new int[]{30, 58, 30, 0}, null, 32,R.color.color_ff484848);
        TextUtils.textBold(advTitle);
        ViewInitUtil.havePointTitle(advTitle);
        setTitleView(advInfoTitle);
        advInfoTitle.setText("顾问选择：");
        ViewSizeUtil.configViewInLinearLayout(advInfo, MATCH_PARENT, WRAP_CONTENT, new int[]{0, 38, 30, 0}, null, 28, R.color.color_ff484848);
        ViewSizeUtil.configViewInRelativeLayout(submitBtn, MATCH_PARENT, WRAP_CONTENT, new int[]{30, 0, 30, 24}, new int[]{0, 24, 0, 24}, 36, R.color.color_FFFFFF, new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});
        submitBtn.setGravity(Gravity.CENTER);

    }

    /**
     * Posts a JSON body holding only shopErpkey for the current shop, so callers must make sure a
     * shop is set first. Only the success callback acts, so a failed fetch leaves the adviser row
     * as it was.
     */
    private void getAdvList() {
        JSONObject object = new JSONObject();
        try {
            object.put("shopErpkey", shopErpkey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new SendDataHandler(mContext, object.toString(), new SendDataHandler.GetSaleAdviserListListener() {
            @Override
            public void onAdviserListSuccess(List<NewCarAdviserBean> advList) {
                showAdvListView(advList);
            }

            @Override
            public void onAdviserListError() {

            }
        });
    }

    /**
     * Each call replaces adviserView with a new list view built from advList.
     */
    private void showAdvListView(List<NewCarAdviserBean> advList) {
        adviserView = new ShopAdviserListView(mContext, advList, false);
        adviserView.setListener(new ShopAdviserListView.OnViewClickListener() {
            @Override
            public void onPhoneClick(NewCarAdviserBean bean) {

            }

            @Override
            public void onIMClick(NewCarAdviserBean bean) {

            }

            @Override
            public void onVideoClick(NewCarAdviserBean bean) {

            }

            @Override
            public void onAdvClick(NewCarAdviserBean bean) {
                // Stores the adviser's erpkey for the order request and shows the adviser's name;
                // the list view closes once a choice is made.
                adviser = bean.getErpkey();
                advInfo.setText(bean.getName() + "");
                adviserView.dismiss();
            }
        });
    }

    /**
     * Checks run in order, shop first and then adviser, so with neither chosen the user sees only
     * the shop prompt. The request maps cId to newCarId and reads the user id from
     * SharedPreferencesUtil.
     */
    private void createIntentOrder() {
        if (MyStringUtil.isEmpty(shopErpkey)) {
            MyToast.showToastSHORT("请选择门店");
            return;
        }
        if (MyStringUtil.isEmpty(adviser)) {
            MyToast.showToastSHORT("请选择顾问");
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            object.put("promoteId", promoteId);
            object.put("newCarId", cId);
            object.put("shopErpkey", shopErpkey);
            object.put("adviser", adviser);
            // The presenter call sits inside the try, so it is skipped if building the JSON
            // throws.
            mvpPresenter.createIntentOrder(this, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    /**
     * Shared label style for the three HavePicTextView labels: zero margin size and a PicType.Left
     * setup, with the 28 size and black colour passed through.
     */
    private void setTitleView(HavePicTextView view) {
        ViewSizeUtil.configViewInLinearLayout(view, WRAP_CONTENT, WRAP_CONTENT, new int[]{50, 38, 30, 0}, null);
        view.setMarginSize(0);
        view.setView(HavePicTextView.PicType.Left, 0, 0, 28, R.color.color_000000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the shop chooser started from onClick. Only result code 2 carries a
        // shop; any other result leaves the current selection unchanged.
        switch (requestCode) {
            case 2://门店
                switch (resultCode) {
                    case 2:
                        ShopBean shopBean = (ShopBean) data.getSerializableExtra("shopBean");
                        if (shopBean != null) {
                            shopInfo.setText(shopBean.getShopName() + "");
                            // An adviser belongs to one shop's list, so picking a different shop,
                            // or the first shop, clears the chosen adviser and its text; picking
                            // the same shop again keeps it. For example, with shop A and adviser X
                            // chosen, picking shop B sets adviser to null, and submit then asks
                            // for an adviser again.
                            if (shopErpkey == null || !shopErpkey.equals(shopBean.getShopErpkey())) {
                                adviser = null;
                                advInfo.setText("");
                            }
                            // Assigned after the comparison above, which needs the previous key.
                            shopErpkey = shopBean.getShopErpkey();
                        }
                        break;
                    default:
                        break;
                }

                break;
            default:
                break;

        }
    }

    @Override
    public void onClick(View v) {
        // The shop row always opens the chooser with type "7" and the car id, while the adviser
        // row loads advisers only once a shop is set.
        switch (v.getId()) {
            case R.id.shop_info:
                Intent intent = new Intent(this, ShopChooseActivity.class);
                intent.putExtra("type", "7");
                intent.putExtra("goodsId", cId);
                startActivityForResult(intent, 2);
                break;
            case R.id.adv_info:
                if (MyStringUtil.isEmpty(shopErpkey)) {
                    ToastUtils.showToast("请选择门店");
                } else {
                    getAdvList();
                }
                break;
            case R.id.submit_btn:
                createIntentOrder();
                break;
            default:
                break;
        }
        // Runs after the switch, so every click routed here is reported to the Sensors Data
        // auto-track helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }



    @Override
    protected CarSellChooseShopAndAdvPresenter createPresenter() {
        return new CarSellChooseShopAndAdvPresenter(this);
    }

    @Override
    public void onCreateIntentOrderSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(result);
            switch (jsonObject.optInt("status")) {
                // Status 101 shows the real-name approval dialog with the server message.
                case 101:
                    ViewInitUtil.showRealNameApproveDialog(this, jsonObject.optString("mes"));
                    break;
                case 200:
                    // getJSONObject throws if data is absent; the catch below then logs the error
                    // and no navigation happens.
                    String orderId = jsonObject.getJSONObject("data").optString("orderId");
                    Intent intent = new Intent(this, NewCarSellIntentionOrderInfoActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                    // Finishing removes this form, so pressing Back from the order detail does not
                    // return to a form that was already submitted.
                    finish();
                    break;
                default:
                    ToastUtils.showToast(jsonObject.optString("mes"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateIntentOrderError() {
        // Only the loading dialog is closed, and the chosen shop and adviser stay so the user can
        // submit again.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
