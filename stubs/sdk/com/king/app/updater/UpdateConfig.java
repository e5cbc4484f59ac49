/*
 * Stand-in for the AppUpdater library (com.king.app), not served by any registry: what the
 * updater downloads: the address of the new package.
 */
package com.king.app.updater;

public class UpdateConfig {

    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
