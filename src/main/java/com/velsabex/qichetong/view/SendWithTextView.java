/*
 * Empty interface; implementing it requires no methods.
 */
package com.velsabex.qichetong.view;

public interface SendWithTextView {

}
