/*
 * Loads homepage, section, columnist and subscription pages through APIClient, publishes each
 * parsed Homepage into the Singleton, persists some of them with Preferences, and then notifies a
 * Listener. Two modes exist: after loadSections(String) mHMenu is null and reloads and load-more
 * calls use plain getUrlData requests; after loadSections(HorizontalMenu) the stored menu makes
 * them filtered requests carrying total, startIndex and the user's selected areas and topics.
 * startIndex is shared state: first-page loads reset it from the menu parameters, successful
 * filtered responses advance it, and loadMoreArticleHome sends its current value. Errors go
 * through OnErrorFound with retry flags chosen per call.
 */
package com.obdero.cmbusiness.viewmodel;

import android.content.Context;
import android.util.Log;

import com.obdero.cmbusiness.R;
import com.obdero.cmbusiness.dal.NewsSectionItemMapper;
import com.obdero.cmbusiness.dal.Preferences;
import com.obdero.cmbusiness.service.APIClient;
import com.obdero.cmbusiness.service.model.BooleanResponse;
import com.obdero.cmbusiness.service.model.Homepage;
import com.obdero.cmbusiness.service.model.configuration.HorizontalMenu;
import com.obdero.cmbusiness.service.model.configuration.Parameter;
import com.obdero.cmbusiness.service.wrapper.NewsSectionWrapper;
import com.obdero.cmbusiness.singleton.Singleton;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomepageViewModel extends ViewModel {
    private APIClient mClient = new APIClient();
    private List<NewsSectionWrapper> mNewsItems;
    private Listener mListener;
    private static final String TAG = HomepageViewModel.class.getSimpleName();
    /**
     * The section menu whose parameters drive filtered requests; set by
     * loadSections(HorizontalMenu) and cleared by loadSections(String).
     */
    private HorizontalMenu mHMenu;

    public interface Listener {
        void onReloadDataFinished();
        void onLoadMoreDataFinished();
        void onLoadSectionFinished();
        void onLoadColumnistsFinished();
        void onLoadSubscriptionsFinished();
        void showError(int messageId, Boolean showRetries, Boolean allowRetries);
        void showPreferences();
        void onNewsletterStatus(Boolean status);
    }

    /**
     * The context must implement Listener, or this cast throws ClassCastException.
     */
    public HomepageViewModel(Context context) {
        super(context);
        mListener = (Listener) context;
        Log.w(TAG, "Parsed news");
    }

    public HomepageViewModel(Context context, Listener listener) {
        super(context);
        mListener = listener;
        Log.w(TAG, "Parsed news");
    }

    private void init() {
        mNewsItems = NewsSectionItemMapper.getNewsSectionWrapper(Singleton.getInstance().getHomepageData());
        Log.w(TAG, "Parsed news");
    }

    @Override
    public void onDestroy() {
        mListener = null;
        super.onDestroy();
    }

    public void loadData(Context context) {
        loadData(context, false);
    }

    protected void loadData(Context context, boolean refresh) {
    }

    /**
     * Offset for the next filtered request, kept between calls so loadMoreArticleHome continues
     * where the last filtered response left off.
     */
    private String startIndex = "0";
    private Integer[] areas = null;
    private String[] topics = null;

    /**
     * Re-fetches the current page in whichever mode mHMenu selects, and on success replaces both
     * the Singleton data and the copy in Preferences.
     */
    public void reloadHomepage(String url) {
        if (url == null) {
            OnErrorFound(R.string.invalidData,false,false);
            return;
        }

        // With a menu, every request value is rebuilt from the menu defaults and the user's
        // current preferences, and startIndex restarts at "0" unless a StartIndex parameter
        // overrides it.
        if(mHMenu != null){
            startIndex = "0";
            Integer[] selectedAreas = new Integer[]{};
            String[] selectedTopics = new String[]{};
            // Default page size, used when the menu has no Total parameter.
            String total = "20";
            for (Parameter parameter : mHMenu.mParameters) {
                if ( "Total".equals( parameter.getName())){
                    total = parameter.getDefaultValue();
                }else if ("StartIndex".equals( parameter.getName()) ){
                    startIndex = parameter.getDefaultValue();
                }else if ("Areas".equals(parameter.getName())){
                    // Each selected channel name is mapped to an area id through the Singleton;
                    // ids that are not integers are skipped, so ids "3", "x" and "12" give [3,
                    // 12].
                    Set<String> channels =  Preferences.getSelectedChannels(context);
                    ArrayList<Integer> intList = new ArrayList<Integer>();
                    for (String channel : channels) {
                        try{
                            intList.add(Integer.parseInt(Singleton.getInstance().getMenuAreadId(channel)));
                        } catch(NumberFormatException nfe) {};
                    }
                    selectedAreas = intList.toArray(new Integer[intList.size()]);
                }else if ("Topics".equals(parameter.getName())){
                    Set<String> keywords =  Preferences.getSelectedKeywords(context);
                    // A null keyword set leaves the topics array empty.
                    if(keywords != null)
                        selectedTopics = keywords.toArray(new String[keywords.size()]);
                }
            }

            // With neither areas nor topics selected, no request is sent and the listener is asked
            // to show the preferences screen instead.
            if(selectedAreas.length > 0 || selectedTopics.length > 0){
                if (url.startsWith("/")) {
                    url = url.substring(1);
                }

                // Sends total and startIndex as strings alongside the area ids and topic names.
                mClient.getPostHomepageData(url, total, startIndex, selectedAreas, selectedTopics, new Callback<Homepage>() {
                    @Override
                    public void onResponse(Call<Homepage> call, Response<Homepage> response) {
                        // Requires both isSuccessful and an exact 200, so other 2xx codes such as
                        // 204 are reported as requestFailed.
                        if (response.isSuccessful() && response.code() == 200) {
                            // Save news for future use
                            Preferences.putHomepageData(context, response.body());

                            // Set and update
                            Singleton.getInstance().setHomepageData(response.body());
                            // Takes the fourth slash-separated segment of the load-more URL as the
                            // next offset: "/api/home/40/20" splits into "", "api", "home", "40",
                            // "20", so startIndex becomes "40". A null URL or one with fewer than
                            // four segments leaves startIndex unchanged.
                            if(response.body().getLoadMoreUrl() != null)
                                if(response.body().getLoadMoreUrl().split("/").length > 3)
                                    startIndex = response.body().getLoadMoreUrl().split("/")[3];

                            if (mListener != null) {
                                mListener.onReloadDataFinished();
                            }
                        } else {
                            OnErrorFound(R.string.requestFailed,false,false);
                        }
                    }

                    @Override
                    public void onFailure(Call<Homepage> call, Throwable t) {
                        // Transport failures show the network error with retries shown but not
                        // allowed, while a non-200 status shows requestFailed with no retries.
                        OnErrorFound(R.string.network_error_com,true,false);
                    }
                });
            }else{
                mListener.showPreferences();
            }
        }else{
            if (url.startsWith("/")) {
                url = url.substring(1);
            }

            // Without a menu the page is fetched with getUrlData and startIndex is left as it is.
            mClient.getUrlData(url, new Callback<Homepage>() {
                @Override
                public void onResponse(Call<Homepage> call, Response<Homepage> response) {
                    if (response.isSuccessful() && response.code() == 200) {
                        // Save news for future use
                        Preferences.putHomepageData(context, response.body());

                        // Set and update
                        Singleton.getInstance().setHomepageData(response.body());

                        if (mListener != null) {
                            mListener.onReloadDataFinished();
                        }
                    } else {
                        OnErrorFound(R.string.requestFailed,false,false);
                    }
                }

                @Override
                public void onFailure(Call<Homepage> call, Throwable t) {
                    OnErrorFound(R.string.network_error_com,true,false);
                }
            });
        }
    }

    /**
     * Fetches the next page and passes it to addHomepageData rather than setHomepageData; unlike a
     * reload, nothing is written to Preferences.
     */
    public void loadMoreArticleHome(String url) {
        if (url == null) {
            OnErrorFound(R.string.invalidData,false,false);
            return;
        }

        // Unlike reloadHomepage, this ignores the Total and StartIndex parameters: total stays
        // "20", and the request sends the startIndex left by the last reset or filtered response.
        if(mHMenu != null){
            Integer[] selectedAreas = new Integer[]{};
            String[] selectedTopics = new String[]{};
            String total = "20";
            for (Parameter parameter : mHMenu.mParameters) {
                if ("Areas".equals(parameter.getName())){
                    Set<String> channels =  Preferences.getSelectedChannels(context);
                    ArrayList<Integer> intList = new ArrayList<Integer>();
                    for (String channel : channels) {
                        try{
                            intList.add(Integer.parseInt(Singleton.getInstance().getMenuAreadId(channel)));
                        } catch(NumberFormatException nfe) {};
                    }
                    selectedAreas = intList.toArray(new Integer[intList.size()]);
                }else if ("Topics".equals(parameter.getName())){
                    Set<String> keywords =  Preferences.getSelectedKeywords(context);
                    if(keywords != null)
                        selectedTopics = keywords.toArray(new String[keywords.size()]);
                }
            }

            if(selectedAreas.length > 0 || selectedTopics.length > 0) {
                if (url.startsWith("/")) {
                    url = url.substring(1);
                }

                mClient.getPostHomepageData(url, total, startIndex, selectedAreas, selectedTopics, new Callback<Homepage>() {
                    @Override
                    public void onResponse(Call<Homepage> call, Response<Homepage> response) {
                        if (response.isSuccessful() && response.code() == 200) {
                            // Set and update
                            Singleton.getInstance().addHomepageData(response.body());
                            if (response.body().getLoadMoreUrl() != null)
                                if (response.body().getLoadMoreUrl().split("/").length > 3)
                                    startIndex = response.body().getLoadMoreUrl().split("/")[3];

                            if (mListener != null) {
                                mListener.onLoadMoreDataFinished();
                            }
                        } else {
                            OnErrorFound(R.string.requestFailed, false, false);
                        }
                    }

                    @Override
                    public void onFailure(Call<Homepage> call, Throwable t) {
                        OnErrorFound(R.string.network_error_com, true, false);
                    }
                });
            }else {
                mListener.showPreferences();
            }
        }else{
            if (url.startsWith("/")) {
                url = url.substring(1);
            }

            mClient.getUrlData(url, new Callback<Homepage>() {
                @Override
                public void onResponse(Call<Homepage> call, Response<Homepage> response) {
                    if (response.isSuccessful() && response.code() == 200) {
                        // Set and update
                        Singleton.getInstance().addHomepageData(response.body());

                        if (mListener != null) {
                            mListener.onLoadMoreDataFinished();
                        }
                    } else {
                        // In plain mode a non-200 status reports unableToLoadMore rather than
                        // requestFailed.
                        OnErrorFound(R.string.unableToLoadMore,false,false);
                    }
                }

                @Override
                public void onFailure(Call<Homepage> call, Throwable t) {
                    OnErrorFound(R.string.network_error_com,true,false);
                }
            });
        }
    }

    /**
     * Appends a further columnists page through addColumnistsData and signals
     * onLoadMoreDataFinished, the same callback the homepage load-more uses.
     */
    public void loadMoreArticleColumnists(String url) {
        if (url == null) {
            OnErrorFound(R.string.invalidData,false,false);
            return;
        }

        if (url.startsWith("/")) {
            url = url.substring(1);
        }

        mClient.getUrlData(url, new Callback<Homepage>() {
            @Override
            public void onResponse(Call<Homepage> call, Response<Homepage> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    // Set and update
                    Singleton.getInstance().addColumnistsData(response.body());

                    if (mListener != null) {
                        mListener.onLoadMoreDataFinished();
                    }
                } else {
                    OnErrorFound(R.string.requestFailed,false,false);
                }
            }

            @Override
            public void onFailure(Call<Homepage> call, Throwable t) {
                OnErrorFound(R.string.network_error_com,true,false);
            }
        });
    }

    /**
     * Clearing mHMenu first switches later reloads and load-more calls to plain mode, even when
     * the URL is null and no request is made.
     */
    public void loadSections(String url) {
        mHMenu = null;
        if (url == null) {
            OnErrorFound(R.string.invalidData,false,false);
            return;
        }

        if (url.startsWith("/")) {
            url = url.substring(1);
        }

        mClient.getUrlData(url, new Callback<Homepage>() {
            @Override
            public void onResponse(Call<Homepage> call, Response<Homepage> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    // Save news for future use
                    Preferences.putHomepageData(context, response.body());

                    // Set and update
                    Singleton.getInstance().setHomepageData(response.body());

                    if (mListener != null) {
                        mListener.onLoadSectionFinished();
                    }
                } else {
                    OnErrorFound(R.string.requestFailed,false,false);
                }
            }

            @Override
            public void onFailure(Call<Homepage> call, Throwable t) {
                // Failures of the two section loads are the only ones reported with allowRetries
                // set to true.
                OnErrorFound(R.string.network_error_com,true,true);
            }
        });
    }

    /**
     * Builds the request values from the menu in the same way reloadHomepage does, then requests
     * the filtered first page; menu.link is dereferenced without a null check, so it must be set.
     */
    public void loadSections(HorizontalMenu menu) {
        startIndex = "0";
        Integer[] selectedAreas = new Integer[]{};
        String[] selectedTopics = new String[]{};
        String total = "20";
        for (Parameter parameter : menu.mParameters) {
            if ( "Total".equals( parameter.getName())){
                total = parameter.getDefaultValue();
            } else if ("StartIndex".equals( parameter.getName()) ){
                startIndex = parameter.getDefaultValue();
            }else if ("Areas".equals(parameter.getName())){
                Set<String> channels =  Preferences.getSelectedChannels(context);
                ArrayList<Integer> intList = new ArrayList<Integer>();
                for (String channel : channels) {
                    try{
                        intList.add(Integer.parseInt(Singleton.getInstance().getMenuAreadId(channel)));
                    } catch(NumberFormatException nfe) {};
                }
                selectedAreas = intList.toArray(new Integer[intList.size()]);
            }else if ("Topics".equals(parameter.getName())){
                Set<String> keywords =  Preferences.getSelectedKeywords(context);
                if(keywords != null)
                    selectedTopics = keywords.toArray(new String[keywords.size()]);
            }
        }

        // The menu is stored before the selection check, so later reloads use filtered mode even
        // when the preferences screen is shown now.
        mHMenu = menu;
        String url = menu.link;
        if (url.startsWith("/")) {
            url = url.substring(1);
        }

        if(selectedAreas.length > 0 || selectedTopics.length > 0) {
            mClient.getPostHomepageData(url, total, startIndex, selectedAreas, selectedTopics, new Callback<Homepage>() {
                @Override
                public void onResponse(Call<Homepage> call, Response<Homepage> response) {
                    if (response.isSuccessful() && response.code() == 200) {
                        // Save news for future use
                        Preferences.putHomepageData(context, response.body());

                        // Set and update
                        Singleton.getInstance().setHomepageData(response.body());
                        // A successful first page is persisted, replaces the Singleton data, and
                        // advances startIndex from its load-more URL in the same way as in
                        // reloadHomepage.
                        if (response.body().getLoadMoreUrl() != null)
                            if (response.body().getLoadMoreUrl().split("/").length > 3)
                                startIndex = response.body().getLoadMoreUrl().split("/")[3];

                        if (mListener != null) {
                            mListener.onLoadSectionFinished();
                        }
                    } else {
                        OnErrorFound(R.string.requestFailed, false, false);
                    }
                }

                @Override
                public void onFailure(Call<Homepage> call, Throwable t) {
                    OnErrorFound(R.string.network_error_com, true, true);
                }
            });
        }else {
            mListener.showPreferences();
        }
    }

    /**
     * Replaces the columnists data in the Singleton; it is not persisted and leaves mHMenu and
     * startIndex unchanged.
     */
    public void loadColumnists(String url) {
        if (url == null) {
            OnErrorFound(R.string.invalidData,false,false);
            return;
        }

        if (url.startsWith("/")) {
            url = url.substring(1);
        }

        mClient.getUrlData(url, new Callback<Homepage>() {
            @Override
            public void onResponse(Call<Homepage> call, Response<Homepage> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    // Set and update
                    Singleton.getInstance().setColumnistsData(response.body());

                    if (mListener != null) {
                        mListener.onLoadColumnistsFinished();
                    }
                } else {
                    OnErrorFound(R.string.requestFailed,false,false);
                }
            }

            @Override
            public void onFailure(Call<Homepage> call, Throwable t) {
                OnErrorFound(R.string.network_error_com,true,false);
            }
        });
    }

    /**
     * Stores the result with setSubscriptionsData only; like columnists, subscriptions stay in
     * memory and are not written to Preferences.
     */
    public void loadSubscriptions(String url) {
        if (url == null) {
            OnErrorFound(R.string.invalidData,false,false);
            return;
        }

        if (url.startsWith("/")) {
            url = url.substring(1);
        }

        mClient.getUrlData(url, new Callback<Homepage>() {
            @Override
            public void onResponse(Call<Homepage> call, Response<Homepage> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    // Set and update
                    Singleton.getInstance().setSubscriptionsData(response.body());

                    if (mListener != null) {
                        mListener.onLoadSubscriptionsFinished();
                    }
                } else {
                    OnErrorFound(R.string.requestFailed,false,false);
                }
            }

            @Override
            public void onFailure(Call<Homepage> call, Throwable t) {
                OnErrorFound(R.string.network_error_com,true,false);
            }
        });
    }

    /**
     * On a 200 response the body's success flag goes to onNewsletterStatus; transport failures
     * report requestFailed with no retries, unlike the page loads.
     */
    public void setNewsletter(String url, String email) {
        if (url == null) {
            OnErrorFound(R.string.invalidData,false,false);
            return;
        }

        if (url.startsWith("/")) {
            url = url.substring(1);
        }

        mClient.setNewsletter(url, email, new Callback<BooleanResponse>() {
            @Override
            public void onResponse(Call<BooleanResponse> call, Response<BooleanResponse> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    BooleanResponse booleanResponse = response.body();

                    if (mListener != null) {
                        mListener.onNewsletterStatus(booleanResponse.getSuccess());
                    }
                } else {
                    OnErrorFound(R.string.requestFailed,false,false);
                }
            }

            @Override
            public void onFailure(Call<BooleanResponse> call, Throwable t) {
                OnErrorFound(R.string.requestFailed,false,false);
            }
        });
    }

    /**
     * showRetries and allowRetries are passed to the listener unchanged; callers pass a network
     * error with retries shown for transport failures.
     */
    private void OnErrorFound(int messageId, Boolean showRetries, Boolean allowRetries) {
        // The listener is cleared in onDestroy while requests may still be running
        if (mListener != null) {
            mListener.showError(messageId, showRetries, allowRetries);
        }
    }

    public void refresh(Context context) {
        loadData(context, true);
    }
}
