/*
 * Shows a card-selection popup that slides in from the bottom: a title, a close button, a
 * RecyclerView of cards and a submit button. Tapping a card changes its selected flag directly on
 * the caller's list, so the selection is kept in the list objects rather than in the popup. On
 * submit, getCardInfo goes through that list and joins the selected cards' numbers and names into
 * comma-separated strings, adds up their value into price, and passes the three results to the
 * listener. usedDay only affects cards whose money type is 4, and it is read only at submit time.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.card.CardInfoBean;
import com.velsabex.qichetong.ui.publicmodule.adapter.SelectedCardAdapter;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class SelectedCardView extends NewBasePopupWindow {
    private Context context;
    private String title;
    private SelectedCardAdapter adapter;
    private List<CardInfoBean> list;
    private OnClickListener listener;
    /**
     * These three hold the result of the last getCardInfo call and are rebuilt from scratch on
     * each submit.
     */
    private String cardId = "";
    private String name = "";
    private double price;
    /**
     * Defaults to 1, so a type 4 card counts its use quota once when the caller gives no day
     * count.
     */
    private double usedDay = 1;

    public SelectedCardView(Context context, String title, List<CardInfoBean> list, OnClickListener listener) {
        this.context = context;
        this.title = title;
        this.list = list;
        this.listener = listener;
        initView();
        show();
    }

    /**
     * usedDay is set after the delegated constructor has already shown the popup. This works
     * because getCardInfo reads it only on submit, long after construction.
     */
    public SelectedCardView(Context context, double usedDay, String title, List<CardInfoBean> list, OnClickListener listener) {
        this(context,title,list,listener);
        this.usedDay = usedDay;
    }

    private void initView(){
        View rootView = getRootView(context,R.layout.popupwindow_selected_card);
        // Passes root clicks to this popup's own click handler.
        rootView.findViewById(R.id.root_view).setOnClickListener(this);
        ViewSizeUtil.configViewInLinearLayout(rootView,ViewGroup.LayoutParams.MATCH_PARENT,818,null,new int[]{0,30,0,0});
        rootView.setBackground(context.getResources().getDrawable(R.drawable.bg_ffffff_round_10));
        TextView titleView = rootView.findViewById(R.id.title_view);
        ViewSizeUtil.configViewInRelativeLayout(titleView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{0,0,0,30},30,R.color.text_title_color,new int[]{RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.ALIGN_PARENT_TOP});
        titleView.setText(title+"");

        ImageView colseBtn = rootView.findViewById(R.id.close_btn);
        ViewSizeUtil.configViewInRelativeLayout(colseBtn,44,44,new int[]{28,0,0,0},null,new int[]{RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.ALIGN_PARENT_TOP});
        colseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        RecyclerView cardRecycleView = rootView.findViewById(R.id.card_recycler_view);
        ViewSizeUtil.configViewInRelativeLayout(cardRecycleView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{RelativeLayout.ABOVE,RelativeLayout.BELOW},new int[]{R.id.submit_btn,R.id.title_view});
        cardRecycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new SelectedCardAdapter(list);
        cardRecycleView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a selected card clears it. Tapping any other card clears every card
                // first and then selects it, so taps in this list leave at most one card selected.
                if(list.get(position).isSelected()){
                    list.get(position).setSelected(false);
                }else{
                    for(int i=0;i<list.size();i++){
                        list.get(i).setSelected(false);
                    }
                    list.get(position).setSelected(true);
                }
                // The whole list is refreshed because a tap can change two rows: the one
                // deselected and the one selected.
                adapter.notifyDataSetChanged();
            }
        });

        TextView submitBtn = rootView.findViewById(R.id.submit_btn);
        ViewSizeUtil.configViewInRelativeLayout(submitBtn,ViewGroup.LayoutParams.MATCH_PARENT,88,new int[]{0,20,0,0},null,32,R.color.text_color_ffffff,new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});
        submitBtn.setBackground(context.getResources().getDrawable(R.drawable.bg_gradient_fffa6969_to_ffdf2834));
        submitBtn.setGravity(Gravity.CENTER);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, a submit tap only records the click and the popup stays open.
                if(listener!=null){
                    // Must run before the callback so name, price and cardId reflect the current
                    // selection.
                    getCardInfo();
                    listener.onClick(name,price,cardId);
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        gravity = Gravity.BOTTOM;
        setView(context,rootView);
    }

    /**
     * Builds the outputs from the selected flags in list order. For example, if cards numbered
     * 1001 and 1002 are selected, cardId becomes 1001,1002, after which the trailing comma is
     * removed, giving 1001,1002, and names are joined the same way. With no card selected, both
     * strings stay empty and price stays 0.
     */
    private void getCardInfo(){
        cardId = "";
        name = "";
        price = 0;
        for(int i=0;i<list.size();i++){
            if(list.get(i).isSelected()){
                cardId = cardId + list.get(i).getCardNo() + ",";
                name = name + list.get(i).getCardName() + ",";
                // A type 4 card adds its use quota combined with usedDay through ddmul. Any other
                // card adds its available money. Both totals go into price through ddadd.
                if(list.get(i).getCardMoneyType()==4){
                    price = MyToolsUtil.ddadd(price,MyToolsUtil.ddmul(list.get(i).getUseQuota(),usedDay));
                }else{
                    price = MyToolsUtil.ddadd(price,list.get(i).getAvailableMoney());
                }
            }
        }
        // Removes only the final separator and is skipped for an empty string, where substring
        // would fail.
        if(cardId.length()>0){
            cardId = cardId.substring(0,cardId.length()-1);
        }
        if(name.length()>0){
            name = name.substring(0,name.length()-1);
        }
    }

    /**
     * The parameters are the joined names, the combined price and the joined card numbers, in that
     * order.
     */
    public interface OnClickListener{
        void onClick(String cardName,double price,String cadiId);
    }
}
