/*
 * Serializable holder for one entry of a BaojiaBean's Item list: source and status fields, three
 * separate double totals, and a long run of coverage slots each typed BaojiaItemItemBean. Every
 * member is a plain field with a getter and setter, so the class computes, checks and links
 * nothing; whatever fills it decides which slots are set. Unset int and double fields read as 0
 * and 0.0 and unset object fields read as null, so these fields alone can't tell an unset value
 * from a real zero.
 */
package com.velsabex.qichetong.model.homepage.insurancetrial;

import java.io.Serializable;

public class BaojiaItemBean implements Serializable {

    /**
     * These three repeat fields of the same names on BaojiaBean; the two copies are stored
     * independently and can differ.
     */
    private String BusinessStartDate;
    private String ForceStartDate;
    private String Shisuanshijian;
    /**
     * Source and SourceName are set separately, so code that shows one must not assume the other
     * matches it.
     */
    private int Source;
    private String SourceName;
    /**
     * BusinessStatus with StatusMessage, and QuoteStatus with QuoteResult further down, form two
     * independent pairs; neither is derived from the other or from the totals.
     */
    private int BusinessStatus;
    private String StatusMessage;
    /**
     * The three totals are stored as given and no method here adds them, so a combined figure, for
     * example 900.0 + 950.0 + 300.0 = 2150.0, has to be summed by the caller.
     */
    private double BizTotal;
    private double ForceTotal;
    private double TaxTotal;
    /**
     * Each coverage slot stays null until its setter runs, so readers must null-check a slot
     * before using it.
     */
    private BaojiaItemItemBean CheSun;
    private BaojiaItemItemBean SanZhe;
    private BaojiaItemItemBean DaoQiang;
    private BaojiaItemItemBean SiJi;
    private BaojiaItemItemBean ChengKe;
    private BaojiaItemItemBean BoLi;
    private BaojiaItemItemBean HuaHen;
    private BaojiaItemItemBean ZiRan;
    private BaojiaItemItemBean SheShui;
    /**
     * The BuJiMian-prefixed group does not mirror the plain group one to one: it has no BuJiMian
     * slot for BoLi, and BuJiMianJingShenSunShi has no plain counterpart, though HcJingShenSunShi
     * exists below.
     */
    private BaojiaItemItemBean BuJiMianCheSun;
    private BaojiaItemItemBean BuJiMianSanZhe;
    private BaojiaItemItemBean BuJiMianDaoQiang;
    private BaojiaItemItemBean BuJiMianSiJi;
    private BaojiaItemItemBean BuJiMianChengKe;
    private BaojiaItemItemBean BuJiMianHuaHen;
    private BaojiaItemItemBean BuJiMianZiRan;
    private BaojiaItemItemBean BuJiMianSheShui;
    private BaojiaItemItemBean BuJiMianJingShenSunShi;
    /**
     * HcSheBeiSunshi ends in a lowercase "shi", unlike the other SunShi names, and its accessors
     * copy that spelling, so any lookup by name must use it exactly.
     */
    private BaojiaItemItemBean HcSheBeiSunshi;
    private BaojiaItemItemBean HcHuoWuZeRen;
    private BaojiaItemItemBean HcJingShenSunShi;
    private BaojiaItemItemBean HcXiuLiChang;
    private BaojiaItemItemBean HcSanFangTeYue;
    /**
     * Like Source and BusinessStatus, QuoteStatus is an int and reads 0 when never set.
     */
    private int QuoteStatus;
    private String QuoteResult;

    /**
     * These four status accessors give the parameter a lower camel case name, so the bare field
     * name on the left of each assignment already refers to the field.
     */
    public int getBusinessStatus() {
        return BusinessStatus;
    }

    public void setBusinessStatus(int businessStatus) {
        BusinessStatus = businessStatus;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        StatusMessage = statusMessage;
    }

    public int getQuoteStatus() {
        return QuoteStatus;
    }

    public void setQuoteStatus(int quoteStatus) {
        QuoteStatus = quoteStatus;
    }

