/*
 * Marker interface with no methods, so implementing it adds no obligations.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface BxTuoguanView {
}
