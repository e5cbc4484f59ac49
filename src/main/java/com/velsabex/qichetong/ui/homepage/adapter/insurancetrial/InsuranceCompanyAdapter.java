/*
 * Shows insurance companies as toggle chips built from maps: "name" supplies the text and
 * "isClick" the selection, where a missing value or "0" is unselected and any other value is
 * selected. Tapping a chip flips "isClick" inside the map and restyles the chip at once, so
 * whoever holds the same list reads the current selection from it. Tapping the rest of the item
 * goes through the adapter's own onClick, which reads the position stored in the view's tag and
 * forwards it to the optional OnItemClickListener.
 */
package com.velsabex.qichetong.ui.homepage.adapter.insurancetrial;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsabex.qichetong.R;

import java.util.List;
import java.util.Map;

public class InsuranceCompanyAdapter extends RecyclerView.Adapter<InsuranceCompanyAdapter.ViewHolder> implements
        View.OnClickListener {
    /**
     * The list is held by reference and not copied, so chip taps change the caller's maps.
     */
    private List<Map<String, String>> data;
    private Context context;

    /**
     * 构造函数，传入要绑定的数据
     */
    public InsuranceCompanyAdapter(Context context, List<Map<String, String>> data) {
        this.data = data;
        this.context = context;
    }

    /**
     * Swaps in a new list and rebinds every row; a null list shows no rows.
     */
    public void updata(List<Map<String, String>> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public InsuranceCompanyAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {

        // 绑定布局
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.insurance_company_item, viewGroup, false);
        ViewHolder holder = new ViewHolder(itemView);
        // 将创建的View注册点击事件
        itemView.setOnClickListener(this);
        return holder;
    }

    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.company_text.setText(data.get(position).get("name"));
        String isClick = data.get(position).get("isClick");
        // Any value other than null or "0", for example "1", counts as selected and gets the
        // filled style.
        if (isClick == null || isClick.equals("0")) {
            viewHolder.company_text.setBackground(ContextCompat.getDrawable(context, R.drawable.white_gray_bian_corner));
            viewHolder.company_text.setTextColor(ContextCompat.getColor(context, R.color.calculator_result_down));
        } else {
            viewHolder.company_text.setBackground(ContextCompat.getDrawable(context, R.drawable.comm_txt_btn));
            viewHolder.company_text.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        viewHolder.company_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" becomes "1" and anything else becomes "0"; the view is restyled directly
                // without notifying the adapter.
                if (data.get(position).get("isClick").equals("0")) {
                    data.get(position).put("isClick", "1");
                    viewHolder.company_text.setBackground(ContextCompat.getDrawable(context, R.drawable.comm_txt_btn));
                    viewHolder.company_text.setTextColor(ContextCompat.getColor(context, R.color.white));

                } else {
                    data.get(position).put("isClick", "0");
                    viewHolder.company_text.setBackground(ContextCompat.getDrawable(context, R.drawable.white_gray_bian_corner));
                    viewHolder.company_text.setTextColor(ContextCompat.getColor(context, R.color.calculator_result_down));
                }
            }
        });
        // 将position保存在itemView的Tag中，以便点击时进行获取
        viewHolder.itemView.setTag(position);
    }

    /**
     * 实现OnClickListener接口重写的方法
     */
    @Override
    public void onClick(View v) {
        // Clicks are dropped until setOnItemClickListener is called.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor or updata yields zero rows rather than an exception.
        return data != null ? data.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView company_text;

        public ViewHolder(View itemView) {
            super(itemView);
            company_text = (TextView) itemView.findViewById(R.id.company_text);
        }
    }
}
