package com.velsabex.qichetong.presenter.vip;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.vip.VipGoodsDetailsView;

/*******************************************************************************
 * Describe:会员商品详情页面Presenter
 * Holds only the view; the page sends no requests through it.
 *******************************************************************************
 */
public class VipGoodsDetailsPresenter extends BasePresenter<VipGoodsDetailsView> {

    public VipGoodsDetailsPresenter(VipGoodsDetailsView mvpView) {
        super(mvpView);
    }
}
