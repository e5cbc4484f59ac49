/*
 * Lets a user apply to become a promoter. bindViews styles the form: a banner, the stored phone
 * shown read-only, and editable name and nickname fields prefilled from SharedPreferences.
 * processLogic starts two loads: a guide title and body through SendDataHandler, and a banner list
 * through the presenter, which answers in onGetBannerSuccess or onGetBannerErroe. The submit
 * button checks the phone and name and asks for confirmation in a popup. It then posts a JSON
 * request through the presenter, and the result returns to onApplyDistributorSuccess or
 * onApplyDistributorErroe. Both request paths share the loadingDialog field, which the callbacks
 * close. On status 200 the screen forwards the goods extras it received to GoodsPopularizeActivity
 * and finishes.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.model.homepage.news.NewsBannerBean;
import com.velsabex.qichetong.presenter.homepage.mall.AddPopularizePresenter;
import com.velsabex.qichetong.ui.homepage.view.mall.PopularizeTitleContentPop;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HaveTitleEditView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HaveTitleTextView;
import com.velsabex.qichetong.ui.view.zqrview.NewsBannerHlderView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.mall.AddPopularizeView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddPopularizeActivity extends BaseMvpActivity<AddPopularizePresenter> implements AddPopularizeView, View.OnClickListener{

    private ConvenientBanner mCommenBanner;
    private HaveTitleTextView mHttvPhone;
    private HaveTitleEditView mHtedName;
    private HaveTitleEditView mHtedNiCheng;
    private TextView mTvBt;
    private View mView1;
    private TextView mTvZhiNanTitle;
    private View mView2;
    private TextView mTvZhiNanContent;
    //广告位
    private List<NewsBannerBean> mBannerList = new ArrayList<>();

    /**
     * Passes this activity as the view. getBannerList and applyDistributor call this again to
     * rebuild the presenter whenever its mvpView is null.
     */
    @Override
    protected AddPopularizePresenter createPresenter() {
        return new AddPopularizePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_add_popularize);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        commonTitle.setText("推广计划");
        mCommenBanner = (ConvenientBanner) get(R.id.cbanner_add_popularize);
        mHttvPhone = (HaveTitleTextView) get(R.id.httv_add_popularize_phone);
        mHtedName = (HaveTitleEditView) get(R.id.hted_add_popularize_name);
        mHtedNiCheng = (HaveTitleEditView) get(R.id.hted_add_popularize_nicheng);
        mTvBt = (TextView) get(R.id.tv_add_popularize_bt);
        mView1 = get(R.id.view_add_popularize_zhinan_1);
        mTvZhiNanTitle = (TextView) get(R.id.tv_add_popularize_zhinan_title);
        mView2 = get(R.id.view_add_popularize_zhinan_2);
        mTvZhiNanContent = (TextView) get(R.id.tv_add_popularize_zhinan_content);
        setView();
        ViewInitUtil.getFocus(commonTitle);
    }

    @Override
    protected void processLogic(Bundle savedInstanceDate) {
        //获取推广指南
        new SendDataHandler(this, MyJsonUtils.getContentParams("80", "1"), new SendDataHandler.GetContentListener() {
            @Override
            public void onSuccess(Object contentList) {
                // The cast assumes the handler delivers a JSONObject. optString returns an empty
                // string for a missing title or content, so the guide area is blanked rather than
                // failing.
                JSONObject jsonObject = (JSONObject) contentList;
                mTvZhiNanTitle.setText(jsonObject.optString("title"));
                mTvZhiNanContent.setText(jsonObject.optString("content"));
            }
        });
        // Runs right after the guide request is started, without waiting for it, so the two loads
        // can complete in either order.
        getBannerList();
    }

    @Override
    protected void setListener() {
        mTvBt.setOnClickListener(this);
        mCommenBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A banner opens only when isFastClick(false) returns true. The position indexes
                // mBannerList, and the pages hold a copy of that list in the same order, so the
                // indexes match.
                if (ViewInitUtil.isFastClick(false)) {
                    MyToolsUtil.goToCommonWebActivity(AddPopularizeActivity.this, mBannerList.get(position));
                }
            }
        });
    }

    private void setView() {
        mCommenBanner.setPageIndicator(new int[]{R.drawable.shape_item_index_white,
                R.drawable.shape_item_index_red});
        mCommenBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        ViewSizeUtil.configViewInLinearLayout(mCommenBanner, ViewGroup.LayoutParams.MATCH_PARENT, 330);

        ViewSizeUtil.configViewInLinearLayout(mHttvPhone, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 48, 40, 56}, null);
        ViewSizeUtil.configViewInLinearLayout(mHttvPhone.getTitleView(), ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 32, 0}, null, 28, R.color.color_ff484848);
        TextUtils.textBold(mHttvPhone.getTitleView());
        ViewSizeUtil.configViewInLinearLayout(mHttvPhone.getContentView(),ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, new int[]{26, 12, 26, 12}, 24, R.color.color_ff484848);
        mHttvPhone.setTitleText("手机号");
        mHttvPhone.getContentView().setBackgroundResource(R.drawable.tab_33dcdcdc_2dp_all);
        // The phone row is a text view, not an edit field, so the number sent in applyDistributor
        // is always read back from SharedPreferences, not from this row.
        mHttvPhone.setClick(false);
        // Only the display passes through addEncryptionPhone; validation and the request use the
        // raw stored number.
        mHttvPhone.setContentText(MyStringUtil.addEncryptionPhone(SharedPreferencesUtil.getUserPhone(this)));

        ViewSizeUtil.configViewInLinearLayout(mHtedName, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 0, 40, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mHtedName.getTitleView(), ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 32, 0}, null, 28, R.color.color_ff484848);
        TextUtils.textBold(mHtedName.getTitleView());
        ViewSizeUtil.configViewInLinearLayout(mHtedName.getContentView(),ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, new int[]{26, 12, 26, 12}, 24, R.color.color_ff484848);
        mHtedName.getContentView().setBackgroundResource(R.drawable.tab_dcdcdc_2dp);
        mHtedName.setCanInput(true);
        mHtedName.setTitleText("姓名　");
        mHtedName.getContentView().setHint("请输入姓名");
        // The name is prefilled from getAppName and the nickname from getUserName; either can be
        // edited before submitting.
        mHtedName.setContentText(SharedPreferencesUtil.getAppName(this));

        ViewSizeUtil.configViewInLinearLayout(mHtedNiCheng, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 56, 40, 48}, null);
        ViewSizeUtil.configViewInLinearLayout(mHtedNiCheng.getTitleView(), ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 32, 0}, null, 28, R.color.color_ff484848);
        TextUtils.textBold(mHtedNiCheng.getTitleView());
        ViewSizeUtil.configViewInLinearLayout(mHtedNiCheng.getContentView(),ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, new int[]{26, 12, 26, 12}, 24, R.color.color_ff484848);
        mHtedNiCheng.getContentView().setBackgroundResource(R.drawable.tab_dcdcdc_2dp);
        mHtedNiCheng.setCanInput(true);
        mHtedNiCheng.setTitleText("昵称　");
        mHtedNiCheng.getContentView().setHint("请输入昵称");
        mHtedNiCheng.setContentText(SharedPreferencesUtil.getUserName());

        ViewSizeUtil.configViewInLinearLayout(mTvBt, ViewGroup.LayoutParams.MATCH_PARENT, 84, new int[]{128, 74, 128, 120}, null, 36, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);

        ViewSizeUtil.configViewInLinearLayout(mView1, 136, 1, new int[]{0, 0, 0, 0}, null);

        ViewSizeUtil.configViewInLinearLayout(mTvZhiNanTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{12, 0, 12, 0}, null, 28, R.color.color_ff484848);
        TextUtils.textBold(mTvZhiNanTitle);

        ViewSizeUtil.configViewInLinearLayout(mView2, 136, 1, new int[]{0, 0, 0, 0}, null);

        ViewSizeUtil.configViewInLinearLayout(mTvZhiNanContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 28, 34, 28}, null, 24, R.color.color_ff484848);
        // Turning off single-line mode lets the fetched guide text wrap over several lines.
        mTvZhiNanContent.setSingleLine(false);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_popularize_bt:
                // Checks run in order, phone then name, and only the first failure is shown. The
                // nickname is not checked, so it may be submitted empty.
                if (MyStringUtil.isEmpty(SharedPreferencesUtil.getUserPhone(this))) {
                    MyToast.showToastSHORT("手机号不能为空");
                } else if (MyStringUtil.isEmpty(mHtedName.getContentText())) {
                    MyToast.showToastSHORT("请输入姓名");
                } else {
                    // Nothing is sent unless the user confirms in this popup, whose button
                    // callback calls applyDistributor.
                    new PopularizeTitleContentPop(this, "通知", "确定要成为推广员吗", new PopularizeTitleContentPop.OnPopularizeTitleContentListener() {
                        @Override
                        public void onBtClick() {
                            applyDistributor();
                        }
                    });
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    //获取广告条
    private void getBannerList() {
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // The dialog opens before the request and is closed by whichever banner callback runs.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this,
                getString(R.string.loadding));
        mvpPresenter.getBannerList(this, "22");
    }

    //申请推广员
    private void applyDistributor() {
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        try {
            // The body carries the user's logic id, the stored phone and the two field values
            // under the keys the presenter posts.
            JSONObject object = new JSONObject();
            object.put("logicid", SharedPreferencesUtil.getUserLogicId(this));
            object.put("mobile", SharedPreferencesUtil.getUserPhone(this));
            object.put("name", mHtedName.getContentText());
            object.put("nickname", mHtedNiCheng.getContentText());
            mvpPresenter.applyDistributor(this, object.toString());
            // The dialog is created after the request is handed to the presenter and is closed by
            // either apply callback.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this,
                    getString(R.string.loadding));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetBannerSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            mBannerList.clear();
            JSONObject object = new JSONObject(result);
            // getJSONArray throws when "bannerlist" is missing. Control then goes to the catch,
            // and setPages is skipped for that response.
            mBannerList = MyJsonUtils.getNewsBannerList(object.getJSONArray("bannerlist"));
            // Passes the new item count to ViewInitUtil.isCanLoop together with the banner before
            // the pages are set.
            ViewInitUtil.isCanLoop(mCommenBanner, mBannerList.size());
            // The banner gets its own list copy, so a later reassignment of mBannerList does not
            // change the list the banner holds.
            List<NewsBannerBean> list = new ArrayList<>();
            list.addAll(mBannerList);
            mCommenBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new NewsBannerHlderView();
                }
            }, list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetBannerErroe(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onApplyDistributorSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject object = new JSONObject(result);
            // optInt returns 0 when "status" is absent, so a response without it is handled as a
            // failure. The server's "mes" text is toasted on both paths.
            if (object.optInt("status") != 200) {
                ToastUtils.showToast(object.optString("mes"));
            } else {
                ToastUtils.showToast(object.optString("mes"));
                Intent intent = new Intent(this, GoodsPopularizeActivity.class);
                // The "number" from the response and the name as typed are passed on together with
                // the goods data.
                intent.putExtra("number", object.optString("number"));
                intent.putExtra("name", mHtedName.getContentText());
                // These goods extras are copied unchanged from the intent that opened this screen;
                // absent ones arrive as null in the next activity.
                intent.putExtra("goodsBean", (GoodsBean) getIntent().getSerializableExtra("goodsBean"));
                intent.putExtra("goodsPrice", getIntent().getStringExtra("goodsPrice"));
                intent.putExtra("activityPrice", getIntent().getStringExtra("activityPrice"));
                intent.putExtra("orderType", getIntent().getStringExtra("orderType"));
                startActivity(intent);
                // Finishing removes the form from the back stack, so Back from the next screen
                // does not return to it.
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onApplyDistributorErroe(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
