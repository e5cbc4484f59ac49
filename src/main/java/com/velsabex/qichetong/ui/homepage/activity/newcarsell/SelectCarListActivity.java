/*
 * Shows a paged list of new-car goods that the user narrows either by typing a model name or by
 * picking a brand, price range and model type from drop-down filters, depending on the boolean
 * searchType extra. At startup it asks the presenter for the three filter option lists. That
 * callback fills them, gives each filter key that has no value the first option's key, and
 * requests page 1. Every list request goes through getCarGoodsList, which sends the current keys,
 * search text and page. The page callback then either replaces or appends rows and decides whether
 * more pages remain. Refresh, search, filter choice and tag deletion all reset or change page,
 * canLoadMore and the three erp keys before asking again.
 */
package com.velsabex.qichetong.ui.homepage.activity.newcarsell;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarGoodsBean;
import com.velsabex.qichetong.model.homepage.newcarsell.SelectViewBean;
import com.velsabex.qichetong.presenter.homepage.newcarsell.SelectCarListPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.newcarsell.CarGoodsBaseQuickAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.newcarsell.SelectCarAdapter;
import com.velsabex.qichetong.ui.homepage.view.newcarsell.CarSellFilterView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.newcarsell.SelectCarListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description:条件选车列表
 */
public class SelectCarListActivity extends BaseMvpActivity<SelectCarListPresenter> implements SelectCarListView, View.OnClickListener {
    private LinearLayout mLlSearch;//搜索
    private ImageView mIvSearch;//搜索放大镜
    private EditText mEtSearch;//搜索输入栏
    private ImageView mIvClear;//清除搜索
    private LinearLayout mLlShaiXuan;//筛选
    private HavePicTextView brandSelectBtn, priceSelectBtn, typeSelectBtn;
    private View lineView;
    private RecyclerView selectTagRecyclerView;
    private SpringView springView;
    private RecyclerView carRecyclerView;
    private CarGoodsBaseQuickAdapter adapter;
    private List<NewCarGoodsBean> list;
    /**
     * Read from the searchType extra: true shows the search bar and hides the filter bar, false
     * does the reverse.
     */
    private boolean mSearchType;//搜索类型
    private CarSellFilterView carSellFilterView;
    /**
     * Filled by onGetSelectInfoSuccess, with each bean tagged type "0" for brand, "1" for price
     * and "2" for model type. The switch statements below rely on these codes.
     */
    private List<SelectViewBean> brandList, priceList, typeList;
    /**
     * Chosen filters shown as horizontal tag chips; addSelectList keeps one per type code.
     */
    private List<SelectViewBean> selectList;
    private SelectCarAdapter selectCarAdapter;
    /**
     * Sent as cBrandErpkey, priceRange and cModelType. A key becomes an empty string when its tag
     * is deleted.
     */
    private String brandErpKey, priceErpKey, typeErpKey;
    private String brandName;
    private HavePicTextView emptyView;

    /**
     * Next page to request. Any new query resets it to 1, and the success callback raises it only
     * when more rows remain on the server.
     */
    private int page = 1;
    /**
     * Becomes false once the loaded row count reaches the server total; load-more then only ends
     * the spinner.
     */
    private boolean canLoadMore = true;
    /**
     * Value of the type extra, passed unchanged as the type field of every list request.
     */
    private String carType;

