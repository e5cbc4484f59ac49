/*
 * Shows the logged-in member's card entries, or a logged-out layout, and reloads whenever a local
 * "idchanged" broadcast arrives. bindViews registers the receiver and runs selectedPage. When a
 * login is present, selectedPage shows a loading dialog and, on a new thread, passes the stored
 * member_erpkey to the presenter's getCarStatus. The LexiangSHView callbacks close that dialog:
 * getLxShInfo parses the JSON reply into the shared lxshs list, keeping one entry per jskh, and
 * feeds it to a LexiangAdapter built on first use. A usage record starts in processLogic and stops
 * in onStop, and onDestroy unregisters the receiver.
 */
package com.velsabex.qichetong.ui.mine.fragment.gymcard;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.mine.gymcard.LexiangShenghuobean;
import com.velsabex.qichetong.presenter.mine.gymcard.LexiangSHPresenter;
import com.velsabex.qichetong.ui.mine.adapter.gymcard.LexiangAdapter;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.mine.gymcard.LexiangSHView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("LongLogTag")
public class JSKFragment extends BaseMvpFragment<LexiangSHPresenter> implements LexiangSHView {

    private static final String TAG = "dev_LeXiangSHFragment";
    @BindView(R.id.lexiangshenghui_login_success)
    LinearLayout lexiangshenghui_login_success;   //已登陆布局
    @BindView(R.id.lexiangshenghui_login_failed)
    LinearLayout lexiangshenghui_login_failed;  //未登陆布局

    @BindView(R.id.lexiangshenghuo_list)
    ListView lexiangshenghuo_list;

    LexiangAdapter lexiangAdapter;
    /**
     * The one list the adapter is built on; getLxShInfo clears and refills this same instance, so
     * later replies only need notifyDataSetChanged.
     */
    private List<LexiangShenghuobean> lxshs = new ArrayList<>();
    @BindView(R.id.empty_view_tv)
    TextView emptyView;   //空列表

    Unbinder unbinder;
    /**
     * Replaced by a new loading dialog each time selectedPage starts a logged-in load; getLxShInfo
     * and Error close it only if it is still showing.
     */
    private  Dialog loadDialogUtils;

