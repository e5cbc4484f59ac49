/*
 * Lists the insurance records handed over by the previous screen. The ApprCarBean list arrives as
 * a parcelable array-list extra named dataList and is shown through an InsuranceAdapter on
 * insurance_listView. The title is set in bindViews, and the back button finishes the activity.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.ApprCarBean;
import com.velsabex.qichetong.ui.unusedorold.adapter.InsuranceAdapter;
import com.velsabex.qichetong.ui.unusedorold.presenter.MyInsurancePresenter;
import com.velsabex.qichetong.ui.unusedorold.view.MyInsuranceView;

import java.util.ArrayList;
import java.util.List;

public class InsuranceActivity extends BaseMvpActivity<MyInsurancePresenter> implements MyInsuranceView {

	private static final String TAG = "InsuranceActivity";

	@BindView(R.id.common_back)
	LinearLayout commonBack;
	@BindView(R.id.common_title)
	TextView commonTitle;
	@BindView(R.id.insurance_listView)
	ListView listView;
	@BindView(R.id.bywy_bar_fix)
	View myuyueBarFix;

	private InsuranceAdapter adapter;

	private List<ApprCarBean> list = new ArrayList<ApprCarBean>();

	@Override
	protected MyInsurancePresenter createPresenter() {
        return new MyInsurancePresenter(this);
    }

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_insurance);
		// The adapter is built around the initially empty list, and the received data is handed to
		// it later through updateListView.
		adapter = new InsuranceAdapter(this, list);
		ButterKnife.bind(this);
	}

	@Override
	protected void bindViews() {
		commonTitle.setText("我的保险");
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		// getParcelableArrayListExtra returns null when no dataList extra was sent.
		List<ApprCarBean> dataList = getIntent().getParcelableArrayListExtra("dataList");
		// The list field is repointed at the received list, and the same list is given to the
		// adapter through updateListView after the adapter is attached.
		list = dataList;
		listView.setAdapter(adapter);
		adapter.updateListView(dataList);

	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void initImmersionBar() {
		super.initImmersionBar();
        // bywy_bar_fix is the spacer coloured as the status bar. Unlike the other screens here,
        // keyboardEnable is not set.
        mImmersionBar.statusBarView(R.id.bywy_bar_fix)
                .statusBarColor(R.color.colorPrimary)
                .init();
	}

	@OnClick(R.id.common_back)
	public void onViewClicked() {
		finish();
	}
}
