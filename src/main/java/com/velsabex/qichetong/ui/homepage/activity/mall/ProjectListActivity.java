/*
 * Shows a paged list of goods projects for the class id passed in the intent, above a card for the
 * user's current car. loadViewLayout reads the intent extras, and bindViews builds the views and
 * the adapter over a single shared list. processLogic asks the presenter for the default car, but
 * only when CommonUtil.CheckMember returns a non-empty value, and always asks for the first page
 * of projects. The presenter callbacks append each page, then either advance page or switch to the
 * no-more footer. Tapping a project opens GoodsListActivity with the chosen car, and tapping the
 * car card picks another car through MemberCarListActivity.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsProjectBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.mall.ProjectListPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.mall.GoodsProjectBaseQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.view.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.homepage.mall.ProjectListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paging state (page, canLoadmore) is shared by getProjectInfo, the SpringView refresh and
 * load-more listener, and onGetProjectListSuccess, which together decide which page is fetched
 * next.
 */
public class ProjectListActivity extends BaseMvpActivity<ProjectListPresenter> implements ProjectListView, View.OnClickListener {

    private LinearLayout mLlBack;
    private TextView title;
    private TextView goodsClassNameView;
    private String goodsClassName;
    private RecyclerView recyclerView;

    private GoodsProjectBaseQuickAdapter adapter;
    private List<GoodsProjectBean> projectBeanList;
    private TextView emptyView;
    private String goodsClassId;
    /**
     * One-based page number sent with each request; it is reset to 1 on refresh and advances only
     * after a successful response.
     */
    private int page = 1;
    private int pageSize = 10;
    private SpringView springView;
    /**
     * Turns false once the loaded list reaches projectCount, after which onLoadmore only ends the
     * footer animation instead of sending another request.
     */
    private boolean canLoadmore;

    private RelativeLayout carRootView;
    private ImageView carPic;
    private TextView carInfo;
    private TextView carNumber;
    private TextView carMileage;
    private ImageView moreCar;

    /**
     * Set from the default-car response or from the car list result, and may still be null when a
     * project is tapped.
     */
    private MemberCarBean carBean; //当前默认车辆


