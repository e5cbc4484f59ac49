/*
 * A bottom-anchored popup that lists text options above a grey spacer and a "取消" row. The
 * constructor stores its arguments and builds and shows the sheet only when the list has at least
 * one item. Tapping an option passes its position to the listener and then closes the sheet. The
 * content is wrapped by NewBasePopupWindow.setView, which reads the gravity field, so that field
 * is set before the call.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class BottomSelectView extends NewBasePopupWindow {

    private RecyclerView recyclerView;
    private Context context;
    private List<OnlyHaveTextBean> list;
    private OnClickListener listener;
    private BtnAdapter adapter;

    /**
     * Stays true unless the four-argument constructor passes false; BtnAdapter reads it for every
     * row it binds.
     */
    private boolean isSingleLine=true;

    public BottomSelectView(Context context, List<OnlyHaveTextBean> list, OnClickListener listener) {
        this(context,list,listener,true);
    }
    public BottomSelectView(Context context, List<OnlyHaveTextBean> list, OnClickListener listener,boolean isSingleLine) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.isSingleLine=isSingleLine;
        // With a null or empty list nothing is built or shown, so recyclerView and adapter stay
        // null and the object is inert.
        if(list!=null&&list.size()>0){
            initView();
            show();
        }
    }

    private void initView() {
        LinearLayout rootView=new LinearLayout(context);
        ViewSizeUtil.configViewInLinearLayout(rootView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                null,new int[]{0,20,0,0});
        rootView.setOrientation(LinearLayout.VERTICAL);
        // Only the top corners are rounded, so the sheet sits flush against the bottom edge.
        rootView.setBackgroundResource(R.drawable.bg_ffffff_round_10_only_top);

        RelativeLayout layout=new RelativeLayout(context);
        ViewSizeUtil.configViewInLinearLayout(layout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setBackgroundResource(R.drawable.bg_ffffff_round_10);

        recyclerView=new RecyclerView(context);
        ViewSizeUtil.configViewInLinearLayout(recyclerView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        adapter=new BtnAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        layout.addView(recyclerView);

        rootView.addView(layout);

        TextView mLine=new TextView(context);
        // A 16-unit grey strip separates the option card from the cancel row.
        ViewSizeUtil.configViewInLinearLayout(mLine,ViewGroup.LayoutParams.MATCH_PARENT,16);
        mLine.setBackgroundResource(R.color.color_fff7f7f7);
        rootView.addView(mLine);

        TextView cancel=new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(cancel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                null,
                new int[]{0,30,0,30},
                34,
                R.color.color_000000);
        // The cancel row gets no click listener here, so any dismissal from tapping it depends on
        // the container click handling in NewBasePopupWindow.
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        rootView.addView(cancel);

        // Must come before setView, which copies gravity onto the full-screen container; with
        // BOTTOM the sheet sits at the bottom, and with the default CENTER it would sit
        // mid-screen.
        gravity= Gravity.BOTTOM;

        setView(context,rootView);

        // The listener is attached after the adapter exists. i is the tapped row's position in
        // list; the sheet closes even when no listener was given.
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if(listener!=null){
                    listener.onClick(i);
                }
                dismiss();
            }
        });
    }



    /**
     * pos is the index of the tapped option in the list passed to the constructor.
     */
    public interface OnClickListener {
        void onClick(int pos);
    }

    /**
     * An inner class, so each row reads the enclosing sheet's isSingleLine.
     */
    public class BtnAdapter extends BaseQuickAdapter<OnlyHaveTextBean> {

        public BtnAdapter(List<OnlyHaveTextBean> data) {
            super(R.layout.item_only_have_text, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OnlyHaveTextBean item) {

            LinearLayout rootView=helper.getView(R.id.root_view);
            ViewSizeUtil.configViewInLinearLayout(rootView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView mText=helper.getView(R.id.text);
            ViewSizeUtil.configViewInLinearLayout(mText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    null,new int[]{30,30,30,30},
                    34,
                    R.color.color_000000);
            // Concatenating with an empty string turns a null text into the word null instead of
            // throwing.
            mText.setText(item.getText()+"");
            mText.setGravity(Gravity.CENTER);
            mText.setSingleLine(isSingleLine);

            // Every row except the last gets a bottom divider. With three options, rows 0 and 1
            // get the divider and row 2 is plain white. This assumes no header shifts the layout
            // positions.
            if(helper.getLayoutPosition()!=getData().size()-1){
                mText.setBackgroundResource(R.drawable.bg_color_ffffff_line_ffeeeeee_only_bottom);
            }else{
                mText.setBackgroundResource(R.color.color_FFFFFF);
            }


        }

    }


}
