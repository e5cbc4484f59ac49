/*
 * A centered popup card with a two-level list. Each year-pattern row shows its name as a grey
 * title above a nested list of its models. Tapping a model passes that NewModelBean to the
 * listener and closes the popup. The card is built and shown only when the list is non-empty;
 * gravity keeps the base default CENTER, so setView centers it on screen.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow;

import android.content.Context;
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
import com.velsabex.qichetong.model.publicmodule.car.NewModelBean;
import com.velsabex.qichetong.model.publicmodule.car.YearPatternModelBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 可以自行设置是否单行文本；
 */
public class HaveSecondMenuSelectedView extends NewBasePopupWindow {

    private RecyclerView recyclerView;
    private Context context;
    private List<YearPatternModelBean> list;
    private OnClickListener listener;
    private YearAdapter adapter;

    /**
     * Applies only to the model rows in ModelAdapter; the year titles are not limited to one line.
     */
    private boolean isSingleLine=true;

    public HaveSecondMenuSelectedView(Context context, List<YearPatternModelBean> list, OnClickListener listener) {
        this(context,list,listener,true);
    }
    public HaveSecondMenuSelectedView(Context context, List<YearPatternModelBean> list, OnClickListener listener,boolean isSingleLine) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.isSingleLine=isSingleLine;
        // A null or empty list leaves the popup unbuilt and unshown.
        if(list!=null&&list.size()>0){
            initView();
            show();
        }
    }

    private void initView() {
        RelativeLayout layout=new RelativeLayout(context);
        // A WRAP_CONTENT width lets the card shrink to its content inside the full-screen wrapper.
        ViewSizeUtil.configViewInLinearLayout(layout,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{50,50,50,50},
                new int[]{0,20,0,20});
        layout.setBackgroundResource(R.drawable.bg_ffffff_round_10);

        recyclerView=new RecyclerView(context);
        ViewSizeUtil.configViewInLinearLayout(recyclerView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        adapter=new YearAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        layout.addView(recyclerView);

        setView(context,layout);

        // Tapping a year row outside its models only closes the popup and reports nothing to the
        // listener.
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                dismiss();
            }
        });
    }

    /**
     * Receives the model the user tapped, not a position.
     */
    public interface OnClickListener {
        void onClick(NewModelBean modelBean);
    }

    /**
     * An inner class, so a model tap can reach the outer listener and dismiss().
     */
    public class YearAdapter extends BaseQuickAdapter<YearPatternModelBean> {

        public YearAdapter(List<YearPatternModelBean> data) {
            super(R.layout.item_have_second_menu, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, YearPatternModelBean item) {
            LinearLayout rootView=helper.getView(R.id.root_view);
            ViewSizeUtil.configViewInLinearLayout(rootView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

            TextView firstMenuTitle=helper.getView(R.id.first_text);
            ViewSizeUtil.configViewInLinearLayout(firstMenuTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{30,0,30,0},
                    new int[]{30,10,30,10},
                    28,
                    R.color.color_000000);
            firstMenuTitle.setBackgroundResource(R.color.color_fff7f7f7);
            firstMenuTitle.setText(item.getYearPatternName()+"");

            RecyclerView mSecondMenuRecyclerView=helper.getView(R.id.second_menu_view);
            ViewSizeUtil.configViewInRelativeLayout(mSecondMenuRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{RelativeLayout.ALIGN_PARENT_TOP});
            // A new ModelAdapter is created each time a year row is bound, including when a
            // recycled row is bound again.
            ModelAdapter modelAdapter=new ModelAdapter(item.getModelBeanList());
            mSecondMenuRecyclerView.setLayoutManager(new LinearLayoutManager(HaveSecondMenuSelectedView.this.context, LinearLayoutManager.VERTICAL, false));
            mSecondMenuRecyclerView.setAdapter(modelAdapter);
            modelAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    if(listener!=null){
                        // item is the year row this adapter was bound to, and i indexes its model
                        // list. For a year with models [A, B], tapping the second row sends B.
                        listener.onClick(item.getModelBeanList().get(i));
                    }
                    dismiss();
                }
            });
            // With nested scrolling off, the inner list passes no scroll events to the outer list,
            // so the page scrolls through the outer list.
            mSecondMenuRecyclerView.setNestedScrollingEnabled(false);
        }


    }

    public class ModelAdapter extends BaseQuickAdapter<NewModelBean>{

        public ModelAdapter(List<NewModelBean> data) {
            super(R.layout.item_only_have_text, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewModelBean item) {

            LinearLayout rootView=helper.getView(R.id.root_view);
            ViewSizeUtil.configViewInLinearLayout(rootView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView mText=helper.getView(R.id.text);
            ViewSizeUtil.configViewInLinearLayout(mText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{30,0,30,0},new int[]{30,10,30,10},
                    24,
                    R.color.color_ff333333);
            mText.setText(item.getModelName()+"");
            mText.setSingleLine(isSingleLine);

            // As in BottomSelectView, every model row except the last in its year gets a bottom
            // divider.
            if(helper.getLayoutPosition()!=getData().size()-1){
                mText.setBackgroundResource(R.drawable.bg_color_ffffff_line_ffeeeeee_only_bottom);
            }else{
                mText.setBackgroundResource(R.color.color_FFFFFF);
            }
        }
    }
}
