/*
 * Shows the signed-in user's shopping cart as a flat list of goods, with a select-all row and a
 * footer that holds the count and total. On start it asks the presenter for the cart, flattens the
 * shop-grouped reply into mShoppingCartList and refreshes the views. Adapter callbacks and the
 * select-all click change flags on those rows and recompute the footer. A swipe delete sends one
 * row's cart id and records its position for the delete callback. When the activity stops, rows
 * whose quantity was altered are sent back through SendDataHandler.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.mall.ShoppingCarGoodsBean;
import com.velsabex.qichetong.model.homepage.mall.ShoppingCarShopGoodsBean;
import com.velsabex.qichetong.model.homepage.mall.address.ShoppingCartBean;
import com.velsabex.qichetong.presenter.homepage.mall.ShoppingCartPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.mall.ShoppingCartAdapter;
import com.velsabex.qichetong.ui.homepage.view.mall.SlideRecyclerView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.mall.ShoppingCartView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：购物车界面
 */
public class ShoppingCartActivity extends BaseMvpActivity<ShoppingCartPresenter>
        implements ShoppingCartView, View.OnClickListener {
    /**
     * 全选
     **/
    private LinearLayout mLlAllChoose;
    private ImageView mIvAllChoose;
    private TextView mTvAllChoose;
    /**
     * 底部合计，结算，空视图
     **/
    private TextView mTvTotalAmount, mTvBuy, mTvEmpty;
    private SlideRecyclerView mSlideRecyclerView;
    private ShoppingCartAdapter mShoppingCartAdapter;
    /**
     * Flat list of goods rows, one per cart item, handed to the adapter; the footer, select-all,
     * delete and stop-time sync all read or change it.
     */
    private List<ShoppingCartBean> mShoppingCartList = new ArrayList<>();
    /**
     * 是否是编辑状态
     **/
    private boolean mIsEdit = false;
    /**
     * 待删除商品的位置
     **/
    private int mDelPosition = -1;

    @Override
    protected ShoppingCartPresenter createPresenter() {
        return new ShoppingCartPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_shopping_cart);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        commonTitle.setText("购物车");
        mSlideRecyclerView = (SlideRecyclerView) get(R.id.slrv_shopping_cart);
        mLlAllChoose = (LinearLayout) get(R.id.ll_shopping_cart_all_choose);
        mIvAllChoose = (ImageView) get(R.id.iv_shopping_cart_all_choose);
        mTvAllChoose = (TextView) get(R.id.tv_shopping_cart_all_choose);
        mTvTotalAmount = (TextView) get(R.id.tv_shopping_cart_total_amount);
        mTvBuy = (TextView) get(R.id.tv_shopping_cart_shoppingcar_buy);
        mTvEmpty = (TextView) get(R.id.empty_view_tv);
        // setView runs last because it needs every view looked up above.
        setView();
    }

    /**
     * 判断购物车是否全部被选中
     */
    private boolean checkShoppingCarAllSelected(List<ShoppingCartBean> goodsList) {
        // An empty cart never counts as all selected, so a select-all click on it takes the select
        // branch.
        if (goodsList.size() == 0) {
            return false;
        }
        // Which flag is checked depends on mIsEdit: the delete mark (isDel) while editing, the
        // purchase selection (isSelected) otherwise. setShoppingCarAllSelect writes the same flag
        // under the same rule.
        if (mIsEdit) {//编辑状态
            for (int i = 0; i < goodsList.size(); i++) {
                if (!goodsList.get(i).isDel()) {//若有一项未选中，则全选无效,返回
                    return false;
                }
            }
        } else {//非编辑状态
            for (int i = 0; i < goodsList.size(); i++) {
                if (!goodsList.get(i).isSelected()) {//若有一项未选中，则全选无效,返回
                    return false;
                }
            }
        }
        return true;
    }

    private void isListEmpty() {
        // Switches between the empty text and the list plus select-all row by list size, then
        // recomputes the footer and redraws the adapter. It runs after the cart loads and after a
        // confirmed delete.
        if (mShoppingCartList.size() == 0) {
            mTvEmpty.setText("购物车为空");
            mTvEmpty.setVisibility(View.VISIBLE);
            mSlideRecyclerView.setVisibility(View.GONE);
            mLlAllChoose.setVisibility(View.GONE);
        } else {
            mTvEmpty.setVisibility(View.GONE);
            mSlideRecyclerView.setVisibility(View.VISIBLE);
            mLlAllChoose.setVisibility(View.VISIBLE);
        }
        onFootViewInfo();
        mShoppingCartAdapter.notifyDataSetChanged();
    }

    private void setView() {
        mSlideRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The callbacks below change no row themselves; they redraw the adapter and rebuild the
        // footer from mShoppingCartList.
        mShoppingCartAdapter = new ShoppingCartAdapter(mShoppingCartList, new ShoppingCartAdapter.OnShoppingCartListener() {
            @Override
            public void onChoosedClick(int position) {
                checkShoppingCarAllSelected(mShoppingCartList);
                mShoppingCartAdapter.notifyDataSetChanged();
                onFootViewInfo();
            }

            @Override
            public void onNumAddClick(int position) {
                mShoppingCartAdapter.notifyDataSetChanged();
                onFootViewInfo();
            }

            @Override
            public void onNumSubClick(int position) {
                mShoppingCartAdapter.notifyDataSetChanged();
                onFootViewInfo();
            }

            @Override
            public void onDeleteClick(View v, int position) {
                // Closes the open swipe menu first; the request below only records the position,
                // and removal waits for the delete callback.
                mSlideRecyclerView.closeMenu();
                mShoppingCartAdapter.notifyDataSetChanged();
                delShoppingCarGoods(position);
                onFootViewInfo();
            }
        });
        mSlideRecyclerView.setAdapter(mShoppingCartAdapter);

        ViewSizeUtil.configViewInLinearLayout(mIvAllChoose, 42, 42, new int[]{30, 0, 10, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvAllChoose,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 25, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mTvTotalAmount,
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, new int[]{10, 0, 10, 0},
                null, 25, R.color.color_ff999999);
        mTvTotalAmount.setGravity(Gravity.RIGHT);
        ViewSizeUtil.configViewInLinearLayout(mTvBuy, 170, 80,
                new int[]{0, 15, 20, 15}, null, 36, R.color.color_FFFFFF);
        mTvBuy.setGravity(Gravity.CENTER);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Without a login getShoppingCarList sends nothing, so the list stays empty and
        // isListEmpty is not called.
        getShoppingCarList();
    }

    @Override
    protected void setListener() {
        mLlAllChoose.setOnClickListener(this);
        mTvBuy.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    /**
     * 底部合计
     **/
    private void onFootViewInfo() {
        // Only rows whose valid field equals the string "1" and that are selected count. The count
        // adds each row's altered quantity, and the total passes quantity and parsed price through
        // MyToolsUtil.ddmul, then ddadd. Rows marked only for deletion don't affect it.
        double goodsTotal = 0;
        int goodsNum = 0;
        for (int i = 0; i < mShoppingCartList.size(); i++) {
            if ("1".equals(mShoppingCartList.get(i).getValid()) && mShoppingCartList.get(i).isSelected()) {//有效商品并且选中
                goodsNum += mShoppingCartList.get(i).getGoodsAlterNum();
                // The int quantity goes through String.valueOf and Double.parseDouble to become a
                // double; a price string that is not a number makes parseDouble throw
                // NumberFormatException.
                goodsTotal = MyToolsUtil.ddadd(goodsTotal, MyToolsUtil.ddmul(Double.parseDouble(String.valueOf(mShoppingCartList.get(i).getGoodsAlterNum())), Double.parseDouble(mShoppingCartList.get(i).getGoodsPrice())));
            }
        }
        String goodsString = "共" + goodsNum + "件商品合计: ";
        String goodsTotalString = goodsString + "¥ " + goodsTotal + "元";
        // The positions are offsets in goodsTotalString. With 3 items, goodsString "共3件商品合计: " is
        // 9 chars, giving 10 and 8; the other ends are the full length minus one and the full
        // length. A two-digit count shifts the first two by one.
        mTvTotalAmount.setText(MyStringUtil.getDifferentSizeAndColorString(goodsTotalString,
                new int[]{40}, new int[]{goodsString.length() + 1}, new int[]{goodsTotalString.length() - 1},
                new int[]{R.color.color_FFFD694F}, new int[]{goodsString.length() - 1}, new int[]{goodsTotalString.length()}));
    }

    /**
     * 设置全选 或 取消
     **/
    private void setShoppingCarAllSelect(List<ShoppingCartBean> goodsList, boolean isSelect) {
        // Writes the delete mark while editing and the purchase selection otherwise, matching the
        // flag checkShoppingCarAllSelected reads; the other flag is left as it was.
        if (mIsEdit) {//编辑状态
            for (int i = 0; i < goodsList.size(); i++) {
                goodsList.get(i).setDel(isSelect);
            }
        } else {//非编辑状态
            for (int i = 0; i < goodsList.size(); i++) {
                goodsList.get(i).setSelected(isSelect);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sync runs on every stop, after super.onStop, so changes are sent whenever the screen
        // leaves the foreground, not only on exit.
        upDataShoppingCar();
    }

    /**
     * 更新购物车中改动过的商品数量
     **/
    private void upDataShoppingCar() {
        try {
            JSONArray jsonArray = new JSONArray();

            for (int i = 0; i < mShoppingCartList.size(); i++) {
                // Only rows whose altered quantity differs from the loaded goodsNum are sent; e.g.
                // goodsNum 2 changed to 3 adds {"id": cart id, "quantity": 3}. goodsNum is not
                // updated here, so such a row is included again on each later stop.
                if (mShoppingCartList.get(i).getGoodsAlterNum() != mShoppingCartList.get(i).getGoodsNum()) {
                    JSONObject object = new JSONObject();

                    object.put("id", mShoppingCartList.get(i).getShoppingCarId());
                    object.put("quantity", mShoppingCartList.get(i).getGoodsAlterNum());
                    jsonArray.put(object);
                }
            }

            // No request is made when no quantity changed.
            if (jsonArray.length() > 0) {
                // Only this activity and the JSON string are passed; nothing in this class waits
                // for a reply.
                new SendDataHandler(this, jsonArray.toString(), 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取购物车列表
     */
    private void getShoppingCarList() {
        // CheckLogin returns the user key; an empty value means not signed in and nothing is
        // requested. The same value is sent as userLogicid.
        if (!MyStringUtil.isEmpty(CommonUtil.CheckLogin(this))) {//已登录
            try {
                // The presenter is rebuilt when its view reference is null, so the request below
                // has a view to report back to.
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                JSONObject dataObject = new JSONObject();
                dataObject.put("userLogicid", CommonUtil.CheckLogin(this));
                // The dialog is stored in loadingDialog and closed by both the success and error
                // callbacks.
                loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
                mvpPresenter.getShoppingCarList(this, dataObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除购物车商品
     *
     * @param position 对应位置
     */
    private void delShoppingCarGoods(int position) {
        try {
            JSONArray jsonArray = new JSONArray();
            // Only the row at position is added, so the array holds one id, or none when position
            // is outside the list; then no dialog or request follows.
            for (int i = 0; i < mShoppingCartList.size(); i++) {
                if (i == position) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("id", mShoppingCartList.get(i).getShoppingCarId());
                    jsonArray.put(jsonObject);
                }
            }
            if (jsonArray.length() > 0) {
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
                mvpPresenter.delShoppingCarGoods(this, jsonArray.toString());
                // The row is removed locally only when the server answers status 200, so a failed
                // delete leaves it in the list.
                mDelPosition = position;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetShoppingCarGoodsListSuccess(Object response) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // The response is cast to JSONArray, so any other type throws ClassCastException. Each
        // shop's goods become separate rows that also carry that shop's name and erpkey.
        List<ShoppingCarShopGoodsBean> list = MyJsonUtils.getShoppingCarList((JSONArray) response);
        for (int i = 0; i < list.size(); i++) {
            List<ShoppingCarGoodsBean> goodsList = list.get(i).getShoppingCarGoodsBeanList();
            for (int j = 0; j < goodsList.size(); j++) {
                ShoppingCarGoodsBean goodsBean = goodsList.get(j);
                ShoppingCartBean bean = new ShoppingCartBean();
                bean.setShopName(list.get(i).getShopName());
                bean.setShopErpkey(list.get(i).getShopErpkey());
                bean.setShoppingCarId(goodsBean.getShoppingCarId());
                bean.setGoodsShopErpkey(goodsBean.getGoodsShopErpkey());
                bean.setGoodsShopName(goodsBean.getGoodsShopName());
                bean.setGoodsId(goodsBean.getGoodsId());
                bean.setGoodsName(goodsBean.getGoodsName());
                bean.setGoodsDes(goodsBean.getGoodsDes());
                bean.setGoodsSpecId(goodsBean.getGoodsSpecId());
                bean.setGoodsSpecName(goodsBean.getGoodsSpecName());
                bean.setGoodsImageUrl(goodsBean.getGoodsImageUrl());
                bean.setGoodsNum(goodsBean.getGoodsNum());
                bean.setGoodsAlterNum(goodsBean.getGoodsAlterNum());
                bean.setValid(goodsBean.getValid());
                bean.setPromoteTypeName(goodsBean.getPromoteTypeName());
                bean.setPromoteType(goodsBean.getPromoteType());
                bean.setGoodsPrice(goodsBean.getGoodsPrice());
                bean.setDiscountPrice(goodsBean.getDiscountPrice());
                bean.setSlogan(goodsBean.getSlogan());
                bean.setActivityTag(goodsBean.getActivityTag());
                bean.setPromoteId(goodsBean.getPromoteId());
                bean.setCarErpkey(goodsBean.getCarErpkey());
                bean.setOrderType(goodsBean.getOrderType());
                // Rows are appended; the list is not cleared first.
                mShoppingCartList.add(bean);
            }
        }
        isListEmpty();
    }

    @Override
    public void onGetShoppingCarGoodsListError(Throwable error) {
        // On error only the dialog closes; the list and empty view keep their previous state.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onDelShoppingCarGoodsSuccess(String response) {
        try {
            // The "mes" text is shown whatever the status is. The row is removed and the views
            // are refreshed only when status is 200.
            JSONObject response_data = new JSONObject(response);
            if (response_data.has("mes")) {
                ToastUtils.showToast(response_data.optString("mes"));
            }
            if (response_data.has("status") && response_data.optInt("status") == 200) {
                // Removes the index recorded by delShoppingCarGoods; isListEmpty then shows the
                // empty text if that was the last row and recomputes the footer.
                mShoppingCartList.remove(mDelPosition);
                isListEmpty();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // The dialog closes in finally, so it goes away even when the reply is not valid JSON.
            LoadDialogUtils.closeDialog(loadingDialog);
        }
    }

    @Override
    public void onDelShoppingCarGoodsError(Throwable error) {
        // On a failed delete the row and mDelPosition stay as they were.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_shopping_cart_all_choose:
                // The check follows mIsEdit, so in edit mode it decides by the delete marks.
                if (checkShoppingCarAllSelected(mShoppingCartList)) {//全选状态，点击,全选改为非选
                    setShoppingCarAllSelect(mShoppingCartList, false);
                    mIvAllChoose.setImageResource(R.drawable.icon_cb_gray);

                    // The footer is set straight to zero rather than recomputed. The hard-coded 10
                    // and 8 are what onFootViewInfo derives for a count of 0, since "共0件商品合计: " is
                    // 9 chars.
                    String goodsString = "共0件商品合计: ";
                    String goodsTotalString = goodsString + "¥ " + 0.0 + "元";
                    mTvTotalAmount.setText(MyStringUtil.getDifferentSizeAndColorString(goodsTotalString,
                            new int[]{40}, new int[]{10}, new int[]{goodsTotalString.length() - 1},
                            new int[]{R.color.color_FFFD694F}, new int[]{8}, new int[]{goodsTotalString.length()}));
                } else {//非全选，点击全选
                    setShoppingCarAllSelect(mShoppingCartList, true);
                    mIvAllChoose.setImageResource(R.drawable.icon_cb_red);
                    // After selecting every row the footer is recomputed, so rows whose valid
                    // field is not "1" still add nothing.
                    onFootViewInfo();
                }
                // One redraw serves both branches so every row shows its new flag.
                mShoppingCartAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_shopping_cart_shoppingcar_buy:
                // Checkout only shows a toast here.
                ToastUtils.showToast("结算");
                break;
        }
        // Reports each click to the Sensors analytics helper after either branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
