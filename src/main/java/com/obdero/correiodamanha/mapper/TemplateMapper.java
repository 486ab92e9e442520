/*
 * Maps a template name to the layout resource ID used to render it, through one chain of exact,
 * case-sensitive string tests where the first match wins. Null and unrecognised names both resolve
 * to template_empty, so getTemplate always returns a layout ID and never 0. Several names share a
 * layout, so the returned ID alone cannot tell those templates apart. Every member is a static
 * constant or a static method, so there is no shared mutable state.
 */
package com.obdero.correiodamanha.mapper;

import com.obdero.correiodamanha.R;

public class TemplateMapper {

    /**
     * Each constant is matched with String.equals, so spelling and case must match exactly. For
     * example, "listwithimages" falls through to template_empty.
     */
    public static final String AuthorTopics = "AuthorTopics";
    public static final String PreferencesHolder = "PreferencesHolder";
    public static final String DetailNextNews = "DetailNextNews";
    public static final String EuReporterDisclaimer = "EuReporterDisclaimer";
    public static final String SubscribeSwipeDownButton = "SubscribeSwipeDownButton";
    public static final String SubscribeBenefits = "SubscribeBenefits";
    public static final String SubscribeForm = "SubscribeForm";
    public static final String SubscribeOtherSubscriptions = "SubscribeOtherSubscriptions";
    public static final String SubscribeDisclaimer = "SubscribeDisclaimer";
    public static final String SubscribeBottomLinks = "SubscribeBottomLinks";
    public static final String CarouselWithBottomThumbnails = "CarouselWithBottomThumbnails";
    public static final String CarouselWithoutBottomThumbnails = "CarouselWithoutBottomThumbnails";
    public static final String ListWithImages = "ListWithImages";
    public static final String EuReporterCTA = "EuReporterCTA";
    public static final String Timeline = "Timeline";
    public static final String Topics = "Topics";
    public static final String NewsletterCTA = "NewsletterCTA";
    public static final String MySavedNewsList = "MySavedNewsList";
    public static final String EpaperCarousel = "EpaperCarousel";
    public static final String ColumnistsCarousel = "ColumnistsCarousel";
    public static final String ListWithImagesGridItem = "ListWithImagesGridItem";
    public static final String ColumnistPresentation = "ColumnistPresentation";
    public static final String SubscriptionsCarousel = "SubscriptionsCarousel";
    public static final String MyNewsNoContentHelp = "MyNewsNoContentHelp";
    public static final String SubscribeSuggestion = "SubscribeSuggestion";
    public static final String SuggestedTheme = "SuggestedTheme";
    public static final String SubscribeSuggestionBar = "SubscribeSuggestionBar";

    /**
     * Detail and DetailNextNews both resolve to article_detail.
     */
    public static final String Detail = "Detail";

    /**
     * These names map to grid, 1x2 and content-with-MREC layouts. The 2-per-line and 4-per-line
     * variants share one layout.
     */
    public static final String ListWithImages2PerLine = "ListWithImages2PerLine";
    public static final String ListWithImages4PerLine = "ListWithImages4PerLine";
    public static final String ListWithImages1x2 = "ListWithImages1x2";
    public static final String NewsletterCTAWithMREC = "NewsletterCTAWithMREC";
    public static final String EuReporterCTAWithMREC = "EuReporterCTAWithMREC";
    public static final String Topics2PerLine = "Topics2PerLine";
    public static final String Pub = "Pub";
    public static final String CarouselThumbnails = "CarouselThumbnails";
    public static final String SubscriberTryout = "SubscriberTryout";
    public static final String SubscriberLoginRestore = "SubscriberLoginRestore";

    /**
     * Public no-op constructor. Instances hold no state, since every member is static.
     */
    public TemplateMapper() {
    }

