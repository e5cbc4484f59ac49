/*
 * Declares no methods, so it imposes nothing on implementers.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface WyToubaoView {
}
