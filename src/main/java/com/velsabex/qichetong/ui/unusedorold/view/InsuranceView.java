/*
 * Empty view contract that InsurancePresenter takes as its view type.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface InsuranceView {
}
