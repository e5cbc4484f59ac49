/*
 * Holds one vehicle model record: seats, alias and name, vehicle number, source and source name,
 * purchase price, year and exhaust, each stored as a string behind plain accessors.
 */
package com.velsabex.qichetong.model.homepage.insurance;

public class BiHuCarModleBean{

    /**
     * VehicleSeat : 4
     * VehicleAlias : 一汽-大众CC牌CC四门四座旅行版
     * VehicleNo : ALBH-00449
     * VehicleName : 一汽-大众汽车牌CC四门四座旅行版
     * SourceName : 碧虎
     * PurchasePrice : 295800.0
     * VehicleYear : 2010
     * VehicleExhaust : 1.8
     * Source : 3
     */

    private String VehicleSeat;
    /**
     * Fields keep the capitalised key spelling shown in the sample above, while the getters and
     * setters use the usual property casing, such as getVehicleAlias.
     */
    private String VehicleAlias;
    private String VehicleNo;
    private String VehicleName;
    private String SourceName;
    /**
     * Numeric values such as price, year, exhaust and seats are kept as strings; a price like
     * 295800.0 must be parsed before any arithmetic.
     */
    private String PurchasePrice;
    private String VehicleYear;
    private String VehicleExhaust;
    /**
     * Source is a separate string from SourceName; nothing here keeps the two consistent.
     */
    private String Source;

    public String getVehicleSeat() {
        return VehicleSeat;
    }

    public void setVehicleSeat(String VehicleSeat) {
        this.VehicleSeat = VehicleSeat;
    }

    public String getVehicleAlias() {
        return VehicleAlias;
    }

    public void setVehicleAlias(String VehicleAlias) {
        this.VehicleAlias = VehicleAlias;
    }

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String VehicleNo) {
        this.VehicleNo = VehicleNo;
    }

    public String getVehicleName() {
        return VehicleName;
    }

    public void setVehicleName(String VehicleName) {
        this.VehicleName = VehicleName;
    }

    public String getSourceName() {
        return SourceName;
    }

    public void setSourceName(String SourceName) {
        this.SourceName = SourceName;
    }

    public String getPurchasePrice() {
        return PurchasePrice;
    }

    public void setPurchasePrice(String PurchasePrice) {
        this.PurchasePrice = PurchasePrice;
    }

    public String getVehicleYear() {
        return VehicleYear;
    }

    public void setVehicleYear(String VehicleYear) {
        this.VehicleYear = VehicleYear;
    }

    public String getVehicleExhaust() {
        return VehicleExhaust;
    }

    public void setVehicleExhaust(String VehicleExhaust) {
        this.VehicleExhaust = VehicleExhaust;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }
}
