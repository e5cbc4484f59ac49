/*
 * Binds each member version bean to a row with a rounded background and its version name as text;
 * the background and sizes are set again on every bind.
 */
package com.velsabex.qichetong.ui.homepage.adapter.mall;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.MemberVersionBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class MemberVersionAdapter extends BaseQuickAdapter<MemberVersionBean> {

    public MemberVersionAdapter(List<MemberVersionBean> data) {
        super(R.layout.item_member_version, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberVersionBean bean) {

        LinearLayout mRootLayout = helper.getView(R.id.root_view);

        mRootLayout.setBackgroundResource(R.drawable.bg_color_fff7f7f7_round_10dp);
        // Both spacing arrays use 10 on each side, so the order of the two arrays does not change
        // the result.
        ViewSizeUtil.configViewInLinearLayout(mRootLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10,10,10,10}, new int[]{10,10,10,10});

        TextView mName = helper.getView(R.id.version_name);
        ViewSizeUtil.configViewInLinearLayout(mName, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, 24, R.color.color_000000);
        // Appending "" makes the name a String; a null name shows as the text "null".
        mName.setText(bean.getVersionName()+"");
    }
}
