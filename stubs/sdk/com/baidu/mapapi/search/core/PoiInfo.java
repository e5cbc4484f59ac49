/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: a place
 * found by a search; it can be put in an Intent or Bundle.
 */
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo implements Parcelable {

    public String name;
    public String address;
    public String city;
    public String phoneNum;
    public LatLng location;
    private int distance;

    public PoiInfo() {
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public LatLng getLocation() {
        return location;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only these six values travel through a Parcel; the SDK's PoiInfo has more fields, such as
     * uid, which this stub lacks.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(phoneNum);
        dest.writeInt(location != null ? 1 : 0);
        if (location != null) {
            dest.writeDouble(location.latitude);
            dest.writeDouble(location.longitude);
        }
        dest.writeInt(distance);
    }

    public static final Creator<PoiInfo> CREATOR = new Creator<PoiInfo>() {
        @Override
        public PoiInfo createFromParcel(Parcel in) {
            PoiInfo info = new PoiInfo();
            info.name = in.readString();
            info.address = in.readString();
            info.city = in.readString();
            info.phoneNum = in.readString();
            if (in.readInt() == 1) {
                info.location = new LatLng(in.readDouble(), in.readDouble());
            }
            info.distance = in.readInt();
            return info;
        }

        @Override
        public PoiInfo[] newArray(int size) {
            return new PoiInfo[size];
        }
    };
}
