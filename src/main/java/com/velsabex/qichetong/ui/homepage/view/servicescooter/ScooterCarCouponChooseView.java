/*
 * Builds, entirely in code, a bottom popup that lists coupons the user can tick on and off, and
 * then reports the combined selection. The constructor lays out a title, a close icon and a
 * confirm button in a RelativeLayout. It places the RecyclerView between the title and the button
 * by their ids, then shows the popup at once. Selection is kept in each CouponBean's selected flag
 * in the caller's list. On confirm, getCouponInfo folds the ticked coupons into comma-joined
 * names, comma-joined card numbers and a summed price for OnItemClickListener; without
 * setListener, confirm reports nothing.
 */
package com.velsabex.qichetong.ui.homepage.view.servicescooter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.coupon.CouponBean;
import com.velsabex.qichetong.ui.mine.adapter.coupon.CouponQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.BasePopupWindow;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class ScooterCarCouponChooseView extends BasePopupWindow {

    private OnItemClickListener listener;

    /**
     * The caller's list; ticking a row flips that bean's selected flag in place.
     */
    private List<CouponBean> list;

    /**
     * Sum of the ticked coupon prices, starting at zero.
     */
    private double price;

    /**
     * Card numbers of the ticked coupons joined by commas, built by getCouponInfo.
     */
    private String couponId = "";

    private String name = "";

    public ScooterCarCouponChooseView(Context context,List<CouponBean> list) {

        final RelativeLayout rootView = new RelativeLayout(context);

        this.list = list;

        ScreenSizeUtil.configView(rootView,context,750,700,null,new int[]{0,30,0,30});
        rootView.setBackground(context.getResources().getDrawable(R.drawable.bg_color_ffffff_line_d4d4d4_round));
        rootView.setElevation(ScreenSizeUtil.uiWidthCalculate(context,4));

        TextView title = new TextView(context);
        ScreenSizeUtil.configViewAuto(title,context,null,new int[]{0,10,0,10},
                new int[]{RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.ALIGN_PARENT_TOP},32, R.color.text_color_4D4D4D);
        title.setText("选择代金券");
        // The id lets the RecyclerView be placed BELOW the title.
        title.setId(R.id.scooter_car_coupon_choose_view_title_id);
        rootView.addView(title);

        ImageView close = new ImageView(context);
        ScreenSizeUtil.configView(close,context,50,50,
                new int[]{0,0,50,0},null,new int[]{RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.ALIGN_PARENT_TOP});
        close.setImageResource(R.drawable.close_black);
        rootView.addView(close);

        TextView submit = new TextView(context);
        ScreenSizeUtil.configViewAuto(submit,context,
                new int[]{0,10,0,10},new int[]{100,10,100,10},
                new int[]{RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.ALIGN_PARENT_BOTTOM},new int[]{RelativeLayout.TRUE,RelativeLayout.TRUE},
                28,R.color.text_color_ffffff);
        submit.setBackground(context.getResources().getDrawable(R.drawable.bg_default_theme_color_round));
        submit.setText("确认");
        // The id lets the RecyclerView be placed ABOVE this button.
        submit.setId(R.id.scooter_car_coupon_choose_view_submit_id);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, nothing is gathered or reported.
                if(listener!=null){
                    getCouponInfo();
                    listener.onItemClick(name,price,couponId);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        rootView.addView(submit);

        RecyclerView recyclerView = new RecyclerView(context);
        // Fills the space between the submit button (ABOVE) and the title (BELOW), which is why
        // both views were given ids first.
        ScreenSizeUtil.configView(recyclerView,context,null,null,
                new int[]{RelativeLayout.ABOVE,RelativeLayout.BELOW},
                new int[]{R.id.scooter_car_coupon_choose_view_submit_id,R.id.scooter_car_coupon_choose_view_title_id});

        recyclerView.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL,false));
        CouponQuickAdapter adapter = new CouponQuickAdapter(this.list);
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Toggles only the tapped coupon, so any number of coupons can be ticked together.
                if(list.get(position).isSelected()==true){
                    list.get(position).setSelected(false);
                }else {
                    list.get(position).setSelected(true);
                }
                adapter.notifyDataSetChanged();
            }
        });

        // Swallows clicks on the panel itself
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        rootView.addView(recyclerView);

        // Sets the inherited gravity to bottom before setView and show run.
        gravity = Gravity.BOTTOM;
        setView(context,rootView);
        show();
    }

    /**
     * Appends each ticked coupon to the current field values, which start as empty strings and
     * zero. For example, ticked cards A1 and B2 make couponId "A1,B2,", and the trim below leaves
     * "A1,B2".
     */
    private void getCouponInfo(){
        for(int  i=0;i<list.size();i++){
            if(list.get(i).isSelected()==true){
                couponId = couponId+list.get(i).getCardNumber()+",";
                name = name+list.get(i).getName()+",";
                price = MyToolsUtil.ddadd(price,list.get(i).getPrice());
            }
        }
        // Drops the trailing comma; with nothing ticked, the strings stay empty and nothing is
        // cut.
        if(couponId.length()>0){
            couponId = couponId.substring(0,couponId.length()-1);
        }
        if(name.length()>0){
            name = name.substring(0,name.length()-1);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String couponName, double price,String couponId);
    }

}
