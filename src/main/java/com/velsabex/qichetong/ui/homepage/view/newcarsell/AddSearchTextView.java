/*
 * Adapts a list of WordWrapBean items to BaseAddView by reporting the list size and building one
 * styled TextView with a rounded background per position, showing that item's name.
 */
package com.velsabex.qichetong.ui.homepage.view.newcarsell;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.view.zqrview.wordwrap.addview.BaseAddView;
import com.velsabex.qichetong.ui.view.zqrview.wordwrap.model.WordWrapBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class AddSearchTextView implements BaseAddView {
    /**
     * The wildcard lets a list of any WordWrapBean subtype be passed. The list is held by
     * reference, so later changes to it show up in getSize and getView.
     */
    private List<? extends WordWrapBean> list;
    private Context context;

    public AddSearchTextView(Context context, List<? extends WordWrapBean> strings) {
        list = strings;
        this.context = context;
    }

    @Override
    public int getSize() {
        return list.size();
    }

    @Override
    public View getView(int position) {
        TextView phSearchTextView = new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(phSearchTextView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                , new int[]{0, 0, 20, 20},
                new int[]{16, 6, 16, 6},
               28, R.color.color_373643);
        phSearchTextView.setBackgroundResource(R.drawable.bg_color_f4f4f4_round);
        phSearchTextView.setText(list.get(position).getName());
        return phSearchTextView;
    }
}
