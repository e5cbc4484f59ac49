/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), not served by any registry: the profile of
 * an IM user.
 */
package com.tencent.imsdk;

public class TIMUserProfile {

    private String nickName;

    public String getNickName() {
        return nickName;
    }
}
