/*
 * Shows a dialog titled 排量 that lists engine descriptions vertically. Tapping a row passes that
 * row's engine-description key to the caller's listener, and the back button dismisses the dialog.
 * initView runs from the constructor and builds the whole view before handing it to setView.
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
import com.velsabex.qichetong.model.publicmodule.car.NewEngineDescBean;
import com.velsabex.qichetong.ui.publicmodule.adapter.CarEngineDescAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.base.BaseDialogView;

import java.util.List;

public class CarEngineDescDialog extends BaseDialogView {
    private Context context;
    private List<NewEngineDescBean> list;
    private OnItemClickListener listener;

    /**
     * The list must hold the rows the adapter shows, in the same order, because clicks are
     * resolved against this reference.
     */
    public CarEngineDescDialog(Context context, List<NewEngineDescBean> list, OnItemClickListener listener) {
        super(context);
        this.context = context;
        this.list = list;
        this.listener = listener;
        initView();
    }

    private void initView() {
        View view = getRootView(context,R.layout.dialog_car_engine_desc);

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
        title.setText("排量");

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        int orientation = LinearLayoutManager.VERTICAL;
        recyclerView.setLayoutManager(new LinearLayoutManager(context,orientation,false));
        // The adapter gets the same list object the click handler reads, so a click at position 2
        // takes its key from list.get(2).
        CarEngineDescAdapter adapter = new CarEngineDescAdapter(list);
        recyclerView.setAdapter(adapter);

        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A null listener turns taps into no-ops; a selection does not dismiss the dialog
                // here.
                if (listener!=null){
                    listener.onItemClick(list.get(position).getEngineDescErpkey());
                }
            }
        });

        // setView comes last, after every child has been wired.
        setView(context, view);
    }

    public interface OnItemClickListener{
        void onItemClick(String key);
    }
}
