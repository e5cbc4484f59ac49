/*
 * Toggle switch made from two images in a HorizontalScrollView whose own dragging is blocked.
 * initView puts the close and open images side by side, ordered by the Builder's status. A click
 * on either image scrolls the strip to one end, flips isOpen and notifies the listener. setBuilder
 * replaces sizes, images and starting state, then rebuilds the row.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class SwitchBtnView extends HorizontalScrollView implements View.OnClickListener {
  private ImageView openBtn, closeBtn;
  private Context context;
  /**
   * Current state; the two-argument constructor leaves it false, matching the default builder
   * status.
   */
  private boolean isOpen;
  private LinearLayout rootView;
  private Builder builder;
  private OnStatusChangeListener listener;

  public SwitchBtnView(Context context) {
    this(context, null);
  }

  public SwitchBtnView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    builder = new Builder();
    initView();
  }

  /**
   * Copies status into isOpen before rebuilding, so builder.status is both the starting state and
   * the reference for button order and scroll direction.
   */
  public void setBuilder(Builder builder) {
    this.builder = builder;
    this.isOpen = builder.status;
    initView();
  }

  public void setListener(OnStatusChangeListener listener) {
    this.listener = listener;
  }

  public boolean isOpen() {
    return isOpen;
  }

  /**
   * 初始化
   */
  private void initView() {
    // HorizontalScrollView takes only one direct child, so without this a second initView would
    // throw IllegalStateException.
    removeAllViews();
    rootView = new LinearLayout(context);
    rootView.setOrientation(LinearLayout.HORIZONTAL);
    //初始化按钮
    closeBtn = new ImageView(context);
    closeBtn.setOnClickListener(this);
    ViewSizeUtil.configViewInLinearLayout(closeBtn, builder.btnW, builder.btnH);
    closeBtn.setImageResource(builder.closeSrc);
    openBtn = new ImageView(context);
    openBtn.setOnClickListener(this);
    ViewSizeUtil.configViewInLinearLayout(openBtn, builder.btnW, builder.btnH);
    openBtn.setImageResource(builder.openSrc);
    //按钮顺序控制
    if (builder.status) {
      rootView.addView(openBtn);
      rootView.addView(closeBtn);
    } else {
      rootView.addView(closeBtn);
      rootView.addView(openBtn);
    }
    addView(rootView);
    // Returning true consumes touches on the strip itself, so only smoothScrollTo in onClick moves
    // it.
    setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        //屏蔽scrollview自带的滑动功能
        return true;
      }
    });
    setVerticalScrollBarEnabled(false);
    setHorizontalScrollBarEnabled(false);
  }

  //切换展开关闭
  @Override
  public void onClick(View v) {
    // The target depends on both isOpen and builder.status. With status false and btnW 30, the
    // first click scrolls to uiWidthCalculate(30) * 2 and sets isOpen true, and the next returns
    // to 0. Status true swaps the two offsets.
    if (isOpen) {
      smoothScrollTo(builder.status ? ViewSizeUtil.uiWidthCalculate(builder.btnW) * 2 : 0, 0);
      isOpen = false;
    } else {
      smoothScrollTo(builder.status ? 0 : ViewSizeUtil.uiWidthCalculate(builder.btnW) * 2, 0);
      isOpen = true;
    }
    // Called after the flip, so the listener gets the new state.
    if (listener != null)
      listener.onChange(isOpen);
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  /**
   * 当前两个按钮状态类
   */
  public static class Builder {
    private int openSrc;
    private int closeSrc;
    private int btnH;
    private int btnW;
    private boolean status;

    public Builder() {
      openSrc = R.drawable.icon_btn_open;
      closeSrc = R.drawable.icon_btn_close;
      btnH = 30; //按钮高度
      btnW = 30; //按钮宽度
    }

    public Builder setOpenSrc(int openSrc) {
      this.openSrc = openSrc;
      return this;
    }

    public Builder setCloseSrc(int closeSrc) {
      this.closeSrc = closeSrc;
      return this;
    }

    public Builder setBtnH(int btnH) {
      this.btnH = btnH;
      return this;
    }

    public Builder setBtnW(int btnW) {
      this.btnW = btnW;
      return this;
    }

    public Builder setStatus(boolean status) {
      this.status = status;
      return this;
    }
  }

  public interface OnStatusChangeListener {
    void onChange(boolean isOpen);
  }
}
