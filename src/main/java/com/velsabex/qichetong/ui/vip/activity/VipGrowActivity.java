/*
 * Shows a member growth screen: a row of grade cards, a table of each grade's condition and
 * benefits, a three-column grid of benefits, and a rules section in a WebView. The grade data
 * comes as a JSON array string in the launching intent, read in bindViews. setView builds the
 * adapters over three list fields that the activity owns. processLogic then parses the string,
 * adds to those lists and calls notifyDataSetChanged on each adapter. The rules HTML is fetched
 * separately through SendDataHandler, and its callback writes into the WebView.
 */
package com.velsabex.qichetong.ui.vip.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.vip.VipGradeBannerBean;
import com.velsabex.qichetong.model.vip.VipGrowJieShaoBean;
import com.velsabex.qichetong.model.vip.VipQuanYiBean;
import com.velsabex.qichetong.presenter.vip.VipGrowPresenter;
import com.velsabex.qichetong.ui.vip.adapter.VipGrowGradeAdapter;
import com.velsabex.qichetong.ui.vip.adapter.VipGrowJieShaoAdapter;
import com.velsabex.qichetong.ui.vip.adapter.VipQuanYiAdapter;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.vip.VipGrowView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员成长体系
 */
public class VipGrowActivity extends BaseMvpActivity<VipGrowPresenter> implements VipGrowView {
    private ImageView mIvBack;
    private ImageView mIvTop;
    private LinearLayout mLlTopTop;
    private TextView mTvTopTitle, mTvTopContent, mTvTopTiShi;
    private LinearLayout mLlGrade;
    private ImageView mIvGradeTitle;
    private RecyclerView mRvGrade;
    private LinearLayout mLlJianJie;
    private TextView mTvJianJieDengJiTitle, mTvJianJieTiaoJianTitle, mTvJianJieTitle;
    private RecyclerView mRvJianJie;
    private LinearLayout mLlQuanYi;
    private ImageView mIvQuanYiTitle;
    private RecyclerView mRvQuanYi;
    private LinearLayout mLlGuiZe;
    private TextView mTvGuiZeTitle;
    private WebView mWebGuiZe;


    /**
     * Raw JSON array text from the intent extra "resultListArray". It is null when the extra is
     * absent; processLogic then skips parsing and the lists stay empty.
     */
    private String mResultListArray;

    /**
     * Holds one banner bean per grade entry that passes the checks, in the array's order. It is
     * the data list for the horizontal grade RecyclerView.
     */
    private List<VipGradeBannerBean> mVipGrowGradeList = new ArrayList<>();
    private VipGrowGradeAdapter mVipGrowGradeAdapter;

    /**
     * Holds one summary row per accepted grade: the name, the condition text and the joined
     * benefit names. It feeds the vertical table list.
     */
    private List<VipGrowJieShaoBean> mVipGrowJieShaoList = new ArrayList<>();
    private VipGrowJieShaoAdapter mVipGrowJieShaoAdapter;

    /**
     * Collects the benefits of every grade in one list. processLogic removes repeated ids from it,
     * so the grid shows each benefit once.
     */
    private List<VipQuanYiBean> mVipQuanYiList = new ArrayList<>();
    private VipQuanYiAdapter mVipQuanYiAdapter;

