/*
 * Lays out a used-car filter panel with two SeekBar rows and two MyGridView grids of selectable
 * items, and acts as the UsedDistanceView for a UsedDistancePresenter. Each SeekBar row has a
 * title, a value label and a row of tick labels. bindViews looks up every view and then calls
 * initView to size, space and color them. processLogic fills the lists behind the two grids with
 * generated titles. setListener makes each grid single-choice, and its handlers read mList and
 * mList2, so they depend on processLogic having created those lists before the first tap.
 */
package com.velsabex.qichetong.ui.homepage.fragment.usedcar;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.presenter.homepage.usedcar.UsedDistancePresenter;
import com.velsabex.qichetong.ui.homepage.adapter.usedcar.CarTransmissionGvAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.UIUtil;
import com.velsabex.qichetong.ui.view.MyGridView;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.usedcar.UsedDistanceView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图像化选择界面
 */

public class UsedDistanceFragment extends BaseMvpFragment<UsedDistancePresenter> implements UsedDistanceView {

    /**
     * View references filled by bindViews; they stay null until then, so initView and the
     * listeners must not run earlier.
     */
    public TextView mTvDistanceTitle;
    public TextView mTvDistance;
    public SeekBar mSbDistance;
    public LinearLayout mLlDistance;
    public TextView mTvDistance0;
    public TextView mTvDistance3;
    public TextView mTvDistance6;
    public TextView mTvDistance9;
    public TextView mTvDistance12;
    public TextView mTvDistanceBuXian;
    public TextView mTvPaiFangTitle;
    public MyGridView mGvPaiFang;
    public TextView mTvPaiLiangTitle;
    public TextView mTvPaiLiang;
    public SeekBar mSbPaiLiang;
    public LinearLayout mLlPaiLiang;
    public TextView mTvPaiLiang0;
    public TextView mTvPaiLiang10;
    public TextView mTvPaiLiang20;
    public TextView mTvPaiLiang30;
    public TextView mTvPaiLiang40;
    public TextView mTvPaiLiangBuXian;
    public TextView mTvNationalityTitle;
    public MyGridView mGvNationality;

    @Override
    protected UsedDistancePresenter createPresenter() {
        // Hands this fragment to the presenter as its view callback, so the presenter can call
        // back through the UsedDistanceView interface.
        return new UsedDistancePresenter( this );
    }

    @Override
    protected View loadViewLayout( LayoutInflater layoutInflater, ViewGroup viewGroup ) {
        // Inflating with a null root means no parent LayoutParams are applied to the layout's root
        // view here; attaching it is left to the caller.
        return layoutInflater.inflate( R.layout.fragment_used_distance, null );
    }

    @Override
    protected void bindViews( View view ) {
        // Each get call resolves an id inside the inflated layout, so every id below must exist in
        // fragment_used_distance or the field stays unusable.
        mTvDistanceTitle = get( R.id.tv_car_distance_title );
        mTvDistance = get( R.id.tv_car_distance );
        mSbDistance = get( R.id.seekbar_car_distance );
        mLlDistance = get( R.id.ll_car_distance );
        mTvDistance0 = get( R.id.tv_car_distance_0 );
        mTvDistance3 = get( R.id.tv_car_distance_3 );
        mTvDistance6 = get( R.id.tv_car_distance_6 );
        mTvDistance9 = get( R.id.tv_car_distance_9 );
        mTvDistance12 = get( R.id.tv_car_distance_12 );
        mTvDistanceBuXian = get( R.id.tv_car_distance_buxian );
        mTvPaiFangTitle = get( R.id.tv_car_paifang_title );
        mGvPaiFang = get( R.id.gv_car_paifang );
        mTvPaiLiangTitle = get( R.id.tv_car_pailiang_title );
        mTvPaiLiang = get( R.id.tv_car_pailiang );
        mSbPaiLiang = get( R.id.seekbar_car_pailiang );
        mLlPaiLiang = get( R.id.ll_car_pailiang );
        mTvPaiLiang0 = get( R.id.tv_car_pailiang_0 );
        mTvPaiLiang10 = get( R.id.tv_car_pailiang_10 );
        mTvPaiLiang20 = get( R.id.tv_car_pailiang_20 );
        mTvPaiLiang30 = get( R.id.tv_car_pailiang_30 );
        mTvPaiLiang40 = get( R.id.tv_car_pailiang_40 );
        mTvPaiLiangBuXian = get( R.id.tv_car_pailiang_buxian );
        mTvNationalityTitle = get( R.id.tv_car_nationality_title );
        mGvNationality = get( R.id.gv_car_nationality );

        // Styling runs only after every lookup above, because initView dereferences all of these
        // fields.
        initView();
    }

