/*
 * Shows the app's settings list in a SettingsView and acts on its row clicks and switch toggles.
 * The rows come from SettingsItemsFactory and depend on whether the user is logged in. A click
 * dispatches on the item id: it may log in or out, open the subscription screen, open notification
 * or customize screens, or open links. It may also send the user to the store page or clear the
 * file cache. The view is bound by ButterKnife in onCreateView, and the screen reports to
 * analytics in onViewCreated.
 */
package com.obdero.correiodamanha.gui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.dal.Preferences;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.cmbusiness.viewmodel.main.UserViewModel;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.SettingsItemsFactory;
import com.obdero.correiodamanha.gui.activity.BaseActivity;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.gui.activity.WebViewActivity;
import com.obdero.correiodamanha.gui.view.preferences.SettingsListAdapter;
import com.obdero.correiodamanha.gui.view.preferences.SettingsListAdapterItem;
import com.obdero.correiodamanha.gui.view.preferences.SettingsView;

import java.util.HashMap;

/**
 * Fragment to show app preferences
 */

public class PreferencesFragment extends BaseFragment implements SettingsListAdapter.OnItemEventListener {

    public static final String TAG = "PreferencesFrag";
    /**
     * Filled by PreferencesFragment_ViewBinding during ButterKnife.bind, so it is null before
     * onCreateView runs.
     */
    @BindView(R.id.settingsView)
    SettingsView mSettingsView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_preferences, container, false);
        ButterKnife.bind(this, v);

        // The logged-in state is read once here. Only the logout row updates it afterwards, and
        // the item list itself is not rebuilt.
        mSettingsView.setUserLoggedIn(Singleton.getInstance().isUserLogged());
        mSettingsView.setItems(SettingsItemsFactory.getSettingsItems(getResources(), getContext(), Singleton.getInstance().isUserLogged()));
        mSettingsView.setOnItemEventListener(this);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reportToNetscope(getNetScopeScreenData());
        reportToGoogleAnalytics("SETTINGS", getGoogleAnalyticsScreenData());
        reportToChartbeat("SETTINGS");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Returns instance of fragment
     */
    public static PreferencesFragment newInstance() {
        return new PreferencesFragment();
    }

    @Override
    public void onItemClick(SettingsListAdapterItem item) {
        switch (item.id) {
            case SettingsItemsFactory.SETTING_LOGOUT:
                // Toggles login state, then reads the state back to refresh the view's logged-in
                // flag.
                UserViewModel.loginOrLogout(getView());
                mSettingsView.setUserLoggedIn(UserViewModel.isUserLogged());
                break;
            case SettingsItemsFactory.SETTING_ASSINAR:
                // Adds the subscription fragment over the detail holder, rather than replacing it,
                // under a back-stack entry named "SaibaMais". It also animates in from the bottom
                // and out to the bottom when popped.
                FragmentTransaction mFragmentTransaction = ((MainActivity)getContext()).getSupportFragmentManager().beginTransaction();
                DigitalSubscriptionFragment digitalFrag=new DigitalSubscriptionFragment();
                // DigitalSubscriptionFragment reads its context in onCreate, so the context has to
                // be set before the transaction commits.
                digitalFrag.setContext(this.getContext());
                mFragmentTransaction.setCustomAnimations(R.anim.enter_from_bottom,0,0,R.anim.exit_to_bottom);
                mFragmentTransaction.addToBackStack("SaibaMais").add(R.id.detailHolder,digitalFrag,"SaibaMais");
                mFragmentTransaction.commit();
                ((MainActivity)getContext()).showHeaderAssinatura();
                break;
            case SettingsItemsFactory.SETTING_CUSTOMIZE:
                ((BaseActivity)getActivity()).showFragment(SettingsNotificationFragment.newInstance(SettingsNotificationFragment.SETTINGS_CUSTOMIZE), "SettingsNotificationFragment");
                break;
            case SettingsItemsFactory.SETTING_NOTIFICATIONS:
                // This row opens notification settings only for logged-in users. Otherwise a red
                // snackbar asks them to log in.
                if (Singleton.getInstance().isUserLogged()) {
                    ((BaseActivity) getActivity()).showFragment(SettingsNotificationFragment.newInstance(SettingsNotificationFragment.SETTINGS_NOTIFICATIONS), "SettingsNotificationFragment");
                } else {
                    Snackbar mSnackbar = Snackbar.make(mSettingsView, "Por favor, faça login para configurar as suas notificações.", Snackbar.LENGTH_LONG);
                    View mSnackbarView = mSnackbar.getView();
                    mSnackbarView.setBackgroundColor(Color.RED);
                    mSnackbar.show();
                }
                break;
            case SettingsItemsFactory.SETTING_FAQ:
                // The FAQ row opens the terms and conditions link. A null URL is ignored by
                // openUrl.
                String termsLink =   Singleton.getInstance().getExternalServiceUrl("TermsAndConditions");
                openUrl(termsLink);
                break;
            case SettingsItemsFactory.SETTING_PRIVACY:
                String policyLink =   Singleton.getInstance().getExternalServiceUrl("PrivacyPolicy");
                openUrl(policyLink);
                break;
            case SettingsItemsFactory.SETTING_VERSION:
                String packageName = getContext().getPackageName();
                try {
                    // Tries the Play Store app's market scheme first. If no app handles it, the
                    // same details page is opened over https.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                break;
            case SettingsItemsFactory.SETTING_CLEANCACHE:
                // The toast reports whether Singleton.deleteFileCache returned true.
                if(Singleton.deleteFileCache(getContext()) == true){
                    Toast.makeText(getContext(), "Cache Limpa", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getContext(), "Falha a limpar a cache!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     *
     * Call webview
     */

    private void openUrl(String url) {
        // Null links from the external service lookup open nothing.
        if (url!=null)
            WebViewActivity.showWebViewActivityIntent(getActivity(),url);

    }

    @Override
    public void onItemSwitch(SettingsListAdapterItem item, boolean checked) {
        switch (item.id) {
            // SETTING_AUTOUPDATE is the only switch handled; other switches are not saved here.
            case SettingsItemsFactory.SETTING_AUTOUPDATE:
                Preferences.setAutoEnabled(getContext(), checked);
                break;
        }

    }

    @Override
    protected HashMap<String, String> getGoogleAnalyticsScreenData() {
        HashMap<String, String> data = new HashMap<>();
        data.put("CONFIG_CM","CONFIG_CM");
        return data;
    }

    @Override
    protected HashMap<String, String> getNetScopeScreenData() {
        HashMap<String, String> data = new HashMap<>();
        data.put("qA", "outros");
        return data;
    }

    @Override
    protected HashMap<String, String> getChartbeatScreenData() {
        HashMap<String, String> data = new HashMap<>();
        data.put("CONFIG_CM","CONFIG_CM");
        return data;
    }

}
