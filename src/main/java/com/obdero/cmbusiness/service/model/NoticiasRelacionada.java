/*
 * Model for a related-news item that Gson fills from JSON; it holds fields keyed by
 * @SerializedName, with getters and setters and no other logic. Unlike Image, it is not
 * Parcelable. Many keys are typed Object or List<Object>, so Gson builds generic values for them
 * (a Map for a JSON object, a List for an array, a Double for a number, a String or Boolean
 * otherwise), and callers must check the runtime class before casting. The nested
 * NoticiasRelacionadas list holds Content items rather than this class.
 */
package com.obdero.cmbusiness.service.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticiasRelacionada {

    /**
     * Each annotation value is the exact JSON key Gson matches, case included. A key missing from
     * the JSON leaves its field null, so every getter here can return null.
     */
    @SerializedName("Areas")
    private List<Area> mAreas;
    /**
     * Autores is List<Object>, so Gson builds each element from its JSON shape: an object becomes
     * a Map, a string stays a String, and a number becomes a Double.
     */
    @SerializedName("Autores")
    private List<Object> mAutores;
    @SerializedName("Title")
    private String mTitle;
    /**
     * BeforeTitle and Title are independent strings; nothing in this class joins them.
     */
    @SerializedName("BeforeTitle")
    private String mBeforeTitle;
    /**
     * ContentId is a boxed Long, so an absent value reads as null, not 0. Unboxing that null into
     * a long throws NullPointerException.
     */
    @SerializedName("ContentId")
    private Long mContentId;
    /**
     * DteCreation is typed Object, while DteEnd, DteInit and DteLastChange are String. Its runtime
     * class therefore follows the JSON: a quoted date arrives as a String and a bare number as a
     * Double.
     */
    @SerializedName("DteCreation")
    private Object mDteCreation;
    @SerializedName("DteEnd")
    private String mDteEnd;
    @SerializedName("DteInit")
    private String mDteInit;
    @SerializedName("DteLastChange")
    private String mDteLastChange;
    /**
     * Embed and the other Object-typed fields below take whatever JSON shape arrives, with no type
     * checking. Callers must test with instanceof before casting.
     */
    @SerializedName("Embed")
    private Object mEmbed;
    @SerializedName("ExternalUrl")
    private String mExternalUrl;
    /**
     * Elements of Files, and of Sondagens below, are built the same way as those of Autores.
     */
    @SerializedName("Files")
    private List<Object> mFiles;
    @SerializedName("FotoGalerias")
    private Object mFotoGalerias;
    @SerializedName("FotoGaleriasSlideshow")
    private Object mFotoGaleriasSlideshow;
    @SerializedName("FotosTexto")
    private Object mFotosTexto;
    @SerializedName("FriendlyUrl")
    private String mFriendlyUrl;
    /**
     * Hits is Object here, while Image maps the same key to String. A JSON number such as 42
     * arrives as the Double 42.0, and a quoted value arrives as a String.
     */
    @SerializedName("Hits")
    private Object mHits;
    @SerializedName("HitsCount")
    private HitsCount mHitsCount;
    /**
     * Uses the fully qualified Image type from this package. Those Image objects are Parcelable,
     * even though this class is not.
     */
    @SerializedName("Images")
    private List<com.obdero.cmbusiness.service.model.Image> mImages;
    /**
     * The flag fields are boxed Boolean, so an absent key gives null, which is distinct from
     * false.
     */
    @SerializedName("InUpdating")
    private Boolean mInUpdating;
    @SerializedName("InfografiaEstatica")
    private Object mInfografiaEstatica;
    @SerializedName("Infografias")
    private Object mInfografias;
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
    /**
     * LegendaFoto is Object here but String in Image, so the same key can produce different
     * runtime classes depending on the JSON.
     */
    @SerializedName("LegendaFoto")
    private Object mLegendaFoto;
    @SerializedName("NewsContentType")
    private String mNewsContentType;
    /**
     * Related items nested in this one are built as Content, not as NoticiasRelacionada, so they
     * follow Content's own field mappings.
     */
    @SerializedName("NoticiasRelacionadas")
    private List<Content> mNoticiasRelacionadas;
    @SerializedName("NumberOfComments")
    private Long mNumberOfComments;
    @SerializedName("PhoneListingPresentation")
    private Object mPhoneListingPresentation;
    @SerializedName("PlaylistVideos")
    private Object mPlaylistVideos;
    @SerializedName("Sondagens")
    private List<Object> mSondagens;
    @SerializedName("Source")
    private Object mSource;
    @SerializedName("Status")
    private String mStatus;
    @SerializedName("TabletListingPresentation")
    private Object mTabletListingPresentation;
    @SerializedName("Tema")
    private String mTema;
    /**
     * Gson builds each element from TextPart's own field mappings.
     */
    @SerializedName("TextParts")
    private List<TextPart> mTextParts;
    @SerializedName("Thumbnail")
    private Object mThumbnail;
    @SerializedName("TitleDestaque")
    private String mTitleDestaque;
    @SerializedName("Url")
    private String mUrl;
    @SerializedName("UrlLiveStream")
    private Object mUrlLiveStream;
    @SerializedName("Videos")
    private Object mVideos;
    @SerializedName("WidgetContentTypeAssociation")
    private String mWidgetContentTypeAssociation;
    /**
     * AllowComments is declared last while its accessors come first. Gson matches by key, so
     * neither field order nor JSON key order matters.
     */
    @SerializedName("AllowComments")
    private Boolean mAllowComments;

    /**
     * 
     * @return
     *     The AllowComments
     */
    public Boolean getAllowComments() {
        // Null when the key was missing. Unboxing it into a boolean throws NullPointerException.
        return mAllowComments;
    }

    /**
     * 
     * @param AllowComments
     *     The AllowComments
     */
    public void setAllowComments(Boolean AllowComments) {
        this.mAllowComments = AllowComments;
    }

    /**
     * 
     * @return
     *     The Areas
     */
    public List<Area> getAreas() {
        // Returns the list Gson built, not a copy, so changes made through it alter this object.
        return mAreas;
    }

    /**
     * 
     * @param Areas
     *     The Areas
     */
    public void setAreas(List<Area> Areas) {
        // Keeps the caller's list by reference, so later changes to that list show up here.
        this.mAreas = Areas;
    }

    /**
     * 
     * @return
     *     The Autores
     */
    public List<Object> getAutores() {
        // The elements are untyped. Cast each one only after checking its runtime class, for
        // example Map for a JSON object.
        return mAutores;
    }

    /**
     * 
     * @param Autores
     *     The Autores
     */
    public void setAutores(List<Object> Autores) {
        this.mAutores = Autores;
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
     *     The BeforeTitle
     */
    public String getBeforeTitle() {
        return mBeforeTitle;
    }

    /**
     * 
     * @param BeforeTitle
     *     The BeforeTitle
     */
    public void setBeforeTitle(String BeforeTitle) {
        this.mBeforeTitle = BeforeTitle;
    }

    /**
     * 
     * @return
     *     The ContentId
     */
    public Long getContentId() {
        // Null when ContentId was absent from the JSON.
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
     *     The DteCreation
     */
    public Object getDteCreation() {
        // The class of the result varies with the JSON, so cast it only after an instanceof check.
        return mDteCreation;
    }

    /**
     * 
     * @param DteCreation
     *     The DteCreation
     */
    public void setDteCreation(Object DteCreation) {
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
     *     The Embed
     */
    public Object getEmbed() {
        // Returns the raw Gson value; a JSON object comes back as a Map keyed by the JSON names.
        return mEmbed;
    }

    /**
     * 
     * @param Embed
     *     The Embed
     */
    public void setEmbed(Object Embed) {
        this.mEmbed = Embed;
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
     *     The Files
     */
    public List<Object> getFiles() {
        // Returns the live list; each element may be a Map, String, Double or Boolean.
        return mFiles;
    }

    /**
     * 
     * @param Files
     *     The Files
     */
    public void setFiles(List<Object> Files) {
        this.mFiles = Files;
    }

    /**
     * 
     * @return
     *     The FotoGalerias
     */
    public Object getFotoGalerias() {
        return mFotoGalerias;
    }

    /**
     * 
     * @param FotoGalerias
     *     The FotoGalerias
     */
    public void setFotoGalerias(Object FotoGalerias) {
        this.mFotoGalerias = FotoGalerias;
    }

    /**
     * 
     * @return
     *     The FotoGaleriasSlideshow
     */
    public Object getFotoGaleriasSlideshow() {
        return mFotoGaleriasSlideshow;
    }

    /**
     * 
     * @param FotoGaleriasSlideshow
     *     The FotoGaleriasSlideshow
     */
    public void setFotoGaleriasSlideshow(Object FotoGaleriasSlideshow) {
        this.mFotoGaleriasSlideshow = FotoGaleriasSlideshow;
    }

    /**
     * 
     * @return
     *     The FotosTexto
     */
    public Object getFotosTexto() {
        return mFotosTexto;
    }

    /**
     * 
     * @param FotosTexto
     *     The FotosTexto
     */
    public void setFotosTexto(Object FotosTexto) {
        this.mFotosTexto = FotosTexto;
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
    public Object getHits() {
        // For numeric JSON this returns a Double. Reading it through Number turns 42.0 into 42 via
        // longValue().
        return mHits;
    }

    /**
     * 
     * @param Hits
     *     The Hits
     */
    public void setHits(Object Hits) {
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
    public List<com.obdero.cmbusiness.service.model.Image> getImages() {
        // Returns the live list of Image; each entry can be written to a Parcel on its own.
        return mImages;
    }

    /**
     * 
     * @param Images
     *     The Images
     */
    public void setImages(List<com.obdero.cmbusiness.service.model.Image> Images) {
        this.mImages = Images;
    }

    /**
     * 
     * @return
     *     The InUpdating
     */
    public Boolean getInUpdating() {
        // Null when InUpdating was absent, which is not the same as false.
        return mInUpdating;
    }

    /**
     * 
     * @param InUpdating
     *     The InUpdating
     */
    public void setInUpdating(Boolean InUpdating) {
        this.mInUpdating = InUpdating;
    }

    /**
     * 
     * @return
     *     The InfografiaEstatica
     */
    public Object getInfografiaEstatica() {
        return mInfografiaEstatica;
    }

    /**
     * 
     * @param InfografiaEstatica
     *     The InfografiaEstatica
     */
    public void setInfografiaEstatica(Object InfografiaEstatica) {
        this.mInfografiaEstatica = InfografiaEstatica;
    }

    /**
     * 
     * @return
     *     The Infografias
     */
    public Object getInfografias() {
        return mInfografias;
    }

    /**
     * 
     * @param Infografias
     *     The Infografias
     */
    public void setInfografias(Object Infografias) {
        this.mInfografias = Infografias;
    }

    /**
     * 
     * @return
     *     The IsAlert
     */
    public Boolean getIsAlert() {
        // Same null-versus-false rule as the other boxed flags.
        return mIsAlert;
    }

    /**
     * 
     * @param IsAlert
     *     The IsAlert
     */
    public void setIsAlert(Boolean IsAlert) {
        this.mIsAlert = IsAlert;
    }

    /**
     * 
     * @return
     *     The IsFirstpage
     */
    public Boolean getIsFirstpage() {
        return mIsFirstpage;
    }

    /**
     * 
     * @param IsFirstpage
     *     The IsFirstpage
     */
    public void setIsFirstpage(Boolean IsFirstpage) {
        this.mIsFirstpage = IsFirstpage;
    }

    /**
     * 
     * @return
     *     The IsPremium
     */
    public Boolean getIsPremium() {
        return mIsPremium;
    }

    /**
     * 
     * @param IsPremium
     *     The IsPremium
     */
    public void setIsPremium(Boolean IsPremium) {
        this.mIsPremium = IsPremium;
    }

    /**
     * 
     * @return
     *     The IsShowContent
     */
    public Boolean getIsShowContent() {
        // Image maps the same IsShowContent key to a Boolean too, so the value can be copied
        // across without conversion.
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
     *     The Keywords
     */
    public String getKeywords() {
        return mKeywords;
    }

    /**
     * 
     * @param Keywords
     *     The Keywords
     */
    public void setKeywords(String Keywords) {
        this.mKeywords = Keywords;
    }

    /**
     * 
     * @return
     *     The Lead
     */
    public String getLead() {
        return mLead;
    }

    /**
     * 
     * @param Lead
     *     The Lead
     */
    public void setLead(String Lead) {
        this.mLead = Lead;
    }

    /**
     * 
     * @return
     *     The LeadDestaque
     */
    public String getLeadDestaque() {
        return mLeadDestaque;
    }

    /**
     * 
     * @param LeadDestaque
     *     The LeadDestaque
     */
    public void setLeadDestaque(String LeadDestaque) {
        this.mLeadDestaque = LeadDestaque;
    }

    /**
     * 
     * @return
     *     The LegendaFoto
     */
    public Object getLegendaFoto() {
        // Unlike Image's LegendaFoto, this may be something other than a String, so check the type
        // before treating it as text.
        return mLegendaFoto;
    }

    /**
     * 
     * @param LegendaFoto
     *     The LegendaFoto
     */
    public void setLegendaFoto(Object LegendaFoto) {
        this.mLegendaFoto = LegendaFoto;
    }

    /**
     * 
     * @return
     *     The NewsContentType
     */
    public String getNewsContentType() {
        return mNewsContentType;
    }

    /**
     * 
     * @param NewsContentType
     *     The NewsContentType
     */
    public void setNewsContentType(String NewsContentType) {
        this.mNewsContentType = NewsContentType;
    }

    /**
     * 
     * @return
     *     The NoticiasRelacionadas
     */
    public List<Content> getNoticiasRelacionadas() {
        // Returns the live list of Content; items added to it become part of this object.
        return mNoticiasRelacionadas;
    }

    /**
     * 
     * @param NoticiasRelacionadas
     *     The NoticiasRelacionadas
     */
    public void setNoticiasRelacionadas(List<Content> NoticiasRelacionadas) {
        this.mNoticiasRelacionadas = NoticiasRelacionadas;
    }

    /**
     * 
     * @return
     *     The NumberOfComments
     */
    public Long getNumberOfComments() {
        // Null when NumberOfComments was absent; a long counter needs a null check before
        // unboxing.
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
     *     The PhoneListingPresentation
     */
    public Object getPhoneListingPresentation() {
        return mPhoneListingPresentation;
    }

    /**
     * 
     * @param PhoneListingPresentation
     *     The PhoneListingPresentation
     */
    public void setPhoneListingPresentation(Object PhoneListingPresentation) {
        this.mPhoneListingPresentation = PhoneListingPresentation;
    }

    /**
     * 
     * @return
     *     The PlaylistVideos
     */
    public Object getPlaylistVideos() {
        return mPlaylistVideos;
    }

    /**
     * 
     * @param PlaylistVideos
     *     The PlaylistVideos
     */
    public void setPlaylistVideos(Object PlaylistVideos) {
        this.mPlaylistVideos = PlaylistVideos;
    }

    /**
     * 
     * @return
     *     The Sondagens
     */
    public List<Object> getSondagens() {
        // Elements are built from their JSON shape, as for Autores and Files.
        return mSondagens;
    }

    /**
     * 
     * @param Sondagens
     *     The Sondagens
     */
    public void setSondagens(List<Object> Sondagens) {
        this.mSondagens = Sondagens;
    }

    /**
     * 
     * @return
     *     The Source
     */
    public Object getSource() {
        // Source is untyped, so it may be a String, a Map or null depending on the JSON.
        return mSource;
    }

    /**
     * 
     * @param Source
     *     The Source
     */
    public void setSource(Object Source) {
        this.mSource = Source;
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
     *     The TabletListingPresentation
     */
    public Object getTabletListingPresentation() {
        return mTabletListingPresentation;
    }

    /**
     * 
     * @param TabletListingPresentation
     *     The TabletListingPresentation
     */
    public void setTabletListingPresentation(Object TabletListingPresentation) {
        this.mTabletListingPresentation = TabletListingPresentation;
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
     *     The TextParts
     */
    public List<TextPart> getTextParts() {
        // Returns the live list; its order is the order in the JSON array.
        return mTextParts;
    }

    /**
     * 
     * @param TextParts
     *     The TextParts
     */
    public void setTextParts(List<TextPart> TextParts) {
        this.mTextParts = TextParts;
    }

    /**
     * 
     * @return
     *     The Thumbnail
     */
    public Object getThumbnail() {
        return mThumbnail;
    }

    /**
     * 
     * @param Thumbnail
     *     The Thumbnail
     */
    public void setThumbnail(Object Thumbnail) {
        this.mThumbnail = Thumbnail;
    }

    /**
     * 
     * @return
     *     The TitleDestaque
     */
    public String getTitleDestaque() {
        return mTitleDestaque;
    }

    /**
     * 
     * @param TitleDestaque
     *     The TitleDestaque
     */
    public void setTitleDestaque(String TitleDestaque) {
        this.mTitleDestaque = TitleDestaque;
    }

    /**
     * 
     * @return
     *     The Url
     */
    public String getUrl() {
        // Url, ExternalUrl and FriendlyUrl are separate keys; none is derived from another here.
        return mUrl;
    }

    /**
     * 
     * @param Url
     *     The Url
     */
    public void setUrl(String Url) {
        this.mUrl = Url;
    }

    /**
     * 
     * @return
     *     The UrlLiveStream
     */
    public Object getUrlLiveStream() {
        // Unlike Url, this is typed Object, so a string value must be cast after an instanceof
        // check.
        return mUrlLiveStream;
    }

    /**
     * 
     * @param UrlLiveStream
     *     The UrlLiveStream
     */
    public void setUrlLiveStream(Object UrlLiveStream) {
        this.mUrlLiveStream = UrlLiveStream;
    }

    /**
     * 
     * @return
     *     The Videos
     */
    public Object getVideos() {
        return mVideos;
    }

    /**
     * 
     * @param Videos
     *     The Videos
     */
    public void setVideos(Object Videos) {
        this.mVideos = Videos;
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
        // Stores the string as given; nothing in this class checks it.
        this.mWidgetContentTypeAssociation = WidgetContentTypeAssociation;
    }
}
