/*
 * Carries thirteen public string fields between Android components as a Parcelable. writeToParcel
 * writes every field in a fixed order, and the Parcel constructor reads them back in that same
 * order, so the two lists must stay in step. CREATOR is the entry point Android uses to rebuild an
 * instance from a Parcel. The no-argument constructor leaves all fields null so a caller can fill
 * them through setters or direct field access.
 */
package com.velsabex.qichetong.model.mine.washcar;

import android.os.Parcel;
import android.os.Parcelable;

public class CarefreeBean implements Parcelable {

    //车牌号
    public String number;
    /**
     * All fields are public and also have accessors; both routes change the same storage, so
     * neither one can enforce a rule alone.
     */
    public String thqsrq;
    public String thkzzrq;

    public String qskqsrq;
    public String qskzzrq;

    public String xckqsrq;
    public String xckzzrq;

    public String cfhhxdq;
    public String jskqsrq;
    public String jskzzrq;
    public String xhkh;

    public String cfblxdq;

    public String cfdqxdq;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getThqsrq() {
        return thqsrq;
    }

    public void setThqsrq(String thqsrq) {
        this.thqsrq = thqsrq;
    }

    public String getThkzzrq() {
        return thkzzrq;
    }

    public void setThkzzrq(String thkzzrq) {
        this.thkzzrq = thkzzrq;
    }

    public String getQskqsrq() {
        return qskqsrq;
    }

    public void setQskqsrq(String qskqsrq) {
        this.qskqsrq = qskqsrq;
    }

    public String getQskzzrq() {
        return qskzzrq;
    }

    public void setQskzzrq(String qskzzrq) {
        this.qskzzrq = qskzzrq;
    }

    public String getXckqsrq() {
        return xckqsrq;
    }

    public void setXckqsrq(String xckqsrq) {
        this.xckqsrq = xckqsrq;
    }

    public String getXckzzrq() {
        return xckzzrq;
    }

    public void setXckzzrq(String xckzzrq) {
        this.xckzzrq = xckzzrq;
    }

    public String getCfhhxdq() {
        return cfhhxdq;
    }

    public void setCfhhxdq(String cfhhxdq) {
        this.cfhhxdq = cfhhxdq;
    }

    public String getJskqsrq() {
        return jskqsrq;
    }

    public void setJskqsrq(String jskqsrq) {
        this.jskqsrq = jskqsrq;
    }

    public String getJskzzrq() {
        return jskzzrq;
    }

    public void setJskzzrq(String jskzzrq) {
        this.jskzzrq = jskzzrq;
    }

    public String getXhkh() {
        return xhkh;
    }

    public void setXhkh(String xhkh) {
        this.xhkh = xhkh;
    }

    /**
     * Reads thirteen strings in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on only one side shifts every later value into the wrong field without
     * any error. A null written by writeString comes back as null, so unset fields survive the
     * round trip.
     */
    protected CarefreeBean(Parcel in) {
        number = in.readString();
        thqsrq = in.readString();
        thkzzrq = in.readString();
        qskqsrq = in.readString();
        qskzzrq = in.readString();
        xckqsrq = in.readString();
        xckzzrq = in.readString();
        cfhhxdq = in.readString();
        jskqsrq = in.readString();
        jskzzrq = in.readString();
        xhkh = in.readString();
        // cfblxdq and cfdqxdq come last, after xhkh. A new field must be appended at the matching
        // position here and in writeToParcel.
        cfblxdq = in.readString();
        cfdqxdq = in.readString();
    }

    public String getCfblxdq() {
        return cfblxdq;
    }

    public void setCfblxdq(String cfblxdq) {
        this.cfblxdq = cfblxdq;
    }

    public String getCfdqxdq() {
        return cfdqxdq;
    }

    public void setCfdqxdq(String cfdqxdq) {
        this.cfdqxdq = cfdqxdq;
    }

    /**
     * Android looks up this static field by name to rebuild instances. createFromParcel hands the
     * Parcel to the reading constructor, and newArray supplies a typed array when an array of
     * these beans is unparcelled.
     */
    public static final Creator<CarefreeBean> CREATOR = new Creator<CarefreeBean>() {
        @Override
        public CarefreeBean createFromParcel(Parcel in) {
            return new CarefreeBean(in);
        }

        @Override
        public CarefreeBean[] newArray(int size) {
            return new CarefreeBean[size];
        }
    };

    /**
     * Leaves every field null so an instance can be built in code and filled afterwards.
     */
    public CarefreeBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes defines the layout that the Parcel constructor reads back,
        // field by field.
        dest.writeString(number);
        dest.writeString(thqsrq);
        dest.writeString(thkzzrq);
        dest.writeString(qskqsrq);
        dest.writeString(qskzzrq);
        dest.writeString(xckqsrq);
        dest.writeString(xckzzrq);
        dest.writeString(cfhhxdq);
        dest.writeString(jskqsrq);
        dest.writeString(jskzzrq);
        dest.writeString(xhkh);
        dest.writeString(cfblxdq);
        dest.writeString(cfdqxdq);

    }
}
