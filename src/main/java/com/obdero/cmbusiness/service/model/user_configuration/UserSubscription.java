/*
 * Holds one subscription record as Gson parses it from JSON. The capitalized JSON keys are bound
 * to the fields by the SerializedName annotations, so a field can be renamed without affecting the
 * mapping, but changing an annotation string changes which key fills it. The class does no parsing
 * or checking of its own: each getter and setter only reads or writes one field. Boxed types are
 * used throughout, so a key missing from the JSON leaves its field null rather than false or zero.
 */
package com.obdero.cmbusiness.service.model.user_configuration;

import com.google.gson.annotations.SerializedName;

public class UserSubscription {

    /**
     * The end and initial dates are kept as the raw text sent in the JSON, so any date comparison
     * or arithmetic must parse them where they are used.
     */
    @SerializedName("Dte_End")
    private String mDteEnd;
    @SerializedName("Dte_Init")
    private String mDteInit;
    /**
     * Typed as Object, so Gson picks the runtime type from the JSON value itself. A JSON number
     * arrives as a Double, text as a String, and an object as a map, so callers must check the
     * type before casting.
     */
    @SerializedName("Duration")
    private Object mDuration;
    @SerializedName("IsSelfRenewable")
    private Boolean mIsSelfRenewable;
    @SerializedName("PaypalWallet")
    private String mPaypalWallet;
    @SerializedName("Promotion")
    private Boolean mPromotion;
    @SerializedName("PublicationID")
    private Long mPublicationID;
    /**
     * The renewal dates and the state description use the same Object typing as Duration, so they
     * are not guaranteed to be strings.
     */
    @SerializedName("RenewCancelDate")
    private Object mRenewCancelDate;
    @SerializedName("RenewDate")
    private Object mRenewDate;
    @SerializedName("StateDescription")
    private Object mStateDescription;
    @SerializedName("SubscriptionID")
    private Long mSubscriptionID;
    /**
     * A nested JSON object that Gson turns into a SubscriptionPlan; it is null when the key is
     * absent.
     */
    @SerializedName("SubscriptionPlan")
    private SubscriptionPlan mSubscriptionPlan;
    @SerializedName("TypeDescription")
    private String mTypeDescription;
    @SerializedName("UnicreWallet")
    private String mUnicreWallet;

    public String getDteEnd() {
        return mDteEnd;
    }

    public void setDteEnd(String dteEnd) {
        mDteEnd = dteEnd;
    }

    public String getDteInit() {
        return mDteInit;
    }

    public void setDteInit(String dteInit) {
        mDteInit = dteInit;
    }

    public Object getDuration() {
        return mDuration;
    }

    public void setDuration(Object duration) {
        mDuration = duration;
    }

    public Boolean getIsSelfRenewable() {
        return mIsSelfRenewable;
    }

    public void setIsSelfRenewable(Boolean isSelfRenewable) {
        mIsSelfRenewable = isSelfRenewable;
    }

    public String getPaypalWallet() {
        return mPaypalWallet;
    }

    public void setPaypalWallet(String paypalWallet) {
        mPaypalWallet = paypalWallet;
    }

    public Boolean getPromotion() {
        return mPromotion;
    }

    public void setPromotion(Boolean promotion) {
        mPromotion = promotion;
    }

    public Long getPublicationID() {
        return mPublicationID;
    }

    public void setPublicationID(Long publicationID) {
        mPublicationID = publicationID;
    }

    public Object getRenewCancelDate() {
        return mRenewCancelDate;
    }

    public void setRenewCancelDate(Object renewCancelDate) {
        mRenewCancelDate = renewCancelDate;
    }

    public Object getRenewDate() {
        return mRenewDate;
    }

    public void setRenewDate(Object renewDate) {
        mRenewDate = renewDate;
    }

    public Object getStateDescription() {
        return mStateDescription;
    }

    public void setStateDescription(Object stateDescription) {
        mStateDescription = stateDescription;
    }

    public Long getSubscriptionID() {
        return mSubscriptionID;
    }

    public void setSubscriptionID(Long subscriptionID) {
        mSubscriptionID = subscriptionID;
    }

    public SubscriptionPlan getSubscriptionPlan() {
        return mSubscriptionPlan;
    }

    public void setSubscriptionPlan(SubscriptionPlan subscriptionPlan) {
        mSubscriptionPlan = subscriptionPlan;
    }

    public String getTypeDescription() {
        return mTypeDescription;
    }

    public void setTypeDescription(String typeDescription) {
        mTypeDescription = typeDescription;
    }

    public String getUnicreWallet() {
        return mUnicreWallet;
    }

    public void setUnicreWallet(String unicreWallet) {
        mUnicreWallet = unicreWallet;
    }

}
