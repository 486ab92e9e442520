/*
 * Holds an app version record from JSON and carries it between Android components as a Parcelable.
 * It holds the version string, an update message, a blocking flag and an OS type. Gson, the
 * four-argument constructor or the chained with-setters can set the fields, and the setters cover
 * every field except osType. writeToParcel and the Parcel constructor keep the four fields in
 * declaration order.
 */
package com.obdero.cmbusiness.service.model.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Version implements Parcelable {

    /**
     * Kept as the String that arrives in JSON; nothing in this class parses or compares it.
     */
    @Expose
    @SerializedName("Version")
    public String version;

    @Expose
    @SerializedName("UpdateMessage")
    public String updateMessage;

    /**
     * Boxed so that an absent JSON value stays null rather than false, and that null survives the
     * parcel round trip.
     */
    @Expose
    @SerializedName("IsBlocking")
    public Boolean isBlocking;

    @Expose
    @SerializedName("OSType")
    public String osType;

    public Version() {
    }

    public Version(String version, String updateMessage, Boolean isBlocking, String osType) {
        super();
        this.version = version;
        this.updateMessage = updateMessage;
        this.isBlocking = isBlocking;
        this.osType = osType;
    }

    public Version withVersion(String version) {
        this.version = version;
        return this;
    }

    public Version withUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
        return this;
    }

    public Version withIsBlocking(Boolean isBlocking) {
        this.isBlocking = isBlocking;
        return this;
    }

    protected Version(Parcel in) {
        this.version = ((String) in.readValue((String.class.getClassLoader())));
        this.updateMessage = ((String) in.readValue((String.class.getClassLoader())));
        this.isBlocking = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.osType = ((String) in.readValue((String.class.getClassLoader())));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(version);
        dest.writeValue(updateMessage);
        dest.writeValue(isBlocking);
        dest.writeValue(osType);
    }

    public static final Creator<Version> CREATOR = new Creator<Version>() {
        @Override
        public Version createFromParcel(Parcel source) {
            return new Version(source);
        }

        @Override
        public Version[] newArray(int size) {
            return new Version[size];
        }
    };
}
