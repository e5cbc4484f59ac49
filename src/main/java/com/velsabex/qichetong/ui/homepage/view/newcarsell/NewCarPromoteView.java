/*
 * A promotion row inflated from new_car_promote_layout: a tag with the promotion type, and an info
 * line with the promotion name and a trailing icon. The constructor only inflates the layout and
 * finds the two views; setBean styles and fills them. Call order matters. setSingleLine must come
 * before setBean, because initView reads isSingleLine then. setBtnPic must come after setBean,
 * because initView resets the icon to icon_more_black.
 */
package com.velsabex.qichetong.ui.homepage.view.newcarsell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarPromoteBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class NewCarPromoteView extends LinearLayout {

    private Context context;
    /**
     * Defaults to false, so unless setSingleLine(true) is called first, the info text is not
     * limited to one line.
     */
    private boolean isSingleLine;
    private NewCarPromoteBean bean;
    private HavePicTextView info;
    private TextView tag;

    public NewCarPromoteView(Context context) {
        this(context, null);
    }

    public NewCarPromoteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewCarPromoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this as the root, the layout's views are attached to this LinearLayout and inflate
        // returns this, so v.findViewById searches its children.
        View v = LayoutInflater.from(context).inflate(R.layout.new_car_promote_layout,
                this);
        tag = v.findViewById(R.id.tag);
        info = v.findViewById(R.id.info);
        this.context = context;
    }

    /**
     * Each call restyles and refills both views from the new bean, which must be non-null.
     */
    public void setBean(NewCarPromoteBean bean) {
        this.bean = bean;
        initView();
    }

    private void initView() {
        ViewSizeUtil.configViewInLinearLayout(tag, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20,0,20,0},
                new int[]{15,10,15,10}, 24,
                R.color.color_ff484848);
        tag.setText(bean.getPromoteTypeName());
        ViewSizeUtil.configViewInLinearLayout(info, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        info.setView(HavePicTextView.PicType.Right,33,9,22,R.color.color_ff484848);
        // Full width with weight 1 makes the text take the width left over by the right-hand icon.
        ViewSizeUtil.configViewInLinearLayout(info.getTextView(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
        info.setText(bean.getPromoteName());
        info.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // Applies whatever setSingleLine stored before this call.
        info.getTextView().setSingleLine(isSingleLine);
        info.setImageResource(R.drawable.icon_more_black);
    }

    public void setBtnPic(int res){
        // Replaced by icon_more_black on the next setBean call.
        info.setImageResource(res);
    }

    public void setSingleLine(boolean singleLine) {
        // Only stored here; it takes effect at the next setBean.
        isSingleLine = singleLine;
    }
}
