/*
 * Empty interface, so implementers need not define any methods.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface WyChexianView {
}
