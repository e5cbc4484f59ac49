/*
 * Shows a bargain (price-cut promotion) detail screen in one of two modes chosen by the "type"
 * intent extra: 1 for the user who started the bargain, 2 for a friend helping to cut the price.
 * bindViews finds the views and setView sizes them and applies the mode's starting visibility. The
 * first load and every pull-to-refresh call getBargainDetails, which sends the "id" extra to the
 * presenter. onGetBargainDetailsSuccess fills the views and stores the goods and promotion
 * objects, order type and bargain price, which the share and settle actions read later. Each
 * request opens loadingDialog, and the matching success or error callback closes it.
 */
package com.velsabex.qichetong.ui.marketing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;
import com.mylhyl.superdialog.SuperDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.marketing.BargainJiLuBean;
import com.velsabex.qichetong.model.marketing.CarouselBean;
import com.velsabex.qichetong.presenter.marketing.BargainDetailPresenter;
import com.velsabex.qichetong.ui.homepage.activity.mall.GoodsListActivity;
import com.velsabex.qichetong.ui.marketing.adapter.BargainJiLuAdapter;
import com.velsabex.qichetong.ui.marketing.view.BargainBangKanPop;
import com.velsabex.qichetong.ui.marketing.view.BubbleProgressView;
import com.velsabex.qichetong.ui.marketing.view.CarouselView;
import com.velsabex.qichetong.ui.mine.activity.order.MallPreOrderDetailActivity;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.scrollview.MyScrollView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ShareUtils;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.marketing.BargainDetailView;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//    砍价详情
public class BargainDetailActivity extends BaseMvpActivity<BargainDetailPresenter> implements BargainDetailView, View.OnClickListener {
    /**
     * Pull-to-refresh container; a refresh reloads the details. The scroll listener in setListener
     * turns it on and off so pulling and inner scrolling do not both act at once.
     */
    private SpringView mSpringView;
    private ImageView mIvTop, mIvGoods, mIvNews;
    private LinearLayout mLlTop, mLlBaiFen, mLlJiLuBg;
    private TextView mTvShopName, mTvGoodsName, mTvGoodsContent, mTvGoodsNum, mTvGoodsPrice, mTvGoodsZuiDiPrice,
            mTvBaiFen0, mTvBaiFen20, mTvBaiFen40, mTvBaiFen60, mTvBaiFen80, mTvBaiFen100, mTvShare, mTvJieSuan, mTvDate,
            mTvJiLuTitle, mTvTiShi;
    private RecyclerView mRvJiLu;
    private RelativeLayout mRlJiLu;
    private BubbleProgressView mBubbleProgressView;
    private MyScrollView mMyScrollView;
    private CarouselView mCvNews;
    /**
     * Carousel entries, cleared and rebuilt on each successful load and shown only in mode 1.
     */
    private ArrayList<CarouselBean> mCarouselBeanList = new ArrayList<>();
    /**
     * The adapter built in setView holds this same list instance, so it is cleared and refilled in
     * place and then notified; assigning a new list here would leave the adapter showing the old
     * one.
     */
    private List<BargainJiLuBean> mBargainJiLuList = new ArrayList<>();
    private BargainJiLuAdapter mBargainJiLuAdapter;
    /**
     * mType comes from the "type" extra (default 0): 1 is the starter's view, 2 the helper's view,
     * and any other value keeps only setView's shared setup. mState comes from the promotion's
     * "state"; only 0 to 3 change the buttons.
     */
    private int mType, mState;
    /**
     * In mode 1 a share tap sends a request only while this is true; it is true in state 0 and
     * false in states 1, 2 and 3.
     */
    private boolean mClick;// 是否可点击
    /**
     * Both stay null until a load succeeds; onClick checks them before it shares or settles,
     * because both actions read their fields.
     */
    private JSONObject mGoodDeailObject, mTPromoteInfoObject;
    /**
     * mGoodsProject and mClassName are passed to GoodsListActivity after a successful help.
     * mOrderType becomes the "type" extra of the pre-order screen and the orderType in the share
     * payload.
     */
    private String mGoodsProject, mClassName, mOrderType;
    /**
     * Empty until a load sets it. It then holds a float turned into a string, e.g. goodPrice 100
     * and sumPrice 30 give "70.0", and goes to the pre-order screen as "bargainPrice".
     */
    private String mBargainPrice = "";

