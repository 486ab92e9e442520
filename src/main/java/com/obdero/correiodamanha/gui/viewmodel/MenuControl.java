/*
 * Drawer entry for one configuration Menu, in one of two modes chosen by which init method the
 * caller runs after construction. initView shows a single labelled button whose click selects the
 * menu in MainActivity, toggles the drawer, points the recycler fragment at the menu's link and
 * sets the header by template; it also records home and timeline links in the Singleton.
 * initViewBottom shows a cover image sized to the screen, a second line and a more action that
 * opens the subscription screen when online, and registers for ConfigurationUpdateEvent so the
 * cover is reloaded on configuration changes. Both click paths cast the Context to MainActivity,
 * so it must be one.
 */
package com.obdero.correiodamanha.gui.viewmodel;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.dal.Preferences;
import com.obdero.cmbusiness.dal.domain.ConfigurationUpdateEvent;
import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.service.model.configuration.Menu;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.gui.fragments.DigitalSubscriptionFragment;
import com.obdero.correiodamanha.gui.fragments.HomepageViewFragment;
import com.obdero.correiodamanha.mapper.CommonMapper;
import com.obdero.correiodamanha.utils.UiUtils;
import com.obdero.correiodamanha.utils.analytics.PiwikUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class MenuControl extends RelativeLayout {

    @BindView(R.id.btnMenu)
    Button mBtnMenu;

    @BindView(R.id.btnLbl)
    TextView mLblBtn;

    @BindView(R.id.lblIconCamera)
    TextView mLblIconCamera;

    @BindView(R.id.lblIconCharts)
    TextView mLblIconCharts;

    @BindView(R.id.lblIconInteractivo)
    TextView mLblIconInteractivo;

    @BindView(R.id.lblIconReporter)
    TextView mLblIconReporter;

    @BindView(R.id.lblIconVideo)
    TextView mLblIconVideo;

    @BindView(R.id.ivIcon)
    ImageView mIvIcon;

    @BindView(R.id.bottomLayout)
    RelativeLayout mBottomLayout;

    @BindView(R.id.singleButtonLayout)
    RelativeLayout mSingleButtonLayout;

    @BindView(R.id.lblToday)
    TextView mLblToday;

    @BindView(R.id.lblSecond)
    TextView mLblSecond;

    @BindView(R.id.lblBelowImg)
    TextView mLblBelowImg;

    @BindView(R.id.btnMore)
    Button mBtnMore;

    @BindView(R.id.btnOpenMore)
    ConstraintLayout mMoreCnt;

    /**
     * Kept for the MainActivity casts and screen-size lookups; the same object passed to super.
     */
    private Context context;

    /**
     * Supplies name, link, template, icon, images and the bottom texts, read by both modes.
     */
    private final Menu mMenu;

    public MenuControl(Menu m, Context context) {
        super(context);
        this.context = context;
        mMenu = m;
    }

    public MenuControl(Menu m, Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mMenu = m;
    }

    public MenuControl(Menu m, Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        mMenu = m;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MenuControl(Menu m, Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        mMenu = m;
    }

    /**
     * Single-button mode; call once after construction. Both modes inflate the same menu_button
     * layout, and this one hides the bottom block.
     */
    public void initView() {
        View v = inflate(getContext(), R.layout.menu_button, null);
        ButterKnife.bind(this, v);
        addView(v);
        mBottomLayout.setVisibility(View.GONE);
        mSingleButtonLayout.setVisibility(View.VISIBLE);
        mLblBtn.setText(mMenu.name);

        // Click path: mark the menu in the navigation, toggle the drawer, then load the menu's
        // link into the recycler fragment.
        mBtnMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) context).selectNavigationMenuOption(mMenu.name);
                ((MainActivity) context).toggleDrawer();
                // Requires the fragment under this id to be an attached HomepageViewFragment; the
                // cast and calls below depend on it.
                HomepageViewFragment frag = (HomepageViewFragment) ((MainActivity) context).getSupportFragmentManager().findFragmentById(R.id.recyclerViewFragment);
                frag.setCURRENT_SECCTION(mMenu.link);
                frag.refreshRecycler();
                frag.mHomeModel.loadSections(mMenu.link);
                // The template, not the icon, decides header state: ReporterArea switches to the
                // reporter header and sets reporter mode; TimelineArea resets the bell to 0 and
                // stores now as the last update, leaving header and reporter flag as they were;
                // any other template restores the main header and clears reporter mode.
                if(mMenu.template.equalsIgnoreCase("ReporterArea")){
                    ((MainActivity) context).showEuReporterHeader();
                    ((MainActivity) context).setEuReporter(true);
                }
                else if(mMenu.template.equalsIgnoreCase("TimelineArea")){
                    ((MainActivity) context).updateNotificationBell(0L);
                    ((MainActivity) context).stopNotificationBell();
                    // Converting to UTC keeps the same instant, so getMillis gives the same epoch
                    // milliseconds as the local-zone value.
                    DateTime today = new DateTime().toDateTime(DateTimeZone.UTC);
                    Preferences.putLastUpdateDate(context, today.getMillis());
                }
                else{
                    ((MainActivity) context).showMainHeader();
                    ((MainActivity) context).setEuReporter(false);
                }
            }
        });

        // The icon key, compared ignoring case, shows at most one glyph label; calling
        // equalsIgnoreCase on the literal tolerates a null icon, and any other key shows none.
        if ("Video".equalsIgnoreCase(mMenu.icon)) {
            mLblIconVideo.setVisibility(View.VISIBLE);
        } else if ("Photo".equalsIgnoreCase(mMenu.icon)) {
            mLblIconCamera.setVisibility(View.VISIBLE);
        } else if ("Charts".equalsIgnoreCase(mMenu.icon)) {
            mLblIconCharts.setVisibility(View.VISIBLE);
        } else if ("Reporter".equalsIgnoreCase(mMenu.icon)) {
            mLblIconReporter.setVisibility(View.VISIBLE);
        }

        // Records the link in the shared Singleton by template; when several controls share a
        // template, the last one initialised wins.
        if(mMenu.template.equalsIgnoreCase("Home")){
            Singleton.getInstance().setHomeLink(mMenu.link);
        }
        else if(mMenu.template.equalsIgnoreCase("TimelineArea")){
            Singleton.getInstance().setTimelineLink(mMenu.link);
        }
    }

    /**
     * Bottom mode: shows the cover block instead of the single button. Call once after
     * construction, since it ends by registering this view on the EventBus.
     */
    public void initViewBottom() {
        View v = inflate(getContext(), R.layout.menu_button, null);
        ButterKnife.bind(this, v);
        addView(v);
        mBottomLayout.setVisibility(View.VISIBLE);
        mSingleButtonLayout.setVisibility(View.GONE);
        int width;
        // The cover box is 30% of screen width in landscape (width greater than height) and 50%
        // otherwise; a 1080 px wide portrait screen gives 540.
        if (UiUtils.getScreenWidth(context) > UiUtils.getScreenHeight(context)) {
            width = (int) (UiUtils.getScreenWidth(context) * 0.3);
        } else {
            width = (int) (UiUtils.getScreenWidth(context) * 0.5);
        }

        // Integer division runs first: 540 / 4 * 5 = 135 * 5 = 675, a 4:5 box; widths not
        // divisible by 4 drop the remainder, so 541 also gives 675.
        int height = width / 4 * 5;

        // A throwaway Content wraps the menu's images because the mapper picks its path from a
        // Content.
        Content c = new Content();
        c.setImages(mMenu.images);
        String url = CommonMapper.getBestImagePath(width, height, c, 0);

        // imgCover is looked up in the inflated tree, not through a bound field.
        UiUtils.LoadImage(getContext(), url, (ImageView) v.findViewById(R.id.imgCover), true);

        // Stores this menu's link as the e-paper link; the last bottom control initialised wins.
        Singleton.getInstance().setEpaperLink(mMenu.link);

        // Same navigation as the single button plus an analytics event; here only ReporterArea is
        // special, so a TimelineArea template takes the main-header branch.
        v.findViewById(R.id.imgCover).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) context).selectNavigationMenuOption(mMenu.name);
                ((MainActivity) context).toggleDrawer();
                HomepageViewFragment frag = (HomepageViewFragment) ((MainActivity) context).getSupportFragmentManager().findFragmentById(R.id.recyclerViewFragment);
                frag.setCURRENT_SECCTION(mMenu.link);
                frag.refreshRecycler();
                frag.mHomeModel.loadSections(mMenu.link);
                PiwikUtils.sendData("BotaoePaper", "Ver");
                if(mMenu.template.equalsIgnoreCase("ReporterArea")){
                    ((MainActivity) context).showEuReporterHeader();
                    ((MainActivity) context).setEuReporter(true);
                }
                else{
                    ((MainActivity) context).showMainHeader();
                    ((MainActivity) context).setEuReporter(false);
                }
            }
        });


        mLblToday.setText(mMenu.name);
        mLblSecond.setText(mMenu.secondLine);
        // bottomLink is read without a check, so menus shown in bottom mode need one.
        mBtnMore.setText(mMenu.bottomLink.name);

        // One listener serves both the more container and the more button, so they open the same
        // screen.
        OnClickListener onClickMore = new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline, only a short Snackbar is shown and no fragment is added.
                if(isOnline()) {
                    // Adds, rather than replaces, DigitalSubscriptionFragment over detailHolder,
                    // entering from the bottom and leaving to the bottom on pop, under back-stack
                    // name SaibaMais so Back removes it.
                    final FragmentTransaction ft = ((MainActivity)context).getSupportFragmentManager().beginTransaction();
                    DigitalSubscriptionFragment f = new DigitalSubscriptionFragment();
                    f.setContext(context);
                    ft.setCustomAnimations(R.anim.enter_from_bottom, 0, 0, R.anim.exit_to_bottom);
                    ft.addToBackStack("SaibaMais");
                    ft.add(R.id.detailHolder, f, "SaibaMais");
                    ft.commit();
                    ((MainActivity) context).showHeaderAssinatura();
                    PiwikUtils.sendData("BotaoAssinar", "SaibaMais");
                } else{
                    // Anchored on v, the inflated menu view captured from initViewBottom.
                    Snackbar.make(v, R.string.network_error_com, Snackbar.LENGTH_SHORT).show();
                }
            }
        };

        mMoreCnt.setOnClickListener(onClickMore);
        mBtnMore.setOnClickListener(onClickMore);

        // API 24 and later take the flags overload; older versions only have the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mLblBelowImg.setText(Html.fromHtml(mMenu.bottomText, Html.FROM_HTML_MODE_COMPACT)); // for 24 api and more
        } else {
            mLblBelowImg.setText(Html.fromHtml(mMenu.bottomText));// or for older api
        }

        // Only bottom-mode controls subscribe to configuration updates, until they leave the
        // window with their activity (onDetachedFromWindow).
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters only when registered, so single-button controls, which never register, pass
        // through.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reloads the cover from the first menu that has a secondLine and stops there. If no menu
     * matches, the cover is left unchanged. Only bottom-mode controls subscribe, so the cover
     * reloaded is this control's own imgCover.
     */
    @Subscribe
    public void onEvent(ConfigurationUpdateEvent event) {
        // This box is square, 90% of screen width on both sides, unlike the 4:5 box in
        // initViewBottom; 1080 px gives 972 x 972.
        int width = (int) (UiUtils.getScreenWidth(context) *0.9);
        int height = (int) (UiUtils.getScreenWidth(context) *0.9);
        Log.i("MFVM", "UPDATING COVER");
        // Scans the Singleton's menu list rather than mMenu, so the cover can come from a
        // different Menu than this control was built with.
        for (Menu m: Singleton.getInstance().getMenuList()) {
            if (m.secondLine != null) {
                Content c = new Content();
                c.setImages(m.images);
                String url = CommonMapper.getBestImagePath(width, height, c, 0);
                // findViewById on this view searches its children, reaching the imgCover inside
                // the inflated tree; this LoadImage call omits the boolean argument passed in
                // initViewBottom.
                UiUtils.LoadImage(getContext(), url, (ImageView) findViewById(R.id.imgCover));
                Log.i("MFVM", "UPDATED COVER");
                return;
            }
        }
    }

    public Menu getMenu() {
        return mMenu;
    }

    /**
     * True when the active network is connected or still connecting; no active network gives
     * false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
