/*
 * Builds a bottom popup for choosing brands, with a category list beside a brand list, and shows
 * it as soon as it is constructed. Tapping a category marks it as the only selected category. It
 * then refills the shared mBrandList, which the brand adapter displays, with that category's
 * entries. Tapping a brand selects one entry within the shown category. Selections made in other
 * categories stay as they are. Reset clears every entry's selection. Confirm gathers the selected
 * entries from all categories, passes them to the listener and closes the popup, or shows a toast
 * if nothing is selected.
 */
package com.velsabex.qichetong.ui.community.view;

import android.content.Context;
import android.content.Intent;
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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.community.AppointmentReplaceBrandBean;
import com.velsabex.qichetong.ui.community.activity.AppointmentBrandDetailsActivity;
import com.velsabex.qichetong.ui.community.adapter.AppointmentReplaceBrandAdapter;
import com.velsabex.qichetong.ui.community.adapter.AppointmentReplaceCategoryAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppointmentBrandReplacePop extends NewBasePopupWindow {
    private Context mContext;
    private List<AppointmentReplaceBrandBean> mList;
    private AppointmentReplaceCategoryAdapter mAppointmentReplaceCategoryAdapter;
    /**
     * This list backs the brand adapter. It is refilled in place with clear and addAll and never
     * replaced, because the adapter keeps this same reference.
     */
    private List<AppointmentReplaceBrandBean.EntryListBean> mBrandList = new ArrayList<>();
    private AppointmentReplaceBrandAdapter mAppointmentReplaceBrandAdapter;
    private OnAppointmentBrandReplacePopListener mOnAppointmentBrandReplacePopListener;

    /**
     * The fields are set before initView, which reads mList and the listener. show is called last,
     * so creating the object displays the popup.
     */
    public AppointmentBrandReplacePop(Context context, List<AppointmentReplaceBrandBean> list,OnAppointmentBrandReplacePopListener listener) {
        this.mContext = context;
        this.mList = list;
        this.mOnAppointmentBrandReplacePopListener=listener;
        initView();
        show();
    }

    private void initView() {

        // With an empty category list, no category is preselected and the brand list starts empty.
        if (mList.size() > 0) {
            mList.get(0).setSelect(true);
            // addAll copies the entry references, not the entries themselves. A selection flag
            // changed through mBrandList therefore changes the same objects held in the category's
            // own entry list.
            mBrandList.addAll(mList.get(0).getEntryList());
        }

        //实例化contentView
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = mLayoutInflater.inflate(R.layout.popup_appointment_brand_replace, null);
        LinearLayout llBg=(LinearLayout)contentView.findViewById(R.id.ll_pop_appointment_brand_replace_bg);
        // The panel is full width and 880 high.
        ViewSizeUtil.configViewInLinearLayout(llBg,ViewGroup.LayoutParams.MATCH_PARENT,880,new int[]{0,0,0,0},null);


        TextView tvTitle=(TextView)contentView.findViewById(R.id.tv_pop_appointment_brand_replace_title);
        ViewSizeUtil.configViewInRelativeLayout(tvTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,22,30,22},null,32, R.color.color_ff333333,RelativeLayout.CENTER_IN_PARENT);
        TextUtils.textBold(tvTitle);

        ImageView iv_finish=(ImageView)contentView.findViewById(R.id.iv_pop_appointment_brand_replace_finish);
        ViewSizeUtil.configViewInRelativeLayout(iv_finish,48,48,new int[]{30,22,30,22},null,RelativeLayout.ALIGN_PARENT_LEFT);
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });



        RecyclerView rvCategory=(RecyclerView)contentView.findViewById(R.id.rv_pop_appointment_brand_replace_category);
        // Width 0 with weight 1 shares the row by weight. Against the brand list's 2.5, the
        // category list gets 1/3.5 of the width, about 29%, and the brands get about 71%.
        ViewSizeUtil.configViewInLinearLayout(rvCategory,0,ViewGroup.LayoutParams.MATCH_PARENT,1.0f,new int[]{0,2,0,2},null);
        rvCategory.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        mAppointmentReplaceCategoryAdapter=new AppointmentReplaceCategoryAdapter(mList);
        rvCategory.setAdapter(mAppointmentReplaceCategoryAdapter);
        rvCategory.setNestedScrollingEnabled(false);
        mAppointmentReplaceCategoryAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Only the tapped index ends up selected. The brand list is swapped to that
                // category's entries, and those entries keep their earlier selection flags, so
                // choices made before reappear when the user returns to a category.
                for(int j=0;j<mList.size();j++){
                    if(j==i){
                        mList.get(j).setSelect(true);
                        mBrandList.clear();
                        mBrandList.addAll(mList.get(j).getEntryList());

                    }else{
                        mList.get(j).setSelect(false);
                    }
                }
                // Both adapters are refreshed: the category list for its highlight, and the brand
                // list because its contents changed.
                mAppointmentReplaceCategoryAdapter.notifyDataSetChanged();
                mAppointmentReplaceBrandAdapter.notifyDataSetChanged();
            }
        });

        RecyclerView rvBrand=(RecyclerView)contentView.findViewById(R.id.rv_pop_appointment_brand_replace_brand);
        ViewSizeUtil.configViewInLinearLayout(rvBrand,0,ViewGroup.LayoutParams.MATCH_PARENT,2.5f,new int[]{0,0,0,0},null);
        rvBrand.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        mAppointmentReplaceBrandAdapter=new AppointmentReplaceBrandAdapter(mBrandList);
        rvBrand.setAdapter(mAppointmentReplaceBrandAdapter);
        rvBrand.setNestedScrollingEnabled(false);
        mAppointmentReplaceBrandAdapter.setListener(new AppointmentReplaceBrandAdapter.OnAppointmentReplaceBrandItemClickListener() {
            @Override
            public void onCheckedChanged(int i) {
                String id="";
                // Within the shown brand list, the tapped index becomes the only selected entry,
                // and its brand id is remembered for the next loop.
                for(int j=0;j<mBrandList.size();j++){
                    if(j==i){
                        id=mBrandList.get(j).getcBrandid();
                        mBrandList.get(j).setSelect(true);
                    }else{
                        mBrandList.get(j).setSelect(false);
                    }
                }
                // The chosen id is applied to the entry list of the selected category. Any entry
                // with the same id is selected and the rest are cleared. Other categories are not
                // touched, so confirm can collect choices from several categories.
                for(int j=0;j<mList.size();j++){
                    if(mList.get(j).isSelect()){
                        List<AppointmentReplaceBrandBean.EntryListBean> entryList = mList.get(j).getEntryList();
                        for(int k=0;k<entryList.size();k++){
                            if(entryList.get(k).getcBrandid().equals(id)){
                                entryList.get(k).setSelect(true);
                            }else{
                                entryList.get(k).setSelect(false);
                            }
                        }
                    }
                }
                mAppointmentReplaceBrandAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSeeClick(int i) {
                Intent intent=new Intent(mContext, AppointmentBrandDetailsActivity.class);
                // The cast to Serializable lets the entry travel as an intent extra. It needs
                // EntryListBean to implement Serializable, or the cast fails at runtime.
                intent.putExtra("BrandEntryListBean",(Serializable)mBrandList.get(i));
                mContext.startActivity(intent);
            }
        });




        TextView tvChongzhi=(TextView)contentView.findViewById(R.id.tv_pop_appointment_brand_replace_chongzhi);
        ViewSizeUtil.configViewInLinearLayout(tvChongzhi,0,82,1.0f,new int[]{30,20,30,60},null,28,R.color.color_666666);
        TextUtils.textBold(tvChongzhi);
        tvChongzhi.setGravity(Gravity.CENTER);
        tvChongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the selection on every entry of every category, then on the shown
                // list. The category selection is left unchanged and the popup stays open.
                for(int i=0;i<mList.size();i++){
                    List<AppointmentReplaceBrandBean.EntryListBean> entryList = mList.get(i).getEntryList();
                    for(int j =0;j<entryList.size();j++){
                        entryList.get(j).setSelect(false);
                    }
                }
                for(int i=0;i<mBrandList.size();i++){
                    mBrandList.get(i).setSelect(false);
                }
                mAppointmentReplaceBrandAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        TextView tvQueding=(TextView)contentView.findViewById(R.id.tv_pop_appointment_brand_replace_queding);
        ViewSizeUtil.configViewInLinearLayout(tvQueding,0,82,2.0f,new int[]{0,20,30,60},null,28,R.color.color_FFFFFF);
        TextUtils.textBold(tvQueding);
        tvQueding.setGravity(Gravity.CENTER);
        tvQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener was given, the tap does nothing beyond tracking and the popup
                // stays open.
                if(mOnAppointmentBrandReplacePopListener!=null){
                    List<AppointmentReplaceBrandBean.EntryListBean> list=new ArrayList<>();
                    // Entries are gathered in category order, then entry order. For example, if
                    // category A has a1 selected and category B has b2 selected, the result is
                    // [a1, b2].
                    for(int i=0;i<mList.size();i++){
                        List<AppointmentReplaceBrandBean.EntryListBean> entryList = mList.get(i).getEntryList();
                        for(int j =0;j<entryList.size();j++){
                            if(entryList.get(j).isSelect()){
                                list.add(entryList.get(j));
                            }
                        }
                    }
                    // An empty selection keeps the popup open and shows a toast asking the user to
                    // pick a brand.
                    if(list.size()>0){
                        mOnAppointmentBrandReplacePopListener.onQueDing(list);
                        dismiss();
                    }else{
                        MyToast.showToastSHORT("请选择品牌");
                    }

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });



        // Giving the panel a click listener makes it clickable. Taps on its empty areas are then
        // consumed by the panel and only recorded by the tracker.
        llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        //设置contentView
        gravity = Gravity.BOTTOM;
        setView(mContext, contentView);
    }
    /**
     * onQueDing is only called with a non-empty list of the selected entries.
     */
    public interface OnAppointmentBrandReplacePopListener{
        public void onQueDing(List<AppointmentReplaceBrandBean.EntryListBean> list);
    }
}
