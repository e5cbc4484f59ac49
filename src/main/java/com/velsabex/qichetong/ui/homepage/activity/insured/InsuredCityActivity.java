/*
 * Lets the user pick a city. The presenter loads province data, and MyJsonUtils groups it into
 * entries that each have a head letter and a list of provinces; these groups fill a RecyclerView
 * beside a LetterSideBar. Tapping a province opens a CityPopupWindow showing that province's
 * cities. Choosing a city returns its name under cityName with result code 3 and closes the
 * screen. The side bar's letters are built in the same order as the adapter's groups, so a
 * letter's index is the list position to scroll to.
 */
package com.velsabex.qichetong.ui.homepage.activity.insured;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.model.publicmodule.city.ProvinceChooseBean;
import com.velsabex.qichetong.presenter.homepage.insured.InsuredCityPresenter;
import com.velsabex.qichetong.ui.publicmodule.adapter.ProvinceChooseQuickAdapter;
import com.velsabex.qichetong.ui.view.zqrview.CityPopupWindow;
import com.velsabex.qichetong.ui.view.zqrview.LetterSideBar;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.insured.InsuredCityView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * description ：选择城市
 */
public class InsuredCityActivity extends BaseMvpActivity<InsuredCityPresenter> implements InsuredCityView {

    private RecyclerView mRvCity;
    private LetterSideBar mSbCity;
    private TextView mTvMask;
    /**
     * One entry per letter group, each holding its provinces. The adapter reads this list
     * directly.
     */
    private List<ProvinceChooseBean> mProvinceChooseBeanList;
    private ProvinceChooseQuickAdapter mProvinceChooseQuickAdapter;
    /**
     * Keeps only the name of the chosen city.
     */
    private CityBean mCityBean;
    /**
     * One head letter per group, in list order, so index n here matches adapter position n.
     */
    private List<String> mLetterList;


    @Override
    protected InsuredCityPresenter createPresenter() {
        return new InsuredCityPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_insured_city);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        ViewInitUtil.getFocus(commonTitle);
        commonTitle.setText("选择城市");

        mRvCity = (RecyclerView) get(R.id.rv_insured_city);
        mSbCity = (LetterSideBar) get(R.id.sb_insured_city);
        mTvMask = (TextView) get(R.id.tv_insured_mask);

        initView();
    }

    private void initView() {
        // Fills the parent but stays left of the letter bar; the LEFT_OF rule is
        // anchored to sb_insured_city.
        ViewSizeUtil.configViewInRelativeLayout(mRvCity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                new int[]{RelativeLayout.LEFT_OF}, new int[]{R.id.sb_insured_city});

        // Letter bar is 50 wide and 700 tall, placed at the right edge and centred vertically.
        ViewSizeUtil.configViewInRelativeLayout(mSbCity, 50,
                700, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL});

        // A 160 by 160 centred box that the side bar uses as its letter overlay.
        ViewSizeUtil.configViewInRelativeLayout(mTvMask, 160,
                160, 40,
                R.color.text_color_ffffff, new int[]{RelativeLayout.CENTER_IN_PARENT});
        mTvMask.setGravity(Gravity.CENTER);

        mProvinceChooseBeanList = new ArrayList<>();
        mLetterList = new ArrayList<>();
        mCityBean = new CityBean();
        mRvCity.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));

        // The callback gets the group's position and the index i of the tapped province within
        // that group.
        mProvinceChooseQuickAdapter = new ProvinceChooseQuickAdapter(mProvinceChooseBeanList, new ProvinceChooseQuickAdapter.OnProvinceChooseListener() {
            @Override
            public void onProvinceNameClick(final View view, int position, int i) {

                // The popup is anchored to the header view and lists the cities of province i in
                // group position.
                new CityPopupWindow(InsuredCityActivity.this, get(R.id.base_header_rel), mProvinceChooseBeanList.get(position).getProvinceList().get(i).getCityList(), new CityPopupWindow.OnItemListener() {
                    @Override
                    public void onItemClick(CityBean cityBean) {
                        mCityBean.setName(cityBean.getName());

                        // Reuses the intent that started this screen as the result, so its
                        // original extras travel back together with cityName.
                        Intent intent = getIntent();
                        intent.putExtra("cityName", mCityBean.getName());
                        setResult(3, intent);
                        finish();
                    }

                    // When the popup closes, the tapped province name is set back to the default
                    // text colour.
                    @Override
                    public void onDismiss() {
                        ((TextView) view.findViewById(R.id.province_item_name)).setTextColor(mContext.getResources().getColor(R.color.color_ff333333));
                    }

                });

            }

        });

        mRvCity.setAdapter(mProvinceChooseQuickAdapter);
        mSbCity.setOverLayTextView(mTvMask);
        mSbCity.setDefaultColor(R.color.color_ff333333);
        mSbCity.setSelectColor(R.color.color_ff999999);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Builds a fresh presenter if the current one has lost its view, before any request is
        // made.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }

        mvpPresenter.getCitysInfo(this);
    }

    @Override
    protected void setListener() {
        mSbCity.setOnTouchLetterListener(new LetterSideBar.OnTouchLetterListener() {
            @Override
            public void onLetterSelected(String s, int position) {
                // The position comes from mLetterList, so it equals the adapter position of that
                // letter's group.
                mRvCity.smoothScrollToPosition(position);
            }

        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onGetCityInfoSuccess(Object result) {
        JSONArray jsonArray = (JSONArray)result;
        // Appends to the shared list and refreshes before the letters are derived from it, keeping
        // both in the same order.
        mProvinceChooseBeanList.addAll(MyJsonUtils.getProcinceChooseList(jsonArray));
        mProvinceChooseQuickAdapter.notifyDataSetChanged();

        for (int i = 0; i < mProvinceChooseBeanList.size();i++){
            mLetterList.add(mProvinceChooseBeanList.get(i).getHeadChar());
        }

        // The text size is scaled from a design width value of 24 and set before the letters are
        // supplied.
        mSbCity.setTextSize(ScreenSizeUtil.uiWidthCalculate(this,24));
        mSbCity.setmLetters(mLetterList);
    }

    @Override
    public void onGetCityInfoError(Throwable e) {
        // On failure a toast is shown and the list stays empty.
        Toast.makeText(this, "城市列表加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
