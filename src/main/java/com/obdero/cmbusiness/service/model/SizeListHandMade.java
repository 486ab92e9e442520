/*
 * Holds image sizes as an ordered list of CustomPair name/value entries instead of fixed fields,
 * built from JSON by the nested Gson deserializer and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must mirror each other: both move only the
 * one list, so a new field needs a matching write and read in the same order.
 */
package com.obdero.cmbusiness.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obdero.cmbusiness.service.model.configuration.CustomPair;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SizeListHandMade implements Parcelable {

    private List<CustomPair> values = new ArrayList<>();

    public SizeListHandMade() {
    }

    public List<CustomPair> getValues() {
        return values;
    }

    public void setValues(List<CustomPair> values) {
        this.values = values;
    }

    public static class SizeHandMadeAdapter
            implements JsonDeserializer<SizeListHandMade> {

        /**
         * Requires jElement to be a JSON object, else getAsJsonObject throws; each member becomes
         * one pair in the object's own order, so {"a":"x.jpg","b":"y.jpg"} yields (a, x.jpg) then
         * (b, y.jpg). A member whose value is a JSON object makes getAsString throw, which aborts
         * the whole parse.
         */
        public SizeListHandMade deserialize(JsonElement jElement, Type type, JsonDeserializationContext jsonDeserializationContext)
                throws JsonParseException {
            SizeListHandMade list = new SizeListHandMade();
            Set<Map.Entry<String, JsonElement>> entrySet = jElement.getAsJsonObject().entrySet();
            for (Map.Entry<String, JsonElement> entry : entrySet) {
                String key = entry.getKey();
                JsonElement jsonElement = entry.getValue();
                list.getValues().add(new CustomPair(key, jsonElement.getAsString()));
            }
            return list;
        }
    }

    @Override
    public int describeContents() {
        // Zero, since the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.values);
    }

    protected SizeListHandMade(Parcel in) {
        // The field initializer runs before this body, so readList appends into a fresh empty list
        // rather than a null one.
        in.readList(this.values, CustomPair.class.getClassLoader());
    }

    public static final Parcelable.Creator<SizeListHandMade> CREATOR = new Parcelable.Creator<SizeListHandMade>() {
        @Override
        public SizeListHandMade createFromParcel(Parcel source) {
            return new SizeListHandMade(source);
        }

        @Override
        public SizeListHandMade[] newArray(int size) {
            return new SizeListHandMade[size];
        }
    };
}
