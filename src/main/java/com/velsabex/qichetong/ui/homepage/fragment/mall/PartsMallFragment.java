/*
 * Shows the parts mall screen: a banner carousel, a left list of goods classes and a right list of
 * the same classes with their projects. Both adapters read the one goodsClassList, so index i on
 * the left is always class i on the right. processLogic and pull-to-refresh ask the presenter for
 * banner and home data, and the presenter's callbacks rebuild the list and the banner pages.
 * Tapping a left item marks it selected and scrolls the right list to the same index. Becoming
 * visible starts a usage record and queries the cart count; becoming invisible or stopping ends
 * the record.
 */
package com.velsabex.qichetong.ui.homepage.fragment.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.homepage.mall.GoodsClassBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsProjectBean;
import com.velsabex.qichetong.model.homepage.news.NewsBannerBean;
import com.velsabex.qichetong.presenter.homepage.mall.PartsMallPresenter;
import com.velsabex.qichetong.ui.homepage.activity.mall.GoodsListActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.ProjectListActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.ShoppingCarActivity;
import com.velsabex.qichetong.ui.homepage.adapter.mall.GoodsClassQuickAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.mall.PartsMallLeftBaseQuickAdapter;
import com.velsabex.qichetong.ui.marketing.activity.PoliteInvitationActivity;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NewsBannerHlderView;
import com.velsabex.qichetong.utils.myutils.MoveToPistionUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.homepage.mall.PartsMallView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PartsMallFragment extends BaseMvpFragment<PartsMallPresenter> implements PartsMallView, View.OnClickListener {

    /** 刷新控件 */
    private SpringView springView;
    /** 轮播图控件 */
    private ConvenientBanner mConvenientBanner;
    /** 轮播图数据 */
    private List<NewsBannerBean> mNewsBannerBeanList = new ArrayList<>();
    /** 左列表控件 */
    private RecyclerView leftRecyclerView;
    /** 右列表控件 */
    private RecyclerView rightRecyclerView;
    /** 商品分类数据集合 */
    private List<GoodsClassBean> goodsClassList;
    /** 左适配器 */
    private PartsMallLeftBaseQuickAdapter leftAdapter;
    /** 右适配器 */
    private GoodsClassQuickAdapter rightAdapter;
    /** 辅助定位类 */
    private MoveToPistionUtil moveToPistionUtil;
    /** 标题 */
    private TextView commonTitle;
    /** 购物车按钮 */
    private ImageView shoppingCarBtn;
    /** 购物车数量显示控件 */
    private TextView shoppingCarNum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // With a null parent, the layout_* attributes on the XML root are not applied; the
        // container sizes the view itself.
        return inflater.inflate(R.layout.patrs_mall_fragment_layout, null);
    }

    @Override
    protected PartsMallPresenter createPresenter() {
        // The presenter gets this fragment as its view, so its results come back through the
        // PartsMallView callbacks below.
        return new PartsMallPresenter(this);
    }

    /**
     * 获取碎片实例对象
     * @param data
     * @return
     */
    public static PartsMallFragment newInstance(String data) {
        // The string is stored in the arguments Bundle under "data", which the framework keeps
        // when it recreates the fragment.
        PartsMallFragment fragment = new PartsMallFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindViews(View rootView) {
        springView = (SpringView) get(R.id.spring_view);
        leftRecyclerView = (RecyclerView) get(R.id.left_recyclerview);
        rightRecyclerView = (RecyclerView) get(R.id.right_recyclerview);
        commonTitle = (TextView) get(R.id.common_title);
        shoppingCarBtn = (ImageView) get(R.id.shopping_car_btn);
        shoppingCarNum = (TextView) get(R.id.shopping_car_num);

        // The list must exist before the adapters are built, because both adapters are handed this
        // same instance and later calls only clear and refill it.
        goodsClassList = new ArrayList<>();
        commonTitle.setText("商城");

        mConvenientBanner = (ConvenientBanner) get(R.id.banner_mall);
        //实例化左列表适配器
        leftAdapter = new PartsMallLeftBaseQuickAdapter(getActivity(),goodsClassList);
        //实例化右列表适配器
        rightAdapter = new GoodsClassQuickAdapter(getActivity(), goodsClassList, new GoodsClassQuickAdapter.OnChildListener() {
            @Override
            public void onChildProject(GoodsProjectBean goodsProjectBean) {
                // Opens the goods list for one project, passing its id, name and serviceType as
                // extras.
                Intent intent = new Intent(getActivity(), GoodsListActivity.class);
                intent.putExtra("goodsProjectId", goodsProjectBean.getGoodsProjectId());
                intent.putExtra("goodsProjectName", goodsProjectBean.getGoodsProjectName());
                intent.putExtra("serviceType",goodsProjectBean.getServiceType());
                startActivity(intent);
            }

            @Override
            public void onChildMoreClass(GoodsClassBean bean) {
                //更多分类
                Intent intent = new Intent(getActivity(), ProjectListActivity.class);
                // The "more" entry of a class opens the project list for the whole class, keyed by
                // its name and id.
                intent.putExtra("goodsClassName", bean.getGoodsClassName());
                intent.putExtra("goodsClassId", bean.getGoodsClassId());
                startActivity(intent);
            }
        });
        
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        leftRecyclerView.setAdapter(leftAdapter);
        rightRecyclerView.setAdapter(rightAdapter);

        // This helper holds the pending-scroll flag and the target position that the right list's
        // scroll listener reads.
        moveToPistionUtil = new MoveToPistionUtil();

        // setView resizes views found above, so it must run after they are bound.
        setView();
        springView.setHeader(new MyDefaultHeader(getActivity()));
    }

    @Override
    protected void processLogic() {
        getPartsMallInfo();
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // The record tag is the simple class name, "PartsMallFragment", and the callback keeps the
        // returned id only when the tag matches. A result recorded under another tag therefore
        // never overwrites usedLogId.
        usedLogTag = this.getClass().getSimpleName();
        new UsedRecordHandler(getActivity(), usedLogTag).startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String usedLogId, String usedTag) {
                if (usedLogTag.equals(usedTag)) {
                    PartsMallFragment.this.usedLogId = usedLogId;
                }
            }
        });

        /** 调用接口查询购物车数量 */
        new SendDataHandler(getActivity(), new SendDataHandler.GetShoppingCarNumListener() {
            @Override
            public void onSuccess(int num) {
                // Each time the page becomes visible, the count is fetched again and the badge is
                // refreshed.
                setShoppingCarNumView(num);
            }
        });
    }

    @Override
    protected void onInVisible() {
        super.onInVisible();
        // A record is stopped only if a start returned an id; onStop repeats the same check.
        if (!MyStringUtil.isEmpty(usedLogId)) new UsedRecordHandler(getActivity(), usedLogTag).stopRecord(usedLogId);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!MyStringUtil.isEmpty(usedLogId)) new UsedRecordHandler(getActivity(), usedLogTag).stopRecord(usedLogId);
    }

    public void setShoppingCarNumView(int num){
        //显示购物车数量
        if(num > 0){
            // Concatenating with "" turns the count into text, e.g. 3 gives "3". A count of zero
            // or below hides the badge instead.
            shoppingCarNum.setText(num + "");
            shoppingCarNum.setBackground(getResources().getDrawable(R.drawable.bg_color_ffffff_line_ed2100_round_10dp));
            shoppingCarNum.setVisibility(View.VISIBLE);
        }else {
            shoppingCarNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shopping_car_btn:
                //判断登陆状态
                if(ViewInitUtil.checkVerification(getActivity(), 1)){
                    startActivity(new Intent(getActivity(), ShoppingCarActivity.class));
                }
                break;
            default:
                break;
        }
        // Tracking runs after the switch, so it is reported for every click, handled or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 获取商城信息
     */
    private void getPartsMallInfo(){
        // If the presenter's view reference has been cleared, a fresh presenter bound to this
        // fragment is created before any request is sent.
        if(mvpPresenter.mvpView == null) mvpPresenter = createPresenter();
        mvpPresenter.getBannerList("20");
        mvpPresenter.getPartsMallHome(getActivity());
    }

    @Override
    protected void setListener() {
        shoppingCarBtn.setOnClickListener(this);
        //下拉刷新
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh repeats both requests. The spinner is closed in the home-data
                // callbacks, not in the banner ones.
                getPartsMallInfo();
            }

            @Override
            public void onLoadmore() {
            }
        });

        //左列表点击监听(点击后滑动右列表对应分类标题在顶部)
        leftAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every class is cleared first, so exactly one stays selected. For example,
                // tapping position 2 selects class 2 and scrolls the right list to its position 2.
                for(int i = 0; i < goodsClassList.size(); i ++){
                    goodsClassList.get(i).setSelected(false);
                }
                goodsClassList.get(position).setSelected(true);
                /** 点击左列表高亮显示该标签 */
                moveToPistionUtil.smoothMoveToPosition(rightRecyclerView,position);
                leftAdapter.notifyDataSetChanged();
            }
        });

        rightRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the helper has flagged a pending move, the listener waits until scrolling
                // stops, clears the flag, and moves again to the stored target. Clearing the flag
                // first keeps this listener from repeating the move on every later idle state.
                if (moveToPistionUtil.ismShouldScroll() && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    moveToPistionUtil.setmShouldScroll(false);
                    moveToPistionUtil.smoothMoveToPosition(rightRecyclerView,moveToPistionUtil.getmToPosition());
                }
            }
        });

        //轮播图点击监听
        mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Taps that ViewInitUtil.isFastClick rejects are dropped. The position is not
                // used, so every banner opens the same invitation page.
                if(ViewInitUtil.isFastClick(false)) {
                    //判断登陆状态
                    if(ViewInitUtil.checkVerification(getActivity(), 1)){
                        startActivity(new Intent(getContext(), PoliteInvitationActivity.class));
                    }
                }
            }
        });
    }

    /**
     * 视图适配
     */
    private void setView() {
        // Two indicator drawables are set, one for the other pages and one for the current page.
        mConvenientBanner.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red});
        mConvenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // The banner spans the full width with a height of 360 and a bottom margin of 20, as
        // interpreted by ViewSizeUtil.
        ViewSizeUtil.configViewInLinearLayout(mConvenientBanner, ViewGroup.LayoutParams.MATCH_PARENT, 360, new int[]{0, 0, 0, 20}, null);

        ScreenSizeUtil.configView(shoppingCarBtn, getActivity(),44,44,new int[]{0, 20, 30, 0},null,
                RelativeLayout.ALIGN_PARENT_RIGHT);
        shoppingCarBtn.setVisibility(View.VISIBLE);
        ScreenSizeUtil.configViewAuto(shoppingCarNum, getActivity(), new int[]{0, 0, 15, 0}, new int[]{10, 5, 10, 5}, 16, R.color.color_ed2100, RelativeLayout.ALIGN_PARENT_RIGHT);

        // Only the width of the left list is fixed here, at 212; the height is left as it was.
        ScreenSizeUtil.configView(leftRecyclerView, getActivity(), false, 212, null, null);
    }

    @Override
    public void onPartsMallHomeSuccess(Object object) {
        // Clearing first means a refresh replaces the old classes instead of adding to them.
        goodsClassList.clear();
        try {
            JSONObject obj = (JSONObject) object;
            // The recommended block, when present, becomes entry 0, ahead of the regular projects.
            if(obj.has("recommendProjects")) {
                JSONObject projectsobjects = obj.getJSONObject("recommendProjects");
                GoodsClassBean bean = MyJsonUtils.getGoodsClass(projectsobjects, 2);
                goodsClassList.add(bean);
            }
            if(obj.has("projects")) {
                JSONArray jsonArray = obj.getJSONArray("projects");
                List<GoodsClassBean> projectsList = MyJsonUtils.getGoodsClassList(jsonArray, 2);
                goodsClassList.addAll(projectsList);
            }
            // The first class starts highlighted, and the left list scrolls back to the top so the
            // highlight can be seen.
            if(goodsClassList != null && goodsClassList.size() > 0) {
                goodsClassList.get(0).setSelected(true);
                leftRecyclerView.smoothScrollToPosition(0);
            }

            // The list passed in is the very instance both adapters already hold.
            leftAdapter.setNewData(goodsClassList);
            rightAdapter.setNewData(goodsClassList);
        } catch (JSONException e) {
            e.printStackTrace();
            // When parsing fails partway, the adapters are refreshed with whatever classes were
            // added before the error.
            leftAdapter.notifyDataSetChanged();
            rightAdapter.notifyDataSetChanged();
        } finally {
            // The finally block stops the refresh animation both after a successful parse and
            // after a JSON error.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onPartsMallHomeError(Throwable e) {
        // On failure, the spinner stops and the previously shown classes stay as they were.
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void onGetBannerSuccess(String result) {
        try {
            mNewsBannerBeanList.clear();
            JSONObject object = new JSONObject(result);
            // The parsed list replaces the field, so the clear above matters only if parsing
            // throws before this line.
            mNewsBannerBeanList = MyJsonUtils.getNewsBannerList(object.getJSONArray("bannerlist"));
            // The banner's looping is set from the number of parsed banners.
            ViewInitUtil.isCanLoop(mConvenientBanner,mNewsBannerBeanList.size());

            //加载轮播图
            List bannerList = new ArrayList();
            bannerList.addAll(mNewsBannerBeanList);
            mConvenientBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new NewsBannerHlderView();
                }
            }, bannerList);

            // The banner is shown only when at least one item was parsed; with an empty bannerlist
            // it is hidden.
            if (mNewsBannerBeanList.size() > 0) {
                mConvenientBanner.setVisibility(View.VISIBLE);
            } else {
                mConvenientBanner.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetBannerErroe(Throwable e) {

    }
}
