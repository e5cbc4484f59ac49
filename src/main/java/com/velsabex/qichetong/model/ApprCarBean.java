/*
 * Holds one vehicle record as 35 string fields and lets it be passed between Android components as
 * a Parcelable. A caller either fills it through the no-arg constructor and setters, or receives a
 * copy rebuilt by CREATOR, which hands the Parcel to the protected constructor. writeToParcel and
 * that constructor walk the same fixed sequence of fields, so the two must be edited together.
 * Every field, including dates and mileage, stays text, and no value is parsed or checked here.
 */
package com.velsabex.qichetong.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementing Parcelable requires the public static CREATOR field at the end of the class. The
 * framework looks it up by that exact name when unmarshalling, so renaming or removing it breaks
 * every receiver of this type.
 */
public class ApprCarBean implements Parcelable{
    /**
     * Declaration order here has no effect on parceling; only the sequence in writeToParcel and
     * the Parcel constructor matters.
     */
    private String number;
    private String vin;
    private String brand;
    private String series;
    private String model;
    private String dealer;
    private String checked;
    private String numberdate;
    /**
     * mileage and lastMileage are stored as text, so a caller comparing or summing them must parse
     * them itself and handle null or non-numeric values.
     */
    private String mileage;
    private String carmodel;
    private String thqsrq;
    private String thkzzrq;
    /**
     * lastDate, like every date field in this class, is a plain string with no format enforced
     * here; whatever the source supplies is carried through a Parcel unchanged.
     */
    private String lastDate;
    private String lastMileage;

    private String xckh;//详查卡号
    private String xckqsrq;//详查开启时间
    private String xckzzrq;//详查到期时间
    private String qskqsrq;//钦赏卡开始时间
    private String qskzzrq;//钦赏卡到期时间
    private String jskh;//绿联卡
    private String jskqsrq;//绿联卡开始时间
    private String jskzzrq;//绿联卡到期时间
    private String fInsuInvalidDate;//商业保险
    private String fTraffInvalidDate;//交强险
    private String cfhhxdq;//红皇后
    private String cfblxdq;//贝洛赛
    private String cfdqxdq;//达奇
    private String fWarrantyEndDate;//质保到期
    private String cfcjybdq;//超级延保
    private String cfybdq;//延保
    private String khlb;//客户类别
    /**
     * 规格品牌车系编号
     */
    private String car_erpkey;
    /**
     * These three keys are parceled in the order brand, series, model, just before car_erpkey.
     */
    private String brand_erpkey;
    private String series_erpkey;
    private String model_erpkey;


    /**
     * car_erpkey is written to and read from a Parcel last, after model_erpkey.
     */
    public String getCar_erpkey() {
        return car_erpkey;
    }

    public void setCar_erpkey(String car_erpkey) {
        this.car_erpkey = car_erpkey;
    }

    public String getXckh() {
        return xckh;
    }

