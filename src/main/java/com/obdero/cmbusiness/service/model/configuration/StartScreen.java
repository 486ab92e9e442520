/*
 * Holds the start screen setting from JSON, made up of a link, icon and name, and carries it
 * between Android components as a Parcelable. Values come from Gson through the @SerializedName
 * keys, from the three-argument constructor or from the chained with-setters. writeToParcel and
 * the Parcel constructor keep the same order, link, icon, name, so each read picks up the value
 * written in its place.
 */
package com.obdero.cmbusiness.service.model.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StartScreen implements Parcelable {

    @Expose
    @SerializedName("Link")
    public String link;

    @Expose
    @SerializedName("Icon")
    public String icon;

    @Expose
    @SerializedName("Name")
    public String name;

    public StartScreen() {
    }

    public StartScreen(String link, String icon, String name) {
        super();
        this.link = link;
        this.icon = icon;
        this.name = name;
    }

    public StartScreen withLink(String link) {
        this.link = link;
        return this;
    }

    public StartScreen withIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public StartScreen withName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Each readValue returns what writeValue stored under its type tag, so a null field is
     * restored as null.
     */
    protected StartScreen(Parcel in) {
        this.link = ((String) in.readValue((String.class.getClassLoader())));
        this.icon = ((String) in.readValue((String.class.getClassLoader())));
        this.name = ((String) in.readValue((String.class.getClassLoader())));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(link);
        dest.writeValue(icon);
        dest.writeValue(name);
    }

    public static final Creator<StartScreen> CREATOR = new Creator<StartScreen>() {
        @Override
        public StartScreen createFromParcel(Parcel source) {
            return new StartScreen(source);
        }

        @Override
        public StartScreen[] newArray(int size) {
            return new StartScreen[size];
        }
    };
}
