/*
 * Holds one content item decoded by Gson from JSON and lets it pass between Android components as
 * a Parcelable. Gson fills the private fields by reflection through the no-argument constructor.
 * It matches each JSON key named in @SerializedName, and keys that are absent leave their fields
 * null. writeToParcel writes a fixed sequence of fields, and the protected Parcel constructor
 * reads them back in exactly that sequence; CREATOR is the entry point Android calls to do so.
 * Nested lists such as Areas, Images, TextParts and child Videos are parcelled element by element,
 * while the Object-typed fields are left out of that sequence.
 */
package com.obdero.cmbusiness.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance is a plain mutable holder: every setter replaces the field with the given
 * reference, and nothing here validates or copies values.
 */
public class Video implements Parcelable {

    /**
     * Flags are boxed Booleans, so a key missing from the JSON stays null rather than false;
     * unboxing one, for example in an if condition, throws NullPointerException when it is null.
     */
    @SerializedName("AllowComments")
    private Boolean mAllowComments;
    /**
     * List fields start null, and Gson only assigns a field whose key is present, so a response
     * without Areas leaves this null; when the key is present, Gson uses the generic element type
     * to build Area objects.
     */
    @SerializedName("Areas")
    private List<Area> mAreas = null;
    /**
     * With Object as the element type, Gson builds its default representation for each JSON value:
     * maps for objects, strings, Double for numbers, and booleans.
     */
    @SerializedName("Autores")
    private List<Object> mAutores = null;
    @SerializedName("BeforeTitle")
    private String mBeforeTitle;
    /**
     * Boxed Long, so null when absent; it is parcelled with writeValue, which records a type tag
     * and therefore keeps a null as null.
     */
    @SerializedName("ContentId")
    private Long mContentId;
    /**
     * Dates stay as the raw strings from the JSON; nothing here parses or checks their format.
     */
    @SerializedName("DteCreation")
    private String mDteCreation;
    @SerializedName("DteEnd")
    private String mDteEnd;
    @SerializedName("DteInit")
    private String mDteInit;
    @SerializedName("DteLastChange")
    private String mDteLastChange;
    /**
     * Embed, Files, FotosTexto, PlaylistVideos, Sondagens and Thumbnail are filled by Gson but are
     * not written by writeToParcel, so a Video rebuilt from a Parcel has all six null.
     */
    @SerializedName("Embed")
    private Object mEmbed;
    @SerializedName("ExternalUrl")
    private String mExternalUrl;
    @SerializedName("Files")
    private List<Object> mFiles = null;
    @SerializedName("FotoGalerias")
    private List<Image> mFotoGalerias = null;
    @SerializedName("FotoGaleriasSlideshow")
    private List<Image> mFotoGaleriasSlideshow = null;
    @SerializedName("FotosTexto")
    private Object mFotosTexto;
    @SerializedName("FriendlyUrl")
    private String mFriendlyUrl;
    /**
     * Hits is kept as the JSON string as given, separate from the structured HitsCount object;
     * neither is derived from the other here.
     */
    @SerializedName("Hits")
    private String mHits;
    @SerializedName("HitsCount")
    private HitsCount mHitsCount;
    @SerializedName("Images")
    private List<Image> mImages = null;
    @SerializedName("InUpdating")
    private Boolean mInUpdating;
    @SerializedName("InfografiaEstatica")
    private String mInfografiaEstatica;
    @SerializedName("Infografias")
    private String mInfografias;
    @SerializedName("IsAlert")
    private Boolean mIsAlert;
    @SerializedName("IsFirstpage")
    private Boolean mIsFirstpage;
    @SerializedName("IsPremium")
    private Boolean mIsPremium;
    @SerializedName("IsShowContent")
    private Boolean mIsShowContent;
    @SerializedName("Keywords")
    private String mKeywords;
    @SerializedName("Lead")
    private String mLead;
    @SerializedName("LeadDestaque")
    private String mLeadDestaque;
    @SerializedName("LegendaFoto")
    private String mLegendaFoto;
    @SerializedName("NewsContentType")
    private String mNewsContentType;
    @SerializedName("NoticiasRelacionadas")
    private List<NoticiasRelacionada> mNoticiasRelacionadas = null;
    @SerializedName("NumberOfComments")
    private Long mNumberOfComments;
    @SerializedName("PhoneListingPresentation")
    private String mPhoneListingPresentation;
    @SerializedName("PlaylistVideos")
    private Object mPlaylistVideos;
    @SerializedName("Sondagens")
    private List<Object> mSondagens = null;
    @SerializedName("Source")
    private String mSource;
    @SerializedName("Status")
    private String mStatus;
    @SerializedName("TabletListingPresentation")
    private String mTabletListingPresentation;
    @SerializedName("Tema")
    private String mTema;
    @SerializedName("TextParts")
    private List<TextPart> mTextParts = null;
    @SerializedName("Thumbnail")
    private Object mThumbnail;
    @SerializedName("Title")
    private String mTitle;
    @SerializedName("TitleDestaque")
    private String mTitleDestaque;
    @SerializedName("Url")
    private String mUrl;
    @SerializedName("UrlLiveStream")
    private String mUrlLiveStream;
    /**
     * Child items of this same type; when parcelled, each child is written through its own
     * writeToParcel, so the nesting depth of the tree sets the recursion depth.
     */
    @SerializedName("Videos")
    private List<Video> mVideos = null;
    @SerializedName("WidgetContentTypeAssociation")
    private String mWidgetContentTypeAssociation;

