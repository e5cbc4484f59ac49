/*
 * Shows one list made of two sections: shop items from a BxChaoshiBean list first, then news items
 * after them. TopCount holds the size of the first list, and every method splits positions on it,
 * mapping a position p at or past TopCount to news index p − TopCount. The two row types get
 * separate layouts and view-holder fields, so the list reuses a view only for a row of the same
 * type. setTopList and setBottomList replace a section and rebind; TopCount is refreshed only by
 * the constructor and setTopList.
 */
package com.velsabex.qichetong.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.insured.BxChaoshiBean;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ImgFromHtml;

import java.util.ArrayList;
import java.util.List;

// 这是一个混合的adapter
public class BxChaoshiNewsAdapter extends BaseAdapter {

    private Context mContext;

    private List<BxChaoshiBean> bxChaoshiBeanList = null;
    private List<News> newsList = null;

    private final int TOP_ITEM = 0;
    private final int BOTTOM_ITEM = 1;
    private final int TYPE_COUNT = 2;

    /**
     * Snapshot of the shop list's size, taken when that list is set; if the list changes size
     * without setTopList, positions are still split on the old size.
     */
    private int TopCount = 0;

    public BxChaoshiNewsAdapter(Context mContext, List<BxChaoshiBean> list, List<News> datasOther) {
        this.mContext = mContext;
        bxChaoshiBeanList = list;

        newsList = datasOther;

        // Calls size() on the list, so a null shop list throws NullPointerException here.
        TopCount = bxChaoshiBeanList.size();
    }

    public void setTopList(List<BxChaoshiBean> list) {
        bxChaoshiBeanList = list;
        TopCount = bxChaoshiBeanList.size();
        notifyDataSetChanged();
    }

    public void setBottomList(List<News> list) {
        newsList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        // With both lists the count is their sum, so 3 shop items and 5 news give 8; with one list
        // it is that list's size, and with neither it is 0.
        if(bxChaoshiBeanList != null && newsList != null){
            count = TopCount +  newsList.size();
        }

        if(bxChaoshiBeanList != null && newsList == null){
            count = TopCount;
        }
        if(newsList != null && bxChaoshiBeanList == null){
            count = newsList.size();
        }

        return count;
    }

