/*
 * Gson maps one alert entry, its text, external identifier and publication number, onto m-prefixed
 * fields; PublicationPersonalized holds a list of these.
 */
package com.obdero.cmbusiness.service.model.user_configuration;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Alert {

    @SerializedName("AlertText")
    private String mAlertText;
    @SerializedName("ExternalID")
    private String mExternalID;
    /**
     * Long wrapper: an alert whose JSON omits PublicationID keeps null here, and unboxing it
     * throws NullPointerException.
     */
    @SerializedName("PublicationID")
    private Long mPublicationID;

    public String getAlertText() {
        return mAlertText;
    }

    public void setAlertText(String mAlertText) {
        this.mAlertText = mAlertText;
    }

    public String getExternalID() {
        return mExternalID;
    }

    public void setExternalID(String mExternalID) {
        this.mExternalID = mExternalID;
    }

    public Long getPublicationID() {
        return mPublicationID;
    }

    public void setPublicationID(Long mPublicationID) {
        this.mPublicationID = mPublicationID;
    }

}
