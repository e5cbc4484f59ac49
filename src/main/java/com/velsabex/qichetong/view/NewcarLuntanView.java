/*
 * Empty interface with no callbacks declared.
 */
package com.velsabex.qichetong.view;

public interface NewcarLuntanView {
}
