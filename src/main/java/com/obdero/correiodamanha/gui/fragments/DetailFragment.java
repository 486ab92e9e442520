/*
 * Shows one article as a scrolling list: the article itself is the first row, with the "Detail"
 * template, and once DetailViewModel returns the page for the content's light URL, each widget of
 * that page adds rows below it. The fragment owns the row list that DetailItemAdapter reads, so
 * rows are appended to it and the adapter is told to refresh. The host sets the content and live
 * flag before the view is created, because onCreateView builds the view model and adapter from
 * them. The fragment also drives the text-size seek bar from the header button, can freeze
 * vertical scrolling, refreshes on login events while started, and reports screen and scroll-depth
 * data to analytics.
 */
package com.obdero.correiodamanha.gui.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chartbeat.androidsdk.Tracker;
import com.obdero.cmbusiness.dal.domain.LoginEvent;
import com.obdero.cmbusiness.service.model.Area;
import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.service.model.Homepage;
import com.obdero.cmbusiness.service.model.Widget;
import com.obdero.cmbusiness.viewmodel.DetailViewModel;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.Lists.DetailItemAdapter;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.gui.view.HeaderDetail;
import com.obdero.correiodamanha.gui.view.SeekbarChangeTextSize;
import com.obdero.correiodamanha.gui.view.widgets.ArticleTextParts;
import com.obdero.correiodamanha.utils.analytics.AnalyticsController;
import com.obdero.correiodamanha.utils.analytics.PiwikUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DetailFragment extends BaseFragment implements DetailViewModel.DetailListener, HeaderDetail.HeaderListener, ArticleTextParts.TextPartListener {
    private Context mContext;
    private View rootView;
    protected RecyclerView mRecyclerView;
    protected DetailItemAdapter mAdapter;
    protected CustomLayoutManager mLayoutManager;
    /**
     * Rows shown by the adapter, in order. The adapter gets this same list, so init must create it
     * before the adapter is built, and the shown code only appends to it afterwards.
     */
    protected List<AdapterItemDetail> mData;
    private Homepage mDetailContent;
    private boolean mScrollEnable;

    @Override
    public void showError(int resourceId) {

    }

    /**
     * Header button handler: shows or hides the seek-bar container and the seek bar together,
     * keeping isSeekBarVisible in step so the next press does the opposite.
     */
    @Override
    public void btnClicked() {
        if (isSeekBarVisible) {
            mmSeekBarContainer.setVisibility(View.GONE);
            mSeekBar.setVisibility(View.GONE);
            isSeekBarVisible = false;
        } else {
            mmSeekBarContainer.setVisibility(View.VISIBLE);
            mSeekBar.setVisibility(View.VISIBLE);
            isSeekBarVisible = true;
        }

    }

    private enum LayoutManagerType {
        LINEAR_LAYOUT_MANAGER,
    }

    protected LayoutManagerType mCurrentLayoutManagerType;

    /**
     * One row of the list. template names the kind of row, and each instance holds either one
     * Content or a list of Content, depending on the constructor used; the other stays null.
     * hidden starts false and changes only through setHidden.
     */
    public class AdapterItemDetail {

        private String template;
        private Content content = null;
        private List<Content> contentList = null;
        private Boolean hidden = false;

        public String getTemplate() {
            return template;
        }

        public Content getContent() {
            return content;
        }

        public List<Content> getContentList() {
            return contentList;
        }

        public AdapterItemDetail(String template) {
            this.template = template;
            this.content = null;
            this.contentList = null;
            this.hidden = false;
        }

        public AdapterItemDetail(String template, Content content) {
            this.template = template;
            this.content = content;
            this.contentList = null;
            this.hidden = false;
        }

        public AdapterItemDetail(String template, List<Content> contentList) {
            this.template = template;
            this.content = null;
            this.contentList = contentList;
            this.hidden = false;
        }

        public void setHidden(boolean hidden) {
            this.hidden = hidden;
        }

        public Boolean isHidden() {
            return hidden;
        }
    }

    private DetailViewModel mViewModel;

    private Content mLiveView;

    private Content mContent;

    /**
     * Called by the view model with the loaded page: rows for its widgets are appended after the
     * initial Detail row, then the adapter is refreshed and the loader hidden. mSiteUrl is then
     * taken from the first non-null content of the first "Detail" widget that has one. If no
     * widget qualifies, the URL set by setContent stays.
     */
    @Override
    public void onLoadDetail(Homepage contents) {
        mDetailContent = contents;
        generateData(contents);
        mAdapter.notifyDataSetChanged();
        rootView.findViewById(R.id.loaderDetail).setVisibility(View.GONE);
        for (Widget widget : contents.getWidgets()) {

            if (widget == null) continue;
            if (widget.getTemplate() == null) continue;

            if (widget.getTemplate().equals("Detail")) {
                if (widget.getContents() != null) {
                    for (Content content : widget.getContents()) {
                        if (content == null) continue;
                        mSiteUrl = content.getSiteUrl();
                        return;
                    }
                }
            }

        }

    }


    @Override
    public void voteFinished() {

    }


    /**
     * Maps widgets to rows in page order, skipping null widgets and those without a template. The
     * four carousel and topic templates each become one row holding the whole content list, and
     * only when that list is non-empty. Any other template gives one row per non-null content. For
     * example, a Topics widget with 3 items adds 1 row, while another widget with 3 items, one of
     * them null, adds 2.
     */
    public void generateData(Homepage homepage) {
        for (Widget widget : homepage.getWidgets()) {
            if (widget == null) continue;
            if (widget.getTemplate() == null) continue;
            if (widget.getTemplate().equals("CarouselWithBottomThumbnails") ||
                    widget.getTemplate().equals("CarouselWithoutBottomThumbnails") ||
                    widget.getTemplate().equals("ColumnistsCarousel") ||
                    widget.getTemplate().equals("Topics")
                    ) {
                if (widget.getContents() != null && widget.getContents().size() > 0) {
                    mData.add(new AdapterItemDetail(widget.getTemplate(), widget.getContents()));
                }
            } else {
                if (widget.getContents() != null) {
                    for (Content content : widget.getContents()) {
                        if (content == null) continue;
                        mData.add(new AdapterItemDetail(widget.getTemplate(), content));
                    }
                }

            }

        }

    }

    private ViewGroup mThisContainer;
    private RelativeLayout mmSeekBarContainer;
    private SeekbarChangeTextSize mSeekBar;
    private Boolean isSeekBarVisible = false;
    private Boolean isFromSearchResult = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    /**
     * Order matters: the layout manager needs mRecyclerView, init needs rootView and mContext and
     * fills mData and mViewModel, and only then can the adapter be built from them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.detail_frag, container, false);
        ButterKnife.bind(this, rootView);
        rootView.setTag(getClass().getSimpleName());

        rootView.findViewById(R.id.loaderDetail).setVisibility(View.VISIBLE);
        if (mContext == null) {
            mContext = getContext();
        }
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        // improve item view performance
        mRecyclerView.setItemViewCacheSize(20);
        mRecyclerView.setDrawingCacheEnabled(true); // Default value is false
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // use a linear layout manager
        mLayoutManager = new CustomLayoutManager(getActivity());
        mLayoutManager.setItemPrefetchEnabled(true);

        mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
        init();

        // specify an adapter
        mAdapter = new DetailItemAdapter(mData, getContext(), mViewModel, this.mLiveArticle);
        mAdapter.setHasStableIds(true);
        mAdapter.setTextPartListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // Scroll depth is reported when a fling starts settling. The offset, as a percent of the
        // scrollable distance (total range minus visible extent), picks a bucket. For example,
        // offset 600, extent 800 and range 2800 give 600 of 2000, which is 30 percent, sent as
        // "25". Under 25 percent nothing is sent, and from 75 up to below 100 the bucket is "75".
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(RecyclerView.SCROLL_STATE_SETTLING == newState){
                    final int scrollOffset = recyclerView.computeVerticalScrollOffset();
                    final int height = recyclerView.computeVerticalScrollExtent();
                    final int scrollRange = recyclerView.computeVerticalScrollRange() - height;
                    final float scrollPercent = (100f * scrollOffset /  scrollRange);
                    if((25 <= scrollPercent)&&(scrollPercent < 50)){
                        PiwikUtils.sendData("Scroll", "25");
                    } else if((50 <= scrollPercent)&&(scrollPercent < 75)){
                        PiwikUtils.sendData("Scroll", "50");
                    } else if((75 <= scrollPercent)&&(scrollPercent < 100)){
                        PiwikUtils.sendData("Scroll", "75");
                    } else if(99 <= scrollPercent){
                        PiwikUtils.sendData("Scroll", "100");
                    }
                }
            }
        });
        mThisContainer = container;
        this.mSeekBar = (SeekbarChangeTextSize)rootView.findViewById(R.id.seekBarLayout);
        this.mmSeekBarContainer = (RelativeLayout) rootView.findViewById(R.id.seekBarContainer);
        // Tapping the container closes the seek bar, the same as the hide branch of btnClicked.
        this.mmSeekBarContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mmSeekBarContainer.setVisibility(View.GONE);
                mSeekBar.setVisibility(View.GONE);
                isSeekBarVisible = false;
            }
        });
        // The header belongs to the host activity, which must be MainActivity, and this fragment
        // becomes its listener.
        HeaderDetail header = (HeaderDetail)((MainActivity)getContext()).findViewById(R.id.headerDetail);
        header.setListener(this);
        mAdapter.setArticleListener(this.mSeekBar);
        ((MainActivity)mContext).hideMenuRecycler();
        // Content in any area whose friendly path contains the EU reporter path gets the back
        // arrow and the EU reporter header instead of the normal detail header. Null or empty area
        // lists fall through to the normal header.
        Boolean isEuReporter = false;
        if(mContent!=null){
            if(mContent.getAreas()!=null){
                if(mContent.getAreas().size()>0){
                    for (Area a : mContent.getAreas()){
                        if(a.getFriendlyPath().contains("mais-cm/eu-reporter-cm")){
                            ((MainActivity)mContext).showBackArrow();
                            rootView.findViewById(R.id.euReporterHeader).setVisibility(View.VISIBLE);
                            isEuReporter = true;
                        }
                    }
                }
            }
        }
        if(!isEuReporter) {
            ((MainActivity) mContext).showHeaderDetail();
        }
        return rootView;
    }

    /**
     * Creates the view model with this fragment as listener and starts loading by the content's
     * light URL, or with null when no content was set. The list starts with the Detail row for
     * mContent, so rows added later by generateData always follow it.
     */
    public void init() {
        this.mViewModel = new DetailViewModel(mContext, this);
        mData = new ArrayList<>();
        if (mContent == null) {
            this.mViewModel.loadDetail(null);
        } else {
            this.mViewModel.loadDetail(mContent.getLightUrl());
        }

        rootView.findViewById(R.id.loaderDetail).setVisibility(View.GONE);

        mData.add(new AdapterItemDetail("Detail", mContent));

    }

    /**
     * Clearing the recycled pool keeps row views built under the old configuration from being
     * reused, and then every row is rebound.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mRecyclerView.getRecycledViewPool().clear();
        mAdapter.notifyDataSetChanged();

        Log.d("HomeFragment","Invalidate");
    }

    /**
     * Sends screen data to the Netscope, Google Analytics and Chartbeat reports, and sets the
     * Chartbeat authors and sections that onStop clears. Any exception thrown in this block is
     * caught and ignored.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            reportToNetscope(getNetScopeScreenData());
            reportToGoogleAnalytics(AnalyticsController.getAreas(mContent),getGoogleAnalyticsScreenData());
            Tracker.setAuthors(AnalyticsController.getAuthors(mContent));
            Tracker.setSections(AnalyticsController.getChartbeatAreas(mContent));
            reportToChartbeat(mContent.getSiteUrl(), mContent.getTitle());
        }catch(Exception e){}
    }

    /**
     * Subscribed to the EventBus only between onStart and onStop, so login events that arrive
     * while the fragment is stopped are not seen.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        Tracker.setAuthors("");
        Tracker.setSections("");
    }

    /**
     * A changed login rebinds all rows. Otherwise a short Portuguese message says the login failed
     * and asks the user to try again.
     */
    @Subscribe
    public void onEvent(LoginEvent event) {
        if(event.isLoginChanged()){
            mAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(getContext(), "O login falhou, tente novamente por favor.", Toast.LENGTH_SHORT).show();

        }
    }


    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * Read only when onCreateView builds the adapter, so it must be set before the view exists.
     */
    public void setIsLiveArticle(boolean isLive) {
        this.mLiveArticle = isLive;
    }

    private Boolean mLiveArticle = false;

    public void showLive(Content liveView) {
        this.mLiveView = liveView;
    }

    /**
     * content must not be null. mSiteUrl starts from this content and may be replaced once the
     * page loads.
     */
    public void setContent(Content content) {
        this.mContent = content;
        this.mSiteUrl = content.getSiteUrl();
    }

    /**
     * Same as setContent(Content), and also stores isFromSearchResult.
     */
    public void setContent(Content content, Boolean isFromSearchResult) {
        this.mContent = content;
        this.isFromSearchResult = isFromSearchResult;
        this.mSiteUrl = content.getSiteUrl();

    }

    /**
     * Keeps the first completely visible position across the swap. If a layout manager is already
     * set, that position is read from it and scrolled to after the new CustomLayoutManager is
     * installed; on a fresh list it is 0. Both switch cases install the same linear manager.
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
                mLayoutManager = new CustomLayoutManager(getActivity());
                mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
                break;
            default:
                mLayoutManager = new CustomLayoutManager(getActivity());
                mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.scrollToPosition(scrollPosition);
    }

    /**
     * Starts from setContent and is replaced by the loaded page's Detail content when one is
     * found.
     */
    public String mSiteUrl = "";
    public String mSpeakOutText = "";

    public void setSpeakOutText(String speakText) {
        this.mSpeakOutText = speakText;
    }

    /**
     * Freezes vertical scrolling through CustomLayoutManager without touching the adapter;
     * enableScroll undoes it.
     */
    @Override
    public void disableScroll() {

        this.mLayoutManager.setScrollEnabled(false);

    }

    @Override
    public void enableScroll() {

        this.mLayoutManager.setScrollEnabled(true);
    }

    /**
     * Linear manager whose vertical scrolling can be switched off: while the flag is false,
     * canScrollVertically returns false whatever the base class would say.
     */
    class CustomLayoutManager extends LinearLayoutManager {

        private boolean isScrollEnabled = true;

        public CustomLayoutManager(Context context) {
            super(context);
        }

        public void setScrollEnabled(boolean flag) {
            this.isScrollEnabled = flag;
        }

        @Override
        public boolean canScrollVertically() {
            //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
            return isScrollEnabled && super.canScrollVertically();
        }
    }

    /**
     * With no content only AUTHOR is sent. A missing content id becomes an empty string rather
     * than a missing key.
     */
    @Override
    protected HashMap<String, String> getGoogleAnalyticsScreenData() {
        HashMap<String, String> parameters = new HashMap<>();
        if (mContent != null) {
            parameters.put("ID", ((mContent.getContentId() != null) ? mContent.getContentId() + "" : ""));
            parameters.put("URI", mContent.getSiteUrl());
        }
        parameters.put("AUTHOR", AnalyticsController.getAuthors(mContent));
        return parameters;
    }

    @Override
    protected HashMap<String, String> getNetScopeScreenData() {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("qA", AnalyticsController.getAreas(mContent));
        return parameters;
    }

    @Override
    protected HashMap<String, String> getChartbeatScreenData() {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("AUTHOR", AnalyticsController.getAuthors(mContent));
        return parameters;
    }
}
