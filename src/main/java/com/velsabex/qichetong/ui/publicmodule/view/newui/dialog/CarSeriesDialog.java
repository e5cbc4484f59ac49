/*
 * Shows a dialog titled 车系 listing vehicle series vertically. A tapped row's series key goes to
 * the caller's listener, and the back button dismisses the dialog. initView, run from the
 * constructor, inflates the layout, wires the list and back button and ends with setView.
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
import com.velsabex.qichetong.model.publicmodule.car.NewSeriesBean;
import com.velsabex.qichetong.ui.publicmodule.adapter.CarSeriesAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.base.BaseDialogView;

import java.util.List;

public class CarSeriesDialog extends BaseDialogView {
    private Context context;
    private List<NewSeriesBean> list;
    private OnItemClickListener listener;

    /**
     * The list given here backs both the adapter and the click lookup, so it must match the rows
     * shown, in order.
     */
    public CarSeriesDialog(Context context, List<NewSeriesBean> list, OnItemClickListener listener) {
        super(context);
        this.context = context;
        this.list = list;
        this.listener = listener;
        initView();
    }

    private void initView() {
        View view = getRootView(context,R.layout.dialog_car_series);

        LinearLayout rootView = view.findViewById(R.id.root_view);

        LinearLayout goBack = view.findViewById(R.id.common_back);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports the click to the analytics helper.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView title = view.findViewById(R.id.common_title);
        title.setText("车系");

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        int orientation = LinearLayoutManager.VERTICAL;
        recyclerView.setLayoutManager(new LinearLayoutManager(context,orientation,false));
        // The adapter and the click handler share one list reference, so a click at position 3
        // reads list.get(3).getSeriesErpkey().
        CarSeriesAdapter adapter = new CarSeriesAdapter(list);
        recyclerView.setAdapter(adapter);

        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A null listener leaves taps without effect, and a selection does not dismiss the
                // dialog.
                if (listener!=null){
                    listener.onItemClick(list.get(position).getSeriesErpkey());
                }
            }
        });

        // setView runs only once the whole view is wired.
        setView(context, view);
    }

    public interface OnItemClickListener{
        void onItemClick(String key);
    }
}