    private void initView() {
        // Unlike the value label below, the title call passes an extra float argument of 1.0F, so
        // the title and value share one line with the value pushed to the end.
        ViewSizeUtil.configViewInLinearLayout( mTvDistanceTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{
                30, 40, 0, 0
        }, null, 28, R.color.color_ff999999 );
        // Recolors part of the title: start 0 and end 5. In "行驶里程 (万公里)" offset 5 is the opening
        // parenthesis, so a half-open span covers the label and its space, while the unit keeps
        // the grey set just above.
        mTvDistanceTitle.setText( MyStringUtil.changeColorInDifferentPos( "行驶里程 (万公里)", R.color.color_000000, new int[]{
                0
        }, new int[]{
                5
        } ) );

        ViewSizeUtil.configViewInLinearLayout( mTvDistance, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{
                0, 40, 30, 0
        }, null, 28, R.color.color_ff999999 );

        // The SeekBar gets a fixed height of 60 instead of wrap-content, plus a second array that
        // the tick-label row below has no counterpart for.
        ViewSizeUtil.configViewInLinearLayout( mSbDistance, ViewGroup.LayoutParams.MATCH_PARENT, 60, new int[]{
                0, 40, 0, 20
        }, new int[]{
                30, 0, 30, 0
        } );

        // The tick-label row under the slider uses the same 30 side values as the slider's second
        // array, keeping the labels in line with the track.
        ViewSizeUtil.configViewInLinearLayout( mLlDistance, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{
                30, 0, 30, 40
        }, null );

        // The tick labels alternate between calls with and without a 2.0F float argument (3 and 9
        // get it, 0, 6 and 12 do not), and mTvDistanceBuXian gets 1.0F; changing one breaks the
        // spacing of the whole row.
        ViewSizeUtil.configViewInLinearLayout( mTvDistance0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 24, R.color.color_ff999999 );
        ViewSizeUtil.configViewInLinearLayout( mTvDistance3, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2.0F, null, null, 24, R.color.color_ff999999 );
        ViewSizeUtil.configViewInLinearLayout( mTvDistance6, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 24, R.color.color_ff999999 );
        ViewSizeUtil.configViewInLinearLayout( mTvDistance9, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2.0F, null, null, 24, R.color.color_ff999999 );
        ViewSizeUtil.configViewInLinearLayout( mTvDistance12, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 24, R.color.color_ff999999 );
        ViewSizeUtil.configViewInLinearLayout( mTvDistanceBuXian, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, null, null, 24, R.color.color_ff999999 );
        mTvDistance0.setGravity( Gravity.CENTER );
        mTvDistance3.setGravity( Gravity.CENTER );
        mTvDistance6.setGravity( Gravity.CENTER );
        mTvDistance9.setGravity( Gravity.CENTER );
        mTvDistance12.setGravity( Gravity.CENTER );
        // mTvDistanceBuXian is right-aligned while the numeric ticks are centered, so the last
        // label sits at the row's end.
        mTvDistanceBuXian.setGravity( Gravity.RIGHT );

        ViewSizeUtil.configViewInLinearLayout( mTvPaiFangTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{
                30, 0, 0, 20
        }, null, 28, R.color.color_000000 );
        ViewSizeUtil.configViewInLinearLayout( mGvPaiFang, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{
                30, 0, 30, 0
        }, null );
        // Both spacings pass 20 through UIUtil.dip2px with the current context, so getContext must
        // be non-null when bindViews runs.
        mGvPaiFang.setHorizontalSpacing( UIUtil.dip2px( getContext(), 20 ) );
        mGvPaiFang.setVerticalSpacing( UIUtil.dip2px( getContext(), 20 ) );
        // gridView去掉点击背景
        mGvPaiFang.setSelector( new ColorDrawable( Color.TRANSPARENT ) );

        // The second slider section repeats the first section's layout values step for step; keep
        // the two in sync when changing either.
        ViewSizeUtil.configViewInLinearLayout( mTvPaiLiangTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{
                30, 40, 0, 0
        }, null, 28, R.color.color_ff999999 );
        // Same recoloring as the first title: start 0 and end 2 in "排量 (升)", where offset 2 is the
        // space before the parenthesis, so a half-open span covers just the first two characters.
        mTvPaiLiangTitle.setText( MyStringUtil.changeColorInDifferentPos( "排量 (升)", R.color.color_000000, new int[]{
                0
        }, new int[]{
                2
        } ) );

        ViewSizeUtil.configViewInLinearLayout( mTvPaiLiang, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{
                0, 40, 30, 0
        }, null, 28, R.color.color_ff999999 );

        ViewSizeUtil.configViewInLinearLayout( mSbPaiLiang, ViewGroup.LayoutParams.MATCH_PARENT, 60, new int[]{
                0, 40, 0, 20
        }, new int[]{
                30, 0, 30, 0
        } );

        ViewSizeUtil.configViewInLinearLayout( mLlPaiLiang, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{
                30, 0, 30, 40
        }, null );

        // The 10 and 30 labels take the 2.0F argument, mirroring the 3 and 9 labels of the first
        // slider.
        ViewSizeUtil.configViewInLinearLayout( mTvPaiLiang0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 24, R.color.color_ff999999 );
        ViewSizeUtil.configViewInLinearLayout( mTvPaiLiang10, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2.0F, null, null, 24, R.color.color_ff999999 );
        ViewSizeUtil.configViewInLinearLayout( mTvPaiLiang20, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 24, R.color.color_ff999999 );
        ViewSizeUtil.configViewInLinearLayout( mTvPaiLiang30, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2.0F, null, null, 24, R.color.color_ff999999 );
        ViewSizeUtil.configViewInLinearLayout( mTvPaiLiang40, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 24, R.color.color_ff999999 );
        ViewSizeUtil.configViewInLinearLayout( mTvPaiLiangBuXian, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, null, null, 24, R.color.color_ff999999 );
        mTvPaiLiang0.setGravity( Gravity.CENTER );
        mTvPaiLiang10.setGravity( Gravity.CENTER );
        mTvPaiLiang20.setGravity( Gravity.CENTER );
        mTvPaiLiang30.setGravity( Gravity.CENTER );
        mTvPaiLiang40.setGravity( Gravity.CENTER );
        mTvPaiLiangBuXian.setGravity( Gravity.RIGHT );

        // The mGvNationality section copies the mGvPaiFang grid setup: black title, 30 side
        // values, 20 spacing, transparent selector.
        ViewSizeUtil.configViewInLinearLayout( mTvNationalityTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{
                30, 0, 0, 20
        }, null, 28, R.color.color_000000 );
        ViewSizeUtil.configViewInLinearLayout( mGvNationality, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{
                30, 0, 30, 0
        }, null );
        mGvNationality.setHorizontalSpacing( UIUtil.dip2px( getContext(), 20 ) );
        mGvNationality.setVerticalSpacing( UIUtil.dip2px( getContext(), 20 ) );
        // gridView去掉点击背景
        mGvNationality.setSelector( new ColorDrawable( Color.TRANSPARENT ) );
    }

