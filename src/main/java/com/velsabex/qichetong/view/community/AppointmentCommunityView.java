/*
 * One pair: the Tcbo community response as a String, or an error with no detail.
 */
package com.velsabex.qichetong.view.community;

public interface AppointmentCommunityView {
    void getTcboCommunitySuccess(String response);
    void getTcboCommunityError();
}
