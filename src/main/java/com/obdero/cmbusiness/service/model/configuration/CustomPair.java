package com.obdero.cmbusiness.service.model.configuration;

import java.io.Serializable;

/**
 * One key/value pair of SizeListHandMade; Serializable so Parcel.writeList can carry it.
 */
public class CustomPair implements Serializable {

    private String mFirst;
    private String mSecond;

    public CustomPair(String first, String second) {
        mFirst = first;
        mSecond = second;
    }

    public String getFirst() {
        return mFirst;
    }

    public String getSecond() {
        return mSecond;
    }
}