    @Override
    protected BargainDetailPresenter createPresenter() {
        // The presenter gets this activity as its view. The request methods build a new one
        // whenever the old one's view reference has been cleared.
        return new BargainDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_bargain_details);
    }

    @Override
    protected void bindViews() {
        // Read before setView, which branches on it to choose the buttons and sections.
        mType = getIntent().getIntExtra("type", 0);
        initNewTitleBar();
        commonTitle.setText("砍价详情");
        mSpringView = get(R.id.sv_bargain_details);
        mMyScrollView = get(R.id.mysc_sv_bargain_details);
        mIvTop = get(R.id.iv_bargain_details_top);
        mLlTop = get(R.id.ll_bargain_details_top);
        mTvShopName = get(R.id.tv_bargain_details_shop_name);
        mIvGoods = get(R.id.iv_bargain_details_goods);
        mTvGoodsName = get(R.id.tv_bargain_details_goods_name);
        mTvGoodsContent = get(R.id.tv_bargain_details_goods_content);
        mTvGoodsNum = get(R.id.tv_bargain_details_goods_num);
        mTvGoodsPrice = get(R.id.tv_bargain_details_goods_price);
        mTvGoodsZuiDiPrice = get(R.id.tv_bargain_details_goods_zui_di_price);
        mBubbleProgressView = get(R.id.bpv_bargain_details);
        mLlBaiFen = get(R.id.ll_bargain_details_baifen);
        mTvBaiFen0 = get(R.id.tv_bargain_details_baifen_0);
        mTvBaiFen20 = get(R.id.tv_bargain_details_baifen_20);
        mTvBaiFen40 = get(R.id.tv_bargain_details_baifen_40);
        mTvBaiFen60 = get(R.id.tv_bargain_details_baifen_60);
        mTvBaiFen80 = get(R.id.tv_bargain_details_baifen_80);
        mTvBaiFen100 = get(R.id.tv_bargain_details_baifen_100);
        mTvShare = get(R.id.tv_bargain_details_share);
        mTvJieSuan = get(R.id.tv_bargain_details_jiesuan);
        mTvDate = get(R.id.tv_bargain_details_date);
        mIvNews = get(R.id.iv_bargain_details_news);
        mCvNews = get(R.id.cv_bargain_details_news);
        mLlJiLuBg = get(R.id.ll_bargain_details_jilu_bg);
        mTvJiLuTitle = get(R.id.tv_bargain_details_jilu_title);
        mRvJiLu = get(R.id.rv_bargain_details_jilu);
        mRlJiLu = get(R.id.rl_bargain_details_jilu);
        mTvTiShi = get(R.id.tv_bargain_details_jilu_tishi);
        // Runs after every lookup above, because it configures those fields.
        setView();
    }

    /**
     * Sizes every view through ViewSizeUtil with fixed numbers and text sizes, binds the record
     * list to its adapter, then applies the mode's starting state. The load callback overrides
     * part of that state later.
     */
    private void setView() {
        mSpringView.setHeader(new MyDefaultHeader(this));
        ViewSizeUtil.configViewInRelativeLayout(mIvTop, ViewGroup.LayoutParams.MATCH_PARENT,
                510, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInLinearLayout(mLlTop, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{20, 30, 20, 0}, new int[]{40, 0, 40, 0});
        ViewSizeUtil.configViewInLinearLayout(mTvShopName, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 40, 0, 20}, null,
                26, R.color.color_ff484848);
        TextUtils.textBold(mTvShopName);
        ViewSizeUtil.configViewInLinearLayout(mIvGoods, 200, 210,
                new int[]{0, 20, 26, 20}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvGoodsName, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 20, 0, 10},
                null, 28, R.color.color_ff484848);
        mTvGoodsName.setSingleLine(false);
        TextUtils.textBold(mTvGoodsName);
        ViewSizeUtil.configViewInLinearLayout(mTvGoodsContent, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 10},
                null, 18, R.color.color_9d9d9f);
        mTvGoodsContent.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(mTvGoodsNum, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 20},
                null, 20, R.color.color_9d9d9f);
        ViewSizeUtil.configViewInLinearLayout(mTvGoodsPrice, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0},
                null, 36, R.color.color_FD5F52);
        TextUtils.textBold(mTvGoodsPrice);
        ViewSizeUtil.configViewInLinearLayout(mTvGoodsZuiDiPrice, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0},
                null, 20, R.color.color_FD5F52);
        TextUtils.textBold(mTvGoodsZuiDiPrice);
        ViewSizeUtil.configViewInLinearLayout(mBubbleProgressView, ViewGroup.LayoutParams.MATCH_PARENT,
                140, new int[]{0, 40, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mLlBaiFen, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 100}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvBaiFen0, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null,
                18, R.color.color_ff484848);
        // The 20 to 100 labels each get width 0 with weight 1, so they share the row equally after
        // the 0 label. Right gravity puts each label's text at the right edge of its slot.
        ViewSizeUtil.configViewInLinearLayout(mTvBaiFen20, 0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f,
                new int[]{0, 0, 0, 0}, null, 18, R.color.color_ff484848);
        mTvBaiFen20.setGravity(Gravity.RIGHT);
        ViewSizeUtil.configViewInLinearLayout(mTvBaiFen40, 0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f,
                new int[]{0, 0, 0, 0}, null, 18, R.color.color_ff484848);
        mTvBaiFen40.setGravity(Gravity.RIGHT);
        ViewSizeUtil.configViewInLinearLayout(mTvBaiFen60, 0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f,
                new int[]{0, 0, 0, 0}, null, 18, R.color.color_ff484848);
        mTvBaiFen60.setGravity(Gravity.RIGHT);
        ViewSizeUtil.configViewInLinearLayout(mTvBaiFen80, 0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f,
                new int[]{0, 0, 0, 0}, null, 18, R.color.color_ff484848);
        mTvBaiFen80.setGravity(Gravity.RIGHT);
        ViewSizeUtil.configViewInLinearLayout(mTvBaiFen100, 0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f,
                new int[]{0, 0, 0, 0}, null, 18, R.color.color_ff484848);
        mTvBaiFen100.setGravity(Gravity.RIGHT);
        ViewSizeUtil.configViewInLinearLayout(mTvShare, ViewGroup.LayoutParams.MATCH_PARENT,
                100, new int[]{0, 0, 0, 20},
                null, 36, R.color.color_FFFFFF);
        mTvShare.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        TextUtils.textBold(mTvShare);
        ViewSizeUtil.configViewInLinearLayout(mTvJieSuan, ViewGroup.LayoutParams.MATCH_PARENT,
                100, new int[]{0, 0, 0, 0},
                null, 36, R.color.color_FFFFFF);
        mTvJieSuan.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        TextUtils.textBold(mTvJieSuan);
        mTvJieSuan.setText("不砍了,就这样");
        ViewSizeUtil.configViewInLinearLayout(mTvDate, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 120, 0, 40},
                null, 22, R.color.color_FFFD5F51);
        mTvDate.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(mIvNews, 48, 40,
                new int[]{50, 50, 20, 50}, null);
        ViewSizeUtil.configViewInLinearLayout(mCvNews, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 50, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mRlJiLu, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 20, 20, 40}, null);
        // Visible by default; mode 2 hides it below, and a mode 1 load hides it again when there
        // are no records.
        mRlJiLu.setVisibility(View.VISIBLE);
        ViewSizeUtil.configViewInRelativeLayout(mLlJiLuBg, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 22, 0, 0},
                null, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInRelativeLayout(mTvJiLuTitle, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{52, 14, 52, 14},
                36, R.color.color_FFFFFF, new int[]{RelativeLayout.CENTER_HORIZONTAL});
        TextUtils.textBold(mTvJiLuTitle);
        ViewSizeUtil.configViewInRelativeLayout(mRvJiLu, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 130, 0, 20},
                null, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        mRvJiLu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter keeps mBargainJiLuList, which onGetBargainDetailsSuccess refills in place.
        mBargainJiLuAdapter = new BargainJiLuAdapter(mBargainJiLuList);
        mRvJiLu.setAdapter(mBargainJiLuAdapter);
        ViewSizeUtil.configViewInLinearLayout(mTvTiShi, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 35, 20, 30},
                null, 18, R.color.color_FFFF1500);
        mTvTiShi.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        // Mode 1 shows both buttons and allows sharing. Mode 2 turns the main button into a help
        // button and hides settling, the records and the news carousel, since the helper does not
        // see them.
        if (mType == 1) {
            mClick = true;
            mTvShare.setVisibility(View.VISIBLE);
            mTvShare.setText("分享给好友,多砍一刀");
            mTvJieSuan.setVisibility(View.VISIBLE);
        } else if (mType == 2) {
            mClick = false;
            mTvShare.setVisibility(View.VISIBLE);
            mTvShare.setText("帮砍一刀");
            mTvJieSuan.setVisibility(View.GONE);
            mRlJiLu.setVisibility(View.GONE);
            mCvNews.setVisibility(View.GONE);
            mIvNews.setVisibility(View.GONE);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // First load, once the views and listeners are set up.
        getBargainDetails();
    }

    @Override
    protected void setListener() {
        // 下拉刷新
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getBargainDetails();
            }

            @Override
            public void onLoadmore() {

            }
        });
        // Refresh is turned off while the inner scroll view reports scrolling and turned back on
        // when it reports its other two events, so the pull header does not fight the scroll.
        mMyScrollView.setListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onLoadMore() {
                mSpringView.setEnable(true);
            }

            @Override
            public void onUpData() {
                mSpringView.setEnable(true);
            }

            @Override
            public void onScroll() {
                mSpringView.setEnable(false);
            }
        });
        mTvShare.setOnClickListener(this);
        mTvJieSuan.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        // Halts the carousel looping that a mode 1 load starts, before the activity is torn down.
        mCvNews.stopLooping();
        super.onDestroy();
    }

    /**
     * Sends {"id": extra} to the presenter; the reply arrives in onGetBargainDetailsSuccess or
     * onGetBargainDetailsError. Android's JSONObject.put with a null value removes the key, so a
     * missing extra sends {}.
     */
    private void getBargainDetails() {
        try {
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", getIntent().getStringExtra("id"));
            // Each request replaces loadingDialog with a new one, and the callbacks close
            // whichever one is current at that time.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.getBargainDetails(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 获取分享信息
    private void getShare() {
        try {
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", getIntent().getStringExtra("id"));
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.getShare(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 帮看好友提交接口
    private void submitHelpBargain() {
        try {
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", getIntent().getStringExtra("id"));
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.submitHelpBargain(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //    生成订单
    private void createGoodsOrder() {
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.submiting));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 105 is the request code used when the settle dialog opens the pre-order screen. Only
        // result code 106 with a "bargain" extra of "刷新" triggers a reload.
        if (requestCode == 105 && resultCode == 106) {
            if (data.getStringExtra("bargain").equals("刷新")) {
                getBargainDetails();
            }
        }
    }

    /**
     * Runs when the permissions for request code 1003 are denied. If any were denied with "don't
     * ask again", it opens the default settings dialog under the same code.
     */
    @PermissionNo(1003)
    private void getDefeated(List<String> permissions) {
        // 是否有不再提示并拒绝的权限。
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            // 第一种：默认的提示语。
            AndPermission.defaultSettingDialog(this, 1003).show();
        }
    }

    @PermissionYes(1003)
    private void getSucceed(List<String> permissions) {

    }

    @Override
    public void onGetBargainDetailsSuccess(Object object) {
        // The dialog and the refresh header are closed before parsing, so they end even if parsing
        // throws.
        LoadDialogUtils.closeDialog(loadingDialog);
        mSpringView.onFinishFreshAndLoad();
        // Both lists are cleared before they are refilled, so repeated loads or refreshes do not
        // duplicate entries.
        mCarouselBeanList.clear();
        mBargainJiLuList.clear();
        try {
            JSONObject jsonObject = (JSONObject) object;
            // getJSONObject throws when the key is missing, which jumps to the catch and leaves
            // the rest of the screen as the last load left it.
            mGoodDeailObject = jsonObject.getJSONObject("goodDeail");
            mTvShopName.setText(mGoodDeailObject.optString("shopName"));
            mTvGoodsName.setText(mGoodDeailObject.optString("goodsName"));
            mTvGoodsContent.setText(mGoodDeailObject.optString("goodsDesc"));
            mTvGoodsNum.setText("数量: × " + mGoodDeailObject.optString("cQuantity"));
            // The range arrays cover only the last character (length-1 to length), the trailing 元,
            // for the size 14 and the color. For "¥99元" that is index 3 to 4.
            String price = "¥" + mGoodDeailObject.optString("goodPrice") + "元";
            mTvGoodsPrice.setText(MyStringUtil.getDifferentSizeAndColorString(price, new int[]{14},
                    new int[]{price.length() - 1}, new int[]{price.length()},
                    new int[]{R.color.color_FD5F52}, new int[]{price.length() - 1},
                    new int[]{price.length()}));
            ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(mGoodDeailObject.optString("goodsImg")), mIvGoods);
            mGoodsProject = mGoodDeailObject.optString("goodsProject");
            mClassName = mGoodDeailObject.optString("className");

            // The promotion object and its state are stored for the share payload, the settle
            // extras and the state switch below.
            mTPromoteInfoObject = jsonObject.getJSONObject("tPromoteInfo");
            mState = mTPromoteInfoObject.optInt("state");
            mOrderType = mTPromoteInfoObject.optString("orderType");
            mTvDate.setText(mTPromoteInfoObject.optString("endtime") + "后过期");
            float sumPrice = 0.0f;
            // An empty sumPrice counts as 0, meaning nothing has been cut yet.
            if (!MyStringUtil.isEmpty(mTPromoteInfoObject.optString("sumPrice"))) {
                sumPrice = Float.parseFloat(mTPromoteInfoObject.optString("sumPrice"));
            }
            float bargainPrice = Float.parseFloat(mTPromoteInfoObject.optString("bargainPrice"));
            float goodPrice = Float.parseFloat(mTPromoteInfoObject.optString("goodPrice"));
            float zuiDPrice = 0.00f;
            // The lowest price is goodPrice minus bargainPrice, floored at 0. For example, 100 and
            // 30 give 70.0, shown as "最低购买价¥70.0元"; 20 and 30 give 0.0.
            if (goodPrice < bargainPrice) {
                zuiDPrice = 0.00f;
            } else {
                zuiDPrice = goodPrice - bargainPrice;
            }
            String zuiDiPrice = "最低购买价¥" + zuiDPrice + "元";
            // The size range is again only the trailing 元. The color range starts at 5, just after
            // the five-character prefix 最低购买价, so the amount and 元 are colored.
            mTvGoodsZuiDiPrice.setText(MyStringUtil.getDifferentSizeAndColorString(zuiDiPrice, new int[]{14},
                    new int[]{zuiDiPrice.length() - 1}, new int[]{zuiDiPrice.length()},
                    new int[]{R.color.color_FD5F52}, new int[]{5}, new int[]{zuiDiPrice.length()}));

            // Progress is the share of the allowed cut already done; the division by 1f does not
            // change it. For example, sumPrice 15 and bargainPrice 30 give 0.5. Only exactly 1.0
            // takes the completed branch.
            float progress = (sumPrice / bargainPrice) / 1f;
            mBubbleProgressView.setProgress(progress);
            // When the cut is complete, the starter sees a congratulation and loses the share
            // button, and a helper sees a plain completion text. mBargainPrice becomes "0" when
            // the price is below the cut, otherwise goodPrice minus sumPrice.
            if (progress == 1.0f) {
                if (mType == 1) {
                    mBubbleProgressView.setText("恭喜您已完成最低砍价");
                    mTvShare.setVisibility(View.GONE);
                } else {
                    mBubbleProgressView.setText("已完成最低砍价");
                }
                if (goodPrice < bargainPrice) {
                    mBargainPrice = "0";
                } else {
                    mBargainPrice = "" + (goodPrice - sumPrice);
                }
            } else {
                // Shows the share button again, which undoes a hide from an earlier completed
                // load. sumPrice prints in Float form ("15.0"), while the remaining amount is
                // formatted, e.g. 30 - 15 gives "15.00".
                mTvShare.setVisibility(View.VISIBLE);
                DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                mBubbleProgressView.setText("已砍" + sumPrice + "元,距离最低购买价仅差" + decimalFormat.format((bargainPrice - sumPrice)) + "元");
                mBargainPrice = "" + (goodPrice - sumPrice);
            }
            // Only mode 1 changes here, and states other than 0 to 3 keep the current buttons. In
            // state 1 the main button reads 立即结算, but mClick is false, so tapping it sends no
            // share request.
            switch (mState) {
                case 0:
                    if (mType == 1) {
                        mClick = true;
                        mTvJieSuan.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    if (mType == 1) {
                        mClick = false;
                        mTvJieSuan.setVisibility(View.VISIBLE);
                        mTvShare.setText("立即结算");
                    }
                    break;
                case 2:
                    if (mType == 1) {
                        mTvShare.setVisibility(View.VISIBLE);
                        mTvShare.setText("砍价已失败");
                        mTvJieSuan.setVisibility(View.GONE);
                        mClick = false;
                    }
                    break;
                case 3:
                    if (mType == 1) {
                        mTvShare.setVisibility(View.VISIBLE);
                        mTvShare.setText("已完成下单");
                        mTvJieSuan.setVisibility(View.GONE);
                        mClick = false;
                    }
                    break;
            }
            // Only the starter's view gets the news carousel and the help records; mode 2 hides
            // both.
            if (mType == 1) {
                JSONArray scrollbars = jsonObject.getJSONArray("scrollbars");
                if (scrollbars.length() > 0) {
                    mCvNews.setVisibility(View.VISIBLE);
                    mIvNews.setVisibility(View.VISIBLE);
                    for (int i = 0; i < scrollbars.length(); i++) {
                        JSONObject jsonObject1 = scrollbars.getJSONObject(i);
                        CarouselBean carouselBean = new CarouselBean();
                        carouselBean.setHead(jsonObject1.optString("head"));
                        carouselBean.setContent(jsonObject1.optString("content"));
                        // "time" is multiplied by 60 and 1000 before formatting, so it is read as
                        // minutes; e.g. 5 becomes 300000 milliseconds.
                        carouselBean.setTime(MyDateUtil.timeToString(jsonObject1.optLong("time") * 60L * 1000L));
                        mCarouselBeanList.add(carouselBean);
                    }
                    // Sets the item layout, hands over the rebuilt list with 3500, then starts
                    // looping; onDestroy stops it.
                    mCvNews.addView(R.layout.item_bargain_details_news);
                    mCvNews.upDataListAndView(mCarouselBeanList, 3500);
                    mCvNews.startLooping();
                } else {
                    mCvNews.setVisibility(View.GONE);
                    mIvNews.setVisibility(View.GONE);
                }
                // getJSONArray throws when this key is missing, which skips the record list and
                // leaves its previous contents.
                JSONArray tPromoteInfoRecord = jsonObject.getJSONArray("tPromoteInfoRecord");
                if (tPromoteInfoRecord.length() > 0) {
                    mRlJiLu.setVisibility(View.VISIBLE);
                    for (int j = 0; j < tPromoteInfoRecord.length(); j++) {
                        BargainJiLuBean bargainJiLuBean = new BargainJiLuBean();
                        JSONObject jsonObject1 = tPromoteInfoRecord.getJSONObject(j);
                        bargainJiLuBean.setName(jsonObject1.optString("name"));
                        bargainJiLuBean.setPrice(jsonObject1.optString("price"));
                        bargainJiLuBean.setHead(jsonObject1.optString("head"));
                        mBargainJiLuList.add(bargainJiLuBean);
                    }
                    // The adapter holds this same list, so a notify is enough to redraw it.
                    mBargainJiLuAdapter.notifyDataSetChanged();
                } else {
                    mRlJiLu.setVisibility(View.GONE);
                }
            } else {
                mCvNews.setVisibility(View.GONE);
                mIvNews.setVisibility(View.GONE);
                mRlJiLu.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetBargainDetailsError(Throwable error) {
        // On failure the dialog and refresh header close and the screen keeps its previous
        // content.
        LoadDialogUtils.closeDialog(loadingDialog);
        mSpringView.onFinishFreshAndLoad();
    }

    @Override
    public void onGetShareSuccess(Object result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        JSONObject jsonObject = (JSONObject) result;
        if (MyStringUtil.isEmpty(jsonObject.optString("url"))) {
            ToastUtils.showToast("获取分享信息失败，请稍后再试");
        } else {
            JSONObject jsonObject1 = new JSONObject();
            try {
                // The keys missing from the intent ("carErpkey", "shopErpkey") are removed by
                // put(null) instead of being written.
                jsonObject1.put("carErpkey", getIntent().getStringExtra("carErpkey"));
                jsonObject1.put("shopErpkey", getIntent().getStringExtra("shopErpkey"));
                jsonObject1.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey(this));
                jsonObject1.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
                jsonObject1.put("orderType", mOrderType);
                JSONObject serviceParams = new JSONObject();
                serviceParams.put("activeType","2");
                jsonObject1.put("serviceParams",serviceParams);

                JSONArray details = new JSONArray();
                JSONObject detailsObject = new JSONObject();
                // Reads the loaded goods and promotion objects; the onClick guard makes sure both
                // are set before getShare runs. discountPrice is the promotion's raw bargainPrice
                // string.
                detailsObject.put("specId", mGoodDeailObject.optString("specId"));
                detailsObject.put("quantity", mGoodDeailObject.optString("cQuantity"));
                detailsObject.put("goodsId", mGoodDeailObject.optString("goodsId"));
                detailsObject.put("goodsDesc", mGoodDeailObject.optString("goodsDesc"));
                detailsObject.put("promoteId", mTPromoteInfoObject.optString("promoteId"));
                detailsObject.put("carErpkey", getIntent().getStringExtra("carErpkey"));
                detailsObject.put("discountPrice", mTPromoteInfoObject.optString("bargainPrice"));
                detailsObject.put("goodsType", mOrderType);
                details.put(detailsObject);
                jsonObject1.put("details", details);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The payload is form-encoded and placed as orderInfo in the bargain page path, and
            // that whole path is encoded again. orderInfo therefore arrives encoded twice inside
            // the final "url" parameter.
            String encode = URLEncoder.encode(jsonObject1.toString());
            String encodeActUrl = URLEncoder.encode("../../minePages/mine/bargain?type=1&id=" + getIntent().getStringExtra("id") +
                    "&logicid=" + SharedPreferencesUtil.getUserLogicId(this) + "&orderInfo="+encode);
            // Passes the share url, activeName, activeDesc, the mini-program path with type=6, the
            // id and showImg to ShareUtils. All four callbacks are empty, so the share outcome
            // does not change this screen.
            new ShareUtils(this, jsonObject.optString("url"),
                    jsonObject.optString("activeName"),
                    jsonObject.optString("activeDesc"),
                    "pages/index/index?url=" + encodeActUrl + "&type=6", "YOUR_MINI_PROGRAM_ID",
                    jsonObject.optString("showImg"), new ShareUtils.OnShareCallBackListen() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResult() {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError() {

                }
            });
        }
    }

    @Override
    public void onGetShareError(Throwable error) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onSubmitHelpBargainSuccess(String result) {
        // A status other than 200 shows the server's "mes". On 200 a popup shows the cut amount
        // from "price", and both of its buttons close this screen.
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(result);
            int status = jsonObject.optInt("status");
            if (status != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                new BargainBangKanPop(this, jsonObject.optString("price"),
                        new BargainBangKanPop.OnBargainBangKanListener() {
                            @Override
                            public void onSeeClick() {
                                // Opens the goods list for the bargained goods' project and class
                                // from the last load, then closes this screen.
                                Intent intent = new Intent(BargainDetailActivity.this, GoodsListActivity.class);
                                intent.putExtra("goodsProjectId", mGoodsProject);
                                intent.putExtra("goodsProjectName", mClassName);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onBackClick() {
                                finish();
                            }
                        });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubmitHelpBargainError(Throwable error) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onCreateGoodsOrderSuccess(String result) {
        // Status 101 opens the real-name verification dialog, 200 closes the screen, and any other
        // status shows "mes" in a toast.
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(result);
            int status = jsonObject.optInt("status");
            switch (status) {
                case 101:
                    //未认证  提示认证
                    ViewInitUtil.showRealNameApproveDialog(BargainDetailActivity.this, jsonObject.optString("mes"));
                    break;
                case 200:
                    // Called only for its check: if "data" is missing it throws, so finish is
                    // skipped and the catch only logs.
                    jsonObject.getJSONObject("data");
                    finish();
                    break;
                default:
                    ToastUtils.showToast(jsonObject.optString("mes"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateGoodsOrderError(Throwable error) {
        // Only closes the dialog; nothing else on the screen changes.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onClick(View v) {
        // Handles both buttons; the tracking call after the switch records every click, including
        // ones that the guards ignore.
        switch (v.getId()) {
            case R.id.tv_bargain_details_jiesuan:
                // Settling needs both detail objects from a load; a tap before that does nothing.
                if (mTPromoteInfoObject == null || mGoodDeailObject == null) {
                    break;
                }
                // The confirm dialog cannot be cancelled by tapping outside it; only its two
                // buttons close it.
                new SuperDialog.Builder(this)
                        .setRadius(10)
                        .setMessage("发起砍价结算后，砍价活动将立即结束是否继续").setCancelable(false)
                        .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(BargainDetailActivity.this, MallPreOrderDetailActivity.class);
                                intent.putExtra("type", mOrderType);
                                // The pre-order screen receives both detail objects as JSON
                                // strings and the computed mBargainPrice. The dialog only opens
                                // once a load has set both objects.
                                intent.putExtra("tPromoteInfoObject", mTPromoteInfoObject.toString());
                                intent.putExtra("goodDeailObject", mGoodDeailObject.toString());
                                intent.putExtra("activityType",1);
                                intent.putExtra("bargainPrice",mBargainPrice);
                                // Opens with request code 105, so onActivityResult can reload the
                                // details when the pre-order screen returns 106.
                                startActivityForResult(intent, 105);
                                // The positive button's own view is tracked separately from the
                                // outer click.
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }).setNegativeButton("取消", null).build();
                break;
            case R.id.tv_bargain_details_share:
                // Mode 1 shares only when mClick is true and a load has set both objects. Mode 2
                // submits help directly, without a load check, because the request uses only the
                // intent id and the stored user id.
                if (mType == 1) {
                    if (mClick && mGoodDeailObject != null && mTPromoteInfoObject != null) {
                        getShare();
                    }
                } else if (mType == 2) {
                    submitHelpBargain();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
