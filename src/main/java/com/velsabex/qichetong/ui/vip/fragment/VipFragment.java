/*
 * Drives the member-centre screen, showing either a non-member sign-up layout or a member layout
 * built around a carousel of grade cards, and swaps them by visibility from the saved VIP flag.
 * processLogic registers a local broadcast receiver and calls upData, which may fetch the default
 * car before each of its paths calls getVipPhoneInfo. That request's success rebuilds the grade
 * cards and then chains the sign-reminder request and the task list, and the task callbacks then
 * request the goods list. Lists bound to adapters are never reassigned, only cleared, refilled and
 * followed by notifyDataSetChanged. The callbacks share mBannerList, mBannerMoRenPoi,
 * mMemberCarBean, mResultListArray and one loadingDialog field, which every presenter request
 * except the sign reminder overwrites.
 */
package com.velsabex.qichetong.ui.vip.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.model.vip.VipGradeBannerBean;
import com.velsabex.qichetong.model.vip.VipLiBaoBean;
import com.velsabex.qichetong.model.vip.VipQuanYiBean;
import com.velsabex.qichetong.model.vip.VipTaskBean;
import com.velsabex.qichetong.presenter.vip.VipPresenter;
import com.velsabex.qichetong.ui.homepage.activity.insured.InsuredActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.CareFreeGoodsDetailActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.GoodsDetailActivity;
import com.velsabex.qichetong.ui.homepage.activity.newcarsell.NewCarSellHomePageActivity;
import com.velsabex.qichetong.ui.homepage.activity.upkeepappointment.SendBaoyangInfoActivity;
import com.velsabex.qichetong.ui.homepage.activity.usedcar.UsedSaleCarActivity;
import com.velsabex.qichetong.ui.mine.activity.signin.SignInActivity;
import com.velsabex.qichetong.ui.mine.activity.userinfo.OwnInfoActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView.PicType;
import com.velsabex.qichetong.ui.view.MyGridView;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.scrollview.BaseScrollView;
import com.velsabex.qichetong.ui.vip.activity.LiChengBiMingXiActivity;
import com.velsabex.qichetong.ui.vip.activity.VipGrowActivity;
import com.velsabex.qichetong.ui.vip.activity.VipQuanYiLiBaoActivity;
import com.velsabex.qichetong.ui.vip.activity.VipTaskActivity;
import com.velsabex.qichetong.ui.vip.adapter.VipGoodsGvAdapter;
import com.velsabex.qichetong.ui.vip.adapter.VipHomeTaskAdapter;
import com.velsabex.qichetong.ui.vip.adapter.VipLiBaoAdapter;
import com.velsabex.qichetong.ui.vip.adapter.VipQuanYiAdapter;
import com.velsabex.qichetong.ui.vip.view.VipProgressBar;
import com.velsabex.qichetong.ui.vip.view.VipQuanYiDetailsPop;
import com.velsabex.qichetong.ui.vip.view.VipTitleContentPop;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.vip.VipView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：会员模块：首页
 */
public class VipFragment extends BaseMvpFragment<VipPresenter> implements VipView, View.OnClickListener {
    /**
     * Pull-to-refresh container; a pull schedules upData, and the pull animation is ended only in
     * the VIP-info success and error callbacks, not after the later task or goods requests.
     */
    private SpringView mSpringView;
    /**
     * Scroll view that the button on each grade card scrolls down to the task section.
     */
    private BaseScrollView mSv;
    /**
     * Its colour switches between dark for the non-member layout and white for the member layout
     * whenever the layouts are swapped.
     */
    private TextView mCommonTitle;//标题


    /**
     * Root of the non-member layout; visible only while the saved VIP flag is false, always
     * toggled opposite to mLlVipBg and mIvVipTop.
     */
    private RelativeLayout mRlNoVipBg;
    private LinearLayout mLlNoVipTop;
    private TextView mTvNoVipTitle, mTvNoVipUnderstand;//显示文字
    private RelativeLayout mRlBottom;
    private LinearLayout mLlBottom;
    private TextView mTvVipNoBottomTitle;
    /**
     * Four perk tiles shown to non-members; their texts and icons are fixed in setView and never
     * change after that.
     */
    private HavePicTextView mHptvNoLiChengBi, mHptvNoQianDao, mHptvNoFanLi, mHptvNoDiKou;
    private TextView mTvNoShuoMingTitle, mTvNoShuoMing;
    /**
     * Opens membership: once the level-1 verification passes, a confirm dialog leads to
     * submitVipRegister.
     */
    private TextView mTvNoBt;


    /**
     * Top background of the member layout; shown and hidden together with mLlVipBg.
     */
    private ImageView mIvVipTop;
    private LinearLayout mLlVipBg;
    /**
     * Carousel with one page per grade held in mBannerList; page positions are used directly as
     * indexes into that list by the page listener and by loadBanner.
     */
    private XBanner mXbannerVip;
    /**
     * Grade cards built from mResultListArray in the same order, so index i here matches index i
     * there; cleared on every successful VIP-info response and rebuilt only for members, so it
     * stays empty for non-members.
     */
    private List<VipGradeBannerBean> mBannerList = new ArrayList<>();

    /**
     * Rights section: a grid of the rights of whichever grade is currently selected in the
     * carousel.
     */
    private LinearLayout mLlQuanYi;
    private HavePicTextView mHptvQuanYiTitle, mHptvQuanYiLiaoJie;
    private RecyclerView mRvQuanYi;
    /**
     * Holds mVipQuanYiList by reference; the list is only cleared and refilled with the selected
     * grade's rights, so the adapter sees each change once notified.
     */
    private VipQuanYiAdapter mVipQuanYiAdapter;
    private List<VipQuanYiBean> mVipQuanYiList = new ArrayList<>();
    private LinearLayout mLlLiBao;
    private HavePicTextView mHptvLiBaoTitle;
    private RecyclerView mRvLiBao;
    /**
     * Same pattern as the rights adapter, fed with the selected grade's gift packs; its click
     * handler is supplied in setView.
     */
    private VipLiBaoAdapter mVipLiBaoAdapter;
    private List<VipLiBaoBean> mVipLiBaoList = new ArrayList<>();


    private LinearLayout mLlQianDaoGuiZe;
    private LinearLayout mLlLiChengBi;
    private HavePicTextView mHptvLiChengBiTitle;
    private TextView mTvLiChengBiMingXi;
    private TextView mTvQianDaoLeiJiTitle, mTvQianDaoLeiJi;
    private TextView mTvQianDaoShengYuTitle, mTvQianDaoShengYu;
    private TextView mTvHuoDeTitle, mTvHuoDe;
    private HavePicTextView mHptvSign, mHptvTask;
    private LinearLayout mLlTask;
    private RecyclerView mRvTask;
    /**
     * Bound to mVipTaskList, which is cleared and rebuilt from each task response.
     */
    private VipHomeTaskAdapter mVipHomeTaskAdapter;
    private List<VipTaskBean> mVipTaskList = new ArrayList<>();

    private LinearLayout mLlKuaiJie;
    private HavePicTextView mHptvKuaiJieTitle;
    private HavePicTextView mHptvKanChe, mHptvBaoYang, mHptvMaiChe, mHptvXuBao;

    private LinearLayout mLlGoods;
    private HavePicTextView mHptvGoodsTitle, mHptvGoodGengDuo;
    private MyGridView mMGvGoods;
    /**
     * Bound to mVipGoodsList, which is cleared and refilled on each goods response.
     */
    private VipGoodsGvAdapter mVipGoodsGvAdapter;
    private List<GoodsBean> mVipGoodsList = new ArrayList<>();
    private String mGoodsProject;//商品项目
    private String mGoodsClass;//商品分类

    /**
     * Registered in processLogic and unregistered in onDestroyView; it stays null until
     * registration, which the unregister checks for.
     */
    private BroadcastReceiver mBroadcastReceiver;

    /**
     * Index in mBannerList of the user's current grade; reset to 0 on each member response and
     * left at 0 when no grade id matches. The gift click takes grade data from this index, and
     * loadBanner compares card positions against it.
     */
    private int mBannerMoRenPoi;
    /**
     * Default car of the member, null until a default-car response contains defaultCar; a later
     * response without it leaves the previous value. Readers send an empty string for its keys
     * while it is null.
     */
    private MemberCarBean mMemberCarBean;
    /**
     * Filtered grade array from the last successful VIP-info response; null until then, so both
     * learn-more buttons do nothing before the first success.
     */
    private JSONArray mResultListArray;



    /**
     * Returns a fresh presenter bound to this view; the request helpers call it again whenever
     * mvpPresenter or its view link is null.
     */
    @Override
    protected VipPresenter createPresenter() {
        return new VipPresenter(this);
    }

