/*
 * Shows the homepage, a chosen section or the bookmark list as a vertical RecyclerView feed built
 * from widgets held by the shared Singleton. onCreate picks the section, either restored from
 * saved state or taken from the Singleton's homepage endpoint, which fires the analytics reports,
 * and then flattens the widgets into mDataHome; onCreateView wraps that list in a HomePageAdapter.
 * The HomepageViewModel calls back into the Listener methods when a reload, section load or
 * load-more finishes. Each callback rebuilds mDataHome from the Singleton and either swaps in a
 * fresh adapter or appends the new tail to the current one. Swipe-to-refresh and reaching the list
 * bottom send requests back to the view model, and the loading, loading-more and no-network views
 * are toggled around them.
 */
package com.obdero.correiodamanha.gui.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.obdero.cmbusiness.dal.domain.HideLiveCmEvent;
import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.service.model.Widget;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.cmbusiness.viewmodel.AdapterItem;
import com.obdero.cmbusiness.viewmodel.HomepageViewModel;
import com.obdero.cmbusiness.viewmodel.main.MainViewModel;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.Lists.HomePageAdapter;
import com.obdero.correiodamanha.gui.view.widgets.Timeline;
import com.obdero.correiodamanha.gui.viewmodel.OnBottomReachedListener;
import com.obdero.correiodamanha.utils.UiUtils;
import com.obdero.correiodamanha.utils.analytics.PiwikUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as both the view model's callback target and the timeline's listener. The callbacks
 * dereference rootView, mRecyclerView and mSwipeRefresh, which are only assigned in onCreateView,
 * so they rely on the view having been created first.
 */
public class HomepageViewFragment extends BaseFragment implements HomepageViewModel.Listener, Timeline.TimelineListener {

    /**
     * Built in onCreate with this fragment as its listener and handed to every HomePageAdapter
     * created here, so adapters and fragment share one model.
     */
    public HomepageViewModel mHomeModel;
    protected RecyclerView mRecyclerView;
    protected HomePageAdapter mAdapter;
    protected RecyclerView.LayoutManager mLayoutManager;
    /**
     * Flattened feed rows, replaced by a new ArrayList on every generate call; each adapter is
     * given the list that was current when it was built.
     */
    protected List<AdapterItem> mDataHome;
    private HomepageViewFragment mHomepageViewFragment;
    private SwipeRefreshLayout mSwipeRefresh;
    private static final String TAG = "HomepageViewFragment";
    /**
     * Enabled in onStart and disabled in onStop; its onOrientationChanged body is empty.
     */
    private OrientationListener orientationListener;
    /**
     * Section key used for pull-to-refresh reloads and analytics; assigned through
     * setCURRENT_SECCTION, which also fires the reports, and saved under "currentSction".
     */
    private String CURRENT_SECCTION = "homepage";
    private static final String KEY_LAYOUT_MANAGER = "layoutManager";
    /**
     * With a single constant, both branches of the switch in setRecyclerViewLayoutManager produce
     * a LinearLayoutManager.
     */
    private enum LayoutManagerType {
        LINEAR_LAYOUT_MANAGER
    }

    protected LayoutManagerType mCurrentLayoutManagerType;


    private class OrientationListener extends OrientationEventListener {

