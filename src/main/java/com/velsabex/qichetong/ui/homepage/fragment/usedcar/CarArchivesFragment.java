/*
 * Shows the archive (spec sheet) for one used car as a grid of labelled values. bindViews reads
 * the "carId" argument and lays out the views. processLogic creates two empty lists and asks the
 * presenter for the car detail. The success callback fills a full 15-entry list and a 6-entry
 * short list from the same "data" object, then gives the short list to the grid adapter. Tapping
 * the "all" row appends the remaining nine entries from the full list to the shown list and hides
 * the row.
 */
package com.velsabex.qichetong.ui.homepage.fragment.usedcar;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.presenter.homepage.usedcar.CarArchivesPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.usedcar.CarArchivesGvAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.UIUtil;
import com.velsabex.qichetong.ui.view.MyGridView;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.usedcar.CarArchivesView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二手车 - 车辆详情 - 车辆档案
 */

public class CarArchivesFragment extends BaseMvpFragment<CarArchivesPresenter> implements CarArchivesView {

    /**
     * Car id read from the fragment arguments in bindViews and sent as "cId" in the detail
     * request.
     */
    private String mCarId;

    public TextView mTvArchives;
    public LinearLayout mLlAll;
    public TextView mTvAll;
    public ImageView mIvAll;
    private MyGridView mGvArchives;

    private CarArchivesGvAdapter mCarArchivesGvAdapter;

    /**
     * Backs the grid adapter: the first six archive entries at first, and all of them after "all"
     * is tapped.
     */
    private List<UsedCarBean> mCarArchivesList;
    /**
     * Every archive entry, one per title, kept so the "all" row can append entries 6 to 14 later
     * without another request.
     */
    private List<UsedCarBean> mAllCarArchivesList;

    /**
     * Labels in display order; each index also picks the JSON field that getListBean reads, so
     * reordering a label changes which value sits beside it.
     */
    public static String[] titles = new String[]{"表显里程", "上牌时间", "年款", "变速箱", "发动机型号", "排量", "驱动形式", "过户次数", "年检到期日", "质保状态", "车况等级", "车辆类型", "车身颜色", "内饰颜色", "座位数"};

    @Override
    protected CarArchivesPresenter createPresenter() {
        return new CarArchivesPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {

        return inflater.inflate(R.layout.fragment_car_archives,null);
    }

    @Override
    protected void bindViews(View view) {

        // Requires arguments holding "carId"; getArguments() returning null would throw here.
        mCarId = getArguments().getString("carId");

        mTvArchives = (TextView) get(R.id.tv_car_details_archives);
        mLlAll = (LinearLayout) get(R.id.ll_car_details_all);
        mTvAll = (TextView) get(R.id.tv_car_details_all);
        mIvAll = (ImageView) get(R.id.iv_car_details_all);
        mGvArchives = (MyGridView) get(R.id.gv_car_archives);

        initView();
    }

    private void initView() {

        ViewSizeUtil.configViewInLinearLayout(mTvArchives, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{40,30,0,30}, null, 30, R.color.color_000000);

        ViewSizeUtil.configViewInLinearLayout(mTvAll, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,30,5,30}, null, 26, R.color.color_ff999999);

        ViewSizeUtil.configViewInLinearLayout(mIvAll, 12, 20,
                new int[]{0,0,0,0}, null);

        ViewSizeUtil.configViewInLinearLayout(mGvArchives, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,40,0,40}, null);

        // Grid spacing is 30 dp, converted to pixels for the current screen density.
        mGvArchives.setHorizontalSpacing(UIUtil.dip2px(getContext(),30));
        mGvArchives.setVerticalSpacing(UIUtil.dip2px(getContext(), 30));
        // A transparent selector keeps a tapped grid cell from showing the default highlight.
        mGvArchives.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void processLogic() {

        // Both lists are created before the request is sent, because the success callback appends
        // to them.
        mCarArchivesList = new ArrayList<>();
        mAllCarArchivesList = new ArrayList<>();

        getDataList();
    }

