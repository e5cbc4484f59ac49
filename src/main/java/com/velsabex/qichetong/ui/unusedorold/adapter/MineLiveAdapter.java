/*
 * Binds MineLiveBean records to rows that show a product's name, transaction type, product type,
 * quantity, optional card number and whether it was collected, with a placeholder row when the
 * inherited hasNoData flag is set. getView inflates either the placeholder or the item layout
 * once, caches its views in a ViewHolder stored as the view tag, and then maps the bean's string
 * codes to fixed labels. The code fields are tested by calling equals on them, so each one read
 * here must be non-null.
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
import com.velsabex.qichetong.ui.unusedorold.model.MineLiveBean;

import java.util.List;

/**
 * Mine
 */

public class MineLiveAdapter extends BaseListAdapter<MineLiveBean> {
	
	private Context context;
	public MineLiveAdapter(Context context, List<MineLiveBean> objects) {
		super(context, objects);
		this.context = context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			if(getItemViewType(position) == 0) {
				// mContext must be an Activity for this cast; view type 0 gets the placeholder
				// layout.
				convertView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.layout_has_no_data, parent, false);
				holder.noDataRootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
				
			}else {
				convertView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.mine_live_item, parent, false);
				holder.minelive_pname = (TextView) convertView.findViewById(R.id.minelive_pname);
				holder.minelive_paystyle = (TextView) convertView.findViewById(R.id.minelive_paystyle);
				holder.minelive_pstyle = (TextView) convertView.findViewById(R.id.minelive_pstyle);
				holder.minelive_count = (TextView) convertView.findViewById(R.id.minelive_count);
				holder.minelive_card_no = (TextView) convertView.findViewById(R.id.minelive_card_no);
				holder.mineby_ifget = (TextView) convertView.findViewById(R.id.mineby_ifget);
				holder.minelive_card_no_linear = (LinearLayout) convertView.findViewById(R.id.minelive_card_no_linear);
				holder.minelive_card_no_line = (TextView) convertView.findViewById(R.id.minelive_card_no_line);
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if(hasNoData) {
			// Width is the full system display width and height is two thirds of its pixel height,
			// rounded down by integer division.
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 / 3);
			holder.noDataRootLayout.setLayoutParams(lp);
		}else {
			holder.minelive_pname.setText("产品名称 : "+mDataList.get(position).getName());
			// Buy types "1" and "2" each get their own label; any other value, for example "3",
			// falls through to the third label.
			if(mDataList.get(position).getBuy_type().equals("1")){
				holder.minelive_paystyle.setText("交易类型 : 积分兑换");
			}else if(mDataList.get(position).getBuy_type().equals("2")){
				holder.minelive_paystyle.setText("交易类型 : 储值消耗");
			}else{
				holder.minelive_paystyle.setText("交易类型 : 现金购买");
			}
			// Type "8" hides the card-number row and its divider, and every other type shows them;
			// both branches set visibility explicitly because a recycled row would otherwise keep
			// the previous item's state.
			if(mDataList.get(position).getType().equals("8")){
				holder.minelive_pstyle.setText("产品类型 : 乐享生活的普通产品");
				holder.minelive_card_no_linear.setVisibility(View.GONE);
				holder.minelive_card_no_line.setVisibility(View.GONE);
			}else{
				holder.minelive_card_no_linear.setVisibility(View.VISIBLE);
				holder.minelive_card_no_line.setVisibility(View.VISIBLE);
				holder.minelive_card_no.setText("乐享生活卡卡号 : "+mDataList.get(position).getCard_no());
				holder.minelive_pstyle.setText("产品类型 : 乐享生活的卡");
			}
			holder.minelive_count.setText("产品数量 : "+mDataList.get(position).getCnt());
			// Only delivered "0" shows the not-collected label; any other value counts as
			// collected.
			if(mDataList.get(position).getDelivered().equals("0")){
				holder.mineby_ifget.setText("是否领取 : 未领取");
			}else{
				holder.mineby_ifget.setText("是否领取 : 已领取");
			}
		}
		
		return convertView;
	}

	private static  final class  ViewHolder{
		
		TextView minelive_pname;
		TextView minelive_paystyle;
		TextView minelive_pstyle;
		TextView minelive_count;
		TextView minelive_card_no;
		TextView mineby_ifget;
		TextView minelive_card_no_line;
		LinearLayout minelive_card_no_linear;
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