        public OrientationListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
        }

    }

    /**
     * Scrolls smoothly so the expanded item's top snaps to the top of the list. The default snap
     * preference only scrolls far enough to bring the item into view.
     */
    @Override
    public void expanding(int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        smoothScroller.setTargetPosition(position);
        mRecyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
    }

    /**
     * Sends the one-entry map from getNetScopeScreenData, keyed "qA" with value "cm-ao-minuto",
     * through the same reporter used for section changes.
     */
    public void reportToNetscopeExpandedContent() {
        reportToNetscope(getNetScopeScreenData("cm-ao-minuto"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UiUtils.LoadDefaultImagePicasso(getContext());
        // Passing this as the listener means the model's load, reload and error results come back
        // into the callbacks below.
        mHomeModel = new HomepageViewModel(getContext(),this);
        orientationListener = new OrientationListener(getContext());

        // A restored section takes precedence over the Singleton endpoint, so rotating or
        // recreating the fragment keeps the section the user was viewing.
        if(savedInstanceState != null && savedInstanceState.containsKey("currentSction")){
            setCURRENT_SECCTION(savedInstanceState.get("currentSction").toString());
        }
        else {
            // On first creation the section comes from the Singleton; setting it also sends the
            // screen reports once.
            setCURRENT_SECCTION(Singleton.getInstance().getEndpointHomepage());
        }

        // Data is built here, before any view exists, so onCreateView can read mDataHome.size()
        // and pick the adapter constructor.
        generateData();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }



    /**
     * Flattens the homepage widgets into adapter rows. A widget whose template is in the listed
     * group becomes one row carrying its whole content list. Any other widget becomes one row per
     * non-null content, and only the first of those rows is flagged special. If the homepage data
     * or its widget list is null, mDataHome stays empty.
     */
    public void generateData(){
        mDataHome = new ArrayList<>();

        if (Singleton.getInstance().getHomepageData() != null &&
                Singleton.getInstance().getHomepageData().getWidgets() != null) {
            for (Widget section: Singleton.getInstance().getHomepageData().getWidgets()) {
                if( section != null && section.getTemplate() != null){
                    // Marks the first non-null content of each expanded section. For contents
                    // [null, A, B], A is added with true and B with false, because the flag is
                    // only cleared after an add.
                    Boolean special = true;
                    // These ten templates are rendered as one grouped row (carousels, topic and
                    // image-grid lists). Every other template is expanded per content in the loop
                    // below.
                    if(!section.getTemplate().equals("CarouselWithBottomThumbnails") &&
                            !section.getTemplate().equals("CarouselWithoutBottomThumbnails") &&
                            !section.getTemplate().equals("ColumnistsCarousel") &&
                            !section.getTemplate().equals("Topics") &&
                            !section.getTemplate().equals("EpaperCarousel") &&
                            !section.getTemplate().equals("ListWithImages1x2") &&
                            !section.getTemplate().equals("ListWithImages2PerLine") &&
                            !section.getTemplate().equals("ListWithImages4PerLine") &&
                            !section.getTemplate().equals("Topics2PerLine") &&
                            !section.getTemplate().equals("CarouselThumbnails")){
                        for (Content content : section.getContents()) {
                            if(content !=null){
                                mDataHome.add(new AdapterItem(section.getTemplate(),content,special));
                                special = false;
                            }
                        }
                    }
                    else{
                        // Grouped sections with null or empty contents are dropped, so no empty
                        // carousel row is added.
                        if(section.getContents() !=null && section.getContents().size() > 0) {
                            mDataHome.add(new AdapterItem(section.getTemplate(), section.getContents()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Does the same flattening as generateData but reads the Singleton's bookmark data and groups
     * only five templates. For example, a "ListWithImages1x2" widget is expanded into one row per
     * content here rather than grouped.
     */
    public void generateDataFromBookmarks(){

        mDataHome = new ArrayList<>();
        if (Singleton.getInstance().getBookmarkData() !=null) {
            for (Widget section: Singleton.getInstance().getBookmarkData().getWidgets()) {
                if( section != null && section.getTemplate() != null){
                    Boolean special = true;
                    if(!section.getTemplate().equals("CarouselWithBottomThumbnails") &&
                            !section.getTemplate().equals("CarouselWithoutBottomThumbnails") &&
                            !section.getTemplate().equals("ColumnistsCarousel") &&
                            !section.getTemplate().equals("Topics") &&
                            !section.getTemplate().equals("EpaperCarousel")){
                        for (Content content : section.getContents()) {
                            if(content !=null){
                                mDataHome.add(new AdapterItem(section.getTemplate(),content,special));
                                special = false;
                            }
                        }
                    }
                    else{
                        if(section.getContents() !=null && section.getContents().size() > 0) {
                            mDataHome.add(new AdapterItem(section.getTemplate(), section.getContents()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Root of the inflated layout; every later findViewById in the callbacks goes through it, so
     * it must be set before any callback runs.
     */
    private View rootView;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.recycler_view_frag, container, false);
        rootView.setTag(TAG);

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);

        // Keeps up to ten off-screen item views ready for reuse without rebinding, which suits
        // long mixed-template feeds.
        mRecyclerView.setItemViewCacheSize(10);

        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);


        // Replaced right away by setRecyclerViewLayoutManager, which builds its own
        // LinearLayoutManager and applies it to the list.
        mLayoutManager = new LinearLayoutManager(getActivity());
        mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;

        if (savedInstanceState != null) {
            // Restore saved layout manager type.
            mCurrentLayoutManagerType = (LayoutManagerType) savedInstanceState
                    .getSerializable(KEY_LAYOUT_MANAGER);
        }
        setRecyclerViewLayoutManager(mCurrentLayoutManagerType);

        // The adapter receives the extra getDteInit string only when the first row is a
        // single-content row with a non-empty value. A grouped first row holds a content list and
        // no single content, so it takes the shorter constructor.
        if (mDataHome.size() > 0 &&
                mDataHome.get(0) !=null &&
                mDataHome.get(0).getContent() !=null &&
                mDataHome.get(0).getContent().getDteInit() !=null &&
                !mDataHome.get(0).getContent().getDteInit().isEmpty()) {
            mAdapter = new HomePageAdapter(mDataHome, getContext(), this, mHomeModel,mDataHome.get(0).getContent().getDteInit());
        }else {
            mAdapter = new HomePageAdapter(mDataHome, getContext(), this, mHomeModel);
        }

        // Stable ids must be switched on before the adapter is attached at setAdapter below, since
        // RecyclerView refuses the change once the adapter has observers.
        mAdapter.setHasStableIds(true);



        // The bottom listener is only installed if a load-more URL exists now. Inside it the URL
        // is read again because the Singleton data may have changed by the time the bottom is
        // reached.
        if(Singleton.getInstance().getHomepageData() !=null && Singleton.getInstance().getHomepageData().getLoadMoreUrl() !=null) {
            mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
                @Override
                public void onBottomReached(int position) {
                    // Lifts the list 60 dp so the loading-more bar does not cover it.
                    // onLoadMoreDataFinished and showError each reset the margin to zero and hide
                    // the bar again.
                    if(Singleton.getInstance().getHomepageData().getLoadMoreUrl() !=null) {
                        ((RelativeLayout.LayoutParams) rootView.findViewById(R.id.linLayoutRecycler).getLayoutParams()).setMargins(0, 0, 0, UiUtils.getIntfromDp(getContext(), 60));
                        rootView.findViewById(R.id.loadingMoreView).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.loadingMoreImg).startAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.rotate_loading));
                        mHomeModel.loadMoreArticleHome(Singleton.getInstance().getHomepageData().getLoadMoreUrl());
                    }
                }
            });
        }

        mSwipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh first swaps the list for the full-screen loader and stops the swipe
        // spinner, then reloads the current section. The reload callback later rebinds a fresh
        // adapter.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshRecycler();
                mHomeModel.reloadHomepage(CURRENT_SECCTION);
            }
        });


        mRecyclerView.setAdapter(mAdapter);


        return rootView;
    }

    /**
     * Leaves the list INVISIBLE rather than GONE, so its layout space is kept while the rotating
     * loader shows. The swipe spinner is stopped because the loader takes over.
     */
    public void refreshRecycler(){
        mRecyclerView.setVisibility(View.INVISIBLE);
        rootView.findViewById(R.id.loadingView).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.loadingImg).startAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.rotate_loading));
        mSwipeRefresh.setRefreshing(false);
    }

    /**
     * Carries the first fully visible position over to the new manager. The cast to
     * LinearLayoutManager holds because only linear managers are ever set here.
     */
    public void setRecyclerViewLayoutManager(LayoutManagerType layoutManagerType) {

        int scrollPosition = 0;

        // If a layout manager has already been set, get current scroll position.
        if (mRecyclerView.getLayoutManager() != null) {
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

        // The scroll position is applied after the new manager is attached, since scrollToPosition
        // is delegated to the current layout manager.
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.scrollToPosition(scrollPosition);
    }

    /**
     * Both values saved here are read back: the section in onCreate and the layout type in
     * onCreateView.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Save currently selected layout manager.
        savedInstanceState.putSerializable(KEY_LAYOUT_MANAGER, mCurrentLayoutManagerType);
        savedInstanceState.putString("currentSction", CURRENT_SECCTION);
        super.onSaveInstanceState(savedInstanceState);
    }

    public void notifyAdapterDataHasChanged(){
        mAdapter.notifyDataSetChanged();
    }


    /**
     * When snackBar is set, hides the loader and shows the message; when offline it also reveals
     * the list if an adapter is attached. When clear is set, detaches the adapter and shows the
     * no-network panel. The loading-more margin and bar are reset in every case that reaches the
     * end.
     */
    @Override
    public void showError(final int messageRes, Boolean snackBar, Boolean clear) {


        if(snackBar) {
            if (isOnline()) {
                rootView.findViewById(R.id.loadingView).setVisibility(View.GONE);
                Snackbar.make(mRecyclerView, messageRes, Snackbar.LENGTH_SHORT).show();
            } else {

                // Returning here skips the clear step and the margin reset below as well, not just
                // the snackbar.
                if (getContext() == null) {
                    return;
                }
                if(mRecyclerView == null){

                    return;
                }

                // When the list already has an adapter, it is shown with the no-network panel
                // hidden, so offline users keep the content they already loaded beneath the
                // snackbar.
                if(mRecyclerView.getAdapter() !=null){
                    showRecyclerWithNetwork();
                }

                rootView.findViewById(R.id.loadingView).setVisibility(View.GONE);
                Snackbar.make(mRecyclerView, messageRes, Snackbar.LENGTH_SHORT).show();

            }
        }

        // Detaching the adapter leaves an empty list behind the no-network panel. A later callback
        // that sets a new adapter restores it.
        if(clear){
            mRecyclerView.setAdapter(null);
            hideRecyclerNoNetwork();
        }

        ((RelativeLayout.LayoutParams) rootView.findViewById(R.id.linLayoutRecycler).getLayoutParams()).setMargins(0,0,0,0);
        rootView.findViewById(R.id.loadingMoreView).setVisibility(View.GONE);
    }

    /**
     * Shows the no-network panel in place of the list. The list stays INVISIBLE, not GONE, so its
     * layout space is kept.
     */
    void hideRecyclerNoNetwork(){

        rootView.findViewById(R.id.noNetworkContainer).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.loadingView).setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.INVISIBLE);

    }

    void showRecyclerWithNetwork(){
        rootView.findViewById(R.id.noNetworkContainer).setVisibility(View.GONE);
        rootView.findViewById(R.id.loadingView).setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the full row list from the Singleton and appends only the rows beyond the adapter's
     * current count. If the adapter holds 20 rows and the rebuilt list has 27, rows 20 to 26 are
     * copied in. This is correct only while the rebuilt list starts with the rows already shown,
     * in the same order.
     */
    @Override
    public void onLoadMoreDataFinished() {

        showRecyclerWithNetwork();

        generateData();

        for (int i = mAdapter.getItemCount(); i < mDataHome.size(); i++) {
            // Grouped rows carry a content list and no single content, so they are rebuilt with
            // the list constructor. Single rows keep their special flag through getFirstItem.
            if( mDataHome.get(i).getContent() ==null){
                mAdapter.addNewData(new AdapterItem(mDataHome.get(i).getTemplate(),mDataHome.get(i).getContentList()));
            }else{
                mAdapter.addNewData(new AdapterItem(mDataHome.get(i).getTemplate(),mDataHome.get(i).getContent(),mDataHome.get(i).getFirstItem()));
            }

            // Runs once per appended row, so a seven-row page triggers seven full data-set
            // refreshes.
            notifyAdapterDataHasChanged();
        }

        ((RelativeLayout.LayoutParams) rootView.findViewById(R.id.linLayoutRecycler).getLayoutParams()).setMargins(0,0,0,0);
        rootView.findViewById(R.id.loadingMoreView).setVisibility(View.GONE);
    }



    /**
     * Replaces the adapter instead of appending, so the list restarts from the reloaded data. The
     * bottom and refresh listeners are set again because they are tied to the new adapter and the
     * current section.
     */
    @Override
    public void onReloadDataFinished() {

        showRecyclerWithNetwork();
        generateData();
        if (mDataHome.size() > 0 &&
                mDataHome.get(0) !=null &&
                mDataHome.get(0).getContent() !=null &&
                mDataHome.get(0).getContent().getDteInit() !=null &&
                !mDataHome.get(0).getContent().getDteInit().isEmpty()) {
            mAdapter = new HomePageAdapter(mDataHome, getContext(), this, mHomeModel,mDataHome.get(0).getContent().getDteInit());
        }else {
            mAdapter = new HomePageAdapter(mDataHome, getContext(), this, mHomeModel);
        }

        // Same guard as in onCreateView: without a load-more URL the new adapter gets no bottom
        // listener, so scrolling to the end triggers nothing.
        if(Singleton.getInstance().getHomepageData() !=null && Singleton.getInstance().getHomepageData().getLoadMoreUrl() !=null) {
            mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
                @Override
                public void onBottomReached(int position) {
                    if(Singleton.getInstance().getHomepageData().getLoadMoreUrl() !=null) {
                        ((RelativeLayout.LayoutParams) rootView.findViewById(R.id.linLayoutRecycler).getLayoutParams()).setMargins(0, 0, 0, UiUtils.getIntfromDp(getContext(), 60));
                        rootView.findViewById(R.id.loadingMoreView).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.loadingMoreImg).startAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.rotate_loading));
                        mHomeModel.loadMoreArticleHome(Singleton.getInstance().getHomepageData().getLoadMoreUrl());
                    }
                }
            });
        }


        rootView.findViewById(R.id.loadingView).setVisibility(View.GONE);
        mRecyclerView.setAdapter(mAdapter);
        notifyAdapterDataHasChanged();
        mRecyclerView.setVisibility(View.VISIBLE);

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshRecycler();
                mHomeModel.reloadHomepage(CURRENT_SECCTION);
            }
        });

        // Sends only the section report to PiwikUtils; the other reporters are driven by
        // setCURRENT_SECCTION.
        PiwikUtils.sendData("Section", CURRENT_SECCTION);

    }


    /**
     * Rebinds exactly as onReloadDataFinished does but sends no report here; a section change is
     * already reported when setCURRENT_SECCTION runs.
     */
    @Override
    public void onLoadSectionFinished() {


        showRecyclerWithNetwork();
        generateData();
        if (mDataHome.size() > 0 &&
                mDataHome.get(0) !=null &&
                mDataHome.get(0).getContent() !=null &&
                mDataHome.get(0).getContent().getDteInit() !=null &&
                !mDataHome.get(0).getContent().getDteInit().isEmpty()) {
            mAdapter = new HomePageAdapter(mDataHome, getContext(), this, mHomeModel,mDataHome.get(0).getContent().getDteInit());
        }else {
            mAdapter = new HomePageAdapter(mDataHome, getContext(), this, mHomeModel);
        }

        if(Singleton.getInstance().getHomepageData() !=null && Singleton.getInstance().getHomepageData().getLoadMoreUrl() !=null) {
            mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
                @Override
                public void onBottomReached(int position) {
                    if(Singleton.getInstance().getHomepageData().getLoadMoreUrl() !=null) {
                        ((RelativeLayout.LayoutParams) rootView.findViewById(R.id.linLayoutRecycler).getLayoutParams()).setMargins(0, 0, 0, UiUtils.getIntfromDp(getContext(), 60));
                        rootView.findViewById(R.id.loadingMoreView).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.loadingMoreImg).startAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.rotate_loading));
                        mHomeModel.loadMoreArticleHome(Singleton.getInstance().getHomepageData().getLoadMoreUrl());
                    }
                }
            });
        }


        rootView.findViewById(R.id.loadingView).setVisibility(View.GONE);
        mRecyclerView.setAdapter(mAdapter);
        notifyAdapterDataHasChanged();
        mRecyclerView.setVisibility(View.VISIBLE);

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshRecycler();
                mHomeModel.reloadHomepage(CURRENT_SECCTION);
            }
        });

    }


    /**
     * Columnist and subscription results are not used by this screen, so both callbacks do
     * nothing.
     */
    @Override
    public void onLoadColumnistsFinished() {

    }

    @Override
    public void onLoadSubscriptionsFinished() {
    }

    /**
     * Casts the attached adapter to HomePageAdapter, which holds because every adapter set in this
     * fragment is one.
     */
    @Override
    public void onNewsletterStatus(Boolean status) {
        if (status){
            ((HomePageAdapter)mRecyclerView.getAdapter()).hideAllNewsletter();
            Snackbar.make(mRecyclerView, R.string.subscriptionSuccess, Snackbar.LENGTH_SHORT).show();
        }
        else{
            Snackbar.make(mRecyclerView, R.string.requestFailed, Snackbar.LENGTH_SHORT).show();

        }
    }

    /**
     * Replaces the feed with one "PreferencesHolder" row holding an empty Content. No bottom
     * listener is attached to this adapter, so reaching the end loads nothing.
     */
    @Override
    public void showPreferences() {
        showRecyclerWithNetwork();
        mDataHome = new ArrayList<>();
        mDataHome.add(new AdapterItem("PreferencesHolder",new Content()));


        mAdapter = new HomePageAdapter(mDataHome, getContext(), this, mHomeModel);


        rootView.findViewById(R.id.loadingView).setVisibility(View.GONE);
        mRecyclerView.setAdapter(mAdapter);
        notifyAdapterDataHasChanged();
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Delivered only between register in onStart and unregister in onStop. Clears every child of
     * the live-content holder.
     */
    @Subscribe
    public void onEvent( HideLiveCmEvent event ) {
        RelativeLayout homepageRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.liveContentHolder);
        homepageRelativeLayout.removeAllViews();
    }



    /**
     * Each assignment fires reports(), including the one made during onCreate, so every section
     * change is reported once per set.
     */
    public void setCURRENT_SECCTION(String CURRENT_SECCTION) {
        this.CURRENT_SECCTION = CURRENT_SECCTION;

        Log.i("RGM","CurrentSection is "+CURRENT_SECCTION);
        reports();
    }

    /**
     * A null section is reported as "homepage". Otherwise every slash is stripped, so "/desporto/"
     * becomes "desporto", and "/favourite-news/" becomes "favourite-news" and is skipped.
     * PiwikUtils receives the raw value with slashes, while the other reporters get the stripped
     * one.
     */
    public void reports() {


        String section = CURRENT_SECCTION;
        if (section == null) {

            reportToGoogleAnalytics("homepage", getGoogleAnalyticsScreenData("homepage"));
            reportToNetscope(getNetScopeScreenData("homepage"));
            PiwikUtils.sendData("Section",CURRENT_SECCTION);
            reportToChartbeat("homepage");
        } else {

            // The emptiness check avoids calling replace on an empty string; an empty section
            // still passes the check below and is reported as empty.
            if(!TextUtils.isEmpty(section)) {
                section = section.replace("/","");
            }
            // Reports are disabled for the favourite news section
            if(!section.equals("favourite-news")) {
                reportToGoogleAnalytics(section, getGoogleAnalyticsScreenData(section));
                reportToNetscope(getNetScopeScreenData(section));
                PiwikUtils.sendData("Section",CURRENT_SECCTION);
                reportToChartbeat(section);
            }
        }
    }

    @Override
    public void onResume() {
        Log.i("MVFM","onResume of HomepageViewFragment");
        super.onResume();

    }


    /**
     * Builds the feed from bookmark data, using the same bind steps as the section callbacks.
     * Pull-to-refresh asks the passed MainViewModel for bookmarks instead of reloading a section,
     * which is why model is final and captured.
     */
    public void onLoadBookmarksFinished(final MainViewModel model){

        showRecyclerWithNetwork();
        generateDataFromBookmarks();
        if (mDataHome.size() > 0 &&
                mDataHome.get(0) !=null &&
                mDataHome.get(0).getContent() !=null &&
                mDataHome.get(0).getContent().getDteInit() !=null &&
                !mDataHome.get(0).getContent().getDteInit().isEmpty()) {
            mAdapter = new HomePageAdapter(mDataHome, getContext(), this, mHomeModel,mDataHome.get(0).getContent().getDteInit());
        }else {
            mAdapter = new HomePageAdapter(mDataHome, getContext(), this, mHomeModel);
        }

        // Load-more here is driven by the bookmark data's URL, read again when the bottom is
        // reached, but still goes through loadMoreArticleHome.
        if(Singleton.getInstance().getBookmarkData() !=null && Singleton.getInstance().getBookmarkData().getLoadMoreUrl() !=null) {
            mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
                @Override
                public void onBottomReached(int position) {
                    if(Singleton.getInstance().getBookmarkData().getLoadMoreUrl() !=null) {
                        ((RelativeLayout.LayoutParams) rootView.findViewById(R.id.linLayoutRecycler).getLayoutParams()).setMargins(0, 0, 0, UiUtils.getIntfromDp(getContext(), 60));
                        rootView.findViewById(R.id.loadingMoreView).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.loadingMoreImg).startAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.rotate_loading));
                        mHomeModel.loadMoreArticleHome(Singleton.getInstance().getBookmarkData().getLoadMoreUrl());
                    }
                }
            });
        }


        rootView.findViewById(R.id.loadingView).setVisibility(View.GONE);
        mRecyclerView.setAdapter(mAdapter);
        notifyAdapterDataHasChanged();
        mRecyclerView.setVisibility(View.VISIBLE);

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshRecycler();
                model.getBookmarks();
            }
        });
    }


    /**
     * Returns false when detached from a context. A network that is still connecting counts as
     * online.
     */
    public boolean isOnline() {
        if (getContext() == null) {
            return(false);
        }

        ConnectivityManager cm =
                (ConnectivityManager)getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }




    /**
     * Registering after super.onStart means HideLiveCmEvent is received only while the fragment is
     * started; onStop undoes both steps.
     */
    @Override
    public void onStart() {
        orientationListener.enable();
        super.onStart();
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        orientationListener.disable();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Default screen data is the single-entry map from the overload below, for "Homepage_do_site".
     */
    @Override
    protected HashMap<String, String> getNetScopeScreenData() {
        return getNetScopeScreenData("Homepage_do_site");
    }

    /**
     * Fixed single-entry map whose key and value are the same string, regardless of the current
     * section.
     */
    @Override
    protected HashMap<String, String> getChartbeatScreenData() {
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("HOMEPAGE_DO_SITE","HOMEPAGE_DO_SITE");
        return map;
    }

    /**
     * Single-entry map with key "qA" and the section as value; reports() calls it with the
     * slash-stripped section.
     */
    protected HashMap<String, String> getNetScopeScreenData(String section) {
        HashMap<String, String> info = new HashMap<>();
        info.put("qA",section);
        return info;
    }

    @Override
    protected HashMap<String, String> getGoogleAnalyticsScreenData() {

        return getGoogleAnalyticsScreenData("HOMEPAGE_DO_SITE");
    }

    /**
     * Single-entry map keyed "HOMEPAGE_DO_SITE" with the section as its value, so each section
     * shares the key and differs only by value.
     */
    protected HashMap<String, String> getGoogleAnalyticsScreenData(String section) {

        HashMap<String,String> map = new HashMap<>();
        map.put("HOMEPAGE_DO_SITE",section);
        return map;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }
}
