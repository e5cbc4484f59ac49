/*
 * Empty interface with nothing for implementers to override.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface NewcarTuangouView {
}
