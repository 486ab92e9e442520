/*
 * Fetches an article detail page, sends a newsletter sign-up and records a vote through APIClient,
 * reporting outcomes to a DetailListener. Each public method rejects a null URL with invalidData,
 * strips one leading slash and hands a callback to the client. The callbacks test mListener before
 * every use, so results that arrive after onDestroy are dropped instead of reaching a destroyed
 * screen.
 */
package com.obdero.cmbusiness.viewmodel;

import android.content.Context;
import android.util.Log;

import com.obdero.cmbusiness.R;
import com.obdero.cmbusiness.service.APIClient;
import com.obdero.cmbusiness.service.model.BooleanResponse;
import com.obdero.cmbusiness.service.model.Homepage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailViewModel extends ViewModel {
    private APIClient mClient = new APIClient();
    private DetailListener mListener;
    private static final String TAG = DetailViewModel.class.getSimpleName();

    public interface DetailListener {
        void voteFinished();
        void onLoadDetail(Homepage homepage);
        void showError(int messageId);
    }

    /**
     * The context itself must implement DetailListener, or this cast throws ClassCastException.
     */
    public DetailViewModel(Context context) {
        super(context);
        mListener = (DetailListener) context;
        Log.w(TAG, "Parsed news");
    }

    public DetailViewModel(Context context, DetailListener listener) {
        super(context);
        mListener = listener;
        Log.w(TAG, "Parsed news");
    }

    @Override
    public void onDestroy() {
        mListener = null;
        super.onDestroy();
    }

    /**
     * A 200 response hands the parsed Homepage body straight to onLoadDetail; any other status or
     * a transport failure is reported as requestFailed.
     */
    public void loadDetail(String url) {
        if (url == null) {
            OnErrorFound(R.string.invalidData);
            return;
        }

        // Removes only one slash, so "/a/b" becomes "a/b" and "//a" becomes "/a".
        if (url.startsWith("/")) {
            url = url.substring(1);
        }

        // Perform fetch news
        mClient.getDetailData(url, new Callback<Homepage>() {
            @Override
            public void onResponse(Call<Homepage> call, Response<Homepage> response) {
                // Requires both the success range and an exact 200, so other 2xx codes such as 204
                // are treated as failures.
                if (response.isSuccessful() && response.code() == 200) {
                    if (mListener != null) {
                        mListener.onLoadDetail(response.body());
                    }
                } else {
                    OnErrorFound(R.string.requestFailed);
                }
            }

            @Override
            public void onFailure(Call<Homepage> call, Throwable t) {
                OnErrorFound(R.string.requestFailed);
            }
        });
    }

    /**
     * Only failures reach the listener here; a successful response produces no callback.
     */
    public void setNewsletter(String url, String email) {
        if (url == null) {
            OnErrorFound(R.string.invalidData);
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
                } else {
                    OnErrorFound(R.string.requestFailed);
                }
            }

            @Override
            public void onFailure(Call<BooleanResponse> call, Throwable t) {
                OnErrorFound(R.string.requestFailed);
            }
        });
    }

    /**
     * A 200 response calls voteFinished and a non-200 status reports requestFailed, while a
     * transport failure also calls voteFinished, so the listener sees no error in that case.
     */
    public void setVote(String url) {
        if (url == null) {
            OnErrorFound(R.string.invalidData);
            return;
        }

        if (url.startsWith("/")) {
            url = url.substring(1);
        }

        mClient.setVote(url, new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    if (mListener != null) {
                        mListener.voteFinished();
                    }
                } else {
                    OnErrorFound(R.string.requestFailed);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (mListener != null) {
                    mListener.voteFinished();
                }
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
