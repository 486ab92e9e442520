/*
 * Binds one news article into a RecyclerView row: a header (photo, photo gallery pager, embedded
 * video, live-stream WebView or a downloaded PDF), then title, time-and-author line, lead, text
 * parts, extra media, keywords, related articles and comments. A caller sets the Content with
 * setContent, and optionally the DetailFragment listener, the live-feed flag and the text-size
 * seek bar. It then calls one of four init methods, each a different layout of the same content:
 * full article, timeline entry, collapsed next-news teaser or preview. Premium content is built
 * only when the user's subscription is active; in the full and timeline layouts, subscription and
 * login widgets take its place otherwise. The speakText field is built across initSpeakOut and
 * setTextParts and handed to the DetailFragment at the end of initView, while a seek-bar change
 * re-applies the font sizes stored in the Singleton to every label and text part.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.service.model.Area;
import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.service.model.Image;
import com.obdero.cmbusiness.service.model.TextPart;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.cmbusiness.viewmodel.main.UserViewModel;
import com.obdero.correiodamanha.CorreioDaManhaApplication;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.Lists.DetailGalleryAdapter;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.gui.activity.WebViewActivity;
import com.obdero.correiodamanha.gui.fragments.DetailFragment;
import com.obdero.correiodamanha.gui.fragments.WebViewFragment;
import com.obdero.correiodamanha.gui.view.SeekbarChangeTextSize;
import com.obdero.correiodamanha.mapper.CommonMapper;
import com.obdero.correiodamanha.mapper.TemplateMapper;
import com.obdero.correiodamanha.utils.ConfigUtils;
import com.obdero.correiodamanha.utils.UiUtils;
import com.obdero.correiodamanha.utils.VideoEnabledWebChromeClient;
import com.obdero.correiodamanha.utils.VideoEnabledWebView;
import com.obdero.correiodamanha.utils.analytics.PiwikUtils;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.android.flexbox.FlexboxLayout;
import com.tmall.ultraviewpager.UltraViewPager;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Row holder for an article. It is also a seek-bar listener, so a text-size change restyles an
 * already bound row in place instead of rebinding it.
 */
public class ArticleDetail extends RecyclerView.ViewHolder implements SeekbarChangeTextSize.SeekListener {

    /**
     * Root container of the row. When the content is marked not supported, every child is removed
     * and a single not-supported view replaces them.
     */
    @BindView(R.id.article_detail_container)
    LinearLayout mMainView;
    @BindView(R.id.galleryPhoto)
    ImageView mGalleryPhoto;
    @BindView(R.id.lblTitle)
    TextView mLblTitle;
    @BindView(R.id.lblTimeAuthor)
    TextView mLblTimeAuthor;
    @BindView(R.id.lblLead)
    TextView mLblLead;
    @BindView(R.id.extraContentContainer)
    LinearLayout mExtraContentContainer;
    @BindView(R.id.txtPartsContainer)
    LinearLayout mTextPartsContainer;
    @BindView(R.id.txtPartsContainerExpandable)
    LinearLayout mTextPartsExpandableContainer;
    @BindView(R.id.keywordContainer)
    FlexboxLayout mKeywordContainer;
    @BindView(R.id.relatedContainer)
    LinearLayout mRelatedNewsContainer;
    @BindView(R.id.loginContainer)
    RelativeLayout mLoginContainer;
    @BindView(R.id.subscriptionContainer)
    RelativeLayout mSubscriptionContainer;
    @BindView(R.id.subscriptionBenefitcsContainer)
    RelativeLayout mSubscriptionBenefictsContainer;
    @BindView(R.id.lblPremium)
    TextView mLblPremium;
    @BindView(R.id.relatedNewsContainer)
    RelativeLayout mRelatedNewsMainContainer;
    @BindView(R.id.photoGalleryPager)
    UltraViewPager mPhotoGalleryPager;
    @BindView(R.id.photoGalleryContainer)
    RelativeLayout mPhotoGalleryContainer;
    /**
     * Header slot that setTopContent resizes for each header kind. The opening-video fragment is
     * added into it by its id, and it is passed twice to the live WebView's chrome client.
     */
    @BindView(R.id.widgetHolder)
    RelativeLayout mWidgetHolder;
    @BindView(R.id.webViewHolderLiveCm)
    VideoEnabledWebView mLiveVideoView;
    @BindView(R.id.lineAfterContent)
    View mLineAfterContent;
    @BindView(R.id.counterGallery)
    TextView mCounterGallery;
    @BindView(R.id.commentContainer)
    RelativeLayout mCommentContainer;
    /**
     * Overlay drawn over the collapsed teaser text. setTextPartsExpandable shows it, setTextParts
     * hides it, and a tap on it expands the teaser.
     */
    @BindView(R.id.gradientOverlay)
    View mGradient;
    @BindView(R.id.expandableLayout)
    ExpandableRelativeLayout mExpandableLayout;
    /**
     * Filled asynchronously by DownloadFileFromURL when the opening content is a graphic.
     */
    @BindView(R.id.pdfViewer)
    PDFView mPdfViewer;
    @BindView(R.id.lblError)
    TextView mLblError;
    @BindView(R.id.btnShareArticle)
    ImageView mShareButton;


    /**
     * Used for inflation and view creation. The opening-video, next-news and teaser-click paths
     * cast it to MainActivity, so on those paths it must be that activity.
     */
    private Context mContext;
    private Content mContent;
    private DetailFragment mDetailListener;
    /**
     * Text sent to the DetailFragment for reading aloud. initSpeakOut resets it to title and lead,
     * and setTextParts then appends the plain text of each part typed exactly "Html".
     */
    private String speakText;
    /**
     * The row's root view, kept so the teaser click handlers can set themselves on it and pass it
     * to MainActivity.setOnClick.
     */
    private View mSelfView;
    private ViewTreeObserver.OnPreDrawListener preDrawListener;
    /**
     * Cleared when the teaser is expanded. The holder keeps this value, so a later
     * initDetailNextNews on the same holder hides the gradient again right after
     * setTextPartsExpandable shows it.
     */
    private Boolean gradientVisible = true;
    /**
     * The live WebView header is chosen only when this flag is set and the content itself is a
     * video; otherwise the opening-content checks decide.
     */
    private Boolean isLiveFeed = false;
    /**
     * Last gallery page sent to analytics. It starts at -1 so that the first page ever selected,
     * page 0 included, is reported; repeated selections of the same page are not.
     */
    private int mLasPagePositionReported = -1;

