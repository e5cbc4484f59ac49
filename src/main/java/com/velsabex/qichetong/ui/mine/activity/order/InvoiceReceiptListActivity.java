/*
 * Lists the user's saved invoice titles and lets the user add or edit one. The list is fetched in
 * onStart, so it loads on first display and again each time the user comes back from the add/edit
 * page. The presenter replies through onGetInvoiceApplicationTitleSuccess, which refills the list
 * shared with the adapter, or through the error callback, which only closes the loading dialog.
 * Tapping a row opens InvoiceCompanyInfoActivity with that row's bean, while the bottom button
 * opens the same page with no bean.
 */
package com.velsabex.qichetong.ui.mine.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.order.InvoiceReceiptBean;
import com.velsabex.qichetong.presenter.mine.order.InvoiceReceiptPresenter;
import com.velsabex.qichetong.ui.mine.adapter.order.InvoiceReceiptListAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.order.InvoiceReceiptView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * InvoiceReceiptListActivity
 *
 */
public class InvoiceReceiptListActivity extends BaseMvpActivity<InvoiceReceiptPresenter> implements InvoiceReceiptView, View.OnClickListener
{

    ////////////////////////////////////数据区//////////////////////////////////

    //发票抬头列表
    private List<InvoiceReceiptBean> mInvoiceReceiptList = new ArrayList<>();


    ////////////////////////////////////View区//////////////////////////////////

    private RecyclerView recyclerView;
    private HavePicTextView emptyView;
    /**
     * Holds mInvoiceReceiptList itself, so the success callback refills that list in place before
     * notifying.
     */
    private InvoiceReceiptListAdapter mInvoiceReceiptListAdapter;

    //添加抬头按钮
    private TextView mTvBt;

    @Override
    protected InvoiceReceiptPresenter createPresenter() {
        return new InvoiceReceiptPresenter(this);
    }

    @Override
    protected void loadViewLayout()
    {
        setContentView(R.layout.activity_invoice_receipt_list);
    }

    @Override
    protected void bindViews()
    {
        initNewAllTitleBar();//初始化新通用顶部布局
        commonTitle.setText("发票抬头列表");
        recyclerView = (RecyclerView) get(R.id.recycler_view);
        emptyView = (HavePicTextView) get(R.id.empty_view);
        mTvBt = (TextView) get(R.id.tv_invoice_receipt_bt);

        ViewSizeUtil.configViewInLinearLayout(mTvBt,ViewGroup.LayoutParams.MATCH_PARENT,98,
                new int[]{30,30,30,40},null,36, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);
        TextUtils.textBold(mTvBt);

        ViewInitUtil.initEmptyView(emptyView, "暂无抬头信息");

        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        mInvoiceReceiptListAdapter = new InvoiceReceiptListAdapter(mInvoiceReceiptList);
        recyclerView.setAdapter(mInvoiceReceiptListAdapter);

    }

    /**
     * Left empty because loading happens in onStart, which also covers returning to this page.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState)
    {

    }


    @Override
    protected void setListener()
    {
        //添加抬头
        mTvBt.setOnClickListener(this);

        //抬头修改
        mInvoiceReceiptListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {

                // The tapped row's bean is passed under "invoiceReceiptBean"; the index from the
                // adapter is read from the same list the adapter displays.
                Intent intent = new Intent(mContext,InvoiceCompanyInfoActivity.class);
                intent.putExtra("invoiceReceiptBean",(Serializable) mInvoiceReceiptList.get(i));
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        //初始化沉浸式状态栏
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }


    @Override
    protected void onStart() {
        super.onStart();

        // A new loading dialog is created on every start, and each reply closes the one stored in
        // loadingDialog.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this,getString(R.string.loadding));
        mvpPresenter.getInvoiceApplicationTitle(this);
    }

    @Override
    public void onGetInvoiceApplicationTitleSuccess(Object jsonArray)
    {
        LoadDialogUtils.closeDialog(loadingDialog);
        // All rows are replaced with the parsed array, so a title added or edited on the detail
        // page appears after coming back, and the placeholder shows only when that array gave no
        // rows.
        mInvoiceReceiptList.clear();
        mInvoiceReceiptList.addAll(MyJsonUtils.getInvoiceReceiptList((JSONArray) jsonArray));
        mInvoiceReceiptListAdapter.notifyDataSetChanged();

        //是否显示空白列表
        if (mInvoiceReceiptList.size() > 0)
        {
            emptyView.setVisibility(View.GONE);

        }
        else
        {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetInvoiceApplicationTitleError() {
        // On error the previous rows and empty-view state stay as they were.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onClick(View view) {
        // Only the add button is handled here; the click is still reported to analytics
        // afterwards.
        switch (view.getId())
        {
            case R.id.tv_invoice_receipt_bt:


                //跳转到添加抬头页面
                MyToolsUtil.goToActivity(this, InvoiceCompanyInfoActivity.class);

                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