    @Override
    protected VipGrowPresenter createPresenter() {
        // The presenter is given this activity as its VipGrowView.
        return new VipGrowPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_vip_grow);
    }

    @Override
    protected void bindViews() {
        // Read here, before processLogic parses it. If processLogic ran first it would see null
        // and show nothing.
        mResultListArray = getIntent().getStringExtra("resultListArray");

        initNewAllTitleBar();

        // Gives the shared title bar a dark background, matching the white back icon and white
        // title text set below.
        baseHeaderView.setBackgroundResource(R.color.color_3D496B);

        mIvBack = get(R.id.iv_common_back);
        mIvBack.setImageResource(R.drawable.icon_white_back);

        commonTitle.setTextColor(getResources().getColor(R.color.text_color_ffffff));
        commonTitle.setText("会员成长体系");

        mIvTop = get(R.id.iv_vip_grow_top);
        mLlTopTop = get(R.id.ll_vip_grow_top);
        mTvTopTitle = get(R.id.tv_vip_grow_top_title);
        mTvTopContent = get(R.id.tv_vip_grow_top_content);
        mTvTopTiShi = get(R.id.tv_vip_grow_top_tishi);

        mLlGrade = get(R.id.ll_vip_grow_grade);
        mIvGradeTitle = get(R.id.iv_vip_grow_grade_title);
        mRvGrade = get(R.id.rv_vip_grow_grade);

        mLlJianJie = get(R.id.ll_vip_grow_jianjie);
        mTvJianJieDengJiTitle = get(R.id.tv_vip_grow_jianjie_dengji_title);
        mTvJianJieTiaoJianTitle = get(R.id.tv_vip_grow_jianjie_tiaojian_title);
        mTvJianJieTitle = get(R.id.tv_vip_grow_jianjie_quanyi_title);
        mRvJianJie = get(R.id.rv_vip_vip_grow_jianjie);

        mLlQuanYi = get(R.id.ll_vip_grow_quanyi);
        mIvQuanYiTitle = get(R.id.iv_vip_grow_quanyi_title);
        mRvQuanYi = get(R.id.rv_vip_vip_grow_quanyi);

        mLlGuiZe = get(R.id.ll_vip_grow_guize);
        mTvGuiZeTitle = get(R.id.tv_vip_grow_guize_title);
        mWebGuiZe = get(R.id.wb_vip_grow_guize);

        // Must run after every view above has been found, because setView sizes those views and
        // creates the adapters. processLogic later calls notifyDataSetChanged on those adapters.
        setView();

        // Moves focus to the title view.
        ViewInitUtil.getFocus(commonTitle);
    }

    private void setView(){
        // The top image is given a fixed height of 450 and pinned to the parent's top.
        ViewSizeUtil.configViewInRelativeLayout(mIvTop, ViewGroup.LayoutParams.MATCH_PARENT, 450, new int[]{0,0,0,0}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP});

        ViewSizeUtil.configViewInLinearLayout(mLlTopTop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 30, 20, 20}, new int[]{50, 0, 50, 0});
        ViewSizeUtil.configViewInLinearLayout(mTvTopTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,50,0,12}, null, 42, R.color.color_FFFFFF);
        // Multi-line is switched on for the top title and the two texts below it, so longer server
        // or resource text wraps instead of being cut to one line.
        mTvTopTitle.setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(mTvTopContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,0,0,84}, null, 26, R.color.color_FFFFFF);
        mTvTopContent.setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(mTvTopTiShi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,0,0,68}, null, 26, R.color.color_FFFFFF);
        mTvTopTiShi.setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(mLlGrade, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 20, 20}, new int[]{42, 0, 42, 0});
        ViewSizeUtil.configViewInLinearLayout(mIvGradeTitle, 252, 52, new int[]{0,30,0,48}, null);
        // Grade cards scroll sideways. Nested scrolling is turned off for each list in this
        // method, so the RecyclerView does not take part in nested scrolling with its parents.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvGrade.setLayoutManager(linearLayoutManager);
        mVipGrowGradeAdapter = new VipGrowGradeAdapter(mVipGrowGradeList);
        mRvGrade.setAdapter(mVipGrowGradeAdapter);
        mRvGrade.setNestedScrollingEnabled(false);

        ViewSizeUtil.configViewInLinearLayout(mLlJianJie, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 20, 20}, new int[]{0,0,0,0});
        // The three table headers have zero width and weights 1, 2 and 2. That splits the row's
        // width 1/5, 2/5 and 2/5 between the grade, condition and benefits columns.
        ViewSizeUtil.configViewInLinearLayout(mTvJianJieDengJiTitle, 0, 66, 1.0f, new int[]{22,0,22,0}, null, 26, R.color.color_FFFFFF);
        mTvJianJieDengJiTitle.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mTvJianJieTiaoJianTitle, 0, 66, 2.0f, new int[]{22,0,22,0}, null, 26, R.color.color_FFFFFF);
        mTvJianJieTiaoJianTitle.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mTvJianJieTitle, 0, 66, 2.0f, new int[]{22,0,22,0}, null, 26, R.color.color_FFFFFF);
        mTvJianJieTitle.setGravity(Gravity.CENTER);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvJianJie.setLayoutManager(linearLayoutManager2);
        mVipGrowJieShaoAdapter = new VipGrowJieShaoAdapter(mVipGrowJieShaoList);
        mRvJianJie.setAdapter(mVipGrowJieShaoAdapter);
        mRvJianJie.setNestedScrollingEnabled(false);

        ViewSizeUtil.configViewInLinearLayout(mLlQuanYi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 20, 20}, new int[]{0,0,0,0});
        ViewSizeUtil.configViewInLinearLayout(mIvQuanYiTitle, 252, 52, new int[]{0,32,0,60}, null);
        // Benefits are laid out in a grid three columns wide. For example, seven unique benefits
        // fill three rows: 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRvQuanYi.setLayoutManager(gridLayoutManager);
        mVipQuanYiAdapter = new VipQuanYiAdapter(mVipQuanYiList);
        mRvQuanYi.setAdapter(mVipQuanYiAdapter);
        mRvQuanYi.setNestedScrollingEnabled(false);

        ViewSizeUtil.configViewInLinearLayout(mLlGuiZe, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20,0,20,20}, new int[]{0,0,0,0});
        ViewSizeUtil.configViewInLinearLayout(mTvGuiZeTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{32,26,32,26}, new int[]{0,0,0,0}, 32, R.color.text_color_ffffff);
        ViewSizeUtil.configViewInLinearLayout(mWebGuiZe, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30,0,30,0}, null);

        // The rules WebView is set up here, before processLogic can load HTML into it.
        ViewInitUtil.setWebView(this, mWebGuiZe);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Empty or null input skips parsing. The lists stay empty, but the rules request below
        // still runs.
        if(!MyStringUtil.isEmpty(mResultListArray)){
            try {
                JSONArray jsonArray = new JSONArray(mResultListArray);
                for(int i = 0; i < jsonArray.length(); i ++){
                    // Each array entry must wrap its rule in a "TMLevelRuleDto" object. That
                    // object must also carry "logoImg" and "interestsRuleList". An entry missing
                    // any of them is skipped.
                    JSONObject jsonObject = jsonArray.getJSONObject(i).optJSONObject("TMLevelRuleDto");
                    if(jsonObject == null || jsonObject.optJSONObject("logoImg") == null || jsonObject.optJSONArray("interestsRuleList") == null){
                        continue;
                    }
                    // The grade id, name, upgrade threshold (as a double) and logo URL go onto the
                    // banner. The logo is read with getJSONObject, which is safe because the check
                    // above ensured logoImg exists.
                    VipGradeBannerBean vipGradeBannerBean = new VipGradeBannerBean();
                    vipGradeBannerBean.setName(jsonObject.optString("cLevelName"));
                    vipGradeBannerBean.setcLevelInfoId(jsonObject.optString("id"));
                    vipGradeBannerBean.setGradeAll(jsonObject.optDouble("cUpgradeIncomeValue"));
                    vipGradeBannerBean.setLogoImg(jsonObject.getJSONObject("logoImg").optString("cattaUrl"));

                    VipGrowJieShaoBean vipGrowJieShaoBean = new VipGrowJieShaoBean();
                    vipGrowJieShaoBean.setDengJi(jsonObject.optString("cLevelName"));
                    // The condition text joins the fixed prefix with the threshold as text. For
                    // example, a cUpgradeIncomeValue of 500 becomes the prefix followed by 500.
                    vipGrowJieShaoBean.setTiaojian("累计收获积分≥" + jsonObject.optString("cUpgradeIncomeValue"));

                    // The grade's benefits go both to this list, which is kept on the banner bean,
                    // and to mVipQuanYiList, which is shared across grades.
                    List<VipQuanYiBean> vipQuanYiList = new ArrayList<>();
                    JSONArray jsonArray1 = jsonObject.getJSONArray("interestsRuleList");
                    String strQuanYi = "";
                    for(int j = 0; j < jsonArray1.length(); j ++){
                        JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                        VipQuanYiBean vipQuanYiBean = new VipQuanYiBean();
                        vipQuanYiBean.setTitle(jsonObject1.optString("cinterestsName"));
                        vipQuanYiBean.setId(jsonObject1.optString("id"));
                        vipQuanYiBean.setPicUrl(jsonObject1.optString("picUrl"));

                        vipQuanYiList.add(vipQuanYiBean);
                        // Benefit names are joined with "、". For example, names A, B and C give
                        // "A、B、C". A grade with an empty interestsRuleList keeps an empty string.
                        if(j == 0){
                            strQuanYi = jsonObject1.optString("cinterestsName");
                        }else{
                            strQuanYi = strQuanYi + "、" + jsonObject1.optString("cinterestsName");
                        }

                        mVipQuanYiList.add(vipQuanYiBean);
                    }
                    vipGradeBannerBean.setVipQuanYiList(vipQuanYiList);
                    mVipGrowGradeList.add(vipGradeBannerBean);

                    vipGrowJieShaoBean.setQuanYi(strQuanYi);

                    mVipGrowJieShaoList.add(vipGrowJieShaoBean);
                }
                // Both refreshes run only after the whole array parses. If any getJSONObject or
                // getJSONArray call throws, control jumps to the catch. The remaining entries and
                // these refreshes are then skipped.
                mVipGrowGradeAdapter.notifyDataSetChanged();
                mVipGrowJieShaoAdapter.notifyDataSetChanged();

                // Remove duplicate benefits (same id) across all grades
                for(int i = 0; i < mVipQuanYiList.size(); i ++){
                    // j counts down from the end and removes at j. Removing an item moves only the
                    // items after it, so the indices still to be checked do not change. For
                    // example, ids [a,b,a,c,b]: at i=0 the a at index 2 is removed, giving
                    // [a,b,c,b]; at i=1 the last b is removed, giving [a,b,c]. The first copy of
                    // each id is kept.
                    for(int j = mVipQuanYiList.size() - 1; j > i; j --){
                        if(mVipQuanYiList.get(i).getId().equals(mVipQuanYiList.get(j).getId())){
                            mVipQuanYiList.remove(j);
                        }
                    }
                }
                mVipQuanYiAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Requests the rules content with the fixed parameters "83" and "2". The response's
        // "content" string is rendered as UTF-8 HTML with no base URL. This call is independent of
        // the intent data.
        new SendDataHandler(this, MyJsonUtils.getContentParams("83", "2"), new SendDataHandler.GetContentListener() {
            @Override
            public void onSuccess(Object result) {
                JSONObject jsonObject = (JSONObject) result;
                String content = jsonObject.optString("content");
                JSHookAop.loadDataWithBaseURL(mWebGuiZe, null, content, "text/html", "UTF-8", null);
                mWebGuiZe.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The base bar is set up first, then the VIP styling from ViewInitUtil is applied to the
        // same mImmersionBar.
        ViewInitUtil.initVipImmersionBar(mImmersionBar);
    }

    @Override
    public void onDestroy() {
        // The WebView is torn down through ViewInitUtil before super.onDestroy runs the base class
        // cleanup.
        ViewInitUtil.destroyWebView(mWebGuiZe);
        super.onDestroy();
    }

    @Override
    protected void setListener() {

    }
}
