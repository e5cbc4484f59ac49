/*
 * Turns brands and their car series into one flat ListView sequence, with a header row before each
 * group, and answers the section lookups of the pinned-header list interface. The number and size
 * of groups come from rightList. leftList only supplies the header titles, matched by index. Each
 * position lookup walks the groups from the start, adding each group's size plus one for its
 * header, so results always follow the current lists. getView asks that mapping whether a position
 * is a header, then builds either a title row or a series row with image, name and price range.
 */
package com.velsabex.qichetong.ui.unusedorold.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.unusedorold.model.NewcarLeftBean;
import com.velsabex.qichetong.ui.unusedorold.model.NewcarRightBean;
import com.velsabex.qichetong.ui.unusedorold.model.RightightlistBean;
import com.velsabex.qichetong.ui.view.PinnedHeaderListView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;

import java.util.List;

/**
 * 右侧按品牌分组的车系列表。第 i 组的标题是 leftList 第 i 个品牌，组内各行是 rightList 第 i 项的车系。
 * 列表位置依次是：组0标题、组0各行、组1标题、组1各行……
 */
public class MainSectionedAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedSectionedHeaderAdapter {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private Context context;
    private List<NewcarLeftBean> leftList;
    private List<RightightlistBean> rightList;

    public MainSectionedAdapter(Context context, List<NewcarLeftBean> leftList, List<RightightlistBean> rightList) {
        this.context = context;
        this.leftList = leftList;
        this.rightList = rightList;
    }

    public int getSectionCount() {
        // Groups are counted from rightList alone; getItem needs leftList to hold a brand for each
        // group, while the header view shows an empty title instead.
        return rightList.size();
    }

    public int getCountForSection(int section) {
        List<NewcarRightBean> list = rightList.get(section).getNewcarRightBeanList();
        // A null series list counts as an empty group. It still gets its header row, so no item
        // row is ever asked for in it.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getCount() {
        // Each group adds its rows plus one header; with group sizes 2, 0 and 3 the count is 3 + 1
        // + 4 = 8.
        int count = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            count += getCountForSection(i) + 1;
        }
        return count;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Group i covers positions start to end - 1, with its header at start. With sizes 2, 0 and
        // 3, position 6 passes [0,3) and [3,4) and falls in [4,8), so it is group 2. A position
        // past the last group gives 0.
        int start = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            int end = start + getCountForSection(i) + 1;
            if (position >= start && position < end) {
                return i;
            }
            start = end;
        }
        return 0;
    }

    /**
     * 该位置在本组内的行号，组标题为 -1
     */
    public int getPositionInSectionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            int end = start + getCountForSection(i) + 1;
            if (position >= start && position < end) {
                // The header at start gives -1 and the rows follow from 0, so position 6 in the
                // example gives 6 - 4 - 1 = 1, the second series of group 2. A position past the
                // end gives 0, so it is not taken for a header.
                return position - start - 1;
            }
            start = end;
        }
        return 0;
    }

    @Override
    public boolean isSectionHeader(int position) {
        return getPositionInSectionForPosition(position) == -1;
    }

    @Override
    public Object getItem(int position) {
        int section = getSectionForPosition(position);
        int index = getPositionInSectionForPosition(position);
        if (index == -1) {
            // A header position returns the brand from leftList; any other position returns the
            // series bean at its index within the group.
            return leftList.get(section);
        }
        return rightList.get(section).getNewcarRightBeanList().get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // With two types, header and item, the ListView only passes back a convertView of the same
        // kind, which keeps the tag casts in getView and getSectionHeaderView valid.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getSectionHeaderViewType(int section) {
        // Every pinned header uses the same type as the header rows inside the list.
        return TYPE_HEADER;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        // Headers are handed to getSectionHeaderView before any ItemHolder work, because a header
        // view's tag is a TextView, not an ItemHolder.
        if (isSectionHeader(position)) {
            return getSectionHeaderView(section, convertView, parent);
        }
        ItemHolder holder;
        if (convertView == null) {
            holder = new ItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_newcar_right, parent, false);
            holder.img = (ImageView) convertView.findViewById(R.id.newcar_right_item_img);
            holder.name = (TextView) convertView.findViewById(R.id.newcar_right_item_name);
            holder.price = (TextView) convertView.findViewById(R.id.newcar_right_item_price);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        NewcarRightBean bean = rightList.get(section).getNewcarRightBeanList().get(getPositionInSectionForPosition(position));
        holder.name.setText(bean.getName());
        // Shows the minimum and maximum joined by a dash plus the 万 unit, so 10 and 15 give
        // 10-15万.
        holder.price.setText(bean.getPricemin() + "-" + bean.getPricemax() + "万");
        ImageLoaderUtils.displayImage("http://media-bucket.example/" + bean.getImg(), holder.img);
        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        TextView title;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_newcar_section_header, parent, false);
            title = (TextView) convertView.findViewById(R.id.newcar_section_header_title);
            // The tag holds the title TextView itself rather than a holder object.
            convertView.setTag(title);
        } else {
            title = (TextView) convertView.getTag();
        }
        // Guards against leftList having fewer brands than there are groups by showing an empty
        // title.
        title.setText(section < leftList.size() ? leftList.get(section).getBrand() : "");
        return convertView;
    }

    private static final class ItemHolder {
        ImageView img;
        TextView name;
        TextView price;
    }
}
