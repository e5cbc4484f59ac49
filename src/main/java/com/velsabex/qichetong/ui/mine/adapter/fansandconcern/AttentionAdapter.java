/*
 * Renders users for either the follows screen or the fans screen, and shows one placeholder row
 * when the inherited hasNoData flag is set. Rows of view type 0 inflate the no-data layout. Other
 * rows inflate the user item, which holds the avatar, name, introduction and an action button. On
 * the follows screen the button reads 取消关注, carries the user's logic id in its tag and sends
 * clicks to the Callback. setFans(true) hides the button instead.
 */
package com.velsabex.qichetong.ui.mine.adapter.fansandconcern;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.fansandconcern.User;
import com.velsabex.qichetong.ui.adapter.BaseListAdapter;
import com.velsabex.qichetong.ui.view.CircleImageView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;

import java.util.List;

/**
 * 我的关注 / 我的粉丝 列表 adapter
 */
public class AttentionAdapter extends BaseListAdapter<User> {

    /**
     * The button's click calls this directly, so it must be non-null whenever isFans is false.
     */
    private Callback mCallback;

    /**
     * 粉丝列表时为 true：不显示关注按钮
     */
    private boolean isFans = false;

    /**
     * Callback receives every follow button click. The clicked view's tag holds that row's user
     * logic id.
     */
    public AttentionAdapter(Context context, List<User> objects, Callback callback) {
        super(context, objects);
        mCallback = callback;
    }

    /**
     * Only getView reads this flag, so rows already on screen keep their button state until they
     * are bound again.
     */
    public void setFans(boolean isFans) {
        this.isFans = isFans;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The view type decides which layout a new row gets. The holder fields of the other
            // layout stay null.
            if (getItemViewType(position) == 0)//无数据时被调用
            {
                // mContext is cast to Activity, so the adapter must be built with an Activity or
                // this cast throws.
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_has_no_data,
                        parent, false);
                holder.noDataRootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
            } else {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.attention_item,
                        parent, false);
                //头像
                holder.headView = (CircleImageView) convertView.findViewById(R.id.attention_userhead);
                //名称
                holder.userName = (TextView) convertView.findViewById(R.id.attention_username);
                //简介
                holder.introduce = (TextView) convertView.findViewById(R.id.attention_introduce);
                holder.attentionBtn = (TextView) convertView.findViewById(R.id.attention_btn);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches use the holder as first created, so the recycled row must have the
        // matching layout. Placeholder example: on a 1080x1920 screen the row becomes 1080 by 1280
        // pixels (1920 * 2 / 3).
        if (hasNoData) {
            //设置为屏幕宽度和高度*2/3
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(Resources.getSystem().getDisplayMetrics().widthPixels,
                    Resources.getSystem().getDisplayMetrics().heightPixels * 2 / 3);
            holder.noDataRootLayout.setLayoutParams(lp);
        } else {//加载真实数据
            User user = mDataList.get(position);
            // The avatar URL is a fixed host prefix joined to the user's head path.
            ImageLoaderUtils.headViewDisplayImage("http://oss.example/" + user.getHead(), holder.headView);
            holder.userName.setText(user.getUserName());
            holder.introduce.setText(user.getIntroduce());

            // GONE removes the button's space from the fans row instead of leaving a blank gap.
            if (isFans) {
                holder.attentionBtn.setVisibility(View.GONE);
            } else {
                //关注列表里的用户都已关注
                holder.attentionBtn.setVisibility(View.VISIBLE);
                holder.attentionBtn.setText("取消关注");
                holder.attentionBtn.setBackgroundResource(R.drawable.comm_txt_btn2);
                // The tag is the only way the Callback learns which user was tapped, because
                // click(View) gets no position. It is reset on every bind so a recycled button
                // never keeps an earlier user's id.
                holder.attentionBtn.setTag(user.getUserLogicId());
                holder.attentionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallback.click(v);
                    }
                });
            }
        }
        return convertView;
    }

    private static final class ViewHolder {
        CircleImageView headView;
        TextView userName;
        TextView introduce;
        TextView attentionBtn;
        LinearLayout noDataRootLayout;
    }

    public interface Callback {
        /**
         * 关注按钮点击事件回调接口
         */
        void click(View v);
    }

}
