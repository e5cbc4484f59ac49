/*
 * Lists the user's marketing activities under three tabs (bargain, group buy, invitation),
 * fetching each tab's rows from MyActivityListPresenter and showing them in a RecyclerView with
 * pull-to-refresh. A tab is chosen by a pair of strings, mActiveType and mPromoteType, which
 * getAcivityList sends in its JSON request; processLogic starts on the bargain pair and onClick
 * switches pairs and reloads. The presenter answers through onGetActivitySuccess, which rebuilds
 * mMyActivityList in place and toggles the empty view, or onGetActivityError. Tapping a row opens
 * a detail screen chosen by that row's activeType.
 */
package com.velsabex.qichetong.ui.marketing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.marketing.MyActivityBean;
import com.velsabex.qichetong.presenter.marketing.MyActivityListPresenter;
import com.velsabex.qichetong.ui.marketing.adapter.MyActivityAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.push.JumpToActivityUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.marketing.MyActivityListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:我的活动首页
 */
public class MyActivityListActivity extends BaseMvpActivity<MyActivityListPresenter> implements MyActivityListView,
        View.OnClickListener {

    /**
     * The selected tab is drawn with red text and a visible indicator image and is made
     * non-clickable; the other two are black, with a hidden indicator, and clickable.
     */
    private HavePicTextView mHptvBargain, mHptvCollage, mHptvInvitation;
    /**
     * Handed to the adapter at construction and only cleared and refilled afterward, never
     * replaced, then announced with notifyDataSetChanged.
     */
    private List<MyActivityBean> mMyActivityList = new ArrayList<>();   //列表
    private MyActivityAdapter mMyActivityAdapter;                       //适配器

    /**
     * Paired with mPromoteType: "1"/"6" for bargain, "2"/"7" for group buy, "0"/"8" for
     * invitation; the two are always set together.
     */
    private String mActiveType;                                         //活动类型
    private String mPromoteType;                                        //活动参数


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_activity);
    }

    @Override
    protected void initImmersionBar() {                             //初始化沉浸式状态栏
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    protected void bindViews() {
        setView();
    }



    private void setView() {
        initNewAllTitleBar();
        commonTitle.setText("我的活动");

        mHptvBargain = (HavePicTextView) get(R.id.hptv_my_activity_bargain);
        mHptvCollage = (HavePicTextView) get(R.id.hptv_my_activity_collage);
        mHptvInvitation = (HavePicTextView) get(R.id.hptv_my_activity_invitation);

        //适配器
        initRecyclerView();                                         //初始化物件变量
        // Placeholder text shown when a fetch returns no rows.
        ViewInitUtil.initEmptyView(this, "很抱歉，没有您的活动信息", emptyView);


        // Pull-down header for the refresh handled in setListener.
        springView.setHeader(new MyDefaultHeader(this));

        ViewSizeUtil.configViewInLinearLayout(mHptvBargain, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1,
                new int[]{0, 20, 0, 20}, null);
        mHptvBargain.setMarginSize(10);
        // Bargain starts out selected, matching the "1"/"6" pair set in processLogic and its
        // non-clickable state set in setListener.
        mHptvBargain.setView(HavePicTextView.PicType.Bottom, 104, 6, 28, R.color.color_FD5F52);
        mHptvBargain.setText("砍价");
        mHptvBargain.setImageResource(R.color.color_FD5F52);
        mHptvBargain.getImageView().setVisibility(View.VISIBLE);
        mHptvBargain.setGravity(Gravity.CENTER);

        ViewSizeUtil.configViewInLinearLayout(mHptvCollage, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1,
                new int[]{0, 20, 0, 20}, null);
        mHptvCollage.setMarginSize(10);
        // Group buy and invitation start unselected, with black text and, below, a hidden
        // indicator.
        mHptvCollage.setView(HavePicTextView.PicType.Bottom, 104, 6, 28, R.color.color_000000);
        mHptvCollage.setText("拼团");
        mHptvCollage.setImageResource(R.color.color_FD5F52);
        mHptvCollage.getImageView().setVisibility(View.INVISIBLE);
        mHptvCollage.setGravity(Gravity.CENTER);

        ViewSizeUtil.configViewInLinearLayout(mHptvInvitation, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1,
                new int[]{0, 20, 0, 20}, null);
        mHptvInvitation.setMarginSize(10);
        mHptvInvitation.setView(HavePicTextView.PicType.Bottom, 104, 6, 28, R.color.color_000000);
        mHptvInvitation.setText("裂变");
        mHptvInvitation.setImageResource(R.color.color_FD5F52);
        mHptvInvitation.getImageView().setVisibility(View.INVISIBLE);
        mHptvInvitation.setGravity(Gravity.CENTER);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mMyActivityAdapter = new MyActivityAdapter(mMyActivityList);
        recyclerView.setAdapter(mMyActivityAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The first load uses the bargain tab's pair.
        mActiveType = "1";
        mPromoteType = "6";
        getAcivityList();
    }

    @Override
    protected void setListener() {
        mHptvBargain.setOnClickListener(this);
        mHptvCollage.setOnClickListener(this);
        mHptvInvitation.setOnClickListener(this);

        // The current tab is not clickable, so tapping it again does not trigger another fetch.
        mHptvBargain.setClickable(false);
        mHptvCollage.setClickable(true);
        mHptvInvitation.setClickable(true);

        mMyActivityAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {        //点击Item进入详情页面
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // Routing depends on the row's own activeType, not on the selected tab; a value
                // other than "1", "2" or "0" does nothing.
                switch ((mMyActivityList.get(position)).getActiveType()) {
                    case "1":
                        intent.setClass(MyActivityListActivity.this, BargainDetailActivity.class);
                        // The int id is turned into a string by concatenation, while "type" is
                        // sent as the int 1.
                        intent.putExtra("id", mMyActivityList.get(position).getId() + "");
                        intent.putExtra("type", 1);
                        intent.putExtra("carErpkey", mMyActivityList.get(position).getCarErpkey());
                        intent.putExtra("shopErpkey", mMyActivityList.get(position).getShopErpkey());
                        startActivity(intent);
                        break;
                    case "2":
                        intent.setClass(MyActivityListActivity.this, CollageDetailsActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("orderId", (mMyActivityList.get(position)).getOrderid());
                        intent.putExtra("title", "好友参团");
                        startActivity(intent);
                        break;
                    case "0":
                        // Appending "" turns a null state name into "null", so the switch does not
                        // throw; only the two listed states open anything.
                        switch (mMyActivityList.get(position).getStateName() + "") {
                            case "我的发起":
                                // "我的发起" rows go through JumpToActivityUtil with fixed arguments
                                // rather than an explicit Intent.
                                new JumpToActivityUtil(MyActivityListActivity.this,
                                        "邀请有礼", "D22", "", "");
                                break;
                            case "我的参与":
                                // "我的参与" rows open MyInvitationActivity for the row's goods id.
                                intent.setClass(MyActivityListActivity.this, MyInvitationActivity.class);
                                intent.putExtra("goodsId", mMyActivityList.get(position).getGoodsId());
                                startActivity(intent);
                                break;
                        }
                        break;
                }
            }
        });


        // A pull refreshes whichever tab is current, since mActiveType and mPromoteType hold its
        // pair.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                //调用网络获取数据
                getAcivityList();
            }

            // Load-more is empty, so every fetch returns one unpaged list.
            @Override
            public void onLoadmore() {

            }
        });

    }

    @Override
    protected MyActivityListPresenter createPresenter() {
        return new MyActivityListPresenter(this);
    }

    /*
     * 获取列表
     * */
    private void getAcivityList() {
        try {
            //视图已解绑时重新创建Presenter
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }

            //创建json参数
            JSONObject contentParams = new JSONObject();
            // For the bargain tab the body is {"userLogicid": <stored id>, "promoteType": "6",
            // "activeType": "1"}.
            contentParams.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            contentParams.put("promoteType", mPromoteType);
            contentParams.put("activeType", mActiveType);

            // The dialog is stored in loadingDialog so that whichever callback answers can close
            // it.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.getAcivityList(contentParams.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /*
     * 回调--获取列表成功
     * */
    @Override
    public void onGetActivitySuccess(Object contentObject) {
        // The dialog and refresh animation are stopped first, so they end whether or not parsing
        // succeeds.
        LoadDialogUtils.closeDialog(loadingDialog);
        springView.onFinishFreshAndLoad();

        // The old rows are dropped before parsing. If an element is not an object, the loop stops
        // and the visibility update below is skipped; the catch still refreshes the adapter.
        mMyActivityList.clear();
        // The reply is expected to be a JSONArray with one object per row.
        JSONArray jsonArray = (JSONArray) contentObject;
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                MyActivityBean myActivityBean = new MyActivityBean();
                // optInt and optString fill a missing key with 0 or "" instead of throwing.
                myActivityBean.setId(jsonObject.optInt("id"));
                myActivityBean.setCQuantity(jsonObject.optInt("cQuantity"));
                myActivityBean.setGoodPrice(jsonObject.optString("goodPrice"));
                myActivityBean.setGoodsName(jsonObject.optString("goodsName"));
                myActivityBean.setGoodsDesc(jsonObject.optString("goodsDesc"));
                myActivityBean.setStateName(jsonObject.optString("stateName"));
                myActivityBean.setGoodsImg(jsonObject.optString("goodsImg"));
                myActivityBean.setActiveType(jsonObject.optString("activeType"));
                myActivityBean.setMostPrice(jsonObject.optString("mostPrice"));
                myActivityBean.setGroupThan(jsonObject.optString("groupThan"));
                myActivityBean.setOrderid(jsonObject.optString("orderid"));
                myActivityBean.setOrderType(jsonObject.optString("orderType"));
                myActivityBean.setShopErpkey(jsonObject.optString("shopErpkey"));
                myActivityBean.setCarErpkey(jsonObject.optString("carErpkey"));
                myActivityBean.setSpecId(jsonObject.optString("specId"));
                myActivityBean.setCQuantity(jsonObject.optInt("cQuantity"));
                myActivityBean.setGoodsId(jsonObject.optString("goodsId"));
                myActivityBean.setPriceType(jsonObject.optString("priceType"));

                mMyActivityList.add(myActivityBean);
            }
            mMyActivityAdapter.notifyDataSetChanged();
            // With one or more rows the list is shown; an empty reply shows the placeholder
            // instead.
            if (mMyActivityList.size() > 0) {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mMyActivityAdapter.notifyDataSetChanged();
        }
    }

    /*
     * 回调--获取列表失败
     * */
    @Override
    public void onGetActivityError(Throwable e) {
        // Failure only stops the dialog and refresh animation; the list and the views keep what
        // they showed before.
        LoadDialogUtils.closeDialog(loadingDialog);
        springView.onFinishFreshAndLoad();
    }


    @Override
    public void onClick(View view) {
        // Each case makes its tab the selected one, restyles the other two as unselected, stores
        // the tab's pair and fetches again.
        switch (view.getId()) {
            case R.id.hptv_my_activity_bargain:
                mHptvBargain.setClickable(false);
                mHptvBargain.getTextView().setTextColor(getResources().getColor(R.color.color_FD5F52));
                mHptvBargain.getImageView().setVisibility(View.VISIBLE);
                mHptvCollage.setClickable(true);
                mHptvCollage.getTextView().setTextColor(getResources().getColor(R.color.color_000000));
                mHptvCollage.getImageView().setVisibility(View.INVISIBLE);
                mHptvInvitation.setClickable(true);
                mHptvInvitation.getTextView().setTextColor(getResources().getColor(R.color.color_000000));
                mHptvInvitation.getImageView().setVisibility(View.INVISIBLE);
                mActiveType = "1";
                mPromoteType = "6";
                getAcivityList();
                break;
            case R.id.hptv_my_activity_collage:
                mHptvBargain.setClickable(true);
                mHptvBargain.getTextView().setTextColor(getResources().getColor(R.color.color_000000));
                mHptvBargain.getImageView().setVisibility(View.INVISIBLE);
                mHptvCollage.setClickable(false);
                mHptvCollage.getTextView().setTextColor(getResources().getColor(R.color.color_FD5F52));
                mHptvCollage.getImageView().setVisibility(View.VISIBLE);
                mHptvInvitation.setClickable(true);
                mHptvInvitation.getTextView().setTextColor(getResources().getColor(R.color.color_000000));
                mHptvInvitation.getImageView().setVisibility(View.INVISIBLE);
                mActiveType = "2";
                mPromoteType = "7";
                getAcivityList();
                break;
            case R.id.hptv_my_activity_invitation:
                mHptvBargain.setClickable(true);
                mHptvBargain.getTextView().setTextColor(getResources().getColor(R.color.color_000000));
                mHptvBargain.getImageView().setVisibility(View.INVISIBLE);
                mHptvCollage.setClickable(true);
                mHptvCollage.getTextView().setTextColor(getResources().getColor(R.color.color_000000));
                mHptvCollage.getImageView().setVisibility(View.INVISIBLE);
                mHptvInvitation.setClickable(false);
                mHptvInvitation.getTextView().setTextColor(getResources().getColor(R.color.color_FD5F52));
                mHptvInvitation.getImageView().setVisibility(View.VISIBLE);
                mActiveType = "0";
                mPromoteType = "8";
                getAcivityList();
                break;

            default:
                break;
        }
        // The click is reported to analytics after the switch, for every id including unmatched
        // ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
