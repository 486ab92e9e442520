/*
 * Holds one content record that Gson fills from JSON through @SerializedName keys. The record
 * includes contact, title and lead text, dates, flags, images, areas, nested authors and related
 * contents, each exposed by a plain getter and setter. The class also implements Parcelable so an
 * instance can travel between Android components. Only ten fields go into the parcel:
 * writeToParcel writes them and the protected constructor, reached through CREATOR, reads them
 * back in the same order. Every other field is null on an instance rebuilt from a Parcel, even if
 * it was set before parceling.
 */
package com.obdero.cmbusiness.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Autor implements Parcelable{

    /**
     * Gson can use this no-argument constructor when deserializing. Any field whose key is absent
     * from the JSON stays null.
     */
    public Autor() {}

    /**
     * Reads the ten parceled fields in exactly the order writeToParcel writes them. A Parcel has
     * no field names, so adding, removing or moving a read without the matching write shifts every
     * later value into the wrong field.
     */
    protected Autor(Parcel in) {
        mEmail = in.readString();
        mBeforeTitle = in.readString();
        // readValue with the Long class loader pairs with writeValue, which tags the value's type
        // and can encode null. A missing id therefore comes back as null instead of failing.
        mContentId = (Long) in.readValue(Long.class.getClassLoader());
        mDescription = in.readString();
        // Rebuilds each Image through Image.CREATOR, so Image must stay Parcelable. A null list
        // written by writeTypedList comes back as null, not as an empty list.
        mImages = in.createTypedArrayList(Image.CREATOR);
        mLead = in.readString();
        mLeadDestaque = in.readString();
        mNumberOfComments = (Long) in.readValue(Long.class.getClassLoader());
        mTitle = in.readString();
        mTitleDestaque = in.readString();
    }

    /**
     * Android finds this static CREATOR by name when unparceling. createFromParcel delegates to
     * the protected constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Creator<Autor> CREATOR = new Creator<Autor>() {
        @Override
        public Autor createFromParcel(Parcel in) {
            return new Autor(in);
        }

        @Override
        public Autor[] newArray(int size) {
            return new Autor[size];
        }
    };

    /**
     * Email is the first value in the parcel on both the write and read side.
     */
    @SerializedName("Email")
    private String mEmail;
    /**
     * AdType is not parceled, so it is null after the object is recreated from a Parcel.
     */
    @SerializedName("AdType")
    private String mAdType;
    /**
     * Each JSON element is parsed as an Area. This list is not parceled, even though Area itself
     * is Parcelable.
     */
    @SerializedName("Areas")
    private List<Area> mAreas;
    /**
     * The list holds the same type, so nested author objects in the JSON deserialize recursively,
     * as deep as the input goes.
     */
    @SerializedName("Autores")
    private List<Autor> mAutores;
    @SerializedName("BeforeTitle")
    private String mBeforeTitle;
    /**
     * A boxed Long, so a missing or null JSON value yields null rather than 0. Unboxing it into a
     * long when it is null throws a NullPointerException.
     */
    @SerializedName("ContentId")
    private Long mContentId;
    @SerializedName("Description")
    private String mDescription;
    /**
     * The date fields are kept as raw strings without parsing here, so their format is whatever
     * the JSON carries.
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
     * Fields typed Object receive Gson's generic values for whatever JSON appears: maps for
     * objects, lists for arrays, strings, doubles for numbers or booleans.
     */
    @SerializedName("Embed")
    private Object mEmbed;
    @SerializedName("ExternalUrl")
    private String mExternalUrl;
    @SerializedName("Files")
    private List<Object> mFiles;
    @SerializedName("FotoGalerias")
    private List<Image> mFotoGalerias;
    @SerializedName("FotoGaleriasSlideshow")
    private List<Image> mFotoGaleriasSlideshow;
    @SerializedName("FotosTexto")
    private Object mFotosTexto;
    @SerializedName("FriendlyUrl")
    private String mFriendlyUrl;
    @SerializedName("Hits")
    private Object mHits;
    /**
     * HitsCount is parsed into its own model type, unlike Hits above, which is left as a generic
     * Object.
     */
    @SerializedName("HitsCount")
    private HitsCount mHitsCount;
    @SerializedName("Images")
    private List<Image> mImages;
    /**
     * The flags are boxed Booleans with three states. They are null when the key is absent, so
     * unboxing them in a condition can throw.
     */
    @SerializedName("InUpdating")
    private Boolean mInUpdating;
    @SerializedName("InfografiaEstatica")
    private Object mInfografiaEstatica;
    @SerializedName("Infografias")
    private List<Content> mInfografias;
    @SerializedName("IsAlert")
    private Boolean mIsAlert;
    @SerializedName("IsFirstpage")
    private Boolean mIsFirstpage;
    @SerializedName("IsPremium")
    private Boolean mIsPremium;
    @SerializedName("IsShowContent")
    private Boolean mIsShowContent;
    /**
     * Keywords is a single string here, unlike the keyword list in Area.
     */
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
    private List<Content> mNoticiasRelacionadas;
    /**
     * A boxed Long that is parceled with writeValue and readValue for the same null handling as
     * ContentId.
     */
    @SerializedName("NumberOfComments")
    private Long mNumberOfComments;
    @SerializedName("PlaylistVideos")
    private Object mPlaylistVideos;
    @SerializedName("Sondagens")
    private List<Object> mSondagens;
    @SerializedName("Source")
    private String mSource;
    @SerializedName("Status")
    private String mStatus;
    @SerializedName("TabletListingPresentation")
    private String mTabletListingPresentation;
    @SerializedName("Tema")
    private String mTema;
    /**
     * Each TextPart element is parsed into that model type. This list is not part of the parcel.
     */
    @SerializedName("TextParts")
    private List<TextPart> mTextParts;
    @SerializedName("Thumbnail")
    private String mThumbnail;
    @SerializedName("Title")
    private String mTitle;
    @SerializedName("TitleDestaque")
    private String mTitleDestaque;
    @SerializedName("Url")
    private String mUrl;
    @SerializedName("UrlLiveStream")
    private String mUrlLiveStream;
    @SerializedName("Videos")
    private List<Video> mVideos;
    @SerializedName("WidgetContentTypeAssociation")
    private String mWidgetContentTypeAssociation;

    public String getAdType() {
        return mAdType;
    }

    public void setAdType(String adType) {
        mAdType = adType;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public List<Area> getAreas() {
        return mAreas;
    }

    public void setAreas(List<Area> areas) {
        mAreas = areas;
    }

    public List<Autor> getAutores() {
        return mAutores;
    }

    public void setAutores(List<Autor> autores) {
        mAutores = autores;
    }

    public String getBeforeTitle() {
        return mBeforeTitle;
    }

    public void setBeforeTitle(String beforeTitle) {
        mBeforeTitle = beforeTitle;
    }

    /**
     * Returns null when the JSON had no ContentId or when the instance came from a Parcel that
     * carried a null id.
     */
    public Long getContentId() {
        return mContentId;
    }

    public void setContentId(Long contentId) {
        mContentId = contentId;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getDteCreation() {
        return mDteCreation;
    }

    public void setDteCreation(String dteCreation) {
        mDteCreation = dteCreation;
    }

    public String getDteEnd() {
        return mDteEnd;
    }

    public void setDteEnd(String dteEnd) {
        mDteEnd = dteEnd;
    }

    public String getDteInit() {
        return mDteInit;
    }

    public void setDteInit(String dteInit) {
        mDteInit = dteInit;
    }

    public String getDteLastChange() {
        return mDteLastChange;
    }

    public void setDteLastChange(String dteLastChange) {
        mDteLastChange = dteLastChange;
    }

    public Object getEmbed() {
        return mEmbed;
    }

    public void setEmbed(Object embed) {
        mEmbed = embed;
    }

    public String getExternalUrl() {
        return mExternalUrl;
    }

    public void setExternalUrl(String externalUrl) {
        mExternalUrl = externalUrl;
    }

    public List<Object> getFiles() {
        return mFiles;
    }

    public void setFiles(List<Object> files) {
        mFiles = files;
    }

    public List<Image> getFotoGalerias() {
        return mFotoGalerias;
    }

    public void setFotoGalerias(List<Image> fotoGalerias) {
        mFotoGalerias = fotoGalerias;
    }

    public List<Image> getFotoGaleriasSlideshow() {
        return mFotoGaleriasSlideshow;
    }

    public void setFotoGaleriasSlideshow(List<Image> fotoGaleriasSlideshow) {
        mFotoGaleriasSlideshow = fotoGaleriasSlideshow;
    }

    public Object getFotosTexto() {
        return mFotosTexto;
    }

    public void setFotosTexto(Object fotosTexto) {
        mFotosTexto = fotosTexto;
    }

    public String getFriendlyUrl() {
        return mFriendlyUrl;
    }

    public void setFriendlyUrl(String friendlyUrl) {
        mFriendlyUrl = friendlyUrl;
    }

    public Object getHits() {
        return mHits;
    }

    public void setHits(Object hits) {
        mHits = hits;
    }

    public HitsCount getHitsCount() {
        return mHitsCount;
    }

    public void setHitsCount(HitsCount hitsCount) {
        mHitsCount = hitsCount;
    }

    public List<Image> getImages() {
        return mImages;
    }

    public void setImages(List<Image> images) {
        mImages = images;
    }

    /**
     * Returns the boxed value as stored, so callers must handle null before unboxing.
     */
    public Boolean getInUpdating() {
        return mInUpdating;
    }

    public void setInUpdating(Boolean inUpdating) {
        mInUpdating = inUpdating;
    }

    public Object getInfografiaEstatica() {
        return mInfografiaEstatica;
    }

    public void setInfografiaEstatica(Object infografiaEstatica) {
        mInfografiaEstatica = infografiaEstatica;
    }

    public List<Content> getInfografias() {
        return mInfografias;
    }

    public void setInfografias(List<Content> infografias) {
        mInfografias = infografias;
    }

    public Boolean getIsAlert() {
        return mIsAlert;
    }

    public void setIsAlert(Boolean isAlert) {
        mIsAlert = isAlert;
    }

    public Boolean getIsFirstpage() {
        return mIsFirstpage;
    }

    public void setIsFirstpage(Boolean isFirstpage) {
        mIsFirstpage = isFirstpage;
    }

    public Boolean getIsPremium() {
        return mIsPremium;
    }

    public void setIsPremium(Boolean isPremium) {
        mIsPremium = isPremium;
    }

    public Boolean getIsShowContent() {
        return mIsShowContent;
    }

    public void setIsShowContent(Boolean isShowContent) {
        mIsShowContent = isShowContent;
    }

    public String getKeywords() {
        return mKeywords;
    }

    public void setKeywords(String keywords) {
        mKeywords = keywords;
    }

    public String getLead() {
        return mLead;
    }

    public void setLead(String lead) {
        mLead = lead;
    }

    public String getLeadDestaque() {
        return mLeadDestaque;
    }

    public void setLeadDestaque(String leadDestaque) {
        mLeadDestaque = leadDestaque;
    }

    public Object getLegendaFoto() {
        return mLegendaFoto;
    }

    public void setLegendaFoto(String legendaFoto) {
        mLegendaFoto = legendaFoto;
    }

    public String getNewsContentType() {
        return mNewsContentType;
    }

    public void setNewsContentType(String newsContentType) {
        mNewsContentType = newsContentType;
    }

    public List<Content> getNoticiasRelacionadas() {
        return mNoticiasRelacionadas;
    }

    public void setNoticiasRelacionadas(List<Content> noticiasRelacionadas) {
        mNoticiasRelacionadas = noticiasRelacionadas;
    }

    public Long getNumberOfComments() {
        return mNumberOfComments;
    }

    public void setNumberOfComments(Long numberOfComments) {
        mNumberOfComments = numberOfComments;
    }

    public Object getPlaylistVideos() {
        return mPlaylistVideos;
    }

    public void setPlaylistVideos(Object playlistVideos) {
        mPlaylistVideos = playlistVideos;
    }

    public List<Object> getSondagens() {
        return mSondagens;
    }

    public void setSondagens(List<Object> sondagens) {
        mSondagens = sondagens;
    }

    public Object getSource() {
        return mSource;
    }

    public void setSource(String source) {
        mSource = source;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getTabletListingPresentation() {
        return mTabletListingPresentation;
    }

    public void setTabletListingPresentation(String tabletListingPresentation) {
        mTabletListingPresentation = tabletListingPresentation;
    }

    public String getTema() {
        return mTema;
    }

    public void setTema(String tema) {
        mTema = tema;
    }

    public List<TextPart> getTextParts() {
        return mTextParts;
    }

    public void setTextParts(List<TextPart> textParts) {
        mTextParts = textParts;
    }

    public Object getThumbnail() {
        return mThumbnail;
    }

    public void setThumbnail(String thumbnail) {
        mThumbnail = thumbnail;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTitleDestaque() {
        return mTitleDestaque;
    }

    public void setTitleDestaque(String titleDestaque) {
        mTitleDestaque = titleDestaque;
    }

    /**
     * Returns 0 because the written values contain no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ten parceled fields in the order the protected constructor reads them. Any field
     * added here must be read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mEmail);
        dest.writeString(mBeforeTitle);
        // writeValue is used because writeString cannot hold a Long, and writeValue also records a
        // null so the read side can restore it.
        dest.writeValue(mContentId);
        dest.writeString(mDescription);
        // Writes a length followed by each Image's own parcel data, or a null marker when the list
        // is null.
        dest.writeTypedList(mImages);
        dest.writeString(mLead);
        dest.writeString(mLeadDestaque);
        dest.writeValue(mNumberOfComments);
        dest.writeString(mTitle);
        dest.writeString(mTitleDestaque);
    }
}