    public String getQuoteResult() {
        return QuoteResult;
    }

    public void setQuoteResult(String quoteResult) {
        QuoteResult = quoteResult;
    }


    public String getBusinessStartDate() {
        return BusinessStartDate;
    }

    /**
     * Here the parameter has the field's exact name and shadows it. The this. qualifier is what
     * makes the assignment reach the field; without it the parameter would be assigned to itself
     * and the field would stay unset.
     */
    public void setBusinessStartDate(String BusinessStartDate) {
        this.BusinessStartDate = BusinessStartDate;
    }

    public String getForceStartDate() {
        return ForceStartDate;
    }

    public void setForceStartDate(String ForceStartDate) {
        this.ForceStartDate = ForceStartDate;
    }

    public String getShisuanshijian() {
        return Shisuanshijian;
    }

    public void setShisuanshijian(String Shisuanshijian) {
        this.Shisuanshijian = Shisuanshijian;
    }

    public int getSource() {
        return Source;
    }

    public void setSource(int Source) {
        this.Source = Source;
    }

    public String getSourceName() {
        return SourceName;
    }

    public void setSourceName(String SourceName) {
        this.SourceName = SourceName;
    }

    public double getBizTotal() {
        return BizTotal;
    }

    public void setBizTotal(double BizTotal) {
        this.BizTotal = BizTotal;
    }

    public double getForceTotal() {
        return ForceTotal;
    }

    public void setForceTotal(double ForceTotal) {
        this.ForceTotal = ForceTotal;
    }

    public double getTaxTotal() {
        return TaxTotal;
    }

    public void setTaxTotal(double TaxTotal) {
        this.TaxTotal = TaxTotal;
    }

    /**
     * Coverage accessors return and store the reference as is, so changing the returned object
     * changes what this bean holds.
     */
    public BaojiaItemItemBean getCheSun() {
        return CheSun;
    }

    public void setCheSun(BaojiaItemItemBean CheSun) {
        this.CheSun = CheSun;
    }

    public BaojiaItemItemBean getSanZhe() {
        return SanZhe;
    }

    public void setSanZhe(BaojiaItemItemBean SanZhe) {
        this.SanZhe = SanZhe;
    }

    public BaojiaItemItemBean getDaoQiang() {
        return DaoQiang;
    }

    public void setDaoQiang(BaojiaItemItemBean DaoQiang) {
        this.DaoQiang = DaoQiang;
    }

    public BaojiaItemItemBean getSiJi() {
        return SiJi;
    }

    public void setSiJi(BaojiaItemItemBean SiJi) {
        this.SiJi = SiJi;
    }

    public BaojiaItemItemBean getChengKe() {
        return ChengKe;
    }

    public void setChengKe(BaojiaItemItemBean ChengKe) {
        this.ChengKe = ChengKe;
    }

    public BaojiaItemItemBean getBoLi() {
        return BoLi;
    }

    public void setBoLi(BaojiaItemItemBean BoLi) {
        this.BoLi = BoLi;
    }

    public BaojiaItemItemBean getHuaHen() {
        return HuaHen;
    }

    public void setHuaHen(BaojiaItemItemBean HuaHen) {
        this.HuaHen = HuaHen;
    }

    public BaojiaItemItemBean getSheShui() {
        return SheShui;
    }

    public void setSheShui(BaojiaItemItemBean SheShui) {
        this.SheShui = SheShui;
    }

    public BaojiaItemItemBean getZiRan() {
        return ZiRan;
    }

    public void setZiRan(BaojiaItemItemBean ZiRan) {
        this.ZiRan = ZiRan;
    }

    public BaojiaItemItemBean getBuJiMianCheSun() {
        return BuJiMianCheSun;
    }

    public void setBuJiMianCheSun(BaojiaItemItemBean BuJiMianCheSun) {
        this.BuJiMianCheSun = BuJiMianCheSun;
    }

