/*
 * Gson fills this address holder by matching each @SerializedName key to its m-prefixed field,
 * reading and writing the fields directly through reflection, so the accessors serve callers
 * rather than the parser. Every field starts null and stays null when its key is absent.
 */
package com.obdero.cmbusiness.service.model.user_configuration;

import com.google.gson.annotations.SerializedName;

/**
 * Gson reaches the fields without the accessors, so accessors can go uncalled without breaking
 * deserialization.
 */
@SuppressWarnings("unused")
public class AddressData {

    @SerializedName("Block")
    private String mBlock;
    @SerializedName("City")
    private String mCity;
    @SerializedName("Country")
    private String mCountry;
    /**
     * CountryID and RegionID are Long wrappers, so a missing key leaves null and a caller that
     * unboxes it to long gets a NullPointerException.
     */
    @SerializedName("CountryID")
    private Long mCountryID;
    @SerializedName("Floor")
    private String mFloor;
    @SerializedName("Number")
    private String mNumber;
    @SerializedName("Region")
    private String mRegion;
    @SerializedName("RegionID")
    private Long mRegionID;
    @SerializedName("Street")
    private String mStreet;
    @SerializedName("ZipCode")
    private String mZipCode;

    public String getBlock() {
        return mBlock;
    }

    /**
     * Setters store the value as given, with no trimming or validation, so a later Gson
     * serialization writes exactly what was set.
     */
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

    public String getRegion() {
        return mRegion;
    }

    public void setRegion(String mRegion) {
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
