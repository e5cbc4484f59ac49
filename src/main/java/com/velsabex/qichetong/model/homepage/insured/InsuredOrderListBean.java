/*
 * Holds one order list row as six Strings exposed only through getters. With no setters and no
 * constructor taking values, a plain new instance returns null from all six, and the private
 * fields can only receive values through reflection.
 */
package com.velsabex.qichetong.model.homepage.insured;

public class InsuredOrderListBean {

    private String carNum;
    private String company;
    private String date;
    private String name;
    private String price;
    private String status;

    public String getCarNum() {
        return carNum;
    }

    public String getCompany() {
        return company;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }
}
