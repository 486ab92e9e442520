/*
 * Fills an article's extra-resource area with one of three kinds of media, picked by a
 * content-type string: an embedded video page, a swipeable photo gallery with a page counter and
 * captions, or a poll with vote buttons and a result view. Callers first store the data with one
 * of the setters (and setDescription for videos), then call initView. initView inflates and binds
 * the layout, creates a DetailViewModel with this widget as its listener, and then builds the
 * chosen view. The poll starts with its vote buttons showing and switches to the result rows when
 * the view model calls voteFinished.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.service.model.Homepage;
import com.obdero.cmbusiness.service.model.Image;
import com.obdero.cmbusiness.viewmodel.DetailViewModel;
import com.obdero.correiodamanha.CorreioDaManhaApplication;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.Lists.DetailGalleryAdapter;
import com.obdero.correiodamanha.gui.activity.CameraActivity;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.gui.fragments.WebViewFragment;
import com.obdero.correiodamanha.utils.UiUtils;
import com.obdero.correiodamanha.utils.analytics.AnalyticsController;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.flexbox.FlexboxLayout;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.List;

public class ArticleDetailExtraContent extends ConstraintLayout implements DetailViewModel.DetailListener {
    /**
     * Last gallery page sent to analytics. The starting value of -1 matches no page, so the first
     * selected page is always reported, even page 0.
     */
    private int mLasPagePositionReported = -1;

    private String mUrl;
    private Content mContent;
    /**
     * Poll data: getRespostas holds the answers, and each answer carries its own vote count.
     */
    private Content mSondagens;
    private List<Image> mImages;
    private String contentType;
    private Long mContentID;

    @BindView(R.id.voteContainer)
    FlexboxLayout mVoteCnt;
    @BindView(R.id.voteResultContainer)
    LinearLayout mResultCnt;
    @BindView(R.id.widgetHolderExtraResource)
    RelativeLayout mWidgetHolder;
    @BindView(R.id.photoGalleryContainer)
    ConstraintLayout mPhotoGalleryContainer;
    @BindView(R.id.photoGalleryPager)
    UltraViewPager mPhotoGalleryPager;
    @BindView(R.id.pdfViewer)
    PDFView mPdfViewer;
    @BindView(R.id.galleryPhoto)
    ImageView mGalleryPhoto;
    @BindView(R.id.lblError)
    TextView mLblError;
    @BindView(R.id.counterGallery)
    TextView mCounterGallery;
    @BindView(R.id.photoDescription)
    TextView mImageDescr;
    @BindView(R.id.videoDescription)
    TextView mVideoDescr;


    private DetailViewModel mViewModel;
    private Context mContext;
    private String mDescription;

    public ArticleDetailExtraContent(Context context) {
        super(context);
        mContext = context;
    }

    public ArticleDetailExtraContent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public ArticleDetailExtraContent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }


    /**
     * The views are bound to the inflated root before initContent runs, because every case in
     * initContent reads those bound fields.
     */
    public void initView() {
        View root = inflate(getContext(), R.layout.article_detail_extra_resource, null);

        ButterKnife.bind(this, root);

        this.addView(root);
        mViewModel = new DetailViewModel(mContext, this);
        initContent();


    }

    private void initContent() {
        int widthWebContainer = UiUtils.getScreenWidth(mContext);
        int widthGridButton = widthWebContainer / 3;

        // contentType must already be set by a setter, or toLowerCase fails on null. The match
        // ignores case, so "Videos" also counts as videos. Any other type leaves every view as the
        // layout inflated it.
        switch (contentType.toLowerCase()) {
            case "videos": {
                WebViewFragment webView = new WebViewFragment();
                webView.setContent(this.mUrl, this.mContext);
                webView.disableReporting();
                // The player fragment is added only when the context is one of these two
                // activities. With any other context the holder stays empty but is still sized
                // below.
                if (mContext instanceof MainActivity) {
                    ((MainActivity) mContext).getSupportFragmentManager().beginTransaction().add(R.id.widgetHolderExtraResource, webView, WebViewFragment.class.getSimpleName()).commit();
                }

                if (mContext instanceof CameraActivity) {
                    ((CameraActivity) mContext).getSupportFragmentManager().beginTransaction().add(R.id.widgetHolderExtraResource, webView, WebViewFragment.class.getSimpleName()).commit();
                }
                // 16:9 video area across the full screen width
                ViewGroup.LayoutParams cltp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, widthWebContainer / 16 * 9);
                // The division is integer and runs first: a width of 1080 gives 1080 / 16 = 67,
                // and 67 * 9 = 603 px rather than 607.5.
                mWidgetHolder.setLayoutParams(cltp);

                // mUrl must be non-null here. The description text, from setDescription, shows
                // only when there is a URL to play.
                if (!mUrl.isEmpty()) {
                    mVideoDescr.setVisibility(VISIBLE);
                    mVideoDescr.setText(mDescription);
                } else
                    mVideoDescr.setVisibility(GONE);

                break;
            }

            case "galeria":
                mPhotoGalleryContainer.setVisibility(VISIBLE);
                DetailGalleryAdapter detailGalleryAdapter = new DetailGalleryAdapter(mContext, mImages);
                mPhotoGalleryPager.setAdapter(detailGalleryAdapter);
                // The counter starts at page 1 of the adapter's count, for example "1/5".
                String text = "1" + "/" + mPhotoGalleryPager.getAdapter().getCount();
                mCounterGallery.setText(text);
                mPhotoGalleryPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Positions are zero-based, so selecting position 2 of 5 pages shows
                        // "3/5".
                        String text = (position + 1) + "/" + mPhotoGalleryPager.getAdapter().getCount();
                        mCounterGallery.setText(text);
                        CorreioDaManhaApplication application = (CorreioDaManhaApplication) mContext.getApplicationContext();
                        AnalyticsController analyticsController = CorreioDaManhaApplication.getAnalyticsController();

                        // A caption is shown only for a non-null, non-empty title. Otherwise the
                        // caption view is hidden, so an earlier image's caption doesn't remain on
                        // screen.
                        if (mImages.get(position).getTitle() != null && !mImages.get(position).getTitle().isEmpty()) {
                            mImageDescr.setVisibility(VISIBLE);
                            mImageDescr.setText(mImages.get(position).getTitle());
                        } else
                            mImageDescr.setVisibility(GONE);

                        // report each page only once in a row
                        if (mLasPagePositionReported == position)
                            return;
                        // Only a change from the last reported page is sent. Going 2, 2, 3 reports
                        // 2 and then 3, and returning to 2 after 3 reports 2 again.
                        analyticsController.reportPageChange(mImages.get(position));
                        mLasPagePositionReported = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });

                // ViewPager sends no onPageSelected for the initial page, so the first caption is
                // set here, by the same rule. mImages must hold at least one image.
                if (mImages.get(0).getTitle() != null && !mImages.get(0).getTitle().isEmpty()) {
                    mImageDescr.setVisibility(VISIBLE);
                    mImageDescr.setText(mImages.get(0).getTitle());
                } else
                    mImageDescr.setVisibility(GONE);
                break;
            case "sondagens":
                mVoteCnt.setVisibility(VISIBLE);
                // Both containers are cleared first, so another call to initContent doesn't add a
                // second set of buttons and rows.
                mVoteCnt.removeAllViews();
                mResultCnt.setVisibility(GONE);
                mResultCnt.removeAllViews();

                // The first loop must finish before any percentage row is built, because each row
                // gets the final total. Answers with 3 and 1 votes give a total of 4 for both
                // rows. With no answers, both containers stay empty and the vote container stays
                // visible.
                int total = 0;
                if (mSondagens.getRespostas() != null && mSondagens.getRespostas().size() > 0) {
                    for (Content content : mSondagens.getRespostas()) {
                        total += content.getVotos();
                        VoteButton vb = new VoteButton(mContext);
                        // Each button gets the poll id and the view model that initView created
                        // with this widget as its listener.
                        vb.setContent(content, mContentID, mViewModel);
                        vb.initView();
                        mVoteCnt.addView(vb);
                    }

                    for (Content content : mSondagens.getRespostas()) {
                        PercentageVotesLayout vb = new PercentageVotesLayout(mContext);
                        vb.setContent(content, total);
                        vb.initView();
                        mResultCnt.addView(vb);
                    }

                    // The thanks view goes last, after all result rows, inside the results
                    // container that is still hidden.
                    View view = inflate(mContext, R.layout.article_detail_vote_thanks, null);
                    mResultCnt.addView(view);
                }


                break;


        }
    }

    /**
     * Each setter also sets contentType, so the call made last before initView decides which case
     * runs. Each case reads only the fields that its own setter fills.
     */
    public void setContentSondagens(String contentType, Long _contentId, Content _result) {
        this.contentType = contentType;
        this.mContentID = _contentId;
        this.mSondagens = _result;
    }

    public void setContent(String contentType, String mUrl) {
        this.contentType = contentType;
        this.mUrl = mUrl;
    }

    public void setContent(String contentType, List<Image> mImages) {
        this.contentType = contentType;
        this.mImages = mImages;
    }


    @Override
    public void voteFinished() {
        Log.d("TEST", "VOTE DONE");
        mResultCnt.setVisibility(VISIBLE);
        mVoteCnt.setVisibility(GONE);

    }

    /**
     * The other two listener callbacks have no effect in this widget.
     */
    @Override
    public void onLoadDetail(Homepage hp) {

    }

    @Override
    public void showError(int errorId) {

    }


    /**
     * This must be set before initView, because the video description is read only once, in
     * initContent.
     */
    public void setDescription(String description) {
        mDescription = description;
    }


}
