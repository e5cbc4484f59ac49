/*
 * Part of the stand-in for the Baidu map and location SDK (com.baidu), not served by any registry;
 * no class of the SDK: the places the search, geocoding and location stand-ins answer from, read
 * from places.tsv beside this class (a few dozen places in 沈阳市 and 北京市).
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class Places {

    public static final class Place {
        public final String name;
        public final String province;
        public final String city;
        public final String district;
        public final String street;
        public final String number;
        public final LatLng location;
        final String types;

        Place(String[] columns) {
            name = columns[0];
            province = columns[1];
            city = columns[2];
            district = columns[3];
            street = columns[4];
            number = columns[5];
            location = new LatLng(Double.parseDouble(columns[6]), Double.parseDouble(columns[7]));
            types = columns[8];
        }

        public String address() {
            return district + street + number;
        }

        /** The place as a search answers it; with its distance in metres from a given point. */
        public PoiInfo poiInfo(LatLng from) {
            PoiInfo info = new PoiInfo();
            info.name = name;
            info.address = address();
            info.city = city;
            info.location = location;
            if (from != null) {
                info.setDistance((int) DistanceUtil.getDistance(from, location));
            }
            return info;
        }
    }

    private static final List<Place> ALL = read();

    private static List<Place> read() {
        List<Place> places = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                Places.class.getResourceAsStream("places.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.startsWith("#") && !line.isEmpty()) {
                    places.add(new Place(line.split("\t")));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return places;
    }

    /** The places of the city (any city when none is given) whose name, address or type words hold the keyword. */
    public static List<Place> find(String keyword, String city) {
        List<Place> found = new ArrayList<>();
        if (keyword == null || keyword.isEmpty()) {
            return found;
        }
        for (Place place : ALL) {
            if ((city == null || city.isEmpty() || place.city.startsWith(city))
                    && (place.name.contains(keyword) || (place.city + place.address()).contains(keyword) || place.types.contains(keyword))) {
                found.add(place);
            }
        }
        return found;
    }

    /** The places no farther than radius metres from the point (all when radius is negative), nearest first. */
    public static List<Place> around(List<Place> places, LatLng point, int radius) {
        List<Place> near = new ArrayList<>();
        for (Place place : places) {
            if (radius < 0 || DistanceUtil.getDistance(point, place.location) <= radius) {
                near.add(place);
            }
        }
        near.sort(Comparator.comparingDouble(place -> DistanceUtil.getDistance(point, place.location)));
        return near;
    }

    public static Place nearest(LatLng point) {
        return around(ALL, point, -1).get(0);
    }

    public static List<Place> all() {
        return ALL;
    }
}