    /**
     * Items behind mGvPaiFang; the click handler flips their paixuType flags and then asks
     * mCarTransmissionGvAdapter to redraw.
     */
    private List<UsedCarBean> mList;
    private CarTransmissionGvAdapter mCarTransmissionGvAdapter;
    /**
     * Items behind mGvNationality, paired with mCarTransmissionGvAdapter2 the same way.
     */
    private List<UsedCarBean> mList2;
    private CarTransmissionGvAdapter mCarTransmissionGvAdapter2;

    @Override
    protected void processLogic() {
        // 定义源头的数据
        mList = new ArrayList<UsedCarBean>();
        // Builds three items titled "国0", "国1" and "国2", all with paixuType false, so no entry
        // starts out selected.
        for ( int i = 0; i < 3; i++ ) {
            UsedCarBean mUsedCarBean = new UsedCarBean();
            mUsedCarBean.setTitle( "国" + i );
            mUsedCarBean.setPaixuType( false );
            mList.add( mUsedCarBean );
        }
        // 适配器
        mCarTransmissionGvAdapter = new CarTransmissionGvAdapter( this.getContext(), mList );
        // Setting the adapter here, after the list is filled, gives the grid its first rows; the
        // click handlers index into this same mList.
        mGvPaiFang.setAdapter( mCarTransmissionGvAdapter );

        // 定义源头的数据
        mList2 = new ArrayList<UsedCarBean>();
        // Builds nine items, "美国0" through "美国8", again all unselected.
        for ( int i = 0; i < 9; i++ ) {
            UsedCarBean mUsedCarBean = new UsedCarBean();
            mUsedCarBean.setTitle( "美国" + i );
            mUsedCarBean.setPaixuType( false );
            mList2.add( mUsedCarBean );
        }
        // 适配器
        mCarTransmissionGvAdapter2 = new CarTransmissionGvAdapter( this.getContext(), mList2 );
        // Both grids use CarTransmissionGvAdapter, each over its own list, so selections in one
        // grid never touch the other.
        mGvNationality.setAdapter( mCarTransmissionGvAdapter2 );
    }

