/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface CarEvaluateView {
}
