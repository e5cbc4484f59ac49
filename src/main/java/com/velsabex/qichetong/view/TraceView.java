package com.velsabex.qichetong.view;

/**
 * 我的足迹 View
 */

public interface TraceView {
}
