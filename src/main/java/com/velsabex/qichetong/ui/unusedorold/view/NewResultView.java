/*
 * Empty interface with no methods, so implementing it imposes no obligations.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface NewResultView {
}
