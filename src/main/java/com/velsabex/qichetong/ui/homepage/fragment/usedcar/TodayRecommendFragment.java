/*
 * Builds a used-car filter screen inside an MVP fragment. bindViews looks up the brand row, the
 * price and age seek bars with their tick labels, and two grids, then initView sizes and colors
 * them through ViewSizeUtil. processLogic fills the transmission grid with two entries and the
 * car-type grid with four, each backed by a list of UsedCarBean whose paixuType flag marks the
 * chosen entry. setListener adds click handlers that rewrite those flags so one entry per grid is
 * marked, refresh the matching adapter and report the click to SensorsDataAutoTrackHelper. The
 * lists are fields so that processLogic and the handlers share them.
 */
package com.velsabex.qichetong.ui.homepage.fragment.usedcar;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.presenter.homepage.usedcar.TodayRecommendPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.usedcar.CarTransmissionGvAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.usedcar.CarTypeGvAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.UIUtil;
import com.velsabex.qichetong.ui.view.MyGridView;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.usedcar.TodayRecommendView;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日推荐
 */

public class TodayRecommendFragment extends BaseMvpFragment<TodayRecommendPresenter> implements TodayRecommendView {
    public TextView mTvMakeCarTitle, mTvSelectMakeCar, mTvTransmissionTitle, mTvCarTypeTitle, mTvCarAgeTitle, mTvCarAge, mTvCarPriceTitle, mTvCarPrice, mTvBuXian, mTvCarAgeBuXian;
    public TextView mTvCarAge0, mTvCarAge2, mTvCarAge4, mTvCarAge6, mTvCarAge8, mTvCarAge10;
    public LinearLayout mLlSelectMakeCar, mLlCarPrice, mLlCarAge;
    public ImageView mIvSelectMakeCar;
    public SeekBar mSeekBar, mSbCarAge;
    public MyGridView mGvTransmission, mGvCarType;
    public TextView mTv0, mTv10, mTv20, mTv30, mTv40;
    /**
     * Entries of the transmission grid; built in processLogic and rewritten by its click handler,
     * so it must exist before any grid click arrives.
     */
    private List<UsedCarBean> mList;
    /**
     * Adapter over mList; the transmission click handler calls notifyDataSetChanged on it after
     * changing flags.
     */
    private CarTransmissionGvAdapter mCarTransmissionGvAdapter;
    /**
     * Entries of the car-type grid, filled and updated the same way as mList but with four items.
     */
    private List<UsedCarBean> mList2;
    private CarTypeGvAdapter mCarTypeGvAdapter;

    /**
     * The presenter receives this fragment as its TodayRecommendView, so calls it makes on the
     * view land in this class.
     */
    @Override
    protected TodayRecommendPresenter createPresenter() {
        return new TodayRecommendPresenter(this);
    }

