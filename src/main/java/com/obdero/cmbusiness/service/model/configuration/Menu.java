/*
 * Models a menu entry mapped from JSON and passes it between Android components as a Parcelable.
 * It holds a link, area id, icon, name, template, second line, bottom text, a BottomLink and a
 * list of Image objects. Gson fills the public fields by their @SerializedName keys, and code can
 * also use the nine-argument constructor or the chained with-setters, which cover every field
 * except areaId. The parcel order is link, areaId, icon, name, template, secondLine, images,
 * bottomText, bottomLink. writeToParcel and the Parcel constructor must change together to keep
 * that order.
 */
package com.obdero.cmbusiness.service.model.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdero.cmbusiness.service.model.Image;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Menu implements Parcelable {

    @Expose
    @SerializedName("Link")
    public String link;

    @Expose
    @SerializedName("AreaId")
    public String areaId;

    @Expose
    @SerializedName("Icon")
    public String icon;

    @Expose
    @SerializedName("Name")
    public String name;

    @Expose
    @SerializedName("Template")
    public String template;

    @Expose
    @SerializedName("SecondLine")
    public String secondLine;

    @Expose
    @SerializedName("BottomText")
    public String bottomText;

    @Expose
    @SerializedName("BottomLink")
    public BottomLink bottomLink;

    /**
     * Starts as null, so a Menu made with the no-argument constructor has no list until JSON or a
     * setter supplies one.
     */
    @Expose
    @SerializedName("Images")
    public List<Image> images = null;

    public Menu() {
    }

    /**
     * The arguments follow neither the field order nor the parcel order: images comes sixth and
     * template last, so callers have to pass values by position exactly as declared here.
     */
    public Menu(String link, String areaId, String icon, String name, String secondLine, List<Image> images, String bottomText, BottomLink bottomLink, String template) {
        super();
        this.link = link;
        this.areaId = areaId;
        this.icon = icon;
        this.name = name;
        this.template = template;
        this.secondLine = secondLine;
        this.images = images;
        this.bottomText = bottomText;
        this.bottomLink = bottomLink;
    }

    public Menu withLink(String link) {
        this.link = link;
        return this;
    }

    public Menu withIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public Menu withName(String name) {
        this.name = name;
        return this;
    }

    public Menu withSecondLine(String secondLine) {
        this.secondLine = secondLine;
        return this;
    }

    public Menu withImages(List<Image> images) {
        this.images = images;
        return this;
    }

    public Menu withBottomText(String bottomText) {
        this.bottomText = bottomText;
        return this;
    }

    public Menu withBottomLink(BottomLink bottomLink) {
        this.bottomLink = bottomLink;
        return this;
    }

    public Menu withTemplate(String template) {
        this.template = template;
        return this;
    }

    protected Menu(Parcel in) {
        this.link = ((String) in.readValue((String.class.getClassLoader())));
        this.areaId = ((String) in.readValue((String.class.getClassLoader())));
        this.icon = ((String) in.readValue((String.class.getClassLoader())));
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        this.template = ((String) in.readValue((String.class.getClassLoader())));
        this.secondLine = ((String) in.readValue((String.class.getClassLoader())));
        // readList fills an existing list, so one has to be there first
        this.images = new ArrayList<>();
        // writeList stores a null images list as a negative count, which readList treats as no
        // elements, so after a round trip images is empty rather than null.
        in.readList(this.images, (Image.class.getClassLoader()));
        this.bottomText = ((String) in.readValue((String.class.getClassLoader())));
        // bottomLink is read last, matching its place at the end of writeToParcel; a null value
        // comes back as null.
        this.bottomLink = ((BottomLink) in.readValue((BottomLink.class.getClassLoader())));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(link);
        dest.writeValue(areaId);
        dest.writeValue(icon);
        dest.writeValue(name);
        dest.writeValue(template);
        dest.writeValue(secondLine);
        dest.writeList(images);
        dest.writeValue(bottomText);
        dest.writeValue(bottomLink);
    }

    public static final Creator<Menu> CREATOR = new Creator<Menu>() {
        @Override
        public Menu createFromParcel(Parcel source) {
            return new Menu(source);
        }

        @Override
        public Menu[] newArray(int size) {
            return new Menu[size];
        }
    };

}
