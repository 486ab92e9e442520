/*
 * Gson maps one per-publication profile: nickname, two avatar strings, a list of Alert objects and
 * a list of newsletter strings, all tied to a PublicationID; UserInfo holds a list of these.
 */
package com.obdero.cmbusiness.service.model.user_configuration;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class PublicationPersonalized {

    /**
     * For a JSON array Gson builds a fresh list and fills it with Alert objects; a missing key
     * leaves null, not an empty list.
     */
    @SerializedName("Alerts")
    private List<Alert> mAlerts;
    @SerializedName("AvatarBig")
    private String mAvatarBig;
    @SerializedName("AvatarSmall")
    private String mAvatarSmall;
    @SerializedName("Newsletters")
    private List<String> mNewsletters;
    @SerializedName("Nickname")
    private String mNickname;
    @SerializedName("PublicationID")
    private Long mPublicationID;

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<Alert> getAlerts() {
        return mAlerts;
    }

    public void setAlerts(List<Alert> mAlerts) {
        this.mAlerts = mAlerts;
    }

    public String getAvatarBig() {
        return mAvatarBig;
    }

    public void setAvatarBig(String mAvatarBig) {
        this.mAvatarBig = mAvatarBig;
    }

    public String getAvatarSmall() {
        return mAvatarSmall;
    }

    public void setAvatarSmall(String mAvatarSmall) {
        this.mAvatarSmall = mAvatarSmall;
    }

    public List<String> getNewsletters() {
        return mNewsletters;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setNewsletters(List<String> mNewsletters) {
        this.mNewsletters = mNewsletters;
    }

    public String getNickname() {
        return mNickname;
    }

    public void setNickname(String mNickname) {
        this.mNickname = mNickname;
    }

    public Long getPublicationID() {
        return mPublicationID;
    }

    public void setPublicationID(Long mPublicationID) {
        this.mPublicationID = mPublicationID;
    }

}
