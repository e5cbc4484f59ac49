/*
 * Binds each member car to one row showing a brand image with the car number, the brand, model,
 * mileage, a default label and a registration badge. Taps on delete, edit, the info area and the
 * set-current button go to the listener given at construction. Everything that marks the default
 * car (label, button text, color and background) is derived from isDefault at bind time. Tapping
 * set-current first clears the default flag on every car in the adapter's data and then passes the
 * car and its position to the listener. This class never sets a flag to true and never refreshes
 * rows itself.
 */
package com.velsabex.qichetong.ui.publicmodule.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class MemberCarBaseQuickAdapter extends BaseQuickAdapter<MemberCarBean> {

    /**
     * Every click handler calls this without a null check, so a null listener throws on the first
     * tap rather than at construction.
     */
    private OnMemBerCarAdapterItemListener itemListener;
    public MemberCarBaseQuickAdapter(List<MemberCarBean> memberCarBeanList,OnMemBerCarAdapterItemListener listener) {
        super(R.layout.item_member_car, memberCarBeanList);
        this.itemListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, final MemberCarBean memberCarBean) {

        RelativeLayout rl_item_member_car_list_bg = viewHolder.getView(R.id.rl_item_member_car_list_bg);
        // Only the first row gets a top margin of 24. All rows get 24 at the bottom, so the gap
        // between rows comes from the bottom margin alone.
        ViewSizeUtil.configViewInLinearLayout(rl_item_member_car_list_bg,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{24, viewHolder.getLayoutPosition() == 0 ? 24 : 0, 24, 24},
                null);

        //Member的信息体
        LinearLayout ll_item_member_car_list_bg = viewHolder.getView(R.id.ll_item_member_car_list_bg);
        ViewSizeUtil.configViewInRelativeLayout(ll_item_member_car_list_bg,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                null,
                new int[]{30, 40, 30, 30},
                new int[]{RelativeLayout.ALIGN_PARENT_TOP});

        //会员的牌子图，这里使用的是品牌图片
        HavePicTextView hptv_item_member_car_mileageBrandPic = viewHolder.getView(R.id.hptv_item_member_car_mileage_brand_pic);
        ViewSizeUtil.configViewInLinearLayout(hptv_item_member_car_mileageBrandPic,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 30, 0},
                null);
        hptv_item_member_car_mileageBrandPic.setMarginSize(16);
        // The arguments follow the same order MenuAdapter uses: picture position, image height,
        // image width, text size and color resource. Here a 60 by 60 brand image sits above the
        // car number in size 28.
        hptv_item_member_car_mileageBrandPic.setView(HavePicTextView.PicType.Top,60,60,28, R.color.color_ff333333);
        hptv_item_member_car_mileageBrandPic.setText(memberCarBean.getNumber());
        TextUtils.textBold(hptv_item_member_car_mileageBrandPic.getTextView());
        ImageLoaderUtils.displayImage(memberCarBean.getBrandUrl(), hptv_item_member_car_mileageBrandPic.getImageView());

        //品牌
        TextView tv_item_member_car_list_info = viewHolder.getView(R.id.tv_item_member_car_list_info);
        ViewSizeUtil.configViewInLinearLayout(tv_item_member_car_list_info,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 32, 0},
                null,
                36,
                R.color.color_ff333333);
        TextUtils.textBold(tv_item_member_car_list_info);
        tv_item_member_car_list_info.setText(memberCarBean.getBrand());

        //品牌 默认
        TextView tv_item_member_car_list_moren = viewHolder.getView(R.id.tv_item_member_car_list_moren);
        ViewSizeUtil.configViewInLinearLayout(tv_item_member_car_list_moren,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 0},
                new int[]{10, 2, 10, 2},
                24,
                R.color.color_FF3100);
        // The default label is shown or hidden on every bind, so a recycled row cannot keep
        // another car's label.
        tv_item_member_car_list_moren.setVisibility(memberCarBean.isDefault() ? View.VISIBLE : View.GONE);

        //车型
        TextView tv_item_member_car_model = viewHolder.getView(R.id.tv_item_member_car_model);
        ViewSizeUtil.configViewInLinearLayout(tv_item_member_car_model,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 20, 0, 0},
                null,
                28,
                R.color.color_666666);
        tv_item_member_car_model.setText(memberCarBean.getModel());

        //里程
        TextView tv_item_member_car_mileage = viewHolder.getView(R.id.tv_item_member_car_mileage);
        ViewSizeUtil.configViewInLinearLayout(tv_item_member_car_mileage,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 12, 0, 0},
                null,
                28,
                R.color.color_666666);
        tv_item_member_car_mileage.setText(memberCarBean.getMileage());

        LinearLayout ll_car_bottom = viewHolder.getView(R.id.ll_car_bottom);
        ViewSizeUtil.configViewInLinearLayout(ll_car_bottom,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 30, 0, 0},
                null);
        ll_car_bottom.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);

        HavePicTextView del_btn = viewHolder.getView(R.id.hptv_del_car);
        ViewSizeUtil.configViewInLinearLayout(del_btn,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 24, 0},
                new int[]{30, 8, 30, 8});
        del_btn.setView(HavePicTextView.PicType.Left,26,26,28,R.color.color_ff333333);
        del_btn.setText("删除");
        del_btn.setImageResource(R.drawable.icon_car_del);
        // The icon resource is set but its image view is hidden, so only the text appears. The
        // delete and edit buttons are built the same way.
        del_btn.getImageView().setVisibility(View.GONE);
        del_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported to the Sensors Data tracking helper after the listener
                // returns. A listener that throws skips the report.
                itemListener.onDelListener(memberCarBean);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        HavePicTextView editor_btn = viewHolder.getView(R.id.edit_car_btn);
        ViewSizeUtil.configViewInLinearLayout(editor_btn,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 0},
                new int[]{30, 8, 30, 8});
        editor_btn.setView(HavePicTextView.PicType.Left,26,26,28,R.color.color_ff333333);
        editor_btn.setText("编辑");
        editor_btn.setImageResource(R.drawable.icon_car_editor);
        editor_btn.getImageView().setVisibility(View.GONE);
        editor_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onEditorListener(memberCarBean);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // A tap anywhere in the info area reports the car as checked, separately from the buttons.
        viewHolder.setOnClickListener(R.id.ll_car_info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onCheckedListener(memberCarBean);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        HavePicTextView set_btn = viewHolder.getView(R.id.hptv_set_car_bt);
        ViewSizeUtil.configViewInLinearLayout(set_btn,
                200,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{24, 0, 0, 0},
                new int[]{0, 8, 0, 8});

        // A default car gets grey text, "已设为当前" and the light background. Every other car gets
        // orange text, "设置当前" and the red background.
        set_btn.setView(HavePicTextView.PicType.Left,26,26,28,memberCarBean.isDefault() ? R.color.color_ff999999 : R.color.color_FE5E33);
        set_btn.getImageView().setVisibility(View.GONE);
        set_btn.setGravity(Gravity.CENTER);
        set_btn.setText(memberCarBean.isDefault() ? "已设为当前":"设置当前");
        set_btn.setBackgroundResource(memberCarBean.isDefault() ? R.drawable.tab_f5f8fa_20dp_all :R.drawable.tab_ff4929_20dp );
        set_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // viewHolder.getLayoutPosition() is read when the tap happens, not at bind time,
                // so the listener gets the row's position at that moment. The flags are cleared
                // first, so when the listener runs no car in the data is marked default.
                clearDefaultCar();
                itemListener.onSetDefaultListener(memberCarBean,viewHolder.getLayoutPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
       ImageView iv_item_member_car_list_type =  viewHolder.getView(R.id.iv_item_member_car_list_type);
        // ALIGN_PARENT_TOP and ALIGN_PARENT_RIGHT put the
        // badge in the top-right corner.
        ViewSizeUtil.configViewInRelativeLayout(iv_item_member_car_list_type,
                100,
                100,
                new int[]{0, 0, 0, 0},
                null,
                new int[]{RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.ALIGN_PARENT_RIGHT});

     // Only registerType 1 gets the first badge. Every other value gets the second one.
     if (memberCarBean.getRegisterType() == 1){
         iv_item_member_car_list_type.setImageResource(R.drawable.icon_yirenzheng);
     }else {
         iv_item_member_car_list_type.setImageResource(R.drawable.icon_weishangchuan);
     }

    }

    /**
     * Sets the flag to false on every item in the adapter's data but does not notify the adapter.
     * Rows keep showing their old default state until they are bound again.
     */
    private void clearDefaultCar() {
        for (int i =0; i<getData().size();i++){
            getData().get(i).setDefault(false);
        }

    }

    /**
     * onSetDefaultListener receives the layout position read at tap time. The other three
     * callbacks receive only the car.
     */
    public interface OnMemBerCarAdapterItemListener {
        void onDelListener(MemberCarBean memberCarBean);

        void onEditorListener(MemberCarBean memberCarBean);

        void onCheckedListener(MemberCarBean memberCarBean);

        void onSetDefaultListener(MemberCarBean memberCarBean, int visiblePosition);
    }
}
