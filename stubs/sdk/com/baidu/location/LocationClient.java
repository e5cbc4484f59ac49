/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: the
 * location client. No location service is available here: each start answers the registered
 * listeners, on the main thread, with a fix at the point of the system property qichetong.location
 * ("latitude,longitude", bd09ll; by default a point in 沈阳市).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final String DEFAULT_POINT = "41.8056,123.4328";

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                String[] point = System.getProperty("qichetong.location", DEFAULT_POINT).split(",");
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(new BDLocation(new LatLng(Double.parseDouble(point[0].trim()), Double.parseDouble(point[1].trim()))));
                }
            }
        });
    }

    public void restart() {
        start();
    }

    public void stop() {
        started = false;
    }
}
