/*
 * Shows one new-car goods item: a banner, brand and model, description, sale and market prices, an
 * optional policy row, an optional video and an HTML info page. newInstance stores the item in the
 * argument bundle. loadViewLayout inflates the layout and finds the header views. bindViews reads
 * the item back, looks up the remaining views and styles them through setView. processLogic then
 * fills every view in upDataUi. upDataUi reads carGoodsBean and view fields assigned in bindViews,
 * so it must run after bindViews.
 */
package com.velsabex.qichetong.ui.homepage.fragment.newcarsell;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseFragment;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarGoodsBean;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarPolicyBean;
import com.velsabex.qichetong.ui.homepage.adapter.newcarsell.NewCarPolicyAdapter;
import com.velsabex.qichetong.ui.homepage.view.newcarsell.NewCarActiveInfoView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.zqrview.GoodsBannerHlderView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

public class CarSellGoodsDetailFragment extends BaseFragment {

    private ConvenientBanner banner;
    private TextView name;
    private TextView desc;
    private TextView sellPriceName;
    private TextView sellPrice;
    private TextView marketPriceName;
    private TextView marketPrice;
    private WebView webView;

    private RecyclerView activeView;

    private LinearLayout videoLayout;
    private HavePicTextView videoTitle;
    private JCVideoPlayerStandard videoView;

    private NewCarGoodsBean carGoodsBean;

    private List<NewCarPolicyBean> list;
    private NewCarPolicyAdapter adapter;

    /**
     * Stores the item under the "carGoodsBean" key, the same key bindViews reads it back from.
     */
    public static CarSellGoodsDetailFragment newInstance(NewCarGoodsBean carGoodsBean) {
        CarSellGoodsDetailFragment fragment = new CarSellGoodsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("carGoodsBean", carGoodsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means the root's XML layout params are not resolved against
        // container.
        View view = inflater.inflate(R.layout.car_sell_goods_detail_fragment, null);

        banner = (ConvenientBanner) view.findViewById(R.id.commen_banner);
        name = (TextView) view.findViewById(R.id.name);
        desc = (TextView) view.findViewById(R.id.desc);
        sellPriceName = (TextView) view.findViewById(R.id.sell_price_name);
        sellPrice = (TextView) view.findViewById(R.id.sell_price);
        marketPriceName = (TextView) view.findViewById(R.id.market_price_name);
        marketPrice = (TextView) view.findViewById(R.id.market_price);
        webView = (WebView) view.findViewById(R.id.webview);

        return view;
    }

    @Override
    protected void bindViews(View view) {
        list = new ArrayList<>();
        // Requires arguments set by newInstance; getArguments() returns null for an instance
        // created any other way, and this line would then throw.
        carGoodsBean = (NewCarGoodsBean) getArguments().getSerializable("carGoodsBean");

        // The indicator takes a pair of drawables for the page states, and alignment centres the
        // dots horizontally.
        banner.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red});
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // These views are looked up here rather than in loadViewLayout, so they are only usable
        // from this point on.
        activeView = (RecyclerView) get(R.id.active_view);

        videoLayout = (LinearLayout) get(R.id.video_layout);
        videoTitle = (HavePicTextView) get(R.id.video_title);
        videoView = (JCVideoPlayerStandard) get(R.id.video_view);

