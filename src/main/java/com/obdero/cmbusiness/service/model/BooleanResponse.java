/*
 * Answer of the newsletter call; Success stays null when the JSON lacks that key.
 */
package com.obdero.cmbusiness.service.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BooleanResponse {

    @Expose
    @SerializedName("Success")
    private Boolean mSuccess;

    public Boolean getSuccess() {
        return mSuccess;
    }
}
