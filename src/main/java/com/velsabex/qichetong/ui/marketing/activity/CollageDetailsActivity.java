/*
 * Shows one group-buy order. It loads the order's details by the intent's order id, then fills in
 * the goods, the price, the member avatars, the remaining slots and a countdown. The bottom button
 * changes with the group state and with the intent's "type". The presenter reports back through
 * onGetCollageDetailsSuccess/Error and onGetShareSuccess/Error. A successful details load stores
 * order, goods and group-leader fields in activity state, and both the share payload and the join
 * navigation read that state, so sharing and joining depend on a finished load. Pull-to-refresh
 * reruns the same load, which rebuilds the avatar list and restarts the countdown.
 */
package com.velsabex.qichetong.ui.marketing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.marketing.CollageQuotaBean;
import com.velsabex.qichetong.presenter.marketing.CollageDetailsPresenter;
import com.velsabex.qichetong.ui.homepage.activity.mall.CareFreeGoodsDetailActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.GoodsDetailActivity;
import com.velsabex.qichetong.ui.marketing.adapter.CollageQuotaAdapter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.scrollview.MyScrollView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ShareUtils;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.marketing.CollageDetailsView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拼团详情
 */

public class CollageDetailsActivity extends BaseMvpActivity<CollageDetailsPresenter> implements CollageDetailsView, View.OnClickListener {

    /**
     * Wraps the scroll view to provide pull-to-refresh. Its header is set in setView, and the
     * scroll listener toggles whether it is enabled.
     */
    private SpringView mSpringView;
    private MyScrollView mMyScrollView;
    private ImageView mIvTop;
    private LinearLayout mLlTop;
    private TextView mTvShopName;
    private ImageView mIvGoods;
    private TextView mTvGoodsName;
    private TextView mTvGoodsContent;
    private TextView mTvGoodsNum;
    private TextView mTvGoodsPrice;
    private LinearLayout mLlMingE;
    private TextView mTvMingE1;
    private TextView mTvMingE2;
    private TextView mTvShare;
    private TextView mTvGuiZe;
    private RecyclerView mRvRenShu;
    private CollageQuotaAdapter mCollageQuotaAdapter;
    /**
     * Backing list for the horizontal avatar row. It is handed to the adapter once, then cleared
     * and refilled in place on every details load, and notifyDataSetChanged follows each refill.
     */
    private List<CollageQuotaBean> mCollageQuotaList = new ArrayList<>();
    /**
     * Countdown for the in-progress state. It is kept in a field so a refresh can cancel the old
     * one before starting another, and onDestroy can stop it.
     */
    private CountDownTimer mTimer;
    private TextView mTvShiBai;

    /**
     * These order fields are written on each successful details load and read by onClick and by
     * the share payload; they stay null before the first load completes.
     */
    private String mOrderType;//订单类型
    private String mCarErpkey;//erp码
    private String mOrderId;//订单号
    private String mGoodsId;//商品id
    private String mShopErpkey;//店铺码
    private String mSpecId;//商品规格编码
    private int mQuantity;//购买数量
    private String mPromoteId;//营销码
    private String mCProductBrandId;//品牌id

    private String mGoodsAmount;//详情 总金额
    private String mGoodsPrice;//详情 商品单价

    /**
     * Filled only from the member entry whose userType is 1; they go into the share payload's
     * serviceParams as "together" and "parentOrderId".
     */
    private String mPinZhuUserid;//拼主userid
    private String mPinZhuOrderid;//拼主orderid
    private String mUserLogicid;//用户LogicId
    /**
     * Stays 0 until a details load has seen an entry with userType 1; getShare sends it as "id".
     */
    private int mId;//拼主记录id

    /**
     * Comes from the intent extra "type" with default 0. Any value other than 1 or 2 leaves the
     * share button's text and visibility to the layout and makes its click do nothing but
     * tracking.
     */
    private int mType;//类型 1：我发起的拼团 2：参与他人拼团
    private TextView mTvTiShi;
    private int mGoodsType;

