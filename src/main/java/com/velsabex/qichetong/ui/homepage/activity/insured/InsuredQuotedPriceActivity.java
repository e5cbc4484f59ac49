/*
 * Lists insurance companies for one trial and lets the user request a quote from each. On start,
 * the presenter loads base options, and the TnsurancecompanyType array becomes the company rows.
 * Tapping a row's quote action stores the bean in mListBean and sends trialId plus the company id.
 * On success, the bean is marked as quoted, its price is set, and the raw reply is kept in
 * mResponses under the company id. The other row action opens the details screen with that stored
 * reply. Two buttons open the car info or scheme screens for the same trial.
 */
package com.velsabex.qichetong.ui.homepage.activity.insured;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.insured.InsuredQuotedPriceBean;
import com.velsabex.qichetong.presenter.homepage.insured.InsuredQuotedPricePresenter;
import com.velsabex.qichetong.ui.homepage.adapter.insured.InsuredQuotedPriceAdapter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.insured.InsuredQuotedPriceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InsuredQuotedPriceActivity extends BaseMvpActivity<InsuredQuotedPricePresenter> implements InsuredQuotedPriceView, View.OnClickListener {

    private RecyclerView mRvQuotedPrice;
    private TextView mTvChangeCar;
    private TextView mTvChangeInsured;
    private List<InsuredQuotedPriceBean> mInsuredQuotedPriceList = new ArrayList<>();
    private InsuredQuotedPriceAdapter mInsuredQuotedPriceAdapter;
    /**
     * Each request replaces this dialog reference, and each callback closes whichever dialog is
     * stored here.
     */
    private Dialog mLoaging;
    /**
     * Raw JSON of the last successful quote per company id, passed as is to the details screen.
     */
    private Map<String, String> mResponses = new HashMap<>();
    /**
     * Read from the starting intent in bindViews and used in every request and every screen opened
     * from here.
     */
    private String mTrialId;
    /**
     * The row whose quote was requested last. The quote success handler writes into whatever bean
     * this refers to when the reply arrives.
     */
    private InsuredQuotedPriceBean mListBean;

    @Override
    protected InsuredQuotedPricePresenter createPresenter() {
        return new InsuredQuotedPricePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_insured_quoted_price);
    }

    @Override
    protected void bindViews() {
        // Read before the views are bound, so it is already set when requests or clicks use it.
        mTrialId = getIntent().getStringExtra("trialId");

        initTitleBar();
        ViewInitUtil.getFocus(commonTitle);
        commonTitle.setText("报价");

        mRvQuotedPrice = (RecyclerView) get(R.id.rv_insured_quoted_price);
        mTvChangeCar = (TextView) get(R.id.tv_insured_quoted_price_change_car);
        mTvChangeInsured = (TextView) get(R.id.tv_insured_quoted_price_change_insured);

        initView();
    }

    private void initView() {
        // Both buttons have width 0 and weight 1.0, so they split the row equally.
        ViewSizeUtil.configViewInLinearLayout(mTvChangeCar, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{40, 20, 40, 20},
                new int[]{0, 20, 0, 20},
                30, R.color.red_d0393c);
        mTvChangeCar.setGravity(Gravity.CENTER);

        ViewSizeUtil.configViewInLinearLayout(mTvChangeInsured, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f,
                new int[]{0, 20, 40, 20},
                new int[]{0, 20, 0, 20},
                30, R.color.red_d0393c);
        mTvChangeInsured.setGravity(Gravity.CENTER);

        mRvQuotedPrice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mInsuredQuotedPriceAdapter = new InsuredQuotedPriceAdapter(mInsuredQuotedPriceList, new InsuredQuotedPriceAdapter.OnInsuredQuotedPriceListener() {
            @Override
            public void onClick(InsuredQuotedPriceBean bean, int position) {
                // Stored before the request so the success callback knows which row to update.
                mListBean = bean;
                quotedPrice(bean.getId());
            }

            @Override
            public void onClickBaoJia(InsuredQuotedPriceBean bean, int position) {
                Intent intent = new Intent(InsuredQuotedPriceActivity.this, InsuredQuotedPriceDetailsActivity.class);
                // The details screen gets the response stored for the tapped bean's company, with
                // type 1.
                String response = mResponses.get(bean.getId());
                // A company that has not been quoted yet has no entry, so an empty string is sent
                // instead of null.
                intent.putExtra("response", response == null ? "" : response);
                intent.putExtra("trialId", mTrialId);
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
        mRvQuotedPrice.setAdapter(mInsuredQuotedPriceAdapter);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Loads the company list once when the screen starts.
        getBaseXiaLa();
    }

    @Override
    protected void setListener() {
        mTvChangeCar.setOnClickListener(this);
        mTvChangeInsured.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * 获取投保方案中下拉信息
     */
    private void getBaseXiaLa() {
        // The dialog is stored so that either basics callback can close it.
        mvpPresenter.getBasicsInfo();
        mLoaging = LoadDialogUtils.createLoadingDialog(this, "正在加载");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_insured_quoted_price_change_car:
                Intent intent1 = new Intent(this, InsuredCarInfoActivity.class);
                // Both buttons pass type 2 and the current trialId, so the opened screen works on
                // this same trial.
                intent1.putExtra("type", 2);
                intent1.putExtra("trialId", mTrialId);
                startActivity(intent1);
                break;
            case R.id.tv_insured_quoted_price_change_insured:
                Intent intent2 = new Intent(this, InsuredSchemeActivity.class);
                intent2.putExtra("type", 2);
                intent2.putExtra("trialId", mTrialId);
                startActivity(intent2);
                break;
            default:
                break;
        }
        // Every click, whether or not it matched a case, is reported to Sensors Data auto-tracking
        // after it is handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 保险报价
     */
    private void quotedPrice(String companyId) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("trialId", mTrialId);
            // The body carries the trial and the tapped company's id.
            jsonObject.put("companyId", companyId);
            Log.i("trialId",mTrialId + "!!!");
            Log.i("companyId",companyId + "!!!");
            mLoaging = LoadDialogUtils.createLoadingDialog(this, "正在加载");
            mvpPresenter.quotedPrice(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetInsuredBasicsInfoSuccess(Object result) {
        LoadDialogUtils.closeDialog(mLoaging);
        // Cleared on every successful reply, so a reload replaces rows instead of adding to them.
        mInsuredQuotedPriceList.clear();
        JSONObject jsonObject = (JSONObject) result;

        try {
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast("" + jsonObject.optString("mes"));
            } else {
                // Each item's value becomes the company id and its name becomes the row title. A
                // missing array throws into the catch.
                JSONArray jsonArray = jsonObject.getJSONArray("TnsurancecompanyType");

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject object = jsonArray.getJSONObject(i);

                    InsuredQuotedPriceBean bean = new InsuredQuotedPriceBean();

                    bean.setId(object.optString("value"));
                    bean.setTitle(object.optString("name"));

                    mInsuredQuotedPriceList.add(bean);

                }

                // The refresh runs only when the status is 200.
                mInsuredQuotedPriceAdapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetInsuredBasicsInfoError(Throwable e) {
        // A failure only closes the dialog and leaves any rows unchanged.
        LoadDialogUtils.closeDialog(mLoaging);
    }

    @Override
    public void onGetInsuredQuotedPriceSuccess(Object result) {
        LoadDialogUtils.closeDialog(mLoaging);
        JSONObject jsonObject = (JSONObject) result;

        try {

            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast("" + jsonObject.optString("mes"));
            } else {
                // Marks the row as quoted and stores the whole reply as a string under its company
                // id, replacing any earlier quote for that company. The price is
                // data.baseInfo.totalPremium, and optDouble gives NaN if that field is absent. If
                // data or baseInfo is missing, the mark and the stored reply remain, but the price
                // is not set and no refresh happens.
                mListBean.setType(true);
                mResponses.put(mListBean.getId(), jsonObject.toString());
                mListBean.setPrice(jsonObject.getJSONObject("data").getJSONObject("baseInfo").optDouble("totalPremium"));
                mInsuredQuotedPriceAdapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetInsuredQuotedPriceError(Throwable e) {
        // A failed quote only closes the dialog. The row stays unquoted unless an earlier quote
        // for it succeeded.
        LoadDialogUtils.closeDialog(mLoaging);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
