/*
 * Holds background and logo images, a name and nextName, a grade with its gradeAll, the cFontColot
 * string, lists of VipLiBaoBean and VipQuanYiBean, and vip and type flags.
 */
package com.velsabex.qichetong.model.vip;

import java.util.List;

public class VipGradeBannerBean {

    private String backgroundImg;
    /**
     * Both are doubles. Dividing grade by gradeAll gives, for example, 300 / 1000 = 0.3, but
     * yields Infinity, or NaN for 0 / 0, when gradeAll is 0, because double division never throws.
     */
    private double grade;
    private double gradeAll;
    private String logoImg;
    private String name;
    private String nextName;
    /**
     * Both lists are held as passed, not copied, and are null until set.
     */
    private List<VipLiBaoBean> vipLiBaoList;
    private List<VipQuanYiBean> vipQuanYiList;
    /**
     * The colour is kept as text with no format check here.
     */
    private String cFontColot;
    /**
     * vip and type are independent flags, false until set.
     */
    private boolean vip;
    private boolean type;
    /**
     * The lower-case c stays in accessor names such as setcLevelInfoId and getcFontColot.
     */
    private String cLevelInfoId;

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public double getGrade() {
        return grade;
    }

    public void setGrade(double grade) {
        this.grade = grade;
    }

    public double getGradeAll() {
        return gradeAll;
    }

    public void setGradeAll(double gradeAll) {
        this.gradeAll = gradeAll;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNextName() {
        return nextName;
    }

    public void setNextName(String nextName) {
        this.nextName = nextName;
    }

    public List<VipLiBaoBean> getVipLiBaoList() {
        return vipLiBaoList;
    }

    public void setVipLiBaoList(List<VipLiBaoBean> vipLiBaoList) {
        this.vipLiBaoList = vipLiBaoList;
    }

    public List<VipQuanYiBean> getVipQuanYiList() {
        return vipQuanYiList;
    }

    public void setVipQuanYiList(List<VipQuanYiBean> vipQuanYiList) {
        this.vipQuanYiList = vipQuanYiList;
    }

    public String getcFontColot() {
        return cFontColot;
    }

    public void setcFontColot(String cFontColot) {
        this.cFontColot = cFontColot;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public void setcLevelInfoId(String cLevelInfoId) {
        this.cLevelInfoId = cLevelInfoId;
    }
}
