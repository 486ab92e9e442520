package com.obdero.cmbusiness.dal.domain;

/**
 * Posted on EventBus when the live banner is closed.
 */
public class HideLiveCmEvent {
}
