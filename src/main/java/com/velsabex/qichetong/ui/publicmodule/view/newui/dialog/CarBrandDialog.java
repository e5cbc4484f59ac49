/*
 * Shows a brand picker dialog with a vertical list of brands and a letter index bar on the right
 * side. The constructor stores the context, brand list and callback, then calls initView. initView
 * inflates the layout, wires the back button, list adapter and index bar, and passes the finished
 * view to setView, so the dialog is complete once constructed. Tapping a brand forwards its key
 * and name to the caller's listener. Touching a letter smoothly scrolls the list to the position
 * the bar reports.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.car.BrandChooseBean;
import com.velsabex.qichetong.ui.publicmodule.adapter.CarBrandChooseAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.base.BaseDialogView;
import com.velsabex.qichetong.ui.view.zqrview.LetterSideBar;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.ArrayList;
import java.util.List;

public class CarBrandDialog extends BaseDialogView {
    private Context context;
    private List<BrandChooseBean> mBrandList;
    /**
     * Filled in initView with one head character per brand, in list order, so its indices match
     * the brand list's.
     */
    private List<String> mLetterList = new ArrayList<>();  //存放索引的集合
    private OnItemClickListener listener;

    /**
     * The brand list must not be null, since initView walks it with size() to build the letter
     * index.
     */
    public CarBrandDialog(Context context,List<BrandChooseBean> mBrandList, OnItemClickListener listener) {
        super(context);
        this.context = context;
        this.mBrandList = mBrandList;
        this.listener = listener;
        initView();
    }

    private void initView() {
        View view = getRootView(context,R.layout.dialog_car_brand);

        LinearLayout goBack = view.findViewById(R.id.common_back);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog, then reports the click to the analytics helper.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        TextView title = view.findViewById(R.id.common_title);
        title.setText("品牌");

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        int orientation = LinearLayoutManager.VERTICAL;
        recyclerView.setLayoutManager(new LinearLayoutManager(context,orientation,false));
        CarBrandChooseAdapter adapter = new CarBrandChooseAdapter(mBrandList, new CarBrandChooseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String key, String name) {
                // With no listener a brand tap is ignored; this callback never dismisses the
                // dialog, whichever way it goes.
                if (listener!=null){
                    listener.onItemClick(key,name);
                }
            }
        });
        recyclerView.setAdapter(adapter);


        LetterSideBar indexBar = view.findViewById(R.id.sidebar_brand);
        // Sizes the bar to 50 by 700 design units and pins it to the parent's right edge, centred
        // vertically.
        ViewSizeUtil.configViewInRelativeLayout(indexBar,50,700, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.CENTER_VERTICAL});
        TextView dialog = view.findViewById(R.id.tv_brand_id_mask);
        ViewSizeUtil.configViewInRelativeLayout(dialog,160,160,40,R.color.text_color_ffffff, new int[]{RelativeLayout.CENTER_IN_PARENT});
        dialog.setGravity(Gravity.CENTER);
        // The centred mask text view is handed to the bar as its overlay.
        indexBar.setOverLayTextView(dialog);
        // Colour resource ids are passed here, not resolved colour values.
        indexBar.setDefaultColor(R.color.color_ff333333);
        indexBar.setSelectColor(R.color.color_F32B2C);
        indexBar.setOnTouchLetterListener(new LetterSideBar.OnTouchLetterListener() {

            @Override
            public void onLetterSelected(String letter, int position) {
                //滚动RecyclerView到索引位置
                recyclerView.smoothScrollToPosition(position);

            }
        });
        // Letter size is scaled from 24 design units.
        indexBar.setTextSize(ViewSizeUtil.uiWidthCalculate(24));

        //获取索引的数据
        for (int i = 0; i< mBrandList.size(); i++){
            // Duplicates are kept, so brands headed A, A, B give letters A, A, B rather than A, B.
            mLetterList.add(mBrandList.get(i).getHeadChar());
        }
        // Set only after the loop has filled the list, so the bar receives every letter.
        indexBar.setmLetters(mLetterList);

        // setView runs last, after every child has been wired.
        setView(context, view);
    }

    public interface OnItemClickListener{
        void onItemClick(String key,String brandImageInitial);
    }
}
