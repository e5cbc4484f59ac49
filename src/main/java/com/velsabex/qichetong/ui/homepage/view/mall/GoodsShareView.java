/*
 * Builds in code a full-screen red-packet popup and shows it at once: a dimmed root holding a
 * background panel, a hidden share panel, an open panel on top and a close icon. Tapping the open
 * panel shrinks and fades both panels over 400 ms, then hides the open panel, grows the share
 * panel back to full size and stores a show-share-red-packet flag in preferences. Tapping the
 * share panel hands this popup to the OnShareListener given in the constructor. Any dismissal sets
 * the static isCloseClick flag, which this code never resets.
 */
package com.velsabex.qichetong.ui.homepage.view.mall;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class GoodsShareView extends NewBasePopupWindow{

    /**
     * Static, so it is shared by every instance: it becomes true on the first dismiss of any
     * GoodsShareView, and nothing here sets it back to false.
     */
    public static boolean isCloseClick = false;
    private String money,contentTitle,content;

    private RelativeLayout rootView,bgView,openView,shareView;
    private TextView openViewTitleView,openViewBtnView,shareViewTitleView,shareViewBtnView,shareViewContentView;
    private ImageView closeView;
    private Context context;

    private OnShareListener listener;

    /**
     * All views are built and the popup shown within the constructor. contentTitle and listener
     * must be non-null, because contentTitle.length() is read while building and listener is
     * called on a share tap.
     */
    public GoodsShareView(Context context,String money,String contentTitle,String content, OnShareListener listener) {
        this.context = context;
        this.money = money;
        this.contentTitle = contentTitle;
        this.content = content;
        this.listener = listener;
        initView();
        show();
    }

    private void initView() {

        rootView = new RelativeLayout(context);
        ViewSizeUtil.configViewInLinearLayout(rootView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // Consumes taps on the dimmed background
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        rootView.setBackgroundResource(R.color.color_cc000000);

        bgView = new RelativeLayout(context);
        ViewSizeUtil.configViewInRelativeLayout(bgView,720, 1092, new int[]{RelativeLayout.CENTER_IN_PARENT});
        bgView.setBackgroundResource(R.drawable.redpacket_bg);
        rootView.addView(bgView);
        
        // The order of the addView calls sets the stacking. The share panel is added before the
        // open panel, so the open panel is drawn over it, and the close icon is added last so it
        // sits above both.
        initShareView();

        initOpenView();

        closeView = new ImageView(context);
        // Aligned to the top and right of the view with id R.id.goods_share_view_open_view, which
        // initShareView assigns to shareView; that view is already in rootView by this point.
        // Because both panels are the same size and centered, the icon lines up with the open
        // panel too.
        ViewSizeUtil.configViewInRelativeLayout(closeView,86, 86, new int[]{0, 0, 38, 0}, null, new int[]{RelativeLayout.ALIGN_TOP, RelativeLayout.ALIGN_RIGHT}, new int[]{R.id.goods_share_view_open_view,R.id.goods_share_view_open_view});
        closeView.setBackgroundResource(R.drawable.close_white_round_icon);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        rootView.addView(closeView);

        setView(context, rootView);
        // Runs on every dismissal of the popup, whichever way it is closed.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                isCloseClick = true;
            }
        });
    }

    private void initOpenView() {
        openView = new RelativeLayout(context);
        ViewSizeUtil.configViewInRelativeLayout(openView,720, 1092, new int[]{RelativeLayout.CENTER_IN_PARENT});
        openView.setBackgroundResource(R.drawable.redpacket_open_bg);
        openView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both panels shrink together. shareView is still INVISIBLE here, so its animation
                // only moves it into the small, faded starting state for the grow-back below.
                openView.animate()
                        .scaleY(0.5f)
                        .scaleX(0.5f)
                        .alpha(0.2f)
                        .setDuration(400)
                        .start();
                shareView.animate()
                        .scaleY(0.5f)
                        .scaleX(0.5f)
                        .alpha(0.2f)
                        .setDuration(400)
                        .start();

                // The 400 ms delay matches the shrink duration, so the swap happens when the
                // shrink ends. The Handler is created on the thread running onClick.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // INVISIBLE keeps the open panel in the layout but stops it from receiving
                        // taps, so the share panel beneath it takes the next tap.
                        openView.setVisibility(View.INVISIBLE);
                        shareView.setVisibility(View.VISIBLE);
                        shareView.animate()
                                .scaleY(1f)
                                .scaleX(1f)
                                .alpha(1f)
                                .setDuration(600)
                                .start();
                    }
                },400);

                // Stored as soon as the open panel is tapped, before the delayed swap runs.
                SharedPreferencesUtil.setShowShareRedPacket(context, "1");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        rootView.addView(openView);

        openViewTitleView = new TextView(context);
        ViewSizeUtil.configViewInRelativeLayout(openViewTitleView,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 260, 0, 0}, null, 38,R.color.color_fffbdead, new int[]{RelativeLayout.CENTER_HORIZONTAL});
        // Indices 0 to 5 take the white color, so the first five characters differ from the rest,
        // which keep the view's own color.
        openViewTitleView.setText(MyStringUtil.changeColorInDifferentPos("悄悄给您的大红包", R.color.text_color_ffffff, new int[]{0}, new int[]{5}));
        openView.addView(openViewTitleView);

        openViewBtnView = new TextView(context);
        ViewSizeUtil.configViewInRelativeLayout(openViewBtnView,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 245}, null, 34,R.color.color_ff8e5109, new int[]{RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_BOTTOM});
        openViewBtnView.setText("");
        openView.addView(openViewBtnView);

    }

    private void initShareView() {
        shareView = new RelativeLayout(context);
        ViewSizeUtil.configViewInRelativeLayout(shareView,720, 1092, new int[]{RelativeLayout.CENTER_IN_PARENT});
        shareView.setBackgroundResource(R.drawable.redpacket_share_bg);
        // Starts hidden and becomes visible only through the delayed swap after the open panel is
        // tapped.
        shareView.setVisibility(View.INVISIBLE);
        shareView.setId(R.id.goods_share_view_open_view);
        rootView.addView(shareView);

        shareViewTitleView = new TextView(context);
        ViewSizeUtil.configViewInRelativeLayout(shareViewTitleView,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 222, 0, 0}, null, 28,R.color.color_ff8e5109, new int[]{RelativeLayout.CENTER_HORIZONTAL});
        // With money "88", moneyInfo is 7 characters long with the currency sign at index 3. The
        // sizes give 60 to index 3, 112 to the amount at 4 to 6 and 60 to the last character at 6
        // to 7, and the red color covers 3 to 7. The first line keeps the base size and color. An
        // empty money string leaves the 112 range empty.
        String moneyInfo = "最高\n¥" + money + "元";
        shareViewTitleView.setText(MyStringUtil.getDifferentSizeAndColorString(moneyInfo,
                new int[]{60,112,60},
                new int[]{3,4,moneyInfo.length()-1},
                new int[]{4,moneyInfo.length()-1,moneyInfo.length()},
                new int[]{R.color.color_ffed1a22},
                new int[]{3},new int[]{moneyInfo.length()}));
        shareViewTitleView.setGravity(Gravity.CENTER_HORIZONTAL);
        shareViewTitleView.setSingleLine(false);
        shareView.addView(shareViewTitleView);

        shareViewContentView = new TextView(context);
        ViewSizeUtil.configViewInRelativeLayout(shareViewContentView,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 344}, null, 22,R.color.text_color_ffffff, new int[]{RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_BOTTOM});
        // Only the first contentTitle.length() characters, the title line, get size 28; the
        // newline and the content keep size 22.
        shareViewContentView.setText(MyStringUtil.getDifferentSizeString(contentTitle+"\n"+content,28,0, contentTitle.length()));
        shareViewContentView.setSingleLine(false);
        shareViewContentView.setGravity(Gravity.CENTER_HORIZONTAL);
        shareView.addView(shareViewContentView);

        shareView.setGravity(Gravity.CENTER_HORIZONTAL);

        shareViewBtnView = new TextView(context);
        ViewSizeUtil.configViewInRelativeLayout(shareViewBtnView,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 236}, null, 34,R.color.color_ff8e5109, new int[]{RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_BOTTOM});
        shareViewBtnView.setText("");
        shareView.addView(shareViewBtnView);

        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the popup itself, so the callee has it at hand, for example to dismiss
                // it.
                listener.onShareClick(GoodsShareView.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    /**
     * Callback for taps on the share panel; its argument is the GoodsShareView that was tapped.
     */
    public interface OnShareListener{
        void onShareClick(PopupWindow popupWindow);
    }
}
