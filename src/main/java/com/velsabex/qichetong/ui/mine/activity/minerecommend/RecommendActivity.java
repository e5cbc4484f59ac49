/*
 * Shows the logged-in member's recommendation list and how many entries it has. bindViews creates
 * an empty list and an adapter over it. processLogic asks the presenter for that member's list.
 * onGetRecommendListSuccess parses the "followers" array into beans, appends them to that same
 * shared list, refreshes the adapter and writes the count. bindViews must therefore run before any
 * result arrives, and a failed request is ignored.
 */
package com.velsabex.qichetong.ui.mine.activity.minerecommend;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.minerecommend.MeTuijianBean;
import com.velsabex.qichetong.presenter.mine.minerecommend.MyRecommendPresenter;
import com.velsabex.qichetong.ui.mine.adapter.minerecommend.RecommendAdapter;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.mine.minerecommend.MyRecommendView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * @Description:我的推荐
 *
 */
public class RecommendActivity extends BaseMvpActivity<MyRecommendPresenter> implements MyRecommendView{

   private LinearLayout mLlBack;
   TextView commonTitle;
   TextView number;
   ListView listView;

   private List<MeTuijianBean> list;
   private RecommendAdapter adapter;

   /*得到T对应的P层*/
   @Override
   protected MyRecommendPresenter createPresenter() {
      return new MyRecommendPresenter(this);
   }

   @Override
   protected void loadViewLayout() {
      setContentView(R.layout.activity_recommend);
   }

   @Override
   protected void bindViews() {
         mLlBack = get(R.id.common_back);
         commonTitle = get(R.id.common_title);
         number = get(R.id.recommend_number);
         listView = get(R.id.recommend_listView);

      commonTitle.setText("我的推荐");

       // The adapter is built over this exact list instance, so beans appended later in
       // onGetRecommendListSuccess are the rows it displays.
       list = new ArrayList<>();
       adapter = new RecommendAdapter(this,list);
      listView.setAdapter(adapter);

   }

   @Override
   protected void processLogic(Bundle savedInstanceState) {
      // Only the view reference is checked, so mvpPresenter itself must already be non-null here
      // or this line throws.
      if (mvpPresenter.mvpView ==null){
         mvpPresenter = createPresenter();
      }
      String member_id =CommonUtil.CheckLogin(this);


      // The answer comes back through onGetRecommendListSuccess or onGetRecommendListError.
      mvpPresenter.getRecommendList(this,member_id);
   }

   @Override
   protected void setListener() {
      mLlBack.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
         }
      });
   }

   @Override
   protected void initImmersionBar() {
      super.initImmersionBar();

      ViewInitUtil.initImmersionBar(mImmersionBar);
   }

   //获取朋友列表成功
   @Override
   public void onGetRecommendListSuccess(String recommendList) {

      try {
         JSONObject jsonObject = new JSONObject(recommendList);
         // getJSONArray throws when "followers" is absent, which jumps to the catch and leaves the
         // list, adapter and count untouched.
         JSONArray jsonArray = jsonObject.getJSONArray("followers");
         for (int i = 0; i < jsonArray.length(); i++) {

            JSONObject jsonObject1 = jsonArray.getJSONObject(i);

            MeTuijianBean tuijianBean = new MeTuijianBean();

            // optString yields an empty string for a missing field instead of throwing, so
            // incomplete entries are still added.
            tuijianBean.setCreatetime(jsonObject1.optString("createtime"));
            tuijianBean.setName(jsonObject1.optString("name"));
            tuijianBean.setNumber(jsonObject1.optString("number"));
            // Beans are appended without clearing first, so a second successful response adds to
            // the earlier rows and raises the count.
            list.add(tuijianBean);
         }

         adapter.updateListView(list);

         // The count is the total row count in the list, e.g. three followers produce "3次".
         number.setText(list.size() + "次");

      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   //获取朋友列表失败
   @Override
   public void onGetRecommendListError(Throwable t) {

   }

}
