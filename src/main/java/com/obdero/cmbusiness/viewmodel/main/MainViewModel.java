/*
 * Serves the main screen with homepage data and network actions: bookmark add, list and remove,
 * article detail, a count of new content since a date, a device configuration refresh and the live
 * video entry. Each action looks up an endpoint in the Singleton. That is either an external URL
 * template whose @-placeholders are replaced or an internal service link with a leading slash
 * removed. It then runs the request through APIClient with a callback and reports to the Listener,
 * which is the Context cast at construction. Failures go through OnErrorFound, which resolves a
 * string resource and calls showError.
 */
package com.obdero.cmbusiness.viewmodel.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.obdero.cmbusiness.R;
import com.obdero.cmbusiness.dal.Preferences;
import com.obdero.cmbusiness.dal.domain.ConfigurationUpdateEvent;
import com.obdero.cmbusiness.service.APIClient;
import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.service.model.Homepage;
import com.obdero.cmbusiness.service.model.Widget;
import com.obdero.cmbusiness.service.model.configuration.Configuration;
import com.obdero.cmbusiness.service.model.configuration.InternalServices;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.cmbusiness.viewmodel.ViewModel;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainViewModel extends ViewModel {

    private Listener mListener;
    private APIClient mClient;

    public MainViewModel(Context context) {
        super(context);
        mClient = new APIClient();
        // Throws ClassCastException if the Context does not implement Listener.
        mListener = (Listener) context;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    /**
     * Returns whatever homepage the Singleton already holds, without making a request.
     */
    public Homepage loadData() {
        return Singleton.getInstance().getHomepageData();
    }

    /**
     * Resolves the resource id against the stored context, so showError always receives display
     * text rather than an id.
     */
    private void OnErrorFound(final int errorMessageResId){
        mListener.showError(context.getString(errorMessageResId));
    }

    public void addToBookmarks(String urlDetail) {
        // Fills the AddNewsToFavourites template: @LoginToken becomes the auth token, @Url the
        // article link, and @Readed is fixed to 0. String.replace substitutes every occurrence of
        // each placeholder.
        String url = Singleton.getInstance().getExternalServiceUrl("AddNewsToFavourites")
                .replace("@LoginToken", Singleton.getInstance().getAuthToken())
                .replace("@Url", urlDetail)
                .replace("@Readed", "0");

        mClient.getAddToBookmark(url, new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // Success needs status exactly 200; another 2xx code such as 204 takes the error
                // path.
                if (response.isSuccessful() && response.code() == 200) {
                    if(mListener != null){
                        mListener.onBookmarkAddFinished();
                    }
                } else
                    OnErrorFound(R.string.requestFailed);
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                OnErrorFound(R.string.requestFailed);
            }
        });
    }

    public void getBookmarks() {
        // The MySavedNews entry must exist, otherwise reading link throws before any request is
        // made.
        final String actionMySavedNews = Singleton.getInstance().getInternalServiceUrlByType("MySavedNews").link;
        // A link such as /favourites becomes favourites; a link without the slash passes
        // unchanged.
        String formattedUrl = actionMySavedNews.startsWith("/") ? actionMySavedNews.substring(1) : actionMySavedNews;
        mClient.getBookmarks(formattedUrl, new Callback<Homepage>() {
            @Override
            public void onResponse(Call<Homepage> call, Response<Homepage> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    // The result is stored in the Singleton first, so bookmarkLoaded only signals
                    // that the data can now be read from there.
                    Singleton.getInstance().setBookmarkData(response.body());
                    if(mListener != null){
                        mListener.bookmarkLoaded();
                    }
                } else
                    OnErrorFound(R.string.requestFailed);
            }

            @Override
            public void onFailure(Call<Homepage> call, Throwable t) {
                OnErrorFound(R.string.requestFailed);
            }
        });
    }

    public void removeFromBookmarks(final Long newsId, final View container) {
        // @FavouriteID becomes the news id as decimal text; a null newsId throws
        // NullPointerException here.
        String url = Singleton.getInstance().getExternalServiceUrl("RemoveFavouriteNews")
                .replace("@LoginToken", Singleton.getInstance().getAuthToken())
                .replace("@FavouriteID", newsId.toString());

        mClient.getRemoveFromBookmark(url, new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    if(mListener != null){
                        // The view passed in is handed back untouched, so the listener knows which
                        // item's removal finished.
                        mListener.onRemoveBookmarkFinished(container);
                    }
                } else
                    OnErrorFound(R.string.requestFailed);
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                OnErrorFound(R.string.requestFailed);
            }
        });
    }

    public void loadDetail(final String urlDetail) {
        // A null link reports invalidData instead of making a request.
        if(urlDetail == null) {
            OnErrorFound(R.string.invalidData);
            return;
        }

        String formattedUrl = urlDetail.startsWith("/") ? urlDetail.substring(1) : urlDetail;

        mClient.getDetailData(formattedUrl, new Callback<Homepage>() {
            @Override
            public void onResponse(Call<Homepage> call, Response<Homepage> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    if(mListener != null){
                        mListener.onLoadDetail(response.body());
                    }
                } else
                    OnErrorFound(R.string.requestFailed);
            }

            @Override
            public void onFailure(Call<Homepage> call, Throwable t) {
                OnErrorFound(R.string.requestFailed);
            }
        });
    }

    public void getNewsSinceLastDate(String lastCheckDate) {
        // Does nothing when the Singleton or the NewContentsSinceDate link is missing or empty, so
        // no error reaches the listener.
        if (Singleton.getInstance() == null)
            return;

        InternalServices service = Singleton.getInstance().getInternalServiceUrlByType("NewContentsSinceDate");
        if(service != null && !TextUtils.isEmpty(service.link)) {
            String actionCheckLastDate = service.link;
            String formattedUrl = actionCheckLastDate.startsWith("/") ? actionCheckLastDate.substring(1) : actionCheckLastDate;
            mClient.getLastUpdateDate(lastCheckDate, formattedUrl, new Callback<Long>() {
                @Override
                public void onResponse(Call<Long> call, Response<Long> response) {
                    if (response.isSuccessful() && response.code() == 200) {
                        if (mListener != null) {
                            mListener.updateNotificationBell(response.body());
                        }
                    } else
                        OnErrorFound(R.string.requestFailed);
                }

                @Override
                public void onFailure(Call<Long> call, Throwable t) {
                    OnErrorFound(R.string.requestFailed);
                }
            });
        }
    }

    public void autoUpdateDeviceConfiguration() {
        mClient.getConfiguration(new Callback<Configuration>() {
            @Override
            public void onResponse(Call<Configuration> call, Response<Configuration> response) {
                // Only isSuccessful is checked here, so any 2xx code counts. The configuration is
                // saved to preferences and then set in the Singleton, and the event is posted last
                // so that subscribers read the new values.
                if (response.isSuccessful()) {
                    // store device configurations
                    Preferences.putDeviceConfigs(context, response.body());
                    // update local configuration via singleton
                    Singleton.getInstance().setConfiguration(response.body());
                    // notify update done
                    EventBus.getDefault().post(new ConfigurationUpdateEvent());
                } else
                    OnErrorFound(R.string.requestFailed);
            }

            @Override
            public void onFailure(Call<Configuration> call, Throwable t) {
                OnErrorFound(R.string.requestFailed);
            }
        });
    }

    public void loadLiveCm() {
        try {
            // Any exception while building the URL or queuing the call, for example a missing
            // LiveCM entry, is caught below, and the method then ends with no callback.
            String urlLiveCm = Singleton.getInstance().getInternalServiceUrlByType("LiveCM").link;

            // A link without http is taken as relative and gets the prefix of urlService up to its
            // last slash: base "a/b/c" with link "/live" gives "a/b/live".
            if(!urlLiveCm.contains("http")) {
                String serverLinkBase = APIClient.urlService.substring(0, APIClient.urlService.lastIndexOf('/'));
                urlLiveCm = serverLinkBase + urlLiveCm;
            }

            mClient.getUrlData(urlLiveCm, new Callback<Homepage>() {
                @Override
                public void onResponse(Call<Homepage> call, Response<Homepage> response) {
                    if (response.isSuccessful() && response.code() == 200) {
                        Homepage homepage = response.body();

                        // Only the first widget is inspected. showLiveCm fires only when that
                        // widget's template is LiveVideo, ignoring case, and its first content is
                        // non-null; otherwise the response is dropped without any notification.
                        if (homepage.getWidgets() != null && homepage.getWidgets().size() > 0 && homepage.getWidgets().get(0) != null) {

                            // check for live video template
                            if (homepage.getWidgets().get(0).getTemplate().equalsIgnoreCase("LiveVideo")) {
                                // do we have any content here?
                                if (homepage.getWidgets().get(0).getContents().size() > 0 && homepage.getWidgets().get(0).getContents().get(0) != null) {
                                    // get first content
                                    Content c = homepage.getWidgets().get(0).getContents().get(0);
                                    // pass object to activity
                                    if (mListener != null)
                                        mListener.showLiveCm(c);
                                }
                            }
                        }
                    } else
                        OnErrorFound(R.string.requestFailed);
                }

                @Override
                public void onFailure(Call<Homepage> call, Throwable t) {
                    // Transport failures here report network_error_com rather than requestFailed.
                    OnErrorFound(R.string.network_error_com);
                }
            });
        }
        catch (Exception e){

        }
    }

    /**
     * Callbacks for the main screen; every method except showError reports a successful response.
     */
    public interface Listener {
        void showError(String error);
        void onBookmarkAddFinished();
        void bookmarkLoaded();
        void onRemoveBookmarkFinished(View view);
        void onLoadDetail(Homepage data);
        void updateNotificationBell(Long time);
        void showLiveCm(Content content);
    }
}
