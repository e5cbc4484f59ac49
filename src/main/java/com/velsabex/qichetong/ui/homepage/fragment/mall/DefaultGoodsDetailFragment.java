/*
 * Shows a goods item's detail as two titled WebViews: a description taken from the first spec's
 * info and a general goods-info HTML block. newInstance stores the GoodsBean in the fragment
 * arguments, loadViewLayout inflates the layout and binds the view fields, and bindViews reads the
 * bean back, sets up both WebViews and styles the titles. processLogic then loads the HTML, so it
 * depends on bindViews having set goodsBean first. upDataUi lets a caller replace both blocks
 * later, and onDestroyView releases the bound views.
 */
package com.velsabex.qichetong.ui.homepage.fragment.mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseFragment;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

/**
 * 普通商品详情
 */

public class DefaultGoodsDetailFragment extends BaseFragment {

    /**
     * Holds the binding created in loadViewLayout so that onDestroyView can clear the view fields.
     */
    Unbinder unbinder;

    @BindView(R.id.goods_des_title)
    TextView goodsDesTitle;
    @BindView(R.id.goods_des_all)
    WebView goodsDesAllWebView;

    @BindView(R.id.goods_info_title)
    TextView goodsInfoTitle;
    @BindView(R.id.goods_info_html)
    WebView goodsInfoWebView;

    private GoodsBean goodsBean;

    /**
     * The bean goes into the arguments rather than a field so it is still there when the fragment
     * is recreated; the "goodsBean" key must match the one read in bindViews.
     */
    public static DefaultGoodsDetailFragment newInstance(GoodsBean goodsBean) {
        DefaultGoodsDetailFragment defaultGoodsDetailFragment = new DefaultGoodsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodsBean", goodsBean);
        defaultGoodsDetailFragment.setArguments(bundle);
        return defaultGoodsDetailFragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // With a null parent the root view's layout params from the XML are not applied.
        View view = layoutInflater.inflate(R.layout.default_goods_detail_layout, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        // Needs the fragment to have been created through newInstance, the only shown place that
        // sets this argument; otherwise getArguments returns null.
        goodsBean = (GoodsBean) getArguments().getSerializable("goodsBean");

        ViewInitUtil.setWebView(getActivity(), goodsDesAllWebView);
        ViewInitUtil.setWebView(getActivity(), goodsInfoWebView);

        setView();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {
        // Only the first spec's info is shown; with a null or empty list the description view is
        // left unloaded.
        if (goodsBean.getSpecBeanList()!=null && goodsBean.getSpecBeanList().size()>0){
            goodsDesAllWebView.loadDataWithBaseURL(null, goodsBean.getSpecBeanList().get(0).getSpecInfo(), "text/html", "UTF-8", null);
        }

        // With a null base URL, relative links in the HTML resolve against about:blank.
        goodsInfoWebView.loadDataWithBaseURL(null, goodsBean.getGoodsInfo(), "text/html", "UTF-8", null);
    }

    public void upDataUi(String goodsDesInfo,String goodsInfoInfo){
        // An empty description hides both its title and its view. A later non-empty call shows
        // them again.
        if (MyStringUtil.isEmpty(goodsDesInfo)){
            goodsDesAllWebView.setVisibility(View.GONE);
            goodsDesTitle.setVisibility(View.GONE);
        }else {
            goodsDesAllWebView.setVisibility(View.VISIBLE);
            goodsDesTitle.setVisibility(View.VISIBLE);
            goodsDesAllWebView.loadDataWithBaseURL(null, goodsDesInfo, "text/html", "UTF-8", null);
        }

        // Goods info is reloaded every time, even when the string is empty.
        goodsInfoWebView.loadDataWithBaseURL(null, goodsInfoInfo, "text/html", "UTF-8", null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, so upDataUi must not be called until the view is
        // created again.
        unbinder.unbind();
    }

    private void setView(){
        // This is a color resource id, not a resolved color value.
        final int unSelectTextColor = R.color.text_color_4D4D4D;
        int textSize = 32;
        // Both titles get the same size, color and int array, so they look identical.
        ScreenSizeUtil.configView(goodsDesTitle, getActivity(), null, new int[]{0, 20, 0, 20}, textSize, unSelectTextColor);
        ScreenSizeUtil.configView(goodsInfoTitle, getActivity(), null, new int[]{0, 20, 0, 20}, textSize, unSelectTextColor);
    }
}
