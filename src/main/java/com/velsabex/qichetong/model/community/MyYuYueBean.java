/*
 * Holds one appointment entry for a multi-type list, extending the adapter library's
 * MultiItemEntity so that a list adapter can pick a row layout from the entry's item type. Its
 * fields mirror an appointment record: identifiers, status, site, contact, date and address. It
 * adds shop and employee names, a module code, an entry type, an item name and a list of titled
 * pictures, all held as Strings with no checks. Four int constants give service-category codes. No
 * method here sets the item type, so it stays whatever the parent holds unless a caller sets it.
 */
package com.velsabex.qichetong.model.community;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MyYuYueBean extends MultiItemEntity {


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
    private String cId;
    private String cOrderId;
    /**
     * The status is text, so comparisons must be string comparisons; "2".equals(getcOrderStatus())
     * returns false for a null status rather than throwing.
     */
    private String cOrderStatus;
    private String cNumber;
    private String cServiceSiteName;
    private String cCommunityName;
    private String cCommunityadd;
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
    /**
     * shopName and emplName have no match in MyAppointmentBean, and each stays null until its
     * setter runs.
     */
    private String shopName;
    private String emplName;
    /**
     * These codes are compile-time constants, so their values 2, 3, 1 and 4 are copied into any
     * class that reads them when that class compiles. Changing a value means recompiling those
     * classes. All four values differ, so each can serve as its own case in a switch.
     */
    public static final int BusinessServiceCarType = 2;//上门服务
    public static final int AfterSaleType = 3;//售后服务
    public static final int MoveCarType = 1;  //移车服务
    public static final int FastHelpType = 4; //快拯救援
    /**
     * moduleCode and objectType are free text, and nothing here maps them to the four constants
     * above.
     */
    private String moduleCode;//模块编码
    private String objectType;//进场类型
    private String itemName;
    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
    public String getObjectType() {
        return objectType;
    }
    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }
    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }
    public String getShopName() {
        return shopName;
    }
    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
    public String getEmplName() {
        return emplName;
    }
    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }



    /**
     * The accessors refer to mMyYuYuePicList, which is declared just below them; Java allows
     * method bodies to use a field before its declaration. Bean introspection names the property
     * myYuYuePicList, unlike the field.
     */
    public List<MyYuYuePicBean> getMyYuYuePicList() {
        return mMyYuYuePicList;
    }

    /**
     * Keeps the caller's list reference itself, so later edits to that list are visible through
     * the getter; null stays null.
     */
    public void setMyYuYuePicList(List<MyYuYuePicBean> myYuYuePicList) {
        mMyYuYuePicList = myYuYuePicList;
    }

    private List<MyYuYuePicBean> mMyYuYuePicList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getcId() {
        return cId;
    }

    public void setcId(String cId) {
        this.cId = cId;
    }

    public String getcOrderId() {
        return cOrderId;
    }

    public void setcOrderId(String cOrderId) {
        this.cOrderId = cOrderId;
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

    public String getcServiceSiteName() {
        return cServiceSiteName;
    }

    public void setcServiceSiteName(String cServiceSiteName) {
        this.cServiceSiteName = cServiceSiteName;
    }

    public String getcCommunityName() {
        return cCommunityName;
    }

    public void setcCommunityName(String cCommunityName) {
        this.cCommunityName = cCommunityName;
    }

    public String getcCommunityadd() {
        return cCommunityadd;
    }

    public void setcCommunityadd(String cCommunityadd) {
        this.cCommunityadd = cCommunityadd;
    }

    public String getcAppointmentTimeStr() {
        return cAppointmentTimeStr;
    }

    public void setcAppointmentTimeStr(String cAppointmentTimeStr) {
        this.cAppointmentTimeStr = cAppointmentTimeStr;
    }

    public String getcOrderStatusDisp() {
        return cOrderStatusDisp;
    }

    public void setcOrderStatusDisp(String cOrderStatusDisp) {
        this.cOrderStatusDisp = cOrderStatusDisp;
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

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public String getcAppointmentName() {
        return cAppointmentName;
    }

    public void setcAppointmentName(String cAppointmentName) {
        this.cAppointmentName = cAppointmentName;
    }

    public String getcAddress() {
        return cAddress;
    }

    public void setcAddress(String cAddress) {
        this.cAddress = cAddress;
    }

    public String getcAppointmentMobile() {
        return cAppointmentMobile;
    }

    public void setcAppointmentMobile(String cAppointmentMobile) {
        this.cAppointmentMobile = cAppointmentMobile;
    }

    public String getcServiceAddressDetail() {
        return cServiceAddressDetail;
    }
    public void setcServiceAddressDetail(String cServiceAddressDetail) {
        this.cServiceAddressDetail = cServiceAddressDetail;
    }
    /**
     * One titled image row. The nested class is static, so instances need no outer MyYuYueBean,
     * and it has the same two fields as the picture row in MyAppointmentBean.
     */
    public static class MyYuYuePicBean{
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
