/*
 * Maps a listing presentation name to a layout resource ID by exact, case-sensitive comparison.
 * Every name it tests resolves to the list-with-images layout, and anything else yields 0.
 */
package com.obdero.correiodamanha.mapper;

import com.obdero.correiodamanha.R;

public class ListingPresentationMapper {

    public static final String TitleOutOfImage = "TitleOutOfImage";
    public static final String TitleOutOfImageAndReporter = "TitleOutOfImageAndReporter";
    public static final String TitleOverImage = "TitleOverImage";
    public static final String TitleOverImageAndReporter = "TitleOverImageAndReporter";
    public static final String ImageWithTitleAndAuthor = "ImageWithTitleAndAuthor";
    public static final String TitleAndLead = "TitleAndLead";
    public static final String TitleLeadThumbnails = "TitleLeadAndRelatedThumbnails";
    public static final String TitleLeadTopics = "TitleLeadAndRelatedTopics";

    public ListingPresentationMapper() {
    }

    /**
     * str must be non-null, since each test calls str.equals on it. Names not tested here, such as
     * TitleOverImageAndReporter or ImageWithTitleAndAuthor, return 0.
     */
    public static int getPresentation(String str){
        int view;

        if (str.equals(TitleOutOfImage)) {
            view = R.layout.template_listwithimages;
        } else if (str.equals(TitleOverImage)) {
            view = R.layout.template_listwithimages;
        } else if (str.equals(TitleAndLead)) {
            view = R.layout.template_listwithimages;
        } else if (str.equals(TitleLeadThumbnails)) {
            view = R.layout.template_listwithimages;
        } else if (str.equals(TitleLeadTopics)) {
            view = R.layout.template_listwithimages;
        } else if (str.equals(TitleLeadTopics)) {
            view = R.layout.template_listwithimages;
        } else {
            // 0 is not a valid Android resource ID, so callers must check for it before inflating.
            view = 0;
        }
        return view;
    }


}
