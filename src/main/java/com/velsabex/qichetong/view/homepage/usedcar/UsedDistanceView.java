/*
 * Marker interface with no methods, so implementers take on no callbacks.
 */
package com.velsabex.qichetong.view.homepage.usedcar;

public interface UsedDistanceView {
}