    @Override
    public Object getItem(int position) {
        // Example with TopCount 3: position 1 returns the second shop item, position 4 returns
        // news index 1, and negative positions return null.
        if (position >= 0 && position < TopCount) {
            return bxChaoshiBeanList.get(position);
        } else if (position >= TopCount) {
            return newsList.get(position - TopCount);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getViewTypeCount, so only the values 0 and 1 are returned.
        return position < TopCount ? TOP_ITEM : BOTTOM_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            if (getItemViewType(position) == TOP_ITEM) {
                // Inflated with no parent, so the layout parameters on the XML root are not
                // applied.
                convertView = (LayoutInflater.from(mContext)).inflate(R.layout.bx_chaoshi_item, null);
                viewHolder.bx_fengexian_head = (TextView) convertView.findViewById(R.id.bx_fengexian_head);
                viewHolder.textViewname = (TextView) convertView.findViewById(R.id.bx_chaoshi_title);
                viewHolder.tuijian = (TextView) convertView.findViewById(R.id.tuijian);
                viewHolder.bx_fengexian = (TextView) convertView.findViewById(R.id.bx_fengexian);
                viewHolder.textViewcontent = (TextView) convertView.findViewById(R.id.bx_chaoshi_content);
            } else {
                convertView = (LayoutInflater.from(mContext)).inflate(R.layout.item_news, null);
                viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
                viewHolder.tvAuthorName = (TextView) convertView.findViewById(R.id.tvAuthorName);
                viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tvTime);
                viewHolder.llCenterImg = (LinearLayout) convertView.findViewById(R.id.llCenterImg);
                viewHolder.rlBigImg = (RelativeLayout) convertView.findViewById(R.id.rlBigImg);
                viewHolder.rlRightImg = (RelativeLayout) convertView.findViewById(R.id.rlRightImg);
                viewHolder.ivCenterImg1 = (ImageView) convertView.findViewById(R.id.ivCenterImg1);
                viewHolder.ivCenterImg2 = (ImageView) convertView.findViewById(R.id.ivCenterImg2);
                viewHolder.ivCenterImg3 = (ImageView) convertView.findViewById(R.id.ivCenterImg3);
                viewHolder.ivBigImg = (ImageView) convertView.findViewById(R.id.ivBigImg);
                viewHolder.ivRightImg1 = (ImageView) convertView.findViewById(R.id.ivRightImg1);
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        //列表上部分 爱车超市 模块
        if (position < TopCount) {

            // The header divider shows only above the first shop row, and the closing divider only
            // below the last one (TopCount − 1).
            if (position == 0) {
                viewHolder.bx_fengexian_head.setVisibility(View.VISIBLE);
            } else {
                viewHolder.bx_fengexian_head.setVisibility(View.GONE);
            }

            viewHolder.textViewname.setText(bxChaoshiBeanList.get(position).getName());


            viewHolder.textViewcontent.setText(bxChaoshiBeanList.get(position).getAdditional());

            // A recommend flag of "1" shows the recommend tag; any other value hides it, and a
            // null value throws.
            if (bxChaoshiBeanList.get(position).getRecommend().equals("1")) {
                viewHolder.tuijian.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tuijian.setVisibility(View.GONE);
            }

            if (position == TopCount - 1) {
                viewHolder.bx_fengexian.setVisibility(View.VISIBLE);
            } else {
                viewHolder.bx_fengexian.setVisibility(View.GONE);
            }

        }
        //列表下部分 热门资讯 模块
        else {

            // All three image containers are reset first, because a recycled news row keeps
            // whichever one the previous item made visible.
            setGone(viewHolder);

            viewHolder.tvTitle.setText(newsList.get(position - TopCount).getTitle());

            String[] tuijian_type = mContext.getResources().getStringArray(
                    R.array.tuijian_type);


            // The news type string is parsed as an int and used as an index into the tuijian_type
            // array, so type "2" picks its third entry; a value outside the array throws.
            viewHolder.tvAuthorName.setText(tuijian_type[Integer.valueOf(newsList.get(position - TopCount).getType())]);
            viewHolder.tvTime.setText(DateUtils.timet(newsList.get(position - TopCount).getCreatetime()));

            // A news item with a video shows only the right-hand thumbnail, loaded from the fixed
            // media prefix plus its video image path.
            if (!TextUtils.isEmpty(newsList.get(position - TopCount).getVideo().trim())) {

                viewHolder.rlRightImg.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayImage("http://media.example/" + newsList.get(position - TopCount).getVideoimg(), viewHolder.ivRightImg1);
            } else {

                List<String> ls = new ArrayList<>();

                ls = ImgFromHtml.getImgSrc(newsList.get(position - TopCount).getContent());

                // Image sources come from the HTML content. None shows no image; one or two show
                // the first as a big image; three or more fill the three-image strip with the
                // first three.
                if (ls.size() == 0) {

                } else if (ls.size() < 3) {
                    ImageLoaderUtils.displayImage(ls.get(0), viewHolder.ivBigImg);
                    viewHolder.rlBigImg.setVisibility(View.VISIBLE);
                } else {
                    ImageLoaderUtils.displayImage(ls.get(0), viewHolder.ivCenterImg1);
                    ImageLoaderUtils.displayImage(ls.get(1), viewHolder.ivCenterImg2);
                    ImageLoaderUtils.displayImage(ls.get(2), viewHolder.ivCenterImg3);
                    viewHolder.llCenterImg.setVisibility(View.VISIBLE);
                }
            }


        }

        return convertView;
    }


    /**
     * Holds the fields for both layouts; only the set matching the row's view type is filled.
     */
    static final class ViewHolder {
        TextView textViewname, textViewcontent, bx_fengexian, bx_fengexian_head, tuijian;




        TextView tvTitle, tvAuthorName, tvTime;
        LinearLayout llCenterImg;
        RelativeLayout rlBigImg, rlRightImg;
        ImageView ivCenterImg1, ivCenterImg2, ivCenterImg3, ivBigImg, ivRightImg1;

    }

    private void setGone(ViewHolder holder) {
        holder.llCenterImg.setVisibility(View.GONE);
        holder.rlBigImg.setVisibility(View.GONE);
        holder.rlRightImg.setVisibility(View.GONE);
    }

}
