/*
 * Holds one widget's data decoded by Gson from JSON: a list of Content items, an area path, a
 * template name, a widget name and the numeric values First_Content, N_Result and TotalRows. Gson
 * fills the private fields by reflection through the no-argument constructor, and fields whose
 * keys are absent stay null. Unlike Video, this class has no Parcelable support.
 */
package com.obdero.cmbusiness.service.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Widget {

    /**
     * Starts null and stays null when the JSON has no Contents key, so callers must check before
     * iterating.
     */
    @SerializedName("Contents")
    private List<Content> mContents = null;
    @SerializedName("CurrentAreaPath")
    private String mCurrentAreaPath;
    /**
     * Numeric values are boxed Longs that are null when absent; unboxing one without a check
     * throws NullPointerException.
     */
    @SerializedName("First_Content")
    private Long mFirstContent;
    @SerializedName("N_Result")
    private Long mNResult;
    @SerializedName("Template")
    private String mTemplate;
    @SerializedName("TotalRows")
    private Long mTotalRows;
    @SerializedName("WidgetName")
    private String mWidgetName;

    /**
     * No args constructor for use in serialization
     */
    public Widget() {
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this Widget.
     */
    public List<Content> getContents() {
        return mContents;
    }

    public void setContents(List<Content> mContents) {
        this.mContents = mContents;
    }

    public String getCurrentAreaPath() {
        return mCurrentAreaPath;
    }

    public void setCurrentAreaPath(String mCurrentAreaPath) {
        this.mCurrentAreaPath = mCurrentAreaPath;
    }

    public Long getFirstContent() {
        return mFirstContent;
    }

    public void setFirstContent(Long mFirstContent) {
        this.mFirstContent = mFirstContent;
    }

    public Long getNResult() {
        return mNResult;
    }

    public void setNResult(Long mNResult) {
        this.mNResult = mNResult;
    }

    public String getTemplate() {
        return mTemplate;
    }

    public void setTemplate(String mTemplate) {
        this.mTemplate = mTemplate;
    }

    public Long getTotalRows() {
        return mTotalRows;
    }

    public void setTotalRows(Long mTotalRows) {
        this.mTotalRows = mTotalRows;
    }

    public String getWidgetName() {
        return mWidgetName;
    }

    public void setWidgetName(String mWidgetName) {
        this.mWidgetName = mWidgetName;
    }
}
