package com.obdero.correiodamanha.gui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.speech.tts.TextToSpeech;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import closer.com.notiflib.ws.EasyNotificationClient;

import com.obdero.cmbusiness.dal.Preferences;
import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.service.model.Homepage;
import com.obdero.cmbusiness.service.model.Payload;
import com.obdero.cmbusiness.service.model.Widget;
import com.obdero.cmbusiness.service.model.configuration.InternalServices;
import com.obdero.cmbusiness.service.model.configuration.Parameters;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.cmbusiness.viewmodel.main.MainViewModel;
import com.obdero.cmbusiness.viewmodel.main.UserViewModel;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.fragments.ColumnistsFragment;
import com.obdero.correiodamanha.gui.fragments.DetailFragment;
import com.obdero.correiodamanha.gui.fragments.DigitalSubscriptionFragment;
import com.obdero.correiodamanha.gui.fragments.HomepageViewFragment;
import com.obdero.correiodamanha.gui.view.HeaderAssinaturas;
import com.obdero.correiodamanha.gui.view.HeaderDetail;
import com.obdero.correiodamanha.gui.view.HeaderFull;
import com.obdero.correiodamanha.gui.view.HeaderMenu;
import com.obdero.correiodamanha.gui.view.LiveFeedView;
import com.obdero.correiodamanha.gui.view.NavigationMenu;
import com.obdero.correiodamanha.gui.view.VerticalMenu;
import com.obdero.correiodamanha.gui.view.widgets.SubscriptionForm;
import com.obdero.correiodamanha.utils.ConfigUtils;
import com.obdero.correiodamanha.utils.UiUtils;
import com.obdero.correiodamanha.utils.analytics.PiwikUtils;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.util.HashMap;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

/**
 * Implements MainViewModel.Listener so the view model delivers its results here, and
 * TextToSpeech.OnInitListener so every engine created with this activity as listener ends up in
 * onInit, which is where speaking actually starts.
 */
public class MainActivity extends BaseActivity implements MainViewModel.Listener, TextToSpeech.OnInitListener {

    /**
     * goToArticle reads this extra as either a Payload or a plain URL string, and removes it once
     * handled so the same intent cannot open the article twice.
     */
    public static final String EXTRA_PAYLOAD = "EXTRA_PAYLOAD";
    /**
     * The value is handed to EasyNotificationClient.onNotificationClick and then removed from the
     * intent.
     */
    public static final String EXTRA_PUSH_ID = "push_id";
    /**
     * Only its presence is checked: onCreate handles the article in place only when this and
     * EXTRA_PAYLOAD are both present, and otherwise forwards the payload to SplashActivity.
     */
    public static final String EXTRA_FROM_SPLASH = "EXTRA_FROM_SPLASH";
    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Bound by ButterKnife.bind in onCreate; bindViews then looks up the same drawer id again and
     * also fills verticalMenu, which has no binding.
     */
    @BindView(R.id.drawerMenu)
    DrawerLayout mDrawerMenu;
    @BindView(R.id.headerMainAb)
    HeaderFull mHeaderMain;
    @BindView(R.id.headerMenuAb)
    HeaderMenu mHeaderMenu;
    @BindView(R.id.linLayout)
    LinearLayout mLinLayout;
    @BindView(R.id.fullScreenView)
    ConstraintLayout mFullScreenView;

    /**
     * Set by goToArticle just before loadDetail and passed into the DetailFragment when
     * onLoadDetail opens an article. It is reset after any detail widget has been handled.
     */
    private Boolean isFromNotification = false;

    /**
     * 5 * 60 * 1000 = 300000 ms is the repeat interval of mAsyncTask; the first run after onResume
     * uses a 5 s delay instead.
     */
    private int mAutoUpdateDelay = 5 * 60 * 1000; //5 minutes
    private Handler mAutoUpdateHandler;
    private Runnable mAsyncTask;
    private MainViewModel mViewModel;
    private Content mLiveContent;
    private LiveFeedView mLiveFeedView;
    /**
     * Id of the last live item shown. Together with the id kept in Preferences, showLiveCm uses it
     * to skip an item that is already on screen; it starts at 0.
     */
    private long LiveCmContentId = 0;
    private Handler mAutoUpdateHandlerLiveCm;
    private Runnable mAsyncTaskLiveCm;
    /**
     * 30 * 1000 = 30000 ms is used both for the first live poll after onResume and for every
     * repeat.
     */
    private int mAutoUpdateDelayLiveCm = 30 * 1000; //30 seconds
    /**
     * Read back from the saved state in onCreate under the key "showLive".
     */
    private Boolean ShowLive = false;
    /**
     * Holds the last live content passed to showLiveCm and is saved under "liveData" so onCreate
     * can restore it.
     */
    public Parcelable liveData;
    /**
     * True only between onResume and onPause. showDetailFragment drops any request that arrives
     * while it is false, so a detail that finishes loading in the background is not added.
     */
    private boolean isAppLive;
    private VerticalMenu verticalMenu;
    /**
     * Mirrors whether the drawer is open. The toggle methods set it as soon as they act, and
     * onDrawerSlide sets it when the offset reaches 0 or 1; onBackPressed reads it to decide
     * whether back closes the drawer.
     */
    private boolean drawerState;
    /**
     * Static, so the value is shared by every instance of this activity. bookmarkLoaded clears it,
     * and onBackPressed skips restoring the detail header while it is true.
     */
    private static Boolean isEuReporter = false;
    /**
     * SpeakOut replaces this with a new engine each time reading starts; ShutdownSpeakOut stops
     * and shuts down whichever instance is current.
     */
    private TextToSpeech tts;
    /**
     * SpeakOut sets this before it creates the new engine, so onInit has the text ready when it
     * calls speak.
     */
    private String mTextToRead;

