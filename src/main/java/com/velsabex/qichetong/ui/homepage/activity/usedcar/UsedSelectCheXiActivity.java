/*
 * Lists the car series of one brand and returns the one the user taps to the calling screen. The
 * brand id arrives as the "brandId" extra. getCheXiList sends it to the presenter, which calls
 * back with the series list. onGetCheXiListSuccess refills mCheXiList in place and notifies the
 * adapter that was built on that list in initView. A tap returns result code 109 with the series
 * title and id.
 */
package com.velsabex.qichetong.ui.homepage.activity.usedcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.presenter.homepage.usedcar.UsedSelectCheXiPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.usedcar.SelectCarTypeRvAdapter;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.homepage.usedcar.UsedSelectCheXiView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择车系
 */
public class UsedSelectCheXiActivity extends BaseMvpActivity<UsedSelectCheXiPresenter> implements UsedSelectCheXiView {
	private String mBrandId = "";
	/**
	 * Passed to the adapter in initView and afterwards only cleared and refilled, never replaced.
	 * The tap positions index into this same list.
	 */
	private List<UsedCarBean> mCheXiList;
	private SelectCarTypeRvAdapter mSelectCarTypeRvAdapter;
	public RecyclerView mRv;

	@Override
	protected UsedSelectCheXiPresenter createPresenter() {
		return new UsedSelectCheXiPresenter(this);
	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_used_select_chexi);
	}

	@Override
	protected void bindViews() {
		initTitleBar();
		commonTitle.setText("选择车系");
		
		mRv = (RecyclerView) get(R.id.rv_select_chexi);
		
		initView();
	}

	private void initView() {
		mBrandId = this.getIntent().getStringExtra(
				"brandId");
		mCheXiList = new ArrayList<UsedCarBean>();
		// 创建一个线性布局管理器
		LinearLayoutManager manager = new LinearLayoutManager(this);
		// 需要设置方向
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		// 调用控件的setLayoutManager
		mRv.setLayoutManager(manager);
		mSelectCarTypeRvAdapter = new SelectCarTypeRvAdapter(mCheXiList);
		mRv.setAdapter(mSelectCarTypeRvAdapter);

	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		getCheXiList();
		// pos indexes mCheXiList. The caller must check for result code 109 and read the
		// "CheXiTitle" and "CheXiId" extras.
		mSelectCarTypeRvAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClick(View view, int pos) {
				Intent intent = new Intent();
				intent.putExtra("CheXiTitle", mCheXiList.get(pos).getTitle());
				intent.putExtra("CheXiId", mCheXiList.get(pos).getCheXiId());
				UsedSelectCheXiActivity.this.setResult(109, intent);
				UsedSelectCheXiActivity.this.finish();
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

	private void getCheXiList() {
		// Builds a new presenter when there is none or when it no longer holds a view, so the
		// callback can reach this activity.
		if (null == mvpPresenter || null == mvpPresenter.mvpView) {
			mvpPresenter = createPresenter();
		}
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("brandId", mBrandId);

			mvpPresenter.getCheXiList(this, jsonObj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onGetCheXiListSuccess(Object result) {
		// Clearing first means a repeated response replaces the entries instead of adding
		// duplicates.
		mCheXiList.clear();
		String json = (String) result;
		try {
			JSONObject jsonObject = new JSONObject(json);
			//请求数据
			if (jsonObject.has("data")) {
				JSONArray modelArray = jsonObject.getJSONArray("data");
				for (int i = 0; i < modelArray.length(); i++) {
					JSONObject modelObject = modelArray.getJSONObject(i);
					UsedCarBean modelBean = new UsedCarBean();
					// getString throws when familyName or familyId is missing. Entries added
					// before that point stay in the list, but the adapter is not notified.
					modelBean.setTitle(modelObject.getString("familyName"));
					modelBean.setCheXiId(modelObject.getString("familyId"));
					mCheXiList.add(modelBean);
				}
				mSelectCarTypeRvAdapter.notifyDataSetChanged();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

    /**
     * Does nothing on failure, so the list stays empty.
     */
    @Override
    public void onGetCheXiListError(Throwable error) {

    }

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {

	}
}
