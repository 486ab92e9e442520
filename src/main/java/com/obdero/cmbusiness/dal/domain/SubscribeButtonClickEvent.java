package com.obdero.cmbusiness.dal.domain;

/**
 * Posted on EventBus when a subscription offer is tapped; carries the offer's store code.
 */
public class SubscribeButtonClickEvent {

    private String mCode;

    public SubscribeButtonClickEvent(String code) {
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }
}
