/*
 * Shows one new car's details as two switchable tabs, goods info and parameters, with buttons for
 * a loan calculator, shop choice and a phone call. bindViews picks up any fragments the
 * FragmentManager restored and reads the "cId" extra, and processLogic asks the presenter for the
 * car data and starts a usage record. The presenter answers through onGetCarInfoSuccess, which
 * fills parameterList and newCarGoodsBean and then opens the info tab. setTabSelection hides both
 * fragments, underlines the chosen tab, and creates or shows the wanted fragment in one
 * transaction. onStop closes the usage record once its id has arrived.
 */
package com.velsabex.qichetong.ui.homepage.activity.newcarsell;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarGoodsBean;
import com.velsabex.qichetong.presenter.homepage.newcarsell.CarSellGoodsDetailPresenter;
import com.velsabex.qichetong.ui.homepage.activity.loancalculator.LoanCalculatorActivity;
import com.velsabex.qichetong.ui.homepage.fragment.newcarsell.CarSellGoodsDetailFragment;
import com.velsabex.qichetong.ui.homepage.fragment.newcarsell.CarSellGoodsParameterFragment;
import com.velsabex.qichetong.ui.publicmodule.activity.ShopChooseActivity;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.homepage.newcarsell.CarSellGoodsDetailView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarSellGoodsDetailActivity extends BaseMvpActivity<CarSellGoodsDetailPresenter>
        implements CarSellGoodsDetailView {

    @BindView(R.id.goods_info)
    TextView goodsInfo;
    @BindView(R.id.goods_parameter)
    TextView goodsParameter;
    @BindView(R.id.loan)
    TextView loan;
    @BindView(R.id.loan_btn)
    LinearLayout loanBtn;
    @BindView(R.id.shop)
    TextView shop;
    @BindView(R.id.shop_btn)
    LinearLayout shopBtn;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.phone_btn)
    LinearLayout phoneBtn;
    /**
     * Created on demand by setTabSelection from newCarGoodsBean, or taken over from the
     * FragmentManager after recreation.
     */
    private CarSellGoodsDetailFragment carSellGoodsDetailFragment;
    private FragmentManager fragmentManager;
    /**
     * Replaced on each setTabSelection call, and each transaction is committed at most once.
     */
    private FragmentTransaction transaction;
    private CarSellGoodsParameterFragment carSellGoodsParameterFragment;
    /**
     * Filled by onGetCarInfoSuccess with a "*基本参数" heading followed by each entry of tNewCarParam
     * as text.
     */
    private ArrayList<String> parameterList;
    private NewCarGoodsBean newCarGoodsBean;
    /**
     * The car id from the launching intent, sent to the presenter as the only request parameter.
     */
    private String cId;
    @Override
    protected CarSellGoodsDetailPresenter createPresenter() {
        // Passes this activity to the presenter as its view, so replies arrive at
        // onGetCarInfoSuccess and onGetCarInfoError.
        return new CarSellGoodsDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.car_sell_goods_detail_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        // The list must exist before any response arrives, because onGetCarInfoSuccess appends to
        // it.
        parameterList = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        // Fragments the manager restored after recreation are reused, not added again.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof CarSellGoodsDetailFragment) {
                carSellGoodsDetailFragment = (CarSellGoodsDetailFragment) fragment;
            } else if (fragment instanceof CarSellGoodsParameterFragment) {
                carSellGoodsParameterFragment = (CarSellGoodsParameterFragment) fragment;
            }
        }
        cId = getIntent().getStringExtra("cId");

        // Relies on loadViewLayout having already bound loanBtn, shopBtn and the other views it
        // sizes.
        setView();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getCarGoodsInfo();

        // The simple class name serves as the record tag, so the callback can tell whether a reply
        // belongs to this screen.
        usedLogTag = this.getClass().getSimpleName();
        UsedRecordHandler recordHandler = new UsedRecordHandler(this, usedLogTag);
        recordHandler.startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String logId, String usedLogTag) {
                // A reply with a different tag is ignored and leaves usedLogId unset.
                if (CarSellGoodsDetailActivity.this.usedLogTag.equals(usedLogTag)) {
                    CarSellGoodsDetailActivity.this.usedLogId = logId;
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // No stop request is sent if the start reply never came or carried a different tag.
        if (!MyStringUtil.isEmpty(usedLogId)) {
            UsedRecordHandler recordHandler = new UsedRecordHandler(this, usedLogTag);
            recordHandler.stopRecord(usedLogId);
        }
    }

    @Override
    protected void setListener() {

    }

    /**
     * Builds {"cId": value} and hands its string form to the presenter; JSONObject.put with a null
     * cId drops the key, which gives "{}".
     */
    private void getCarGoodsInfo() {
        JSONObject params = new JSONObject();

        try {
            params.put("cId", cId);
            // If the presenter has lost its view reference, a new one bound to this activity
            // replaces it before the request is made.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getCarGoodsInfo(this, params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    @OnClick({R.id.common_back, R.id.goods_info, R.id.goods_parameter, R.id.loan_btn,
            R.id.phone_btn, R.id.shop_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.goods_info:
                // The detail tab is built only once the car data has loaded.
                if (carSellGoodsDetailFragment == null && newCarGoodsBean == null) {
                    break;
                }
                setTabSelection(0);
                break;
            case R.id.goods_parameter:
                setTabSelection(1);
                break;
            case R.id.loan_btn:
                Intent carLoanIntent = new Intent(CarSellGoodsDetailActivity.this,
                        LoanCalculatorActivity.class);
                carLoanIntent.putExtra("title", loan.getText().toString());
                // "title" carries the loan button's current label text.
                carLoanIntent.putExtra("type", "1");

                // Before the car data loads, the calculator opens with only title and type; brand,
                // series, both keys and the price are added once newCarGoodsBean exists.
                if (newCarGoodsBean != null) {
                    carLoanIntent.putExtra("brand", newCarGoodsBean.getBrandName());
                    carLoanIntent.putExtra("series", newCarGoodsBean.getCarClassName());
                    carLoanIntent.putExtra("serpkey", newCarGoodsBean.getCarClassErpKey());
                    carLoanIntent.putExtra("berpkey", newCarGoodsBean.getBrandErpkey());
                    carLoanIntent.putExtra("money", newCarGoodsBean.getcMoney());
                }

                startActivity(carLoanIntent);
                break;
            case R.id.phone_btn:
                // ViewUtils handles the call prompt.
                ViewUtils.showCall96767(this);
                break;
            case R.id.shop_btn:
                // 商品信息尚未加载时不跳转
                if (newCarGoodsBean == null) {
                    break;
                }
                Intent goodsShop = new Intent(CarSellGoodsDetailActivity.this, ShopChooseActivity.class);
                goodsShop.putExtra("goodsId", newCarGoodsBean.getcId());
                goodsShop.putExtra("type", "7");
                // Request code 2; the result arrives at onActivityResult, which only calls super.
                startActivityForResult(goodsShop, 2);
                break;
        }
    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index
     *            每个tab页对应的下标。0表示商品详情，1表示参数。
     */
    @SuppressLint("CommitTransaction")
    private void setTabSelection(int index) {
        // Both fragments are hidden first, so after commit only the selected one is visible.
        transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        whichSelected(index);

        switch (index) {
            case 0:
                // For example, the first tap on parameters creates CarSellGoodsParameterFragment
                // with parameterList and adds it, and a later tap finds it non-null and only shows
                // it.
                if (carSellGoodsDetailFragment == null) {
                    // 如果carSellGoodsDetailFragment为空，则创建一个并添加到界面上
                    carSellGoodsDetailFragment = CarSellGoodsDetailFragment.newInstance(newCarGoodsBean);
                    transaction.add(R.id.goods_content, carSellGoodsDetailFragment);
                } else {
                    transaction.show(carSellGoodsDetailFragment);
                }
                break;
            case 1:
                if (carSellGoodsParameterFragment == null) {
                    // 如果carSellGoodsParameterFragment为空，则创建一个并添加到界面上
                    carSellGoodsParameterFragment = CarSellGoodsParameterFragment.newInstance(parameterList);
                    transaction.add(R.id.goods_content, carSellGoodsParameterFragment);
                } else {
                    transaction.show(carSellGoodsParameterFragment);
                }
                break;
            default:
                // Any index other than 0 or 1 returns without committing, so the hides never take
                // effect, though whichSelected has already reset both tab backgrounds.
                return;
        }

        transaction.commit();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transa
     *            用于对Fragment执行操作的事务
     */
    public void hideFragments(FragmentTransaction transa) {
        // The null checks let this run before either fragment has been created.
        if (carSellGoodsDetailFragment != null) {
            transa.hide(carSellGoodsDetailFragment);
        }
        if (carSellGoodsParameterFragment != null) {
            transa.hide(carSellGoodsParameterFragment);
        }
    }

    /**
     * 为选中的tab设置下划线背景
     *
     * @param index
     */
    private void whichSelected(int index) {
        // Both tabs are reset to the transparent color first, so only the selected one ends up
        // with the bottom-line drawable.
        goodsInfo.setBackgroundColor(getResources().getColor(R.color.bg_color_00ffffff));
        goodsParameter.setBackgroundColor(getResources().getColor(R.color.bg_color_00ffffff));

        switch (index) {
            case 0:
                goodsInfo.setBackground(getResources().getDrawable(
                        R.drawable.bg_default_theme_color_line_ffffff_only_bottom));
                break;
            case 1:
                goodsParameter.setBackground(getResources().getDrawable(
                        R.drawable.bg_default_theme_color_line_ffffff_only_bottom));
                break;
            // Any other index leaves both tabs in the reset state.
            default:
                break;
        }
    }

    @Override
    public void onGetCarInfoSuccess(Object response) {
        // The presenter's response must be a JSONObject, and each section is read only when its
        // key is present.
        JSONObject data = (JSONObject) response;
        try {
            if (data.has("tNewCarParam")) {
                // For example, a tNewCarParam of ["a","b"] makes parameterList ["*基本参数","a","b"];
                // a repeated success appends the same entries again.
                parameterList.add("*基本参数");
                JSONArray parameterArray = data.getJSONArray("tNewCarParam");
                for (int i = 0; i < parameterArray.length(); i++) {
                    // optString converts each entry to text instead of throwing on values that are
                    // not strings.
                    parameterList.add(parameterArray.optString(i));
                }
            }

            if (data.has("tNewCarInfo")) {
                newCarGoodsBean = MyJsonUtils.getNewCarGoods(data.getJSONObject("tNewCarInfo"));
            }

            if (data.has("tGoodsPicList")) {
                JSONArray jsonArray = data.getJSONArray("tGoodsPicList");
                // Depends on tNewCarInfo in the same response having produced newCarGoodsBean.
                newCarGoodsBean.setGoodsBannerList(MyJsonUtils.getGoodsBannerList(jsonArray));
            }

            // The info tab opens only after parsing, so its fragment is created with the loaded
            // bean.
            setTabSelection(0);
        } catch (JSONException e) {
            // A malformed section stops parsing at that point, and no tab is opened.
            e.printStackTrace();
        }
    }

    @Override
    public void onGetCarInfoError(Throwable e) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setView() {
        // Sizes the three bottom buttons and styles their labels with top or left icons through
        // ScreenSizeUtil and MyToolsUtil. The loan and shop buttons put 25 at opposite ends of
        // their four-value arrays, and the phone button is wider with larger white text.
        ScreenSizeUtil.configView(loanBtn, CarSellGoodsDetailActivity.this,
                200, 100, new int[]{25, 0, 0, 0}, null);
        ScreenSizeUtil.configViewAuto(loan, CarSellGoodsDetailActivity.this, null, null,
                20, R.color.text_color_4D4D4D);
        loan.setCompoundDrawables(null,
                MyToolsUtil.getDrawable(R.drawable.icon_loan_calculator, 30, 40), null, null);
        loan.setCompoundDrawablePadding(10);

        ScreenSizeUtil.configView(shopBtn, CarSellGoodsDetailActivity.this,
                200, 100, new int[]{0, 0, 25, 0}, null);
        ScreenSizeUtil.configViewAuto(shop, CarSellGoodsDetailActivity.this, null, null,
                20, R.color.text_color_4D4D4D);
        shop.setCompoundDrawables(null,
                MyToolsUtil.getDrawable(R.drawable.icon_store, 40, 36), null, null);
        shop.setCompoundDrawablePadding(10);

        ScreenSizeUtil.configView(phoneBtn, CarSellGoodsDetailActivity.this,
                300, 100, null, null);
        ScreenSizeUtil.configViewAuto(phone, CarSellGoodsDetailActivity.this, null, null,
                28, R.color.text_color_ffffff);
        phone.setCompoundDrawables(MyToolsUtil.getDrawable(R.drawable.icon_96767, 50, 50),
                null, null, null);
        phone.setCompoundDrawablePadding(10);
    }
}
