/*
 * Binds each MemberCarBean to one card in the car-switch popup list. convert sizes every child
 * through ViewSizeUtil and fills it from the item. The default car gets its own background
 * drawable and a visible left marker; other cars get a second drawable and no marker. Tapping the
 * edit icon reports the card's current layout position to the listener registered through
 * setListener.
 */
package com.velsabex.qichetong.ui.homepage.adapter.carlist;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * description: 切换车辆列表页面PopupWindow 适配器
 */
public class CarListChangePopAdapter extends BaseQuickAdapter<MemberCarBean> {

    /**
     * Stays null until setListener is called; edit taps before that are only passed to tracking.
     */
    private OnCarListChangeClickPopListener mOnCarListChangeClickPopListener;

    public CarListChangePopAdapter(List<MemberCarBean> data) {
        super(R.layout.item_car_list_change_pop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberCarBean item) {
        RelativeLayout rl_item_car_list_change_pop_bg = helper.getView(R.id.rl_item_car_list_change_pop_bg);
        // Only the first row gets a top spacing of 20; later rows rely on the previous row's
        // bottom 20.
        ViewSizeUtil.configViewInLinearLayout(rl_item_car_list_change_pop_bg, ViewGroup.LayoutParams.MATCH_PARENT, 238, new int[]{24,
                helper.getLayoutPosition() == 0 ? 20 : 0, 24, 20}, null);
        // Both branches set a background, so a recycled row never keeps the previous car's default
        // styling.
        rl_item_car_list_change_pop_bg.setBackgroundResource(item.isDefault() ? R.drawable.tab_ff2a2a_10dp : R.drawable.tab_d1d1d1_10dp);

        ImageView iv_item_car_list_change_pop_car_logo = helper.getView(R.id.iv_item_car_list_change_pop_car_logo);
        ViewSizeUtil.configViewInLinearLayout(iv_item_car_list_change_pop_car_logo, 54, 54, new int[]{10, 44, 10, 0}, null);
        ImageLoaderUtils.displayImage(item.getBrandUrl(), iv_item_car_list_change_pop_car_logo);

        TextView tv_item_car_list_change_pop_car_num = helper.getView(R.id.tv_item_car_list_change_pop_car_num);
        // With no plate number, the label keeps a fixed width of 146 and shows blank text. With a
        // number it wraps its content.
        if (MyStringUtil.isEmpty(item.getNumber())) {
            ViewSizeUtil.configViewInLinearLayout(tv_item_car_list_change_pop_car_num, 146, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{36, 16, 30, 0}, null, 26, R.color.color_ff333333);
            tv_item_car_list_change_pop_car_num.setText("");
        } else {
            ViewSizeUtil.configViewInLinearLayout(tv_item_car_list_change_pop_car_num, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{36, 16, 30, 0}, null, 26, R.color.color_ff333333);
            // Inserts a dot after the first two characters, for example "AB12345" becomes
            // "AB·12345". A number of exactly two characters is shown unchanged.
            if (item.getNumber().length() > 2) {
                tv_item_car_list_change_pop_car_num.setText(item.getNumber().substring(0, 2) + "·" + item.getNumber().substring(2));
            } else {
                tv_item_car_list_change_pop_car_num.setText(item.getNumber());
            }
        }
        TextUtils.textBold(tv_item_car_list_change_pop_car_num);

        LinearLayout ll_item_car_list_change_pop_car_brand = helper.getView(R.id.ll_item_car_list_change_pop_car_brand);
        ViewSizeUtil.configViewInLinearLayout(ll_item_car_list_change_pop_car_brand, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 44, 0, 0}, null);
        ll_item_car_list_change_pop_car_brand.setGravity(Gravity.CENTER_VERTICAL);
        TextView tv_item_car_list_change_pop_car_brand = helper.getView(R.id.tv_item_car_list_change_pop_car_brand);
        ViewSizeUtil.configViewInLinearLayout(tv_item_car_list_change_pop_car_brand, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 16, 0}, null,
                36, R.color.color_ff333333);
        tv_item_car_list_change_pop_car_brand.setText(item.getBrand());
        TextUtils.textBold(tv_item_car_list_change_pop_car_brand);

        ImageView iv_item_car_list_change_pop_car_status = helper.getView(R.id.iv_item_car_list_change_pop_car_status);
        // registerType 1 selects the wider 144 icon with the certified drawable; any other value
        // gets width 100 and the uncertified drawable.
        ViewSizeUtil.configViewInLinearLayout(iv_item_car_list_change_pop_car_status, item.getRegisterType() == 1 ? 144 : 100,
                44, new int[]{0, 0, 0, 0}, null);
        iv_item_car_list_change_pop_car_status.setImageResource(item.getRegisterType() == 1 ? R.drawable.icon_car_renzheng : R.drawable.icon_car_weirenzheng);

        TextView tv_item_car_list_change_pop_car_model = helper.getView(R.id.tv_item_car_list_change_pop_car_model);
        ViewSizeUtil.configViewInLinearLayout(tv_item_car_list_change_pop_car_model, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 24, 0, 0}, null, 28, R.color.color_52627B);
        tv_item_car_list_change_pop_car_model.setText(item.getModel());

        TextView tv_item_car_list_change_pop_car_millage = helper.getView(R.id.tv_item_car_list_change_pop_car_millage);
        ViewSizeUtil.configViewInLinearLayout(tv_item_car_list_change_pop_car_millage, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 12, 0, 0}, null, 28, R.color.color_52627B);
        tv_item_car_list_change_pop_car_millage.setText(item.getMileage());

        ImageView iv_item_car_list_change_pop_car_edit = helper.getView(R.id.iv_item_car_list_change_pop_car_edit);
        ViewSizeUtil.configViewInLinearLayout(iv_item_car_list_change_pop_car_edit, 52, 52, new int[]{34, 0, 30, 0}, null);
        // A new listener is attached on every bind. It reads the position when tapped rather than
        // when bound, so it stays correct after rows move.
        iv_item_car_list_change_pop_car_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCarListChangeClickPopListener != null) {
                    mOnCarListChangeClickPopListener.onEditCar(helper.getLayoutPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ImageView iv_item_car_list_change_pop_car_left = helper.getView(R.id.iv_item_car_list_change_pop_car_left);
        ViewSizeUtil.configViewInRelativeLayout(iv_item_car_list_change_pop_car_left, 40, 40, new int[]{0, 0, 0, 0}, null,
                new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        // Set in both directions because rows are reused: only the default car shows the
        // left-aligned marker, and others hide it with GONE.
        iv_item_car_list_change_pop_car_left.setVisibility(item.isDefault() ? View.VISIBLE : View.GONE);

    }

    /**
     * Replaces any earlier listener; passing null turns edit callbacks off.
     */
    public void setListener(OnCarListChangeClickPopListener listChangeClickPopListener) {
        mOnCarListChangeClickPopListener = listChangeClickPopListener;
    }

    /**
     * onEditCar receives the holder's layout position at tap time, not a car id.
     */
    public interface OnCarListChangeClickPopListener {
        void onEditCar(int position);
    }

}
