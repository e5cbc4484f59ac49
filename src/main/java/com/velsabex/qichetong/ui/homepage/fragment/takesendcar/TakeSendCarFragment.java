/*
 * Runs the pickup-and-delivery screen: a header showing the member's car and three tabs (pickup
 * request, delivery request, my records) whose content fragments share one container. processLogic
 * shows a loading dialog and asks the presenter for the default car. onPromptContentSuccess parses
 * the reply into mMemberCarBean, and setCarInfo then fills the header and calls setTabSelection
 * with mIndex. Tapping the car row opens MemberCarListActivity; a result with code 1 replaces the
 * car and runs setCarInfo again. mIndex, mMemberCarBean and the three lazily created child
 * fragments are the state all these paths share.
 */
package com.velsabex.qichetong.ui.homepage.fragment.takesendcar;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.takesendcar.TakeSendCarPresenter;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.takesendcar.TakeSendCarView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view of TakeSendCarPresenter, which answers through onPromptContentSuccess and
 * onPromptContentError, and as the click listener for the back button, the car row and the three
 * tab rows.
 */
public class TakeSendCarFragment extends BaseMvpFragment<TakeSendCarPresenter> implements View.OnClickListener,TakeSendCarView {

    private String TAG = "TakeSendCarFragment";

    /**
     * Selected tab: 0 is pickup, 1 is delivery, 2 is records. Any other value matches no case in
     * setTabSelection, so every existing child fragment is hidden and none is shown.
     */
    private int mIndex;

    //控件
    private LinearLayout mLlTop,mLlMengBan,mLlCarNum,mLlBottom,mLlQueChe,mLlSongChe,mLlJiLu;
    private ImageView mIvBack,mIvBrand,mIvQueChe,mIvSongChe,mIvJiLu;
    private TextView mTvCarNum,mTvBrand,mTvTitle;
    private HavePicTextView mHtptvQueChe,mHtptvSongChe,mHtptvJiLu;
    private View mViewQueChe,mViewSongChe,mViewJiLu;

    //数据

    private MemberCarBean mMemberCarBean;
    /**
     * Created in processLogic just before the request, and closed by whichever presenter callback
     * arrives first, if it is still showing.
     */
    private Dialog mLoadDialogUtils;

    //Fragment
    private FragmentManager fragmentManager;
    /**
     * Both are the same class, built with type 0 or 1. Each stays null until its tab is first
     * selected and is reused afterwards.
     */
    private TakeSendCarApplyFragment takeCarApplyFragment, sendCarApplyFragment;
    /**
     * Replaced on every setTabSelection call and committed at the end of that call, so it is never
     * reused across calls.
     */
    private FragmentTransaction transaction;
    private TakeSendCarHistoryFragment takeSendCarHistoryFragment;

    /**
     * Stores both arguments, but bindViews reads only "index" here.
     */
    public static TakeSendCarFragment newInstance(String data, int index) {
        TakeSendCarFragment fragment = new TakeSendCarFragment();
        Bundle args = new Bundle();
        args.putString("data", data);
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected TakeSendCarPresenter createPresenter() {
        return new TakeSendCarPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.take_send_car_layout, null);
        // This must run before setTabSelection, which uses this manager for every transaction.
        // Child fragments are added to this fragment's own child manager.
        fragmentManager = getChildFragmentManager();
        return view;
    }

