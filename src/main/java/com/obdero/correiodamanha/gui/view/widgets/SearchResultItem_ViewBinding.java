/*
 * Finds the label, button and overlay of a SearchResultItem by id and assigns them to its fields.
 * unbind drops those references again and may be called only once per binding.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;

public class SearchResultItem_ViewBinding implements Unbinder {
  private SearchResultItem target;

  @UiThread
  public SearchResultItem_ViewBinding(SearchResultItem target) {
    // The item's own view tree serves as the lookup root.
    this(target, target);
  }

  @UiThread
  public SearchResultItem_ViewBinding(SearchResultItem target, View source) {
    this.target = target;

    // Each lookup raises an error naming the quoted field if the id is absent or the view has
    // another type.
    target.mLbl = Utils.findRequiredViewAsType(source, R.id.btnSearchResultLbl, "field 'mLbl'", TextView.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.btnSearchResultItem, "field 'mBtn'", Button.class);
    target.mOverlay = Utils.findRequiredViewAsType(source, R.id.loaderDetailOverlay, "field 'mOverlay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLbl = null;
    target.mBtn = null;
    target.mOverlay = null;
  }
}
