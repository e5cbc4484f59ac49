package com.velsabex.qichetong.view.vip;

/*******************************************************************************
 * Describe:会员商品详情页面View
 *******************************************************************************  
 */
public interface VipGoodsDetailsView {

}
