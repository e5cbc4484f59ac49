/*
 * Shows a recommendation banner carousel, an introduction text and a "recommend with gift" share
 * entry. When the fragment lazily loads with a network, it asks the presenter for the banner
 * (argument "1") and the content (argument "23"), and it requests share info. The presenter
 * answers through onGetbanner and onGetContent. Each parses the JSON and acts only on status 200.
 * The banner beans and image URLs are kept as two lists in the same order, so a clicked page index
 * finds its bean. Whether the banner loops is recomputed from the image count on every load and on
 * resume. Sharing works only after the share-info callback has stored shareInfo.
 */
package com.velsabex.qichetong.ui.homepage.fragment.memberapprove;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.homepage.memberapprove.RecommendBannerBean;
import com.velsabex.qichetong.model.publicmodule.ShareBean;
import com.velsabex.qichetong.presenter.homepage.memberapprove.RecommendPresenter;
import com.velsabex.qichetong.ui.publicmodule.activity.CommonWebActivity;
import com.velsabex.qichetong.ui.view.NetworkImageHolderView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ShareUtils;
import com.velsabex.qichetong.view.homepage.memberapprove.RecommendView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendFragment extends BaseMvpFragment<RecommendPresenter> implements RecommendView, View.OnClickListener {

    private ConvenientBanner recommendBanner; //会员推荐广告轮播
    /**
     * Index-aligned with imgUrls: entry i describes banner page i and is read by the page click
     * handler.
     */
    private List<RecommendBannerBean> recommendBannerBeanList;
    /**
     * Reused for each item while parsing, so after a load it holds the last parsed banner.
     */
    private RecommendBannerBean recommendBannerBean;
    /**
     * Null until a banner load or the offline branch runs; onResume checks this before touching
     * the banner.
     */
    private List<String> imgUrls;
    private TextView contentView;
    private LinearLayout reconmmLinked; //推荐有礼
    /**
     * Null until the share-info request succeeds; shareApp refuses to share while it is null.
     */
    private ShareBean shareInfo; //分享商户

    @Override
    protected RecommendPresenter createPresenter() {
        // The presenter receives this fragment as its view; callers recreate it when its mvpView
        // has been cleared.
        return new RecommendPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent, so the root's layout params are not taken from the container.
        View view = inflater.inflate(R.layout.recommend_layout, null);
        // Fresco is initialized before the banner loads network images; when this fragment has no
        // activity of its own, the parent fragment's activity is used.
        Fresco.initialize((getActivity() == null) ? getParentFragment().getActivity() : getActivity());
        return view;
    }

    @Override
    protected void bindViews(View view) {
        if (getActivity() == null) {
            getParentFragment().getActivity();
        }
        // Views are looked up here, so processLogic and setListener must run after bindViews.
        recommendBanner = (ConvenientBanner) get(R.id.recommend_banner);
        contentView = (TextView)get(R.id.recommend_content);
        reconmmLinked = (LinearLayout)get(R.id.reconmm_linked);
    }

    /**
     * The two drawables are the indicator dot states, and the dots are centred under the banner.
     */
    @Override
    protected void processLogic() {
        //设置指示器位置（左、中、右）
        recommendBanner.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red})   //设置翻页的指示器
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    /**
     * 获取分享商户信息
     */
    private void getShareInfo(){
        // Request body: type "0" plus the user id returned by CommonUtil.CheckLogin.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "0");
            jsonObject.put("userLogicid", CommonUtil.CheckLogin(getActivity()));
            // The success callback only stores the bean. Errors are ignored, so shareInfo stays
            // null and a later share tap shows the retry toast.
            SendDataHandler sendDataHandler = new SendDataHandler(getActivity(), jsonObject.toString(), new SendDataHandler.ShareInfoListener() {
                @Override
                public void onShareInfoSuccess(ShareBean mShareBean) {
                    shareInfo = mShareBean;
                }

                @Override
                public void onShopInfoError(Throwable e) {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {
        // The position indexes recommendBannerBeanList, which onGetbanner fills in the same order
        // as the image URLs given to the banner.
        recommendBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                FragmentActivity context = (getActivity() == null) ? getParentFragment().getActivity() : getActivity();
                Intent i = new Intent(context, CommonWebActivity.class);
                // These extra keys must match the ones CommonWebActivity reads.
                i.putExtra("content",recommendBannerBeanList.get(position).getContent());
                i.putExtra("vedio",recommendBannerBeanList.get(position).getVideo());
                i.putExtra("vedioimg",recommendBannerBeanList.get(position).getVideoimg());
                i.putExtra("title",recommendBannerBeanList.get(position).getTitle());
                i.putExtra("url",recommendBannerBeanList.get(position).getUrl());
                startActivity(i);
            }
        });

        // Both views route to onClick. Only reconmm_linked triggers an action; taps on contentView
        // are only tracked.
        reconmmLinked.setOnClickListener(this);
        contentView.setOnClickListener(this);
    }

    /**
     * Reloads only the banner, not the content or the share info. It returns silently when neither
     * this fragment nor its parent has an activity.
     */
    public void RecommendUpdataui() {
        FragmentActivity context = getActivity();
        if (context == null && getParentFragment() != null) {
            context = getParentFragment().getActivity();
        }
        if (context == null) {
            return;
        }
        if (CommonUtil.isNetworkAvailable(context)) {
            // A presenter whose view was detached cannot deliver callbacks, so a fresh one is
            // bound to this fragment.
            if (mvpPresenter == null || mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getRecommendBanner(context, "1");
        } else {
            // Offline, the banner is given empty lists. isCanLoop(0) then stops turning and hides
            // the dots instead of showing stale pages.
            recommendBannerBeanList = new ArrayList<>();
            imgUrls = new ArrayList<>();
            recommendBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new NetworkImageHolderView();
                }
            }, imgUrls);
            isCanLoop(imgUrls.size());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the loop state when the fragment becomes visible again, restarting
        // auto-turning if more than one image is loaded.
        if (imgUrls != null) {
            isCanLoop(imgUrls.size());
        }
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Everything here runs only when the network is available. Offline, nothing is requested
        // and shareInfo stays null.
        FragmentActivity context = (getActivity() == null) ? getParentFragment().getActivity() : getActivity();
        if (CommonUtil.isNetworkAvailable(context)) {
            if (mvpPresenter == null || mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getRecommendBanner(context, "1");
            mvpPresenter.getRecommendContent(context,"23");
            getShareInfo();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reconmm_linked:  //推荐有礼
                shareApp();
                break;
        }
        // Every click is reported to the tracker, including clicks that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 商户推荐分享
     */
    private void shareApp() {
        // Share data arrives asynchronously from getShareInfo, so a tap before it returns, or
        // after it failed, ends here.
        if (shareInfo == null){
            ToastUtils.showToast("获取分享信息失败，请重新打开页面");
            return;
        }
        ShareUtils shareUtils = new ShareUtils(getActivity(),shareInfo.getUrl(),shareInfo.getTitle(),
                shareInfo.getContent(),shareInfo.getShareImg(),
                new ShareUtils.OnShareCallBackListen() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onResult() {
                        // After a share result, a record is sent built from
                        // MyJsonUtils.getShareTypeInfo with 1 and an empty string, passed with 13.
                        SendDataHandler sendDataHandler = new SendDataHandler(getActivity(), MyJsonUtils.getShareTypeInfo(getActivity(),1,""), 13);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void onGetbanner(String response) {
        System.out.println("##############################" + response);
        List<RecommendBannerBean> beanList = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Any other status shows the server's "mes" text and leaves the current banner
            // unchanged.
            if (jsonObject.getInt("status") == 200) {
                JSONArray mjsonArray = jsonObject.getJSONArray("bannerlist");
                // Every key is read with getString. A missing key throws JSONException, which is
                // caught below before the fields are replaced, so the previous banner stays.
                for (int i = 0; i < mjsonArray.length(); i++) {
                    JSONObject jsonItm = mjsonArray.getJSONObject(i);
                    recommendBannerBean = new RecommendBannerBean();
                    recommendBannerBean.setLogicid(jsonItm.getString("logicid"));
                    recommendBannerBean.setTitle(jsonItm.getString("title"));
                    recommendBannerBean.setContent(jsonItm.getString("content"));
                    recommendBannerBean.setUrl(jsonItm.getString("url"));
                    recommendBannerBean.setVideoimg(jsonItm.getString("videoimg"));
                    recommendBannerBean.setVideo(jsonItm.getString("video"));
                    recommendBannerBean.setImg(jsonItm.getString("img"));
                    recommendBannerBean.setPosition(jsonItm.getString("position"));
                    recommendBannerBean.setCreatetime(jsonItm.getString("createtime"));
                    recommendBannerBean.setDeleted(jsonItm.getString("deleted"));
                    beanList.add(recommendBannerBean);
                    // The URL list gets the same "img" value as the bean, in the same order, which
                    // keeps the two lists index-aligned.
                    urls.add(jsonItm.getString("img"));
                    jsonItm.getInt("deleted");
                }
                // Both lists are assigned only after the whole array has parsed, so they always
                // have equal length.
                recommendBannerBeanList = beanList;
                imgUrls = urls;
                recommendBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, imgUrls);
                // For example, a bannerlist of three items makes the banner loop, while one item
                // leaves it static.
                isCanLoop(imgUrls.size());
            } else {
                MyToast.showToastSHORT(getActivity(), jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetbannerError() {
        MyToast.showToastSHORT(getActivity(), "网络连接错误");
    }

    @Override
    public void onGetContent(String response) {
        System.out.println("#######RecommendFragment########onGetContent########"+response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 200) {
                // isNull covers both a missing key and a JSON null; in either case the text view
                // keeps its previous text.
                if (!jsonObject.isNull("introduce")){
                    String contentStr = jsonObject.getJSONObject("introduce").getString("content");
                    contentView.setText(contentStr);
                }
            } else {
                MyToast.showToastSHORT(getActivity(), jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetContentError() {
        MyToast.showToastSHORT(getActivity(), "网络连接错误");
    }

    /**
     * With more than one page, the banner loops, auto-turns every 4000 ms and shows the dots. With
     * 0 or 1 page, it stops turning and hides the dots, since there is nothing to page through.
     * For example, a size of 2 starts turning and a size of 1 stops it.
     */
    private void isCanLoop(int size) {
        System.out.println("=====RecommendFragment======isCanLoop===="+size);
        if (size > 1) {
            recommendBanner.setCanLoop(true);
            recommendBanner.startTurning(4000);
            recommendBanner.setPointViewVisible(true);
        } else {
            recommendBanner.setCanLoop(false);
            recommendBanner.stopTurning();
            recommendBanner.setPointViewVisible(false);
        }
    }
}
