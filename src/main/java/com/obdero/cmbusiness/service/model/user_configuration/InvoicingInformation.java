package com.obdero.cmbusiness.service.model.user_configuration;

/**
 * The user's invoicing block; the app reads none of its keys.
 */
public class InvoicingInformation {
}
