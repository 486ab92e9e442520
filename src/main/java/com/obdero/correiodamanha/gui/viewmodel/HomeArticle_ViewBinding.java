/*
 * Looks up each annotated HomeArticle view by id in a source view, casts it and stores it in the
 * target's field, and unbind clears those fields again. A lookup whose id is absent or of another
 * type throws an exception naming the field.
 */
package com.obdero.correiodamanha.gui.viewmodel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

public class HomeArticle_ViewBinding implements Unbinder {
  private HomeArticle target;

  @UiThread
  public HomeArticle_ViewBinding(HomeArticle target) {
    // With no separate source, the target itself is searched for the ids.
    this(target, target);
  }

  @UiThread
  public HomeArticle_ViewBinding(HomeArticle target, View source) {
    this.target = target;

    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", ImageView.class);
    target.mTitleOverPhoto = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleOverPhoto'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeArticle target = this.target;
    // unbind works only once per binding, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoto = null;
    target.mTitleOverPhoto = null;
  }
}
