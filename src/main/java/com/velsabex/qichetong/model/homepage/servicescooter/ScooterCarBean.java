/*
 * Describes one rentable scooter offer: the shop, the vehicle's identity and picture, several
 * price figures and the list of included services. Instances can be filled through the no-argument
 * constructor and setters, for example by Gson, and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, with the service list last. CREATOR connects that constructor to the platform.
 */
package com.velsabex.qichetong.model.homepage.servicescooter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScooterCarBean implements Parcelable {

    /**
     * Gson reads and writes this field under the JSON key cartype. The other fields carry no
     * annotation, so their keys follow the Gson instance's naming policy, which by default is the
     * field name itself.
     */
    @SerializedName("cartype")
    private String carType;

    private String shopErpkey;
    private double servicePrice;
    private String shopName;
    private double preparationPrice; //运费
    private String carDescription;
    private String number;
    private String cartypeName;
    private String series;
    private double price;
    private String carErpkey;
    private String model;
    private String carImg;
    private String brand;
    private double insurancePrice;
    /**
     * Kept as a String, unlike the numeric price fields, so it travels through the parcel with
     * writeString and readString.
     */
    private String  distance;
    private double overduePrice;

    private List<ScooterCarServiceBean> enjoyServiceList;


    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getShopErpkey() {
        return shopErpkey;
    }

    public void setShopErpkey(String shopErpkey) {
        this.shopErpkey = shopErpkey;
    }

    public double getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(double servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public double getPreparationPrice() {
        return preparationPrice;
    }

    public void setPreparationPrice(double preparationPrice) {
        this.preparationPrice = preparationPrice;
    }

    public String getCarDescription() {
        return carDescription;
    }

    public void setCarDescription(String carDescription) {
        this.carDescription = carDescription;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCartypeName() {
        return cartypeName;
    }

    public void setCartypeName(String cartypeName) {
        this.cartypeName = cartypeName;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCarErpkey() {
        return carErpkey;
    }

    public void setCarErpkey(String carErpkey) {
        this.carErpkey = carErpkey;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public double getInsurancePrice() {
        return insurancePrice;
    }

    public void setInsurancePrice(double insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public double getOverduePrice() {
        return overduePrice;
    }

    public void setOverduePrice(double overduePrice) {
        this.overduePrice = overduePrice;
    }

    public List<ScooterCarServiceBean> getEnjoyServiceList() {
        return enjoyServiceList;
    }

    public void setEnjoyServiceList(List<ScooterCarServiceBean> enjoyServiceList) {
        this.enjoyServiceList = enjoyServiceList;
    }

    /**
     * Declared explicitly because the protected Parcel constructor below would otherwise remove
     * Java's implicit no-argument constructor, which callers and Gson rely on.
     */
    public ScooterCarBean() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, and none of the written fields is one.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.carType);
        dest.writeString(this.shopErpkey);
        dest.writeDouble(this.servicePrice);
        dest.writeString(this.shopName);
        dest.writeDouble(this.preparationPrice);
        dest.writeString(this.carDescription);
        dest.writeString(this.number);
        dest.writeString(this.cartypeName);
        dest.writeString(this.series);
        dest.writeDouble(this.price);
        dest.writeString(this.carErpkey);
        dest.writeString(this.model);
        dest.writeString(this.carImg);
        dest.writeString(this.brand);
        dest.writeDouble(this.insurancePrice);
        dest.writeString(this.distance);
        dest.writeDouble(this.overduePrice);
        // A null list is written as a -1 length marker, which createTypedArrayList turns back into
        // null. A missing list therefore comes back as null rather than empty.
        dest.writeTypedList(this.enjoyServiceList);
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them. It is protected, so outside
     * code unparcels through CREATOR.
     */
    protected ScooterCarBean(Parcel in) {
        this.carType = in.readString();
        this.shopErpkey = in.readString();
        this.servicePrice = in.readDouble();
        this.shopName = in.readString();
        this.preparationPrice = in.readDouble();
        this.carDescription = in.readString();
        this.number = in.readString();
        this.cartypeName = in.readString();
        this.series = in.readString();
        this.price = in.readDouble();
        this.carErpkey = in.readString();
        this.model = in.readString();
        this.carImg = in.readString();
        this.brand = in.readString();
        this.insurancePrice = in.readDouble();
        this.distance = in.readString();
        this.overduePrice = in.readDouble();
        // Each element is rebuilt through ScooterCarServiceBean.CREATOR, so that class's writer
        // and reader must agree with each other.
        this.enjoyServiceList = in.createTypedArrayList(ScooterCarServiceBean.CREATOR);
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel the class, for example
     * from Intent extras or a Bundle. Renaming or removing it breaks unparceling.
     */
    public static final Creator<ScooterCarBean> CREATOR = new Creator<ScooterCarBean>() {
        @Override
        public ScooterCarBean createFromParcel(Parcel source) {
            return new ScooterCarBean(source);
        }

        @Override
        public ScooterCarBean[] newArray(int size) {
            // Returns an array of nulls of the requested length, which the platform uses when
            // unparceling an array of these beans.
            return new ScooterCarBean[size];
        }
    };
}
