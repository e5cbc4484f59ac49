/*
 * Binds a RecyclerView of video category tags, each tag held as a map whose "text" entry is the
 * label and whose "clickState" entry marks it as selected. A selected tag is marked selected and
 * drawn in the primary color; the others are black. Taps are forwarded to the registered listener
 * with the holder's current adapter position. The adapter never changes clickState itself, so the
 * caller updates the maps and then calls updata to redraw.
 */
package com.velsabex.qichetong.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.R;

import java.util.List;
import java.util.Map;

/**
 * 视频分类标签：每项是 {"text": 标签文字, "clickState": 是否选中}，选中的标签高亮，点标签回调 onItemClick
 */
public class VideoTagAdapter extends RecyclerView.Adapter<VideoTagAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to these maps show up after the
     * next notify.
     */
    private List<Map<String, Object>> dataList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public VideoTagAdapter(Context context, List<Map<String, Object>> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Swaps in the new list and redraws every item; passing null makes the item count 0.
     */
    public void updata(List<Map<String, Object>> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Map<String, Object> map = dataList.get(position);
        // The "text" value is cast to String, so any other type there throws a ClassCastException.
        holder.text.setText((String) map.get("text"));
        // Only a Boolean TRUE counts as selected; a missing key, null or a string such as "true"
        // counts as not selected.
        boolean clicked = Boolean.TRUE.equals(map.get("clickState"));
        holder.text.setSelected(clicked);
        holder.text.setTextColor(context.getResources().getColor(clicked ? R.color.colorPrimary : R.color.black));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at tap time, so the position is current even
                    // after items have moved; RecyclerView reports NO_POSITION (-1) for a removed
                    // item.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.video_tag_item_text);
        }
    }
}