    @Override
    protected LexiangSHPresenter createPresenter() {
        return new LexiangSHPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.lexiangshenghuo_activity,container,false);
    }

    @Override
    protected void bindViews(View view) {
        // The receiver is registered before the first load, so any later login-ID broadcast reruns
        // selectedPage.
        registerDynamicReceiver();  //注册广播
        selectedPage();
    }

    private void selectedPage(){
        // A login counts as present only when CheckLogin returns a non-null, non-empty string; for
        // example, a result of "" shows the logged-out layout and sends no request.
        if (CommonUtil.CheckLogin(getActivity()) != null && !"".equals(CommonUtil.CheckLogin(getActivity()))) {
            Log.i(TAG, "登陆了");
            lexiangshenghui_login_failed.setVisibility(View.GONE);
            lexiangshenghui_login_success.setVisibility(View.VISIBLE);
            // If the presenter has lost its view reference, a new presenter bound to this fragment
            // replaces it before the request is made.
            if(mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            // The dialog is created before the thread starts, so the callbacks always find the
            // dialog for the current load.
            loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The empty default is passed on unchanged when no member_erpkey is stored.
                    String memberepk = (String) SPUtil.get(getActivity(), "userinfo", "member_erpkey", "");
                    Log.e(TAG, "onReceive: " + memberepk);
                    mvpPresenter.getCarStatus(getActivity(),memberepk);
                }
            }).start();
        } else {
            Log.i(TAG, "未登陆");
            lexiangshenghui_login_failed.setVisibility(View.VISIBLE);
            lexiangshenghui_login_success.setVisibility(View.GONE);
        }
    }

    @Override
    protected void processLogic() {
        ViewInitUtil.initEmptyView(getActivity(), getActivity().getResources().getString(R.string.jscard_empty_view_text), emptyView);
        // The tag is the simple class name, "JSKFragment". The success callback keeps logId only
        // when the returned tag matches, so records reported for other tags are ignored.
        usedLogTag = getClass().getSimpleName();
        new UsedRecordHandler(getActivity(), usedLogTag).startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String logId, String tag) {
                if (usedLogTag.equals(tag)) {
                    usedLogId = logId;
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // The record is stopped only if a log id has arrived; if onStop runs before
        // onRecordSuccess, nothing is stopped.
        if(!MyStringUtil.isEmpty(usedLogId)) {
            new UsedRecordHandler(getActivity(), usedLogTag).stopRecord(usedLogId);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }
    //登陆ID变动广播接收器
    public class IdChangeReceiver extends BroadcastReceiver {

        /**
         * As an inner class, the receiver can reach the fragment's bound views and selectedPage.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action reloads the page. It is the same string the filter registers.
            // Views are unbound between onDestroyView and onDestroy, so the reload is skipped then.
            if (intent.getAction().equals("com.velsabex.qichetong.idchanged") && lexiangshenghui_login_success != null) {
                Log.i(TAG, "onReceive: 接到登陸ID變動的廣播");
                    // Each broadcast starts a full reload with a new dialog and a new request.
                    selectedPage();
            }
        }
    }
    /*
    * fragment與 View解綁
    * */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView= super.onCreateView(inflater,container,savedInstanceState);
        // The Unbinder is kept so onDestroyView can null the bound fields. Calling unbind a second
        // time would throw IllegalStateException.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }



    @Override
    public void getLxShInfo(String response) {
        // The dialog is closed first, whatever the reply holds.
        if(loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        Log.i(TAG, "getLxShInfo: response\n------>" + response);
        // The list is cleared before parsing, so a status other than 200, or a JSON error before
        // the first entry, leaves it empty.
        lxshs.clear();
        try {
            JSONObject jsonObject=new JSONObject(response);
            // The status is read as an int and compared as the text "200". A missing or
            // non-numeric status throws JSONException, which is caught below.
            String status=jsonObject.getInt("status")+"";
            if (status.equals("200")) {
                JSONArray jsonArray=jsonObject.getJSONArray("cars");
                // The LinkedHashMap is used only to record which jskh values have been seen. The
                // first entry for each card wins, and lxshs keeps the same order.
                Map<String,LexiangShenghuobean> mapList=new LinkedHashMap<String,LexiangShenghuobean>();
                if(jsonArray.length()>0){
                    for(int i =0;i<jsonArray.length();i++){
                        JSONObject carObject   = jsonArray.getJSONObject(i);
                        // Cars with an empty jskzzrq are skipped. For example, with cars [{jskh
                        // "A", jskzzrq ""}, {jskh "B", jskzzrq "x"}, {jskh "B", jskzzrq "y"}], the
                        // list ends with a single B dated "x". A missing key throws mid-loop, and
                        // any entries already added stay in the list.
                        if(!carObject.getString("jskzzrq").isEmpty()){
                            if(!mapList.containsKey(carObject.getString("jskh"))) {
                                LexiangShenghuobean lxshBean = new LexiangShenghuobean();
                                lxshBean.setJskh(carObject.getString("jskh"));
                                lxshBean.setJskqsrq(carObject.getString("jskqsrq"));
                                lxshBean.setJskzzrq(carObject.getString("jskzzrq"));
                                lxshBean.setNumber(carObject.getString("number"));
                                mapList.put(carObject.getString("jskh"), lxshBean);
                                lxshs.add(lxshBean);
                            }

                        }

                    }
                    // Visibility is set here only when cars is non-empty. Otherwise it is left to
                    // the ListView's empty view, which is attached below on first use.
                    if(lxshs.size()>0){
                        emptyView.setVisibility(View.GONE);
                    }else{
                        emptyView.setVisibility(View.VISIBLE);
                    }


                }
            }else{
                Log.i(TAG, "getLxShInfo: 数据空");
            }
        } catch (JSONException e){
            e.printStackTrace();
        }
        // The adapter is created once, on the first reply, around lxshs. Later replies only
        // notify, because they refill that same list.
        if(null == lexiangAdapter) {
            lexiangAdapter = new LexiangAdapter(getActivity(),  lxshs);
            lexiangshenghuo_list.setEmptyView(emptyView);
            lexiangshenghuo_list.setAdapter(lexiangAdapter);
        }else
            lexiangAdapter.notifyDataSetChanged();
    }

    @Override
    public void Error() {
        // Only the dialog is closed; the list keeps whatever the previous reply left in it.
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }
    /**
     * Holds the instance registered by registerDynamicReceiver, so onDestroy unregisters that same
     * object.
     */
    IdChangeReceiver idReceiver=null;
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(idReceiver);
    }
    //动态注册AppIDBroadCast广播--先注册好接收器
    private void registerDynamicReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.velsabex.qichetong.idchanged");
        idReceiver = new IdChangeReceiver();
        // LocalBroadcastManager delivers only intents broadcast through it within this app
        // process.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(idReceiver, intentFilter);//注册本地广播监听器
    }
}
