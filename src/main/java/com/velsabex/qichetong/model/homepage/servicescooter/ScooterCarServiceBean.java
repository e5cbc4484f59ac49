/*
 * Holds one service option with its price, type and a checked flag, and makes it Parcelable so
 * Android can copy it between components. writeToParcel writes the eight fields in a fixed order,
 * and the protected Parcel constructor reads them back in that same order; CREATOR calls that
 * constructor when the platform unparcels an instance. A field added to one side must be added at
 * the same position on the other, or every later read picks up the wrong value.
 */
package com.velsabex.qichetong.model.homepage.servicescooter;

import android.os.Parcel;
import android.os.Parcelable;

public class ScooterCarServiceBean implements Parcelable {

    private String content;
    private String id;
    private String name;
    private double price;
    private String title;
    private int type;
    private boolean checked;
    private String erpKey;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setErpKey(String erpKey) {
        this.erpKey = erpKey;
    }

    public ScooterCarServiceBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeDouble(this.price);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        // The boolean goes into the parcel as one byte: true becomes 1 and false becomes 0.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeString(this.erpKey);
    }

    protected ScooterCarServiceBean(Parcel in) {
        this.content = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.price = in.readDouble();
        this.title = in.readString();
        this.type = in.readInt();
        // Any nonzero byte reads as true, so the 1 written for a checked item comes back as true
        // and 0 as false.
        this.checked = in.readByte() != 0;
        this.erpKey = in.readString();
    }

    public static final Creator<ScooterCarServiceBean> CREATOR = new Creator<ScooterCarServiceBean>() {
        @Override
        public ScooterCarServiceBean createFromParcel(Parcel source) {
            return new ScooterCarServiceBean(source);
        }

        @Override
        public ScooterCarServiceBean[] newArray(int size) {
            return new ScooterCarServiceBean[size];
        }
    };
}