    public void setXckh(String xckh) {
        this.xckh = xckh;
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

    public String getJskh() {
        return jskh;
    }

    public void setJskh(String jskh) {
        this.jskh = jskh;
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

    public String getfInsuInvalidDate() {
        return fInsuInvalidDate;
    }

    public void setfInsuInvalidDate(String fInsuInvalidDate) {
        this.fInsuInvalidDate = fInsuInvalidDate;
    }

    public String getfTraffInvalidDate() {
        return fTraffInvalidDate;
    }

    public void setfTraffInvalidDate(String fTraffInvalidDate) {
        this.fTraffInvalidDate = fTraffInvalidDate;
    }

    public String getCfhhxdq() {
        return cfhhxdq;
    }

    public void setCfhhxdq(String cfhhxdq) {
        this.cfhhxdq = cfhhxdq;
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

    public String getfWarrantyEndDate() {
        return fWarrantyEndDate;
    }

    public void setfWarrantyEndDate(String fWarrantyEndDate) {
        this.fWarrantyEndDate = fWarrantyEndDate;
    }

    public String getCfcjybdq() {
        return cfcjybdq;
    }

    public void setCfcjybdq(String cfcjybdq) {
        this.cfcjybdq = cfcjybdq;
    }

    public String getCfybdq() {
        return cfybdq;
    }

    public void setCfybdq(String cfybdq) {
        this.cfybdq = cfybdq;
    }

    public String getKhlb() {
        return khlb;
    }

    public void setKhlb(String khlb) {
        this.khlb = khlb;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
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

    public String getDealer() {
        return dealer;
    }

    public void setDealer(String dealer) {
        this.dealer = dealer;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public String getNumberdate() {
        return numberdate;
    }

    public void setNumberdate(String numberdate) {
        this.numberdate = numberdate;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getCarmodel() {
        return carmodel;
    }

    public void setCarmodel(String carmodel) {
        this.carmodel = carmodel;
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

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public String getLastMileage() {
        return lastMileage;
    }

    public void setLastMileage(String lastMileage) {
        this.lastMileage = lastMileage;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getBrand_erpkey() {
        return brand_erpkey;
    }

    public void setBrand_erpkey(String brand_erpkey) {
        this.brand_erpkey = brand_erpkey;
    }

    public String getModel_erpkey() {
        return model_erpkey;
    }

    public void setModel_erpkey(String model_erpkey) {
        this.model_erpkey = model_erpkey;
    }

    public String getSeries_erpkey() {
        return series_erpkey;
    }

    public void setSeries_erpkey(String series_erpkey) {
        this.series_erpkey = series_erpkey;
    }

    /**
     * Leaves all 35 fields null. A bean parceled straight after this constructor writes null
     * strings, which readString turns back into null on the other side.
     */
    public ApprCarBean() {
    }
    /**
     * Reads the 35 strings in exactly the order writeToParcel writes them. A Parcel carries no
     * field names, so adding, removing or moving a read on one side only shifts every later value
     * into the wrong field. lastDate, lastMileage and series come after khlb here, not in
     * declaration order.
     */
    protected ApprCarBean(Parcel in) {
        // Reading starts at the Parcel's current position, so this constructor relies on being
        // called exactly where writeToParcel began writing this bean.
        number = in.readString();
        vin = in.readString();
        brand = in.readString();
        model = in.readString();
        dealer = in.readString();
        checked = in.readString();
        numberdate = in.readString();
        mileage = in.readString();
        carmodel = in.readString();
        thqsrq = in.readString();
        thkzzrq = in.readString();
        xckh = in.readString();
        xckqsrq = in.readString();
        xckzzrq = in.readString();
        qskqsrq = in.readString();
        qskzzrq = in.readString();
        jskh = in.readString();
        jskqsrq = in.readString();
        jskzzrq = in.readString();
        fInsuInvalidDate = in.readString();
        fTraffInvalidDate = in.readString();
        cfhhxdq = in.readString();
        cfblxdq = in.readString();
        cfdqxdq = in.readString();
        fWarrantyEndDate = in.readString();
        cfcjybdq = in.readString();
        cfybdq = in.readString();
        khlb = in.readString();
        lastDate = in.readString();
        lastMileage = in.readString();
        series = in.readString();
        brand_erpkey = in.readString();
        series_erpkey = in.readString();
        model_erpkey = in.readString();
        // car_erpkey is read last. A new field must sit at the same position on both sides, for
        // example appended after this read and after the matching write, to keep every existing
        // read aligned.
        car_erpkey = in.readString();
    }

    /**
     * flags is not used; the output depends only on the field values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the 35 strings one after another with no names or count. If, say, a write were
        // inserted between number and vin, the reader would load that value into vin and vin's
        // value into brand, and so on down to car_erpkey, with the last written value left unread.
        dest.writeString(number);
        dest.writeString(vin);
        dest.writeString(brand);
        dest.writeString(model);
        dest.writeString(dealer);
        dest.writeString(checked);
        dest.writeString(numberdate);
        dest.writeString(mileage);
        dest.writeString(carmodel);
        dest.writeString(thqsrq);
        dest.writeString(thkzzrq);
        dest.writeString(xckh);
        dest.writeString(xckqsrq);
        dest.writeString(xckzzrq);
        dest.writeString(qskqsrq);
        dest.writeString(qskzzrq);
        dest.writeString(jskh);
        dest.writeString(jskqsrq);
        dest.writeString(jskzzrq);
        dest.writeString(fInsuInvalidDate);
        dest.writeString(fTraffInvalidDate);
        dest.writeString(cfhhxdq);
        dest.writeString(cfblxdq);
        dest.writeString(cfdqxdq);
        dest.writeString(fWarrantyEndDate);
        dest.writeString(cfcjybdq);
        dest.writeString(cfybdq);
        dest.writeString(khlb);
        dest.writeString(lastDate);
        dest.writeString(lastMileage);
        // series is written here, after lastMileage, rather than beside brand and model; the
        // constructor reads it at the same point.
        dest.writeString(series);
        dest.writeString(brand_erpkey);
        dest.writeString(series_erpkey);
        dest.writeString(model_erpkey);
        dest.writeString(car_erpkey);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds only strings and no file descriptors, the one content
        // type this bitmask reports.
        return 0;
    }

    /**
     * createFromParcel delegates to the protected constructor. newArray lets the framework
     * allocate a typed array when a whole array of beans is unparceled.
     */
    public static final Creator<ApprCarBean> CREATOR = new Creator<ApprCarBean>() {
        @Override
        public ApprCarBean createFromParcel(Parcel in) {
            // Each call builds a fresh bean from the next 35 strings in the Parcel and advances
            // its position past them.
            return new ApprCarBean(in);
        }

        @Override
        public ApprCarBean[] newArray(int size) {
            // Elements start as null; nothing here fills them.
            return new ApprCarBean[size];
        }
    };
}
