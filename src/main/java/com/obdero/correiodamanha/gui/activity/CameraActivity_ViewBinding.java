/*
 * Connects CameraActivity's view fields and click handlers to the views in its layout. The
 * constructor looks up each view id under the source view, checks its type, and assigns it to the
 * matching target field. Three views also get debounced click listeners that forward to target
 * methods, and these views are kept in fields so unbind can detach the listeners. unbind nulls
 * every field and listener, and calling it a second time throws.
 */
package com.obdero.correiodamanha.gui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.view.HeaderFull;
import com.github.florent37.camerafragment.widgets.FlashSwitchView;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  /**
   * Holds the flash switch view so unbind can remove its click listener.
   */
  private View view2131296494;

  private View view2131296373;

  private View view2131296362;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.flash_switch_view, "field 'flashSwitchView' and method 'OnFlashSwitchClicked'");
    // castView fails with that description if the view is not a FlashSwitchView, instead of a bare
    // ClassCastException later.
    target.flashSwitchView = Utils.castView(view, R.id.flash_switch_view, "field 'flashSwitchView'", FlashSwitchView.class);
    view2131296494 = view;
    // The debouncing listener ignores a click that arrives while another debounced click is still
    // being handled, so rapid taps do not trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnFlashSwitchClicked();
      }
    });
    // Views bound without handlers only need findRequiredViewAsType, which combines the lookup and
    // the type check.
    target.mCapture = Utils.findRequiredViewAsType(source, R.id.btnCapture, "field 'mCapture'", Button.class);
    view = Utils.findRequiredView(source, R.id.btnToggleCamera, "field 'mToggleCamera' and method 'OnCameraToggle'");
    target.mToggleCamera = Utils.castView(view, R.id.btnToggleCamera, "field 'mToggleCamera'", Button.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCameraToggle();
      }
    });
    target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'mBtnClose'", ImageView.class);
    target.mBtnOpenCamera = Utils.findRequiredViewAsType(source, R.id.btnCamera, "field 'mBtnOpenCamera'", Button.class);
    target.mBtnOpenGallery = Utils.findRequiredViewAsType(source, R.id.btnOpenGallery, "field 'mBtnOpenGallery'", Button.class);
    view = Utils.findRequiredView(source, R.id.btnShowGallery, "field 'mBtnGallery' and method 'OnShowGallery'");
    target.mBtnGallery = Utils.castView(view, R.id.btnShowGallery, "field 'mBtnGallery'", ConstraintLayout.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnShowGallery();
      }
    });
    target.mThumbCnt = Utils.findRequiredViewAsType(source, R.id.thumbCnt, "field 'mThumbCnt'", LinearLayout.class);
    target.mItemHolder = Utils.findRequiredViewAsType(source, R.id.itemHolder, "field 'mItemHolder'", LinearLayout.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmitReporter, "field 'mSubmit'", Button.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'mName'", TextView.class);
    target.mLocal = Utils.findRequiredViewAsType(source, R.id.txtLocal, "field 'mLocal'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'mEmail'", TextView.class);
    target.mDescr = Utils.findRequiredViewAsType(source, R.id.txtDescr, "field 'mDescr'", TextView.class);
    target.mDisclaimer = Utils.findRequiredViewAsType(source, R.id.lblDisclaimer, "field 'mDisclaimer'", TextView.class);
    target.mItemOneName = Utils.findRequiredViewAsType(source, R.id.itemOneName, "field 'mItemOneName'", TextView.class);
    target.mItemOne = Utils.findRequiredViewAsType(source, R.id.itemOne, "field 'mItemOne'", FrameLayout.class);
    target.mItemTwoName = Utils.findRequiredViewAsType(source, R.id.itemTwoName, "field 'mItemTwoName'", TextView.class);
    target.mItemTwo = Utils.findRequiredViewAsType(source, R.id.itemTwo, "field 'mItemTwo'", FrameLayout.class);
    // Bound as a plain View, so any view type at this id is accepted.
    target.mItemTwoLine = Utils.findRequiredView(source, R.id.itemTwoLineBelow, "field 'mItemTwoLine'");
    target.mHolder = Utils.findRequiredViewAsType(source, R.id.progressHolder, "field 'mHolder'", ConstraintLayout.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", HeaderFull.class);
    target.mPreviewLoader = Utils.findRequiredViewAsType(source, R.id.loaderLayout, "field 'mPreviewLoader'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    // The null target marks bindings that have already been cleared, which makes unbind a one-time
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a partly finished unbind makes later calls
    // throw.
    this.target = null;

    target.flashSwitchView = null;
    target.mCapture = null;
    target.mToggleCamera = null;
    target.mBtnClose = null;
    target.mBtnOpenCamera = null;
    target.mBtnOpenGallery = null;
    target.mBtnGallery = null;
    target.mThumbCnt = null;
    target.mItemHolder = null;
    target.mSubmit = null;
    target.mName = null;
    target.mLocal = null;
    target.mEmail = null;
    target.mDescr = null;
    target.mDisclaimer = null;
    target.mItemOneName = null;
    target.mItemOne = null;
    target.mItemTwoName = null;
    target.mItemTwo = null;
    target.mItemTwoLine = null;
    target.mHolder = null;
    target.mHeader = null;
    target.mPreviewLoader = null;

    // Removing the listeners drops the references they hold to the activity, so the views no
    // longer keep it reachable after unbinding.
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}
