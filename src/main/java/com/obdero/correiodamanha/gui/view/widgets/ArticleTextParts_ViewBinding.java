/*
 * Connects the eleven view fields of ArticleTextParts to views looked up by id in a source view,
 * and clears them again on unbind. Each lookup fails at bind time if the id is missing or the view
 * has another type, and the error names the field.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.utils.VideoEnabledWebView;
import com.github.barteksc.pdfviewer.PDFView;
import com.tmall.ultraviewpager.UltraViewPager;

/**
 * Held until unbind so that a second unbind can be detected.
 */
public class ArticleTextParts_ViewBinding implements Unbinder {
  private ArticleTextParts target;

  @UiThread
  public ArticleTextParts_ViewBinding(ArticleTextParts target) {
    // Uses the widget itself as the source, so the ids must be in its own view tree.
    // ArticleTextParts instead binds against its freshly inflated child.
    this(target, target);
  }

  @UiThread
  public ArticleTextParts_ViewBinding(ArticleTextParts target, View source) {
    this.target = target;

    // The fields are assigned directly, so they must not be private in ArticleTextParts.
    target.mWidgetHolder = Utils.findRequiredViewAsType(source, R.id.widgetHolderTextPart, "field 'mWidgetHolder'", RelativeLayout.class);
    target.mPhotoGalleryContainer = Utils.findRequiredViewAsType(source, R.id.photoGalleryContainerTextPart, "field 'mPhotoGalleryContainer'", ConstraintLayout.class);
    target.mPhotoGalleryPager = Utils.findRequiredViewAsType(source, R.id.photoGalleryPagerTextPart, "field 'mPhotoGalleryPager'", UltraViewPager.class);
    target.mCounterGallery = Utils.findRequiredViewAsType(source, R.id.counterGalleryTextPart, "field 'mCounterGallery'", TextView.class);
    target.mPdfViewer = Utils.findRequiredViewAsType(source, R.id.pdfViewerTextPart, "field 'mPdfViewer'", PDFView.class);
    target.mGalleryPhoto = Utils.findRequiredViewAsType(source, R.id.galleryPhotoTextPart, "field 'mGalleryPhoto'", ImageView.class);
    target.mLblError = Utils.findRequiredViewAsType(source, R.id.lblErrorTextPart, "field 'mLblError'", TextView.class);
    target.mLblText = Utils.findRequiredViewAsType(source, R.id.lblTextTextPart, "field 'mLblText'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webViewFragmentTextParts, "field 'mWebView'", VideoEnabledWebView.class);
    target.mImageDescr = Utils.findRequiredViewAsType(source, R.id.photoDescriptionTextPart, "field 'mImageDescr'", TextView.class);
    target.mVideoDescr = Utils.findRequiredViewAsType(source, R.id.videoDescriptionTextPart, "field 'mVideoDescr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleTextParts target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the widget's bound fields are null. The posted video loader's null check on
    // mWebView covers this state.
    target.mWidgetHolder = null;
    target.mPhotoGalleryContainer = null;
    target.mPhotoGalleryPager = null;
    target.mCounterGallery = null;
    target.mPdfViewer = null;
    target.mGalleryPhoto = null;
    target.mLblError = null;
    target.mLblText = null;
    target.mWebView = null;
    target.mImageDescr = null;
    target.mVideoDescr = null;
  }
}
