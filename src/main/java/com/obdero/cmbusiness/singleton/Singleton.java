/*
 * Holds app-wide state in one shared instance: the downloaded configuration, the cached homepage,
 * bookmark, subscription and columnist pages, the logged user, the auth token and the premium
 * flag, plus text-size and device flags. Most lookups walk a configuration list and return the
 * first entry whose type, platform and device match, with Android fixed as the platform and the
 * tablet flag choosing the device. User info and the auth token are written through to Preferences
 * and read back once by loadDataFromPreferencesIfNeeded. Setting user info also registers the
 * device for notifications, and static helpers manage a PDF cache directory.
 */
package com.obdero.cmbusiness.singleton;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import closer.com.notiflib.ws.EasyNotificationClient;

import com.obdero.cmbusiness.dal.Preferences;
import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.service.model.Homepage;
import com.obdero.cmbusiness.service.model.SearchResult;
import com.obdero.cmbusiness.service.model.Widget;
import com.obdero.cmbusiness.service.model.configuration.Ad;
import com.obdero.cmbusiness.service.model.configuration.Analytic;
import com.obdero.cmbusiness.service.model.configuration.AutenticationService;
import com.obdero.cmbusiness.service.model.configuration.Behaviors;
import com.obdero.cmbusiness.service.model.configuration.Configuration;
import com.obdero.cmbusiness.service.model.configuration.ExternalService;
import com.obdero.cmbusiness.service.model.configuration.HorizontalMenu;
import com.obdero.cmbusiness.service.model.configuration.InternalServices;
import com.obdero.cmbusiness.service.model.configuration.Menu;
import com.obdero.cmbusiness.service.model.configuration.Subscription;
import com.obdero.cmbusiness.service.model.configuration.Version;
import com.obdero.cmbusiness.service.model.user_configuration.Alert;
import com.obdero.cmbusiness.service.model.user_configuration.PublicationPersonalized;
import com.obdero.cmbusiness.service.model.user_configuration.UserInfo;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Singleton {

    /**
     * A private Constructor prevents any other class from instantiating.
     */
    private Singleton() {
    }

    /**
     * Singleton instance.
     */
    private static volatile Singleton sSoleInstance = new Singleton();


    /**
     * Base detail-screen text sizes; each getter adds FontSizeOffset to its base, so these are the
     * sizes used at the neutral progress value of 10.
     */
    private static int FontSizeDetailTitle = 24;
    private static int FontSizeDetailTimeAuthor = 16;
    private static int FontSizeDetailLead = 20;
    private static int FontSizeDetailText = 16;
    /**
     * Static, so one value is shared by all callers. It picks the Tablet or Phone entry in
     * getAutenticationService, getAnalytics and getSubscriptionsInformation, while getAd takes its
     * own flag as a parameter.
     */
    private static boolean isTablet;

    private static boolean isPortrait;


    private Homepage homepageData;
    private Homepage bookmarkData;
    private Homepage subscriptionData;
    private Homepage columnistsData;
    private Configuration configuration;
    private UserInfo userInfo;
    private String authToken;
    /**
     * Guards loadDataFromPreferencesIfNeeded so the stored token and user are read at most once
     * per instance.
     */
    private boolean isLoadedFromPreferences = false;

    /**
     * These links start as empty strings, not null, until their setters run.
     */
    private String ePaperLink = "";
    private String timelineLink = "";
    private String homeLink = "";

    private boolean isUserPremium = false;

    private SearchResult mSearchResult;

    private boolean mCanShowLiveCm = true;
    private Bundle mCmLiveBundle;

    /**
     * Offset from the neutral slider value 10; setFontSize sets it and every detail font size
     * getter adds it.
     */
    private int FontSizeOffset = 0;


    /**
     * Static method that will return the unique Singleton instance.
     */
    public static Singleton getInstance() {
        // The field is filled eagerly when the class loads, so this branch is reached only if it
        // were ever null. The volatile field and the second check under the lock keep two threads
        // from each creating an instance.
        if (sSoleInstance == null) {
            synchronized (Singleton.class) {
                if (sSoleInstance == null) {
                    sSoleInstance = new Singleton();
                }
            }
        }
        return sSoleInstance;
    }


    public boolean isUserPremium() {
        return isUserPremium;
    }

    public void setUserPremium(boolean userPremium) {
        isUserPremium = userPremium;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    public String getSubscriptionViewLink() {
        // Returns the bottom link of the first menu that has both a second line and a bottom link,
        // or an empty string when no menu qualifies.
        String link = "";
        for (Menu menu : getMenuList()) {
            if (menu.secondLine != null && menu.bottomLink != null) {
                link = menu.bottomLink.link;
                break;
            }
        }
        return link;
    }

    public List<Menu> getMenuList() {
        // Falls back to a new empty list before the configuration arrives, so callers can iterate
        // without a null check.
        if (configuration != null)
            return configuration.menu;
        return new ArrayList<>();
    }

    public String getMenuAreadId(String Name) {
        for (Menu menu : getMenuList()) {
            // Names are matched ignoring case; the first matching menu wins, and null means no
            // match.
            if (menu.name.equalsIgnoreCase(Name))
                return menu.areaId;
        }
        return null;
    }

    public String getEndpointHomepage() {
        return configuration != null && configuration.startScreen != null ? configuration.startScreen.link : null;
    }

    public AutenticationService getAutenticationService() {
        // Reads configuration directly, so setConfiguration must have run first. Returns the first
        // entry whose OS type contains Android and whose device type contains Tablet or Phone, as
        // the static isTablet flag selects.
        for (AutenticationService authenticationService : configuration.autenticationServices) {
            if (authenticationService.oSType.contains("Android") && authenticationService.deviceType.contains(isTablet ? "Tablet" : "Phone")) {
                return authenticationService;
            }
        }
        return null;
    }

    public String getAuthenticationServiceUrl() {
        AutenticationService autenticationService = getAutenticationService();
        return autenticationService != null ? autenticationService.userDataServiceUrl : null;
    }

    public Homepage getColumnistsData() {
        return columnistsData;
    }

    public void setColumnistsData(Homepage data) {
        columnistsData = data;
    }

    /**
     * Appends a next page by adding its widgets to the existing columnist page and replacing the
     * load-more URL with the new page's. setColumnistsData must have stored a first page before
     * this is called.
     */
    public void addColumnistsData(Homepage data) {

        for (Widget widget : data.getWidgets()) {
            columnistsData.addWidgets(widget);
        }

        columnistsData.setLoadMoreUrl(data.getLoadMoreUrl());
    }

    public Homepage getHomepageData() {
        return homepageData;
    }

    public void setHomepageData(Homepage data) {

        // For premium users, widgets whose template is SubscribeSuggestion or
        // SubscribeSuggestionBar (any case) are removed in place from the passed page.
        // setUserPremium must be called before this for the filter to apply.
        if (data != null && getInstance().isUserPremium()) {
            Iterator<Widget> iter = data.getWidgets().iterator();

            while (iter.hasNext()) {
                Widget widget = iter.next();
                if ("SubscribeSuggestion".equalsIgnoreCase(widget.getTemplate()) || "SubscribeSuggestionBar".equalsIgnoreCase(widget.getTemplate()))
                    iter.remove();
            }
        }

        homepageData = data;
    }

    public void setBookmarkData(Homepage data) {
        bookmarkData = data;
    }

    public Homepage getBookmarkData() {
        return bookmarkData;
    }

    /**
     * The same paging merge as addColumnistsData, applied to homepageData; the appended widgets do
     * not go through the premium filter in setHomepageData.
     */
    public void addHomepageData(Homepage data) {

        for (Widget widget : data.getWidgets()) {
            homepageData.addWidgets(widget);
        }

        homepageData.setLoadMoreUrl(data.getLoadMoreUrl());
    }

    public String getImageUrl() {
        // With no configuration or service list yet, a built-in default image CDN address is
        // returned. Once the list exists, a missing ImageCDN entry gives null instead.
        if (configuration == null || configuration.externalServices == null)
            return "http://cdn.newsapp.example/images/";
        for (ExternalService service : configuration.externalServices) {
            if (service.externalServiceType.equals("ImageCDN")) {
                return service.url;
            }
        }

        return null;
    }

    public String getExternalServiceUrl(String type) {

        if (configuration == null || configuration.externalServices == null)
            return null;

        for (ExternalService service : configuration.externalServices) {
            // The type is matched exactly, case-sensitive, and the first match wins.
            if (service.externalServiceType.equals(type)) {
                return service.url;
            }
        }
        return null;
    }

    public InternalServices getInternalServiceUrlByType(String type) {

        if (configuration == null || configuration.internalServices == null)
            return null;

        for (InternalServices internalServices : configuration.internalServices) {
            if (internalServices.type.equals(type)) {
                return internalServices;
            }
        }
        return null;
    }

    public Behaviors getBehaviorsType(String type) {
        if (configuration == null || configuration.behaviors == null)
            return null;

        for (Behaviors behaviors : configuration.behaviors) {
            if (behaviors.type.equals(type)) {
                return behaviors;
            }
        }
        return null;
    }



    public Ad getAd(String adType, boolean isTablet) {
        if (configuration == null || configuration.ads == null)
            return null;

        for (Ad ad : configuration.ads) {
            // Entries with an empty OS or device type are skipped. The rest must contain Android,
            // must match the device chosen by the isTablet argument, and their ad type must equal
            // adType exactly.
            if (!TextUtils.isEmpty(ad.oSType) && !TextUtils.isEmpty(ad.oSType) && !TextUtils.isEmpty(ad.deviceType)) {
                if (ad.oSType.contains("Android") && ad.deviceType.contains(isTablet ? "Tablet" : "Phone") && ad.adType.equals(adType))
                    return ad;
            }
        }
        return null;
    }

    public Ad getAd(String adType, boolean isTablet, boolean isVertical) {
        if (configuration == null || configuration.ads == null)
            return null;

        for (Ad ad : configuration.ads) {
            if (!TextUtils.isEmpty(ad.oSType) && !TextUtils.isEmpty(ad.oSType) && !TextUtils.isEmpty(ad.deviceType)) {
                if (ad.oSType.contains("Android") && ad.deviceType.contains(isTablet ? "Tablet" : "Phone") && ad.adType.equals(adType)){
                    // On top of the two-argument checks, the orientation must contain Vertical or
                    // Horizontal as isVertical asks. For example, a Tablet Android entry with
                    // orientation Horizontal matches only when isVertical is false.
                    if (isVertical) {
                        if(ad.orientation.contains("Vertical"))
                            return ad;
                    } else {
                        if (ad.orientation.contains("Horizontal"))
                            return ad;
                    }
                }
            }
        }
        return null;
    }


    public void setUserAlerts(List<Alert> alerts) {
        // Alerts live only on the first personalized publication; with no user or no publication
        // the call does nothing.
        if (userInfo != null && userInfo.getPublicationPersonalized() != null && userInfo.getPublicationPersonalized().size() > 0) {
            PublicationPersonalized publicationPersonalized = userInfo.getPublicationPersonalized().get(0);
            publicationPersonalized.setAlerts(alerts);
        }
    }

    public List<Alert> getUserAlerts() {
        if (userInfo != null && userInfo.getPublicationPersonalized() != null && userInfo.getPublicationPersonalized().size() > 0) {
            PublicationPersonalized publicationPersonalized = userInfo.getPublicationPersonalized().get(0);
            return publicationPersonalized.getAlerts();
        }

        // Returns a new empty list when there is nothing to read, so this getter never returns
        // null itself.
        return new ArrayList<>();
    }

    public List<HorizontalMenu> getHorizontalMenu() {
        return configuration != null && configuration.horizontalMenu != null ? configuration.horizontalMenu : null;
    }

    public String getDefaultImage() {
        if (configuration == null || configuration.behaviors == null) return null;

        for (Behaviors behavior : configuration.behaviors) {
            if (behavior.type.equals("DefaultImage")) {
                return behavior.value;
            }
        }
        return null;
    }

    public String getFilesUrl() {
        // Reads configuration directly, so setConfiguration must have run first; the same holds
        // for getAutoStartVideo.
        for (ExternalService service : configuration.externalServices) {
            if (service.externalServiceType.equals("FileCDN")) {
                return service.url;
            }
        }
        return null;
    }

    public String getAutoStartVideo() {
        for (Behaviors behavior : configuration.behaviors) {
            if (behavior.type.equals("AutostartVideoParameter")) {
                return behavior.value;
            }
        }
        return null;
    }


    public void setFontSize(int currentProgress) {
        // The slider value 10 is neutral. For example, progress 14 gives offset 4, so the title is
        // 28, the lead 24, and the text and time/author 20. Progress 6 gives offset -4 and a title
        // of 20.
        this.FontSizeOffset = currentProgress - 10;
    }


    public int getFontSizeDetailTitle() {
        return FontSizeDetailTitle + FontSizeOffset;
    }

    public int getFontSizeDetailTimeAuthor() {
        return FontSizeDetailTimeAuthor + FontSizeOffset;
    }

    public int getFontSizeDetailLead() {
        return FontSizeDetailLead + FontSizeOffset;
    }

    public int getFontSizeDetailText() {
        return FontSizeDetailText + FontSizeOffset;
    }

    public int getFontSizeProgress() {
        // The inverse of setFontSize, so the slider is restored to the value last set.
        return FontSizeOffset + 10;
    }


    public void setUserAuthToken(String authToken, Context context) {
        // Keeps the token in memory and also writes it to Preferences so
        // loadDataFromPreferencesIfNeeded can restore it on a later start.
        this.authToken = authToken;
        Preferences.putUserAuthToken(context, authToken);
    }

    public String getAuthToken() {
        return this.authToken;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo, Context context) {
        this.userInfo = userInfo;

        /* Register the device for notifications under the user's ID */
        if (userInfo != null) {
            // The user's numeric ID is sent as its decimal string, together with a new handler
            // that only logs the outcome.
            EasyNotificationClient.registerUserDevice(context, Long.toString(userInfo.getUserID()), NotificationCallbackHandler.create());
        }
        // Runs for null too, so clearing the user through this setter also passes null to
        // Preferences.
        Preferences.putUserInfo(context, userInfo);
    }

    public void initEasynotifications(Context context) {
        // Depends on userInfo, so loadDataFromPreferencesIfNeeded must run first for a stored
        // login to count. A logged user is registered again under their ID by rerunning
        // setUserInfo, which also saves the user again; otherwise the device registers with no
        // user ID.
        if (isUserLogged()) {
            setUserInfo(userInfo, context);
        } else {
            EasyNotificationClient.registerUserDevice(context, null, NotificationCallbackHandler.create());
        }
    }

    public boolean isUserLogged() {
        return userInfo != null;
    }

    public String getUserType() {
        // There are three levels: no user gives Anonymous, a user with the premium flag gives
        // Subscriber, and any other user gives Logged.
        if (!isUserLogged())
            return "Anonymous";
        else if (isUserPremium())
            return "Subscriber";
        else return "Logged";
    }

    public static void setIsTablet(boolean isTablet) {
        Singleton.isTablet = isTablet;
    }

    public static boolean isTablet() {
        return isTablet;
    }

    public static void setIsPortrait(boolean isPortrait) {
        Singleton.isPortrait = isPortrait;
    }

    public static boolean isPortrait() {
        return isPortrait;
    }

    public void loadDataFromPreferencesIfNeeded(Context context) {
        // After the first call the flag stays set, so later calls never read Preferences again and
        // the in-memory values kept by the setters remain the ones used.
        if (!isLoadedFromPreferences) {
            authToken = Preferences.getUserAuthToken(context);
            userInfo = Preferences.getUserInfo(context);
            isLoadedFromPreferences = true;
        }
    }

    /**
     * Get a cache file path for a URL
     */
    public static File getFileForUrl(Context c, URL url) {
        // All cached files share one fixed subdirectory of the app cache, created on first use.
        File f = new File(c.getCacheDir() + "/e");
        if (!f.exists())
            f.mkdir();


        // Use just the filename
        String path = url.getPath();
        String img = path.substring(path.lastIndexOf('/') + 1);
        // Strip file extension

        String filename = (img.contains(".")) ? img.substring(0, img.lastIndexOf('.')) : img;
        // The name is the last path segment without its final extension, with every run of
        // non-word characters removed; the format then adds _ and .pdf. For example,
        // /docs/Issue-12.v2.pdf gives Issue-12.v2, then Issue12v2, then the file Issue12v2_.pdf.
        String safe = (filename).replaceAll("\\W+", "");
        return (url == null) ? new File(f, safe) : new File(f, String.format("%s_%s", safe, ".pdf"));
    }

    public static Boolean deleteFileCache(Context mContext) {

        try {

            // Targets the same cache subdirectory that getFileForUrl fills. The result is true
            // even when the directory does not exist and false only when an exception is thrown;
            // the boolean from deleteDir does not affect it.
            File f = new File(mContext.getCacheDir() + "/e");
            if (f.isDirectory()) {
                deleteDir(f);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            // Works depth first, deleting children before their directory. The first child that
            // fails stops the walk and returns false, leaving the remaining entries in place.
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    public void setEpaperLink(String link) {
        this.ePaperLink = link;
    }

    public String getEpaperLink() {
        return ePaperLink;
    }

    public void setTimelineLink(String timelineLink) {
        this.timelineLink = timelineLink;
    }

    public String getTimelineLink() {
        return timelineLink;
    }

    public void setHomeLink(String homeLink) {
        this.homeLink = homeLink;
    }

    public String getHomeLink() {
        return homeLink;
    }

    public InternalServices getSearchService() {
        // Matches Search ignoring case, unlike the exact match in getInternalServiceUrlByType, and
        // needs configuration to be set.
        for (InternalServices service : configuration.internalServices) {
            if (service.type.equalsIgnoreCase("Search"))
                return service;
        }
        return null;
    }

    public void setSearchResult(SearchResult result) {
        mSearchResult = result;
    }

    public SearchResult getSearchResult() {
        return mSearchResult;
    }

    public Homepage getSubscriptionsData() {
        return subscriptionData;
    }

    public void setSubscriptionsData(Homepage data) {
        subscriptionData = data;
    }

    public List<Subscription> getSubscriptionsPrices() {
        // Returns the configuration's own list, so changes the caller makes to it affect the
        // shared configuration.
        return configuration.subscriptions;
    }

    public Version getVersion() {
        for (Version version : configuration.versions) {
            // Returns the first entry whose OS type is android in any case.
            if (version.osType.equalsIgnoreCase("android")) {
                return version;
            }
        }
        return null;
    }

    public String getGoogleAnalyticsId() {
        Analytic analytic = getAnalytics("GoogleAnalytics");
        // Gives an empty string rather than null when no Google Analytics entry matches this
        // platform and device.
        return analytic != null ? analytic.identifier : "";
    }

    public Analytic getAnalytics(String type) {
        if (configuration == null || configuration.analytics == null)
            return null;

        for (Analytic analytic : configuration.analytics) {
            // Uses the same matching as getAd, except the device comes from the static isTablet
            // flag and the entry's type field is compared.
            if (!TextUtils.isEmpty(analytic.oSType) && !TextUtils.isEmpty(analytic.oSType) && !TextUtils.isEmpty(analytic.deviceType)) {
                if (analytic.oSType.contains("Android") && analytic.deviceType.contains(isTablet ? "Tablet" : "Phone") && analytic.type.equals(type))
                    return analytic;
            }
        }
        return null;
    }


    public boolean canShowLiveCm() {
        // Defaults to true until setCanShowLiveCm changes it.
        return mCanShowLiveCm;
    }

    public void setCanShowLiveCm(boolean mCanShowLiveCm) {
        this.mCanShowLiveCm = mCanShowLiveCm;
    }

    public Bundle getLiveCmBundle() {
        return mCmLiveBundle;
    }

    public void setCmLiveBundle(Bundle mCmLiveBundle) {
        this.mCmLiveBundle = mCmLiveBundle;
    }

    public List<Content> getSubscriptionsInformation() {
        if (configuration == null || configuration.subscriptionBeneficts == null)
            return null;

        for (Content content : configuration.subscriptionBeneficts) {
            // The first entry that has benefits and whose OS and device types match Android and
            // the static tablet flag supplies the list; null is returned when no entry does.
            if (content.getBenefits() != null) {
                if (content.getOsType() != null && content.getOsType().contains("Android") && content.getDeviceType().contains(isTablet ? "Tablet" : "Phone")) {
                    return content.getBenefits();
                }
            }
        }
        return null;
    }


}
