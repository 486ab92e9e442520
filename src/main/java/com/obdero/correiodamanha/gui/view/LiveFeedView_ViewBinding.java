/*
 * Fills LiveFeedView's six view fields by id from a source view and clears them on unbind. Each
 * lookup goes through findRequiredViewAsType, which fails with a message naming the field when an
 * id is absent or the view has a different type, so the live_feed_view layout must contain all six
 * ids with matching types. The fields are written directly, so they must stay non-private in
 * LiveFeedView.
 */
package com.obdero.correiodamanha.gui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.utils.VideoEnabledWebView;

public class LiveFeedView_ViewBinding implements Unbinder {
  private LiveFeedView target;

  @UiThread
  public LiveFeedView_ViewBinding(LiveFeedView target) {
    // With no separate source, the card itself is searched for the ids.
    this(target, target);
  }

  @UiThread
  public LiveFeedView_ViewBinding(LiveFeedView target, View source) {
    this.target = target;

    target.mWidgetHolder = Utils.findRequiredViewAsType(source, R.id.widgetHolder, "field 'mWidgetHolder'", RelativeLayout.class);
    target.mPhotoHolder = Utils.findRequiredViewAsType(source, R.id.photoHolder, "field 'mPhotoHolder'", ImageView.class);
    // The web view is looked up as the VideoEnabledWebView subclass, so a plain WebView with this
    // id fails the type check.
    target.mLiveVideoView = Utils.findRequiredViewAsType(source, R.id.webViewHolderLiveCm, "field 'mLiveVideoView'", VideoEnabledWebView.class);
    target.mLblLiveTitle = Utils.findRequiredViewAsType(source, R.id.lblLiveTitle, "field 'mLblLiveTitle'", TextView.class);
    target.mCloseBtn = Utils.findRequiredViewAsType(source, R.id.btnCloseCmLive, "field 'mCloseBtn'", Button.class);
    target.mCookieCnt = Utils.findRequiredViewAsType(source, R.id.cookieCnt, "field 'mCookieCnt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFeedView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target link is cleared first, so an unbind that follows finds null and stops at the
    // check above.
    this.target = null;

    target.mWidgetHolder = null;
    target.mPhotoHolder = null;
    target.mLiveVideoView = null;
    target.mLblLiveTitle = null;
    target.mCloseBtn = null;
    target.mCookieCnt = null;
  }
}
