package com.velsabex.qichetong.view.publicmodule;

/*******************************************************************************
 * Describe:空页面的View
 *******************************************************************************  
 */
public interface EmptyView {
}
