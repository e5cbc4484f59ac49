/*
 * Builds a used-car home screen: a one-page banner with page-indicator dots, a four-entry menu
 * grid, a grid of recommended cars, and a brand list grouped by the initial letter of each brand's
 * pinyin. The base-fragment hooks bind views, size them and attach listeners, and processLogic
 * starts loading. getDataList asks the presenter for the brand list and the recommended cars. The
 * presenter answers through the view callbacks, which parse the JSON into UsedCarBean lists,
 * refresh the adapters and hide empty sections. Pull-to-refresh reruns the same load, and each
 * callback closes the loading dialog that getDataList opened.
 */
package com.velsabex.qichetong.ui.homepage.fragment.usedcar;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.stx.xhb.androidx.XBanner;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.homepage.main.HomeMeunBtnBean;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.model.publicmodule.BannerBean;
import com.velsabex.qichetong.presenter.homepage.usedcar.UsedCarBSPresenter;
import com.velsabex.qichetong.ui.homepage.activity.usedcar.UsedAssessCarActivity;
import com.velsabex.qichetong.ui.homepage.activity.usedcar.UsedBuyCarActivity;
import com.velsabex.qichetong.ui.homepage.activity.usedcar.UsedCarDetailsActivity;
import com.velsabex.qichetong.ui.homepage.activity.usedcar.UsedCarOrderListActivity;
import com.velsabex.qichetong.ui.homepage.activity.usedcar.UsedSaleCarActivity;
import com.velsabex.qichetong.ui.homepage.adapter.usedcar.SortAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.usedcar.UsedCarMenuAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.usedcar.UsedCarRecommendGvAdapter;
import com.velsabex.qichetong.ui.homepage.view.usedcar.PinyinComparator;
import com.velsabex.qichetong.ui.homepage.view.usedcar.PinyinUtils;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.MyGridView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.usedcar.UsedCarBSView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the view for UsedCarBSPresenter, and handles clicks on the order text itself through
 * onClick.
 */
public class UsedCarFragment extends BaseMvpFragment<UsedCarBSPresenter> implements UsedCarBSView, View.OnClickListener {

    /**
     * Pull-to-refresh container; onRefresh reruns getDataList, and both used-car list callbacks
     * end its refresh animation.
     */
    private SpringView mSpringView;

    /**
     * Logo bar, hidden in setViews when mTopGone is true.
     */
    private LinearLayout mLlLogoTop;
    private HavePicTextView mHptvLogo;
    private TextView mTvOrder;

    private LinearLayout mLlTop;
    private XBanner mXbnnerUsedCar;
    /**
     * Row of page-indicator dots; setDot gives it one child per entry in mBannerList, and
     * onPageSelected indexes those children by page position.
     */
    private LinearLayout mLlDot;
    private RecyclerView mRvMenu;

    private LinearLayout mLlTuiJian;
    private TextView mTvTuiJian;
    private MyGridView mGvRecommend;

    private HavePicTextView mHptvMake;
    private RecyclerView mRvMake;



    /**
     * Holds one placeholder entry; the banner loader ignores the model and shows a fixed image on
     * every page.
     */
    private List<BannerBean> mBannerList=new ArrayList<>();
    /**
     * Position of the dot now drawn highlighted; setDot resets it to 0 and onPageSelected moves
     * it.
     */
    private int mCurrentIndex;

    /**
     * Menu entries whose string ids "1" to "4" pick the target activity in the menu click switch.
     */
    private List<HomeMeunBtnBean> mMeunList=new ArrayList<>();
    private UsedCarMenuAdapter mUsedCarMenuAdapter;



    /**
     * Shared with the recommend grid adapter and refilled in onGetUsedCarListSuccess, so every
     * change must be followed by notifyDataSetChanged.
     */
    private List<UsedCarBean> mRecommendList=new ArrayList<>();
    private UsedCarRecommendGvAdapter mUsedCarRecommendGvAdapter;



    private SortAdapter mSortAdapter;
    /**
     * Shared with mSortAdapter and kept sorted by mPinyinComparator, so click positions from the
     * adapter index this sorted order.
     */
    private List<UsedCarBean> mMakeList=new ArrayList<>();
    private PinyinComparator mPinyinComparator = new PinyinComparator();


    /**
     * Read from the "topGone" argument in bindViews; true hides the logo bar.
     */
    private boolean mTopGone;

    @Override
    protected UsedCarBSPresenter createPresenter() {
        // getDataList also calls this again when the presenter or its view reference has been
        // lost.
        return new UsedCarBSPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // A null parent means the root element's layout_ attributes from the XML are not applied
        // by the inflater.
        return inflater.inflate(R.layout.fragment_used_car,null);
    }

