/*
 * Bank card photo upload callbacks: raw string result, or Throwable on failure.
 */
package com.velsabex.qichetong.view.mine.lease;

/**
 * 上传银行卡
 */
public interface LeaseBankCardView {

    //上传银行卡照片
    void onUploadBankCardPngSuccess(String result);
    void onUploadBankCardPngError(Throwable t);
}
