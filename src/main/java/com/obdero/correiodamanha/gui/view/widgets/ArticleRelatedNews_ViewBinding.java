/*
 * Finds the header TextView for ArticleRelatedNews inside a source view and clears it on unbind.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

public class ArticleRelatedNews_ViewBinding implements Unbinder {
  private ArticleRelatedNews target;

  @UiThread
  public ArticleRelatedNews_ViewBinding(ArticleRelatedNews target) {
    this(target, target);
  }

  @UiThread
  public ArticleRelatedNews_ViewBinding(ArticleRelatedNews target, View source) {
    this.target = target;

    // Throws IllegalStateException naming mHeader if the id is missing or not a TextView.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.headerRelatedArticle, "field 'mHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleRelatedNews target = this.target;
    // A second unbind throws, because the first clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
  }
}
