/*
 * Looks up the login button by id and stores it in ArticleDetailLogin's mBtn field, and clears
 * that field again on unbind.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

public class ArticleDetailLogin_ViewBinding implements Unbinder {
  private ArticleDetailLogin target;

  @UiThread
  public ArticleDetailLogin_ViewBinding(ArticleDetailLogin target) {
    this(target, target);
  }

  @UiThread
  public ArticleDetailLogin_ViewBinding(ArticleDetailLogin target, View source) {
    this.target = target;

    target.mBtn = Utils.findRequiredViewAsType(source, R.id.btnLoginArticleDetail, "field 'mBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailLogin target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtn = null;
  }
}
