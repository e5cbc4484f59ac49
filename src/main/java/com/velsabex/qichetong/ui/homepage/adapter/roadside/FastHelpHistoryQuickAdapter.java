/*
 * Binds each roadside rescue history record to a list row. The row shows the requesting user and
 * car number, the status, the rescue vehicle's code, number and phone, and the creation time and
 * address. Every child view is sized through ScreenSizeUtil against the adapter's context, and
 * setLetterSpacingNull resets its letter spacing around the setting of its text. Tapping the phone
 * text hands the rescue vehicle's mobile number to MyToolsUtil.callPhoe and reports the click to
 * the analytics helper.
 */
package com.velsabex.qichetong.ui.homepage.adapter.roadside;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.roadside.FastHelpHistoryBean;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FastHelpHistoryQuickAdapter extends BaseQuickAdapter<FastHelpHistoryBean> {

    public FastHelpHistoryQuickAdapter(List<FastHelpHistoryBean> datas){
        super(R.layout.fast_help_history_item,datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FastHelpHistoryBean item) {
        LinearLayout rootLayout=helper.getView(R.id.root_layout);
        ScreenSizeUtil.configView(rootLayout,mContext,new int[]{25,25,25,10},new int[]{30,25,30,25});

        TextView userName=helper.getView(R.id.user_name);
        ScreenSizeUtil.configViewAuto(userName,mContext,null,new int[]{0,10,0,10},28, R.color.color_3d3d3d);
        ScreenSizeUtil.setLetterSpacingNull(userName);
        userName.setText(item.getTruename());

        TextView userCarNumber=helper.getView(R.id.user_car_number);
        // The user car number and the rescue car number use 27 as their first entry where the
        // names beside them use 0, so both pairs are laid out the same way.
        ScreenSizeUtil.configViewAuto(userCarNumber,mContext,null,new int[]{27,10,0,10},28, R.color.color_3d3d3d);
        ScreenSizeUtil.setLetterSpacingNull(userCarNumber);
        userCarNumber.setText(item.getUserNumber());


        TextView status=helper.getView(R.id.status);
        // Status uses configView rather than configViewAuto, and like helpCarPhone it is
        // right-aligned so it hugs the row's end.
        ScreenSizeUtil.configView(status,mContext,null,new int[]{0,10,0,10},28, R.color.color_a7a7a7);
        ScreenSizeUtil.setLetterSpacingNull(status);
        status.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        status.setText(item.getStatus());

        TextView helpCarName=helper.getView(R.id.help_car_name);
        // Rescue vehicle fields use default_theme_color where the user's fields use color_3d3d3d,
        // so the two lines read as separate groups.
        ScreenSizeUtil.configViewAuto(helpCarName,mContext,null,new int[]{0,10,0,10},28, R.color.default_theme_color);
        ScreenSizeUtil.setLetterSpacingNull(helpCarName);
        helpCarName.setText(item.getRescueCarCode());

        TextView helpCarNumber=helper.getView(R.id.help_car_number);
        ScreenSizeUtil.configViewAuto(helpCarNumber,mContext,null,new int[]{27,10,0,10},28, R.color.default_theme_color);
        ScreenSizeUtil.setLetterSpacingNull(helpCarNumber);
        helpCarNumber.setText(item.getRescueCarNumber());

        TextView helpCarPhone=helper.getView(R.id.help_car_phone);
        ScreenSizeUtil.configViewAuto(helpCarPhone,mContext,null,new int[]{0,10,0,10},28, R.color.default_theme_color);
        ScreenSizeUtil.setLetterSpacingNull(helpCarPhone);
        helpCarPhone.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        helpCarPhone.setText(item.getRescueCarMobile());
        // The listener is replaced on each bind and captures this row's final item, so the dialed
        // number always matches the text shown. On click, mContext is cast to FragmentActivity, so
        // the list's context must be a FragmentActivity or the tap throws ClassCastException.
        helpCarPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyToolsUtil.callPhoe((FragmentActivity) mContext,item.getRescueCarMobile());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        ImageView helpCarPhonePic=helper.getView(R.id.help_car_phone_pic);
        ScreenSizeUtil.configView(helpCarPhonePic,mContext,39,39,null,null);
        helpCarPhonePic.setImageResource(R.drawable.icon_96767_red);


        CircleImageView datePic=helper.getView(R.id.date_pic);
        // The date and address icons are only sized to 16 by 16 here; no image is set on them from
        // the record.
        ScreenSizeUtil.configView(datePic,mContext,16,16,null,null);

        TextView date=helper.getView(R.id.date);
        ScreenSizeUtil.configView(date,mContext,null,new int[]{20,10,0,10},26, R.color.color_606060);
        date.setText(item.getCreatetime());
        ScreenSizeUtil.setLetterSpacingNull(date);
        date.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);

        CircleImageView addressPic=helper.getView(R.id.address_pic);
        ScreenSizeUtil.configView(addressPic,mContext,16,16,null,null);

        TextView address=helper.getView(R.id.address);
        ScreenSizeUtil.configView(address,mContext,null,new int[]{20,10,0,10},26, R.color.color_606060);
        address.setText(item.getAddress());
        ScreenSizeUtil.setLetterSpacingNull(address);
        address.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);



    }

}
