/*
 * Runs the shopping cart screen, which has a buy mode and a delete (edit) mode. Both modes show
 * the same shop-grouped goods list through two adapters, and the layout shows one mode at a time.
 * The isEdit flag decides which pair of bean flags the selection helpers read and write:
 * selected/allSelected in buy mode, del/allDel in delete mode. Presenter callbacks refill or trim
 * the shared list, then call isListEmpty to redraw the list and recount the footer through
 * onFootViewInfo. onStop uploads goods whose edited quantity differs from the loaded one, and
 * createOrder sends one order object per shop before the order detail screen opens.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.mall.ShoppingCarGoodsBean;
import com.velsabex.qichetong.model.homepage.mall.ShoppingCarShopGoodsBean;
import com.velsabex.qichetong.presenter.homepage.mall.ShoppingCarPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.mall.ShoppingCarListQuickAdapter;
import com.velsabex.qichetong.ui.mine.activity.order.MallOrderDetailActivity;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.homepage.mall.ShoppingCarView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车界面
 */
public class ShoppingCarActivity extends BaseMvpActivity<ShoppingCarPresenter> implements ShoppingCarView, View.OnClickListener {
    //返回
    private LinearLayout mLlBack;
    //标题
    private TextView title;
    //编辑
    private TextView editView;
    //购物车主体
    private RelativeLayout shoppingCarBuyLayou;
    //刷新控件
    private SpringView springView;
    //购物车列表
    private RecyclerView recyclerView;
    //购物车空布局
    private TextView emptyView;
    //全选按钮
    private LinearLayout mLlAllBt;
    /**
     * Icon of the buy-mode select-all button; the handlers swap it between icon_checked and
     * icon_uncheck from the result of checkShoppingCarAllSelected.
     */
    private ImageView allChoosePic;
    private TextView allChooseText;
    //合计
    private TextView totalAmount;
    //购物车结算布局
    private ImageView shoppingCarBuyPic;
    /**
     * Shows "结算(n)", where n is the sum of goodsAlterNum over selected valid goods, not the number
     * of lines.
     */
    private TextView shoppingCarBuyText;
    private LinearLayout mLlBuyBt;

    //购物车删除布局
    private RelativeLayout shoppingCarDelLaout;
    //购物车删除列表
    private RecyclerView delRecyclerView;
    //全选删除按钮
    private LinearLayout mLlDelAllBt;
    /**
     * Icon of the delete-mode select-all button, driven by the del/allDel flags instead of
     * selected/allSelected.
     */
    private ImageView delAllChoosePic;
    private TextView delAllChooseText;
    //全部删除
    private TextView delAll;
    //删除选中
    private TextView del;

    /**
     * Buy-mode adapter; it and delAdapter are built on the same list instance.
     */
    private ShoppingCarListQuickAdapter adapter;
    /**
     * false means buy mode, true means delete mode. Every selection helper branches on it, so it
     * must be switched before those helpers run for the new mode.
     */
    private boolean isEdit = false;//是否是编辑态
    /**
     * Shared by both adapters and never reassigned after bindViews; callbacks only clear, refill
     * or remove from it, so any change shows in whichever adapter is notified next.
     */
    private List<ShoppingCarShopGoodsBean> shoppingCarListBeanShopGoods;

    /**
     * Second adapter over the same list, put into edit state with setEdit(true) in bindViews.
     */
    private ShoppingCarListQuickAdapter delAdapter;

    /**
     * Holds only the most recent loading dialog; each new request overwrites it, and the result
     * callbacks close whatever it holds.
     */
    private Dialog loadDialog;

