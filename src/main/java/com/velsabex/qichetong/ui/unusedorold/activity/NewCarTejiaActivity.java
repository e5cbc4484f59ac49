/*
 * Shows this week's discounted cars as two linked lists: a left list of brands, and a right
 * pinned-header list whose sections hold each brand's car series. processLogic starts the request,
 * and getTejia parses the JSON reply into leftList and rightightlistBeanList, one right-hand
 * section per brand, before attaching both adapters. flagArray keeps one highlight flag per brand
 * and is shared with LeftListAdapter, so writing it and calling notifyDataSetChanged redraws the
 * highlight. Tapping a brand scrolls the right list to that brand's section, and scrolling the
 * right list moves the highlight to the section at its top, with isScroll keeping the two from
 * undoing each other.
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
import com.velsabex.qichetong.ui.unusedorold.presenter.NewCarTejiaPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.NewCarTejiaView;
import com.velsabex.qichetong.ui.view.PinnedHeaderListView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe：本周特价车展示页面
 */

public class NewCarTejiaActivity extends BaseMvpActivity<NewCarTejiaPresenter> implements NewCarTejiaView {

    //true表示两边列表交互，false表示单独右边列表交互
    private boolean isScroll = true;

    /**
     * One flag per brand, with indexes matching leftList and rightightlistBeanList; every sync
     * below sets only the current brand to true. LeftListAdapter gets this same array, so once the
     * adapter exists the array is changed in place rather than replaced.
     */
    private boolean flagArray[];
    private NewcarLeftBean newcarLeftBean;
    private NewcarRightBean newcarRightBean;
    private Dialog loadDialogUtils;
    private RightightlistBean rightightlistBean;
    /**
     * Entries are appended in getTejia and are only cleared when parsing fails.
     */
    private List<NewcarLeftBean> leftList = new ArrayList<>();
    private List<RightightlistBean> rightightlistBeanList = new ArrayList<>();
    private List<NewcarRightBean> newcarRightBeanList = new ArrayList<>();


    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.left_listview)
    ListView leftListview;
    @BindView(R.id.pinnedListView)
    PinnedHeaderListView pinnedListView;
    /**
     * Both adapters are created in getTejia, and only when the reply's status is 200.
     */
    private MainSectionedAdapter sectionedAdapter;
    private LeftListAdapter adapter;


    @Override
    protected NewCarTejiaPresenter createPresenter() {
        return new NewCarTejiaPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.new_car_shangshi_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        commonTitle.setText("本周特价车");

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Kept in a field so that getTejia or getTejiaError can close it whichever way the request
        // ends.
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");
        // If the current presenter holds no view, a fresh one built with this activity replaces it
        // before the request goes out.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.GetTejiashInfo(this);
    }

    @Override
    protected void setListener() {
        leftListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cleared so that the next onScroll call, caused by setSelection below, skips
                // re-highlighting the left list; that call then sets the flag back to true.
                isScroll = false;
                // Marks only the tapped brand, so the highlight moves at once without waiting for
                // the right list to scroll.
                for (int i = 0; i < leftList.size(); i++) {
                    if (i == position) {
                        flagArray[i] = true;
                    } else {
                        flagArray[i] = false;
                    }
                }
                adapter.notifyDataSetChanged();

                // Each earlier section contributes its item count plus one extra row, which is its
                // header. For example, tapping brand 2 when sections 0 and 1 hold 3 and 4 items
                // gives (3+1)+(4+1) = 9, which is the row where section 2 starts.
                int rightSection = 0;
                for (int i = 0; i < position; i++) {
                    rightSection += sectionedAdapter.getCountForSection(i) + 1;
                }
                pinnedListView.setSelection(rightSection);
            }
        });


        pinnedListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            // x is the section of the first visible right-hand row and y is the last section the
            // left list was redrawn for.
            int x = 0, y = 0 ,z = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // Only the idle state is handled. When the right list comes to rest on its
                    // last row, the left list jumps to the fixed position 130; when it rests on
                    // row 0, the left list returns to 0. The first-row check runs second, so it
                    // wins when both hold.
                    case SCROLL_STATE_IDLE:
                        //滚动到最后一行
                        if (pinnedListView.getLastVisiblePosition() == (pinnedListView.getCount() - 1)) {
                            leftListview.setSelection(130);
                        }
                        //滚动到第一行
                        if (pinnedListView.getFirstVisiblePosition() == 0) {
                            leftListview.setSelection(0);
                        }

                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Skipped exactly once after a left-list tap; the else branch re-enables syncing.
                if (isScroll) {
                    // getSectionForPosition maps the right list's first visible row to its section
                    // index, and that brand alone is flagged and remembered in x.
                    for (int i = 0; i < rightightlistBeanList.size(); i++) {
                        if (i == sectionedAdapter.getSectionForPosition(pinnedListView.getFirstVisiblePosition())) {
                            flagArray[i] = true;
                            x = i;
                        } else {
                            flagArray[i] = false;
                        }
                    }
                    // Acts only when the top section differs from the last one handled, so
                    // scrolling within one section causes no redraw or left-list movement.
                    if (x != y) {
                        adapter.notifyDataSetChanged();
                        y = x;

                        // If the newly highlighted brand sits at the left list's last or first
                        // visible row, it is made the left list's selection, so it stays in view
                        // as the highlight moves.
                        if (y == leftListview.getLastVisiblePosition()) {
                            leftListview.setSelection(y);
                        }

                        if (x == leftListview.getFirstVisiblePosition()) {
                            leftListview.setSelection(x);
                        }

                        // When the visible rows end one short of the total, the left list is sent
                        // to the same fixed position 130 that the idle handler uses.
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
        // Pins the status bar to the nc_shangshi_fix view in the primary colour; keyboardEnable
        // lets the bar library adjust the layout when the soft keyboard opens.
        mImmersionBar
                .statusBarView(R.id.nc_shangshi_fix)
                .statusBarColor(R.color.colorPrimary)
                .keyboardEnable(true)
                .init();
    }


    /**
     * The reply is expected as {status, brandList: [brand...], seriesMap: {brand erpkey:
     * [series...]}}. The loading dialog closes whatever the content, and nothing is built unless
     * status equals 200.
     */
    @Override
    public void getTejia(String response) {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            int status = jsonObject.getInt("status");
            if (status == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("brandList");
                JSONObject json1 = jsonObject.getJSONObject("seriesMap");
                // Sized to the brand count, with the first brand highlighted at the start.
                flagArray = new boolean[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (i == 0) {
                        flagArray[i] = true;
                    } else {
                        flagArray[i] = false;
                    }
                    newcarLeftBean = new NewcarLeftBean();
                    JSONObject json = jsonArray.getJSONObject(i);
                    newcarLeftBean.setErpkey(json.getString("erpkey"));
                    newcarLeftBean.setBrand(json.getString("brand"));
                    newcarLeftBean.setLogo(json.getString("logo"));
                    newcarLeftBean.setCreatetime(json.getString("createtime"));
                    newcarLeftBean.setUpdatetime(json.getString("updatetime"));
                    leftList.add(newcarLeftBean);

                    rightightlistBean = new RightightlistBean();
                    // each brand gets its own list of series
                    newcarRightBeanList = new ArrayList<>();
                    // Brand i's series are looked up under its erpkey. A key missing from
                    // seriesMap, or any missing string field, throws JSONException and ends the
                    // parse in the catch block.
                    JSONArray jsonArray1 = json1.getJSONArray(json.getString("erpkey"));
                    for (int a =0;a< jsonArray1.length();a++){
                        newcarRightBean = new NewcarRightBean();
                        JSONObject json2 = jsonArray1.getJSONObject(a);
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
                // Adapters are attached only after every brand has parsed, so a parse that throws
                // leaves no partial list on screen.
                sectionedAdapter = new MainSectionedAdapter(this, leftList, rightightlistBeanList);
                pinnedListView.setAdapter(sectionedAdapter);
                adapter = new LeftListAdapter(this,leftList,flagArray);
                leftListview.setAdapter(adapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Drops whatever the loop had already appended, so the lists hold no half-parsed
            // brands.
            flagArray = null;
            leftList.clear();
            rightightlistBeanList.clear();
            ToastUtils.showToast("特价车数据获取失败");
        }
    }

    @Override
    public void getTejiaError() {
        // Same dialog handling as getTejia; leftList and the section data are left as they were.
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("新车上市网络连接失败");
    }
}
