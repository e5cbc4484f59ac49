/*
 * Shows the user's invoice requests in two tabs, not yet issued (type 2, the default) and issued
 * (type 1), in a pull-to-refresh list. Each tab click or refresh sends the user's logic id and the
 * current mType to the presenter, which answers through onGetInvoiceApplicationSuccess or
 * onGetInvoiceApplicationError. The success path refills mInvoiceList in place, and the adapter,
 * which holds that same list, redraws. Tapping a row's button opens either the detail page or the
 * apply form, and a successful apply result triggers another reload. The right title-bar button
 * leads to the invoice title list.
 */
package com.velsabex.qichetong.ui.mine.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.order.InvoiceBean;
import com.velsabex.qichetong.presenter.mine.order.InvoiceListPresenter;
import com.velsabex.qichetong.ui.mine.adapter.order.InvoiceListAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.order.InvoiceListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Invoice List Page
 *
 */
public class InvoiceListActivity extends BaseMvpActivity<InvoiceListPresenter> implements InvoiceListView, View.OnClickListener
{

    /////////////////////////////////////////////数据区///////////////////////////////////////////////

    private List<InvoiceBean> mInvoiceList = new ArrayList<>(); //发票列表
    /**
     * Sent as the "type" field of every list request; it starts at 2 so the first load matches the
     * not-issued tab that setListener marks as selected.
     */
    private int mType = 2;    // 1 已开发票 2未开发票

    /////////////////////////////////////////////View区///////////////////////////////////////////////

    protected SpringView mSpring;
    private RecyclerView recyclerView;
    private HavePicTextView emptyView;
    private HavePicTextView mHptvWeiKai;
    private HavePicTextView mHptvYiKai;

