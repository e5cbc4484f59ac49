/*
 * Shows new-car listings in a two-column grid, fetched page by page and filtered by brand, price
 * range and model type. If the launching intent carries a brand key, the filter bar is hidden and
 * that brand is queried at once. Otherwise the presenter first loads the filter options, and the
 * first entry of each list becomes the starting filter before the first listing request.
 * Pull-to-refresh, load-more and picking a filter all go through getCarGoodsList, which sends the
 * current filters and page. onGetCarGoodsListSuccess replaces the grid's data on page 1 and
 * appends on later pages, then advances the page or stops load-more by comparing the loaded count
 * with the server total.
 */
package com.velsabex.qichetong.ui.homepage.activity.newcarsell;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarGoodsBean;
import com.velsabex.qichetong.model.homepage.newcarsell.SelectViewBean;
import com.velsabex.qichetong.presenter.homepage.newcarsell.NewCarSellPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.newcarsell.CarGoodsBaseQuickAdapter;
import com.velsabex.qichetong.ui.homepage.view.newcarsell.NewCarSelectView;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.homepage.newcarsell.NewCarSellView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 文件描述：新车长图列表
 */

public class NewCarSellListActivity extends BaseMvpActivity<NewCarSellPresenter> implements NewCarSellView{

    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.brand_btn)
    TextView brandBtn;
    @BindView(R.id.price_btn)
    TextView priceBtn;
    @BindView(R.id.car_type_btn)
    TextView carTypeBtn;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.empty_view_tv)
    TextView emptyView;
    @BindView(R.id.line)
    View line;

    private String title;
    /**
     * Page size sent with every request; the load-more stop check compares the accumulated item
     * count against the server total, so the request page size and page counter must stay
     * consistent.
     */
    private int pageSize = 10;
    /**
     * Starts at 1 and is advanced only by a successful load that leaves items remaining; refresh
     * and filter picks set it back to 1.
     */
    private int page = 1;
    /**
     * Cleared once the loaded count reaches the server total; refresh and filter picks set it back
     * to true.
     */
    private boolean canLoadmore = true;
    /**
     * Brand key from the launching intent; when present it fixes the brand and the filter bar is
     * never shown.
     */
    private String brandErpKey;
    /**
     * Brand key actually sent to the server, taken either from the intent or from the brand
     * selector.
     */
    private String cBrandErpkey;
    private String cModelType;
    /**
     * priceRange and cModelType stay null until the filter options arrive or the user picks one;
     * org.json drops a key whose value is null, so unset filters are left out of the request.
     */
    private String priceRange;
    /**
     * Filled from the filter-options response and passed to the popup selector; each entry also
     * carries the checked state the selector shows.
     */
    private List<SelectViewBean> newBrandBeanList;
    private List<SelectViewBean> carTypeBeanList;
    private List<SelectViewBean> priceRangeBeanList;

    private CarGoodsBaseQuickAdapter adapter;
    /**
     * Shared by reference with the adapter, so it must be cleared and refilled in place, never
     * reassigned, for notifyDataSetChanged to show the new data.
     */
    private List<NewCarGoodsBean> newCarGoodsList;
    /**
     * Null until the first filter button is clicked, then replaced by a new selector on every
     * click; onClick and onKeyDown check it so an open popup is closed first.
     */
    private NewCarSelectView newCarSelectView;
    @BindView(R.id.btn_layout)
    LinearLayout btnLayout;

    @Override
    protected NewCarSellPresenter createPresenter() {
        return new NewCarSellPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.new_car_sell_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        priceRangeBeanList = new ArrayList<>();
        carTypeBeanList = new ArrayList<>();
        newBrandBeanList = new ArrayList<>();

        newCarGoodsList = new ArrayList<>();
        title = getIntent().getStringExtra("title");
        commonTitle.setText(title);

        // Two columns per row, with items inflated from the vertical item layout.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new CarGoodsBaseQuickAdapter(R.layout.car_goods_item_vertical, newCarGoodsList);
        adapter.setVertical(true);
        recyclerView.setAdapter(adapter);
        springView.setFooter(new MyDefaultFooter(this));
        springView.setHeader(new MyDefaultHeader(this));

        setView();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Recreates the presenter when it no longer holds a view reference, so the requests below
        // have a view to call back into.
        if(mvpPresenter.mvpView == null){
            mvpPresenter = createPresenter();
        }
        brandErpKey = getIntent().getStringExtra("brandErpKey");
        // No brand from the intent: fetch filter options first, and the listing request follows in
        // onGetSelectInfoSuccess.
        if (MyStringUtil.isEmpty(brandErpKey)) {
            mvpPresenter.getSelectInfo(this);
            btnLayout.setVisibility(View.VISIBLE);
        } else {
            btnLayout.setVisibility(View.GONE);
            cBrandErpkey = brandErpKey;
            getCarGoodsList();
        }
        // Starts a usage record for this screen; the tag check keeps a callback for some other tag
        // from setting this screen's record id.
        usedLogTag = getClass().getSimpleName();
        new UsedRecordHandler(this,usedLogTag).startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String logId, String tag) {
                if(usedLogTag.equals(tag)){
                    usedLogId = logId;
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the record only if the start call returned an id.
        if(!MyStringUtil.isEmpty(usedLogId)){
            new UsedRecordHandler(this,usedLogTag).stopRecord(usedLogId);
        }
    }

    @Override
    protected void setListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and puts back the normal footer, which a finished
                // list may have replaced with the no-more footer.
                page = 1;
                canLoadmore = true;
                springView.setFooter(new MyDefaultFooter(NewCarSellListActivity.this));
                getCarGoodsList();
            }

            @Override
            public void onLoadmore() {
                if (canLoadmore) {
                    getCarGoodsList();
                } else {
                    // No request is sent, but the spring view must still be told to finish, or its
                    // load-more state would stay active.
                    springView.onFinishFreshAndLoad();
                }
            }
        });

        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(NewCarSellListActivity.this, CarSellGoodsDetailActivity.class);
                // The position indexes newCarGoodsList directly, which works because the adapter
                // shows that same list.
                intent.putExtra("cId", newCarGoodsList.get(position).getcId());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.common_back, R.id.brand_btn_layout, R.id.price_btn_layout, R.id.car_type_btn_layout})
    public void onClick(View v) {
        // Any open popup is closed before the click is handled, so switching between filter
        // buttons never leaves two popups open.
        if(newCarSelectView != null && newCarSelectView.getPopupWindow().isShowing()){
            newCarSelectView.closeWindow();
        }
        switch (v.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.brand_btn_layout:
                // The button is shown in its highlighted up state while its popup is open; the
                // selector callbacks in whichSelect restore the down state.
                setSelectUpView(brandBtn);
                whichSelect(1, newBrandBeanList);
                break;
            case R.id.price_btn_layout:
                setSelectUpView(priceBtn);
                whichSelect(2, priceRangeBeanList);
                break;
            case R.id.car_type_btn_layout:
                setSelectUpView(carTypeBtn);
                whichSelect(3, carTypeBeanList);
                break;
        }
    }

    /**
     * Type 1 is brand, 2 is price and 3 is car type, matching the button that opened it. Paging is
     * reset when an item is picked, so the reload after a pick starts at page 1.
     */
    private void whichSelect(int type, List<SelectViewBean> selectViewList) {
        newCarSelectView = new NewCarSelectView(this, selectViewList, new NewCarSelectView.OnItemListener() {
            @Override
            public void onItemClick(int pos) {
                switch (type){
                    case 1:
                        cBrandErpkey = selectViewList.get(pos).getErpkey();
                        brandBtn.setText(selectViewList.get(pos).getName());
                        setSelectDownView(brandBtn);
                        break;
                    case 2:
                        priceRange = selectViewList.get(pos).getErpkey();
                        priceBtn.setText(selectViewList.get(pos).getName());
                        setSelectDownView(priceBtn);
                        break;
                    case 3:
                        cModelType = selectViewList.get(pos).getErpkey();
                        carTypeBtn.setText(selectViewList.get(pos).getName());
                        setSelectDownView(carTypeBtn);
                        break;
                }
                // Keeps a single checked entry per list: all entries are unchecked, then only the
                // picked one is checked.
                clearSelectList(selectViewList);
                selectViewList.get(pos).setCheck(true);
                page = 1;
                canLoadmore = true;
                // Restores the normal footer in case the previous filter's results had reached the
                // end.
                springView.setFooter(new MyDefaultFooter(NewCarSellListActivity.this));
                getCarGoodsList();
            }

            @Override
            public void closeClick() {
                switch (type){
                    case 1:setSelectDownView(brandBtn);break;
                    case 2:setSelectDownView(priceBtn);break;
                    case 3:setSelectDownView(carTypeBtn);break;
                }
            }
        }, line);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back closes an open filter popup instead of leaving the screen.
        if(keyCode == KeyEvent.KEYCODE_BACK && newCarSelectView != null &&
                newCarSelectView.getPopupWindow().isShowing()){
            newCarSelectView.closeWindow();
            result = true;
        } else {
            result = super.onKeyDown(keyCode,event);
        }
        return result;
    }

    /*清除list中选中状态*/
    private void clearSelectList(List<SelectViewBean> list) {
        // Clears the checked flag on every entry; an empty list is left untouched.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(false);
        }
    }

    /*获取商品列表*/
    private void getCarGoodsList() {
        // Same presenter guard as in processLogic, needed because this is also reached from
        // refresh, load-more and filter picks.
        if(mvpPresenter.mvpView == null){
            mvpPresenter = createPresenter();
        }
        JSONObject params = new JSONObject();
        try {
            params.put("cBrandErpkey", cBrandErpkey);
            params.put("priceRange", priceRange);
            params.put("cModelType", cModelType);
            params.put("pageSize", pageSize);
            params.put("page", page);
            mvpPresenter.getNewCarGoodsList(this, params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    @Override
    public void onGetSelectInfoSuccess(Object response) {
        JSONObject data = (JSONObject) response;
        try {
            newBrandBeanList.addAll(MyJsonUtils.getCarBrandList(data.getJSONArray("brandList")));
            carTypeBeanList.addAll(MyJsonUtils.getCarTypeList(data.getJSONArray("modelTypeList")));
            priceRangeBeanList.addAll(MyJsonUtils.getPriceRangeList(data.getJSONArray("priceList")));
            // The first entry of each option list becomes the starting filter, and its key is sent
            // with the first listing request; an empty list leaves that filter null and out of the
            // request.
            if(newBrandBeanList.size() > 0){
                cBrandErpkey = newBrandBeanList.get(0).getErpkey();
            }
            if(carTypeBeanList.size() > 0){
                cModelType = carTypeBeanList.get(0).getErpkey();
            }
            if(priceRangeBeanList.size() > 0){
                priceRange = priceRangeBeanList.get(0).getErpkey();
            }
            getCarGoodsList();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetSelectInfoError(Throwable e) {

    }

    @Override
    public void onGetCarGoodsListSuccess(Object response) {
        JSONObject data = (JSONObject) response;
        try {
            // Page 1 replaces the data, so a refresh or new filter never shows stale items; later
            // pages append.
            if (page == 1) {
                newCarGoodsList.clear();
            }
            newCarGoodsList.addAll(MyJsonUtils.getNewCarGoodsList(data.getJSONArray("tNewCarList")));
            adapter.notifyDataSetChanged();
            // With no items, the grid area is hidden and the empty-state text is shown instead.
            if (newCarGoodsList.size() == 0) {
                springView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                springView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // Example with a total of 25 and page size 10: after the first load 10 < 25, so
                // page becomes 2; after the second, 20 < 25 and page becomes 3; after the third,
                // 25 is not below 25, so the no-more footer is set and load-more stops. Without
                // the count field, neither branch runs.
                if(data.has("tNewCarListCount")){
                    if(newCarGoodsList.size() < data.getInt("tNewCarListCount")){
                        page++;
                    } else {
                        springView.setFooter(new NoMoretFooter(this));
                        canLoadmore = false;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            adapter.notifyDataSetChanged();
        } finally {
            // Runs on both the success and parse-failure paths, so the refresh or load animation
            // always ends.
            springView.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onGetCarGoodsListError(Throwable e) {
        // Only the animation is ended; page is unchanged, so the next load-more asks for the same
        // page again.
        springView.onFinishFreshAndLoad();
    }
	
	/*设置下拉控件样式*/
    private void setSelectDownView(TextView textView) {
        // Down-arrow icon at the right with black text: the resting look of a filter button.
        textView.setCompoundDrawables(null, null, MyToolsUtil.getDrawable( 
				R.drawable.select_down_black,23, 14), null);
        textView.setTextColor(getResources().getColor(R.color.bg_color_000000));
    }

    /*设置上拉控件样式*/
    private void setSelectUpView(TextView textView) {
        // Up-arrow icon at the right with highlight-colored text, shown while that button's popup
        // is open.
        textView.setCompoundDrawables(null, null, 
				MyToolsUtil.getDrawable( R.drawable.select_up_f16a60,23, 14), null);
        textView.setTextColor(getResources().getColor(R.color.color_f16a60));
    }

    private void setView() {
        //中间按钮图片位置调换至右边
        ScreenSizeUtil.configViewAuto(brandBtn, this, null,
                new int[]{10, 28, 5, 28}, 28, R.color.text_color_4D4D4D);
        setSelectDownView(brandBtn);
        ScreenSizeUtil.configViewAuto(priceBtn, this, null,
                new int[]{10, 28, 5, 28}, 28, R.color.text_color_4D4D4D);
        setSelectDownView(priceBtn);
        ScreenSizeUtil.configViewAuto(carTypeBtn, this, null,
                new int[]{10, 28, 5, 28}, 28, R.color.text_color_4D4D4D);
        setSelectDownView(carTypeBtn);

        // The same scaled value of 10 is used on all four sides of the grid.
        recyclerView.setPadding(ScreenSizeUtil.uiWidthCalculate(this,10),
                ScreenSizeUtil.uiWidthCalculate(this,10),
                ScreenSizeUtil.uiWidthCalculate(this,10),
                ScreenSizeUtil.uiWidthCalculate(this,10));

        ViewInitUtil.initEmptyView(this, getString(R.string.no_car_text), emptyView);
    }
}
