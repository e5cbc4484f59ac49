/*
 * Shows one section of a new-car detail page, chosen by an int "type" that newInstance stores in
 * the arguments. processLogic reads that type and passes it to initData. initData hides the web
 * view, video player and list, then reveals the section that matches. Type 0 renders the car's
 * HTML info in the web view, and type 1 lists the car's parameters in a vertical RecyclerView.
 * Both sections read their data from the hosting CarSellConfigInfoActivity through
 * getParentsNewCarGoodsBean.
 */
package com.velsabex.qichetong.ui.homepage.fragment.newcarsell;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseFragment;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarGoodsBean;
import com.velsabex.qichetong.ui.homepage.activity.newcarsell.CarSellConfigInfoActivity;
import com.velsabex.qichetong.ui.homepage.adapter.newcarsell.CarParameterQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class NewCarSellInfoFragment extends BaseFragment {
    private HavePicTextView mHptvTitle;// 标题

    private WebView webView;// 车身照片
    private JCVideoPlayerStandard videoView;// 展示视频
    private RecyclerView recyclerView;// 车辆数据

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup group) {
        return inflater.inflate(R.layout.fragment_new_car_sell_info, null);
    }

    /**
     * 获取装载着的界面
     */
    public static NewCarSellInfoFragment newInstance(int type) {
        // The type goes into the arguments bundle under "type", which is the same key processLogic
        // reads back. Values other than 0 or 1 leave every content view hidden.
        NewCarSellInfoFragment fragment = new NewCarSellInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindViews(View mainView) {
        mHptvTitle = (HavePicTextView) get(R.id.hptv_new_car_title);
        webView = (WebView) get(R.id.web_view);
        videoView = (JCVideoPlayerStandard) get(R.id.video_view);
        recyclerView = (RecyclerView) get(R.id.recycler_view);

        // Sizes the title to wrap its content inside its LinearLayout parent, with the value 20 in
        // all four slots. It then places the picture on the left and uses an oval drawable as that
        // picture.
        ViewSizeUtil.configViewInLinearLayout(mHptvTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 20, 20, 20}, null);
        mHptvTitle.setView(HavePicTextView.PicType.Left, 8, 8, 32, R.color.color_ff484848);
        mHptvTitle.setImageResource(R.drawable.tab_ffff6f63_oval_all);

        // Turning off nested scrolling keeps the list from taking part in nested scrolling with
        // its parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void processLogic() {
        Bundle bundle = getArguments();
        int type = bundle.getInt("type");

        initData(type);
    }


    private void initData(int type) {

        // All three content views are hidden first, so only the one picked by the switch becomes
        // visible. An unmatched type leaves them all gone and shows only the title with its layout
        // default text.
        webView.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        switch (type) {
            case 0: // 车身照片
                mHptvTitle.setText("车身照片");
                TextUtils.textBold(mHptvTitle.getTextView());
                mHptvTitle.setVisibility(View.VISIBLE);
                // The web view is set up before loading. The HTML from getcInfo is then loaded
                // with an empty base URL and a null history URL.
                ViewInitUtil.setWebView(getActivity(),webView);

                webView.loadDataWithBaseURL("", getParentsNewCarGoodsBean().getcInfo(), "text/html", "UTF-8", null);
                webView.setVisibility(View.VISIBLE);
                break;

            case 1: // 车辆数据
                mHptvTitle.setText("基本信息");
                TextUtils.textBold(mHptvTitle.getTextView());
                mHptvTitle.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                // The parameter list comes from the host activity's bean. When the fragment is not
                // in CarSellConfigInfoActivity, it comes from a newly built bean instead.
                final CarParameterQuickAdapter mAdapter = new CarParameterQuickAdapter(getParentsNewCarGoodsBean().gettNewCarParamList());
                recyclerView.setAdapter(mAdapter);
                recyclerView.setVisibility(View.VISIBLE);
                break;
        }

        ViewInitUtil.getFocus(mHptvTitle);
    }


    /**
     * 调用父容器中的数据
     *
     * @return 车型详细数据
     */
    private NewCarGoodsBean getParentsNewCarGoodsBean() {
        // instanceof is false for a null activity too, so a detached fragment also takes the
        // fallback of a freshly constructed NewCarGoodsBean.
        if (getActivity() instanceof CarSellConfigInfoActivity) {
            CarSellConfigInfoActivity fragmentDMsg = (CarSellConfigInfoActivity) getActivity();
            return fragmentDMsg.getNewCarGoodsBean();
        }
        return new NewCarGoodsBean();
    }


    @Override
    protected void setListener() {

    }
}
