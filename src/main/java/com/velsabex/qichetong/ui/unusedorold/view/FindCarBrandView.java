/*
 * getFindCarBrand gets a String result, and getFindCarBrandError reports failure without
 * arguments.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface FindCarBrandView {
    void getFindCarBrand(String s);
    void getFindCarBrandError();
}
