/*
 * Binds each InsuredXiaLaBean into a row of item_xiala_two_list_layout. Each row has a bottom-line
 * background, a centered multi-line title taken from getValue, and a small image that shows only
 * when getType is 1.
 */
package com.velsabex.qichetong.ui.homepage.adapter.insured;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.insured.InsuredXiaLaBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class XiaLaTwoPopAdapter extends BaseQuickAdapter<InsuredXiaLaBean> {

    public XiaLaTwoPopAdapter(List<InsuredXiaLaBean> datas) {
        super(R.layout.item_xiala_two_list_layout, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, InsuredXiaLaBean item) {
        LinearLayout ll = (LinearLayout) helper.getView(R.id.ll_item_xiala_two);
        ViewSizeUtil.configViewInLinearLayout(ll, 270, WRAP_CONTENT, null, null);
        ll.setBackgroundResource(R.drawable.bg_color_ffffff_line_000000_only_bottom);

        TextView title = helper.getView(R.id.tv_item_xiala_two_title);
        // The title gets zero width with a 1.0f weight next to WRAP_CONTENT, so it fills the space
        // the image leaves. setSingleLine(false) lets long values wrap instead of being cut.
        ViewSizeUtil.configViewInLinearLayout(title, 0, WRAP_CONTENT, 1.0f, null, new int[]{0, 20, 0, 20}, 30, R.color.text_color_4D4D4D);
        title.setSingleLine(false);
        title.setText(item.getValue());
        title.setGravity(Gravity.CENTER);

        ImageView imageView = helper.getView(R.id.iv_item_xiala_two);
        ViewSizeUtil.configViewInLinearLayout(imageView, 30, 30, new int[]{20, 0, 0, 0}, null);
        // Both branches set visibility because holders are reused, and a row that once showed the
        // image would otherwise keep it. Example: type 1 shows the image; type 0 or 2 hides it.
        if (item.getType() == 1) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

}
