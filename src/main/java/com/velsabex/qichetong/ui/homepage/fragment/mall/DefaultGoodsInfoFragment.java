/*
 * Shows one goods item's details inside MallDefaultGoodsDetailActivity: banner images, name,
 * description, price, chosen spec and quantity, promotion, shop and customer comments. newInstance
 * packs the goods bean, comment list and shop name into the arguments; bindViews unpacks them,
 * sets up the comment list and styles every view through setView; processLogic then fills the
 * views by calling upDataUi, which the activity can also call later with new data. Selection state
 * (spec index, quantity, promotion index, activity price, shop) lives in the parent activity and
 * is read and written through getParentActivity by the spec, promotion and shop pickers. Pulling
 * up past the bottom of the page switches the activity to tab 1.
 */
package com.velsabex.qichetong.ui.homepage.fragment.mall;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseFragment;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsCommentBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsPromoteBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsSpecBean;
import com.velsabex.qichetong.ui.homepage.activity.mall.MallDefaultGoodsDetailActivity;
import com.velsabex.qichetong.ui.homepage.adapter.mall.GoodsCommentQuickAdapter;
import com.velsabex.qichetong.ui.homepage.view.mall.GoodsPromoteView;
import com.velsabex.qichetong.ui.homepage.view.mall.GoodsSpecChooseView;
import com.velsabex.qichetong.ui.homepage.view.mall.GroupGoodsSpecChooseView;
import com.velsabex.qichetong.ui.homepage.view.mall.PromoteChooseView;
import com.velsabex.qichetong.ui.publicmodule.activity.ShopChooseActivity;
import com.velsabex.qichetong.ui.publicmodule.view.HavePicTextView;
import com.velsabex.qichetong.ui.view.zqrview.GoodsBannerHlderView;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultGoodsFooter;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Must be hosted by MallDefaultGoodsDetailActivity, because almost every handler reads or writes
 * its state through getParentActivity, which casts getActivity to that type.
 */
public class DefaultGoodsInfoFragment extends BaseFragment {

