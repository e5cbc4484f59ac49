/*
 * Shows a two-button grid menu above a pull-to-refresh list of news items of type "6". The list is
 * fetched through the presenter when the network is available, and otherwise read from a local
 * database in pages of 20. Network replies arrive in bxNews, which parses them on a worker thread
 * and syncs each item into the database by logicid (delete, update or insert). It then hands the
 * kept items to the main thread through the handler. The fields lasttime, lastpos and refstate
 * carry paging state between the refresh and load-more callbacks and bxNews.
 */
package com.velsabex.qichetong.ui.fragment;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.db.DBManager;
import com.velsabex.qichetong.model.homepage.main.HomeMeunBtnBean;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.presenter.BaoxianPresenter;
import com.velsabex.qichetong.ui.adapter.NewsAdapter;
import com.velsabex.qichetong.ui.homepage.activity.insurancetrial.BaoXianShiSuanActivity;
import com.velsabex.qichetong.ui.homepage.activity.insured.ToubaoActivity;
import com.velsabex.qichetong.ui.homepage.activity.news.NewsDetailsActivity;
import com.velsabex.qichetong.ui.homepage.adapter.news.SecondaryMenuQuickAdapter;
import com.velsabex.qichetong.ui.view.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.BaoxianView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaoxianFragment extends BaseMvpFragment<BaoxianPresenter> implements BaoxianView {

    @BindView(R.id.recycler_view)
    RecyclerView menuRecyclerView;

    /**
     * Menu items in grid order; the click listener looks items up by grid position, so the order
     * of the adds in setSecondMenu decides which button is which.
     */
    private List<HomeMeunBtnBean> btnBeanList;

    private SecondaryMenuQuickAdapter adapter;
    @BindView(R.id.bx_pullListView)
    ListView newsPullListView;
    @BindView(R.id.bx_pullToRefreshLayout)
    SpringView newsPullToRefreshLayout;
    protected List<News> mDatas = new ArrayList<>(); //新闻列表
    protected NewsAdapter mAdapter;
    private  DBManager dbManager;
    /**
     * lasttime and lastpos form the paging cursor taken from the last shown item; empty strings,
     * as set on refresh, request the first page.
     */
    private String lasttime="";
    private String searchTxt="";
    private String lastpos="";
    /**
     * Set to 1 by refresh and 2 by load-more; bxNews clears the list only when it is 1, so
     * load-more results are appended instead.
     */
    private int refstate=0;
    /**
     * Set to true in bxNews's finally block so the handler's message 0 ends the pull animation
     * once per reply, then resets it.
     */
    private boolean newsFlag=false;

    Unbinder unbinder;

    /**
     * Created only by lazyLoad when the network is available; the other paths check it for null
     * before closing it.
     */
    private Dialog loadDialogUtils;

    /**
     * The code argument is stored under the key "data".
     */
    public static BaoxianFragment newInstance(String code){
        BaoxianFragment baoxianFragment = new BaoxianFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data",code);
        baoxianFragment.setArguments(bundle);
        return baoxianFragment;
    }

    @Override
    protected BaoxianPresenter createPresenter() {
        return new BaoxianPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.bx_fragment_layout, null);
        // Binds the @BindView fields to the inflated view so the header, footer and menu setup can
        // reach them.
        ButterKnife.bind(this,view);
        // The adapter is given mDatas here, but refresh and offline paths later reassign mDatas,
        // so every update passes the current list through updateListView.
        mAdapter = new NewsAdapter(getActivity(), mDatas);
        // Opens "velsabex.db" at version 19 with News as the mapped class. A new DBManager is made
        // on every layout inflation.
        dbManager = new DBManager(getActivity(), "velsabex.db", 19, News.class);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        newsPullToRefreshLayout.setHeader(new MyDefaultHeader(getActivity()));
        newsPullToRefreshLayout.setFooter(new MyDefaultFooter(getActivity()));

        btnBeanList = new ArrayList<>();
        setSecondMenu();
    }

    private void setSecondMenu(){
        // The ids "1" and "2" are what the click switch matches to pick the activity to start.
        btnBeanList.add(new HomeMeunBtnBean("1",R.drawable.insurance_trial,"保险试算",2));
        btnBeanList.add(new HomeMeunBtnBean("2",R.drawable.insured,"我要投保",2));

        adapter = new SecondaryMenuQuickAdapter(btnBeanList,2);
        // Two columns, so the two buttons share one row.
        menuRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        menuRecyclerView.setAdapter(adapter);

        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Both ViewInitUtil checks must pass, with the clicked item's verification value
                // passed to the second; otherwise the click does nothing.
                if (ViewInitUtil.isFastClick() && ViewInitUtil.checkVerification(getActivity(),btnBeanList.get(i).getVerification())) {
                    Intent intent;
                    // An id other than "1" or "2" starts nothing; both cases send the item's name
                    // as the title and empty company fields.
                    switch (btnBeanList.get(i).getId()){
                        case "1":
                            intent = new Intent(getActivity(), BaoXianShiSuanActivity.class);
                            intent.putExtra("title",btnBeanList.get(i).getName());
                            intent.putExtra("company_erpkey","");
                            intent.putExtra("company","");
                            startActivity(intent);
                            break;
                        case "2":
                            intent = new Intent(getActivity(), ToubaoActivity.class);
                            intent.putExtra("title",btnBeanList.get(i).getName());
                            intent.putExtra("company_erpkey","");
                            intent.putExtra("company","");
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        newsPullListView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {

        newsPullToRefreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

                // Resetting the cursor makes the request start from the first page, and refstate 1
                // tells bxNews to clear the old items first.
                lasttime="";
                lastpos="";
                refstate=1;
                if(CommonUtil.isNetworkAvailable(getActivity())){

                    // A presenter whose view reference is null is replaced before use.
                    if(mvpPresenter.mvpView==null){
                        mvpPresenter = createPresenter();
                    }
                    mvpPresenter.getNewsList(getActivity(),lasttime,searchTxt,lastpos,"6", CommonUtil.getUserTags(getActivity()));

                }else{
                    // Offline, the first 20 cached type "6" rows, newest position first and then
                    // newest updatetime, replace the list; the animation ends here because no
                    // asynchronous reply will follow.
                    mDatas=dbManager.findByArgsPageNum(News.class,"type=?",new String[]{"6"},"position DESC,updatetime DESC","20");
                    mAdapter.updateListView(mDatas);
                    newsPullToRefreshLayout.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onLoadmore() {
                refstate=2;
                // With no items there is no last item to take a cursor from, so the load ends at
                // once.
                if(mDatas.isEmpty()){
                    newsPullToRefreshLayout.onFinishFreshAndLoad();
                    return;
                }
                if(CommonUtil.isNetworkAvailable(getActivity())){

                    // The last shown item supplies the cursor that the server uses to continue
                    // after it.
                    lasttime=mDatas.get(mDatas.size()-1).getUpdatetime();
                    lastpos=mDatas.get(mDatas.size()-1).getPosition();
                    if(mvpPresenter.mvpView==null){
                        mvpPresenter = createPresenter();
                    }
                    mvpPresenter.getNewsList(getActivity(),lasttime,searchTxt,lastpos,"6",CommonUtil.getUserTags(getActivity()));

                }else{
                    lasttime=mDatas.get(mDatas.size()-1).getUpdatetime();
                    lastpos=mDatas.get(mDatas.size()-1).getPosition();
                    List<News> mData1=new ArrayList<>();
                    // Keyset paging in the same order as the first page: a row comes after the
                    // last item when its position is lower, or when the position is equal and its
                    // updatetime is lower. Example: with a last item at position "5" and
                    // updatetime "T", rows at position "4", or at "5" with an older time, are
                    // returned, up to 20.
                    mData1= dbManager.findByArgsPageNum(News.class," (position<? or (position=? and updatetime<?)) and type=? ",new String[]{lastpos,lastpos,lasttime,"6"},"position DESC,updatetime DESC","20");

                    // The cached page is appended to the existing items, not swapped in.
                    mDatas.addAll(mData1);
                    mAdapter.updateListView(mDatas);

                    newsPullToRefreshLayout.onFinishFreshAndLoad();

                }

            }
        });
        newsPullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                int count = parent.getAdapter().getCount();

                News n= (News) parent.getAdapter().getItem(position);

                // The detail screen opens only when the adapter holds items; the item's fields go
                // along as extras, with type fixed to "0".
                if (count != 0) {
                    Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                    intent.putExtra("logicid",n.getLogicid());
                    intent.putExtra("type","0");
                    intent.putExtra("content",n.getContent());
                    intent.putExtra("vedio",n.getVideo());
                    intent.putExtra("vedioimg",n.getVideoimg());
                    intent.putExtra("url",n.getWeburl());
                    intent.putExtra("title",n.getTitle());
                    intent.putExtra("commentnum",n.getCommentnum());
                    intent.putExtra("laudnum",n.getLaudnum());

                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Built with no Looper argument, so it runs on the thread that creates the fragment; bxNews's
     * worker thread uses it to reach that thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after the fragment is detached are dropped, so no view is
            // touched then.
            if (!isAdded()) {
                return;
            }
            switch (msg.what) {

                // Ends the pull animation only when a bxNews reply has just finished, as flagged
                // by newsFlag.
                case 0:
                    if(newsFlag){
                        newsPullToRefreshLayout.onFinishFreshAndLoad();
                        newsFlag=false;
                    }
                    break;

                // Pushes the current mDatas into the adapter.
                case 1:
                    mAdapter.updateListView(mDatas);
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    protected void lazyLoad() {
        // The first load uses the cursor fields as they stand, which are empty until paging has
        // run; it shows a loading dialog that bxNews or bxError closes.
        super.lazyLoad();
        System.out.println("wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww保养");
        if(CommonUtil.isNetworkAvailable(getActivity())){
            loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
            if(mvpPresenter.mvpView==null){
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getNewsList(getActivity(),lasttime,searchTxt,lastpos,"6",CommonUtil.getUserTags(getActivity()));

        }else {
            // Offline, the same first-20 cached query as refresh fills the list, with no dialog.
            mDatas= dbManager.findByArgsPageNum(News.class,"type=?",new String[]{"6"},"position DESC,updatetime DESC","20");
            mAdapter.updateListView(mDatas);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds again on the created root to keep the Unbinder that onDestroyView needs.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void  onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, and any open loading dialog is closed with the
        // view.
        unbinder.unbind();
        if (loadDialogUtils != null)
            LoadDialogUtils.closeDialog(loadDialogUtils);
    }


    @Override
    public void bxNews(final String response) {

        if (loadDialogUtils != null && loadDialogUtils.isShowing())
            LoadDialogUtils.closeDialog(loadDialogUtils);

        System.out.println("##########################"+response);
        if(refstate==1){

            // Clears the list in place on the calling thread before parsing, so a refresh never
            // shows old items mixed with new ones.
            mDatas.clear();
            mAdapter.updateListView(mDatas);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<News> parsed = new ArrayList<>();
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    // Only status 200 is parsed; any other status shows the reply's "mes" text and
                    // leaves the list as it is.
                    if (jsonObject.getInt("status") == 200) {
                        JSONArray jsonArray=jsonObject.getJSONArray("newsList");
                        for (int i=0;i<jsonArray.length();i++){
                            JSONObject jsonObject1=jsonArray.getJSONObject(i);
                            News news=new News();
                            news.setLogicid(jsonObject1.getString("logicid"));
                            news.setErpkey(jsonObject1.getString("erpkey"));
                            news.setTitle(jsonObject1.getString("title"));
                            news.setContent(jsonObject1.getString("content"));
                            news.setType(jsonObject1.getString("type"));
                            news.setTname(jsonObject1.getString("tname"));
                            news.setVideoimg(jsonObject1.getString("videoimg"));
                            news.setVideo(jsonObject1.getString("video"));
                            news.setWeburl(jsonObject1.getString("weburl"));
                            news.setPosition(jsonObject1.getString("position"));
                            news.setTags(jsonObject1.getString("tags"));
                            news.setCreatetime(jsonObject1.getString("createtime"));
                            news.setUpdatetime(jsonObject1.getString("updatetime"));
                            news.setDeleted(jsonObject1.getString("deleted"));
                            news.setCommentnum(jsonObject1.getString("commentnum"));
                            news.setLaudnum(jsonObject1.getString("laudnum"));

                            // An item flagged deleted is removed from the database by logicid and
                            // is not shown.
                            if(jsonObject1.getInt("deleted")==1){

                                dbManager.deleteById(News.class,"logicid=?",new String[]{jsonObject1.getString("logicid")});

                            }else {
                                // A logicid already stored is updated in place; commentnum and
                                // laudnum are not in the update values, so those stored columns
                                // keep their old values.
                                List<News> list1 = dbManager.findByArgs(News.class,"logicid=?",new String[]{jsonObject1.getString("logicid")});

                                if(list1!=null&&list1.size()!=0){
                                    parsed.add(news);
                                    ContentValues values=new ContentValues();
                                    values.put("erpkey",jsonObject1.getString("erpkey"));
                                    values.put("title",jsonObject1.getString("title"));
                                    values.put("content",jsonObject1.getString("content"));
                                    values.put("type",jsonObject1.getString("type"));
                                    values.put("tname",jsonObject1.getString("tname"));
                                    values.put("videoimg",jsonObject1.getString("videoimg"));
                                    values.put("video",jsonObject1.getString("video"));
                                    values.put("weburl",jsonObject1.getString("weburl"));
                                    values.put("position",jsonObject1.getString("position"));
                                    values.put("tags",jsonObject1.getString("tags"));
                                    values.put("createtime",jsonObject1.getString("createtime"));
                                    values.put("updatetime",jsonObject1.getString("updatetime"));
                                    values.put("deleted",jsonObject1.getString("deleted"));
                                    dbManager.updateById(News.class,values,"logicid=?",new String[]{jsonObject1.getString("logicid")});

                                }else{
                                    // A logicid not yet stored is inserted, and the item is shown
                                    // either way.
                                    dbManager.insert(news);
                                    parsed.add(news);
                                }
                            }
                        }
                        if(loadDialogUtils != null && loadDialogUtils.isShowing()){
                            LoadDialogUtils.closeDialog(loadDialogUtils);
                        }
                        // The post and the message 1 queue on the same handler in order, so addAll
                        // runs before the adapter update; parsed is only read on that thread after
                        // the worker has finished filling it.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mDatas.addAll(parsed);
                            }
                        });
                        handler.sendEmptyMessage(1);

                    } else {
                        if (loadDialogUtils != null && loadDialogUtils.isShowing())
                            LoadDialogUtils.closeDialog(loadDialogUtils);
                        ToastUtils.showToast(jsonObject.getString("mes"));
                        handler.sendEmptyMessage(1);
                    }

                }catch (JSONException e) {
                    e.printStackTrace();
                    // Parse failures show their toast through the handler and still refresh the
                    // list.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast("数据解析失败");
                        }
                    });
                    handler.sendEmptyMessage(1);
                }
                finally {
                    // Runs after both the success and failure paths, so the pull animation always
                    // gets its finishing message.
                    newsFlag=true;
                    handler.sendEmptyMessage(0);
                }
            }
        }).start();

    }

    @Override
    public void bxError() {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        newsPullToRefreshLayout.onFinishFreshAndLoad();
        ToastUtils.showToast("网络连接失败");
    }
}