    @Override
    protected ShoppingCarPresenter createPresenter() {
        // The request methods also call this again to rebuild the presenter when its mvpView is
        // null.
        return new ShoppingCarPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.shopping_car_activity);
    }

    @Override
    protected void bindViews() {
        title = (TextView) get(R.id.common_title);
        editView = (TextView) get(R.id.sharetxt);
        shoppingCarBuyLayou = (RelativeLayout) get(R.id.shoppingcar_buy_layout);
        springView = (SpringView) get(R.id.shoppingcar_springview);
        recyclerView = (RecyclerView) get(R.id.shoppingcar_recyclerview);
        emptyView = (TextView) get(R.id.empty_view_tv);
        allChoosePic = (ImageView) get(R.id.all_choose_pic);
        allChooseText = (TextView) get(R.id.all_choose_text);
        totalAmount = (TextView) get(R.id.total_amount);
        shoppingCarBuyPic = (ImageView) get(R.id.shoppingcar_buy_pic);
        shoppingCarBuyText = (TextView) get(R.id.shoppingcar_buy_text);

        shoppingCarDelLaout = (RelativeLayout) get(R.id.shoppingcar_del_layout);
        delRecyclerView = (RecyclerView) get(R.id.shoppingcar_del_recyclerview);
        delAllChoosePic = (ImageView) get(R.id.del_all_choose_pic);
        delAllChooseText = (TextView) get(R.id.del_all_choose_text);
        delAll = (TextView) get(R.id.del_all);
        del = (TextView) get(R.id.del_choosed);

        mLlBack = (LinearLayout) get(R.id.common_back);
        mLlAllBt = (LinearLayout) get(R.id.all_choose_btn);
        mLlDelAllBt = (LinearLayout) get(R.id.del_all_choose_btn);
        mLlBuyBt = (LinearLayout) get(R.id.shoppingcar_buy_btn);

        // Runs after every view above is fetched, because it configures those same view objects.
        setView();

        title.setText("购物车");
        editView.setText("编辑");

        // Must exist before the adapters below are constructed, because both adapters keep this
        // instance.
        shoppingCarListBeanShopGoods = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ShoppingCarListQuickAdapter(shoppingCarListBeanShopGoods, new ShoppingCarListQuickAdapter.OnShoppingCarListener() {
            @Override
            public void onShopChoosedClick(int shopIndex) {
                // A shop tap inverts the shop's aggregate flag. setShopAllSelect then pushes the
                // new value to that shop's goods, using whichever flag isEdit picks.
                if (shoppingCarListBeanShopGoods.get(shopIndex).isAllSelected()) {
                    setShopAllSelect(shoppingCarListBeanShopGoods.get(shopIndex), false);
                } else {
                    setShopAllSelect(shoppingCarListBeanShopGoods.get(shopIndex), true);
                }
                // Reads the allSelected flags just written by setShopAllSelect, so this check must
                // run after that call.
                if (checkShoppingCarAllSelected(shoppingCarListBeanShopGoods)) {
                    allChoosePic.setImageResource(R.mipmap.icon_checked);
                } else {
                    allChoosePic.setImageResource(R.mipmap.icon_uncheck);
                }
                adapter.notifyDataSetChanged();
                onFootViewInfo();
            }

            @Override
            public void onChoosedClick(int shopIndex, int goodsIndex) {
                // checkShopAllSelected rebuilds this shop's aggregate flag from its goods. If the
                // shop is incomplete, the cart cannot be complete, so the icon is cleared without
                // scanning other shops.
                if (checkShopAllSelected(shoppingCarListBeanShopGoods.get(shopIndex))) {
                    if (checkShoppingCarAllSelected(shoppingCarListBeanShopGoods)) {
                        allChoosePic.setImageResource(R.mipmap.icon_checked);
                    } else {
                        allChoosePic.setImageResource(R.mipmap.icon_uncheck);
                    }
                } else {
                    allChoosePic.setImageResource(R.mipmap.icon_uncheck);
                }
                adapter.notifyDataSetChanged();
                onFootViewInfo();
            }

            @Override
            public void onNumAddClick(int shopIndex, int goodsIndex) {
                // Only a redraw and a footer recount are needed here; onFootViewInfo reads each
                // goods' goodsAlterNum for both the count and the total.
                adapter.notifyDataSetChanged();
                onFootViewInfo();
            }

            @Override
            public void onNumSubClick(int shopIndex, int goodsIndex) {
                adapter.notifyDataSetChanged();
                onFootViewInfo();
            }
        });
        recyclerView.setAdapter(adapter);

        delRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Delete-mode listener; same flow as the buy list, but it reads allDel and updates the
        // delete-mode icon and footer.
        delAdapter = new ShoppingCarListQuickAdapter(shoppingCarListBeanShopGoods, new ShoppingCarListQuickAdapter.OnShoppingCarListener() {
            @Override
            public void onShopChoosedClick(int shopIndex) {
                // Uses isAllDel, so the tap inverts the shop's delete mark instead of its purchase
                // selection.
                if (shoppingCarListBeanShopGoods.get(shopIndex).isAllDel()) {
                    setShopAllSelect(shoppingCarListBeanShopGoods.get(shopIndex), false);
                } else {
                    setShopAllSelect(shoppingCarListBeanShopGoods.get(shopIndex), true);
                }
                if (checkShoppingCarAllSelected(shoppingCarListBeanShopGoods)) {
                    delAllChoosePic.setImageResource(R.mipmap.icon_checked);
                } else {
                    delAllChoosePic.setImageResource(R.mipmap.icon_uncheck);
                }
                delAdapter.notifyDataSetChanged();
                onFootViewInfo();
            }

            @Override
            public void onChoosedClick(int shopIndex, int goodsIndex) {
                if (checkShopAllSelected(shoppingCarListBeanShopGoods.get(shopIndex))) {
                    if (checkShoppingCarAllSelected(shoppingCarListBeanShopGoods)) {
                        delAllChoosePic.setImageResource(R.mipmap.icon_checked);
                    } else {
                        delAllChoosePic.setImageResource(R.mipmap.icon_uncheck);
                    }
                } else {
                    delAllChoosePic.setImageResource(R.mipmap.icon_uncheck);
                }
                delAdapter.notifyDataSetChanged();
                onFootViewInfo();
            }

            // Quantity callbacks do nothing in the delete list, so count changes made here are
            // neither redrawn nor recounted.
            @Override
            public void onNumAddClick(int shopIndex, int goodsIndex) {

            }

            @Override
            public void onNumSubClick(int shopIndex, int goodsIndex) {

            }
        });
        // Both adapters share the list, so rows in either one reflect the same bean flags once
        // notified.
        delAdapter.setEdit(true);
        delRecyclerView.setAdapter(delAdapter);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The cart is loaded once when the screen starts; later changes come from the delete,
        // clear and order callbacks.
        getShoppingCarList();
    }

    @Override
    protected void setListener() {
        mLlBack.setOnClickListener(this);
        editView.setOnClickListener(this);
        mLlAllBt.setOnClickListener(this);
        mLlDelAllBt.setOnClickListener(this);
        del.setOnClickListener(this);
        delAll.setOnClickListener(this);
        mLlBuyBt.setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        // Runs on every stop, including going to the background and after finish() on order
        // success, so edited quantities reach the server even if the user never confirms them.
        super.onStop();
        //提交修改过的商品数量
        upDataShoppingCar();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.sharetxt:
                // Toggles between modes. isEdit is set before isListEmpty and the select-all
                // check, so both work on the flag set of the mode being entered.
                if (isEdit) {
                    //购物车状态
                    shoppingCarBuyLayou.setVisibility(View.VISIBLE);
                    shoppingCarDelLaout.setVisibility(View.GONE);
                    editView.setText("编辑");
                    isEdit = false;
                    //判断购物车列表是否为空
                    isListEmpty(adapter);
                    //判断全选框
                    if (checkShoppingCarAllSelected(shoppingCarListBeanShopGoods)) {
                        allChoosePic.setImageResource(R.mipmap.icon_checked);
                    } else {
                        allChoosePic.setImageResource(R.mipmap.icon_uncheck);
                    }
                } else {
                    //删除状态
                    shoppingCarBuyLayou.setVisibility(View.GONE);
                    shoppingCarDelLaout.setVisibility(View.VISIBLE);
                    editView.setText("完成");
                    isEdit = true;
                    //判断购物车列表是否为空
                    isListEmpty(delAdapter);
                    checkShoppingCarAllSelected(shoppingCarListBeanShopGoods);
                }
                break;
            case R.id.all_choose_btn:
                // If every shop is fully selected, all goods are cleared; otherwise all valid
                // goods are selected. Example: two shops, one fully selected, gives false, so
                // everything is selected.
                if (checkShoppingCarAllSelected(shoppingCarListBeanShopGoods)) {
                    setShoppingCarAllSelect(shoppingCarListBeanShopGoods, false);
                    allChoosePic.setImageResource(R.mipmap.icon_uncheck);
                    // Writes the zero footer directly; this matches what onFootViewInfo would
                    // produce after deselecting everything.
                    totalAmount.setText("合计： ￥0.0元");
                    shoppingCarBuyText.setText("结算(0)");
                } else {
                    setShoppingCarAllSelect(shoppingCarListBeanShopGoods, true);
                    allChoosePic.setImageResource(R.mipmap.icon_checked);
                    onFootViewInfo();
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.shoppingcar_buy_btn:
                //提交购物车数据
                createOrder();
                break;
            case R.id.del_all_choose_btn:
                // In delete mode setShopAllSelect marks every goods, valid or not, so "删除(n)"
                // counts invalid goods too.
                if (checkShoppingCarAllSelected(shoppingCarListBeanShopGoods)) {
                    setShoppingCarAllSelect(shoppingCarListBeanShopGoods, false);
                    delAllChoosePic.setImageResource(R.mipmap.icon_uncheck);
                    del.setText("删除(0)");
                } else {
                    setShoppingCarAllSelect(shoppingCarListBeanShopGoods, true);
                    delAllChoosePic.setImageResource(R.mipmap.icon_checked);
                    onFootViewInfo();
                }
                delAdapter.notifyDataSetChanged();
                break;
            case R.id.del_all:
                //清空购物车
                clearShoppingCar();
                break;
            case R.id.del_choosed:
                delShoppingCarGoods();
                break;
        }
        // Reports the click to the Sensors Data analytics helper after the case has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    /**
     * 判断店铺全选框是否因该是选中状态
     *
     * @param bean 商品
     * @return false 未选中，true已选中
     */
    private boolean checkShopAllSelected(ShoppingCarShopGoodsBean bean) {
        // Edit mode needs every goods marked del. Buy mode skips goods whose valid is not "1", so
        // a shop with only invalid goods, or no goods, returns true. The result is also written
        // back to allDel or allSelected, which checkShoppingCarAllSelected later reads.
        if (isEdit) {
            for (int i = 0; i < bean.getShoppingCarGoodsBeanList().size(); i++) {
                if (!bean.getShoppingCarGoodsBeanList().get(i).isDel()) {
                    bean.setAllDel(false);
                    return false;
                }
            }
            bean.setAllDel(true);
        } else {
            for (int i = 0; i < bean.getShoppingCarGoodsBeanList().size(); i++) {
                if (("1".equals(bean.getShoppingCarGoodsBeanList().get(i).getValid()))) {
                    if (!bean.getShoppingCarGoodsBeanList().get(i).isSelected()) {
                        bean.setAllSelected(false);
                        return false;
                    }
                }
            }
            bean.setAllSelected(true);
        }

        return true;
    }

    /**
     * 判断购物车是否全部选中
     *
     * @param list 商品列表
     * @return false 否，true 是
     */
    private boolean checkShoppingCarAllSelected(List<ShoppingCarShopGoodsBean> list) {
        // An empty cart counts as not all selected, so the icon shows unchecked and a select-all
        // tap finds nothing to change.
        if (list.size() == 0) {
            return false;
        }
        // Only the cached shop-level flags are read, not the goods; they stay correct only while
        // checkShopAllSelected and setShopAllSelect keep them updated.
        if (isEdit) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isAllDel()) {
                    return false;
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isAllSelected()) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 全选店铺选中商品
     *
     * @param bean    商品
     * @param isCheck 是否全选
     */
    private void setShopAllSelect(ShoppingCarShopGoodsBean bean, boolean isCheck) {
        // Edit mode marks every goods regardless of validity, so invalid goods can be deleted.
        if (isEdit) {
            for (int i = 0; i < bean.getShoppingCarGoodsBeanList().size(); i++) {
                bean.getShoppingCarGoodsBeanList().get(i).setDel(isCheck);
            }
            bean.setAllDel(isCheck);
        } else {
            for (int i = 0; i < bean.getShoppingCarGoodsBeanList().size(); i++) {
                // Invalid goods keep their selected flag unchanged, but the shop's allSelected is
                // still set to isCheck.
                if (("1".equals(bean.getShoppingCarGoodsBeanList().get(i).getValid()))) {
                    bean.getShoppingCarGoodsBeanList().get(i).setSelected(isCheck);
                }
            }
            bean.setAllSelected(isCheck);
        }
    }

    /**
     * 全选商品列表中选中商品
     *
     * @param list    商品列表
     * @param isCheck 是否
     */
    private void setShoppingCarAllSelect(List<ShoppingCarShopGoodsBean> list, boolean isCheck) {
        // Applies setShopAllSelect to each shop in turn, then sets that shop's aggregate flag to
        // the same value.
        if (isEdit) {
            for (int i = 0; i < list.size(); i++) {
                setShopAllSelect(list.get(i), isCheck);
                list.get(i).setAllDel(isCheck);
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                setShopAllSelect(list.get(i), isCheck);
                list.get(i).setAllSelected(isCheck);
            }
        }
    }

    /**
     * 刷新显示信息
     */
    private void onFootViewInfo() {
        // Edit mode sums goodsAlterNum over goods marked del. Example: marked goods with counts 2
        // and 3 show "删除(5)".
        if (isEdit) {
            //编辑状态
            int delNum = 0;//需要删除的数量
            for (int i = 0; i < shoppingCarListBeanShopGoods.size(); i++) {
                for (int j = 0; j < shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().size(); j++) {
                    if (shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().get(j).isDel()) {
                        delNum += shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().get(j).getGoodsAlterNum();
                    }
                }
            }
            del.setText("删除(" + delNum + ")");
        } else {
            //商品的总金额
            double total = 0.0d;
            //用户所要购买的宝贝数量
            int number = 0;
            //此处对选中的商品进行判断
            for (int i = 0; i < shoppingCarListBeanShopGoods.size(); i++) {
                for (int j = 0; j < shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().size(); j++) {
                    if (("1".equals(shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().get(j).getValid()))) {
                        if (shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().get(j).isSelected()) {
                            number += shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().get(j).getGoodsAlterNum();
                            // Adds quantity times price for each selected valid goods, using
                            // MyToolsUtil.ddmul and ddadd. A goodsPrice that is not numeric makes
                            // Double.parseDouble throw. Example: 2 × "19.9" plus 1 × "5" gives
                            // 44.8, with number 3.
                            total = MyToolsUtil.ddadd(total, MyToolsUtil.ddmul(Double.parseDouble(String.valueOf(shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().get(j).getGoodsAlterNum())), Double.parseDouble(shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().get(j).getGoodsPrice())));
                        }
                    }
                }
            }
            // The total is printed through Double's string form, so zero shows as "0.0" and 44.8
            // as "合计： ￥44.8元".
            totalAmount.setText("合计： ￥" + total + "元");
            shoppingCarBuyText.setText("结算(" + number + ")");
        }
    }

    /**
     * 判断购物车列表是夫为空 --- 刷新列表
     *
     * @param adapter adapter
     */
    private void isListEmpty(ShoppingCarListQuickAdapter adapter) {
        // Only the empty-view text and the zero labels are set here; visibility is not changed.
        // onFootViewInfo then runs anyway and produces the same zeros for an empty list.
        if (shoppingCarListBeanShopGoods.size() == 0) {
            emptyView.setText("购物车为空");
            del.setText("删除(0)");
            totalAmount.setText("合计： ￥0.0元");
            shoppingCarBuyText.setText("结算(0)");
            allChoosePic.setImageResource(R.mipmap.icon_uncheck);
            delAllChoosePic.setImageResource(R.mipmap.icon_uncheck);
        }
        onFootViewInfo();
        // Only the adapter passed in is notified; the other list is refreshed when the mode is
        // toggled, since that path calls isListEmpty with the adapter that becomes visible.
        adapter.notifyDataSetChanged();
    }


    /****************************请求网络数据***********************************/

    /**
     * 获取购物车列表数据
     */
    private void getShoppingCarList() {
        // The request is sent only when CheckLogin returns a non-empty value, and that same value
        // is sent as userLogicid; otherwise the list stays empty.
        if (!MyStringUtil.isEmpty(CommonUtil.CheckLogin(ShoppingCarActivity.this))) {
            try {
                //判断p层是否可用
                if (null == mvpPresenter.mvpView) {
                    mvpPresenter = createPresenter();
                }
                JSONObject obj = new JSONObject();
                obj.put("userLogicid", CommonUtil.CheckLogin(ShoppingCarActivity.this));
                //加载提示框
                loadDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
                mvpPresenter.getShoppingCarList(this, obj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除购物车中商品
     */
    private void delShoppingCarGoods() {
        // Collects the shoppingCarId of every goods marked del; when none are marked, nothing is
        // sent and no message is shown.
        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < shoppingCarListBeanShopGoods.size(); i++) {
                for (int j = 0; j < shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().size(); j++) {
                    if (shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().get(j).isDel()) {
                        JSONObject obj = new JSONObject();
                        obj.put("id", shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().get(j).getShoppingCarId());
                        array.put(obj);
                    }
                }
            }
            if (array.length() > 0) {
                if (null == mvpPresenter.mvpView) {
                    mvpPresenter = createPresenter();
                }
                mvpPresenter.delShoppingCarGoods(this, array.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空购物车
     */
    private void clearShoppingCar() {
        try {
            JSONObject obj = new JSONObject();
            // Unlike getShoppingCarList, this sends without checking CheckLogin's result first.
            obj.put("userLogicid", CommonUtil.CheckLogin(ShoppingCarActivity.this));
            if (null == mvpPresenter.mvpView) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.clearShoppingCar(this, obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加订单
     */
    private void createOrder() {
        try {
            //解析获取选中需要购买的商品
            JSONArray array = new JSONArray();
            // Builds one order object per shop that has at least one selected valid goods.
            // Example: if shop A has two such goods and shop B has none, the array holds one
            // object with two details.
            for (int i = 0; i < shoppingCarListBeanShopGoods.size(); i++) {
                JSONArray detailsArray = new JSONArray();
                //获取每个店铺中的商品
                for (int j = 0; j < shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().size(); j++) {
                    if (shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().get(j).isSelected() && "1".equals(shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().get(j).getValid())) {
                            JSONObject detailObj = new JSONObject();
                            detailObj.put("goodsType", shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().get(j).getOrderType());
                            detailObj.put("quantity", shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().get(j).getGoodsAlterNum());
                            detailObj.put("specId", shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().get(j).getGoodsSpecId());
                            detailObj.put("goodsId", shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().get(j).getGoodsId());
                            // goodsDesc is always sent as an empty string.
                            detailObj.put("goodsDesc", "");
                            detailObj.put("promoteId", shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().get(j).getPromoteId());
                            detailObj.put("carErpkey", shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().get(j).getCarErpkey());
                            detailsArray.put(detailObj);
                    }
                }
                if(detailsArray.length()>0){
                    JSONObject obj = new JSONObject();
                    // orderType is always "0" for every shop object; buyer id, member key and
                    // recommender id are repeated in each shop object.
                    obj.put("orderType", "0");
                    obj.put("shopErpkey", shoppingCarListBeanShopGoods.get(i).getShopErpkey());
                    obj.put("userLogicid", CommonUtil.CheckLogin(ShoppingCarActivity.this));
                    obj.put("memberErpkey", CommonUtil.CheckMember(ShoppingCarActivity.this));
                    obj.put("details", detailsArray);
                    obj.put("goodsRecommender", SharedPreferencesUtil.getRecommendId(ShoppingCarActivity.this));
                    array.put(obj);
                }

            }
            // With nothing selected, no dialog is shown and no request is sent; only the toast
            // appears.
            if (array.length() > 0) {
                //生成数据成功，请求数据
                if (null == mvpPresenter.mvpView) {
                    mvpPresenter = createPresenter();
                }
                loadDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.submiting));
                mvpPresenter.createShoppingCarOrder(this, array.toString());
            }else{
                ToastUtils.showToast("请选择商品");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交购物车中修改过的商品数量
     */
    private void upDataShoppingCar() {
        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < shoppingCarListBeanShopGoods.size(); i++) {
                //获取每个商品改变的数量
                for (int j = 0; j < shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().size(); j++) {
                    // Only goods whose edited count goodsAlterNum differs from the loaded goodsNum
                    // are sent, each as id, quantity and carErpkey.
                    if (shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().get(j).getGoodsAlterNum() != shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().get(j).getGoodsNum()) {
                        //修改数量并保存
                        JSONObject obj = new JSONObject();
                        obj.put("id", shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().get(j).getShoppingCarId());
                        obj.put("quantity", shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().get(j).getGoodsAlterNum());
                        obj.put("carErpkey", shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().get(j).getCarErpkey());
                        array.put(obj);
                    }
                }
            }
            //请求修改信息
            if (array.length() > 0) {
                // Constructing the SendDataHandler is the only call made; no result comes back to
                // this screen.
                new SendDataHandler(ShoppingCarActivity.this, array.toString(), 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取购物车商品信息 --- 成功
     *
     * @param data json数据 {@link JSONArray}
     */
    @Override
    public void onGetShoppingCarGoodsListSuccess(Object data) {
        // The existing list is cleared and refilled instead of replaced, so both adapters keep
        // pointing at the current data.
        shoppingCarListBeanShopGoods.clear();
        JSONArray array = (JSONArray) data;
        shoppingCarListBeanShopGoods.addAll(MyJsonUtils.getShoppingCarList(array));
        //刷新列表，隐藏处理
        isListEmpty(adapter);
        LoadDialogUtils.closeDialog(loadDialog);
    }

    /**
     * 获取购物车商品信息 --- 失败
     */
    @Override
    public void onGetShoppingCarGoodsListError(Throwable ex) {
        LoadDialogUtils.closeDialog(loadDialog);
    }

    /**
     * 删除购物车商品 --- 成功
     *
     * @param data json数据 {@link JSONObject}
     */
    @Override
    public void onDelShoppingCarGoodsSuccess(String data) {
        try {
            JSONObject obj = new JSONObject(data);
            // Any "mes" text from the server is shown whatever the status is.
            if (obj.has("mes")) {
                ToastUtils.showToast(obj.optString("mes"));
            }
            if (obj.has("status")) {
                // Local removal happens only on status 200; any other status leaves the delete
                // marks and the list untouched.
                if (200 == obj.optInt("status")) {
                    //删除成功，刷新数据
                    for (int i = 0; i < shoppingCarListBeanShopGoods.size(); i++) {
                        for (int j = 0; j < shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().size(); j++) {
                            if (shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().get(j).isDel()) {
                                shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().remove(j);
                                j--;
                            }
                        }
                        // A shop left with no goods is removed too, and i-- steps back in the same
                        // way so the next shop is not skipped.
                        if (shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().size() == 0) {
                            shoppingCarListBeanShopGoods.remove(i);
                            i--;
                        }
                    }
                    //判断购物车列表是夫为空 --- 刷新列表
                    isListEmpty(delAdapter);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs even when the response cannot be parsed, so a loading dialog is never left open
            // by this callback.
            LoadDialogUtils.closeDialog(loadDialog);
        }
    }

    /**
     * 删除购物车商品 --- 失败
     */
    @Override
    public void onDelShoppingCarGoodsError(Throwable ex) {
        LoadDialogUtils.closeDialog(loadDialog);
    }

    /**
     * 清空购物车 --- 成功
     *
     * @param data json数据 {@link JSONObject}
     */
    @Override
    public void onClearShoppingCarSuccess(String data) {
        try {
            JSONObject obj = new JSONObject(data);
            if (obj.has("mes")) {
                ToastUtils.showToast(obj.optString("mes"));
            }
            if (obj.has("status")) {
                // Only status 200 empties the local list; the toast above still shows for other
                // statuses.
                if (200 == obj.optInt("status")) {
                    //清空成功，刷新数据
                    shoppingCarListBeanShopGoods.clear();
                    //判断购物车列表是夫为空 --- 刷新列表
                    isListEmpty(delAdapter);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空购物车 --- 错误
     */
    @Override
    public void onClearShoppingCarError(Throwable ex) {

    }

    /**
     * 生成购物车订单 ---- 成功
     *
     * @param data json数据 {@link JSONObject}
     */
    @Override
    public void onCreateShoppingCarOrderSuccess(Object data) {
        // The dialog is closed first, so it is gone even when the response object is empty and
        // nothing else happens.
        LoadDialogUtils.closeDialog(loadDialog);
        JSONObject obj = (JSONObject) data;
        // Any non-empty response counts as success. Every goods with selected set is then removed,
        // along with shops left empty, before the order screen opens.
        if (obj.length() > 0) {
            for (int i = 0; i < shoppingCarListBeanShopGoods.size(); i++) {
                for (int j = 0; j < shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().size(); j++) {
                    if (shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().get(j).isSelected()) {
                        shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().remove(j);
                        j--;
                    }
                }
                if (shoppingCarListBeanShopGoods.get(i).getShoppingCarGoodsBeanList().size() == 0) {
                    shoppingCarListBeanShopGoods.remove(i);
                    i--;
                }
            }
            //判断购物车列表是夫为空 --- 刷新列表
            isListEmpty(adapter);
            // Opens the order detail with orderId and orderType from the response, then finishes.
            // onStop still uploads changed quantities of the goods that remain.
            Intent intent = new Intent(ShoppingCarActivity.this, MallOrderDetailActivity.class);
            intent.putExtra("orderId", obj.optString("orderId"));
            intent.putExtra("orderType", obj.optString("orderType"));
            startActivity(intent);
            finish();
        }
    }

    /**
     * 生成购物车订单 ---- 失败
     */
    @Override
    public void onCreateShoppingCarOrderError(Throwable ex) {
        LoadDialogUtils.closeDialog(loadDialog);
    }




    /**
     * 控件尺寸设置
     */
    private void setView(){
        //全选按钮
        ScreenSizeUtil.configView(allChoosePic,ShoppingCarActivity.this,44,44,new int[]{20,0,15,0},null);
        // configView receives each view with fixed numeric values and a colour resource; those
        // arguments are passed through unchanged.
        ScreenSizeUtil.configView(allChooseText,ShoppingCarActivity.this,100,100,null,null,30,R.color.color_3b3b3b);
        //合计
        ScreenSizeUtil.configView(totalAmount,ShoppingCarActivity.this,300,100,new int[]{0,0,20,0},null,26,R.color.text_color_4D4D4D);
        //结算
        ScreenSizeUtil.configView(shoppingCarBuyPic,ShoppingCarActivity.this,30,30,null,null);
        // The buy icon is configured but then hidden, so only the "结算(n)" text shows on the buy
        // button.
        shoppingCarBuyPic.setVisibility(View.GONE);
        ScreenSizeUtil.configViewAuto(shoppingCarBuyText,ShoppingCarActivity.this,null,null,32,R.color.text_color_ffffff);

        //全选删除按钮
        ScreenSizeUtil.configView(delAllChoosePic,ShoppingCarActivity.this,44,44,new int[]{20,0,15,0},null);
        ScreenSizeUtil.configView(delAllChooseText,ShoppingCarActivity.this,100,100,null,null,30,R.color.color_3b3b3b);
        //全部删除
        ScreenSizeUtil.configViewAuto(delAll,ShoppingCarActivity.this,new int[]{20,0,20,0},null,30,R.color.text_color_4D4D4D);
        //删除选中
        ScreenSizeUtil.configView(del,ShoppingCarActivity.this,200,100,null,null,30,R.color.text_color_ffffff);
    }


}
