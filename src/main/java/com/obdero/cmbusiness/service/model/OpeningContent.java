/*
 * Gson model for one content entry, pairing each field with a capitalized JSON key through
 * @SerializedName and marking every field with @Expose, so each one is still read and written when
 * Gson is set to handle only exposed fields. All accessors read or assign the field directly, with
 * no checks or copies. Dates stay raw strings, so parsing and comparing them falls to callers.
 * Nested values come as Area lists, a HitsCount and a SizeListHandMade, whose own deserializer
 * turns a JSON object into name/value pairs.
 */
package com.obdero.cmbusiness.service.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpeningContent {

    /**
     * Boxed, so a missing or null ContentId stays null instead of becoming 0, and unboxing it then
     * throws NullPointerException.
     */
    @SerializedName("ContentId")
    @Expose
    private Integer contentId;
    /**
     * The four Dte fields keep the date text exactly as received; no format is checked here, so a
     * bad value only fails where a caller converts it.
     */
    @SerializedName("DteCreation")
    @Expose
    private String dteCreation;
    @SerializedName("DteEnd")
    @Expose
    private String dteEnd;
    @SerializedName("DteInit")
    @Expose
    private String dteInit;
    @SerializedName("DteLastChange")
    @Expose
    private String dteLastChange;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("FriendlyUrl")
    @Expose
    private String friendlyUrl;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Tema")
    @Expose
    private String tema;
    @SerializedName("ExternalUrl")
    @Expose
    private String externalUrl;
    /**
     * Explicitly null: if the JSON lacks Areas or sends null, the list stays null, so callers must
     * check before iterating.
     */
    @SerializedName("Areas")
    @Expose
    private List<Area> areas = null;
    /**
     * Typed as Object, so Gson builds generic values per element (maps for JSON objects, Double
     * for numbers, String for text) and callers must cast by the shape they expect.
     */
    @SerializedName("Images")
    @Expose
    private List<Object> images = null;
    @SerializedName("LegendaFoto")
    @Expose
    private String legendaFoto;
    /**
     * Same Object typing as images: the JSON shape decides the runtime class, and the field is
     * null when the key is absent.
     */
    @SerializedName("Hits")
    @Expose
    private Object hits;
    @SerializedName("HitsCount")
    @Expose
    private HitsCount hitsCount;
    /**
     * Boxed Boolean with three states; a null value used directly in a condition throws
     * NullPointerException on unboxing.
     */
    @SerializedName("IsShowContent")
    @Expose
    private Boolean isShowContent;
    @SerializedName("NumberOfComments")
    @Expose
    private Integer numberOfComments;
    @SerializedName("Autor")
    @Expose
    private String autor;
    @SerializedName("Description")
    @Expose
    private String description;
    /**
     * SizeListHandMade keeps sizes as a flat list of name/value pairs rather than the fixed fields
     * of Sizes, so its deserializer keeps whatever keys arrive.
     */
    @SerializedName("Sizes")
    @Expose
    private SizeListHandMade sizes;
    @SerializedName("WidgetContentTypeAssociation")
    @Expose
    private String widgetContentTypeAssociation;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAutor() {
        return autor;
    }

    public void setAutor(String autor) {
        this.autor = autor;
    }

    public SizeListHandMade getSizes() {
        return sizes;
    }

    public void setSizes(SizeListHandMade sizes) {
        this.sizes = sizes;
    }

    public String getWidgetContentTypeAssociation() {
        return widgetContentTypeAssociation;
    }

    public void setWidgetContentTypeAssociation(String widgetContentTypeAssociation) {
        this.widgetContentTypeAssociation = widgetContentTypeAssociation;
    }

    public Integer getContentId() {
        return contentId;
    }

    public void setContentId(Integer contentId) {
        this.contentId = contentId;
    }

    public String getDteCreation() {
        return dteCreation;
    }

    public void setDteCreation(String dteCreation) {
        this.dteCreation = dteCreation;
    }

    public String getDteEnd() {
        return dteEnd;
    }

    public void setDteEnd(String dteEnd) {
        this.dteEnd = dteEnd;
    }

    public String getDteInit() {
        return dteInit;
    }

    public void setDteInit(String dteInit) {
        this.dteInit = dteInit;
    }

    public String getDteLastChange() {
        return dteLastChange;
    }

    public void setDteLastChange(String dteLastChange) {
        this.dteLastChange = dteLastChange;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFriendlyUrl() {
        return friendlyUrl;
    }

    public void setFriendlyUrl(String friendlyUrl) {
        this.friendlyUrl = friendlyUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTema() {
        return tema;
    }

    public void setTema(String tema) {
        this.tema = tema;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public List<Area> getAreas() {
        return areas;
    }

    public void setAreas(List<Area> areas) {
        this.areas = areas;
    }

    public List<Object> getImages() {
        return images;
    }

    public void setImages(List<Object> images) {
        this.images = images;
    }

    public String getLegendaFoto() {
        return legendaFoto;
    }

    public void setLegendaFoto(String legendaFoto) {
        this.legendaFoto = legendaFoto;
    }

    public Object getHits() {
        return hits;
    }

    public void setHits(Object hits) {
        this.hits = hits;
    }

    public HitsCount getHitsCount() {
        return hitsCount;
    }

    public void setHitsCount(HitsCount hitsCount) {
        this.hitsCount = hitsCount;
    }

    /**
     * Returns the boxed value as stored, so it may be null;
     * Boolean.TRUE.equals(getIsShowContent()) reads it without an unboxing failure.
     */
    public Boolean getIsShowContent() {
        return isShowContent;
    }

    public void setIsShowContent(Boolean isShowContent) {
        this.isShowContent = isShowContent;
    }

    public Integer getNumberOfComments() {
        return numberOfComments;
    }

    public void setNumberOfComments(Integer numberOfComments) {
        this.numberOfComments = numberOfComments;
    }
}
