/*
 * Image model that Gson fills from JSON through @SerializedName keys and that Android can also
 * pass between components as a Parcelable. Gson sets the fields by reflection, while parceling
 * goes through writeToParcel and the protected Parcel constructor, which must handle the same
 * fields in the same order. Only 13 of the 21 fields are parceled, so Areas, Autor, ContentId, the
 * four Dte fields and HitsCount come back null after a round trip. Images nest recursively as a
 * list of Image, and each nested item is parceled through the same CREATOR.
 */
package com.obdero.cmbusiness.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Image implements Parcelable {

    /**
     * Each annotation value is the exact JSON key Gson matches. A key missing from the JSON leaves
     * its field null, so every getter in this class can return null.
     */
    @SerializedName("Areas")
    private List<Area> mAreas;
    @SerializedName("Autor")
    private String mAutor;
    /**
     * ContentId is a boxed Long, so an absent value stays null rather than 0.
     */
    @SerializedName("ContentId")
    private Long mContentId;
    @SerializedName("Description")
    private String mDescription;
    /**
     * The four Dte values are kept as raw strings; nothing in this class parses them as dates.
     */
    @SerializedName("DteCreation")
    private String mDteCreation;
    @SerializedName("DteEnd")
    private String mDteEnd;
    @SerializedName("DteInit")
    private String mDteInit;
    @SerializedName("DteLastChange")
    private String mDteLastChange;
    @SerializedName("ExternalUrl")
    private String mExternalUrl;
    @SerializedName("FriendlyUrl")
    private String mFriendlyUrl;
    /**
     * Hits is a plain String, kept apart from the HitsCount object; neither is derived from the
     * other here.
     */
    @SerializedName("Hits")
    private String mHits;
    @SerializedName("HitsCount")
    private HitsCount mHitsCount;
    /**
     * Images is a list of this same class, which is why writeTypedList and readTypedList recurse
     * through CREATOR.
     */
    @SerializedName("Images")
    private List<Image> mImages;
    /**
     * Boxed Boolean, so an absent key (null) is distinct from false.
     */
    @SerializedName("IsShowContent")
    private Boolean mIsShowContent;
    @SerializedName("LegendaFoto")
    private String mLegendaFoto;
    @SerializedName("NumberOfComments")
    private Long mNumberOfComments;
    /**
     * Sizes is written with writeParcelable, so its type has to implement Parcelable.
     */
    @SerializedName("Sizes")
    private SizeListHandMade mSizes;
    @SerializedName("Status")
    private String mStatus;
    @SerializedName("Tema")
    private String mTema;
    @SerializedName("Title")
    private String mTitle;
    @SerializedName("WidgetContentTypeAssociation")
    private String mWidgetContentTypeAssociation;

    /**
     * 
     * @return
     *     The Areas
     */
    public List<Area> getAreas() {
        // Returns the list instance itself, not a copy, so changes made through it alter this
        // object.
        return mAreas;
    }

    /**
     * 
     * @param Areas
     *     The Areas
     */
    public void setAreas(List<Area> Areas) {
        // Keeps the caller's list by reference. Areas is not parceled, so it is lost on a Parcel
        // round trip.
        this.mAreas = Areas;
    }

    /**
     * 
     * @return
     *     The Autor
     */
    public String getAutor() {
        return mAutor;
    }

    /**
     * 
     * @param Autor
     *     The Autor
     */
    public void setAutor(String Autor) {
        this.mAutor = Autor;
    }

    /**
     * 
     * @return
     *     The ContentId
     */
    public Long getContentId() {
        // ContentId is not written to the Parcel, so an unparceled Image returns null here.
        return mContentId;
    }

    /**
     * 
     * @param ContentId
     *     The ContentId
     */
    public void setContentId(Long ContentId) {
        this.mContentId = ContentId;
    }

    /**
     * 
     * @return
     *     The Description
     */
    public String getDescription() {
        return mDescription;
    }

    /**
     * 
     * @param Description
     *     The Description
     */
    public void setDescription(String Description) {
        this.mDescription = Description;
    }

    /**
     * 
     * @return
     *     The DteCreation
     */
    public String getDteCreation() {
        return mDteCreation;
    }

    /**
     * 
     * @param DteCreation
     *     The DteCreation
     */
    public void setDteCreation(String DteCreation) {
        this.mDteCreation = DteCreation;
    }

    /**
     * 
     * @return
     *     The DteEnd
     */
    public String getDteEnd() {
        return mDteEnd;
    }

    /**
     * 
     * @param DteEnd
     *     The DteEnd
     */
    public void setDteEnd(String DteEnd) {
        this.mDteEnd = DteEnd;
    }

    /**
     * 
     * @return
     *     The DteInit
     */
    public String getDteInit() {
        return mDteInit;
    }

    /**
     * 
     * @param DteInit
     *     The DteInit
     */
    public void setDteInit(String DteInit) {
        this.mDteInit = DteInit;
    }

    /**
     * 
     * @return
     *     The DteLastChange
     */
    public String getDteLastChange() {
        return mDteLastChange;
    }

    /**
     * 
     * @param DteLastChange
     *     The DteLastChange
     */
    public void setDteLastChange(String DteLastChange) {
        this.mDteLastChange = DteLastChange;
    }

    /**
     * 
     * @return
     *     The ExternalUrl
     */
    public String getExternalUrl() {
        return mExternalUrl;
    }

    /**
     * 
     * @param ExternalUrl
     *     The ExternalUrl
     */
    public void setExternalUrl(String ExternalUrl) {
        this.mExternalUrl = ExternalUrl;
    }

    /**
     * 
     * @return
     *     The FriendlyUrl
     */
    public String getFriendlyUrl() {
        return mFriendlyUrl;
    }

    /**
     * 
     * @param FriendlyUrl
     *     The FriendlyUrl
     */
    public void setFriendlyUrl(String FriendlyUrl) {
        this.mFriendlyUrl = FriendlyUrl;
    }

    /**
     * 
     * @return
     *     The Hits
     */
    public String getHits() {
        return mHits;
    }

    /**
     * 
     * @param Hits
     *     The Hits
     */
    public void setHits(String Hits) {
        this.mHits = Hits;
    }

    /**
     * 
     * @return
     *     The HitsCount
     */
    public HitsCount getHitsCount() {
        return mHitsCount;
    }

    /**
     * 
     * @param HitsCount
     *     The HitsCount
     */
    public void setHitsCount(HitsCount HitsCount) {
        this.mHitsCount = HitsCount;
    }

    /**
     * 
     * @return
     *     The Images
     */
    public List<Image> getImages() {
        // After the Parcel constructor has run, this is never null, because that constructor
        // always assigns a new ArrayList.
        return mImages;
    }

    /**
     * 
     * @param Images
     *     The Images
     */
    public void setImages(List<Image> Images) {
        this.mImages = Images;
    }

    /**
     * 
     * @return
     *     The IsShowContent
     */
    public Boolean getIsShowContent() {
        // May be null. Unboxing it straight into a boolean throws NullPointerException.
        return mIsShowContent;
    }

    /**
     * 
     * @param IsShowContent
     *     The IsShowContent
     */
    public void setIsShowContent(Boolean IsShowContent) {
        this.mIsShowContent = IsShowContent;
    }

    /**
     * 
     * @return
     *     The LegendaFoto
     */
    public String getLegendaFoto() {
        return mLegendaFoto;
    }

    /**
     * 
     * @param LegendaFoto
     *     The LegendaFoto
     */
    public void setLegendaFoto(String LegendaFoto) {
        this.mLegendaFoto = LegendaFoto;
    }

    /**
     * 
     * @return
     *     The NumberOfComments
     */
    public Long getNumberOfComments() {
        // May be null when the key was absent or a null was parceled.
        return mNumberOfComments;
    }

    /**
     * 
     * @param NumberOfComments
     *     The NumberOfComments
     */
    public void setNumberOfComments(Long NumberOfComments) {
        this.mNumberOfComments = NumberOfComments;
    }

    /**
     * 
     * @return
     *     The Sizes
     */
    public SizeListHandMade getSizes() {
        return mSizes;
    }

    /**
     * 
     * @param Sizes
     *     The Sizes
     */
    public void setSizes(SizeListHandMade Sizes) {
        this.mSizes = Sizes;
    }

    /**
     * 
     * @return
     *     The Status
     */
    public String getStatus() {
        return mStatus;
    }

    /**
     * 
     * @param Status
     *     The Status
     */
    public void setStatus(String Status) {
        this.mStatus = Status;
    }

    /**
     * 
     * @return
     *     The Tema
     */
    public String getTema() {
        return mTema;
    }

    /**
     * 
     * @param Tema
     *     The Tema
     */
    public void setTema(String Tema) {
        this.mTema = Tema;
    }

    /**
     * 
     * @return
     *     The Title
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * 
     * @param Title
     *     The Title
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
    }

    /**
     * 
     * @return
     *     The WidgetContentTypeAssociation
     */
    public String getWidgetContentTypeAssociation() {
        return mWidgetContentTypeAssociation;
    }

    /**
     * 
     * @param WidgetContentTypeAssociation
     *     The WidgetContentTypeAssociation
     */
    public void setWidgetContentTypeAssociation(String WidgetContentTypeAssociation) {
        this.mWidgetContentTypeAssociation = WidgetContentTypeAssociation;
    }

    /**
     * Android finds the Parcelable.Creator through this public static CREATOR field.
     * createFromParcel delegates to the protected constructor, and newArray sizes arrays for
     * typed-array reads. The constructor also passes this CREATOR to readTypedList for nested
     * images.
     */
    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    /**
     * The write order here is the contract with the Parcel constructor. A new field must be
     * written and read at the same position in both places, or every later read gets the wrong
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mDescription);
        dest.writeString(this.mExternalUrl);
        dest.writeString(this.mFriendlyUrl);
        dest.writeString(this.mHits);
        // Writes each nested Image through its own writeToParcel, to any depth of nesting.
        dest.writeTypedList(this.mImages);
        // writeValue records a type tag and accepts null, so a null Boolean or Long survives the
        // round trip; a primitive write such as writeLong would not accept one.
        dest.writeValue(this.mIsShowContent);
        dest.writeString(this.mLegendaFoto);
        dest.writeValue(this.mNumberOfComments);
        // Forwards the caller's flags to the nested Parcelable.
        dest.writeParcelable(this.mSizes, flags);
        dest.writeString(this.mStatus);
        dest.writeString(this.mTema);
        dest.writeString(this.mTitle);
        dest.writeString(this.mWidgetContentTypeAssociation);
    }

    /**
     * This explicit no-arg constructor is needed because declaring the Parcel constructor removes
     * Java's implicit default one. Gson and other callers build empty instances with it.
     */
    public Image() {
    }

    protected Image(Parcel in) {
        this.mDescription = in.readString();
        this.mExternalUrl = in.readString();
        this.mFriendlyUrl = in.readString();
        this.mHits = in.readString();
        // A fresh list is created before readTypedList fills it, so mImages is non-null afterwards
        // whatever the sender held.
        this.mImages = new ArrayList<Image>();
        in.readTypedList(this.mImages, Image.CREATOR);
        // readValue returns Object, so it is cast back to the boxed type that writeValue stored.
        this.mIsShowContent = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mLegendaFoto = in.readString();
        this.mNumberOfComments = (Long) in.readValue(Long.class.getClassLoader());
        // The class loader lets readParcelable find SizeListHandMade's CREATOR.
        this.mSizes = in.readParcelable(SizeListHandMade.class.getClassLoader());
        this.mStatus = in.readString();
        this.mTema = in.readString();
        this.mTitle = in.readString();
        this.mWidgetContentTypeAssociation = in.readString();
    }

    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
