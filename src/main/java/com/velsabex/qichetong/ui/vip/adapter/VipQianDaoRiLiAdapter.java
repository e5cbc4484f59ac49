/*
 * Supplies the cells of a sign-in calendar grid from a list of VipQianDaoRiLiBean, using the
 * BaseAdapter view-holder pattern. getView inflates item_vip_qiandao_rili only for a new view,
 * caches its four children in a ViewHolder stored as the view's tag, and rebinds them whenever the
 * view is reused. Each bean's type picks one of three looks: types 1 and 2 are day cells with
 * date, reward text and status in red or yellow styling, and type 3 is a fixed calendar tile.
 * Views are recycled across types, so each branch sets the visibility of the date and status views
 * itself.
 */
package com.velsabex.qichetong.ui.vip.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.vip.VipQianDaoRiLiBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * 万年历
 */

public class VipQianDaoRiLiAdapter extends BaseAdapter {


    private Context mContext;
    /**
     * The caller's list is stored as passed in, so getCount and getView read its current contents,
     * and changes need notifyDataSetChanged on this adapter before they show.
     */
    private List<VipQianDaoRiLiBean> mList;

    public VipQianDaoRiLiAdapter(Context context, List<VipQianDaoRiLiBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are only positions, so an item's id changes when items are inserted or removed
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // findViewById runs only for freshly inflated views. A reused view takes its children from
        // the tag, which avoids repeated lookups while scrolling.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_vip_qiandao_rili, null);
            holder.mLlBg = convertView.findViewById(R.id.ll_item_vip_qiandao_rili_bg);
            holder.mHptvTitle = convertView.findViewById(R.id.hptv_item_vip_qiandao_rili_title);
            holder.mTvDate = convertView.findViewById(R.id.tv_item_vip_qiandao_rili_date);
            holder.mTvStatus = convertView.findViewById(R.id.tv_item_vip_qiandao_rili_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both reward strings are built for every type, including type 3, which does not use them.
        String str_licengbi = mList.get(position).getLiChengBi() + "积分";
        String str_chengzhangzhi = mList.get(position).getChengZhangZhi() + "成长值";
        // Only types 1 to 3 are handled, so any other type leaves the cell showing whatever the
        // recycled view last displayed.
        switch (mList.get(position).getType()) {
            case 1:
                // Types 1 and 2 run the same steps and differ only in four drawables: the cell
                // background, the date strip, the icon and the status background.
                holder.mLlBg.setBackgroundResource(R.drawable.tab_ffe182_4dp_all);

                ViewSizeUtil.configViewInLinearLayout(holder.mTvDate, MATCH_PARENT, WRAP_CONTENT, new int[]{0, 0, 0, 0}, new int[]{0, 4, 0, 4}, 26, R.color.color_FFFFFF);
                holder.mTvDate.setBackgroundResource(R.drawable.tab_f03e23_all_jianbian_top_4dp);
                // Made visible again because this view may last have held a type 3 tile, which
                // hides the date and status views.
                holder.mTvDate.setVisibility(View.VISIBLE);
                holder.mTvDate.setGravity(Gravity.CENTER);
                holder.mTvDate.setText(mList.get(position).getDate());

                ViewSizeUtil.configViewInLinearLayout(holder.mHptvTitle, WRAP_CONTENT, WRAP_CONTENT, new int[]{10, 20, 10, 0}, null);
                holder.mHptvTitle.setMarginSize(14);
                holder.mHptvTitle.setView(HavePicTextView.PicType.Top, 56, 56, 20, R.color.color_30A24C);
                holder.mHptvTitle.setImageResource(R.drawable.icon_sign_qiandao_red);
                holder.mHptvTitle.getTextView().setSingleLine(false);
                // The two reward strings are joined with a newline, and every style range runs
                // from 0 to str_licengbi.length(), which covers only the first line. Example: a
                // getLiChengBi() of 5 makes str_licengbi "5积分" with length 3, so characters 0 to 3
                // get the 24 and R.color.color_955303 values, while the 成长值 line keeps the text
                // view's defaults.
                holder.mHptvTitle.setText(MyStringUtil.getDifferentSizeAndColorString(str_licengbi + "\n" + str_chengzhangzhi, new int[]{24}, new int[]{0}, new int[]{str_licengbi.length()}, new int[]{R.color.color_955303}, new int[]{0}, new int[]{str_licengbi.length()}));
                holder.mHptvTitle.getTextView().setGravity(Gravity.CENTER);
                // Applied after the text is set, to the inner TextView of the HavePicTextView.
                ScreenSizeUtil.setViewLineSpacing(holder.mHptvTitle.getTextView(), 3, 1);

                ViewSizeUtil.configViewInLinearLayout(holder.mTvStatus, MATCH_PARENT, WRAP_CONTENT, new int[]{26, 20, 26, 16}, new int[]{0, 4, 0, 4}, 22, R.color.color_FFFFFF);
                holder.mTvStatus.setGravity(Gravity.CENTER);
                holder.mTvStatus.setText(mList.get(position).getStatus());
                holder.mTvStatus.setBackgroundResource(R.drawable.tab_f03e23_all_jianbian_4dp);
                holder.mTvStatus.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.mLlBg.setBackgroundResource(R.drawable.tab_ffeaa6_4dp_all);

                ViewSizeUtil.configViewInLinearLayout(holder.mTvDate, MATCH_PARENT, WRAP_CONTENT, new int[]{0, 0, 0, 0}, new int[]{0, 4, 0, 4}, 26, R.color.color_FFFFFF);
                holder.mTvDate.setBackgroundResource(R.drawable.tab_f0a332_all_top_4dp);
                holder.mTvDate.setVisibility(View.VISIBLE);
                holder.mTvDate.setGravity(Gravity.CENTER);
                holder.mTvDate.setText(mList.get(position).getDate());

                ViewSizeUtil.configViewInLinearLayout(holder.mHptvTitle, WRAP_CONTENT, WRAP_CONTENT, new int[]{10, 20, 10, 0}, null);
                holder.mHptvTitle.setMarginSize(14);
                holder.mHptvTitle.setView(HavePicTextView.PicType.Top, 56, 56, 20, R.color.color_30A24C);
                holder.mHptvTitle.setImageResource(R.drawable.icon_sign_qiandao_yellow);
                holder.mHptvTitle.getTextView().setSingleLine(false);
                // Uses the same range as type 1, so only the 积分 line is restyled.
                holder.mHptvTitle.setText(MyStringUtil.getDifferentSizeAndColorString(str_licengbi + "\n" + str_chengzhangzhi, new int[]{24}, new int[]{0}, new int[]{str_licengbi.length()}, new int[]{R.color.color_955303}, new int[]{0}, new int[]{str_licengbi.length()}));
                holder.mHptvTitle.getTextView().setGravity(Gravity.CENTER);
                ScreenSizeUtil.setViewLineSpacing(holder.mHptvTitle.getTextView(), 3, 1);

                ViewSizeUtil.configViewInLinearLayout(holder.mTvStatus, MATCH_PARENT, WRAP_CONTENT, new int[]{26, 20, 26, 16}, new int[]{0, 4, 0, 4}, 22, R.color.color_FFFFFF);
                holder.mTvStatus.setGravity(Gravity.CENTER);
                holder.mTvStatus.setText(mList.get(position).getStatus());
                holder.mTvStatus.setBackgroundResource(R.drawable.tab_ffb403_all_4dp);
                holder.mTvStatus.setVisibility(View.VISIBLE);
                break;
            case 3:
                // Type 3 is the 日历 tile: it uses its own margins, icon and text size, hides the
                // date and mTvStatus.
                holder.mLlBg.setBackgroundResource(R.drawable.tab_fff2d7_all_jianbian_8dp);
                ViewSizeUtil.configViewInLinearLayout(holder.mHptvTitle, WRAP_CONTENT, WRAP_CONTENT, new int[]{10, 30, 10, 32}, null);
                holder.mHptvTitle.setMarginSize(20);
                holder.mHptvTitle.setView(HavePicTextView.PicType.Top, 48, 48, 30, R.color.color_ff999999);
                holder.mHptvTitle.setImageResource(R.drawable.icon_vip_rili);
                holder.mHptvTitle.setText("日历");
                holder.mTvDate.setVisibility(View.GONE);
                // The texts are cleared as well as hidden, so nothing from an earlier day cell
                // stays in this reused view.
                holder.mTvDate.setText("");
                holder.mTvStatus.setVisibility(View.GONE);
                holder.mTvStatus.setText("");
                break;
        }
        return convertView;
    }

    private int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * One instance per inflated cell, attached to it with setTag and read back with getTag when
     * the view is reused.
     */
    class ViewHolder {
        LinearLayout mLlBg;
        HavePicTextView mHptvTitle;
        TextView mTvDate;
        TextView mTvStatus;
    }
}
