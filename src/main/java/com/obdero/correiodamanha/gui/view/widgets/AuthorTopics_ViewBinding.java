/*
 * Looks up the title, lead and date text views of an AuthorTopics row by id and nulls them on
 * unbind; a second unbind throws.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

public class AuthorTopics_ViewBinding implements Unbinder {
  private AuthorTopics target;

  /**
   * Only the two-argument constructor exists, matching the bind against the row view in
   * AuthorTopics.
   */
  @UiThread
  public AuthorTopics_ViewBinding(AuthorTopics target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mLead = Utils.findRequiredViewAsType(source, R.id.lead, "field 'mLead'", TextView.class);
    target.mData = Utils.findRequiredViewAsType(source, R.id.data, "field 'mData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorTopics target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLead = null;
    target.mData = null;
  }
}
