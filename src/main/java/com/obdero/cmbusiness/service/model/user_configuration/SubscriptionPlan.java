/*
 * Gson maps one subscription offer: names and descriptions as strings, a duration in days, three
 * Boolean flags, a price of open type and the plan and publication identifiers. All fields are
 * wrapper or reference types, so each one starts null and stays null when its key is absent from
 * the JSON.
 */
package com.obdero.cmbusiness.service.model.user_configuration;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SubscriptionPlan {

    /**
     * BestPrice, IsPromotion and IsSelfRenewable are Boolean wrappers with three states; testing
     * one in an if without a null check throws NullPointerException on a plan that omits the key.
     */
    @SerializedName("BestPrice")
    private Boolean mBestPrice;
    @SerializedName("Description")
    private String mDescription;
    @SerializedName("DurationDescription")
    private String mDurationDescription;
    /**
     * A Long, so a missing duration reads as null rather than zero.
     */
    @SerializedName("DurationInDays")
    private Long mDurationInDays;
    @SerializedName("Identifier")
    private String mIdentifier;
    @SerializedName("IsPromotion")
    private Boolean mIsPromotion;
    @SerializedName("IsSelfRenewable")
    private Boolean mIsSelfRenewable;
    @SerializedName("Name")
    private String mName;
    /**
     * Price is Object: a JSON number becomes a Double and a JSON string stays a String, so
     * arithmetic needs a type check and conversion first.
     */
    @SerializedName("Price")
    private Object mPrice;
    @SerializedName("PublicationID")
    private Long mPublicationID;
    /**
     * SubscriptionPlanID and PublicationID are both Long wrappers; PublicationID uses the same key
     * as in Alert and PublicationPersonalized, so match plans to those records by comparing values
     * with equals, not ==.
     */
    @SerializedName("SubscriptionPlanID")
    private Long mSubscriptionPlanID;
    @SerializedName("Type")
    private String mType;

    public Boolean getBestPrice() {
        return mBestPrice;
    }

    public void setBestPrice(Boolean mBestPrice) {
        this.mBestPrice = mBestPrice;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public String getDurationDescription() {
        return mDurationDescription;
    }

    public void setDurationDescription(String mDurationDescription) {
        this.mDurationDescription = mDurationDescription;
    }

    public Long getDurationInDays() {
        return mDurationInDays;
    }

    public void setDurationInDays(Long mDurationInDays) {
        this.mDurationInDays = mDurationInDays;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public void setIdentifier(String mIdentifier) {
        this.mIdentifier = mIdentifier;
    }

    public Boolean getIsPromotion() {
        return mIsPromotion;
    }

    public void setIsPromotion(Boolean mIsPromotion) {
        this.mIsPromotion = mIsPromotion;
    }

    public Boolean getIsSelfRenewable() {
        return mIsSelfRenewable;
    }

    public void setIsSelfRenewable(Boolean mIsSelfRenewable) {
        this.mIsSelfRenewable = mIsSelfRenewable;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public Object getPrice() {
        return mPrice;
    }

    public void setPrice(Object mPrice) {
        this.mPrice = mPrice;
    }

    public Long getPublicationID() {
        return mPublicationID;
    }

    public void setPublicationID(Long mPublicationID) {
        this.mPublicationID = mPublicationID;
    }

    public Long getSubscriptionPlanID() {
        return mSubscriptionPlanID;
    }

    public void setSubscriptionPlanID(Long mSubscriptionPlanID) {
        this.mSubscriptionPlanID = mSubscriptionPlanID;
    }

    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

}