    /**
     * Walks the names in a fixed order and returns the first layout that matches. For example,
     * "Pub" yields template_pub, "Topics2PerLine" yields template_tablet_grid, and "Banner", which
     * matches nothing, yields template_empty. The constants all hold distinct strings, so no name
     * can be caught by an earlier branch. A new name needs its own branch before the final else.
     */
    public static int getTemplate(String str, String name) {
        int view;
        // Null is tested first because every later branch calls str.equals, which would throw on
        // null.
        if (str == null) {
            view = R.layout.template_empty;
        } else if (str.equals(ListWithImages)) {
            // ListWithImages returns the same layout as MySavedNewsList and as every name
            // ListingPresentationMapper recognises.
            view = R.layout.template_listwithimages;
        } else if (str.equals(ListWithImagesGridItem)) {
            view = R.layout.template_listwithimagesgriditem_holder;
        } else if (str.equals(Pub)) {
            view = R.layout.template_pub;
        } else if (str.equals(CarouselWithBottomThumbnails)) {
            view = R.layout.template_carouselwiththumbnails;
        } else if (str.equals(CarouselWithoutBottomThumbnails)) {
            view = R.layout.template_carouselwithoutthumbnails;
        } else if (str.equals(EuReporterCTA)) {
            view = R.layout.template_eureporter;
        } else if (str.equals(Timeline)) {
            view = R.layout.template_timeline;
        } else if (str.equals(Topics)) {
            view = R.layout.template_topics;
        } else if (str.equals(NewsletterCTA)) {
            view = R.layout.template_newsletter;
        } else if (str.equals(DetailNextNews)) {
            view = R.layout.article_detail;
        } else if (str.equals(ColumnistsCarousel)) {
            view = R.layout.template_carouselcolumnists;
        } else if (str.equals(ColumnistPresentation)) {
            view = R.layout.template_columnists_presentation;
        } else if (str.equals(AuthorTopics)) {
            view = R.layout.template_author_topics;
        } else if (str.equals(Detail)) {
            view = R.layout.article_detail;
        } else if (str.equals(EuReporterDisclaimer)) {
            view = R.layout.template_disclaimer;
        } else if (str.equals(EpaperCarousel)) {
            view = R.layout.epaper_carousel;
        } else if (str.equals(SubscriptionsCarousel)) {
            view = R.layout.template_carouselsubscriptions;
        } else if (str.equals(SubscribeSwipeDownButton)) {
            view = R.layout.template_subscribeswipedownbutton;
        } else if (str.equals(SubscribeBenefits)) {
            view = R.layout.template_subscribebenefits;
        } else if (str.equals(SubscribeForm)) {
            view = R.layout.subscribe_form;
        } else if (str.equals(SubscribeOtherSubscriptions)) {
            view = R.layout.subscribe_other_subscriptions;
        } else if (str.equals(SubscribeDisclaimer)) {
            view = R.layout.subscribe_disclaimer;
        } else if (str.equals(SubscribeBottomLinks)) {
            view = R.layout.subscribe_bottom_link;
        } else if (str.equals(MySavedNewsList)) {
            view = R.layout.template_listwithimages;
        } else if (str.equals(PreferencesHolder)) {
            view = R.layout.template_preferences;
        } else if (str.equals(MyNewsNoContentHelp)) {
            view = R.layout.template_mynews_nocontent;
        } else if (str.equals(SubscribeSuggestion)) {
            view = R.layout.template_subscribe_now;
        } else if (str.equals(SuggestedTheme)) {
            view = R.layout.template_suggested_news;
        } else if (str.equals(SubscribeSuggestionBar)) {
            view = R.layout.template_know_more;
        } else if (str.equals(ListWithImages2PerLine)) {
            view = R.layout.template_recycler_grid;
        } else if (str.equals(ListWithImages4PerLine)) {
            view = R.layout.template_recycler_grid;
        } else if (str.equals(ListWithImages1x2)) {
            view = R.layout.template_tablet_1x2;
        } else if (str.equals(NewsletterCTAWithMREC)) {
            view = R.layout.template_tablet_content_mrec;
        } else if (str.equals(EuReporterCTAWithMREC)) {
            view = R.layout.template_tablet_content_mrec;
        } else if (str.equals(Topics2PerLine)) {
            view = R.layout.template_tablet_grid;
        } else if (str.equals(CarouselThumbnails)) {
            view = R.layout.template_carousel_thumbnails;
        } else if (str.equals(SubscriberTryout)) {
            view = R.layout.template_subscribe_tryout;
        } else if (str.equals(SubscriberLoginRestore)) {
            view = R.layout.template_subscribe_login_restore;
        } else {
            view = R.layout.template_empty;
        }
        return view;
    }

}
