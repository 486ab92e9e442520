/*
 * Holds one area record read from JSON through @SerializedName keys: a name, a friendly path, a
 * description and a keyword list. It implements Parcelable so it can be passed between Android
 * components. writeToParcel and the protected constructor must handle the four fields in the same
 * order, because a Parcel stores only values and no field names.
 */
package com.obdero.cmbusiness.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Area implements Parcelable {

    public Area() {}

    /**
     * Reads in the order writeToParcel writes: friendly path, description, keywords, name.
     * Reordering only one side shifts each later value into the wrong field.
     */
    protected Area(Parcel in) {
        mFriendlyPath = in.readString();
        mDescription = in.readString();
        // readStringList fills an existing list rather than returning one, so the list must exist
        // before the call.
        mKeywords = new ArrayList<String>();
        in.readStringList(mKeywords);
        mName = in.readString();
    }

    public static final Creator<Area> CREATOR = new Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel in) {
            return new Area(in);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };

    @SerializedName("FriendlyPath")
    private String mFriendlyPath;
    @SerializedName("Description")
    private String mDescription;
    @SerializedName("Keywords")
    private List<String> mKeywords;
    @SerializedName("Name")
    private String mName;

    public Object getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getFriendlyPath() {
        return mFriendlyPath;
    }

    public void setFriendlyPath(String friendlyPath) {
        mFriendlyPath = friendlyPath;
    }

    public List<String> getKeywords() {
        return mKeywords;
    }

    public void setKeywords(List<String> keywords) {
        mKeywords = keywords;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFriendlyPath);
        dest.writeString(mDescription);
        dest.writeStringList(mKeywords);
        dest.writeString(mName);
    }
}
