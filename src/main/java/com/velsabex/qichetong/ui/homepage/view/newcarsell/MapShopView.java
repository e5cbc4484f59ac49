/*
 * A map marker view for one shop, stacked vertically: a location pin, an upward triangle, then a
 * card. The card holds the shop's picture and name, its address, and a navigation button on the
 * right. Everything is built in the constructor from the ShopBean, so later changes to the bean
 * are not reflected. The navigation button is the only view given a click listener here. Its
 * handler reads the listener field at click time, so setListener can swap the listener after
 * construction.
 */
package com.velsabex.qichetong.ui.homepage.view.newcarsell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.shop.ShopBean;
import com.velsabex.qichetong.ui.publicmodule.view.TriangleView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class MapShopView extends LinearLayout {
    private ShopBean shopBean;
    private Context context;
    private OnViewClickListener listener;

    public MapShopView(Context context, ShopBean shopBean, OnViewClickListener listener) {
        super(context);
        this.context = context;
        this.shopBean = shopBean;
        this.listener = listener;
        initView();
    }

    private void initView() {
        // Vertical orientation with horizontal centring stacks the pin over the triangle over the
        // card, all on one centre line.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView imageView = new ImageView(context);
        ViewSizeUtil.configViewInLinearLayout(imageView, 30, 30,
                new int[]{0, 0, 0, 10}, null);
        imageView.setImageResource(R.drawable.location_red_icon);
        addView(imageView);
        // The triangle uses the card's background colour resource, color_b3ffffff, so the two read
        // as one callout.
        TriangleView triangleView = new TriangleView(context, 20,
                R.color.color_b3ffffff, TriangleView.TriangleType.Top);
        ViewSizeUtil.configViewInLinearLayout(triangleView, 20, 20);
        addView(triangleView);
        LinearLayout addressLayout = new LinearLayout(context);
        ViewSizeUtil.configViewInLinearLayout(addressLayout, 405, 90,
                null, new int[]{15,15,15,15});
        addressLayout.setOrientation(HORIZONTAL);
        addressLayout.setGravity(Gravity.CENTER_VERTICAL);
        addressLayout.setBackgroundResource(R.color.color_b3ffffff);
        LinearLayout addressTextLayout = new LinearLayout(context);
        addressTextLayout.setOrientation(VERTICAL);
        // MATCH_PARENT width with weight 1 lets this column take whatever width the navigation button
        // leaves.
        ViewSizeUtil.configViewInLinearLayout(addressTextLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
        HavePicTextView nameView = new HavePicTextView(context,
                HavePicTextView.PicType.Left,50, 50
                , 12,R.color.color_ff333333);
        // Concatenating with "" makes the value a String; a null shop name shows as the text
        // "null".
        nameView.setText(shopBean.getShopName() + "");
        // The picture URL passes through MyStringUtil.checkUrl, and the resulting bitmap is set on
        // the name view's own image.
        nameView.getImageView().setImageBitmap(ImageLoaderUtils.loddImageBitmap(MyStringUtil.checkUrl(shopBean.getShopPicUrl())));
        nameView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.LEFT | Gravity.CENTER_VERTICAL);
        addressTextLayout.addView(nameView);
        TextView addressView = new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(addressView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                10, R.color.color_ff999999);
        addressView.setText(shopBean.getShopAddress());
        addressTextLayout.addView(addressView);
        addressLayout.addView(addressTextLayout);
        HavePicTextView navigationView = new HavePicTextView(context);
        ViewSizeUtil.configViewInLinearLayout(navigationView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                null, new int[]{20, 0, 20
                        , 0});
        navigationView.setView(HavePicTextView.PicType.Top,
                25, 25, 10,R.color.color_ff333333);
        navigationView.setText("导航");
        navigationView.setImageResource(R.drawable.map_shop_navigation_icon);
        // The listener is null-checked; the analytics click is recorded either way.
        navigationView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNavigationClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        addressLayout.addView(navigationView);
        addView(addressLayout);
    }

    /**
     * Takes effect on the next navigation tap, because the click handler reads this field each
     * time.
     */
    public void setListener(OnViewClickListener listener) {
        this.listener = listener;
    }


    public interface OnViewClickListener {
        void onNavigationClick();
    }
}
