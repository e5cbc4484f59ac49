/*
 * Two results, apply-sure and apply-for, each a String success or cause-free error.
 */
package com.velsabex.qichetong.view.homepage.scootercar;

public interface ApplyForCarView {
    void onApplySureSuccess(String sureReturn);

    void onApplySureError();

    void onApplyForSuccess(String forReturn);

    void onApplyForError();
}
