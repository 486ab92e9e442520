/*
 * Gson model for one part of a content's body: the owning content id, a part type string, its text
 * and an optional nested Content; every field is an object type, so a key missing from the JSON
 * leaves it null.
 */
package com.obdero.cmbusiness.service.model;

import com.google.gson.annotations.SerializedName;

public class TextPart {

    @SerializedName("ContentId")
    private Long mContentId;
    @SerializedName("PartType")
    private String mPartType;
    @SerializedName("Text")
    private String mText;
    @SerializedName("Content")
    private Content mContent;

    public Long getContentId() {
        return mContentId;
    }

    public void setContentId(Long ContentId) {
        mContentId = ContentId;
    }

    public String getPartType() {
        return mPartType;
    }

    public void setPartType(String PartType) {
        mPartType = PartType;
    }

    public String getText() {
        return mText;
    }

    public void setText(String Text) {
        mText = Text;
    }

    public Content getContent() {
        return mContent;
    }

    public void setContent(Content Content) {
        mContent = Content;
    }
}
