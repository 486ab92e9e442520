/*
 * Carries one news section from JSON: the list of Content items plus the current area path, the
 * first content id, the template and the widget name, each bound to its SerializedName key. Gson
 * fills it through the no-argument constructor, while the five-argument constructor builds the
 * same shape by hand. The accessors only read or write fields.
 */
package com.obdero.cmbusiness.service.wrapper;

import com.obdero.cmbusiness.service.model.Content;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsSectionWrapper {

    @SerializedName("Contents")
    private List<Content> mContents;
    @SerializedName("CurrentAreaPath")
    private String mCurrentAreaPath;
    /**
     * A boxed Long, so a missing First_Content key stays null instead of becoming 0.
     */
    @SerializedName("First_Content")
    private Long mFirstContent;
    @SerializedName("Template")
    private String mTemplate;
    @SerializedName("WidgetName")
    private String mWidgetName;

    public NewsSectionWrapper() {
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getmContents.
     */
    public NewsSectionWrapper(List<Content> mContents,String mCurrentAreaPath, Long mFirstContent, String mTemplate, String mWidgetName) {
        this.mContents = mContents;
        this.mCurrentAreaPath = mCurrentAreaPath;
        this.mFirstContent = mFirstContent;
        this.mTemplate = mTemplate;
        this.mWidgetName = mWidgetName;
    }

    public String getmCurrentAreaPath() {
        return mCurrentAreaPath;
    }

    public void setmCurrentAreaPath(String mCurrentAreaPath) {
        this.mCurrentAreaPath = mCurrentAreaPath;
    }

    public Long getmFirstContent() {
        return mFirstContent;
    }

    public void setmFirstContent(Long mFirstContent) {
        this.mFirstContent = mFirstContent;
    }

    public String getmTemplate() {
        return mTemplate;
    }

    public void setmTemplate(String mTemplate) {
        this.mTemplate = mTemplate;
    }

    public String getmWidgetName() {
        return mWidgetName;
    }

    public void setmWidgetName(String mWidgetName) {
        this.mWidgetName = mWidgetName;
    }

    public List<Content> getmContents() {
        return mContents;
    }

    public void setmContents(List<Content> mContents) {
        this.mContents = mContents;
    }
}
