/*
 * Shows a two-pane new-car list: brands in a column on the left, and on the right a pinned-header
 * list of car series with one section per brand. Filter values arrive as intent extras in
 * bindViews, and processLogic passes them to the presenter. The reply is handled in
 * getFindCarBrand, or in getFindCarBrandError on failure. getFindCarBrand fills leftList and
 * rightightlistBeanList, which match index for index, and builds both adapters around the shared
 * flagArray that marks the highlighted brand. Clicking a brand scrolls the right list to its
 * section, and scrolling the right list moves the highlight; isScroll keeps the two from undoing
 * each other.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.ui.unusedorold.adapter.LeftListAdapter;
import com.velsabex.qichetong.ui.unusedorold.adapter.MainSectionedAdapter;
import com.velsabex.qichetong.ui.unusedorold.model.NewcarLeftBean;
import com.velsabex.qichetong.ui.unusedorold.model.NewcarRightBean;
import com.velsabex.qichetong.ui.unusedorold.model.RightightlistBean;
import com.velsabex.qichetong.ui.unusedorold.presenter.FindCarBrandPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.FindCarBrandView;
import com.velsabex.qichetong.ui.view.PinnedHeaderListView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FindCarBrandActivity extends BaseMvpActivity<FindCarBrandPresenter> implements FindCarBrandView {

    /**
     * A left-hand click clears this so that the scroll callback triggered by that click's
     * setSelection leaves the chosen highlight alone. onScroll sets it back to true on the one
     * callback it skips.
     */
    private boolean isScroll = true;
    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.left_listview)
    ListView leftListview;
    @BindView(R.id.pinnedListView)
    PinnedHeaderListView pinnedListView;
    /**
     * Holds only brands that have a series array in the reply, in reply order. Index i is both row
     * i of the left list and section i of the right list.
     */
    private List<NewcarLeftBean> leftList = new ArrayList<>();
    private LeftListAdapter adapter;
    /**
     * Holds one highlight flag per brand and is shared by reference with LeftListAdapter, so
     * writing into it and calling notifyDataSetChanged moves the highlight. It is null until a
     * reply with status 200 is parsed, and it is sized from brandList.
     */
    private boolean[] flagArray;
    private RightightlistBean rightightlistBean;
    private NewcarRightBean newcarRightBean;
    /**
     * Holds one entry per brand in leftList, each with that brand's series; MainSectionedAdapter
     * takes its section sizes from here.
     */
    private List<RightightlistBean> rightightlistBeanList = new ArrayList<>();
    private List<NewcarRightBean> newcarRightBeanList = new ArrayList<>();
    private MainSectionedAdapter sectionedAdapter;
    private NewcarLeftBean newcarLeftBean;
    /**
     * The loading dialog is created in processLogic and closed by whichever of the two result
     * callbacks runs.
     */
    private Dialog loadDialogUtils;
    /**
     * These are the filter values sent to the presenter. bindViews replaces the empty defaults
     * with the intent extras, and getStringExtra gives null for any extra that was not supplied.
     */
    private String brand_erpkey = "";
    private String price_min = "";
    private String price_max = "";
    private String type = "";
    private String grade = "";
    private String structure = "";
    private String displacement_min = "";
    private String displacement_max = "";
    private String transmission = "";
    private String made = "";
    private String seat_min = "";
    private String seat_max = "";
    private String drive = "";
    private String energy = "";
    private String intake = "";

    @Override
    protected FindCarBrandPresenter createPresenter() {
        return new FindCarBrandPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.new_car_shangshi_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        commonTitle.setText("新车列表");
        // Each filter comes from the extra of the same name, and processLogic forwards all of
        // them, so bindViews must have run before processLogic.
        brand_erpkey = getIntent().getStringExtra("brand_erpkey");
        price_min = getIntent().getStringExtra("price_min");
        price_max = getIntent().getStringExtra("price_max");
        type = getIntent().getStringExtra("type");
        grade = getIntent().getStringExtra("grade");
        structure = getIntent().getStringExtra("structure");
        displacement_min = getIntent().getStringExtra("displacement_min");
        displacement_max = getIntent().getStringExtra("displacement_max");
        transmission = getIntent().getStringExtra("transmission");
        made = getIntent().getStringExtra("made");
        seat_min = getIntent().getStringExtra("seat_min");
        seat_max = getIntent().getStringExtra("seat_max");
        drive = getIntent().getStringExtra("drive");
        energy = getIntent().getStringExtra("energy");
        intake = getIntent().getStringExtra("intake");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The dialog is created before the request goes out so that either callback can close it.
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");
        // A new presenter is built when the current one has no view attached, so the request has a
        // view to report to.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // The filters are passed in the same order as the fields above. A reply to this request is
        // handled by getFindCarBrand or getFindCarBrandError.
        mvpPresenter.getfindcarResult(this, brand_erpkey, price_min, price_max, type, grade, structure, displacement_min, displacement_max, transmission, made, seat_min, seat_max, drive, energy, intake);
    }

    @Override
    protected void setListener() {
        leftListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This stops the scroll listener from recomputing the highlight for the scroll
                // this click is about to cause.
                isScroll = false;
                int rightSection = 0;
                // Only the clicked row is flagged in the shared array before the left adapter
                // redraws.
                for (int i = 0; i < leftList.size(); i++) {
                    if (i == position) {
                        flagArray[i] = true;
                    } else {
                        flagArray[i] = false;
                    }
                }
                adapter.notifyDataSetChanged();

                // Each section occupies its items plus one header row
                for (int i = 0; i < position; i++) {
                    rightSection = rightSection + sectionedAdapter.getCountForSection(i) + 1;
                }
                // For example, with sections of 3 and 5 series, clicking brand 2 gives
                // (3+1)+(5+1)=10, which is the flat position of that brand's header row.
                pinnedListView.setSelection(rightSection);
            }
        });

        pinnedListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // y is the section last applied to the left highlight, and x is the section found on
            // the current callback.
            int y = 0;
            int x = 0;
            int z = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        // Once scrolling stops, reaching the last row of the right list
                        // repositions the left list to a far position, and reaching the first row
                        // returns it to the top.
                        int Vposition1 = pinnedListView.getLastVisiblePosition();
                        if (Vposition1 == pinnedListView.getCount() - 1) {
                            leftListview.setSelection(130);
                        }
                        int Vposition2 = pinnedListView.getFirstVisiblePosition();
                        if (Vposition2 == 0) {
                            leftListview.setSelection(0);
                        }
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:

                        break;
                    case SCROLL_STATE_FLING:

                        break;
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // This branch is skipped for exactly one callback after a left click, and then
                // re-armed.
                if (isScroll) {
                    // The loop flags only the brand whose section owns the first visible row. If
                    // no index matches, x keeps its previous value.
                    for (int i = 0; i < rightightlistBeanList.size(); i++) {
                        if (i == sectionedAdapter.getSectionForPosition(pinnedListView.getFirstVisiblePosition())) {
                            flagArray[i] = true;
                            x = i;
                        } else {
                            flagArray[i] = false;
                        }
                    }

                    // The left list redraws only when the top section changes. For example,
                    // scrolling from section 1 into section 2 sets x to 2 while y is 1, so the
                    // adapter refreshes and y becomes 2; later callbacks inside section 2 do
                    // nothing.
                    if (x != y) {
                        adapter.notifyDataSetChanged();
                        y = x;
                        // A newly highlighted row at the visible edge of the left list is selected
                        // so that it stays on screen.
                        if (y == leftListview.getLastVisiblePosition()) {
                            leftListview.setSelection(y);
                        }
                        if (x == leftListview.getFirstVisiblePosition()) {
                            leftListview.setSelection(x);
                        }
                        // Near the end of the right list, the left list is moved to the same
                        // position used when scrolling stops at the bottom.
                        if (firstVisibleItem + visibleItemCount == totalItemCount - 1) {
                            leftListview.setSelection(130);
                        }
                    }
                } else {
                    isScroll = true;
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.common_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The nc_shangshi_fix spacer is coloured as the status bar with colorPrimary, and
        // keyboardEnable lets the bar library adjust the layout for the soft keyboard.
        mImmersionBar.statusBarView(R.id.nc_shangshi_fix)
                .statusBarColor(R.color.colorPrimary)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void getFindCarBrand(String response) {
        System.out.println("###################################" + response);
        // The dialog is closed before any parsing, so it does not stay up after a bad status or a
        // parse failure.
        if (loadDialogUtils != null) {
            if (loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        }

        try {
            JSONObject jsonObject = new JSONObject(response);
            // Any status other than 200 leaves both lists empty and no adapters set, with no
            // further message.
            if (jsonObject.getInt("status") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("brandList");
                // seriesMap maps each brand's erpkey to that brand's array of series.
                JSONObject json1 = jsonObject.getJSONObject("seriesMap");

                flagArray = new boolean[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    // The first brand in the reply starts out highlighted.
                    if (i == 0) {
                        flagArray[i] = true;
                    } else {
                        flagArray[i] = false;
                    }

                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                    // optJSONArray gives null when a brand has no series array. Such a brand is
                    // left out of both lists, which keeps leftList and rightightlistBeanList
                    // aligned.
                    JSONArray jsonArray1 = json1.optJSONArray(jsonObject1.optString("erpkey"));

                    if (jsonArray1 != null) {
                        if (jsonArray1 instanceof JSONArray) {
                            newcarLeftBean = new NewcarLeftBean();
                            // getString throws JSONException for any missing field. That abandons
                            // the parse before the adapters are set and routes to
                            // getFindCarBrandError.
                            newcarLeftBean.setErpkey(jsonObject1.getString("erpkey"));
                            newcarLeftBean.setBrand(jsonObject1.getString("brand"));
                            newcarLeftBean.setLogo(jsonObject1.getString("logo"));
                            newcarLeftBean.setCreatetime(jsonObject1.getString("createtime"));
                            newcarLeftBean.setUpdatetime(jsonObject1.getString("updatetime"));

                            leftList.add(newcarLeftBean);

                            rightightlistBean = new RightightlistBean();
                            // A fresh list is created per brand so that each section keeps only
                            // its own series.
                            newcarRightBeanList = new ArrayList<>();

                            for (int x = 0; x < jsonArray1.length(); x++) {
                                newcarRightBean = new NewcarRightBean();

                                JSONObject json2 = jsonArray1.optJSONObject(x);
                                newcarRightBean.setErpkey(json2.getString("erpkey"));
                                newcarRightBean.setBrand_erpkey(json2.getString("brand_erpkey"));
                                newcarRightBean.setName(json2.getString("name"));
                                newcarRightBean.setImg(json2.getString("img"));
                                newcarRightBean.setIntroduce(json2.getString("introduce"));
                                newcarRightBean.setPricemin(json2.getString("pricemin"));
                                newcarRightBean.setPricemax(json2.getString("pricemax"));
                                newcarRightBean.setType(json2.getString("type"));
                                newcarRightBean.setEnquiry_price1(json2.getString("enquiry_price1"));
                                newcarRightBean.setEnquiry_price2(json2.getString("enquiry_price2"));
                                newcarRightBean.setCreatetime(json2.getString("createtime"));
                                newcarRightBean.setUpdatetime(json2.getString("updatetime"));

                                newcarRightBeanList.add(newcarRightBean);
                            }
                            rightightlistBean.setNewcarRightBeanList(newcarRightBeanList);
                            rightightlistBeanList.add(rightightlistBean);
                        }
                    }
                }
                // Both adapters are built after the loop, over the finished lists, and the left
                // adapter receives the same flagArray that the listeners write to.
                sectionedAdapter = new MainSectionedAdapter(FindCarBrandActivity.this, leftList, rightightlistBeanList);
                pinnedListView.setAdapter(sectionedAdapter);
                adapter = new LeftListAdapter(FindCarBrandActivity.this, leftList, flagArray);
                leftListview.setAdapter(adapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed reply is reported with the same toast as a network failure.
            getFindCarBrandError();
        }
    }

    @Override
    public void getFindCarBrandError() {
        // This closes the dialog if it is still showing and then shows the failure toast.
        if (loadDialogUtils != null) {
            if (loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        }
        ToastUtils.showToast("新车上市网络连接失败");
    }
}