    /**
     * Inflated without a parent, so the root's layout parameters from the XML are not generated
     * here.
     */
    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_vip, null);
    }

    /**
     * Looks up every view first and calls setView last, because setView dereferences all of these
     * fields and creates the adapters.
     */
    @Override
    protected void bindViews(View view) {
        mSpringView = get(R.id.spring_vip);
        mSv = get(R.id.sv_vip);
        mCommonTitle = get(R.id.tv_vip_title);
        mCommonTitle.setText("会员中心");
        
        mRlNoVipBg = get(R.id.rl_vip_no_bg);
        mLlNoVipTop = get(R.id.ll_vip_no_bg_top);
        mTvNoVipTitle = get(R.id.tv_vip_no_bg_top_title);
        mTvNoVipUnderstand = get(R.id.tv_vip_no_bg_top_understand);
        mRlBottom = get(R.id.rl_vip_no_bottom);
        mLlBottom = get(R.id.ll_vip_no_bottom);
        mTvVipNoBottomTitle = get(R.id.tv_vip_no_bottom_title);
        mHptvNoLiChengBi = get(R.id.hptv_no_vip_lichengbi);
        mHptvNoQianDao = get(R.id.hptv_no_vip_qiandao);
        mHptvNoFanLi = get(R.id.hptv_no_vip_fanli);
        mHptvNoDiKou = get(R.id.hptv_no_vip_dikou);
        mTvNoShuoMingTitle = get(R.id.tv_no_vip_shuoming_title);
        mTvNoShuoMing = get(R.id.tv_no_vip_shuoming);
        mTvNoBt = get(R.id.tv_no_vip_bt);

        mLlVipBg = get(R.id.ll_vip_bg);
        mXbannerVip = get(R.id.xbanner_vip);
        mIvVipTop = get(R.id.iv_vip_top);
        mLlQuanYi = get(R.id.ll_vip_quanyi);
        mHptvQuanYiTitle = get(R.id.hptv_vip_quanyi_title);
        mHptvQuanYiLiaoJie = get(R.id.hptv_vip_quanyi_liaojie);
        mRvQuanYi = get(R.id.rv_vip_quanyi);

        mLlLiBao = get(R.id.ll_vip_libao);
        mHptvLiBaoTitle = get(R.id.hptv_vip_libao_title);
        mRvLiBao = get(R.id.rv_vip_libao);


        mLlQianDaoGuiZe = get(R.id.ll_vip_qiandao_guize);
        mLlLiChengBi = get(R.id.ll_vip_qiandao_lichengbi);
        mHptvLiChengBiTitle = get(R.id.hptv_vip_lichengbi_title);
        mTvQianDaoLeiJiTitle = get(R.id.tv_vip_qiandao_leiji_title);
        mTvQianDaoLeiJi = get(R.id.tv_vip_qiandao_leiji);
        mTvQianDaoShengYuTitle = get(R.id.tv_vip_qiandao_shengyu_title);
        mTvQianDaoShengYu = get(R.id.tv_vip_qiandao_shengyu);
        mTvHuoDeTitle = get(R.id.tv_vip_qiandao_huode_title);
        mTvHuoDe = get(R.id.tv_vip_qiandao_huode);
        mTvLiChengBiMingXi = get(R.id.tv_vip_lichengbi_mingxi);
        mHptvSign = get(R.id.hptv_vip_sign);
        mHptvTask = get(R.id.hptv_vip_task);
        mLlTask = get(R.id.ll_vip_qiandao_task);
        mRvTask = get(R.id.rv_vip_task);

        mLlKuaiJie = get(R.id.ll_vip_kuaijie);
        mHptvKuaiJieTitle = get(R.id.hptv_vip_kuaijie_title);
        mHptvKanChe = get(R.id.hptv_vip_kanche);
        mHptvBaoYang = get(R.id.hptv_vip_baoyang);
        mHptvMaiChe = get(R.id.hptv_vip_maiche);
        mHptvXuBao = get(R.id.hptv_vip_xubao);

        mLlGoods = get(R.id.ll_vip_qiandao_goods);
        mHptvGoodsTitle = get(R.id.hptv_vip_goods_title);
        mHptvGoodGengDuo = get(R.id.hptv_vip_goods_gengduo);
        mMGvGoods = get(R.id.mgv_vip_goods);

        setView();
    }

    /**
     * Applies sizes, texts and icons, and creates all four adapters around their bound lists.
     * mVipQuanYiAdapter is dereferenced in setListener, so this method must have run before
     * listeners are attached; the gift and task click handlers are installed here through the
     * adapter constructors.
     */
    private void setView() {
        //刷新头
        mSpringView.setHeader(new MyDefaultHeader(getContext(), R.color.color_ff333333));

        //标题
        ViewSizeUtil.configViewInRelativeLayout(mCommonTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 30, 0, 0}, null,
                36, R.color.color_ff333333,
                new int[]{RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_TOP});
        // Centres the title text inside its full-width box.
        mCommonTitle.setGravity(Gravity.CENTER);

        //没有会员-背景
        ViewSizeUtil.configViewInLinearLayout(mLlNoVipTop, 424, 460,
                new int[]{30, 140, 30, 198}, null);
        // Aligns the non-member banner's title and learn-more link to the bottom and centres them
        // horizontally.
        mLlNoVipTop.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        ViewSizeUtil.configViewInLinearLayout(mTvNoVipTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30, 30, 30, 40}, null,
                32, R.color.text_color_ffffff);
        ViewSizeUtil.configViewInLinearLayout(mTvNoVipUnderstand, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30, 0, 30, 20}, new int[]{88, 12, 88, 12},
                28, R.color.color_EBB04D);

        //没有会员-下层
        ViewSizeUtil.configViewInRelativeLayout(mRlBottom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{20, 630, 20, 0}, null,
                new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInRelativeLayout(mLlBottom, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 10, 0, 0}, null,
                new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInRelativeLayout(mTvVipNoBottomTitle, 506, 64,
                28, R.color.text_color_ffffff,
                new int[]{RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.CENTER_HORIZONTAL});
        mTvVipNoBottomTitle.setGravity(Gravity.CENTER);

        // Each of the four non-member perk tiles gets identical sizing, text size and colour with
        // the picture on top; only the first size passed to setView differs (48, 50, 66 and 48).
        ViewSizeUtil.configViewInLinearLayout(mHptvNoLiChengBi, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1,
                new int[]{0, 120, 0, 68}, null);
        mHptvNoLiChengBi.setMarginSize(12);
        mHptvNoLiChengBi.setView(HavePicTextView.PicType.Top, 48, 50, 28, R.color.color_F3C768);
        mHptvNoLiChengBi.setImageResource(R.drawable.icon_no_vip_lichengka);
        mHptvNoLiChengBi.setText("获得积分");

        ViewSizeUtil.configViewInLinearLayout(mHptvNoQianDao, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1,
                new int[]{0, 120, 0, 68}, null);
        mHptvNoQianDao.setMarginSize(12);
        mHptvNoQianDao.setView(HavePicTextView.PicType.Top, 50, 50, 28, R.color.color_F3C768);
        mHptvNoQianDao.setImageResource(R.drawable.icon_no_vip_qiandao);
        mHptvNoQianDao.setText("每日签到");

        ViewSizeUtil.configViewInLinearLayout(mHptvNoFanLi, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1,
                new int[]{0, 120, 0, 68}, null);
        mHptvNoFanLi.setMarginSize(12);
        mHptvNoFanLi.setView(HavePicTextView.PicType.Top, 66, 50, 28, R.color.color_F3C768);
        mHptvNoFanLi.setImageResource(R.drawable.icon_no_vip_fanli);
        mHptvNoFanLi.setText("下单返利");

        ViewSizeUtil.configViewInLinearLayout(mHptvNoDiKou, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1,
                new int[]{0, 120, 0, 68}, null);
        mHptvNoDiKou.setMarginSize(12);
        mHptvNoDiKou.setView(HavePicTextView.PicType.Top, 48, 50, 28, R.color.color_F3C768);
        mHptvNoDiKou.setImageResource(R.drawable.icon_no_vip_dikou);
        mHptvNoDiKou.setText("商品抵扣");


        //没有会员-说明
        ViewSizeUtil.configViewInLinearLayout(mTvNoShuoMingTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{20, 16, 20, 16}, null,24,R.color.color_696767);
        ViewSizeUtil.configViewInLinearLayout(mTvNoShuoMing, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{76, 2, 76, 60}, null,20,R.color.color_828CA0);
        // Lets the description fetched in upData for logged-out users wrap across several lines.
        mTvNoShuoMing.setSingleLine(false);

        // Anchored below ll_no_vip_shuoming through the BELOW rule, with that id given as the
        // anchor.
        ViewSizeUtil.configViewInRelativeLayout(mTvNoBt, ViewGroup.LayoutParams.MATCH_PARENT, 100,
                new int[]{34, 0, 34, 48}, null,
                42, R.color.color_FFFFFF,
                new int[]{RelativeLayout.BELOW},
                new int[]{R.id.ll_no_vip_shuoming});
        mTvNoBt.setGravity(Gravity.CENTER);





        //背景
        ViewSizeUtil.configViewInRelativeLayout(mIvVipTop, ViewGroup.LayoutParams.MATCH_PARENT, 400,
                new int[]{0, 0, 0, 0}, null,
                new int[]{RelativeLayout.ALIGN_PARENT_TOP});

        //顶部广告条
        ViewSizeUtil.configViewInLinearLayout(mXbannerVip, ViewGroup.LayoutParams.MATCH_PARENT, 340,
                new int[]{0, 120, 0, 0}, null);
        mXbannerVip.setIsClipChildrenMode(true);// 让Gallery呈现画廊效果（做剪切的）

        // 调一页左右图片的大小：左右图离中间图的间距
        mXbannerVip.setClipChildrenLeftRightMargin(ViewSizeUtil.uiWidthCalculate(20), ViewSizeUtil.uiWidthCalculate(20));
        // 调多页图片的间距大小
        mXbannerVip.setViewPagerMargin(ViewSizeUtil.uiWidthCalculate(4));

        mXbannerVip.setPageTransformer(Transformer.Scale);

        //会员权益
        ViewSizeUtil.configViewInLinearLayout(mLlQuanYi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{20, 10, 20, 0}, null);
        // A width of -0 is the same int as 0.
        ViewSizeUtil.configViewInLinearLayout(mHptvQuanYiTitle, -0, ViewGroup.LayoutParams.WRAP_CONTENT, 1,
                new int[]{20, 25, 20, 25}, null);
        mHptvQuanYiTitle.setMarginSize(14);
        mHptvQuanYiTitle.setView(PicType.Left, 16, 16, 32, R.color.color_ff484848);
        mHptvQuanYiTitle.setImageResource(R.drawable.tab_ffff6f63_oval_all);
        mHptvQuanYiTitle.setText("会员权益");
        mHptvQuanYiTitle.setGravity(Gravity.CENTER_VERTICAL);
        TextUtils.textBold(mHptvQuanYiTitle.getTextView());


        ViewSizeUtil.configViewInLinearLayout(mHptvQuanYiLiaoJie, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 30, 0}, null);
        mHptvQuanYiLiaoJie.setMarginSize(5);
        mHptvQuanYiLiaoJie.setView(PicType.Right, 8, 20, 22, R.color.color_ff999999);
        mHptvQuanYiLiaoJie.setImageResource(R.drawable.icon_new_gray_right);
        mHptvQuanYiLiaoJie.setText("了解会员");

        ViewSizeUtil.configViewInRelativeLayout(mRvQuanYi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 50, 0, 0}, null,
                new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        // Three columns of rights; nested scrolling is switched off below so the grid moves with
        // the outer scroll view instead of scrolling on its own.
        mRvQuanYi.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mVipQuanYiAdapter = new VipQuanYiAdapter(mVipQuanYiList);
        mRvQuanYi.setAdapter(mVipQuanYiAdapter);
        mRvQuanYi.setNestedScrollingEnabled(false);



        //权益礼包
        ViewSizeUtil.configViewInLinearLayout(mLlLiBao, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{20, 0, 20, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mHptvLiBaoTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{20, 32, 20, 20}, null);
        mHptvLiBaoTitle.setMarginSize(14);
        mHptvLiBaoTitle.setView(PicType.Left, 16, 16, 32, R.color.color_ff484848);
        mHptvLiBaoTitle.setImageResource(R.drawable.tab_ffff6f63_oval_all);
        mHptvLiBaoTitle.setText("权益礼包");
        TextUtils.textBold(mHptvLiBaoTitle.getTextView());
        ViewSizeUtil.configViewInRelativeLayout(mRvLiBao, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 0}, null,
                new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        mRvLiBao.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Builds the claim-page intent. Background, logo, name and font colour always come from
        // the card at mBannerMoRenPoi, the user's own grade, even when another grade's page and
        // gifts are on screen; only activeKey comes from the tapped gift.
        mVipLiBaoAdapter = new VipLiBaoAdapter(mVipLiBaoList, new VipLiBaoAdapter.OnVipLiBaoClickListener() {
            @Override
            public void onBtnClick(int position) {
                Intent intent = new Intent(getContext(), VipQuanYiLiBaoActivity.class);
                VipGradeBannerBean bannerBean = mBannerList.get(mBannerMoRenPoi);
                intent.putExtra("gradeBgImgUrl", bannerBean.getBackgroundImg());
                intent.putExtra("gradeLogoImgUrl", bannerBean.getLogoImg());
                intent.putExtra("gradeName", bannerBean.getName());
                intent.putExtra("gradeFontColor", bannerBean.getcFontColot());
                // activeKey identifies the tapped gift pack to the claim page.
                intent.putExtra("activeKey", mVipLiBaoList.get(position).getActiveKey());

                // Three outcomes: isReceived "0" with canGet "1" opens the claim page with status
                // true; "0" with any other canGet does nothing; any other isReceived, including
                // the empty string optString gives for a missing key, opens the claimed page with
                // status false.
                if (mVipLiBaoList.get(position).getIsReceived().equals("0")) {//未领取
                    if (mVipLiBaoList.get(position).getCanGet().equals("1")) {//可以领取-去跳转领取页面
                        intent.putExtra("status", true);
                        startActivity(intent);
                    }
                } else {//已领取-去跳转-已领取页面
                    intent.putExtra("status", false);
                    startActivity(intent);
                }
            }
        });
        mRvLiBao.setAdapter(mVipLiBaoAdapter);
        // Same reason as the rights grid: the gift list moves with the outer scroll view.
        mRvLiBao.setNestedScrollingEnabled(false);


        //获取积分
        ViewSizeUtil.configViewInLinearLayout(mLlQianDaoGuiZe, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{20, 0, 20, 20}, null);
        ViewSizeUtil.configViewInLinearLayout(mHptvLiChengBiTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{20, 32, 20, 20}, null);
        mHptvLiChengBiTitle.setMarginSize(14);
        mHptvLiChengBiTitle.setView(PicType.Left, 16, 16, 32, R.color.color_ff484848);
        mHptvLiChengBiTitle.setImageResource(R.drawable.tab_ffff6f63_oval_all);
        mHptvLiChengBiTitle.setText("获取积分");
        TextUtils.textBold(mHptvLiChengBiTitle.getTextView());

        ViewSizeUtil.configViewInLinearLayout(mLlLiChengBi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                null, new int[]{0, 30, 0, 30});
        ViewSizeUtil.configViewInLinearLayout(mTvQianDaoLeiJi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{10, 0, 10, 4}, null,36,R.color.color_ff484848);
        TextUtils.textBold(mTvQianDaoLeiJi);
        ViewSizeUtil.configViewInLinearLayout(mTvQianDaoLeiJiTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{10, 0, 10, 0}, null,24,R.color.color_FD6351);


        ViewSizeUtil.configViewInLinearLayout(mTvQianDaoShengYu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{10, 0, 10, 4}, null,36,R.color.color_ff484848);
        TextUtils.textBold(mTvQianDaoShengYu);
        ViewSizeUtil.configViewInLinearLayout(mTvQianDaoShengYuTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{10, 0, 10, 0}, null,24,R.color.color_FD6351);

        ViewSizeUtil.configViewInLinearLayout(mTvHuoDe, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{10, 0, 10, 4}, null,36,R.color.color_ff484848);
        TextUtils.textBold(mTvHuoDe);
        ViewSizeUtil.configViewInLinearLayout(mTvHuoDeTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{10, 0, 10, 0}, null,24,R.color.color_FD6351);



        ViewSizeUtil.configViewInLinearLayout(mTvLiChengBiMingXi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                null, new int[]{10, 22, 10, 22},24,R.color.color_ff484848);
        TextUtils.textBold(mTvLiChengBiMingXi);

        // Sign-in tile; the span arrays cover characters 0 to 4, the four-character heading before
        // the newline, so only the heading gets size 30 and the dark colour.
        ViewSizeUtil.configViewInLinearLayout(mHptvSign, 0, 168, 1,
                new int[]{20, 16, 16, 16}, null);
        mHptvSign.setMarginSize(32);
        mHptvSign.setView(PicType.Right, 90, 92, 22, R.color.color_828CA0);
        mHptvSign.setImageResource(R.drawable.icon_vip_sign);
        mHptvSign.setText(MyStringUtil.getDifferentSizeAndColorString("每日签到\n每日获取积分",
                new int[]{30},
                new int[]{0},
                new int[]{4},
                new int[]{R.color.color_ff484848},
                new int[]{0},
                new int[]{4}));
        // Single-line mode is turned off so the newline in the text produces a second line.
        mHptvSign.getTextView().setSingleLine(false);
        ScreenSizeUtil.setViewLineSpacing(mHptvSign.getTextView(), 10, 1);

        // Built like the sign-in tile, with its own picture size and the heading again spanning
        // characters 0 to 4.
        ViewSizeUtil.configViewInLinearLayout(mHptvTask, 0, 168, 1,
                new int[]{0, 16, 20, 16}, null);
        mHptvTask.setMarginSize(10);
        mHptvTask.setView(PicType.Right, 130, 92, 22, R.color.color_828CA0);
        mHptvTask.setImageResource(R.drawable.icon_vip_task);
        mHptvTask.setText(MyStringUtil.getDifferentSizeAndColorString("任务中心\n赚取海量积分",
                new int[]{30},
                new int[]{0},
                new int[]{4},
                new int[]{R.color.color_ff484848},
                new int[]{0},
                new int[]{4}));
        mHptvTask.getTextView().setSingleLine(false);
        ScreenSizeUtil.setViewLineSpacing(mHptvTask.getTextView(), 10, 1);

        ViewSizeUtil.configViewInLinearLayout(mLlTask, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{20, 0, 20, 0}, null);
        mRvTask.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Only type 1 (pending) tasks react; completed ones (type 3) are ignored. The scene action
        // picks vehicle approval, the profile page, or a "vip_click_change" local broadcast
        // carrying tabPoi 1 or 2 followed by finishing the host activity. Unlisted actions do
        // nothing, and onActivityResult repeats this mapping, so the two must be kept in step.
        mVipHomeTaskAdapter = new VipHomeTaskAdapter(mVipTaskList, new VipHomeTaskAdapter.OnVipHomeTaskClickListener() {
            @Override
            public void onBtnClick(int position) {
                 if (mVipTaskList.get(position).getType() == 1) {
                    switch (mVipTaskList.get(position).getcSceneAction()) {
                        case "real_car"://真实车辆认证-去跳转车辆认证页面
                            MyToolsUtil.goToApproveActivity(getContext());
                            break;
                        case "basic_info"://完善资料--去跳转完善资料页面
                            MyToolsUtil.goToActivity(getActivity(), OwnInfoActivity.class);
                            break;
                        case "browse_article"://浏览文章
                        case "/app/memberSystem/mileageCoinIncomeNew"://去逛一逛-切换到对应标签页
                            Intent intent = new Intent();
                            intent.setAction("vip_click_change");
                            intent.putExtra("tabPoi", 1);
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                            getActivity().finish();
                            break;
                        case "Daily-Post"://每日发帖-切换到对应标签页
                            Intent intent2 = new Intent();
                            intent2.setAction("vip_click_change");
                            intent2.putExtra("tabPoi", 2);
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent2);
                            getActivity().finish();
                            break;
                    }
                }
            }
        });
        mRvTask.setAdapter(mVipHomeTaskAdapter);
        // The task list scrolls with the outer scroll view, which also lets the grade-card button
        // scroll to mLlTask.
        mRvTask.setNestedScrollingEnabled(false);


        //快捷入口
        ViewSizeUtil.configViewInLinearLayout(mLlKuaiJie, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{20, 0, 20, 12}, null);
        ViewSizeUtil.configViewInLinearLayout(mHptvKuaiJieTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{20, 32, 20, 20}, null);
        mHptvKuaiJieTitle.setMarginSize(14);
        mHptvKuaiJieTitle.setView(PicType.Left, 16, 16, 32, R.color.color_ff484848);
        mHptvKuaiJieTitle.setImageResource(R.drawable.tab_ffff6f63_oval_all);
        mHptvKuaiJieTitle.setText("快捷入口");
        TextUtils.textBold(mHptvKuaiJieTitle.getTextView());



        ViewSizeUtil.configViewInLinearLayout(mHptvKanChe, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1,
                new int[]{0, 50, 0, 34}, null);
        mHptvKanChe.setMarginSize(16);
        mHptvKanChe.setView(PicType.Top, 50, 60, 28, R.color.color_ff484848);
        mHptvKanChe.setImageResource(R.drawable.icon_vip_kanche);
        mHptvKanChe.setText("预约看车");
        TextUtils.textBold(mHptvKanChe.getTextView());

        ViewSizeUtil.configViewInLinearLayout(mHptvBaoYang, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1,
                new int[]{0, 50, 0, 34}, null);
        mHptvBaoYang.setMarginSize(16);
        mHptvBaoYang.setView(PicType.Top, 70, 60, 28, R.color.color_ff484848);
        mHptvBaoYang.setImageResource(R.drawable.icon_vip_baoyang);
        mHptvBaoYang.setText("预约保养");
        TextUtils.textBold(mHptvBaoYang.getTextView());
        // Hidden from the start, though its click listener and its case in onClick remain wired.
        mHptvBaoYang.setVisibility(View.GONE);

        ViewSizeUtil.configViewInLinearLayout(mHptvMaiChe, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1,
                new int[]{0, 50, 0, 34}, null);
        mHptvMaiChe.setMarginSize(16);
        mHptvMaiChe.setView(PicType.Top, 80, 60, 28, R.color.color_ff484848);
        mHptvMaiChe.setImageResource(R.drawable.icon_vip_maiche);
        mHptvMaiChe.setText("我要卖车");
        TextUtils.textBold(mHptvMaiChe.getTextView());

        ViewSizeUtil.configViewInLinearLayout(mHptvXuBao, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1,
                new int[]{0, 50, 0, 34}, null);
        mHptvXuBao.setMarginSize(16);
        mHptvXuBao.setView(PicType.Top, 52, 60, 28, R.color.color_ff484848);
        mHptvXuBao.setImageResource(R.drawable.icon_vip_xubao);
        mHptvXuBao.setText("我要续保");
        TextUtils.textBold(mHptvXuBao.getTextView());


        //会员商城
        ViewSizeUtil.configViewInLinearLayout(mLlGoods, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{20, 0, 20, 20}, null);
        ViewSizeUtil.configViewInLinearLayout(mHptvGoodsTitle, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1,
                new int[]{20, 20, 20, 20}, null);
        mHptvGoodsTitle.setMarginSize(14);
        mHptvGoodsTitle.setView(PicType.Left, 16, 16, 32, R.color.color_ff484848);
        mHptvGoodsTitle.setImageResource(R.drawable.tab_ffff6f63_oval_all);
        mHptvGoodsTitle.setText("会员商城");
        TextUtils.textBold(mHptvGoodsTitle.getTextView());
        mHptvGoodsTitle.setGravity(Gravity.CENTER_VERTICAL);

        ViewSizeUtil.configViewInLinearLayout(mHptvGoodGengDuo, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                null, new int[]{10, 0, 50, 0});
        mHptvGoodGengDuo.setMarginSize(5);
        mHptvGoodGengDuo.setView(PicType.Right, 8, 20, 24, R.color.color_828CA0);
        mHptvGoodGengDuo.setImageResource(R.drawable.icon_new_gray_right);
        mHptvGoodGengDuo.setText("更多");
        // Only the arrow image is hidden; the "更多" text still takes clicks.
        mHptvGoodGengDuo.getImageView().setVisibility(View.GONE);

        ViewSizeUtil.configViewInLinearLayout(mMGvGoods, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30, 50, 30, 24}, null);
        // Grid gaps go through the same width scaling used for the other sizes.
        mMGvGoods.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(20));
        mMGvGoods.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(20));
        mVipGoodsGvAdapter = new VipGoodsGvAdapter(getContext(), mVipGoodsList);
        mMGvGoods.setAdapter(mVipGoodsGvAdapter);
    }

    /**
     * The receiver is registered before the first load, so login or sign-in broadcasts sent while
     * that load is in flight still trigger a reload.
     */
    @Override
    protected void processLogic() {
        registerReceiver();
        upData();
        ViewInitUtil.getFocus(mCommonTitle);
    }

    /**
     * All of these views share onClick(View), which dispatches on view id.
     */
    @Override
    protected void setListener() {
        mTvNoVipUnderstand.setOnClickListener(this);
        mTvNoBt.setOnClickListener(this);
        mHptvQuanYiLiaoJie.setOnClickListener(this);
        mTvLiChengBiMingXi.setOnClickListener(this);
        mHptvGoodGengDuo.setOnClickListener(this);
        mHptvSign.setOnClickListener(this);
        mHptvTask.setOnClickListener(this);
        mHptvKanChe.setOnClickListener(this);
        mHptvBaoYang.setOnClickListener(this);
        mHptvMaiChe.setOnClickListener(this);
        mHptvXuBao.setOnClickListener(this);

        //页面改变监听
        mXbannerVip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //权益
                mVipQuanYiList.clear();
                List<VipQuanYiBean> vipQuanYiBeanList = mBannerList.get(position).getVipQuanYiList();
                mVipQuanYiList.addAll(vipQuanYiBeanList);
                mVipQuanYiAdapter.notifyDataSetChanged();
                //礼包
                mVipLiBaoList.clear();
                List<VipLiBaoBean> vipLiBaoBeanList = mBannerList.get(position).getVipLiBaoList();
                mVipLiBaoList.addAll(vipLiBaoBeanList);
                mVipLiBaoAdapter.notifyDataSetChanged();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Type "1" goods go to CareFreeGoodsDetailActivity only after the level-2 verification
        // passes, otherwise the handler records the tap and returns; every other type goes to
        // GoodsDetailActivity. Either way the list click is recorded for analytics exactly once.
        mMGvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                switch (mVipGoodsList.get(i).getType()) {
                    case "1":
                        if (!ViewInitUtil.checkVerification(getContext(), 2)) {
                            SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                            return;
                        }
                        intent.setClass(getContext(), CareFreeGoodsDetailActivity.class);
                        break;
                    default:
                        intent.setClass(getContext(), GoodsDetailActivity.class);
                        break;
                }
                // With no default car, carErpkey is sent as an empty string and memberCar as null.
                intent.putExtra("carErpkey", mMemberCarBean == null ? "" : mMemberCarBean.getCarErpkey());
                intent.putExtra("goodsId", mVipGoodsList.get(i).getGoodsId());
                intent.putExtra("orderType", mVipGoodsList.get(i).getType());
                intent.putExtra("memberCar", mMemberCarBean);
                startActivity(intent);

                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });

        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The reload is delayed by 1000 ms on a Handler tied to the calling thread's
                // looper; the refresh header is closed later by the VIP-info callbacks.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        upData();
                    }
                }, 1000);
            }

            // Pull-up loading has no action on this page.
            @Override
            public void onLoadmore() {

            }
        });
        // Builds the detail pop-up for the tapped right from its name, its grade name and its
        // description, read from mVipQuanYiList at that position.
        mVipQuanYiAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                VipQuanYiBean vipQuanYiBean = mVipQuanYiList.get(position);
                VipQuanYiDetailsPop vipQuanYiDetailsPop = new VipQuanYiDetailsPop(getContext(), vipQuanYiBean.getCinterestsName(), vipQuanYiBean.getLevelName(), vipQuanYiBean.getCinterestsDesc());
            }
        });
    }


    /**
     * 开始网络访问
     */
    private void upData() {
        //获取默认车辆
        if(!MyStringUtil.isEmpty(CommonUtil.CheckMember(getContext()))){
            // Runs when CheckMember returns a non-empty value: the default car is fetched first so
            // mMemberCarBean is ready for the goods request at the end of the chain. Success with
            // or without defaultCar, a JSON parse failure and a network error each call
            // getVipPhoneInfo exactly once.
            new SendDataHandler(getContext(), new SendDataHandler.GetDefaultCarInfoListener() {
                @Override
                public void onSuccess(String s) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        if (jsonObject.has("defaultCar")) {
                            mMemberCarBean = MyJsonUtils.getMemberCar(jsonObject.getJSONObject("defaultCar"));
                        } else {
                            // Without defaultCar the server message is shown and mMemberCarBean
                            // keeps whatever it held before.
                            MyToast.showToastSHORT(jsonObject.optString("mes"));
                        }
                        getVipPhoneInfo();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getVipPhoneInfo();
                    }
                }

                @Override
                public void onError() {
                    getVipPhoneInfo();
                }
            });
        }else{
            // No member value: the car lookup is skipped and VIP info is loaded straight away.
            getVipPhoneInfo();
        }

        //未登录--获取会员说明
        if (MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId(getContext()))) {
            // Independently of the chain above, a logged-out user (empty logic id) also gets the
            // membership description, requested with content parameters "79" and "1" and written
            // into mTvNoShuoMing.
            new SendDataHandler(getContext(), MyJsonUtils.getContentParams("79", "1"), new SendDataHandler.GetContentListener() {
                @Override
                public void onSuccess(Object o) {
                    JSONObject jsonObject = (JSONObject) o;
                    mTvNoShuoMing.setText(jsonObject.optString("content"));
                }
            });
        }
    }



    /**
     * 注册广播
     */
    private void registerReceiver() {
        // For a logged-in user each of the three actions reloads everything through upData; after
        // logout the VIP flag is saved as false and the non-member layout with the dark title is
        // shown straight away, without any network call.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Hands the broadcast to the analytics push helper before it is handled here.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                switch (intent.getAction()) {
                    // This literal must equal the R.string.login_status_changed value added to the
                    // filter below; the filter decides what arrives, and this switch decides what
                    // gets handled.
                    case "com.velsabex.qichetong.idchanged":
                    case "bind_wx_account_success":
                    case "sign_in_refresh": {
                        if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId(getContext()))) {
                            upData();
                        } else {
                            SharedPreferencesUtil.saveVipType(false);
                            mRlNoVipBg.setVisibility(View.VISIBLE);
                            mLlVipBg.setVisibility(View.GONE);
                            mIvVipTop.setVisibility(View.GONE);
                            mCommonTitle.setTextColor(getResources().getColor(R.color.color_ff333333));
                        }
                        break;
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getResources().getString(R.string.login_status_changed));
        intentFilter.addAction("bind_wx_account_success");
        intentFilter.addAction("sign_in_refresh");
        // Registered on the app-wide LocalBroadcastManager, so only in-process broadcasts sent
        // through it arrive; onSubmitVipRegisterSuccess sends "sign_in_refresh" here to reload the
        // page in member form.
        LocalBroadcastManager.getInstance(getActivity()).
                registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /**
     * Unregistering here pairs with registration in processLogic; the null check covers a view
     * destroyed before that ran.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * Actions behind ViewInitUtil.checkVerification run only when it returns true: level 1 for
     * opening membership, sign-in and tasks, level 2 for maintenance, selling and insurance, while
     * viewing cars has no check. The analytics call at the end runs for every click, whether or
     * not anything opened.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_no_vip_bt://开通会员
                if (ViewInitUtil.checkVerification(getContext(), 1)) {
                    ViewUtils.showDialog(getContext(), "开通会员", "确认",
                            "取消",
                            "是否免费开通会员", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    submitVipRegister();
                                    dialog.dismiss();
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            });
                }

                break;
            case R.id.tv_vip_no_bg_top_understand://了解会员
            case R.id.hptv_vip_quanyi_liaojie://了解会员
                // Needs an earlier successful VIP-info response; the filtered grade array goes to
                // VipGrowActivity as a JSON string.
                if (mResultListArray != null) {
                    Intent intent = new Intent(getContext(), VipGrowActivity.class);
                    intent.putExtra("resultListArray", mResultListArray.toString());
                    startActivity(intent);
                }
                break;
            case R.id.tv_vip_lichengbi_mingxi://积分明细
                startActivity(new Intent(getContext(), LiChengBiMingXiActivity.class));
                break;
            // Asks for tab 3 through the "vip_click_change" broadcast and closes the host
            // activity.
            case R.id.hptv_vip_goods_gengduo://商品更多
                Intent intent = new Intent();
                intent.setAction("vip_click_change");
                intent.putExtra("tabPoi", 3);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                getActivity().finish();
                break;
            case R.id.hptv_vip_sign:
                //校验通过后跳转到签到页面
                if (ViewInitUtil.checkVerification(getContext(), 1)) {
                    MyToolsUtil.goToActivity(getContext(), SignInActivity.class);
                }
                break;
            case R.id.hptv_vip_task:
                //校验通过后跳转到任务页面
                if (ViewInitUtil.checkVerification(getContext(), 1)) {
                    Intent intent2 = new Intent(getContext(), VipTaskActivity.class);
                    // Request code 117 pairs with result code 118, which onActivityResult checks.
                    startActivityForResult(intent2, 117);
                }
                break;
            case R.id.hptv_vip_kanche://预约看车
                Intent intent3 = new Intent(getContext(), NewCarSellHomePageActivity.class);
                intent3.putExtra("title", "新车销售");
                startActivity(intent3);
                break;
            case R.id.hptv_vip_baoyang://预约保养
                if (ViewInitUtil.checkVerification(getContext(), 2)) {
                    Intent intent4 = new Intent(getContext(), SendBaoyangInfoActivity.class);
                    intent4.putExtra("title", "服务预约");
                    startActivity(intent4);
                }
                break;
            case R.id.hptv_vip_maiche://我要卖车
                if (ViewInitUtil.checkVerification(getContext(), 2)) {
                    MyToolsUtil.goToActivity(getContext(), UsedSaleCarActivity.class);
                }
                break;
            case R.id.hptv_vip_xubao://我要投保
                if (ViewInitUtil.checkVerification(getContext(), 2)) {
                    Intent intent5 = new Intent(getContext(), InsuredActivity.class);
                    intent5.putExtra("title", "我要投保");
                    startActivity(intent5);
                }
                break;
        }
         // Records every click on these views, including ones that failed a check and opened
         // nothing.
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * 提交会员注册
     */
    private void submitVipRegister() {
        // Sends the logged-in user's logic id; the presenter is recreated when it or its view link
        // is missing, and the loading dialog goes into the shared field for the callbacks to
        // close.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), getString(R.string.loadding));
        mvpPresenter.submitVipRegister(jsonObject.toString());
    }

    /**
     * A status other than 200 shows the server message. On 200 a congratulation pop-up is built
     * and "sign_in_refresh" is broadcast; this fragment's own receiver catches it and, since the
     * user is logged in, calls upData so the page reloads as a member.
     */
    @Override
    public void onSubmitVipRegisterSuccess(String json) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            } else {
                VipTitleContentPop vipUserAgreementPop = new VipTitleContentPop(getContext(), "恭喜你成为VIP普通会员", "快去享受会员权益吧", "确定");
                Intent intent = new Intent();
                intent.setAction("sign_in_refresh");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the loading dialog is closed; no message is shown.
     */
    @Override
    public void onSubmitVipRegisterError(Throwable throwable) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * 获取vip个人信息
     */
    private void getVipPhoneInfo() {
        // Looks the member up by the saved phone number and shows the loading dialog that
        // onGetVipPhoneInfoSuccess or onGetVipPhoneInfoError closes.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", SharedPreferencesUtil.getUserPhone(getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), getString(R.string.loadding));
        mvpPresenter.getVipPhoneInfo(jsonObject.toString());
    }

    /**
     * First ends the pull-to-refresh and closes the dialog. On status 200 it rebuilds the grade
     * cards, fills the points counters and starts the follow-up requests for members, then shows
     * the layout matching the saved flag. A non-200 status only shows the message and leaves
     * cards, counters and layout as they were. A JSONException stops the method at the failing
     * call, skipping the layout switch as well.
     */
    @Override
    public void onGetVipPhoneInfoSuccess(String json) {
        mSpringView.onFinishFreshAndLoad();
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            } else {
                // Cleared before the member check, so a non-member response leaves the carousel
                // data empty.
                mBannerList.clear();
                JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                //等级信息
                // A grade without "TMLevelRuleDto", its "logoImg" or its "interestsRuleList" is left
                // out, as VipGrowActivity skips it too.
                JSONArray resultList = jsonObject2.getJSONArray("resultList");
                // A new array on every response; indexes in the loops below are positions in this
                // filtered array, not in resultList, so "next grade" means the next kept entry.
                mResultListArray = new JSONArray();
                for (int i = 0; i < resultList.length(); i++) {
                    JSONObject levelRule = resultList.getJSONObject(i).optJSONObject("TMLevelRuleDto");
                    if (levelRule != null && levelRule.optJSONObject("logoImg") != null && levelRule.optJSONArray("interestsRuleList") != null) {
                        mResultListArray.put(resultList.getJSONObject(i));
                    }
                }
                //会员信息
                if (MyStringUtil.isEmpty(jsonObject2.optString("tMMemberInfoDto"))) {
                    SharedPreferencesUtil.saveVipType(false);
                } else {
                    SharedPreferencesUtil.saveVipType(true);
                    JSONObject jsonObject3 = jsonObject2.optJSONObject("tMMileageCoinDto");
                    // Total points; an empty value is shown as "0".
                    String integralSum = jsonObject3.optString("cintegralSum");
                    String cTotalGrowthValue = jsonObject3.optString("cTotalGrowthValue");
                    if (MyStringUtil.isEmpty(integralSum)) {
                        mTvQianDaoLeiJi.setText("0");
                    } else {
                        mTvQianDaoLeiJi.setText(jsonObject3.optString("cintegralSum"));
                    }

                    JSONObject jsonObject4 = jsonObject2.optJSONObject("tMMemberInfoDto");
                    //当前会员等级id
                    String clevelRuleId = jsonObject4.optString("clevelRuleId");
                    // Reset so an index from an earlier response cannot carry over.
                    mBannerMoRenPoi = 0;

                    //轮播图
                    for (int i = 0; i < mResultListArray.length(); i++) {
                        JSONObject jsonObject5 = mResultListArray.getJSONObject(i);
                        JSONObject TMLevelRuleDto = jsonObject5.getJSONObject("TMLevelRuleDto");
                        //等级信息
                        VipGradeBannerBean vipGradeBannerBean = new VipGradeBannerBean();
                        vipGradeBannerBean.setName(TMLevelRuleDto.optString("cLevelName"));
                        vipGradeBannerBean.setcLevelInfoId(TMLevelRuleDto.optString("id"));
                        // Grade ids are compared as strings; the matching card is flagged as the
                        // user's and its index stored. With no match, no card is flagged and the
                        // index stays 0.
                        if (clevelRuleId.equals(TMLevelRuleDto.optString("id"))) {//是当前的等级
                            vipGradeBannerBean.setVip(true);
                            mBannerMoRenPoi = i;
                        } else {
                            vipGradeBannerBean.setVip(false);
                        }
                        // Every card gets the same value: the user's total growth parsed as a
                        // double, or 0 when it is empty.
                        if (!MyStringUtil.isEmpty(cTotalGrowthValue)) {
                            vipGradeBannerBean.setGrade(Double.parseDouble(cTotalGrowthValue));
                        } else {
                            vipGradeBannerBean.setGrade(0);
                        }
                        // A card's target is the upgrade value of the next kept grade; the last
                        // card uses its own value. With thresholds 0, 1000 and 5000 and growth
                        // 1200, card 0 shows 1200/1000, card 1 shows 1200/5000 naming card 2's
                        // grade as next, and card 2, the top, shows 1200/5000. optDouble yields
                        // NaN for a missing key, which the int casts in loadBanner turn into 0.
                        if (i < mResultListArray.length() - 1) {//不是最高等级
                            vipGradeBannerBean.setType(false);
                            JSONObject jsonObjectNext = mResultListArray.getJSONObject(i + 1);
                            vipGradeBannerBean.setNextName(jsonObjectNext.getJSONObject("TMLevelRuleDto").optString("cLevelName"));
                            vipGradeBannerBean.setGradeAll(jsonObjectNext.getJSONObject("TMLevelRuleDto").optDouble("cUpgradeIncomeValue"));
                        } else {
                            vipGradeBannerBean.setType(true);
                            vipGradeBannerBean.setGradeAll(TMLevelRuleDto.optDouble("cUpgradeIncomeValue"));
                        }
                        // The filter above only guarantees logoImg; a missing backgroundImg makes
                        // getJSONObject throw, which ends the whole parse in the catch below.
                        vipGradeBannerBean.setBackgroundImg(TMLevelRuleDto.getJSONObject("backgroundImg").optString("cattaUrl"));
                        vipGradeBannerBean.setLogoImg(TMLevelRuleDto.getJSONObject("logoImg").optString("cattaUrl"));
                        vipGradeBannerBean.setcFontColot(TMLevelRuleDto.optString("cFontColot"));

                        //权益信息
                        List<VipQuanYiBean> vipQuanYiBeanList = new ArrayList<>();
                        // Each right also carries its grade name for the detail pop-up; its title
                        // and name are both taken from cinterestsName.
                        JSONArray jsonArray2 = TMLevelRuleDto.getJSONArray("interestsRuleList");
                        for (int j = 0; j < jsonArray2.length(); j++) {
                            JSONObject jsonObject6 = jsonArray2.getJSONObject(j);
                            VipQuanYiBean vipQuanYiBean = new VipQuanYiBean();
                            vipQuanYiBean.setTitle(jsonObject6.optString("cinterestsName"));
                            vipQuanYiBean.setId(jsonObject6.optString("id"));
                            vipQuanYiBean.setPicUrl(jsonObject6.optString("picUrl"));
                            vipQuanYiBean.setCinterestsName(jsonObject6.optString("cinterestsName"));
                            vipQuanYiBean.setCinterestsDesc(jsonObject6.optString("cinterestsDesc"));
                            vipQuanYiBean.setLevelName(TMLevelRuleDto.optString("cLevelName"));
                            vipQuanYiBeanList.add(vipQuanYiBean);
                        }
                        vipGradeBannerBean.setVipQuanYiList(vipQuanYiBeanList);

                        //礼包信息
                        List<VipLiBaoBean> vipLiBaoBeanList = new ArrayList<>();
                        // activeInfo is optional; a grade without it gets an empty gift list
                        // rather than none.
                        if (TMLevelRuleDto.has("activeInfo")) {
                            JSONArray jsonArray3 = TMLevelRuleDto.getJSONArray("activeInfo");
                            for (int j=0;j<jsonArray3.length();j++){
                                JSONObject jsonObject3child = jsonArray3.getJSONObject(j);
                                VipLiBaoBean vipLiBaoBean = new VipLiBaoBean();
                                vipLiBaoBean.setActiveName(jsonObject3child.optString("activeName"));
                                vipLiBaoBean.setActiveDesc(jsonObject3child.optString("activeDesc"));
                                vipLiBaoBean.setCanGet(jsonObject3child.optString("canGet"));
                                vipLiBaoBean.setIsReceived(jsonObject3child.optString("isReceived"));
                                vipLiBaoBean.setValidDate(jsonObject3child.optString("validDate"));
                                vipLiBaoBean.setActiveKey(jsonObject3child.optString("activeKey"));
                                vipLiBaoBeanList.add(vipLiBaoBean);
                            }

                        }
                        vipGradeBannerBean.setVipLiBaoList(vipLiBaoBeanList);

                        mBannerList.add(vipGradeBannerBean);
                    }

                    // Pages use item_vip_grade_banner; loadBanner below fills each page from its
                    // VipGradeBannerBean.
                    mXbannerVip.setBannerData(R.layout.item_vip_grade_banner, mBannerList);
                    mXbannerVip.loadImage(new XBanner.XBannerAdapter() {
                        // Fills one card. The card's font colour drives the level name, the points
                        // text and the progress colour; cFontColot must be a string
                        // Color.parseColor accepts, such as #RRGGBB, as an empty or malformed
                        // value throws IllegalArgumentException. Which elements show depends on
                        // the card's position relative to mBannerMoRenPoi and to the last index.
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            VipGradeBannerBean vipGradeBannerBean = (VipGradeBannerBean) model;
                            int textColor=Color.parseColor(vipGradeBannerBean.getcFontColot());
                            //背景图
                            ImageView iv = view.findViewById(R.id.iv_item_vip_grade_banner_bg);
                            ViewSizeUtil.configViewInRelativeLayout(iv,ViewGroup.LayoutParams.MATCH_PARENT, 340,
                                    new int[]{RelativeLayout.ALIGN_PARENT_TOP});
                            ImageLoaderUtils.displayImage(vipGradeBannerBean.getBackgroundImg(), iv);

                            //当前等级
                            TextView tvDangQian = view.findViewById(R.id.tv_item_vip_grade_banner_dangqian);
                            ViewSizeUtil.configViewInRelativeLayout(tvDangQian, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                                    new int[]{160, 120, 50, 30}, new int[]{14, 4, 14, 4},
                                    22, R.color.color_FFFFFF,
                                    new int[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_TOP});
                            // The "current" tag appears only on the user's own grade.
                            if (vipGradeBannerBean.isVip()) {
                                tvDangQian.setVisibility(View.VISIBLE);
                            } else {
                                tvDangQian.setVisibility(View.GONE);
                            }
                            //等级名称
                            HavePicTextView hptv = view.findViewById(R.id.hptv_item_vip_grade_banner);
                            ViewSizeUtil.configViewInLinearLayout(hptv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                                    new int[]{50, 40, 50, 30}, null);
                            hptv.setMarginSize(10);
                            hptv.setView(PicType.Left, 96, 84, 42, R.color.color_FFFFFF);
                            ImageLoaderUtils.displayImage(vipGradeBannerBean.getLogoImg(), hptv.getImageView());
                            hptv.setText(vipGradeBannerBean.getName());
                            TextUtils.textBold(hptv.getTextView());
                            hptv.getTextView().setTextColor(textColor);

                            //等级底部信息
                            LinearLayout llInfo = view.findViewById(R.id.ll_item_vip_grade_dengji);
                            //最高等级/已超越标识
                            ImageView ivZuiGao = view.findViewById(R.id.iv_item_vip_grade_banner_zuigao);
                            // One slot shared by the top-grade and surpassed images; the position
                            // checks below decide which one shows.
                            ViewSizeUtil.configViewInRelativeLayout(ivZuiGao, 230, 48,
                                    new int[]{94, 38, 94, 30}, null,
                                    new int[]{RelativeLayout.ALIGN_PARENT_TOP});
                            //按钮-滚动到任务列表
                            ImageView iv1 = view.findViewById(R.id.iv_item_vip_grade_banner_bt);
                            ViewSizeUtil.configViewInLinearLayout(iv1, 146, 48,
                                    new int[]{50, 0, 50, 8}, null);
                            // Scrolls to the task section; posted to the scroll view's queue so it
                            // runs after pending layout and reads mLlTask's top at that moment.
                            iv1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mSv.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSv.smoothScrollTo(0, mLlTask.getTop());
                                        }
                                    });
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                }
                            });
                            //等级
                            TextView tv2 = view.findViewById(R.id.tv_item_vip_grade_banner_dengji);
                            ViewSizeUtil.configViewInLinearLayout(tv2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                                    new int[]{50, 0, 50, 0}, null,
                                    22, R.color.color_FFFFFF);
                            // Growth 1200 and target 5000 give "1200/5000", and characters 0 to 4,
                            // the growth digits, get size 32; fractions are dropped by the int
                            // casts, so 1200.7 shows as 1200.
                            String grade = (int) vipGradeBannerBean.getGrade() + "";
                            tv2.setText(MyStringUtil.getDifferentSizeString((int) vipGradeBannerBean.getGrade() + "/" + (int) vipGradeBannerBean.getGradeAll(),
                                    32, 0, grade.length()));
                            tv2.setTextColor(textColor);
                            //进度条
                            VipProgressBar npbr = view.findViewById(R.id.npbr_item_vip);
                            ViewSizeUtil.configViewInLinearLayout(npbr, ViewGroup.LayoutParams.MATCH_PARENT, 10,
                                    new int[]{50, 6, 50, 10}, null);
                            // The bar receives both values truncated to int, the target as maximum
                            // and the growth as progress.
                            npbr.setMaxProgress((int) vipGradeBannerBean.getGradeAll());
                            npbr.setProgress((int) vipGradeBannerBean.getGrade());
                            npbr.setBgColor(getResources().getColor(R.color.color_696767Vip));
                            npbr.setProgressColor(textColor);
                            //距离下一等级提示
                            HavePicTextView hptv2 = view.findViewById(R.id.hptv_item_vip_grade_banner_num);
                            ViewSizeUtil.configViewInLinearLayout(hptv2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                                    new int[]{50, 0, 0, 0}, null);
                            hptv2.setMarginSize(10);
                            hptv2.setView(PicType.Right, 16, 22, 22, R.color.color_FFFFFF);
                            hptv2.setImageResource(R.drawable.icon_vip_daosanjiao_white);
                            hptv2.getImageView().setVisibility(View.GONE);
                            // Opens points detail only while the arrow is visible, which happens
                            // only on cards still below their target where the distance hint is
                            // shown.
                            hptv2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (hptv2.getImageView().getVisibility() == View.VISIBLE) {
                                        startActivity(new Intent(getContext(), LiChengBiMingXiActivity.class));
                                    }

                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                }
                            });


                            //位置判断
                            if (position == mBannerList.size() - 1) {//最后一个
                                // If the last card is the user's grade, the button goes INVISIBLE
                                // (keeping its space), the top-grade badge shows and the details
                                // row is removed. Otherwise target 5000 and growth 1200 replace
                                // "1200/5000" with "还需3800解锁最高等级", and the greeting names this
                                // card's own grade.
                                if (mBannerMoRenPoi == position) {//当前等级就是最高等级
                                    iv1.setVisibility(View.INVISIBLE);
                                    ivZuiGao.setVisibility(View.VISIBLE);
                                    ivZuiGao.setImageResource(R.drawable.icon_vip_zuigao);
                                    llInfo.setVisibility(View.GONE);
                                } else {//当前等级不是最高等级
                                    iv1.setVisibility(View.VISIBLE);
                                    llInfo.setVisibility(View.VISIBLE);
                                    ivZuiGao.setVisibility(View.GONE);
                                    tv2.setText("还需" + (int) (vipGradeBannerBean.getGradeAll() - vipGradeBannerBean.getGrade()) + "解锁最高等级");
                                    hptv2.setText("尊敬的" + vipGradeBannerBean.getName() + ", 你好!");
                                    hptv2.getTextView().setTextColor(textColor);
                                    hptv2.getImageView().setVisibility(View.GONE);
                                }
                            } else {//不是最后一个
                                // Cards before the user's grade get the surpassed badge and no
                                // details; cards from the user's grade upward show details, and
                                // while growth is below the card's target they add the distance,
                                // for example target 1000 and growth 800 give 200, with the arrow
                                // that enables the points-detail click.
                                if (position < mBannerMoRenPoi) {//当前轮播等级低于当前等级--超越了
                                    llInfo.setVisibility(View.GONE);
                                    ivZuiGao.setVisibility(View.VISIBLE);
                                    ivZuiGao.setImageResource(R.drawable.icon_vip_chaoyue);
                                    iv1.setVisibility(View.INVISIBLE);
                                } else {//当前轮播等级大于等于当前等级
                                    llInfo.setVisibility(View.VISIBLE);
                                    ivZuiGao.setVisibility(View.GONE);
                                    iv1.setVisibility(View.VISIBLE);
                                    if (!(vipGradeBannerBean.getGrade() >= vipGradeBannerBean.getGradeAll())) {//未达到下一等级
                                        int chaju = (int) (vipGradeBannerBean.getGradeAll() - vipGradeBannerBean.getGrade());
                                        hptv2.setText("距离" + vipGradeBannerBean.getNextName() + "还差" + chaju + "成长值");
                                        hptv2.getImageView().setVisibility(View.VISIBLE);
                                        hptv2.getTextView().setTextColor(getResources().getColor(R.color.color_FFFFFF));
                                    }
                                }
                            }

                        }
                    });


                    //找到当前用户等级下标
                    for (int i = 0; i < mBannerList.size(); i++) {
                        // The flagged card becomes the carousel's current item and its rights and
                        // gifts fill the two lists; when no card is flagged, the lists keep their
                        // earlier contents unless a page selection refills them.
                        VipGradeBannerBean vipGradeBannerBean = mBannerList.get(i);
                        if (vipGradeBannerBean.isVip()) {//对应当前等级
                            mXbannerVip.setBannerCurrentItem(i);
                            //权益
                            mVipQuanYiList.clear();
                            List<VipQuanYiBean> vipQuanYiBeanList = vipGradeBannerBean.getVipQuanYiList();
                            mVipQuanYiList.addAll(vipQuanYiBeanList);
                            mVipQuanYiAdapter.notifyDataSetChanged();
                            //礼包
                            mVipLiBaoList.clear();
                            List<VipLiBaoBean> vipLiBaoBeanList = vipGradeBannerBean.getVipLiBaoList();
                            mVipLiBaoList.addAll(vipLiBaoBeanList);
                            mVipLiBaoAdapter.notifyDataSetChanged();
                        }
                    }


                    // Spendable balance, "0" when empty.
                    if (MyStringUtil.isEmpty(jsonObject3.optString("cintegralBalance"))) {
                        mTvQianDaoShengYu.setText("0");
                    } else {
                        mTvQianDaoShengYu.setText(jsonObject3.optString("cintegralBalance"));
                    }

                    // Value of cOrderToday, "0" when empty.
                    if (MyStringUtil.isEmpty(jsonObject3.optString("cOrderToday"))) {
                        mTvHuoDe.setText("0");
                    } else {
                        mTvHuoDe.setText(jsonObject3.optString("cOrderToday"));
                    }

                    jsonObject4.optString("days");
                    // A value of "1" triggers the sign-reminder request; any other value skips it.
                    mCsignRemind = jsonObject4.optString("csignRemind");
                    if (mCsignRemind.equals("1")) {//有签到提醒-推送开启
                        getVipSignTiXing();
                    }
                    // Starts the task request, whose callbacks go on to request the goods list, so
                    // members get tasks before goods and non-members reach neither.
                    getVipHomeTaskList();
                }

                // Runs for members and non-members alike and reads the flag saved above, so the
                // visible layout follows this response.
                if (SharedPreferencesUtil.getVipType()) {
                    mRlNoVipBg.setVisibility(View.GONE);
                    mLlVipBg.setVisibility(View.VISIBLE);
                    mIvVipTop.setVisibility(View.VISIBLE);
                    mCommonTitle.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                } else {
                    mRlNoVipBg.setVisibility(View.VISIBLE);
                    mLlVipBg.setVisibility(View.GONE);
                    mIvVipTop.setVisibility(View.GONE);
                    mCommonTitle.setTextColor(getResources().getColor(R.color.color_ff333333));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Closes the dialog and the refresh header; cards, counters and layout stay as they were.
     */
    @Override
    public void onGetVipPhoneInfoError(Throwable throwable) {
        LoadDialogUtils.closeDialog(loadingDialog);
        mSpringView.onFinishFreshAndLoad();
    }

    /**
     * Latest csignRemind value from the member info.
     */
    private String mCsignRemind;

    /**
     * 获取vip签到提醒
     */
    private void getVipSignTiXing() {
        // Sent without a loading dialog, so it leaves the shared loadingDialog field alone and
        // runs alongside the task request.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", SharedPreferencesUtil.getUserPhone(getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.getVipSignTiXing(jsonObject.toString());
    }

    /**
     * Only a non-200 status produces feedback; a success changes no state.
     */
    @Override
    public void onGetVipSignTiXingSuccess(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures of the reminder request produce no feedback.
     */
    @Override
    public void onGetVipSignTiXingError(Throwable throwable) {

    }

    /**
     * 首页获取任务
     */
    private void getVipHomeTaskList() {
        // Looks tasks up by phone under the cphone key; the dialog shown here is closed by either
        // callback, and both go on to getVipGoodsList.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cphone", SharedPreferencesUtil.getUserPhone(getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), getString(R.string.loadding));
        mvpPresenter.getVipHomeTaskList(jsonObject.toString());
    }

    @Override
    public void onGetVipHomeTaskListSuccess(String json) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // Cleared before parsing, so a non-200 status or a parse error leaves an empty list, and
        // the notify after the try makes the list show that empty state.
        mVipTaskList.clear();
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            } else {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                JSONArray jsonArray = jsonObject1.getJSONArray("taskList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    VipTaskBean vipTaskBean = new VipTaskBean();
                    vipTaskBean.setTitle(jsonObject2.optString("title"));
                    vipTaskBean.setContent(jsonObject2.optString("cTaskDesc"));
                    vipTaskBean.setLiChengBi(jsonObject2.optString("inCome"));
                    vipTaskBean.setcSceneAction(jsonObject2.optString("cSceneAction"));
                    vipTaskBean.setGrowthValue(jsonObject2.optString("growthValue"));

                    // Missing counts count as 0. A task is complete (type 3) when completeTotal >=
                    // taskTotal, otherwise pending (type 1): 2 of 3 is pending, 3 of 3 is
                    // complete, and a task with both counts missing is 0 of 0, so it counts as
                    // complete.
                    int completeTotal = MyStringUtil.isEmpty(jsonObject2.optString("completeTotal")) ? 0 : Integer.parseInt(jsonObject2.optString("completeTotal"));
                    int taskTotal = MyStringUtil.isEmpty(jsonObject2.optString("taskTotal")) ? 0 : Integer.parseInt(jsonObject2.optString("taskTotal"));

                    if (completeTotal >= taskTotal) {
                        vipTaskBean.setType(3);//已完成
                    } else {
                        vipTaskBean.setType(1);//待完成
                    }

                    mVipTaskList.add(vipTaskBean);

                }
                mVipHomeTaskAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mVipHomeTaskAdapter.notifyDataSetChanged();
        // Goods are requested whatever the task result was.
        getVipGoodsList();
    }

    @Override
    public void onGetVipHomeTaskListError(Throwable throwable) {
        LoadDialogUtils.closeDialog(loadingDialog);
        getVipGoodsList();
    }

    /**
     * 获取会员商城商品列表
     */
    private void getVipGoodsList() {
        // Requests page 1 with page size "2" for the member and default car; the car-related keys
        // are empty strings while no default car is known, and the remaining fixed values are sent
        // as they are.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey(getContext()));
            jsonObject.put("modelErpkey", mMemberCarBean == null ? "" : mMemberCarBean.getModelErpkey());
            jsonObject.put("carErpkey",mMemberCarBean == null ? "" : mMemberCarBean.getCarErpkey());
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(getContext()));
            jsonObject.put("khlb", mMemberCarBean != null ? mMemberCarBean.getKhlb() : "");
            jsonObject.put("saleChannel", "101");
            jsonObject.put("isNew", "1");
            jsonObject.put("page", 1);
            jsonObject.put("pageSize", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), getString(R.string.loadding));
        mvpPresenter.getVipGoodsList(jsonObject.toString());
    }

    /**
     * The list is cleared first; a response without goodsInfoList leaves it empty.
     */
    @Override
    public void onGetVipGoodsListSuccess(Object o) {
        LoadDialogUtils.closeDialog(loadingDialog);
        mVipGoodsList.clear();
        try {
            JSONObject jsonObject = (JSONObject) o;
            if (jsonObject.has("goodsInfoList")) {
                JSONArray jsonArray = jsonObject.getJSONArray("goodsInfoList");
                List<GoodsBean> goodsList = MyJsonUtils.getGoodsList(jsonArray);
                mVipGoodsList.addAll(goodsList);
                mVipGoodsGvAdapter.notifyDataSetChanged();
            }
            if (mVipGoodsList.size()>=0) {
                mLlGoods.setVisibility(View.GONE);
                mGoodsProject=jsonObject.optString("goodsProject");
                mGoodsClass=jsonObject.optString("goodsClass");
            }else{
                mLlGoods.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * Only the dialog is closed; the goods list keeps what it last held.
     */
    @Override
    public void onGetVipGoodsListError(Throwable throwable) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }


    /**
     * Handles the task page's return: request 117 with result 118 carries taskType, which is
     * mapped to tabs exactly as the task adapter maps cSceneAction, followed by the tab-switch
     * broadcast and finishing the host activity. Other task types do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 117 && resultCode == 118) {//返回
            switch (data.getStringExtra("taskType")) {
                case "browse_article"://浏览文章
                case "/app/memberSystem/mileageCoinIncomeNew"://去逛一逛-切换到对应标签页
                    Intent intent = new Intent();
                    intent.setAction("vip_click_change");
                    intent.putExtra("tabPoi", 1);
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                    getActivity().finish();
                    break;
                case "Daily-Post"://每日发帖-切换到对应标签页
                    Intent intent2 = new Intent();
                    intent2.setAction("vip_click_change");
                    intent2.putExtra("tabPoi", 2);
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent2);
                    getActivity().finish();
                    break;
            }


        }
    }
}
