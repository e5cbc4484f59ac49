/*
 * Supplies gift cells through BaseListAdapter, showing each gift's name, description and date. The
 * constructor hands the list to the base class and also keeps its own references to the context
 * and list, which getView reads. getView inflates through the context cast to Activity, so the
 * adapter must be built with an Activity. The four cell views are cached in a ViewHolder stored in
 * the view's tag, while sizing, bold styling and text are reapplied on every call.
 */
package com.velsabex.qichetong.ui.mine.adapter.userinfo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.userinfo.NewComersGiftBean;
import com.velsabex.qichetong.ui.adapter.BaseListAdapter;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class NewComersGiftGvAdapter extends BaseListAdapter<NewComersGiftBean> {

    private Context mContext;
    private List<NewComersGiftBean> mNewComersGiftList;
    public NewComersGiftGvAdapter(Context context, List<NewComersGiftBean> newComersGiftList) {
        super(context, newComersGiftList);
        mContext = context;
        mNewComersGiftList = newComersGiftList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            holder=new ViewHolder();
            // The cast throws ClassCastException for a context that is not an Activity. Passing
            // parent with false applies the parent's layout params without attaching the view, as
            // the list attaches it itself.
            convertView=((Activity)mContext).getLayoutInflater().inflate(R.layout.item_new_comers_gift_gv, parent, false);
            holder.mIv = convertView.findViewById(R.id.iv_item_new_comers_gift);
            holder.mTvName = convertView.findViewById(R.id.tv_item_new_comers_gift_name);
            holder.mTvDesc = convertView.findViewById(R.id.tv_item_new_comers_gift_desc);
            holder.mTvDate = convertView.findViewById(R.id.tv_item_new_comers_gift_date);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }

        //图片
        ViewSizeUtil.configViewInLinearLayout(holder.mIv, 74, 74, new int[]{14,12,12,12}, null);

        //名称
        ViewSizeUtil.configViewInLinearLayout(holder.mTvName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,0,14,4},null,24, R.color.color_ff333333);
        // Both name and description are bold at size 24; the description is set apart by its
        // colour.
        TextUtils.textBold(holder.mTvName);
        holder.mTvName.setText(mNewComersGiftList.get(position).getName());

        //描述
        ViewSizeUtil.configViewInLinearLayout(holder.mTvDesc, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,0,14,0},null,24, R.color.color_FD6436);
        TextUtils.textBold(holder.mTvDesc);
        holder.mTvDesc.setText(mNewComersGiftList.get(position).getDesc());

        //日期
        ViewSizeUtil.configViewInLinearLayout(holder.mTvDate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{14,0,14,12},null,14, R.color.color_ff333333);
        // The date spans the full cell width at the much smaller size 14, under the name and
        // description.
        holder.mTvDate.setText(mNewComersGiftList.get(position).getDate());

        return convertView;
    }

    private static class ViewHolder {
        ImageView mIv;
        TextView mTvName;
        TextView mTvDesc;
        TextView mTvDate;
    }
}
