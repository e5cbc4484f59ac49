/*
 * Fills a product card from a GoodsBean, choosing which price, description and tag widgets to show
 * from the bean's type and promote type. setBean stores the bean and calls initView, which looks
 * up every child view, sizes it and then takes one of two branches: type "1" shows distribution
 * text and a description in place of prices, and every other type shows the price, an optional
 * original price and an optional activity tag. Views that the chosen branch does not touch keep
 * whatever state an earlier setBean left them in.
 */
package com.velsabex.qichetong.ui.homepage.view.mall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * Product card. Nothing is inflated until the first setBean; later calls reuse that layout.
 */
public class GoodsView extends LinearLayout{
    private Context context;
    private RelativeLayout picLayout;
    private TextView goodsType;
    private ImageView pic;
    private TextView name;
    private TextView spec;
    private TextView price;
    private TextView marketPrice;
    private TextView activityTag;
    private View line;
    /**
     * Bean from the most recent setBean; initView reads it on every call, so it must be set before
     * initView runs.
     */
    private GoodsBean bean;
    private TextView distribution;
    private TextView goodsDesc;
    /** 工时 **/
    private TextView mTvWorkHours;

    public GoodsView(Context context) {
        this(context, null);
    }

    public GoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public void setBean(GoodsBean bean) {
        this.bean = bean;
        initView();
    }

    private void initView(){
        // Inflating with this as the root attaches the layout to this view and returns this, so
        // either way the lookups below search this view's children.
        View view = getChildCount() == 0
                ? LayoutInflater.from(context).inflate(R.layout.goods_view_layout, this) : this;

        picLayout = (RelativeLayout) view.findViewById(R.id.pic_layout);
        goodsType = (TextView) view.findViewById(R.id.goods_type);
        pic = (ImageView) view.findViewById(R.id.pic);
        name = (TextView) view.findViewById(R.id.name);
        spec = (TextView) view.findViewById(R.id.spec);
        price = (TextView) view.findViewById(R.id.price);
        marketPrice = (TextView) view.findViewById(R.id.market_price);
        activityTag = (TextView) view.findViewById(R.id.activity_tag);
        line = view.findViewById(R.id.line);
        distribution = (TextView) view.findViewById(R.id.distribution);
        goodsDesc = (TextView) view.findViewById(R.id.goods_desc);
        mTvWorkHours = (TextView) view.findViewById(R.id.tv_goods_work_hours);

        //配置图片
        ViewSizeUtil.configViewInLinearLayout(picLayout, 250, 250, new int[]{30, 26, 30, 26}, null);

        ScreenSizeUtil.configView(goodsType, context, false, 242, null, new int[]{10, 0, 10, 0}, 24, R.color.text_color_ffffff, RelativeLayout.ALIGN_PARENT_BOTTOM);
        goodsType.setText(""+bean.getGoodsTypeName());
        goodsType.setBackgroundColor(context.getResources().getColor(R.color.color_80e02834));
        // The semi-transparent type label over the picture shows only for type "3".
        goodsType.setVisibility("3".equals(bean.getType()) ? View.VISIBLE : View.GONE);

        ViewSizeUtil.configViewInRelativeLayout(pic, 250, 250, new int[]{RelativeLayout.CENTER_IN_PARENT});
        ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(bean.getGoodsImageUrl()), pic);

