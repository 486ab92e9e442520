// Stand-in for com.github.aakira.expandablelayout.ExpandableRelativeLayout (not served): the app
// only shows and hides it, so it is a plain RelativeLayout.
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ExpandableRelativeLayout extends RelativeLayout {

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
