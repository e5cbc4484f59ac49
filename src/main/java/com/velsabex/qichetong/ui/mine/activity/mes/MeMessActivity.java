/*
 * Shows the signed-in user's push messages as a paged list, ten per request, with pull-to-refresh
 * and load-more, and opens the screen a message points to when it is tapped. getMesList sends each
 * list request through the presenter, and onGetMeMessListSuccess replaces or appends the rows,
 * then uses the server's total to decide whether more pages remain. Tapping a row asks the
 * presenter for that message's details along with the row position, and onGetMeMessInfoSuccess
 * routes on the returned menuKey and marks that row read. mPage and mCanLoadmore are shared by the
 * pull listener and the list callback, so a refresh resets both before requesting.
 */
package com.velsabex.qichetong.ui.mine.activity.mes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.mes.MyMessBean;
import com.velsabex.qichetong.presenter.mine.mes.MeMessPresenter;
import com.velsabex.qichetong.ui.homepage.activity.keepcar.KeepCarCareFreeContractActivity;
import com.velsabex.qichetong.ui.homepage.activity.upkeepappointment.SendBaoyangInfoActivity;
import com.velsabex.qichetong.ui.homepage.activity.washcarbeauty.WashCarAppointmentActivity;
import com.velsabex.qichetong.ui.mine.adapter.mes.MineMessAdapter;
import com.velsabex.qichetong.ui.publicmodule.activity.WebContentActivity;
import com.velsabex.qichetong.ui.view.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.push.JumpToActivityUtil;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.mine.mes.MeMessView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的消息
 */
public class MeMessActivity extends BaseMvpActivity<MeMessPresenter> implements MeMessView {

    /**
     * Handed to the adapter by reference and changed in place, each change followed by
     * notifyDataSetChanged, so the field is never reassigned.
     */
    private ArrayList<MyMessBean> mMessList = new ArrayList<>();
    private MineMessAdapter mMineMessAdapter;

