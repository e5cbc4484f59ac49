/*
 * Shows a rounded popup that lists text options in a vertical RecyclerView and reports which row
 * was tapped. If the list is null or empty, the constructor returns before building or showing
 * anything, so callers can pass data without checking it first. The BtnAdapter inner class draws
 * each row from the shared list and reads the outer isSingleLine flag to decide whether labels
 * wrap. A row tap sends its position to the listener, if there is one, and always dismisses the
 * popup.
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

public class SelectListView extends NewBasePopupWindow {
    private Context context;
    private List<OnlyHaveTextBean> list;
    private RecyclerView recyclerView;
    private BtnAdapter adapter;

    private OnClickListener listener;

    /**
     * Decides whether row labels are kept to one line; the three-argument constructor sets it to
     * true.
     */
    private boolean isSingleLine = true;

    public SelectListView(Context context, List<OnlyHaveTextBean> list , OnClickListener listener,boolean isSingleLine) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.isSingleLine = isSingleLine;
        // Stops construction early when there is nothing to choose, so no view is built and show
        // is never called.
        if(list==null || list .size()<=0){
            return;
        }
        initView();
        show();
    }

    /**
     * Keeps the single-line labels used by default.
     */
    public SelectListView(Context context, List<OnlyHaveTextBean> list , OnClickListener listener) {
        this(context, list, listener,true);
    }

    private void initView(){
        RelativeLayout rootView = new RelativeLayout(context);
        ViewSizeUtil.configViewInLinearLayout(rootView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{50,50,50,50},null);
        rootView.setBackgroundResource(R.drawable.bg_ffffff_round_10);

        recyclerView = new RecyclerView(context);
        ViewSizeUtil.configViewInLinearLayout(recyclerView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        adapter = new BtnAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        rootView.addView(recyclerView);

        setView(context,rootView);

        // Registered after setView, but before any user can tap, because the popup is already set
        // up with this adapter.
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A null listener is allowed here; the tap still closes the popup.
                if(listener !=null){
                    listener.onClick(position);
                }
                // Dismisses on every row tap, so the popup offers exactly one choice per opening.
                dismiss();
            }
        });
    }

    public interface OnClickListener{
        void onClick(int pos);
    }

    /**
     * Inner (non-static) class so convert can read the outer isSingleLine field.
     */
    public class BtnAdapter extends BaseQuickAdapter<OnlyHaveTextBean> {

        public BtnAdapter(List<OnlyHaveTextBean> data) {
            super(R.layout.item_only_have_text,data);
        }

        @Override
        protected void convert(BaseViewHolder holder, OnlyHaveTextBean item) {
            ViewSizeUtil.configViewInLinearLayout((LinearLayout) holder.getView(R.id.root_view),ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView textView = (TextView) holder.getView(R.id.text);
            ViewSizeUtil.configViewInLinearLayout(textView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,0,30,0},new int[]{30,10,30,10},28,R.color.color_ff333333);
            // Appending an empty string makes a null text show as the text null instead of
            // throwing.
            textView.setText(item.getText()+"");
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(isSingleLine);
            // Every row except the last gets a background with a bottom line. For example, with
            // three items, positions 0 and 1 show a divider below them and position 2 gets the
            // plain background.
            if(holder.getLayoutPosition()!=getData().size()-1){
                textView.setBackgroundResource(R.drawable.bg_color_ffffff_line_ffeeeeee_only_bottom);
            }else{
                textView.setBackgroundResource(R.color.color_FFFFFF);
            }
        }
    }
}