    /**
     * Inflates with a null parent, so the root's layout attributes from the XML have no parent to
     * build LayoutParams from at this point.
     */
    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_today_recommend, null);
    }

    /**
     * Each get call looks a widget up by id; initView runs last because it touches every field,
     * and calling it before these lookups would dereference nulls.
     */
    @Override
    protected void bindViews(View view) {
        mTvMakeCarTitle = get(R.id.tv_make_car_title);
        mLlSelectMakeCar = get(R.id.ll_select_make_car);
        mTvSelectMakeCar = get(R.id.tv_select_make_car);
        mIvSelectMakeCar = get(R.id.iv_select_make_car);
        mTvCarPriceTitle = get(R.id.tv_car_price_title);
        mTvCarPrice = get(R.id.tv_car_price);
        mSeekBar = get(R.id.seekbar_car_price);
        mLlCarPrice = get(R.id.ll_car_price);
        mTv0 = get(R.id.tv_car_price_0);
        mTv10 = get(R.id.tv_car_price_10);
        mTv20 = get(R.id.tv_car_price_20);
        mTv30 = get(R.id.tv_car_price_30);
        mTv40 = get(R.id.tv_car_price_40);
        mTvBuXian = get(R.id.tv_car_price_buxian);

        mTvTransmissionTitle = get(R.id.tv_car_transmission_title);
        mGvTransmission = get(R.id.gv_car_transmission);
        mTvCarTypeTitle = get(R.id.tv_car_type_title);
        mGvCarType = get(R.id.gv_car_type);
        mTvCarAgeTitle = get(R.id.tv_car_age_title);
        mTvCarAge = get(R.id.tv_car_age);
        mSbCarAge = get(R.id.seekbar_car_age);
        mLlCarAge = get(R.id.ll_car_age);
        mTvCarAge0 = get(R.id.tv_car_age_0);
        mTvCarAge2 = get(R.id.tv_car_age_2);
        mTvCarAge4 = get(R.id.tv_car_age_4);
        mTvCarAge6 = get(R.id.tv_car_age_6);
        mTvCarAge8 = get(R.id.tv_car_age_8);
        mTvCarAge10 = get(R.id.tv_car_age_10);
        mTvCarAgeBuXian = get(R.id.tv_car_age_buxian);

        initView();
    }

    /**
     * Applies size, spacing, text size and color to every widget through ViewSizeUtil, then sets
     * text gravity; it changes only appearance and installs no listeners.
     */
    private void initView() {
        ViewSizeUtil.configViewInLinearLayout(mTvMakeCarTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{30, 70, 0, 0}, null, 28, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mLlSelectMakeCar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 70, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvSelectMakeCar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 28, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mIvSelectMakeCar, 16, 24, new int[]{30, 0, 30, 0}, null);

        ViewSizeUtil.configViewInLinearLayout(mTvCarPriceTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{30, 40, 0, 0}, null, 28, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvCarPrice, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 40, 30, 0}, null, 28, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mSeekBar, ViewGroup.LayoutParams.MATCH_PARENT, 60, new int[]{0, 40, 0, 20}, new int[]{30, 0, 30, 0});
        ViewSizeUtil.configViewInLinearLayout(mLlCarPrice, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 40}, null);
        ViewSizeUtil.configViewInLinearLayout(mTv0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 24, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mTv10, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2.0F, null, null, 24, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mTv20, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 24, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mTv30, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2.0F, null, null, 24, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mTv40, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 24, R.color.color_ff999999);
        // Unlike the numbered price labels, the trailing price label is right-aligned just below,
        // while its age counterpart is centered.
        ViewSizeUtil.configViewInLinearLayout(mTvBuXian, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, null, null, 24, R.color.color_ff999999);

        mTv10.setGravity(Gravity.CENTER);
        mTv20.setGravity(Gravity.CENTER);
        mTv30.setGravity(Gravity.CENTER);
        mTv40.setGravity(Gravity.CENTER);
        mTv0.setGravity(Gravity.CENTER);
        mTvBuXian.setGravity(Gravity.RIGHT);

        ViewSizeUtil.configViewInLinearLayout(mTvTransmissionTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 0, 20}, null, 28, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mGvTransmission, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 0}, null);
        // Both grids get the same 20 spacing, converted by UIUtil.dip2px, between columns and
        // rows.
        mGvTransmission.setHorizontalSpacing(UIUtil.dip2px(getContext(), 20));
        mGvTransmission.setVerticalSpacing(UIUtil.dip2px(getContext(), 20));
        // A ColorDrawable of 0 is fully transparent, so pressing a cell draws no default list
        // highlight; the selected look is left to the adapter and the paixuType flag.
        mGvTransmission.setSelector(new ColorDrawable(0));

        ViewSizeUtil.configViewInLinearLayout(mTvCarTypeTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 0, 20}, null, 28, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mGvCarType, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 0}, null);
        mGvCarType.setHorizontalSpacing(UIUtil.dip2px(getContext(), 20));
        mGvCarType.setVerticalSpacing(UIUtil.dip2px(getContext(), 20));
        mGvCarType.setSelector(new ColorDrawable(0));

        ViewSizeUtil.configViewInLinearLayout(mTvCarAgeTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{30, 40, 0, 0}, null, 28, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mTvCarAge, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 40, 30, 0}, null, 28, R.color.color_ff999999);
        // The title is first configured grey, then its text is replaced with the styled result of
        // MyStringUtil given black and the index arrays {0} and {2}, so part of the label can be
        // colored differently from the rest.
        mTvCarAgeTitle.setText(MyStringUtil.changeColorInDifferentPos("车龄 (年)", R.color.color_000000, new int[]{0}, new int[]{2}));
        ViewSizeUtil.configViewInLinearLayout(mSbCarAge, ViewGroup.LayoutParams.MATCH_PARENT, 60, new int[]{0, 40, 0, 20}, new int[]{30, 0, 30, 0});
        ViewSizeUtil.configViewInLinearLayout(mLlCarAge, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 40}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvCarAge0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 24, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mTvCarAge2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, null, null, 24, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mTvCarAge4, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 24, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mTvCarAge6, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, null, null, 24, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mTvCarAge8, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 24, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mTvCarAge10, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, null, null, 24, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mTvCarAgeBuXian, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 24, R.color.color_ff999999);

        mTvCarAge0.setGravity(Gravity.CENTER);
        mTvCarAge2.setGravity(Gravity.CENTER);
        mTvCarAge4.setGravity(Gravity.CENTER);
        mTvCarAge6.setGravity(Gravity.CENTER);
        mTvCarAge8.setGravity(Gravity.CENTER);
        mTvCarAge10.setGravity(Gravity.CENTER);
        mTvCarAgeBuXian.setGravity(Gravity.CENTER);
    }

    /**
     * Builds both data lists and attaches adapters; every entry starts with paixuType false, so
     * neither grid shows a chosen entry until the first click.
     */
    @Override
    protected void processLogic() {
        mList = new ArrayList<>();
        // The two-pass loop yields entries in a fixed order: index 0 is 手动 and index 1 is 自动, and
        // the click handler relies on these list positions matching the grid positions.
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                UsedCarBean usedCarBean = new UsedCarBean();
                usedCarBean.setTitle("手动");
                usedCarBean.setPaixuType(false);
                mList.add(usedCarBean);
            } else {
                UsedCarBean usedCarBean = new UsedCarBean();
                usedCarBean.setTitle("自动");
                usedCarBean.setPaixuType(false);
                mList.add(usedCarBean);
            }
        }
        // The adapter is given mList itself, which the click handler later edits in place before
        // refreshing.
        mCarTransmissionGvAdapter = new CarTransmissionGvAdapter(getContext(), mList);
        mGvTransmission.setAdapter(mCarTransmissionGvAdapter);

        mList2 = new ArrayList<>();
        // Produces four placeholder titles, 车型0 through 车型3, with the loop index as the suffix.
        for (int i = 0; i < 4; i++) {
            UsedCarBean usedCarBean = new UsedCarBean();
            usedCarBean.setTitle("车型" + i);
            usedCarBean.setPaixuType(false);
            mList2.add(usedCarBean);
        }
        mCarTypeGvAdapter = new CarTypeGvAdapter(getContext(), mList2);
        mGvCarType.setAdapter(mCarTypeGvAdapter);
    }

    @Override
    protected void setListener() {
        // Tapping the brand row only shows a short toast and records the click; no brand value is
        // stored.
        mLlSelectMakeCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyToast.showToastSHORT("选择品牌车");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Handles a tap on a transmission cell by marking only the tapped entry.
        mGvTransmission.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single-choice rule: for position 1 in the two-entry list the flags become false,
                // true; tapping an already chosen entry leaves it chosen, so there is no way to
                // clear the choice.
                for (int i = 0; i < mList.size(); i++) {
                    if (i == position) {
                        mList.get(i).setPaixuType(true);
                    } else {
                        mList.get(i).setPaixuType(false);
                    }
                }
                // Without this refresh the flags change but the cells keep drawing the old state.
                mCarTransmissionGvAdapter.notifyDataSetChanged();
                // Tracking is reported after the refresh, with the same parent, cell and position
                // the handler received.
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        // Same single-choice logic as the transmission grid, applied to mList2 and
        // mCarTypeGvAdapter; for position 2 of four the flags become false, false, true, false.
        mGvCarType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < mList2.size(); i++) {
                    if (i == position) {
                        mList2.get(i).setPaixuType(true);
                    } else {
                        mList2.get(i).setPaixuType(false);
                    }
                }
                // Redraws the car-type cells so the new flags show; tracking follows as in the
                // other grid.
                mCarTypeGvAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }
}
