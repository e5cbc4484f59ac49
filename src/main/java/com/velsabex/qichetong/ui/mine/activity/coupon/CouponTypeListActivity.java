/*
 * Shows the coupon types in a vertical RecyclerView, with pull-to-refresh through SpringView and a
 * picture-and-text view for the empty state. bindViews builds the views and an adapter that wraps
 * couponTypeBeanList. processLogic shows a loading dialog, requests the list through the presenter
 * and starts recording time on the page. onStop stops that recording. The success callback refills
 * the shared list in place and switches between the list and the empty view. Tapping a row opens
 * NewCouponActivity with that row's couponType.
 */
package com.velsabex.qichetong.ui.mine.activity.coupon;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.coupon.CouponTypeBean;
import com.velsabex.qichetong.presenter.mine.coupon.CouponTypeListPresenter;
import com.velsabex.qichetong.ui.mine.adapter.coupon.CouponTypeListAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.mine.coupon.CouponTypeListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CouponTypeListActivity extends BaseMvpActivity<CouponTypeListPresenter> implements CouponTypeListView {

    LinearLayout commonBack;

    TextView commonTitle;
    RecyclerView recyclerView;
    SpringView springView;
    /**
     * The same instance is handed to the adapter and is never reassigned, so callbacks must clear
     * and refill it in place for the adapter to see the changes.
     */
    private List<CouponTypeBean> couponTypeBeanList;
    private CouponTypeListAdapter adapter;
    /**
     * Keeps the dialog created in processLogic so both callbacks can close that exact dialog.
     */
    private Dialog loadDialogUtils;
    HavePicTextView emptyView;
    @Override
    protected CouponTypeListPresenter createPresenter() {
        return new CouponTypeListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_coupon_type_list);
    }

    @Override
    protected void bindViews() {
        commonBack = (LinearLayout)get(R.id.common_back);
        commonTitle = (TextView)get(R.id.common_title);
        recyclerView = (RecyclerView)get(R.id.recycler_view);
        springView = (SpringView)get(R.id.spring_view);
        emptyView = (HavePicTextView)get(R.id.empty_view);
        title = getIntent().getStringExtra("title");
        // Falls back to "代金券" when the caller passes no title or an empty one.
        commonTitle.setText(""+(MyStringUtil.isEmpty(title) ? "代金券" : title));
        couponTypeBeanList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        adapter = new CouponTypeListAdapter(couponTypeBeanList);
        recyclerView.setAdapter(adapter);
        setView();
        springView.setHeader(new MyDefaultHeader(this));
    }

    @Override
    protected void processLogic(Bundle bundle) {
        // The loading dialog appears only for the first load; a pull-to-refresh calls
        // getCouponTypeList without it, and closing it again later is left to LoadDialogUtils.
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(this,getString(R.string.loadding));
        getCouponTypeList();
        //获取页面使用时长
        usedLogTag = getClass().getSimpleName();
        new UsedRecordHandler(this,usedLogTag).startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String id, String cTag) {
                // Only an id returned under this page's tag is kept, so a result for another tag
                // cannot overwrite usedLogId.
                if (usedLogTag.equals(cTag)){
                    usedLogId = id;
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the record only after the start callback has stored an id; before that, nothing is
        // sent.
        if (!MyStringUtil.isEmpty(usedLogId)){
            new UsedRecordHandler(this,usedLogTag).stopRecord(usedLogId);
        }
    }

    private void getCouponTypeList(){
        // Before each fetch, including refreshes, a new presenter is made if there is none or it
        // no longer holds a view.
        if (mvpPresenter == null || mvpPresenter.mvpView == null){
            mvpPresenter = createPresenter();
        }
        mvpPresenter.getCouponTypeList(this);
    }

    @Override
    protected void setListener() {

        commonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponTypeListActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getCouponTypeList();
            }

            @Override
            public void onLoadmore() {

            }
        });

        /*点击*/
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(CouponTypeListActivity.this,NewCouponActivity.class);
                // The position indexes the same list the adapter displays, so it picks the bean
                // that was tapped.
                intent.putExtra("couponType",couponTypeBeanList.get(position).getCouponType());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    private void setView() {
        ViewSizeUtil.configViewInRelativeLayout(recyclerView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{RelativeLayout.CENTER_IN_PARENT});
        ViewInitUtil.initEmptyView(emptyView,getString(R.string.coupon_empty_view_text));
    }

    @Override
    public void onGetCouponTypeListSuccess(Object data) {
        LoadDialogUtils.closeDialog(loadDialogUtils);
        // Ends the SpringView refresh state whether this load came from the first fetch or from a
        // pull-down.
        springView.onFinishFreshAndLoad();
        // The presenter must deliver a JSONArray here; any other type fails this cast with a
        // ClassCastException.
        JSONArray jsonArray = (JSONArray) data;
        // Clearing first makes a refresh replace the rows instead of appending duplicates.
        couponTypeBeanList.clear();
        couponTypeBeanList.addAll(MyJsonUtils.getCouponTypeList(jsonArray));
        // An empty result, for example a JSONArray of 0 entries, hides the list and shows the
        // empty view; one or more entries does the reverse.
        if (couponTypeBeanList.size() > 0){
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        // Needed because the list was changed directly rather than through the adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetCouponTypeListError(Throwable e) {
        // Leaves the rows from any earlier load on screen and shows no error message.
        LoadDialogUtils.closeDialog(loadDialogUtils);
        springView.onFinishFreshAndLoad();
    }
}
