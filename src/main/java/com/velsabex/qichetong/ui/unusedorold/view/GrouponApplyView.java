/*
 * Declares no methods, so implementers take on no callback obligations.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface GrouponApplyView {
}
