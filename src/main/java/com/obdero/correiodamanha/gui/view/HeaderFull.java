/*
 * The main app header. It inflates its layout, binds twelve controls and wires their taps
 * according to the host: a MainActivity or a CameraActivity. Taps toggle the drawer, switch
 * sections, open the camera screen, go back or show a preview. The logo, ePaper and alerts buttons
 * share one path: select a navigation option, point the HomepageViewFragment at a section link
 * from the Singleton, refresh and reload it, then show the main header. A Handler on the main
 * looper replays the upload icon animation every delay milliseconds until the view detaches, and
 * updateCounter and stopAlertAnimation drive the alert badge.
 */
package com.obdero.correiodamanha.gui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.dal.Preferences;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.activity.CameraActivity;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.gui.fragments.HomepageViewFragment;
import com.obdero.correiodamanha.utils.analytics.PiwikUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class HeaderFull extends RelativeLayout {

    /**
     * Kept so each click handler can check which activity hosts the header and cast to it.
     */
    private Context mContext;

    @BindView(R.id.hmbMenuBtn)
    Button mHmbMenuBtn;

    @BindView(R.id.headerLogoBtn)
    Button mHeaderLogoBtn;

    @BindView(R.id.ePaperBtn)
    Button mEPaperBtn;

    @BindView(R.id.alertsBtn)
    Button mAlertsBtn;

    @BindView(R.id.updateContentBtn)
    ImageView mUpdateContentBtn;

    @BindView(R.id.btnBackDetail)
    ImageButton mBtnBackDetail;

    @BindView(R.id.paperPlaneBtn)
    Button mPaperPlane;

    @BindView(R.id.alertCounter)
    TextView mCounter;

    @BindView(R.id.uploadIcon)
    ImageView mUploadIcon;

  @BindView(R.id.moreThanNineTextView)
  TextView mMoreThanNine;

  @BindView(R.id.previewBtn)
	TextView mPreviewBtn;

  @BindView(R.id.btnForceCrash)
  Button mForceCrash;

  private Runnable  mAsyncTask;
  /**
   * Milliseconds between upload icon animations: 10000 gives one run every 10 seconds, and the
   * first run also waits 10 seconds.
   */
  private long delay = 10000;
  /**
   * Bound to the main looper, so the upload runnable always runs on the UI thread.
   */
  private Handler anim;

    public HeaderFull(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public HeaderFull(Context context, AttributeSet attrs) {
        super(context, attrs);
        anim = new Handler(Looper.getMainLooper());
        mContext = context;
        initView();
    }

    public HeaderFull(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeaderFull(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    /**
     * Runs from every constructor; anim is created here first because the upload runnable further
     * down posts to it.
     */
    private void initView() {
        anim = new Handler(Looper.getMainLooper());
        final View view = inflate(getContext(), R.layout.header_full, null);
        // Binding must happen before any listener is set, since the control fields are null until
        // then.
        ButterKnife.bind(this, view);
        addView(view);


        // The font is loaded from assets on each construction, and createFromAsset throws if the
        // file is absent.
        mEPaperBtn.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fontawesome.otf"));
        //setting click listeners
        mHmbMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a MainActivity host has a drawer to toggle; in any other host the tap does
                // nothing.
                if (mContext instanceof MainActivity) {
                    ((MainActivity)mContext).toggleDrawer();
                }
            }
        });
        mHeaderLogoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof MainActivity) {
                    ((MainActivity)mContext).selectNavigationMenuOption("Inicio");
                    // The cast assumes the recyclerViewFragment slot holds a HomepageViewFragment.
                    // The section is set, the list is refreshed and the sections are loaded, all
                    // for the same home link.
                    HomepageViewFragment frag = (HomepageViewFragment) ((MainActivity) mContext).getSupportFragmentManager().findFragmentById(R.id.recyclerViewFragment);
                    frag.setCURRENT_SECCTION(Singleton.getInstance().getHomeLink());
                    frag.refreshRecycler();
                    frag.mHomeModel.loadSections(Singleton.getInstance().getHomeLink());
                    ((MainActivity) mContext).showMainHeader();
										((MainActivity)mContext).setEuReporter(false);

                }
                // In the camera screen the logo just finishes that activity, returning to the
                // screen beneath it.
                if (mContext instanceof CameraActivity) {
                    ((CameraActivity)mContext).finish();
                }
            }
        });
        mEPaperBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof MainActivity) {

                    ((MainActivity)mContext).selectNavigationMenuOption("");

                    HomepageViewFragment frag = (HomepageViewFragment) ((MainActivity)mContext).getSupportFragmentManager().findFragmentById(R.id.recyclerViewFragment);
                    frag.setCURRENT_SECCTION(Singleton.getInstance().getEpaperLink());
                    frag.refreshRecycler();
                    frag.mHomeModel.loadSections(Singleton.getInstance().getEpaperLink());
                    ((MainActivity)mContext).showMainHeader();
										((MainActivity)mContext).setEuReporter(false);
                    // The only analytics event sent from this header.
                    PiwikUtils.sendData("BotaoePaper", "Ver");
                }

            }
        });
        mAlertsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof MainActivity) {
                    // The badge is cleared before navigating, so opening the alerts resets the
                    // count display.
                    stopAlertAnimation();

                    // getMillis is the epoch instant whatever the zone, so the UTC conversion
                    // leaves the stored value equal to the current time in milliseconds.
                    DateTime dt = new DateTime().toDateTime(DateTimeZone.UTC);

                    Preferences.putLastUpdateDate(mContext, dt.getMillis());

                    ((MainActivity)mContext).selectNavigationMenuOption("CM ao minuto");

                    HomepageViewFragment frag = (HomepageViewFragment) ((MainActivity)mContext).getSupportFragmentManager().findFragmentById(R.id.recyclerViewFragment);
                    frag.setCURRENT_SECCTION(Singleton.getInstance().getTimelineLink());
                    frag.refreshRecycler();
                    frag.mHomeModel.loadSections(Singleton.getInstance().getTimelineLink());
                    ((MainActivity) mContext).showMainHeader();
										((MainActivity)mContext).setEuReporter(false);
                }
            }
        });
        mUpdateContentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof MainActivity) {
                    // The update button and the paper plane both open CameraActivity, and both
                    // only from a MainActivity host.
                    Intent intent = new Intent(mContext, CameraActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });

        mBtnBackDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof MainActivity) {
                    ((MainActivity)mContext).onBackPressed();
                }
                // Back works in either host by handing the tap to that activity's own back
                // handling.
                if (mContext instanceof CameraActivity) {
                    ((CameraActivity)mContext).onBackPressed();
                }
            }
        });

        mPaperPlane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof MainActivity) {
										Intent intent = new Intent(mContext, CameraActivity.class);
										mContext.startActivity(intent);
                }
            }
        });

	    // Only a camera host gets a preview listener; elsewhere the preview button has none.
	    if (mContext instanceof CameraActivity) {
		    mPreviewBtn.setOnClickListener(new View.OnClickListener() {
			    @Override
			    public void onClick(View v) {
				    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
				    // Hides the soft keyboard using the button's window token before the preview
				    // is shown.
				    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				    ((CameraActivity) mContext).showPreviewData();
				    // The button hides itself after one use; nothing in this class shows it again.
				    mPreviewBtn.setVisibility(GONE);
			    }
		    });
	    }
        // The runnable reposts itself, so the upload animation repeats every 10 s. Only
        // removeCallbacks on anim with mAsyncTask ends the cycle, as onDetachedFromWindow does.
        if (mContext instanceof MainActivity){
            // Loaded once and reused by every run of the runnable.
            Animation animation = AnimationUtils.loadAnimation(mContext,R.anim.upload_animation_slide_up);
            // replays the upload icon animation and reschedules itself
            mAsyncTask = new Runnable() {
                @Override
                public void run() {
                    mUploadIcon.startAnimation(animation);
                    // Each run schedules the next, so one callback is pending at a time.
                    anim.postDelayed(mAsyncTask,delay);
                }
            };
            anim.postDelayed(mAsyncTask,delay);
        }

        mForceCrash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws an unchecked exception on the UI thread, which ends the app unless an
                // uncaught-exception handler steps in.
                throw new RuntimeException("This is a crash");
            }
        });

    }

    /**
     * The header leaves its window when its activity is destroyed, so the upload animation stops
     * reposting itself then.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        anim.removeCallbacks(mAsyncTask);
    }

    /**
     * Shows the alert count on the badge and starts the alert animation, or clears the badge when
     * the count is zero. Counts above nine show "9" plus the more-than-nine marker: 12 shows "9"
     * with the marker, 3 shows "3" without it. The Long is unboxed for the comparisons, so a null
     * count throws.
     */
    public void updateCounter(Long alertsCount) {
        if (alertsCount == 0){
            stopAlertAnimation();
        } else {
          if (alertsCount > 9){
            mCounter.setText("9");
            mMoreThanNine.setVisibility(VISIBLE);
          } else {
            mCounter.setText(alertsCount.toString());
            mMoreThanNine.setVisibility(GONE);
          }
          // A fresh animation is loaded on each non-zero update and replaces any animation already
          // running on the button.
          mAlertsBtn.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.alert_animate));
        }
    }

    /**
     * Blanks the count text, hides the marker and stops the button's animation; it runs for a zero
     * count and when the alerts button is tapped.
     */
    public void stopAlertAnimation() {
      mCounter.setText("");
      mMoreThanNine.setVisibility(GONE);
      mAlertsBtn.clearAnimation();
    }
}
