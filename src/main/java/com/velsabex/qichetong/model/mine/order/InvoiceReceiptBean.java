/*
 * Holds one record of six dw-prefixed strings plus an id, set and read through plain accessors,
 * and implements Serializable so an instance can be passed through Java serialization.
 */
package com.velsabex.qichetong.model.mine.order;

import java.io.Serializable;

public class InvoiceReceiptBean implements Serializable {

    /**
     * The dw fields are independent strings with no validation or defaults, so each is null until
     * its setter runs.
     */
    private String dwDh;
    private String dwDz;
    private String dwKhyh;
    private String dwMc;
    private String dwSh;
    private String dwYhzh;
    private String id;

    public String getDwDh() {
        return dwDh;
    }

    public void setDwDh(String dwDh) {
        this.dwDh = dwDh;
    }

    public String getDwDz() {
        return dwDz;
    }

    public void setDwDz(String dwDz) {
        this.dwDz = dwDz;
    }

    public String getDwKhyh() {
        return dwKhyh;
    }

    public void setDwKhyh(String dwKhyh) {
        this.dwKhyh = dwKhyh;
    }

    public String getDwMc() {
        return dwMc;
    }

    public void setDwMc(String dwMc) {
        this.dwMc = dwMc;
    }

    public String getDwSh() {
        return dwSh;
    }

    public void setDwSh(String dwSh) {
        this.dwSh = dwSh;
    }

    public String getDwYhzh() {
        return dwYhzh;
    }

    public void setDwYhzh(String dwYhzh) {
        this.dwYhzh = dwYhzh;
    }

    /**
     * A string id, compared with equals rather than ==.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
