/*
 * Shows the series list for one new-car brand, whose key and name arrive as intent extras. The
 * presenter fetches the list and reports back through getList or getlistError. getList parses each
 * row into an NcBrandBean, keeps it in mData, and the adapter shows mData in a ListView inside a
 * pull-to-refresh SpringView. loadViewLayout must run before bindViews, because it binds the views
 * and reads the extras that bindViews uses. Tapping a row opens NewCarDetailsActivity with that
 * row's erpkey.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.ui.unusedorold.adapter.NewcarBrandListAdapter;
import com.velsabex.qichetong.ui.unusedorold.model.NcBrandBean;
import com.velsabex.qichetong.ui.unusedorold.presenter.BrandListPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.BrandListView;
import com.velsabex.qichetong.ui.view.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：  新车品牌详情
 */
public class NewCarBrandListActivity extends BaseMvpActivity<BrandListPresenter> implements BrandListView {
    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.nc_listView)
    ListView myYuyueListView;
    @BindView(R.id.nc_springview)
    SpringView myYuyueSpringview;
    /**
     * Backing list for the adapter; getList appends parsed rows here and trims them again if
     * parsing fails part way.
     */
    private List<NcBrandBean> mData = new ArrayList<>();
    /**
     * Shared scratch field: holds the row being parsed in getList and the tapped row in the item
     * click listener.
     */
    private NcBrandBean ncBrandBean;
    private NewcarBrandListAdapter newcarBrandListAdapter;
    /**
     * Loading dialog, created before each request and closed by whichever of getList or
     * getlistError answers it.
     */
    private Dialog loadDialogUtils;
    /**
     * Brand key read from the launching intent and sent with every list request.
     */
    private String brand_erpkey;
    private String brand_name;

    @Override
    protected BrandListPresenter createPresenter() {
        return new BrandListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.newcar_common_list);
        // getStringExtra returns null when the extra is absent, so the request then goes out with
        // a null key.
        brand_erpkey = getIntent().getStringExtra("brand_erpkey");
        System.out.println("#########################################" + brand_erpkey);
        brand_name = getIntent().getStringExtra("brand_name");
        // The adapter is built here around mData but is only attached to the ListView in
        // bindViews.
        newcarBrandListAdapter = new NewcarBrandListAdapter(this, mData);
        // Binding must follow setContentView, since the generated binder looks each id up in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // The title is the brand name plus a fixed suffix; a missing brand_name extra shows as the
        // text null.
        commonTitle.setText(brand_name + "车系列表");
        myYuyueListView.setAdapter(newcarBrandListAdapter);
        myYuyueSpringview.setHeader(new MyDefaultHeader(this));
        myYuyueSpringview.setFooter(new MyDefaultFooter(this));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在获取中..."); /** 请求网络加载dialog*/
        // If the presenter no longer holds a view reference, a new presenter tied to this activity
        // replaces it before the request.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // The answer comes back asynchronously through getList on success or getlistError on
        // failure.
        mvpPresenter.getNcBrandlist(this, brand_erpkey);
    }

    @Override
    protected void setListener() {
        myYuyueSpringview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh waits one second on a main-thread Handler before starting the request.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A fresh empty list makes the next getList rebuild the rows from scratch;
                        // getList then passes this list to the adapter through updateListView.
                        mData = new ArrayList<>();
                        loadDialogUtils = LoadDialogUtils.createLoadingDialog(NewCarBrandListActivity.this, "正在获取中..."); /** 请求网络加载dialog*/
                        if (mvpPresenter.mvpView == null) {
                            mvpPresenter = createPresenter();
                        }
                        mvpPresenter.getNcBrandlist(NewCarBrandListActivity.this, brand_erpkey);
                        // The header closes as soon as the request is issued, not when the
                        // response arrives.
                        myYuyueSpringview.onFinishFreshAndLoad();
                    }
                }, 1000L);
            }

            @Override
            public void onLoadmore() {
                // Load-more fetches nothing; after one second it only closes the footer.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myYuyueSpringview.onFinishFreshAndLoad();
                    }
                }, 1000L);
            }
        });
        myYuyueListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row comes from the adapter by position, and its erpkey is passed as the
                // "erpkey" extra that NewCarDetailsActivity reads.
                ncBrandBean = (NcBrandBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent(NewCarBrandListActivity.this, NewCarDetailsActivity.class);
                intent.putExtra("erpkey", ncBrandBean.getErpkey());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.common_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Colors the placeholder view nc_bar_fix with the primary color so the content sits below
        // the status bar.
        mImmersionBar.statusBarView(R.id.nc_bar_fix)
                .statusBarColor(R.color.colorPrimary)
                .init();
    }

    /**
     * Response handler. Status 200 appends every "list" entry to mData; any other status shows the
     * "mes" text. Each getString throws on a missing key, which stops the loop: rows added before
     * that are removed from mData again and the adapter is refreshed.
     */
    @Override
    public void getList(String response) {
        // The dialog is closed only if it is still showing.
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        System.out.println("####################################" + response);
        JSONObject jsonObject = null;
        // start records the size before this response, so the catch removes only rows this call
        // added. For example, with 3 rows already present and a 5-entry list whose fourth entry
        // lacks "img", rows 3 to 5 are added, the exception fires, and subList(3, 6) is cleared
        // back to 3 rows.
        int start = mData.size();
        try {
            jsonObject = new JSONObject(response);
            // A missing or non-numeric "status" also throws JSONException and lands in the catch
            // with nothing added.
            if (jsonObject.getInt("status") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    ncBrandBean = new NcBrandBean();
                    ncBrandBean.setErpkey(jsonObject1.getString("erpkey"));
                    System.out.println();
                    ncBrandBean.setBrand_erpkey(jsonObject1.getString("brand_erpkey"));
                    ncBrandBean.setName(jsonObject1.getString("name"));
                    ncBrandBean.setImg(jsonObject1.getString("img"));
                    ncBrandBean.setIntroduce(jsonObject1.getString("introduce"));
                    ncBrandBean.setPricemin(jsonObject1.getString("pricemin"));
                    ncBrandBean.setPricemax(jsonObject1.getString("pricemax"));
                    ncBrandBean.setCreatetime(jsonObject1.getString("createtime"));
                    ncBrandBean.setUpdatetime(jsonObject1.getString("updatetime"));
                    mData.add(ncBrandBean);
                }
                newcarBrandListAdapter.updateListView(mData);
            } else {
                // For a non-200 status, mData is left unchanged; a missing "mes" key throws and
                // shows the parse-failure toast instead.
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mData.subList(start, mData.size()).clear();
            newcarBrandListAdapter.updateListView(mData);
            ToastUtils.showToast("新车品牌详情数据解析失败");
        }
    }

    @Override
    public void getlistError() {
        // On network failure, only the dialog is closed and a toast is shown; mData and the list
        // are left as they were.
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("新车品牌详情网络连接失败");

    }
}
