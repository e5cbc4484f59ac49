/*
 * Shows a paged, refreshable list of comments for one goods item, with a text placeholder when
 * there are none. newInstance stores the goods id and comment type as arguments. bindViews reads
 * them and wires an adapter to goodsCommentList, and processLogic sends the first request through
 * CommentListPresenter. The presenter answers through onGetCommentListSuccess or
 * onGetvCommentListError. Those callbacks append results, advance page or switch off load-more,
 * and always stop the SpringView spinner. The page number, the load-more flag and the adapter's
 * list are shared by the request code, the refresh and load-more listener and the success
 * callback.
 */
package com.velsabex.qichetong.ui.homepage.fragment.mall;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.homepage.mall.GoodsCommentBean;
import com.velsabex.qichetong.presenter.homepage.mall.CommentListPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.mall.GoodsCommentQuickAdapter;
import com.velsabex.qichetong.ui.view.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.view.homepage.mall.CommentListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsCommentListFragment extends BaseMvpFragment<CommentListPresenter> implements CommentListView {

    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.goods_comment_list_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view_tv)
    TextView emptyView;
    Unbinder unbinder;
    private GoodsCommentQuickAdapter adapter;
    private List<GoodsCommentBean> goodsCommentList;
    private String goodsId;
    private String commentType;
    /**
     * One-based page number sent with each request. It advances only after a response shows the
     * server still has more comments than are loaded, and a pull-to-refresh resets it to 1.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Becomes false once the loaded list reaches the server's total count. After that, load-more
     * only closes the spinner without sending a request.
     */
    private boolean canLoadmore;

    /**
     * The id and type go into the fragment arguments rather than fields, so the values are still
     * there when Android recreates the fragment from its arguments.
     */
    public static GoodsCommentListFragment newInstance(String goodsId, String commentType) {

        Bundle args = new Bundle();
        GoodsCommentListFragment fragment = new GoodsCommentListFragment();
        args.putString("goodsId", goodsId);
        args.putString("commentType", commentType);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected CommentListPresenter createPresenter() {
        return new CommentListPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Binding happens here, straight after inflation, so the @BindView fields are already
        // filled when bindViews uses them.
        View view = inflater.inflate(R.layout.goods_comment_list_fragment_layout, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        // getArguments() is null if the fragment was built without newInstance, and these reads
        // would then throw.
        goodsId = getArguments().getString("goodsId");
        commentType = getArguments().getString("commentType");

        ScreenSizeUtil.configViewAuto(emptyView, getActivity(), new int[]{0, 160, 0, 0}, null, 32, R.color.color_949494);

        emptyView.setText("还没有用户发表评论哦～");
        emptyView.setCompoundDrawables(null, MyToolsUtil.getDrawable(R.drawable.empty_car, 440, 140), null, null);
        emptyView.setCompoundDrawablePadding(ScreenSizeUtil.uiWidthCalculate(getActivity(), 70));
        // The placeholder stays hidden until a response shows the list is empty.
        emptyView.setVisibility(View.GONE);

        // The adapter is given this same list instance, so later addAll and clear calls followed
        // by notifyDataSetChanged are enough to refresh the rows.
        goodsCommentList = new ArrayList<>();
        adapter = new GoodsCommentQuickAdapter(goodsCommentList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        springView.setHeader(new MyDefaultHeader(getActivity()));
        springView.setFooter(new MyDefaultFooter(getActivity()));

        canLoadmore = true;
    }

    @Override
    protected void processLogic() {
        upDataUi();
    }

    /**
     * Public entry point that requests the current page again with the current goods id and type.
     */
    public void upDataUi() {
        getCommentInfo();
    }

    private void getCommentInfo() {
        try {
            JSONObject params = new JSONObject();
            params.put("goodsId", goodsId);
            // A null or empty comment type is sent as "0". For example, newInstance(id, "")
            // produces commentType "0" in the request.
            params.put("commentType", MyStringUtil.isEmpty(commentType) ? "0" : commentType);
            params.put("page", page);
            params.put("pageSize", pageSize);

            // Rebuilds the presenter when it no longer holds a view reference, so the callbacks
            // reach this fragment again.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getCommentList(getActivity(), params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh empties the list and resets paging. It also puts back the normal
                // footer, because it may have been swapped for NoMoretFooter after the last page.
                goodsCommentList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                canLoadmore = true;
                springView.setFooter(new MyDefaultFooter(getActivity()));
                getCommentInfo();
            }

            @Override
            public void onLoadmore() {
                // When everything has been loaded, the spinner still has to be closed, or
                // SpringView stays in its loading state.
                if (canLoadmore) {
                    getCommentInfo();
                } else {
                    springView.onFinishFreshAndLoad();
                }
            }
        });
    }


    @Override
    public void onGetCommentListSuccess(Object response) {
        try {
            final JSONObject data = (JSONObject) response;
            if (data.has("tGoodsCommentList")) {
                // The new page is appended after the earlier ones. A response without
                // tGoodsCommentList leaves the list unchanged.
                goodsCommentList.addAll(MyJsonUtils.getGoodsCommentList(data.getJSONArray("tGoodsCommentList")));
                adapter.notifyDataSetChanged();
            }
            // The choice between the list and the placeholder depends on the total loaded so far,
            // not on this page alone, so an empty later page keeps the list visible.
            if (goodsCommentList.size() == 0){
                springView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }else{
                springView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);

                if (data.has("tGoodsCommentCount")){
                    // With a total of 25 and pageSize 10, the list grows 10→20→25 and page grows
                    // 1→2→3. At 25 the size is no longer below the count, so the NoMoretFooter is
                    // shown and load-more stops.
                    if (goodsCommentList.size() < data.getInt("tGoodsCommentCount")){
                        page++;
                    }else{
                        springView.setFooter(new NoMoretFooter(getActivity()));
                        canLoadmore = false;
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }finally {
            // Runs even when parsing throws, so the refresh or load spinner is always released.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onGetvCommentListError(Throwable e) {
        springView.onFinishFreshAndLoad();
    }

}
