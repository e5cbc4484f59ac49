/*
 * Declares no methods, so implementing it requires no additional code.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface MyInsuranceView {
}
