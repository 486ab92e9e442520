/*
 * Turns a header bar into a set of navigation actions on the hosting activity: it inflates the
 * header layout, binds its buttons, and gives each button a click handler that casts the
 * construction context to MainActivity or BaseActivity, so the view must be created inside a
 * MainActivity. The back button's visibility is the only selection state kept. Bookmarks, settings
 * and e-paper show it. A successful back press or onShow hides it. The e-paper handler also drops
 * a settings screen from the top of the back stack before switching the home fragment to the
 * e-paper section.
 */
package com.obdero.correiodamanha.gui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.cmbusiness.viewmodel.main.UserViewModel;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.activity.BaseActivity;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.gui.fragments.HomepageViewFragment;
import com.obdero.correiodamanha.gui.fragments.PreferencesFragment;
import com.obdero.correiodamanha.utils.analytics.PiwikUtils;

import java.util.ArrayList;
import java.util.List;

public class HeaderMenu extends RelativeLayout {

    @BindView(R.id.closeBtn)
    ImageButton mCloseBtn;

    @BindView(R.id.backBtn)
    ImageButton mBackBtn;

    @BindView(R.id.bookmarkBtn)
    Button mBookmarkBtn;

    @BindView(R.id.settingsBtn)
    ImageButton mSettingsBtn;

    @BindView(R.id.userBtn)
    Button mUserBtn;

    @BindView(R.id.ePaperBtn)
    ImageButton mEpaperBtn;

    private PopupWindow mPopup;
    /**
     * The four area buttons, in a fixed order; close and back are not part of this list.
     */
    private List<View> listSelectableButtons;

    public HeaderMenu(Context context) {
        super(context);
        initView(context);
    }

    public HeaderMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HeaderMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeaderMenu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(final Context context) {
        // Inflated with a null root and then added, so the layout becomes this view's single
        // child; binding uses that inflated view as the lookup source and must run before any
        // button field is touched.
        View view = inflate(getContext(), R.layout.header_menu, null);
        ButterKnife.bind(this, view);
        addView(view);

        // No area is open at start, so there is nothing to go back to.
        mBackBtn.setVisibility(View.GONE);
        listSelectableButtons = new ArrayList<>();
        listSelectableButtons.add(mBookmarkBtn);
        listSelectableButtons.add(mEpaperBtn);
        listSelectableButtons.add(mSettingsBtn);
        listSelectableButtons.add(mUserBtn);


        // Close shuts the drawer and then removes any settings fragments, so reopening starts from
        // the plain menu.
        mCloseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) context).toggleDrawer();
                ((BaseActivity) context).removeAllSettingsFragments();
            }
        });

        mBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button hides itself only when popFragment reports that something was
                // popped; on false it stays visible.
                if (((BaseActivity) context).popFragment())
                    HeaderMenu.this.setAreaSelected(null);
            }
        });

        mBookmarkBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HeaderMenu.this.setAreaSelected(v);
                ((MainActivity) context).loadBookmarks();
            }
        });

        mSettingsBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HeaderMenu.this.setAreaSelected(v);
                // A new PreferencesFragment is created on every tap and shown under the tag
                // "PreferencesFrag".
                PreferencesFragment preferencesFragment = new PreferencesFragment();
                ((BaseActivity) context).showFragment(preferencesFragment, "PreferencesFrag");
            }
        });

        mUserBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login gets this header as its argument; the back button is left as it is.
                UserViewModel.login(HeaderMenu.this);
            }
        });

        mEpaperBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the top back-stack entry and looks up the fragment whose tag equals that
                // entry's name, so entries must be named after their fragment tags. With three
                // entries, index 2 is checked. A match on the PreferencesFragment class name,
                // ignoring case, pops it first.
                int count = ((MainActivity) context).getSupportFragmentManager().getBackStackEntryCount();
                if (count > 0) {
                    String name = ((MainActivity) context).getSupportFragmentManager().getBackStackEntryAt(count - 1).getName();
                    if (((MainActivity) context).getSupportFragmentManager().findFragmentByTag(name).getClass().getSimpleName()
                            .equalsIgnoreCase(PreferencesFragment.class.getSimpleName())) {
                        ((MainActivity) context).getSupportFragmentManager().popBackStack();
                    }
                }
                HeaderMenu.this.setAreaSelected(v);
                ((MainActivity) context).selectNavigationMenuOption("");
                ((MainActivity) context).toggleDrawer();

                // The fragment in recyclerViewFragment is cast to HomepageViewFragment; its
                // current section and the sections it loads both come from the same e-paper link.
                HomepageViewFragment fragment = (HomepageViewFragment) ((MainActivity) context).getSupportFragmentManager().findFragmentById(R.id.recyclerViewFragment);
                fragment.setCURRENT_SECCTION(Singleton.getInstance().getEpaperLink());
                fragment.refreshRecycler();
                fragment.mHomeModel.loadSections(Singleton.getInstance().getEpaperLink());
                ((MainActivity) context).showMainHeader();
                ((MainActivity) context).setEuReporter(false);

                // Sends the analytics event for the e-paper button.
                PiwikUtils.sendData("BotaoePaper", "Ver");
            }
        });
    }

    /**
     * Only whether the argument is null matters: null hides the back button, any view shows it.
     */
    private void setAreaSelected(View v) {
        if (v == null){
            mBackBtn.setVisibility(View.GONE);
        } else {
            mBackBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Selected views turn white and others gray; a Button gets a text color, an ImageButton a
     * color filter, and other view types are left unchanged.
     */
    private void changeViewTint(View view, boolean selected) {

        int color = selected? Color.WHITE : Color.GRAY;

        if (view instanceof Button) {
            ((Button) view).setTextColor(color);
        } else if (view instanceof ImageButton) {
            ((ImageButton) view).setColorFilter(color);
        }
    }

    /**
     * Resets the header to its no-area state each time the menu is shown.
     */
    public void onShow() {
        setAreaSelected(null);
    }
}
