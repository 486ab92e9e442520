/*
 * Models one subscription offer from JSON and carries it between Android components as a
 * Parcelable. It holds a best-price flag, name, price, description, code, and target OS and
 * device. Gson fills the public fields through their @SerializedName keys, and code can also use
 * the seven-argument constructor or the chained with-setters, one per field. The parcel holds the
 * seven fields in declaration order, and writeToParcel and the Parcel constructor must change
 * together to keep that order.
 */
package com.obdero.cmbusiness.service.model.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subscription implements Parcelable {

    /**
     * The boxed Boolean here and the Float price let a missing JSON value stay null instead of
     * false or zero, and writeValue keeps that null in the parcel.
     */
    @Expose
    @SerializedName("BestPrice")
    public Boolean bestPrice;

    @Expose
    @SerializedName("Name")
    public String name;

    /**
     * A float holds about seven significant digits, so a JSON price such as 19.99 is stored as the
     * nearest float value, not exactly.
     */
    @Expose
    @SerializedName("Price")
    public Float price;

    @Expose
    @SerializedName("Description")
    public String description;

    @Expose
    @SerializedName("Code")
    public String code;

    @Expose
    @SerializedName("OSType")
    public String oSType;

    @Expose
    @SerializedName("DeviceType")
    public String deviceType;

    public Subscription() {
    }

    public Subscription(Boolean bestPrice, String name, Float price, String description, String code, String oSType, String deviceType) {
        super();
        this.bestPrice = bestPrice;
        this.name = name;
        this.price = price;
        this.description = description;
        this.code = code;
        this.oSType = oSType;
        this.deviceType = deviceType;
    }

    public Subscription withBestPrice(Boolean bestPrice) {
        this.bestPrice = bestPrice;
        return this;
    }

    public Subscription withName(String name) {
        this.name = name;
        return this;
    }

    public Subscription withPrice(Float price) {
        this.price = price;
        return this;
    }

    public Subscription withDescription(String description) {
        this.description = description;
        return this;
    }

    public Subscription withCode(String code) {
        this.code = code;
        return this;
    }

    public Subscription withOSType(String oSType) {
        this.oSType = oSType;
        return this;
    }

    public Subscription withDeviceType(String deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    protected Subscription(Parcel in) {
        this.bestPrice = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        // These casts hold only while the read order matches writeToParcel: a Boolean, then a
        // String, then a Float. Reading in any other order would cast a value of the wrong type.
        this.price = ((Float) in.readValue((Float.class.getClassLoader())));
        this.description = ((String) in.readValue((String.class.getClassLoader())));
        this.code = ((String) in.readValue((String.class.getClassLoader())));
        this.oSType = ((String) in.readValue((String.class.getClassLoader())));
        this.deviceType = ((String) in.readValue((String.class.getClassLoader())));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(bestPrice);
        dest.writeValue(name);
        dest.writeValue(price);
        dest.writeValue(description);
        dest.writeValue(code);
        dest.writeValue(oSType);
        dest.writeValue(deviceType);
    }

    public static final Creator<Subscription> CREATOR = new Creator<Subscription>() {
        @Override
        public Subscription createFromParcel(Parcel source) {
            return new Subscription(source);
        }

        @Override
        public Subscription[] newArray(int size) {
            return new Subscription[size];
        }
    };

}
