/*
 * Shows new-car entries for one erpkey in a pull-to-refresh list, with an image banner as the list
 * header. loadViewLayout sets up the banner, the erpkey argument and the adapter. onCreateView
 * binds the annotated views, and processLogic opens a loading dialog, asks the presenter for data,
 * and attaches the header and the adapter. The presenter answers through getDataInfo or
 * getDataInfoError, and both close the dialog. A pull waits 1000 ms, then either requests the data
 * again or, when offline, shows the current list again.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.ui.unusedorold.adapter.NewCarAllAdapter;
import com.velsabex.qichetong.ui.unusedorold.model.NewCarAllbean;
import com.velsabex.qichetong.ui.unusedorold.presenter.NewCarDetailsAllFgPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.NewCarDetailsAllFgView;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.NetworkImageHolderView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewCarDetailsAllFragment extends BaseMvpFragment<NewCarDetailsAllFgPresenter> implements NewCarDetailsAllFgView {
    private View headView;
    private ConvenientBanner convenientBanner;
    /**
     * Starts as an empty bean so the adapter can be built from its list before any response
     * arrives; getDataInfo replaces it with each parsed response.
     */
    private NewCarAllbean newCarAllbean = new NewCarAllbean();
    /**
     * Holds whichever loading dialog was created last, because processLogic and each online
     * refresh create a new one; the callbacks close only that one.
     */
    private Dialog loadDialogUtils;
    private NewCarAllAdapter adapter;
    private List<String> bannerImgs = new ArrayList<>();
    private String erpkey;
    private String lasttime = "";
    private String searchTxt = "";
    private String lastpos = "";
    /**
     * A pull sets lasttime and lastpos back to empty strings and refstate to 1 before it requests
     * again.
     */
    private int refstate = 0;
    @BindView(R.id.newscarall_pullListView)
    ListView newsPullListView;
    @BindView(R.id.newscarall_pullToRefreshLayout)
    SpringView newsPullToRefreshLayout;
    Unbinder unbinder;

    @Override
    protected NewCarDetailsAllFgPresenter createPresenter() {
        return new NewCarDetailsAllFgPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fg_newcardetailsall, null);
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.header_newcarall, null);
        convenientBanner = (ConvenientBanner) headView.findViewById(R.id.newcartuijianhead_banner);
        // The first drawable draws the dots for pages that are not selected and the second draws
        // the dot for the current page.
        convenientBanner.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red});
        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // getArguments() must hold an "erpkey" entry, because the request sent in processLogic
        // uses this value.
        erpkey = getArguments().getString("erpkey");
        adapter = new NewCarAllAdapter(getActivity(), newCarAllbean.getList());
        return view;
    }

    @Override
    protected void bindViews(View view) {
        newsPullToRefreshLayout.setHeader(new MyDefaultHeader(getActivity()));
    }

    @Override
    protected void processLogic() {
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
        System.out.println("qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq" + erpkey);
        // The presenter is created here only if the base class has not already done so, so
        // getNewCarAll always has a presenter to call.
        if (mvpPresenter == null) {
            mvpPresenter = new NewCarDetailsAllFgPresenter(this);
        }
        mvpPresenter.getNewCarAll(getActivity(), erpkey);

        // The header is added before the adapter is set, because older Android versions only
        // accept addHeaderView before setAdapter.
        newsPullListView.addHeaderView(headView);
        newsPullListView.setAdapter(adapter);

    }

    @Override
    protected void setListener() {
        newsPullToRefreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Runs 1000 ms after the pull. The view may have been destroyed in that time and
                // unbind may have nulled the bound fields, so the null check below stops the work.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (newsPullToRefreshLayout == null) {
                            return;
                        }
                        lasttime = "";
                        lastpos = "";
                        refstate = 1;
                        if (CommonUtil.isNetworkAvailable(getActivity())) {
                            loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
                            // A presenter whose view reference has been cleared cannot call back,
                            // so a new presenter is created before the request.
                            if (mvpPresenter.mvpView == null) {
                                mvpPresenter = createPresenter();
                            }
                            mvpPresenter.getNewCarAll(getActivity(), erpkey);
                        } else {
                            // When offline, the dialog left from the last request is closed if
                            // still open, and the list is rebuilt from the data already held.
                            if (loadDialogUtils.isShowing()) {
                                LoadDialogUtils.closeDialog(loadDialogUtils);
                            }
                            adapter.updateListView(newCarAllbean.getList());
                        }
                        // The refresh indicator is finished as soon as the request is sent, not
                        // when the response arrives.
                        newsPullToRefreshLayout.onFinishFreshAndLoad();
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {

            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void getDataInfoError() {
        // On failure only the dialog closes; the list and the banner keep their previous contents.
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }

    @Override
    public void getDataInfo(String data) {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        // A fresh list for each response keeps banner images from piling up across refreshes.
        bannerImgs = new ArrayList<>();
        System.out.println("qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq" + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            // A status other than 200 leaves the list and the banner unchanged; a body that is not
            // JSON is printed and ignored the same way.
            if (jsonObject.getInt("status") == 200) {
                Gson gson = new Gson();
                newCarAllbean = gson.fromJson(data, NewCarAllbean.class);
                // Both branches take the images of at most the first three entries. Each entry's
                // imgs is split on commas and each piece gets the media base URL. Example: entries
                // with "a.jpg,b.jpg", "c.jpg", "d.jpg" and "e.jpg" give four pages: a, b, c and d.
                if (newCarAllbean.getList().size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        String[] strs = newCarAllbean.getList().get(i).getImgs().split(",");
                        for (int j = 0; j < strs.length; j++) {
                            System.out.println("########################################" + "http://media-bucket.example/" + strs[j]);
                            bannerImgs.add("http://media-bucket.example/" + strs[j]);
                        }
                    }
                } else {
                    for (int i = 0; i < newCarAllbean.getList().size(); i++) {
                        String[] strs = newCarAllbean.getList().get(i).getImgs().split(",");
                        for (int j = 0; j < strs.length; j++) {
                            bannerImgs.add("http://media-bucket.example/" + strs[j]);
                        }
                    }
                }
                // setPages is passed the new list on every response, and each page is drawn by a
                // NetworkImageHolderView.
                convenientBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, bannerImgs);
                // Looping is set after the pages, using the count just built.
                isCanLoop(bannerImgs.size());
                adapter.updateListView(newCarAllbean.getList());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * With two or more images the banner loops, turns every 4000 ms and shows its dots. With zero
     * or one image it stops turning and hides the dots, so a single image stays still.
     */
    private void isCanLoop(int size) {
        if (size > 1) {
            convenientBanner.setCanLoop(true);
            convenientBanner.startTurning(4000);
            convenientBanner.setPointViewVisible(true);
        } else {
            convenientBanner.setCanLoop(false);
            convenientBanner.stopTurning();
            convenientBanner.setPointViewVisible(false);
        }
    }
}
