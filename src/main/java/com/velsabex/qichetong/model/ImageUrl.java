/*
 * Holds one public url field, null until assigned; has an explicit no-argument constructor.
 */
package com.velsabex.qichetong.model;

public class ImageUrl {
    public String url;

    public ImageUrl() {
    }
}
