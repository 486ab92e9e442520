/*
 * Connects the views of one ListWithImages item to that holder's fields by resource id and later
 * clears them. The constructor finds each id under the source view, casts it to the expected
 * widget type and stores it on the target; unbind sets the same fields back to null and drops the
 * target. The calls must come in that order and unbind only once, since a second unbind throws
 * IllegalStateException. The quoted field names appear in the error raised when a required view is
 * missing.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.utils.VideoEnabledWebView;
import com.tmall.ultraviewpager.UltraViewPager;

public class ListWithImages_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; a null value marks the bindings as already cleared.
   */
  private ListWithImages target;

  /**
   * Meant for the UI thread; ButterKnife's findRequiredViewAsType throws IllegalStateException
   * when an id is absent from source or its view is not of the stated class, so the layout must
   * contain all 38 ids.
   */
  @UiThread
  public ListWithImages_ViewBinding(ListWithImages target, View source) {
    this.target = target;

    target.mTitleOver = Utils.findRequiredViewAsType(source, R.id.titleOver, "field 'mTitleOver'", TextView.class);
    target.mTitleOut = Utils.findRequiredViewAsType(source, R.id.titleOut, "field 'mTitleOut'", TextView.class);
    target.mBackgroundText = Utils.findRequiredViewAsType(source, R.id.backgroundText, "field 'mBackgroundText'", LinearLayout.class);
    target.mPhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", ImageView.class);
    target.mLoaderPhoto = Utils.findRequiredViewAsType(source, R.id.loaderPhoto, "field 'mLoaderPhoto'", ProgressBar.class);
    // Field and id names differ here: mLead is bound to the descr view.
    target.mLead = Utils.findRequiredViewAsType(source, R.id.descr, "field 'mLead'", TextView.class);
    target.mCarouselList = Utils.findRequiredViewAsType(source, R.id.carouselList, "field 'mCarouselList'", LinearLayout.class);
    // mHorizontalScrollView is bound to the thumbnailsContainer id.
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.thumbnailsContainer, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.mTopicsView = Utils.findRequiredViewAsType(source, R.id.topicsView, "field 'mTopicsView'", RelativeLayout.class);
    // Typed as the UltraViewPager library widget, so the layout view must be of that class.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'mViewPager'", UltraViewPager.class);
    target.mPhotoholder = Utils.findRequiredViewAsType(source, R.id.photoHolder, "field 'mPhotoholder'", ConstraintLayout.class);
    target.mIconHolder = Utils.findRequiredViewAsType(source, R.id.iconHolder, "field 'mIconHolder'", FrameLayout.class);
    target.mIconVideo = Utils.findRequiredViewAsType(source, R.id.lblIconVideo, "field 'mIconVideo'", TextView.class);
    target.mIcoCharts = Utils.findRequiredViewAsType(source, R.id.lblIconCharts, "field 'mIcoCharts'", TextView.class);
    target.mIconCamera = Utils.findRequiredViewAsType(source, R.id.lblIconCamera, "field 'mIconCamera'", TextView.class);
    target.mBtnVideoPlay = Utils.findRequiredViewAsType(source, R.id.btnVideoPlay, "field 'mBtnVideoPlay'", Button.class);
    target.mBtnGallery = Utils.findRequiredViewAsType(source, R.id.btnGallery, "field 'mBtnGallery'", Button.class);
    target.mBtnGraphics = Utils.findRequiredViewAsType(source, R.id.btnGraphics, "field 'mBtnGraphics'", Button.class);
    target.mGalleryCounter = Utils.findRequiredViewAsType(source, R.id.counterGallery, "field 'mGalleryCounter'", TextView.class);
    target.mTitleGallery = Utils.findRequiredViewAsType(source, R.id.titleGallery, "field 'mTitleGallery'", TextView.class);
    target.mAuthorTitleOver = Utils.findRequiredViewAsType(source, R.id.authorTitleOver, "field 'mAuthorTitleOver'", TextView.class);
    target.mAuthorNameOver = Utils.findRequiredViewAsType(source, R.id.authorNameOver, "field 'mAuthorNameOver'", TextView.class);
    target.mLblIconPlane = Utils.findRequiredViewAsType(source, R.id.lblIconPlane, "field 'mLblIconPlane'", TextView.class);
    target.mImageWithTitleAndAuthorOut = Utils.findRequiredViewAsType(source, R.id.imageWithTitleAndAuthorOut, "field 'mImageWithTitleAndAuthorOut'", ConstraintLayout.class);
    target.mAuthorTitleOut = Utils.findRequiredViewAsType(source, R.id.authorTitleOut, "field 'mAuthorTitleOut'", TextView.class);
    target.mAuthorNameOut = Utils.findRequiredViewAsType(source, R.id.authorNameOut, "field 'mAuthorNameOut'", TextView.class);
    target.mLblIconPlaneOut = Utils.findRequiredViewAsType(source, R.id.lblIconPlaneOut, "field 'mLblIconPlaneOut'", TextView.class);
    target.mOverlay = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'mOverlay'", FrameLayout.class);
    // mGradient is bound to the imageView2 id.
    target.mGradient = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'mGradient'", ImageView.class);
    target.mRemoveBookmark = Utils.findRequiredViewAsType(source, R.id.removeBookmarkBtn, "field 'mRemoveBookmark'", Button.class);
    // mTitleOverImgContainer is bound to the titleOverImage id.
    target.mTitleOverImgContainer = Utils.findRequiredViewAsType(source, R.id.titleOverImage, "field 'mTitleOverImgContainer'", RelativeLayout.class);
    target.mCookieCnt = Utils.findRequiredViewAsType(source, R.id.cookieCnt, "field 'mCookieCnt'", RelativeLayout.class);
    target.mIconOpinion = Utils.findRequiredViewAsType(source, R.id.iconOpinion, "field 'mIconOpinion'", TextView.class);
    target.mBtnCookie = Utils.findRequiredViewAsType(source, R.id.btnCookie, "field 'mBtnCookie'", Button.class);
    target.mCookieCnt2 = Utils.findRequiredViewAsType(source, R.id.cookieCnt2, "field 'mCookieCnt2'", RelativeLayout.class);
    target.mIconOpinion2 = Utils.findRequiredViewAsType(source, R.id.iconOpinion2, "field 'mIconOpinion2'", TextView.class);
    target.mBtnCookie2 = Utils.findRequiredViewAsType(source, R.id.btnCookie2, "field 'mBtnCookie2'", Button.class);
    // Typed as the project's VideoEnabledWebView, not a plain WebView.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'mVideoPlayer'", VideoEnabledWebView.class);
  }

  /**
   * Subclasses overriding unbind must call this version, per CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    ListWithImages target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later call reach the guard above.
    this.target = null;

    // Nulling the fields stops the holder from keeping the view tree reachable; code that touches
    // them after unbind gets NullPointerException.
    target.mTitleOver = null;
    target.mTitleOut = null;
    target.mBackgroundText = null;
    target.mPhoto = null;
    target.mLoaderPhoto = null;
    target.mLead = null;
    target.mCarouselList = null;
    target.mHorizontalScrollView = null;
    target.mTopicsView = null;
    target.mViewPager = null;
    target.mPhotoholder = null;
    target.mIconHolder = null;
    target.mIconVideo = null;
    target.mIcoCharts = null;
    target.mIconCamera = null;
    target.mBtnVideoPlay = null;
    target.mBtnGallery = null;
    target.mBtnGraphics = null;
    target.mGalleryCounter = null;
    target.mTitleGallery = null;
    target.mAuthorTitleOver = null;
    target.mAuthorNameOver = null;
    target.mLblIconPlane = null;
    target.mImageWithTitleAndAuthorOut = null;
    target.mAuthorTitleOut = null;
    target.mAuthorNameOut = null;
    target.mLblIconPlaneOut = null;
    target.mOverlay = null;
    target.mGradient = null;
    target.mRemoveBookmark = null;
    target.mTitleOverImgContainer = null;
    target.mCookieCnt = null;
    target.mIconOpinion = null;
    target.mBtnCookie = null;
    target.mCookieCnt2 = null;
    target.mIconOpinion2 = null;
    target.mBtnCookie2 = null;
    // Same 38 fields as the constructor, in the same order.
    target.mVideoPlayer = null;
  }
}
