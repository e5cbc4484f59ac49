package com.velsabex.qichetong.model.mine.coupon;

import com.velsabex.qichetong.model.vip.VipQuanYiLiBaoBean;

/**
 * 兑换码兑换的券：与会员权益礼包里的券同一结构
 */
public class CouponDuiHuanBean extends VipQuanYiLiBaoBean {
}
