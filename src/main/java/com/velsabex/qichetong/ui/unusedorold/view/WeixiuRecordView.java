/*
 * Declares no methods, so implementing classes take on no obligations.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface WeixiuRecordView {
}
