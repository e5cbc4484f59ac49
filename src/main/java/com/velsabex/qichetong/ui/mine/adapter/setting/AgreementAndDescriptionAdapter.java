/*
 * Shows the title of each AgreementAndDescriptionBean as one text row in a BaseListAdapter list.
 * agreement_and_description_listview_item is inflated only for a new row, and its TextView is
 * cached in a ViewHolder tag for recycled rows.
 */
package com.velsabex.qichetong.ui.mine.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.setting.AgreementAndDescriptionBean;
import com.velsabex.qichetong.ui.adapter.BaseListAdapter;

import java.util.List;

public class AgreementAndDescriptionAdapter extends BaseListAdapter<AgreementAndDescriptionBean> {

    private Context context;

    public AgreementAndDescriptionAdapter(Context context, List<AgreementAndDescriptionBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder h = null;
        if (convertView == null) {
            h = new ViewHolder();
                // Only new rows inflate and look up the title view. mContext must be an Activity
                // for the cast to succeed.
                convertView = ((Activity) mContext).getLayoutInflater().inflate(
                        R.layout.agreement_and_description_listview_item, parent, false);

                h.title = (TextView) convertView.findViewById(R.id.agrm_and_desp_listview_item_title);


            convertView.setTag(h);
        } else {
            // A recycled row reuses the holder stored in its tag, which skips findViewById.
            h = (ViewHolder) convertView.getTag();
        }

            // Runs for new and recycled rows alike. position must be below mDataList's size.
            h.title.setText( mDataList.get(position).getTitle());
        return convertView;
    }

    private static final class ViewHolder {

        TextView title;

    }

    // 获取屏宽
    private int getScreenWidth() {
        // Both helpers read system display pixels, independent of the activity's window.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    // 获取屏高
    private int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
