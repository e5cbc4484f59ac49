/*
 * Shows the member's cars in a list, requested through the presenter when a network is available
 * and read from a local database otherwise. processLogic reads the member key from shared
 * preferences and, when it is set, opens a loading dialog and asks the presenter for the cars,
 * which answers through onGetMyCarSuccess or onGetMyCarError. A successful reply is parsed into
 * ApprCarBean objects that are added to the list behind the adapter and also inserted or updated
 * in the database by number, which is what the offline branch reads back. The back button finishes
 * the activity.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.app.Dialog;
import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.db.DBManager;
import com.velsabex.qichetong.model.ApprCarBean;
import com.velsabex.qichetong.ui.adapter.MineApprCarAdapter;
import com.velsabex.qichetong.ui.unusedorold.presenter.MeApprCarPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.MeApprCarView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeApprCarActivity extends BaseMvpActivity<MeApprCarPresenter> implements MeApprCarView {


    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.mine_appr_ListView)
    ListView mineApprListView;
    /**
     * Shared with the adapter from bindViews; onGetMyCarSuccess appends to it and never clears it.
     */
    private List<ApprCarBean> list = new ArrayList<>();
    private MineApprCarAdapter mineApprCarAdapter;
    /**
     * Created only when a member key exists, so the result callbacks depend on processLogic having
     * taken that branch.
     */
    private Dialog loadDialogUtils;
    private ApprCarBean apprCarBean;
    private DBManager dbManager;
    private String memberkey = "";

    @Override
    protected MeApprCarPresenter createPresenter() {
        return new MeApprCarPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.mine_appr_car);
        // The same database name and number are used in MineLiveActivity, which opens it for a
        // different bean class.
        dbManager = new DBManager(this, "velsabex.db", 19, ApprCarBean.class);
        // bindViews reads mineApprListView, so it depends on this bind having already run.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        mineApprCarAdapter = new MineApprCarAdapter(this, list);
        mineApprListView.setAdapter(mineApprCarAdapter);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        commonTitle.setText("车辆记录");
        // A missing key yields the empty default, which takes the first branch: a toast, no
        // request, and an empty list.
        memberkey = (String) SPUtil.get(this, "userinfo", "member_erpkey", "");

        if (TextUtils.isEmpty(memberkey)) {
            ToastUtils.showToast("尚无认证车辆");
        } else {
            loadDialogUtils = LoadDialogUtils.createLoadingDialog(MeApprCarActivity.this, "正在获取中...");
            if (CommonUtil.isNetworkAvailable(this)) {
                // The presenter is rebuilt when its view reference has been cleared, so the result
                // callbacks reach this activity.
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                mvpPresenter.GetmyCarInfo(MeApprCarActivity.this, memberkey);
            } else {
                // Offline, the dialog is closed straight away and the cached rows fill the
                // adapter; mlist is passed directly, so the list field stays empty.
                if (loadDialogUtils.isShowing()){
                    LoadDialogUtils.closeDialog(loadDialogUtils);
                }
                List<ApprCarBean> mlist = dbManager.findAll(ApprCarBean.class);
                mineApprCarAdapter.updateListView(mlist);
            }
        }
    }

    @Override
    protected void setListener() {


    }

    @OnClick(R.id.common_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onGetMyCarSuccess(String jsonstr) {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        System.out.println("##################################" + jsonstr);
        try {
            JSONObject jsonObject = new JSONObject(jsonstr);
            // getInt throws JSONException when status is missing or not convertible to int, which
            // lands in the catch with the dialog already closed and nothing shown.
            int status = jsonObject.getInt("status");
            if (status == 200) {
                JSONArray jarray = jsonObject.getJSONArray("cars");
                for (int i = 0; i < jarray.length(); i++) {
                    JSONObject jsoncars = jarray.getJSONObject(i);
                    apprCarBean = new ApprCarBean();
                    apprCarBean.setVin(jsoncars.getString("vin"));
                    apprCarBean.setNumber(jsoncars.getString("number"));
                    apprCarBean.setBrand(jsoncars.getString("brand"));
                    apprCarBean.setModel(jsoncars.getString("model"));
                    apprCarBean.setNumberdate(jsoncars.getString("number_date"));
                    apprCarBean.setMileage(jsoncars.getString("mileage"));
                    // The number decides between insert and update. With a reply of two cars where
                    // only the second's number is cached, the first is inserted and the second
                    // updated, and both are appended to list.
                    List<ApprCarBean> findByArgs = dbManager.findByArgs(ApprCarBean.class, "number=?", new String[]{jsoncars.getString("number")});
                    if (findByArgs == null || findByArgs.size() == 0) {
                        dbManager.insert(apprCarBean);
                        list.add(apprCarBean);
                    } else {
                        list.add(apprCarBean);
                        // The update values carry number, brand, model, numberdate and mileage;
                        // vin is not among them.
                        ContentValues values = new ContentValues();
                        values.put("number", jsoncars.getString("number"));
                        values.put("brand", jsoncars.getString("brand"));
                        values.put("model", jsoncars.getString("model"));
                        values.put("numberdate", jsoncars.getString("number_date"));
                        values.put("mileage", jsoncars.getString("mileage"));
                        dbManager.updateById(ApprCarBean.class, values, "number=?", new String[]{jsoncars.getString("number")});
                    }
                }
                // The adapter is refreshed only after every car parses; if getString throws
                // midway, the earlier cars are already in list and in the database, but the
                // adapter is not told.
                mineApprCarAdapter.updateListView(list);
            } else {
                // A non-200 reply shows the reply's mes text; a reply without mes throws and is
                // only logged.
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetMyCarError() {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("网络连接失败");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }
}
