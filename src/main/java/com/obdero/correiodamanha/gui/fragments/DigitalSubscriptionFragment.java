/*
 * Shows the digital subscription page as a vertical list built from the subscription widgets held
 * by the shared Singleton. onCreate asks HomepageViewModel to load them from the subscription view
 * link. onCreateView sets up the RecyclerView with an adapter over whatever is already loaded, and
 * onLoadSubscriptionsFinished rebuilds the rows and adapter once loading ends. generateData turns
 * widgets into AdapterItem rows and records the row of the subscription form. While the fragment
 * is started, it listens on the default EventBus for subscribe-button clicks, smooth-scrolls to
 * that form and selects the clicked code in it.
 */
package com.obdero.correiodamanha.gui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.obdero.cmbusiness.dal.domain.SubscribeButtonClickEvent;
import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.service.model.Widget;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.cmbusiness.viewmodel.AdapterItem;
import com.obdero.cmbusiness.viewmodel.HomepageViewModel;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.Lists.HomePageAdapter;
import com.obdero.correiodamanha.gui.view.SeekbarChangeTextSize;
import com.obdero.correiodamanha.gui.view.widgets.SubscriptionForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment to show the digital subscription
 */



public class DigitalSubscriptionFragment extends BaseFragment implements HomepageViewModel.Listener {
    /**
     * Set only through setContext, so it must be called before onCreate, which hands it to the
     * view model.
     */
    private Context mContext;
    protected RecyclerView mRecyclerView;
    protected LayoutManagerType mCurrentLayoutManagerType;
    private Content mContent;
    protected HomePageAdapter mAdapter;
    protected LinearLayoutManager mLayoutManager;
    private SeekbarChangeTextSize mSeekBar;
    /**
     * Rows shown by the adapter; replaced with a new list by both init and generateData rather
     * than cleared.
     */
    protected List<AdapterItem> mData;
    private HomepageViewModel mViewModel;
    private RelativeLayout mmSeekBarContainer;
    private View rootView;
    /**
     * Adapter position of the subscription form row, written by generateData and read by onEvent
     * as the scroll target. It stays 0 until a SubscribeForm widget is seen.
     */
    private  int formIndex=0;

    private enum LayoutManagerType {
        LINEAR_LAYOUT_MANAGER,
    }

    public DigitalSubscriptionFragment(){

    }


