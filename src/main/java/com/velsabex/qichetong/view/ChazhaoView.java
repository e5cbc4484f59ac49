/*
 * Empty interface; it declares no callbacks for implementers.
 */
package com.velsabex.qichetong.view;

public interface ChazhaoView {

}
