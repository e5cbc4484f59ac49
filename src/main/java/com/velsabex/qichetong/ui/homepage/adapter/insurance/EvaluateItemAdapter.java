/*
 * Shows one row per rating item, with a name, a star bar and the score as text, and optionally
 * lets the user change the score. convert styles the views, loads the bean's score into both the
 * star bar and the text, and only when canEvaluate is true does it attach a listener that writes a
 * new rating back into the bean and the text.
 */
package com.velsabex.qichetong.ui.homepage.adapter.insurance;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.insurance.EvaluateItemBean;
import com.velsabex.qichetong.ui.view.zqrview.MyRatingBar;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class EvaluateItemAdapter extends BaseQuickAdapter<EvaluateItemBean> {
    /**
     * Stays false with the one-argument constructor, which makes the list read-only: stars are not
     * clickable and no listener is attached.
     */
    private boolean canEvaluate;
    public EvaluateItemAdapter(List<EvaluateItemBean> list) {
        super(R.layout.item_evaluate, list);
    }
    public EvaluateItemAdapter(List<EvaluateItemBean> list, boolean canEvaluate) {
        super(R.layout.item_evaluate, list);
        this.canEvaluate = canEvaluate;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateItemBean bean) {
        LinearLayout rootLayout = helper.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(rootLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, null, new int[]{0,15,0,15});

        //名字
        TextView name = helper.getView(R.id.name);
        ViewSizeUtil.configViewInLinearLayout(name, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0,0,45,0}, null, 32, R.color.color_000000);
        name.setText("" + bean.getName());

        //评论星星数量
        MyRatingBar ratingBar = helper.getView(R.id.rating_bar);
        ratingBar.setStarImageSize(ViewSizeUtil.uiWidthCalculate(34));
        ratingBar.setClickable(canEvaluate);
        // The score is turned into text and parsed, so it must be numeric; a null or non-numeric
        // score makes Float.valueOf throw NumberFormatException.
        ratingBar.setStar(Float.valueOf(bean.getScore() + ""));

        //分数数字
        final TextView scoreView = helper.getView(R.id.score_view);
        ViewSizeUtil.configViewInLinearLayout(scoreView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{45,0,0,0}, null, 30, R.color.color_d8d8d8);
        // The score is parsed first, so a score of "4" is shown as 4.0分.
        scoreView.setText(Float.valueOf(bean.getScore() + "") + "分");

        //添加点击事件
        if (canEvaluate) {
            // A new listener replaces the old one on each bind. It captures the current bean, so a
            // recycled row writes to the item it now shows.
            ratingBar.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float ratingCount) {
                    // The bean takes the rating as text, so a 3.5-star choice stores "3.5" and
                    // shows 3.5分. The list itself is changed in place; no copy is made here.
                    bean.setScore(ratingCount + "");
                    scoreView.setText(ratingCount + "分");
                }
            });
        }
    }
}
