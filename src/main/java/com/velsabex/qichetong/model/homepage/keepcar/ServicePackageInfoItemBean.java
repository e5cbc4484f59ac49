/*
 * Bundles the benefit slots of one service-package row, and every slot starts null until its
 * setter runs. Four slots share the ServicePackageCouponTypeBean type: care, care-free service,
 * substitution and travel. Insurance card and integrated service have types of their own. As a
 * MultiItemEntity it can sit in a multi-item adapter next to ServicePackageInfoBean sections, but
 * nothing here sets its item type.
 */
package com.velsabex.qichetong.model.homepage.keepcar;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ServicePackageInfoItemBean extends MultiItemEntity {

    /**
     * The four coupon slots share one type, so a coupon object is never tagged with its slot; the
     * slot that holds it is the only place its role is recorded.
     */
    private ServicePackageCouponTypeBean careCouponBean;
    private ServicePackageCouponTypeBean careFreeServiceCouponBean;
    private InsuranceCardBean insuranceCardBean;
    private IntegratedServiceBean integratedServiceBean;
    private ServicePackageCouponTypeBean substitutionCouponBean;
    private ServicePackageCouponTypeBean travelCouponBean;

    /**
     * Each getter returns the stored reference unchanged, or null if that slot was never filled,
     * so callers must null-check before reading nested coupon data.
     */
    public ServicePackageCouponTypeBean getCareCouponBean() {
        return careCouponBean;
    }

    public void setCareCouponBean(ServicePackageCouponTypeBean careCouponBean) {
        this.careCouponBean = careCouponBean;
    }

    public ServicePackageCouponTypeBean getCareFreeServiceCouponBean() {
        return careFreeServiceCouponBean;
    }

    public void setCareFreeServiceCouponBean(ServicePackageCouponTypeBean careFreeServiceCouponBean) {
        this.careFreeServiceCouponBean = careFreeServiceCouponBean;
    }

    public InsuranceCardBean getInsuranceCardBean() {
        return insuranceCardBean;
    }

    public void setInsuranceCardBean(InsuranceCardBean insuranceCardBean) {
        this.insuranceCardBean = insuranceCardBean;
    }

    public IntegratedServiceBean getIntegratedServiceBean() {
        return integratedServiceBean;
    }

    public void setIntegratedServiceBean(IntegratedServiceBean integratedServiceBean) {
        this.integratedServiceBean = integratedServiceBean;
    }

    public ServicePackageCouponTypeBean getSubstitutionCouponBean() {
        return substitutionCouponBean;
    }

    public void setSubstitutionCouponBean(ServicePackageCouponTypeBean substitutionCouponBean) {
        this.substitutionCouponBean = substitutionCouponBean;
    }

    public ServicePackageCouponTypeBean getTravelCouponBean() {
        return travelCouponBean;
    }

    public void setTravelCouponBean(ServicePackageCouponTypeBean travelCouponBean) {
        this.travelCouponBean = travelCouponBean;
    }
}
