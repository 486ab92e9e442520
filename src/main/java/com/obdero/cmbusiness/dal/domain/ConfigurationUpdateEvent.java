package com.obdero.cmbusiness.dal.domain;

/**
 * Posted on EventBus after a new configuration is stored in Singleton.
 */
public class ConfigurationUpdateEvent {
}
