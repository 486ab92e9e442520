/*
 * Holds a widget list and the LoadMoreUrl string, both filled by Gson through @SerializedName
 * keys, plus a helper that counts content across all widgets.
 */
package com.obdero.cmbusiness.service.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Homepage {

    @SerializedName("Widgets")
    private List<Widget> mWidgets;
    @SerializedName("LoadMoreUrl")
    private String mLoadMoreUrl;

    public Homepage() {

    }

    public String getLoadMoreUrl() {
        return mLoadMoreUrl;
    }

    public void setLoadMoreUrl(String mLoadMoreUrl) {
        this.mLoadMoreUrl = mLoadMoreUrl;
    }

    public List<Widget> getWidgets() {
        return mWidgets;
    }

    public void setWidgets(List<Widget> mWidgets) {
        this.mWidgets = mWidgets;
    }

    /**
     * Appends to the existing list, so mWidgets must already be set.
     */
    public void addWidgets(Widget widget) {
        mWidgets.add(widget);
    }

    /**
     * Adds up each widget's getContents().size(); widgets holding 3 and 5 items give 8. Needs
     * mWidgets and every contents list to be non-null.
     */
    public int getTotalContent() {
        int total = 0;

        for (Widget widget : this.mWidgets) {
            total += widget.getContents().size();
        }

        return total;
    }

}
