/*
 * Binds each maintenance goods bean to a list row. The row has a check icon that flips the bean's
 * checked flag, a tappable header that opens a web popup with the goods info, an image, a name
 * with an optional advice icon, optional description and work hours lines, a product intro label
 * and a price. All row state is set again in convert on every bind, so a recycled row keeps
 * nothing from an earlier item. Check clicks go up through OnBtnClickListener, which a parent
 * adapter sets in order to forward them further.
 */
package com.velsabex.qichetong.ui.homepage.adapter.mall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.order.MaintenanceGoodsBean;
import com.velsabex.qichetong.ui.community.view.WebPopupWindow;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceGoodsListAdapter extends BaseQuickAdapter<MaintenanceGoodsBean> {
    private ArrayList<String> mLabelList = new ArrayList<>();
    /**
     * Set through setListener and read only when a click happens, so it may be set after rows are
     * already bound.
     */
    private OnBtnClickListener listener;

    public MaintenanceGoodsListAdapter(List<MaintenanceGoodsBean> data) {
        super(R.layout.item_maintenance_goods_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaintenanceGoodsBean bean) {
        ImageView mCheckBtn = helper.getView(R.id.check_btn);
        ViewSizeUtil.configViewInLinearLayout(mCheckBtn, 40, 40, new int[]{0,10,22,10},null);
        // The icon is set only here, so after a click it changes only when the row is bound again.
        mCheckBtn.setImageResource(bean.isChecked()?R.drawable.icon_cb_orange_new:R.drawable.icon_uncheck_gray_new);
        mCheckBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked flag flips only when a listener is set; with no listener the click
                // changes nothing but is still tracked.
                if(listener != null){
                    bean.setChecked(!bean.isChecked());
                    listener.onCheckBtnClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        LinearLayout storeBrandBg = helper.getView(R.id.ll_item_maintenance_goods_top);
        storeBrandBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a WebPopupWindow from the goods info of the bean that was captured when
                // this row was bound.
                new WebPopupWindow(mContext, bean.getGoodsInfo());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ImageView goodsImg = helper.getView(R.id.goods_img);
        ViewSizeUtil.configViewInLinearLayout(goodsImg, 122, 122, new int[]{0, 20, 26, 20}, null);
        ImageLoaderUtils.displayImage(bean.getGoodsImg(), goodsImg);

        TextView mGoodsName = helper.getView(R.id.goods_project_name);
        ViewSizeUtil.configViewInLinearLayout(mGoodsName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 6}, null,26,R.color.color_000000);
        mGoodsName.setText(bean.getGoodsName()+"");
        // Both branches set the compound drawables, so a recycled row that showed the advice icon
        // loses it when the next bean has isAdvise other than 1.
        if(bean.getIsAdvise()==1){
            mGoodsName.setCompoundDrawables(null,null,MyToolsUtil.getDrawable(R.drawable.icon_jianyi,42,26),null);
        }else{
            mGoodsName.setCompoundDrawables(null,null,null,null);
        }

        TextView mGoodsRuleTV = helper.getView(R.id.tv_item_maintenance_goods_desc);
        ViewSizeUtil.configViewInLinearLayout(mGoodsRuleTV, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 6}, null,16,R.color.color_6D7278);
        String goodsRule = bean.getGoodsDesc();
        // An empty description hides the line with GONE so it takes no space; the VISIBLE branch
        // brings it back on recycled rows.
        if (MyStringUtil.isEmpty(goodsRule)) {
            mGoodsRuleTV.setVisibility(View.GONE);
        } else {
            mGoodsRuleTV.setVisibility(View.VISIBLE);
            mGoodsRuleTV.setText(goodsRule);
        }

        TextView mGoodsHourTV = helper.getView(R.id.tv_item_maintenance_goods_hours);
        ViewSizeUtil.configViewInLinearLayout(mGoodsHourTV, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 6}, null,22,R.color.color_6D7278);
        if (MyStringUtil.isEmpty(bean.getWorkHours())) {
            mGoodsHourTV.setVisibility(View.GONE);
        } else {
            mGoodsHourTV.setVisibility(View.VISIBLE);
            // For work hours "2" the text reads 项目时长:  2小时.
            mGoodsHourTV.setText("项目时长:  "+bean.getWorkHours()+"小时");
        }

        TextView mUsedInstructionsBtn = helper.getView(R.id.used_instructions_btn);
        ViewSizeUtil.configViewInLinearLayout(mUsedInstructionsBtn, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 20, R.color.color_B1B1B1);
        mUsedInstructionsBtn.setText("<<产品介绍>>");

        TextView mGoodsPrice = helper.getView(R.id.goods_price);
        ViewSizeUtil.configViewInLinearLayout(mGoodsPrice, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 0, 0}, null,24,R.color.color_F06D13);
        // The price is parsed with Double.valueOf, formatted by MyStringUtil.getPoint with the
        // pattern "0.00", and prefixed with ¥.
        mGoodsPrice.setText("¥"+ MyStringUtil.getPoint(Double.valueOf(bean.getcPrice()), "0.00"));

        LabelsView  mLabelsView = helper.getView(R.id.item_labels_maintenance);
        // The label list is reset and the labels view is hidden on every bind, so no row shows
        // labels.
        mLabelList.clear();
        mLabelsView.setVisibility(View.GONE);
    }

    public OnBtnClickListener getListener() {
        return listener;
    }

    public void setListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks from a goods row; MaintenanceProjectListAdapter implements this to pass check
     * clicks on to its own listener.
     */
    public interface OnBtnClickListener{
        void onCheckBtnClick();
        void onGoodsBrandCheckBtnClick();
    }
}
