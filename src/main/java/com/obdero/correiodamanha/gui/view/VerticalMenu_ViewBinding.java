/*
 * Binds VerticalMenu's search box, menu list, result list, expand button, bottom frame and speak
 * button by id from a source view. unbind clears all six so the menu drops its view references.
 * Each lookup must succeed before the next one runs.
 */
package com.obdero.correiodamanha.gui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

public class VerticalMenu_ViewBinding implements Unbinder {
    private VerticalMenu target;

    @UiThread
    public VerticalMenu_ViewBinding(VerticalMenu target) {
        // The menu is searched for its own child views.
        this(target, target);
    }

    @UiThread
    public VerticalMenu_ViewBinding(VerticalMenu target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is missing or the view is not
        // of the stated class.
        target.mSearchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'mSearchBox'", EditText.class);
        target.mMenuListBtn = Utils.findRequiredViewAsType(source, R.id.menuListBtn, "field 'mMenuListBtn'", LinearLayout.class);
        target.mSearchList = Utils.findRequiredViewAsType(source, R.id.searchList, "field 'mSearchList'", LinearLayout.class);
        target.mBtnExpand = Utils.findRequiredViewAsType(source, R.id.btnExpand, "field 'mBtnExpand'", Button.class);
        // Bound from the id ssecondLineFrame into mBottomFrame, which VerticalMenu fills with the
        // entries that have a secondLine.
        target.mBottomFrame = Utils.findRequiredViewAsType(source, R.id.ssecondLineFrame, "field 'mBottomFrame'", FrameLayout.class);
        target.mSpeakBtn = Utils.findRequiredViewAsType(source, R.id.btnSpeak, "field 'mSpeakBtn'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerticalMenu target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchBox = null;
        target.mMenuListBtn = null;
        target.mSearchList = null;
        target.mBtnExpand = null;
        target.mBottomFrame = null;
        target.mSpeakBtn = null;
    }
}
