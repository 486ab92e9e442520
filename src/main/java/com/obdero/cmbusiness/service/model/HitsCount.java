/*
 * Holds four Long counters read from JSON under the Facebook, Google, Reads and Twitter keys, and
 * carries them through a Parcel in that fixed order. Each counter stays null when its key is
 * absent.
 */
package com.obdero.cmbusiness.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HitsCount implements Parcelable {

    @SerializedName("Facebook")
    private Long mFacebook;
    @SerializedName("Google")
    private Long mGoogle;
    @SerializedName("Reads")
    private Long mReads;
    @SerializedName("Twitter")
    private Long mTwitter;

    public Long getFacebook() {
        return mFacebook;
    }

    public void setFacebook(Long facebook) {
        this.mFacebook = facebook;
    }

    public Long getGoogle() {
        return mGoogle;
    }

    public void setGoogle(Long google) {
        this.mGoogle = google;
    }

    public Long getReads() {
        return mReads;
    }

    public void setReads(Long reads) {
        this.mReads = reads;
    }

    public Long getTwitter() {
        return mTwitter;
    }

    public void setTwitter(Long twitter) {
        this.mTwitter = twitter;
    }

    public HitsCount() {
    }

    /**
     * readValue returns the boxed value or null, matching writeValue in writeToParcel, so a
     * counter that was never set stays null instead of becoming 0. The read order must stay
     * Facebook, Google, Reads, Twitter.
     */
    protected HitsCount(Parcel in) {
        this.mFacebook = (Long) in.readValue(Long.class.getClassLoader());
        this.mGoogle = (Long) in.readValue(Long.class.getClassLoader());
        this.mReads = (Long) in.readValue(Long.class.getClassLoader());
        this.mTwitter = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<HitsCount> CREATOR = new Creator<HitsCount>() {
        @Override
        public HitsCount createFromParcel(Parcel in) {
            return new HitsCount(in);
        }

        @Override
        public HitsCount[] newArray(int size) {
            return new HitsCount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each value with its type, which is what lets a null Long pass through.
     * Writing these with writeLong would require unboxing, and that throws on null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mFacebook);
        dest.writeValue(mGoogle);
        dest.writeValue(mReads);
        dest.writeValue(mTwitter);
    }
}
