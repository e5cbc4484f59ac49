/*
 * Looks up each view that DefaultGoodsInfoFragment needs in an inflated root view by its resource
 * id and stores it in the matching fragment field, then sets every one of those fields back to
 * null on unbind. The constructor must run on the UI thread with the fragment's inflated layout
 * before any field is used. unbind() may be called only once, and a second call throws.
 */
package com.velsabex.qichetong.ui.homepage.fragment.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.homepage.view.mall.GoodsPromoteView;
import com.velsabex.qichetong.ui.publicmodule.view.HavePicTextView;

/**
 * T may be DefaultGoodsInfoFragment or a subclass of it, so one binding class can fill the
 * inherited fields of any subclass.
 */
public class DefaultGoodsInfoFragment_ViewBinding<T extends DefaultGoodsInfoFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind(). A null value means the bindings have
   * already been released.
   */
  protected T target;

  @UiThread
  public DefaultGoodsInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with that id or the view is not of the given
    // class. The quoted field name is only used in that error message, and the order of the
    // lookups does not matter.
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", FrameLayout.class);
    target.commenBanner = Utils.findRequiredViewAsType(source, R.id.commen_banner, "field 'commenBanner'", ConvenientBanner.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsDec = Utils.findRequiredViewAsType(source, R.id.goods_dec, "field 'goodsDec'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.goodsSpecTitle = Utils.findRequiredViewAsType(source, R.id.goods_spec_title, "field 'goodsSpecTitle'", TextView.class);
    target.goodsSpec = Utils.findRequiredViewAsType(source, R.id.goods_spec, "field 'goodsSpec'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
    target.specPic = Utils.findRequiredViewAsType(source, R.id.spec_pic, "field 'specPic'", ImageView.class);
    target.shopLayout = Utils.findRequiredViewAsType(source, R.id.shop_layout, "field 'shopLayout'", RelativeLayout.class);
    target.goodsShopTitle = Utils.findRequiredViewAsType(source, R.id.goods_shop_title, "field 'goodsShopTitle'", TextView.class);
    target.goodsShop = Utils.findRequiredViewAsType(source, R.id.goods_shop, "field 'goodsShop'", TextView.class);
    target.shopPic = Utils.findRequiredViewAsType(source, R.id.shop_pic, "field 'shopPic'", ImageView.class);
    // The layout must declare the project's HavePicTextView at comment_list_title, not a plain
    // TextView, or this lookup fails.
    target.commentListTitle = Utils.findRequiredViewAsType(source, R.id.comment_list_title, "field 'commentListTitle'", HavePicTextView.class);
    target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_recycler_view, "field 'commentRecyclerView'", RecyclerView.class);
    target.goodsPromoteSlogan = Utils.findRequiredViewAsType(source, R.id.goods_promote_slogan, "field 'goodsPromoteSlogan'", TextView.class);
    target.promoteLayout = Utils.findRequiredViewAsType(source, R.id.promote_layout, "field 'promoteLayout'", LinearLayout.class);
    target.promoteTitle = Utils.findRequiredViewAsType(source, R.id.promote_title, "field 'promoteTitle'", TextView.class);
    // The field name and the id differ here (goodsPromoteView against promote_view), so renaming
    // either one has to be matched by hand in this line and in unbind().
    target.goodsPromoteView = Utils.findRequiredViewAsType(source, R.id.promote_view, "field 'goodsPromoteView'", GoodsPromoteView.class);
    target.activityPrice = Utils.findRequiredViewAsType(source, R.id.activity_price, "field 'activityPrice'", TextView.class);
    target.activityPrompt = Utils.findRequiredViewAsType(source, R.id.activity_prompt, "field 'activityPrompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes a second unbind fail loudly instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.springView = null;
    target.bannerLayout = null;
    target.commenBanner = null;
    target.goodsName = null;
    target.goodsDec = null;
    target.goodsPrice = null;
    target.goodsSpecTitle = null;
    target.goodsSpec = null;
    target.goodsNum = null;
    target.specPic = null;
    target.shopLayout = null;
    target.goodsShopTitle = null;
    target.goodsShop = null;
    target.shopPic = null;
    target.commentListTitle = null;
    target.commentRecyclerView = null;
    target.goodsPromoteSlogan = null;
    target.promoteLayout = null;
    target.promoteTitle = null;
    target.goodsPromoteView = null;
    target.activityPrice = null;
    target.activityPrompt = null;

    // Dropping the target marks this binding as used up, which is what the null check above tests.
    this.target = null;
  }
}
