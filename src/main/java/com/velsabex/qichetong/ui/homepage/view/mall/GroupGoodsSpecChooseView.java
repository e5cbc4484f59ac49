/*
 * Builds and immediately shows a full-screen, bottom-anchored popup where the user picks how many
 * of a group goods item to take. The constructor stores the goods, starting quantity, listener and
 * promote type. It then calls initView, which inflates and sizes every child view, fills in the
 * image, price and summary, shows the window and installs the back-key handler. After that the
 * quantity mNum and the total mAllNum are shared state changed only by onClick. Each plus or minus
 * tap refreshes the summary, count and price labels and reports the new count through onNumClick.
 * The buy and add-to-cart taps pass mNum to the listener and then dismiss the popup.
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
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.ui.homepage.adapter.mall.GroupGoodsSpecQuickAdapter;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * Acts as the single click listener for every clickable child and routes each tap by view id in
 * onClick.
 */
public class GroupGoodsSpecChooseView implements View.OnClickListener {

    private Context context;

    private LinearLayout rootView;
    private RelativeLayout infoView;
    private ImageView specPic;
    private TextView specPrice;
    private TextView specInfo;
    private TextView specTitle;
    private RecyclerView recyclerView;
    private GroupGoodsSpecQuickAdapter adapter;
    private TextView numTitle;
    private ImageView numSub;
    private ImageView numAdd;
    private TextView specNum;
    private TextView addShopping;
    private TextView specBuy;
    private OnSpecClickListener listener;

    private PopupWindow popupWindow;
    private ImageView close;

    private LinearLayout numLayout;

    private int type;

    private GoodsBean goodsBean;
    /**
     * Current quantity, seeded from the constructor argument; taps on the plus icon raise it with
     * no upper bound, and taps on the minus icon lower it only while it is above 1.
     */
    private int mNum;
    /**
     * Total shown in the price label, equal to activity price times mNum; it keeps its previous
     * value (0 at first) whenever the activity price is empty.
     */
    private double mAllNum = 0;
    /**
     * Compared with equals at the end of initView, so a null value passed to the five-argument
     * constructor would throw there; the shorter constructor passes an empty string.
     */
    private String mPromoteType;

    /**
     * Every field initView reads is assigned before the call, because initView also shows the
     * window.
     */
    public GroupGoodsSpecChooseView(Context context, GoodsBean goodsBean, int num, OnSpecClickListener listener, String promoteType){
        this.context = context;
        this.listener = listener;
        this.mNum=num ;
        this.goodsBean = goodsBean;
        this.mPromoteType = promoteType;
        initView();
    }

    /**
     * Same as the full constructor with no promote type.
     */
    public GroupGoodsSpecChooseView(Context context, GoodsBean goodsBean, int num, OnSpecClickListener listener){
        this(context, goodsBean, num, listener, "");
    }

