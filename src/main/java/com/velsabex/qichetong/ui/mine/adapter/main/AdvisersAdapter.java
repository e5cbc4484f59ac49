/*
 * Binds each MeAdvisersBean to a fixed-width card in a RecyclerView. BaseQuickAdapter inflates
 * item_advisers and calls convert for every bound position. convert sizes the root, loads the
 * bean's image and shows its post name centred beneath it.
 */
package com.velsabex.qichetong.ui.mine.adapter.main;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.main.MeAdvisersBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 我的-----顾问列表Adapter
 */
public class AdvisersAdapter extends BaseQuickAdapter<MeAdvisersBean> {

    public AdvisersAdapter(List<MeAdvisersBean> data) {
        super(R.layout.item_advisers, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MeAdvisersBean mApplicationBean) {
        // 最后一项右侧不留间距
        int[] margin = {0, 18, holder.getLayoutPosition() == getData().size() - 1 ? 0 : 6, 16};
        ViewSizeUtil.configViewInLinearLayout(
                (LinearLayout) holder.getView(R.id.root_view),
                236, ViewGroup.LayoutParams.WRAP_CONTENT, margin, null);

        ImageView adv_img1 = holder.getView(R.id.adv_img1);
        ViewSizeUtil.configViewInLinearLayout(adv_img1, 236, 230);
        ImageLoaderUtils.displayImageClearCache(mApplicationBean.getImg(), adv_img1);

        TextView adv_emmp = holder.getView(R.id.adv_emmp);
        // The label and the image both take the root's width of 236, so the text spans the full
        // picture.
        ViewSizeUtil.configViewInLinearLayout(adv_emmp, 236, 65, 26, R.color.color_FFFFFF);
        adv_emmp.setText(mApplicationBean.getPost_name());
        adv_emmp.setGravity(Gravity.CENTER);

    }
}