    /**
     * No args constructor for use in serialization
     */
    public Video() {
    }

    /**
     * Returns the raw boxed value, which is null when the JSON had no AllowComments key.
     */
    public Boolean getAllowComments() {
        return mAllowComments;
    }

    public void setAllowComments(Boolean mAllowComments) {
        this.mAllowComments = mAllowComments;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this Video; it
     * may be null after Gson decoding but is never null after unparceling.
     */
    public List<Area> getAreas() {
        return mAreas;
    }

    public void setAreas(List<Area> mAreas) {
        this.mAreas = mAreas;
    }

    public List<Object> getAutores() {
        return mAutores;
    }

    public void setAutores(List<Object> mAutores) {
        this.mAutores = mAutores;
    }

    public String getBeforeTitle() {
        return mBeforeTitle;
    }

    public void setBeforeTitle(String mBeforeTitle) {
        this.mBeforeTitle = mBeforeTitle;
    }

    public Long getContentId() {
        return mContentId;
    }

    public void setContentId(Long mContentId) {
        this.mContentId = mContentId;
    }

    public String getDteCreation() {
        return mDteCreation;
    }

    public void setDteCreation(String mDteCreation) {
        this.mDteCreation = mDteCreation;
    }

    public String getDteEnd() {
        return mDteEnd;
    }

    public void setDteEnd(String mDteEnd) {
        this.mDteEnd = mDteEnd;
    }

    public String getDteInit() {
        return mDteInit;
    }

    public void setDteInit(String mDteInit) {
        this.mDteInit = mDteInit;
    }

    public String getDteLastChange() {
        return mDteLastChange;
    }

    public void setDteLastChange(String mDteLastChange) {
        this.mDteLastChange = mDteLastChange;
    }

    public Object getEmbed() {
        return mEmbed;
    }

    public void setEmbed(Object mEmbed) {
        this.mEmbed = mEmbed;
    }

    public String getExternalUrl() {
        return mExternalUrl;
    }

    public void setExternalUrl(String mExternalUrl) {
        this.mExternalUrl = mExternalUrl;
    }

    public List<Object> getFiles() {
        return mFiles;
    }

    public void setFiles(List<Object> mFiles) {
        this.mFiles = mFiles;
    }

    public List<Image> getFotoGalerias() {
        return mFotoGalerias;
    }

    public void setFotoGalerias(List<Image> mFotoGalerias) {
        this.mFotoGalerias = mFotoGalerias;
    }

    public List<Image> getFotoGaleriasSlideshow() {
        return mFotoGaleriasSlideshow;
    }

    public void setFotoGaleriasSlideshow(List<Image> mFotoGaleriasSlideshow) {
        this.mFotoGaleriasSlideshow = mFotoGaleriasSlideshow;
    }

    public Object getFotosTexto() {
        return mFotosTexto;
    }

    public void setFotosTexto(Object mFotosTexto) {
        this.mFotosTexto = mFotosTexto;
    }

    public String getFriendlyUrl() {
        return mFriendlyUrl;
    }

    public void setFriendlyUrl(String mFriendlyUrl) {
        this.mFriendlyUrl = mFriendlyUrl;
    }

    public String getHits() {
        return mHits;
    }

    public void setHits(String mHits) {
        this.mHits = mHits;
    }

    public HitsCount getHitsCount() {
        return mHitsCount;
    }

    public void setHitsCount(HitsCount mHitsCount) {
        this.mHitsCount = mHitsCount;
    }

    public List<Image> getImages() {
        return mImages;
    }

    public void setImages(List<Image> mImages) {
        this.mImages = mImages;
    }

    public Boolean getInUpdating() {
        return mInUpdating;
    }

    public void setInUpdating(Boolean mInUpdating) {
        this.mInUpdating = mInUpdating;
    }

    public String getInfografiaEstatica() {
        return mInfografiaEstatica;
    }

    public void setInfografiaEstatica(String mInfografiaEstatica) {
        this.mInfografiaEstatica = mInfografiaEstatica;
    }

    public String getInfografias() {
        return mInfografias;
    }

    public void setInfografias(String mInfografias) {
        this.mInfografias = mInfografias;
    }

    public Boolean getIsAlert() {
        return mIsAlert;
    }

    public void setIsAlert(Boolean mIsAlert) {
        this.mIsAlert = mIsAlert;
    }

    public Boolean getIsFirstpage() {
        return mIsFirstpage;
    }

    public void setIsFirstpage(Boolean mIsFirstpage) {
        this.mIsFirstpage = mIsFirstpage;
    }

    public Boolean getIsPremium() {
        return mIsPremium;
    }

    public void setIsPremium(Boolean mIsPremium) {
        this.mIsPremium = mIsPremium;
    }

    public Boolean getIsShowContent() {
        return mIsShowContent;
    }

    public void setIsShowContent(Boolean mIsShowContent) {
        this.mIsShowContent = mIsShowContent;
    }

    public String getKeywords() {
        return mKeywords;
    }

    public void setKeywords(String mKeywords) {
        this.mKeywords = mKeywords;
    }

    public String getLead() {
        return mLead;
    }

    public void setLead(String mLead) {
        this.mLead = mLead;
    }

    public String getLeadDestaque() {
        return mLeadDestaque;
    }

    public void setLeadDestaque(String mLeadDestaque) {
        this.mLeadDestaque = mLeadDestaque;
    }

    public String getLegendaFoto() {
        return mLegendaFoto;
    }

    public void setLegendaFoto(String mLegendaFoto) {
        this.mLegendaFoto = mLegendaFoto;
    }

    public String getNewsContentType() {
        return mNewsContentType;
    }

    public void setNewsContentType(String mNewsContentType) {
        this.mNewsContentType = mNewsContentType;
    }

    public List<NoticiasRelacionada> getNoticiasRelacionadas() {
        return mNoticiasRelacionadas;
    }

    public void setNoticiasRelacionadas(List<NoticiasRelacionada> mNoticiasRelacionadas) {
        this.mNoticiasRelacionadas = mNoticiasRelacionadas;
    }

    public Long getNumberOfComments() {
        return mNumberOfComments;
    }

    public void setNumberOfComments(Long mNumberOfComments) {
        this.mNumberOfComments = mNumberOfComments;
    }

    public String getPhoneListingPresentation() {
        return mPhoneListingPresentation;
    }

    public void setPhoneListingPresentation(String mPhoneListingPresentation) {
        this.mPhoneListingPresentation = mPhoneListingPresentation;
    }

    public Object getPlaylistVideos() {
        return mPlaylistVideos;
    }

    public void setPlaylistVideos(Object mPlaylistVideos) {
        this.mPlaylistVideos = mPlaylistVideos;
    }

    public List<Object> getSondagens() {
        return mSondagens;
    }

    public void setSondagens(List<Object> mSondagens) {
        this.mSondagens = mSondagens;
    }

    public String getSource() {
        return mSource;
    }

    public void setSource(String mSource) {
        this.mSource = mSource;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public String getTabletListingPresentation() {
        return mTabletListingPresentation;
    }

    public void setTabletListingPresentation(String mTabletListingPresentation) {
        this.mTabletListingPresentation = mTabletListingPresentation;
    }

    public String getTema() {
        return mTema;
    }

    public void setTema(String mTema) {
        this.mTema = mTema;
    }

    public List<TextPart> getTextParts() {
        return mTextParts;
    }

    public void setTextParts(List<TextPart> mTextParts) {
        this.mTextParts = mTextParts;
    }

    public Object getThumbnail() {
        return mThumbnail;
    }

    public void setThumbnail(Object mThumbnail) {
        this.mThumbnail = mThumbnail;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getTitleDestaque() {
        return mTitleDestaque;
    }

    public void setTitleDestaque(String mTitleDestaque) {
        this.mTitleDestaque = mTitleDestaque;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public String getUrlLiveStream() {
        return mUrlLiveStream;
    }

    public void setUrlLiveStream(String mUrlLiveStream) {
        this.mUrlLiveStream = mUrlLiveStream;
    }

    public List<Video> getVideos() {
        return mVideos;
    }

    public void setVideos(List<Video> mVideos) {
        this.mVideos = mVideos;
    }

    public String getWidgetContentTypeAssociation() {
        return mWidgetContentTypeAssociation;
    }

    public void setWidgetContentTypeAssociation(String mWidgetContentTypeAssociation) {
        this.mWidgetContentTypeAssociation = mWidgetContentTypeAssociation;
    }

    /**
     * Returns 0 because no field carries a file descriptor, which is the only case this Parcelable
     * bitmask flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed sequence that the Parcel constructor must read in the same order
     * and with the matching read call. Adding, removing or reordering a line here without the same
     * change there shifts every later value. A Parcel holds no field names, so a mismatch shows up
     * as wrong values or a cast failure rather than a clear error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the value, which lets a null Boolean round-trip as
        // null; readValue in the constructor relies on that tag.
        dest.writeValue(mAllowComments);
        // writeList writes the size, or -1 for a null list, then each element through writeValue,
        // so every Area must be a type Parcel supports, such as a Parcelable.
        dest.writeList(mAreas);
        dest.writeList(mAutores);
        dest.writeString(mBeforeTitle);
        dest.writeValue(mContentId);
        dest.writeString(mDteCreation);
        dest.writeString(mDteEnd);
        dest.writeString(mDteInit);
        dest.writeString(mDteLastChange);
        dest.writeString(mExternalUrl);
        dest.writeList(mFotoGalerias);
        dest.writeList(mFotoGaleriasSlideshow);
        dest.writeString(mFriendlyUrl);
        dest.writeString(mHits);
        // writeParcelable records the class name and then lets HitsCount write itself; a null
        // HitsCount is written as a null marker and read back as null.
        dest.writeParcelable(mHitsCount, flags);
        dest.writeList(mImages);
        dest.writeValue(mInUpdating);
        dest.writeString(mInfografiaEstatica);
        dest.writeString(mInfografias);
        dest.writeValue(mIsAlert);
        dest.writeValue(mIsFirstpage);
        dest.writeValue(mIsPremium);
        dest.writeValue(mIsShowContent);
        dest.writeString(mKeywords);
        dest.writeString(mLead);
        dest.writeString(mLeadDestaque);
        dest.writeString(mLegendaFoto);
        dest.writeString(mNewsContentType);
        dest.writeList(mNoticiasRelacionadas);
        dest.writeValue(mNumberOfComments);
        dest.writeString(mPhoneListingPresentation);
        dest.writeString(mSource);
        dest.writeString(mStatus);
        dest.writeString(mTabletListingPresentation);
        dest.writeString(mTema);
        dest.writeList(mTextParts);
        dest.writeString(mTitle);
        dest.writeString(mTitleDestaque);
        dest.writeString(mUrl);
        dest.writeString(mUrlLiveStream);
        // Nested Videos are written as Parcelables, each one calling this same method.
        dest.writeList(mVideos);
        dest.writeString(mWidgetContentTypeAssociation);
    }

    /**
     * Rebuilds a Video from a Parcel produced by writeToParcel, reading each value in the order it
     * was written; CREATOR is the only caller shown.
     */
    protected Video(Parcel in) {
        // readValue returns the tagged value as Object, so the cast must match what writeValue
        // stored; a null written earlier comes back as null.
        mAllowComments = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The list is allocated first and then filled by readList, so a null list written as size
        // -1 comes back as an empty list rather than null; the same holds for Autores, Images,
        // NoticiasRelacionadas, TextParts and Videos.
        mAreas = new ArrayList<Area>();
        in.readList(mAreas, Area.class.getClassLoader());
        mAutores = new ArrayList<Object>();
        in.readList(mAutores, Object.class.getClassLoader());
        mBeforeTitle = in.readString();
        mContentId = (Long) in.readValue(Long.class.getClassLoader());
        mDteCreation = in.readString();
        mDteEnd = in.readString();
        mDteInit = in.readString();
        mDteLastChange = in.readString();
        mExternalUrl = in.readString();
        // Unlike the readList pattern above, readArrayList returns null when the written size is
        // -1, so these two gallery lists keep a null they had before parcelling.
        mFotoGalerias = in.readArrayList(Image.class.getClassLoader());
        mFotoGaleriasSlideshow = in.readArrayList(Image.class.getClassLoader());
        mFriendlyUrl = in.readString();
        mHits = in.readString();
        // The class loader lets the Parcel find HitsCount's CREATOR from the class name that
        // writeParcelable recorded.
        mHitsCount = in.readParcelable(HitsCount.class.getClassLoader());
        mImages = new ArrayList<Image>();
        in.readList(mImages, Image.class.getClassLoader());
        mInUpdating = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mInfografiaEstatica = in.readString();
        mInfografias = in.readString();
        mIsAlert = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mIsFirstpage = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mIsPremium = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mIsShowContent = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mKeywords = in.readString();
        mLead = in.readString();
        mLeadDestaque = in.readString();
        mLegendaFoto = in.readString();
        mNewsContentType = in.readString();
        mNoticiasRelacionadas = new ArrayList<NoticiasRelacionada>();
        in.readList(mNoticiasRelacionadas, NoticiasRelacionada.class.getClassLoader());
        mNumberOfComments = (Long) in.readValue(Long.class.getClassLoader());
        mPhoneListingPresentation = in.readString();
        mSource = in.readString();
        mStatus = in.readString();
        mTabletListingPresentation = in.readString();
        mTema = in.readString();
        mTextParts = new ArrayList<TextPart>();
        in.readList(mTextParts, TextPart.class.getClassLoader());
        mTitle = in.readString();
        mTitleDestaque = in.readString();
        mUrl = in.readString();
        mUrlLiveStream = in.readString();
        mVideos = new ArrayList<Video>();
        // Video's own loader lets the nested Video entries be rebuilt through the CREATOR below.
        in.readList(mVideos, Video.class.getClassLoader());
        mWidgetContentTypeAssociation = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild Video objects from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes exactly the values
            // writeToParcel wrote for one Video.
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcel then fills when
            // reading typed arrays of Video.
            return new Video[size];
        }
    };
}
