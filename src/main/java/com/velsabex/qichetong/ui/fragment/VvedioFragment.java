/*
 * Shows a grid of video tags above a pull-to-refresh video list. lazyLoad asks the presenter for
 * the tags (answered in getVideoStyle) and for the first page (answered in getVideoList). Each
 * list request sends the cursor pair lasttime/lastpos, the selected tag and the stored logicid.
 * getVideoList appends the parsed items to the static mDatas and moves the cursor to the last
 * item, so load-more continues from there. Tag clicks and pull-to-refresh reset the cursor;
 * refresh sets isRefresh so the next response replaces the list. Each request opens a loading
 * dialog, and whichever callback arrives first closes it.
 */
package com.velsabex.qichetong.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.xw.repo.refresh.PullListView;
import com.xw.repo.refresh.PullToRefreshLayout;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.VstyleBean;
import com.velsabex.qichetong.model.Vvedio;
import com.velsabex.qichetong.presenter.VvedioPresenter;
import com.velsabex.qichetong.ui.adapter.VideoListAdapter;
import com.velsabex.qichetong.ui.adapter.VideoTagAdapter;
import com.velsabex.qichetong.ui.unusedorold.activity.SomethingNewsActivity;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.view.VvedioView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

    public  class VvedioFragment extends BaseMvpFragment<VvedioPresenter> implements VvedioView, PullToRefreshLayout.OnRefreshListener {




    /**
     * Each map holds "text", the tag label, and "clickState", a Boolean that the click handler
     * sets true for exactly one tag. videoTagAdapter is built around this list.
     */
    private List<Map<String,Object>> data_list = new ArrayList<Map<String,Object>>();
    private VideoTagAdapter videoTagAdapter;

    /**
     * Intermediate list filled from the tag response and then turned into data_list maps; both are
     * cleared on every tag response.
     */
    private List<VstyleBean> vstyleBeenlist = new ArrayList<>();
    private String[] iconName;
    private LinearLayoutManager mLayoutManager;
    Unbinder unbinder;
    @BindView(R.id.vvedio_pullListView)
    PullListView vvedioPullListView;
    @BindView(R.id.vvedio_pullToRefreshLayout)
    PullToRefreshLayout vvedioPullToRefreshLayout;
    @BindView(R.id.go_to_video)
    ImageView goToVideo;

    private VstyleBean vstyleBean;
    private Vvedio videoInfo;

    /**
     * Paging cursor: "0"/"0" asks for the first page, and getVideoList overwrites both values with
     * the updatetime and position of the last item received.
     */
    private String lasttime = "0";
    private String lastpos = "0";
    /**
     * Empty means no tag filter; this is also what the 全部 tag is mapped to.
     */
    private  String tag = "";

    /**
     * Only the most recent dialog is kept; creating a new one replaces the reference without
     * closing the old one.
     */
    private Dialog loadDialogUtils;


    @BindView(R.id.video_flowtag)
    RecyclerView videoFlowtag;

    //视频列表
    public static List<Vvedio> mDatas = new ArrayList<>();  //vidolist

    /**
     * Static for the same reason as mDatas; a new adapter is built around mDatas each time the
     * view is created.
     */
    public static VideoListAdapter vedioAdapter;   //vedio适配器



    @Override
    protected VvedioPresenter createPresenter() {
        return new VvedioPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.v_vedio_layout,null);
        // Items still in the static list from an earlier instance appear again in the new adapter.
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        vedioAdapter = new VideoListAdapter(getActivity(),mDatas);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        videoTagAdapter = new VideoTagAdapter(getActivity() ,data_list);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false);  //第三个参数（reverseLayout）为false：不反向布局
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);   //可不设置，默认值也是vertical
        // Tags are laid out five to a row; for example, 7 tags give two rows of 5 and 2.
        videoFlowtag.setLayoutManager(new GridLayoutManager(getActivity(), 5));  //第二个参数（spanCount）设置一行显示的个数

        videoFlowtag.setAdapter(videoTagAdapter);

    }


    @Override
    protected void processLogic() {



        // Relies on the ButterKnife fields being bound and on vedioAdapter having been built in
        // loadViewLayout.
        vvedioPullToRefreshLayout.setOnRefreshListener(this);

        vvedioPullListView.setAdapter(vedioAdapter);


    }

    /**
     * pos must be a valid index in mDatas, or get throws IndexOutOfBoundsException; vedioAdapter
     * must not be null. Marks the item as liked with the new count and redraws the whole list.
     */
    public static void upDataDianZanShu(int pos,String dnum){
        mDatas.get(pos).setLaudnum(dnum);
        mDatas.get(pos).setIsclick("1");
        vedioAdapter.notifyDataSetChanged();
    }


    @Override
    protected void setListener() {

        videoTagAdapter.setOnItemClickListener(new VideoTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clearing before the request means the new tag's results are not appended to the
                // old ones, even though isRefresh is not set here.
                mDatas.clear();
                vedioAdapter.updateListView(mDatas);
                // Exactly one tag ends up selected. Example: with 4 tags and position 2,
                // clickState becomes false, false, true, false.
                for(int i = 0; i<data_list.size();i++){
                        if(i == position) {
                            data_list.get(i).put("clickState",true);
                        } else {
                            data_list.get(i).put("clickState",false);
                        }
                }

                videoTagAdapter.updata(data_list);

                tag =  (String) data_list.get(position).get("text");


                loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
                // A presenter whose view reference is gone is replaced before use; the same check
                // appears before every request.
                if (mvpPresenter.mvpView==null){
                    mvpPresenter = createPresenter();
                }

                if(tag.equals("全部")){
                    tag = "";
                }
                // Starts the filtered list from its first page.
                lasttime = "0";
                lastpos  = "0";
                // The logicid comes from the "userinfo" preferences with "" as the default, and
                // toString turns the stored object into the string the presenter takes.
                mvpPresenter.getVlist(getActivity(),lasttime,lastpos,tag,SPUtil.get(getActivity(),"userinfo","logicid","").toString());




            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();



        // One dialog covers both requests below; the first response to arrive closes it, and the
        // second finds it no longer showing.
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");

        if (mvpPresenter.mvpView==null){
            mvpPresenter = createPresenter();
        }
        mvpPresenter.getVstyle(getActivity());

       mvpPresenter.getVlist(getActivity(),lasttime,lastpos,tag,SPUtil.get(getActivity(),"userinfo","logicid","").toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View rootView = super.onCreateView(inflater,container,savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

   @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {


        // The request goes out 2000 ms after the pull. In the meantime unbind may have set the
        // view fields to null, which the check at the start of run catches.
        vvedioPullToRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (vvedioPullToRefreshLayout == null) {
                    return;
                }

                // Both cursor values are reset so the refresh starts from the first page. isRefresh
                // makes getVideoList clear mDatas before adding the new items.
                lasttime = "0";
                lastpos = "0";
                isRefresh = true;
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }

                mvpPresenter.getVlist(getActivity(), lasttime, lastpos, tag, SPUtil.get(getActivity(), "userinfo", "logicid", "").toString());

                // Called right after the request is sent, so the refresh indicator closes before
                // the response arrives and whatever its result.
                vvedioPullToRefreshLayout.refreshFinish(true);  //参数：刷新结果 成功或失败及提示信息


            }
        },2000);

    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Keeps the current cursor so the server returns the items after the last one received;
        // isRefresh stays false, so getVideoList appends them.
        vvedioPullToRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (vvedioPullToRefreshLayout == null) {
                    return;
                }
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }

                mvpPresenter.getVlist(getActivity(), lasttime, lastpos, tag, SPUtil.get(getActivity(), "userinfo", "logicid", "").toString());

                vvedioPullToRefreshLayout.loadMoreFinish(true);  //参数：刷新结果 成功或失败及提示信息


            }
        },2000);

    }



    /**
     * Set only in onRefresh and reset by the first getVideoList call that follows it.
     */
    boolean isRefresh = false;

    /**
     * Opens SomethingNewsActivity with an empty "type" extra.
     */
    @OnClick(R.id.go_to_video)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), SomethingNewsActivity.class);
        intent.putExtra("type","");
        startActivity(intent);
    }

    @Override
    public void getVideoStyle(String response) {
        if (loadDialogUtils !=null&&loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        System.out.println("##############################"+response);
        // data_list and vstyleBeenlist are both rebuilt on every call.
        data_list.clear();
        vstyleBeenlist.clear();
        try {
            JSONObject jsonObject = new JSONObject(response);
            int status = jsonObject.getInt("status");
            // Only status 200 rebuilds the tags and calls updata; any other status leaves both
            // lists cleared.
            if (status==200){

                //取出list
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                for (int i = 0; i<jsonArray.length();i++){
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    vstyleBean = new VstyleBean();
                    //循环吧json中得数据赋值给model字段！
                    vstyleBean.setType(jsonObject1.getString("tag"));


                    vstyleBeenlist.add(vstyleBean);
                }


                //循环取出标题名字
                iconName = new String[vstyleBeenlist.size()];
                // Every tag starts unselected; the click handler changes clickState afterwards.
                for(int i=0;i<vstyleBeenlist.size();i++){
                    Map<String,Object> map = new HashMap<String,Object>();
                    //解析数据
                    map.put("text", vstyleBeenlist.get(i).getType());  //按钮上显示的文字
                    map.put("clickState",false);  //按钮设置是否被选中初始都未选中

                    data_list.add(map);

                }

                videoTagAdapter.updata(data_list);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getvError() {
        if (loadDialogUtils !=null&&loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("网络连接失败!");
    }

    @Override
    public void getVideoList(String response) {

        System.out.println("#############################"+response);
        if (loadDialogUtils !=null&&loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }

        try {
            // The flag is cleared before parsing, so a response that fails to parse still uses up
            // the refresh.
            if(isRefresh == true){
                mDatas.clear();
                isRefresh = false;
            }

            JSONObject jsonObject = new JSONObject(response);
            int status = jsonObject.getInt("status");
            // On any other status nothing is added; after a refresh the cleared list is still
            // passed to updateListView and shows as empty.
            if (status==200 ){
                //取出list
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                // Every field is read with getString, so one missing key throws and stops parsing.
                // Items added before that stay in mDatas and are shown by updateListView below.
                for (int i = 0; i<jsonArray.length();i++){
                    videoInfo = new Vvedio();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    //循环吧json中得数据赋值给model字段！
                    videoInfo.setId2(jsonObject1.getString("id2"));
                    videoInfo.setCreatetime(jsonObject1.getString("createtime"));
                    videoInfo.setTitle(jsonObject1.getString("title"));
                    videoInfo.setLogicid(jsonObject1.getString("logicid"));
                    videoInfo.setVideo(jsonObject1.getString("video"));
                    videoInfo.setVideoimg(jsonObject1.getString("videoimg"));
                    videoInfo.setContent(jsonObject1.getString("content"));
                    videoInfo.setPosition(jsonObject1.getString("position"));
                    videoInfo.setCreator(jsonObject1.getString("creator"));
                    videoInfo.setIsclick(jsonObject1.getString("isclick"));
                    videoInfo.setLaudnum(jsonObject1.getString("laudnum"));
                    videoInfo.setCommentnum(jsonObject1.getString("commentnum"));
                    videoInfo.setUpdatetime(jsonObject1.getString("updatetime"));
                    videoInfo.setTag(jsonObject1.getString("tag"));
                    videoInfo.setWeburl(jsonObject1.getString("weburl"));

                    mDatas.add(videoInfo);

                    // Only the last element moves the cursor. Example: with 10 items, item 9's
                    // updatetime and position become the next lasttime and lastpos. An empty list
                    // leaves the cursor unchanged.
                    if(i == jsonArray.length()-1){
                        lasttime = jsonObject1.getString("updatetime");
                        lastpos = jsonObject1.getString("position");
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Outside the try, so the list is redrawn even when parsing stopped early.
        vedioAdapter.updateListView(mDatas);

    }

    @Override
    public void getVideoError() {
        if (loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("获取视频列表网络连接失败");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mDatas and vedioAdapter are rebuilt on the next loadViewLayout.
        mDatas = null;
        vedioAdapter = null;
    }




}
