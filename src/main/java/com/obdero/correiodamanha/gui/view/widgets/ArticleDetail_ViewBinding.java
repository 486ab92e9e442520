/*
 * Looks up each view of an ArticleDetail layout by id inside a given source view and assigns it to
 * the matching field on the target, then on unbind nulls every one of those fields. The
 * constructor needs a source that contains all the listed ids, because each lookup is required.
 * unbind may run only once per binding, after which the target's view fields are null and must not
 * be read.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.utils.VideoEnabledWebView;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.flexbox.FlexboxLayout;
import com.tmall.ultraviewpager.UltraViewPager;

public class ArticleDetail_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private ArticleDetail target;

  /**
   * The caller supplies the source separately, so the views can come from a hierarchy other than
   * the target itself.
   */
  @UiThread
  public ArticleDetail_ViewBinding(ArticleDetail target, View source) {
    this.target = target;

    // Each call throws IllegalStateException carrying the quoted field description when the id is
    // not found or the view is not of the requested class, so a layout change that drops or
    // retypes one of these ids fails here at bind time rather than later.
    target.mMainView = Utils.findRequiredViewAsType(source, R.id.article_detail_container, "field 'mMainView'", LinearLayout.class);
    target.mWidgetHolder = Utils.findRequiredViewAsType(source, R.id.widgetHolder, "field 'mWidgetHolder'", RelativeLayout.class);
    target.mPhotoGalleryContainer = Utils.findRequiredViewAsType(source, R.id.photoGalleryContainer, "field 'mPhotoGalleryContainer'", RelativeLayout.class);
    // Library and custom classes such as VideoEnabledWebView, UltraViewPager, PDFView and the
    // expandable and flexbox layouts are cast like platform views, so the layout must declare
    // exactly these classes for these ids.
    target.mLiveVideoView = Utils.findRequiredViewAsType(source, R.id.webViewHolderLiveCm, "field 'mLiveVideoView'", VideoEnabledWebView.class);
    target.mPhotoGalleryPager = Utils.findRequiredViewAsType(source, R.id.photoGalleryPager, "field 'mPhotoGalleryPager'", UltraViewPager.class);
    target.mCounterGallery = Utils.findRequiredViewAsType(source, R.id.counterGallery, "field 'mCounterGallery'", TextView.class);
    target.mPdfViewer = Utils.findRequiredViewAsType(source, R.id.pdfViewer, "field 'mPdfViewer'", PDFView.class);
    target.mGalleryPhoto = Utils.findRequiredViewAsType(source, R.id.galleryPhoto, "field 'mGalleryPhoto'", ImageView.class);
    target.mLblError = Utils.findRequiredViewAsType(source, R.id.lblError, "field 'mLblError'", TextView.class);
    target.mLblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'mLblTitle'", TextView.class);
    target.mLblTimeAuthor = Utils.findRequiredViewAsType(source, R.id.lblTimeAuthor, "field 'mLblTimeAuthor'", TextView.class);
    target.mLblLead = Utils.findRequiredViewAsType(source, R.id.lblLead, "field 'mLblLead'", TextView.class);
    target.mTextPartsContainer = Utils.findRequiredViewAsType(source, R.id.txtPartsContainer, "field 'mTextPartsContainer'", LinearLayout.class);
    target.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'mExpandableLayout'", ExpandableRelativeLayout.class);
    target.mTextPartsExpandableContainer = Utils.findRequiredViewAsType(source, R.id.txtPartsContainerExpandable, "field 'mTextPartsExpandableContainer'", LinearLayout.class);
    target.mKeywordContainer = Utils.findRequiredViewAsType(source, R.id.keywordContainer, "field 'mKeywordContainer'", FlexboxLayout.class);
    target.mRelatedNewsContainer = Utils.findRequiredViewAsType(source, R.id.relatedContainer, "field 'mRelatedNewsContainer'", LinearLayout.class);
    target.mRelatedNewsMainContainer = Utils.findRequiredViewAsType(source, R.id.relatedNewsContainer, "field 'mRelatedNewsMainContainer'", RelativeLayout.class);
    target.mCommentContainer = Utils.findRequiredViewAsType(source, R.id.commentContainer, "field 'mCommentContainer'", RelativeLayout.class);
    // These two use findRequiredView without a type, so any View class in the layout is accepted
    // for them.
    target.mLineAfterContent = Utils.findRequiredView(source, R.id.lineAfterContent, "field 'mLineAfterContent'");
    target.mGradient = Utils.findRequiredView(source, R.id.gradientOverlay, "field 'mGradient'");
    target.mExtraContentContainer = Utils.findRequiredViewAsType(source, R.id.extraContentContainer, "field 'mExtraContentContainer'", LinearLayout.class);
    target.mLblPremium = Utils.findRequiredViewAsType(source, R.id.lblPremium, "field 'mLblPremium'", TextView.class);
    target.mLoginContainer = Utils.findRequiredViewAsType(source, R.id.loginContainer, "field 'mLoginContainer'", RelativeLayout.class);
    target.mSubscriptionContainer = Utils.findRequiredViewAsType(source, R.id.subscriptionContainer, "field 'mSubscriptionContainer'", RelativeLayout.class);
    target.mSubscriptionBenefictsContainer = Utils.findRequiredViewAsType(source, R.id.subscriptionBenefitcsContainer, "field 'mSubscriptionBenefictsContainer'", RelativeLayout.class);
    target.mShareButton = Utils.findRequiredViewAsType(source, R.id.btnShareArticle, "field 'mShareButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local before clearing it, so the nulling below still reaches the
    // target.
    ArticleDetail target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the target's references to the old views; code that reads
    // these fields after unbind gets null.
    target.mMainView = null;
    target.mWidgetHolder = null;
    target.mPhotoGalleryContainer = null;
    target.mLiveVideoView = null;
    target.mPhotoGalleryPager = null;
    target.mCounterGallery = null;
    target.mPdfViewer = null;
    target.mGalleryPhoto = null;
    target.mLblError = null;
    target.mLblTitle = null;
    target.mLblTimeAuthor = null;
    target.mLblLead = null;
    target.mTextPartsContainer = null;
    target.mExpandableLayout = null;
    target.mTextPartsExpandableContainer = null;
    target.mKeywordContainer = null;
    target.mRelatedNewsContainer = null;
    target.mRelatedNewsMainContainer = null;
    target.mCommentContainer = null;
    target.mLineAfterContent = null;
    target.mGradient = null;
    target.mExtraContentContainer = null;
    target.mLblPremium = null;
    target.mLoginContainer = null;
    target.mSubscriptionContainer = null;
    target.mSubscriptionBenefictsContainer = null;
    target.mShareButton = null;
  }
}
