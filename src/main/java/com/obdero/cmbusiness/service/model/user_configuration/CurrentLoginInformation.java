/*
 * Gson maps the login session block of a user record onto these fields; every value, dates
 * included, is kept as a String, and UserInfo reaches this object through its
 * CurrentLoginInformation field.
 */
package com.obdero.cmbusiness.service.model.user_configuration;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class CurrentLoginInformation {

    @SerializedName("AccessType")
    private String mAccessType;
    @SerializedName("AdditionalInfo")
    private String mAdditionalInfo;
    @SerializedName("Email")
    private String mEmail;
    /**
     * EndDate and StartDate are not parsed here, so comparing or ordering them needs the caller to
     * parse them in whatever format the JSON carries.
     */
    @SerializedName("EndDate")
    private String mEndDate;
    @SerializedName("IP")
    private String mIP;
    @SerializedName("PaypalAuthCode")
    private String mPaypalAuthCode;
    @SerializedName("StartDate")
    private String mStartDate;
    /**
     * The token, like every field here, is carried verbatim; an absent key leaves null rather than
     * an empty string.
     */
    @SerializedName("Token")
    private String mToken;

    public String getAccessType() {
        return mAccessType;
    }

    public void setAccessType(String mAccessType) {
        this.mAccessType = mAccessType;
    }

    public String getAdditionalInfo() {
        return mAdditionalInfo;
    }

    public void setAdditionalInfo(String mAdditionalInfo) {
        this.mAdditionalInfo = mAdditionalInfo;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public void setEndDate(String mEndDate) {
        this.mEndDate = mEndDate;
    }

    public String getIP() {
        return mIP;
    }

    public void setIP(String mIP) {
        this.mIP = mIP;
    }

    public String getPaypalAuthCode() {
        return mPaypalAuthCode;
    }

    public void setPaypalAuthCode(String mPaypalAuthCode) {
        this.mPaypalAuthCode = mPaypalAuthCode;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public void setStartDate(String mStartDate) {
        this.mStartDate = mStartDate;
    }

    public String getToken() {
        return mToken;
    }

    /**
     * Replacing the token changes only this object, but a UserInfo holding it sees the change
     * because it keeps the same reference.
     */
    public void setToken(String mToken) {
        this.mToken = mToken;
    }

}
