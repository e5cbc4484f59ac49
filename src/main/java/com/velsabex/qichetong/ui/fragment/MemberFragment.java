/*
 * Drives the member tab: a banner carousel, an HTML introduction in a WebView, and a list of
 * membership products, all filled from presenter callbacks that parse JSON. lazyLoad asks for the
 * banner and the introduction, onResume asks for the member's products, and updataUi asks for
 * products and banner again. Banner entries are synced into a local table through DBManager, and
 * that table feeds the carousel when no network is available. memberBannerBeanList and imgUrls are
 * always replaced together, so a carousel page index also indexes its bean. Taps route to
 * approval, purchase or upgrade screens, depending on the stored member_erpkey and the product's
 * type and grade.
 */
package com.velsabex.qichetong.ui.fragment;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.mylhyl.superdialog.SuperDialog;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.db.DBManager;
import com.velsabex.qichetong.model.MemberBannerBean;
import com.velsabex.qichetong.presenter.MemberPresenter;
import com.velsabex.qichetong.ui.homepage.activity.memberapprove.ApproveFragmentActivity;
import com.velsabex.qichetong.ui.homepage.activity.memberapprove.RecommendFragmentActivity;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.CommonWebActivity;
import com.velsabex.qichetong.ui.unusedorold.activity.BuyProductActivity;
import com.velsabex.qichetong.ui.unusedorold.activity.CardGetActivity;
import com.velsabex.qichetong.ui.unusedorold.activity.DifferentCompanyActivity;
import com.velsabex.qichetong.ui.unusedorold.adapter.YcWuYouAdapter;
import com.velsabex.qichetong.ui.unusedorold.model.YcWuYouBean;
import com.velsabex.qichetong.ui.view.MyListView;
import com.velsabex.qichetong.ui.view.NetworkImageHolderView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.view.MemberView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MemberView so that the presenter built in createPresenter can deliver banner, product
 * and HTML responses back to the callbacks below.
 */
public class MemberFragment extends BaseMvpFragment<MemberPresenter> implements MemberView {


    @BindView(R.id.member_banner)
    ConvenientBanner memberBanner;
    @BindView(R.id.member_banner_frame)
    FrameLayout memberBannerFrame;
    @BindView(R.id.member_html_text)
    WebView memberHtmlText;
    @BindView(R.id.my_member_listview)
    MyListView myMemberListview;
    @BindView(R.id.diff_send_btn)
    LinearLayout aKeyExhaled;
    Unbinder unbinder;

    /**
     * banner图集合
     */
    private List<String> imgUrls;
    /**
     * Index-aligned with imgUrls: entry i is the bean behind carousel page i, and the banner click
     * listener reads it by page position.
     */
    private List<MemberBannerBean> memberBannerBeanList;
    /**
     * Scratch reference that onGetbanner reassigns for each JSON element; after a response it
     * points at the last element parsed.
     */
    private MemberBannerBean memberBannerBean;
    /**
     * 本地存储
     */
    private DBManager dbbannerManager;

    /**
     * Refreshed from the "userinfo" preferences before each product request, and set to an empty
     * string when the key is absent.
     */
    private String menberkey = "";

    private YcWuYouAdapter ycWuYouAdapter;
    private YcWuYouBean ycWuYouBean;

    /**
     * Reassigned by lazyLoad, onResume, updataUi and onGetInfo; the adapter only sees a new list
     * when onGetInfo passes it through updateListView.
     */
    private List<YcWuYouBean> mData = new ArrayList<>();  //会员产品集合

    /**
     * 数据弹窗
     */
    private List<String> list;

    /**
     * Stays null until the first online lazyLoad, so every close site checks for null before
     * isShowing.
     */
    private Dialog loadDialogUtils;


