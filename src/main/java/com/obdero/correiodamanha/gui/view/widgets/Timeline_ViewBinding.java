/*
 * Connects each @BindView field of a Timeline holder to its view in the row layout and clears them
 * again on unbind. The constructor resolves every id from the source view, requiring each to be
 * present and of the declared type. The quoted field name is used in the error raised when one is
 * not. unbind drops the target first and then nulls every field, so the holder keeps none of the
 * row's views.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;

public class Timeline_ViewBinding implements Unbinder {

    private Timeline target;

    @UiThread
    public Timeline_ViewBinding(Timeline target, View source) {
        this.target = target;

        // Every lookup is required; a missing id or a wrong type throws from the constructor
        // rather than leaving a null field.
        target.mDay = Utils.findRequiredViewAsType(source, R.id.lblDay, "field 'mDay'", TextView.class);
        target.mLblHour = Utils.findRequiredViewAsType(source, R.id.lblHour, "field 'mLblHour'", TextView.class);
        target.mLblHour2 = Utils.findRequiredViewAsType(source, R.id.lblHour2, "field 'mLblHour2'", TextView.class);
        target.mLblTimelineTitle = Utils.findRequiredViewAsType(source, R.id.lblTimelineTitle, "field 'mLblTimelineTitle'", TextView.class);
        target.mLblTimelineLead = Utils.findRequiredViewAsType(source, R.id.lblTimelineLead, "field 'mLblTimelineLead'", TextView.class);
        // The detail container must be an ExpandableLinearLayout, since Timeline calls its expand,
        // collapse and listener methods.
        target.mDetailContainer = Utils.findRequiredViewAsType(source, R.id.detailExpandableContainer, "field 'mDetailContainer'", ExpandableLinearLayout.class);
        target.mInfoContainer = Utils.findRequiredViewAsType(source, R.id.timelineInfoContainer, "field 'mInfoContainer'", ConstraintLayout.class);
        target.mColapseContainer = Utils.findRequiredViewAsType(source, R.id.timelineColapseContainer, "field 'mColapseContainer'", ConstraintLayout.class);
        target.mArrowImage = Utils.findRequiredViewAsType(source, R.id.arrowImage, "field 'mArrowImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Timeline target = this.target;
        // Clearing twice throws, because the first unbind has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDay = null;
        target.mLblHour = null;
        target.mLblHour2 = null;
        target.mLblTimelineTitle = null;
        target.mLblTimelineLead = null;
        target.mDetailContainer = null;
        target.mInfoContainer = null;
        target.mColapseContainer = null;
        target.mArrowImage = null;
    }
}