    @Override
    protected CollageDetailsPresenter createPresenter() {
        return new CollageDetailsPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_collage_details);
    }

    @Override
    protected void bindViews() {

        // Must be read before setView runs at the end of bindViews, because setView picks the
        // button text from it.
        mType = getIntent().getIntExtra("type", 0);

        //Title
        initNewTitleBar();
        // The title comes straight from the intent extra "title"; if it is absent, setText
        // receives null.
        commonTitle.setText(getIntent().getStringExtra("title"));

        mSpringView = (SpringView) get(R.id.sv_collage_details);
        mMyScrollView = (MyScrollView) get(R.id.mysc_sv_collage_details);
        mIvTop = (ImageView) get(R.id.iv_collage_details_top);
        mLlTop = (LinearLayout) get(R.id.ll_collage_details_top);
        mTvShopName = (TextView) get(R.id.tv_collage_details_shop_name);
        mIvGoods = (ImageView) get(R.id.iv_collage_details_goods);
        mTvGoodsName = (TextView) get(R.id.tv_collage_details_goods_name);
        mTvGoodsContent = (TextView) get(R.id.tv_collage_details_goods_content);
        mTvGoodsNum = (TextView) get(R.id.tv_collage_details_goods_num);
        mTvGoodsPrice = (TextView) get(R.id.tv_collage_details_goods_price);
        mLlMingE = (LinearLayout) get(R.id.ll_collage_details_minge);
        mTvMingE1 = (TextView) get(R.id.tv_collage_details_minge1);
        mTvMingE2 = (TextView) get(R.id.tv_collage_details_minge2);
        mTvShare = (TextView) get(R.id.tv_collage_details_share);
        mTvGuiZe = (TextView) get(R.id.tv_collage_details_guize);
        mRvRenShu = (RecyclerView) get(R.id.rv_collage_details_renshu);
        mTvShiBai = (TextView) get(R.id.tv_collage_details_shibai);

        // Runs after every view lookup above, since it configures each of those fields.
        setView();
    }

    private void setView() {

        // The header only matters while SpringView is enabled, which the scroll listener controls.
        mSpringView.setHeader(new MyDefaultHeader(this));

        ViewSizeUtil.configViewInRelativeLayout(mIvTop, RelativeLayout.LayoutParams.MATCH_PARENT, 510, new int[]{RelativeLayout.ALIGN_PARENT_TOP});

        ViewSizeUtil.configViewInLinearLayout(mLlTop, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{20, 30, 20, 0}
                , new int[]{40, 0, 40, 0});

        ViewSizeUtil.configViewInLinearLayout(mTvShopName, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 40, 0, 20}
                , null, 26, R.color.color_ff484848);
        TextUtils.textBold(mTvShopName);

        ViewSizeUtil.configViewInLinearLayout(mIvGoods, 200, 210, new int[]{0, 20, 26, 20}, null);

        ViewSizeUtil.configViewInLinearLayout(mTvGoodsName, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 20, 0, 10}
                , null, 28, R.color.color_ff484848);
        // Lets long goods names wrap instead of staying on one line; the description below is set
        // the same way.
        mTvGoodsName.setSingleLine(false);
        TextUtils.textBold(mTvGoodsName);

        ViewSizeUtil.configViewInLinearLayout(mTvGoodsContent, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 10}
                , null, 18, R.color.color_9d9d9f);
        mTvGoodsContent.setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(mTvGoodsNum, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 20}
                , null, 20, R.color.color_9d9d9f);

        ViewSizeUtil.configViewInLinearLayout(mTvGoodsPrice, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}
                , null, 36, R.color.color_FD5F52);
        TextUtils.textBold(mTvGoodsPrice);

        //仅剩***个名额，**后结束 样式
        ViewSizeUtil.configViewInLinearLayout(mTvMingE1, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{20, 20, 0, 20}
                , null, 22, R.color.color_ff484848);
        TextUtils.textBold(mTvMingE1);
        ViewSizeUtil.configViewInLinearLayout(mTvMingE2, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 20, 20, 20}
                , null, 22, R.color.color_ff484848);
        TextUtils.textBold(mTvMingE2);

        ViewSizeUtil.configViewInLinearLayout(mTvShare, LinearLayout.LayoutParams.MATCH_PARENT, 100, new int[]{0, 20, 0, 50}
                , null, 36, R.color.color_FFFFFF);
        mTvShare.setGravity(Gravity.CENTER);
        TextUtils.textBold(mTvShare);

        // Initial text only. onGetCollageDetailsSuccess later rewrites it for type 2, replaces it
        // on success, or hides the button on failure.
        if (mType == 1) {
            mTvShare.setVisibility(View.VISIBLE);
            mTvShare.setText("邀请好友拼团");
        } else if (mType == 2) {
            mTvShare.setVisibility(View.VISIBLE);
            mTvShare.setText("参与他的拼团");
        }

        ViewSizeUtil.configViewInLinearLayout(mTvGuiZe, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{20, 20, 20, 20}
                , null, 18, R.color.color_ff484848);
        mTvGuiZe.setGravity(Gravity.CENTER);

        ViewSizeUtil.configViewInRelativeLayout(mRvRenShu, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 70, 0, 40}, null
                , new int[]{RelativeLayout.CENTER_HORIZONTAL});
        // The horizontal layout puts the member avatars and the optional "+" placeholder in one
        // row, which the CENTER_HORIZONTAL rule centres in its parent.
        mRvRenShu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mCollageQuotaAdapter = new CollageQuotaAdapter(mCollageQuotaList);
        mRvRenShu.setAdapter(mCollageQuotaAdapter);

        ViewSizeUtil.configViewInLinearLayout(mTvShiBai, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{60, 60, 60, 100}
                , null, 36, R.color.color_FD5F52);
        mTvShiBai.setGravity(Gravity.CENTER);
        TextUtils.textBold(mTvShiBai);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // The first load uses the same path as pull-to-refresh.
        getCollageDetails();

    }

    @Override
    protected void setListener() {

        // Only the refresh gesture reloads; onLoadmore is empty, so pulling up does nothing.
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

                getCollageDetails();

            }

            @Override
            public void onLoadmore() {

            }
        });

        // Disables the SpringView while MyScrollView reports onScroll and re-enables it on
        // onLoadMore or onUpData, so its pull gesture cannot start in the middle of a scroll.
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

        // The share button is the only view given this listener, so onClick only ever handles its
        // id.
        mTvShare.setOnClickListener(this);   // 分享 or 参与

    }

    /**
     * 获取拼团详情
     */
    private void getCollageDetails() {

        try {
            // Rebuilds the presenter when it no longer holds a view, so the callback can reach
            // this activity.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }

            JSONObject params = new JSONObject();
            // The order id is taken from the intent on every call, not from mOrderId, so a refresh
            // always asks for the same order even after parsing has changed mOrderId.
            params.put("orderId", getIntent().getStringExtra("orderId"));

            // Stored in the inherited loadingDialog field so onGetCollageDetailsSuccess or
            // onGetCollageDetailsError can close it.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.getCollageDetails(params.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取分享信息
     */
    private void getShare() {

        try {
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }

            JSONObject params = new JSONObject();
            // Uses the group-leader record id found by the last details load; before that it is 0.
            params.put("id", mId);

            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.getShare(params.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * AndPermission routes results for request code 1003 to these two methods by their
     * annotations; a grant needs no action.
     */
    @PermissionYes(1003)
    private void getSucceed(@NonNull List<String> grantedPermissions) {

        //不做处理

    }

    /**
     * A denial opens the settings dialog only when the user also chose never to be asked again; an
     * ordinary denial does nothing.
     */
    @PermissionNo(1003)
    private void getDefeated(@NonNull List<String> deniedPermissions) {

        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 1003).show();
        }

    }

    @Override
    public void onGetCollageDetailsSuccess(Object bean) {

        // The dialog and the refresh indicator are closed before parsing, so they end even if the
        // JSON below throws.
        LoadDialogUtils.closeDialog(loadingDialog);

        mSpringView.onFinishFreshAndLoad();

        // Cleared before parsing so a refresh replaces the avatars instead of appending to them.
        // notifyDataSetChanged runs at the end of the try block, and in the catch block if parsing fails.
        mCollageQuotaList.clear();

        // The presenter is expected to pass a JSONObject; any other type would fail this cast.
        JSONObject object = (JSONObject) bean;

        try {

            // getJSONObject and getJSONArray throw JSONException on a missing key and jump to the
            // catch, while optString and optInt fall back to "" and 0.
            JSONObject jsonOrderInfo = object.getJSONObject("orderInfo");
            mOrderType = jsonOrderInfo.optString("orderType");
            mCarErpkey = jsonOrderInfo.optString("carErpkey");
            mOrderId = jsonOrderInfo.optString("orderId");

            JSONArray jsonDetails = jsonOrderInfo.getJSONArray("details");
            // Only the first detail entry is used; an empty "details" array throws and skips the
            // rest of the parsing.
            JSONObject jsonOrderInfo1 = jsonDetails.getJSONObject(0);//订单详情
            mGoodsId = jsonOrderInfo1.optString("goodsId");
            mShopErpkey = jsonOrderInfo1.optString("shopErpkey");
            mSpecId = jsonOrderInfo1.optString("specId");
            mQuantity = jsonOrderInfo1.optInt("quantity");
            mPromoteId = jsonOrderInfo1.optString("promoteId");
            mGoodsAmount = jsonOrderInfo1.optString("amount");
            mCProductBrandId = jsonOrderInfo1.optString("cProductBrandId");

            mTvShopName.setText(jsonOrderInfo1.optString("shopName"));
            mTvGoodsName.setText(jsonOrderInfo1.optString("goodsName"));
            mTvGoodsContent.setText(jsonOrderInfo1.optString("goodsDesc"));
            mTvGoodsNum.setText("数量: × " + jsonOrderInfo1.optString("quantity"));

            //拼团单人价格
            mGoodsPrice = jsonOrderInfo1.optString("price");

            // For example, price "99.00" gives "¥99.00元", which has length 7, so each range pair
            // (6, 7) selects only the final "元" for the size 14 and the red colour.
            String text1 = "¥" + mGoodsPrice + "元";
            mTvGoodsPrice.setText(MyStringUtil.getDifferentSizeAndColorString(text1, new int[]{14}
                    , new int[]{text1.length() - 1}, new int[]{text1.length()}, new int[]{R.color.color_FD5F52}
                    , new int[]{text1.length() - 1}, new int[]{text1.length()}));

            // The URL is passed through MyStringUtil.checkUrl before loading into the goods image.
            ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(jsonOrderInfo1.optString("specImg")), mIvGoods);

            /*****************************************************************************************/

            JSONObject jsonTPromoteInfo = object.getJSONObject("tPromoteInfo");
            //人数(总数)
            int mRenShu = jsonTPromoteInfo.optInt("allNum");

            //参与详情
            JSONArray jsonTPromoteList = jsonTPromoteInfo.getJSONArray("tPromoteList");
            // Each member becomes a type 1 item carrying their name, avatar and userType; the
            // placeholder added later is the only type 2 item.
            for (int i = 0; i < jsonTPromoteList.length(); i++) {
                JSONObject item = jsonTPromoteList.getJSONObject(i);
                CollageQuotaBean collageQuotaBean = new CollageQuotaBean();
                collageQuotaBean.setUserName(item.optString("userName"));
                collageQuotaBean.setPhotoImage(item.optString("photoImage"));
                collageQuotaBean.setUserType(item.optInt("userType"));
                collageQuotaBean.setType(1);

                // If several entries have userType 1, the last one wins for mId and both leader
                // ids.
                if (item.optInt("userType") == 1) {//拼主信息
                    mId = item.optInt("id");
                    mPinZhuUserid = item.optString("userid");
                    mPinZhuOrderid = item.optString("orderid");
                }

                mCollageQuotaList.add(collageQuotaBean);
            }

            //拼团状态 0拼团中 1拼团成功 2拼团失败
            if (jsonTPromoteInfo.optInt("stateid") == 0) {//拼团中
                // For example, countNum 3 gives "仅剩3", which has length 3, so the range 2 to 3
                // colours just the number and leaves the "仅剩" prefix plain.
                String countNum = "仅剩" + jsonTPromoteInfo.optInt("countNum");
                //仅剩***个名额，**后结束 样式
                mTvMingE1.setText(MyStringUtil.changeColorInDifferentPos(countNum, R.color.color_FD5F52
                        , new int[]{2}, new int[]{countNum.length()}));

                // Cancels the timer from an earlier load so two countdowns never write to
                // mTvMingE2 at once after a refresh.
                if (mTimer != null) {
                    mTimer.cancel();
                }
                // "time" is in seconds. Zero or a missing value skips the timer and shows 00:00:00
                // straight away.
                if (jsonTPromoteInfo.optInt("time") > 0) {

                    // For example, time 90 becomes 90000 ms with 1000 ms ticks; a tick with
                    // millisUntilFinished 89000 gives time 89, which is passed to
                    // MyDateUtil.timeConversion.
                    mTimer = new CountDownTimer(jsonTPromoteInfo.optInt("time") * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                            //millisUntilFinished大于零的情况
                            int time = (int) (millisUntilFinished / 1000);

                            String strTime = MyDateUtil.timeConversion(time);

                            // "个名额," is 4 characters, so the range 4 to strTime.length() + 4
                            // colours exactly the formatted time.
                            String countNum = "个名额," + strTime + "后结束";
                            //仅剩***个名额，**后结束 样式
                            mTvMingE2.setText(MyStringUtil.changeColorInDifferentPos(countNum, R.color.color_FD5F52
                                    , new int[]{4}, new int[]{strTime.length() + 4}));

                        }

                        @Override
                        public void onFinish() {

                            // With the fixed 8-character time, the coloured range is 4 to 12, the
                            // same as the non-timer branch below.
                            String strTime = "00:00:00";
                            String countNum = "个名额," + strTime + "后结束";
                            //**个名额,**后结束 样式
                            mTvMingE2.setText(MyStringUtil.changeColorInDifferentPos(countNum, R.color.color_FD5F52
                                    , new int[]{4}, new int[]{12}));

                            mTimer.cancel();
                        }
                    }.start();

                } else {

                    // Shows the same ended text the timer's onFinish produces.
                    String strTime = "00:00:00";
                    String strCountNum = "个名额," + strTime + "后结束";
                    //仅剩***个名额，**后结束 样式
                    mTvMingE2.setText(MyStringUtil.changeColorInDifferentPos(strCountNum, R.color.color_FD5F52
                            , new int[]{4}, new int[]{12}));

                }

                mLlMingE.setVisibility(View.VISIBLE);
                mTvShare.setVisibility(View.VISIBLE);
                mTvShiBai.setVisibility(View.GONE);

                // Adds at most one "+" placeholder. For example, allNum 3 with 2 members appends
                // one type 2 item, and 3 members add none.
                if (mCollageQuotaList.size() < mRenShu) {//没到最大人数添加 +
                    CollageQuotaBean collageQuotaBean1 = new CollageQuotaBean();
                    collageQuotaBean1.setType(2);
                    mCollageQuotaList.add(collageQuotaBean1);
                }

                // For type 2 the order and goods fields are read again, and two fields set nowhere
                // else are added: mUserLogicid and mGoodsType.
                if (mType == 2) {//参加他人拼团

                    mTvShiBai.setVisibility(View.GONE);
                    mTvShare.setVisibility(View.VISIBLE);
                    mTvShare.setText("参与他的拼团");

                    //Intent做准备 ****************************************************************************************

                    mOrderType = jsonOrderInfo.optString("orderType");
                    mCarErpkey = jsonOrderInfo.optString("carErpkey");
                    mOrderId = jsonOrderInfo.optString("orderId");//订单号
                    // Only filled for type 2; onClick passes it on as the "userLogicid" extra.
                    mUserLogicid = jsonOrderInfo.optString("userLogicid");//用户LogicId

                    mGoodsId = jsonOrderInfo1.optString("goodsId");//商品id
                    mSpecId = jsonOrderInfo1.optString("specId");//商品规格编码
                    mQuantity = jsonOrderInfo1.optInt("quantity");//购买数量
                    mPromoteId = jsonOrderInfo1.optString("promoteId");//营销码
                    mGoodsType = jsonOrderInfo1.optInt("goodsType");//商品类型
                    mShopErpkey = jsonOrderInfo1.optString("shopErpkey");//店铺码

                    //Intent做准备 ****************************************************************************************

                }

            } else if (jsonTPromoteInfo.optInt("stateid") == 1) {//拼团成功

                // On success the slot row is hidden and the button shows the success text; onClick
                // for type 1 compares against this exact text to skip sharing.
                mLlMingE.setVisibility(View.GONE);
                mTvShare.setVisibility(View.VISIBLE);
                mTvShare.setText("恭喜您拼团成功");
                mTvShiBai.setVisibility(View.GONE);

            } else if (jsonTPromoteInfo.optInt("stateid") == 2) {//拼团失败

                // On failure only the failure text stays visible. Any stateid other than 0, 1 or 2
                // changes no visibility.
                mLlMingE.setVisibility(View.GONE);
                mTvShare.setVisibility(View.GONE);
                mTvShiBai.setVisibility(View.VISIBLE);

            }

            // A single notify runs after the list is fully rebuilt, including the placeholder.
            mCollageQuotaAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
            // Still notifies on a parse failure, so the already-cleared list is shown as empty
            // rather than stale.
            mCollageQuotaAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onGetCollageDetailsError(Throwable e) {

        // Only the dialog and the refresh indicator are closed; the previously shown data stays on
        // screen.
        LoadDialogUtils.closeDialog(loadingDialog);

        mSpringView.onFinishFreshAndLoad();

    }

    @Override
    public void onGetShareSuccess(Object bean) {

        LoadDialogUtils.closeDialog(loadingDialog);

        JSONObject jsonObject = (JSONObject) bean;

        // Without a share URL nothing is shared and the user sees a toast.
        String mShareUrl = jsonObject.optString("url");

        if (mShareUrl == null || mShareUrl.isEmpty()) {
            ToastUtils.showToast("获取分享信息失败，请稍后再试");
            return;
        }

        // The payload is a one-element array holding one order object built from the state stored
        // by the last details load.
        JSONArray orderInfo = new JSONArray();
        JSONObject object = new JSONObject();

        // If any put throws, the exception is only printed, and the partly built payload is still
        // encoded and shared below.
        try {
            //主要参数
            object.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey(this));
            object.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));

            object.put("orderType", mOrderType);
            object.put("carErpkey", mCarErpkey);
            object.put("shopErpkey", mShopErpkey);
            object.put("oldPrice", mGoodsPrice);//单价

            //serviceParams start ****************************************************

            JSONObject serviceParams = new JSONObject();
            serviceParams.put("buyType", "2");
            serviceParams.put("activeType", "1");

            // These link the joining order to the group leader's user and order found in
            // tPromoteList.
            serviceParams.put("together", mPinZhuUserid);
            serviceParams.put("parentOrderId", mPinZhuOrderid);

            //serviceParams end ****************************************************

            object.put("serviceParams", serviceParams);

            //details start ******************************************************

            JSONArray details = new JSONArray();
            JSONObject detailss = new JSONObject();

            detailss.put("goodsId", mGoodsId);
            detailss.put("carErpkey", mCarErpkey);
            detailss.put("specId", mSpecId);
            detailss.put("quantity", mQuantity);
            detailss.put("promoteId", mPromoteId);

            detailss.put("discountPrice", mGoodsPrice);

            detailss.put("amount", mGoodsAmount);
            detailss.put("goodsType", mOrderType);
            detailss.put("productBrandId", mCProductBrandId);

            details.put(detailss);

            //details end ******************************************************

            object.put("details", details);

            // The object is placed at index 0, giving the same one-element array as an append
            // would.
            orderInfo.put(0, object);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // s1 is then embedded in s2 and encoded again, so orderInfo ends up double-encoded; for
        // example, "{" becomes "%7B" and then "%257B".
        String s1 = URLEncoder.encode(orderInfo.toString());

        // type is fixed at 1, orderid comes from the intent, and logicid comes from
        // SharedPreferences.
        String s2 = URLEncoder.encode("../../minePages/mine/groupBuying?type=" + 1 + "&orderid=" + getIntent().getStringExtra("orderId")
                + "&logicid=" + SharedPreferencesUtil.getUserLogicId(this) + "&orderInfo=" + s1);

        // The share result callbacks are all empty, so nothing here reacts to success, error or
        // cancel.
        new ShareUtils(this, mShareUrl, jsonObject.optString("activeName")
                , jsonObject.optString("activeDesc"), "pages/index/index?url=" + s2 + "&type=7"
                , "YOUR_MINI_PROGRAM_ID", jsonObject.optString("showImg"), new ShareUtils.OnShareCallBackListen() {
            @Override
            public void onResult() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onStart() {

            }
        });

    }

    @Override
    public void onGetShareError(Throwable e) {

        // Closes the dialog without telling the user that the share request failed.
        LoadDialogUtils.closeDialog(loadingDialog);

    }

    @Override
    public void onClick(View v) {
        // Only the share button's id is handled; the tracking call after the switch runs for every
        // click.
        switch (v.getId()) {

            case R.id.tv_collage_details_share://分享 or 参与他的拼团

                if (mType == 1) {//我发起的拼团
                    // Type 1 shares only while the group has not succeeded, judged by the button's
                    // text.
                    if (!mTvShare.getText().toString().equals("恭喜您拼团成功")) {
                        getShare();
                    }
                } else if (mType == 2) {//参加他人拼团
                    //跳转详情
                    Intent intent = new Intent();
                    // Does nothing before a completed details load, while mOrderType is still null.
                    // orderType "1" opens CareFreeGoodsDetailActivity; any
                    // other value opens GoodsDetailActivity.
                    if (mOrderType == null) {
                        break;
                    }
                    // Switching on a String needs a non-null value, which the check above ensures.
                    switch (mOrderType) {
                        case "1"://无忧
                            intent.setClass(this, CareFreeGoodsDetailActivity.class);
                            break;
                        default:
                            intent.setClass(this, GoodsDetailActivity.class);
                            break;
                    }

                    // These extras pass the joined order on to the goods page, with mOrderId sent
                    // as "parentOrderId".
                    intent.putExtra("carErpkey", mCarErpkey);
                    intent.putExtra("goodsId", mGoodsId);
                    intent.putExtra("orderType", mOrderType);
                    intent.putExtra("userLogicid", mUserLogicid);
                    intent.putExtra("parentOrderId", mOrderId);
                    intent.putExtra("collageType", 1);
                    intent.putExtra("toastCar", true);
                    startActivity(intent);
                    // Finishes after starting the goods page, so going back does not return to
                    // this screen.
                    finish();
                }

                break;
        }
        // Placed after the switch so every click is tracked, including the paths that exit the
        // switch early.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no more ticks update the views of a destroyed activity.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
