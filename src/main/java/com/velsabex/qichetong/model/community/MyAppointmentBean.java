/*
 * Holds one appointment record for a list of the user's appointments. It covers identifiers, a
 * status code and display text, the service site and community, contact details, date and time
 * slot, service type and address, technician details, creation time, work-order status and a list
 * of titled pictures. Every field is a String, so ids, codes and times are kept exactly as
 * received, and none is parsed or checked here. The class has no logic and only the implicit
 * default constructor, so every field starts null until set.
 */
package com.velsabex.qichetong.model.community;

import java.util.List;

public class MyAppointmentBean {

    /**
     * title : 新保养234
     * cId : 1616730504031879169
     * cOrderId : 7134451ab2ae45cfb05df5f4c44ec504
     * cOrderStatus : 0（ 0 预约处理中 1 已确认 2完成 3 已取消）
     * cNumber : 0
     * cServiceSiteName : 服务站名称
     * cCommunityName :
     * cCommunityadd :
     * cAppointmentTimeStr : 预约时间
     * cOrderStatusDisp : 预约详情
     */

    private String title;
    /**
     * Keeping the id as text preserves long values exactly: 1616730504031879169 exceeds int's
     * 2147483647, and a double would keep only about 16 significant digits of it.
     */
    private String cId;
    private String cOrderId;
    /**
     * The status is a String, so checks must compare text. "1".equals(getcOrderStatus()) matches
     * only the exact text "1", not " 1" or "01", and with the literal first a null status does not
     * throw.
     */
    private String cOrderStatus;
    private String cNumber;
    private String cServiceSiteName;
    private String cCommunityName;
    private String cCommunityadd;
    /**
     * The appointment time appears both as this single string and as the separate appointmentDate
     * and timeSlot fields, and nothing here keeps them in step.
     */
    private String cAppointmentTimeStr;
    private String cOrderStatusDisp;
    private String cServiceType;
    private String cWorkHouse;
    private String cAddress;
    private String cAppointmentName;
    private String appointmentDate;
    private String timeSlot;
    private String cAppointmentMobile;
    private String cServiceAddressDetail;
    private String cInspectorPhone;//电话
    private String cInspectorName;//技师姓名
    private String cCreatetimeStr;//创建时间

    /**
     * This work-order display text is separate from cOrderStatusDisp. Neither is derived from
     * cOrderStatus here; each holds whatever was set.
     */
    private String cOrderWorkStatusDisp;//工单状态



    public String getcOrderWorkStatusDisp() {
        return cOrderWorkStatusDisp;
    }

    public void setcOrderWorkStatusDisp(String cOrderWorkStatusDisp) {
        this.cOrderWorkStatusDisp = cOrderWorkStatusDisp;
    }

    public String getcInspectorPhone() {
        return cInspectorPhone;
    }

    public void setcInspectorPhone(String cInspectorPhone) {
        this.cInspectorPhone = cInspectorPhone;
    }

    public String getcInspectorName() {
        return cInspectorName;
    }

    public void setcInspectorName(String cInspectorName) {
        this.cInspectorName = cInspectorName;
    }

    public String getcCreatetimeStr() {
        return cCreatetimeStr;
    }

    public void setcCreatetimeStr(String cCreatetimeStr) {
        this.cCreatetimeStr = cCreatetimeStr;
    }

    public String getcServiceAddressDetail() {
        return cServiceAddressDetail;
    }

    public void setcServiceAddressDetail(String cServiceAddressDetail) {
        this.cServiceAddressDetail = cServiceAddressDetail;
    }

    public String getcAppointmentMobile() {
        return cAppointmentMobile;
    }

    public void setcAppointmentMobile(String cAppointmentMobile) {
        this.cAppointmentMobile = cAppointmentMobile;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public String getcAddress() {
        return cAddress;
    }

    public void setcAddress(String cAddress) {
        this.cAddress = cAddress;
    }

    public String getcAppointmentName() {
        return cAppointmentName;
    }

    public void setcAppointmentName(String cAppointmentName) {
        this.cAppointmentName = cAppointmentName;
    }


    public String getcServiceType() {
        return cServiceType;
    }

    public void setcServiceType(String cServiceType) {
        this.cServiceType = cServiceType;
    }

    public String getcWorkHouse() {
        return cWorkHouse;
    }

    public void setcWorkHouse(String cWorkHouse) {
        this.cWorkHouse = cWorkHouse;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public String getcCommunityadd() {
        return cCommunityadd;
    }

    public void setcCommunityadd(String cCommunityadd) {
        this.cCommunityadd = cCommunityadd;
    }

    /**
     * The field carries an m prefix while the accessors are named getMyAppointmentPicList and
     * setMyAppointmentPicList. Bean introspection therefore reports the property as
     * myAppointmentPicList rather than the field name, so mapping by field and mapping by accessor
     * see different names.
     */
    private List<MyAppointmentPicBean> mMyAppointmentPicList;

    public List<MyAppointmentPicBean> getMyAppointmentPicList() {
        return mMyAppointmentPicList;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list show
     * through the getter; null is accepted and returned as null.
     */
    public void setMyAppointmentPicList(List<MyAppointmentPicBean> myAppointmentPicList) {
        mMyAppointmentPicList = myAppointmentPicList;
    }

    public String getcOrderStatusDisp() {
        return cOrderStatusDisp;
    }

    public void setcOrderStatusDisp(String cOrderStatusDisp) {
        this.cOrderStatusDisp = cOrderStatusDisp;
    }

    public String getcAppointmentTimeStr() {
        return cAppointmentTimeStr;
    }

    public void setcAppointmentTimeStr(String cAppointmentTimeStr) {
        this.cAppointmentTimeStr = cAppointmentTimeStr;
    }

    public String getcCommunityName() {
        return cCommunityName;
    }

    public void setcCommunityName(String cCommunityName) {
        this.cCommunityName = cCommunityName;
    }

    public String getcServiceSiteName() {
        return cServiceSiteName;
    }

    public void setcServiceSiteName(String cServiceSiteName) {
        this.cServiceSiteName = cServiceSiteName;
    }

    public String getcOrderStatus() {
        return cOrderStatus;
    }

    public void setcOrderStatus(String cOrderStatus) {
        this.cOrderStatus = cOrderStatus;
    }

    public String getcNumber() {
        return cNumber;
    }

    public void setcNumber(String cNumber) {
        this.cNumber = cNumber;
    }

    public String getcOrderId() {
        return cOrderId;
    }

    public void setcOrderId(String cOrderId) {
        this.cOrderId = cOrderId;
    }

    public String getcId() {
        return cId;
    }

    public void setcId(String cId) {
        this.cId = cId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One titled image row. It is static, so it is created without an outer MyAppointmentBean, and
     * it holds only two Strings with no checks.
     */
    public static class MyAppointmentPicBean {


        /**
         * title : 空滤
         * img : 图片
         */

        private String title;
        private String img;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