    @Override
    protected ProjectListPresenter createPresenter() {
        return new ProjectListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.project_list_layout);
        // Either extra may be null; JSONObject.put with a null value removes the key, so a missing
        // class id leaves classId out of the request.
        goodsClassId = getIntent().getStringExtra("goodsClassId");
        goodsClassName = getIntent().getStringExtra("goodsClassName");
    }

    @Override
    protected void bindViews() {
        title = get(R.id.common_title);
        mLlBack = get(R.id.common_back);

        carRootView = get(R.id.car_root_view);
        carPic = get(R.id.car_pic);
        carInfo = get(R.id.car_info);
        carNumber = get(R.id.car_number);
        carMileage = get(R.id.car_mileage);
        moreCar = get(R.id.more_car);

        goodsClassNameView = get(R.id.goods_class_name);
        springView = get(R.id.spring_view);
        recyclerView = get(R.id.project_list_recyclerview);
        emptyView = get(R.id.empty_view_tv);

        emptyView.setText("暂无项目");

        title.setText("商品项目列表");
        // The empty view starts hidden; onGetProjectListSuccess later toggles it against the
        // spring view once the list size is known.
        emptyView.setVisibility(View.GONE);
        goodsClassNameView.setText(goodsClassName);
        // The adapter holds this same list instance, so later code changes it in place with clear
        // and addAll and then notifies the adapter; it is never replaced.
        projectBeanList = new ArrayList<>();
        adapter = new GoodsProjectBaseQuickAdapter(this,projectBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        springView.setHeader(new MyDefaultHeader(this));
        springView.setFooter(new MyDefaultFooter(this));
        canLoadmore = true;
        setView();
    }

    /**
     * Builds the request for the current page and shows a loading dialog, which both presenter
     * callbacks close; the presenter is recreated if its view reference has been cleared.
     */
    private void getProjectInfo(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("memberErpkey", CommonUtil.CheckMember(this));
            jsonObject.put("classId",goodsClassId);
            jsonObject.put("page",page);
            jsonObject.put("pageSize",pageSize);
            jsonObject.put("userLogicid",CommonUtil.CheckLogin(this));
            Log.i("claseParams",jsonObject.toString());
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.getProjcetList(this,jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The default car is requested only for a non-empty member key; otherwise the car card
        // stays hidden, but the project list is still loaded.
        if (!MyStringUtil.isEmpty(CommonUtil.CheckMember(this))){

            if(mvpPresenter.mvpView == null){
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getDefaultCarInfo(this,MyJsonUtils.getDefaultCar());

            carRootView.setVisibility(View.VISIBLE);

        }else {
            carRootView.setVisibility(View.GONE);
        }
        getProjectInfo();
    }

    @Override
    protected void setListener() {
        mLlBack.setOnClickListener(this);
        carRootView.setOnClickListener(this);

        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared before the request so the page-1 response replaces the old
                // rows instead of appending to them. The default footer is restored because a
                // previous success may have installed NoMoretFooter.
                projectBeanList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                canLoadmore = true;
                springView.setFooter(new MyDefaultFooter(ProjectListActivity.this));
                getProjectInfo();

            }

            @Override
            public void onLoadmore() {
                if(canLoadmore){
                    getProjectInfo();
                }else {
                    springView.onFinishFreshAndLoad();
                }
            }
        });

        adapter.setListenter(new GoodsProjectBaseQuickAdapter.OnChildItemClickListenter() {
            @Override
            public void onChildItemClick(GoodsProjectBean item) {
                Intent intent = new Intent(ProjectListActivity.this,GoodsListActivity.class);
                intent.putExtra("goodsProjectId",item.getGoodsProjectId());
                intent.putExtra("goodsProjectName",item.getGoodsProjectName());
                // carBean is passed through as is, null included, when no car has been loaded yet.
                intent.putExtra("memberCar",carBean);
                startActivity(intent);
            }

            @Override
            public void onChildItemClick(GoodsBean item) {

            }
        });
    }


    public void setCarInfo(){
        if (carBean != null){

                carRootView.setVisibility(View.VISIBLE);

            carMileage.setText(carBean.getMileage());
            carNumber.setText(carBean.getNumber());
            carInfo.setText(carBean.getBrand() + " " + carBean.getModel());
            ImageLoaderUtils.displayImage(carBean.getBrandUrl(),carPic);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.common_back:
                finish();
                break;

            case R.id.car_root_view:
                Intent carIntent = new Intent(ProjectListActivity.this, MemberCarListActivity.class);
                // Request code 1 is the one onActivityResult checks for.
                carIntent.putExtra("isResule",true);
                startActivityForResult(carIntent,1);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request and result codes must be 1, and the chosen car arrives under
        // "memberCarBean"; any other result leaves carBean unchanged.
        if(requestCode == 1 && resultCode == 1){
            carBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
            setCarInfo();
        }
    }

    @Override
    public void onGetProjectListSuccess(Object result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = (JSONObject) result;
            if(jsonObject.has("projectList")){
                // Each page is appended to the rows already shown, so only a refresh clears
                // earlier pages.
                projectBeanList.addAll(MyJsonUtils.getGoodsProjectList(jsonObject.getJSONArray("projectList"),3,jsonObject.optString("className")));
                adapter.notifyDataSetChanged();
            }
            // The empty check uses the whole accumulated list, so an empty later page does not
            // hide rows that are already shown.
            if(projectBeanList.size() == 0){
                springView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }else{
                springView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                if(jsonObject.has("projectCount")){
                    // Example with projectCount 25 and pageSize 10: after page 1, 10 < 25 so page
                    // becomes 2; after page 2, 20 < 25 so page becomes 3; after page 3, 25 is not
                    // < 25, so NoMoretFooter is set and load-more stops. Without projectCount
                    // neither branch runs, and the next load-more asks for the same page again.
                    if(projectBeanList.size() < jsonObject.getInt("projectCount")){
                        ++page;
                    }else {
                        springView.setFooter(new NoMoretFooter(ProjectListActivity.this));
                        canLoadmore = false;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }finally {
            // Runs even when parsing throws, so the refresh or load animation always stops.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onGetProjectListError(Throwable throwable) {
        // page and the list are left unchanged, so the next load-more retries the same page.
        LoadDialogUtils.closeDialog(loadingDialog);
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void onDefaultCarSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Without a defaultCar key, carBean keeps its previous value and the visible card is
            // left unfilled.
            if(jsonObject.has("defaultCar")){
                carBean = MyJsonUtils.getMemberCar(jsonObject.getJSONObject("defaultCar"));
                setCarInfo();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDefaultCarError(Throwable throwable) {
    }

    private void setView(){
        ScreenSizeUtil.configView(goodsClassNameView,ProjectListActivity.this, null, new int[]{40,20,40,20}, 36, R.color.text_color_4D4D4D);
        goodsClassNameView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        // The shared car-card styling is applied first and the arrow icon is set after it, so the
        // icon set here is the one that is displayed.
        ViewInitUtil.setCarInfoView(ProjectListActivity.this,carRootView,carPic,carInfo,carNumber,carMileage,moreCar);
        moreCar.setImageResource(R.mipmap.icon_right_black);

    }
}
