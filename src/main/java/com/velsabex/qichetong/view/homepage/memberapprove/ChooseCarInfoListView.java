/*
 * String-result callbacks for sending approval info, registering a member car and updating it.
 * Only the registration error carries a Throwable.
 */
package com.velsabex.qichetong.view.homepage.memberapprove;

public interface ChooseCarInfoListView {
    void onSendapprinfo(String result);

    void onSendapprinfoError();

    void onRegisterMemberCarSuccess(String result);

    void onRegisterMemberCarError(Throwable e);

    void onMemberCarUpdateSuccess(String result);

    void onMemberCarUpdateError();
}
