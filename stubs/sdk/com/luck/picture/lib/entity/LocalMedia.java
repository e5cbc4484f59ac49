/*
 * Stand-in for the PictureSelector library (com.luck.picture.lib), not served by any registry: a
 * picked picture. Pictures come back as picked (neither cropped nor compressed), their path being
 * the content address.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return path;
    }

    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }

    public boolean isCompressed() {
        return false;
    }

    public String getCompressPath() {
        return null;
    }
}
