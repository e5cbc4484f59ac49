/*
 * Renders a list of permission entries, each as a bold title, a multi-line description and a
 * status label. Every bind re-applies size, spacing, text size and color through ViewSizeUtil
 * before setting text, so a recycled row never keeps another entry's styling. The status label's
 * text and color both follow the entry's boolean isType flag.
 */
package com.velsabex.qichetong.ui.mine.adapter.setting;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.setting.SettingPermissionBean;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class SettingPermissionAdapter extends BaseQuickAdapter<SettingPermissionBean> {

    public SettingPermissionAdapter(List<SettingPermissionBean> data) {
        super(R.layout.item_setting_permission, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingPermissionBean item) {
        LinearLayout ll_permission = helper.getView(R.id.ll_item_setting_permission);
        ViewSizeUtil.configViewInLinearLayout(ll_permission,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{35,0,35,0});

        TextView tv_title = helper.getView(R.id.tv_item_setting_permission_title);
        ViewSizeUtil.configViewInLinearLayout(tv_title,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,30,20,0},null,35,R.color.color_ff484848);
        TextUtils.textBold(tv_title);
        tv_title.setText(item.getTitle());

        TextView tv_content = helper.getView(R.id.tv_item_setting_permission_content);
        ViewSizeUtil.configViewInLinearLayout(tv_content,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,20,20,30},null,25,R.color.color_FF9E9FB4);
        tv_content.setText(item.getContent());
        // Turning off single-line mode lets a long description wrap instead of being cut to one
        // line.
        tv_content.setSingleLine(false);

        TextView tv_status = helper.getView(R.id.tv_item_setting_permission_status);
        // Both branches set text and color, since a recycled row may still show the other state;
        // true gives 已授权 (authorized) in the same color as the description, false gives 未授权
        // (unauthorized) in a separate color resource.
        if(item.isType()){
            ViewSizeUtil.configViewInLinearLayout(tv_status,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,0},null,28,R.color.color_FF9E9FB4);
            tv_status.setText("已授权");
        }else{
            ViewSizeUtil.configViewInLinearLayout(tv_status,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,0},null,28,R.color.color_FFFD6151);
            tv_status.setText("未授权");
        }
    }
}
