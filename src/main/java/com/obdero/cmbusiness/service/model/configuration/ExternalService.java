/*
 * Holds one external service entry mapped from JSON by Gson, with its type, URL, target OS and
 * device, and carries it between Android components as a Parcelable. Gson fills the public fields
 * by their @SerializedName keys, and code can also use the four-argument constructor or the
 * chained with-setters. writeToParcel and the Parcel constructor work as a pair and must stay in
 * step. The four fields are written and read back in one order, so a new field has to go in at the
 * same position in both.
 */
package com.obdero.cmbusiness.service.model.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExternalService implements Parcelable
{

    @Expose
    @SerializedName("ExternalServiceType")
    public String externalServiceType;

    @Expose
    @SerializedName("Url")
    public String url;

    @Expose
    @SerializedName("OSType")
    public String oSType;

    @Expose
    @SerializedName("DeviceType")
    public String deviceType;

    public ExternalService()
    {
    }

    public ExternalService(String externalServiceType, String url, String oSType, String deviceType)
    {
        super();
        this.externalServiceType = externalServiceType;
        this.url = url;
        this.oSType = oSType;
        this.deviceType = deviceType;
    }

    public ExternalService withExternalServiceType(String externalServiceType)
    {
        this.externalServiceType = externalServiceType;
        return this;
    }

    public ExternalService withUrl(String url)
    {
        this.url = url;
        return this;
    }

    public ExternalService withOSType(String oSType)
    {
        this.oSType = oSType;
        return this;
    }

    public ExternalService withDeviceType(String deviceType)
    {
        this.deviceType = deviceType;
        return this;
    }

    /**
     * Each readValue reads the type tag that writeValue stored before the value, so a field
     * written as null comes back as null.
     */
    protected ExternalService(Parcel in)
    {
        this.externalServiceType = ((String) in.readValue((String.class.getClassLoader())));
        this.url = ((String) in.readValue((String.class.getClassLoader())));
        this.oSType = ((String) in.readValue((String.class.getClassLoader())));
        this.deviceType = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Zero tells Android that the parcel holds no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(externalServiceType);
        dest.writeValue(url);
        dest.writeValue(oSType);
        dest.writeValue(deviceType);
    }

    /**
     * Android looks this field up by name when it unparcels, so it has to stay public, static and
     * named CREATOR.
     */
    public static final Creator<ExternalService> CREATOR = new Creator<ExternalService>()
    {
        @Override
        public ExternalService createFromParcel(Parcel source)
        {
            return new ExternalService(source);
        }

        @Override
        public ExternalService[] newArray(int size)
        {
            return new ExternalService[size];
        }
    };
}
