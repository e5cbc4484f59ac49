/*
 * Binds the views of a goods comment screen to fields on the target activity: goods summary,
 * rating bar, comment text box and a list of chosen pictures. Three views, the add-picture button,
 * the send button and back, forward taps to the activity's single onClick. Each clickable view is
 * also kept in a private field so that unbind can remove its listener. Construct once on the main
 * thread with the inflated root, then unbind once.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.view.zqrview.MyRatingBar;

/**
 * T may be the activity or a subclass of it, since the bindings only touch fields and onClick
 * declared on SendGoodsCommentActivity.
 */
public class SendGoodsCommentActivity_ViewBinding<T extends SendGoodsCommentActivity> implements Unbinder {
  protected T target;

  private View sendPicBtnView;

  private View sendCommentView;

  private View commonBackView;

  @UiThread
  public SendGoodsCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException naming the field if its id is
    // missing from source or has another widget type, so the layout must define all of these ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
    target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goods_item_pic, "field 'goodsPic'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_item_name, "field 'goodsName'", TextView.class);
    target.goodsDes = Utils.findRequiredViewAsType(source, R.id.goods_item_des, "field 'goodsDes'", TextView.class);
    target.goodsPricePic = Utils.findRequiredViewAsType(source, R.id.goods_item_price_pic, "field 'goodsPricePic'", ImageView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_item_price, "field 'goodsPrice'", TextView.class);
    target.goodsPriceUnit = Utils.findRequiredViewAsType(source, R.id.goods_item_price_unit, "field 'goodsPriceUnit'", TextView.class);
    target.goodsDetailsBtn = Utils.findRequiredViewAsType(source, R.id.goods_item_details, "field 'goodsDetailsBtn'", TextView.class);
    target.goodsCommentTitle = Utils.findRequiredViewAsType(source, R.id.goods_comment_title, "field 'goodsCommentTitle'", TextView.class);
    target.myRatingBar = Utils.findRequiredViewAsType(source, R.id.goods_comment_ratingbar, "field 'myRatingBar'", MyRatingBar.class);
    target.commentTitle = Utils.findRequiredViewAsType(source, R.id.comment_title, "field 'commentTitle'", TextView.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", EditText.class);
    target.sendCommentPic = Utils.findRequiredViewAsType(source, R.id.send_comment_pic_recyclerview, "field 'sendCommentPic'", RecyclerView.class);
    // The add-picture button fills two roles, the sendPicBtn field and a click source, so it is
    // found once and then cast for the field.
    View view = Utils.findRequiredView(source, R.id.send_pic_btn, "field 'sendPicBtn' and method 'onClick'");
    target.sendPicBtn = Utils.castView(view, R.id.send_pic_btn, "field 'sendPicBtn'", ImageView.class);
    sendPicBtnView = view;
    // The debouncing listener drops repeat taps until a reset posted to the main thread runs,
    // which keeps a double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sendPicHint = Utils.findRequiredViewAsType(source, R.id.send_pic_hint, "field 'sendPicHint'", TextView.class);
    // The same view variable is reassigned here, which is why the picture button was saved to
    // sendPicBtnView just before.
    view = Utils.findRequiredView(source, R.id.send_comment, "field 'sendComment' and method 'onClick'");
    target.sendComment = Utils.castView(view, R.id.send_comment, "field 'sendComment'", TextView.class);
    sendCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back has no field on the activity; commonBackView is the only reference unbind has to detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind: target is null once the first call has finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.goodsPic = null;
    target.goodsName = null;
    target.goodsDes = null;
    target.goodsPricePic = null;
    target.goodsPrice = null;
    target.goodsPriceUnit = null;
    target.goodsDetailsBtn = null;
    target.goodsCommentTitle = null;
    target.myRatingBar = null;
    target.commentTitle = null;
    target.commentContent = null;
    target.sendCommentPic = null;
    target.sendPicBtn = null;
    target.sendPicHint = null;
    target.sendComment = null;

    // Each listener holds the activity through its captured target, so all three must be detached
    // to release it.
    sendPicBtnView.setOnClickListener(null);
    sendPicBtnView = null;
    sendCommentView.setOnClickListener(null);
    sendCommentView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    // Cleared last so that the null check above fires on any later call.
    this.target = null;
  }
}
