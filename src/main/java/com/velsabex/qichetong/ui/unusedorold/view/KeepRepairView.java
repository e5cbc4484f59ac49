/*
 * Empty interface that declares no methods for implementers to provide.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface KeepRepairView {
}
