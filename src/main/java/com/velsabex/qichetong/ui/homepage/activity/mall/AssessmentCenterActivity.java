package com.velsabex.qichetong.ui.homepage.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.order.OrderGoodsBean;
import com.velsabex.qichetong.presenter.homepage.mall.AssessmentCenterPresenter;
import com.velsabex.qichetong.ui.order.adapter.OrderListGoodsBaseQuickAdapter;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.BalanceIndicator;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.homepage.mall.AssessmentCenterView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// 评价中心
public class AssessmentCenterActivity extends BaseMvpActivity<AssessmentCenterPresenter> implements AssessmentCenterView {

    @BindView(R.id.common_title)
    TextView title;
    @BindView(R.id.empty_view_tv)
    TextView emptyView;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.balance_indicator)
    BalanceIndicator balanceIndicator;

    /**
     * Page numbers start at 1. The page only advances after a response shows the server has more
     * items.
     */
    private int page = 1;
    private int pageSize = 1;
    private boolean canLoadmore = true;
    /**
     * The adapter keeps this same instance, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<OrderGoodsBean> orderGoodsBeanList;
    private List<OrderGoodsBean> allList;
    private List<String> menuList;
    private OrderListGoodsBaseQuickAdapter adapter;
    /**
     * Tab index: 0 shows uncommented goods, and any other value shows commented goods.
     */
    private int pos;

    @Override
    protected AssessmentCenterPresenter createPresenter() {
        return new AssessmentCenterPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.assessment_center_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        title.setText("评价中心");
        emptyView.setVisibility(View.GONE);

        menuList = new ArrayList<>();
        menuList.add("未评价");
        menuList.add("已评价");
        balanceIndicator.setList(menuList);
        balanceIndicator.setTextSize(28);
        orderGoodsBeanList = new ArrayList<>();
        allList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // 9 is passed through to the adapter as given. Clicking comment opens the comment screen
        // with the item and its order id.
        adapter = new OrderListGoodsBaseQuickAdapter(orderGoodsBeanList, 9, new OrderListGoodsBaseQuickAdapter.OnGoodsItemListener() {
            @Override
            public void onCommentClick(OrderGoodsBean orderGoodsBean) {
                Intent intent = new Intent(mContext, SendGoodsCommentActivity.class);
                intent.putExtra("orderGoodsBean", orderGoodsBean);
                intent.putExtra("orderId", orderGoodsBean.getGoodsOrderId());
                mContext.startActivity(intent);
            }

            @Override
            public void onRefundRuleClick(OrderGoodsBean orderGoodsBean) {
            }
        });

        recyclerView.setAdapter(adapter);
        springView.setHeader(new MyDefaultHeader(this));
        springView.setFooter(new MyDefaultFooter(this));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getGoodsList();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    @Override
    protected void setListener() {
        balanceIndicator.setListener(new BalanceIndicator.OnBalonceIndicatorClickListener() {
            @Override
            public void onClick(int position) {
                pos = position;
                showlist();
            }
        });
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Reset before fetching, otherwise page 1 would be appended onto the old items and
                // loading would stay stopped.
                allList.clear();
                page = 1;
                canLoadmore = true;
                springView.setFooter(new MyDefaultFooter(AssessmentCenterActivity.this));
                getGoodsList();
            }

            @Override
            public void onLoadmore() {
                if (canLoadmore) {
                    getGoodsList();
                } else {
                    // Even with nothing left to load, the pull animation must still be closed.
                    springView.onFinishFreshAndLoad();
                }
            }
        });
    }

    private void showlist() {
        orderGoodsBeanList.clear();
        // Filters the full accumulated list again on every call, so switching tabs needs no new
        // request.
        for (int i = 0; i < allList.size(); i++) {
            if (pos == 0) {
                //未评价
                if (!allList.get(i).isComment()) {
                    orderGoodsBeanList.add(allList.get(i));
                }
            } else {
                //已评价
                if (allList.get(i).isComment()) {
                    orderGoodsBeanList.add(allList.get(i));
                }
            }
        }
        if (orderGoodsBeanList.size() == 0) {
            emptyView.setText("暂无消息");
        } else {
            emptyView.setText("");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取商品订单列表
     */
    private void getGoodsList() {
        try {
            // Recreates the presenter when it no longer holds a view, so the request still has
            // somewhere to report.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userLogicid", CommonUtil.CheckLogin(this));
            jsonObject.put("page", page);
            jsonObject.put("pageSize", pageSize);
            mvpPresenter.getGoodsList(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetGoodsListSuccess(Object datas) {
        try {
            JSONObject jsonObject = (JSONObject) datas;
            if (jsonObject.has("list")) {
                ArrayList<OrderGoodsBean> orderArrayList = (ArrayList<OrderGoodsBean>) MyJsonUtils.getOrderGoodsList(jsonObject.getJSONArray("list")).get("orderGoodsBeanArray");
                allList.addAll(orderArrayList);
            }
            if(allList.size()==0){
                springView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }else{
                springView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                if (jsonObject.has("count")) {
                    // Loading stops once the accumulated items reach the server total. With count
                    // 3 and one item so far, page becomes 2. If the response has no count, the
                    // page stays the same.
                    if (allList.size() < jsonObject.optInt("count")) {
                        page++;
                    } else {
                        springView.setFooter(new NoMoretFooter(this));
                        canLoadmore = false;
                    }
                }
            }

            showlist();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs even after a parse failure, so the refresh or load spinner always stops.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onGetGoodsListError(Throwable t) {
        springView.onFinishFreshAndLoad();

    }
}
