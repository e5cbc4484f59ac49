/*
 * Shows the list of agreements and statements fetched from the server and opens each one in a web
 * page. processLogic binds an empty list to the adapter and asks the presenter for data. The
 * presenter answers through onSuccess, which parses the JSON, refills that same list and refreshes
 * the adapter, or toasts the server message when status is not 200. Item clicks read the title and
 * content from the list by position.
 */
package com.velsabex.qichetong.ui.mine.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.setting.AgreementAndDescriptionBean;
import com.velsabex.qichetong.presenter.mine.setting.AgrmAndDespPresenter;
import com.velsabex.qichetong.ui.mine.adapter.setting.AgreementAndDescriptionAdapter;
import com.velsabex.qichetong.ui.publicmodule.activity.CommonWebActivity;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.mine.setting.AgrmAndDespView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 协议与声明
 */
public class AgreementAndDescriptionActivity extends BaseMvpActivity<AgrmAndDespPresenter> implements AgrmAndDespView, ScreenAutoTracker {

	private LinearLayout commonBack;
	private TextView commonTitle;
	private ListView listView;
	/**
	 * Shared with the adapter; onSuccess refills it in place, so a clicked position indexes the
	 * same entries the list view shows.
	 */
	List<AgreementAndDescriptionBean> list;
	AgreementAndDescriptionAdapter adapter;
	
	
	@Override
	protected void loadViewLayout() {
		this.setContentView(R.layout.agreement_and_description_layout);
	}

	@Override
	protected void bindViews() {
		commonBack = (LinearLayout) this.get(R.id.common_back);
		commonTitle = (TextView) this.get(R.id.common_title);
		listView = (ListView) this.get(R.id.agreement_and_description_listView);
		commonTitle.setText("协议与声明");
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		// Built before the request is sent so that onSuccess has a list to fill.
		list = new ArrayList<>();
		adapter = new AgreementAndDescriptionAdapter(this, list);
		listView.setAdapter(adapter);

		//联网获取列表
		if (mvpPresenter.mvpView == null) {
			mvpPresenter = createPresenter();
		}
		mvpPresenter.getWeb(this);
	}

	@Override
	protected void setListener() {
		commonBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				System.out.println("=====AgreementAndDescriptionActivity=====" + position);
				Intent intent = new Intent(AgreementAndDescriptionActivity.this, CommonWebActivity.class);
				intent.putExtra("title", list.get(position).getTitle());
				intent.putExtra("content", list.get(position).getContent());
				startActivity(intent);
				SensorsDataAutoTrackHelper.trackListView(parent, view, position);
			}
		});
	}

	@Override
	protected void initImmersionBar() {
		super.initImmersionBar();
		ViewInitUtil.initImmersionBar(mImmersionBar);
	}

	@Override
	public void onSuccess(String dataString) {

		// Clearing first keeps a repeated response from adding entries on top of the previous
		// ones.
		if(list!=null){
			list.clear();
		}
		try {
			JSONObject jsonObject=new JSONObject(dataString);
			// optInt yields 0 when status is absent, so such a response takes the else branch;
			// there getString throws if mes is also missing, and that ends in the catch block.
			if(jsonObject.optInt("status")==200){

				JSONArray array=jsonObject.getJSONArray("list");
				for (int i=0;i<array.length();i++){
					// getString throws on an item that lacks title or content, which stops parsing
					// and skips the adapter refresh.
					String title=array.getJSONObject(i).getString("title");
					String content=array.getJSONObject(i).getString("content");
					list.add(new AgreementAndDescriptionBean(title,content));
				}

				adapter.updateListView(list);
			}else{
				ToastUtils.showToast(jsonObject.getString("mes"));
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	protected AgrmAndDespPresenter createPresenter() {
		return new AgrmAndDespPresenter(this);
	}

	@Override
	public void onError() {

	}

	@Override
	public JSONObject getTrackProperties() throws JSONException {
		// Extra properties attached to this screen's analytics events.
		JSONObject properties = new JSONObject();
		properties.put("$platform", "2");
		properties.put("$module", "协议政策");
		properties.put("$module_biz", "其他");
		return properties;
	}

	@Override
	public String getScreenUrl() {
		return "AgreementAndDescriptionActivity";
	}
}
