/*
 * Holds one entry with text fields for content, distance, price and title and double lat and lng.
 * The coordinates default to 0.0, so an entry whose setters were never called sits at latitude 0,
 * longitude 0 instead of reading as missing; distance and price are text and need parsing before
 * any numeric sort.
 */
package com.velsabex.qichetong.model.homepage.wuganoil;

public class NearbyGasStationBean {

    private String content;
    private String distance;
    private double lat;
    private double lng;
    private String price;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
