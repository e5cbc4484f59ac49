/*
 * Lists insurance companies with their ratings under a banner, with a picker that changes the sort
 * order sent to the server. processLogic opens a loading dialog, requests banners, and loads the
 * INSURANCE_COMMENT dictionary through SendDataHandler; its first entry becomes the default sort
 * key and button label before the company list is requested. Picking another entry in the
 * SelectListView popup stores its key and requests the list again. Tapping a company opens
 * InsuranceCompanyEvaluateDetailActivity with it, and the trial button opens InsuredActivity.
 */
package com.velsabex.qichetong.ui.homepage.activity.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.stx.xhb.androidx.XBanner;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.insurance.CompanyEvaluateBean;
import com.velsabex.qichetong.model.publicmodule.BannerBean;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.presenter.homepage.insurance.InsuranceEvaluatePresenter;
import com.velsabex.qichetong.ui.homepage.activity.insured.InsuredActivity;
import com.velsabex.qichetong.ui.homepage.adapter.insurance.InsuranceEvaluateCompanyAdapter;
import com.velsabex.qichetong.ui.publicmodule.adapter.BannerAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.SelectListView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.insurance.InsuranceEvaluateView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保险评价
 */
public class InsuranceEvaluateActivity extends BaseMvpActivity<InsuranceEvaluatePresenter> implements View.OnClickListener, InsuranceEvaluateView {

    private HavePicTextView selectBtn;
    private RecyclerView recyclerView;
    private TextView trialBtn;

    @Override
    protected InsuranceEvaluatePresenter createPresenter() {
        return new InsuranceEvaluatePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_insurance_evaluate);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        // A missing title extra shows as the text null because of the concatenation.
        title = getIntent().getStringExtra("title");
        commonTitle.setText(title + "");

        newsBanner = get(R.id.news_banner);
        selectBtn = get(R.id.select_btn);
        recyclerView = get(R.id.recycler_view);
        bannerList = new ArrayList<>();
        // Clicks look up bannerList by position, so they rely on bannerList being the same list
        // handed to setBannerData in onGetBannerSuccess.
        newsBanner.loadImage(new BannerAdapter(new BannerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                MyToolsUtil.goToCommonWebActivity(InsuranceEvaluateActivity.this, bannerList.get(position));
            }
        }));
        dictList = new ArrayList<>();
        trialBtn = get(R.id.trial_btn);
        list = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new InsuranceEvaluateCompanyAdapter(list);
        recyclerView.setAdapter(adapter);
        // Runs last because it styles views that must already be found.
        setView();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Only the company-list callbacks close this dialog, so it stays up until that list
        // answers, whatever happens to the banner request.
        loadingDialog = LoadDialogUtils.createLoadingDialog(InsuranceEvaluateActivity.this, getString(R.string.loadding));
        mvpPresenter.getBannerList();
        // The company list is requested only after the sort dictionary arrives, because its
        // "order" field is the dictionary key. If the dictionary call fails, the company list is
        // requested without "order".
        new SendDataHandler(InsuranceEvaluateActivity.this,
                MyJsonUtils.getDictType("INSURANCE_COMMENT"), new SendDataHandler.GetSysDictListListener() {
            @Override
            public void onGetSysDictListSuccess(JSONArray dictListObject) {
                dictList.clear();
                dictList.addAll(MyJsonUtils.getOnlyHaveTextList(dictListObject, "value", "key"));
                // With an empty dictionary dictKey stays null and the button keeps its layout
                // text; the list is still requested.
                if (dictList.size() > 0) {
                    dictKey = dictList.get(0).getKey();
                    selectBtn.setText(dictList.get(0).getText() + "");
                }
                getCompanyList();
            }

            @Override
            public void onGetSysDictListError() {
                getCompanyList();
            }
        });
    }

    @Override
    protected void setListener() {
        selectBtn.setOnClickListener(this);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(InsuranceEvaluateActivity.this, InsuranceCompanyEvaluateDetailActivity.class);
                // Sent under the key the detail screen reads, carrying the company shown at the
                // tapped position.
                intent.putExtra("companyEvaluateBean", list.get(position));
                startActivity(intent);
            }
        });
        trialBtn.setOnClickListener(this);
    }

    /**
     * Builds the request from the current dictKey; org.json removes a key put with a null value,
     * so before any entry is known the body is {} and carries no order.
     */
    private void getCompanyList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order", dictKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mvpPresenter.getInvoiceComment(jsonObject.toString());
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_btn:
                // Picking position p makes dictList entry p the sort key and label, then reloads
                // the companies; no new loading dialog is created for this reload.
                new SelectListView(InsuranceEvaluateActivity.this, dictList, new SelectListView.OnClickListener() {
                    @Override
                    public void onClick(int position) {
                        dictKey = dictList.get(position).getKey();
                        selectBtn.setText(dictList.get(position).getText());
                        getCompanyList();
                    }
                });
                break;
            case R.id.trial_btn:
                Intent intent = new Intent(InsuranceEvaluateActivity.this, InsuredActivity.class);
                // InsuredActivity gets its screen title from this extra, as this screen gets its
                // own.
                intent.putExtra("title", "我要投保");
                startActivity(intent);
                break;
        }
        // Placed after the switch, so every click is reported.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void setView() {
        ViewSizeUtil.configViewInRelativeLayout(newsBanner, ViewGroup.LayoutParams.MATCH_PARENT, 360, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInLinearLayout(trialBtn, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                null, new int[]{0, 0, 40, 0}, 28, R.color.color_fff24724);
        ViewSizeUtil.configViewInLinearLayout(selectBtn, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f,
                null, new int[]{40, 30, 30, 30});
        selectBtn.setView(HavePicTextView.PicType.Right, 17, 12, 28, R.color.color_000000);
        selectBtn.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        selectBtn.setImageResource(R.drawable.select_down_black);
    }

    /**
     * Sort key sent as order; null until the dictionary supplies a first entry or the user picks
     * one.
     */
    private String dictKey;
    private XBanner newsBanner;
    private List<BannerBean> bannerList;
    private List<OnlyHaveTextBean> dictList;

    /**
     * Banner failures are ignored; the banner keeps whatever data it already had.
     */
    @Override
    public void onGetBannerErroe(Throwable throwable) {

    }

    @Override
    public void onGetBannerSuccess(String bannerListObject) {
        // Cleared before parsing; on a status other than 200 the server's mes text is toasted and
        // setBannerData is skipped.
        bannerList.clear();
        JSONObject object = null;
        try {
            object = new JSONObject(bannerListObject);
            if (object.optInt("status") != 200) {
                ToastUtils.showToast(object.optString("mes"));
                return;
            }
            // getJSONArray throws when bannerlist is absent, which lands in the catch and leaves
            // the list empty.
            bannerList.addAll(MyJsonUtils.getBannerList(object.getJSONArray("bannerlist")));
            newsBanner.setBannerData(R.layout.item_banner, bannerList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private InsuranceEvaluateCompanyAdapter adapter;
    private List<CompanyEvaluateBean> list;

    @Override
    public void getInvoiceCommentSuccess(Object object) {
        LoadDialogUtils.closeDialog(loadingDialog);
        list.clear();
        // The presenter's result is cast to JSONArray and converted into company beans that
        // replace the previous contents of the shared list.
        list.addAll(MyJsonUtils.getCompanyEvaluateList((JSONArray) object));
        adapter.notifyDataSetChanged();
    }

    /**
     * Only closes the dialog; the previously shown companies remain.
     */
    @Override
    public void getInvoiceCommentError() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
