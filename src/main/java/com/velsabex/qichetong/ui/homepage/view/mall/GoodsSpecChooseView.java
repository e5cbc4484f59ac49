/*
 * Shows a full-screen popup, as soon as it is constructed, for picking one spec of a product and a
 * purchase count, and reports each change to an OnSpecClickListener. The constructor finds the
 * selected spec, initView builds and sizes the widgets, setPopupWindow shows them and setListener
 * wires the back key and the list taps. Spec taps, the count buttons and the two purchase buttons
 * all share selectPos, mNum and mMultiple, and each one recomputes the displayed total as unit
 * price times count. The unit price is activityPrice whenever that is non-empty, otherwise the
 * selected spec's own price.
 */
package com.velsabex.qichetong.ui.homepage.view.mall;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.GoodsSpecBean;
import com.velsabex.qichetong.ui.homepage.adapter.mall.SpecQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.PromptView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class GoodsSpecChooseView implements View.OnClickListener {
    private Context context;
    private LinearLayout rootView;
    private LinearLayout numLayout;
    private RelativeLayout infoView;
    private ImageView specPic;
    private TextView specPrice;
    private TextView specInfo;
    private TextView specTitle;
    private TextView numTitle;
    private RecyclerView recyclerView;

    private ImageView numSub;
    private TextView specNum;
    private ImageView numAdd;
    private TextView addShopping;
    private TextView specBuy;
    private List<GoodsSpecBean> list;
    private SpecQuickAdapter adapter;
    /**
     * Index into list of the spec being shown; it starts at the last entry flagged as chosen, or
     * at 0 when no entry is flagged.
     */
    private int selectPos;
    /**
     * Current purchase count; it starts at the caller's num and is reset to a spec's minimum
     * quantity whenever that spec is tapped.
     */
    private int mNum;
    private ImageView close;
    private PopupWindow popupWindow;
    private OnSpecClickListener listener;
    private String type;
    private String goodsId;
    private String activityPrice;
    private String mPromoteType;

    /**
     * Step for the plus and minus buttons, taken from the selected spec's minimum quantity; it
     * stays 1 only when no entry is flagged as chosen at construction.
     */
    private int mMultiple = 1;//增减的系数
    /**
     * Last computed total, unit price times mNum; for example, a price of "12.5" with a count of 2
     * gives 25.0.
     */
    private double mAllNum = 0;//价格


    /**
     * list must be non-empty, because the entry flagged as chosen, or entry 0 if none is, supplies
     * the picture, price and label shown first.
     */
    public GoodsSpecChooseView(Context context, List<GoodsSpecBean> list, int num, String goodsId, String type, OnSpecClickListener listener, String activityPrice, String promoteType) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.listener = listener;
        this.goodsId = goodsId;
        this.activityPrice = activityPrice;
        this.mPromoteType = promoteType;
        this.mNum = num;
        // The loop does not stop at the first match, so if several entries are flagged, the last
        // one wins.
        for (int i=0; i<list.size(); i++){
            if (list.get(i).isChoosed()){
                selectPos = i;
                mMultiple = list.get(i).getMinQty();
            }
        }

        initView();
    }

    /**
     * Same as the full constructor with an empty goodsId.
     */
    public GoodsSpecChooseView(Context context, List<GoodsSpecBean> list, int num, String type, OnSpecClickListener listener, String activityPrice, String promoteType) {
        this(context, list, num, "", type, listener, activityPrice, promoteType);
    }

    /**
     * Same as the full constructor with no promote type.
     */
    public GoodsSpecChooseView(Context context, List<GoodsSpecBean> list, int num, String goodsId, String type, OnSpecClickListener listener, String activityPrice) {
        this(context, list, num, goodsId, type, listener, activityPrice, "");
    }

    /**
     * Same as the full constructor with an empty goodsId and no promote type.
     */
    public GoodsSpecChooseView(Context context, List<GoodsSpecBean> list, int num, String type, OnSpecClickListener listener, String activityPrice) {
        this(context, list, num, "", type, listener, activityPrice, "");
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.goods_spec_choose_layout, null, false);

        rootView = (LinearLayout) view.findViewById(R.id.root_view);
        // Focus lets rootView receive key events, which the back-key listener added in setListener
        // depends on.
        rootView.setFocusableInTouchMode(true);
        rootView.setFocusable(true);
        rootView.setOnClickListener(this);

        infoView = (RelativeLayout) view.findViewById(R.id.info_view);
        // Giving infoView a click listener makes it clickable, so taps on the panel are consumed
        // there instead of reaching rootView, whose click closes the popup; onClick has no case
        // for this id, so such taps do nothing else.
        infoView.setOnClickListener(this);

        specPic = (ImageView) view.findViewById(R.id.spec_pic);
        ScreenSizeUtil.configView(specPic, context, 210, 210, new int[]{28, 30, 10, 50}, null);
        ImageLoaderUtils.displayRoundImage(list.get(selectPos).getSpecPicUrl(), specPic);

        specPrice = (TextView) view.findViewById(R.id.spec_price);
        ScreenSizeUtil.configViewAuto(specPrice, context, new int[]{10, 0, 10, 50}, null, 35, R.color.color_ed370b);
        ScreenSizeUtil.setLetterSpacingNull(specPrice);
        specPrice.setGravity(Gravity.BOTTOM | Gravity.LEFT);

        // Double.parseDouble throws on text that isn't a number, so a non-empty price must be
        // numeric; an empty price leaves the total at 0.
        String price = MyStringUtil.isEmpty(activityPrice) ? list.get(selectPos).getSpecPrice() : activityPrice;
        if (!MyStringUtil.isEmpty(price)){
            mAllNum = Double.parseDouble(price) * mNum;
        }
        // getGoodsPriceString shows the total rounded to two decimals.
        specPrice.setText(MyStringUtil.getGoodsPriceString("¥" + mAllNum, 25, 25));

        specInfo = (TextView) view.findViewById(R.id.spec_choose_info);
        ScreenSizeUtil.configView(specInfo, context, null, new int[]{10, 0, 10, 50}, 24, R.color.color_555555 );
        specInfo.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        specInfo.setText("已选: "+list.get(selectPos).getSpecName()+"， "+mNum+"件");
        specInfo.setSingleLine(false);

        specTitle = (TextView) view.findViewById(R.id.spec_list_title);
        ScreenSizeUtil.configView(specTitle, context, null, new int[]{30, 0, 30, 10}, 24, R.color.text_color_4D4D4D);
        specTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        recyclerView = (RecyclerView) view.findViewById(R.id.goods_spec_recyclerview);
        ViewSizeUtil.configViewInLinearLayout(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, 230, null, new int[]{25, 10, 40, 20});
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter is given this same list, so the chosen flags changed on a tap are what it
        // draws after notifyDataSetChanged.
        adapter = new SpecQuickAdapter(list);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        numTitle = (TextView) view.findViewById(R.id.spec_num_title);
        ScreenSizeUtil.configViewAuto(numTitle, context, new int[]{30, 50, 0, 67}, null, 24, R.color.color_3d3d3d);

        numLayout = (LinearLayout) view.findViewById(R.id.num_layout);
        ScreenSizeUtil.configView(numLayout, context,new int[]{0, 50, 36, 67}, null);

        numSub = (ImageView) view.findViewById(R.id.spec_num_sub);
        ScreenSizeUtil.configView(numSub, context, 46, 46, null, new int[]{10, 10, 10, 10});

        specNum = (TextView) view.findViewById(R.id.spec_num);
        ScreenSizeUtil.configView(specNum, context,  100, 46, null, null, 20, R.color.color_3d3d3d);
        specNum.setText(""+mNum);

        numAdd = (ImageView) view.findViewById(R.id.spec_num_add);
        ScreenSizeUtil.configView(numAdd, context, 46, 46, null, new int[]{10, 10, 10, 10});

        addShopping  = (TextView) view.findViewById(R.id.spec_add_shopping);
        ViewSizeUtil.configViewInLinearLayout(addShopping, 0, 100, 1f, null, null, 30, R.color.color_FFFFFF);
        addShopping.setGravity(Gravity.CENTER);

        specBuy  = (TextView) view.findViewById(R.id.spec_buy);
        ViewSizeUtil.configViewInLinearLayout(specBuy, 0, 100, 1f, null, null, 30, R.color.color_FFFFFF);
        specBuy.setGravity(Gravity.CENTER);
        specBuy.setOnClickListener(this);

        // type must be non-null, because a switch on a null String throws. Type "1" hides both
        // count buttons and add-to-cart, leaving only buy with the starting count; any other value
        // wires and shows them.
        switch (type){
            case "1":
                numAdd.setVisibility(View.GONE);
                numSub.setVisibility(View.GONE);
                addShopping.setVisibility(View.GONE);
                break;
            default:
                numAdd.setOnClickListener(this);
                numSub.setOnClickListener(this);
                addShopping.setOnClickListener(this);
                numAdd.setVisibility(View.VISIBLE);
                numSub.setVisibility(View.VISIBLE);
                addShopping.setVisibility(View.VISIBLE);
                break;
        }

        close = (ImageView) view.findViewById(R.id.close);
        ScreenSizeUtil.configView(close, context, 66, 57, null, new int[]{0, 34, 25, 0}, RelativeLayout.ALIGN_PARENT_RIGHT);
        close.setOnClickListener(this);

        // The popup appears here, so constructing the object is enough to put it on screen.
        setPopupWindow(view);
        setListener();

        // mPromoteType must be non-null, which is why the shorter constructors pass an empty
        // string. Promote types "6" and "7" hide both purchase buttons, overriding what the type
        // switch above showed.
        if(mPromoteType.equals("6") || mPromoteType.equals("7")){
            specBuy.setVisibility(View.GONE);
            addShopping.setVisibility(View.GONE);
        }
    }

    private void setPopupWindow(View view) {
        // Because the popup is full-screen, rootView covers the whole screen, so a tap anywhere
        // outside infoView reaches rootView and closes the popup.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
        popupWindow.setBackgroundDrawable(new ColorDrawable()); // 设置PopupWindow的背景

        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private void setListener() {
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Returning true consumes the back key, so it closes only this popup; any other
                // key is passed on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    return true;
                }
                return false;
            }
        });

        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Choosing a spec resets both the step and the count to that spec's minimum
                // quantity; for example, a minimum of 5 sets the count to 5, and each plus or
                // minus then moves it by 5.
                selectPos = position;
                mMultiple = list.get(position).getMinQty();
                mNum = list.get(position).getMinQty();
                specNum.setText(""+mNum);
                ImageLoaderUtils.displayRoundImage(list.get(position).getSpecPicUrl(), specPic);

                specPrice.setText(MyStringUtil.getGoodsPriceString("¥" + (MyStringUtil.isEmpty(activityPrice) ? list.get(position).getSpecPrice() : activityPrice), 25, 25));
                specInfo.setText("已选: "+list.get(position).getSpecName()+"， "+mNum+"件");

                // The unit price shown just above is replaced here by the total for the new count.
                mAllNum = 0;
                String price = MyStringUtil.isEmpty(activityPrice) ? list.get(position).getSpecPrice() : activityPrice;
                if (!MyStringUtil.isEmpty(price)){
                    mAllNum = Double.parseDouble(price) * mNum;
                }
                specPrice.setText(MyStringUtil.getGoodsPriceString("¥" + mAllNum, 25, 25));
                // Clearing every flag before setting one leaves exactly one entry chosen, which
                // the adapter then redraws.
                for (int i=0; i<list.size(); i++){
                    list.get(i).setChoosed(false);
                }

                list.get(position).setChoosed(true);

                // The listener receives the new index and count before the list is redrawn.
                listener.onSpecChooseClick(position, mNum);

                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.root_view:
            case R.id.close:
                popupWindow.dismiss();
                break;

            case R.id.spec_num_sub:
                // A step is taken only while the count exceeds the step, so with a step of 3 the
                // count goes from 6 to 3 and then stays at 3. The listener is still called when
                // nothing changed.
                if (mNum > mMultiple){
                    mNum-=mMultiple;
                }
                specInfo.setText("已选: "+list.get(selectPos).getSpecName()+"， "+mNum+"件");
                specNum.setText(""+mNum);
                mAllNum = 0;
                String price = MyStringUtil.isEmpty(activityPrice) ? list.get(selectPos).getSpecPrice() : activityPrice;
                if (!MyStringUtil.isEmpty(price)){
                    mAllNum = Double.parseDouble(price) * mNum;
                }
                specPrice.setText(MyStringUtil.getGoodsPriceString("¥" + mAllNum, 25, 25));
                listener.onNumSubClick(selectPos, mNum);
                break;

            case R.id.spec_num_add:
                // No upper limit is applied to the count.
                mNum+= mMultiple;
                specInfo.setText("已选: "+list.get(selectPos).getSpecName()+"， "+mNum+"件");
                specNum.setText(""+mNum);
                mAllNum = 0;
                String price2 = MyStringUtil.isEmpty(activityPrice) ? list.get(selectPos).getSpecPrice() : activityPrice;
                if (!MyStringUtil.isEmpty(price2)){
                    mAllNum = Double.parseDouble(price2) * mNum;
                }
                specPrice.setText(MyStringUtil.getGoodsPriceString("¥" + mAllNum, 25, 25));
                listener.onNumAddClick(selectPos, mNum);
                break;

            case R.id.spec_add_shopping:
                // A count below the selected spec's minimum goes through PromptView, whose left
                // button still adds to the cart and whose right button does nothing; otherwise the
                // cart callback fires directly.
                if (mNum < list.get(selectPos).getMinQty()){
                    new PromptView(context, "购买数量不符合优惠条件无法享受优惠", "继续", "再看看", new PromptView.OnClickListener() {
                        @Override
                        public void onLeftClick() {
                            listener.onAddShoppingClick(mNum);
                        }
                        @Override
                        public void onRightClick() {
                        }
                    });
                }else{
                    listener.onAddShoppingClick(mNum);
                }
                // The popup is dismissed in both branches, without waiting for any answer from
                // PromptView.
                popupWindow.dismiss();
                break;

            case R.id.spec_buy:
                // Same minimum-quantity check as add-to-cart, but it ends in onBuyClick.
                if (mNum < list.get(selectPos).getMinQty()){
                    new PromptView(context, "购买数量不符合优惠条件无法享受优惠", "继续", "再看看", new PromptView.OnClickListener() {
                        @Override
                        public void onLeftClick() {
                            listener.onBuyClick(mNum);
                        }
                        @Override
                        public void onRightClick() {
                        }
                    });
                }else{
                    listener.onBuyClick(mNum);
                }
                popupWindow.dismiss();
                break;
        }
        // Every click handled here, including those that only close the popup, is reported to
        // Sensors Analytics autotracking.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * pos is an index into the list passed to the constructor, and num is the count after the
     * change.
     */
    public interface OnSpecClickListener{
        void onSpecChooseClick(int pos, int num);
        void onNumSubClick(int pos, int num);
        void onNumAddClick(int pos, int num);
        void onAddShoppingClick(int num);
        void onBuyClick(int num);
    }
}
