/*
 * Drives the splash screen's startup loading and reports it to a Listener, which the Context
 * passed to the constructor must implement. loadData requests the device configuration, stores it
 * in preferences and the shared Singleton, logs in again when a saved auth token exists, and then
 * calls the listener's testVersion. loadHomepageData is a separate call that fetches the homepage
 * from the endpoint held in the Singleton and ends with onDeviceConfigurationLoaded. Progress
 * moves through 5, 45 and 50 for the configuration and 89 and 95 for the homepage. Once onDestroy
 * has cleared the listener, each callback returns early.
 */
package com.obdero.cmbusiness.viewmodel.splash;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.obdero.cmbusiness.R;
import com.obdero.cmbusiness.dal.Preferences;
import com.obdero.cmbusiness.service.APIClient;
import com.obdero.cmbusiness.service.model.Homepage;
import com.obdero.cmbusiness.service.model.configuration.Configuration;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.cmbusiness.viewmodel.ViewModel;
import com.obdero.cmbusiness.viewmodel.main.UserViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashViewModel extends ViewModel {

    private APIClient mClient;
    private Configuration mConfiguration;
    private Listener mListener;

    public SplashViewModel(Context context) {
        super(context);
        this.mClient = new APIClient();
        // The cast throws ClassCastException unless the Context implements Listener, so only such
        // a Context can build this view model.
        this.mListener = (Listener) context;
        Log.d("ola", "fulano");




    }



    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy() so the view model stops holding the listener once it is
        // destroyed. Answers that arrive after that are ignored.
        mListener = null;
        super.onDestroy();
    }



    public void loadData() {
        loadDeviceConfiguration();
    }

    /**
     * Reports 5% before the request and 45% as soon as an answer arrives, whether or not it
     * succeeded.
     */
    private void loadDeviceConfiguration() {
        mListener.onProgressUpdate(5.0f);

        mClient.getConfiguration(new Callback<Configuration>() {
            @Override
            public void onResponse(Call<Configuration> call, Response<Configuration> response) {
                // Network answers can come back after the screen is destroyed, and this check is
                // what stops them from touching it.
                if(mListener==null) return;
                mListener.onProgressUpdate(45.0f);

                if(response.isSuccessful()) {
                    // The body is saved to preferences first and then set on the Singleton. Only
                    // after that does loadDataFromPreferencesIfNeeded run, so the Singleton holds
                    // the new configuration before any stored data is reloaded.
                    Preferences.putDeviceConfigs(context,response.body());
                    Singleton.getInstance().setConfiguration(response.body());
                    Singleton.getInstance().loadDataFromPreferencesIfNeeded(context);
                    // The login call runs only for a non-empty token, so null and "" both skip it.
                    if(!TextUtils.isEmpty(Singleton.getInstance().getAuthToken()))
                    {
                        UserViewModel.onLogin(Singleton.getInstance().getAuthToken(),context);
                    }
                    mListener.onProgressUpdate(50.0f);
                   // From here on the listener decides what happens next. This class does not
                   // itself go on to loadHomepageData.
                   mListener.testVersion();
                } else {
                    // A non-2xx answer shows the generic request error and hides the logo, and
                    // loading stops here.
                    OnErrorFound(R.string.requestFailed);
                    mListener.hideLogo();
                }
            }

            @Override
            public void onFailure(Call<Configuration> call, Throwable t) {
                if(mListener==null) return;
                // The message depends on connectivity. With internet available the server is
                // blamed (requestFailed); without it the user sees network_error.
                if(mListener.checkInternetAvailable())
                {
                    OnErrorFound(R.string.requestFailed);
                    mListener.hideLogo();

                }
                else
                {
                    OnErrorFound(R.string.network_error);
                    mListener.hideLogo();
                }

            }
        });
    }



    /**
     * Expects the configuration to be loaded already, because it reads the homepage endpoint from
     * the Singleton.
     */
    public void loadHomepageData() {
        String homepageEP = Singleton.getInstance().getEndpointHomepage();

        // A null endpoint shows invalidData and sends no request. Unlike the callbacks, this path
        // calls OnErrorFound without first checking the listener.
        if(homepageEP==null)
        {
            OnErrorFound(R.string.invalidData);
            return;
        }

        // A path that begins with '/' has that slash removed before it goes to getHomepageData.
        if(homepageEP.startsWith("/")) {
            homepageEP = homepageEP.substring(1);
        }

        mClient.getHomepageData(homepageEP, new Callback<Homepage>() {
            @Override
            public void onResponse(Call<Homepage> call, Response<Homepage> response) {
                if(mListener==null) return;
                mListener.onProgressUpdate(89.0f);
                if(response.isSuccessful()) {
                    // The premium flag is refreshed from the subscription state before the
                    // homepage data is stored, both in preferences and on the Singleton.
                    Singleton.getInstance().setUserPremium(UserViewModel.isSubscriptionsActive(context));
                    Preferences.putHomepageData(context, response.body());
                    Singleton.getInstance().setHomepageData(response.body());
                    mListener.onProgressUpdate(95.0f);
                    if(mListener!=null) mListener.onDeviceConfigurationLoaded();
                } else {
                    OnErrorFound(R.string.requestFailed);
                    mListener.hideLogo();
                }
            }

            @Override
            public void onFailure(Call<Homepage> call, Throwable t) {
                if(mListener==null) return;
                if(mListener.checkInternetAvailable())
                {
                    OnErrorFound(R.string.requestFailed);
                    mListener.hideLogo();

                }
                else
                {
                    OnErrorFound(R.string.network_error);
                    mListener.hideLogo();
                }
            }
        });
    }



    /**
     * Resolves the string resource through the context and hands the text to the listener. The
     * listener must be non-null at that point.
     */
    private void OnErrorFound(int msgid)
    {
        mListener.showError(context.getString(msgid));
    }

    /**
     * Callbacks the splash host gives: progress in percent, error text, logo visibility,
     * connectivity checks and the next step after each load.
     */
    public interface Listener {
        void onDeviceConfigurationLoaded();
        void showLogo();
        void onProgressUpdate(float percentage);
        void showError(String error);
        Boolean checkInternetAvailable();
        void hideLogo();
        void testVersion();

        void showAd(String AdTag,int[] sizesAdmob);


    }
}
