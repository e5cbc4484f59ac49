/*
 * Shows a dialog titled 年款 listing year patterns vertically. Tapping a row hands that row's
 * year-pattern key to the caller's listener, and the back button dismisses. initView runs from the
 * constructor and ends by passing the built view to setView.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.car.NewYearPatternBean;
import com.velsabex.qichetong.ui.publicmodule.adapter.CarYearPatternAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.base.BaseDialogView;

import java.util.List;

public class CarYearPatternDialog extends BaseDialogView {
    private Context context;
    private List<NewYearPatternBean> list;
    private OnItemClickListener listener;

    /**
     * The list given here is both the adapter's data and the source for click lookups, so it must
     * match the rows shown, in order.
     */
    public CarYearPatternDialog(Context context, List<NewYearPatternBean> list, OnItemClickListener listener) {
        super(context);
        this.context = context;
        this.list = list;
        this.listener = listener;
        initView();
    }

    private void initView() {
        // Inflates the series dialog's layout, so this dialog relies on that layout providing
        // common_back, common_title and recycler_view.
        View view = getRootView(context,R.layout.dialog_car_series);

        LinearLayout rootView = view.findViewById(R.id.root_view);

        LinearLayout goBack = view.findViewById(R.id.common_back);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before reporting the click to the analytics helper.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView title = view.findViewById(R.id.common_title);
        title.setText("年款");

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        int orientation = LinearLayoutManager.VERTICAL;
        recyclerView.setLayoutManager(new LinearLayoutManager(context,orientation,false));
        // Adapter and click handler share one list, so position 1 reads
        // list.get(1).getYearPatternErpkey().
        CarYearPatternAdapter adapter = new CarYearPatternAdapter(list);
        recyclerView.setAdapter(adapter);

        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Without a listener taps are ignored, and a selection does not dismiss the
                // dialog.
                if (listener!=null){
                    listener.onItemClick(list.get(position).getYearPatternErpkey());
                }
            }
        });

        // Called last, after every child has been wired.
        setView(context, view);
    }

    public interface OnItemClickListener{
        void onItemClick(String key);
    }
}