    @Override
    protected SelectCarListPresenter createPresenter() {
        return new SelectCarListPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_select_car_list);
    }

    @Override
    protected void bindViews() {
        mSearchType = getIntent().getBooleanExtra("searchType",false);
        initTitleBar();
        commonTitle.setText("条件选车");
        mLlSearch = get(R.id.ll_new_car_search);
        mIvSearch = get(R.id.iv_new_car_search);
        mEtSearch = get(R.id.et_new_car_search);
        mIvClear = get(R.id.iv_new_car_search_clear);
        mLlShaiXuan = get(R.id.ll_select_car_shaixuan);
        brandSelectBtn = get(R.id.brand_select_btn);
        priceSelectBtn = get(R.id.price_select_btn);
        typeSelectBtn = get(R.id.type_select_btn);
        lineView = get(R.id.line_view);
        selectTagRecyclerView = get(R.id.select_tag_recycler_view);
        springView = get(R.id.spring_view);
        carRecyclerView = get(R.id.recycler_view);
        emptyView = get(R.id.empty_view);
        // configView creates the row list and both adapters, so it has to run after the views
        // above are looked up.
        configView();
        ViewInitUtil.getFocus(commonTitle);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        brandList = new ArrayList<>();
        priceList = new ArrayList<>();
        typeList = new ArrayList<>();
        //如果传递过来的标题不为空，显示传递的标题
        title = getIntent().getStringExtra("title");
        // A non-empty title extra replaces the default heading.
        if (!MyStringUtil.isEmpty(title)) {
            commonTitle.setText(""+title);
        } else {
            commonTitle.setText("条件选车");
        }

        brandErpKey = getIntent().getStringExtra("brandErpKey");
        brandName = getIntent().getStringExtra("brandName");

        carType = getIntent().getStringExtra("type");

        // A brand passed in the intent appears on the button and as a preselected tag. Because its
        // key is already set, onGetSelectInfoSuccess keeps it instead of defaulting to the first
        // brand.
        if (!MyStringUtil.isEmpty(brandName)) {
            brandSelectBtn.setText(""+brandName);
            SelectViewBean selectViewBean = new SelectViewBean();
            selectViewBean.setType("0");
            selectViewBean.setName(brandName);
            selectViewBean.setErpkey(brandErpKey);
            addSelectList(selectViewBean);
        }

        // No list request is made here; the first page is fetched only after the filter options
        // arrive.
        mvpPresenter.getSelectInfo(this);
    }

    @Override
    protected void setListener() {
        mIvClear.setOnClickListener(this);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and puts back the normal footer in place of any
                // NoMoretFooter set earlier.
                page = 1;
                canLoadMore = true;
                springView.setFooter(new MyDefaultFooter(SelectCarListActivity.this));
                getCarGoodsList();
            }

            @Override
            public void onLoadmore() {
                // When no pages remain, the gesture is ended without a request.
                if (canLoadMore) {
                    getCarGoodsList();
                } else {
                    springView.onFinishFreshAndLoad();
                }
            }
        });
        brandSelectBtn.setOnClickListener(this);
        priceSelectBtn.setOnClickListener(this);
        typeSelectBtn.setOnClickListener(this);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent goodsInfoIntent = new Intent(SelectCarListActivity.this,CarSellGoodsInfoActivity.class);
                // The position indexes the same list that backs the adapter; only the row's cId
                // goes to the detail screen.
                goodsInfoIntent.putExtra("cId",list.get(position).getcId());
                startActivity(goodsInfoIntent);
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action starts a new search from page 1. Returning true marks the
                // action as handled.
                page = 1;
                canLoadMore = true;
                springView.setFooter(new MyDefaultFooter(SelectCarListActivity.this));
                getCarGoodsList();

                MyToolsUtil.hideSoftInputFromWindow(SelectCarListActivity.this);
                return true;
            }
        });
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    private void getCarGoodsList() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Android's org.json drops a key whose value is null, so unset filter keys are left
            // out of the body, while a deleted tag's empty string is sent as an empty value.
            jsonObject.put("cBrandErpkey",brandErpKey);
            jsonObject.put("priceRange",priceErpKey);
            jsonObject.put("cModelType",typeErpKey);
            jsonObject.put("type",carType);
            jsonObject.put("page",page);
            // The page size is fixed at 10. Whether another page exists is decided by comparing
            // accumulated rows with the server total, not by this size.
            jsonObject.put("pageSize",10);
            // The trimmed search text is sent on every request; in filter mode the bar is hidden,
            // so it is normally empty.
            jsonObject.put("model",mEtSearch.getText().toString().trim());
            // A loading dialog is created for every request, once any earlier one is closed; both
            // the success and error callbacks close it.
            LoadDialogUtils.closeDialog(loadingDialog);
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.getTNewCarInfoByPageNew(this,jsonObject.toString());
            Log.i("ssss", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void configView() {
        //搜索
        ViewSizeUtil.configViewInLinearLayout(mLlSearch, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 30, 18}, null);
        ViewSizeUtil.configViewInLinearLayout(mIvSearch, 34, 34, new int[]{22, 16, 18, 16}, null);
        ViewSizeUtil.configViewInLinearLayout(mEtSearch, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{0, 0, 0, 0}, null, 30, R.color.color_ff484848);
        mEtSearch.setHint("请输入搜索车型");
        mEtSearch.setHintTextColor(getResources().getColor(R.color.color_ff999999));
        ViewSizeUtil.configViewInLinearLayout(mIvClear, 24, 24, new int[]{18, 0, 44, 0}, null);

        //刷新
        springView.setHeader(new MyDefaultHeader(this));
        // MyDefaultFooter is the normal load-more footer. The success callback swaps in
        // NoMoretFooter when results run out.
        springView.setFooter(new MyDefaultFooter(this));
        //筛选
        initSelectView(brandSelectBtn, "品牌");
        initSelectView(priceSelectBtn, "价格");
        initSelectView(typeSelectBtn, "车型");
        selectList = new ArrayList<>();
        selectTagRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectCarAdapter = new SelectCarAdapter(selectList, new SelectCarAdapter.OnClickListener() {
            @Override
            public void onDelListener(int position) {
                // The tag's type code says which filter it stands for. That filter's button label
                // and key are reset before the list is queried again.
                String type = selectList.get(position).getType();
                switch (type) {
                    case "0":
                        setSelectDownView(brandSelectBtn);
                        brandSelectBtn.setText("品牌");
                        brandErpKey = "";
                        break;
                    case "1":
                        setSelectDownView(priceSelectBtn);
                        priceSelectBtn.setText("价钱");
                        priceErpKey = "";
                        break;
                    case "2":
                        setSelectDownView(typeSelectBtn);
                        typeSelectBtn.setText("种类");
                        typeErpKey = "";
                        break;
                }
                // The tag is removed only after its type is read, since the position refers to the
                // list before removal.
                selectList.remove(position);
                selectCarAdapter.notifyDataSetChanged();
                // The remaining filters are re-queried from page 1, so the new result replaces the
                // old rows.
                page = 1;
                canLoadMore = true;
                springView.setFooter(new MyDefaultFooter(SelectCarListActivity.this));
                getCarGoodsList();
            }
        });
        selectTagRecyclerView.setAdapter(selectCarAdapter);

        list = new ArrayList<>();
        carRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new CarGoodsBaseQuickAdapter(R.layout.car_goods_item, list);
        carRecyclerView.setAdapter(adapter);

        ViewInitUtil.initEmptyView(emptyView,"暂无数据");

        if (mSearchType){//搜索模式显示搜索栏，否则显示筛选栏
            mLlSearch.setVisibility(View.VISIBLE);
            mLlShaiXuan.setVisibility(View.GONE);
        } else {
            mLlSearch.setVisibility(View.GONE);
            mLlShaiXuan.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared look for the three filter buttons: equal weight in the row, label text and an arrow
     * image on the right.
     */
    private void initSelectView(HavePicTextView view, String name) {
        ViewSizeUtil.configViewInLinearLayout(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{0, 19, 0, 15}, null);
        view.setMarginSize(15);
        view.setView(HavePicTextView.PicType.Right, 14, 14, 27, R.color.color_ff333333);
        view.setText(""+name);
        view.setImageResource(R.drawable.send_select_down);
    }

    /**
     * 设置下拉图标
     */
    private void setSelectDownView(HavePicTextView view) {
        view.setImageResource(R.drawable.arrow_down_red);
        view.getTextView().setTextColor(getResources().getColor(R.color.bg_color_000000));
    }

    /**
     * 设置收上图标
     */
    private void setSelectUpView(HavePicTextView view) {
        view.setImageResource(R.drawable.arrow_up_red);
        view.getTextView().setTextColor(getResources().getColor(R.color.color_f16a60));
    }

    /**
     * Resets all three buttons to the closed look and resets the paging state. It then opens a
     * fresh popup of the given options below lineView.
     */
    private void whichSelect(List<SelectViewBean> list){
        setSelectDownView(brandSelectBtn);
        setSelectDownView(priceSelectBtn);
        setSelectDownView(typeSelectBtn);
        page = 1;
        canLoadMore = true;
        springView.setFooter(new MyDefaultFooter(this));
        // Only one popup is open at a time; a popup still showing is dismissed before a new one is
        // built.
        if (carSellFilterView != null && carSellFilterView.isShowing()) {
            carSellFilterView.dismiss();
        }
        carSellFilterView = new CarSellFilterView(SelectCarListActivity.this, list, new CarSellFilterView.OnItemListener() {
            @Override
            public void onItemClick(SelectViewBean bean) {
                String type = bean.getType();
                switch (type) {
                    case "0":
                        // Picking an option stores its key and label, replaces that type's tag,
                        // closes the popup and fetches the list. Page was already reset to 1 when
                        // the popup opened, so the result replaces the rows.
                        brandErpKey = bean.getErpkey();
                        brandSelectBtn.setText(bean.getName());
                        setSelectDownView(brandSelectBtn);
                        break;
                    case "1":
                        priceErpKey = bean.getErpkey();
                        priceSelectBtn.setText(bean.getName());
                        setSelectDownView(priceSelectBtn);
                        break;
                    case "2":
                        typeErpKey = bean.getErpkey();
                        typeSelectBtn.setText(bean.getName());
                        setSelectDownView(typeSelectBtn);
                        break;
                }
                addSelectList(bean);
                carSellFilterView.dismiss();
                getCarGoodsList();
            }

            @Override
            public void closeClick(SelectViewBean bean) {
                String type = bean.getType();
                switch (type) {
                    case "0":
                        setSelectDownView(brandSelectBtn);
                        break;
                    case "1":
                        setSelectDownView(priceSelectBtn);
                        break;
                    case "2":
                        setSelectDownView(typeSelectBtn);
                        break;
                }
            }
        });
        carSellFilterView.showAsDropDown(lineView);
    }

    /**
     * Removes any tag with the same type before appending, so a new choice replaces the earlier
     * one and moves to the end. For example, [brand A, price P] plus brand B gives [price P, brand
     * B].
     */
    private void addSelectList(SelectViewBean bean) {
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getType().equals(bean.getType())) {
                selectList.remove(i);
            }
        }
        selectList.add(bean);
        selectCarAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_new_car_search_clear://清除搜索
                mEtSearch.setText("");
                break;

            case R.id.brand_select_btn:
                whichSelect(brandList);
                // Must follow whichSelect, which sets all three buttons to the closed look first;
                // only the clicked one is then shown open.
                setSelectUpView(brandSelectBtn);
                break;
            case R.id.price_select_btn:
                whichSelect(priceList);
                setSelectUpView(priceSelectBtn);
                break;
            case R.id.type_select_btn:
                whichSelect(typeList);
                setSelectUpView(typeSelectBtn);
                break;
        }
        // Reports every click that reaches this handler to the analytics helper, whichever branch
        // ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onGetSelectInfoSuccess(Object object) {
        brandList.clear();
        priceList.clear();
        typeList.clear();
        // The presenter's result is used as a JSONObject holding brandList, priceList and
        // modelTypeList arrays.
        JSONObject result = (JSONObject) object;

        try {
            brandList.addAll(MyJsonUtils.getCarBrandList(result.getJSONArray("brandList"), "0"));
            priceList.addAll(MyJsonUtils.getPriceRangeList(result.getJSONArray("priceList"), "1"));
            typeList.addAll(MyJsonUtils.getCarTypeList(result.getJSONArray("modelTypeList"), "2"));

            // Any key still empty takes the first option's key, so the first request is already
            // filtered. For example, with no brand extra and brands [X, Y], brandErpKey becomes
            // X's key, while the button still reads 品牌 and no tag is added.
            if (brandList.size() > 0 && MyStringUtil.isEmpty(brandErpKey)) {
                brandErpKey = brandList.get(0).getErpkey();
            }

            if (priceList.size() > 0 && MyStringUtil.isEmpty(priceErpKey)) {
                priceErpKey = priceList.get(0).getErpkey();
            }

            if (typeList.size() > 0 && MyStringUtil.isEmpty(typeErpKey)) {
                typeErpKey = typeList.get(0).getErpkey();
            }

            // First list request, made once the option lists and default keys are in place.
            getCarGoodsList();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On failure nothing is fetched automatically and the option lists stay empty.
     */
    @Override
    public void onGetSelectInfoError(Throwable error) {

    }

    @Override
    public void onGetTNewCarInfoByPageNewSuccess(Object object) {
        // Closes the dialog opened in getCarGoodsList.
        LoadDialogUtils.closeDialog(loadingDialog);
        JSONObject result = (JSONObject) object;
        try {
            // Page 1 means a new query, so old rows are dropped; later pages append.
            if (page == 1) {
                list.clear();
            }
            list.addAll(MyJsonUtils.getNewCarGoodsList(result.getJSONArray("tNewCarList")));
            adapter.notifyDataSetChanged();

            // An empty result hides the list container and shows the empty view instead.
            if (list.size() == 0) {
                springView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                springView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // 判断还有没有下一页的数据
                if (result.has("tNewCarListCount")) {
                    if (list.size() < result.getInt("tNewCarListCount")) {
                        page++;
                    } else {
                        // 没有更多
                        springView.setFooter(new NoMoretFooter(this));
                        canLoadMore = false;
                    }
                }
            }

        } catch (JSONException e) {
            // Rows added before the failing read stay in the list, and the adapter is refreshed to
            // show them.
            e.printStackTrace();
            adapter.notifyDataSetChanged();
        } finally {
            // Ends the header or footer animation on every path, including a parse failure.
            springView.onFinishFreshAndLoad();
        }

    }

    @Override
    public void onGetTNewCarInfoByPageNewError(Throwable error) {
        // The dialog and animation are stopped. Page, rows and canLoadMore are left unchanged, so
        // the next load-more or refresh requests the same page state.
        LoadDialogUtils.closeDialog(loadingDialog);
        springView.onFinishFreshAndLoad();
    }
}
