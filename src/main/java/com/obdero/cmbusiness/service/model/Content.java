/*
 * Holds one content item as read from JSON and lets it be passed between Android components as a
 * Parcelable. When Gson builds an instance, it calls the no-arg constructor and then fills each
 * field whose @SerializedName key is present. Fields whose key is missing stay null, or 0 for the
 * one primitive int. Parceling is a separate path: writeToParcel and the Parcel constructor carry
 * only a subset of the fields, in one fixed order both sides must share, and fields outside that
 * subset come back null. Several fields hold further Content objects, singly or in lists, so both
 * paths recurse through this same class.
 */
package com.obdero.cmbusiness.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Each JSON key maps to exactly one field below. Gson matches on the annotation string, not the
 * Java name, so renaming a field leaves JSON reading unchanged, while editing an annotation string
 * changes which key is read.
 */
public class Content implements Parcelable {

    @SerializedName("BackgroundColor")
    private String mBackgroundColor;
    @SerializedName("AdType")
    private String mAdType;
    @SerializedName("Areas")
    private List<Area> mAreas;
    @SerializedName("BeforeTitle")
    private String mBeforeTitle;
    /**
     * A boxed Long, so an id absent from the JSON stays null rather than 0. It is not written to
     * the parcel, so a Content rebuilt from a Parcel also has a null id.
     */
    @SerializedName("ContentId")
    private Long mContentId;
    @SerializedName("Description")
    private String mDescription;
    /**
     * The Dte fields keep the JSON text unchanged; nothing in this class parses them into dates.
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
     * A field typed Object receives Gson's generic form of whatever JSON value arrives, such as a
     * map, list, string, number or boolean. A reader must therefore check the runtime type before
     * casting.
     */
    @SerializedName("Embed")
    private Object mEmbed;
    @SerializedName("ExternalUrl")
    private String mExternalUrl;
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
    @SerializedName("HitsCount")
    private HitsCount mHitsCount;
    @SerializedName("Images")
    private List<Image> mImages;
    @SerializedName("InUpdating")
    private String mInUpdating;
    @SerializedName("InfografiaEstatica")
    private Object mInfografiaEstatica;
    /**
     * A list of Content, so each element can carry its own nested lists in turn.
     * NoticiasRelacionadas, Sondagens, Respostas and Benefits below follow the same pattern.
     */
    @SerializedName("Infografias")
    private List<Content> mInfografias;
    /**
     * The flags are boxed Booleans, so a key missing from the JSON leaves null. Unboxing such a
     * getter result without a null check throws NullPointerException.
     */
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
    @SerializedName("LinkArea")
    private String mLinkArea;
    @SerializedName("Autores")
    private List<Autor> mAutores;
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
    @SerializedName("NumberOfComments")
    private Long mNumberOfComments;
    @SerializedName("Files")
    private List<File> mFiles;
    @SerializedName("PhoneListingPresentation")
    private String mPhoneListingPresentation;
    @SerializedName("PlaylistVideos")
    private Object mPlaylistVideos;
    @SerializedName("Sondagens")
    private List<Content> mSondagens;
    @SerializedName("Source")
    private String mSource;
    @SerializedName("SiteUrl")
    private String mSiteUrl;
    @SerializedName("LightUrl")
    private String mLightUrl;
    @SerializedName("Status")
    private String mStatus;
    @SerializedName("TabletListingPresentation")
    private String mTabletListingPresentation;
    @SerializedName("Tema")
    private String mTema;
    @SerializedName("IconTema")
    private String mIconTema;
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
    @SerializedName("Sizes")
    private SizeListHandMade mSizes;
    @SerializedName("AllowComments")
    private Boolean mAllowComments;
    /**
     * A single nested Content that Gson fills with the same field mapping. writeToParcel writes it
     * by calling back into this class.
     */
    @SerializedName("OpeningContent")
    private Content mOpeningContent;
    /**
     * A primitive int, unlike every other value field here. A missing Votos key leaves 0, and this
     * is the only field that can never be null.
     */
    @SerializedName("Votos")
    private int mVotos;
    @SerializedName("Respostas")
    private List<Content> mRespostas;
    @SerializedName("FavouriteNewsId")
    private Long mFavouriteNewsId;
    @SerializedName("NotSupportedContent")
    private Boolean mNotSupportedContent;

