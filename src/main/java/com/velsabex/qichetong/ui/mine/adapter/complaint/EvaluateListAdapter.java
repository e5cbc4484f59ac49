/*
 * Binds a list of complaint records to list-view rows, or to a single placeholder row when the
 * base list reports no data. getView inflates one of two layouts by view type and caches their
 * child views in a ViewHolder stored as the view's tag. It then fills text fields from the bean at
 * that position. Taps go two ways: the evaluate button goes through this adapter's onClick to the
 * Callback passed in, with the row position stored as the button's tag. The goto area either opens
 * TraceActivity or posts a message to the supplied Handler.
 */
package com.velsabex.qichetong.ui.mine.adapter.complaint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.complaint.EvaluateListBean;
import com.velsabex.qichetong.ui.adapter.BaseListAdapter;
import com.velsabex.qichetong.ui.mine.activity.complaint.TraceActivity;
import com.velsabex.qichetong.utils.DateUtils;

import java.util.List;

/**************************************************************************************
 * 功能：  用户反馈记录配置Adapter
 ***************************************************************************************/
public class EvaluateListAdapter extends BaseListAdapter<EvaluateListBean> implements View.OnClickListener {
    /**
     * Context used to start TraceActivity; layout inflation uses the base class's mContext
     * instead.
     */
    private Context context;
    /**
     * Receives a what-1 message, with the row position in arg1, when a row whose evaluation is not
     * "0" is tapped.
     */
    Handler handler;

    public EvaluateListAdapter(Context context, List<EvaluateListBean> list, Callback callback, Handler handler) {
        super(context, list);
        this.context = context;
        //需要在外边对这个callback进行初始化
        mCallback = callback;
        this.handler = handler;
    }

    /**
     * One instance serves every row's evaluate button, and onClick calls it without a null check,
     * so it must be non-null before the first click.
     */
    private Callback mCallback;

    @Override
    public void onClick(View v) {
        // Forwards first, then reports the click to Sensors Data analytics; the callback can read
        // the row position from v.getTag(), which is set at bind time.
        mCallback.click(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public interface Callback {
        void click(View v);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            // The layout is chosen only when a view is inflated; a recycled view keeps its layout,
            // so this relies on the list recycling views per view type.
            if (getItemViewType(position) == 0) { //无数据的时候显示的布局
                // Casts mContext to Activity to reach its inflater, so the adapter must be built
                // with an Activity context.
                convertView = ((Activity) mContext).getLayoutInflater()
                        .inflate(R.layout.layout_has_no_data, parent, false);
                holder.noDataRootLayout = convertView.findViewById(R.id.root_layout);
            } else {
                convertView = ((Activity) mContext).getLayoutInflater()
                        .inflate(R.layout.evaluate_item, parent, false);
                holder.evaluate_mendian = (TextView) convertView.findViewById(R.id.evaluate_mendian);
                holder.evaluate_bumen = (TextView) convertView.findViewById(R.id.evaluate_bumen);
                holder.evaluate_fuwurenyuan = (TextView) convertView.findViewById(R.id.evaluate_fuwurenyuan);
                holder.evaluate_tousutime = (TextView) convertView.findViewById(R.id.evaluate_tousutime);
                holder.evaluate_shixiang = (TextView) convertView.findViewById(R.id.evaluate_shixiang);
                holder.evaluate_jiejuefangshi = (TextView) convertView.findViewById(R.id.evaluate_jiejuefangshi);
                holder.evaluate_chuli = (TextView) convertView.findViewById(R.id.evaluate_chuli);
                holder.chakan_jindu = (TextView) convertView.findViewById(R.id.chakan_jindu);
                holder.pingjia_btn = (TextView) convertView.findViewById(R.id.pingjia_btn);
                holder.evaluate_type = (TextView) convertView.findViewById(R.id.evaluate_type);
                holder.evaluate_new = convertView.findViewById(R.id.evaluate_new);
                holder.evaluate_goto =  convertView.findViewById(R.id.evaluate_goto);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Binding follows hasNoData rather than the view type, so the two must agree: a data row's
        // holder has no noDataRootLayout, and the placeholder's holder has no text views.
        if (hasNoData) {
            AbsListView.LayoutParams layoutParams
                    = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 / 3);
            holder.noDataRootLayout.setLayoutParams(layoutParams);
        } else {

            holder.evaluate_mendian.setText(mDataList.get(position).getShopname());
            holder.evaluate_bumen.setText(mDataList.get(position).getDepartmentname());
            holder.evaluate_fuwurenyuan.setText(mDataList.get(position).getEmployeeName());
            holder.evaluate_tousutime.setText(DateUtils.timet(mDataList.get(position).getCreatetime()));
            holder.evaluate_type.setText(mDataList.get(position).getTypeName());
            // Evaluation "0" hides the marker view; any other value shows it.
            if (mDataList.get(position).getEvaluation().equals("0")) {
                holder.evaluate_new.setVisibility(View.GONE);
            } else {
                holder.evaluate_new.setVisibility(View.VISIBLE);
            }
            // A new listener is set on every bind so that the final position it captures matches
            // the row the recycled view now shows.
            holder.evaluate_goto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same test as the marker: "0" opens the trace screen with this
                    // record's erpkey and logicid; any other value hands the position to the
                    // Handler.
                    if (mDataList.get(position).getEvaluation().equals("0")) {
                        Intent intent = new Intent(context, TraceActivity.class);
                        intent.putExtra("erpkey", mDataList.get(position).getErpkey());
                        intent.putExtra("logicid", mDataList.get(position).getLogicid());
                        context.startActivity(intent);
                    } else {
                        handler.obtainMessage(1, position, 0).sendToTarget();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            holder.pingjia_btn.setOnClickListener(this);
            // The tag carries the position to the shared onClick, since one listener instance
            // serves all rows.
            holder.pingjia_btn.setTag(position);
        }
        return convertView;
    }

    /**
     * Reads the system display metrics rather than the activity's window, so the values cover the
     * whole screen in pixels.
     */
    private int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }


    /**
     * Kept in each row view's tag so findViewById runs only when a view is inflated.
     */
    private static final class ViewHolder {
        LinearLayout noDataRootLayout;

        TextView evaluate_mendian;
        TextView evaluate_bumen;
        TextView evaluate_fuwurenyuan;
        TextView evaluate_tousutime;
        TextView evaluate_shixiang;
        TextView evaluate_jiejuefangshi;

        TextView evaluate_chuli;
        TextView chakan_jindu;
        TextView pingjia_btn;
        TextView evaluate_type;
        View evaluate_new;
        LinearLayout evaluate_goto;
    }
}
