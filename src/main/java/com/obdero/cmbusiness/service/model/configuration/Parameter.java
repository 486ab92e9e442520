/*
 * Holds one parameter definition from JSON, made up of a default value, a name, an optional flag
 * and a type. The private fields sit behind getters and setters, and the object passes between
 * Android components as a Parcelable. Its only declared constructor takes a Parcel, so other code
 * does not build one from loose values; instances come from a parcel or are filled field by field
 * from JSON.
 */
package com.obdero.cmbusiness.service.model.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Parameter implements Parcelable {
    @Expose
    @SerializedName("DefaultValue")
    private String mDefaultValue;

    @Expose
    @SerializedName("Name")
    private String mName;

    /**
     * Kept as a Boolean rather than a boolean, so a missing JSON value stays null and writeValue
     * records that null instead of false.
     */
    @Expose
    @SerializedName("Optional")
    private Boolean mOptional;

    @Expose
    @SerializedName("Type")
    private String mType;


    /**
     * Reads the four fields in the order writeToParcel writes them: default value, name, optional,
     * type.
     */
    protected Parameter(Parcel in) {
        this.mDefaultValue = (String) in.readValue(String.class.getClassLoader());
        this.mName = (String) in.readValue(String.class.getClassLoader());
        this.mOptional = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mType = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.mDefaultValue);
        dest.writeValue(this.mName);
        dest.writeValue(this.mOptional);
        dest.writeValue(this.mType);
    }

    public static final Parcelable.Creator<Parameter> CREATOR = new Parcelable.Creator<Parameter>() {
        @Override
        public Parameter createFromParcel(Parcel source) {
            return new Parameter(source);
        }

        @Override
        public Parameter[] newArray(int size) {
            return new Parameter[size];
        }
    };


    public String getDefaultValue() {
        return mDefaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.mDefaultValue = defaultValue;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public Boolean getOptional() {
        return mOptional;
    }

    public void setOptional(Boolean optional) {
        this.mOptional = optional;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
