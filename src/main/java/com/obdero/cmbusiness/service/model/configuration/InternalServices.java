/*
 * Models an internal service call mapped from JSON: a link, a service method, a type and a list of
 * Parameters, passed between Android components as a Parcelable. Gson, the four-argument
 * constructor or the chained with-setters can set the fields. writeToParcel writes the three
 * strings with writeValue and the list with writeList. The Parcel constructor reads them back in
 * that same order with the matching calls, so each write call and its read call have to change
 * together.
 */
package com.obdero.cmbusiness.service.model.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InternalServices implements Parcelable {

    @Expose
    @SerializedName("Link")
    public String link;

    @Expose
    @SerializedName("ServiceMethod")
    public String serviceMethod;

    @Expose
    @SerializedName("Type")
    public String type;

    @Expose
    @SerializedName("Parameters")
    public List<Parameters> parameters;

    public InternalServices() {

    }

    public InternalServices(String link, String serviceMethod, String type, List<Parameters> parameters) {
        super();
        this.link = link;
        this.serviceMethod = serviceMethod;
        this.type = type;
        this.parameters = parameters;
    }

    public InternalServices withLink(String link) {
        this.link = link;
        return this;
    }

    public InternalServices withServiceMethod(String serviceMethod) {
        this.serviceMethod = serviceMethod;
        return this;
    }

    public InternalServices withType(String type) {
        this.type = type;
        return this;
    }

    /**
     * Replaces the parameters list. It returns this instance for chaining.
     */
    public InternalServices withParameters(List<Parameters> parameters) {
        this.parameters = parameters;
        return this;
    }


    protected InternalServices(Parcel in) {
        this.link = ((String) in.readValue((String.class.getClassLoader())));
        this.serviceMethod = ((String) in.readValue((String.class.getClassLoader())));
        this.type = ((String) in.readValue((String.class.getClassLoader())));
        // readList fills an existing list, so one has to be there first
        this.parameters = new ArrayList<>();
        // writeList stores a null list as a negative count, and readList adds nothing for that
        // count, so after a round trip parameters is an empty list rather than null.
        in.readList(this.parameters, (Parameters.class.getClassLoader()));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(link);
        dest.writeValue(serviceMethod);
        dest.writeValue(type);
        // writeList passes each Parameters element to writeValue, which stores it as a Parcelable
        // with its class name, and readList rebuilds each one through Parameters.CREATOR.
        dest.writeList(parameters);
    }

    public static final Creator<InternalServices> CREATOR = new Creator<InternalServices>() {
        @Override
        public InternalServices createFromParcel(Parcel source) {
            return new InternalServices(source);
        }

        @Override
        public InternalServices[] newArray(int size) {
            return new InternalServices[size];
        }
    };
}
