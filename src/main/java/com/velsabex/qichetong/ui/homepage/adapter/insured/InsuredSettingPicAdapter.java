/*
 * Lists photo slots, where each row shows a title and an image. The image is loaded from the
 * bean's url when one is set and falls back to a placeholder otherwise. Tapping the image hands
 * the bean and the row's current position to the listener given at construction.
 */
package com.velsabex.qichetong.ui.homepage.adapter.insured;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.insured.InsuredSettingPicBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class InsuredSettingPicAdapter extends BaseQuickAdapter<InsuredSettingPicBean> {

    /**
     * Must be non-null, because the image click handler calls it without a check.
     */
    private OnInsuredSettingPicListener mListener;

    public InsuredSettingPicAdapter(List<InsuredSettingPicBean> data, OnInsuredSettingPicListener listener){
        super(R.layout.item_insured_setting_pic, data);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, InsuredSettingPicBean insuredSettingPicBean) {
        //标题
        TextView titleTv = holder.getView(R.id.tv_item_insured_setting_pic);
        ViewSizeUtil.configViewInLinearLayout(titleTv,LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,new int[]{40, 20, 40, 20}, null, 30, R.color.color_000000);
        titleTv.setText(insuredSettingPicBean.getTitle());
        //照片
        ImageView iv = holder.getView(R.id.iv_item_insured_setting_pic);
        ViewSizeUtil.configViewInLinearLayout(iv,LinearLayout.LayoutParams.MATCH_PARENT,300,new int[]{40, 0, 40, 10}, null);

        String path = (String) iv.getTag();
        // The placeholder branch matters on recycled rows, where the view could otherwise still
        // show another row's photo.
        if (!MyStringUtil.isEmpty(insuredSettingPicBean.getUrl())){
            ImageLoaderUtils.displayImage(insuredSettingPicBean.getUrl(), iv);
        }else{
            iv.setImageResource(R.drawable.insured_photo_bg);
        }


        // Set again on each bind, so the handler captures the bean now shown in this row.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(insuredSettingPicBean, holder.getLayoutPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnInsuredSettingPicListener{
        void onClick(InsuredSettingPicBean bean, int postion);
    }
}
