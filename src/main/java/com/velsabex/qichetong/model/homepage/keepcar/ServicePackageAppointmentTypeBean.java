/*
 * Holds one appointment type entry whose four values are fixed by the constructor. No setters
 * exist, so after construction the private fields can only be changed through reflection.
 */
package com.velsabex.qichetong.model.homepage.keepcar;

public class ServicePackageAppointmentTypeBean {

    private int id;
    /**
     * resIcon is an int supplied by the caller. This class returns it unchanged and does not check
     * it.
     */
    private int resIcon;
    private String title;
    private String content;

    public ServicePackageAppointmentTypeBean(int id, int resIcon, String title, String content) {
        this.id = id;
        this.resIcon = resIcon;
        this.title = title;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public int getResIcon() {
        return resIcon;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
