/*
 * An empty interface that declares no callbacks at all.
 */
package com.velsabex.qichetong.view.homepage.usedcar;

public interface CarConditionView {
}
