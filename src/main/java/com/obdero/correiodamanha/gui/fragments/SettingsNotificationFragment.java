/*
 * Shows a settings list in one of two modes, chosen by the type given to newInstance and read back
 * from the arguments in onAttach. In customize mode the items and keywords come from stored
 * preferences, and in notifications mode they come from the user's alerts. onCreateView binds the
 * views, fills the list and the keyword chips for the current mode, and registers the fragment as
 * the list's listener. After that, onItemSwitch writes each toggle back to the store that matches
 * the mode, and onViewCreated reports the screen to the analytics helpers under a key that also
 * depends on the mode.
 */
package com.obdero.correiodamanha.gui.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.dal.Preferences;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.cmbusiness.viewmodel.main.UserViewModel;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.SettingsItemsFactory;
import com.obdero.correiodamanha.gui.view.preferences.SettingsListAdapter;
import com.obdero.correiodamanha.gui.view.preferences.SettingsListAdapterItem;
import com.obdero.correiodamanha.gui.view.preferences.SettingsView;
import com.obdero.correiodamanha.gui.view.widgets.KeywordIcon;
import com.obdero.correiodamanha.utils.analytics.PiwikUtils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.HashMap;
import java.util.Set;

public class SettingsNotificationFragment extends BaseFragment implements SettingsListAdapter.OnItemEventListener {
    public static final String TAG = "SettingsNotificationFragment";

    /**
     * The two mode values; onAttach falls back to SETTINGS_CUSTOMIZE when the arguments hold no
     * type.
     */
    public static final int SETTINGS_NOTIFICATIONS = 1;
    public static final int SETTINGS_CUSTOMIZE = 2;

    @BindView(R.id.settingsView)
    SettingsView mSettingsView;

    @BindView(R.id.keywordContainer)
    FlexboxLayout mKeywordContainer;

    @BindView(R.id.keywordsTitle)
    TextView mKeywordsTitle;

    /**
     * Filled in onCreateView from the source for the current mode; it may be null, which
     * setKeywords treats like an empty set.
     */
    private Set<String> mSelectedKeywords;

    //this apps type of settings to display
    private int mSettingsType = SETTINGS_CUSTOMIZE;

    /**
     * The type goes into the field and the arguments Bundle. An instance the system rebuilds
     * through the no-argument constructor reads it back from the arguments in onAttach.
     */
    public static SettingsNotificationFragment newInstance(int type) {
        SettingsNotificationFragment fragment = new SettingsNotificationFragment();
        fragment.mSettingsType = type;
        fragment.setArguments(new Bundle());
        fragment.getArguments().putInt("type", type);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateView, so the mode read here is the one the view is built with; for a
        // fragment made by newInstance it writes back the same value.
        mSettingsType = getArguments().getInt("type", SETTINGS_CUSTOMIZE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_settings_notification,
                container, false);
        ButterKnife.bind(this, rootView);

        // Default title; notifications mode replaces it inside the switch below.
        mSettingsView.setTitle("PERSONALIZE AS SUAS NOTÍCIAS COM O QUE É MAIS IMPORTANTE PARA SI");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mSettingsView.setNestedScrollingEnabled(true);

        //differente types of settings
        switch (mSettingsType) {
            case SETTINGS_CUSTOMIZE:
                mSettingsView.setItems(SettingsItemsFactory.getSettingsCustomize(getContext()));
                mSelectedKeywords = Preferences.getSelectedKeywords(getContext());
                break;

            case SETTINGS_NOTIFICATIONS:
                mSettingsView.setTitle("Personalize as notificações que pretende receber para se manter sempre atualizado".toUpperCase());
                mSettingsView.setItems(SettingsItemsFactory.getSettingsNotifications(getContext()));
                mSelectedKeywords = UserViewModel.getUserAlerts(true);
                break;
        }

        // The login state is read once, when the view is created.
        mSettingsView.setUserLoggedIn(Singleton.getInstance().isUserLogged());
        mSettingsView.setOnItemEventListener(this);

        // Must follow the switch, since it renders whatever keyword set the switch loaded.
        setKeywords();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        reportToNetscope(getNetScopeScreenData());

        // Any mode other than customize, including notifications, is reported under the
        // notifications key.
        String key = mSettingsType == SETTINGS_CUSTOMIZE ? "MY_CM" : "SETTINGS_NOTIFICATIONS";
        reportToGoogleAnalytics(key, getGoogleAnalyticsScreenData());
        reportToChartbeat(key);
    }

    //With the Keywords selected it sets the keywords
    public void setKeywords() {
        // Clearing first lets the method run again without duplicating chips; for example, three
        // stored keywords give three checked chips, and an empty or null set hides both the title
        // and the container.
        mKeywordContainer.removeAllViews();
        if (mSelectedKeywords != null && !mSelectedKeywords.isEmpty()) {
            mKeywordsTitle.setVisibility(View.VISIBLE);
            mKeywordContainer.setVisibility(View.VISIBLE);
            for (String s : mSelectedKeywords) {

                KeywordIcon kw = new KeywordIcon(getContext());
                // Surrounding whitespace is trimmed for display only; the set itself is not
                // changed.
                kw.setContent(s.trim());
                kw.setChecked(true);
                kw.initView();

                mKeywordContainer.addView(kw);
            }
        } else {
            mKeywordContainer.setVisibility(View.GONE);
            mKeywordsTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemSwitch(SettingsListAdapterItem item, boolean value) {

        // item.name is the key for both stores: a channel name in customize mode, and an alert
        // name plus the menu area id looked up from it in notifications mode. Each toggle sends
        // one add or remove analytics event before the change is saved.
        switch (mSettingsType) {
            case SETTINGS_CUSTOMIZE:
                if (value) {
                    PiwikUtils.sendData("Favoritos", "Adicionar");
                } else {
                    PiwikUtils.sendData("Favoritos", "Remover");
                }

                Preferences.addRemoveSelectedChannels(getContext(), item.name, value);
                break;

            case SETTINGS_NOTIFICATIONS:
                if (value) {
                    PiwikUtils.sendData("BotaoNotificacoes", "Adicionar");
                } else {
                    PiwikUtils.sendData("BotaoNotificacoes", "Remover");
                }

                UserViewModel.addRemoveUserAlerts(item.name, Singleton.getInstance().getMenuAreadId(item.name), value);
                break;
        }

    }

    /**
     * Taps are not handled; only switch changes act on this screen.
     */
    @Override
    public void onItemClick(SettingsListAdapterItem item) {

    }

    /**
     * These three maps are built fresh on each call and each holds one fixed entry.
     */
    @Override
    protected HashMap<String, String> getGoogleAnalyticsScreenData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("CONFIG_CM", "CONFIG_CM");
        return map;
    }

    @Override
    protected HashMap<String, String> getNetScopeScreenData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("qA", "outros");
        return map;
    }

    @Override
    protected HashMap<String, String> getChartbeatScreenData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("CONFIG_CM", "CONFIG_CM");
        return map;
    }
}
