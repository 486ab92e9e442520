/*
 * Gson reads an invoicing address with the same keys as AddressData, but Region is typed Object,
 * so the parser keeps whatever JSON shape arrives instead of requiring a string.
 */
package com.obdero.cmbusiness.service.model.user_configuration;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class InvoicingAddress {

    @SerializedName("Block")
    private String mBlock;
    @SerializedName("City")
    private String mCity;
    @SerializedName("Country")
    private String mCountry;
    /**
     * CountryID and RegionID are Long wrappers; a missing key leaves null, which throws
     * NullPointerException if a caller unboxes it.
     */
    @SerializedName("CountryID")
    private Long mCountryID;
    @SerializedName("Floor")
    private String mFloor;
    @SerializedName("Number")
    private String mNumber;
    /**
     * With an Object target, Gson yields a String for a JSON string, a Double for a number, a
     * Boolean for true or false, a map for an object, a list for an array and null for null, so
     * callers must check the type before casting.
     */
    @SerializedName("Region")
    private Object mRegion;
    @SerializedName("RegionID")
    private Long mRegionID;
    @SerializedName("Street")
    private String mStreet;
    @SerializedName("ZipCode")
    private String mZipCode;

    public String getBlock() {
        return mBlock;
    }

    public void setBlock(String mBlock) {
        this.mBlock = mBlock;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String mCity) {
        this.mCity = mCity;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String mCountry) {
        this.mCountry = mCountry;
    }

    public Long getCountryID() {
        return mCountryID;
    }

    public void setCountryID(Long mCountryID) {
        this.mCountryID = mCountryID;
    }

    public String getFloor() {
        return mFloor;
    }

    public void setFloor(String mFloor) {
        this.mFloor = mFloor;
    }

    public String getNumber() {
        return mNumber;
    }

    public void setNumber(String mNumber) {
        this.mNumber = mNumber;
    }

    public Object getRegion() {
        return mRegion;
    }

    /**
     * Any object may be stored; on serialization Gson writes it according to its runtime type.
     */
    public void setRegion(Object mRegion) {
        this.mRegion = mRegion;
    }

    public Long getRegionID() {
        return mRegionID;
    }

    public void setRegionID(Long mRegionID) {
        this.mRegionID = mRegionID;
    }

    public String getStreet() {
        return mStreet;
    }

    public void setStreet(String mStreet) {
        this.mStreet = mStreet;
    }

    public String getZipCode() {
        return mZipCode;
    }

    public void setZipCode(String mZipCode) {
        this.mZipCode = mZipCode;
    }

}
