/*
 * Describes one entry for a list adapter: a template string chosen by the caller plus either a
 * single Content, a list of Content, or neither. Each constructor fills at most one of the two
 * payload fields and leaves the other null, so readers tell the cases apart by which getter
 * returns non-null. The hidden and first-item flags start false and can be changed after
 * construction.
 */
package com.obdero.cmbusiness.viewmodel;

import com.obdero.cmbusiness.service.model.Content;

import java.util.List;

public class AdapterItem {
    private String template;

    private Content content = null;
    private List<Content> contentList = null;
    private Boolean hidden = false;
    private Boolean firstItem = false;

    public String getTemplate() {
        return template;
    }

    public Content getContent() {
        return content;
    }

    public List<Content> getContentList() {
        return contentList;
    }

    public AdapterItem(String template) {
        this.template = template;
        this.content = null;
        this.contentList = null;
        this.hidden = false;
    }
    public AdapterItem(String template, Content content) {
        this.template = template;
        this.content = content;
        this.contentList = null;
        this.hidden = false;
    }
    /**
     * Only this constructor sets firstItem; the others leave it at its false initializer.
     */
    public AdapterItem(String template, Content content, Boolean isFirst) {
        this.template = template;
        this.content = content;
        this.contentList = null;
        this.hidden = false;
        this.firstItem = isFirst;
    }
    public AdapterItem(String template, List<Content> contentList) {
        this.template = template;
        this.content = null;
        this.contentList = contentList;
        this.hidden = false;
    }

    public Boolean getFirstItem() {
        return firstItem;
    }

    /**
     * Accepts null, after which getFirstItem returns null and unboxing that into a boolean throws
     * NullPointerException.
     */
    public void setFirstItem(Boolean firstItem) {
        this.firstItem = firstItem;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public Boolean isHidden() {
        return hidden;
    }

    public void setTemplate(String template) {
        this.template = template;
    }
}
