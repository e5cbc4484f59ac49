/*
 * Holds one vehicle candidate taken from a driving-card scan result: brand name, vehicle id and
 * name, plus two UI flags for whether it is selected and whether it is visible.
 */
package com.velsabex.qichetong.model.homepage.memberapprove;

public class ScanDrivingCardResultBean {

    private String brandName;
    private String vehicleId;
    private String vehicleName;
    /**
     * Both flags start false, so a new candidate is unselected and hidden until the caller sets
     * them. Selecting one candidate does not clear the others.
     */
    private boolean selected;
    private boolean visibility;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isVisibility() {
        return visibility;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }
}
