package com.velsabex.qichetong.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;

/**
 * Base of the screens. onCreate runs the steps in this order: loadViewLayout (set the content
 * view), initImmersionBar, bindViews, setViews, processLogic, setListener.
 *
 * initTitleBar (and the initNew... bars) look up the common title bar of the layout:
 * R.id.base_header_rel, R.id.common_back (its click closes the screen), R.id.common_title,
 * R.id.right_btn and R.id.iv_title_right_view. initTitleBarLeft looks up the other bar:
 * R.id.ll_title_bar, R.id.iv_title_bar_back (its click closes the screen), R.id.tv_common_bar_title
 * and R.id.hptv_common_bar_right. initRecyclerView and initRecyclerViewNew look up the common
 * list: R.id.spring_view, R.id.recycler_view and the empty hint (R.id.empty_view_tv, or
 * R.id.empty_view in the new list). The views are public: other classes (a page's fragment, the
 * view bindings) reach them through the screen.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected ImmersionBar mImmersionBar;
    protected Dialog loadingDialog;

    protected String title;
    protected View baseHeaderView;
    protected View leftView;
    public TextView commonTitle;
    protected TextView rightBtn;
    public HavePicTextView mHptvRight;
    protected ImageView mIvRight;
    protected LinearLayout mLlTitle;
    protected ImageView mIvLeft;

    public SpringView springView;
    public RecyclerView recyclerView;
    public TextView emptyView;
    protected HavePicTextView mHptvEmpty;

    /**
     * Tag and id of the usage record of this screen, kept by screens that record their use.
     */
    protected String usedLogTag;
    protected String usedLogId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        loadViewLayout();
        initImmersionBar();
        bindViews();
        setViews();
        processLogic(savedInstanceState);
        setListener();
    }

    protected abstract void loadViewLayout();

    protected abstract void bindViews();

    protected abstract void processLogic(Bundle savedInstanceState);

    protected abstract void setListener();

    /**
     * Sizes and fills the views found in bindViews; runs before processLogic.
     */
    protected void setViews() {
    }

    /**
     * Makes the status bar helper of this screen; subclasses style it after calling this.
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T get(int id) {
        return (T) findViewById(id);
    }

    protected void initTitleBar() {
        baseHeaderView = get(R.id.base_header_rel);
        leftView = get(R.id.common_back);
        commonTitle = get(R.id.common_title);
        rightBtn = get(R.id.right_btn);
        mIvRight = get(R.id.iv_title_right_view);
        finishOnClick(leftView);
    }

    protected void initNewTitleBar() {
        initTitleBar();
    }

    protected void initNewAllTitleBar() {
        initTitleBar();
    }

    protected void initNewInvoiceTitleBar() {
        initTitleBar();
    }

    /**
     * The title bar with the back icon on the left and a right icon with text.
     */
    protected void initTitleBarLeft() {
        mLlTitle = get(R.id.ll_title_bar);
        mIvLeft = get(R.id.iv_title_bar_back);
        commonTitle = get(R.id.tv_common_bar_title);
        mHptvRight = get(R.id.hptv_common_bar_right);
        finishOnClick(mIvLeft);
    }

    /**
     * initTitleBarLeft on a red bar with a white back icon.
     */
    protected void initTitleBarLeftRed() {
        initTitleBarLeft();
        if (mLlTitle != null) {
            mLlTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF2A2A));
        }
        if (mIvLeft != null) {
            mIvLeft.setImageResource(R.drawable.left_white_icon);
        }
    }

    private void finishOnClick(View view) {
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    protected void initRecyclerView() {
        springView = get(R.id.spring_view);
        recyclerView = get(R.id.recycler_view);
        emptyView = get(R.id.empty_view_tv);
    }

    protected void initRecyclerViewNew() {
        springView = get(R.id.spring_view);
        recyclerView = get(R.id.recycler_view);
        mHptvEmpty = get(R.id.empty_view);
    }
}