    @Override
    protected MemberPresenter createPresenter() {
        // The presenter receives this fragment as its view, which is how the onGet* callbacks get
        // back here.
        return new MemberPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.member_layout, null);
        // One manager serves both directions: onGetbanner writes banner rows into it, and the
        // offline branches read them back with findAll.
        dbbannerManager = new DBManager(getActivity(), "velsabex.db", 19, MemberBannerBean.class);
        Fresco.initialize(getActivity());
        // The adapter starts with the empty mData; its rows only appear after onGetInfo supplies a
        // parsed list.
        ycWuYouAdapter = new YcWuYouAdapter(getActivity(), mData);
        return view;
    }

    @Override
    protected void bindViews(View view) {
    }

    @Override
    protected void processLogic() {
        myMemberListview.setAdapter(ycWuYouAdapter);
        // ConvenientBanner takes the indicator pair as the drawable for unselected pages first,
        // then the one for the current page.
        memberBanner.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red});
        //设置指示器的方向
        memberBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // The encoding matches the "utf-8" passed to loadDataWithBaseURL in gethtml, so Chinese
        // text in the introduction renders correctly.
        memberHtmlText.getSettings().setDefaultTextEncodingName("utf-8");
        memberHtmlText.getSettings().setJavaScriptEnabled(true); // 启用JavaScript
        memberHtmlText.getSettings().setAllowFileAccess(true);// 设置可以访问文件

        memberHtmlText.getSettings().setUseWideViewPort(true);// 将图片调整到适合webview的大小,预览自适应
        memberHtmlText.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        memberHtmlText.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不走缓存
    }

    @Override
    protected void setListener() {
        memberBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 点击轮播图要做的功能COmmonWebActivity

                Intent intent = new Intent(getParentFragment().getActivity(), CommonWebActivity.class);
                // The position reported by the carousel matches the index in memberBannerBeanList
                // because imgUrls, from which the pages were built, was filled in the same loop.
                intent.putExtra("content", memberBannerBeanList.get(position).getContent());
                // The extra keys are spelled as they stand ("vedio", "vedioimg"), and the
                // receiving activity has to read them under exactly these names.
                intent.putExtra("vedio", memberBannerBeanList.get(position).getVideo());
                intent.putExtra("vedioimg", memberBannerBeanList.get(position).getVideoimg());
                intent.putExtra("title", memberBannerBeanList.get(position).getTitle());
                intent.putExtra("url", memberBannerBeanList.get(position).getUrl());

                startActivity(intent);
            }
        });

        //设置点击事件 当点击item时，获得点击item的id（erpkey）和类型，弹出弹框，选择跳转类型
        myMemberListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Kept in a field because the upgrade dialog's listener reads it later. The next
                // click replaces it.
                ycWuYouBean = (YcWuYouBean) parent.getAdapter().getItem(position); //    获取点击的item所包含的数据
                String menb = "";
                // The member erpkey stored in preferences decides the route: if it is missing or
                // empty, the user is treated as not yet certified.
                if (SPUtil.contains(getParentFragment().getActivity(), "userinfo", "member_erpkey")) {
                    menb = SPUtil.get(getParentFragment().getActivity(), "userinfo", "member_erpkey", "").toString();
                }
                if (menb.equals("")) {
                    // With an empty erpkey no product screen opens; the dialog offers approval,
                    // and the cancel button has no listener attached.
                    new SuperDialog.Builder(getParentFragment().getActivity())
                            .setRadius(10)
                            .setMessage("认证之后才可购买", getParentFragment().getActivity().getResources().getColor(R.color.black))
                            .setPositiveButton("立即认证", new SuperDialog.OnClickPositiveListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getParentFragment().getActivity(), ApproveFragmentActivity.class);
                                    startActivity(intent);
                                }
                            }).setNegativeButton("取消", null)
                            .build();
                } else {
                    // Grade "1" sends a type "7" product straight to approval. Any other grade
                    // opens a four-option upgrade chooser.
                    if (ycWuYouBean.getType().equals("7")) {
                        if (ycWuYouBean.getGrage().equals("1")) {
                            Intent intent = new Intent(getParentFragment().getActivity(), ApproveFragmentActivity.class);
                            startActivity(intent);
                        } else {
                            // The order of these labels fixes the positions handled below: 0 is
                            // stored value, 1 is multi-car, 2 is points and 3 is recommendation.
                            list = new ArrayList<>();
                            list.add("储值获取");
                            list.add("一人多车");
                            list.add("消费积分");
                            list.add("推荐获取");

                            new SuperDialog.Builder(getParentFragment().getActivity())
                                    .setTitle("选择升级方式", 0xff007aff, 45)
                                    .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                                    .setCanceledOnTouchOutside(false)
                                    .setItems(list, getResources().getColor(R.color.black), 40,
                                            100, new SuperDialog.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(int position) {
                                                    // Positions 0 and 2 both open CardGetActivity with
                                                    // the same product extras. Only isStore differs: "1"
                                                    // for stored value and "0" for points.
                                                    if (position == 0) {
                                                        Intent intent = new Intent(getParentFragment().getActivity(), CardGetActivity.class);
                                                        // Reads the field set at click time, so the extras
                                                        // describe the product whose row opened this dialog.
                                                        intent.putExtra("erpkey", ycWuYouBean.getErpkey());
                                                        intent.putExtra("explanation", ycWuYouBean.getExplanation());
                                                        intent.putExtra("name", ycWuYouBean.getName());
                                                        intent.putExtra("price", ycWuYouBean.getPrice());
                                                        intent.putExtra("buytips", ycWuYouBean.getBuytips());
                                                        intent.putExtra("code", ycWuYouBean.getCode());
                                                        intent.putExtra("pay_type", ycWuYouBean.getType());
                                                        // The purchase type is fixed at "1" with an empty
                                                        // score, while pay_type carries the product's own
                                                        // type, for example "7".
                                                        intent.putExtra("type", "1");
                                                        intent.putExtra("score", "");
                                                        intent.putExtra("isStore", "1");
                                                        intent.putExtra("grade", ycWuYouBean.getGrage());
                                                        startActivity(intent);
                                                    }
                                                    if (position == 1) {
                                                        Intent intent = new Intent(getParentFragment().getActivity(), ApproveFragmentActivity.class);
                                                        startActivity(intent);
                                                    }
                                                    if (position == 2) {
                                                        Intent intent = new Intent(getParentFragment().getActivity(), CardGetActivity.class);
                                                        intent.putExtra("erpkey", ycWuYouBean.getErpkey());
                                                        intent.putExtra("explanation", ycWuYouBean.getExplanation());
                                                        intent.putExtra("name", ycWuYouBean.getName());
                                                        intent.putExtra("price", ycWuYouBean.getPrice());
                                                        intent.putExtra("buytips", ycWuYouBean.getBuytips());
                                                        intent.putExtra("code", ycWuYouBean.getCode());
                                                        intent.putExtra("pay_type", ycWuYouBean.getType());
                                                        intent.putExtra("type", "1");
                                                        intent.putExtra("score", "");
                                                        intent.putExtra("grade", ycWuYouBean.getGrage());
                                                        intent.putExtra("isStore", "0");
                                                        startActivity(intent);
                                                    }
                                                    if (position == 3) {
                                                        Intent intent = new Intent(getParentFragment().getActivity(), RecommendFragmentActivity.class);
                                                        startActivity(intent);
                                                    }
                                                }
                                            })
                                    .build();
                        }


                    } else {
                        // Products of any other type go to the plain purchase screen, which gets
                        // neither grade nor isStore.
                        Intent intent = new Intent(getParentFragment().getActivity(), BuyProductActivity.class);
                        intent.putExtra("erpkey", ycWuYouBean.getErpkey());
                        intent.putExtra("explanation", ycWuYouBean.getExplanation());
                        intent.putExtra("name", ycWuYouBean.getName());
                        intent.putExtra("price", ycWuYouBean.getPrice());
                        intent.putExtra("buytips", ycWuYouBean.getBuytips());
                        intent.putExtra("code", ycWuYouBean.getCode());
                        intent.putExtra("type", "1");
                        intent.putExtra("pay_type", ycWuYouBean.getType());
                        intent.putExtra("score", "");
                        startActivity(intent);
                    }
                }

            }
        });


    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        mData = new ArrayList<>();

        // The same preference refresh runs in onResume and updataUi, so menberkey always reflects
        // the latest login state before a request.
        if (SPUtil.contains(getParentFragment().getActivity(), "userinfo", "member_erpkey")) {
            menberkey = SPUtil.get(getParentFragment().getActivity(), "userinfo", "member_erpkey", "").toString();
        } else {
            menberkey = "";
        }
        // Online, the banner and the introduction are requested in parallel, and their responses
        // arrive in onGetbanner and gethtml.
        if (CommonUtil.isNetworkAvailable(getParentFragment().getActivity())) {
            // Shown only while online. The dialog is closed by onGetbanner, onGetbannerError,
            // onGetInfo and onGetInfoError, each time only if it is still showing. gethtml and
            // htmlerror leave it alone.
            loadDialogUtils = LoadDialogUtils.createLoadingDialog(getParentFragment().getActivity(), "正在获取中...");
            // If the presenter no longer holds a view, a fresh one bound to this fragment replaces
            // it so the callbacks still arrive; onResume and updataUi repeat this check.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getMemberBanner(getParentFragment().getActivity(), "2");
            mvpPresenter.gethtml(getParentFragment().getActivity(), "1");
        } else {
            // Offline, the carousel is rebuilt from the local table. Rows whose deleted flag is
            // "1" are skipped, and the rest keep the order findAll returns.
            memberBannerBeanList = new ArrayList<>();
            imgUrls = new ArrayList<>();
            List<MemberBannerBean> blist = dbbannerManager.findAll(MemberBannerBean.class);
            for (int i = 0; i < blist.size(); i++) {
                if (!blist.get(i).getDeleted().equals("1")) {
                    memberBannerBeanList.add(blist.get(i));
                    imgUrls.add(blist.get(i).getImg());
                }
            }
            // show
            memberBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new NetworkImageHolderView();
                }
            }, imgUrls);

            // The looping decision depends on how many rows survived the filter, for example three
            // cached rows with one deleted gives two pages and auto-scroll.
            isCanLoop(imgUrls.size());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root view, and ButterKnife must bind against it before any
        // @BindView field is used.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // 开始滚动
        if (imgUrls != null) {
            isCanLoop(imgUrls.size());
        }
        mData = new ArrayList<>();
        if (SPUtil.contains(getParentFragment().getActivity(), "userinfo", "member_erpkey")) {
            menberkey = SPUtil.get(getParentFragment().getActivity(), "userinfo", "member_erpkey", "").toString();
        } else {
            menberkey = "";
        }
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // Product info is requested on every resume whatever the network state, unlike updataUi,
        // which checks connectivity first.
        mvpPresenter.getMemberInfo(getParentFragment().getActivity(), menberkey);
    }

    /**
     * Public refresh for callers outside this fragment. It reloads products and banner but not the
     * HTML introduction, and shows no loading dialog.
     */
    public void updataUi() {
        mData = new ArrayList<>();
        if (SPUtil.contains(getParentFragment().getActivity(), "userinfo", "member_erpkey")) {
            menberkey = SPUtil.get(getParentFragment().getActivity(), "userinfo", "member_erpkey", "").toString();
        } else {
            menberkey = "";
        }
        if (CommonUtil.isNetworkAvailable(getParentFragment().getActivity())) {
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getMemberInfo(getParentFragment().getActivity(), menberkey);
            mvpPresenter.getMemberBanner(getParentFragment().getActivity(), "2");
        } else {
            memberBannerBeanList = new ArrayList<>();
            imgUrls = new ArrayList<>();
            List<MemberBannerBean> blist = dbbannerManager.findAll(MemberBannerBean.class);
            for (int i = 0; i < blist.size(); i++) {
                if (!blist.get(i).getDeleted().equals("1")) {
                    memberBannerBeanList.add(blist.get(i));
                    imgUrls.add(blist.get(i).getImg());
                }
            }
            // show
            memberBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new NetworkImageHolderView();
                }
            }, imgUrls);

            isCanLoop(imgUrls.size());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView clears the view references, so callbacks arriving
        // later must not touch bound views.
        unbinder.unbind();
    }

    @OnClick(R.id.diff_send_btn)
    public void onViewClicked() {
        // A stored logicid means the user is logged in and is passed on to the company screen.
        // Without one, the login screen opens instead.
        if (SPUtil.contains(getParentFragment().getActivity(), "userinfo", "logicid")) {
            String user_logicid = (String) SPUtil.get(getParentFragment().getActivity(), "userinfo", "logicid", "");
            Intent intent = new Intent(getParentFragment().getActivity(), DifferentCompanyActivity.class);
            intent.putExtra("user_logicid", user_logicid);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getParentFragment().getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }


    @Override
    public void onGetbanner(String response) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        System.out.println("##############################member" + response);
        // Each response fills new lists, which replace the shown ones only after parsing succeeds.
        // On a non-200 status or a parse error the carousel and both lists keep what they had.
        List<MemberBannerBean> newBeanList = new ArrayList<>();
        List<String> newImgUrls = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only status 200 updates the carousel. Any other status shows the server's "mes" text
            // as a toast.
            if (jsonObject.getInt("status") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("bannerlist");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    memberBannerBean = new MemberBannerBean();
                    memberBannerBean.setLogicid(jsonObject1.getString("logicid"));
                    memberBannerBean.setTitle(jsonObject1.getString("title"));
                    memberBannerBean.setContent(jsonObject1.getString("content"));
                    memberBannerBean.setUrl(jsonObject1.getString("url"));
                    memberBannerBean.setVideoimg(jsonObject1.getString("videoimg"));
                    memberBannerBean.setVideo(jsonObject1.getString("video"));
                    memberBannerBean.setImg(jsonObject1.getString("img"));
                    memberBannerBean.setPosition(jsonObject1.getString("position"));
                    memberBannerBean.setCreatetime(jsonObject1.getString("createtime"));
                    memberBannerBean.setDeleted(jsonObject1.getString("deleted"));
                    // The deleted flag is read as an int here. Value 1 removes the row with that
                    // logicid from the table and leaves the entry out of the carousel.
                    if (jsonObject1.getInt("deleted") == 1) {
                        dbbannerManager.deleteById(MemberBannerBean.class, "logicid=?", new String[]{jsonObject1.getString("logicid")});
                    } else {
                        // Looking up by logicid turns the write into an upsert: an unknown logicid
                        // is inserted, and a known one has every column overwritten below.
                        List<MemberBannerBean> list1 = dbbannerManager.findByArgs(MemberBannerBean.class, "logicid=?", new String[]{jsonObject1.getString("logicid")});
                        if (list1 == null || list1.size() == 0) {
                            dbbannerManager.insert(memberBannerBean);
                            newBeanList.add(memberBannerBean);
                            newImgUrls.add(jsonObject1.getString("img"));
                        } else {
                            newBeanList.add(memberBannerBean);
                            newImgUrls.add(jsonObject1.getString("img"));
                            // All ten columns are rewritten from the response, so the cached row
                            // ends up matching the server copy exactly.
                            ContentValues values = new ContentValues();
                            values.put("logicid", jsonObject1.getString("logicid"));
                            values.put("title", jsonObject1.getString("title"));
                            values.put("content", jsonObject1.getString("content"));
                            values.put("url", jsonObject1.getString("url"));
                            values.put("videoimg", jsonObject1.getString("videoimg"));
                            values.put("video", jsonObject1.getString("video"));
                            values.put("img", jsonObject1.getString("img"));
                            values.put("position", jsonObject1.getString("position"));
                            values.put("createtime", jsonObject1.getString("createtime"));
                            values.put("deleted", jsonObject1.getString("deleted"));
                            dbbannerManager.updateById(MemberBannerBean.class, values, "logicid=?", new String[]{jsonObject1.getString("logicid")});
                        }
                    }
                }
                // Example: a bannerlist of three entries with the second marked deleted gives two
                // beans and two URLs, and isCanLoop(2) turns on auto-scroll.
                memberBannerBeanList = newBeanList;
                imgUrls = newImgUrls;
                // show
                memberBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, imgUrls);

                isCanLoop(imgUrls.size());
            } else {
                // getActivity() is used here while the listeners use the parent fragment's
                // activity; both resolve to the hosting activity.
                MyToast.showToastSHORT(getActivity(), jsonObject.getString("mes"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetbannerError() {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        MyToast.showToastSHORT(getActivity(), "网络连接错误");
    }

    @Override
    public void onGetInfo(String response) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        System.out.println("#############################" + response);

        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("products");
                // Only products of type "7" are kept; entries of other types are parsed for their
                // type and then dropped.
                List<YcWuYouBean> newData = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    // This local shadows the field of the same name, so the bean the click
                    // handlers read is not touched by parsing.
                    YcWuYouBean ycWuYouBean = new YcWuYouBean();
                    if (jsonObject1.getString("type").equals("7")) {
                        ycWuYouBean.setErpkey(jsonObject1.getString("erpkey"));
                        ycWuYouBean.setCode(jsonObject1.getString("code"));
                        ycWuYouBean.setName(jsonObject1.getString("name"));
                        ycWuYouBean.setType(jsonObject1.getString("type"));
                        // The JSON key "grade" is stored through setGrage, and the click listener
                        // reads it back with getGrage.
                        ycWuYouBean.setGrage(jsonObject1.getString("grade"));
                        ycWuYouBean.setStored_value(jsonObject1.getString("stored_value"));
                        ycWuYouBean.setCost(jsonObject1.getString("cost"));
                        ycWuYouBean.setFollowers(jsonObject1.getString("followers"));
                        ycWuYouBean.setLimit(jsonObject1.getString("limit"));
                        ycWuYouBean.setGetway(jsonObject1.getString("getway"));
                        ycWuYouBean.setPrice(jsonObject1.getString("price"));
                        ycWuYouBean.setStarttime(jsonObject1.getString("starttime"));
                        ycWuYouBean.setType(jsonObject1.getString("type"));
                        ycWuYouBean.setEndtime(jsonObject1.getString("endtime"));
                        ycWuYouBean.setExplanation(jsonObject1.getString("explanation"));
                        ycWuYouBean.setBuytips(jsonObject1.getString("buytips"));
                        ycWuYouBean.setCreatetime(jsonObject1.getString("createtime"));
                        ycWuYouBean.setUpdatetime(jsonObject1.getString("updatetime"));
                        newData.add(ycWuYouBean);
                    }
                }
                mData = newData;
                // The adapter is handed the new list directly, because mData was reassigned and
                // the adapter still holds whatever list it had before.
                ycWuYouAdapter.updateListView(mData);
            } else {
                MyToast.showToastSHORT(getActivity(), jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetInfoError() {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        MyToast.showToastSHORT(getActivity(), "网络连接失败");
    }

    @Override
    public void gethtml(String response) {
        System.out.println("########################" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 200) {
                // The HTML lives under introduce.content, and a missing key throws JSONException,
                // which is only printed.
                String html = jsonObject.getJSONObject("introduce").getString("content");
                // A null base URL means relative links in the HTML have no base to resolve
                // against.
                memberHtmlText.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

            } else {
                MyToast.showToastSHORT(getActivity(), jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void htmlerror() {
    }

    //判断是是否自动播放
    // 进入app开始 自动播放图片轮播
    private void isCanLoop(int size) {
        // With two or more pages the banner loops, turns every 4000 ms and shows its dots. With
        // zero or one page, turning stops and the dots are hidden.
        if (size > 1) {
            memberBanner.setCanLoop(true);
            memberBanner.startTurning(4000);
            memberBanner.setPointViewVisible(true);
        } else {
            memberBanner.setCanLoop(false);
            memberBanner.stopTurning();
            memberBanner.setPointViewVisible(false);
        }
    }

}