    /**
     * Stores the flag in the fragment arguments under "topGone", the same key bindViews reads, so
     * it is still there when the system re-creates the fragment.
     */
    public static UsedCarFragment newInstance(boolean topGone){
        UsedCarFragment usedCarFragment=new UsedCarFragment();

        Bundle bundle=new Bundle();
        bundle.putBoolean("topGone",topGone);
        usedCarFragment.setArguments(bundle);

        return usedCarFragment;
    }

    @Override
    protected void bindViews(View view) {

        // A fragment built without arguments keeps mTopGone false and shows the logo bar.
        Bundle bundle= getArguments();
        if(bundle!=null)
        {
            mTopGone=bundle.getBoolean("topGone",false);
        }

        // Every field is assigned here because setViews, setListener and the callbacks use them
        // without null checks.
        mSpringView=(SpringView)get(R.id.spring_used_car);

        mLlLogoTop=(LinearLayout)get(R.id.ll_used_car_logo_top);
        mHptvLogo=(HavePicTextView)get(R.id.hptv_used_car_logo);
        mTvOrder=(TextView)get(R.id.tv_used_car_order);


        mLlTop=(LinearLayout)get(R.id.ll_used_car_top);
        mXbnnerUsedCar=(XBanner)get(R.id.xbanner_used_car);
        mLlDot=(LinearLayout)get(R.id.ll_used_car_dot);

        mRvMenu=(RecyclerView)get(R.id.rv_used_car_menu);

        mLlTuiJian=(LinearLayout)get(R.id.ll_used_car_tuijian);
        mTvTuiJian=(TextView)get(R.id.tv_used_car_tuijian);
        mGvRecommend=(MyGridView)get(R.id.gv_used_car_today_recommend);

        mHptvMake=(HavePicTextView)get(R.id.hptv_usedcar_make);
        mRvMake=(RecyclerView)get(R.id.rv_usedcar_make);

    }

    @Override
    protected void processLogic() {

        // One empty BannerBean gives the banner exactly one page, and setDot then builds exactly
        // one dot for it.
        mBannerList.clear();
        BannerBean bannerBean=new BannerBean();
        mBannerList.add(bannerBean);
        mXbnnerUsedCar.setBannerData(R.layout.item_banner,mBannerList);
        setDot();

        getDataList();

    }

    @Override
    protected void setViews() {

        // Gives the pull-to-refresh container the header view shown while refreshing.
        mSpringView.setHeader(new MyDefaultHeader(getActivity()));

        if(mTopGone)
        {
            mLlLogoTop.setVisibility(View.GONE);
        }
        else {
            mLlLogoTop.setVisibility(View.VISIBLE);
        }

        ViewSizeUtil.configViewInLinearLayout(mHptvLogo, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{36, 24, 30, 24}, null);
        mHptvLogo.setMarginSize(12);
        mHptvLogo.setView(HavePicTextView.PicType.Left, 40, 40, 28, R.color.color_FFFFFF);
        mHptvLogo.setText(getResources().getString(R.string.app_name));
        mHptvLogo.setImageResource(R.drawable.icon_home_logo);
        TextUtils.textBold(mHptvLogo.getTextView());

        ViewSizeUtil.configViewInLinearLayout(mTvOrder, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 0},null,28,R.color.color_FFFFFF);

        ViewSizeUtil.configViewInLinearLayout(mLlTop, ViewGroup.LayoutParams.MATCH_PARENT, 300);

        ViewSizeUtil.configViewInLinearLayout(mXbnnerUsedCar,ViewGroup.LayoutParams.MATCH_PARENT,240,new int[]{30,10,30,0},null);

