package com.velsabex.qichetong.model;

/*
 * 商品订单信息
 * */
public class GoodsOrderBean {
}
