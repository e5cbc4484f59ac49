/*
 * Lists the member's entries returned by the presenter's getLive call, with pull-to-refresh on a
 * SpringView. processLogic sets up the adapter over mData, opens a loading dialog and requests the
 * list with the member key read in loadViewLayout; the presenter answers through getLiveList or
 * getliveError. A refresh replaces mData with a new empty list and requests again after a
 * one-second delay, and getLiveList appends the parsed entries and hands mData to the adapter. The
 * back button finishes the activity.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.db.DBManager;
import com.velsabex.qichetong.model.MineWeixiuBean;
import com.velsabex.qichetong.ui.unusedorold.adapter.MineLiveAdapter;
import com.velsabex.qichetong.ui.unusedorold.model.MineLiveBean;
import com.velsabex.qichetong.ui.unusedorold.presenter.MineLivePresenter;
import com.velsabex.qichetong.ui.unusedorold.view.MineLiveView;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MineLiveActivity extends BaseMvpActivity<MineLivePresenter> implements MineLiveView {


    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.my_yuyue_listView)
    ListView myYuyueListView;
    @BindView(R.id.my_yuyue_springview)
    SpringView myYuyueSpringview;
    private String lasttime = "";
    private MineLiveAdapter mineLiveAdapter;
    private String member_erpkey = "";
    /**
     * Replaced rather than cleared on refresh, so after a refresh the adapter sees the new list
     * only once getLiveList passes it in.
     */
    private List<MineLiveBean> mData = new ArrayList<>();
    private Dialog loadDialogUtils;
    private MineLiveBean mineLiveBean;
    private DBManager dbManager;
    @Override
    protected MineLivePresenter createPresenter() {
        return new MineLivePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        dbManager = new DBManager(this, "velsabex.db", 19, MineWeixiuBean.class);
        setContentView(R.layout.mine_yuyue_layout);
        mData = new ArrayList<>();
        // Unlike MeApprCarActivity there is no empty-key check here, so an empty key is still
        // passed to getLive.
        member_erpkey = SPUtil.get(this, "userinfo", "member_erpkey", "").toString();
        // bindViews and processLogic use the bound views, so they depend on this bind having run.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        commonTitle.setText("乐享生活列表");
        myYuyueSpringview.setHeader(new MyDefaultHeader(this));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The adapter is built over the current mData; later lists reach it through
        // updateListView.
        mineLiveAdapter = new MineLiveAdapter(this, mData);
        myYuyueListView.setAdapter(mineLiveAdapter);
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(MineLiveActivity.this, "正在获取中...");
        // The presenter is recreated if its view reference is null, so the callback reaches this
        // activity.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.getLive(this, member_erpkey);
    }

    @Override
    protected void setListener() {
        myYuyueSpringview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // new Handler() uses the calling thread's looper, and the reload runs one second
                // after the pull.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lasttime = "";
                        // A fresh list, so the next reply is appended to nothing; the old list
                        // stays in the adapter until that reply arrives.
                        mData = new ArrayList<>();
                        if (mvpPresenter.mvpView == null) {

                            mvpPresenter = createPresenter();
                        }
                        mvpPresenter.getLive(MineLiveActivity.this, member_erpkey);
                        // The spring header is told to finish as soon as the request is issued,
                        // without waiting for getLiveList.
                        myYuyueSpringview.onFinishFreshAndLoad();
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 1000);
            }
        });
    }

    @OnClick(R.id.common_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }
    @Override
    public void getLiveList(String string) {
        // The dialog is closed before parsing, so it goes away whether or not the body parses.
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        System.out.println("################################" + string);
        try {
            JSONObject jsonObject = new JSONObject(string);
            int status = jsonObject.getInt("status");
            // Any status other than 200 leaves mData and the adapter as they were and shows
            // nothing.
            if (status == 200) {
                JSONArray js = jsonObject.getJSONArray("list");
                List<MineLiveBean> parsed = new ArrayList<>();
                for (int i = 0; i < js.length(); i++) {
                    JSONObject js1 = js.getJSONObject(i);
                    mineLiveBean = new MineLiveBean();
                    mineLiveBean.setErpkey(js1.getString("erpkey"));
                    mineLiveBean.setName(js1.getString("name"));
                    mineLiveBean.setBuy_type(js1.getString("buy_type"));
                    mineLiveBean.setCnt(js1.getString("cnt"));
                    mineLiveBean.setDelivered(js1.getString("delivered"));
                    mineLiveBean.setType(js1.getString("type"));
                    mineLiveBean.setCard_no(js1.getString("card_no"));
                    mineLiveBean.setNumber(js1.getString("number"));
                    // Entries are appended to mData once all are read. Only a refresh starts from an empty list.
                    parsed.add(mineLiveBean);
                }
                // With three entries already shown and no refresh, a reply of two leaves five in
                // mData; after a refresh the same reply leaves two.
                mData.addAll(parsed);
                mineLiveAdapter.updateListView(mData);
            }
        } catch (JSONException e) {
            // Any JSONException, including one missing field in a single entry, discards the whole
            // reply and shows a failure toast.
            e.printStackTrace();
            ToastUtils.showToast("获取数据失败");
        }
    }

    @Override
    public void getliveError() {
        // A request failure closes the dialog and only shows a toast; mData and the adapter are
        // left unchanged.
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("获取保养记录网络连接失败");
    }
}
