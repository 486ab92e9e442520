/*
 * Type and value pair from the configuration's Behaviors list; a field is null when its key is
 * missing.
 */
package com.obdero.cmbusiness.service.model.configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Behaviors {

    @Expose
    @SerializedName("Type")
    public String type;

    @Expose
    @SerializedName("Value")
    public String value;
}
