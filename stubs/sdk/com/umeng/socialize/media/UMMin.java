/*
 * Stand-in for the Umeng share and link SDK (com.umeng), not served by any registry: a mini
 * program to share, with the web page address older clients open instead.
 */
package com.umeng.socialize.media;

public class UMMin extends UMWeb {

    String path;
    String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
