/*
 * Declares no methods, so implementers need not provide any callbacks.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface NewcarLuntanView {
}
