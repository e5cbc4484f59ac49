/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: a driving
 * route: its length in metres, its time in seconds, its steps and its points.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteLine {

    public static class DrivingStep {

        int direction;
        int[] trafficList;

        public int getDirection() {
            return direction;
        }

        public int[] getTrafficList() {
            return trafficList;
        }
    }

    int distance;
    int duration;
    List<DrivingStep> steps = new ArrayList<>();
    List<LatLng> wayPoints = new ArrayList<>();

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public List<DrivingStep> getAllStep() {
        return steps;
    }

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }
}
