/*
 * Shows car brands in a left list and each brand's series in a sectioned list with pinned headers
 * on the right, and keeps the two lists in step. processLogic opens a loading dialog and asks the
 * presenter for data, and the presenter answers through getshinfo or shError, both of which close
 * the dialog. getshinfo parses the reply into leftList and rightightlistBeanList, one right
 * section per brand in the same order, and sizes flagArray to the brand count. Both lists'
 * listeners read flagArray and sectionedAdapter, so they depend on getshinfo having run first.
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
import com.velsabex.qichetong.ui.unusedorold.presenter.NewCarShangshiPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.NewCarShangshiView;
import com.velsabex.qichetong.ui.view.PinnedHeaderListView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view: createPresenter hands this activity to the presenter, which
 * reports back through getshinfo and shError.
 */
public class NewcarShangshiActivity extends BaseMvpActivity<NewCarShangshiPresenter> implements NewCarShangshiView {

    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.left_listview)
    ListView leftListview;
    @BindView(R.id.pinnedListView)
    PinnedHeaderListView pinnedListView;
    private LeftListAdapter adapter;
    private MainSectionedAdapter sectionedAdapter;
    /**
     * A left-item click clears this flag, so the scroll event caused by its own setSelection does
     * not move the highlight back; onScroll sets it to true again on that next event.
     */
    private boolean isScroll = true;
    /**
     * Parallel with rightightlistBeanList: index i here is the brand whose series make up section
     * i of the right list.
     */
    private List<NewcarLeftBean> leftList = new ArrayList<>();
    private List<RightightlistBean> rightightlistBeanList = new ArrayList<>();
    private RightightlistBean rightightlistBean;
    private NewcarLeftBean newcarLeftBean;
    private NewcarRightBean newcarRightBean;
    /**
     * getshinfo replaces this with a fresh list for every brand, so each RightightlistBean keeps
     * its own series list.
     */
    private List<NewcarRightBean> newcarRightBeanList = new ArrayList<>();
    private Dialog loadDialogUtils;
    /**
     * One flag per brand, with only the highlighted brand set to true. It is created in getshinfo
     * and shared with LeftListAdapter, so writes here appear after notifyDataSetChanged.
     */
    private boolean[] flagArray;

    @Override
    protected NewCarShangshiPresenter createPresenter() {
        return new NewCarShangshiPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.new_car_shangshi_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        commonTitle.setText("新车上市");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");
        // Recreates the presenter when its view reference is null, so GetshInfo has a view to
        // report to.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // The reply arrives later in getshinfo on success or in shError on failure.
        mvpPresenter.GetshInfo(this);
    }

    @Override
    protected void setListener() {
        leftListview
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View view,
                                            int position, long arg3) {
                        isScroll = false;
                        // Highlights only the clicked brand.
                        for (int z = 0; z < leftList.size(); z++) {
                            if (z == position) {
                                flagArray[z] = true;
                            } else {
                                flagArray[z] = false;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // Converts the brand index into a flat row of the right list, where each
                        // earlier section takes its item count plus one header row. For example,
                        // clicking position 2 with sections of 3 and 5 items gives (3+1)+(5+1) =
                        // 10, the header row of section 2.
                        int rightSection = 0;
                        for (int i = 0; i < position; i++) {
                            rightSection += sectionedAdapter
                                    .getCountForSection(i) + 1;
                        }
                        pinnedListView.setSelection(rightSection);
                    }
                });
        pinnedListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            // y is the section highlighted last and x the current one.
            int y = 0, x = 0, z = 0;

            @Override
            public void onScrollStateChanged(AbsListView arg0, int scrollState) {
                // 当停止滚动时
                switch (scrollState) {
                    // Only the idle state is handled: once scrolling stops, the left list is moved
                    // when the right list rests at its last row or its first row.
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 获取ListView可见区域的最后一个Item
                        if (pinnedListView.getLastVisiblePosition() == (pinnedListView
                                .getCount() - 1)) {
                            leftListview.setSelection(130);
                        }
                        if (pinnedListView.getFirstVisiblePosition() == 0) {
                            leftListview.setSelection(0);
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Tracks only scrolls the user made; the first event after a left click is skipped
                // and turns tracking back on.
                if (isScroll) {
                    // Marks the section that owns the first visible right row, found through
                    // getSectionForPosition, and stores its index in x. The loop bound matches
                    // flagArray's length because getshinfo adds one section per brand.
                    for (int i = 0; i < rightightlistBeanList.size(); i++) {
                        if (i == sectionedAdapter
                                .getSectionForPosition(pinnedListView
                                        .getFirstVisiblePosition())) {
                            flagArray[i] = true;
                            x = i;
                        } else {
                            flagArray[i] = false;
                        }
                    }
                    // Refreshes the left list only when the top section changes. It then scrolls
                    // the new highlighted row into view if that row sits at an edge of the left
                    // list's visible area.
                    if (x != y) {
                        adapter.notifyDataSetChanged();
                        y = x;
                        if (y == leftListview.getLastVisiblePosition()) {
                            leftListview.setSelection(y);
                        }
                        if (x == leftListview.getFirstVisiblePosition()) {
                            leftListview.setSelection(x);
                        }
                        // Near the end of the right list, moves the left list the same way
                        // onScrollStateChanged does.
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
        mImmersionBar.statusBarView(R.id.nc_shangshi_fix)
                .statusBarColor(R.color.colorPrimary)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Parses the presenter's JSON reply. brandList gives the left rows in order, and seriesMap
     * maps each brand's erpkey to its series array, which becomes that brand's right section. A
     * status other than 200 leaves both lists empty and attaches no adapters. A JSONException is
     * only printed, and in that case the adapters are not attached either.
     */
    @Override
    public void getshinfo(String response) {
        // Closes the loading dialog before parsing, so it goes away even when parsing fails.
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status") == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("brandList");
                JSONObject json1 = jsonObject.getJSONObject("seriesMap");
                flagArray = new boolean[jsonArray.length()];
                for(int i = 0; i < jsonArray.length(); i++) {
                    // The first brand starts highlighted, which matches the top of the right list.
                    if (i == 0) {
                        flagArray[i] = true;
                    } else {
                        flagArray[i] = false;
                    }
                    newcarLeftBean = new NewcarLeftBean();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    newcarLeftBean.setErpkey(jsonObject1.getString("erpkey"));
                    newcarLeftBean.setBrand(jsonObject1.getString("brand"));
                    newcarLeftBean.setLogo(jsonObject1.getString("logo"));
                    newcarLeftBean.setCreatetime(jsonObject1.getString("createtime"));
                    newcarLeftBean.setUpdatetime(jsonObject1.getString("updatetime"));
                    leftList.add(newcarLeftBean);
//                    开始解析series
                    rightightlistBean = new RightightlistBean();
                    newcarRightBeanList = new ArrayList<>();
                    // getJSONArray throws if seriesMap has no entry for this brand's erpkey, and
                    // that ends the whole parse.
                    JSONArray jsonArray1 = json1.getJSONArray(jsonObject1.getString("erpkey"));
                    for(int x = 0; x < jsonArray1.length(); x++) {
                        newcarRightBean = new NewcarRightBean();
                        JSONObject json2 = jsonArray1.getJSONObject(x);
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
                // The adapters are attached only after both lists are complete. The left adapter
                // shares flagArray, so the listeners' flag changes show on its next
                // notifyDataSetChanged.
                sectionedAdapter = new MainSectionedAdapter(this,leftList, rightightlistBeanList);
                pinnedListView.setAdapter(sectionedAdapter);
                adapter = new LeftListAdapter(this, leftList, flagArray);
                leftListview.setAdapter(adapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shError() {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("新车上市网络连接失败");
    }
}
