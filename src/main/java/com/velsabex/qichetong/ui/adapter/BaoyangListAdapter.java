/*
 * Binds each service-item bean to a row showing a checkbox, name, optional label, original and
 * current price, and a horizontal strip of parts whose own adapter is rebuilt on every bind. Row
 * and part selection flags live on the beans themselves, so getView both reads and rewrites them.
 * A selected row that has parts always ends up with at least one selected part, and the prices
 * shown come from the selected parts. Tapping a part in a checked row makes it the only selected
 * part and refreshes the strip, and the registered SubClickListener is told after each tap on a
 * non-empty strip. updataDescount changes the multiplier used for plain prices and rebinds.
 */
package com.velsabex.qichetong.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.BaoyangInfoBean;
import com.velsabex.qichetong.ui.view.HorizontalListView;
import com.velsabex.qichetong.utils.SPUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaoyangListAdapter extends BaseListAdapter<BaoyangInfoBean> {
	/**
	 * Horizontal adapters attached to strips; each bind takes the strip's previous adapter out
	 * before adding the new one, so repeated binds of the same strip do not keep adding entries.
	 */
	private List<BaoyangHorAdapter> adapters;
	private BaoyangHorAdapter baoyangHorAdapter ;
	private Context context;
	private SubClickListener subClickListener;
	/**
	 * Scratch flag, reset to 0 on each bind of a selected row and set to 1 once any of its parts
	 * is found selected.
	 */
	private int state = 0;

	public interface SubClickListener {

		public void OntopicClickListener();

	}

	/**
	 * Multiplier applied to plain prices (no price JSON) of selected rows; the default 1 leaves
	 * them unchanged.
	 */
	private double count = 1;
	private double allprice = 0;
	private double zheprice = 0;

	public BaoyangListAdapter(Context context, List<BaoyangInfoBean> objects) {
		super(context, objects);
		this.context = context;
		adapters = new ArrayList<BaoyangHorAdapter>();

	}

	public void setsubClickListener(
			SubClickListener topicClickListener) {
		this.subClickListener = topicClickListener;
	}

	/**
	 * Stores the new multiplier and rebinds every row, so the current prices are recomputed with
	 * it.
	 */
	public void updataDescount(double a) {
		this.count = a;
		notifyDataSetChanged();
	}

	/**
	 * holder class
	 */
	public static final class ViewHolder {
		public CheckBox by_checkbox;// 保养复选
		public TextView baoyang_name;// 保养名
		public TextView baoyang_tuijian;// 保养推荐标
		public TextView old_price;// 原价
		public TextView new_price;// 现价
		public HorizontalListView by_hor_listview;// 配件

		LinearLayout noDataRootLayout;
	}

	/**
	 * get view by postion;
	 */
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();

			// View type 0 from the inherited getItemViewType gets the no-data layout, and only
			// noDataRootLayout is set in that holder; other types get the item layout with the
			// remaining holder fields.
			if(getItemViewType(position) == 0){
				convertView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.layout_has_no_data, parent, false);
				holder.noDataRootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
			}
			else{
				convertView = ((Activity)mContext).getLayoutInflater().inflate(
						R.layout.baoyang_item, parent, false);
				holder.by_checkbox = (CheckBox) convertView
						.findViewById(R.id.by_checkbox);

				holder.baoyang_name = (TextView) convertView
						.findViewById(R.id.baoyang_name);
				holder.baoyang_tuijian = (TextView) convertView
						.findViewById(R.id.baoyang_tuijian);
				holder.old_price = (TextView) convertView
						.findViewById(R.id.old_price);
				holder.new_price = (TextView) convertView
						.findViewById(R.id.new_price);
				holder.by_hor_listview = (HorizontalListView) convertView
						.findViewById(R.id.by_hor_listview);

			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// bind the data efficiently with the holder
		if (hasNoData) {
			// Sized to the full screen width and two thirds of the screen height in pixels; for
			// example, 1080 x 1920 gives 1080 x 1280.
			final AbsListView.LayoutParams lp = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 /3);
			holder.noDataRootLayout.setLayoutParams(lp);
		}else{
		holder.baoyang_name.setText(mDataList.get(position).getName());// 保养名
		// The label must not be null here because equals is called on it; an empty label hides the
		// tag view.
		if(mDataList.get(position).getBiaoqian().equals("")){
			holder.baoyang_tuijian.setVisibility(View.GONE);
		}else{
			holder.baoyang_tuijian.setVisibility(View.VISIBLE);
			holder.baoyang_tuijian.setText(mDataList.get(position).getBiaoqian());// 保养推荐
		}

		holder.by_checkbox.setChecked(mDataList.get(position).isselect());

			// Part selection is normalised before prices are read: a selected row with parts gets
			// its first part selected when none is.
			if (mDataList.get(position).isselect()) {
				state = 0;
				if (mDataList.get(position).getBaoyangProductInfoList().size() != 0) {
						// 判断配件
					for (int i = 0; i < mDataList.get(position)
							.getBaoyangProductInfoList().size(); i++) {
						if (mDataList.get(position)
								.getBaoyangProductInfoList().get(i)
								.isPisselect()) {
							state =1;
						}
					}
					// 没有选中的配件时默认选中第一个
					if(state != 1 ){
						mDataList.get(position)
								.getBaoyangProductInfoList().get(0)
								.setPisselect(true);
					}

				}
			} else {

				// For an unselected row only the first part's flag is cleared; the flags of the
				// other parts are left as they are.
				if (mDataList.get(position).getBaoyangProductInfoList().size() != 0) {
					mDataList.get(position)
							.getBaoyangProductInfoList().get(0)
							.setPisselect(false);
				}

			}
		if (mDataList.get(position).getBaoyangProductInfoList().size() == 0) {
			holder.by_hor_listview.setVisibility(View.GONE);
		} else {
			holder.by_hor_listview.setVisibility(View.VISIBLE);
			// A new horizontal adapter is built on every bind over the same bean list; it takes the
			// place of this row's previous one in adapters.
			baoyangHorAdapter = new BaoyangHorAdapter(context, mDataList.get(position)
					.getBaoyangProductInfoList());
			adapters.remove(holder.by_hor_listview.getAdapter());
			holder.by_hor_listview.setAdapter(baoyangHorAdapter);
			adapters.add(baoyangHorAdapter);
		}

		// With no parts, the current price is the row price times count. With parts, each selected
		// part writes both prices in turn, so the last selected part in list order is what shows.
		if (mDataList.get(position).isselect()) {
			if (mDataList.get(position).getBaoyangProductInfoList().size() == 0) {
				holder.old_price.setText(mDataList.get(position).getPrice());// 原价
				// Example: price "120" and count 0.85 give 120 × 0.85 = 102.0 through BigDecimal,
				// shown as "102.0"; a non-numeric price throws NumberFormatException.
				double dd = BigDecimal.valueOf(Double.valueOf(mDataList.get(position).getPrice())).multiply(BigDecimal.valueOf(count)).doubleValue();
				holder.new_price.setText(String.valueOf(dd));
			} else {

				for (int i = 0; i < mDataList.get(position)
						.getBaoyangProductInfoList().size(); i++) {
					if (mDataList.get(position).getBaoyangProductInfoList().get(i).isPisselect()) {
						holder.old_price.setText(mDataList.get(position).getBaoyangProductInfoList()
								.get(i).getPrice());// 原价

						// A part with an empty price JSON uses its own price times count;
						// otherwise the price comes from the JSON keyed by member type, and count
						// is not applied.
						if (mDataList.get(position)
								.getBaoyangProductInfoList().get(i)
								.getPricejson().equals("")) {

							double dd = BigDecimal.valueOf(Double.valueOf(mDataList.get(position)
									.getBaoyangProductInfoList().get(i)
									.getPrice())).multiply(BigDecimal.valueOf(count)).doubleValue();
							holder.new_price.setText(String.valueOf(dd));
						} else {
							try {
								JSONObject jsonObject = new JSONObject(
										mDataList.get(position)
												.getBaoyangProductInfoList().get(i)
												.getPricejson());
								// The new price is looked up by the stored membertype, default "".
								// A missing key throws JSONException, which is caught, leaving
								// new_price empty.
								String membertype = SPUtil
										.get(context, "userinfo",
												"membertype", "")
										.toString();
								holder.new_price.setText(jsonObject.getString(membertype));// 现价
							} catch (JSONException e) {
								holder.new_price.setText("");
								e.printStackTrace();
							}
						}

					}
				}

			}
		} else {
			// Unselected rows show the row price as both original and current, with no multiplier.
			holder.old_price.setText(mDataList.get(position).getPrice());// 原价
			holder.new_price.setText(mDataList.get(position).getPrice());// 现价
		}

		// Final copy so the listener can reach this row's views; position is captured too, so the
		// listener acts on the bean this row showed when it was bound.
		final ViewHolder holder1 = holder;
		holder.by_hor_listview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int p, long id) {
						System.out.println("jjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjj");
						// Taps on an empty strip do nothing, and the listener is not notified
						// either.
						if (holder1.by_hor_listview.getAdapter().getCount() != 0) {
							// In a checked row, the tapped part p becomes the only selected one
							// and the prices follow it. In an unchecked row, the whole list is
							// handed to the inherited updateListView instead.
							if (holder1.by_checkbox.isChecked()) {
								for (int j = 0; j < mDataList.get(position)
										.getBaoyangProductInfoList().size(); j++) {
									if (j == p) {
										mDataList.get(position)
												.getBaoyangProductInfoList()
												.get(j).setPisselect(true);
										holder1.old_price.setText(mDataList
												.get(position)
												.getBaoyangProductInfoList()
												.get(j).getPrice());// 原价

										if(mDataList
												.get(position)
												.getBaoyangProductInfoList()
												.get(j).getPricejson().equals("")){
											// Here the plain part price is shown without the count
											// multiplier that binding applies.
											holder1.new_price.setText(mDataList
													.get(position)
													.getBaoyangProductInfoList()
													.get(j).getPrice());// 原价
										}else{
											try {
												JSONObject jsonObject = new JSONObject(mDataList
														.get(position)
														.getBaoyangProductInfoList()
														.get(j).getPricejson());
												String membertype = SPUtil
														.get(context, "userinfo",
																"membertype", "")
														.toString();
												holder1.new_price.setText(jsonObject.getString(membertype));
											} catch (JSONException e) {
												holder1.new_price.setText("");
												e.printStackTrace();
											}
										}
									} else {
										mDataList.get(position)
												.getBaoyangProductInfoList()
												.get(j).setPisselect(false);
									}

								}

								// The strip's adapter is refreshed with the same part list so it
								// redraws the new selection flags.
								BaoyangHorAdapter cpp = (BaoyangHorAdapter) holder1.by_hor_listview
										.getAdapter();
								cpp.updateListView(mDataList
										.get(position).getBaoyangProductInfoList());
							} else {
								updateListView(mDataList);

								System.out.println("##########################2222");
							}
							// Fired after either branch, for every tap on a non-empty strip.
							if (subClickListener != null) {
								subClickListener.OntopicClickListener();
							}
						}
					}
				});
		}
		return convertView;
	}

	/**
	 * Returns the adapter's own list, so the selection flags changed here are visible to the
	 * caller.
	 */
	public List<BaoyangInfoBean> getData() {

		return mDataList;
	}
	
	private int getScreenWidth(){
		// Uses the system-wide display metrics in pixels, not those of the adapter's context.
		DisplayMetrics displayMetric = Resources.getSystem().getDisplayMetrics();
		return displayMetric.widthPixels;
	}

	private int getScreenHeight(){
		DisplayMetrics displayMetric = Resources.getSystem().getDisplayMetrics();
		return displayMetric.heightPixels;
	}

}
