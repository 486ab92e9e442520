/*
 * Holds one link's URL and name, which Gson fills from JSON and which are copied through a Parcel
 * by writeToParcel and CREATOR.
 */
package com.obdero.cmbusiness.service.model.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Link under a menu entry, read from JSON and carried in Menu's Parcel.
 */
public class BottomLink implements Parcelable {

    @Expose
    @SerializedName("Link")
    public String link;

    @Expose
    @SerializedName("Name")
    public String name;

    /**
     * Reads link and name in writeToParcel order.
     */
    protected BottomLink(Parcel in) {
        // readValue must run in the same order as writeValue in writeToParcel, link then name;
        // changing only one side would swap the two fields.
        this.link = ((String) in.readValue((String.class.getClassLoader())));
        this.name = ((String) in.readValue((String.class.getClassLoader())));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each value, so a null link or name comes back as null
        // after the round trip.
        dest.writeValue(link);
        dest.writeValue(name);
    }

    public static final Creator<BottomLink> CREATOR = new Creator<BottomLink>() {
        @Override
        public BottomLink createFromParcel(Parcel source) {
            return new BottomLink(source);
        }

        @Override
        public BottomLink[] newArray(int size) {
            return new BottomLink[size];
        }
    };
}
