/*
 * Stand-in for the PictureSelector library (com.luck.picture.lib), not served by any registry:
 * the kinds of media the picker can offer.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
