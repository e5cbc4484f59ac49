/*
 * Three callbacks, each given the start and end positions of a channel item move.
 */
package com.velsabex.qichetong.listener;

public interface OnChannelListener {

    void onItemMove(int starPos, int endPos);

    void onMoveToMyChannel(int starPos, int endPos);

    void onMoveToOtherChannel(int starPos, int endPos);
}
