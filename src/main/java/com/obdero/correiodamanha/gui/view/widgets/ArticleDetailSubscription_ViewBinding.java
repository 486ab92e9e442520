/*
 * Binds the three views ArticleDetailSubscription uses from a source view and clears them again on
 * unbind.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

public class ArticleDetailSubscription_ViewBinding implements Unbinder {
  private ArticleDetailSubscription target;

  @UiThread
  public ArticleDetailSubscription_ViewBinding(ArticleDetailSubscription target) {
    // Uses the target itself as the view to search.
    this(target, target);
  }

  @UiThread
  public ArticleDetailSubscription_ViewBinding(ArticleDetailSubscription target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has a different type.
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.btnSubscribe, "field 'mBtn'", Button.class);
    target.mTxtCnt = Utils.findRequiredViewAsType(source, R.id.textContainer, "field 'mTxtCnt'", LinearLayout.class);
    target.mTextWithLinks = Utils.findRequiredViewAsType(source, R.id.txtWithLinks, "field 'mTextWithLinks'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target first makes a second unbind fail with "Bindings already cleared."
    ArticleDetailSubscription target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtn = null;
    target.mTxtCnt = null;
    target.mTextWithLinks = null;
  }
}
