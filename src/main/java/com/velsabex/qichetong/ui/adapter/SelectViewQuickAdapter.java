/*
 * Binds selectable options as rows holding a name and a check image. Both views are styled through
 * ScreenSizeUtil.configView, and the selected look comes from each bean's isCheck flag.
 */
package com.velsabex.qichetong.ui.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.newcarsell.SelectViewBean;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class SelectViewQuickAdapter extends BaseQuickAdapter<SelectViewBean> {
    public SelectViewQuickAdapter(List<SelectViewBean> data) {
        super(R.layout.select_view_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectViewBean bean) {
        TextView name = (TextView)holder.getView(R.id.name);
        // The color resource passed depends on isCheck: color_f16a60 when checked,
        // text_color_4D4D4D otherwise.
        ScreenSizeUtil.configView(name,mContext,null,new int[]{20,20,20,20}
                ,24,bean.isCheck()?R.color.color_f16a60:R.color.text_color_4D4D4D,RelativeLayout.CENTER_IN_PARENT);
        name.setText(bean.getName());
        name.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
        ImageView checkedImg = (ImageView)holder.getView(R.id.check_img);
        ScreenSizeUtil.configView(checkedImg,mContext,39,27,new int[]{650,0,0,0},null,RelativeLayout.CENTER_VERTICAL);
        // Both branches set visibility, so a recycled row never keeps the check mark of a bean it
        // showed before.
        checkedImg.setVisibility(bean.isCheck()?View.VISIBLE:View.GONE);
    }
}
