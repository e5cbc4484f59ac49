/*
 * Shows the details of one repair order for a member's car. The car and order number come from the
 * intent, the views are styled, and the presenter is asked for the order info; its JSON reply
 * fills the text rows and three media sections (inspection images, repair videos, repair images).
 * Inspection images and repair videos start as a short preview (two images, one video), and the
 * full lists are kept apart; the "more" toggles refill the preview list or trim it back. Each
 * adapter holds the same ArrayList instance the activity clears and refills in place, followed by
 * notifyDataSetChanged. Video and repair-image parsing, and the repair toggle, run later in
 * mHandler. A background thread posts message 1 or 2 to it, and it reads mInfoData set by the
 * success callback.
 */
package com.velsabex.qichetong.ui.mine.activity.upkeephistory;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.upkeephistorylist.UpKeepPicBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.mine.upkeephistory.MineUpKeepHistoryDetailPresenter;
import com.velsabex.qichetong.ui.mine.adapter.upkeephistorylist.UpKeepPicGvAdapter;
import com.velsabex.qichetong.ui.mine.adapter.upkeephistorylist.UpKeepVideoAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.CarInfoNewView2;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyGridView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.upkeephistory.MineUpKeepHistoryDetailView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MineUpKeepHistoryDetailActivity extends BaseMvpActivity<MineUpKeepHistoryDetailPresenter> implements MineUpKeepHistoryDetailView, View.OnClickListener {

    /**
     * Car passed in by the caller under the "carBean" extra; used only to fill the header view in
     * setView.
     */
    private MemberCarBean carBean;

    /**
     * phone stays null until a successful response copies saPhone into it; orderNum comes from the
     * intent and is the only request parameter.
     */
    private String phone, orderNum;

    private CarInfoNewView2 carInfoView;

    private HavePicTextView mHptvInfoTitle, mHptvHuanJianTitle, mHptvRepairTitle, mHptvHuanJianGengDuo, mHptvRepairGengDuo;

    private LinearLayout mLlInfoBg, mLlInfo, mLlHuanJianBg, mLlHuanJian, mLlRepairBg, mLlRepair;

    private TextView mTvShopName, mTvNumber, mTvDate, mTvMoney, mTvEmplyeeName, mTvEmplyeeMoble;

    private MyGridView mGvHuanJianPic, mGvRepairPic;

    private RecyclerView mRvRepairVideo;

    /**
     * The "info" object of the last successful response. Handler message 1 reads it, so it must be
     * assigned before that message is posted, which the success callback does.
     */
    private JSONObject mInfoData;

    /**
     * Two instances of the same adapter: the first draws the inspection grid from mUpKeepPicList,
     * the second draws the repair grid from mUpKeepRepairPicList.
     */
    private UpKeepPicGvAdapter mUpKeepPicGvAdapter, mUpKeepPicRepairGvAdapter;

    private UpKeepVideoAdapter mUpKeepVideoAdapter;

    /**
     * true means the section is collapsed and the next tap expands it; both start collapsed.
     */
    private boolean mHuanJian = true, mRepair = true;

    /**
     * mUpKeepPicList and mUpKeepVideoList are what the adapters show; the matching "All" lists
     * keep every parsed item so a collapse can rebuild the preview. Repair images have a single
     * list. Videos reuse UpKeepPicBean, holding the video URL in picUrl.
     */
    private ArrayList<UpKeepPicBean> mUpKeepPicList = new ArrayList<>(), mUpKeepPicAllList = new ArrayList<>(),
            mUpKeepVideoList = new ArrayList<>(), mUpKeepVideoAllList = new ArrayList<>(),
            mUpKeepRepairPicList = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.mine_upkeep_history_detail);
    }

    @Override
    protected void bindViews() {
        // Both extras are read before anything else, because setView passes carBean to the header
        // and processLogic sends orderNum.
        carBean = (MemberCarBean) getIntent().getSerializableExtra("carBean");
        orderNum = getIntent().getStringExtra("orderNum");
        initNewAllTitleBar();
        commonTitle.setText("维修详情");
        carInfoView = get(R.id.car_info_view);

        mHptvInfoTitle = get(R.id.hptv_up_keep_details_info_title);
        mLlInfoBg = get(R.id.ll_up_keep_details_info_bg);
        mLlInfo = get(R.id.ll_up_keep_details_info);
        mTvShopName = get(R.id.tv_up_keep_details_shop_name);
        mTvNumber = get(R.id.tv_up_keep_details_number);
        mTvDate = get(R.id.tv_up_keep_details_date);
        mTvMoney = get(R.id.tv_up_keep_details_money);
        mTvEmplyeeName = get(R.id.tv_up_keep_details_employee_name);
        mTvEmplyeeMoble = get(R.id.tv_up_keep_details_employee_mobile);

        mLlHuanJianBg = get(R.id.ll_up_keep_details_huanjian_bg);
        mHptvHuanJianTitle = get(R.id.hptv_up_keep_details_huanjian_title);
        mLlHuanJian = get(R.id.ll_up_keep_details_huanjian);
        mGvHuanJianPic = get(R.id.mgv_up_keep_details_huanjian_pic);
        mHptvHuanJianGengDuo = get(R.id.hptv_up_keep_details_huanjian_gengduo);

        mLlRepairBg = get(R.id.ll_up_keep_details_repair_bg);
        mHptvRepairTitle = get(R.id.hptv_up_keep_details_repair_title);
        mLlRepair = get(R.id.ll_up_keep_details_repair);
        mRvRepairVideo = get(R.id.rv_up_keep_details_repair_video);
        mGvRepairPic = get(R.id.mgv_up_keep_details_repair_pic);
        mHptvRepairGengDuo = get(R.id.hptv_up_keep_details_repair_gengduo);

        // setView configures every view looked up above, so it must run after all the get calls.
        setView();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Request body is a one-key JSON object; org.json drops a key whose value is null, so a
        // missing orderNum gives an empty object.
        JSONObject params = new JSONObject();
        try {
            params.put("orderNum", orderNum);
            Log.i("orderNum", orderNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog is created before the request so that both the success and the error callback
        // can close it.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        mvpPresenter.getRepairWoInfo(params.toString());
    }

    @Override
    protected void setListener() {
        // Relies on bindViews having already assigned mTvEmplyeeMoble.
        mTvEmplyeeMoble.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    /**
     * Static setup only: sizes and styles the views and sets label-only text, so each row shows
     * its label before data arrives. It also binds each adapter to the list instance it will read
     * from for the life of the activity.
     */
    private void setView() {
        carInfoView.setRightIconVis(false);
        carInfoView.setCarInfo(carBean);

        ViewSizeUtil.configViewInLinearLayout(mHptvInfoTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{26, 40, 26, 0}, null);
        mHptvInfoTitle.setMarginSize(10);
        mHptvInfoTitle.setView(HavePicTextView.PicType.Left, 8, 8, 32,
                R.color.color_ff484848);
        mHptvInfoTitle.setImageResource(R.drawable.tab_ffff6f63_oval_all);
        TextUtils.textBold(mHptvInfoTitle.getTextView());
        mHptvInfoTitle.setText("维修详情");

        ViewSizeUtil.configViewInLinearLayout(mLlInfoBg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 20, 20}, null);
        ViewSizeUtil.configViewInLinearLayout(mLlInfo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{44, 0, 40, 0});
        ViewSizeUtil.configViewInLinearLayout(mTvShopName, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 0, 30},
                null, 30, R.color.status_bar_color_cover);
        // getTextStyle styles the first five characters; "门店名称:" is four characters plus the
        // colon, so exactly the label and colon get the darker, sized style.
        mTvShopName.setText(getTextStyle("门店名称:  ").getBuilder());
        ViewSizeUtil.configViewInLinearLayout(mTvNumber, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 0, 30},
                null, 30, R.color.status_bar_color_cover);
        mTvNumber.setText(getTextStyle("结算单号:  ").getBuilder());
        ViewSizeUtil.configViewInLinearLayout(mTvDate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 0, 30},
                null, 30, R.color.status_bar_color_cover);
        mTvDate.setText(getTextStyle("出单日期:  ").getBuilder());
        ViewSizeUtil.configViewInLinearLayout(mTvMoney, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 0, 30},
                null, 30, R.color.status_bar_color_cover);
        mTvMoney.setText(getTextStyle("结算费用:  ").getBuilder());
        ViewSizeUtil.configViewInLinearLayout(mTvEmplyeeName, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 0, 30},
                null, 30, R.color.status_bar_color_cover);
        mTvEmplyeeName.setText(getTextStyle("专属经理:  ").getBuilder());
        ViewSizeUtil.configViewInLinearLayout(mTvEmplyeeMoble, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 0, 30},
                null, 30, R.color.status_bar_color_cover);
        mTvEmplyeeMoble.setText(getTextStyle("联系电话:  ").getBuilder());

        ViewSizeUtil.configViewInLinearLayout(mLlHuanJianBg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 20, 20}, null);
        ViewSizeUtil.configViewInLinearLayout(mHptvHuanJianTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{26, 40, 26, 0}, null);
        mHptvHuanJianTitle.setMarginSize(10);
        mHptvHuanJianTitle.setView(HavePicTextView.PicType.Left, 8, 8, 32,
                R.color.color_ff484848);
        mHptvHuanJianTitle.setImageResource(R.drawable.tab_ffff6f63_oval_all);
        TextUtils.textBold(mHptvHuanJianTitle.getTextView());
        mHptvHuanJianTitle.setText("环检记录");
        ViewSizeUtil.configViewInLinearLayout(mLlHuanJian, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{44, 0, 40, 0});
        ViewSizeUtil.configViewInLinearLayout(mGvHuanJianPic, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 40, 0, 20}, null);
        mGvHuanJianPic.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(20));
        mGvHuanJianPic.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(20));
        // The adapter keeps this list instance, so later clear and add calls on mUpKeepPicList
        // show up after notifyDataSetChanged without a new adapter.
        mUpKeepPicGvAdapter = new UpKeepPicGvAdapter(mContext,mUpKeepPicList);
        mGvHuanJianPic.setAdapter(mUpKeepPicGvAdapter);
        ViewSizeUtil.configViewInLinearLayout(mHptvHuanJianGengDuo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 20, 0, 20}, null);
        mHptvHuanJianGengDuo.setMarginSize(10);
        mHptvHuanJianGengDuo.setView(HavePicTextView.PicType.Bottom, 20, 8, 28,
                R.color.color_ff484848);
        mHptvHuanJianGengDuo.setImageResource(R.drawable.icon_black_xiala);
        mHptvHuanJianGengDuo.setText("查看更多");
        // Both "more" rows share this activity as listener; onClick tells them apart by view id.
        mHptvHuanJianGengDuo.setOnClickListener(this);

        ViewSizeUtil.configViewInLinearLayout(mLlRepairBg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 20, 20}, null);
        ViewSizeUtil.configViewInLinearLayout(mHptvRepairTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{26, 40, 26, 30}, null);
        mHptvRepairTitle.setMarginSize(10);
        mHptvRepairTitle.setView(HavePicTextView.PicType.Left, 8, 8, 32,
                R.color.color_ff484848);
        mHptvRepairTitle.setImageResource(R.drawable.tab_ffff6f63_oval_all);
        TextUtils.textBold(mHptvRepairTitle.getTextView());
        mHptvRepairTitle.setText("维修记录");
        ViewSizeUtil.configViewInLinearLayout(mLlRepair, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{44, 0, 40, 0});
        // Videos are stacked vertically in a RecyclerView, while images use the grid views.
        mRvRepairVideo.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mUpKeepVideoAdapter = new UpKeepVideoAdapter(mUpKeepVideoList);
        mRvRepairVideo.setAdapter(mUpKeepVideoAdapter);
        ViewSizeUtil.configViewInLinearLayout(mGvRepairPic, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 20, 0, 20}, null);
        mGvRepairPic.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(20));
        mGvRepairPic.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(20));
        mUpKeepPicRepairGvAdapter = new UpKeepPicGvAdapter(mContext,mUpKeepRepairPicList);
        mGvRepairPic.setAdapter(mUpKeepPicRepairGvAdapter);
        ViewSizeUtil.configViewInLinearLayout(mHptvRepairGengDuo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 20, 0, 20}, null);
        mHptvRepairGengDuo.setMarginSize(10);
        mHptvRepairGengDuo.setView(HavePicTextView.PicType.Bottom, 20, 8, 28,
                R.color.color_ff484848);
        mHptvRepairGengDuo.setImageResource(R.drawable.icon_black_xiala);
        mHptvRepairGengDuo.setText("查看更多");
        mHptvRepairGengDuo.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Three ids are handled; any other click still reaches the tracking call after the switch.
        switch (view.getId()) {
            case R.id.hptv_up_keep_details_huanjian_gengduo:
                // Expand copies every stored inspection image into the visible list. Collapse
                // keeps only index 0 when fewer than two exist, otherwise the first two. Example:
                // with 5 images, expand shows 5 and collapse shows images 0 and 1.
                if (mHuanJian) {
                    mHuanJian = false;
                    // animate().rotation sets an absolute angle, so rotating to 180 flips the
                    // arrow and rotating to 0 on collapse restores it whatever the number of taps.
                    mHptvHuanJianGengDuo.getImageView().animate().rotation(180);
                    mHptvHuanJianGengDuo.setText("收起");
                    mUpKeepPicList.clear();
                    for (int i = 0; i < mUpKeepPicAllList.size(); i++) {
                        mUpKeepPicList.add(mUpKeepPicAllList.get(i));
                    }
                } else {
                    mHuanJian = true;
                    mHptvHuanJianGengDuo.getImageView().animate().rotation(0);
                    mHptvHuanJianGengDuo.setText("查看更多");
                    mUpKeepPicList.clear();
                    if (mUpKeepPicAllList.size()<2){
                        for (int i = 0; i < 1; i++) {
                            mUpKeepPicList.add(mUpKeepPicAllList.get(i));
                        }
                    }else {
                        for (int i = 0; i < 2; i++) {
                            mUpKeepPicList.add(mUpKeepPicAllList.get(i));
                        }
                    }
                }
                mUpKeepPicGvAdapter.notifyDataSetChanged();
                break;
            case R.id.hptv_up_keep_details_repair_gengduo:
                // The repair toggle is not done here. A new thread posts message 2, and mHandler's
                // case 2 performs it on the handler's thread after this click returns.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 2;
                        mHandler.sendMessage(message);
                    }
                }).start();
                break;
            case R.id.tv_up_keep_details_employee_mobile:
                // The call view opens only when MyStringUtil.isEmpty reports a number; before a
                // successful response phone is still null.
                if (!MyStringUtil.isEmpty(phone)) {
                    ViewUtils.showCallView(MineUpKeepHistoryDetailActivity.this, phone);
                }
                break;

        }
        // Runs for every click after the switch, including the delayed repair toggle, which is
        // tracked before its message is handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Builds a styled string whose characters 0 to 5 get color_000000 and size 28. This matches
     * the five-character "label plus colon" prefix used by every row, both the bare labels and the
     * labels followed by values.
     */
    private TextStyleUtil getTextStyle(String string){
        TextStyleUtil textStyleUtil = new TextStyleUtil(string);
        textStyleUtil.changeTextColor(new int[]{R.color.color_000000},new int[] {0},new int[] {5});
        textStyleUtil.changeTextSize(new int[]{28},new int[]{0},new int[]{5});
        return textStyleUtil;
    }

    @Override
    protected MineUpKeepHistoryDetailPresenter createPresenter() {
        // The presenter is given this activity as its view, so onGetRepairWoInfoSuccess and
        // onGetRepairWoInfoError are the two ways a request started in processLogic ends.
        return new MineUpKeepHistoryDetailPresenter(this);
    }

    @Override
    public void onGetRepairWoInfoSuccess(String result) {
        // Clears the inspection lists, the video lists and the repair image list so that a
        // repeated response does not append duplicates.
        LoadDialogUtils.closeDialog(loadingDialog);
        mUpKeepPicList.clear();
        mUpKeepPicAllList.clear();
        mUpKeepVideoList.clear();
        mUpKeepVideoAllList.clear();
        mUpKeepRepairPicList.clear();
        try {
            JSONObject object = new JSONObject(result);
            // Only status 200 is parsed; any other status shows the server's "mes" text and leaves
            // the rows with their labels, while the lists cleared above are not re-notified.
            if (object.optInt("status") == 200) {
                // getJSONObject throws when "data" or "info" is absent, jumping to the catch. In
                // that case mInfoData keeps its previous value and message 1 is not posted.
                JSONObject data = object.getJSONObject("data");
                mInfoData = data.getJSONObject("info");
                mTvShopName.setText(getTextStyle("门店名称:\u3000"+mInfoData.optString("shopName")).getBuilder());
                mTvNumber.setText(getTextStyle("结算单号:\u3000"+mInfoData.optString("repairNumber")).getBuilder());
                mTvDate.setText(getTextStyle("出单日期:\u3000"+mInfoData.optString("comeTime")).getBuilder());
                mTvMoney.setText(getTextStyle("结算费用:\u3000"+mInfoData.optString("settleAmount")).getBuilder());
                mTvEmplyeeName.setText(getTextStyle("专属经理:\u3000"+mInfoData.optString("saName")).getBuilder());
                // optString yields an empty string for a missing key, so phone becomes empty
                // rather than null once any successful response arrives.
                phone = mInfoData.optString("saPhone");
                mTvEmplyeeMoble.setText(getTextStyle("联系电话:\u3000"+phone).getBuilder());
                // Every entry goes into the full list. The visible list gets its own new beans:
                // the first two when there are more than two (with "more" shown), all of them for
                // one or two (with "more" hidden). Example: 3 images give 3 stored, 2 shown and a
                // visible "more"; 2 images give 2 shown and no "more"; 0 images or no key hide the
                // whole section.
                if (mInfoData.has("hj_img_list")){
                    JSONArray array = mInfoData.getJSONArray("hj_img_list");
                    for (int i = 0; i < array.length(); i++) {
                        UpKeepPicBean upKeepPicBean = new UpKeepPicBean();
                        // Each inspection entry is an object whose "fpic" field holds the image
                        // address, passed through MyStringUtil.checkUrl before storing.
                        upKeepPicBean.setPicUrl(MyStringUtil.checkUrl(array.getJSONObject(i).optString("fpic")));
                        mUpKeepPicAllList.add(upKeepPicBean);
                    }
                    if (array.length()==0){
                        mLlHuanJianBg.setVisibility(View.GONE);
                    }else if (array.length()>2){
                        mLlHuanJianBg.setVisibility(View.VISIBLE);
                        for (int i = 0; i < 2; i++) {
                            UpKeepPicBean upKeepPicBean = new UpKeepPicBean();
                            upKeepPicBean.setPicUrl(MyStringUtil.checkUrl(array.getJSONObject(i).optString("fpic")));
                            mUpKeepPicList.add(upKeepPicBean);
                        }
                        mHptvHuanJianGengDuo.setVisibility(View.VISIBLE);
                    }else {
                        mLlHuanJianBg.setVisibility(View.VISIBLE);
                        for (int i = 0; i < array.length(); i++) {
                            UpKeepPicBean upKeepPicBean = new UpKeepPicBean();
                            upKeepPicBean.setPicUrl(MyStringUtil.checkUrl(array.getJSONObject(i).optString("fpic")));
                            mUpKeepPicList.add(upKeepPicBean);
                        }
                        mHptvHuanJianGengDuo.setVisibility(View.GONE);
                    }
                    mUpKeepPicGvAdapter.notifyDataSetChanged();
                }else {
                    mLlHuanJianBg.setVisibility(View.GONE);
                }

                // Video and repair-image parsing is deferred: this thread only posts message 1,
                // and mHandler parses mInfoData after this callback has returned.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 1;
                        mHandler.sendMessage(message);
                    }
                }).start();
            } else {
                // The server's "mes" text is shown as-is; the loading dialog was already closed at
                // the top of the method.
                ToastUtils.showToast(object.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetRepairWoInfoError() {
        // On failure only the dialog is closed; the rows keep the label-only text set in setView.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the activity. Messages posted from the worker threads therefore run there, and
     * all list and view changes in both cases happen on that one thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        // All video URLs are stored, but only the first goes into the visible
                        // list, matching the collapsed state of mRepair. Example: 3 videos give 3
                        // stored and 1 shown.
                        if (mInfoData.has("videos")){
                            JSONArray videoArray = mInfoData.getJSONArray("videos");
                            for (int i = 0; i < videoArray.length(); i++) {
                                UpKeepPicBean upKeepPicBean = new UpKeepPicBean();
                                // Unlike hj_img_list, "videos" and "imgs" hold plain URL strings
                                // rather than objects with an "fpic" field.
                                upKeepPicBean.setPicUrl(MyStringUtil.checkUrl(videoArray.getString(i)));
                                mUpKeepVideoAllList.add(upKeepPicBean);
                            }
                            if (videoArray.length()>0){
                                for (int i = 0; i < 1; i++) {
                                    UpKeepPicBean upKeepPicBean = new UpKeepPicBean();
                                    upKeepPicBean.setPicUrl(MyStringUtil.checkUrl(videoArray.getString(i)));
                                    mUpKeepVideoList.add(upKeepPicBean);
                                }
                            }
                            mUpKeepVideoAdapter.notifyDataSetChanged();
                        }
                        // Repair images are not trimmed to a preview here; case 2 shows or hides
                        // the whole grid instead.
                        if (mInfoData.has("imgs")){
                            JSONArray array = mInfoData.getJSONArray("imgs");
                            for (int i =0;i<array.length();i++){
                                UpKeepPicBean upKeepPicBean = new UpKeepPicBean();
                                upKeepPicBean.setPicUrl(MyStringUtil.checkUrl(array.getString(i)));
                                mUpKeepRepairPicList.add(upKeepPicBean);
                            }
                            mUpKeepPicRepairGvAdapter.notifyDataSetChanged();
                        }
                        // The repair section is hidden when neither key exists, or when both exist
                        // but produced no entries. One non-empty list is enough to keep it shown.
                        if (mInfoData.has("videos")||mInfoData.has("imgs")){
                            if (mUpKeepVideoAllList.size() == 0 && mUpKeepRepairPicList.size() == 0){
                                mLlRepairBg.setVisibility(View.GONE);
                            }
                        }else {
                            mLlRepairBg.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    // Expand shows every video and makes the repair image grid visible; collapse
                    // keeps only the first video and hides the grid. Example: 3 videos and 4
                    // images expand to 3 videos plus the grid, and collapse to 1 video with no
                    // grid.
                    if (mRepair) {
                        mRepair = false;
                        mHptvRepairGengDuo.getImageView().animate().rotation(180);
                        mHptvRepairGengDuo.setText("收起");
                        mUpKeepVideoList.clear();
                        for (int i = 0; i < mUpKeepVideoAllList.size(); i++) {
                            mUpKeepVideoList.add(mUpKeepVideoAllList.get(i));
                        }
                        mGvRepairPic.setVisibility(View.VISIBLE);
                    } else {
                        mRepair = true;
                        mHptvRepairGengDuo.getImageView().animate().rotation(0);
                        mHptvRepairGengDuo.setText("查看更多");
                        mUpKeepVideoList.clear();
                        // With no stored videos, the else loop runs zero times, so the visible
                        // list stays empty.
                        if (mUpKeepVideoAllList.size()>0){
                            for (int i = 0; i < 1; i++) {
                                mUpKeepVideoList.add(mUpKeepVideoAllList.get(i));
                            }
                        }else {
                            for (int i = 0; i < mUpKeepVideoAllList.size(); i++) {
                                mUpKeepVideoList.add(mUpKeepVideoAllList.get(i));
                            }
                        }
                        mGvRepairPic.setVisibility(View.GONE);
                    }
                    // Only the video adapter is notified; the image grid changes by visibility
                    // alone, since its list is not touched here.
                    mUpKeepVideoAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any message 1 or 2 still queued at this point, so their view updates do not run
        // after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
