/*
 * Builds a one-line form field in code: a title TextView followed by an EditText that fills the
 * rest of the row. configView runs once through the constructor chain. The setters and getters
 * then act on those two children, and setCanInput switches whether the input can take focus.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class HaveTitleEditView extends LinearLayout {
    private TextView titleView;
    private EditText contentView;
    private Context context;
    private boolean canInput;
    public HaveTitleEditView(Context context) {
        this(context, null);
    }

    public HaveTitleEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HaveTitleEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        configView();
    }

    /**
     * The children are created in code rather than inflated. removeAllViews clears the layout
     * first, so only the title and then the input remain, with the title on the left and 15 units
     * of margin on both its sides.
     */
    private void configView() {
        removeAllViews();
        setOrientation(LinearLayout.HORIZONTAL);
        titleView = new TextView(context);
        setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(titleView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{15, 0, 15, 0}, null, 30, R.color.color_000000);
        addView(titleView);
        contentView = new EditText(context);
        ViewSizeUtil.configViewInLinearLayout(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, new int[]{10, 8, 10, 8}, 30, R.color.color_000000);
        contentView.setBackgroundResource(R.drawable.tab_bfbfbf_2dp);
        addView(contentView);
    }

    public void setTitleText(String text) {
        titleView.setText("" + text);
    }

    /**
     * Any text that MyStringUtil.isEmpty treats as empty becomes "", so the field is cleared
     * instead of showing stale text; the hint setter below follows the same rule.
     */
    public void setContentText(String text) {
        contentView.setText(MyStringUtil.isEmpty(text) ? "" : text);
    }

    public void setContentHintText(String text) {
        contentView.setHint(MyStringUtil.isEmpty(text) ? "" : text);
    }

    public void setContentBackgroundResource(int resid) {
        contentView.setBackgroundResource(resid);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public EditText getContentView() {
        return contentView;
    }

    /**
     * canInput starts false but takes effect only through this call, so a freshly built field
     * keeps EditText's default focus behaviour until setCanInput is first called.
     */
    public void setCanInput(boolean canInput) {
        this.canInput = canInput;
        setInputStatus();
    }

    public String getContentText() {
        return contentView.getText().toString();
    }

    /**
     * Enabling also requests focus, moving the cursor into this field. Disabling turns off both
     * focus modes, so taps cannot focus the field and typing cannot reach it.
     */
    private void setInputStatus() {
        if (canInput) {
            contentView.setFocusableInTouchMode(true);
            contentView.setFocusable(true);
            contentView.requestFocus();
        } else {
            contentView.setFocusable(false);
            contentView.setFocusableInTouchMode(false);
        }
    }


    /**
     * type takes android.text.InputType flags, e.g. InputType.TYPE_CLASS_NUMBER for digit-only
     * entry.
     */
    public void setEditInputType(int type) {
        contentView.setInputType(type);
    }

    /**
     * addTextChangedListener adds rather than replaces, so each call stacks another watcher on the
     * same field. The focus setter below replaces any earlier listener instead.
     */
    public void setEditListener(TextWatcher mTextWatcher) {
        contentView.addTextChangedListener( mTextWatcher);
    }

    public void setEditFocusChangeListener( OnFocusChangeListener onFocusChangeListener) {
        contentView.setOnFocusChangeListener(onFocusChangeListener);
    }
}
