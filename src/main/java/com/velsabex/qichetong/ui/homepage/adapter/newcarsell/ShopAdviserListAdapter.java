/*
 * Binds each NewCarAdviserBean to a row with a round avatar, the adviser's name, a fixed post
 * label and, optionally, three contact buttons for video, chat and phone. The isShowBtn flag,
 * fixed at construction, decides whether the buttons are configured and shown or all hidden; the
 * one-argument constructor shows them. Button taps hand the row's bean to an OnBtnClickListener
 * registered through setListener. The listener can be set after binding, because each click reads
 * the field only when it happens.
 */
package com.velsabex.qichetong.ui.homepage.adapter.newcarsell;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarAdviserBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ShopAdviserListAdapter extends BaseQuickAdapter<NewCarAdviserBean> {
    /**
     * The listener stays null until setListener is called, and every click handler checks for
     * that, so earlier taps reach only the analytics tracking.
     */
    private OnBtnClickListener listener;
    /**
     * This flag is set once in the constructor and read on every bind, so all rows of one adapter
     * either show the buttons or hide them.
     */
    private boolean isShowBtn;

    public ShopAdviserListAdapter(List<NewCarAdviserBean> data) {
        this(data, true);
    }

    public ShopAdviserListAdapter(List<NewCarAdviserBean> data, boolean isShowBtn) {
        super(R.layout.item_shop_adviser_list, data);
        this.isShowBtn = isShowBtn;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final NewCarAdviserBean item) {
        RelativeLayout root_view = (RelativeLayout) holder.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(root_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{0, 20, 20, 20});

        CircleImageView adv_pic = (CircleImageView) holder.getView(R.id.adv_pic);
        // The avatar is vertically centered in the row, and the name and post label hang off its
        // right edge.
        ViewSizeUtil.configViewInRelativeLayout(adv_pic, 100, 100, new int[]{0, 0, 20, 0}, null, new int[]{RelativeLayout.CENTER_VERTICAL});
        ImageLoaderUtils.headViewDisplayImage(item.getImg(), adv_pic);

        TextView adv_name = (TextView) holder.getView(R.id.adv_name);
        ViewSizeUtil.configViewInRelativeLayout(adv_name, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 10, 0, 10}, null, 24, R.color.color_ff333333, new int[]{RelativeLayout.RIGHT_OF}, new int[]{R.id.adv_pic});
        adv_name.setText("" + item.getName());

        TextView adv_post_name = (TextView) holder.getView(R.id.adv_post_name);
        // The post label sits right of the avatar and below the name, which makes the two texts a
        // stack beside the picture.
        ViewSizeUtil.configViewInRelativeLayout(adv_post_name, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 10, 0, 10}, null, 24, R.color.color_b7b7b7, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.BELOW}, new int[]{R.id.adv_pic, R.id.adv_name});
        adv_post_name.setText("销售顾问");

        final HavePicTextView im_btn = (HavePicTextView) holder.getView(R.id.im_btn);
        final HavePicTextView video_btn = (HavePicTextView) holder.getView(R.id.video_btn);
        final HavePicTextView phone_btn = (HavePicTextView) holder.getView(R.id.phone_btn);
        if (isShowBtn) {

            // The video button is pinned to the right edge. The chat button sits left of it and
            // the phone button left of the chat button, so the row reads phone, chat, video from
            // left to right, with the video button as the anchor of the chain.
            ViewSizeUtil.configViewInRelativeLayout(video_btn, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{20, 0, 20, 0}, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL});
            video_btn.setView(HavePicTextView.PicType.Left, 44, 44, 24, R.color.color_b7b7b7);
            video_btn.setImageResource(R.drawable.video_btn_icon);
            video_btn.setText("视频");
            // The handler captures the bound item, and each bind sets a new listener in place of
            // the old one, so a reused row reports the adviser it shows now.
            video_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onVideoClick(item);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Each branch sets the visibility of all three buttons itself instead of leaving it to
            // the inflated layout.
            video_btn.setVisibility(View.VISIBLE);

            // TRUE is paired with CENTER_VERTICAL, since that rule has
            // no anchor view; LEFT_OF takes the video button as its anchor.
            ViewSizeUtil.configViewInRelativeLayout(im_btn, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{20, 0, 20, 0}, new int[]{RelativeLayout.LEFT_OF, RelativeLayout.CENTER_VERTICAL}, new int[]{R.id.video_btn, RelativeLayout.TRUE});
            im_btn.setView(HavePicTextView.PicType.Left, 44, 44, 24, R.color.color_b7b7b7);
            im_btn.setImageResource(R.drawable.chat_icon);
            im_btn.setText("微聊");
            im_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onIMClick(item);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            im_btn.setVisibility(View.VISIBLE);

            // This button is anchored LEFT_OF im_btn, so it follows wherever the chat button is
            // placed above.
            ViewSizeUtil.configViewInRelativeLayout(phone_btn, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{20, 0, 20, 0}, new int[]{RelativeLayout.LEFT_OF, RelativeLayout.CENTER_VERTICAL}, new int[]{R.id.im_btn, RelativeLayout.TRUE});
            phone_btn.setView(HavePicTextView.PicType.Left, 44, 44, 24, R.color.color_b7b7b7);
            phone_btn.setImageResource(R.drawable.phone_icon);
            phone_btn.setText("电话");
            phone_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onPhoneClick(item);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            phone_btn.setVisibility(View.VISIBLE);
        } else {
            // The buttons are set to GONE rather than INVISIBLE, so hidden buttons take no space
            // in the row.
            phone_btn.setVisibility(View.GONE);
            im_btn.setVisibility(View.GONE);
            video_btn.setVisibility(View.GONE);
        }
    }

    /**
     * The listener may be set at any time, since the click handlers read the field only when a
     * button is tapped.
     */
    public void setListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the bean of the row whose button was tapped.
     */
    public interface OnBtnClickListener {
        void onVideoClick(NewCarAdviserBean item);

        void onPhoneClick(NewCarAdviserBean item);

        void onIMClick(NewCarAdviserBean item);
    }
}
