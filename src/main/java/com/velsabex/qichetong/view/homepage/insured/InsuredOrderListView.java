/*
 * Declares no methods, so implementing it adds no callbacks to a class.
 */
package com.velsabex.qichetong.view.homepage.insured;

public interface InsuredOrderListView {
}