    @BindView(R.id.banner_layout)
    FrameLayout bannerLayout;
    @BindView(R.id.commen_banner)
    ConvenientBanner commenBanner;
    @BindView(R.id.goods_dec)
    TextView goodsDec;
    @BindView(R.id.activity_prompt)
    TextView activityPrompt;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.activity_price)
    TextView activityPrice;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.goods_promote_slogan)
    TextView goodsPromoteSlogan;
    @BindView(R.id.promote_view)
    GoodsPromoteView goodsPromoteView;
    @BindView(R.id.promote_title)
    TextView promoteTitle;
    @BindView(R.id.promote_layout)
    LinearLayout promoteLayout;
    @BindView(R.id.goods_spec_title)
    TextView goodsSpecTitle;
    @BindView(R.id.goods_spec)
    TextView goodsSpec;
    @BindView(R.id.goods_num)
    TextView goodsNum;
    @BindView(R.id.spec_pic)
    ImageView specPic;
    @BindView(R.id.comment_list_title)
    HavePicTextView commentListTitle;
    @BindView(R.id.comment_recycler_view)
    RecyclerView commentRecyclerView;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.shop_layout)
    RelativeLayout shopLayout;
    @BindView(R.id.goods_shop_title)
    TextView goodsShopTitle;
    @BindView(R.id.goods_shop)
    TextView goodsShop;
    @BindView(R.id.shop_pic)
    ImageView shopPic;

    /**
     * Read from the arguments in bindViews; setView also uses it, so it must be non-null by then.
     */
    private GoodsBean goodsBean;
    /**
     * Never null after bindViews, which swaps a null argument for an empty list; upDataUi replaces
     * it only when given a non-null list.
     */
    private List<GoodsCommentBean> goodsCommentList;
    private GoodsCommentQuickAdapter adapter;
    /**
     * Filled lazily by getParentActivity on first use rather than in a lifecycle callback.
     */
    private MallDefaultGoodsDetailActivity parentActivity;
    /**
     * Set when the layout is bound and released in onDestroyView.
     */
    Unbinder unbinder;
    private String shopName;
    public DefaultGoodsInfoFragment() {
    }

    /**
     * The comment list is cast to Serializable, so callers must pass a serializable list such as
     * an ArrayList, or this cast throws ClassCastException.
     */
    public static DefaultGoodsInfoFragment newInstance(GoodsBean goodsBean, List<GoodsCommentBean> goodsCommentList, String shopName) {
        DefaultGoodsInfoFragment defaultGoodsInfoFragment = new DefaultGoodsInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("goodsBean", goodsBean);
        args.putSerializable("goodsCommentList", (Serializable) goodsCommentList);
        args.putString("shopName",shopName);
        defaultGoodsInfoFragment.setArguments(args);
        return defaultGoodsInfoFragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.default_goods_info_layout, null);
        // Binding here, right after inflation, makes every @BindView field usable by the time
        // bindViews runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        // Relies on the arguments set by newInstance; a fragment built through the empty
        // constructor alone has none to read.
        goodsBean = (GoodsBean) getArguments().getSerializable("goodsBean");
        goodsCommentList = (List<GoodsCommentBean>) getArguments().getSerializable("goodsCommentList");
        shopName = getArguments().getString("shopName");
        // The two drawables are passed as the indicator pair for the banner's page dots, which are
        // centred below.
        commenBanner.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red});
        commenBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // A missing list becomes empty so the adapter and the size checks below never see null.
        if (goodsCommentList == null) {
            goodsCommentList = new ArrayList<>();
        }
        adapter = new GoodsCommentQuickAdapter(goodsCommentList);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        commentRecyclerView.setAdapter(adapter);
        // Turning off nested scrolling makes the comment list scroll together with the surrounding
        // page rather than separately.
        commentRecyclerView.setNestedScrollingEnabled(false);
        // setView reads the order type and goodsBean, so it has to come after the arguments are
        // read above.
        setView();
        // The count title appears only when comments exist, e.g. 3 comments gives the label with 3
        // in parentheses, and 0 hides it.
        if (goodsCommentList.size() > 0) {
            commentListTitle.setText("评价（" + goodsCommentList.size() + "）");
            commentListTitle.setVisibility(View.VISIBLE);
        } else {
            commentListTitle.setVisibility(View.GONE);
        }
        // This footer is what the pull-up gesture in setListener triggers, which switches to tab
        // 1.
        springView.setFooter(new MyDefaultGoodsFooter(getActivity()));
    }

    @Override
    protected void processLogic() {
        // First fill uses the values taken from the arguments in bindViews.
        upDataUi(goodsBean, goodsCommentList,shopName);
    }

    /**
     * A null goodsBean skips every goods field, and a null comment list leaves the current
     * comments as they are; the shop label is set in every case.
     */
    public void upDataUi(GoodsBean goodsBean, List<GoodsCommentBean> goodsCommentList,String shopName) {
        if (goodsBean != null) {

            // When the banner list is null, name, description, price and quantity are also left
            // unset, though the promotion block below still runs.
            if (goodsBean.getGoodsBannerList() != null) {

                commenBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new GoodsBannerHlderView();
                    }
                }, goodsBean.getGoodsBannerList());

                ViewInitUtil.isCanLoop(commenBanner,goodsBean.getGoodsBannerList().size());

                goodsName.setText(goodsBean.getGoodsName());

                goodsDec.setText(goodsBean.getGoodsDes());

                // The parent's order type picks the price source: "0" and "4" use the selected
                // spec's price, "3" uses the goods price plus an activity price, and any other
                // type leaves price and spec text untouched.
                switch (getParentActivity().getOrderType()) {
                    case "0":
                    case "4": {
                        // Index guard: with 2 specs and specSelected 2, the check 2 > 2 fails, so
                        // price and spec text keep their old values.
                        if (goodsBean.getSpecBeanList() != null && goodsBean.getSpecBeanList().size() > getParentActivity().getSpecSelected()) {
                            goodsPrice.setText(MyStringUtil.getGoodsPriceString("¥" + goodsBean.getSpecBeanList().get(getParentActivity().getSpecSelected()).getSpecPrice(), 24, 30));
                            goodsSpec.setText(goodsBean.getSpecBeanList().get(getParentActivity().getSpecSelected()).getSpecName());
                        }
                    }
                    break;
                    case "3": {
                        goodsPrice.setText(MyStringUtil.getGoodsPriceString("¥" + goodsBean.getGoodsPrice(), 24, 30));
                        goodsSpec.setText(goodsBean.getGoodsName());
                        // The activity price is stored in the parent as a string first, then read
                        // back for display, so the parent and this view share one value.
                        getParentActivity().setActivityPrice(goodsBean.getActivityPrice() + "");
                        activityPrice.setVisibility(View.VISIBLE);
                        // The goods price is restyled grey and gets a line through it, so the
                        // activity price shown beside it reads as the current price.
                        ScreenSizeUtil.setViewInit(goodsPrice,getActivity(), 30, R.color.color_808080);
                        ScreenSizeUtil.addLine(goodsPrice);
                        activityPrice.setText(MyStringUtil.getGoodsPriceString("¥" + getParentActivity().getActivityPrice(), 24, 40));
                    }
                    break;
                    default:
                        break;
                }
                // Quantity is shown with a " x" prefix, e.g. quantity 2 becomes " x2".
                goodsNum.setText(" x" + getParentActivity().getQuantity());
            }
            // For a promotion of type "5", isShowActivity, reached from here, can overwrite the
            // activity price set in the type "3" branch above.
            showPromoteView(goodsBean);
        }
        if (goodsCommentList != null) {
            // Keeping the new list in the field means later reads match what the adapter shows.
            this.goodsCommentList = goodsCommentList;
            adapter.setNewData(goodsCommentList);
            if (goodsCommentList.size() > 0) {
                commentListTitle.setText("评价（" + goodsCommentList.size() + "）");
                commentListTitle.setVisibility(View.VISIBLE);
            } else {
                commentListTitle.setVisibility(View.GONE);
            }
        }
        // An empty shop name falls back to the please_choose_shop string resource.
        goodsShop.setText(MyStringUtil.isEmpty(shopName)?BaseApplication.getInstance().getResources().getString(R.string.please_choose_shop):shopName);
    }

    /**
     * Started from the fragment with request code 2, so the picked shop comes back to this
     * fragment's onActivityResult.
     */
    public void chooseShop(){
        Intent intent = new Intent(getActivity(), ShopChooseActivity.class);
        intent.putExtra("goodsId", getParentActivity().getGoodsBean().getGoodsId());
        // The "type" extra is "9" when the order type is "3" and "2" for every other order type.
        intent.putExtra("type", "3".equals(getParentActivity().getOrderType())?"9":"2");
        startActivityForResult(intent, 2);
    }

    /**
     * Body：显示促销
     */
    private void showPromoteView(GoodsBean goodsBean) {
        // The block is hidden when the promotion flag is off or the list is null or empty; the
        // restriction prompt is hidden with it.
        if (!goodsBean.isHasPromotion() || goodsBean.getGoodsPromoteBeanList() == null || goodsBean.getGoodsPromoteBeanList().size() <= 0) {
            promoteLayout.setVisibility(View.GONE);
            goodsPromoteSlogan.setVisibility(View.GONE);
            activityPrompt.setVisibility(View.GONE);
        } else {
            // Shows the promotion at the parent's selected index, so a choice made in
            // PromoteChooseView survives a later upDataUi call.
            GoodsPromoteBean bean = goodsBean.getGoodsPromoteBeanList().get(getParentActivity().getPromoteSelected());
            goodsPromoteSlogan.setText(bean.getSlogan());
            goodsPromoteView.setSingleLine(true);
            goodsPromoteView.setBean(bean);
            promoteLayout.setVisibility(View.VISIBLE);
            goodsPromoteSlogan.setVisibility(View.VISIBLE);
            // Price styling and the restriction prompt depend on the shown promotion, so this runs
            // last.
            isShowActivity(bean);
        }
    }

    /**
     * Body：显示活动
     */
    private void isShowActivity(GoodsPromoteBean bean) {
        // Type "5" shows the activity price and strikes through the goods price; any other type
        // clears the parent's activity price and puts the goods price back to size 46 in
        // color_ed370b, the same look setView gives it.
        if ("5".equals(bean.getPromoteType())) {
            getParentActivity().setActivityPrice(bean.getActivityPrice() + "");
            activityPrice.setVisibility(View.VISIBLE);
            ScreenSizeUtil.setViewInit(goodsPrice,getActivity(), 30, R.color.color_808080);
            ScreenSizeUtil.addLine(goodsPrice);
            activityPrice.setText(MyStringUtil.getGoodsPriceString("¥" + getParentActivity().getActivityPrice(), 24, 40));
        } else {
            // Clearing the stored activity price means GoodsSpecChooseView, which receives this
            // value, opens with an empty activity price.
            getParentActivity().setActivityPrice("");
            activityPrice.setVisibility(View.GONE);
            ScreenSizeUtil.setViewInit(goodsPrice,getActivity(), 46, R.color.color_ed370b);
            ScreenSizeUtil.removeLine(goodsPrice);
        }

        // The restriction prompt follows the shown promotion, so switching promotions can show or
        // hide it.
        if (bean.isRestricted()) {
            activityPrompt.setVisibility(View.VISIBLE);
            // Prefixing "" turns the content into a String for setText.
            activityPrompt.setText("" + bean.getRestrictedContent());
        } else {
            activityPrompt.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        // Banner item clicks are registered but do nothing.
        commenBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });

        goodsShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseShop();
            }
        });

        goodsSpec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker that opens depends on the order type, the same split upDataUi uses;
                // other order types open nothing.
                switch (getParentActivity().getOrderType()) {
                    case "0":
                    case "4": {
                        // The spec picker gets the parent's spec list, current quantity, contract
                        // flag and activity price, and reports changes through the listener below.
                        new GoodsSpecChooseView(getActivity(), getParentActivity().getGoodsBean().getSpecBeanList(), getParentActivity().getQuantity(), getParentActivity().getGoodsBean().getIsContract(), new GoodsSpecChooseView.OnSpecClickListener() {
                            @Override
                            public void onSpecChooseClick(int position, int num) {
                                // A spec choice updates the parent's index and spec info and
                                // refreshes spec text, quantity and price here, so this view and
                                // the parent agree.
                                getParentActivity().setSpecSelected(position);
                                goodsSpec.setText(getParentActivity().getGoodsBean().getSpecBeanList().get(position).getSpecName());
                                goodsNum.setText(" x" + getParentActivity().getQuantity());
                                goodsPrice.setText(MyStringUtil.getGoodsPriceString("¥" + getParentActivity().getGoodsBean().getSpecBeanList().get(position).getSpecPrice(), 24, 30));
                                getParentActivity().setGoodsSpecInfo(getParentActivity().getGoodsBean().getSpecBeanList().get(position).getSpecInfo());
                            }

                            @Override
                            public void onNumAddClick(int selectedSpec, int quantity) {
                                getParentActivity().setQuantity(quantity);
                                goodsNum.setText(" x" + getParentActivity().getQuantity());
                            }

                            @Override
                            public void onNumSubClick(int selectedSpec, int quantity) {
                                getParentActivity().setQuantity(quantity);
                                goodsNum.setText(" x" + getParentActivity().getQuantity());
                            }

                            @Override
                            public void onBuyClick(int quantity) {
                                // The quantity is stored before checkBuy so the parent checks the
                                // amount chosen in the picker.
                                getParentActivity().setQuantity(quantity);
                                getParentActivity().checkBuy();
                            }

                            @Override
                            public void onAddShoppingClick(int quantity) {
                                getParentActivity().checkAddShoppingCar();
                            }
                        }, getParentActivity().getActivityPrice());
                    }
                    break;
                    case "3": {
                        // The group picker receives the whole goods bean and only reports quantity
                        // changes and the two actions.
                        new GroupGoodsSpecChooseView(getActivity(), getParentActivity().getGoodsBean(), getParentActivity().getQuantity(), new GroupGoodsSpecChooseView.OnSpecClickListener() {
                            @Override
                            public void onNumClick(int quantity) {
                                getParentActivity().setQuantity(quantity);
                                goodsNum.setText(" x" + getParentActivity().getQuantity());
                            }

                            @Override
                            public void onBuyClick(int quantity) {
                                getParentActivity().checkBuy();
                            }

                            @Override
                            public void onAddShoppingClick(int quantity) {
                                getParentActivity().checkAddShoppingCar();
                            }
                        });
                    }
                    break;
                    default:
                        break;
                }
            }
        });

        promoteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a promotion updates the slogan and promotion view, stores its index in
                // the parent and reapplies the price styling through isShowActivity.
                new PromoteChooseView(getActivity(), getParentActivity().getGoodsBean().getGoodsPromoteBeanList(), new PromoteChooseView.OnPromoteClickListener() {
                    @Override
                    public void onChooseClick(GoodsPromoteBean bean, int pos) {
                        goodsPromoteSlogan.setText(bean.getSlogan());
                        goodsPromoteView.setSingleLine(true);
                        goodsPromoteView.setBean(bean);
                        // Storing the index keeps showPromoteView on the same promotion when
                        // upDataUi runs again.
                        getParentActivity().setPromoteSelected(pos);
                        isShowActivity(bean);
                    }
                });
            }
        });

        // Pull-to-refresh does nothing; a pull-up switches the parent to tab 1 and ends the spring
        // animation at once so the page settles back.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadmore() {
                getParentActivity().setTabSelection(1);
                springView.onFinishFreshAndLoad();
            }
        });
    }

    /**
     * Casts getActivity on first call and caches it; a different host activity makes the cast
     * throw ClassCastException.
     */
    public MallDefaultGoodsDetailActivity getParentActivity() {
        if (parentActivity == null) {
            parentActivity = (MallDefaultGoodsDetailActivity) getActivity();
        }
        return parentActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in loadViewLayout when the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only for request code 2 from chooseShop together with result code 2; the returned
        // ERP key and shop name go to the parent and the name is shown.
        if (requestCode == 2 && resultCode == 2) {
            getParentActivity().setShopErpkey(data.getStringExtra("shopErpkey"));
            getParentActivity().setShopName(data.getStringExtra("shopName"));
            // The label is logged before and after the update, which shows the old and the new
            // shop name.
            LogUtil.e("zqr",goodsShop.getText().toString());
            goodsShop.setText(data.getStringExtra("shopName"));
            LogUtil.e("zqr",goodsShop.getText().toString());
        }
    }

    /**
     * Applies fixed sizes, margins, paddings, text sizes and colors to each view through
     * ScreenSizeUtil; it runs once from bindViews, before any data is shown.
     */
    private void setView(){
        ScreenSizeUtil.configView(bannerLayout,getActivity(),750,750,null,null);

        ScreenSizeUtil.configViewAuto(activityPrice, getActivity(), null, new int[]{25,  29,  0,  0},50,R.color.color_ed370b);
        // Both price views use the app's number typeface, and letter spacing is reset for each.
        activityPrice.getPaint().setTypeface(BaseApplication.tfNumber);
        ScreenSizeUtil.setLetterSpacingNull(activityPrice);

        ScreenSizeUtil.configViewAuto(goodsPrice, getActivity(), null, new int[]{25,  29,  0,  0},46,R.color.color_ed370b);
        goodsPrice.getPaint().setTypeface(BaseApplication.tfNumber);
        ScreenSizeUtil.setLetterSpacingNull(goodsPrice);

        ScreenSizeUtil.configView(activityPrompt,getActivity(),null,new int[]{25,  10,  20,  0},26,R.color.color_ed370b);
        activityPrompt.setGravity(Gravity.BOTTOM| Gravity.LEFT);
        activityPrompt.setSingleLine(false);

        ScreenSizeUtil.configView(goodsName,getActivity(),new int[]{25,  27,  20,  0},null,30,R.color.color_302e2f);
        goodsName.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        goodsName.getPaint().setFakeBoldText(true);
        goodsName.setSingleLine(false);

        ScreenSizeUtil.configView(goodsDec,getActivity(),new int[]{25,  15,  20,  15},null,26,R.color.color_302e2f);
        goodsDec.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        goodsDec.setSingleLine(false);

        ScreenSizeUtil.configView(goodsPromoteSlogan,getActivity(),new int[]{25,  0,  20,  25},null,26,R.color.color_ed370b);
        goodsPromoteSlogan.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        goodsPromoteSlogan.setSingleLine(false);

        ScreenSizeUtil.configViewAuto(promoteTitle, getActivity(), new int[]{25,  20,  20,  20}, new int[]{0,  5,  0,  3},26,R.color.color_848487);

        ScreenSizeUtil.configViewAuto(goodsSpecTitle, getActivity(), new int[]{23,  20,  0,  20}, null,26,R.color.color_848487);
        // The spec row title is one label for order type "3" and another for every other type,
        // matching the two pickers in setListener.
        goodsSpecTitle.setText("3".equals(getParentActivity().getOrderType())?"服务项目":"已选规格");

        ScreenSizeUtil.configView(goodsSpec, getActivity(), new int[]{45,  20,  0,  20}, new int[]{0,  0,  200,
                0},26,R.color.color_3d3d3d);
        goodsSpec.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        ScreenSizeUtil.configViewAuto(goodsNum, getActivity(), new int[]{0,  20,  100,  20}, null,26,R.color.color_3d3d3d,RelativeLayout.ALIGN_PARENT_RIGHT);

        ScreenSizeUtil.configView(specPic,getActivity(),55,40,null,new int[]{0,30,20,0},RelativeLayout.ALIGN_PARENT_RIGHT);

        ScreenSizeUtil.configViewAuto(goodsShopTitle, getActivity(), new int[]{23,  20,  0,  20}, null,26,R.color.color_848487);
        ScreenSizeUtil.configView(goodsShop, getActivity(), new int[]{45,  20,  20,  20}, null,26,R.color.color_3d3d3d);
        goodsShop.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

        ScreenSizeUtil.configView(shopPic,getActivity(),55,40,null,new int[]{0,30,20,0},RelativeLayout.ALIGN_PARENT_RIGHT);

        // Shop visibility is decided only here, from the goodsBean in the arguments; upDataUi does
        // not check it again.
        if (goodsBean.isHiddenShop()) {
            shopLayout.setVisibility(View.GONE);
        } else {
            shopLayout.setVisibility(View.VISIBLE);
        }

        ScreenSizeUtil.configView(commentListTitle,getActivity(),null,new int[]{10,  20,  0,  20});
        // The comment title is drawn with a color image on its left; its text and visibility are
        // set later from the comment count.
        commentListTitle.setView(HavePicTextView.PicType.Left, 10, 30,26, R.color.color_3d3d3d);
        commentListTitle.setImageResource(R.color.color_fff24724);
        commentListTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    }

}
