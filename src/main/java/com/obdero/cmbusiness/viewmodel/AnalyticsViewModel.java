/*
 * Declares a view-model class in this package with no fields or methods.
 */
package com.obdero.cmbusiness.viewmodel;

public class AnalyticsViewModel {
}
