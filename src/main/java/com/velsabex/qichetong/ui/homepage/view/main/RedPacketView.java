/*
 * Builds and immediately shows a full-width home-page red packet popup with two stacked panels: a
 * closed packet with title, content and prompt, and a hidden coupon list panel. The constructor
 * inflates the layout, sizes each child through ScreenSizeUtil, wires the close and open taps, and
 * shows an inner PopupWindow kept in popupWindow. That inner window is the one that isShow, the
 * close button and item clicks act on. Tapping the closed packet only notifies the listener.
 * showRedPacketList then fills the list panel, sizes it to the coupon count and reveals it over
 * the closed packet.
 */
package com.velsabex.qichetong.ui.homepage.view.main;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.main.RedPacketCouponBean;
import com.velsabex.qichetong.ui.homepage.adapter.main.RedPacketAdapter;
import com.velsabex.qichetong.ui.mine.activity.coupon.CouponTypeListActivity;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

/**
 * @Description: 首页领取红包view
 */
public class RedPacketView extends PopupWindow {

    private Context context;
    /**
     * The window that is actually shown. setPopupWindow creates it during construction, so it is
     * non-null once the constructor returns.
     */
    private PopupWindow popupWindow;
    /**
     * Container around the RecyclerView. showRedPacketList sets its height so that at most four
     * rows are visible at once.
     */
    private RelativeLayout contentView;

    private LinearLayout redPacketLayout;
    private ImageView redPacketClose;

    /**
     * The open tap handler calls this without a null check, so it must be set through setListener
     * before the user can tap the closed packet.
     */
    private OnClickOpenRedPacketListener listener;

    private LinearLayout openRedPacketLayout;
    private String openRedPacketTitle;
    private String openRedPacketContent;

    private LinearLayout redPacketListLayout;
    private TextView redPacketListTitle;
    private TextView redPacketListContent;
    private RecyclerView redPacketRecyclerView;

    public void setListener(OnClickOpenRedPacketListener listener) {
        this.listener = listener;
    }

    public interface OnClickOpenRedPacketListener {
        void onOpenClick();
    }

    /**
     * Builds and shows the popup right away. Title and content are stored before initView because
     * setOpenRedPacketView reads them.
     */
    public RedPacketView(Context context, String openRedPacketTitle, String openRedPacketContent) {
        this.context = context;
        this.openRedPacketTitle = openRedPacketTitle;
        this.openRedPacketContent = openRedPacketContent;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.redpacket_view_layout, null, false);

        redPacketLayout = (LinearLayout) view.findViewById(R.id.red_packet_layout);
        // The top margin subtracts the same MyToolsUtil.getIdentifierHeight value that
        // setPopupWindow takes off the window height and passes as its vertical offset.
        ScreenSizeUtil.configView(redPacketLayout, context,
                new int[]{15, 146 - MyToolsUtil.getIdentifierHeight(context),
                        15, 0}, null);

        redPacketClose = (ImageView) view.findViewById(R.id.red_packet_close_img);
        ScreenSizeUtil.configView(redPacketClose, context, 81, 81, new int[]{0, 36, 0, 0}, null);
        redPacketClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the inner window, not this PopupWindow subclass itself.
                popupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // These steps run in this order because setPopupWindow shows the window, so every child
        // view must be found and configured before it.
        setOpenRedPacketView(view);

        setRedPacketListView(view);

