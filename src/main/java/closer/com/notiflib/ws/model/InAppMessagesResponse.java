/*
 * Holds one in-app message that Gson fills from the JSON keys Link, Type, DataBegin and
 * DataFinish, and passes it between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the four fields in the same order, because a parcel is read back
 * by position. hasValidUrl, isVideo and isImage give simple checks on the parsed Link and Type,
 * and setType can change the type after parsing.
 */
package closer.com.notiflib.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InAppMessagesResponse implements Parcelable {
    @SerializedName("Link")
    @Expose
    private String Link;
    @SerializedName("Type")
    @Expose
    private int Type;
    @SerializedName("DataBegin")
    @Expose
    private String DataBegin;
    @SerializedName("DataFinish")
    @Expose
    private String DataFinish;


    public String getLink() {
        return Link;
    }

    public int getType() {
        return Type;
    }

    public String getDataBegin() {
        return DataBegin;
    }

    public String getDataFinish() {
        return DataFinish;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Link);
        dest.writeInt(Type);
        dest.writeString(DataBegin);
        dest.writeString(DataFinish);
    }

    public InAppMessagesResponse() {
    }

    /**
     * Reads string, int, string, string, the exact order writeToParcel writes them; reordering
     * either side shifts every later field.
     */
    protected InAppMessagesResponse(Parcel in) {
        Link = in.readString();
        Type = in.readInt();
        DataBegin = in.readString();
        DataFinish = in.readString();
    }

    public static final Creator<InAppMessagesResponse> CREATOR = new Creator<InAppMessagesResponse>() {
        @Override
        public InAppMessagesResponse createFromParcel(Parcel source) {
            return new InAppMessagesResponse(source);
        }

        @Override
        public InAppMessagesResponse[] newArray(int size) {
            return new InAppMessagesResponse[size];
        }
    };

    public boolean hasValidUrl() {
        return Link != null && !Link.isEmpty() && (Link.startsWith("http://") || Link.startsWith("https://"));
    }

    /**
     * True only when Type is 4, as parsed or as last set through setType.
     */
    public boolean isVideo() {
        return Type == 4;
    }


    public boolean isImage() {
        return Type == 3;
    }

    public void setType(int type) {
        this.Type = type;
    }

}
