/*
 * Binds post records into a ListView through BaseListAdapter and adds an empty-state row. getView
 * inflates either the layout_has_no_data view or a fabiao_item row, caches its child views in a
 * ViewHolder stored as the view's tag, and reuses them when convertView comes back. When the
 * inherited hasNoData flag is set, only the empty-state layout is sized; otherwise every field of
 * the row is refilled from mDataList at that position. Follow, comment and like clicks go to the
 * Callback with the list position captured at bind time.
 */
package com.velsabex.qichetong.ui.interactive.adapter.interactivelist;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.squareup.picasso.Picasso;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.interactive.interactivelist.FabiaoBean;
import com.velsabex.qichetong.ui.adapter.BaseListAdapter;
import com.velsabex.qichetong.ui.view.CircleImageView;
import com.velsabex.qichetong.ui.view.NineGridTestLayout;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

public class FabiaoAdapter extends BaseListAdapter<FabiaoBean> {
	/**
	 * Built once in the constructor, so all rows share one configuration object.
	 */
	private DisplayImageOptions options;// 显示图片的设置
	private Callback mCallback;

	/**
	 * The context must be an Activity, because getView casts it to reach a LayoutInflater; any
	 * other Context throws ClassCastException on the first inflate.
	 */
	public FabiaoAdapter(Context context, List<FabiaoBean> dataList, Callback callback) {
		super(context, dataList);
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.mipmap.person) // 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.mipmap.person)// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.mipmap.person) // 设置图片加载/解码过程中错误时候显示的图片
				.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
				.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.displayer(new RoundedBitmapDisplayer(0)) // 圆角半径为0
				.build(); // 创建配置过得DisplayImageOption对象
		mCallback = callback;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View view;
		// A view is inflated only when the list has none to recycle. The view type picks either
		// the empty-state layout, which fills only noDataRootLayout, or the post row, which fills
		// all other holder fields.
		if (convertView == null) {
			holder = new ViewHolder();
			if (getItemViewType(position) == 0) {
				view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_has_no_data, parent, false);
				holder.noDataRootLayout = (LinearLayout) view.findViewById(R.id.root_layout);
			}else {
				view = ((Activity)mContext).getLayoutInflater().inflate(R.layout.fabiao_item, parent, false);
				holder.imageView = (CircleImageView) view.findViewById(R.id.fabiao_userhead);
				holder.textViewname = (TextView) view.findViewById(R.id.fabiao_username);
				holder.textViewprice = (TextView) view.findViewById(R.id.fabiao_usertime);
				holder.textViewcontent = (TextView) view.findViewById(R.id.fabiao_content);
				holder.fabiao_rlRightImg = (RelativeLayout)view.findViewById(R.id.fabiao_rlRightImg);
				holder.jcVideoPlayer = (JCVideoPlayerStandard)view.findViewById(R.id.fabiao_videoplayer);
				holder.nineGridTestLayout = (NineGridTestLayout)view.findViewById(R.id.fabiao_ninepic);
				holder.attentionBtn = (TextView)view.findViewById(R.id.attention_btn);
				holder.pinglun_num = (TextView)view.findViewById(R.id.pinglun_num);
				holder.dianzan_num = (TextView)view.findViewById(R.id.dianzan_num);
				holder.linearComment = (LinearLayout)view.findViewById(R.id.linearComment);
				holder.linearZan = (LinearLayout)view.findViewById(R.id.linearZan);
				holder.zanImg = (ImageView)view.findViewById(R.id.zanImg);
				holder.txtPosition = (TextView)view.findViewById(R.id.txtPosition);
			}
			// Storing the holder as the tag lets the recycled-view branch skip every findViewById
			// lookup.
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) convertView.getTag();
		}

		// This branch uses holder.noDataRootLayout, so the view must have been inflated as view
		// type 0.
		if (hasNoData) {
			final int screenWidth = getScreenWidth();
			final int screenHeight = getScreenHeight();
			// The row is sized to the full screen width and two thirds of the screen height; a
			// 1080x1920 pixel screen gives a 1080x1280 row.
			final AbsListView.LayoutParams params = new AbsListView.LayoutParams(screenWidth, screenHeight * 2 / 3);
			holder.noDataRootLayout.setLayoutParams(params);
		} else {
			//设置头像
			ImageLoaderUtils.headViewDisplayImage(MyStringUtil.checkUrl(mDataList.get(position).getHead()), holder.imageView);
			// Shows the raw list position, starting at 0.
			holder.txtPosition.setText(String.valueOf(position));
			//设置评论数和赞
			holder.pinglun_num.setText(mDataList.get(position).getCommentnum());
			holder.dianzan_num.setText(mDataList.get(position).getLaudnum());

			holder.textViewname.setText(mDataList.get(position).getUser_name());
			holder.textViewprice.setText(DateUtils.timet(mDataList.get(position).getCreatetime()));
			// Content is hidden when null or empty; setText still runs so a recycled row never
			// keeps stale text.
			if (mDataList.get(position).getContent() != null && !"".equals(mDataList.get(position).getContent())){
				holder.textViewcontent.setVisibility(View.VISIBLE);
			}else {
				holder.textViewcontent.setVisibility(View.GONE);
			}
			holder.textViewcontent.setText(mDataList.get(position).getContent());

			// A follow flag of 1 shows the unfollow label with black text on comm_txt_btn2; any
			// other value shows the follow label in white on comm_txt_btn.
			if (mDataList.get(position).getIs_follow() == 1){
				holder.attentionBtn.setText("取消关注");
				holder.attentionBtn.setBackgroundResource(R.drawable.comm_txt_btn2);
				holder.attentionBtn.setTextColor(Color.rgb(0,00,00));

			}else {
				holder.attentionBtn.setText("关注");
				holder.attentionBtn.setBackgroundResource(R.drawable.comm_txt_btn);
				holder.attentionBtn.setTextColor(Color.rgb(255,255,255));
			}
			// The author's logic id travels on the tag so the callback can read it from the view,
			// and re-enabling clears any disabled state left on a reused row.
			holder.attentionBtn.setTag(mDataList.get(position).getUser_logicid());
			holder.attentionBtn.setEnabled(true);

			//关注按钮
			holder.attentionBtn.setOnClickListener(new View.OnClickListener() {
													   @Override
													   public void onClick(View v) {
														   // The position is the final parameter captured when
														   // this row was bound; a new listener replaces the
														   // old one on every bind, so a recycled view never
														   // reports its former position.
														   mCallback.click(v, position);
														   SensorsDataAutoTrackHelper.trackViewOnClick(v);
													   }
												   }
			);
			//0代表文字1代表图片，2代表视频
			if (mDataList.get(position).getType().equals("0")){
				holder.fabiao_rlRightImg.setVisibility(View.GONE);
				holder.nineGridTestLayout.setVisibility(View.GONE);
			}else if (mDataList.get(position).getType().equals("1")){
				holder.fabiao_rlRightImg.setVisibility(View.GONE);
				holder.nineGridTestLayout.setVisibility(View.VISIBLE);
				// A comma-separated imgs value such as "a.jpg,b.jpg" yields two prefixed URLs in
				// the same order.
				String[] split1 = mDataList.get(position).getImgs().split(",");
				List<String> imgs = new ArrayList<>();
				for (int i=0;i<split1.length;i++){
					imgs.add("https://media-bucket.example/"+split1[i]);
				}
				holder.nineGridTestLayout.setUrlList(imgs);
			}else {
				holder.fabiao_rlRightImg.setVisibility(View.VISIBLE);
				holder.nineGridTestLayout.setVisibility(View.GONE);
				holder.jcVideoPlayer.setUp("https://media-bucket.example/"+mDataList.get(position).getVideo(),1," ");
				// Picasso uses the row view's context here and loads the thumbnail into the
				// player's thumbImageView.
				Picasso.with(view.getContext()).load("https://media-bucket.example/"+mDataList.get(position).getVideoimg()).into(holder.jcVideoPlayer.thumbImageView);
			}
			//评论按钮
			holder.linearComment.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mCallback.clickComment(v, position);
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});
			//赞按钮
			if (mDataList.get(position).getIsclick()==0){
				holder.zanImg.setImageResource(R.drawable.weidianzan);
			}else {
				holder.zanImg.setImageResource(R.drawable.dianzan);
			}
			holder.linearZan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mCallback.clickZan(v, position);
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});

		}
		return view;
	}

	/**
	 * Holds either noDataRootLayout for an empty-state view or the remaining fields for a post
	 * row; the other set stays null.
	 */
	private static final class ViewHolder {
		CircleImageView imageView;
		TextView textViewname;
		TextView textViewprice;
		TextView textViewcontent;
		RelativeLayout fabiao_rlRightImg;
		JCVideoPlayerStandard jcVideoPlayer;
		NineGridTestLayout nineGridTestLayout;
		TextView attentionBtn;
		TextView pinglun_num;
		TextView dianzan_num;
		LinearLayout linearComment;
		LinearLayout linearZan;
		LinearLayout noDataRootLayout;
		TextView txtPosition;
		ImageView zanImg;
	}

	//获取屏幕宽度
	private int getScreenWidth() {
		// Resources.getSystem() reports the whole display's metrics, independent of this adapter's
		// context or window.
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	//获取屏幕高度
	private int getScreenHeight() {
		return Resources.getSystem().getDisplayMetrics().heightPixels;
	}

	/**
	 * Row action hooks; each one receives the clicked view and the bound list position.
	 */
	public interface Callback {
		void click(View v, int position);
		void clickComment(View v, int position);
		void clickZan(View v, int position);
	}
}
