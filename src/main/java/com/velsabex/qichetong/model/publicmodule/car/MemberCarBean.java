/*
 * Holds one member's car record: identity, brand and model keys, dates, mileage, insurance
 * details, counters and a price. Extending SimpleBannerInfo lets the record serve as a banner
 * item, with getXBannerUrl supplying brandUrl as the image source. The jzgMake field stores a
 * combined "id,name" string that getMakeId and getMakeBand split at the first comma. Most values
 * are kept as strings, so callers parse them; null means the value was not set.
 */
package com.velsabex.qichetong.model.publicmodule.car;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;

import java.io.Serializable;

public class MemberCarBean extends SimpleBannerInfo implements Serializable {

    private String number;
    private String brand;
    private String model;
    private String series;
    /**
     * mileage and mileageNum are separate string fields, each set on its own; this class never
     * keeps them in sync.
     */
    private String mileage;//里程数
    private String takeSendCarStartDate;//上门取车开始时间
    private String takeSendCarEndtDate; //上门取车结束时间
    private String modelErpkey; //款型
    private String brandUrl;  //品牌图片
    private String carModleErpkey;//车型ID

    private String carErpkey;
    private String carModle;
    private String brandErpkey;
    private String seriesErpkey;
    /**
     * Dates are plain strings, and this class enforces no format on them.
     */
    private String buyDate; //购买车辆时间
    private String mileageNum;
    private String jzgMake;
    private String khlb;
    private String vehicleId;
    private String vin;
    private String bxCompany;
    private String bxCompanyName;
    private String bxDate;

    /**
     * These day counts, the task count and the price are strings, so callers must parse them and
     * handle null or non-numeric text.
     */
    private String baoXianDays;//保险剩余多少天
    private String baoYangDays;//保养剩余多少天
    private String notHandleCount;//未处理任务数量
    private String c2bprices;//C2B报价
    /**
     * Defaults to 0 when no value was set.
     */
    private int registerType;

    // 是否是默认车辆
    private boolean isDefault;
    //发动机号码
    private String engineNo;

    //下次年检
    private String nextCheckCarDay;

    //指导价
    private double guidePrice;

    public String getBxCompanyName() {
        return bxCompanyName;
    }

    public void setBxCompanyName(String bxCompanyName) {
        this.bxCompanyName = bxCompanyName;
    }

    public String getBxCompany() {
        return bxCompany;
    }

    public void setBxCompany(String bxCompany) {
        this.bxCompany = bxCompany;
    }

    public String getBxDate() {
        return bxDate;
    }

    public void setBxDate(String bxDate) {
        this.bxDate = bxDate;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * Selection flag that starts as false and changes only through setSelect.
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getTakeSendCarStartDate() {
        return takeSendCarStartDate;
    }

    public void setTakeSendCarStartDate(String takeSendCarStartDate) {
        this.takeSendCarStartDate = takeSendCarStartDate;
    }

    public String getTakeSendCarEndtDate() {
        return takeSendCarEndtDate;
    }

    public void setTakeSendCarEndtDate(String takeSendCarEndtDate) {
        this.takeSendCarEndtDate = takeSendCarEndtDate;
    }

    public String getModelErpkey() {
        return modelErpkey;
    }

    public void setModelErpkey(String modelErpkey) {
        this.modelErpkey = modelErpkey;
    }

    public String getBrandUrl() {
        return brandUrl;
    }

    public void setBrandUrl(String brandUrl) {
        this.brandUrl = brandUrl;
    }

    public String getSeries() {
        return series;
    }

    public String getCarModle() {
        return carModle;
    }

    public void setCarModle(String carModle) {
        this.carModle = carModle;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    /**
     * 是否是默认车辆
     */
    public boolean isDefault() {
        return isDefault;
    }

    /**
     * 设置是否是默认车辆
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getCarErpkey() {
        return carErpkey;
    }

    public void setCarErpkey(String carErpkey) {
        this.carErpkey = carErpkey;
    }

    public String getBrandErpkey() {
        return brandErpkey;
    }

    public void setBrandErpkey(String brandErpkey) {
        this.brandErpkey = brandErpkey;
    }

    public String getSeriesErpkey() {
        return seriesErpkey;
    }

    public void setSeriesErpkey(String seriesErpkey) {
        this.seriesErpkey = seriesErpkey;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getMileageNum() {
        return mileageNum;
    }

    public void setMileageNum(String mileageNum) {
        this.mileageNum = mileageNum;
    }

    /**
     * Reads the jzgMake field, although the accessor pair spells the name as JzgMark.
     */
    public String getJzgMark() {
        return jzgMake;
    }

    public void setJzgMark(String jzgMake) {
        this.jzgMake = jzgMake;
    }

    public String getCarModleErpkey() {
        return carModleErpkey;
    }

    public void setCarModleErpkey(String carModleErpkey) {
        this.carModleErpkey = carModleErpkey;
    }

    /**
     * 厂商ID，取 jzgMake 中逗号之前的部分
     */
    public String getMakeId() {
        // Returns "" when MyStringUtil.isEmpty reports jzgMake empty, or when jzgMake has no
        // comma. Otherwise it returns the text before the first comma: "12,Foo" gives "12",
        // "12,Foo,Bar" gives "12", and ",Foo" gives "".
        String makeId = "";
        if (MyStringUtil.isEmpty(jzgMake)) {
            return makeId;
        }

        int comma = jzgMake.indexOf(",");
        if (comma < 0) {
            return makeId;
        }
        makeId = jzgMake.substring(0, comma);
        return makeId;
    }

    /**
     * 厂商名称，取 jzgMake 中逗号之后的部分
     */
    public String getMakeBand() {
        // Returns "" when jzgMake is empty; otherwise it returns everything after the first comma:
        // "12,Foo" gives "Foo" and "12,Foo,Bar" gives "Foo,Bar". With no comma, indexOf returns
        // -1, so the substring starts at 0 and "Foo" returns "Foo" whole, unlike getMakeId, which
        // returns "" in that case.
        String makeBand = "";
        if (MyStringUtil.isEmpty(jzgMake)) {
            return makeBand;
        }
        makeBand = jzgMake.substring(jzgMake.indexOf(",") + 1);
        return makeBand;
    }


    public String getKhlb() {
        return khlb;
    }

    public void setKhlb(String khlb) {
        this.khlb = khlb;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    @Override
    public String getXBannerUrl() {
        return brandUrl;
    }

    public String getBaoXianDays() {
        return baoXianDays;
    }

    public void setBaoXianDays(String baoXianDays) {
        this.baoXianDays = baoXianDays;
    }

    public String getBaoYangDays() {
        return baoYangDays;
    }

    public void setBaoYangDays(String baoYangDays) {
        this.baoYangDays = baoYangDays;
    }

    public String getNotHandleCount() {
        return notHandleCount;
    }

    public void setNotHandleCount(String notHandleCount) {
        this.notHandleCount = notHandleCount;
    }

    public String getC2bprices() {
        return c2bprices;
    }

    public void setC2bprices(String c2bprices) {
        this.c2bprices = c2bprices;
    }

    public int getRegisterType() {
        return registerType;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
    }

    public double getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(double guidePrice) {
        this.guidePrice = guidePrice;
    }

    public String getNextCheckCarDay() {
        return nextCheckCarDay;
    }

    public void setNextCheckCarDay(String nextCheckCarDay) {
        this.nextCheckCarDay = nextCheckCarDay;
    }
}
