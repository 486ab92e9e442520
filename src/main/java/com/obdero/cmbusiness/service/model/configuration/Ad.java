/*
 * One ad entry of the configuration, which Gson fills from the keys in each SerializedName. A key
 * missing from the JSON leaves its String field null.
 */
package com.obdero.cmbusiness.service.model.configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ad {

    @Expose
    @SerializedName("AdType")
    public String adType;

    @Expose
    @SerializedName("OSType")
    public String oSType;

    @Expose
    @SerializedName("DeviceType")
    public String deviceType;

    @Expose
    @SerializedName("Orientation")
    public String orientation;

    @Expose
    @SerializedName("Path")
    public String path;
}
