/*
 * Loads the cabinets near a community and lists them. The community id from the intent is sent to
 * the presenter as JSON with a loading dialog shown. The presenter then calls
 * onGetGuiHaoListSuccess or onGetGuiHaoListError, and both close the dialog. On success the list
 * is rebuilt from a JSON array: name, address, and an image url taken from the nested cImg JSON
 * text. Tapping a row's button opens MyAppointmentGuiHaoSeeActivity with that row's image url.
 */
package com.velsabex.qichetong.ui.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.community.MyAppointmentGuiHaoBean;
import com.velsabex.qichetong.presenter.community.MyAppointmentGuiHaoPresenter;
import com.velsabex.qichetong.ui.community.adapter.MyGuiHaoAdapter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.community.MyAppointmentGuiHaoView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：附近的柜号
 */

public class MyAppointmentGuiHaoActivity extends BaseMvpActivity<MyAppointmentGuiHaoPresenter> implements MyAppointmentGuiHaoView{

    private MyGuiHaoAdapter mMyGuiHaoAdapter;
    /**
     * Created once and shared with the adapter, so refreshes clear and refill this same instance
     * instead of replacing it.
     */
    private List<MyAppointmentGuiHaoBean> mMyAppointmentGuiHaoList = new ArrayList<>();

    private String mCommunityId;
    @Override
    protected MyAppointmentGuiHaoPresenter createPresenter() {
        return new MyAppointmentGuiHaoPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_appointment_guihao);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("附近柜机");
        ViewInitUtil.getFocus(commonTitle);
        initRecyclerViewNew();
        ViewInitUtil.initEmptyView(mHptvEmpty,"很抱歉, 附近暂时没有柜机");
        mCommunityId = getIntent().getStringExtra("communityId");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Sends the request with mCommunityId, which bindViews reads from the intent.
        getAppointmentGuiHao();
    }

    @Override
    protected void setViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mMyGuiHaoAdapter = new MyGuiHaoAdapter(mMyAppointmentGuiHaoList, new MyGuiHaoAdapter.OnBtnClickListener() {
            @Override
            public void onShowBtnClick(int position) {
                Intent intent = new Intent(MyAppointmentGuiHaoActivity.this,MyAppointmentGuiHaoSeeActivity.class);
                // Rows whose cImg was empty never had setUrl called, so the url passed here is
                // whatever the bean holds by default.
                intent.putExtra("imgUrl",mMyAppointmentGuiHaoList.get(position).getUrl());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(mMyGuiHaoAdapter);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    private void getAppointmentGuiHao(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cCommunityId",mCommunityId);
            // The dialog opens only after the put succeeds; if put throws, no dialog is shown and
            // no request is sent.
            LoadDialogUtils.createLoadingDialog(this);
            mvpPresenter.getAppointmentGuiHao(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetGuiHaoListSuccess(Object data) {
        LoadDialogUtils.closeDialog();
        // Old rows are cleared first, so a repeated success replaces the list instead of adding to
        // it.
        mMyAppointmentGuiHaoList.clear();
        try {
            // data must be a JSONArray; the catch below handles only JSONException, not a failed
            // cast.
            JSONArray jsonArray = (JSONArray) data;
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                MyAppointmentGuiHaoBean myAppointmentGuiHaoBean = new MyAppointmentGuiHaoBean();
                myAppointmentGuiHaoBean.setTitle(jsonObject.optString("cName"));
                myAppointmentGuiHaoBean.setContent(jsonObject.optString("cAddress"));
                // cImg holds JSON object text and is parsed only when non-empty; its url field
                // becomes the row's image.
                if(!MyStringUtil.isEmpty(jsonObject.optString("cImg"))){
                    JSONObject objectCImg = new JSONObject(jsonObject.optString("cImg"));
                    myAppointmentGuiHaoBean.setUrl(objectCImg.optString("url"));
                }
                mMyAppointmentGuiHaoList.add(myAppointmentGuiHaoBean);
            }
            mMyGuiHaoAdapter.notifyDataSetChanged();

            if(mMyAppointmentGuiHaoList.size() > 0){
                recyclerView.setVisibility(View.VISIBLE);
                mHptvEmpty.setVisibility(View.GONE);
            }else{
                recyclerView.setVisibility(View.GONE);
                mHptvEmpty.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetGuiHaoListError(Throwable data) {
        // On failure only the dialog is closed; the list and the empty view keep their earlier
        // state.
        LoadDialogUtils.closeDialog();
    }
}
