package com.obdero.cmbusiness.dal.domain;

/**
 * Posted sticky on EventBus when a login attempt ends: true when the user info arrived.
 */
public class LoginEvent {

    private boolean mLoginChanged;

    public LoginEvent(boolean loginChanged) {
        mLoginChanged = loginChanged;
    }

    public boolean isLoginChanged() {
        return mLoginChanged;
    }
}
