/*
 * Shows a list of coupons, lets the user pick one, and returns the chosen coupon to the calling
 * screen. The list arrives through the intent extra "youHuiQuanList". It can also be filled from a
 * server reply parsed in onGetYouHuiQuanListSuccess, which appends entries and switches between
 * the list and the empty view. A row tap marks that coupon as selected and clears the rest; the
 * confirm button then reads the flagged coupon and finishes with result code 110, carrying its
 * scan code and price. The list field is the shared state: both handlers read its xuanze flags and
 * refresh the adapter after changing them.
 */
package com.velsabex.qichetong.ui.mine.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.order.YouHuiQuanBean;
import com.velsabex.qichetong.presenter.mine.order.SelectYouHuiQuanPresenter;
import com.velsabex.qichetong.ui.mine.adapter.order.YouHuiQuanListAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.order.SelectYouHuiQuanView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择优惠券对话框
 */
public class SelectYouHuiQuanActivity extends BaseMvpActivity<SelectYouHuiQuanPresenter> implements SelectYouHuiQuanView{
    private TextView mTvQueDing;
    private HavePicTextView mEptyView;
    protected SpringView mSpring;
    private YouHuiQuanListAdapter mYouHuiQuanListAdapter;
    /**
     * Backing data for the adapter, where each bean's xuanze flag marks the chosen coupon. It is
     * replaced in bindViews by the list taken from the intent.
     */
    private List<YouHuiQuanBean> mYouHuiQuanList=new ArrayList<>();
    private RecyclerView recyclerView;
    @Override
    protected SelectYouHuiQuanPresenter createPresenter() {
        return new SelectYouHuiQuanPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_youhuiquan_list);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        // Must run before the adapter is built below, because the adapter is constructed from this
        // field. The cast assumes the extra was put as a serializable List of YouHuiQuanBean.
        mYouHuiQuanList= (List<YouHuiQuanBean>) getIntent().getSerializableExtra("youHuiQuanList");
        mSpring=get(R.id.spring_view);
        mEptyView=get(R.id.empty_view);
        commonTitle.setText("优惠券");
        recyclerView =get(R.id.recycler_view);
        mTvQueDing =get(R.id.tv_youhuiquan_queding);
        ViewSizeUtil.configViewInLinearLayout(mTvQueDing,ViewGroup.LayoutParams.MATCH_PARENT,100,new int[]{30,30,30,30},
                null, 22, R.color.color_9d9d9f);
        ViewInitUtil.initEmptyView(mEptyView,"暂无可用优惠券");
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mYouHuiQuanListAdapter=new YouHuiQuanListAdapter(mYouHuiQuanList);
        recyclerView.setAdapter(mYouHuiQuanListAdapter);
    }

    @Override
    protected void setListener() {
        mYouHuiQuanListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {

                // Single-choice selection: with three coupons and a tap at position 1, the flags
                // become false, true, false, so at most one coupon stays flagged.
                for (int j = 0; j <mYouHuiQuanList.size() ; j++) {
                    if(j==i){
                        mYouHuiQuanList.get(j).setXuanze(true);
                    }else{
                        mYouHuiQuanList.get(j).setXuanze(false);
                    }
                }
                // The whole list is refreshed because any flag in it may have changed.
                mYouHuiQuanListAdapter.notifyDataSetChanged();
            }
        });
        mTvQueDing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String scanCode="";
                String price="";
                // Scans for the flagged coupon; if more than one is flagged, the last one in list
                // order wins. Starting from empty strings lets the check below detect that nothing
                // was chosen.
                for (int j = 0; j <mYouHuiQuanList.size() ; j++) {
                    if(mYouHuiQuanList.get(j).isXuanze()){
                        scanCode=mYouHuiQuanList.get(j).getScanCode();
                        price=mYouHuiQuanList.get(j).getPrice();
                    }
                }
                // With no selection, warn and stay on the screen. The click is tracked on this
                // path too, because the early return skips the tracking call at the end.
                if(MyStringUtil.isEmpty(scanCode)){
                    MyToast.showToastSHORT("请先选择使用的优惠券");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Intent intent=new Intent();
                intent.putExtra("youhuiquan","刷新");
                intent.putExtra("scanCode",scanCode);
                intent.putExtra("price",price);
                // Result code 110 with the extras youhuiquan, scanCode and price is what the
                // calling screen receives; finish follows so the result is delivered.
                setResult(110,intent);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    /**
     * Builds the query from the logged-in user's id plus the promoteId and carErpkey extras, then
     * asks the presenter to fetch coupons. The loading dialog is kept in the inherited field so
     * both result callbacks can close it.
     */
    private void getYouHuiQuanList() {
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            jsonObject.put("promoteId",getIntent().getStringExtra("promoteId"));
            jsonObject.put("carErpkey",getIntent().getStringExtra("carErpkey"));
            loadingDialog= LoadDialogUtils.createLoadingDialog(this, getString(R.string.searching));
            mvpPresenter.getYouHuiQuanList(this,jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onGetYouHuiQuanListSuccess(String result) {
        // Closed first, so the dialog also goes away on a failed status or a parse error.
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject=new JSONObject(result);
            // A non-200 status only shows the server message; the list and the view visibility
            // stay as they were.
            if (jsonObject.optInt("status")!=200)
                ToastUtils.showToast(jsonObject.optString("mes"));
            else{
                // A missing or non-array data field throws here and is caught below, leaving the
                // list unchanged.
                JSONArray jsonArray=jsonObject.getJSONArray("data");
                for (int i = 0; i <jsonArray.length() ; i++) {
                    JSONObject jsonObject1=jsonArray.getJSONObject(i);
                    YouHuiQuanBean youHuiQuanBean=new YouHuiQuanBean();
                    youHuiQuanBean.setXuanze(false);
                    youHuiQuanBean.setName(jsonObject1.optString("couponName"));
                    // The validity label is the prefix followed by starttime and endtime joined
                    // with a hyphen, each copied as the raw server string.
                    youHuiQuanBean.setDate("有效期限: "+jsonObject1.optString("starttime")+"-"+jsonObject1.optString("endtime"));
                    youHuiQuanBean.setPrice(jsonObject1.optString("money"));
                    youHuiQuanBean.setScanCode(jsonObject1.optString("scanCode"));
                    // Entries are appended rather than replacing existing ones, so coupons passed
                    // in through the intent stay ahead of the server's.
                    mYouHuiQuanList.add(youHuiQuanBean);
                }
                mYouHuiQuanListAdapter.notifyDataSetChanged();
                // The confirm button is hidden together with the list when there is nothing to
                // choose, so it can only be pressed while coupons are shown.
                if(mYouHuiQuanList.size()>0) {
                    mEptyView.setVisibility(View.GONE);
                    mSpring.setVisibility(View.VISIBLE);
                    mTvQueDing.setVisibility(View.VISIBLE);
                }
                else {
                    mEptyView.setVisibility(View.VISIBLE);
                    mSpring.setVisibility(View.GONE);
                    mTvQueDing.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetYouHuiQuanListError(Throwable throwable) {
        // Only closes the dialog; the list and the empty view are left unchanged.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
