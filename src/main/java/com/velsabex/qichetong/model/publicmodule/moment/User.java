/*
 * Pairs an @-mention target's numeric ID with its name in public, non-final fields.
 */
package com.velsabex.qichetong.model.publicmodule.moment;

public class User {
    //@所对应的ID
    public long mId;
    //@所对应的姓名
    public String mName;

    public User(long id, String name){
        mId=id;
        mName=name;
    }
}
