/*
 * Lists the user's questionnaires in a RecyclerView. BaseQuickAdapter inflates
 * item_my_questionnaire_rv and calls convert for each item. convert styles the title, the date, a
 * divider view two wide and a status label, then fills in the title and date. The label's text and
 * color follow getAnswerStatus, and the top block of the first row gets a different four-value
 * array from the rows after it.
 */
package com.velsabex.qichetong.ui.mine.adapter.myquestion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.myquestion.MyQuestionnaireBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 我的问卷recyclerView的adapter专用
 * Package Name:com.velsabex.qichetong.ui.mine.adapter.myquestion
 */
public class MyQuestionnaireRvAdapter extends BaseQuickAdapter<MyQuestionnaireBean> {
    /**
     * This is public and points at the same list passed to super, so edits made through it change
     * the adapter's own data.
     */
    public List<MyQuestionnaireBean> mList;

    public MyQuestionnaireRvAdapter(List<MyQuestionnaireBean> data) {
        super(R.layout.item_my_questionnaire_rv, data);
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyQuestionnaireBean myQuestionnaireBean) {
        TextView title = holder.getView(R.id.tv_item_my_questionnarie_title);
        TextView date = holder.getView(R.id.tv_item_my_questionnarie_date);
        TextView type = holder.getView(R.id.tv_item_my_questionnarie_type);
        LinearLayout topView = holder.getView(R.id.ll_item_my_questionnarie_top);
        View bottomView = holder.getView(R.id.view_item_my_questionnarie);

        ViewSizeUtil.configViewInLinearLayout(title, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30, 30, 0, 15}, null, 30, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(date, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30, 0, 30, 30}, null, 30, R.color.color_ffcccccc);
        // The divider is given width 2 and match-parent height, and it is set the same way for
        // every row.
        ViewSizeUtil.configViewInLinearLayout(bottomView, 2, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{40, 30, 40, 30}, null);

        // getAnswerStatus must be non-null, since equals is called on it. "2" shows 已完成 in grey,
        // while "1" shows 已查看 and "0" shows 未完成, both in red. Any other value leaves the label's
        // text and color as the reused holder last had them.
        if (myQuestionnaireBean.getAnswerStatus().equals("2")) {
            ViewSizeUtil.configViewInLinearLayout(type, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{0, 0, 30, 0}, null, 30, R.color.color_ffcccccc);
            type.setText("已完成");
        } else if (myQuestionnaireBean.getAnswerStatus().equals("1")) {
            ViewSizeUtil.configViewInLinearLayout(type, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{0, 0, 30, 0}, null, 30, R.color.red_d0393c);
            type.setText("已查看");
        } else if (myQuestionnaireBean.getAnswerStatus().equals("0")) {
            ViewSizeUtil.configViewInLinearLayout(type, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{0, 0, 30, 0}, null, 30, R.color.red_d0393c);
            type.setText("未完成");
        }
        // Only position 0 gets 20 as the second entry of the top block's array, and every later
        // row gets 0. For example, row 3 uses {30, 0, 30, 20}.
        if (holder.getLayoutPosition() == 0) {
            ViewSizeUtil.configViewInLinearLayout(
                    topView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{30, 20, 30, 20}, null);
        } else {
            ViewSizeUtil.configViewInLinearLayout(
                    topView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{30, 0, 30, 20}, null);
        }

        // Text is set after all styling, once the status branch has finished configuring the
        // label.
        title.setText(myQuestionnaireBean.getTitle());
        date.setText(myQuestionnaireBean.getDate());
    }
}
