/*
 * Lists maintenance goods for the member's chosen car, paged through the presenter into a
 * pull-to-refresh list. processLogic asks for the default car when a member key exists;
 * onDefaultCarSuccess, or a car picked in MemberCarListActivity, sets carBean, and setCarInfo then
 * fills the car bar and calls getGoodsInfo. Each successful response appends a page to
 * goodsBeanList and uses infoCount to decide whether more pages remain. Refreshing or changing the
 * car resets page, canLoadmore and the footer before fetching again. No goods request goes out
 * while carBean is null.
 */
package com.velsabex.qichetong.ui.homepage.activity.maintenance;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.maintenance.MaintenanceGoodsListPressenter;
import com.velsabex.qichetong.ui.homepage.activity.mall.CareFreeGoodsDetailActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.MallDefaultGoodsDetailActivity;
import com.velsabex.qichetong.ui.homepage.adapter.mall.GoodsBaseQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.homepage.maintenance.MaintenanceGoodsListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 保养无忧
 */

public class MaintenanceCareFreeActivity extends BaseMvpActivity<MaintenanceGoodsListPressenter> implements MaintenanceGoodsListView {

    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.goods_project_name)
    TextView goodsProjectNameView;
    @BindView(R.id.goods_list_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.spring_view)
    SpringView springView;

    @BindView(R.id.empty_view_tv)
    TextView emptyView;
    @BindView(R.id.car_root_view)
    RelativeLayout carRootView;
    @BindView(R.id.car_pic)
    ImageView carPic;
    @BindView(R.id.car_info)
    TextView carInfo;
    @BindView(R.id.car_number)
    TextView carNumber;
    @BindView(R.id.car_mileage)
    TextView carMileage;
    @BindView(R.id.more_car)
    ImageView moreCar;


    private String title;

    /**
     * Pages are appended to this list, and it is emptied only on pull-to-refresh or a car change.
     */
    private List<GoodsBean> goodsBeanList;
    private GoodsBaseQuickAdapter adapter;

    /**
     * The next page to request, counting from 1; it advances only after a response shows that more
     * items remain.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Becomes false once every item is loaded; pull-to-refresh or picking a car sets it back to true.
     */
    private boolean canLoadmore;

    /**
     * Stays null until the default car loads or a car is picked; getGoodsInfo does nothing while
     * it is null.
     */
    private MemberCarBean carBean;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.goods_list_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // Uses views bound by ButterKnife.bind in loadViewLayout, so that method must have run
        // first.
        title = getIntent().getStringExtra("title");

        commonTitle.setText(title);

        emptyView.setText("暂无商品");

        // Both views start hidden; the empty text appears only after a response leaves the list
        // empty.
        emptyView.setVisibility(View.GONE);
        goodsProjectNameView.setVisibility(View.GONE);

        goodsBeanList = new ArrayList<>();
        adapter = new GoodsBaseQuickAdapter(this, goodsBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        springView.setHeader(new MyDefaultHeader(this));
        springView.setFooter(new MyDefaultFooter(this));
        canLoadmore = true;

        setView();
    }

    @Override
    protected MaintenanceGoodsListPressenter createPresenter() {
        return new MaintenanceGoodsListPressenter(this);
    }

    /***
     * 获取商品
     */
    private void getGoodsInfo() {
        //未选择车辆时无法获取商品
        if (carBean == null) {
            // Ending the refresh and load animation here keeps the spinner from staying on when a
            // pull or load-more fires before any car is known.
            springView.onFinishFreshAndLoad();
            return;
        }
        try {
            JSONObject object = new JSONObject();
            // The body carries the member and login keys, the car's keys and khlb, and the current
            // page and pageSize. page is read at this point, so callers must reset it before
            // calling.
            object.put("memberErpkey", CommonUtil.CheckMember(this));
            object.put("carErpkey",carBean.getCarErpkey());
            object.put("modelErpkey",carBean.getModelErpkey());
            object.put("khlb",carBean.getKhlb());
            object.put("page", page);
            object.put("pageSize", pageSize);
            object.put("user_logicid", CommonUtil.CheckLogin(this));
            // The presenter is rebuilt when its view reference is gone, so the result still
            // reaches this activity.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getMaintenanceGoodsInfo(this, object.toString());
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // Only a member, shown by a non-empty member key, has a default car to fetch. Otherwise
        // the car bar stays hidden and no car is set, so goods are not requested.
        if(!MyStringUtil.isEmpty(CommonUtil.CheckMember(this))) {
            //获取当前绑定车辆
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getDefaultCarInfo(this, MyJsonUtils.getDefaultCar(this));
            carRootView.setVisibility(View.VISIBLE);
        }else{
            carRootView.setVisibility(View.GONE);
        }


        // Same usage logging as the other care-free screens: the id is kept only when the callback
        // tag matches this class's name.
        usedLogTag = getClass().getSimpleName();
        UsedRecordHandler handler = new UsedRecordHandler(this,usedLogTag);
        handler.startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String UsedLogId, String showLogTag) {
                if(usedLogTag.equals(showLogTag)){
                    usedLogId = UsedLogId;
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the usage record opened in processLogic, but only once its id has been received.
        if(!MyStringUtil.isEmpty(usedLogId)){
            UsedRecordHandler handler = new UsedRecordHandler(this,usedLogTag);
            handler.stopRecord(usedLogId);
        }
    }

    @Override
    protected void setListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1 with an empty list. The normal footer replaces a
                // NoMoretFooter that an earlier last page may have installed.
                goodsBeanList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                canLoadmore = true;
                springView.setFooter(new MyDefaultFooter(MaintenanceCareFreeActivity.this));
                getGoodsInfo();
            }

            @Override
            public void onLoadmore() {
                // Once the last page has been reached, only the load animation is stopped.
                if (canLoadmore) {
                    getGoodsInfo();
                } else {
                    springView.onFinishFreshAndLoad();
                }
            }
        });

        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Type "1" opens CareFreeGoodsDetailActivity; any other type, including null,
                // opens MallDefaultGoodsDetailActivity.
                Intent goodsIntent = new Intent(MaintenanceCareFreeActivity.this,
                        "1".equals(goodsBeanList.get(position).getType()) ? CareFreeGoodsDetailActivity.class : MallDefaultGoodsDetailActivity.class);
                goodsIntent.putExtra("goodsId", goodsBeanList.get(position).getGoodsId());
                goodsIntent.putExtra("orderType", goodsBeanList.get(position).getType());
                // carBean is set here because items only arrive through getGoodsInfo, and that
                // method requires a car.
                goodsIntent.putExtra("carErpkey", carBean.getCarErpkey());
                startActivity(goodsIntent);
            }
        });
    }

    @OnClick({R.id.car_root_view,R.id.common_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.car_root_view:
                //跳转车辆列表
                Intent carIntent = new Intent(this, MemberCarListActivity.class);
                // isResule asks the car list to return a pick, and request code 1 matches the
                // check in onActivityResult.
                carIntent.putExtra("isResule",true);
                startActivityForResult(carIntent,1);
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    /**
     * Does nothing while carBean is null. Otherwise it fills the car bar and requests the current
     * page of goods, so callers reset paging first.
     */
    public void setCarInfo(){
        //设置车辆信息
        if(carBean!= null) {
            carRootView.setVisibility(View.VISIBLE);
            carMileage.setText(carBean.getMileage());
            carNumber.setText(carBean.getNumber());
            carInfo.setText(carBean.getBrand() + " " + carBean.getModel());
            ImageLoaderUtils.displayImage(carBean.getBrandUrl(), carPic);
            //更新车辆,获取商品
            getGoodsInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1, not RESULT_OK, marks a picked car. Any other result, such as backing out,
        // keeps the current car and list.
        if(requestCode == 1 && resultCode == 1){
            carBean = (MemberCarBean)data.getSerializableExtra("memberCarBean");
            // Uses the same reset as pull-to-refresh, after which setCarInfo fetches page 1 for
            // the new car.
            goodsBeanList.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            canLoadmore = true;
            springView.setFooter(new MyDefaultFooter(this));
            setCarInfo();
        }
    }

    @Override
    public void onGetMaintenanceGoodsListSuccess(Object response) {
        try {
            JSONObject object = (JSONObject)response;
            if(object.has("goodsInfoList")){
                // Items are appended to the pages already shown; a response without goodsInfoList
                // adds nothing.
                goodsBeanList.addAll(MyJsonUtils.getGoodsList(object.getJSONArray("goodsInfoList")));
                adapter.notifyDataSetChanged();
            }
            // An empty list overall replaces the list view with the "暂无商品" text.
            if (goodsBeanList.size() == 0) {
                springView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                springView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                if(object.has("infoCount")){
                    // Example with infoCount 25 and pageSize 10: after pages 1 and 2 the list
                    // holds 10 and then 20 items, both fewer than 25, so page becomes 2 and then
                    // 3. Page 3 brings the list to 25, so the no-more footer goes in and
                    // canLoadmore turns false. If infoCount is missing, page stays the same.
                    if (goodsBeanList.size() < object.getInt("infoCount")) {
                        page++;
                    } else {
                        springView.setFooter(new NoMoretFooter(this));
                        canLoadmore = false;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }finally {
            // Runs after success and after a JSONException alike, so the spinner always stops.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onGetMaintenanceGoodsListError(Throwable e) {
        // A failure only stops the spinner; page and the list stay as they are, so the next pull
        // asks for the same page.
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void onDefaultCarSuccess(String response) {
        try {
            JSONObject object = new JSONObject(response);
            if(object.has("defaultCar")){
                // setCarInfo sends the first goods request for this car.
                carBean = MyJsonUtils.getMemberCar(object.getJSONObject("defaultCar"));
                setCarInfo();
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDefaultCarError(Throwable e) {

    }

    private void setView(){
        // Styles the project-name header through ScreenSizeUtil and left-aligns it; bindViews has
        // already hidden it.
        ScreenSizeUtil.configView(goodsProjectNameView,this,null,new int[]{40,20,40,20},36,R.color.text_color_4D4D4D);
        goodsProjectNameView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);

        // Applies the shared car-bar styling first, then swaps in the right-arrow icon.
        ViewInitUtil.setCarInfoView(this,carRootView,carPic,carInfo,carNumber,carMileage,moreCar);
        moreCar.setImageResource(R.mipmap.icon_right_black);
    }

}