        // setView styles videoTitle and videoView too, so it has to follow the lookups above.
        setView();
    }

    @Override
    protected void processLogic() {
        upDataUi();
    }

    private void upDataUi() {
        // The creator builds one GoodsBannerHlderView per page, and the item's banner list
        // supplies the page data.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new GoodsBannerHlderView();
            }
        }, carGoodsBean.getGoodsBannerList());
        // Looping depends on the page count, so the banner list must be non-null here.
        ViewInitUtil.isCanLoop(banner, carGoodsBean.getGoodsBannerList().size());
        // String concatenation renders a null brand or model as the text "null", e.g. "null X5".
        name.setText(carGoodsBean.getBrandName() + " " + carGoodsBean.getModelName());
        desc.setText(carGoodsBean.getcDesc());
        sellPriceName.setText("一口价:￥");
        // Each price is shown as the raw bean value plus a unit suffix, e.g. 12.5 becomes "12.5万";
        // the name views only hold prefix labels.
        sellPrice.setText(carGoodsBean.getcSalePrice() + "万");
        marketPriceName.setText("￥");
        marketPrice.setText(carGoodsBean.getcPrice() + "万");

        // The list gets the item's single policy. When there is no policy, activeView gets neither
        // a layout manager nor an adapter and shows nothing.
        if (carGoodsBean.getNewCarPolicyBean() != null) {
            activeView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            list.add(carGoodsBean.getNewCarPolicyBean());
            adapter = new NewCarPolicyAdapter(list);
            activeView.setAdapter(adapter);
            adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    // Row i opens a NewCarActiveInfoView for list.get(i); the constructed view is
                    // not kept in any field.
                    new NewCarActiveInfoView(getActivity(), list.get(i));
                }
            });
        }

        // An empty video URL hides the whole video block. Otherwise the thumbnail and the player
        // are both set from URLs passed through checkUrl.
        if (MyStringUtil.isEmpty(carGoodsBean.getVideoUrl())) {
            videoLayout.setVisibility(View.GONE);
        } else {
            videoLayout.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(carGoodsBean.getVideoPicUrl()), videoView.thumbImageView);
            videoView.setUp(MyStringUtil.checkUrl(carGoodsBean.getVideoUrl()), 1, " ");
        }

        // The HTML string is loaded with no base URL, so relative links inside cInfo have no page
        // address to resolve against.
        webView.loadDataWithBaseURL(null, carGoodsBean.getcInfo(), "text/html", "UTF-8", null);
    }

    @Override
    protected void setListener() {

    }

    /**
     * Applies fixed layout numbers to each view through ScreenSizeUtil and ViewSizeUtil. name and
     * desc become multi-line and left-aligned so long text wraps instead of being cut to one line.
     */
    private void setView() {
        ScreenSizeUtil.configView(banner, getActivity(), 750, 750, null, null);
        ScreenSizeUtil.configView(name, getActivity(), null, new int[]{25, 20, 105, 10}, 28, R.color.text_color_4D4D4D);
        name.setGravity(Gravity.LEFT);
        name.setSingleLine(false);
        ScreenSizeUtil.textBold(name);
        ScreenSizeUtil.configView(desc, getActivity(), null, new int[]{25, 10, 105, 20}, 24, R.color.text_color_4D4D4D);
        desc.setGravity(Gravity.LEFT);
        desc.setSingleLine(false);
        ScreenSizeUtil.configViewAuto(sellPriceName, getActivity(), null, new int[]{25, 10, 0, 30}, 24, R.color.text_color_4D4D4D);
        ScreenSizeUtil.setViewLetterSpacing(sellPriceName, 0.05f);
        ScreenSizeUtil.configViewAuto(sellPrice, getActivity(), null, new int[]{0, 10, 0, 30}, 32, R.color.color_f16a60);
        ScreenSizeUtil.setViewLetterSpacing(sellPrice, 0.05f);
        ScreenSizeUtil.configViewAuto(marketPriceName, getActivity(), null, new int[]{30, 10, 0, 30}, 12, R.color.color_aeaeae);
        ScreenSizeUtil.configView(marketPrice, getActivity(), null, new int[]{0, 10, 0, 30}, 20, R.color.color_aeaeae);
        marketPrice.setGravity(Gravity.LEFT);
        ScreenSizeUtil.setViewLetterSpacing(marketPrice, 0.05f);
        ScreenSizeUtil.addLine(marketPrice);

        // WebView settings are applied here, before upDataUi loads HTML into it.
        ViewInitUtil.setWebView(getActivity(), webView);

        // With WRAP_CONTENT, the title sizes to its content.
        ViewSizeUtil.configViewInLinearLayout(videoTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 20, 0, 20}, null);
        videoTitle.setView(HavePicTextView.PicType.Left, 8, 26, 28, R.color.text_title_color);
        videoTitle.setImageResource(R.drawable.bg_color_ffcc3d3c_10dp);
        videoTitle.setText("视频");

        // 680 and 383 sit in the width and height slots, where the videoTitle call passes its
        // WRAP_CONTENT pair. 680 / 383 ≈ 1.78, close to a 16:9 player.
        ViewSizeUtil.configViewInLinearLayout(videoView, 680, 383, new int[]{20, 0, 20, 20}, null);
    }
}
