/*
 * Shows a bottom-anchored dialog in which the user picks a return shop from a list and then
 * confirms the return. The constructor inflates the layout, wires the views and shows the dialog
 * at once, so callers need only the constructor and closeDialog. Selection state lives in the
 * ShopBean objects of the caller's list. A tap marks one bean as chosen, updates the "current
 * return shop" label and reports that shop's ERP key through OnClickListener.onShopChoose. The
 * confirm button reports onRightBtn and then dismisses the dialog.
 */
package com.velsabex.qichetong.ui.homepage.view.servicescooter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.shop.ShopBean;
import com.velsabex.qichetong.ui.homepage.adapter.servicescooter.ShopDialogQuickAdapter;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class DelayShopChooseDialog {

    private Dialog dialog;

    private Context context;

    /**
     * This is the caller's list, shared with the adapter; item taps change its choose flags in
     * place rather than on a copy.
     */
    private List<ShopBean> shopBeanList;

    /**
     * Shown in the label only until the user taps a shop, after which the tapped shop's name
     * replaces it.
     */
    private String shopName;

    private ShopDialogQuickAdapter adapter;

    private String title;

    private String content;

    /**
     * Both the item click and the confirm button call this without a null check, so it has to be
     * non-null.
     */
    private OnClickListener listener;

    /**
     * Only passed to setCanceledOnTouchOutside; the back key can still cancel because
     * setCancelable(true) is fixed below.
     */
    private boolean cancelable;

    public DelayShopChooseDialog(Context context, List<ShopBean> shopBeanList, String title,
                                 String content, String shopName,OnClickListener listener){
        // Delegates with cancelable set to true, so a tap outside the dialog dismisses it.
        this(context,shopBeanList,title,content,shopName,listener,true);
    }

    /**
     * 构建函数，生成一个对话框
     * @param context
     */
    public DelayShopChooseDialog(Context context, List<ShopBean> shopBeanList, String title,
                                 String content, String shopName,OnClickListener listener,
                                 boolean cancelable){
        this.context = context;
        this.shopBeanList = shopBeanList;
        this.title = title;
        this.content = content;
        this.shopName = shopName;
        this.listener = listener;
        this.cancelable = cancelable;
        // initView must run before show, because show does nothing while dialog is still null.
        initView();
        show();
    }

    private void initView(){
        View view = LayoutInflater.from(context).inflate(R.layout.delay_shop_choose_dialog_layout,null);

        RelativeLayout rootView = (RelativeLayout) view.findViewById(R.id.root_view);
        ScreenSizeUtil.configView(rootView,context,new int[]{30,0,30,0},new int[]{20,10,20,10});
        rootView.setBackground(context.getResources().getDrawable(R.drawable.bg_color_ffffff_line_d4d4d4_round));

        TextView titleView = (TextView) view.findViewById(R.id.title_view);
        ScreenSizeUtil.configView(titleView,context,null,
                new int[]{0,10,0,10},new int[]{RelativeLayout.ALIGN_PARENT_TOP},32, R.color.text_color_4D4D4D);
        titleView.setText(title);
        // The title text is set but the view is hidden, so the content text heads the dialog.
        titleView.setVisibility(View.GONE);

        TextView contentView = (TextView) view.findViewById(R.id.content_view);
        ScreenSizeUtil.configViewAuto(contentView,context,null,
                new int[]{0,10,0,10},new int[]{RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.CENTER_HORIZONTAL},32,R.color.text_color_4D4D4D);
        // Lets long content wrap over several lines instead of being cut to one.
        contentView.setSingleLine(false);
        contentView.setText(content);

        TextView chooseShopView = (TextView) view.findViewById(R.id.shop_view);
        // Laid out BELOW content_view by its id, so that id has to stay in the layout.
        ScreenSizeUtil.configViewAuto(chooseShopView,context,null,
                new int[]{0,10,0,10},new int[]{RelativeLayout.BELOW,RelativeLayout.CENTER_HORIZONTAL},
                new int[]{R.id.content_view,RelativeLayout.TRUE},28,R.color.color_808080);
        chooseShopView.setText("当前还车门店:"+shopName);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.shop_recycler_view);
        recyclerView.setBackground(context.getResources()
                .getDrawable(R.drawable.bg_color_ffffff_line_f4f4f4_only_bottom));
        adapter = new ShopDialogQuickAdapter(context,shopBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every flag is cleared first, so at most one shop is marked as chosen at any
                // time.
                for(int i=0;i<shopBeanList.size();i++){
                    shopBeanList.get(i).setChoose(false);
                }
                shopBeanList.get(position).setChoose(true);
                // A full refresh lets the adapter redraw both the newly chosen row and the row
                // that was just cleared.
                adapter.notifyDataSetChanged();
                chooseShopView.setText("当前还车门店:"+shopBeanList.get(position).getShopName());

                // The listener receives the ERP key of the tapped shop, not its name.
                listener.onShopChoose(shopBeanList.get(position).getShopErpkey());
            }
        });

        LinearLayout btnLayout = (LinearLayout) view.findViewById(R.id.btn_layout);
        ScreenSizeUtil.configView(btnLayout,context,null,new int[]{0,20,0,20},new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM},new int[]{RelativeLayout.TRUE});
        btnLayout.setGravity(Gravity.CENTER);

        TextView leftBtnText = view.findViewById(R.id.left_btn);
        // The left button is hidden, leaving confirm as the only visible button.
        leftBtnText.setVisibility(View.GONE);

        TextView rightBtnText = (TextView) view.findViewById(R.id.right_btn);
        ScreenSizeUtil.configViewAuto(rightBtnText,context,null,
                new int[]{30,20,30,20},30,R.color.text_color_ffffff);
        rightBtnText.setText("确认还车");
        rightBtnText.setBackground(context.getResources()
                .getDrawable(R.drawable.bg_default_theme_color_round));
        rightBtnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the dialog is dismissed.
                listener.onRightBtn();
                closeDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is half the value returned by getScreenSize plus 100; for a returned 1600 this
        // gives 800 + 100 = 900.
        params.height = ScreenSizeUtil.getScreenSize(context,2)/2+100;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        // An empty BitmapDrawable replaces the default window background, so only the rounded root
        // background is drawn.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(android.R.style.Animation_Dialog);
    }

    public void show(){
        // The isShowing check turns a second show call into a no-op.
        if(dialog!=null&&!dialog.isShowing()){
            dialog.show();
        }
    }

    public void closeDialog(){
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /**
     * erp in onShopChoose is the ERP key of the chosen shop.
     */
    public interface OnClickListener{
        void onLeftBtn();
        void onRightBtn();
        void onShopChoose(String erp);
    }

}
