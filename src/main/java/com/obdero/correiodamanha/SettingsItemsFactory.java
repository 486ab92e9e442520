/*
 * Builds the row lists for the settings screens as SettingsListAdapterItem lists. The main list
 * has a fixed order, and only the login label and the push switch state change in it. The two
 * theme lists hold a header and then one switch per menu from the Singleton that has an areaId.
 * Their switch states come from the channels saved in preferences or from the user's alert set in
 * UserViewModel.
 */
package com.obdero.correiodamanha;

import android.content.Context;
import android.content.res.Resources;

import com.obdero.cmbusiness.dal.Preferences;
import com.obdero.cmbusiness.service.model.configuration.Menu;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.cmbusiness.viewmodel.main.UserViewModel;
import com.obdero.correiodamanha.gui.view.preferences.SettingsListAdapterItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SettingsItemsFactory {
    /**
     * Row ids passed as the second constructor argument. All three section headers share
     * SETTING_HEADER, so a header can't be told apart from another by its id.
     */
    public static final int SETTING_HEADER = 0;
    public static final int SETTING_LOGOUT = 1;
    public static final int SETTING_ASSINAR = 2;
    public static final int SETTING_CUSTOMIZE = 3;
    public static final int SETTING_NOTIFICATIONS = 4;
    public static final int SETTING_AUTOUPDATE = 5;
    public static final int SETTING_FAQ = 6;
    public static final int SETTING_PRIVACY = 7;
    public static final int SETTING_VERSION = 8;
    public static final int SETTING_CLEANCACHE = 9;

    /**
     * Used for the header and for every switch row in both theme lists, so those rows are told
     * apart by their text, the menu name.
     */
    public static final int CUSTOMIZE_MENU = 123;

    /**
     * Returns 11 rows in this order: login or logout, subscribe, my news, a header, push switch,
     * clear cache, a header, FAQ, privacy, a header and version. Only the first row gets true as
     * its fourth argument.
     */
    public static List<SettingsListAdapterItem> getSettingsItems(Resources resources, Context context, boolean userLoggedIn) {
        List<SettingsListAdapterItem> items = new ArrayList<>();
        boolean isNotifsOn = Preferences.getPushNotificationsState(context);
        // The label follows userLoggedIn, but the id is SETTING_LOGOUT in both cases, so the click
        // handler has to check the login state itself.
        items.add(new SettingsListAdapterItem(resources.getString(userLoggedIn ? R.string.settings_logout : R.string.settings_login), SETTING_LOGOUT, SettingsListAdapterItem.TYPE_DEFAULT, true));
        items.add(new SettingsListAdapterItem(resources.getString(R.string.settings_assinar), SETTING_ASSINAR, SettingsListAdapterItem.TYPE_DEFAULT, false));
        items.add(new SettingsListAdapterItem(resources.getString(R.string.settings_minhas_noticias), SETTING_CUSTOMIZE, SettingsListAdapterItem.TYPE_DEFAULT, false));
        items.add(new SettingsListAdapterItem(resources.getString(R.string.settings_geral), SETTING_HEADER, SettingsListAdapterItem.TYPE_HEADER, false));
        // The switch starts from the push state saved in preferences.
        items.add(new SettingsListAdapterItem(resources.getString(R.string.settings_pushnotifications), SETTING_NOTIFICATIONS, SettingsListAdapterItem.TYPE_DEFAULT, false, isNotifsOn));
        items.add(new SettingsListAdapterItem(resources.getString(R.string.settings_cleancache), SETTING_CLEANCACHE, SettingsListAdapterItem.TYPE_DEFAULT, false));
        items.add(new SettingsListAdapterItem(resources.getString(R.string.settings_ajuda), SETTING_HEADER, SettingsListAdapterItem.TYPE_HEADER, false));
        items.add(new SettingsListAdapterItem(resources.getString(R.string.settings_faqs), SETTING_FAQ, SettingsListAdapterItem.TYPE_DEFAULT, false));
        items.add(new SettingsListAdapterItem(resources.getString(R.string.settings_privacy), SETTING_PRIVACY, SettingsListAdapterItem.TYPE_DEFAULT, false));
        items.add(new SettingsListAdapterItem(resources.getString(R.string.settings_acerca), SETTING_HEADER, SettingsListAdapterItem.TYPE_HEADER, false));
        // TYPE_VERSION places the version row as the footer after the last header.
        items.add(new SettingsListAdapterItem(resources.getString(R.string.settings_app_version), SETTING_VERSION, SettingsListAdapterItem.TYPE_VERSION, false));
        return items;
    }


    /**
     * Each switch is on when the menu's name is among the channels saved in preferences.
     */
    public static List<SettingsListAdapterItem> getSettingsCustomize(Context context) {
        List<SettingsListAdapterItem> items = new ArrayList<>();
        Set<String> subscribed = Preferences.getSelectedChannels(context);
        List<Menu> menuList = Singleton.getInstance().getMenuList();
        items.add(new SettingsListAdapterItem("ESCOLHA OS TEMAS QUE QUER VER", CUSTOMIZE_MENU, SettingsListAdapterItem.TYPE_HEADER, false));

        for(Menu menu : menuList) {
            // Menus with no areaId get no row. For example, menus A (areaId 1), B (null) and C (2)
            // give the header plus A and C, three items. An empty menu list gives only the header,
            // and a null list throws NullPointerException.
            if(menu.areaId == null) continue;
            // Matching is by name, so two menus with the same name always share one switch state.
            boolean isSelected = subscribed.contains(menu.name);
            items.add(new SettingsListAdapterItem(menu.name, CUSTOMIZE_MENU, SettingsListAdapterItem.TYPE_SWITCH, false, isSelected));
        }
        return items;
    }


    /**
     * Same shape as getSettingsCustomize, but the switch states come from UserViewModel's alert
     * set instead of the saved channels.
     */
    public static List<SettingsListAdapterItem> getSettingsNotifications(Context context) {
        List<SettingsListAdapterItem> items = new ArrayList<>();
        Set<String> subscribed = UserViewModel.getUsersMenuAlert();
        List<Menu> menuList = Singleton.getInstance().getMenuList();
        items.add(new SettingsListAdapterItem("ESCOLHA OS TEMAS QUE QUER VER", CUSTOMIZE_MENU, SettingsListAdapterItem.TYPE_HEADER, false));

        for(Menu menu : menuList) {
            if(menu.areaId == null) continue;
            boolean isSelected = subscribed.contains(menu.name);
            items.add(new SettingsListAdapterItem(menu.name, CUSTOMIZE_MENU, SettingsListAdapterItem.TYPE_SWITCH, false, isSelected));
        }
        return items;
    }
}
