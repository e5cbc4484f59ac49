/*
 * Turns MineYuyueBean records into rows of labelled appointment details, or a placeholder row when
 * the inherited hasNoData flag is set. getView inflates the placeholder or item layout on first
 * use, keeps the looked-up views in a ViewHolder tag for recycled rows, and then prefixes each
 * bean field with a fixed label. The appointment time passes through DateUtils.times before
 * display, and the type code chooses between two service labels.
 */
package com.velsabex.qichetong.ui.unusedorold.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.adapter.BaseListAdapter;
import com.velsabex.qichetong.ui.unusedorold.model.MineYuyueBean;
import com.velsabex.qichetong.utils.DateUtils;

import java.util.List;

/**
 * YuYue
 */

public class MineYuyueAdapter extends BaseListAdapter<MineYuyueBean> {
	
	private Context context;
	public MineYuyueAdapter(Context context, List<MineYuyueBean> objects) {
		super(context, objects);
		this.context = context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			if(getItemViewType(position) == 0) {
				// mContext must be an Activity for this cast; view type 0 is the placeholder row.
				convertView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.layout_has_no_data, parent, false);
				holder.noDataRootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
				
			}else {
				convertView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.mine_yuyue_item, parent, false);
				holder.yuyue_number = (TextView) convertView.findViewById(R.id.yuyue_number);
				holder.yuyue_zhekou = (TextView) convertView.findViewById(R.id.yuyue_zhekou);
				holder.yuyue_style = (TextView) convertView.findViewById(R.id.yuyue_style);
				holder.yuyue_mendian = (TextView) convertView.findViewById(R.id.yuyue_mendian);
				holder.yuyue_persion = (TextView) convertView.findViewById(R.id.yuyue_persion);
				holder.yuyue_phone = (TextView) convertView.findViewById(R.id.yuyue_phone);
				holder.yuyue_time = (TextView) convertView.findViewById(R.id.yuyue_time);
				holder.yuyue_vin = (TextView) convertView.findViewById(R.id.yuyue_vin);
				holder.yuyue_content = (TextView) convertView.findViewById(R.id.yuyue_content);
			}
			// Tagging the holder lets the else branch reuse the cached views instead of repeating
			// nine lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if(hasNoData) {
			// Sizes the placeholder to the full display width and two thirds of its height, for
			// example 1080 x 1600 pixels on a 1080 x 2400 screen.
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 / 3);
			holder.noDataRootLayout.setLayoutParams(lp);
			
		}else {
			// Only type "0" gives the first label; any other code, not just "1", gives the second,
			// and a null type throws here.
			if(mDataList.get(position).getType().equals("0")){
				holder.yuyue_style.setText("预约类型 : 机电维修");
			}else{
				holder.yuyue_style.setText("预约类型 : 钣金喷漆");
			}
			holder.yuyue_number.setText("预约单号 : "+mDataList.get(position).getErpkey());
			// The discount is shown as stored with a fixed suffix appended, so 8.5 becomes "8.5折"
			// after the label.
			holder.yuyue_zhekou.setText("预约折扣 : "+mDataList.get(position).getDiscount()+"折");
			holder.yuyue_mendian.setText("预约门店 : "+mDataList.get(position).getShopname());
			holder.yuyue_persion.setText("专属经理 : "+mDataList.get(position).getEmployeename());
			holder.yuyue_phone.setText("专属经理电话 : "+mDataList.get(position).getEmployeemobile());
			// The bean's raw appointment time is passed as is, and its formatting is left to
			// DateUtils.times.
			holder.yuyue_time.setText("预约时间 : "+ DateUtils.times(mDataList.get(position).getAppointmenttime()));
			holder.yuyue_vin.setText("车牌号码 : "+mDataList.get(position).getNumber());
			holder.yuyue_content.setText("预约内容 : "+mDataList.get(position).getContent());
		}
		
		return convertView;
	}
	
	private static final class  ViewHolder{
		
		TextView yuyue_number;
		TextView yuyue_style;
		TextView yuyue_zhekou;
		TextView yuyue_mendian;
		TextView yuyue_persion;
		TextView yuyue_phone;
		TextView yuyue_time;
		TextView yuyue_vin;
		TextView yuyue_content;
		LinearLayout noDataRootLayout;
	}
	
	/**
	 * 获取屏幕宽度
	 */
	private int getScreenWidth(){
		DisplayMetrics dm2 = Resources.getSystem().getDisplayMetrics();
		return dm2.widthPixels;
	}
	
	/**
	 * 获取屏幕高度
	 */
	private int getScreenHeight(){
		DisplayMetrics dm2 = Resources.getSystem().getDisplayMetrics();
		return dm2.heightPixels;
	}
	
}
