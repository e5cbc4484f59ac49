/*
 * Lists the user's questionnaires and opens a tapped one in a web view. bindViews wires the views,
 * and initView creates the shared mQuestionnaireList and its adapter. The first load and every
 * pull-to-refresh request the list by the stored user logic id. onGetMyQuestionnaireSuccess
 * rebuilds that list in place and toggles between the list and an empty view. A tap starts the web
 * page for the row and then sends a receipt carrying the row's question key, answer key and the
 * stored phone number. The receipt callbacks and both error callbacks do nothing.
 */
package com.velsabex.qichetong.ui.mine.activity.myquestion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.myquestion.MyQuestionnaireBean;
import com.velsabex.qichetong.presenter.mine.myquestion.MyQuestionnairePresenter;
import com.velsabex.qichetong.ui.mine.adapter.myquestion.MyQuestionnaireRvAdapter;
import com.velsabex.qichetong.ui.publicmodule.activity.ActiveWebViewActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.myquestion.MyQuestionnaireView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyQuestionnaireActivity extends BaseMvpActivity<MyQuestionnairePresenter> implements MyQuestionnaireView{

    public SpringView mSpring;//刷新控件
    public RecyclerView mRv;//问卷列表
    private MyQuestionnaireRvAdapter mMyQuestionnaireRvAdapter;
    private List<MyQuestionnaireBean> mQuestionnaireList;
    public HavePicTextView mEmptyView;
    public ImageView mIvTop;

    @Override
    protected MyQuestionnairePresenter createPresenter() {
        return new MyQuestionnairePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_questionnaire);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("调查问卷");
        ViewInitUtil.getFocus(commonTitle);
        mSpring = get(R.id.spring_view);
        mRv = get(R.id.recycler_view);
        mEmptyView = get(R.id.empty_view);
        mIvTop = get(R.id.iv_my_questionnaire_top);
        initView();
    }

    private void initView() {
        // Makes the header image match the parent's width and passes 208 as its size to
        // ViewSizeUtil.
        ViewSizeUtil.configViewInLinearLayout(mIvTop,ViewGroup.LayoutParams.MATCH_PARENT,208);
        // Created before the adapter so both share one instance; the success callback clears and
        // refills it rather than replacing it, which keeps the adapter in sync.
        mQuestionnaireList = new ArrayList<>();
        mSpring.setHeader(new MyDefaultHeader(MyQuestionnaireActivity.this));//设置刷新控件头部

        mRv.setLayoutManager(new LinearLayoutManager(MyQuestionnaireActivity.this, LinearLayoutManager.VERTICAL, false));//LinearLayoutManager:线性布局

        //设置空数据的view
        ViewInitUtil.initEmptyView(mEmptyView,"您还没有调查问卷");
        mEmptyView.setImageResource(R.drawable.not_wenjuan);
        mMyQuestionnaireRvAdapter = new MyQuestionnaireRvAdapter(mQuestionnaireList);//设置适配器
        mRv.setAdapter(mMyQuestionnaireRvAdapter);

    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Initial load; refreshes call the same method again.
        getMyQuestionnaireList();
    }

    @Override
    protected void setListener() {
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getMyQuestionnaireList();
                // The refresh indicator is closed right after the request is sent, not when the
                // response arrives.
                mSpring.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                // There is no paging, so load-more just ends the gesture without fetching
                // anything.
                mSpring.onFinishFreshAndLoad();
            }
        });

        mMyQuestionnaireRvAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyQuestionnaireActivity.this, ActiveWebViewActivity.class);
                intent.putExtra("title", "问卷详情");
                // position indexes mQuestionnaireList directly, which matches the adapter's rows
                // because both use the same list.
                intent.putExtra("webUrl", mQuestionnaireList.get(position).getUrl());//url
                startActivity(intent);
                // The receipt is sent after startActivity returns, using the same row's keys.
                changeQuestionnaire(position);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        ViewInitUtil.initDarkImmersionBar(mImmersionBar);

    }

    private void getMyQuestionnaireList() {
        // Rebuilds the presenter when either it or its view is missing, so the request below
        // always has a presenter.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        try {
            JSONObject jo = new JSONObject();
            // The request body is a JSON object whose only field is the user logic id.
            jo.put("userLogicid",SharedPreferencesUtil.getUserLogicId(this));
            mvpPresenter.getMyQuestionnaireList(this,jo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //问卷回执
    private void changeQuestionnaire(int position) {
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // Any JSONException while building the body is printed and no receipt is sent.
        try {
            JSONObject jo = new JSONObject();
            jo.put("questionKey",mQuestionnaireList.get(position).getQuestionKey());//问卷KEY
            jo.put("mobile",SharedPreferencesUtil.getUserPhone(this));
            jo.put("answerKey",mQuestionnaireList.get(position).getAnswerKey());
            mvpPresenter.getQuestionnaireChange(this,jo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onGetMyQuestionnaireSuccess(Object object) {
        // Cleared before parsing so a refresh replaces rows instead of appending to them.
        mQuestionnaireList.clear();

        // The cast assumes the presenter delivers a String; any other type throws
        // ClassCastException here.
        String result = (String) object;

        try {
            JSONObject jb = new JSONObject(result);
            // A response without "list" leaves the list empty, which selects the empty view below.
            if (jb.has("list")){
                JSONArray jo1 = jb.getJSONArray("list");
                for (int i = 0; i < jo1.length(); i++) {
                    JSONObject jo2 = jo1.getJSONObject(i);
                    MyQuestionnaireBean item = new MyQuestionnaireBean();
                    // getString throws on any missing field, ending the loop early; items added
                    // before the faulty entry remain in the list.
                    item.setTitle(jo2.getString("questionTitle"));
                    item.setDate(jo2.getString("createtime"));
                    item.setUrl(jo2.getString("url"));
                    item.setAnswerKey(jo2.getString("answerKey"));
                    item.setAnswerStatus(jo2.getString("answerStatus"));
                    item.setQuestionKey(jo2.getString("questionKey"));
                    mQuestionnaireList.add(item);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs even after a parse failure, so the adapter shows whatever was added before it.
        mMyQuestionnaireRvAdapter.notifyDataSetChanged();

        // With zero items the refresh view and header image are hidden and the empty view shown;
        // with one or more items the reverse.
        if (mQuestionnaireList.size() == 0){
            mSpring.setVisibility(View.GONE);
            mIvTop.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }else {
            mIvTop.setVisibility(View.VISIBLE);
            mSpring.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }


    }

    @Override
    public void onGetMyQuestionnaireError(Throwable e) {

    }

    @Override
    public void onGetQuestionnaireChangeSuccess(Object object) {
    }

    @Override
    public void onGetQuestionnaireChangeError(Throwable e) {

    }
}
