/*
 * Binds a user's evaluation records into one list whose rows use one of four layouts, chosen by
 * the item's type code. The layouts cover goods orders and care-service orders, each either not
 * yet evaluated (codes 1 and 2) or already evaluated (codes 3 and 4). convert switches on that
 * code and fills only the views of that layout. Unevaluated rows get a button that reports the row
 * position and a goods type of 1 or 2 to the listener passed in. Evaluated rows show the comment
 * text, a grid of uploaded images built from a comma-separated path string, and the rating.
 * Care-service rows show their order details as labels built in one shared list.
 */
package com.velsabex.qichetong.ui.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.community.MyEvaluateBean;
import com.velsabex.qichetong.ui.view.MyGridView;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的评价适配器
 */
public class MyEvaluateAdapter extends BaseMultiItemQuickAdapter<MyEvaluateBean> {

    /**
     * Receives taps on the evaluate buttons. The click handlers call it directly, so the
     * constructor must be given a listener.
     */
    private OnMyEvaluateListener mOnMyEvaluateListener;
    private Context mContext;

    /**
     * One list is shared by every care-service row and refilled per bind, so it never holds labels
     * from more than the row being bound.
     */
    private ArrayList<String> mLabelList = new ArrayList<>();

    /**
     * The four addItemType calls map each type code to its layout. getItemType on an item must
     * return one of 1 to 4 for convert to fill anything, because the switch has no default branch.
     */
    public MyEvaluateAdapter(Context context, List<MyEvaluateBean> data, OnMyEvaluateListener mOnMyEvaluateListener) {
        super(data);

        //添加item元素类型
        addItemType(1, R.layout.item_no_evaluate_goods);
        addItemType(2, R.layout.item_no_evaluate_care_res);
        addItemType(3, R.layout.item_evaluate_goods);
        addItemType(4, R.layout.item_evaluate_care_res);

        this.mContext = context;
        this.mOnMyEvaluateListener = mOnMyEvaluateListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyEvaluateBean item) {
        // Each case reads views only from its own layout's ids. Moving a view id between cases
        // would look it up in a layout that may not contain it.
        switch (item.getItemType()) {
            case 1://未评价商品服务
                //商品外层Ll
                ViewSizeUtil.configViewInLinearLayout((LinearLayout) helper.getView(R.id.ll_item_no_evaluate_good),
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 5, 30, 5}, null);

                // The title joins the order time and the spec name with two spaces, for example
                // "T" and "S" become "T  S".
                TextView tvTitle = helper.getView(R.id.tv_item_no_evaluate_good_title);
                ViewSizeUtil.configViewInLinearLayout(tvTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 15, 30, 15}, null, 26, R.color.color_ff999999);
                //时间  类别
                tvTitle.setText(item.getOrderTime() + "  " + item.getSpecName());

                //商品图标
                ImageView ivIcon = helper.getView(R.id.iv_item_no_evaluate_good);
                // The goods image is a fixed 150 by 150 square, and the item's spec image is
                // loaded into it.
                ViewSizeUtil.configViewInLinearLayout(ivIcon, 150, 150, new int[]{30, 0, 15, 0}, null);
                //商品图片
                ImageLoaderUtils.displayImage(item.getSpecImg(), ivIcon);

                TextView tvName = helper.getView(R.id.tv_item_no_evaluate_good_name);
                ViewSizeUtil.configViewInLinearLayout(tvName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 30, R.color.color_ff333333);
                //商品名称
                tvName.setText(item.getGoodsName());

