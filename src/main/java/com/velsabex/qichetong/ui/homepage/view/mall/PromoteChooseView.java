/*
 * Opens a full-screen PopupWindow that lists GoodsPromoteBean entries in a vertical RecyclerView
 * so the user can pick one. initView builds and styles the views and wires every handler, then
 * setPopupWindow creates the window and shows it at once. Tapping an item reports that bean and
 * its position to the listener and then closes the window. The close button, a tap on the root
 * layout and the back key close it without reporting a choice.
 */
package com.velsabex.qichetong.ui.homepage.view.mall;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.velsabex.qichetong.model.homepage.mall.GoodsPromoteBean;
import com.velsabex.qichetong.ui.homepage.adapter.mall.PromoteListQuickAdapter;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class PromoteChooseView {

    // 上下文
    private Context context;
    //显示整体布局
    LinearLayout rootView;
    // 弹窗控件
    private PopupWindow popupWindow;
    // 设置布局
    TextView title;
    RecyclerView recyclerView;
    // 按钮布局
    RelativeLayout close;
    ImageView closePic;
    // 设置接口监听
    private OnPromoteClickListener listener;

    /**
     * The list goes to the adapter and is also kept by the item click handler, which uses it to
     * look up the bean that was tapped.
     */
    public PromoteChooseView(final Context context, List<GoodsPromoteBean> list, OnPromoteClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.initView(list);
    }

    private void initView(final List<GoodsPromoteBean> list) {
        View view = LayoutInflater.from(context).inflate(R.layout.promote_choose_layout, null, false);
        rootView = (LinearLayout) view.findViewById(R.id.root_view);
        // This and setFocusable below let the root view receive key events, which the back key
        // listener depends on.
        rootView.setFocusableInTouchMode(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the root layout itself, outside any child that handles its own clicks,
                // closes the popup.
                popupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    // Only the back key path also sets the field to null.
                    popupWindow = null;
                    // Returning true consumes the back key. Other keys return false and are
                    // handled as usual.
                    return true;
                }
                return false;
            }
        });
        rootView.setFocusable(true);
        // 标题
        title = view.findViewById(R.id.title);
        ScreenSizeUtil.configView(title, context, null, new int[]{0, 36, 0, 72}, 43, R.color.bg_color_000000, RelativeLayout.CENTER_IN_PARENT);

        //按钮布局
        close = (RelativeLayout) view.findViewById(R.id.close);
        // 按钮
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消弹窗
                popupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        closePic = view.findViewById(R.id.close_pic);
        ScreenSizeUtil.configView(closePic, context, 70, 61, null, new int[]{0, 34, 25, 0}, RelativeLayout.ALIGN_PARENT_RIGHT);

        recyclerView = view.findViewById(R.id.recycler_view);
        ScreenSizeUtil.configView(recyclerView, context, 750, 670, null, null, RelativeLayout.CENTER_IN_PARENT);
        PromoteListQuickAdapter adapter = new PromoteListQuickAdapter(list);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the same list given to the adapter, so list.get(position)
                // is the tapped bean. The listener runs before the window closes.
                listener.onChooseClick(list.get(position), position);
                popupWindow.dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // The window is created last, after all handlers are wired. The handlers read popupWindow
        // only when they fire.
        setPopupWindow(view);
    }

    private void setPopupWindow(View view) {
        // 设置弹窗控件layout
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置可获取焦点
        popupWindow.setFocusable(true);
        //设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        //设置弹出窗体的位置
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

    }

    // 设置接口
    public interface OnPromoteClickListener {
        /**
         * positon is the index of bean in the list passed to the constructor.
         */
        void onChooseClick(GoodsPromoteBean bean, int positon);
    }

}
