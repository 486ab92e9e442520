/*
 * Models a horizontal menu entry mapped from JSON: link, icon, name, template, an area id of any
 * JSON type, a service method and a list of Parameter objects. It passes between Android
 * components as a Parcelable. The four-argument constructor and the with-setters cover only link,
 * icon, name and template, so Gson or direct field access sets the other three. The parcel order
 * is link, icon, name, template, area id, service method, parameters, which differs from the
 * declaration order, and writeToParcel and the Parcel constructor must keep to it together.
 */
package com.obdero.cmbusiness.service.model.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HorizontalMenu implements Parcelable {

    @Expose
    @SerializedName("Link")
    public String link;

    /**
     * Declared as Object, so it keeps whatever type the JSON value was parsed to, and writeValue
     * tags that runtime type in the parcel.
     */
    @Expose
    @SerializedName("AreaId")
    public Object mAreaId;

    @Expose
    @SerializedName("Icon")
    public String icon;

    @Expose
    @SerializedName("Name")
    public String name;

    @Expose
    @SerializedName("Parameters")
    public List<Parameter> mParameters;

    @Expose
    @SerializedName("Template")
    public String template;

    @Expose
    @SerializedName("ServiceMethod")
    public String mServiceMethod;

    public HorizontalMenu() {
    }

    public HorizontalMenu(String link, String icon, String name, String template) {
        super();
        this.link = link;
        this.icon = icon;
        this.name = name;
        this.template = template;
    }

    public HorizontalMenu withLink(String link) {
        this.link = link;
        return this;
    }

    public HorizontalMenu withIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public HorizontalMenu withName(String name) {
        this.name = name;
        return this;
    }

    public HorizontalMenu withTemplate(String template) {
        this.template = template;
        return this;
    }

    protected HorizontalMenu(Parcel in) {
        this.link = ((String) in.readValue((String.class.getClassLoader())));
        this.icon = ((String) in.readValue((String.class.getClassLoader())));
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        this.template = ((String) in.readValue((String.class.getClassLoader())));
        this.mAreaId = in.readValue((String.class.getClassLoader()));
        this.mServiceMethod = ((String) in.readValue((String.class.getClassLoader())));
        // writeValue stores the list under a list tag and readValue builds a new list from it,
        // loading Parameter elements through that class loader; a null list stays null.
        this.mParameters = ((List<Parameter>) in.readValue(Parameter.class.getClassLoader()));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(link);
        dest.writeValue(icon);
        dest.writeValue(name);
        dest.writeValue(template);
        dest.writeValue(mAreaId);
        dest.writeValue(mServiceMethod);
        dest.writeValue(mParameters);
    }

    public static final Creator<HorizontalMenu> CREATOR = new Creator<HorizontalMenu>() {
        @Override
        public HorizontalMenu createFromParcel(Parcel source) {
            return new HorizontalMenu(source);
        }

        @Override
        public HorizontalMenu[] newArray(int size) {
            return new HorizontalMenu[size];
        }
    };

}