        setPopupWindow(view);
    }

    private void setOpenRedPacketView(View view) {
        openRedPacketLayout = (LinearLayout) view.findViewById(R.id.open_red_packet_layout);
        ScreenSizeUtil.configView(openRedPacketLayout, context, 720, 718, new int[]{0, 100, 0, 0}, null);

        TextView textView = (TextView) view.findViewById(R.id.red_packet_title);
        ScreenSizeUtil.configView(textView, context, new int[]{0, 226, 0, 0}, null, 32, R.color.text_color_ffffff);
        textView.setText(openRedPacketTitle);
        ScreenSizeUtil.setViewLetterSpacing(textView, 0.05f);

        textView = (TextView) view.findViewById(R.id.red_packet_content);
        ScreenSizeUtil.configView(textView, context, new int[]{0, 16, 0, 0}, null, 32, R.color.text_color_ffffff);
        textView.setText(openRedPacketContent);
        ScreenSizeUtil.setViewLetterSpacing(textView, 0.05f);

        textView = (TextView) view.findViewById(R.id.red_packet_prompt);
        ScreenSizeUtil.configView(textView, context, new int[]{0, 300, 0, 0}, null, 24, R.color.color_f7c276);

        // Only notifies the listener. The list panel stays hidden until showRedPacketList is
        // called.
        openRedPacketLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOpenClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void setRedPacketListView(View view) {
        redPacketListLayout = (LinearLayout) view.findViewById(R.id.red_packet_list_layout);

        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.red_packet_list_top_view);
        ScreenSizeUtil.configView(linearLayout, context, 636, 380, new int[]{42, 0, 42, 0}, new int[]{26, 0, 0, 0});

        redPacketListTitle = (TextView) view.findViewById(R.id.red_packet_list_title);
        ScreenSizeUtil.configView(redPacketListTitle, context, new int[]{0, 200, 0, 0}, null, 30, R.color.color_f8d299);
        ScreenSizeUtil.setViewLetterSpacing(redPacketListTitle, 0.05f);

        redPacketListContent = (TextView) view.findViewById(R.id.red_packet_list_content);
        ScreenSizeUtil.configView(redPacketListContent, context, new int[]{0, 25, 0, 20}, null, 45, R.color.color_f8d299);
        ScreenSizeUtil.setViewLetterSpacing(redPacketListContent, 0.05f);

        TextView textView = (TextView) view.findViewById(R.id.red_packet_list_prompt);
        ScreenSizeUtil.configView(textView, context, null, null, 24, R.color.color_f7c276);

        // contentView and the RecyclerView are only looked up here. Their size and adapter are set
        // in showRedPacketList.
        contentView = (RelativeLayout) view.findViewById(R.id.red_packet_list_content_view);
        redPacketRecyclerView = (RecyclerView) view.findViewById(R.id.red_packet_recycler_view);

        textView = (TextView) view.findViewById(R.id.red_packet_list_bottom);
        ScreenSizeUtil.configView(textView, context, true, 30, new int[]{68, 0, 42, 0}, null,  24, R.color.color_f7c276);
    }

    private void setPopupWindow(View view) {
        // Width fills the parent. Height is ScreenSizeUtil.getScreenSize(context, 2) minus the
        // identifier height, and showAtLocation below offsets the window down by that same height.
        popupWindow = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenSizeUtil.getScreenSize(context, 2) - MyToolsUtil.getIdentifierHeight(context));
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Outside touches and focus are set together with a non-null background drawable, which
        // lets an outside touch or the back key dismiss the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, MyToolsUtil.getIdentifierHeight(context));
    }

    /**
     * Requires a non-null list and the window built by the constructor. Visible rows are capped at
     * four. For 6 coupons the list panel height is 4 * 160 + 410 = 1050 and the scroll area is
     * 640. For 2 coupons it is 2 * 160 + 410 = 730, with a top margin of 100, which is added only
     * for two or fewer. An empty list gives 410 and 0.
     */
    public void showRedPacketList(List<RedPacketCouponBean> list, String title, String content) {
        // 红包列表不超过2个时，为窗口增加顶部偏移量
        ScreenSizeUtil.configView(redPacketListLayout, context, 720, (list.size() > 4 ? 4 : list.size()) * 160 + 410,
                new int[]{0, list.size() > 2 ? 0 : 100, 0, 0}, null);

        // 当红包列表的高度超过4个的高度时，只显示4个的高度，其余内容使用滑动显示
        ScreenSizeUtil.configView(contentView, context, true, (list.size() > 4 ? 4 : list.size()) * 160, new int[]{68, 0, 42, 0}, null);

        redPacketListTitle.setText(title);
        redPacketListContent.setText(content);

        // A new layout manager and adapter are created on every call, replacing any earlier list.
        redPacketRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        RedPacketAdapter adapter = new RedPacketAdapter(list);
        redPacketRecyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, CouponTypeListActivity.class);
                intent.putExtra("type", 99);
                context.startActivity(intent);

                popupWindow.dismiss();
            }
        });

        int windowWidth = ScreenSizeUtil.uiWidthCalculate(context, 375);
        int windowHeight = ScreenSizeUtil.uiHeightCalculate(context, 455);

        // 设置圆形的半径值
        int radius = (int) Math.hypot(windowWidth, windowHeight);
        // The reveal is centred at (windowWidth, windowHeight) and grows to hypot of both, which
        // is the distance from that point to the layout's origin; for 300 by 400 the radius is
        // 500. The animation needs API 21. Older devices just swap the panels with no animation
        // and leave the close button as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Animator creatCircular = ViewAnimationUtils.createCircularReveal(redPacketListLayout, windowWidth, windowHeight,
                    0, radius);
            creatCircular.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Hiding the closed packet and the close button when the reveal starts keeps
                    // them from showing through while the list grows.
                    openRedPacketLayout.setVisibility(View.GONE);
                    redPacketClose.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            creatCircular.setDuration(1000);
            redPacketListLayout.setVisibility(View.VISIBLE);

            creatCircular.start();

            // The delay equals the 1000 ms duration set above, so the close button reappears about
            // when the reveal ends. It is not tied to onAnimationEnd, so it still fires if the
            // animation is cancelled.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    redPacketClose.setVisibility(View.VISIBLE);
                }
            }, 1000);
        } else {
            redPacketListLayout.setVisibility(View.VISIBLE);
            openRedPacketLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reports the inner window's state, not this object's.
     */
    public boolean isShow(){
        return popupWindow.isShowing();
    }
}