    @Override
    protected void bindViews(View view) {
        // Falls back to tab 0 when there are no arguments or the "index" key is missing.
        mIndex = 0;
        Bundle arguments = getArguments();
        if (arguments != null){
            mIndex = arguments.getInt("index", 0);
        }
        mLlTop = (LinearLayout) get(R.id.ll_take_send_car_top);
        mLlMengBan = (LinearLayout) get(R.id.ll_take_send_car_mengban);
        mIvBack = (ImageView) get(R.id.iv_take_send_car_back);
        mTvTitle = (TextView) get(R.id.tv_take_send_car_title);

        mLlCarNum = (LinearLayout) get(R.id.ll_take_send_car_num);
        mIvBrand = (ImageView) get(R.id.iv_take_send_car_brand);
        mTvBrand = (TextView) get(R.id.tv_take_send_car_brand);
        mTvCarNum = (TextView) get(R.id.tv_take_send_car_car_num);

        mLlBottom = (LinearLayout) get(R.id.take_send_car_but_layout);
        mLlQueChe = (LinearLayout) get(R.id.ll_take_send_car_queche);
        mIvQueChe = (ImageView) get(R.id.iv_take_send_car_queche);
        mHtptvQueChe = (HavePicTextView) get(R.id.hptv_take_send_car_queche);
        mViewQueChe = get(R.id.view_take_send_car_queche);
        mLlSongChe = (LinearLayout) get(R.id.ll_take_send_car_songche);
        mIvSongChe = (ImageView) get(R.id.iv_take_send_car_songche);
        mHtptvSongChe = (HavePicTextView) get(R.id.hptv_take_send_car_songche);
        mViewSongChe = get(R.id.view_take_send_car_songche);
        mLlJiLu = (LinearLayout) get(R.id.ll_take_send_car_jilu);
        mIvJiLu = (ImageView) get(R.id.iv_take_send_car_jilu);
        mHtptvJiLu = (HavePicTextView) get(R.id.hptv_take_send_car_jilu);
        mViewJiLu = get(R.id.view_take_send_car_jilu);

        // Must run after every field above is assigned, because setView dereferences each of them.
        setView();

    }

    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(mLlTop, ViewGroup.LayoutParams.MATCH_PARENT,410);
        ViewSizeUtil.configViewInLinearLayout(mLlMengBan,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, null, new int[]{0,50,0,0});
        ViewSizeUtil.configViewInRelativeLayout(mIvBack,50,50,new int[]{20,0,0,0}, null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.CENTER_VERTICAL});
        ViewSizeUtil.configViewInRelativeLayout(mTvTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,24,0,24},null,36,R.color.color_ff484848,new int[]{RelativeLayout.CENTER_IN_PARENT});
        TextUtils.textBold(mTvTitle);
        mTvTitle.setText("上门取送车");

        ViewSizeUtil.configViewInLinearLayout(mLlCarNum,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{20,0,20,40}, null);
        ViewSizeUtil.configViewInLinearLayout(mIvBrand,120,120,new int[]{30,60,24,60},null);
        ViewSizeUtil.configViewInLinearLayout(mTvBrand,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,30,10},new int[]{10,5,10,5},36, R.color.color_ff484848);
        TextUtils.textBold(mTvBrand);
        ViewSizeUtil.configViewInLinearLayout(mTvCarNum,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{10,0,30,0},null,28, R.color.color_ff484848);
        TextUtils.textBold(mTvCarNum);

        ViewSizeUtil.configViewInLinearLayout(mLlBottom,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{20,40,20,0}, null);
        // The starting styles copy tab 0 in setTabSelection: pickup has dark text and the ff6f63
        // oval, and the other two are grey. When the start index is 1 or 2, these styles stay
        // until setCarInfo runs.
        ViewSizeUtil.configViewInLinearLayout(mIvQueChe,54,40,new int[]{16,20,10,20},null);
        ViewSizeUtil.configViewInLinearLayout(mHtptvQueChe,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,16,0},null);
        mHtptvQueChe.setMarginSize(12);
        mHtptvQueChe.setView(HavePicTextView.PicType.Right,8,8,28, R.color.color_ff484848);
        mHtptvQueChe.setText("取车申请");
        TextUtils.textBold(mHtptvQueChe.getTextView());
        mHtptvQueChe.setImageResource(R.drawable.tab_ffff6f63_oval_all);
        ViewSizeUtil.configViewInLinearLayout(mViewQueChe,ViewGroup.LayoutParams.MATCH_PARENT,1);

        ViewSizeUtil.configViewInLinearLayout(mIvSongChe,54,40,new int[]{16,20,10,20},null);
        ViewSizeUtil.configViewInLinearLayout(mHtptvSongChe,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,16,0},null);
        mHtptvSongChe.setMarginSize(12);
        mHtptvSongChe.setView(HavePicTextView.PicType.Right,8,8,28, R.color.color_9d9d9f);
        mHtptvSongChe.setText("送车申请");
        TextUtils.textBold(mHtptvSongChe.getTextView());
        mHtptvSongChe.setImageResource(R.drawable.tab_9d9d9f_all_oval);
        ViewSizeUtil.configViewInLinearLayout(mViewSongChe,ViewGroup.LayoutParams.MATCH_PARENT,1);

        ViewSizeUtil.configViewInLinearLayout(mIvJiLu,36,40,new int[]{16,20,10,20},null);
        ViewSizeUtil.configViewInLinearLayout(mHtptvJiLu,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,16,0},null);
        mHtptvJiLu.setMarginSize(12);
        mHtptvJiLu.setView(HavePicTextView.PicType.Right,8,8,28, R.color.color_9d9d9f);
        mHtptvJiLu.setText("我的记录");
        TextUtils.textBold(mHtptvJiLu.getTextView());
        mHtptvJiLu.setImageResource(R.drawable.tab_9d9d9f_all_oval);
        ViewSizeUtil.configViewInLinearLayout(mViewJiLu,ViewGroup.LayoutParams.MATCH_PARENT,1);

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void processLogic() {

        // Builds a new presenter when there is none, or when the existing one no longer holds a
        // view, so that callbacks reach this instance.
        if (mvpPresenter == null || mvpPresenter.mvpView == null){
            mvpPresenter = createPresenter();
        }
        mLoadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
        mvpPresenter.getDefaultCarInfo(getActivity(), MyJsonUtils.getDefaultCar());
    }

    @Override
    protected void setListener() {
        mIvBack.setOnClickListener(this);
        mLlCarNum.setOnClickListener(this);
        mLlQueChe.setOnClickListener(this);
        mLlSongChe.setOnClickListener(this);
        mLlJiLu.setOnClickListener(this);

        // These calls must follow the setOnClickListener calls, because setting a listener makes a
        // view clickable. The selected tab is made unclickable so tapping it again does nothing;
        // setTabSelection moves this flag when the tab changes.
        mLlQueChe.setClickable(false);
        mLlSongChe.setClickable(true);
        mLlJiLu.setClickable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Keeps the header tabs and the child fragments in step: one transaction hides every fragment,
     * then adds or shows the chosen one, restyles all three tabs and commits.
     */
    private void setTabSelection(int index) {
        mIndex = index;
        transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {

            case 0:
                //取车申请
                mLlQueChe.setClickable(false);
                mLlSongChe.setClickable(true);
                mLlJiLu.setClickable(true);

                // getActivity() is dereferenced on every branch, so this method requires the
                // fragment to be attached.
                mHtptvQueChe.getTextView().setTextColor(getActivity().getResources().getColor(R.color.color_ff484848));
                mHtptvQueChe.getImageView().setImageResource(R.drawable.tab_ffff6f63_oval_all);
                mHtptvSongChe.getTextView().setTextColor(getActivity().getResources().getColor(R.color.color_9d9d9f));
                mHtptvSongChe.getImageView().setImageResource(R.drawable.tab_9d9d9f_all_oval);
                mHtptvJiLu.getTextView().setTextColor(getActivity().getResources().getColor(R.color.color_9d9d9f));
                mHtptvJiLu.getImageView().setImageResource(R.drawable.tab_9d9d9f_all_oval);
                // The one-unit divider under the selected tab is hidden. INVISIBLE keeps its
                // space, so the row heights do not shift when tabs change.
                mViewQueChe.setVisibility(View.INVISIBLE);
                mViewSongChe.setVisibility(View.VISIBLE);
                mViewJiLu.setVisibility(View.VISIBLE);

                // On first selection the fragment is created with type 0 and the current car, then
                // added. On later selections it is shown and given the current car through
                // upDataUi, so a car picked meanwhile is applied. newInstance is called on a
                // throwaway instance, and its return value is the fragment that gets stored.
                if (takeCarApplyFragment == null) {
                    Fragment fragment = new TakeSendCarApplyFragment().newInstance(0,mMemberCarBean);
                    takeCarApplyFragment = (TakeSendCarApplyFragment) fragment;
                    transaction.add(R.id.take_send_car_content, fragment);
                } else {
                    transaction.show(takeCarApplyFragment);
                    takeCarApplyFragment.upDataUi(mMemberCarBean);
                }
                break;
            case 1:
                //送车申请
                mLlQueChe.setClickable(true);
                mLlSongChe.setClickable(false);
                mLlJiLu.setClickable(true);

                mHtptvQueChe.getTextView().setTextColor(getActivity().getResources().getColor(R.color.color_9d9d9f));
                mHtptvQueChe.getImageView().setImageResource(R.drawable.tab_9d9d9f_all_oval);
                mHtptvSongChe.getTextView().setTextColor(getActivity().getResources().getColor(R.color.color_ff484848));
                mHtptvSongChe.getImageView().setImageResource(R.drawable.tab_ffff6f63_oval_all);
                mHtptvJiLu.getTextView().setTextColor(getActivity().getResources().getColor(R.color.color_9d9d9f));
                mHtptvJiLu.getImageView().setImageResource(R.drawable.tab_9d9d9f_all_oval);
                mViewQueChe.setVisibility(View.VISIBLE);
                mViewSongChe.setVisibility(View.INVISIBLE);
                mViewJiLu.setVisibility(View.VISIBLE);

                // Same pattern as the pickup tab, with type 1.
                if (sendCarApplyFragment == null) {
                    Fragment fragment = new TakeSendCarApplyFragment().newInstance(1,mMemberCarBean);
                    sendCarApplyFragment = (TakeSendCarApplyFragment) fragment;
                    transaction.add(R.id.take_send_car_content, fragment);
                } else {
                    transaction.show(sendCarApplyFragment);
                    sendCarApplyFragment.upDataUi(mMemberCarBean);
                }
                break;
            case 2:
                //我的记录
                mLlQueChe.setClickable(true);
                mLlSongChe.setClickable(true);
                mLlJiLu.setClickable(false);

                mHtptvQueChe.getTextView().setTextColor(getActivity().getResources().getColor(R.color.color_9d9d9f));
                mHtptvQueChe.getImageView().setImageResource(R.drawable.tab_9d9d9f_all_oval);
                mHtptvSongChe.getTextView().setTextColor(getActivity().getResources().getColor(R.color.color_9d9d9f));
                mHtptvSongChe.getImageView().setImageResource(R.drawable.tab_9d9d9f_all_oval);
                mHtptvJiLu.getTextView().setTextColor(getActivity().getResources().getColor(R.color.color_ff484848));
                mHtptvJiLu.getImageView().setImageResource(R.drawable.tab_ffff6f63_oval_all);
                mViewQueChe.setVisibility(View.VISIBLE);
                mViewSongChe.setVisibility(View.VISIBLE);
                mViewJiLu.setVisibility(View.INVISIBLE);

                // The records fragment is created without a car, and its upDataUi takes no
                // argument, so a car change does not reach it.
                if (takeSendCarHistoryFragment == null) {
                    Fragment fragment = new TakeSendCarHistoryFragment();
                    takeSendCarHistoryFragment = (TakeSendCarHistoryFragment) fragment;
                    transaction.add(R.id.take_send_car_content, fragment);
                } else {
                    transaction.show(takeSendCarHistoryFragment);
                    takeSendCarHistoryFragment.upDataUi();
                }
                break;

            // For an unknown index nothing is added or shown, but the transaction still commits
            // the hides.
            default:
                break;
        }
        // commit() only schedules the transaction. Calling it after the host has saved its state
        // throws IllegalStateException.
        transaction.commit();
    }

    /**
     * Hides only the child fragments already created. Because setTabSelection then shows or adds
     * just one of them, at most one is visible after each commit.
     */
    public void hideFragments(FragmentTransaction transaction) {
        if (takeCarApplyFragment != null) {
            transaction.hide(takeCarApplyFragment);
        }
        if (sendCarApplyFragment != null){
            transaction.hide(sendCarApplyFragment);
        }
        if (takeSendCarHistoryFragment != null){
            transaction.hide(takeSendCarHistoryFragment);
        }
    }

    /**
     * Header fields are written only when a car is present. The tab is selected either way, so tab
     * content still loads with a null car when there is no default car.
     */
    private void setCarInfo(){
        if (mMemberCarBean != null){
            mTvCarNum.setText(mMemberCarBean.getNumber());
            // Brand and model are joined with no separator: "A" + "B" gives "AB". Java string
            // concatenation writes a null part as "null".
            mTvBrand.setText(mMemberCarBean.getBrand() + mMemberCarBean.getModel());
            ImageLoaderUtils.displayImage(mMemberCarBean.getBrandUrl(),mIvBrand);
        }
        // Runs on every car update, so an already created apply fragment for the current tab gets
        // the new car through upDataUi.
        setTabSelection(mIndex);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here fall through to the tracking call below.
        switch (v.getId()){
            case R.id.iv_take_send_car_back:
                getActivity().finish();
                break;
            case R.id.ll_take_send_car_num:
                //选择车辆
                Intent mMemberCarIntent = new Intent(getActivity(), MemberCarListActivity.class);
                // Request code 1 is the only code matched in onActivityResult.
                mMemberCarIntent.putExtra("isResule", true);
                startActivityForResult(mMemberCarIntent,1);
                break;
            case R.id.ll_take_send_car_queche:
                //取车申请
                mIndex = 0;
                setTabSelection(mIndex);
                break;
            case R.id.ll_take_send_car_songche:
                //送车申请
                mIndex = 1;
                setTabSelection(mIndex);
                break;
            case R.id.ll_take_send_car_jilu:
                //我的记录
                mIndex = 2;
                setTabSelection(mIndex);
                break;
        }
        // Runs after the switch for every click, including the back button, which has already
        // called finish().
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 is handled, and only with result code 1. Android's RESULT_OK is -1,
        // so a result of RESULT_OK leaves the car unchanged.
        switch (requestCode){
            case 1:
                if (resultCode == 1){
                    mMemberCarBean = (MemberCarBean)data.getSerializableExtra("memberCarBean");
                    setCarInfo();
                }
                break;

        }
    }

    @Override
    public void onPromptContentSuccess(String result) {

        // Closed only when it is still showing, so a second close call is skipped.
        if (mLoadDialogUtils != null && mLoadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(mLoadDialogUtils);
        }

        try {
            JSONObject jsonObject = new JSONObject(result);
            // When "defaultCar" is absent, the car row is hidden and mMemberCarBean keeps its
            // earlier value, which is null on the first load.
            if (jsonObject.has("defaultCar")){
                mMemberCarBean = MyJsonUtils.getMemberCar(jsonObject.getJSONObject("defaultCar"));
                mLlCarNum.setVisibility(View.VISIBLE);
            }else{
                mLlCarNum.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        setCarInfo();
    }

    @Override
    public void onPromptContentError(Throwable throwable) {
        if (mLoadDialogUtils != null && mLoadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(mLoadDialogUtils);
        }
    }
}