    public void setContent(Content content){
        this.mContent=content;
    }



    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The fragment passes itself as the listener, so the load's outcome comes back through
        // onLoadSubscriptionsFinished and the other Listener callbacks.
        mViewModel = new HomepageViewModel(mContext, this);
        mViewModel.loadSubscriptions(Singleton.getInstance().getSubscriptionViewLink());

    }



    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.subscriptions_frag, container, false);
        ButterKnife.bind(this, rootView);
        rootView.setTag(this.getClass().getSimpleName());
        mRecyclerView = (RecyclerView)  rootView.findViewById(R.id.recyclerView);
                // Caches up to 20 off-screen row views, so scrolling back to earlier widgets
                // reuses them instead of binding them again.
                mRecyclerView.setItemViewCacheSize(20);
        mRecyclerView.setDrawingCacheEnabled(true);
             mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setItemPrefetchEnabled(true);
        mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        // This call replaces mLayoutManager with a new LinearLayoutManager, so the prefetch
        // setting above is not what the RecyclerView ends up using.
        setRecyclerViewLayoutManager(mCurrentLayoutManagerType);




        // init resets mData to an empty list; generateData fills it from subscriptions already
        // loaded, as for a view rebuilt without onCreate, else it shows nothing until they load.
        init();
        generateData();
        mAdapter = new HomePageAdapter(mData,getContext(), this, mViewModel);
        mRecyclerView.setAdapter(mAdapter);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reportToNetscope(getNetScopeScreenData());
        reportToGoogleAnalytics("DIGITAL_SIGNATURE", getGoogleAnalyticsScreenData());
        reportToChartbeat("DIGITAL_SIGNATURE");

    }

    /**
     * Rebuilds mData from the loaded subscription widgets, skipping null widgets and widgets
     * without a template. With no loaded data the list is left empty.
     */
    public void generateData(){
        mData=new ArrayList<AdapterItem>();
        if (Singleton.getInstance().getSubscriptionsData()!=null){
            for(Widget subWidget: Singleton.getInstance().getSubscriptionsData().getWidgets()){
                if (subWidget!=null&&subWidget.getTemplate() != null) {
                    // Carousel-like templates become a single row holding the widget's whole
                    // content list, and only when that list has at least one item. For example, a
                    // "Topics" widget with 3 contents gives 1 row, while an unlisted template with
                    // the same 3 contents gives 3 rows.
                    if (subWidget.getTemplate().equals("CarouselWithBottomThumbnails") ||
                            subWidget.getTemplate().equals("CarouselWithoutBottomThumbnails") ||
                            subWidget.getTemplate().equals("ColumnistsCarousel") ||
                            subWidget.getTemplate().equals("SubscriptionsCarousel") ||
                            subWidget.getTemplate().equals("Topics") ||
                            subWidget.getTemplate().equals("SubscribeBenefits")) {

                        if (subWidget.getContents()!=null&&subWidget.getContents().size() > 0)
                            mData.add(new AdapterItem(subWidget.getTemplate(), subWidget.getContents())); // Based on which template it should show different widget type
                    } else {
                        if (subWidget.getTemplate().equals("SubscribeForm")) {
                            // The form row carries a new empty Content, because the form does not
                            // depend on the widget's contents.
                            mData.add(new AdapterItem(subWidget.getTemplate(), new Content()));
                        } else {
                            // Any other template gets one row per non-null content, so null
                            // entries are dropped.
                            if (subWidget.getContents()!=null)
                            for(Content c : subWidget.getContents()) {
                                if (c!=null)
                                    mData.add(new AdapterItem(subWidget.getTemplate(), c));
                            }
                        }
                    }
                    // A SubscribeForm widget always adds exactly one row, so size minus one is
                    // that row's position. If several such widgets exist, the last one wins.
                    if (subWidget.getTemplate().equals("SubscribeForm"))
                        formIndex=mData.size()-1;
                }

            }

        }
    }



    public void init(){
        mData = new ArrayList<AdapterItem>();
        // Sets up billing for SubscriptionForm with the host activity. onActivityResult later asks
        // this controller to handle purchase results.
        SubscriptionForm.initBillingController(getActivity()); //fica responsável de inicializar o billing


    }

    public void setContext(Context context){ this.mContext = context;}

    @Override
        public void onLoadSubscriptionsFinished() {
            generateData();
            mAdapter = new HomePageAdapter(mData,getContext(), this, mViewModel);
            mRecyclerView.setAdapter(mAdapter);
            notifyAdapterDataHasChanged();

    }

    @Override
    public   void onLoadColumnistsFinished(){}


    public void notifyAdapterDataHasChanged(){
       mAdapter.notifyDataSetChanged();
    }



    public void onDestroy(){
        super.onDestroy();
        SubscriptionForm.onDestroy();
    }

    /**
     * Swaps in a fresh layout manager while keeping the scroll position. Only
     * LINEAR_LAYOUT_MANAGER exists, so both branches build the same manager.
     */
    public void setRecyclerViewLayoutManager(LayoutManagerType layoutManagerType) {
        int scrollPosition = 0;

        // If a layout manager has already been set, get current scroll position.
        if (mRecyclerView.getLayoutManager() != null) {
            // Reads the first fully visible row before the manager is replaced. The cast assumes
            // the current manager is a LinearLayoutManager.
            scrollPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition();
        }

        switch (layoutManagerType) {


            case LINEAR_LAYOUT_MANAGER:
                mLayoutManager = new LinearLayoutManager(getActivity());
                mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
                break;
            default:
                mLayoutManager = new LinearLayoutManager(getActivity());
                mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.scrollToPosition(scrollPosition);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor gets the first chance at the result. The base class sees the
        // result only when there is no controller or the processor does not handle it.
        if (SubscriptionForm.getBillingController()==null||!SubscriptionForm.getBillingController().getBillingProcessor().handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroyView(){
        super.onDestroyView();
    }

    @Override
    public void onReloadDataFinished() {

    }

    @Override
    public void onLoadMoreDataFinished() {

    }

    @Override
    public void onLoadSectionFinished() {

    }

    @Override
    public void onNewsletterStatus(Boolean status) {

    }

    @Override
    public void showError(int messageId, Boolean showRetries, Boolean allowRetries) {

    }

    @Override
    public void showPreferences() {

    }

    @Override
    protected HashMap<String, String> getGoogleAnalyticsScreenData() {
        return new HashMap<>();
    }

    @Override
    protected HashMap<String, String> getNetScopeScreenData() {
        HashMap<String, String> data = new HashMap<>();
        data.put("qA", "outros");
        return data;
    }

    @Override
    protected HashMap<String, String> getChartbeatScreenData() {
        return new HashMap<>();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means subscribe-button events reach
        // onEvent only while the fragment is started. The two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onEvent(final SubscribeButtonClickEvent event) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                 // Selecting the code happens inside the snap-preference callback, which the
                 // scroller consults during the scroll, rather than right after the scroll starts.
                 // The cast assumes the row at formIndex is bound as a SubscriptionForm.
                 SubscriptionForm viewHolder = (SubscriptionForm) mRecyclerView.findViewHolderForAdapterPosition(formIndex);
                        viewHolder.selectCode(event.getCode()); //seleciona código que está no evento
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        // Targets formIndex, so the scroll aims at the form row found by the last generateData
        // run.
        smoothScroller.setTargetPosition(formIndex);
        mRecyclerView.getLayoutManager().startSmoothScroll(smoothScroller); //scroll até ao formulario


    }
}
