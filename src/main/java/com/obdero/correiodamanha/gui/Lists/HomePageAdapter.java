/*
 * Binds a list of AdapterItem rows to a RecyclerView by picking a holder class and layout for each
 * row from its template string, then filling the holder through its own setter and load methods.
 * Each position is its own view type, so onCreateViewHolder finds the row's template from the
 * position it receives, and onBindViewHolder casts the holder back using the same template; the
 * two switches must agree on the holder class for every template. On construction, the list is
 * rebuilt with the SubscriptionsCarousel and SubscribeForm rows replaced by substitute rows.
 * Timeline rows share a recorded last day that decides which rows show a timestamp, and binding
 * the last row notifies an optional bottom listener.
 */
package com.obdero.correiodamanha.gui.Lists;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdero.cmbusiness.viewmodel.AdapterItem;
import com.obdero.cmbusiness.viewmodel.HomepageViewModel;
import com.obdero.correiodamanha.gui.fragments.HomepageViewFragment;
import com.obdero.correiodamanha.gui.view.widgets.AuthorTopics;
import com.obdero.correiodamanha.gui.view.widgets.CarouselColumnists;
import com.obdero.correiodamanha.gui.view.widgets.CarouselEpaper;
import com.obdero.correiodamanha.gui.view.widgets.CarouselSubscriptions;
import com.obdero.correiodamanha.gui.view.widgets.CarouselThumbnails;
import com.obdero.correiodamanha.gui.view.widgets.CarouselWithBottomThumbnails;
import com.obdero.correiodamanha.gui.view.widgets.CarouselWithoutThumbnails;
import com.obdero.correiodamanha.gui.view.widgets.ColumnistsPresentation;
import com.obdero.correiodamanha.gui.view.widgets.ListWithImages;
import com.obdero.correiodamanha.gui.view.widgets.ListWithImages1X2;
import com.obdero.correiodamanha.gui.view.widgets.ListWithImagesGridItemHolder;
import com.obdero.correiodamanha.gui.view.widgets.ListWithImagesXPerLine;
import com.obdero.correiodamanha.gui.view.widgets.SubscribeSwipeDownButton;
import com.obdero.correiodamanha.gui.view.widgets.SubscriptionBottomLink;
import com.obdero.correiodamanha.gui.view.widgets.SubscriptionDisclaimer;
import com.obdero.correiodamanha.gui.view.widgets.SubscriptionForm;
import com.obdero.correiodamanha.gui.view.widgets.SubscriptionOtherSubscriptions;
import com.obdero.correiodamanha.gui.view.widgets.TemplateWithMrec;
import com.obdero.correiodamanha.gui.view.widgets.Timeline;
import com.obdero.correiodamanha.gui.view.widgets.Topics;
import com.obdero.correiodamanha.gui.view.widgets.WidgetHolder;
import com.obdero.correiodamanha.gui.viewmodel.OnBottomReachedListener;
import com.obdero.correiodamanha.mapper.TemplateMapper;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class HomePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "HomePageAdapter";
    /**
     * The adapter's own row list. After construction it is the new list built by
     * ModifySubscribeData, not the caller's list, so later changes to the caller's list do not
     * reach the adapter.
     */
    private List<AdapterItem> mDataSet;
    /**
     * Handed to every holder, while layouts are inflated with the parent view's context.
     */
    private Context context;
    /**
     * Passed to the ListWithImages2PerLine and ListWithImages4PerLine holders when they load their
     * inner grid.
     */
    private Fragment mFrag;
    OnBottomReachedListener onBottomReachedListener;
    private HomepageViewModel mHomeModel;
    /**
     * Set only by the second constructor and 0 otherwise; handed unchanged to each
     * ListWithImagesGridItemHolder.
     */
    private int mListWithImagesContentType;
    /**
     * The slot of the "Pub" row being bound: its place among the Pub rows, starting at 1, so
     * rebinding after scrolling gives the same number as the first bind.
     */
    private int pubPosition = 1;
    /**
     * Parses timeline start dates. Text must match the pattern exactly, so an input with anything
     * after the seconds fails to parse.
     */
    private DateTimeFormatter dtf;
    /**
     * Day of year and year of the last day that got a timestamp. Both are 0 until a date is
     * recorded, and with year 0 no positive year compares as earlier.
     */
    private int currentLastDay;
    private int currentLastYear;
    /**
     * Null when the given fragment is not a HomepageViewFragment; Timeline rows receive it as
     * their listener.
     */
    private HomepageViewFragment mHomeFragment;

    // Provide a suitable constructor (depends on the kind of dataset)
    public HomePageAdapter(List<AdapterItem> dataSet, Context mContext,Fragment frag,HomepageViewModel viewModel) {
        // The formatter is assigned first in every constructor because setCurrentLastDate in the
        // third constructor parses with it.
        dtf = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss");
        context = mContext;
        mDataSet = dataSet;
        // Must run after mDataSet is assigned, since it reads that list and then replaces it.
        ModifySubscribeData();
        mHomeModel = viewModel;
        mFrag = frag;
        // A fragment of another class throws ClassCastException here, which is swallowed and
        // leaves mHomeFragment null. A null fragment casts to null without error.
        try{
            mHomeFragment = (HomepageViewFragment)mFrag ;
        }
        catch (Exception E){

        }
    }
    /**
     * Same as the first constructor, but also stores the content type that
     * ListWithImagesGridItemHolder rows receive.
     */
    public HomePageAdapter(List<AdapterItem> dataSet, Context mContext,Fragment frag,HomepageViewModel viewModel,int listWithImagesContentType) {
        dtf = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss");
        context = mContext;
        mDataSet = dataSet;
        ModifySubscribeData();
        mHomeModel = viewModel;
        mFrag = frag;
        mListWithImagesContentType = listWithImagesContentType;
        try{
            mHomeFragment = (HomepageViewFragment)mFrag ;
        }
        catch (Exception E){

        }
    }
    /**
     * Same as the first constructor, but also seeds the recorded last day from currentDate, so the
     * first Timeline comparison has a real starting point.
     */
    public HomePageAdapter(List<AdapterItem> dataSet, Context mContext,Fragment frag,HomepageViewModel viewModel,String currentDate) {
        dtf = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss");
        context = mContext;
        mDataSet = dataSet;
        ModifySubscribeData();
        mHomeModel = viewModel;
        mFrag = frag;
        // Not wrapped in a try, so a date that does not match the pattern throws out of the
        // constructor.
        setCurrentLastDate(currentDate);
        try{
            mHomeFragment = (HomepageViewFragment)mFrag ;
        }
        catch (Exception E){

        }
    }

    /**
     * Parses the same string twice, once for the day and once for the year. A parse failure throws
     * IllegalArgumentException to the caller. onBindViewHolder catches that failure, but the third
     * constructor does not.
     */
    public  void setCurrentLastDate(String currentDate){
        currentLastDay = dtf.parseDateTime(currentDate).getDayOfYear();
        currentLastYear = dtf.parseDateTime(currentDate).getYearOfEra();
    }

    /**
     * Builds a new list: a SubscriptionsCarousel row becomes a SubscriberTryout row at the front,
     * and a SubscribeForm row becomes a SubscriberLoginRestore row at index 2. All other rows are
     * appended in order. For example, [A, SubscriptionsCarousel, B, SubscribeForm, C] becomes
     * [SubscriberTryout, A, SubscriberLoginRestore, B, C].
     */
    private void ModifySubscribeData() {
        List<AdapterItem> temp = new ArrayList<>();
        for(AdapterItem item:mDataSet){
            if (item.getTemplate().equalsIgnoreCase("SubscriptionsCarousel")){
                temp.add(0,new AdapterItem("SubscriberTryout"));
            }else if (item.getTemplate().equalsIgnoreCase("SubscribeForm")){
                // ArrayList.add at index 2 requires at least two rows already in temp; with fewer,
                // it throws IndexOutOfBoundsException.
                temp.add(2,new AdapterItem("SubscriberLoginRestore"));
            }else{
                temp.add(item);
            }
        }
        mDataSet = temp;
    }

    /**
     * Returning the position makes each row its own view type. That is how onCreateViewHolder
     * learns which row, and therefore which template, it is building for. A holder made for one
     * position is only reused for that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v;

        // viewType is the position from getItemViewType, so this reads the template of the row
        // being created.
        final String template = mDataSet.get(viewType).getTemplate();
        switch (template){
            case "CarouselWithBottomThumbnails":
                v = LayoutInflater.from(parent.getContext()).inflate(TemplateMapper.getTemplate(template,null), parent, false);
                return new CarouselWithBottomThumbnails(v,context);
            case "CarouselWithoutBottomThumbnails":
                v = LayoutInflater.from(parent.getContext()).inflate(TemplateMapper.getTemplate(template,null), parent, false);
                return new CarouselWithoutThumbnails(v,context);
            case "CarouselThumbnails":
                v = LayoutInflater.from(parent.getContext()).inflate(TemplateMapper.getTemplate(template,null), parent, false);
                return new CarouselThumbnails(v,context);
            case "ListWithImages":
                v = LayoutInflater.from(parent.getContext()).inflate(TemplateMapper.getTemplate(template,null), parent, false);
                return new ListWithImages(v,context);
            case "ListWithImagesGridItem":
                v = LayoutInflater.from(parent.getContext()).inflate(TemplateMapper.getTemplate(template,null), parent, false);
                // The only holder that receives the content type given to the second constructor.
                return new ListWithImagesGridItemHolder(v,context,mListWithImagesContentType);
            case "MySavedNewsList":
                v = LayoutInflater.from(parent.getContext()).inflate(TemplateMapper.getTemplate(template,null), parent, false);
                return new ListWithImages(v,context);
            case "EpaperCarousel":
                v = LayoutInflater.from(parent.getContext()).inflate(TemplateMapper.getTemplate(template,null), parent, false);
                return new CarouselEpaper(v,context);
            case "ColumnistsCarousel":
                v = LayoutInflater.from(parent.getContext()).inflate(TemplateMapper.getTemplate(template,null), parent, false);
                return new CarouselColumnists(v,context);
            case "ColumnistPresentation":
                v = LayoutInflater.from(parent.getContext()).inflate(TemplateMapper.getTemplate(template,null), parent, false);
                return new ColumnistsPresentation(v,context);
            case "AuthorTopics":
                v = LayoutInflater.from(parent.getContext()).inflate(TemplateMapper.getTemplate(template,null), parent, false);
                return new AuthorTopics(v,context);

            case "Timeline":
                v = LayoutInflater.from(parent.getContext()).inflate(TemplateMapper.getTemplate(template,null), parent, false);
                return new Timeline(v,context);
            // Both templates share one holder class; their column count and content type are set
            // at bind time.
            case "ListWithImages2PerLine":
            case "ListWithImages4PerLine":
                v = LayoutInflater.from(parent.getContext()).inflate(TemplateMapper.getTemplate(template,null), parent, false);
                return new ListWithImagesXPerLine(v,context);
            case "ListWithImages1x2":
                v = LayoutInflater.from(parent.getContext()).inflate(TemplateMapper.getTemplate(template,null), parent, false);
                return new ListWithImages1X2(v,context);

            case "Topics":
                v = LayoutInflater.from(parent.getContext()).inflate(TemplateMapper.getTemplate(template,null), parent, false);
                return new Topics(v,context);
            // Shares ListWithImagesXPerLine with the grid templates but is loaded through
            // loadTopicsXPerLine.
            case "Topics2PerLine":
                v = LayoutInflater.from(parent.getContext()).inflate(TemplateMapper.getTemplate(template,null), parent, false);
                return new ListWithImagesXPerLine(v,context);

            case "SubscriptionsCarousel":
                v = LayoutInflater.from(parent.getContext()).inflate(TemplateMapper.getTemplate(template,null), parent, false);
                return new CarouselSubscriptions(v,context);
            case "SubscribeSwipeDownButton":
                v = LayoutInflater.from(parent.getContext()).inflate(TemplateMapper.getTemplate(template,null), parent, false);
                return new SubscribeSwipeDownButton(v,context);
            case "SubscribeForm":
                v = LayoutInflater.from(parent.getContext()).inflate(TemplateMapper.getTemplate(template,null), parent, false);
                return new SubscriptionForm(v,context);
            case "SubscribeOtherSubscriptions":
                v = LayoutInflater.from(parent.getContext()).inflate(TemplateMapper.getTemplate(template,null), parent, false);
                return new SubscriptionOtherSubscriptions(v,context);
            case "SubscribeDisclaimer":
                v = LayoutInflater.from(parent.getContext()).inflate(TemplateMapper.getTemplate(template,null), parent, false);
                return new SubscriptionDisclaimer(v,context);
            case "SubscribeBottomLinks":
                v = LayoutInflater.from(parent.getContext()).inflate(TemplateMapper.getTemplate(template,null), parent, false);
                return new SubscriptionBottomLink(v,context);

            case "NewsletterCTAWithMREC":
            case "EuReporterCTAWithMREC":
                v = LayoutInflater.from(parent.getContext()).inflate(TemplateMapper.getTemplate(template,null), parent, false);
                return new TemplateWithMrec(v,context);

            // Simple widgets that all use the plain WidgetHolder; onBindViewHolder chooses the
            // WidgetHolder load method for each template that has a case there.
            case "DetailNextNews":
            case "SubscribeBenefits":
            case "PreferencesHolder":
            case "MyNewsNoContentHelp":
            case "SubscribeSuggestion":
            case "SuggestedTheme":
            case "EuReporterCTA":
            case "NewsletterCTA":
            case "SubscribeSuggestionBar":
            case "Pub":
            case "SubscriberTryout":
            case "SubscriberLoginRestore":
                v = LayoutInflater.from(parent.getContext()).inflate(TemplateMapper.getTemplate(template,null), parent, false);
                return new WidgetHolder(v,context);
            default:
                // An unrecognised template asks the mapper for a null template and still gets a
                // plain WidgetHolder. onBindViewHolder has no default case, so such a row is left
                // as created.
                v = LayoutInflater.from(parent.getContext()).inflate(TemplateMapper.getTemplate(null,null), parent, false);
                return new WidgetHolder(v,context);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast in each case below depends on the holder having been created by the matching
        // case in onCreateViewHolder for this same template.
        String template = mDataSet.get(position).getTemplate();
        switch (template){
            case "CarouselWithBottomThumbnails":
                CarouselWithBottomThumbnails carousel = (CarouselWithBottomThumbnails)holder;
                carousel.setContent(mDataSet.get(position).getContentList());
                carousel.loadSelf();
                break;
            case "CarouselWithoutBottomThumbnails":
                CarouselWithoutThumbnails carouselW = (CarouselWithoutThumbnails)holder;
                carouselW.setContent(mDataSet.get(position).getContentList());
                carouselW.loadSelf();
                break;
            case "CarouselThumbnails":
                CarouselThumbnails carouselThumbnails = (CarouselThumbnails)holder;
                carouselThumbnails.setContent(mDataSet.get(position).getContentList());
                carouselThumbnails.loadSelf();
                break;
            case "ListWithImages":
                ListWithImages list = (ListWithImages)holder;
                list.setContent(mDataSet.get(position).getContent());
                list.loadSelf();
                break;
            case "ListWithImagesGridItem":
                ListWithImagesGridItemHolder listGI = (ListWithImagesGridItemHolder)holder;
                listGI.setContent(mDataSet.get(position).getContent());
                listGI.loadSelf();
                break;
            case "MySavedNewsList":
                ListWithImages savedNews = (ListWithImages)holder;
                savedNews.setContent(mDataSet.get(position).getContent());
                savedNews.loadSelfSavedNews();
                break;
            case "NewsletterCTAWithMREC":
                // A hidden row calls hideSelf instead of loading content. hideAllNewsletter marks
                // only NewsletterCTA rows, not this template.
                if(mDataSet.get(position).isHidden()){
                    ((TemplateWithMrec)holder).hideSelf();
                }else{
                    TemplateWithMrec newsletter = (TemplateWithMrec)holder;
                    newsletter.setContent(mDataSet.get(position).getContent(),mHomeModel);
                    newsletter.loadNewsletter();
                }
                break;
            case "EuReporterCTAWithMREC":
                TemplateWithMrec eu = (TemplateWithMrec)holder;
                eu.setContent(mDataSet.get(position).getContent(),mHomeModel);
                eu.loadEuReporter();
                break;

            case "EuReporterCTA":
                ((WidgetHolder)holder).loadReporter(mDataSet.get(position).getContent());
                break;
            case "Timeline":
                // Timeline holders, like all holders here, only ever come back for the same
                // position, because each position is its own view type.
                holder.setIsRecyclable(true);
                Timeline timeline = (Timeline)holder;
                // A timestamp is shown on the first item or when this item starts an earlier day
                // than the row above it, whose day is recorded first so that a rebind after
                // scrolling gives the same answer. isDiferentDay also updates the recorded day.
                if (!mDataSet.get(position).getFirstItem()) {
                    // position - 1 at position 0, or a row above with no parseable date, throws
                    // here. The exception is swallowed and the recorded day stays unchanged.
                    try { setCurrentLastDate(mDataSet.get(position - 1).getContent().getDteInit()); } catch (Exception e) { }
                }
                boolean shouldHaveTimestamp = mDataSet.get(position).getFirstItem() ||
                        isDiferentDay(mDataSet.get(position).getContent().getDteInit());
                timeline.setContent(mDataSet.get(position).getContent(), shouldHaveTimestamp);
                // mHomeFragment may be null when the adapter was built with another kind of
                // fragment.
                timeline.setListener(mHomeFragment,position);
                timeline.loadSelf();
                break;
            case "EpaperCarousel":
                CarouselEpaper epaper = (CarouselEpaper)holder;
                epaper.setContent(mDataSet.get(position).getContentList());
                epaper.loadSelf();
                break;
            case "ColumnistsCarousel":
                CarouselColumnists columnist = (CarouselColumnists)holder;
                columnist.setContent(mDataSet.get(position).getContentList());
                columnist.loadSelf();
                break;
            case "ColumnistPresentation":
                ColumnistsPresentation columnistPresentation = (ColumnistsPresentation)holder;
                columnistPresentation.setContent(mDataSet.get(position).getContent());
                columnistPresentation.loadSelf();
                break;
            case "AuthorTopics":
                AuthorTopics authorTopics = (AuthorTopics)holder;
                authorTopics.setContent(mDataSet.get(position).getContent());
                authorTopics.loadSelf();
                break;
            case "Pub":
                // Counting the earlier Pub rows on every bind gives a fixed slot per row, whatever
                // the bind order. For Pub rows at positions 3 and 8, binding position 8 finds one
                // Pub row before it and passes 2. The count costs a scan of every row above.
                pubPosition = 1;
                for (int i = 0; i < position; i++) if (mDataSet.get(i).getTemplate().equals("Pub")) pubPosition++;
                ((WidgetHolder)holder).loadPub(mDataSet.get(position).getContent(),pubPosition);
                break;
            case "NewsletterCTA":
                if(mDataSet.get(position).isHidden()){
                    ((WidgetHolder)holder).hideSelf();
                }else{
                    ((WidgetHolder)holder).loadNewsletter(mDataSet.get(position).getContent(),mHomeModel);
                }
                break;

            case "ListWithImages2PerLine":
                ListWithImagesXPerLine twoPerLine = (ListWithImagesXPerLine)holder;
                twoPerLine.setContent(mDataSet.get(position).getContentList());
                // These two values are set on every bind because the same holder class serves both
                // the 2- and 4-per-line templates.
                twoPerLine.setGridColumns(2);
                twoPerLine.setContentType(3);
                twoPerLine.loadSelfRecycler(mFrag,mHomeModel);
                break;
            case "ListWithImages4PerLine":
                ListWithImagesXPerLine grid = (ListWithImagesXPerLine)holder;
                grid.setContent(mDataSet.get(position).getContentList());
                grid.setGridColumns(4);
                grid.setContentType(4);
                grid.loadSelfRecycler(mFrag,mHomeModel);
                break;

            case "ListWithImages1x2":
                ListWithImages1X2 halfImages = (ListWithImages1X2)holder;
                halfImages.setContent(mDataSet.get(position).getContentList());
                halfImages.loadSelf1X2();
                break;
            case "Topics":
                ((Topics)holder).loadSelf(mDataSet.get(position).getContentList());
                break;
            case "Topics2PerLine":
                ListWithImagesXPerLine topicsXList = (ListWithImagesXPerLine)holder;
                topicsXList.setContent(mDataSet.get(position).getContentList());
                topicsXList.loadTopicsXPerLine();
                break;


            case "SubscriptionsCarousel":
                CarouselSubscriptions subsCarousel = (CarouselSubscriptions)holder;
                subsCarousel.setContent(mDataSet.get(position).getContentList());
                subsCarousel.loadSelf();
                break;
            case "SubscribeBenefits":
                ((WidgetHolder)holder).loadBenefits(mDataSet.get(position).getContentList());
                break;
            case "SubscribeSwipeDownButton":
                SubscribeSwipeDownButton subButton = (SubscribeSwipeDownButton)holder;
                subButton.setContent(mDataSet.get(position).getContent());
                subButton.loadSelf();
                break;
            case "SubscribeForm":
                // Loads without taking any content from the row.
                SubscriptionForm subForm = (SubscriptionForm)holder;
                subForm.loadSelf();
                break;
            case "SubscribeOtherSubscriptions":
                SubscriptionOtherSubscriptions otherSubPlans = (SubscriptionOtherSubscriptions)holder;
                otherSubPlans.setContent(mDataSet.get(position).getContent());
                otherSubPlans.loadSelf();
                break;
            case "SubscribeDisclaimer":
                SubscriptionDisclaimer disclaimer = (SubscriptionDisclaimer)holder;
                disclaimer.setContent(mDataSet.get(position).getContent());
                disclaimer.loadSelf();
                break;
            case "SubscribeBottomLinks":
                SubscriptionBottomLink bottomLinks = (SubscriptionBottomLink)holder;
                bottomLinks.setContent(mDataSet.get(position).getContent());
                bottomLinks.loadSelf();
                // Only the very last row of the list drops its line.
                if(position == mDataSet.size()-1){
                    bottomLinks.hideLine();
                }
                break;

            case "PreferencesHolder":
                ((WidgetHolder)holder).loadPreferences();
                break;
            case "MyNewsNoContentHelp":
                ((WidgetHolder)holder).loadMySavedNewsNoContent(mDataSet.get(position).getContent());
                break;
            case "SubscribeSuggestion":
                ((WidgetHolder)holder).loadSubscribeSuggestion(mDataSet.get(position).getContent());
                break;
            case "SubscribeSuggestionBar":
                ((WidgetHolder)holder).loadSubscriptionSugestionBar(mDataSet.get(position).getContent());
                break;
            case "SuggestedTheme":
                ((WidgetHolder)holder).loadSuggestedTheme(mDataSet.get(position).getContent());
                break;
            case "SubscriberTryout":
                ((WidgetHolder)holder).loadSubscriberTryout();
                break;
            case "SubscriberLoginRestore":
                ((WidgetHolder)holder).loadIsSubscriberLogin();
                break;

        }
        // Runs after the row is bound, and on every bind of the last row, so a rebind of that row
        // notifies the listener again.
        if (onBottomReachedListener != null) {
            if (position == mDataSet.size() - 1) {
                onBottomReachedListener.onBottomReached(position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public void setOnBottomReachedListener(
            OnBottomReachedListener onBottomReachedListener) {

        // Replaces any earlier listener; passing null turns the notification off.
        this.onBottomReachedListener = onBottomReachedListener;

    }

    public void removeAllData(){
        // Clears the adapter's own list in place without notifying the RecyclerView; the caller
        // must call a notify method for the view to update.
        mDataSet.clear();
    }

    public void addNewData(AdapterItem item){
       // Appends without ModifySubscribeData and without notifying the RecyclerView.
       mDataSet.add(item);
    }
    public void addNewData(List<AdapterItem> newData){
        // Swaps in the given list itself, skipping ModifySubscribeData, so subscription templates
        // in it are not replaced. Does not notify the RecyclerView.
        mDataSet = newData;
    }

    public void hideAllNewsletter(){
        for(int i=0;i<mDataSet.size();i++){
            // Matches NewsletterCTA by case-insensitive comparison, while onBindViewHolder
            // switches on the exact string.
            if (mDataSet.get(i).getTemplate().equalsIgnoreCase("NewsletterCTA")) {
                mDataSet.get(i).setHidden(true);
                // Called once for each matching row, so the whole list refreshes as many times as
                // there are newsletter rows.
                notifyDataSetChanged();
            }
        }
    }
    public void hideAllSubscriptions(){
        boolean shouldRefresh = false;
        for(int i=0;i<mDataSet.size();i++){
            // Marks both suggestion templates as hidden, and remembers whether any row changed.
            if (mDataSet.get(i).getTemplate().equalsIgnoreCase("SubscribeSuggestion") || mDataSet.get(i).getTemplate().equalsIgnoreCase("SubscribeSuggestionBar")) {
                mDataSet.get(i).setHidden(true);
                shouldRefresh = true;

            }
        }
        // Refreshes once, and only if at least one row was marked.
        if(shouldRefresh){
            notifyDataSetChanged();
        }
    }

    /**
     * Returns true only when the date falls on an earlier calendar day than the last one recorded,
     * and then records it. The list is expected newest first. If the recorded values are year Y,
     * day 100, an item on day 99 of Y gives true and records 99; the next item on day 99 gives
     * false. The result depends on the recorded day, so onBindViewHolder records the day of the
     * row above before each Timeline row. Unparseable input gives false.
     */
    private Boolean isDiferentDay(String currentDate){
        Boolean result = false;
        try {
            DateTime date = dtf.parseDateTime(currentDate);
            // Comparing the year first means day 365 of year Y-1 counts as earlier than day 1 of
            // year Y, even though its day number is larger.
            if (date.getYearOfEra() < currentLastYear
                    || (date.getYearOfEra() == currentLastYear && date.getDayOfYear() < currentLastDay)) {
                currentLastDay  = date.getDayOfYear();
                currentLastYear = date.getYearOfEra();
                result = true;
            }
        }catch (Exception e){
            // A date that fails to parse leaves the recorded day and year unchanged.
            result = false;
        }

        return result;

    }

}
