/*
 * Connects ArticleDetailExtraContent's view fields to views in its inflated layout and disconnects
 * them again. The constructor looks up each view by id and stores it in the matching
 * package-private field. unbind nulls all of them and can run only once.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.flexbox.FlexboxLayout;
import com.tmall.ultraviewpager.UltraViewPager;

public class ArticleDetailExtraContent_ViewBinding implements Unbinder {
  private ArticleDetailExtraContent target;

  @UiThread
  public ArticleDetailExtraContent_ViewBinding(ArticleDetailExtraContent target) {
    // Without a separate root, the widget's own view tree is searched.
    this(target, target);
  }

  @UiThread
  public ArticleDetailExtraContent_ViewBinding(ArticleDetailExtraContent target, View source) {
    this.target = target;

    // Each lookup needs a view with that id and type under source. The quoted field name is used
    // in the error raised when it can't be found.
    target.mWidgetHolder = Utils.findRequiredViewAsType(source, R.id.widgetHolderExtraResource, "field 'mWidgetHolder'", RelativeLayout.class);
    target.mPhotoGalleryContainer = Utils.findRequiredViewAsType(source, R.id.photoGalleryContainer, "field 'mPhotoGalleryContainer'", ConstraintLayout.class);
    target.mPhotoGalleryPager = Utils.findRequiredViewAsType(source, R.id.photoGalleryPager, "field 'mPhotoGalleryPager'", UltraViewPager.class);
    target.mCounterGallery = Utils.findRequiredViewAsType(source, R.id.counterGallery, "field 'mCounterGallery'", TextView.class);
    target.mPdfViewer = Utils.findRequiredViewAsType(source, R.id.pdfViewer, "field 'mPdfViewer'", PDFView.class);
    target.mGalleryPhoto = Utils.findRequiredViewAsType(source, R.id.galleryPhoto, "field 'mGalleryPhoto'", ImageView.class);
    target.mLblError = Utils.findRequiredViewAsType(source, R.id.lblError, "field 'mLblError'", TextView.class);
    target.mVoteCnt = Utils.findRequiredViewAsType(source, R.id.voteContainer, "field 'mVoteCnt'", FlexboxLayout.class);
    target.mResultCnt = Utils.findRequiredViewAsType(source, R.id.voteResultContainer, "field 'mResultCnt'", LinearLayout.class);
    target.mImageDescr = Utils.findRequiredViewAsType(source, R.id.photoDescription, "field 'mImageDescr'", TextView.class);
    target.mVideoDescr = Utils.findRequiredViewAsType(source, R.id.videoDescription, "field 'mVideoDescr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailExtraContent target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing an
    // unbound widget.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any widget code that runs after this point sees null views.
    target.mWidgetHolder = null;
    target.mPhotoGalleryContainer = null;
    target.mPhotoGalleryPager = null;
    target.mCounterGallery = null;
    target.mPdfViewer = null;
    target.mGalleryPhoto = null;
    target.mLblError = null;
    target.mVoteCnt = null;
    target.mResultCnt = null;
    target.mImageDescr = null;
    target.mVideoDescr = null;
  }
}