                // The price is prefixed with "¥ ", so a price of 99 shows as "¥ 99".
                TextView tvPrice = helper.getView(R.id.tv_item_no_evaluate_good_price);
                ViewSizeUtil.configViewInLinearLayout(tvPrice, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 40, 0, 0}, null, 30, R.color.color_ff333333);
                //商品价格
                tvPrice.setText("¥ " + item.getPrice());

                //评价按钮
                TextView tvBt = helper.getView(R.id.tv_item_no_evaluate_bt);
                ViewSizeUtil.configViewInLinearLayout(tvBt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 15, 30, 15}, new int[]{40, 6, 40, 6}, 28, R.color.default_theme_color);
                // The position is read when the tap happens, not when the row was bound, so the
                // listener gets the row's current place even if rows shifted after binding.
                tvBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击事件
                        mOnMyEvaluateListener.onClick(helper.getLayoutPosition(), 1);
                        // The analytics tracking call comes after the listener, so it records the
                        // click once the app's own handling has run.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;
            case 2://未评价养护服务
                //外层Ll
                ViewSizeUtil.configViewInLinearLayout((LinearLayout) helper.getView(R.id.ll_item_no_evaluate_reserve),
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 5, 30, 5}, null);

                //预约时间
                TextView tvReserveTime = helper.getView(R.id.tv_item_no_evaluate_reserve_time);
                ViewSizeUtil.configViewInLinearLayout(tvReserveTime, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 15, 30, 0}, null, 26, R.color.color_ff999999);
                // The appointment time is formatted as yyyy-MM-dd HH:mm:ss and followed by two
                // spaces and the car number. The evaluated care row shows its evaluation time
                // unformatted.
                tvReserveTime.setText(DateUtils.dateToString(item.getCAppointmentTime(), "yyyy-MM-dd HH:mm:ss") + "  " + item.getCNumber());

                //标签
                LabelsView labelsView = helper.getView(R.id.labels_no_evaluate);
                // Label text size, padding and line and word spacing all go through
                // ViewSizeUtil.uiWidthCalculate, with 22 for the text and 15 and 5 for the spacing
                // values.
                labelsView.setLabelTextSize(ViewSizeUtil.uiWidthCalculate(22));
                labelsView.setLabelTextPadding(ViewSizeUtil.uiWidthCalculate(15), ViewSizeUtil.uiWidthCalculate(5), ViewSizeUtil.uiWidthCalculate(15), ViewSizeUtil.uiWidthCalculate(5));
                labelsView.setLineMargin(ViewSizeUtil.uiWidthCalculate(15));
                labelsView.setWordMargin(ViewSizeUtil.uiWidthCalculate(15));

                // Clearing first drops the labels of whatever row was bound before, since the list
                // is shared.
                mLabelList.clear();
                // setLabels is called after each add with the growing list. For names A and B it
                // receives [A] and then [A, B], and the last call shows every name.
                for (int i = 0; i < item.getCareOrderDetailList().size(); i++) {
                    mLabelList.add(item.getCareOrderDetailList().get(i).getCName());
                    labelsView.setLabels(mLabelList);
                }

                //评价按钮
                TextView tvResBt = helper.getView(R.id.tv_item_no_evaluate_res_bt);
                ViewSizeUtil.configViewInLinearLayout(tvResBt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 30, 15}, new int[]{40, 6, 40, 6}, 28, R.color.default_theme_color);
                // Care-service buttons report goods type 2, and goods buttons report 1. The
                // listener tells the two apart only by this number.
                tvResBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击事件
                        mOnMyEvaluateListener.onClick(helper.getLayoutPosition(), 2);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;
            case 3://已评价商品服务
                //商品外层Ll
                ViewSizeUtil.configViewInLinearLayout((LinearLayout) helper.getView(R.id.ll_item_evaluate_good),
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 5, 30, 5}, null);

                //时间  类别
                TextView tvTitle1 = helper.getView(R.id.tv_item_evaluate_good_title);
                ViewSizeUtil.configViewInLinearLayout(tvTitle1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 15, 30, 15}, null, 26, R.color.color_ff999999);
                // Evaluated goods rows show the evaluation creation time instead of the order time
                // used by unevaluated rows.
                tvTitle1.setText(item.getEvalCreateTime() + "  " + item.getSpecName());

                //商品图片
                ImageView ivIcon1 = helper.getView(R.id.iv_item_evaluate_good);
                ViewSizeUtil.configViewInLinearLayout(ivIcon1, 150, 150, new int[]{30, 0, 15, 0}, null);
                ImageLoaderUtils.displayImage(item.getSpecImg(), ivIcon1);

                //商品名称
                TextView tvName1 = helper.getView(R.id.tv_item_evaluate_good_name);
                ViewSizeUtil.configViewInLinearLayout(tvName1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 30, R.color.color_ff333333);
                tvName1.setText(item.getGoodsName());
                tvName1.setSingleLine(false);

                //商品价格
                TextView tvPrice1 = helper.getView(R.id.tv_item_evaluate_good_price);
                ViewSizeUtil.configViewInLinearLayout(tvPrice1, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 40, 0, 0}, null, 30, R.color.color_ff333333);
                tvPrice1.setText("¥ " + item.getPrice());

                //该用户评价内容
                TextView tvContent = helper.getView(R.id.tv_item_evaluate_content);
                ViewSizeUtil.configViewInLinearLayout(tvContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 40, 30, 0}, null, 30, R.color.color_ff333333);
                tvContent.setSingleLine(false);
                // An empty comment is replaced by a fixed placeholder sentence so the row never
                // shows a blank content area.
                if (MyStringUtil.isEmpty(item.getCContext())) {
                    tvContent.setText("此用户什么都未评价");
                } else {
                    tvContent.setText(item.getCContext());
                }

                //该用户上传图片
                MyGridView gvImg1 = helper.getView(R.id.mygv_item_evaluate);
                ViewSizeUtil.configViewInLinearLayout(gvImg1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 30, 30}, null);
                gvImg1.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(30));
                gvImg1.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(30));
                // A non-empty media path shows the image grid. An empty one hides it with GONE, so
                // it takes no space.
                if (!MyStringUtil.isEmpty(item.getMediaPath())) {
                    // Splitting on commas turns "a.jpg,b.jpg" into two paths. Java's split drops
                    // trailing empty parts, so "a.jpg," yields one.
                    List<String> list = Arrays.asList(item.getMediaPath().split(","));
                    gvImg1.setVisibility(View.VISIBLE);
                    // A new MyEvaluatePicAdapter is built on every bind, so a reused row never
                    // keeps another row's images.
                    gvImg1.setAdapter(new MyEvaluatePicAdapter(mContext, list));
                } else {
                    gvImg1.setVisibility(View.GONE);
                }

                //综合评分
                TextView tvRating = helper.getView(R.id.tv_item_evaluate_rating);
                ViewSizeUtil.configViewInLinearLayout(tvRating, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 30, 30}, null, 30, R.color.color_ff999999);
                // The rating is appended after the label and two spaces, so a rating of 5 shows as
                // "综合评分:  5".
                tvRating.setText("综合评分:  " + item.getCRating());
                break;
            case 4://已评价养护服务
                //外层Ll
                ViewSizeUtil.configViewInLinearLayout((LinearLayout) helper.getView(R.id.ll_item_evaluate_reserve),
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 5, 30, 5}, null);

                //预约时间
                TextView tvReserveTime1 = helper.getView(R.id.tv_item_evaluate_reserve_time);
                ViewSizeUtil.configViewInLinearLayout(tvReserveTime1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 15, 30, 0}, null, 26, R.color.color_ff999999);
                // Evaluated care rows join the evaluation time and the car number with two spaces,
                // with no date formatting.
                tvReserveTime1.setText(item.getEvalCreateTime() + "  " + item.getCNumber());

                //标签
                LabelsView labelsView2 = helper.getView(R.id.labels_evaluate);
                labelsView2.setLabelTextSize(ViewSizeUtil.uiWidthCalculate(22));
                labelsView2.setLabelTextPadding(ViewSizeUtil.uiWidthCalculate(15), ViewSizeUtil.uiWidthCalculate(5), ViewSizeUtil.uiWidthCalculate(15), ViewSizeUtil.uiWidthCalculate(5));
                labelsView2.setLineMargin(ViewSizeUtil.uiWidthCalculate(15));
                labelsView2.setWordMargin(ViewSizeUtil.uiWidthCalculate(15));


                // This case clears the same shared list before refilling it, just as the
                // unevaluated care case does.
                mLabelList.clear();
                for (int i = 0; i < item.getCareOrderDetailList().size(); i++) {
                    mLabelList.add(item.getCareOrderDetailList().get(i).getCName());
                    labelsView2.setLabels(mLabelList);
                }

                //该用户评价内容
                TextView tvContent1 = helper.getView(R.id.tv_item_evaluate_res_content);
                ViewSizeUtil.configViewInLinearLayout(tvContent1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 40, 30, 0}, null, 30, R.color.color_ff333333);
                tvContent1.setSingleLine(false);
                // The placeholder rule is the same as for evaluated goods: empty content shows the
                // fixed sentence.
                if (MyStringUtil.isEmpty(item.getCContext())) {
                    tvContent1.setText("此用户什么都未评价");
                } else {
                    tvContent1.setText(item.getCContext());
                }

                //该用户上传图片
                MyGridView gvImg2 = helper.getView(R.id.mygv_item_evaluate_res);
                // This grid is configured with the extra text size and color arguments, while the
                // goods grid in case 3 is not.
                ViewSizeUtil.configViewInLinearLayout(gvImg2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 30, 30}, null, 30, R.color.color_ff333333);
                gvImg2.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(30));
                gvImg2.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(30));
                // The same split-and-show rule as the goods grid: a comma-separated path string
                // feeds the grid, and an empty one hides it.
                if (!MyStringUtil.isEmpty(item.getMediaPath())) {
                    List<String> list = Arrays.asList(item.getMediaPath().split(","));
                    gvImg2.setVisibility(View.VISIBLE);
                    gvImg2.setAdapter(new MyEvaluatePicAdapter(mContext, list));
                } else {
                    gvImg2.setVisibility(View.GONE);
                }

                //综合评分
                TextView tvRating2 = helper.getView(R.id.tv_item_evaluate_res_rating);
                ViewSizeUtil.configViewInLinearLayout(tvRating2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 30, 30}, null, 30, R.color.color_ff999999);
                // The rating line uses the same label-plus-value format as evaluated goods rows.
                tvRating2.setText("综合评分:  " + item.getCRating());
                break;
        }
    }

    /**
     * Callback for the evaluate buttons. position is the row's layout position at tap time, and
     * goodsType is 1 for goods rows and 2 for care-service rows.
     */
    public interface OnMyEvaluateListener {
        public void onClick(int position, int goodsType);
    }
}
