/*
 * One analytics entry of the configuration, which Gson fills from the keys in each SerializedName.
 * Missing keys leave the matching fields null.
 */
package com.obdero.cmbusiness.service.model.configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Analytic {

    @Expose
    @SerializedName("Type")
    public String type;

    @Expose
    @SerializedName("Identifier")
    public String identifier;

    @Expose
    @SerializedName("Url")
    public String url;

    @Expose
    @SerializedName("OSType")
    public String oSType;

    @Expose
    @SerializedName("DeviceType")
    public String deviceType;
}
