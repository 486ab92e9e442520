/*
 * Gson model for one page of search results: the matched Content items, the overall match count,
 * the first and last result indexes and the elapsed time. None of its fields carry @Expose, so a
 * Gson instance set to skip fields without that annotation would leave them all null. Each number
 * is a boxed Long, null when its key is absent.
 */
package com.obdero.cmbusiness.service.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResult {

    @SerializedName("Contents")
    private List<Content> mContents;
    @SerializedName("TotalResult")
    private Long mTotalResult;
    @SerializedName("FirstResultIndex")
    private Long mFirstResultIndex;
    @SerializedName("LastResultIndex")
    private Long mLastResultIndex;
    @SerializedName("ElaspedMilliseconds")
    private Long mElaspedMilliseconds;

    /**
     * Returns the list itself, not a copy, so changes made by the caller alter this result.
     */
    public List<Content> getContents() {
        return mContents;
    }

    public void setContents(List<Content> Contents) {
        mContents = Contents;
    }

    public Long getTotalResult() {
        return mTotalResult;
    }

    public void setTotalResult(Long TotalResult) {
        mTotalResult = TotalResult;
    }

    public Long getFirstResultIndex() {
        return mFirstResultIndex;
    }

    public void setFirstResultIndex(Long FirstResultIndex) {
        mFirstResultIndex = FirstResultIndex;
    }

    public Long getLastResultIndex() {
        return mLastResultIndex;
    }

    public void setLastResultIndex(Long LastResultIndex) {
        mLastResultIndex = LastResultIndex;
    }

    public Long getElaspedMilliseconds() {
        return mElaspedMilliseconds;
    }

    public void setElaspedMilliseconds(Long ElaspedMilliseconds) {
        mElaspedMilliseconds = ElaspedMilliseconds;
    }
}