    private void initView(){
        // Inflated with no parent, so the layout's root params are not applied; each view is sized
        // afterwards through the ScreenSizeUtil and ViewSizeUtil calls.
        View view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.goods_spec_choose_layout,null,false);
        //总布局
        rootView = (LinearLayout)view.findViewById(R.id.root_view);
        // The root must be focusable in touch mode to receive the key events handled in
        // setListener.
        rootView.setFocusableInTouchMode(true);
        rootView.setFocusable(true);
        // A tap on the bare root dismisses the popup, while infoView gets a listener with no
        // matching case, so taps on the header are consumed and do not close it.
        rootView.setOnClickListener(this);
        //头部信息
        infoView = (RelativeLayout)view.findViewById(R.id.info_view);
        infoView.setOnClickListener(this);
        specPic = (ImageView)view.findViewById(R.id.spec_pic);
        ScreenSizeUtil.configView(specPic,context,210,210,new int[]{28,30,10,50},null);
        //图片视图
        ImageLoaderUtils.displayRoundImage(goodsBean.getGoodsImageUrl(),specPic);
        specPrice = (TextView)view.findViewById(R.id.spec_price);
        ScreenSizeUtil.configViewAuto(specPrice,context,new int[]{10,0,10,50},null,35,R.color.color_ed370b);
        ScreenSizeUtil.setLetterSpacingNull(specPrice);
        specPrice.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        //价格视图
        if (!MyStringUtil.isEmpty(goodsBean.getActivityPrice())) {
            // parseDouble throws NumberFormatException on a non-numeric price; for example "20.5"
            // with mNum 2 gives 41.0, and the label is built from the text "¥41.0".
            mAllNum = Double.parseDouble(goodsBean.getActivityPrice()) * mNum;
        }
        specPrice.setText(MyStringUtil.getGoodsPriceString(""+"\u00a5"+ mAllNum,25,25));
        //描述视图
        specInfo = (TextView)view.findViewById(R.id.spec_choose_info);
        ScreenSizeUtil.configView(specInfo,context,null,new int[]{10,0,10,50},24,R.color.color_555555);
        specInfo.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
        specInfo.setText("已选: "+ goodsBean.getGoodsName() + "， "+mNum +"件");
        specInfo.setSingleLine(false);
        //商品规格
        specTitle = (TextView)view.findViewById(R.id.spec_list_title);
        ScreenSizeUtil.configView(specTitle,context,null,new int[]{30,0,30,10},24,R.color.text_color_4D4D4D);
        specTitle.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
        specTitle.setText("服务项目:");
        //服务项目列表
        recyclerView = (RecyclerView)view.findViewById(R.id.goods_spec_recyclerview);
        ViewSizeUtil.configViewInLinearLayout(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT,280,null,new int[]{25,10,40,20});
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL,false));
        // The adapter is given the goods' own description list.
        adapter = new GroupGoodsSpecQuickAdapter(goodsBean.getGroupGoodsDescList());
        // With nested scrolling off, the fixed-height list handles its own scrolling and does not
        // pass it on to a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // Row taps are given an empty handler, so selecting a service row changes nothing here.
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        //购买数量
        numTitle = (TextView)view.findViewById(R.id.spec_num_title);
        ScreenSizeUtil.configViewAuto(numTitle,context,new int[]{30,50,0,67},null,24,R.color.color_3d3d3d);
        numLayout = (LinearLayout)view.findViewById(R.id.num_layout);
        ScreenSizeUtil.configView(numLayout,context,new int[]{0,50,36,67},null);
        numSub = (ImageView)view.findViewById(R.id.spec_num_sub);
        ScreenSizeUtil.configView(numSub,context,46,46,null,new int[]{10,10,10,10});
        specNum = (TextView)view.findViewById(R.id.spec_num);
        ScreenSizeUtil.configView(specNum,context,100,46,null,null,20,R.color.color_3d3d3d);
        specNum.setText(mNum+"");
        numAdd = (ImageView)view.findViewById(R.id.spec_num_add);
        ScreenSizeUtil.configView(numAdd,context,46,46,null,new int[]{10,10,10,10});
        //添加购物车
        addShopping = (TextView)view.findViewById(R.id.spec_add_shopping);
        ViewSizeUtil.configViewInLinearLayout(addShopping,0,100,1,  null,null,  30, R.color.color_FFFFFF);
        addShopping.setGravity(Gravity.CENTER);
        addShopping.setOnClickListener(this);
        // The add-to-cart button starts hidden whatever the promote type.
        addShopping.setVisibility(View.GONE);
        //购买
        specBuy = (TextView)view.findViewById(R.id.spec_buy);
        ViewSizeUtil.configViewInLinearLayout(specBuy,0,100,1,null,null,30, R.color.color_FFFFFF);
        specBuy.setGravity(Gravity.CENTER);
        specBuy.setOnClickListener(this);

        numAdd.setOnClickListener(this);
        numSub.setOnClickListener(this);
        //关闭按钮
        close = (ImageView)view.findViewById(R.id.close);
        ScreenSizeUtil.configView(close,context,66,57,null,new int[]{0,34,25,0},RelativeLayout.ALIGN_PARENT_RIGHT);
        close.setOnClickListener(this);
        //添加pop
        setPopupWindow(view);
        //设置监听
        setListener();
        //促销类型为6或7时不显示加入购物车和立即购买按钮
        if(mPromoteType.equals("6") || mPromoteType.equals("7")){
            specBuy.setVisibility(View.GONE);
            addShopping.setVisibility(View.GONE);
        }
    }

    private void setPopupWindow(View view){
        // Full-screen and focusable, so the popup takes key input, including back; the no-argument
        // ColorDrawable is transparent.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        ColorDrawable drawable = new ColorDrawable();
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private void setListener(){
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode){
                    case KeyEvent.KEYCODE_BACK:
                        // Consumes the back key after dismissing and clearing the window
                        // reference.
                        popupWindow.dismiss();
                        popupWindow = null;
                        return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.spec_add_shopping:
                // The listener gets the current count before the popup closes.
                listener.onAddShoppingClick(mNum);
                popupWindow.dismiss();
                break;
            case R.id.spec_buy:
                listener.onBuyClick(mNum);
                popupWindow.dismiss();
                break;
            case R.id.root_view:
            case R.id.close:
                popupWindow.dismiss();
                break;
            case R.id.spec_num_add:
                // The summary, count and price labels are rebuilt from the new count the same way
                // initView built them.
                mNum++;
                specInfo.setText("已选: "+ goodsBean.getGoodsName() + "， "+mNum +"件");
                specNum.setText(""+mNum);
                if (!MyStringUtil.isEmpty(goodsBean.getActivityPrice())) {
                    mAllNum = Double.parseDouble(goodsBean.getActivityPrice()) * mNum;
                }
                specPrice.setText(MyStringUtil.getGoodsPriceString(""+"\u00a5"+ mAllNum,25,25));

                listener.onNumClick(mNum);
                break;

            case R.id.spec_num_sub:
                // The floor is 1: at mNum 1 the count stays 1, but the labels are still refreshed
                // and onNumClick(1) still fires.
                if (mNum>1){
                    mNum--;
                }
                specInfo.setText("已选: "+ goodsBean.getGoodsName() + "， "+mNum +"件");
                specNum.setText(""+mNum);
                if (!MyStringUtil.isEmpty(goodsBean.getActivityPrice())) {
                    mAllNum = Double.parseDouble(goodsBean.getActivityPrice()) * mNum;
                }
                specPrice.setText(MyStringUtil.getGoodsPriceString(""+"\u00a5"+ mAllNum,25,25));
                listener.onNumClick(mNum);
                break;
        }
        // Runs for every click, including ones that match no case, such as taps on the header.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);//加入神策数据埋点
    }

    /**
     * Each callback receives the quantity selected at the time of the tap.
     */
    public interface OnSpecClickListener{
        void onAddShoppingClick(int n);
        void onBuyClick(int n);
        void onNumClick(int num);
    }
}
