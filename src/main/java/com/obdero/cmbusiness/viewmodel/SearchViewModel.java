/*
 * Runs a search against the endpoint whose link the Singleton holds for the search service, stores
 * the result back in the Singleton, and signals a SearchListener. The listener receives no data
 * and reads the stored result after onSearchFinished. Listener calls are skipped once mListener is
 * null.
 */
package com.obdero.cmbusiness.viewmodel;

import android.content.Context;
import android.util.Log;

import com.obdero.cmbusiness.R;
import com.obdero.cmbusiness.service.APIClient;
import com.obdero.cmbusiness.service.model.SearchResult;
import com.obdero.cmbusiness.service.wrapper.NewsSectionWrapper;
import com.obdero.cmbusiness.singleton.Singleton;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchViewModel extends ViewModel {
    private APIClient mClient = new APIClient();
    private List<NewsSectionWrapper> mNewsItems;
    private SearchListener mListener;
    private static final String TAG = SearchViewModel.class.getSimpleName();

    public interface SearchListener {
        void onSearchFinished();
        void showError(int messageId);
    }

    /**
     * The context must implement SearchListener, or this cast throws ClassCastException.
     */
    public SearchViewModel(Context context) {
        super(context);
        mListener = (SearchListener) context;
        Log.w(TAG, "Parsed news");
    }

    public SearchViewModel(Context context, SearchListener listener) {
        super(context);
        mListener = listener;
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
     * The query goes to APIClient.search unchanged; only the URL is checked and has one leading
     * slash removed, so "/find" becomes "find".
     */
    public void searchData(String query) {

        String url = Singleton.getInstance().getSearchService().link;

        // A missing link in the search service configuration is reported as invalidData, and no
        // request is made.
        if (url == null) {
            OnErrorFound(R.string.invalidData);
            return;
        }

        if (url.startsWith("/")) {
            url = url.substring(1);
        }

        // Perform Search
        mClient.search(url, query, new Callback<SearchResult>() {
            @Override
            public void onResponse(Call<SearchResult> call, Response<SearchResult> searchResponse) {
                // Requires an exact 200; other 2xx codes, non-200 statuses and transport failures
                // all report requestFailed.
                if (searchResponse.isSuccessful() && searchResponse.code() == 200) {
                    // Set and update
                    Singleton.getInstance().setSearchResult(searchResponse.body());
                    // Logs the stored body's toString at debug level under the tag RESULT.
                    Log.d("RESULT", searchResponse.body().toString());
                    if (mListener != null) {
                        mListener.onSearchFinished();
                    }
                } else {
                    OnErrorFound(R.string.requestFailed);
                }
            }

            @Override
            public void onFailure(Call<SearchResult> call, Throwable t) {
                OnErrorFound(R.string.requestFailed);
            }
        });
    }

    private void OnErrorFound(int messageId) {
        // The listener is cleared in onDestroy while requests may still be running
        if (mListener != null) {
            mListener.showError(messageId);
        }
    }
}
