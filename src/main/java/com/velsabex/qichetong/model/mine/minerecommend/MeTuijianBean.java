/*
 * Carries eighteen String fields for one record and implements Android Parcelable so instances can
 * be flattened into a Parcel and rebuilt. writeToParcel writes the fields in a fixed order and the
 * Parcel constructor reads them back in that same order when CREATOR rebuilds an instance. The two
 * sequences are the only link between sender and receiver, so any field added, removed or moved
 * must change both in step. Plain getters and setters read or assign the fields with no checks.
 */
package com.velsabex.qichetong.model.mine.minerecommend;

import android.os.Parcel;
import android.os.Parcelable;

public class MeTuijianBean implements Parcelable {

    private String id;
    private String user_logicid;
    private String member_erpkey;
    private String number;
    private String name;
    private String vin;
    private String brand;
    private String model;
    private String cartype;
    private String dealer;
    private String number_date;
    private String mileage;
    private String referrer_logicid;
    private String referrer_erpkey;
    private String checked;
    private String createtime;
    private String updatetime;
    private String enterprise_id;

    /**
     * Lets callers build an instance and fill it through setters; every field starts null.
     */
    public MeTuijianBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, id first and enterprise_id last, with name
     * fifth; reading out of order would put each value into the wrong field with no error, since
     * all are Strings.
     */
    protected MeTuijianBean(Parcel in) {
        id = in.readString();
        user_logicid = in.readString();
        member_erpkey = in.readString();
        number = in.readString();
        name = in.readString();
        vin = in.readString();
        brand = in.readString();
        model = in.readString();
        cartype = in.readString();
        dealer = in.readString();
        number_date = in.readString();
        mileage = in.readString();
        referrer_logicid = in.readString();
        referrer_erpkey = in.readString();
        checked = in.readString();
        createtime = in.readString();
        updatetime = in.readString();
        enterprise_id = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR; Android uses it to rebuild a MeTuijianBean from a
     * Parcel or to allocate typed arrays.
     */
    public static final Creator<MeTuijianBean> CREATOR = new Creator<MeTuijianBean>() {
        @Override
        public MeTuijianBean createFromParcel(Parcel in) {
            return new MeTuijianBean(in);
        }

        @Override
        public MeTuijianBean[] newArray(int size) {
            return new MeTuijianBean[size];
        }
    };

    /**
     * Setters and getters below assign or return fields directly; the name pair sits at the end
     * apart from the others but behaves the same way.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setUser_logicid(String user_logicid) {
        this.user_logicid = user_logicid;
    }

    public void setMember_erpkey(String member_erpkey) {
        this.member_erpkey = member_erpkey;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public void setDealer(String dealer) {
        this.dealer = dealer;
    }

    public void setNumber_date(String number_date) {
        this.number_date = number_date;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setReferrer_logicid(String referrer_logicid) {
        this.referrer_logicid = referrer_logicid;
    }

    public void setReferrer_erpkey(String referrer_erpkey) {
        this.referrer_erpkey = referrer_erpkey;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setEnterprise_id(String enterprise_id) {
        this.enterprise_id = enterprise_id;
    }

    public String getId() {
        return id;
    }

    public String getUser_logicid() {
        return user_logicid;
    }

    public String getMember_erpkey() {
        return member_erpkey;
    }

    public String getNumber() {
        return number;
    }

    public String getVin() {
        return vin;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getCartype() {
        return cartype;
    }

    public String getDealer() {
        return dealer;
    }

    public String getNumber_date() {
        return number_date;
    }

    public String getMileage() {
        return mileage;
    }

    public String getReferrer_logicid() {
        return referrer_logicid;
    }

    public String getReferrer_erpkey() {
        return referrer_erpkey;
    }

    public String getChecked() {
        return checked;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getEnterprise_id() {
        return enterprise_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel.writeString accepts null and readString returns it as null, so unset fields
        // survive the round trip as null.
        parcel.writeString(id);
        parcel.writeString(user_logicid);
        parcel.writeString(member_erpkey);
        parcel.writeString(number);
        parcel.writeString(name);
        parcel.writeString(vin);
        parcel.writeString(brand);
        parcel.writeString(model);
        parcel.writeString(cartype);
        parcel.writeString(dealer);
        parcel.writeString(number_date);
        parcel.writeString(mileage);
        parcel.writeString(referrer_logicid);
        parcel.writeString(referrer_erpkey);
        parcel.writeString(checked);
        parcel.writeString(createtime);
        parcel.writeString(updatetime);
        parcel.writeString(enterprise_id);
    }
}