    private void getDataList() {

        // Builds a new presenter when none exists or its view reference has been dropped, so the
        // callback can reach this fragment.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        try {
            JSONObject paramsId = new JSONObject();
            paramsId.put("cId", mCarId);
            // The request body is a JSON string such as {"cId":"123"}, where "123" is the car id
            // from the arguments.
            mvpPresenter.getCarDetail(getContext(), paramsId.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {

        mLlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Does nothing until a response has built the adapter and the full list has at
                // least one entry per title (15). The loop below reads entries up to index 14.
                if (mCarArchivesGvAdapter == null || mAllCarArchivesList.size() < titles.length) {
                    return;
                }
                List<UsedCarBean> carArchivesList = new ArrayList<>();

                // Starts at 6 because entries 0 to 5 are already shown. This adds nine entries, so
                // the grid grows from 6 to 15 cells.
                for (int i = 6; i < titles.length; i++) {

                    UsedCarBean usedCarBean = new UsedCarBean();
                    usedCarBean.setKeyName(titles[i]);
                    usedCarBean.setKeyValue(mAllCarArchivesList.get(i).getKeyValue());
                    carArchivesList.add(usedCarBean);
                }

                mCarArchivesList.addAll(carArchivesList);
                mCarArchivesGvAdapter.notifyDataSetChanged();
                // Hiding the row stops a second tap from appending the same nine entries again.
                mLlAll.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onGetCarDetailsSuccess(Object response) {
        String re = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(re);
            // A response without "data" leaves the adapter null, so the grid stays empty and the
            // "all" row does nothing.
            if (jsonObject.has("data")) {

                JSONObject dataObject = jsonObject.getJSONObject("data");

                // Neither list is cleared here, so each successful response appends to whatever
                // the lists already hold.
                getListBean(dataObject, titles.length, mAllCarArchivesList);
                // The short list is rebuilt from the JSON, not copied from the full list. A
                // missing field throws before the adapter is set, and the catch below swallows it.
                getListBean(dataObject, 6, mCarArchivesList);

                mCarArchivesGvAdapter = new CarArchivesGvAdapter(getContext(), mCarArchivesList);
                mGvArchives.setAdapter(mCarArchivesGvAdapter);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends count entries, one per index from 0, each with the title at that index and a value
     * read and formatted from dataObject. Any missing or mistyped field throws JSONException and
     * stops the loop part-way.
     */
    private void getListBean(JSONObject dataObject, int count, List<UsedCarBean> list)

            throws JSONException {


        for (int i = 0; i < count; i++) {
            UsedCarBean usedCarBean = new UsedCarBean();
            usedCarBean.setKeyName(titles[i]);

            switch (i) {
                case 0:
                    // Mileage is read as an int and gets the kilometre suffix, e.g. 52000 becomes
                    // "52000公里".
                    usedCarBean.setKeyValue(dataObject.getInt("mileage") + "公里");
                    break;
                case 1:
                    usedCarBean.setKeyValue(dataObject.getString("regdate"));
                    break;
                case 2:
                    usedCarBean.setKeyValue(dataObject.getInt("carYear") + "年");
                    break;
                case 3:
                    String speedBox = dataObject.getString("speedBox");
                    // Maps the transmission codes 1 to 4 to text. Any other code leaves the value
                    // unset.
                    switch (speedBox) {
                        case "1":
                            usedCarBean.setKeyValue("手动");
                            break;
                        case "2":
                            usedCarBean.setKeyValue("手自一体");
                            break;
                        case "3":
                            usedCarBean.setKeyValue("无级变速");
                            break;
                        case "4":
                            usedCarBean.setKeyValue("双离合");
                            break;
                    }
                    break;
                case 4:
                    // Engine model and seat count (case 14) come from the nested "tEasyepcVehicle"
                    // object, not from the top level.
                    usedCarBean.setKeyValue(dataObject.getJSONObject("tEasyepcVehicle").getString("engineModel"));
                    break;
                case 5:
                    usedCarBean.setKeyValue(dataObject.getString("displacement") + "L");
                    break;
                case 6:
                    String driveType = dataObject.getString("driveType");
                    // Drive type: code 1 maps to two-wheel drive and code 2 to four-wheel drive.
                    // Any other code leaves the value unset.
                    switch (driveType) {
                        case "1":
                            usedCarBean.setKeyValue("两驱");
                            break;
                        case "2":
                            usedCarBean.setKeyValue("四驱");
                            break;
                    }
                    break;
                case 7:
                    usedCarBean.setKeyValue(dataObject.getInt("transferNum") + "次过户");
                    break;
                case 8:
                    usedCarBean.setKeyValue(dataObject.getString("checkEndDate"));
                    break;
                case 9:
                    String warranty = dataObject.getString("warranty");
                    // Warranty code 0 means outside the warranty period and code 1 means inside
                    // it.
                    switch (warranty) {
                        case "0":
                            usedCarBean.setKeyValue("质保期外");
                            break;
                        case "1":
                            usedCarBean.setKeyValue("质保期内");
                            break;
                    }
                    break;
                case 10:
                    String carGrade = dataObject.getString("carGrade");
                    // Condition grade: codes 1, 2 and 3 map to three descending grade words.
                    switch (carGrade) {
                        case "1":
                            usedCarBean.setKeyValue("优秀");
                            break;
                        case "2":
                            usedCarBean.setKeyValue("良好");
                            break;
                        case "3":
                            usedCarBean.setKeyValue("一般");
                            break;
                    }
                    break;
                case 11:
                    // The car type id is shown as received, with no mapping to a name.
                    usedCarBean.setKeyValue(dataObject.getString("carTypeId"));

                    break;
                case 12:
                    usedCarBean.setKeyValue(dataObject.getString("color") + "色");
                    break;
                case 13:
                    usedCarBean.setKeyValue(dataObject.getString("innerClolor") + "色");
                    break;
                case 14:
                    usedCarBean.setKeyValue(dataObject.getJSONObject("tEasyepcVehicle").getString("seat"));
                    break;
            }
            list.add(usedCarBean);
        }

    }

    @Override
    public void onGetCarDetailsError(Throwable e) {

    }
}