    /**
     * Built over mInvoiceList itself, so that list must be changed in place (clear/addAll) rather
     * than reassigned, or notifyDataSetChanged would redraw stale rows.
     */
    private InvoiceListAdapter adapter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_invoice_list);
    }

    @Override
    protected void bindViews() {

        initNewInvoiceTitleBar();  //初始化新通用顶部布局

        title = getIntent().getStringExtra("title");
        commonTitle.setText(title);
        recyclerView = (RecyclerView) get(R.id.recycler_view);
        emptyView = (HavePicTextView) get(R.id.empty_view);
        mSpring = (SpringView) get(R.id.spring_view);
        ViewInitUtil.initEmptyView(emptyView, "暂无发票");
        rightBtn.setText("管理抬头");
        mHptvWeiKai = (HavePicTextView) get(R.id.hptv_invioce_list_weikai);
        mHptvYiKai = (HavePicTextView) get(R.id.hptv_invioce_list_yikai);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The row button's action depends on the row's issue type: 1 opens the detail page, 2
        // opens the apply form with request code 100 so onActivityResult can reload; any other
        // value does nothing.
        adapter = new InvoiceListAdapter(mInvoiceList, new InvoiceListAdapter.OnBtnClickListener() {
            @Override
            public void onShowBtnClick(int position) {

                if (mInvoiceList.get(position).getInvoiceIssueType() == 1)
                {
                    Intent intent = new Intent(mContext,InvoiceDetailActivity.class);
                    intent.putExtra("invoiceBean",(Serializable) mInvoiceList.get(position));
                    startActivity(intent);

                }
                else  if (mInvoiceList.get(position).getInvoiceIssueType() == 2)
                {
                    Intent intent = new Intent(mContext,InvoiceApplyActivity.class);
                    intent.putExtra("invoiceBean",(Serializable) mInvoiceList.get(position));
                    startActivityForResult(intent,100);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        initIndicatorView(mHptvWeiKai,"未开具");
        initIndicatorView(mHptvYiKai,"已开具");

        // Only the header is attached here; a footer is attached the first time the user pulls to
        // refresh.
        mSpring.setHeader(new MyDefaultHeader(this));

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // The not-issued tab starts selected, so it is made unclickable and the other tab
        // clickable; onClick swaps these flags on each tab change so tapping the active tab cannot
        // send a duplicate request.
        mHptvWeiKai.setClickable(false);
        mHptvYiKai.setClickable(true);

        getInvoiceApplication();

    }

    @Override
    protected void setListener() {

        rightBtn.setOnClickListener(this);

        //设置选中事件
        indicatorIsSelected(mHptvWeiKai,true);
        mHptvWeiKai.setOnClickListener(this);
        mHptvYiKai.setOnClickListener(this);

        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

                mSpring.setFooter(new MyDefaultFooter(InvoiceListActivity.this));
                // A refresh reloads whichever tab mType currently names; both list callbacks end
                // the spring animation.
                getInvoiceApplication();
            }

            @Override
            public void onLoadmore() {

            }
        });

    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        //初始化沉浸式状态栏
        ViewInitUtil.initInvoiceImmersionBar(mImmersionBar);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads only when the apply form returns with request code 100, result code 101 and an
        // "invoiceApply" extra of "成功"; any other result leaves the list as it is.
        if (requestCode == 100 && resultCode == 101 )
        {
            if (data.getStringExtra("invoiceApply").equals("成功"))    // 开票返回成功，刷新界面
            {
                getInvoiceApplication();
            }
        }
    }

    /**
     * Init indicator item view
     *
     * @param hptvItem Item View
     * @param text Name
     */
    private void initIndicatorView(HavePicTextView hptvItem, String text)
    {
        ViewSizeUtil.configViewInLinearLayout(hptvItem, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{40, 20, 40, 20}, null);
        hptvItem.setView(HavePicTextView.PicType.Bottom, 60, 6, 30, R.color.color_9d9d9f);
        hptvItem.setText("" + text);
        hptvItem.setImageResource(R.drawable.bg_gradient_fffd5f52_to_fffd7e4a_round);


        // The indicator bar starts hidden; indicatorIsSelected shows it for the active tab.
        hptvItem.getImageView().setVisibility(View.INVISIBLE);
    }

    /**
     * Whether it is selected
     *
     * @param currentItem current selected item
     * @param isSelected true or false
     */
    private void indicatorIsSelected(HavePicTextView currentItem, boolean isSelected)
    {
        // Selected means indicator shown with darker bold text; unselected means indicator hidden
        // with the same grey, regular text that initIndicatorView sets.
        currentItem.getImageView().setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        currentItem.getTextView().setTextColor(getResources().getColor(isSelected ? R.color.color_ff484848 : R.color.color_9d9d9f));
        TextUtils.textBold(currentItem.getTextView(),isSelected);
    }

    /**
     * 获取发票申请列表
     *
     */
    private void getInvoiceApplication()
    {


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            jsonObject.put("type", mType);

            // The dialog is kept in the shared loadingDialog field so the matching success or
            // error callback can close it; a new request overwrites that reference.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this,getString(R.string.loadding));
            mvpPresenter.getInvoiceApplication(jsonObject.toString());
        } catch (JSONException e) {
            // The dialog is created after both puts, so if building the JSON fails no request is
            // sent and no dialog is left open.
            e.printStackTrace();
        }
    }

    /**
     * 获取电子发票URL
     *
     */
    private void getPdfUrl(String xsfBillno)
    {


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("xsfBillno", xsfBillno);
            loadingDialog = LoadDialogUtils.createLoadingDialog(this,getString(R.string.loadding));
            // The reply arrives in onViewEInvoiceSuccess or onViewEInvoiceError, which both close
            // the dialog created just above.
            mvpPresenter.viewEInvoice(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {

            case R.id.hptv_invioce_list_weikai:

                // Both indicators are reset before the tapped one is selected, so exactly one tab
                // looks active afterwards.
                clearView();
                indicatorIsSelected(mHptvWeiKai,true);
                mHptvWeiKai.setClickable(false);
                mHptvYiKai.setClickable(true);
                mType = 2;
                getInvoiceApplication();

                break;

            case R.id.hptv_invioce_list_yikai:

                clearView();
                indicatorIsSelected(mHptvYiKai,true);
                mHptvWeiKai.setClickable(true);
                mHptvYiKai.setClickable(false);
                mType = 1;
                getInvoiceApplication();

                break;

            case R.id.right_btn:

                //跳转到发票抬头列表页面
                MyToolsUtil.goToActivity(this, InvoiceReceiptListActivity.class);
                break;

            default:
                break;
        }
        // Every click, including the title-list button, is reported to the analytics tracker after
        // the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Clear the selected state of all views
     *
     */
    private void clearView()
    {

        indicatorIsSelected(mHptvWeiKai,false);
        indicatorIsSelected(mHptvYiKai,false);

    }
    @Override
    protected InvoiceListPresenter createPresenter() {
        return new InvoiceListPresenter(this);
    }

    /**
     * 获取发票申请列表回调
     *
     */
    @Override
    public void onGetInvoiceApplicationSuccess(Object object) {

        LoadDialogUtils.closeDialog(loadingDialog);

        //关闭下拉加载更多动画
        mSpring.onFinishFreshAndLoad();

        // Rows are replaced only on success, and the empty placeholder is then shown exactly when
        // the parsed array gave no rows.
        mInvoiceList.clear();
        mInvoiceList.addAll(MyJsonUtils.getInvoiceList((JSONArray) object));
        adapter.notifyDataSetChanged();

        //是否显示空白列表
        if (mInvoiceList.size() > 0)
        {
            emptyView.setVisibility(View.GONE);

        }
        else
        {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On error the spring animation and dialog are closed, but mInvoiceList and the empty view
     * keep their previous state.
     */
    @Override
    public void onGetInvoiceApplicationError() {
        //关闭下拉加载更多动画
        mSpring.onFinishFreshAndLoad();
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * 获取电子发票URL 回调
     *
     */
    @Override
    public void onViewEInvoiceSuccess(String object) {

        LoadDialogUtils.closeDialog(loadingDialog);
        JSONObject jsonObject1= null;
        try {
            jsonObject1 = new JSONObject(object);
            // Any status other than 200 shows the server's "mes" text; on 200 the "downFile"
            // value, passed through MyStringUtil.checkUrl, becomes the "url" extra that
            // InvoiceShowActivity downloads and renders.
            if (jsonObject1.optInt("status") != 200)
            {
                ToastUtils.showToast(jsonObject1.optString("mes"));
            }
            else
            {

                Intent intent = new Intent(mContext,InvoiceShowActivity.class);
                intent.putExtra("url",MyStringUtil.checkUrl(jsonObject1.optString("downFile")));
                mContext.startActivity(intent);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewEInvoiceError() {

        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
