/*
 * Binds each ShopBean to a shop row showing name, address, distance, an enquiry button and an
 * adviser button. On every bind, convert lays out the row and then builds a SendDataHandler that
 * carries the shop's shopErpkey. When its success callback delivers the shop's advisers, the list
 * is saved on the ShopBean, and the adviser button is revealed and wired only if the row still
 * shows that shop. All clicks leave through the one OnViewClickListener given to setListener:
 * enquiry clicks go straight to it, and adviser clicks go through a ShopAdviserListView whose
 * callbacks are forwarded.
 */
package com.velsabex.qichetong.ui.homepage.adapter.newcarsell;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarAdviserBean;
import com.velsabex.qichetong.model.publicmodule.shop.ShopBean;
import com.velsabex.qichetong.ui.homepage.view.newcarsell.ShopAdviserListView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 有车销售-商家 (店铺) 列表适配器
 */
public class CarSellShopListAdapter extends BaseQuickAdapter<ShopBean> {

    /**
     * Receiver for all row events. It stays null until setListener is called, and every use checks
     * for null, so events are dropped until then.
     */
    private OnViewClickListener listener;

    public CarSellShopListAdapter(List<ShopBean> data) {
        super(R.layout.item_car_sell_shop_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopBean item) {
        LinearLayout rootLayout = helper.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(rootLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, null, new int[]{50, 0, 50, 0});

        HavePicTextView shopName = helper.getView(R.id.shop_name);
        ViewSizeUtil.configViewInLinearLayout(shopName, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 6}, null);
        shopName.setView(HavePicTextView.PicType.Left, 6, 31, 28, R.color.color_ff484848);
        shopName.setText(item.getShopName() + "");
        shopName.setImageResource(R.drawable.bg_line_999999_round_21dp);
        // The name is set up with a left picture, but the picture is hidden, so only the text
        // shows.
        shopName.getImageView().setVisibility(View.GONE);

        TextView shopAddress = helper.getView(R.id.shop_info);
        ViewSizeUtil.configViewInLinearLayout(shopAddress, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 30}, null, 24, R.color.color_ff999999);
        shopAddress.setText(item.getShopAddress() + "");

