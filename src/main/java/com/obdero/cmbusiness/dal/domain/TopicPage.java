package com.obdero.cmbusiness.dal.domain;

import com.obdero.cmbusiness.service.model.Content;

/**
 * One page of the topics pager: up to three contents, an empty slot is null.
 */
public class TopicPage {

    private Content mItemFirst;
    private Content mItemSecond;
    private Content mItemThird;

    public TopicPage() {
    }

    public TopicPage(Content first, Content second, Content third) {
        mItemFirst = first;
        mItemSecond = second;
        mItemThird = third;
    }

    /**
     * Fills the first empty slot; a full page ignores the item.
     */
    public void addItem(Content content) {
        if (mItemFirst == null)
            mItemFirst = content;
        else if (mItemSecond == null)
            mItemSecond = content;
        else if (mItemThird == null)
            mItemThird = content;
    }

    public Content getItemFirst() {
        return mItemFirst;
    }

    public Content getItemSecond() {
        return mItemSecond;
    }

    public Content getItemThird() {
        return mItemThird;
    }
}