        //配置文本
        ViewSizeUtil.configViewInLinearLayout(name, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 20, 20, 16}, null, 32, R.color.color_ff484848);
        name.setText(bean.getGoodsName());
        ScreenSizeUtil.setLetterSpacingNull(name);
        name.setSingleLine(false);
        name.setMaxLines(3);

        //商品规格
        ViewSizeUtil.configViewInLinearLayout(spec, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 25, 20, 0}, null, 26, R.color.color_3b3b3b);
        spec.setText(bean.getGoodsDes());
        ScreenSizeUtil.setLetterSpacingNull(spec);
        // spec gets the description text but is always hidden; the description is shown only
        // through goodsDesc, and only for type "1".
        spec.setVisibility(View.GONE);


        // This branch does not configure activityTag or line, so a reused card keeps their state
        // from the previous bean.
        if ("1".equals(bean.getType())){
            //分销
            ScreenSizeUtil.configViewAuto(distribution, context, new int[]{0, 0, 20, 20}, new int[]{20, 10, 20, 10}, 20, R.color.color_ed370b);
            distribution.setGravity(Gravity.LEFT);

            //分销描述
            ViewSizeUtil.configViewInLinearLayout(goodsDesc, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 20, 20}, null, 20, R.color.color_8a8989);
            goodsDesc.setText(bean.getGoodsDes());
            goodsDesc.setSingleLine(false);
            goodsDesc.setMaxLines(3);

            goodsDesc.setVisibility(View.VISIBLE);
            distribution.setVisibility(View.VISIBLE);
            price.setVisibility(View.GONE);
            marketPrice.setVisibility(View.GONE);
        }else{
            //价格
            ScreenSizeUtil.configViewAuto(price, context, new int[]{0, 20, 0, 20}, null, 32, R.color.color_ed370b);
            ScreenSizeUtil.setLetterSpacingNull(price);
            //商品售价显示逻辑
            String tempPrice = ("5".equals(bean.getPromoteType()) || "3".equals(bean.getType())) ? bean.getActivityPrice() : bean.getGoodsPrice();
            price.setText(MyStringUtil.getGoodsPriceString("¥" + tempPrice, 24, 32));
            price.setGravity(Gravity.BOTTOM | Gravity.LEFT);

            //原价
            ScreenSizeUtil.configViewAuto(marketPrice, context, new int[]{20, 20, 0, 20}, null, 24, R.color.color_808080);
            ScreenSizeUtil.addLine(marketPrice);
            ScreenSizeUtil.setLetterSpacingNull(marketPrice);
            // The goods price is parsed even when this view ends up hidden, so it must be numeric
            // for every bean that reaches this branch; it is formatted with the pattern "0.00".
            marketPrice.setText("¥"+ MyStringUtil.getPoint((Double.parseDouble(bean.getGoodsPrice())), "0.00"));
            marketPrice.setGravity(Gravity.BOTTOM|Gravity.LEFT);
            // The original price shows exactly when the activity price was chosen above, so the
            // two always appear together.
            marketPrice.setVisibility(!"5".equals(bean.getPromoteType())&&!"3".equals(bean.getType()) ? View.GONE : View.VISIBLE);//打折显示原价

            //活动标签
            if (MyStringUtil.isEmpty(bean.getActivityTag())){
                activityTag.setVisibility(View.GONE);
            }else {
                ScreenSizeUtil.configViewAuto(activityTag, context, new int[]{15, 20, 10, 20}, new int[]{10, 5, 10, 5}, 20, R.color.color_f21000);
                activityTag.setText(bean.getActivityTag());
                ScreenSizeUtil.setLetterSpacingNull(activityTag);
                activityTag.setVisibility(View.VISIBLE);
            }

            //分隔线
            ScreenSizeUtil.configView(line, context, 673, 2, new int[]{77, 0, 0, 0}, null);

            price.setVisibility(View.VISIBLE);
            goodsDesc.setVisibility(View.GONE);
            distribution.setVisibility(View.GONE);
        }

        ViewSizeUtil.configViewInLinearLayout(mTvWorkHours, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 20, 20}, null, 24, R.color.color_838181);
        // Work hours can appear for any type; for example, "2" reads 项目时长:  2小时, and an empty
        // value hides the line.
        if (MyStringUtil.isEmpty(bean.getWorkHours())) {
            mTvWorkHours.setVisibility(View.GONE);
        } else {
            mTvWorkHours.setVisibility(View.VISIBLE);
            mTvWorkHours.setText("项目时长:  " + bean.getWorkHours() + "小时");
        }
    }
}