        TextView distance = helper.getView(R.id.shop_distance);
        ViewSizeUtil.configViewInLinearLayout(distance, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 30}, null, 24, R.color.color_ff999999);
        distance.setText("距离" + MyToolsUtil.dddiv(item.getDistance(), 1000.0) + "km");
        distance.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        final HavePicTextView advBtn = helper.getView(R.id.adv_btn);
        // Rule verbs pair index by index with anchor ids: RIGHT_OF adv_layout, then
        // CENTER_VERTICAL, which takes no anchor and so is paired with TRUE.
        ViewSizeUtil.configViewInRelativeLayout(advBtn, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0}, new int[]{20, 15, 20, 15}, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.CENTER_VERTICAL}, new int[]{R.id.adv_layout, RelativeLayout.TRUE});
        advBtn.setView(HavePicTextView.PicType.Left, 17, 17, 26, R.color.color_FD6C4E);
        advBtn.setText("立即咨询");
        advBtn.setImageResource(R.drawable.adv_phone_icon);
        advBtn.getImageView().setVisibility(View.GONE);
        // The shop is stored as a tag on the button so the later adviser callback can tell whether
        // this holder has since been rebound to another shop.
        advBtn.setTag(R.id.adv_btn, item);
        // The button is hidden and unwired on every bind because a recycled holder may still carry
        // the previous shop's visible button and click handler. It is shown again only once this
        // shop's advisers arrive.
        advBtn.setVisibility(View.GONE);
        advBtn.setOnClickListener(null);

        HavePicTextView enquiryBtn = helper.getView(R.id.enquiry_btn);
        ViewSizeUtil.configViewInRelativeLayout(enquiryBtn, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, new int[]{20, 15, 20, 15}, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.CENTER_VERTICAL}, new int[]{R.id.adv_btn, RelativeLayout.TRUE});
        enquiryBtn.setView(HavePicTextView.PicType.Left, 17, 17, 26, R.color.color_FD6C4E);
        enquiryBtn.setText("获取底价");
        enquiryBtn.setImageResource(R.drawable.enquiry_icon);
        enquiryBtn.getImageView().setVisibility(View.GONE);
        enquiryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Enquiry clicks report the whole ShopBean, and the Sensors Data tracking call
                // runs whether or not a listener is set.
                if (listener != null)
                    listener.onEnquiryClick(item);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        JSONObject jsonObject = new JSONObject();
        // The body holds only shopErpkey. If put throws, the error is printed and the body passed
        // on is "{}".
        try {
            jsonObject.put("shopErpkey", item.getShopErpkey());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A new SendDataHandler with its own listener is constructed on every bind, including when
        // the same shop is bound again after scrolling back into view.
        new SendDataHandler(mContext, jsonObject.toString(), new SendDataHandler.GetSaleAdviserListListener() {
            @Override
            public void onAdviserListSuccess(final List<NewCarAdviserBean> sellAdviserList) {
                // The list is saved on the shop before the tag check, so the data is kept even
                // when this holder now shows a different shop.
                item.setAdvList(sellAdviserList);
                // If the holder was rebound while waiting, its tag points at another ShopBean, and
                // this result must not touch the button.
                if (advBtn.getTag(R.id.adv_btn) != item)
                    return;
                //判断是否有顾问，有则显示
                advBtn.setVisibility(sellAdviserList.size() > 0 ? View.VISIBLE : View.GONE);

                // The handler captures this particular list, and a later bind replaces it. A click
                // hands the shop key and these advisers to showAdvListView.
                advBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showAdvListView(item.getShopErpkey(), sellAdviserList);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }

            // Failures are ignored, so the adviser button stays hidden as set during binding.
            @Override
            public void onAdviserListError() {

            }
        });

        View line = helper.getView(R.id.line_view);
        ViewSizeUtil.configViewInLinearLayout(line, LinearLayout.LayoutParams.MATCH_PARENT, 2, new int[]{0, 30, 0, 30}, null);
        // Only the last row hides the separator: with five shops, position 4 hides it and
        // positions 0 to 3 show it. Both branches set visibility because holders are reused.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a 50 by 50 circular avatar aligned to the parent's left and shifted by position times
     * 30, so position 2 gets a left margin of 60. The URL first passes through
     * MyStringUtil.checkUrl.
     */
    private ImageView getAdvPic(int position, NewCarAdviserBean adviser) {
        CircleImageView imageView = new CircleImageView(mContext);
        ViewSizeUtil.configViewInRelativeLayout(imageView, 50, 50, new int[]{position * 30, 10, 0, 10}, null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        ImageLoaderUtils.headViewDisplayImage(MyStringUtil.checkUrl(adviser.getImg()), imageView);
        return imageView;
    }

    /**
     * Creates a ShopAdviserListView over the given advisers and relays its four callbacks to the
     * adapter listener, adding the shop key only to adviser clicks. With no listener set, the
     * callbacks do nothing.
     */
    private void showAdvListView(final String shopErpKey, List<NewCarAdviserBean> list) {
        ShopAdviserListView listView = new ShopAdviserListView(mContext, list, true);

        listView.setListener(new ShopAdviserListView.OnViewClickListener() {
            @Override
            public void onAdvClick(NewCarAdviserBean bean) {
                if (listener != null)
                    listener.onAdvClick(shopErpKey, bean);
            }

            @Override
            public void onPhoneClick(NewCarAdviserBean bean) {
                if (listener != null)
                    listener.onPhoneClick(bean);
            }

            @Override
            public void onIMClick(NewCarAdviserBean bean) {
                if (listener != null)
                    listener.onIMClick(bean);
            }

            @Override
            public void onVideoClick(NewCarAdviserBean bean) {
                if (listener != null)
                    listener.onVideoClick(bean);
            }
        });
    }

    /**
     * Handlers read the field at click time, so replacing the listener also affects rows that are
     * already bound.
     */
    public void setListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * onEnquiryClick comes from a row's enquiry button, and the other four come from the list
     * built in showAdvListView.
     */
    public interface OnViewClickListener {

        void onAdvClick(String shopErpKey, NewCarAdviserBean adviser);

        void onPhoneClick(NewCarAdviserBean adviser);

        void onIMClick(NewCarAdviserBean adviser);

        void onVideoClick(NewCarAdviserBean adviser);

        void onEnquiryClick(ShopBean shop);

    }


}
