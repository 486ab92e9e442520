/*
 * Top-level configuration model that Gson fills from the API's JSON, with each field bound to the
 * key in its SerializedName.
 */
package com.obdero.cmbusiness.service.model.configuration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obdero.cmbusiness.service.model.Content;

import java.util.List;

/**
 * App configuration as the API sends it. Any list may be null when its key is missing.
 */
public class Configuration {

    @Expose
    @SerializedName("Menu")
    public List<Menu> menu;

    @Expose
    @SerializedName("StartScreen")
    public StartScreen startScreen;

    /**
     * The key is spelled AutenticationServices, and it must match the JSON exactly or this list
     * stays null.
     */
    @Expose
    @SerializedName("AutenticationServices")
    public List<AutenticationService> autenticationServices;

    @Expose
    @SerializedName("ExternalServices")
    public List<ExternalService> externalServices;

    @Expose
    @SerializedName("InternalServices")
    public List<InternalServices> internalServices;

    @Expose
    @SerializedName("Behaviors")
    public List<Behaviors> behaviors;

    @Expose
    @SerializedName("Ads")
    public List<Ad> ads;

    @Expose
    @SerializedName("HorizontalMenu")
    public List<HorizontalMenu> horizontalMenu;

    @Expose
    @SerializedName("Subscriptions")
    public List<Subscription> subscriptions;

    @Expose
    @SerializedName("Versions")
    public List<Version> versions;

    @Expose
    @SerializedName("Analytics")
    public List<Analytic> analytics;

    /**
     * The key is SubscriptionBeneficts, and its items are parsed as Content rather than as a
     * configuration type.
     */
    @Expose
    @SerializedName("SubscriptionBeneficts")
    public List<Content> subscriptionBeneficts;
}
