/*
 * Shows the signed-in member's appointment records in a pull-to-refresh list, fetched from the
 * server when a network is up and read from the local table otherwise. A fetch starts on a worker
 * thread that measures the server clock offset and hands it to the main-thread Handler. That
 * Handler asks the presenter for the list, and the presenter calls back onGetYuYueSuccess or
 * onGetError. Each server record is deleted, updated or inserted in the local table by erpkey and,
 * unless deleted, appended to mData, which feeds the adapter. The lasttime field is the paging
 * cursor: refresh clears it and mData, while load-more sets it from the last shown row's
 * updatetime.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.velsabex.qichetong.model.mine.complaint.EvaluateListBean;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.unusedorold.adapter.MineYuyueAdapter;
import com.velsabex.qichetong.ui.unusedorold.model.MineYuyueBean;
import com.velsabex.qichetong.ui.unusedorold.presenter.YuyueRecordPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.YuyueRecordView;
import com.velsabex.qichetong.ui.view.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MineYuyueActivity extends BaseMvpActivity<YuyueRecordPresenter> implements YuyueRecordView{

    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.my_yuyue_listView)
    ListView myYuyueListView;
    @BindView(R.id.my_yuyue_springview)
    SpringView myYuyueSpringview;
    /**
     * Loading dialog for the current fetch; each fetch creates a new one, and success or error
     * closes it if it is still showing.
     */
    private Dialog loadDialogUtils;
    private MineYuyueAdapter mineYuyueAdapter;
    /**
     * Scratch bean rebuilt for each record in onGetYuYueSuccess; after the loop it points at the
     * last parsed record.
     */
    private MineYuyueBean mineYuyueBean;
    /**
     * Member key sent to the server; it is read from the userinfo preferences before each request
     * and left unchanged if that key is absent.
     */
    private String menberkey="";
    /**
     * Paging cursor sent with each request: empty asks for the first page, otherwise it holds the
     * updatetime of the last row in mData.
     */
    private String lasttime="";
    /**
     * Rows shown by the adapter; refresh replaces it with a new list, while load-more and server
     * results append to it.
     */
    private List<MineYuyueBean> mData= new ArrayList<>();
    private String phone="";
    private DBManager dbManager;

    /**
     * Created on the activity's thread, so handleMessage and the error callbacks posted to it run
     * on the main thread even though networkTask runs on a worker thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            String val = data.getString("time");
            if(SPUtil.contains(MineYuyueActivity.this,"userinfo","member_erpkey")){
                menberkey= (String) SPUtil.get(MineYuyueActivity.this,"userinfo","member_erpkey","");
            }
            // Passes the clock offset, member key and cursor to the presenter, which reports back
            // through onGetYuYueSuccess or onGetError.
            mvpPresenter.getYuyueList(MineYuyueActivity.this,"App_S_Repair/myrepairs",val,menberkey,lasttime);
        }
    };

    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            try {
                // Local time is taken before connecting, so the offset also includes the
                // connection delay.
                long ln1 = System.currentTimeMillis();
                URL url = new URL(com.velsabex.qichetong.base.NewCommonAclient.timeUrl());
                URLConnection uc = url.openConnection();
                uc.setUseCaches(false);
                uc.connect();
                // Reads the server's Date header in milliseconds; URLConnection.getDate returns 0
                // when the header is missing, which would make the offset the negative local time.
                long ld = uc.getDate();
                if (uc instanceof HttpURLConnection) {
                    ((HttpURLConnection) uc).disconnect();
                }
                // Server time minus local time in ms, e.g. local 1000 and server 1500 give the
                // string "500".
                String time = String.valueOf((ld - ln1));
                Bundle data = new Bundle();
                data.putString("time", time);
                msg.setData(data);
                // The offset travels in the message bundle under "time", which handleMessage reads
                // back.
                handler.sendMessage(msg);

            } catch (MalformedURLException e) {
                e.printStackTrace();
                // Failure is posted to the handler so that onGetError works on the dialog and
                // toast from the main thread.
                handler.post(new Runnable() { @Override public void run() { onGetError(); } });
            } catch (IOException e) {
                e.printStackTrace();
                handler.post(new Runnable() { @Override public void run() { onGetError(); } });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onGetYuYueSuccess(String response) {
        // Success can arrive after the dialog was already closed, so it is only closed while it is
        // showing.
        if(loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        System.out.println("####################################"+response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Status 200 carries a repairs array, 101 opens the login screen, and any other status
            // only shows the server's mes text.
            if(jsonObject.getInt("status")==200){
                JSONArray jsonArray = jsonObject.getJSONArray("repairs");
                // A missing key makes getString throw JSONException, which aborts the rest of the
                // loop and skips the adapter update below; rows already written to the table stay
                // written.
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    mineYuyueBean= new MineYuyueBean();
                        mineYuyueBean.setLogicid(jsonObject1.getString("logicid"));
                        mineYuyueBean.setErpkey(jsonObject1.getString("erpkey"));
                        mineYuyueBean.setMembererpkey(jsonObject1.getString("member_erpkey"));
                        mineYuyueBean.setVin(jsonObject1.getString("vin"));
                        mineYuyueBean.setNumber(jsonObject1.getString("number"));
                        mineYuyueBean.setMobile(jsonObject1.getString("mobile"));
                        mineYuyueBean.setLastdate(jsonObject1.getString("last_date"));
                        mineYuyueBean.setLastmileage(jsonObject1.getString("last_mileage"));
                        mineYuyueBean.setImgs(jsonObject1.getString("imgs"));
                        mineYuyueBean.setVideoimg(jsonObject1.getString("videoimg"));
                        mineYuyueBean.setVideo(jsonObject1.getString("video"));
                        mineYuyueBean.setShoperpkey(jsonObject1.getString("shop_erpkey"));
                        mineYuyueBean.setEmployeeerpkey(jsonObject1.getString("employee_erpkey"));
                        mineYuyueBean.setAppointmentdate(jsonObject1.getString("appointment_date"));
                        mineYuyueBean.setDiscount(jsonObject1.getString("discount"));
                        mineYuyueBean.setAppointmenttime(jsonObject1.getString("appointment_time"));
                        mineYuyueBean.setContent(jsonObject1.getString("content"));
                        mineYuyueBean.setType(jsonObject1.getString("type"));
                        mineYuyueBean.setStatus(jsonObject1.getString("status"));
                        mineYuyueBean.setCreatetime(jsonObject1.getString("createtime"));
                        mineYuyueBean.setUpdatetime(jsonObject1.getString("updatetime"));
                        mineYuyueBean.setDeleted(jsonObject1.getString("deleted"));
                        mineYuyueBean.setEnterpriseid(jsonObject1.getString("enterprise_id"));
                        mineYuyueBean.setShopname(jsonObject1.getString("shop_name"));
                        mineYuyueBean.setEmployeename(jsonObject1.getString("employee_name"));
                        mineYuyueBean.setEmployeemobile(jsonObject1.getString("employee_mobile"));

                    // getInt also accepts a numeric string, so "1" and 1 both mark the record as
                    // deleted; deleted records are removed locally and never added to mData.
                    if(jsonObject1.getInt("deleted")==1){
                        dbManager.deleteById(MineYuyueBean.class," erpkey=? ",new String[]{jsonObject1.getString("erpkey")});
                        dbManager.findAll(EvaluateListBean.class);
                    }else{

                        // erpkey identifies a record locally: an existing row is overwritten with
                        // the server values, otherwise the bean is inserted, and in both cases the
                        // record is added to mData.
                        List<MineYuyueBean> list = dbManager.findByArgs(MineYuyueBean.class, " erpkey=? ", new String[]{jsonObject1.getString("erpkey")});
                        if(list!=null&&list.size()!=0){
                            mData.add(mineYuyueBean);
                            ContentValues values= new ContentValues();
                            values.put("logicid", jsonObject1.getString("logicid"));
                            values.put("membererpkey", jsonObject1.getString("member_erpkey"));
                            values.put("vin", jsonObject1.getString("vin"));
                            values.put("mobile", jsonObject1.getString("mobile"));
                            values.put("lastdate", jsonObject1.getString("last_date"));
                            values.put("lastmileage", jsonObject1.getString("last_mileage"));
                            values.put("imgs", jsonObject1.getString("imgs"));
                            values.put("videoimg", jsonObject1.getString("videoimg"));
                            values.put("video", jsonObject1.getString("video"));
                            values.put("shoperpkey", jsonObject1.getString("shop_erpkey"));
                            values.put("employeeerpkey", jsonObject1.getString("employee_erpkey"));
                            values.put("appointmentdate", jsonObject1.getString("appointment_date"));
                            values.put("appointmenttime", jsonObject1.getString("appointment_time"));
                            values.put("content", jsonObject1.getString("content"));
                            values.put("type", jsonObject1.getString("type"));
                            values.put("discount", jsonObject1.getString("discount"));
                            values.put("status", jsonObject1.getString("status"));
                            values.put("createtime", jsonObject1.getString("createtime"));
                            values.put("updatetime", jsonObject1.getString("updatetime"));
                            values.put("deleted", jsonObject1.getString("deleted"));
                            values.put("enterpriseid", jsonObject1.getString("enterprise_id"));
                            values.put("shopname", jsonObject1.getString("shop_name"));
                            values.put("employeename", jsonObject1.getString("employee_name"));
                            values.put("employeemobile", jsonObject1.getString("employee_mobile"));
                            dbManager.updateById(MineYuyueBean.class,values," erpkey=? ",new String[]{jsonObject1.getString("erpkey")});
                        }else{
                            dbManager.insert(mineYuyueBean);
                            mData.add(mineYuyueBean);
                        }
                        }
                }
                // The adapter is refreshed only for a 200 response, after every record has been
                // stored.
                mineYuyueAdapter.updateListView(mData);
            }else if(jsonObject.getInt("status")==101){
                if(loadDialogUtils.isShowing()){
                    LoadDialogUtils.closeDialog(loadDialogUtils);
                }
                // Passes the stored phone, or an empty string, to the login screen.
                if(SPUtil.contains(this,"userinfo","phone")){
                    phone= SPUtil.get(this,"userinfo","phone","").toString();
                }else{
                    phone="";
                }
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("phone",phone);
                startActivity(intent);
                ToastUtils.showToast(jsonObject.getString("mes"));
            }else{
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetError() {
        // Same guarded close as on success, followed by a toast saying the connection for the
        // appointment list failed.
        if(loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("我的预约列表网络连接失败");
    }

    @OnClick(R.id.common_back)
    public void onViewClicked() {         finish();
    }

    @Override
    protected YuyueRecordPresenter createPresenter() {
        return new YuyueRecordPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // The database helper and adapter are created here because processLogic and the refresh
        // listeners use both; the adapter starts out sharing the initial mData list.
        dbManager = new DBManager(this,"velsabex.db",19,MineYuyueBean.class);
        setContentView(R.layout.mine_yuyue_layout);
        mineYuyueAdapter = new MineYuyueAdapter(this,mData);
        ButterKnife.bind(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    @Override
    protected void bindViews() {
        commonTitle.setText("预约记录");
        myYuyueSpringview.setHeader(new MyDefaultHeader(this));
        myYuyueSpringview.setFooter(new MyDefaultFooter(this));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Uses the adapter created in loadViewLayout, so that method must have run first.
        myYuyueListView.setAdapter(mineYuyueAdapter);
        if(CommonUtil.isNetworkAvailable(this)){
            loadDialogUtils = LoadDialogUtils.createLoadingDialog(this,"正在获取中...");
            // If the presenter holds no view, a new one bound to this activity is built so that
            // results can reach the callbacks.
            if(mvpPresenter.mvpView==null){
                mvpPresenter=createPresenter();
            }
            // Online, the fetch runs through networkTask and the handler, and the response fills
            // the list later.
            new Thread( networkTask ).start();
        }else{
            // Offline, the list is replaced at once by the 20 newest local rows, ordered by
            // updatetime descending.
            mData=dbManager.findByArgsPageNum(MineYuyueBean.class,null,null,"updatetime DESC","20");
            mineYuyueAdapter.updateListView(mData);
        }
    }

    @Override
    protected void setListener() {
        myYuyueSpringview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Work is delayed by 1000 ms before the reload starts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the cursor and mData makes the next response or local query
                        // start a fresh first page instead of appending.
                        lasttime="";
                        mData=new ArrayList<>();
                        if(CommonUtil.isNetworkAvailable(MineYuyueActivity.this)){
                            loadDialogUtils = LoadDialogUtils.createLoadingDialog(MineYuyueActivity.this,"正在获取中...");
                            if(mvpPresenter.mvpView==null){
                                mvpPresenter=createPresenter();
                            }
                            new Thread( networkTask ).start();
                        }else{
                            mData=dbManager.findByArgsPageNum(MineYuyueBean.class,null,null,"updatetime DESC","20");
                            mineYuyueAdapter.updateListView(mData);
                        }
                        // The header closes once the request has been started, not when its
                        // response arrives; the loading dialog covers the pending request.
                        myYuyueSpringview.onFinishFreshAndLoad();
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With no rows there is no updatetime to page from, so load-more only
                        // closes the footer.
                        if(mData.isEmpty()){
                            myYuyueSpringview.onFinishFreshAndLoad();
                            return;
                        }
                        if(CommonUtil.isNetworkAvailable(MineYuyueActivity.this)){
                            loadDialogUtils = LoadDialogUtils.createLoadingDialog(MineYuyueActivity.this,"正在获取中...");
                            // The last row's updatetime becomes the cursor, so the server returns
                            // the rows after it and onGetYuYueSuccess appends them.
                            lasttime=mData.get(mData.size()-1).getUpdatetime();
                            if(mvpPresenter.mvpView==null){
                                mvpPresenter=createPresenter();
                            }
                            new Thread( networkTask ).start();
                        }else{
                            lasttime=mData.get(mData.size()-1).getUpdatetime();
                            List<MineYuyueBean> mData1=new ArrayList<>();
                            // Offline paging takes up to 20 local rows with updatetime below the
                            // cursor, newest first; e.g. a cursor of 500 yields rows with
                            // updatetime 499 downward.
                            mData1=dbManager.findByArgsPageNum(MineYuyueBean.class,"updatetime<?",new String[]{lasttime},"updatetime DESC","20");
                            mData.addAll(mData1);
                            mineYuyueAdapter.updateListView(mData);
                        }
                        myYuyueSpringview.onFinishFreshAndLoad();
                    }
                }, 1000);

            }
        });



    }
}
