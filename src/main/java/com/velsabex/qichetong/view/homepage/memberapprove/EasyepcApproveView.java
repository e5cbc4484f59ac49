/*
 * Callbacks for EasyEpc vehicle lookups by province, brand, series, model, year pattern and engine
 * description. Every result arrives as an untyped Object that implementers must cast. Only the
 * province error carries a Throwable; the other error callbacks report failure without a cause.
 */
package com.velsabex.qichetong.view.homepage.memberapprove;

public interface EasyepcApproveView {
    void onGetProvinceSuccess(Object result);

    void onGetProvinceError(Throwable e);

    void onGetBrandListForEasyEpcSuccess(Object result);

    void onGetBrandListForEasyEpcError();

    void onGetSeriesListForEasyEpcSuccess(Object result);

    void onGetSeriesListForEasyEpcError();

    void onGetModelListForEasyEpcSuccess(Object result);

    void onGetModelListForEasyEpcError();

    void onGetYearPatternListForEasyEpcSuccess(Object result);

    void onGetYearPatternListForEasyEpcError();

    void onGetEngineDescListForEasyEpcSuccess(Object result);

    void onGetEngineDescListForEasyEpcError();
}
