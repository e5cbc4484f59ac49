/*
 * Empty interface with no methods to implement.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface YueDuView {
}
