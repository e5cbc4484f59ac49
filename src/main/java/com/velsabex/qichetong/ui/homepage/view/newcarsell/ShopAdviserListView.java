/*
 * Shows a popup that lists store advisers in a vertical RecyclerView backed by
 * ShopAdviserListAdapter. The constructor inflates and wires the view, then calls show() at once,
 * so callers attach their OnViewClickListener afterwards with setListener. Each adapter button
 * callback (video, IM, phone) is forwarded to that listener. Each row tap is forwarded too,
 * passing the bean at the tapped position. While no listener is set, callbacks are dropped.
 */
package com.velsabex.qichetong.ui.homepage.view.newcarsell;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarAdviserBean;
import com.velsabex.qichetong.ui.homepage.adapter.newcarsell.ShopAdviserListAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ui.PhoneInfoUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class ShopAdviserListView extends NewBasePopupWindow {

    private Context context;
    /**
     * Shared by reference with the adapter and used for row-tap lookups, so the positions the
     * adapter reports index into this same list.
     */
    private List<NewCarAdviserBean> list;
    private OnViewClickListener listener;
    /**
     * Passed unchanged to the adapter, which decides what it changes.
     */
    private boolean isShowBtn;

    public interface OnViewClickListener{
        void onVideoClick(NewCarAdviserBean adviserBean);
        void onIMClick(NewCarAdviserBean adviserBean);
        void onPhoneClick(NewCarAdviserBean adviserBean);
        void onAdvClick(NewCarAdviserBean adviserBean);
    }
    /**
     * initView must run before show() because the root view reaches the base popup inside
     * initView.
     */
    public ShopAdviserListView(Context context, List<NewCarAdviserBean> list,boolean isShowBtn) {
        this.context = context;
        this.list = list;
        this.isShowBtn = isShowBtn;
        initView();
        show();
    }

    private void initView() {
        View rootView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_shop_adviser_list, null);
        LinearLayout contentView = rootView.findViewById(R.id.root_view);
        // The content starts one third of the value from PhoneInfoUtil.getScreenSize(2) below the
        // top, so a value of 1920 gives a top margin of 640, with 30 padding on every side.
        ViewSizeUtil.configViewInLinearLayout(contentView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,new int[]{ 0, PhoneInfoUtil.getScreenSize(2) / 3, 0, 0},new int[]{30, 30, 30, 30});
        ImageView closeView = rootView.findViewById(R.id.close_view);
        ViewSizeUtil.configViewInRelativeLayout(closeView,50,50,new int[]{ RelativeLayout.ALIGN_PARENT_LEFT});
        TextView titleView = rootView.findViewById(R.id.title_view);
        ViewSizeUtil.configViewInRelativeLayout(titleView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,32,R.color.color_000000,new int[]{RelativeLayout.CENTER_IN_PARENT});

        RecyclerView recyclerView = rootView.findViewById(R.id.adv_recycler_view);
        ViewSizeUtil.configViewInRelativeLayout(recyclerView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,new int[]{0, 20, 0, 0},null,new int[]{RelativeLayout.CENTER_IN_PARENT});
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        ShopAdviserListAdapter adapter = new ShopAdviserListAdapter(list,isShowBtn);
        // Each forwarder checks listener at click time, which is what lets setListener be called
        // after the popup is already showing.
        adapter.setListener(new ShopAdviserListAdapter.OnBtnClickListener() {
            @Override
            public void onVideoClick(NewCarAdviserBean adviserBean) {
                if (listener != null)
                    listener.onVideoClick(adviserBean);
            }

            @Override
            public void onIMClick(NewCarAdviserBean adviserBean) {
                if (listener != null)
                    listener.onIMClick(adviserBean);
            }

            @Override
            public void onPhoneClick(NewCarAdviserBean adviserBean) {
                if (listener != null)
                    listener.onPhoneClick(adviserBean);
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position comes from the adapter over the same list, so list.get(position)
                // returns the bean of the tapped row.
                if (listener != null)
                    listener.onAdvClick(list.get(position));
            }
        });
        recyclerView.setAdapter(adapter);
        gravity = Gravity.BOTTOM;
        setView(context,rootView);
    }

    public void setListener(OnViewClickListener listener) {
        this.listener = listener;
    }
}