    @Override
    protected void setListener() {
        // Single-choice selection: the loop flags the tapped index and clears every other item, so
        // at most one item in mList is selected. For example, tapping position 1 leaves items 0,
        // 1, 2 as false, true, false.
        mGvPaiFang.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick( AdapterView<?> adapterView, View view, int i, long l ) {
                for ( int n = 0; n < mList.size(); n++ ) {
                    if ( n == i ) {
                        mList.get( n ).setPaixuType( true );
                    } else {
                        mList.get( n ).setPaixuType( false );
                    }
                }
                // The flags change only the model, so the adapter must be notified for the grid to
                // redraw the new selection.
                mCarTransmissionGvAdapter.notifyDataSetChanged();
                // Reports the tap to the Sensors Data auto-tracking helper once the selection has
                // been applied.
                SensorsDataAutoTrackHelper.trackListView( adapterView, view, i );
            }
        } );

        // Same single-choice logic over mList2; with nine items, tapping position 8 leaves only
        // "美国8" flagged.
        mGvNationality.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick( AdapterView<?> adapterView, View view, int i, long l ) {
                for ( int n = 0; n < mList2.size(); n++ ) {
                    if ( n == i ) {
                        mList2.get( n ).setPaixuType( true );
                    } else {
                        mList2.get( n ).setPaixuType( false );
                    }
                }
                // Refreshes the second grid's adapter so the changed flags show up.
                mCarTransmissionGvAdapter2.notifyDataSetChanged();
                // Sends this grid's tap to Sensors Data tracking, as the first handler does.
                SensorsDataAutoTrackHelper.trackListView( adapterView, view, i );
            }
        } );
    }
}
