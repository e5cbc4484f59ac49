/*
 * Binds rows of nearby gas stations in a RecyclerView. convert sizes each view through
 * ScreenSizeUtil and varies the row's outer spacing for the first and last rows. It fills in name,
 * address, distance with a km suffix, and price. Taps on the row and on the navigation text go to
 * the NearbyGasStationListener with the layout position read at click time, and both are also
 * recorded by the Sensors tracker. mList must be the same list the adapter shows, since its size
 * decides which row is last.
 */
package com.velsabex.qichetong.ui.homepage.adapter.wuganoil;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.wuganoil.NearbyGasStationBean;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class NearbyGasStationRvAdapter extends BaseQuickAdapter<NearbyGasStationBean> {

    private NearbyGasStationListener mNearbyGasStationListener;

    /**
     * Holds the constructor's list; convert compares the layout position with its size to find the
     * last row.
     */
    public List<NearbyGasStationBean> mList;

    public NearbyGasStationRvAdapter(List<NearbyGasStationBean> data,NearbyGasStationListener listener) {
        super(R.layout.item_nearby_gas_station_rv,data);
        this.mList = data;
        this.mNearbyGasStationListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, NearbyGasStationBean info) {

        //整个条目
        LinearLayout mLlClick = baseViewHolder.getView(R.id.ll_item_gas_station_click);
        //导航按钮
        LinearLayout mLlDaohang = baseViewHolder.getView(R.id.ll_item_gas_station_navigation);
        //加油站名称
        TextView mTvTitle = baseViewHolder.getView(R.id.tv_item_gas_station_title);
        //加油站地址
        TextView mTvContent = baseViewHolder.getView(R.id.tv_item_gas_station_content);
        //指针小图标
        ImageView mIvView = baseViewHolder.getView(R.id.iv_item_gas_station_zhizhen);
        //距离
        TextView mTvDistance = baseViewHolder.getView(R.id.tv_item_gas_station_distance);
        //价格
        TextView mTvPrice = baseViewHolder.getView(R.id.tv_item_gas_station_price);
        //底部Line
        View mViwLine = baseViewHolder.getView(R.id.view_item_gas_station_bottom);
        //导航
        TextView mTvDaohang = baseViewHolder.getView(R.id.tv_item_gas_station_daohang);

        if(baseViewHolder.getLayoutPosition()==mList.size() - 1) {
            ScreenSizeUtil.configView(mLlClick, mContext, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 40, 30, 10}, null);
        }
        // The resulting spacing comes from this if/else. The first row uses 10 as the second value
        // and later rows use 40; the last row uses 10 as the fourth value and other rows use 0. A
        // single-row list therefore gets {30, 10, 30, 10}. In a three-row list, row 1 gets {30,
        // 40, 30, 0} and row 2 gets {30, 40, 30, 10}.
        if(baseViewHolder.getLayoutPosition() == 0) {
            ScreenSizeUtil.configView(mLlClick, mContext, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 10, 30, baseViewHolder.getLayoutPosition()==mList.size() - 1 ? 10 : 0}, null);
        }else {
            ScreenSizeUtil.configView(mLlClick, mContext, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 40, 30, baseViewHolder.getLayoutPosition()==mList.size() - 1 ? 10 : 0}, null);
        }
        ScreenSizeUtil.configView(mTvTitle, mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,15,0}, null, 35, R.color.color_000000);
        ScreenSizeUtil.configView(mTvContent, mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,15,15,0}, null, 35, R.color.color4);
        ScreenSizeUtil.configView(mIvView, mContext, 30, 32, null, null);
        ScreenSizeUtil.configView(mTvDistance, mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,0}, null, 30, R.color.color4);
        ScreenSizeUtil.configView(mTvPrice, mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,12,30,0}, null, 30, R.color.status_bar_color_red);
        ScreenSizeUtil.configView(mTvDaohang, mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,0}, new int[]{12,5,12,5}, 30, R.color.status_bar_color_red);
        ScreenSizeUtil.configView(mViwLine, mContext, ViewGroup.LayoutParams.MATCH_PARENT, 2,new int[]{30,30,30,0}, null);

        // Price and address may wrap onto several lines instead of being cut to one.
        mTvPrice.setSingleLine(false);
        mTvContent.setSingleLine(false);

        mTvContent.setGravity(Gravity.CENTER_VERTICAL);
        mTvPrice.setGravity(Gravity.CENTER_VERTICAL);
        mLlClick.setGravity(Gravity.CENTER_VERTICAL);
        mLlDaohang.setGravity(Gravity.CENTER_VERTICAL);

        mTvTitle.setText(info.getTitle());
        mTvContent.setText(info.getContent());
        // Distance is shown as given with km appended, so 2.5 becomes 2.5km; no rounding or unit
        // conversion happens here.
        mTvDistance.setText(info.getDistance()+"km");
        mTvPrice.setText(info.getPrice());

        mLlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Row taps and navigation taps pass the same position, so the listener tells them
                // apart only by which method is called.
                mNearbyGasStationListener.onNearbyGasStationClick(baseViewHolder.getLayoutPosition());

                //数据收集
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        mTvDaohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mNearbyGasStationListener.onNavigationClick(baseViewHolder.getLayoutPosition());

                //数据收集
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }


    /**
     * Separates the row tap from the navigation button tap; both receive the layout position
     * current at click time.
     */
    public interface NearbyGasStationListener{

        //整个条目的点击
        void onNearbyGasStationClick(int position);

        //导航按钮的点击
        void onNavigationClick(int position);


    }
}
