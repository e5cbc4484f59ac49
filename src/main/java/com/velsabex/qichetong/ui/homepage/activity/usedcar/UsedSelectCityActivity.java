/*
 * Shows a pinyin-indexed list of cities and returns the one the user taps. The cities are a fixed
 * list built in processLogic rather than loaded from the presenter. filledData copies each entry
 * and gives it an index letter taken from its pinyin. SortAdapter displays the copies, and a tap
 * returns result code 113 with the city title.
 */
package com.velsabex.qichetong.ui.homepage.activity.usedcar;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.presenter.homepage.usedcar.UsedSelectCityPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.usedcar.SortAdapter;
import com.velsabex.qichetong.ui.homepage.view.usedcar.PinyinComparator;
import com.velsabex.qichetong.ui.homepage.view.usedcar.PinyinUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.homepage.usedcar.UsedSelectCityView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择城市
 */
public class UsedSelectCityActivity extends BaseMvpActivity<UsedSelectCityPresenter> implements UsedSelectCityView {
	/**
	 * Created in bindViews before processLogic uses it to order the cities by index letter.
	 */
	private PinyinComparator mPinyinComparator;
	public RecyclerView mRv;

	@Override
	protected UsedSelectCityPresenter createPresenter() {
		return new UsedSelectCityPresenter(this);
	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_used_select_chexi);
	}

	@Override
	protected void bindViews() {
		mPinyinComparator = new PinyinComparator();
		initTitleBar();
		commonTitle.setText("选择城市");
		
		mRv = (RecyclerView) get(R.id.rv_select_chexi);
		
		initView();
	}

	private void initView() {

	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		// Builds "北京0", "北京1", "北京2" and then "南京", four entries in all.
		List<UsedCarBean> cityList = new ArrayList<UsedCarBean>();
		for (int i=0;i<3;i++){
			UsedCarBean carBean = new UsedCarBean();
			carBean.setTitle("北京"+i);
			cityList.add(carBean);
		}
		UsedCarBean carBean = new UsedCarBean();
		carBean.setTitle("南京");
		cityList.add(carBean);
		// 创建一个线性布局管理器
		LinearLayoutManager manager = new LinearLayoutManager(this);
		// 需要设置方向
		manager.setOrientation(LinearLayoutManager.VERTICAL);

		Collections.sort(filledData(cityList), mPinyinComparator);

		// 调用控件的setLayoutManager
		mRv.setLayoutManager(manager);
		SortAdapter sortAdapter = new SortAdapter(this, filledData(cityList));
		mRv.setAdapter(sortAdapter);
		sortAdapter.setOnItemClickListener(new SortAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int pos) {
				Intent intent = new Intent();
				// The title is read from cityList at the tapped position. The caller must check
				// for result code 113 and read "cityTitle".
				intent.putExtra("cityTitle", cityList.get(pos).getTitle());
				UsedSelectCityActivity.this.setResult(113, intent);
				UsedSelectCityActivity.this.finish();
			}
		});
	}

	@Override
	protected void setListener() {

	}
	@Override
	protected void initImmersionBar() {
		super.initImmersionBar();
		ViewInitUtil.initDarkImmersionBar(mImmersionBar);
	}

	/**
	 * Returns new beans that copy the title and image URL and add an index letter. That letter is
	 * the first character of the title's pinyin, in upper case. If it is not A to Z, "#" is used
	 * instead. For example, a pinyin that starts with "n" gives "N", and one that starts with a
	 * digit gives "#". An empty pinyin makes substring(0, 1) throw.
	 */
	private List<UsedCarBean> filledData(List<UsedCarBean> date) {
		List<UsedCarBean> mSortList = new ArrayList<UsedCarBean>();

		for (int i = 0; i < date.size(); i++) {
			UsedCarBean sortModel = new UsedCarBean();
			sortModel.setTitle(date.get(i).getTitle());
			sortModel.setImgUrl(date.get(i).getImgUrl());
			//汉字转换成拼音
			String pinyin = PinyinUtils.getPingYin(date.get(i).getTitle());
			String sortString = pinyin.substring(0, 1).toUpperCase();
			//正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				sortModel.setLetters(sortString.toUpperCase());
			} else {
				sortModel.setLetters("#");
			}
			mSortList.add(sortModel);
		}
		return mSortList;
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {

	}
}
