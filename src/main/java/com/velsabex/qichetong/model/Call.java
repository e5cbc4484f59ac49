/*
 * Holds title, description, image and url as public fields; toString quotes each, so an unset
 * title prints as title='null'.
 */
package com.velsabex.qichetong.model;

public class Call {
    public String title;
    public String desc;
    public String image;
    public String url;

    @Override
    public String toString() {
        return "Call{" +
                "title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", image='" + image + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
