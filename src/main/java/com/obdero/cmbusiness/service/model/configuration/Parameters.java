/*
 * Describes one parameter of an internal service call: a default value of any JSON type, a type
 * name, a name and an optional flag. It passes between Android components as a Parcelable. The
 * four fields are written to and read from the parcel in declaration order.
 */
package com.obdero.cmbusiness.service.model.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Parameters implements Parcelable {

    /**
     * Typed as Object so it keeps whatever value the JSON held, even though the constructor
     * accepts only a String.
     */
    @Expose
    @SerializedName("DefaultValue")
    public Object defaultValue;

    @Expose
    @SerializedName("Type")
    public String type;

    @Expose
    @SerializedName("Name")
    public String name;

    @Expose
    @SerializedName("Optional")
    public Boolean optional;

    public Parameters() {

    }

    public Parameters(String defaultValue, String type, String name, Boolean optional) {
        super();
        this.defaultValue = defaultValue;
        this.type = type;
        this.name = name;
        this.optional = optional;
    }

    protected Parameters(Parcel in) {
        // The type tag stored by writeValue decides what comes back, so a default value that is
        // not a String keeps its own type, and a null stays null.
        this.defaultValue = in.readValue((String.class.getClassLoader()));
        this.type = ((String) in.readValue((String.class.getClassLoader())));
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        this.optional = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(defaultValue);
        dest.writeValue(type);
        dest.writeValue(name);
        dest.writeValue(optional);
    }

    public static final Creator<Parameters> CREATOR = new Creator<Parameters>() {
        @Override
        public Parameters createFromParcel(Parcel source) {
            return new Parameters(source);
        }

        @Override
        public Parameters[] newArray(int size) {
            return new Parameters[size];
        }
    };

}
