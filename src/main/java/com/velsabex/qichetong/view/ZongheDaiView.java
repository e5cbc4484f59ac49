/*
 * Empty interface; implementers need not provide any methods.
 */
package com.velsabex.qichetong.view;

public interface ZongheDaiView {

}