        ViewSizeUtil.configViewInLinearLayout(mLlDot,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,16,30,16},null);
        mLlDot.setGravity(Gravity.CENTER);

        //菜单部分
        mMeunList.add(new HomeMeunBtnBean("1",R.drawable.icon_uesd_buycar,"我要买车",2));
        // The fourth argument is the value later passed to ViewInitUtil.checkVerification on
        // click; the buy-car entry uses 2 and the other three use 1.
        mMeunList.add(new HomeMeunBtnBean("2",R.drawable.icon_used_sale_car,"我要卖车",1));
        mMeunList.add(new HomeMeunBtnBean("3",R.drawable.icon_used_new_car_menu,"准新车",1));
        mMeunList.add(new HomeMeunBtnBean("4",R.drawable.icon_used_free_assessment,"免费评估",1));
        // Four columns, so the four menu entries fill a single row.
        mRvMenu.setLayoutManager(new GridLayoutManager(getContext(),4));
        mUsedCarMenuAdapter=new UsedCarMenuAdapter(mMeunList);
        mRvMenu.setAdapter(mUsedCarMenuAdapter);
        // Turned off so the menu grid takes no part of nested scrolling and the surrounding layout
        // does the scrolling.
        mRvMenu.setNestedScrollingEnabled(false);

        ViewSizeUtil.configViewInLinearLayout(mLlTuiJian,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,22,30,0},null);
        ViewSizeUtil.configViewInLinearLayout(mTvTuiJian,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{30,20,30,20},26, R.color.color_ff333333);
        TextUtils.textBold(mTvTuiJian);
        ViewSizeUtil.configViewInLinearLayout(mGvRecommend,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{28,28,28,28},null);
        // Spacing is converted from design units through ViewSizeUtil.uiWidthCalculate, like the
        // other sizes here.
        mGvRecommend.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(32));
        mGvRecommend.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(30));
        mUsedCarRecommendGvAdapter=new UsedCarRecommendGvAdapter(getContext(),mRecommendList);
        mGvRecommend.setAdapter(mUsedCarRecommendGvAdapter);
        // A ColorDrawable with color 0 is fully transparent, so pressed grid items show no
        // selector highlight.
        mGvRecommend.setSelector(new ColorDrawable(0));

        ViewSizeUtil.configViewInLinearLayout(mHptvMake, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 30, 20}, null);
        mHptvMake.setMarginSize(16);
        mHptvMake.setView(HavePicTextView.PicType.Left, 48, 48, 36, R.color.color_FF4C2A);
        mHptvMake.setText("品牌选车");
        mHptvMake.setImageResource(R.drawable.icon_used_car_mark);
        TextUtils.textBold(mHptvMake.getTextView());

        mRvMake.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        // The adapter gets the same list instance that onGetCarMakeListSuccess clears, refills and
        // sorts.
        mSortAdapter=new SortAdapter(getContext(),mMakeList);
        mRvMake.setAdapter(mSortAdapter);
        mRvMake.setNestedScrollingEnabled(false);




    }

    @Override
    protected void setListener() {


        // Routed to this fragment's onClick, which opens the order list.
        mTvOrder.setOnClickListener(this);
        //滚动视图
        mXbnnerUsedCar.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {

                // The model argument is not read, so every banner page shows the same bundled
                // image.
                ImageView imageView=view.findViewById(R.id.img);
                imageView.setImageResource(R.mipmap.icon_used_car_banner_bg);

            }
        });

        mXbnnerUsedCar.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Reverts the old dot to the white oval and highlights the new one in orange; both
                // stay 12 by 12 with the same margins, so only the background changes. Example:
                // going from page 0 to page 1 whitens child 0, colors child 1 and sets
                // mCurrentIndex to 1. Both indexes must be valid children of mLlDot.
                ViewSizeUtil.configViewInLinearLayout(mLlDot.getChildAt(mCurrentIndex).findViewById(R.id.v_dot),12,12,new int[]{10,0,10,0},null);
                mLlDot.getChildAt(mCurrentIndex).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.tab_ffffff_all_oval);
                ViewSizeUtil.configViewInLinearLayout(mLlDot.getChildAt(position).findViewById(R.id.v_dot),12,12,new int[]{10,0,10,0},null);
                mLlDot.getChildAt(position).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.tab_ff6600_all_oval);
                mCurrentIndex=position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        //菜单条目点击事件
        mUsedCarMenuAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // A tap is acted on only when ViewInitUtil.isFastClick returns true and
                // checkVerification accepts the entry's verification value.
                if (ViewInitUtil.isFastClick()) {
                    if(ViewInitUtil.checkVerification(getContext(),mMeunList.get(i).getVerification()))
                    {
                        // Entries "1" and "3" both open UsedBuyCarActivity, but "3" adds tabType
                        // 3; any other id does nothing.
                        switch (mMeunList.get(i).getId()) {
                            case "1":
                                //我要买车
                                startActivity(new Intent(getActivity(), UsedBuyCarActivity.class));
                                break;
                            case "2":
                                //我要卖车
                                startActivity(new Intent(getActivity(),UsedSaleCarActivity.class));
                                break;
                            case "3":
                                //准新车

                                Intent usedBuyCar=new Intent(getActivity(),UsedBuyCarActivity.class);
                                usedBuyCar.putExtra("tabType",3);
                                startActivity(usedBuyCar);

                                break;
                            case "4":
                                //免费评估
                                startActivity(new Intent(getActivity(),UsedAssessCarActivity.class));
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });



        mGvRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes mRecommendList directly, so the list and the adapter
                // must stay in step. The brand id stored by setBlandId is sent under the "makeId"
                // key.
                Intent intent=new Intent(getActivity(),UsedCarDetailsActivity.class);
                intent.putExtra("carId",mRecommendList.get(position).getCarId());
                intent.putExtra("makeId",mRecommendList.get(position).getBlandId());
                intent.putExtra("picUrl",mRecommendList.get(position).getImgUrl());
                startActivity(intent);
                // Reports the item click to the Sensors Data analytics helper after the detail
                // screen has been started.
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh re-requests both the brands and the recommended cars; onLoadmore is
                // left empty, so there is no paging.
                getDataList();
            }

            @Override
            public void onLoadmore() {

            }
        });


        mSortAdapter.setOnItemClickListener(new SortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {

                // Passes the brand id and title of the entry at pos in the sorted brand list.
                Intent intent=new Intent(getActivity(),UsedBuyCarActivity.class);
                intent.putExtra("makeId",mMakeList.get(pos).getBlandId());
                intent.putExtra("makeName",mMakeList.get(pos).getTitle());
                startActivity(intent);

            }
        });

    }


    //设置下标
    private void setDot()
    {
        // Rebuilds the dots from scratch: resets the index, drops old children and inflates one
        // view_dot per banner entry. Example: with 3 banners, dot 0 becomes orange and dots 1 and
        // 2 white; with the single placeholder, only dot 0 exists.
        mCurrentIndex=0;
        mLlDot.removeAllViews();
        int count=mBannerList.size();

        for(int i=0;i<count;i++) {
            View dotItem = getLayoutInflater().inflate(R.layout.view_dot, null);
            mLlDot.addView(dotItem);
            // Sets the same gravity on each pass, so repeating it inside the loop changes nothing.
            mLlDot.setGravity(Gravity.CENTER);

        }
        for(int i=0;i<count;i++) {
            if (i == 0) {
                ViewSizeUtil.configViewInLinearLayout(mLlDot.getChildAt(i).findViewById(R.id.v_dot), 12, 12, new int[]{10, 0, 10, 0}, null);
                mLlDot.getChildAt(i).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.tab_ff6600_all_oval);
            } else {
                ViewSizeUtil.configViewInLinearLayout(mLlDot.getChildAt(i).findViewById(R.id.v_dot), 12, 12, new int[]{10, 0, 10, 0}, null);
                mLlDot.getChildAt(i).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.tab_ffffff_all_oval);
            }
        }



    }


    private void getDataList()
    {

        // Builds a fresh presenter when there is none or its view reference has been cleared, so
        // both requests below report back to this fragment.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }

        // The brand request takes only the context; the used-car request below also sends a JSON
        // body.
        mvpPresenter.getCarMakeList(getContext());

        try {
            JSONObject jsonObject=new JSONObject();
            // All values go in as strings: page "0", page size "6" and isRecommend "1", so at most
            // six recommended cars are asked for.
            jsonObject.put("page","0");
            jsonObject.put("pageSize","6");
            jsonObject.put("isRecommend","1");
            mvpPresenter.getUsedCarList(getContext(),jsonObject.toString());
            // The dialog is created after both requests have been sent and is kept in
            // loadingDialog, which every success and error callback closes.
            loadingDialog= LoadDialogUtils.createLoadingDialog(getContext(),"正在获取中...");

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onClick(View v) {

        // Only the order text is handled; other ids fall through and are just tracked.
        switch (v.getId()){

            case R.id.tv_used_car_order:
                startActivity(new Intent(getActivity(), UsedCarOrderListActivity.class));
                break;

        }

        // Every click that reaches this method is reported to analytics, whether or not it matched
        // a case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The banner and string callbacks of UsedCarBSView are left empty, because this screen uses a
     * fixed local banner.
     */
    @Override
    public void onGetBannerSuccess(Object object) {

    }

    @Override
    public void onGetBannerError(Throwable e) {

    }

    @Override
    public void onGetStringSuccess(Object object) {



    }

    @Override
    public void onGetStringError(Throwable e) {


    }

    @Override
    public void onGetUsedCarListSuccess(String string) {

        // The list is cleared before parsing, so each response replaces the recommendations
        // instead of adding to them.
        LoadDialogUtils.closeDialog(loadingDialog);
        mSpringView.onFinishFreshAndLoad();
        mRecommendList.clear();

        try {
            JSONObject jsonObject=new JSONObject(string);

            // Without a "data" key the list stays empty, but the adapter is not notified and the
            // section visibility is left as it was.
            if(jsonObject.has("data"))
            {
                JSONArray jsonArray=jsonObject.getJSONArray("data");
                for(int i=0;i<jsonArray.length();i++)
                {
                    JSONObject childJson=jsonArray.getJSONObject(i);
                    UsedCarBean usedCarBean=new UsedCarBean();
                    usedCarBean.setTitle(childJson.getString("modelName"));
                    // Price and mileage are read as doubles and stored as strings, so 12.5 becomes
                    // "12.5" and 30000 becomes "30000.0".
                    usedCarBean.setPrice(""+childJson.getDouble("setPrice"));
                    usedCarBean.setDate(childJson.getString("regdate"));
                    usedCarBean.setImgUrl(childJson.getString("picUrl"));
                    usedCarBean.setDistance(""+childJson.getDouble("mileage"));
                    usedCarBean.setBlandId(childJson.getString("brandId"));
                    usedCarBean.setDingJin(childJson.getString("deposit"));
                    // A missing key makes getString throw JSONException, which ends the loop at
                    // that element.
                    usedCarBean.setCarId(childJson.getString("cId"));
                    mRecommendList.add(usedCarBean);
                }
                mUsedCarRecommendGvAdapter.notifyDataSetChanged();

                // The title and the grid are hidden together when the response had no cars, and
                // shown again once a later refresh brings some.
                if(mRecommendList.size()==0)
                {
                    mTvTuiJian.setVisibility(View.GONE);
                    mGvRecommend.setVisibility(View.GONE);
                }
                else {
                    mTvTuiJian.setVisibility(View.VISIBLE);
                    mGvRecommend.setVisibility(View.VISIBLE);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
            // The cars parsed before the failing element stay in the list and are shown;
            // visibility is not updated on this path.
            mUsedCarRecommendGvAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onGetUsedCarListError(Throwable e) {

        // On failure only the dialog and the refresh animation are stopped; the previous
        // recommendations stay on screen.
        LoadDialogUtils.closeDialog(loadingDialog);
        mSpringView.onFinishFreshAndLoad();

    }

    @Override
    public void onGetCarMakeListSuccess(String string) {

        // Closes the same shared dialog, so whichever of the two responses arrives first dismisses
        // it.
        LoadDialogUtils.closeDialog(loadingDialog);
        mMakeList.clear();
        try {
            JSONObject jsonObject=new JSONObject(string);

            if(jsonObject.has("data"))
            {
                JSONArray jsonArray=jsonObject.getJSONArray("data");
                for(int i=0;i<jsonArray.length();i++)
                {
                    JSONObject childJson=jsonArray.getJSONObject(i);
                    UsedCarBean usedCarBean=new UsedCarBean();
                    usedCarBean.setTitle(childJson.getString("brandName"));
                    usedCarBean.setBlandId(childJson.getString("brandId"));
                    usedCarBean.setImgUrl(childJson.getString("logo"));
                    // The group letter is the first pinyin character in upper case if it is A to
                    // Z, otherwise "#". Example: pinyin starting with "b" gives "B", and pinyin
                    // starting with a digit gives "#".
                    String pinyin = PinyinUtils.getPingYin(childJson.getString("brandName"));
                    String sortString = pinyin.substring(0, 1).toUpperCase();
                    if (sortString.matches("[A-Z]")) {
                        usedCarBean.setLetters(sortString.toUpperCase());
                    } else {
                        usedCarBean.setLetters("#");
                    }
                    mMakeList.add(usedCarBean);
                }

                // 根据a-z进行排序源数据
                Collections.sort(mMakeList, mPinyinComparator);
                // Notified only after sorting, so rows appear in comparator order and click
                // positions match mMakeList.
                mSortAdapter.notifyDataSetChanged();

                // The brand header and list are hidden together when the response holds no brands.
                if(mMakeList.size()==0)
                {
                    mHptvMake.setVisibility(View.GONE);
                    mRvMake.setVisibility(View.GONE);
                }
                else {
                    mHptvMake.setVisibility(View.VISIBLE);
                    mRvMake.setVisibility(View.VISIBLE);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
            // The brands parsed before the error are still sorted and shown; visibility is not
            // updated on this path.
            Collections.sort(mMakeList, mPinyinComparator);
            mSortAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onGetCarMakeListError(Throwable e) {

        // Only closes the dialog; the brand list and its visibility are left unchanged.
        LoadDialogUtils.closeDialog(loadingDialog);

    }
}
