/*
 * Holds a file entry made of a FileName and a FriendlyUrl string read from JSON, and parcels both
 * as strings so it can sit in Content's typed file list.
 */
package com.obdero.cmbusiness.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class File implements Parcelable {

    @SerializedName("FileName")
    private String mFileName;
    @SerializedName("FriendlyUrl")
    private String mFriendlyUrl;

    public Object getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        this.mFileName = fileName;
    }

    public String getFriendlyUrl() {
        return mFriendlyUrl;
    }

    public void setFriendlyUrl(String friendlyUrl) {
        this.mFriendlyUrl = friendlyUrl;
    }

    public File() {
    }

    /**
     * Reads the two strings in the same order writeToParcel writes them. Swapping either side
     * would exchange the name and the URL.
     */
    protected File(Parcel in) {
        mFileName = in.readString();
        mFriendlyUrl = in.readString();
    }

    public static final Creator<File> CREATOR = new Creator<File>() {
        @Override
        public File createFromParcel(Parcel in) {
            return new File(in);
        }

        @Override
        public File[] newArray(int size) {
            return new File[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFileName);
        dest.writeString(mFriendlyUrl);
    }
}