    public BaojiaItemItemBean getBuJiMianSanZhe() {
        return BuJiMianSanZhe;
    }

    public void setBuJiMianSanZhe(BaojiaItemItemBean BuJiMianSanZhe) {
        this.BuJiMianSanZhe = BuJiMianSanZhe;
    }

    public BaojiaItemItemBean getBuJiMianDaoQiang() {
        return BuJiMianDaoQiang;
    }

    public void setBuJiMianDaoQiang(BaojiaItemItemBean BuJiMianDaoQiang) {
        this.BuJiMianDaoQiang = BuJiMianDaoQiang;
    }

    public BaojiaItemItemBean getBuJiMianChengKe() {
        return BuJiMianChengKe;
    }

    public void setBuJiMianChengKe(BaojiaItemItemBean BuJiMianChengKe) {
        this.BuJiMianChengKe = BuJiMianChengKe;
    }

    public BaojiaItemItemBean getBuJiMianSiJi() {
        return BuJiMianSiJi;
    }

    public void setBuJiMianSiJi(BaojiaItemItemBean BuJiMianSiJi) {
        this.BuJiMianSiJi = BuJiMianSiJi;
    }

    public BaojiaItemItemBean getBuJiMianHuaHen() {
        return BuJiMianHuaHen;
    }

    public void setBuJiMianHuaHen(BaojiaItemItemBean BuJiMianHuaHen) {
        this.BuJiMianHuaHen = BuJiMianHuaHen;
    }

    public BaojiaItemItemBean getBuJiMianSheShui() {
        return BuJiMianSheShui;
    }

    public void setBuJiMianSheShui(BaojiaItemItemBean BuJiMianSheShui) {
        this.BuJiMianSheShui = BuJiMianSheShui;
    }

    public BaojiaItemItemBean getBuJiMianZiRan() {
        return BuJiMianZiRan;
    }

    public void setBuJiMianZiRan(BaojiaItemItemBean BuJiMianZiRan) {
        this.BuJiMianZiRan = BuJiMianZiRan;
    }

    /**
     * Returns null unless set; this slot has no plain counterpart among the coverage fields.
     */
    public BaojiaItemItemBean getBuJiMianJingShenSunShi() {
        return BuJiMianJingShenSunShi;
    }

    public void setBuJiMianJingShenSunShi(BaojiaItemItemBean BuJiMianJingShenSunShi) {
        this.BuJiMianJingShenSunShi = BuJiMianJingShenSunShi;
    }

    public BaojiaItemItemBean getHcSheBeiSunshi() {
        return HcSheBeiSunshi;
    }

    public void setHcSheBeiSunshi(BaojiaItemItemBean HcSheBeiSunshi) {
        this.HcSheBeiSunshi = HcSheBeiSunshi;
    }

    public BaojiaItemItemBean getHcHuoWuZeRen() {
        return HcHuoWuZeRen;
    }

    public void setHcHuoWuZeRen(BaojiaItemItemBean HcHuoWuZeRen) {
        this.HcHuoWuZeRen = HcHuoWuZeRen;
    }

    public BaojiaItemItemBean getHcJingShenSunShi() {
        return HcJingShenSunShi;
    }

    public void setHcJingShenSunShi(BaojiaItemItemBean HcJingShenSunShi) {
        this.HcJingShenSunShi = HcJingShenSunShi;
    }

    public BaojiaItemItemBean getHcSanFangTeYue() {
        return HcSanFangTeYue;
    }

    public void setHcSanFangTeYue(BaojiaItemItemBean HcSanFangTeYue) {
        this.HcSanFangTeYue = HcSanFangTeYue;
    }

    public BaojiaItemItemBean getHcXiuLiChang() {
        return HcXiuLiChang;
    }

    /**
     * Like the four status setters near the top, this one uses a lower camel case parameter and
     * assigns the field without this.
     */
    public void setHcXiuLiChang(BaojiaItemItemBean hcXiuLiChang) {
        HcXiuLiChang = hcXiuLiChang;
    }
}
