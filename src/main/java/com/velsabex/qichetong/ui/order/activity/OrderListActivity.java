/*
 * Hosts up to eight order-list tabs above a single container and swaps the matching fragment into
 * view when a tab is chosen. The launching intent's activityType decides the layout: type 1 shows
 * every tab and preselects the one given by index, and type 2 hides the whole tab strip and shows
 * only the first tab's web page. Each tab click runs the same three steps: clearView, then
 * setIsSelected on that tab, then setFragments, which records the chosen position in mIndex. The
 * title bar's back icon, the right-hand filter button and the system back key all read mIndex to
 * decide which fragment to forward to.
 */
package com.velsabex.qichetong.ui.order.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.ui.order.fragment.ServiceListFragment;
import com.velsabex.qichetong.ui.order.fragment.YouZhanOrderFragment;
import com.velsabex.qichetong.ui.publicmodule.fragment.SecondaryPageWebContentFragment;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * Each tab maps to a fixed position: 0 goods orders, 1 the mYouzanBrowser fragment, 2 service
 * orders, then 3 to 7 for the web pages of pick-up, courtesy car, new car, used car and fuel
 * orders. setFragments, hideFragments, onClick and onBackPressed all rely on this same numbering,
 * so a new tab must be added to all four.
 */
public class OrderListActivity extends BaseActivity implements View.OnClickListener {
    private HavePicTextView mHptvOrder;
    private HavePicTextView mHptvYouZhanOrder;
    private HavePicTextView mHptvService;
    private HavePicTextView mHptvQuSongCar;
    private HavePicTextView mHptvDaiBuCar;
    private HavePicTextView mHptvNewCar;
    private HavePicTextView mHptvUsedCar;
    private HavePicTextView mHptvOil;
    /**
     * Read from the intent extra "activityType" (0 when absent); only 1 and 2 are handled in
     * processLogic, so any other value leaves no tab selected and no fragment added.
     */
    private int mActivityType;
    /**
     * Position of the visible tab, 0 to 7, written only by setFragments and by processLogic's type
     * 2 branch. The back and filter handlers switch on it.
     */
    private int mIndex = 0;
    /**
     * One field per tab fragment, each null until the fragment is first shown or recovered by tag
     * in bindViews. A non-null field means the fragment is already attached, so setFragments shows
     * it instead of adding it again.
     */
    private SecondaryPageWebContentFragment mWebContentFragmentOrder;
    private YouZhanOrderFragment mYouZhanOrderFragment;
    private ServiceListFragment mServiceListFragment;
    private SecondaryPageWebContentFragment mWebContentFragmentQuSongCar;
    private SecondaryPageWebContentFragment mWebContentFragmentDaiBuCar;
    private SecondaryPageWebContentFragment mWebContentFragmentNewCar;
    private SecondaryPageWebContentFragment mWebContentFragmentUsedCar;
    private SecondaryPageWebContentFragment mWebContentFragmentOil;
    /**
     * Holds only the transaction built by the latest setFragments call; it is replaced on each
     * call and must not be reused after commit.
     */
    private FragmentTransaction mFragmentTransaction;
    private FragmentManager mFragmentManager;
    private HorizontalScrollView mHsTop;
    /**
     * Last x offset used by changeTabScroll, taken from the chosen tab's left edge inside the
     * strip.
     */
    private int mXPosition = 0;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_order_list);
    }

    @Override
    protected void bindViews() {
        // Intent extras are read here before processLogic runs, because processLogic switches on
        // mActivityType and mIndex.
        initTitleBarLeftRed();
        title = getIntent().getStringExtra("title");
        mActivityType = getIntent().getIntExtra("activityType", 0);
        mIndex = getIntent().getIntExtra("index", 0);
        commonTitle.setText(title + "");

        mHsTop = (HorizontalScrollView) get(R.id.hsv_order_list_top);
        mHptvOrder = (HavePicTextView) get(R.id.hptv_order_list);
        mHptvYouZhanOrder = (HavePicTextView) get(R.id.hptv_youzan_order_list);
        mHptvService = (HavePicTextView) get(R.id.hptv_service_list);
        mHptvQuSongCar = (HavePicTextView) get(R.id.hptv_qusong_car_list);
        mHptvDaiBuCar = (HavePicTextView) get(R.id.hptv_daibu_car_list);
        mHptvNewCar = (HavePicTextView) get(R.id.hptv_new_car_list);
        mHptvUsedCar = (HavePicTextView) get(R.id.hptv_used_car_list);
        mHptvOil = (HavePicTextView) get(R.id.hptv_oil_list);
        mFragmentManager = getSupportFragmentManager();
        // Fragments are looked up by the same "order_list_N" tags that setFragments uses when
        // adding them. When the activity is recreated, the FragmentManager restores fragments it
        // had already attached. Recovering them here lets setFragments show the existing instance
        // instead of adding a second copy into fl_order_list.
        mWebContentFragmentOrder = (SecondaryPageWebContentFragment) mFragmentManager.findFragmentByTag("order_list_0");
        mYouZhanOrderFragment = (YouZhanOrderFragment) mFragmentManager.findFragmentByTag("order_list_1");
        mServiceListFragment = (ServiceListFragment) mFragmentManager.findFragmentByTag("order_list_2");
        mWebContentFragmentQuSongCar = (SecondaryPageWebContentFragment) mFragmentManager.findFragmentByTag("order_list_3");
        mWebContentFragmentDaiBuCar = (SecondaryPageWebContentFragment) mFragmentManager.findFragmentByTag("order_list_4");
        mWebContentFragmentNewCar = (SecondaryPageWebContentFragment) mFragmentManager.findFragmentByTag("order_list_5");
        mWebContentFragmentUsedCar = (SecondaryPageWebContentFragment) mFragmentManager.findFragmentByTag("order_list_6");
        mWebContentFragmentOil = (SecondaryPageWebContentFragment) mFragmentManager.findFragmentByTag("order_list_7");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // This uses the views and fragment fields filled in bindViews, so bindViews must have run
        // first.
        switch (mActivityType) {
            case 1:
                mHptvOrder.setVisibility(View.VISIBLE);
                mHptvYouZhanOrder.setVisibility(View.VISIBLE);
                mHptvService.setVisibility(View.VISIBLE);
                mHptvNewCar.setVisibility(View.VISIBLE);
                mHptvUsedCar.setVisibility(View.VISIBLE);
                mHptvQuSongCar.setVisibility(View.VISIBLE);
                mHptvDaiBuCar.setVisibility(View.VISIBLE);
                mHptvOil.setVisibility(View.VISIBLE);
                Log.i("mIndex", "====" + mIndex);
                // Every branch selects a tab in the same order: clear all highlights, highlight
                // the chosen tab, show its fragment, then scroll the strip to it. An index outside
                // 0 to 7 matches no case, so nothing is highlighted or shown.
                switch (mIndex) {
                    case 0:
                        clearView();
                        setIsSelected(mHptvOrder, true);
                        setFragments(0);
                        changeTabScroll(mHptvOrder);
                        break;

                    case 1:
                        clearView();
                        setIsSelected(mHptvYouZhanOrder, true);
                        setFragments(1);
                        changeTabScroll(mHptvYouZhanOrder);
                        break;

                    case 2:
                        clearView();
                        setIsSelected(mHptvService, true);
                        setFragments(2);
                        changeTabScroll(mHptvService);
                        break;

                    case 3:
                        clearView();
                        setIsSelected(mHptvQuSongCar, true);
                        setFragments(3);
                        changeTabScroll(mHptvQuSongCar);
                        break;

                    case 4:
                        clearView();
                        setIsSelected(mHptvDaiBuCar, true);
                        setFragments(4);
                        changeTabScroll(mHptvDaiBuCar);
                        break;

                    case 5:
                        clearView();
                        setIsSelected(mHptvNewCar, true);
                        setFragments(5);
                        changeTabScroll(mHptvNewCar);
                        break;

                    case 6:
                        clearView();
                        setIsSelected(mHptvUsedCar, true);
                        setFragments(6);
                        changeTabScroll(mHptvUsedCar);
                        break;

                    case 7:
                        clearView();
                        setIsSelected(mHptvOil, true);
                        setFragments(7);
                        changeTabScroll(mHptvOil);
                        break;
                }
                break;

            case 2:
                // Type 2 hides every tab and shows only the goods-order page at position 0. The
                // setFragments(0) call below stores 0 into mIndex.
                mIndex = 2;
                mHptvOrder.setVisibility(View.GONE);
                mHptvYouZhanOrder.setVisibility(View.GONE);
                mHptvService.setVisibility(View.GONE);
                mHptvNewCar.setVisibility(View.GONE);
                mHptvUsedCar.setVisibility(View.GONE);
                mHptvQuSongCar.setVisibility(View.GONE);
                mHptvDaiBuCar.setVisibility(View.GONE);
                mHptvOil.setVisibility(View.GONE);
                clearView();
                setIsSelected(mHptvOrder, true);
                setFragments(0);
                changeTabScroll(mHptvOrder);
                break;
        }
    }

    /**
     * The scroll is posted to the strip's message queue so it runs after layout, when getLeft
     * returns the tab's real position; called straight from processLogic, before the first layout
     * pass, getLeft would still be 0. For example, a tab whose left edge is 600 px gives
     * smoothScrollTo(600, 0), which lines that tab up with the strip's left edge;
     * HorizontalScrollView limits the target to its maximum scroll. Only the initial selection in
     * processLogic scrolls; tab clicks in onClick do not.
     */
    private void changeTabScroll(HavePicTextView havePicTextView) {
        mHsTop.post(new Runnable() {
            @Override
            public void run() {
                mXPosition = havePicTextView.getLeft();
                Log.i("mXPosition", "====" + mXPosition);
                mHsTop.smoothScrollTo(mXPosition, 0);
            }
        });
    }

    @Override
    protected void setViews() {
        // Sizes the tab strip to full width and wraps its height, passing ViewSizeUtil two
        // four-value arrays, the second with 30 as its first value.
        ViewSizeUtil.configViewInLinearLayout(mHsTop, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, new int[]{30, 0, 0, 0});

        // The title bar's right-hand button is styled as the filter action ("筛选" means "filter"):
        // a white 32 by 32 icon to the left of white text. setFragments changes its visibility per
        // tab, and onClick forwards its clicks to the current fragment.
        ViewSizeUtil.configViewInLinearLayout(mHptvRight, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{28, 0, 28, 0}, null);
        mHptvRight.setMarginSize(10);
        mHptvRight.setView(HavePicTextView.PicType.Left, 32, 32, 28, R.color.text_color_ffffff);
        mHptvRight.setImageResource(R.drawable.icon_order_white_shaixuan);
        mHptvRight.setText("筛选");

        // Each tab label names one order type, and the order of these calls matches positions 0 to
        // 7.
        setTabView(mHptvOrder, "商品订单");
        setTabView(mHptvYouZhanOrder, "乔生活订单");
        setTabView(mHptvService, "服务订单");
        setTabView(mHptvQuSongCar, "取送车订单");
        setTabView(mHptvDaiBuCar, "代步车订单");
        setTabView(mHptvNewCar, "新车订单");
        setTabView(mHptvUsedCar, "二手车订单");
        setTabView(mHptvOil, "加油订单");
    }

    @Override
    protected void setListener() {
        // Each tab gets its click listener in setTabView, so only the title bar's two buttons are
        // registered here. onClick tells them apart by view id.
        mHptvRight.setOnClickListener(this);
        mIvLeft.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Tints the system status bar with the same red used for this screen's title bar.
        ViewInitUtil.initImmersionBar(mImmersionBar, R.color.color_FC573C);
    }

    /**
     * Applies the shared tab look: grey 28-size text with a 40 by 4 picture placed below it. That
     * picture is the selection underline. It starts INVISIBLE, not GONE, so it still takes up
     * layout space, and a tab's height does not change when setIsSelected shows it.
     */
    private void setTabView(HavePicTextView havePicTextView, String string) {
        ViewSizeUtil.configViewInLinearLayout(havePicTextView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 0}, new int[]{0, 24, 0, 14});
        havePicTextView.setMarginSize(10);
        havePicTextView.setView(HavePicTextView.PicType.Bottom, 40, 4, 28, R.color.color_666666);
        havePicTextView.setText(string);
        havePicTextView.setImageResource(R.drawable.tab_ff4828_all_2dp);
        havePicTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        havePicTextView.getImageView().setVisibility(View.INVISIBLE);
        havePicTextView.setOnClickListener(this);
    }

    /**
     * Toggles the three cues that mark a selected tab: the underline, a darker text colour and
     * bold text. Deselecting reverses all three, so clearView followed by one true call leaves
     * exactly one tab highlighted.
     */
    private void setIsSelected(HavePicTextView havePicTextView, boolean isSelect) {
        havePicTextView.getImageView().setVisibility(isSelect == true ? View.VISIBLE : View.INVISIBLE);
        havePicTextView.getTextView().setTextColor(getResources().getColor(isSelect == true ? R.color.color_ff333333 : R.color.color_666666));
        TextUtils.textBold(havePicTextView.getTextView(), isSelect);
    }

    /**
     * Resets all eight tabs. Every selection path calls this first because no field records which
     * tab was highlighted before.
     */
    private void clearView() {
        setIsSelected(mHptvOrder, false);
        setIsSelected(mHptvYouZhanOrder, false);
        setIsSelected(mHptvService, false);
        setIsSelected(mHptvQuSongCar, false);
        setIsSelected(mHptvDaiBuCar, false);
        setIsSelected(mHptvNewCar, false);
        setIsSelected(mHptvUsedCar, false);
        setIsSelected(mHptvOil, false);
    }

    /**
     * Sets mIndex before anything else so the back and filter handlers see the new tab, then
     * builds a single transaction that hides every attached fragment and either adds or shows the
     * target. Because the hide and the show are in the same transaction, the target's earlier hide
     * is overridden and it ends up visible. On first visit the fragment is created and added under
     * its "order_list_N" tag, which bindViews uses to find it again after recreation. An index
     * outside 0 to 7 only hides everything.
     */
    private void setFragments(int index) {
        mIndex = index;
        mFragmentTransaction = mFragmentManager.beginTransaction();
        hideFragments(mFragmentTransaction);
        switch (index) {
            case 0:
                if (mWebContentFragmentOrder == null) {
                    // Fragments at 0 and 3 to 7 are the same web-page fragment class created with
                    // a title and a page path. The false argument is passed the same way to all of
                    // them.
                    mWebContentFragmentOrder = SecondaryPageWebContentFragment.newInstance("服务订单", "/pagesMy/pages/myOrder/myOrderList", false);
                    mFragmentTransaction.add(R.id.fl_order_list, mWebContentFragmentOrder, "order_list_0");
                } else {
                    mFragmentTransaction.show(mWebContentFragmentOrder);
                }
                // The filter button is visible on every tab except position 1, which has no filter
                // case in onClick.
                mHptvRight.setVisibility(View.VISIBLE);
                break;

            case 1:
                if (mYouZhanOrderFragment == null) {
                    mYouZhanOrderFragment = new YouZhanOrderFragment();
                    mFragmentTransaction.add(R.id.fl_order_list, mYouZhanOrderFragment, "order_list_1");
                } else {
                    mFragmentTransaction.show(mYouZhanOrderFragment);
                }
                mHptvRight.setVisibility(View.GONE);
                break;

            case 2:
                if (mServiceListFragment == null) {
                    mServiceListFragment = new ServiceListFragment();
                    mFragmentTransaction.add(R.id.fl_order_list, mServiceListFragment, "order_list_2");
                } else {
                    mFragmentTransaction.show(mServiceListFragment);
                }
                mHptvRight.setVisibility(View.VISIBLE);
                break;

            case 3:
                if (mWebContentFragmentQuSongCar == null) {
                    mWebContentFragmentQuSongCar = SecondaryPageWebContentFragment.newInstance("取送车", "/pagesMy/pages/myOrder/takeGiveCar/takeGiveCarList", false);
                    mFragmentTransaction.add(R.id.fl_order_list, mWebContentFragmentQuSongCar, "order_list_3");
                } else {
                    mFragmentTransaction.show(mWebContentFragmentQuSongCar);
                }
                mHptvRight.setVisibility(View.VISIBLE);
                break;

            case 4:
                if (mWebContentFragmentDaiBuCar == null) {
                    mWebContentFragmentDaiBuCar = SecondaryPageWebContentFragment.newInstance("代步车", "/pagesMy/pages/myOrder/transportCar/transportCarList", false);
                    mFragmentTransaction.add(R.id.fl_order_list, mWebContentFragmentDaiBuCar, "order_list_4");
                } else {
                    mFragmentTransaction.show(mWebContentFragmentDaiBuCar);
                }
                mHptvRight.setVisibility(View.VISIBLE);
                break;

            case 5:
                if (mWebContentFragmentNewCar == null) {
                    mWebContentFragmentNewCar = SecondaryPageWebContentFragment.newInstance("新车", "/pagesMy/pages/myOrder/newCar/newCarList", false);
                    mFragmentTransaction.add(R.id.fl_order_list, mWebContentFragmentNewCar, "order_list_5");
                } else {
                    mFragmentTransaction.show(mWebContentFragmentNewCar);
                }
                mHptvRight.setVisibility(View.VISIBLE);
                break;

            case 6:
                if (mWebContentFragmentUsedCar == null) {
                    mWebContentFragmentUsedCar = SecondaryPageWebContentFragment.newInstance("二手车", "/pagesMy/pages/myOrder/secondHandCar/secondHandCarList", false);
                    mFragmentTransaction.add(R.id.fl_order_list, mWebContentFragmentUsedCar, "order_list_6");
                } else {
                    mFragmentTransaction.show(mWebContentFragmentUsedCar);
                }
                mHptvRight.setVisibility(View.VISIBLE);
                break;

            case 7:
                if (mWebContentFragmentOil == null) {
                    mWebContentFragmentOil = SecondaryPageWebContentFragment.newInstance("加油", "/pagesMy/pages/myOrder/oil/oilOrderList", false);
                    mFragmentTransaction.add(R.id.fl_order_list, mWebContentFragmentOil, "order_list_7");
                } else {
                    mFragmentTransaction.show(mWebContentFragmentOil);
                }
                mHptvRight.setVisibility(View.VISIBLE);
                break;

        }
        // commit schedules the transaction rather than running it at once, so the fragment change
        // appears on a later main-thread pass.
        mFragmentTransaction.commit();
    }

    /**
     * Hides only fragments that have been created. A null field means that tab was never opened,
     * and there is nothing to hide.
     */
    private void hideFragments(FragmentTransaction ft) {
        if (mWebContentFragmentOrder != null) {
            ft.hide(mWebContentFragmentOrder);
        }
        if (mYouZhanOrderFragment != null) {
            ft.hide(mYouZhanOrderFragment);
        }
        if (mServiceListFragment != null) {
            ft.hide(mServiceListFragment);
        }
        if (mWebContentFragmentQuSongCar != null) {
            ft.hide(mWebContentFragmentQuSongCar);
        }
        if (mWebContentFragmentDaiBuCar != null) {
            ft.hide(mWebContentFragmentDaiBuCar);
        }
        if (mWebContentFragmentNewCar != null) {
            ft.hide(mWebContentFragmentNewCar);
        }
        if (mWebContentFragmentUsedCar != null) {
            ft.hide(mWebContentFragmentUsedCar);
        }
        if (mWebContentFragmentOil != null) {
            ft.hide(mWebContentFragmentOil);
        }
    }

    @Override
    public void onClick(View view) {
        // Every branch ends at the shared analytics call at the bottom, so all clicks are tracked,
        // including the back icon when it finishes the activity.
        switch (view.getId()) {
            // Tab clicks repeat processLogic's selection steps without changeTabScroll, because a
            // clicked tab is already on screen.
            case R.id.hptv_order_list:
                clearView();
                setIsSelected(mHptvOrder, true);
                setFragments(0);
                break;

            case R.id.hptv_youzan_order_list:
                clearView();
                setIsSelected(mHptvYouZhanOrder, true);
                setFragments(1);
                break;

            case R.id.hptv_service_list:
                clearView();
                setIsSelected(mHptvService, true);
                setFragments(2);
                break;

            case R.id.hptv_qusong_car_list:
                clearView();
                setIsSelected(mHptvQuSongCar, true);
                setFragments(3);
                break;

            case R.id.hptv_daibu_car_list:
                clearView();
                setIsSelected(mHptvDaiBuCar, true);
                setFragments(4);
                break;

            case R.id.hptv_new_car_list:
                clearView();
                setIsSelected(mHptvNewCar, true);
                setFragments(5);
                break;

            case R.id.hptv_used_car_list:
                clearView();
                setIsSelected(mHptvUsedCar, true);
                setFragments(6);
                break;

            case R.id.hptv_oil_list:
                clearView();
                setIsSelected(mHptvOil, true);
                setFragments(7);
                break;

            // The title bar's back icon first steps back through the current tab's web history and
            // finishes the activity only when there is no history left. Positions 0 and 2 have no
            // case here and fall to default, so they finish immediately. If the current tab's
            // fragment field is null, the click does nothing.
            case R.id.iv_title_bar_back:
                switch (mIndex) {
                    case 1:
                        if (mYouZhanOrderFragment != null) {
                            // Position 1 uses its fragment's mYouzanBrowser with pageGoBack, while
                            // the other web tabs use the standard WebView goBack on mWebView.
                            if (mYouZhanOrderFragment.mYouzanBrowser.canGoBack()) {
                                mYouZhanOrderFragment.mYouzanBrowser.pageGoBack();
                            } else {
                                finish();
                            }
                        }
                        break;

                    case 3:
                        if (mWebContentFragmentQuSongCar != null) {
                            if (mWebContentFragmentQuSongCar.mWebView.canGoBack()) {
                                mWebContentFragmentQuSongCar.mWebView.goBack();
                            } else {
                                finish();
                            }
                        }
                        break;

                    case 4:
                        if (mWebContentFragmentDaiBuCar != null) {
                            if (mWebContentFragmentDaiBuCar.mWebView.canGoBack()) {
                                mWebContentFragmentDaiBuCar.mWebView.goBack();
                            } else {
                                finish();
                            }
                        }
                        break;

                    case 5:
                        if (mWebContentFragmentNewCar != null) {
                            if (mWebContentFragmentNewCar.mWebView.canGoBack()) {
                                mWebContentFragmentNewCar.mWebView.goBack();
                            } else {
                                finish();
                            }
                        }
                        break;

                    case 6:
                        if (mWebContentFragmentUsedCar != null) {
                            if (mWebContentFragmentUsedCar.mWebView.canGoBack()) {
                                mWebContentFragmentUsedCar.mWebView.goBack();
                            } else {
                                finish();
                            }
                        }
                        break;

                    case 7:
                        if (mWebContentFragmentOil != null) {
                            if (mWebContentFragmentOil.mWebView.canGoBack()) {
                                mWebContentFragmentOil.mWebView.goBack();
                            } else {
                                finish();
                            }
                        }
                        break;

                    default:
                        finish();
                        break;
                }
                break;

            // Forwards the filter click to the current fragment's own filter method. Position 1
            // has no case, which matches setFragments hiding this button for that tab.
            case R.id.hptv_common_bar_right:
                switch (mIndex) {
                    case 0:
                        if (mWebContentFragmentOrder != null) {
                            mWebContentFragmentOrder.setShaiXuanOrder();
                        }
                        break;

                    case 2:
                        if (mServiceListFragment != null) {
                            mServiceListFragment.setShaiXuan();
                        }
                        break;

                    case 3:
                        if (mWebContentFragmentQuSongCar != null) {
                            mWebContentFragmentQuSongCar.setShaiXuanQuSongCar();
                        }
                        break;

                    case 4:
                        if (mWebContentFragmentDaiBuCar != null) {
                            mWebContentFragmentDaiBuCar.setShaiXuanDaiBuCar();
                        }
                        break;

                    case 5:
                        if (mWebContentFragmentNewCar != null) {
                            mWebContentFragmentNewCar.setShaiXuanNewCar();
                        }
                        break;

                    case 6:
                        if (mWebContentFragmentUsedCar != null) {
                            mWebContentFragmentUsedCar.setShaiXuanUsedCar();
                        }
                        break;

                    case 7:
                        if (mWebContentFragmentOil != null) {
                            mWebContentFragmentOil.setShaiXuanOil();
                        }
                        break;
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The system back key follows the same history-first rule as the title bar's back icon but
     * falls through to super.onBackPressed instead of finish. Unlike onClick, position 0 here also
     * steps back through its web history. Position 2 and any unknown index use the default
     * behaviour. If the current tab's fragment is null, the key press is consumed and nothing
     * happens.
     */
    @Override
    public void onBackPressed() {
        switch (mIndex) {
            case 0:
                if (mWebContentFragmentOrder != null) {
                    if (mWebContentFragmentOrder.mWebView.canGoBack()) {
                        mWebContentFragmentOrder.mWebView.goBack();
                    } else {
                        super.onBackPressed();
                    }
                }
                break;

            case 1:
                if (mYouZhanOrderFragment != null) {
                    // The branch depends only on MyStringUtil.isEmpty for this fixed address: if
                    // that reports empty, the activity finishes at once; otherwise the browser's
                    // own history is tried first.
                    if (MyStringUtil.isEmpty("https://shop.example/wsctrade/order/list?kdt_id=YOUR_KDT_ID&type=all")) {
                        finish();
                    } else {
                        if (mYouZhanOrderFragment.mYouzanBrowser.canGoBack()) {
                            mYouZhanOrderFragment.mYouzanBrowser.pageGoBack();
                        } else {
                            super.onBackPressed();
                        }
                    }
                }
                break;

            case 3:
                if (mWebContentFragmentQuSongCar != null) {
                    if (mWebContentFragmentQuSongCar.mWebView.canGoBack()) {
                        mWebContentFragmentQuSongCar.mWebView.goBack();
                    } else {
                        super.onBackPressed();
                    }
                }
                break;

            case 4:
                if (mWebContentFragmentDaiBuCar != null) {
                    if (mWebContentFragmentDaiBuCar.mWebView.canGoBack()) {
                        mWebContentFragmentDaiBuCar.mWebView.goBack();
                    } else {
                        super.onBackPressed();
                    }
                }
                break;

            case 5:
                if (mWebContentFragmentNewCar != null) {
                    if (mWebContentFragmentNewCar.mWebView.canGoBack()) {
                        mWebContentFragmentNewCar.mWebView.goBack();
                    } else {
                        super.onBackPressed();
                    }
                }
                break;

            case 6:
                if (mWebContentFragmentUsedCar != null) {
                    if (mWebContentFragmentUsedCar.mWebView.canGoBack()) {
                        mWebContentFragmentUsedCar.mWebView.goBack();
                    } else {
                        super.onBackPressed();
                    }
                }
                break;

            case 7:
                if (mWebContentFragmentOil != null) {
                    if (mWebContentFragmentOil.mWebView.canGoBack()) {
                        mWebContentFragmentOil.mWebView.goBack();
                    } else {
                        super.onBackPressed();
                    }
                }
                break;

            default:
                super.onBackPressed();
                break;
        }
    }
}
