/*
 * Horizontally scrolling row of toggle buttons, one per horizontal menu entry held by the shared
 * Singleton, built once when the view is constructed. Tapping a button tells the home fragment in
 * MainActivity which section to show and loads it. It then disables that button and unchecks and
 * re-enables the others, so the chosen tab stays checked and disabled while the rest are cleared.
 * selectHeader and selectHeaderAt let outside code select a tab by name or position without
 * triggering a load, and center it in the viewport.
 */
package com.obdero.correiodamanha.gui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.dal.Preferences;
import com.obdero.cmbusiness.service.model.configuration.HorizontalMenu;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.gui.fragments.HomepageViewFragment;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class NavigationMenu extends HorizontalScrollView {

    /**
     * Row that holds one inflated button layout per menu entry, bound by ButterKnife from the
     * nav_menu layout.
     */
    @BindView(R.id.btnContainer)
    LinearLayout mMenuContainer;

    /**
     * Kept because the button listeners cast it to MainActivity, so this view has to live inside a
     * MainActivity.
     */
    private Context context;

    public NavigationMenu(Context context) {
        super(context);
        // Assigned before initView, which reads this field when inflating buttons and inside their
        // listeners.
        this.context = context;
        initView();
    }

    public NavigationMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();

    }

    public NavigationMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NavigationMenu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();

    }

    private void initView() {
        // Inflated without a parent and bound before being added, so the ButterKnife lookup
        // searches only this layout.
        View v = inflate(getContext(), R.layout.nav_menu, null);

        ButterKnife.bind(this, v);

        this.addView(v);
        // A null list leaves the row empty and creates no buttons.
        List<HorizontalMenu> hMenu = Singleton.getInstance().getHorizontalMenu();

        if (hMenu != null)
            for (final HorizontalMenu menu : hMenu) {
                View child = inflate(context, R.layout.nav_menu_button, null);

                ((ToggleButton) child.findViewById(R.id.btnTabItem)).setText(menu.name);
                ((ToggleButton) child.findViewById(R.id.btnTabItem)).setTextOff(menu.name);
                ((ToggleButton) child.findViewById(R.id.btnTabItem)).setTextOn(menu.name);

                ((ToggleButton) child.findViewById(R.id.btnTabItem)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // Disabled buttons are ignored. uncheckAllButtons unchecks the previously
                        // selected, still disabled button before re-enabling it, and selectHeader
                        // disables before checking, so those changes made in code don't reload
                        // content.
                        if (buttonView.isEnabled()) {

                            // Assumes the fragment in recyclerViewFragment is a
                            // HomepageViewFragment.
                            HomepageViewFragment homeFragment = (HomepageViewFragment) ((MainActivity) context).getSupportFragmentManager().findFragmentById(R.id.recyclerViewFragment);
                            homeFragment.setCURRENT_SECCTION(menu.link);
                            homeFragment.refreshRecycler();
                            // Entries carrying parameters are loaded from the whole menu object;
                            // otherwise only the link is passed.
                            if (menu.mParameters != null) {
                                homeFragment.mHomeModel.loadSections(menu);
                            } else {
                                homeFragment.mHomeModel.loadSections(menu.link);

                            }

                            // Opening the timeline tab sets the notification badge to zero, stops
                            // it, and records the current time in UTC milliseconds as the last
                            // update date.
                            if (menu.template.equalsIgnoreCase("TimelineArea")) {

                                ((MainActivity) context).updateNotificationBell(0L);
                                ((MainActivity) context).stopNotificationBell();
                                Preferences.putLastUpdateDate(context, new DateTime().toDateTime(DateTimeZone.UTC).getMillis());
                            }
                            // Disabling the chosen tab stops a second tap from toggling it off or
                            // reloading it.
                            buttonView.setEnabled(false);
                            uncheckAllButtons(menu.name);
                        }
                    }
                });
                LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Margins are in pixels, one on each side, giving a 2 px gap between neighbouring
                // buttons.
                mParams.setMargins(1, 0, 1, 0);
                child.setLayoutParams(mParams);
                mMenuContainer.addView(child);
            }

    }

    /**
     * Unchecks and re-enables every button whose text differs from name, and leaves the matching
     * button as it is. Passing an empty name clears all buttons with non-empty text.
     */
    private void uncheckAllButtons(String name) {
        for (int i = 0; i < mMenuContainer.getChildCount(); i++) {
            View child = mMenuContainer.getChildAt(i);
            if (!((ToggleButton) child.findViewById(R.id.btnTabItem)).getText().equals(name)) {
                ((ToggleButton) child.findViewById(R.id.btnTabItem)).setChecked(false);
                child.findViewById(R.id.btnTabItem).setEnabled(true);

            }

        }
    }


    /**
     * Selects the tab whose text matches themaName ignoring case, without loading its section, and
     * scrolls it to the middle of the view. If no tab matches, the whole button row is hidden; if
     * several match, the scroll offset of the last one is used.
     */
    public void selectHeader(String themaName) {
        boolean isArticleList = false;
        int scrollOffset = 0;
        for (int i = 0; i < mMenuContainer.getChildCount(); i++) {
            View child = mMenuContainer.getChildAt(i);
            ToggleButton btn = ((ToggleButton) child.findViewById(R.id.btnTabItem));
            if (btn.getText().toString().equalsIgnoreCase(themaName.toLowerCase())) {
                // Disabled before being checked so the change listener skips its load.
                btn.setEnabled(false);
                btn.setChecked(true);


                int scrollX = getScrollX();
                // Example: scrollX 100 and width 400 give a viewport centre of 300. A button at
                // left 500 with width 120 has its centre at 560, so scrolling by 260 brings it to
                // the middle.
                int viewportCenter = (scrollX + getWidth() / 2);
                int childCenter = (child.getLeft() + child.getWidth() / 2);
                scrollOffset = childCenter - viewportCenter;
                uncheckAllButtons(btn.getText().toString());

                isArticleList = true;

            }
        }

        if (!isArticleList) {
            mMenuContainer.setVisibility(GONE);
        } else {
            mMenuContainer.setVisibility(VISIBLE);
            // The scroll view clamps the offset at either end, so tabs near the edges are not
            // centred past the content.
            scrollBy(scrollOffset, 0);
        }
    }


    /**
     * Selects the tab at the given child index, using the same centring as selectHeader. An
     * out-of-range index gives a null child, so all tabs stay cleared and the row's visibility is
     * left unchanged.
     */
    public void selectHeaderAt(int position) {
        // Clears every tab first, so the previous selection is dropped even if position is
        // invalid.
        uncheckAllButtons("");

        if (mMenuContainer != null) {

            View child = mMenuContainer.getChildAt(position);

            if (child != null) {
                ToggleButton btn = ((ToggleButton) child.findViewById(R.id.btnTabItem));

                btn.setEnabled(false);
                btn.setChecked(true);


                int scrollX = getScrollX();
                int viewportCenter = (scrollX + getWidth() / 2);
                int childCenter = (child.getLeft() + child.getWidth() / 2);
                int scrollOffset = childCenter - viewportCenter;
                mMenuContainer.setVisibility(VISIBLE);
                scrollBy(scrollOffset, 0);
            }

        }

    }

}
