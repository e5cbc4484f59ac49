/*
 * Serializable record built on the com.chad adapter library's MultiItemEntity base, holding
 * fourteen fields: String details plus a list of CareOrderDetailListBean entries. Only four fields
 * have setters (cAppointmentTime, cNumber, cOrderId and careOrderDetailList), and the rest expose
 * getters only.
 */
package com.velsabex.qichetong.model.community;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class MyEvaluateBean extends MultiItemEntity implements Serializable {

    private String cAppointmentTime;
    private String cContext;
    private String cNumber;
    private String cOrderId;
    private String cRating;
    private List<CareOrderDetailListBean> careOrderDetailList;
    private String detailId;
    private String evalCreateTime;
    private String goodsName;
    private String mediaPath;
    private String orderTime;
    private String price;
    private String specImg;
    private String specName;

    /**
     * These getter names capitalize the C, as in getCAppointmentTime. Standard JavaBeans
     * introspection leaves a name that starts with two capitals unchanged, so the derived property
     * is CAppointmentTime rather than cAppointmentTime.
     */
    public String getCAppointmentTime() {
        return cAppointmentTime;
    }

    public void setCAppointmentTime(String cAppointmentTime) {
        this.cAppointmentTime = cAppointmentTime;
    }

    /**
     * cContext, cRating, detailId and the other getter-only fields have no setter here, so they
     * stay null unless assigned some other way.
     */
    public String getCContext() {
        return cContext;
    }

    public String getCNumber() {
        return cNumber;
    }

    public void setCNumber(String cNumber) {
        this.cNumber = cNumber;
    }

    public String getCOrderId() {
        return cOrderId;
    }

    public void setCOrderId(String cOrderId) {
        this.cOrderId = cOrderId;
    }

    public String getCRating() {
        return cRating;
    }

    public List<CareOrderDetailListBean> getCareOrderDetailList() {
        return careOrderDetailList;
    }

    public void setCareOrderDetailList(List<CareOrderDetailListBean> careOrderDetailList) {
        this.careOrderDetailList = careOrderDetailList;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getEvalCreateTime() {
        return evalCreateTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPrice() {
        return price;
    }

    public String getSpecImg() {
        return specImg;
    }

    public String getSpecName() {
        return specName;
    }

    /**
     * The nested entries must also be Serializable, because the outer bean is serialized together
     * with its careOrderDetailList. Each entry holds just one cName string.
     */
    public static class CareOrderDetailListBean implements Serializable {

        private String cName;

        public String getCName() {
            return cName;
        }

        public void setCName(String cName) {
            this.cName = cName;
        }
    }
}
