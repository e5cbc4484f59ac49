/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: the map
 * controller. No map is drawn here: it keeps the overlays, the map status, the own position and
 * the listeners the app hands it. A tap on the map view goes to the marker under it, else to the
 * point under it: at zoom z a pixel spans 2^(18 - z) mercator metres from the map's centre, and a
 * marker covers its picture (MARKER_SIZE pixels square where none is loaded) standing on its point.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus mapStatus);

        void onMapStatusChangeStart(MapStatus mapStatus, int reason);

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent motionEvent);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private static final double METRES_PER_DEGREE = 111319.49;
    private static final int MARKER_SIZE = 60;

    final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus(null, 0);
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private OnMapClickListener onMapClickListener;
    private OnMapStatusChangeListener onMapStatusChangeListener;
    private OnMapTouchListener onMapTouchListener;
    private OnMarkerClickListener onMarkerClickListener;

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        infoWindow = null;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    public void showInfoWindow(InfoWindow infoWindow, boolean hideOthers) {
        this.infoWindow = infoWindow;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = new MapStatus(update.target, update.zoom != null ? update.zoom : mapStatus.zoom);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        setMapStatus(update);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        onMapStatusChangeListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** A tap dx, dy pixels from the middle of the map view. */
    void tap(float dx, float dy) {
        LatLng centre = mapStatus.target;
        if (centre == null) {
            return;
        }
        double metresPerPixel = Math.pow(2, 18 - mapStatus.zoom);
        double cosLatitude = Math.cos(Math.toRadians(centre.latitude));
        for (int i = overlays.size() - 1; i >= 0 && onMarkerClickListener != null; i--) {
            if (overlays.get(i) instanceof Marker && ((Marker) overlays.get(i)).getPosition() != null) {
                Marker marker = (Marker) overlays.get(i);
                double x = (marker.getPosition().longitude - centre.longitude) * METRES_PER_DEGREE / metresPerPixel;
                double y = (centre.latitude - marker.getPosition().latitude) * METRES_PER_DEGREE / cosLatitude / metresPerPixel;
                Bitmap picture = marker.getIcon() != null ? marker.getIcon().bitmap : null;
                int width = picture != null ? picture.getWidth() : MARKER_SIZE;
                int height = picture != null ? picture.getHeight() : MARKER_SIZE;
                if (Math.abs(dx - x) <= width / 2.0 && dy <= y && dy >= y - height) {
                    onMarkerClickListener.onMarkerClick(marker);
                    return;
                }
            }
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(new LatLng(centre.latitude - dy * metresPerPixel * cosLatitude / METRES_PER_DEGREE,
                    centre.longitude + dx * metresPerPixel / METRES_PER_DEGREE));
        }
    }
}
