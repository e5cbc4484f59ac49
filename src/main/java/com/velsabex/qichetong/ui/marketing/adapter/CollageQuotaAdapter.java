/*
 * Binds CollageQuotaBean entries to item_collage_quota cells, each a round image above a bold user
 * name. The item's type picks the image: type 1 loads the photo URL through the head-image loader,
 * and type 2 shows the fixed icon_pingtuan_add drawable. Sizes, spacing and text style are set
 * again through ViewSizeUtil on every bind.
 */
package com.velsabex.qichetong.ui.marketing.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.marketing.CollageQuotaBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CollageQuotaAdapter extends BaseQuickAdapter<CollageQuotaBean> {
    public CollageQuotaAdapter(List<CollageQuotaBean> data) {
        super(R.layout.item_collage_quota, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollageQuotaBean item) {
        LinearLayout mLinearLayout = helper.getView(R.id.ll_item_collage_quota);
        ViewSizeUtil.configViewInLinearLayout(mLinearLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 0, 40, 0}, null);

        CircleImageView ivHead = helper.getView(R.id.civ_item_collage_quota);
        ViewSizeUtil.configViewInLinearLayout(ivHead, 88, 88, new int[]{0, 0, 0, 15}, null);
        if (item.getType()==1){
            // The photo URL passes through MyStringUtil.checkUrl before it reaches the head-image
            // loader.
            ImageLoaderUtils.headViewDisplayImage(MyStringUtil.checkUrl(item.getPhotoImage()),ivHead);
        }else if (item.getType()==2){
            ivHead.setImageResource(R.drawable.icon_pingtuan_add);
        }
        TextView mTVName = helper.getView(R.id.tv_item_collage_quota_name);
        ViewSizeUtil.configViewInLinearLayout(mTVName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 24, R.color.color_ff484848);
        TextUtils.textBold(mTVName);
        // The name is set for both types alike. Turning off single-line mode afterwards lets a
        // long name wrap under the image.
        mTVName.setText(item.getUserName());
        mTVName.setSingleLine(false);
    }
}