    @SerializedName("SubscribeButtonOverImage")
    private Boolean mSubscribeButtonOverImage;
    @SerializedName("SubscribeButtonAfterText")
    private Boolean mSubscribeButtonAfterText;
    @SerializedName("SubscribeButtonLink")
    private String mSubscribeButtonLink;

    @SerializedName("SubscriptionStoreCode")
    private String mSubscriptionStoreCode;
    @SerializedName("Text")
    private String mText;
    @SerializedName("ShowShareButtonOnContent")
    private Boolean mShowShareButtonOnContent;
    @SerializedName("Benefits")
    private List<Content> mBenefits;

    /**
     * Public fields that have getters but no setters, so they change only through Gson or direct
     * assignment. Neither is written to the parcel.
     */
    @SerializedName("OSType")
    public String oSType;
    @SerializedName("DeviceType")
    public String deviceType;

    public String getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.mBackgroundColor = backgroundColor;
    }

    public String getAdType() {
        return mAdType;
    }

    public void setAdType(String adType) {
        this.mAdType = adType;
    }

    public Boolean getAllowComments() {
        return mAllowComments;
    }

    public void setAllowComments(Boolean allowComments) {
        this.mAllowComments = allowComments;
    }

    /**
     * Getters return the stored list itself, not a copy, so a caller that adds or removes items
     * changes this Content. Setters likewise keep the caller's own list.
     */
    public List<Area> getAreas() {
        return mAreas;
    }

    public void setAreas(List<Area> areas) {
        this.mAreas = areas;
    }

    public List<Autor> getAutores() {
        return mAutores;
    }

    public void setAutores(List<Autor> autores) {
        this.mAutores = autores;
    }

    public String getBeforeTitle() {
        return mBeforeTitle;
    }

    public void setBeforeTitle(String beforeTitle) {
        this.mBeforeTitle = beforeTitle;
    }

    public Long getContentId() {
        return mContentId;
    }

    public void setContentId(Long contentId) {
        this.mContentId = contentId;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public String getDteCreation() {
        return mDteCreation;
    }

    public void setDteCreation(String dteCreation) {
        this.mDteCreation = dteCreation;
    }

    public String getDteEnd() {
        return mDteEnd;
    }

    public void setDteEnd(String dteEnd) {
        this.mDteEnd = dteEnd;
    }

    public String getDteInit() {
        return mDteInit;
    }

    public void setDteInit(String dteInit) {
        this.mDteInit = dteInit;
    }

    public String getDteLastChange() {
        return mDteLastChange;
    }

    public void setDteLastChange(String dteLastChange) {
        this.mDteLastChange = dteLastChange;
    }

    public Object getEmbed() {
        return mEmbed;
    }

    public void setEmbed(Object embed) {
        this.mEmbed = embed;
    }

    public String getExternalUrl() {
        return mExternalUrl;
    }

    public void setExternalUrl(String externalUrl) {
        this.mExternalUrl = externalUrl;
    }

    public List<File> getFiles() {
        return mFiles;
    }

    public void setFiles(List<File> files) {
        this.mFiles = files;
    }

    public List<Image> getFotoGalerias() {
        return mFotoGalerias;
    }

    public void setFotoGalerias(List<Image> fotoGalerias) {
        this.mFotoGalerias = fotoGalerias;
    }

    public List<Image> getFotoGaleriasSlideshow() {
        return mFotoGaleriasSlideshow;
    }

    public void setFotoGaleriasSlideshow(List<Image> fotoGaleriasSlideshow) {
        this.mFotoGaleriasSlideshow = fotoGaleriasSlideshow;
    }

    public Object getFotosTexto() {
        return mFotosTexto;
    }

    public void setFotosTexto(Object fotosTexto) {
        this.mFotosTexto = fotosTexto;
    }

    public String getFriendlyUrl() {
        return mFriendlyUrl;
    }

    public void setFriendlyUrl(String friendlyUrl) {
        this.mFriendlyUrl = friendlyUrl;
    }

    public Object getHits() {
        return mHits;
    }

    public void setHits(Object hits) {
        this.mHits = hits;
    }

    public HitsCount getHitsCount() {
        return mHitsCount;
    }

    public void setHitsCount(HitsCount hitsCount) {
        this.mHitsCount = hitsCount;
    }

    public List<Image> getImages() {
        return mImages;
    }

    public void setImages(List<Image> images) {
        this.mImages = images;
    }

    public String getInUpdating() {
        return mInUpdating;
    }

    public void setInUpdating(String inUpdating) {
        this.mInUpdating = inUpdating;
    }

    public Object getInfografiaEstatica() {
        return mInfografiaEstatica;
    }

    public void setInfografiaEstatica(Object infografiaEstatica) {
        this.mInfografiaEstatica = infografiaEstatica;
    }

    public List<Content> getInfografias() {
        return mInfografias;
    }

    public void setInfografias(List<Content> infografias) {
        this.mInfografias = infografias;
    }

    public Boolean getIsAlert() {
        return mIsAlert;
    }

    public void setIsAlert(Boolean isAlert) {
        this.mIsAlert = isAlert;
    }

    public Boolean getIsFirstpage() {
        return mIsFirstpage;
    }

    public void setIsFirstpage(Boolean isFirstpage) {
        this.mIsFirstpage = isFirstpage;
    }

    public Boolean getIsPremium() {
        return mIsPremium;
    }

    public void setIsPremium(Boolean isPremium) {
        this.mIsPremium = isPremium;
    }

    public Boolean getIsShowContent() {
        return mIsShowContent;
    }

    public void setIsShowContent(Boolean isShowContent) {
        this.mIsShowContent = isShowContent;
    }

    public String getKeywords() {
        return mKeywords;
    }

    public void setKeywords(String keywords) {
        this.mKeywords = keywords;
    }

    public String getLinkArea() {
        return mLinkArea;
    }

    public void setLinkArea(String linkArea) {
        this.mLinkArea = linkArea;
    }

    public String getLead() {
        return mLead;
    }

    public void setLead(String lead) {
        this.mLead = lead;
    }

    public String getLeadDestaque() {
        return mLeadDestaque;
    }

    public void setLeadDestaque(String leadDestaque) {
        this.mLeadDestaque = leadDestaque;
    }

    public Object getLegendaFoto() {
        return mLegendaFoto;
    }

    public void setLegendaFoto(String legendaFoto) {
        this.mLegendaFoto = legendaFoto;
    }

    public String getNewsContentType() {
        return mNewsContentType;
    }

    public void setNewsContentType(String newsContentType) {
        this.mNewsContentType = newsContentType;
    }

    public List<Content> getNoticiasRelacionadas() {
        return mNoticiasRelacionadas;
    }

    public void setNoticiasRelacionadas(List<Content> noticiasRelacionadas) {
        this.mNoticiasRelacionadas = noticiasRelacionadas;
    }

    public Long getNumberOfComments() {
        return mNumberOfComments;
    }

    public void setNumberOfComments(Long numberOfComments) {
        this.mNumberOfComments = numberOfComments;
    }

    public Object getPhoneListingPresentation() {
        return mPhoneListingPresentation;
    }

    public void setPhoneListingPresentation(String phoneListingPresentation) {
        this.mPhoneListingPresentation = phoneListingPresentation;
    }

    public Object getPlaylistVideos() {
        return mPlaylistVideos;
    }

    public void setPlaylistVideos(Object playlistVideos) {
        this.mPlaylistVideos = playlistVideos;
    }

    public List<Content> getSondagens() {
        return mSondagens;
    }

    public void setSondagens(List<Content> sondagens) {
        this.mSondagens = sondagens;
    }

    public String getSource() {
        return mSource;
    }

    public void setSource(String source) {
        this.mSource = source;
    }

    public String getLightUrl() {
        return mLightUrl;
    }

    public void setLightUrl(String lightUrl) {
        this.mLightUrl = lightUrl;
    }

    public String getSiteUrl() {
        return mSiteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.mSiteUrl = siteUrl;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    public String getTabletListingPresentation() {
        return mTabletListingPresentation;
    }

    public void setTabletListingPresentation(String tabletListingPresentation) {
        this.mTabletListingPresentation = tabletListingPresentation;
    }

    public String getTema() {
        return mTema;
    }

    public void setTema(String tema) {
        this.mTema = tema;
    }

    public String getIconTema() {
        return mIconTema;
    }

    public void setIconTema(String iconTema) {
        this.mIconTema = iconTema;
    }

    public List<TextPart> getTextParts() {
        return mTextParts;
    }

    public void setTextParts(List<TextPart> textParts) {
        this.mTextParts = textParts;
    }

    public Object getThumbnail() {
        return mThumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.mThumbnail = thumbnail;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getTitleDestaque() {
        return mTitleDestaque;
    }

    public void setTitleDestaque(String titleDestaque) {
        this.mTitleDestaque = titleDestaque;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public String getUrlLiveStream() {
        return mUrlLiveStream;
    }

    public void setUrlLiveStream(String urlLiveStream) {
        this.mUrlLiveStream = urlLiveStream;
    }

    public List<Video> getVideos() {
        return mVideos;
    }

    public void setVideos(List<Video> videos) {
        this.mVideos = videos;
    }

    public String getWidgetContentTypeAssociation() {
        return mWidgetContentTypeAssociation;
    }

    public void setWidgetContentTypeAssociation(String widgetContentTypeAssociation) {
        this.mWidgetContentTypeAssociation = widgetContentTypeAssociation;
    }

    public Content getOpeningContent() {
        return mOpeningContent;
    }

    public void setOpeningContent(Content openingContent) {
        this.mOpeningContent = openingContent;
    }

    public SizeListHandMade getSizes() {
        return mSizes;
    }

    public void setSizes(SizeListHandMade sizes) {
        this.mSizes = sizes;
    }

    public int getVotos() {
        return mVotos;
    }

    public void setVotos(int votos) {
        this.mVotos = votos;
    }

    public List<Content> getRespostas() {
        return mRespostas;
    }

    public void setRespostas(List<Content> respostas) {
        this.mRespostas = respostas;
    }

    public Long getFavouriteNewsId() {
        return mFavouriteNewsId;
    }

    public void setFavouriteNewsId(Long favouriteNewsId) {
        this.mFavouriteNewsId = favouriteNewsId;
    }

    public Boolean getNotSupportedContent() {
        return mNotSupportedContent;
    }

    public void setNotSupportedContent(Boolean notSupportedContent) {
        this.mNotSupportedContent = notSupportedContent;
    }

    public Boolean getSubscribeButtonOverImage() {
        return mSubscribeButtonOverImage;
    }

    public void setSubscribeButtonOverImage(Boolean subscribeButtonOverImage) {
        this.mSubscribeButtonOverImage = subscribeButtonOverImage;
    }

    public Boolean getSubscribeButtonAfterText() {
        return mSubscribeButtonAfterText;
    }

    public void setSubscribeButtonAfterText(Boolean subscribeButtonAfterText) {
        this.mSubscribeButtonAfterText = subscribeButtonAfterText;
    }

    public String getSubscribeButtonLink() {
        return mSubscribeButtonLink;
    }

    public void setSubscribeButtonLink(String subscribeButtonLink) {
        this.mSubscribeButtonLink = subscribeButtonLink;
    }

    public String getSubscriptionStoreCode() {
        return mSubscriptionStoreCode;
    }

    public void setSubscriptionStoreCode(String subscriptionStoreCode) {
        this.mSubscriptionStoreCode = subscriptionStoreCode;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public Boolean getShowShareButtonOnContent() {
        return mShowShareButtonOnContent;
    }

    public void setShowShareButtonOnContent(Boolean showShareButtonOnContent) {
        this.mShowShareButtonOnContent = showShareButtonOnContent;
    }

    public List<Content> getBenefits() {
        return mBenefits;
    }

    public void setBenefits(List<Content> benefits) {
        this.mBenefits = benefits;
    }

    /**
     * Returns null unless the JSON carried OSType or some code assigned the public field, since no
     * setter exists.
     */
    public String getOsType() {
        return oSType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    /**
     * Gson calls this before filling fields, and hand-built instances use it too. Every field
     * starts null except mVotos, which starts at 0.
     */
    public Content() {
    }

    /**
     * Rebuilds a Content by reading values in exactly the order writeToParcel wrote them. A Parcel
     * stores no field names, so adding, removing or reordering a step on one side only shifts
     * every later read onto the wrong data.
     */
    protected Content(Parcel in) {
        mDescription = in.readString();
        mExternalUrl = in.readString();
        // Each list is created before reading because readTypedList and readList fill an existing
        // list. As a result, these list fields are non-null after unparceling.
        mFotoGalerias = new ArrayList<>();
        in.readTypedList(mFotoGalerias, Image.CREATOR);
        mFotoGaleriasSlideshow = new ArrayList<>();
        // Slideshow images were written with writeList, which stores each element's class name, so
        // they are read back with readList and a class loader rather than with Image.CREATOR.
        // Using the other form for this field would misread the parcel.
        in.readList(mFotoGaleriasSlideshow, Image.class.getClassLoader());
        mImages = new ArrayList<>();
        in.readTypedList(mImages, Image.CREATOR);
        mInfografias = new ArrayList<>();
        // Each nested Content is rebuilt through CREATOR, which calls this same constructor
        // recursively.
        in.readTypedList(mInfografias, Content.CREATOR);
        mFiles = new ArrayList<>();
        in.readTypedList(mFiles, File.CREATOR);
        mLead = in.readString();
        mLeadDestaque = in.readString();
        mLegendaFoto = in.readString();
        mSondagens = new ArrayList<>();
        in.readList(mSondagens,Content.class.getClassLoader());
        mSource = in.readString();
        mTitle = in.readString();
        mTitleDestaque = in.readString();
        mUrl = in.readString();
        mUrlLiveStream = in.readString();
        mVideos = new ArrayList<>();
        in.readList(mVideos, Video.class.getClassLoader());
        mSiteUrl = in.readString();
        mLightUrl = in.readString();
        mLinkArea = in.readString();
        mSizes = in.readParcelable(SizeListHandMade.class.getClassLoader());
        // Compares against the exact text "true", which is what Boolean.toString gives for TRUE;
        // any other text yields false. For example, a written "true" reads back as true and a
        // written "false" as false, so mAllowComments is never null after unparceling.
        mAllowComments = in.readString().equals("true");
        // readParcelable uses the class name stored by writeParcelable and returns null where null
        // was written. A Content without an opening item therefore stays without one.
        mOpeningContent = in.readParcelable(Content.class.getClassLoader());
        mVotos = in.readInt();
        mRespostas = new ArrayList<>();
        in.readList(mRespostas, Content.class.getClassLoader());
        // writeValue and readValue keep a type tag, so null, true and false all survive the trip.
        // The cast holds because writeToParcel writes only a Boolean or null in this slot.
        mNotSupportedContent = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by the name CREATOR when unparceling. The constructor
     * above also passes it to readTypedList for the nested Content list.
     */
    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel in) {
            return new Content(in);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 26 fields in the order the Parcel constructor reads them. Fields such as mContentId,
     * mAreas, mAutores, mTextParts, mTema and the subscription fields are never written, so a
     * parceled copy has them null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mDescription);
        dest.writeString(mExternalUrl);
        // writeTypedList stores only each element's own data and leaves it to the reader to supply
        // Image.CREATOR. The matching read must therefore use readTypedList with that same
        // creator.
        dest.writeTypedList(mFotoGalerias);
        // writeList writes each element with a class tag, unlike the typed list just above, which
        // is why its read side needs a class loader.
        dest.writeList(mFotoGaleriasSlideshow);
        dest.writeTypedList(mImages);
        // Each Content in mInfografias is written by calling this same method on it recursively.
        dest.writeTypedList(mInfografias);
        dest.writeTypedList(mFiles);
        dest.writeString(mLead);
        dest.writeString(mLeadDestaque);
        dest.writeString(mLegendaFoto);
        dest.writeList(mSondagens);
        dest.writeString(mSource);
        dest.writeString(mTitle);
        dest.writeString(mTitleDestaque);
        dest.writeString(mUrl);
        dest.writeString(mUrlLiveStream);
        dest.writeList(mVideos);
        dest.writeString(mSiteUrl);
        dest.writeString(mLightUrl);
        dest.writeString(mLinkArea);
        // writeParcelable records the class name of mSizes before its data. That is what lets the
        // constructor read it back with only a class loader.
        dest.writeParcelable(mSizes, flags);
        // Written as a string so that a missing value reads back as false
        dest.writeString(mAllowComments != null ? mAllowComments.toString() : "false");
        // The nested Content goes through this same method. A null value writes a null marker that
        // readParcelable turns back into null.
        dest.writeParcelable(mOpeningContent, flags);
        dest.writeInt(mVotos);
        dest.writeList(mRespostas);
        // Uses writeValue rather than writeString, so a null here stays null on the other side
        // instead of becoming false.
        dest.writeValue(mNotSupportedContent);
    }
}