    /**
     * Next page to request, starting at 1; it advances only after a reply shows more rows remain,
     * and a reply while it is 1 clears the list before appending.
     */
    private int mPage = 1;
    /**
     * Cleared once the loaded count reaches the server total; onLoadmore then only ends the spring
     * animation without sending a request.
     */
    private boolean mCanLoadmore = true;
    /**
     * Title given to the web page screen in onGetAppointmentH5Success; set just before the request
     * whose reply opens that screen.
     */
    private String mWebTitle = "";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.mine_message_layout);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        initRecyclerView();
        //设置标题
        commonTitle.setText(getResources().getString(R.string.message));
        ViewInitUtil.initEmptyView(MeMessActivity.this, "暂无消息", emptyView);

        springView.setHeader(new MyDefaultHeader(this));
        springView.setFooter(new MyDefaultFooter(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mMineMessAdapter = new MineMessAdapter(mMessList);
        recyclerView.setAdapter(mMineMessAdapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getMesList();

        // The record callback keeps the returned id only when its flag matches this tag, so a
        // reply carrying another flag is ignored; onStop later closes the record with that id.
        usedLogTag = getClass().getSimpleName();
        new UsedRecordHandler(this, usedLogTag).startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String usedLogId, String flag) {
                if (MeMessActivity.this.usedLogTag.equals(flag)) {
                    MeMessActivity.this.usedLogId = usedLogId;
                }
            }
        });
    }

    @Override
    protected void setListener() {

        mMineMessAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The request carries only the tapped message's id; position is passed through so
                // the info callback can mark the same row read.
                JSONObject post = new JSONObject();
                try {
                    post.put("id", mMessList.get(position).getId());        //消息列表id
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Stored in loadingDialog so that both info callbacks can close it.
                loadingDialog = LoadDialogUtils.createLoadingDialog(MeMessActivity.this,
                        getString(R.string.loadding));
                mvpPresenter.getPushListInfo(MeMessActivity.this, post.toString(), position);


            }
        });

        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page, the more-flag and the footer undoes the no-more state set
                // once the total was reached.
                mPage = 1;
                mCanLoadmore = true;
                springView.setFooter(new MyDefaultFooter(MeMessActivity.this));
                //请求网络
                getMesList();
            }

            @Override
            public void onLoadmore() {
                if (mCanLoadmore) {
                    //请求网络
                    getMesList();
                } else {
                    springView.onFinishFreshAndLoad();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A stop is sent only when startRecord has already delivered an id for this tag; otherwise
        // nothing is sent.
        if (!MyStringUtil.isEmpty(usedLogId)) {
            new UsedRecordHandler(this, usedLogTag).stopRecord(usedLogId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取消息列表
     */
    private void getMesList() {
        try {
            JSONObject post = new JSONObject();
            // With ten rows per page and a num of 25, pages 1 to 3 are fetched, and after the
            // third the list size 25 is no longer below num, so loading more stops.
            post.put("page", mPage);
            post.put("pageSize", 10);
            post.put("userLogicid", CommonUtil.CheckLogin(this));
            post.put("isNew", "1");
            //mvpView 为空时重新创建presenter
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            // Kept in loadingDialog so that both the success and the error callback can close it.
            loadingDialog = LoadDialogUtils.createLoadingDialog(MeMessActivity.this,
                    getString(R.string.loadding));
            mvpPresenter.getMesList(this, post.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    protected MeMessPresenter createPresenter() {
        return new MeMessPresenter(this);
    }

    /**
     * 请求乔乔融页面的url
     *
     * @param otherParams 消息附带的参数
     */
    private void getQiaoQiaoRongUrl(String otherParams) {
        // Set before the request so the web screen opened from the reply shows this title.
        mWebTitle = "乔乔融";
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        JSONObject post = new JSONObject();
        try {
            post.put("token", SharedPreferencesUtil.getUserToken());
            post.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            post.put("platform", "2");
            post.put("page", "/pagesQQR/messageDetails/messageDetailsCardList");
            post.put("env", "1");
            // The default city's name is sent as brand with every 市 character removed.
            post.put("brand", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            post.put("lat", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            post.put("lng", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
            // The message's otherParams string is sent as the id of the page to open.
            post.put("id", otherParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoadDialogUtils.createLoadingDialog(this);
        mvpPresenter.getAppointmentH5(post.toString());
    }


    // ===============================================网络请求回调================================================================

    @Override
    public void onGetMeMessListSuccess(Object result) {
        // Ending the animation first makes it stop even if parsing fails below.
        springView.onFinishFreshAndLoad();
        try {
            JSONObject jobj = (JSONObject) result;
            // Page 1 means a first load or a refresh, so old rows are dropped; later pages append.
            if (mPage == 1) {
                mMessList.clear();
            }
            if (jobj.has("pushlist")) {
                JSONArray jaMessageList = jobj.getJSONArray("pushlist");
                mMessList.addAll(MyJsonUtils.getMyMessList(jaMessageList));
            }
            //刷新页面
            mMineMessAdapter.notifyDataSetChanged();
            // Without num, neither the page nor the more-flag changes.
            if (jobj.has("num")) {
                // After two full pages with a num of 35, 20 < 35 moves to page 3; once 35 of 35
                // are loaded the no-more footer is shown instead.
                if (mMessList.size() < jobj.getInt("num")) {
                    mPage++;
                } else {
                    springView.setFooter(new NoMoretFooter(this));
                    mCanLoadmore = false;
                }
            }

            // The spring view and the empty view are swapped so exactly one of them is visible.
            if(mMessList.size() > 0){
                springView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }else{
                springView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the dialog even when the reply is malformed.
            LoadDialogUtils.closeDialog(loadingDialog);
        }
    }

    @Override
    public void onGetMeMessListError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void onGetMeMessInfoSuccess(Object result, int clickIndex) {
        LoadDialogUtils.closeDialog(loadingDialog);
        JSONObject jsonObject = (JSONObject) result;
        // optString gives an empty string when menuKey is absent; then no screen opens, but the
        // row is still marked read.
        String menuKey = jsonObject.optString("menuKey");
        if (!MyStringUtil.isEmpty(menuKey)) {
            switch (menuKey) {
                case "washCarAppointment":  //洗车
                    MyToolsUtil.goToActivity(MeMessActivity.this, WashCarAppointmentActivity.class, "洗车美容");
                    break;
                case "maintenanceAppointment":  //保养
                    MyToolsUtil.goToActivity(MeMessActivity.this, SendBaoyangInfoActivity.class, "保养预约");
                    break;
                case "confirmContract": //电子协议
                    MyToolsUtil.goToActivity(MeMessActivity.this, KeepCarCareFreeContractActivity.class, "电子协议");
                    break;
                // This key opens nothing directly: it requests a page address, and the browser
                // screen opens from onGetAppointmentH5Success.
                case "qqr_qqrInfo": //乔乔融
                    getQiaoQiaoRongUrl(jsonObject.optString("otherParams"));
                    break;
                default:
                    // Any other key goes to the jump helper together with the message title and
                    // its otherParams.
                    new JumpToActivityUtil(this, jsonObject.optString("title"), menuKey, jsonObject.optString("otherParams"));
                    break;
            }
            LogUtil.i("zqr", "跳转页面参数menuKey=======" + jsonObject.optString("menuKey"));
        }
        // clickIndex is the position captured at tap time; the row is marked read whichever key
        // came back.
        mMessList.get(clickIndex).setIsRead("1");
        mMineMessAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetMeMessInfoError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }


    @Override
    public void onGetAppointmentH5Success(String result) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Any status other than 200, including a missing one read as 0, shows the server's mes
            // text instead of opening the page.
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                String url = jsonObject.optString("url");
                Intent intent = new Intent(MeMessActivity.this, WebContentActivity.class);
                intent.putExtra("title", mWebTitle);
                intent.putExtra("url", url);
                intent.putExtra("titleGone", true);
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAppointmentH5Error(Throwable e) {
        LoadDialogUtils.closeDialog();
    }
}
