/*
 * Binds NavigationMenu's button-row field by looking it up by id in a source view, and releases it
 * again on unbind.
 */
package com.obdero.correiodamanha.gui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

public class NavigationMenu_ViewBinding implements Unbinder {
    private NavigationMenu target;

    @UiThread
    public NavigationMenu_ViewBinding(NavigationMenu target) {
        // Uses the menu itself as the view to search.
        this(target, target);
    }

    @UiThread
    public NavigationMenu_ViewBinding(NavigationMenu target, View source) {
        this.target = target;

        // Fails with an exception naming the field if btnContainer is missing or is not a
        // LinearLayout.
        target.mMenuContainer = Utils.findRequiredViewAsType(source, R.id.btnContainer, "field 'mMenuContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NavigationMenu target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMenuContainer = null;
    }
}