    /**
     * Both are filled only when the review check below decides to ask for a review.
     */
    ReviewManager manager;
    private ReviewInfo reviewInfo;

    private Handler showReviewHandler;

    /**
     * Key in this activity's private preferences holding the number of init runs counted since the
     * last review request.
     */
    private static final String showHubCountKey = "CMAppShowHubCount";
    /**
     * Holds the versionName that was current at the last review request; it stays empty until the
     * first request.
     */
    private static final String appVersionKey = "CMAppVersion";

    /**
     * Number of counted runs needed before a review can be requested.
     */
    private static final int showReviewCount = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Main-looper handlers make the posted runnables run on the UI thread, where they may
        // touch views. They are created before init(), which posts to showReviewHandler.
        mAutoUpdateHandler = new Handler(Looper.getMainLooper());
        mAutoUpdateHandlerLiveCm = new Handler(Looper.getMainLooper());
        showReviewHandler = new Handler(Looper.getMainLooper());

        // The layout must be inflated before ButterKnife.bind and findViewById can resolve any
        // view.
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);
        bindViews();
        // Initialisation is asynchronous; the engine reports back through onInit.
        tts = new TextToSpeech(this, this);
        Intent launchIntent = getIntent();
        // Deeplinks
        Uri data = launchIntent.getData();

        if(data != null && !TextUtils.isEmpty(data.toString())) {
            String url = data.toString();
            if(!TextUtils.isEmpty(url)) {
                String scheme = "cmapp://";
                if(url.startsWith(scheme)) {
                    String token = url.substring(scheme.length());
                    UserViewModel.onLogin(token, this);
                }
            }
        }

        // Created before the payload branches because goToArticle calls mViewModel.loadDetail.
        mViewModel = new MainViewModel(this);
        if (getIntent() != null) {
            // Removing the splash marker means this intent is not taken as a splash relaunch
            // again. The early return builds the UI and opens the article, but skips restoring the
            // saved live state.
            if (getIntent().hasExtra(EXTRA_FROM_SPLASH) && getIntent().hasExtra(EXTRA_PAYLOAD)) {
                getIntent().removeExtra(EXTRA_FROM_SPLASH);
                init();
                goToArticle(getIntent());
                PiwikUtils.sendData("Acesso", "Push");
                return;
            }else if (getIntent().hasExtra(EXTRA_PAYLOAD)) {
                Intent i = new Intent(this, SplashActivity.class);
                i.putExtras(getIntent().getExtras());
                startActivity(i);
                PiwikUtils.sendData("Acesso", "Direto");
                finish();
                return;
            }
        }

        // These keys must match the ones written in onSaveInstanceState.
        if (savedInstanceState != null) {
            ShowLive = savedInstanceState.getBoolean("showLive");
            liveData = savedInstanceState.getParcelable("liveData");
        }

        init();

    }

    private void bindViews() {
        mDrawerMenu = findViewById(R.id.drawerMenu);
        verticalMenu = findViewById(R.id.verticalMenu);
    }

    /**
     * Builds the drawer behaviour and the pollers. Only onCreate calls it, and it must run after
     * bindViews because the listener dereferences the header and menu fields.
     */
    private void init() {
        // Phones are locked to portrait, while tablets keep free rotation.
        if (!Singleton.isTablet())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Swaps the two headers as the drawer moves. At offset 0 the main header is shown and the
        // menu header removed; at 1 the reverse happens and the menu header's onShow runs. Between
        // the two, both stay visible and cross-fade: at offset 0.3 the menu header has alpha 0.3
        // and the main header 0.7.
        mDrawerMenu.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

                // When closeDrawerNoAnimation has cleared mAnimateDrawer, intermediate offsets do
                // no cross-fade. Only the end states swap, and both alphas are reset to 1 so a
                // later fade starts fully opaque.
                if(!mAnimateDrawer) {
                    if (slideOffset == 0) {
                        drawerState = false;
                        mHeaderMain.setVisibility(View.VISIBLE);
                        mHeaderMenu.setVisibility(View.GONE);
                    } else if (slideOffset == 1) {
                        drawerState = true;
                        mHeaderMenu.onShow();
                        mHeaderMenu.setVisibility(View.VISIBLE);
                        mHeaderMain.setVisibility(View.GONE);
                    }
                    mHeaderMenu.setAlpha(1);
                    mHeaderMain.setAlpha(1);
                    return;
                }

                // when slideOffset == 0 the Drawer is CLOSED
                // when slideOffset == 1 the Drawer is OPEN
                if (slideOffset == 0) {
                    // do something when CLOSED
                    drawerState = false;
                    mHeaderMain.setVisibility(View.VISIBLE);
                    mHeaderMenu.setVisibility(View.GONE);
                } else if (slideOffset == 1) {
                    // do something when OPEN
                    drawerState = true;
                    mHeaderMenu.onShow();
                    mHeaderMenu.setVisibility(View.VISIBLE);
                    mHeaderMain.setVisibility(View.GONE);
                } else {
                    if (mHeaderMenu.getVisibility() != View.VISIBLE)
                        mHeaderMenu.setVisibility(View.VISIBLE);
                    if (mHeaderMain.getVisibility() != View.VISIBLE)
                        mHeaderMain.setVisibility(View.VISIBLE);
                    mHeaderMenu.setAlpha(slideOffset);
                    // The offset lies in [0, 1], so this equals 1 - slideOffset.
                    mHeaderMain.setAlpha(Math.abs(1 - slideOffset));
                }
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Resets the vertical menu through the same showBeforeSearch call that
                // toggleDrawer makes when it opens the drawer.
                verticalMenu.showBeforeSearch();
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        // The menu header starts hidden and transparent, matching a closed drawer.
        mHeaderMenu.setAlpha(0);
        mHeaderMenu.setVisibility(View.GONE);

        NavigationMenu mn = findViewById(R.id.navMenu);
        mn.selectHeaderAt(0);

        drawerState = false;

        // With no stored date (0), this reads the default of the "UtcDate" parameter of the
        // "NewContentsSinceDate" service, requests contents since then and stores the current UTC
        // millis. Otherwise it formats the stored millis in UTC as yyyy-MM-dd'T'HH:mm:ss, with no
        // zone suffix, and requests contents since that moment; that branch does not write the
        // date itself.
        mAsyncTask = new Runnable() {
            @Override
            public void run() {

                Log.i("MFVM", "UPDATING CM AO MINUTO");
                Long lastDate = Preferences.getLastUpdateDate(MainActivity.this);
                if (lastDate == 0) {
                    InternalServices urls = Singleton.getInstance().getInternalServiceUrlByType("NewContentsSinceDate");
                    if (urls != null) {

                        for (Parameters pd : urls.parameters) {
                            if (pd.name.equalsIgnoreCase("UtcDate")) {
                                mViewModel.getNewsSinceLastDate(pd.defaultValue.toString());
                                // Storing the time after the request makes the next run use the
                                // else branch instead of the service default.
                                Preferences.putLastUpdateDate(MainActivity.this, new DateTime().toDateTime(DateTimeZone.UTC).getMillis());
                            }

                        }
                    }
                } else {
                    DateTime dt = new DateTime(lastDate);
                    dt = dt.toDateTime(DateTimeZone.UTC);
                    mViewModel.getNewsSinceLastDate(dt.toString(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")));
                }
                // The runnable reposts itself, so it keeps running until removeCallbacks clears
                // it.
                mAutoUpdateHandler.postDelayed(this, mAutoUpdateDelay);
            }
        };

        // refresh the device configuration every hour
        final Handler h = new Handler();
        // Handler() with no argument binds to the looper of the calling thread, here the main
        // thread. The runnable reposts itself every 60 * 60 * 1000 = 3600000 ms, and the first run
        // also comes after one hour.
        h.postDelayed(new Runnable() {

            @Override
            public void run() {
                mViewModel.autoUpdateDeviceConfiguration();
                h.postDelayed(this, 60 * 60 * 1000l);
            }
        },(60 * 60 * 1000l));

        // Reloads the live item every 30 s; results come back through showLiveCm.
        mAsyncTaskLiveCm = new Runnable() {
            @Override
            public void run() {
                mViewModel.loadLiveCm();
                mAutoUpdateHandlerLiveCm.postDelayed(this, mAutoUpdateDelayLiveCm);
            }
        };

        Singleton.getInstance().initEasynotifications(getApplicationContext());

        // ask for a Play Store review once enough launches of a new version were counted
        showReviewHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // getPreferences gives a private file belonging to this activity alone.
                SharedPreferences pref = getPreferences(Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();

                int showCount = pref.getInt(showHubCountKey, 0);

                boolean shouldShow = false;

                String oldVersion = pref.getString(appVersionKey, "");

                showCount++;

                String appVersion = "";
                try {
                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    appVersion = pInfo.versionName;
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }

                if(showCount >= showReviewCount && !appVersion.equalsIgnoreCase(oldVersion)) {
                    showCount = 0;
                    try {
                        editor.putInt(showHubCountKey, showCount);
                        editor.putString(appVersionKey, appVersion);
                        // commit writes synchronously, so the reset count and version are on disk
                        // before the flow starts.
                        editor.commit();
                        shouldShow = true;
                    } catch (Exception e){}
                } else {
                    editor.putInt(showHubCountKey, showCount);
                    editor.commit();
                }

                // requestReviewFlow is asynchronous. Only when it succeeds is launchReviewFlow
                // called with this activity; failures are just printed.
                if(shouldShow) {
                    try {
                        manager = ReviewManagerFactory.create(MainActivity.this);
                        Task<ReviewInfo> request = manager.requestReviewFlow();
                        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                            @Override
                            public void onComplete(@NonNull Task<ReviewInfo> task) {
                                if (task.isSuccessful()) {

                                    // We got the ReviewInfo object
                                    reviewInfo = task.getResult();
                                    Task<Void> flow = manager.launchReviewFlow(MainActivity.this, reviewInfo);
                                    flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                            // The flow has finished. The API does not indicate whether the user
                                            // reviewed or not, or even whether the review dialog was shown. Thus, no
                                            // matter the result, we continue our app flow.
                                        }
                                    });
                                } else {
                                    // There was some problem, continue regardless of the result.
                                    task.getException().printStackTrace();
                                }
                            }
                        });

                    } catch (Exception e) {
                        // There was some problem, continue regardless of the result.
                        e.printStackTrace();
                    }
                }
            }
        }, 10000);
    }

    /**
     * Schedules both pollers, each with its full interval as the first delay.
     */
    private void startAutoUpdate() {
        mAutoUpdateHandler.postDelayed(mAsyncTask, mAutoUpdateDelay);
        mAutoUpdateHandlerLiveCm.postDelayed(mAsyncTaskLiveCm, mAutoUpdateDelayLiveCm);
    }

    /**
     * Removing the pending runnables stops both pollers while the activity is in the background,
     * and any speech is stopped too.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mAutoUpdateHandler.removeCallbacks(mAsyncTask);
        mAutoUpdateHandlerLiveCm.removeCallbacks(mAsyncTaskLiveCm);
        isAppLive = false;
        ShutdownSpeakOut();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAutoUpdateHandler.removeCallbacks(mAsyncTask);
        mAutoUpdateHandlerLiveCm.removeCallbacks(mAsyncTaskLiveCm);
        ShutdownSpeakOut();
        Log.i("MFVM", "onDestroyMain");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i("MFVM", "onStart");
    }

    /**
     * The first content poll comes 5 s after resuming, then every 5 minutes as the runnable
     * reposts itself. onPause removes both runnables, so each resume starts exactly one chain of
     * each.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mAutoUpdateHandler.postDelayed(mAsyncTask, 5 * 1000l);
        mAutoUpdateHandlerLiveCm.postDelayed(mAsyncTaskLiveCm, mAutoUpdateDelayLiveCm);
        isAppLive = true;
        Log.i("MFVM", "onResume");
    }

    @Override
    protected void onStop() {
        super.onStop();
        mAutoUpdateHandler.removeCallbacks(mAsyncTask);
        mAutoUpdateHandlerLiveCm.removeCallbacks(mAsyncTaskLiveCm);
        ShutdownSpeakOut();
        Log.i("MFVM", "onStop");
    }

    /**
     * True for the two toggle methods and false for closeDrawerNoAnimation; onDrawerSlide reads it
     * to choose between a cross-fade and a plain swap.
     */
    boolean mAnimateDrawer = true;
    /**
     * Opens or closes from the start edge based on drawerState. The state is updated at once
     * rather than at the end of the slide, so a back press during the animation already sees the
     * new state.
     */
    public void toggleDrawer() {
        mAnimateDrawer = true;
        if (!drawerState) {
            mDrawerMenu.openDrawer(Gravity.START);
            verticalMenu.showBeforeSearch();
            drawerState = true;
        } else {
            mDrawerMenu.closeDrawer(Gravity.START);
            drawerState = false;
        }

    }

    /**
     * Closes only when the drawer is recorded as open, and keeps the header cross-fade.
     */
    public void toggleDrawerIfOpen() {
        mAnimateDrawer = true;
        if (drawerState) {
            mDrawerMenu.closeDrawer(Gravity.START);
            drawerState = false;
        }
    }

    /**
     * closeDrawer is still called; only the header cross-fade in onDrawerSlide is skipped, so the
     * headers switch just when the offset reaches 0.
     */
    public void closeDrawerNoAnimation() {
        mAnimateDrawer = false;
        if (drawerState) {
            mDrawerMenu.closeDrawer(Gravity.START);
            drawerState = false;
        }
    }


    /**
     * Looks up the navigation menu each time and selects the header matching the given tag.
     */
    public void selectNavigationMenuOption(String tag) {
        NavigationMenu mn = findViewById(R.id.navMenu);
        mn.selectHeader(tag);
    }


    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Expects the list fragment at R.id.recyclerViewFragment to be a HomepageViewFragment. It
     * hands it the loaded bookmarks, switches back to the main header and clears the shared
     * reporter flag.
     */
    @Override
    public void bookmarkLoaded() {
        HomepageViewFragment mFragmentRV = (HomepageViewFragment) getSupportFragmentManager().findFragmentById(R.id.recyclerViewFragment);
        mFragmentRV.onLoadBookmarksFinished(mViewModel);
        showMainHeader();
        setEuReporter(false);
    }

    @Override
    public void onRemoveBookmarkFinished(View view) {
        UiUtils.collapse(view);
        Snackbar snackbar = Snackbar.make(findViewById(R.id.recyclerViewFragment), "Artigo removido das notícias guardadas.", Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundResource(R.color.CMred);
        snackbar.show();
    }

    @Override
    public void onBookmarkAddFinished() {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.recyclerViewFragment), "Artigo adicionado às notícias guardadas.", Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundResource(R.color.CMred);
        snackbar.show();
    }

    @Override
    public void onLoadDetail(Homepage hp) {

        for (Widget widget : hp.getWidgets()) {
            if (widget.getTemplate() != null && widget.getTemplate().equalsIgnoreCase("detail")
                    && widget.getContents() != null && widget.getContents().size() > 0) {
                Content content = widget.getContents().get(0);

                // Lower-casing makes the type match case-insensitive.
                switch (content.getNewsContentType().toLowerCase()) {
                    case "article":
                        showDetailFragment(isFromNotification, content);
                        break;

                    case "multimedia":

                        if (ConfigUtils.isVideo(content.getOpeningContent())) {
                            Intent i = new Intent(this,GalleryFragmentActivity.class);
                            i.putExtra("data", content.getOpeningContent());
                            i.putExtra("dataType", "Videos");
                            startActivity(i);
                        } else if (ConfigUtils.isVideo(content)) {
                            Intent i = new Intent(this,GalleryFragmentActivity.class);
                            i.putExtra("data", content);
                            i.putExtra("dataType", "Videos");
                            startActivity(i);
                        } else if(ConfigUtils.isPhotoGallery(content.getOpeningContent())){
                            Intent i = new Intent(this,GalleryFragmentActivity.class);
                            i.putExtra("data", content);
                            i.putExtra("dataType", "FotoGalerias");
                            i.putExtra("openingContent",true);
                            startActivity(i);
                        } else if(ConfigUtils.isPhotoGallery(content)) {
                            Intent i = new Intent(this, GalleryFragmentActivity.class);
                            i.putExtra("data", content);
                            i.putExtra("dataType", "FotoGalerias");
                            startActivity(i);
                        } else if (ConfigUtils.isGraphic(content.getOpeningContent())) {
                            Intent i = new Intent(this,GalleryFragmentActivity.class);
                            i.putExtra("data", content.getOpeningContent());
                            i.putExtra("dataType", "Infografias");
                            startActivity(i);
                        } else if (ConfigUtils.isGraphic(content)) {
                            Intent i = new Intent(this,GalleryFragmentActivity.class);
                            i.putExtra("data", content);
                            i.putExtra("dataType", "Infografias");
                            startActivity(i);
                        }
                        break;

                }
                closeDrawerNoAnimation();
                isFromNotification = false;
                // Only the first matching widget is handled.
                break;
            }

        }

    }

    @Override
    public void updateNotificationBell(Long count) {
        mHeaderMain.updateCounter(count);
    }

    public void stopNotificationBell() {
        mHeaderMain.stopAlertAnimation();
    }

    /**
     * Hides both views at once, with no animation.
     */
    public void hideMenuRecycler() {
        findViewById(R.id.navMenu).setVisibility(View.GONE);
        findViewById(R.id.recyclerViewFragment).setVisibility(View.GONE);
    }

    /**
     * Sets up the columnists screen: it fades in the main header and its back arrow, and fades out
     * the menu button, the detail header, the navigation menu and the list. Each view is animated
     * only when it is not already in its target state, so a second call does not restart a fade.
     */
    public void hideMenuRecyclerColumnists() {

        if (mHeaderMain.getVisibility() != View.VISIBLE)
            mHeaderMain.startAnimation(getAnimation(mHeaderMain, View.VISIBLE, View.VISIBLE, 0, 1));

        if (mHeaderMain.findViewById(R.id.btnBackDetail).getVisibility() != View.VISIBLE)
            mHeaderMain.findViewById(R.id.btnBackDetail).startAnimation(getAnimation(mHeaderMain.findViewById(R.id.btnBackDetail), View.VISIBLE, View.VISIBLE, 0, 1));

        if (mHeaderMain.findViewById(R.id.hmbMenuBtn).getVisibility() == View.VISIBLE)
            mHeaderMain.findViewById(R.id.hmbMenuBtn).startAnimation(getAnimation(mHeaderMain.findViewById(R.id.hmbMenuBtn), View.VISIBLE, View.GONE, 1, 0));

        if (findViewById(R.id.headerDetail).getVisibility() == View.VISIBLE)
            findViewById(R.id.headerDetail).startAnimation(getAnimation(findViewById(R.id.headerDetail), View.VISIBLE, View.GONE, 1, 0));

        if (findViewById(R.id.navMenu).getVisibility() == View.VISIBLE)
            findViewById(R.id.navMenu).startAnimation(getAnimation(findViewById(R.id.navMenu), View.VISIBLE, View.GONE, 1, 0));

        if (findViewById(R.id.recyclerViewFragment).getVisibility() == View.VISIBLE)
            findViewById(R.id.recyclerViewFragment).startAnimation(getAnimation(findViewById(R.id.recyclerViewFragment), View.VISIBLE, View.GONE, 1, 0));
    }

    /**
     * Fades the menu and the list back in, but only those currently GONE.
     */
    public void showMenuRecycler() {
        if (findViewById(R.id.navMenu).getVisibility() == View.GONE)
            findViewById(R.id.navMenu).startAnimation(getAnimation(findViewById(R.id.navMenu), View.VISIBLE, View.VISIBLE, 0, 1));

        if (findViewById(R.id.recyclerViewFragment).getVisibility() == View.GONE)
            findViewById(R.id.recyclerViewFragment).startAnimation(getAnimation(findViewById(R.id.recyclerViewFragment), View.VISIBLE, View.VISIBLE, 0, 1));

    }

    /**
     * Swaps the menu button for the back arrow in the main header.
     */
    public void showBackArrow() {
        if (mHeaderMain.findViewById(R.id.btnBackDetail).getVisibility() != View.VISIBLE)
            mHeaderMain.findViewById(R.id.btnBackDetail).startAnimation(getAnimation(mHeaderMain.findViewById(R.id.btnBackDetail), View.VISIBLE, View.VISIBLE, 0, 1));

        if (mHeaderMain.findViewById(R.id.hmbMenuBtn).getVisibility() == View.VISIBLE)
            mHeaderMain.findViewById(R.id.hmbMenuBtn).startAnimation(getAnimation(mHeaderMain.findViewById(R.id.hmbMenuBtn), View.VISIBLE, View.GONE, 1, 0));
    }

    /**
     * The reverse of showBackArrow: fades the arrow out and the menu button in.
     */
    public void hideBackArrow() {
        if (mHeaderMain.findViewById(R.id.btnBackDetail).getVisibility() == View.VISIBLE)
            mHeaderMain.findViewById(R.id.btnBackDetail).startAnimation(getAnimation(mHeaderMain.findViewById(R.id.btnBackDetail), View.VISIBLE, View.GONE, 1, 0));

        if (mHeaderMain.findViewById(R.id.hmbMenuBtn).getVisibility() != View.VISIBLE)
            mHeaderMain.findViewById(R.id.hmbMenuBtn).startAnimation(getAnimation(mHeaderMain.findViewById(R.id.hmbMenuBtn), View.VISIBLE, View.VISIBLE, 0, 1));

    }

    /**
     * Brings back the main header and fades out the detail header.
     */
    public void showHeaderFull() {
        if (mHeaderMain.getVisibility() != View.VISIBLE)
            mHeaderMain.startAnimation(getAnimation(mHeaderMain, View.VISIBLE, View.VISIBLE, 0, 1));

        if (findViewById(R.id.headerDetail).getVisibility() == View.VISIBLE)
            findViewById(R.id.headerDetail).startAnimation(getAnimation(findViewById(R.id.headerDetail), View.VISIBLE, View.GONE, 1, 0));
    }

    /**
     * The reverse of showHeaderFull.
     */
    public void showHeaderDetail() {
        if (findViewById(R.id.headerDetail).getVisibility() != View.VISIBLE)
            findViewById(R.id.headerDetail).startAnimation(getAnimation(findViewById(R.id.headerDetail), View.VISIBLE, View.VISIBLE, 0, 1));

        if (mHeaderMain.getVisibility() == View.VISIBLE)
            mHeaderMain.startAnimation(getAnimation(mHeaderMain, View.VISIBLE, View.GONE, 1, 0));
    }

    /**
     * Marks the header as not wanted before fading it out. Only the alpha animates here; the
     * view's visibility is left unchanged.
     */
    public void hideHeaderAssinatura() {
        HeaderAssinaturas hc = findViewById(R.id.headerAssinatura);
        if (hc.getVisibility() == View.VISIBLE) {
            hc.shouldBeVisible = false;
            hc.startAnimation(getAnimationAssinaturas(1, 0));
        }
    }

    public void showHeaderAssinatura() {
        HeaderAssinaturas hc = findViewById(R.id.headerAssinatura);
        if (hc.getVisibility() != View.VISIBLE) {
            hc.shouldBeVisible = true;
            hc.startAnimation(getAnimationAssinaturas(0, 1));
        }
    }

    /**
     * A 250 ms fade. The start visibility is applied when the animation begins, so a fade-in view
     * is visible while it animates, and the end visibility is applied when it ends. Passing
     * VISIBLE, GONE, 1, 0 fades a view out and then removes it from the layout.
     */
    public AlphaAnimation getAnimation(final View item, final int visibilityOnStart, final int visibilityOnEnd, float alphaInitial, float alphaEnd) {
        AlphaAnimation alpha = new AlphaAnimation(alphaInitial, alphaEnd);
        alpha.setDuration(250);
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
                // Do nothing
            }

            @Override
            public void onAnimationStart(Animation animation) {
                item.setVisibility(visibilityOnStart);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                item.setVisibility(visibilityOnEnd);
            }
        });

        return alpha;
    }

    /**
     * The same 250 ms fade with no listener, so visibility is never changed here; callers set
     * shouldBeVisible before starting it.
     */
    public AlphaAnimation getAnimationAssinaturas(float initialAlpha, float finalAlpha) {
        AlphaAnimation alpha = new AlphaAnimation(initialAlpha, finalAlpha);
        alpha.setDuration(250);

        return alpha;
    }

    /**
     * Stops speech first. With an empty back stack, back closes an open drawer, otherwise it does
     * the default action. popBackStack is asynchronous, so the count read right after it still
     * includes the popped entry. With entries [A, B, C], C is popped, the count is still 3, and
     * index 1 is B, the new top; its class decides which header returns. A count of 1 means the
     * last detail is being popped, so the home list, header and live playback come back.
     */
    @Override
    public void onBackPressed() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        ShutdownSpeakOut();
        if (count == 0) {
            if (drawerState)
                toggleDrawer();
            else
                super.onBackPressed();
        } else {
            // Entry names equal fragment tags because every add call uses the content id for both,
            // so findFragmentByTag finds the fragment for this entry.
            String tag = getSupportFragmentManager().getBackStackEntryAt(count - 1).getName();

            if (getSupportFragmentManager().findFragmentByTag(tag).getClass().getSimpleName().equalsIgnoreCase(DigitalSubscriptionFragment.class.getSimpleName())) {
                hideHeaderAssinatura();
            }
            getSupportFragmentManager().popBackStack();

            int prevCount = getSupportFragmentManager().getBackStackEntryCount();
            if (prevCount >= 2) {
                tag = getSupportFragmentManager().getBackStackEntryAt(prevCount - 2).getName();
                if (getSupportFragmentManager().findFragmentByTag(tag).getClass().getSimpleName().equalsIgnoreCase(DetailFragment.class.getSimpleName())) {
                    if (!IsEuReporter())
                        showHeaderDetail();
                } else if (getSupportFragmentManager().findFragmentByTag(tag).getClass().getSimpleName().equalsIgnoreCase(ColumnistsFragment.class.getSimpleName())) {
                    showHeaderFull();
                    showBackArrow();
                }
            }else if(prevCount == 1){
                resumeLiveCM();
                showHeaderFull();
                showMenuRecycler();
                hideBackArrow();
                HomepageViewFragment hp = (HomepageViewFragment) getSupportFragmentManager().findFragmentById(R.id.recyclerViewFragment);
                hp.reports();
            }
        }
    }

    /**
     * stop ends the current utterance, and shutdown then releases the engine.
     */
    public void ShutdownSpeakOut() {
        // Shutdown TTS
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }


    /**
     * Each click pauses live playback and adds a DetailFragment over R.id.detailHolder with slide
     * animations. add keeps the fragment below in place, and the content id serves as both the
     * back stack name and the tag, which onBackPressed relies on.
     */
    public void setOnClick(View target, final Content ct) {
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideLiveCM();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                DetailFragment df = new DetailFragment();
                df.setContent(ct);
                df.setContext(MainActivity.this);
                ft.setCustomAnimations(R.anim.enter_from_right, 0, 0, R.anim.exit_to_right);
                ft.addToBackStack(ct.getContentId() + "").add(R.id.detailHolder, df, ct.getContentId() + "");
                ft.commit();

                HeaderDetail hd = findViewById(R.id.headerDetail);
                hd.setContent(ct);
            }
        });
    }

    /**
     * Callback for search result items, told when the detail
     * of a clicked result starts loading.
     */
    public interface ResultItemListener {
        void showLoading();
    }


    /**
     * Checks connectivity at click time. When online, the listener shows loading and the view
     * model loads the detail by URL, with the result arriving in onLoadDetail; when offline, a
     * snackbar is shown on the clicked view.
     */
    public void setOnClickSearchResult(final View target, final Content ct, final ResultItemListener listener) {
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideLiveCM();
                if (isOnline()) {
                    listener.showLoading();
                    mViewModel.loadDetail(ct.getUrl());
                } else {
                    Snackbar snackbarShow = Snackbar.make(target, R.string.network_error_com, Snackbar.LENGTH_SHORT);

                    snackbarShow.show();
                }
            }
        });
    }

    /**
     * Same transaction as setOnClick, plus the notification flag; it does nothing unless the
     * activity is resumed.
     */
    private void showDetailFragment(boolean isFromNotification, final Content ct) {
        if (!isAppLive)
            return;
        hideLiveCM();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        DetailFragment df = new DetailFragment();
        df.setContent(ct, isFromNotification);
        df.setContext(this);
        ft.setCustomAnimations(R.anim.enter_from_right, 0, 0, R.anim.exit_to_right);
        ft.addToBackStack(ct.getContentId() + "").add(R.id.detailHolder, df, ct.getContentId() + "");

        ft.commit();

        HeaderDetail hd = findViewById(R.id.headerDetail);
        hd.setContent(ct);
    }

    /**
     * Same transaction pattern, but adds a ColumnistsFragment, which onBackPressed recognises by
     * class name.
     */
    public void setOnClickColumnists(View target, final Content ct) {
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideLiveCM();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ColumnistsFragment columnistsFragment = new ColumnistsFragment();
                columnistsFragment.setContent(ct);
                columnistsFragment.setContext(MainActivity.this);
                ft.setCustomAnimations(R.anim.enter_from_right, 0, 0, R.anim.exit_to_right);
                ft.addToBackStack(ct.getContentId() + "").add(R.id.detailHolder, columnistsFragment, ct.getContentId() + "");
                ft.commit();

                HeaderDetail hd = findViewById(R.id.headerDetail);
                hd.setContent(ct);
            }
        });
    }

    /**
     * The snackbar is anchored to the list fragment inside mLinLayout.
     */
    public void ShowSnack(String message) {
        Snackbar.make(mLinLayout.findViewById(R.id.recyclerViewFragment), message, Snackbar.LENGTH_LONG).show();
    }


    /**
     * Acts as a toggle. When idle, the last fragment in the manager's list is cast to
     * DetailFragment, its mSpeakOutText is kept, and a new engine is created whose onInit speaks
     * it. Any exception, such as an empty list (index -1) or a top fragment of another type, is
     * swallowed and nothing is spoken. When speaking, speech is stopped and the engine shut down.
     */
    public void SpeakOut() {
        if (!tts.isSpeaking()) {
            try {
                DetailFragment df = (DetailFragment) getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getFragments().size() - 1);
                mTextToRead = df.mSpeakOutText;
                tts = new TextToSpeech(this, this);
                PiwikUtils.sendData("LeituraAudio","Ativar");
            } catch (Exception e) {

            }
        } else if (tts.isSpeaking()) {
            tts.stop();
            // Shutdown TTS
            tts.shutdown();
            PiwikUtils.sendData("LeituraAudio","Desativar");
        }

    }

    /**
     * Tries pt-PT first and falls back to pt-BR, and speaks only when one of them is available.
     * QUEUE_FLUSH drops anything still queued on this engine.
     */
    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {

            int result = tts.setLanguage(new Locale("pt", "PT"));

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");
                result = tts.setLanguage(new Locale("pt", "BR"));
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "Language is not supported");
                } else {
                    tts.speak(mTextToRead, TextToSpeech.QUEUE_FLUSH, null);
                }
            } else {
                tts.speak(mTextToRead, TextToSpeech.QUEUE_FLUSH, null);
            }

        } else {
            Log.e("TTS", "Initilization Failed");
        }

    }

    /**
     * Switches the main header's inner containers to the regular view.
     */
    public void showMainHeader() {
        mHeaderMain.findViewById(R.id.mainCnt).setVisibility(View.VISIBLE);
        mHeaderMain.findViewById(R.id.euReporterCnt).setVisibility(View.GONE);
    }

    /**
     * Switches the main header's inner containers to the reporter view.
     */
    public void showEuReporterHeader() {
        mHeaderMain.findViewById(R.id.mainCnt).setVisibility(View.GONE);
        mHeaderMain.findViewById(R.id.euReporterCnt).setVisibility(View.VISIBLE);
    }

    public Boolean IsEuReporter() {
        return isEuReporter;
    }

    public void setEuReporter(Boolean euReporter) {
        isEuReporter = euReporter;
    }

    /**
     * Bookmarks the site URL of the top fragment. Any failure, including a top fragment that is
     * not a DetailFragment, is swallowed.
     */
    public void addBookmark() {
        try {
            DetailFragment df = (DetailFragment) getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getFragments().size() - 1);
            mViewModel.addToBookmarks(df.mSiteUrl);
        } catch (Exception e) {

        }
    }

    /**
     * Uses the "MySavedNews" service: its serviceMethod selects the navigation entry and its link
     * becomes the list's section. The drawer closes, the list is refreshed, and the bookmarks
     * requested at the end arrive in bookmarkLoaded.
     */
    public void loadBookmarks() {
        InternalServices iSvcs = Singleton.getInstance().getInternalServiceUrlByType("MySavedNews");
        selectNavigationMenuOption(iSvcs.serviceMethod);
        toggleDrawerIfOpen();
        HomepageViewFragment mFragmentRV = (HomepageViewFragment) getSupportFragmentManager().findFragmentById(R.id.recyclerViewFragment);
        mFragmentRV.setCURRENT_SECCTION(Singleton.getInstance().getInternalServiceUrlByType("MySavedNews").link);
        mFragmentRV.refreshRecycler();
        mViewModel.getBookmarks();

    }

    /**
     * triggerView is passed along so onRemoveBookmarkFinished can collapse that row; any exception
     * is swallowed.
     */
    public void removeBookmark(Long idBookmark, View triggerView) {
        try {
            mViewModel.removeFromBookmarks(idBookmark, triggerView);
        } catch (Exception ex) {

        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // deeplink
        Uri data = intent.getData();
        if(data != null && !TextUtils.isEmpty(data.toString())) {
            String url = data.toString();
            if(!TextUtils.isEmpty(url)) {
                String scheme = "cmapp://";
                if(url.startsWith(scheme)) {
                    String token = url.substring(scheme.length());
                    UserViewModel.onLogin(token, this);
                    return;
                }
            }
        }

        goToArticle(intent);

    }

    /**
     * A non-empty payload URL marks the detail as coming from a notification and starts loading
     * it. A push id is reported to EasyNotificationClient. Both extras are removed once read.
     */
    private void goToArticle(Intent intent) {
        Log.e(TAG, "MainActivity : goToArticle ");
        if (intent.hasExtra(EXTRA_PAYLOAD)) {

            String url = getArticlePayloadFromIntent(intent);
            Log.e("RGM", "url is: " + url);
            if (!TextUtils.isEmpty(url)) {
                isFromNotification = true;
                mViewModel.loadDetail(url);
            }

            intent.removeExtra(EXTRA_PAYLOAD);
        }

        if (intent.hasExtra(EXTRA_PUSH_ID)) {

            EasyNotificationClient.onNotificationClick(this, intent.getStringExtra(EXTRA_PUSH_ID));

            intent.removeExtra(EXTRA_PUSH_ID);

        }
    }

    /**
     * A Payload extra yields its getPayload() value, and a String extra is returned as is. Null
     * extras or any other type throw inside the try, and the method returns null.
     */
    private String getArticlePayloadFromIntent(Intent intent) {


        Object article = null;
        try {
            article = intent.getExtras().get(EXTRA_PAYLOAD);
            if (article instanceof Payload) {
                return ((Payload) article).getPayload();
            }
            return (String) article;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "error obtaining payload from intent");
        return null;
    }

    /**
     * The billing controller gets the result first, and super runs only when it does not handle
     * it. A speech-input result is then passed to the vertical menu in either case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("OnActivityResult", requestCode + ":" + resultCode + ":");
        // Pass on the activity result to the helper for handling
        if (SubscriptionForm.getBillingController() != null) {
            if (!SubscriptionForm.getBillingController().getBillingProcessor().handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == VerticalMenu.REQ_CODE_SPEECH_INPUT) {
            verticalMenu.textFromVoice(data);
        }
    }

    /**
     * Reports true when the active network is connected or connecting, and false when there is no
     * active network.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }


    @Override
    public void showLiveCm(Content content) {
        if (!Preferences.getLiveContentId(this).equals(content.getContentId()) && LiveCmContentId != content.getContentId()) {
            liveData = content;
            Singleton.getInstance().setCanShowLiveCm(true);
            if (findViewById(R.id.liveFeedView) == null) {
                // closing the last banner removed it from its holder: the next item gets a new one
                LiveFeedView banner = new LiveFeedView(this);
                banner.setId(R.id.liveFeedView);
                ((ViewGroup) findViewById(R.id.liveContentHolder)).addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            mLiveFeedView = findViewById(R.id.liveFeedView);
            mLiveFeedView.setContent(content);
            mLiveFeedView.initView();
            findViewById(R.id.liveContentHolder).setVisibility(View.VISIBLE);
            LiveCmContentId = content.getContentId();
        }
    }

    /**
     * Only pauses playback; the banner stays where it is.
     */
    public void hideLiveCM() {
        if (mLiveFeedView != null) {
            mLiveFeedView.pausePlayback();
        }
    }

    public void resumeLiveCM(){
        if (mLiveFeedView != null) {
            mLiveFeedView.resumePlayback();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys are read back in onCreate.
        super.onSaveInstanceState(outState);
        outState.putBoolean("showLive", true);
        outState.putParcelable("liveData", liveData);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Screen data for BaseActivity's analytics hooks: empty maps for this one and the next, and a
     * single entry for Chartbeat.
     */
    @Override
    protected HashMap<String, String> getGoogleAnalyticsScreenData() {
        return new HashMap<>();
    }

    @Override
    protected HashMap<String, String> getNetScopeScreenData() {
        return new HashMap<>();
    }

    @Override
    protected HashMap<String, String> getChartbeatScreenData() {
        HashMap<String, String> data = new HashMap<>();
        data.put("HOMEPAGE_DO_SITE", "HOMEPAGE_DO_SITE");
        return data;
    }

    /**
     * Exposes the full-screen container bound from R.id.fullScreenView.
     */
    public ViewGroup getFullscreenView() {
        return mFullScreenView;
    }

    private void loadData() {
    }
}
