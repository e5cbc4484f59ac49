package com.velsabex.qichetong.listener;

import com.icbc.ndf.jft.contants.PayResultVO;

/**
 * 支付回调接口
 *
 */
public interface OnPayListener {
	//支付成功
	public void onPaySuccess();
	//支付取消
	public void onPayCancel();
	//支付失败
	public void onPayError(int errorCode, String errorInfo);
	//工行支付成功的回调
	public void onICBCPaySuccess(PayResultVO payResultVO);
	//工行支付返回值
	public void onPayICBCError(PayResultVO payResultVO);
}
