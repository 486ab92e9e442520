package com.obdero.cmbusiness.service.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * JSON payload of a push ({"Payload": article url}); Serializable so it can go in an Intent extra.
 */
public class Payload implements Serializable {

    @Expose
    @SerializedName("Payload")
    private String mPayload;

    public String getPayload() {
        return mPayload;
    }
}
