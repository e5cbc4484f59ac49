/*
 * Lists Vvedio items by title and opens VideoDetailActivity for the tapped one. getView inflates
 * the placeholder layout for view type 0 or the related-video item layout otherwise, caches the
 * views in a ViewHolder tag, and sets the title. It then attaches a click listener that copies the
 * item's fields into Intent extras and starts the detail screen from mContext.
 */
package com.velsabex.qichetong.ui.unusedorold.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.Vvedio;
import com.velsabex.qichetong.ui.adapter.BaseListAdapter;
import com.velsabex.qichetong.ui.unusedorold.activity.VideoDetailActivity;

import java.util.List;

public class RecommendVideoAdapter extends BaseListAdapter<Vvedio> {

	public RecommendVideoAdapter(Context context, List<Vvedio> objects) {
		super(context, objects);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			if(getItemViewType(position) == 0){
				// mContext must be an Activity for this inflater cast; the click listener also
				// starts the detail screen from it.
				convertView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.layout_has_no_data, parent, false);
				holder.noDataRootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
			}else{
				convertView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.item_video_relatedto, parent, false);
				holder.item_video_title = (TextView) convertView.findViewById(R.id.item_video_title);
				holder.item_video_lookup = (TextView) convertView.findViewById(R.id.item_video_lookup);
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
			holder.item_video_title.setText(mDataList.get(position).getTitle());

			// A new listener is attached on every call, replacing the one a recycled view carried,
			// so a tap opens the row currently bound at this position; position is final so the
			// listener can capture it.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each extra is read from mDataList when the tap happens, not when the row was
					// bound, so the list's contents at click time decide what is sent.
					Intent intent = new Intent(mContext,VideoDetailActivity.class);
					intent.putExtra("video_logicid",mDataList.get(position).getLogicid());
					intent.putExtra("lastid",mDataList.get(position).getId2());
					intent.putExtra("tag",mDataList.get(position).getTag());
					intent.putExtra("title",mDataList.get(position).getTitle());
					intent.putExtra("creator",mDataList.get(position).getCreator());
					intent.putExtra("createtime",mDataList.get(position).getCreatetime());
					intent.putExtra("laudnum",mDataList.get(position).getLaudnum());
					intent.putExtra("content",mDataList.get(position).getContent());
					intent.putExtra("video",mDataList.get(position).getVideo());
					intent.putExtra("videoImg",mDataList.get(position).getVideoimg());
					intent.putExtra("webUrl","");
					mContext.startActivity(intent);
				}
			});

		return convertView;
	}

	private static final class ViewHolder{
		TextView item_video_title;
		TextView item_video_lookup;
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
