/*
 * Empty interface declared on one line, so it requires no methods.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface UseRecordView {}
