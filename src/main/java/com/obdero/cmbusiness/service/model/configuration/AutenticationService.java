package com.obdero.cmbusiness.service.model.configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login entry: the page the user signs in on, and the user data URL with an @Token placeholder.
 */
public class AutenticationService {

    @Expose
    @SerializedName("AuthenticationUrl")
    public String authenticationUrl;

    @Expose
    @SerializedName("UserDataServiceUrl")
    public String userDataServiceUrl;

    @Expose
    @SerializedName("OSType")
    public String oSType;

    @Expose
    @SerializedName("DeviceType")
    public String deviceType;
}
