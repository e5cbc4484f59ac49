/*
 * Empty interface with no methods, so implementers gain no required callbacks.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface MaintainView {
}