    public ArticleDetail(View itemView, Context context) {
        super(itemView);
        mContext = context;
        ButterKnife.bind(this, itemView);
        mSelfView = itemView;
    }

    /**
     * Must be called before initView for content that is built, because setSpeakOutText calls this
     * listener unguarded; setTextParts also hands it to each text part.
     */
    public void setTextPartListener(DetailFragment listener) {
        mDetailListener = listener;
    }

    /**
     * Joins the relative date and the author list, for example "09:07 por A e B". With no authors
     * it is only the date, which is empty when getDate fails.
     */
    private String getTimeAndAuthorText() {
        if (mContent.getAutores() != null && mContent.getAutores().size() > 0) {
            return getDate() + " " + "por" + " " + getAuthors();
        } else {
            return getDate() + "";
        }
    }

    /**
     * Full article layout. Content flagged not supported gets a placeholder view; everything else
     * gets header, labels, and then either the article body or the subscription and login prompts.
     */
    public void initView() {
        // The not-supported branch skips everything below, including the speak-out text, so the
        // DetailFragment receives nothing from this row.
        if (mContent.getNotSupportedContent()) {
            PiwikUtils.sendData("NaoSuportado", "VerNoSite");
            mMainView.removeAllViews();
            ArticleDetailNotSupported articleDetailNotSupported = new ArticleDetailNotSupported(mContext);
            articleDetailNotSupported.setContent(mContent);
            articleDetailNotSupported.initView();
            mMainView.addView(articleDetailNotSupported);
            // MATCH_PARENT on both sides lets the placeholder fill the row, since the usual
            // sections are gone.
            mMainView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        } else {
            //Decide title to be used by priority
            String title = "";
            // The highlight title wins when it is non-empty, then the plain title; if both are
            // null or empty the title label is set to an empty string.
            if (mContent.getTitleDestaque() != null && !mContent.getTitleDestaque().isEmpty()) {
                title = mContent.getTitleDestaque();
            } else if (mContent.getTitle() != null && !mContent.getTitle().isEmpty()) {
                title = mContent.getTitle();
            }
            //Decide lead to be used by priority
            String description = "";
            if (mContent.getLeadDestaque() != null && !mContent.getLeadDestaque().isEmpty()) {
                description = mContent.getLeadDestaque();
            } else if (mContent.getLead() != null && !mContent.getLead().isEmpty()) {
                description = mContent.getLead();
            }
            setTopContent();
            mLblTitle.setText(title);
            // EuReporter Check
            Boolean isEuReporter = false;
            // Any area whose friendly path contains the reporter segment marks the item. The loop
            // does not stop early, which yields the same result.
            if (mContent.getAreas() != null && mContent.getAreas().size() > 0) {
                for (Area area : mContent.getAreas()) {
                    if (area.getFriendlyPath().contains("mais-cm/eu-reporter-cm")) {
                        isEuReporter = true;
                    }
                }
            }

            if (!isEuReporter) {
                mLblTimeAuthor.setText(getTimeAndAuthorText());
                mLblLead.setText(description);
            } else {
                // Reporter items fold the lead into the time line, for example "09:07 - some
                // lead", and hide the separate lead label.
                mLblTimeAuthor.setText(getDate() + " - " + description);
                mLblLead.setVisibility(View.GONE);
            }

            // Sizes are read from the Singleton in sp, so they match whatever the seek bar last
            // stored through UpdateTextSize.
            mLblTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, Singleton.getInstance().getFontSizeDetailTitle());
            mLblTimeAuthor.setTextSize(TypedValue.COMPLEX_UNIT_SP, Singleton.getInstance().getFontSizeDetailTimeAuthor());
            mLblLead.setTextSize(TypedValue.COMPLEX_UNIT_SP, Singleton.getInstance().getFontSizeDetailLead());

            Boolean hasContent = false;
            Boolean hasSubscription = false;
            Boolean hasLogin = false;
            // Four outcomes: non-premium builds content; premium with an active subscription
            // builds content plus the premium bar; premium without a subscription shows the
            // subscription widgets; and if the user is also logged out, the login widget is added
            // as well.
            if (mContent.getIsPremium() != null && mContent.getIsPremium()) {
                if (UserViewModel.isSubscriptionsActive(mContext)) {
                    showIsPremiumBar();
                    hasContent = true;
                } else {
                    hasSubscription = true;
                    if (!UserViewModel.isUserLogged()) {
                        hasLogin = true;
                    }
                }
            } else {
                hasContent = true;
            }

            if (hasSubscription) {

                // The widget is inflated with mMainView as parent only for layout params (attach
                // false), then added to the subscription container through a WidgetHolder that
                // fills it.
                View viewSubscription = LayoutInflater.from(mContext)
                        .inflate(TemplateMapper.getTemplate("SubscriberTryout", null), mMainView, false);
                WidgetHolder subWidget = new WidgetHolder(viewSubscription, mContext);
                subWidget.loadSubscriberTryout();
                mSubscriptionContainer.addView(subWidget.itemView);

                //benefits
                View viewBenefits = LayoutInflater.from(mContext)
                        .inflate(TemplateMapper.getTemplate("SubscribeBenefits", null), mMainView, false);
                WidgetHolder benefitsWidget = new WidgetHolder(viewBenefits, mContext);
                benefitsWidget.loadBenefits(null);
                mSubscriptionBenefictsContainer.addView(benefitsWidget.itemView);

            } else {
                //hide subscription
                View sub = mSubscriptionContainer.findViewWithTag("ArticleDetailSubscription");
                if (sub != null) {
                    sub.setVisibility(View.GONE);
                }
            }

            // Login is offered only in addition to the subscription prompt, since hasLogin is set
            // only inside the no-subscription branch.
            if (hasLogin) {
                View viewLogin = LayoutInflater.from(mContext)
                        .inflate(TemplateMapper.getTemplate("SubscriberLoginRestore", null), mMainView, false);
                WidgetHolder widget = new WidgetHolder(viewLogin, mContext);
                widget.loadIsSubscriberLogin();
                mLoginContainer.addView(widget.itemView);
            } else {
                //hide login
                View login = mLoginContainer.findViewWithTag("ArticleDetailLogin");
                // Same tag-based hiding as the subscription prompt, applied to a leftover login
                // child.
                if (login != null) {
                    login.setVisibility(View.GONE);
                }
            }

            // Order matters here: initSpeakOut must reset speakText before setTextParts appends to
            // it, and setSpeakOutText must run last so the listener gets the title, the lead and
            // every Html part.
            if (hasContent) {
                initSpeakOut();
                // Extra content and text parts are cleared before refilling because the holder is
                // reused across rows; without clearing, the previous article's views would stay
                // above the new ones.
                mExtraContentContainer.removeAllViews();
                setExtraContent();

                mTextPartsContainer.removeAllViews();
                setTextParts();

                setKeywords();
                setRelated();

                setComments();

                setSpeakOutText();
            }


        }

    }

    /**
     * Timeline layout. It works like initView without the not-supported placeholder and without
     * speak-out text, adds an optional share button, and uses self-contained subscription and
     * login views instead of inflated templates.
     */
    public void initViewTimeline() {

        //Decide title to be used by priority
        String title = "";
        if (mContent.getTitleDestaque() != null && !mContent.getTitleDestaque().isEmpty()) {
            title = mContent.getTitleDestaque();
        } else if (mContent.getTitle() != null && !mContent.getTitle().isEmpty()) {
            title = mContent.getTitle();
        }
        //Decide lead to be used by priority
        String description = "";
        if (mContent.getLeadDestaque() != null && !mContent.getLeadDestaque().isEmpty()) {
            description = mContent.getLeadDestaque();
        } else if (mContent.getLead() != null && !mContent.getLead().isEmpty()) {
            description = mContent.getLead();
        }

        setTopContent();
        mLblTitle.setText(title);
        // EuReporter Check
        Boolean isEuReporter = false;
        if (mContent.getAreas() != null && mContent.getAreas().size() > 0) {
            for (Area area : mContent.getAreas()) {
                if (area.getFriendlyPath().contains("mais-cm/eu-reporter-cm")) {
                    isEuReporter = true;
                }
            }
        }

        if (!isEuReporter) {
            mLblTimeAuthor.setText(getTimeAndAuthorText());
            mLblLead.setText(description);
        } else {
            mLblTimeAuthor.setText(getDate() + " - " + description);
            mLblLead.setVisibility(View.GONE);
        }
        //Fonts
        mLblTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, Singleton.getInstance().getFontSizeDetailTitle());
        mLblTimeAuthor.setTextSize(TypedValue.COMPLEX_UNIT_SP, Singleton.getInstance().getFontSizeDetailTimeAuthor());
        mLblLead.setTextSize(TypedValue.COMPLEX_UNIT_SP, Singleton.getInstance().getFontSizeDetailLead());

        // The button stays in its layout state unless the content asks for it; a null flag counts
        // as no.
        if (mContent.getShowShareButtonOnContent() != null && mContent.getShowShareButtonOnContent()){
            mShareButton.setVisibility(View.VISIBLE);
            final String shareTitle = title;
            mShareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
                    // The chooser sends the article title as subject and its site URL as the body
                    // text.
                    share.putExtra(Intent.EXTRA_TEXT, mContent.getSiteUrl());
                    share.setType("text/plain");
                    mContext.startActivity(Intent.createChooser(share, "Partilhar para:"));
                }
            });
        }

        Boolean hasContent = false;
        Boolean hasSubscription = false;
        Boolean hasLogin = false;
        if (mContent.getIsPremium() != null && mContent.getIsPremium()) {
            if (UserViewModel.isSubscriptionsActive(mContext)) {
                showIsPremiumBar();
                hasContent = true;
            } else {
                hasSubscription = true;
                if (!UserViewModel.isUserLogged()) {
                    hasLogin = true;
                }
            }
        } else {
            hasContent = true;
        }

        // These views are added without removing or hiding earlier ones, unlike in initView.
        if (hasSubscription) {
            ArticleDetailSubscription subscription = new ArticleDetailSubscription(mContext);
            subscription.initView();
            mSubscriptionContainer.addView(subscription);
        }
        if (hasLogin) {
            ArticleDetailLogin login = new ArticleDetailLogin(mContext);
            login.initView();
            mLoginContainer.addView(login);
        }

        // Same body sequence as initView minus initSpeakOut and setSpeakOutText, so the
        // DetailFragment is never called from this layout.
        if (hasContent) {
            mExtraContentContainer.removeAllViews();
            setExtraContent();

            mTextPartsContainer.removeAllViews();
            setTextParts();

            setKeywords();
            setRelated();

            setComments();
        }


    }

    /**
     * Collapsed teaser for the next article: a header image, title, time and lead, and the text
     * parts inside an expandable container under a gradient, expanded by a tap that is also
     * reported to MainActivity.
     */
    public void initDetailNextNews() {
        int height;
        int width;
        int screenWidth = UiUtils.getScreenWidth(mContext);

        // The header is two thirds of the screen width after integer division: a width of 1000
        // gives (1000 / 3) * 2 = 666, and 1080 gives 720.
        height = (screenWidth / 3) * 2;
        width = screenWidth;

        String urlImage = CommonMapper.getBestImagePath(screenWidth, height, mContent, 0);
        UiUtils.LoadImage(mContext, urlImage, mGalleryPhoto);

        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        // Margins of 10 dp left and right and 20 dp on top, converted to pixels for the current
        // screen density.
        params.setMargins(UiUtils.getIntfromDp(mContext, 10), UiUtils.getIntfromDp(mContext, 20), UiUtils.getIntfromDp(mContext, 10), 0);
        mGalleryPhoto.setLayoutParams(params);
        mGalleryPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mGalleryPhoto.setVisibility(View.VISIBLE);

        // Here only null triggers the fallback, so an empty highlight title or lead is shown as
        // empty instead of falling back as in initView.
        mLblTitle.setText(mContent.getTitleDestaque() != null ? mContent.getTitleDestaque() : mContent.getTitle());
        mLblTimeAuthor.setText(getTimeAndAuthorText());
        mLblLead.setText(mContent.getLeadDestaque() != null ? mContent.getLeadDestaque() : mContent.getLead());

        mLblTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, Singleton.getInstance().getFontSizeDetailTitle());
        mLblTimeAuthor.setTextSize(TypedValue.COMPLEX_UNIT_SP, Singleton.getInstance().getFontSizeDetailTimeAuthor());
        mLblLead.setTextSize(TypedValue.COMPLEX_UNIT_SP, Singleton.getInstance().getFontSizeDetailLead());
        Boolean hasContent = false;
        // Premium content without an active subscription leaves hasContent false: no text parts
        // are built, and the else branch below only registers the row with MainActivity.
        if (mContent.getIsPremium() != null && mContent.getIsPremium()) {
            if (UserViewModel.isSubscriptionsActive(mContext)) {
                showIsPremiumBar();
                hasContent = true;
            }
        } else {
            hasContent = true;
        }

        // For readable content the text parts go into the expandable container, which stays
        // clipped under the gradient until a tap.
        if (hasContent) {
            mTextPartsExpandableContainer.removeAllViews();
            setTextPartsExpandable();
            mLineAfterContent.setVisibility(View.VISIBLE);

            // Keeps an already expanded teaser expanded when this holder is bound again.
            if (!gradientVisible) {
                mGradient.setVisibility(View.GONE);
            }

            if (mContent.getIsPremium() != null && mContent.getIsPremium()) {
                showIsPremiumBar();
            }

            // Tapping the row expands the text container to wrap its content at screen width,
            // removes the gradient for good (gradientVisible = false) and forwards the tap to
            // MainActivity.setOnClick.
            mSelfView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mTextPartsExpandableContainer.setLayoutParams(params);
                    mGradient.setVisibility(View.GONE);
                    gradientVisible = false;
                    ((MainActivity) mContext).setOnClick(mSelfView, mContent);
                }
            });
            // The gradient sits on top of the text and receives its own taps, so it repeats the
            // row's expand-and-forward handler.
            mGradient.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                    mTextPartsExpandableContainer.setLayoutParams(params);
                    mGradient.setVisibility(View.GONE);
                    gradientVisible = false;
                    ((MainActivity) mContext).setOnClick(mSelfView, mContent);
                }
            });

        } else {
            ((MainActivity) mContext).setOnClick(mSelfView, mContent);
        }
    }

    /**
     * Preview layout: only title, header, extra content and text parts; no time, lead, premium
     * check, keywords, related articles or comments.
     */
    public void initViewPreview() {

        //Decide title to be used by priority
        String title = "";
        if (mContent.getTitleDestaque() != null && !mContent.getTitleDestaque().isEmpty()) {
            title = mContent.getTitleDestaque();
        } else if (mContent.getTitle() != null && !mContent.getTitle().isEmpty()) {
            title = mContent.getTitle();
        }

        // The preview header supports only a photo gallery or a single image; videos, live streams
        // and graphics fall through to the image.
        setTopContentPreview();
        mLblTitle.setText(title);

        mExtraContentContainer.removeAllViews();
        setExtraContent();

        mTextPartsContainer.removeAllViews();
        setTextParts();
    }

    /**
     * Joins author titles with ", " and puts " e " before the last one, so A, B, C gives "A, B e
     * C". Null authors and empty titles are skipped.
     */
    public String getAuthors() {
        String authors = "";
        if (mContent.getAutores() != null && mContent.getAutores().size() > 0) {
            for (int i = 0; i < mContent.getAutores().size(); i++) {
                if (mContent.getAutores().get(i) != null && mContent.getAutores().get(i).getTitle() != null &&
                        !mContent.getAutores().get(i).getTitle().isEmpty()) {
                    // The separator depends on the author's position in the list, not on how many
                    // names were already written.
                    if (i == 0) {
                        authors = authors + mContent.getAutores().get(i).getTitle();
                    } else if (i == mContent.getAutores().size() - 1) {
                        authors = authors + " e " + mContent.getAutores().get(i).getTitle();
                    } else {
                        authors = authors + ", " + mContent.getAutores().get(i).getTitle();
                    }
                }
            }

        }
        return authors;
    }

    /**
     * Formats dteInit relative to now: minutes ago within the same hour of the same day, HH:mm
     * later that day, dd.MM in the same year, and dd.MM.yyyy for earlier years. Returns an empty
     * string when parsing or the interval fails.
     */
    private String getDate() {
        String formattedDate = "";
        // The date string must match this exact ISO-like pattern, with no zone or milliseconds;
        // any other format throws and is caught below.
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss");

        try {
            DateTime dateInit = formatter.parseDateTime(mContent.getDteInit());
            DateTime dateAtual = new DateTime();

            // Joda's Interval throws when the start is after the end, so a start time in the
            // future goes to the catch and yields an empty string.
            Interval interval = new Interval(dateInit, dateAtual);
            Period period = interval.toPeriod();

            // Same day with a period of under one hour gives the minutes count, for example a
            // start at 10:05 read at 10:47 gives "Há 42 minutos".
            if (dateInit.getYearOfEra() == dateAtual.getYearOfEra() && dateInit.getDayOfYear() == dateAtual.getDayOfYear() && period.getHours() < 1) {
                formattedDate = "Há " + period.getMinutes() + " minutos";
            } else if (dateInit.getDayOfYear() == dateAtual.getDayOfYear() && dateInit.getYear() == dateAtual.getYear()) {
                // Single-digit hour and minute get a leading zero, so 9 hours 7 minutes reads
                // "09:07".
                formattedDate = (dateInit.getHourOfDay() < 10 ? "0" + dateInit.getHourOfDay() : dateInit.getHourOfDay()) + ":" + (dateInit.getMinuteOfHour() < 10 ? "0" + dateInit.getMinuteOfHour() : dateInit.getMinuteOfHour());
            } else if (dateInit.getYear() == dateAtual.getYear()) {
                // Same year but another day: day and month, each padded, so day 3 of month 2 reads
                // "03.02".
                formattedDate = (dateInit.getDayOfMonth() < 10 ? "0" + dateInit.getDayOfMonth() : dateInit.getDayOfMonth()) + "." + (dateInit.getMonthOfYear() < 10 ? "0" + dateInit.getMonthOfYear() : dateInit.getMonthOfYear());
            } else if (dateInit.getYear() < dateAtual.getYear()) {
                // Earlier years append the year of era; the padding check on the year only matters
                // for years below 10.
                formattedDate = (dateInit.getDayOfMonth() < 10 ? "0" + dateInit.getDayOfMonth() : dateInit.getDayOfMonth()) + "." + (dateInit.getMonthOfYear() < 10 ? "0" + dateInit.getMonthOfYear() : dateInit.getMonthOfYear()) + "." + (dateInit.getYearOfEra() < 10 ? "0" + dateInit.getYearOfEra() : dateInit.getYearOfEra());
            }
        } catch (Exception e) {

        }

        return formattedDate;
    }

    /**
     * Seeds the speak-out text with title and lead, each taking the highlight version when it is
     * non-null.
     */
    private void initSpeakOut() {
        speakText = "";
        String title = "";
        String lead = "";

        title = mContent.getTitleDestaque() != null ? mContent.getTitleDestaque() : mContent.getTitle();
        lead = mContent.getLeadDestaque() != null ? mContent.getLeadDestaque() : mContent.getLead();
        speakText = title + ". " + lead;
    }

    /**
     * Comments are shown only when the content allows them, and the container is cleared first so
     * a reused row never stacks two comment widgets.
     */
    private void setComments() {
        if (mContent.getAllowComments()) {
            mCommentContainer.removeAllViews();
            mCommentContainer.setVisibility(View.VISIBLE);
            ComentsWidget comments = new ComentsWidget(mContext);
            // The widget is pointed at the article's site URL with a "#comments" fragment.
            String url = mContent.getSiteUrl() + "#comments";
            comments.initView(url);
            mCommentContainer.addView(comments);
        }
    }

    /**
     * Chooses the header by priority: live WebView, opening video fragment, opening photo gallery,
     * opening graphic (PDF), and finally the best-fitting still image. Each branch sizes
     * mWidgetHolder to match.
     */
    private void setTopContent() {
        int height;
        int width;
        int screenWidth = UiUtils.getScreenWidth(mContext);

        // Default header box: full screen width by two thirds of it, for example 1080 by 720.
        height = (screenWidth / 3) * 2;
        width = screenWidth;
        // The live stream header applies only to video content, and only after setLiveFeed(true)
        // was called before init.
        if (isLiveFeed && ConfigUtils.isVideo(mContent)) {
            mLiveVideoView.setVisibility(View.VISIBLE);

            // Fixed size while loading keeps the row from collapsing to zero height before the
            // page has content.
            mLiveVideoView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
            mWidgetHolder.setLayoutParams(new LinearLayout.LayoutParams(width, height));

            // Any non-empty URL the WebView asks about is opened in WebViewActivity, and returning
            // true keeps this small header from navigating away.
            WebViewClient webViewClient = new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url != null && !url.isEmpty()) {
                        WebViewActivity.showWebViewActivityIntent(view.getContext(), url);
                        return true;
                    }
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Once the page has loaded, both views switch to wrap_content so they take the
                    // page's own size instead of the fixed 3:2 box.
                    mLiveVideoView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    mWidgetHolder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    super.onPageFinished(view, url);
                }
            };

            mLiveVideoView.setWebViewClient(webViewClient);
            // The video-enabled chrome client gets the widget holder as both of its view
            // arguments, together with this WebView and the context.
            mLiveVideoView.setWebChromeClient(new VideoEnabledWebChromeClient(mWidgetHolder, mWidgetHolder, mLiveVideoView, mContext));

            // JavaScript and DOM storage are turned on so the embedded player page can run.
            mLiveVideoView.getSettings().setJavaScriptEnabled(true);
            mLiveVideoView.getSettings().setDomStorageEnabled(true);
            mLiveVideoView.setScrollContainer(false);

            // Overrides the default user agent string sent with the page requests.
            mLiveVideoView.getSettings().setUserAgentString("Chrome/65.0.3325.181");

            mLiveVideoView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            mLiveVideoView.setBackgroundColor(Color.TRANSPARENT);

            // Loading is posted to the view's message queue so it runs after the layout params and
            // clients above are in place.
            mLiveVideoView.post(new Runnable() {
                @Override
                public void run() {
                    if (mLiveVideoView != null) {
                        String url = mContent.getUrlLiveStream();
                        if (url != null) {
                            try {
                                // The stream URL is stored URL-encoded and is decoded as UTF-8
                                // before loading; a decoding failure or a null URL loads
                                // about:blank instead.
                                String decodedUrl = URLDecoder.decode(mContent.getUrlLiveStream(), "UTF-8");
                                mLiveVideoView.loadUrl(decodedUrl);
                            } catch (Exception e) {
                                mLiveVideoView.loadUrl("about:blank");
                            }
                        } else {
                            mLiveVideoView.loadUrl("about:blank");
                        }
                    }
                }
            });

        } else if (mContent.getOpeningContent() != null && ConfigUtils.isVideo(mContent.getOpeningContent())) {
            // The opening video plays in a WebViewFragment added into mWidgetHolder by its view
            // id, through MainActivity's support fragment manager.
            WebViewFragment myFragment = new WebViewFragment();
            myFragment.setContent(mContent.getOpeningContent(), mContext);
            FragmentManager fm = ((MainActivity) mContext).getSupportFragmentManager();
            fm.beginTransaction().add(R.id.widgetHolder, myFragment, WebViewFragment.class.getSimpleName()).commit();

            // Video header uses 16:9 with integer steps: a width of 1080 gives (1080 / 16) * 9 =
            // 67 * 9 = 603.
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, (width / 16) * 9);
            mWidgetHolder.setLayoutParams(params);
        } else if (mContent.getOpeningContent() != null && ConfigUtils.isPhotoGallery(mContent.getOpeningContent())) {
            // A pager over the opening gallery with a "current/total" counter, starting at
            // "1/total" because no page-selected event fires for the first page.
            mPhotoGalleryContainer.setVisibility(View.VISIBLE);
            mPhotoGalleryPager.setAdapter(new DetailGalleryAdapter(mContext, mContent.getOpeningContent()));
            mCounterGallery.setText("1/" + mPhotoGalleryPager.getAdapter().getCount());

            mPhotoGalleryPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mCounterGallery.setText((position + 1) + "/" + mPhotoGalleryPager.getAdapter().getCount());
                    // Analytics fire only when the selected page differs from the last one
                    // reported, so swiping away and back to the same page reports it again, while
                    // reselecting it does not.
                    if (mLasPagePositionReported != position) {
                        //Analytics
                        CorreioDaManhaApplication cmApp = (CorreioDaManhaApplication) mContext.getApplicationContext();
                        CorreioDaManhaApplication.getAnalyticsController().reportPageChange(mContent);
                        mLasPagePositionReported = position;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    //do nothing
                }
            });

            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            mWidgetHolder.setLayoutParams(params);
        } else if (mContent.getOpeningContent() != null && ConfigUtils.isGraphic(mContent.getOpeningContent())) {
            // The PDF address is the configured files base URL followed by the friendly URL of the
            // first file of the first infographic.
            String urlDownload = Singleton.getInstance().getFilesUrl() + mContent.getInfografias().get(0).getFiles().get(0).getFriendlyUrl();
            try {
                // The download runs on an AsyncTask; the PDF viewer is filled later, in
                // onPostExecute on the UI thread.
                new DownloadFileFromURL().execute(urlDownload);
            } catch (Exception e) {

            }
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            mWidgetHolder.setLayoutParams(params);

        } else {

            // Asks the mapper for the image path that best fits the 3:2 header box, using image
            // index 0, and loads it center-cropped so it fills the box.
            String urlImage = CommonMapper.getBestImagePath(screenWidth, height, mContent, 0);
            UiUtils.LoadImage(mContext, urlImage, mGalleryPhoto);

            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            mGalleryPhoto.setLayoutParams(params);
            mGalleryPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mGalleryPhoto.setVisibility(View.VISIBLE);
            final LinearLayout.LayoutParams paramsTwo = new LinearLayout.LayoutParams(width, height);
            mWidgetHolder.setLayoutParams(paramsTwo);
        }
    }

    /**
     * Reduced header for previews: a gallery pager built with the adapter's extra true argument,
     * or otherwise the single best-fitting image.
     */
    private void setTopContentPreview() {
        int height;
        int width;
        int screenWidth = UiUtils.getScreenWidth(mContext);

        height = (screenWidth / 3) * 2;

        width = screenWidth;

        if (mContent.getOpeningContent() != null && ConfigUtils.isPhotoGallery(mContent.getOpeningContent())) {
            mPhotoGalleryContainer.setVisibility(View.VISIBLE);
            // Same counter and analytics handling as the full header, sharing
            // mLasPagePositionReported.
            mPhotoGalleryPager.setAdapter(new DetailGalleryAdapter(mContext, mContent.getOpeningContent(), true));
            mCounterGallery.setText("1/" + mPhotoGalleryPager.getAdapter().getCount());

            mPhotoGalleryPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mCounterGallery.setText((position + 1) + "/" + mPhotoGalleryPager.getAdapter().getCount());

                    if (mLasPagePositionReported != position) {
                        //Analytics
                        CorreioDaManhaApplication cmApp = (CorreioDaManhaApplication) mContext.getApplicationContext();
                        CorreioDaManhaApplication.getAnalyticsController().reportPageChange(mContent);
                        mLasPagePositionReported = position;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    //do nothing
                }
            });

            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            mWidgetHolder.setLayoutParams(params);
        } else {

            String urlImage = CommonMapper.getBestImagePath(screenWidth, height, mContent, 0);
            UiUtils.LoadImage(mContext, urlImage, mGalleryPhoto);
            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            mGalleryPhoto.setLayoutParams(params);
            mGalleryPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mGalleryPhoto.setVisibility(View.VISIBLE);

            final LinearLayout.LayoutParams paramsTwo = new LinearLayout.LayoutParams(width, height);
            mWidgetHolder.setLayoutParams(paramsTwo);

        }

    }

    /**
     * Rebuilds the related list from scratch, one view per related article in list order, and
     * hides the whole section when there are none.
     */
    private void setRelated() {
        mRelatedNewsContainer.removeAllViews();
        if (mContent.getNoticiasRelacionadas() != null && mContent.getNoticiasRelacionadas().size() > 0) {
            mRelatedNewsMainContainer.setVisibility(View.VISIBLE);
            for (Content content : mContent.getNoticiasRelacionadas()) {
                ArticleRelatedNews articleRelatedNews = new ArticleRelatedNews(mContext);
                articleRelatedNews.setContent(content);
                articleRelatedNews.initView();
                mRelatedNewsContainer.addView(articleRelatedNews);
            }
        } else {
            mRelatedNewsMainContainer.setVisibility(View.GONE);
        }
    }

    public void setContent(Content content) {
        this.mContent = content;
    }

    /**
     * Adds one text part view per qualifying part, each with the current body font size and the
     * DetailFragment listener, and hides the teaser gradient, which belongs to the expandable
     * layout only.
     */
    public void setTextParts() {
        mGradient.setVisibility(View.GONE);
        if (mContent.getTextParts() != null && mContent.getTextParts().size() > 0) {
            mTextPartsContainer.setVisibility(View.VISIBLE);
            for (TextPart textPart : mContent.getTextParts()) {
                // A part is skipped only when its type is not "Html" (any case) and its content is
                // null; either condition alone lets it through.
                if (!("Html".equalsIgnoreCase(textPart.getPartType()) || textPart.getContent() != null)) {
                    continue;
                }
                ArticleTextParts articleTextParts = new ArticleTextParts(mContext);
                articleTextParts.setContent(textPart);
                articleTextParts.initView();
                articleTextParts.setFontSize(Singleton.getInstance().getFontSizeDetailText());
                articleTextParts.setListener(mDetailListener);
                mTextPartsContainer.addView(articleTextParts);
                // This check is case-sensitive, so a part typed "HTML" is displayed but its text
                // is not added to the speak-out text.
                if ("Html".equals(textPart.getPartType())) {
                    speakText += " " + Html.fromHtml(textPart.getText()).toString();
                }
            }
        }
    }

    /**
     * Teaser variant: every text part is added unfiltered, with no listener and no speak-out text,
     * and the gradient is shown over the clipped container.
     */
    public void setTextPartsExpandable() {
        mGradient.setVisibility(View.VISIBLE);
        if (mContent.getTextParts() != null && mContent.getTextParts().size() > 0) {
            mExpandableLayout.setVisibility(View.VISIBLE);
            for (TextPart textPart : mContent.getTextParts()) {
                ArticleTextParts articleTextParts = new ArticleTextParts(mContext);
                articleTextParts.setContent(textPart);
                articleTextParts.initView();
                articleTextParts.setFontSize(Singleton.getInstance().getFontSizeDetailText());
                mTextPartsExpandableContainer.addView(articleTextParts);
            }
        }
    }

    /**
     * Appends media blocks in a fixed order: the content's own video source, the first video's
     * source, that video's first nested video, the live stream, each multi-image gallery, the
     * direct image list, and the first poll.
     */
    public void setExtraContent() {
        /*
        Add video to extra Content
         */
        if(mContent.getSource() != null && !mContent.getSource().equals("")){
            ArticleDetailExtraContent articleExtraContent = new ArticleDetailExtraContent(mContext);
            articleExtraContent.setContent("Videos", mContent.getSource());
            articleExtraContent.setDescription(mContent.getDescription());
            articleExtraContent.initView();
            mExtraContentContainer.addView(articleExtraContent);
        }
        if (mContent.getVideos() != null && mContent.getVideos().size() > 0) {
            // Only the first entry of the video list is considered; any further videos are not
            // shown here.
            if (mContent.getVideos().get(0) != null && mContent.getVideos().get(0).getSource() != null && !mContent.getVideos().get(0).getSource().equalsIgnoreCase("")) {
                ArticleDetailExtraContent articleExtraContent = new ArticleDetailExtraContent(mContext);
                articleExtraContent.setContent("Videos", mContent.getVideos().get(0).getSource());
                articleExtraContent.setDescription(mContent.getVideos().get(0).getTitle());
                articleExtraContent.initView();
                mExtraContentContainer.addView(articleExtraContent);
            }

            // A nested video under the first video gets its own block, described with the outer
            // video's title.
            if (mContent.getVideos().get(0) != null && mContent.getVideos().get(0).getVideos() != null &&
                    mContent.getVideos().get(0).getVideos().size() > 0 && mContent.getVideos().get(0).getVideos().get(0) != null &&
                    mContent.getVideos().get(0).getVideos().get(0).getSource() != null && !mContent.getVideos().get(0).getVideos().get(0).getSource().equalsIgnoreCase("")) {
                ArticleDetailExtraContent articleExtraContent = new ArticleDetailExtraContent(mContext);
                articleExtraContent.setContent("Videos", mContent.getVideos().get(0).getVideos().get(0).getSource());
                articleExtraContent.setDescription(mContent.getVideos().get(0).getTitle());
                articleExtraContent.initView();
                mExtraContentContainer.addView(articleExtraContent);
            }
        }

        /*
        Add live content
         */
        if(mContent.getUrlLiveStream() != null && !mContent.getUrlLiveStream().equals("")){
            // A live stream URL also shows up as a video block, described by the content
            // description, even when the live WebView header is in use.
            ArticleDetailExtraContent articleExtraContent = new ArticleDetailExtraContent(mContext);
            articleExtraContent.setContent("Videos", mContent.getUrlLiveStream());
            articleExtraContent.setDescription(mContent.getDescription());
            articleExtraContent.initView();
            mExtraContentContainer.addView(articleExtraContent);
        }

        /*
        Add gallery to extra content
         */
        if (mContent.getFotoGalerias() != null && mContent.getFotoGalerias().size() > 0) {
            for (Image image : mContent.getFotoGalerias()) {
                // A gallery needs at least two images to get a block; a one-image gallery is
                // skipped.
                if (image.getImages() != null && image.getImages().size() > 1) {
                    ArticleDetailExtraContent articleExtraContent = new ArticleDetailExtraContent(mContext);
                    articleExtraContent.setContent("Galeria", image.getImages());
                    articleExtraContent.initView();
                    mExtraContentContainer.addView(articleExtraContent);
                }
            }
        }
        /*
         *   Add direct gallery images (not from model fotogalerias)
         */
        if (mContent.getImages() != null && mContent.getImages().size() > 1) {
            // Images attached directly to the content form one extra gallery, again only when
            // there are at least two.
            ArticleDetailExtraContent articleExtraContent = new ArticleDetailExtraContent(mContext);
            articleExtraContent.setContent("Galeria", mContent.getImages());
            articleExtraContent.initView();
            mExtraContentContainer.addView(articleExtraContent);
        }

        /*
        Add poll to extra content
         */
        if (mContent.getSondagens() != null && mContent.getSondagens().size() > 0) {
            // Only the first poll is shown, passed with the content id it belongs to.
            ArticleDetailExtraContent articleExtraContent = new ArticleDetailExtraContent(mContext);
            articleExtraContent.setContentSondagens("Sondagens", mContent.getContentId(), mContent.getSondagens().get(0));
            articleExtraContent.initView();
            mExtraContentContainer.addView(articleExtraContent);
        }
    }


    /**
     * Splits the comma-separated keywords into chips, trimming each one; for example "a, b" gives
     * chips "a" and "b". Chips that match the user's alert interests start checked; a null or
     * empty keyword string hides the container.
     */
    public void setKeywords() {
        mKeywordContainer.removeAllViews();
        if (TextUtils.isEmpty(mContent.getKeywords())) {
            mKeywordContainer.setVisibility(View.GONE);
        } else {
            mKeywordContainer.setVisibility(View.VISIBLE);
            Set<String> interests = UserViewModel.getUserAlertsInterception(mContext);
            // Splitting gives no empty tail entries, but a blank entry between two commas still
            // becomes an empty chip.
            String[] keywords = mContent.getKeywords().split(",");
            for (String keyword : keywords) {
                KeywordIcon keywordIcon = new KeywordIcon(mContext);
                keywordIcon.setContent(keyword.trim());
                // Matching is exact on the trimmed keyword, so case differences leave a chip
                // unchecked.
                if (interests.contains(keyword.trim())) {
                    keywordIcon.setChecked(true);
                }
                keywordIcon.initView();
                mKeywordContainer.addView(keywordIcon);
            }
        }
    }

    /**
     * Sends the collected text to the DetailFragment; requires setTextPartListener to have been
     * called first.
     */
    public void setSpeakOutText() {
        mDetailListener.setSpeakOutText(speakText);
    }

    public void showIsPremiumBar() {
        mLblPremium.setVisibility(View.VISIBLE);
    }

    /**
     * Seek-bar callback, delivered after setListener registered this holder.
     */
    @Override
    public void onValueChange(int value) {
        UpdateTextSize(value);
    }

    /**
     * Stores the new base size in the Singleton, then re-reads each derived size; the body size is
     * pushed to every child of both text containers, which only ever receive ArticleTextParts
     * here.
     */
    private void UpdateTextSize(int value) {
        Singleton.getInstance().setFontSize(value);
        //title
        mLblTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, Singleton.getInstance().getFontSizeDetailTitle());
        mLblTimeAuthor.setTextSize(TypedValue.COMPLEX_UNIT_SP, Singleton.getInstance().getFontSizeDetailTimeAuthor());
        mLblLead.setTextSize(TypedValue.COMPLEX_UNIT_SP, Singleton.getInstance().getFontSizeDetailLead());

        //textpart
        for (int i = 0; i < mTextPartsContainer.getChildCount(); i++) {
            ((ArticleTextParts) mTextPartsContainer.getChildAt(i)).setFontSize(Singleton.getInstance().getFontSizeDetailText());
        }

        for (int i = 0; i < mTextPartsExpandableContainer.getChildCount(); i++) {
            ((ArticleTextParts) mTextPartsExpandableContainer.getChildAt(i)).setFontSize(Singleton.getInstance().getFontSizeDetailText());
        }

    }

    /**
     * Registers this holder with the seek bar so onValueChange reaches it; nothing in this class
     * removes the registration.
     */
    public void setListener(SeekbarChangeTextSize listener) {
        listener.addSeekListener(this);
    }

    /**
     * Must be called before initView or initViewTimeline to take effect, since setTopContent reads
     * the flag during init.
     */
    public void setLiveFeed(Boolean liveFeed) {
        isLiveFeed = liveFeed;
    }

    /**
     * Opens the graphic's URL off the UI thread and keeps the stream in a field, so onPostExecute
     * can feed it to the PDF viewer on the UI thread.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        /**
         * Set only by a successful doInBackground; it stays null when opening the stream fails,
         * which onPostExecute checks.
         */
        private InputStream input;

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... f_url) {
            // Only the first URL argument is used. Any failure to build, connect or open is logged
            // and leaves input null.
            try {
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                // download the file
                input = new BufferedInputStream(url.openStream());

            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
            }

            // The return value is not used; onPostExecute reads the stream from the field instead.
            return null;
        }

        /**
         * Views are set up here, on the UI thread. A download that failed to open leaves the viewer
         * as it was, and so does a viewer taken off the screen meanwhile, which can't load.
         */
        @Override
        protected void onPostExecute(String file_url) {
            if (input == null || !mPdfViewer.isAttachedToWindow()) return;
            // The viewer reads the PDF straight from the open stream, with horizontal swiping,
            // double-tap zoom, 10 dp spacing between pages, and each page fitted on both axes.
            mPdfViewer.fromStream(input)
                    .enableAntialiasing(true)
                    .enableSwipe(true)
                    .swipeHorizontal(true)
                    .enableDoubletap(true)
                    .spacing(10) // in dp
                    .pageFitPolicy(FitPolicy.BOTH)
                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            // A load error swaps the viewer for the error label rather than
                            // leaving an empty header.
                            mPdfViewer.setVisibility(View.GONE);
                            mLblError.setVisibility(View.VISIBLE);
                        }
                    })
                    .load();

            int height;
            int width;
            int screenWidth = UiUtils.getScreenWidth(mContext);

            // The viewer gets a fixed height of two thirds of the screen width, for example 720 on
            // a 1080-wide screen, while its width fills the parent.
            height = (screenWidth / 3) * 2;

            width = RelativeLayout.LayoutParams.MATCH_PARENT;

            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            mPdfViewer.setLayoutParams(params);
        }

    }
}
