/*
 * Lets a user shoot photos and videos with an embedded camera preview, or pick media from a
 * gallery picker, and then fill in a report form that is handed to an upload dialog. Two sibling
 * layouts, cameraLayout and submitLayout, are toggled: the camera view is built only once the
 * camera, storage and audio permissions are granted, and each capture or pick ends with loadSubmit
 * and generateThumbNails. The list mFilePaths is the shared state behind the thumbnails, the
 * preview built by showPreviewData and the submitted data. Permission answers come back through
 * onRequestPermissionsResult by request code, and upload progress comes back through the model and
 * dialog callbacks, which set isSendingReport.
 */
package com.obdero.correiodamanha.gui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obdero.cmbusiness.service.model.Autor;
import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.service.model.Image;
import com.obdero.cmbusiness.service.model.SizeListHandMade;
import com.obdero.cmbusiness.service.model.TextPart;
import com.obdero.cmbusiness.service.model.common.logger.Log;
import com.obdero.cmbusiness.service.model.configuration.Behaviors;
import com.obdero.cmbusiness.service.model.configuration.CustomPair;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.cmbusiness.viewmodel.SubmitEuReporterModel;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.fragments.DetailPreviewFragment;
import com.obdero.correiodamanha.gui.fragments.SubmitEuReporterDialogFragment;
import com.obdero.correiodamanha.gui.view.HeaderFull;
import com.obdero.correiodamanha.utils.UiUtils;
import com.obdero.correiodamanha.utils.analytics.PiwikUtils;
import com.github.florent37.camerafragment.widgets.FlashSwitchView;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraUtils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Facing;
import com.otaliastudios.cameraview.Flash;
import com.otaliastudios.cameraview.Gesture;
import com.otaliastudios.cameraview.GestureAction;
import com.otaliastudios.cameraview.SessionType;
import com.otaliastudios.cameraview.VideoCodec;
import com.otaliastudios.cameraview.VideoQuality;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * Implements the model and upload-dialog callbacks so that upload progress can flip
 * isSendingReport and show messages on this screen.
 */
public class CameraActivity extends BaseActivity implements SubmitEuReporterModel.SubmitReporterListener,
        SubmitEuReporterDialogFragment.UploadFinishedDialogInterface {

    /**
     * Request code passed to the Matisse picker; onActivityResult only reacts to results carrying
     * this code.
     */
    private static int MATISSE_REQUEST_CODE = 23;
    //region Properties

    @BindView(R.id.flash_switch_view) FlashSwitchView flashSwitchView;
    @BindView(R.id.txtDescr) TextView mDescr;
    @BindView(R.id.txtEmail) TextView mEmail;
    @BindView(R.id.txtLocal) TextView mLocal;
    @BindView(R.id.txtName) TextView mName;
    @BindView(R.id.lblDisclaimer) TextView mDisclaimer;
    @BindView(R.id.btnClose) ImageView mBtnClose;
    @BindView(R.id.btnSubmitReporter) Button mSubmit;
    @BindView(R.id.btnToggleCamera) Button mToggleCamera;
    @BindView(R.id.btnOpenGallery) Button mBtnOpenGallery;
    @BindView(R.id.btnCapture) Button mCapture;
    @BindView(R.id.btnCamera) Button mBtnOpenCamera;
    @BindView(R.id.btnShowGallery) ConstraintLayout mBtnGallery;
    @BindView(R.id.thumbCnt) LinearLayout mThumbCnt;
    @BindView(R.id.header) HeaderFull mHeader;

    /**
     * Created lazily in setupCameraEvents only after permissions are granted; the lifecycle
     * methods check it for null because it stays null until then.
     */
    private CameraView mCamera;
    @BindView(R.id.progressHolder) ConstraintLayout mHolder;

    @BindView(R.id.itemHolder) LinearLayout mItemHolder;
    @BindView(R.id.itemOne) FrameLayout mItemOne;
    @BindView(R.id.itemOneName) TextView mItemOneName;
    @BindView(R.id.itemTwo) FrameLayout mItemTwo;
    @BindView(R.id.itemTwoName) TextView mItemTwoName;
    @BindView(R.id.itemTwoLineBelow) View mItemTwoLine;
    @BindView(R.id.loaderLayout) ConstraintLayout mPreviewLoader;

    /**
     * Target file for the video being recorded, set on long press and read back in onVideoTaken.
     */
    private File currentVideo;
    private DetailPreviewFragment mPreviewFragment;
    private OrientationListener orientationListener;
    private Boolean canClose = true;
    private String flashState = "auto";
    /**
     * Receives the listener's rotation code (1 to 4), not an angle in degrees.
     */
    private float currentOrientation;
    /**
     * Tells the ACTION_UP handler whether the current press turned into a long press (video) or
     * stayed a tap (photo).
     */
    private Boolean longClick = false;
    private SubmitEuReporterModel mViewModel;
    /**
     * Blocks a second submit while an upload runs: uploading() sets it, and submitFinished,
     * canceledSubmit and canceledUpload clear it.
     */
    private Boolean isSendingReport = false;
    /**
     * Last angle in degrees passed to rotateViews; it starts at 0, which matches portrait, so the
     * first portrait reading does not animate.
     */
    private float previousRotationAngle = 0;
    /**
     * Absolute paths of captured or picked media, in thumbnail order: entry i matches child i of
     * mThumbCnt, which the thumbnail close buttons depend on.
     */
    private List<String> mFilePaths = new ArrayList<>();
    //endregion

    //region Override Methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_activity);
        ButterKnife.bind(this);
        // Phones are pinned to portrait; on tablets the activity may rotate.
        if (!Singleton.isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        mViewModel = new SubmitEuReporterModel(this, this);

        // Handler bound to the main looper so setToast, and therefore notifyUser, can show a Toast
        // even when called from another thread.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                Toast.makeText(getBaseContext(), (String) inputMessage.obj, Toast.LENGTH_SHORT).show();
            }
        };
        // All four permissions must already be granted before the camera view is built; otherwise,
        // on API 23 and above, all four are requested with code 1 and the camera is set up in
        // onRequestPermissionsResult. Below API 23 these permissions are granted at install time.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            initRecordButton();
            setupCameraEvents();
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                String[] permissionArray = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
                requestPermissions(permissionArray, 1);
            }
        }
        // Repeats the permission gate from onCreate, then switches from the form to the camera
        // layout. It also hides the keyboard, since one of the form fields may still have focus.
        mBtnOpenCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    initRecordButton();
                    setupCameraEvents();
                    findViewById(R.id.cameraLayout).setVisibility(View.VISIBLE);
                    findViewById(R.id.submitLayout).setVisibility(View.GONE);
                } else {
                    if (Build.VERSION.SDK_INT >= 23) {
                        String[] permissionArray = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
                        requestPermissions(permissionArray, 1);
                    }
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        // Goes back to the form and stops the preview.
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSubmit();
                mCamera.stop();
            }
        });

        // Stops the preview while the picker is open; onActivityResult restarts it if the picker
        // is cancelled. The picker accepts all MIME types, at most 30 numbered items, in portrait,
        // with Glide thumbnails.
        mBtnOpenGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCamera!=null && mCamera.isStarted())
                {
                    mCamera.stop();
                }
                if (ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Matisse.from(CameraActivity.this)
                            .choose(MimeType.ofAll(), false)
                            .theme(R.style.Matisse_Dracula)
                            .maxSelectable(30)
                            .countable(true)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .thumbnailScale(0.8f)
                            .imageEngine(new GlideEngine())
                            .forResult(MATISSE_REQUEST_CODE);
                } else {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        String[] permissionArray = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                        // Code 2: onRequestPermissionsResult opens the picker once access is granted.
                        requestPermissions(permissionArray, 2);
                    }
                }
            }
        });

        // Checks run in order and stop at the first failure, each with its own Toast: upload
        // already running, then name, locality, email (it must match Patterns.EMAIL_ADDRESS) and
        // description.
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSendingReport) {
                    Toast.makeText(getBaseContext(), "Ainda está a enviar uma reportagem!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mName.getText() == null || mName.getText().toString().isEmpty()) {
                    Toast.makeText(getBaseContext(), "O campo Nome é obrigatório", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mLocal.getText() == null || mLocal.getText().toString().isEmpty()) {
                    Toast.makeText(getBaseContext(), "O campo Localidade é obrigatório", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mEmail.getText() == null || TextUtils.isEmpty(mEmail.getText().toString()) || !Patterns.EMAIL_ADDRESS.matcher(mEmail.getText().toString()).matches()) {
                    Toast.makeText(getBaseContext(), "O campo Email é obrigatório", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mDescr.getText() == null || mDescr.getText().toString().isEmpty()) {
                    Toast.makeText(getBaseContext(), "O campo Descrição é obrigatório", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Counts videos by the MIME type guessed from each file name's extension. For
                // [a.jpg, b.mp4, c.mp4] the count is 2 and the submit is refused. A name with an
                // unknown extension yields null and is not counted.
                int videoCount = 0;
                for (String singleName : mFilePaths) {
                    String mimeType = URLConnection.guessContentTypeFromName(singleName);
                    if (mimeType != null && mimeType.startsWith("video")) {
                        videoCount++;

                    }
                }
                if (videoCount > 1) {
                    Toast.makeText(getBaseContext(), "Só pode enviar um vídeo", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The preview is stopped before the dialog opens, because the dialog takes over
                // the upload from here.
                if (mCamera != null) {
                    mCamera.stop();
                }
                SubmitEuReporterDialogFragment dialogFrag = new SubmitEuReporterDialogFragment();
                dialogFrag.setCancelable(true);
                dialogFrag.setContext(CameraActivity.this);
                dialogFrag.setData(mDescr.getText().toString(), mName.getText().toString(), mLocal.getText().toString(), mEmail.getText().toString(), mFilePaths);
                dialogFrag.setModel(mViewModel);
                dialogFrag.show(getSupportFragmentManager(), "UploadDialog");
            }
        });

        // Everything below, including the disclaimer, the terms links, the header preview button
        // and the analytics calls, is skipped when there is no Singleton or no disclaimer text.
        if (Singleton.getInstance() == null)
            return;

        Behaviors behaviors = Singleton.getInstance().getBehaviorsType("EuReporterDisclaimer");

        if (behaviors == null || TextUtils.isEmpty(behaviors.value))
            return;

        // The disclaimer is rendered as HTML with a bold prefix; API 24 and above need the mode
        // flag, while older releases use the one-argument fromHtml.
        String text = "<b>Disclaimer:</b> " + behaviors.value;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mDisclaimer.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        } else {
            mDisclaimer.setText(Html.fromHtml(text));
        }
        // The two footer items open web views with URLs looked up by key; the divider under the
        // second item is hidden.
        mItemOneName.setText("Termos e Condições");
        mItemOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.showWebViewActivityIntent(CameraActivity.this, Singleton.getInstance().getExternalServiceUrl("TermsAndConditions"));
            }
        });
        mItemTwoName.setText("Política de Privacidade");
        mItemTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.showWebViewActivityIntent(CameraActivity.this, Singleton.getInstance().getExternalServiceUrl("PrivacyPolicy"));
            }
        });

        mItemTwoLine.setVisibility(View.GONE);
        mHeader.findViewById(R.id.previewBtn).setVisibility(View.VISIBLE);
        ((TextView) mHeader.findViewById(R.id.previewBtn)).setTextSize(10);

        // Reports the screen view to four analytics services once per activity creation, using the
        // maps built by the get…ScreenData methods at the end of the class.
        reportToNetscope(getNetScopeScreenData());
        reportToGoogleAnalytics("EU_REPORTER_CM", getGoogleAnalyticsScreenData());
        PiwikUtils.sendData("ReporterCM", "Clique");
        reportToChartbeat("EU_REPORTER_CM", getChartbeatScreenData());
    }

    //endregion
    private Handler mHandler;
    /**
     * Posts the text to mHandler, which shows it as a short Toast on the main thread.
     */
    private void setToast(String message) {
        Message msg = Message.obtain(); // Creates an new Message instance
        msg.obj = message; // Put the string into Message, into "obj" field.
        msg.setTarget(mHandler); // Set the Handler
        msg.sendToTarget();
    }
    //region Private Methods

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Code 1 covers the four-permission request, code 2 the picker's read request, and code 3
        // a write request. For code 1 only grantResults[0], the camera entry, decides whether the
        // camera is set up.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initRecordButton();
                    setupCameraEvents();
                    findViewById(R.id.cameraLayout).setVisibility(View.VISIBLE);
                    findViewById(R.id.submitLayout).setVisibility(View.GONE);
                } else {
                    // On refusal, any existing camera view is destroyed and the form is shown
                    // instead of the preview.
                    if(mCamera!=null) mCamera.destroy();
                    canClose = false;
                    findViewById(R.id.cameraLayout).setVisibility(View.GONE);
                    findViewById(R.id.submitLayout).setVisibility(View.VISIBLE);
                    Toast.makeText(this, "Se desejar dar acesso à câmara poderá fazê-lo através das configurações do seu dispositivo.", Toast.LENGTH_LONG).show();

                }
            }
            break;
            case 2: {
                // Refused: the picker is not opened, and the preview stopped for it starts again,
                // as when the picker is cancelled.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (mCamera != null && !mCamera.isStarted()) mCamera.start();
                    break;
                }
                Matisse.from(CameraActivity.this)
                        .choose(MimeType.ofAll(), false)
                        .theme(R.style.Matisse_Dracula)
                        .maxSelectable(30)
                        .countable(true)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.8f)
                        .imageEngine(new GlideEngine())
                        .forResult(MATISSE_REQUEST_CODE);
                canClose = false;
            }
            break;
            case 3: {

                // Shows the Toast only when the first result came back refused; an empty result
                // array shows nothing.
                if (grantResults.length > 0
                        && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "É necessário acesso a escrita no dispositivo para poder tirar fotografias e gravar vídeos.", Toast.LENGTH_LONG).show();
                }
            }
            break;
        }

    }

    /**
     * The first call builds the CameraView, adds it to cameraLayout to fill it and registers the
     * listeners and settings; any later call only starts the existing view, so listeners are never
     * registered twice.
     */
    private void setupCameraEvents() {

        if (mCamera == null) {
            mCamera = new CameraView(this);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ((ConstraintLayout) findViewById(R.id.cameraLayout)).addView(mCamera);
            mCamera.setLayoutParams(params);
            mCamera.setKeepScreenOn(true);
            mCamera.addCameraListener(new CameraListener() {
                // The JPEG bytes are decoded asynchronously. Once the bitmap is ready, the preview
                // stops, the bitmap is re-encoded to a new .jpg, and saveImage registers it and
                // adds its path to mFilePaths. That must happen before generateThumbNails so the
                // new photo appears.
                @Override public void onPictureTaken(byte[] jpeg) {
                    CameraUtils.decodeBitmap(jpeg, new CameraUtils.BitmapCallback() {
                        @Override
                        public void onBitmapReady(Bitmap bitmap) {
                            mCamera.stop();
                            saveImage(bitmap, generateNewFile(generateFileName() + ".jpg"));
                            loadSubmit();
                            generateThumbNails();
                            canClose = false;
                        }
                    });
                    Log.d("PHOTO", "TAKEN");
                }

            });


            // Uses currentVideo, the file given to startCapturingVideo, and registers it as a
            // video before showing the form and rebuilding thumbnails.
            mCamera.addCameraListener(new CameraListener() {
                @Override
                public void onVideoTaken(File video) {
                    addContent(currentVideo, currentVideo.getName(), false);
                    loadSubmit();
                    generateThumbNails();
                    mCamera.stop();
                    canClose = false;
                    Log.d("Video", "RECORDED");
                }
            });

            mCamera.mapGesture(Gesture.PINCH, GestureAction.ZOOM); // Pinch to zoom!
            mCamera.mapGesture(Gesture.TAP, GestureAction.FOCUS_WITH_MARKER); // Tap to focus!
            mCamera.mapGesture(Gesture.SCROLL_VERTICAL, GestureAction.EXPOSURE_CORRECTION); // Scroll to change exposure!
            // Photos are captured at full JPEG quality and videos at the highest quality the
            // device offers.
            mCamera.setJpegQuality(100);
            mCamera.setVideoCodec(VideoCodec.DEVICE_DEFAULT);
            mCamera.setVideoQuality(VideoQuality.HIGHEST);

        } else {
            mCamera.start();
        }

    }

    /**
     * Maps the sensor's degree reading into four bands with 20-degree dead zones (35–55, 125–145,
     * 215–235 and 305–325); a reading inside a dead zone keeps the previous rotation. For example,
     * 100 falls into 55–125, so the views turn to 270. A reading of -1, which the sensor reports
     * when the device lies flat, is below 35 and counts as portrait.
     */
    private class OrientationListener extends OrientationEventListener {

        final int ROTATION_0 = 1;
        final int ROTATION_90 = 2;
        final int ROTATION_180 = 3;
        final int ROTATION_270 = 4;

        /**
         * Last band applied; each branch also requires a different band, so a steady reading does
         * not restart the animation on every sensor event.
         */
        private int rotation = 0;

        public OrientationListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {

            if ((orientation < 35 || orientation > 325) && rotation != ROTATION_0) { // PORTRAIT
                rotation = ROTATION_0;
                currentOrientation = ROTATION_0;
                rotateViews(0f);
            } else if (orientation > 145 && orientation < 215 && rotation != ROTATION_180) { // REVERSE PORTRAIT
                rotation = ROTATION_180;
                currentOrientation = ROTATION_180;
                rotateViews(180f);
            } else if (orientation > 55 && orientation < 125 && rotation != ROTATION_270) { // REVERSE LANDSCAPE
                rotation = ROTATION_270;
                currentOrientation = ROTATION_270;
                rotateViews(270f);
            } else if (orientation > 235 && orientation < 305 && rotation != ROTATION_90) { // LANDSCAPE
                rotation = ROTATION_90;
                currentOrientation = ROTATION_90;
                rotateViews(90f);
            }
        }
    }

    /**
     * A tap takes a photo and a held press records video. ACTION_DOWN clears longClick,
     * onLongClick sets it and starts recording to a new .mp4, and ACTION_UP either stops the
     * recording or captures a picture. Both listeners return false so neither consumes the event,
     * which lets the long press still be detected after the touch listener has run.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initRecordButton() {

        mCapture.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longClick = true;
                // Recording needs the VIDEO session type; ACTION_UP switches back to PICTURE in
                // both branches, so the next tap takes a photo.
                mCamera.setSessionType(SessionType.VIDEO);
                currentVideo = generateNewFile(generateFileName() + ".mp4");
                mCamera.startCapturingVideo(currentVideo);
                mCapture.setBackground(getResources().getDrawable(R.drawable.btn_video));
                return false;
            }
        });


        mCapture.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    longClick = false;
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (longClick) {
                        mCamera.stopCapturingVideo();
                        mCamera.setSessionType(SessionType.PICTURE);
                    } else {
                        mCamera.setSessionType(SessionType.PICTURE);
                        mCamera.capturePicture();
                    }
                    longClick = false;
                    mCapture.setBackground(getResources().getDrawable(R.drawable.btn_camera));
                }
                return false;
            }

        });
    }

    /**
     * Writes the bitmap as a JPEG at quality 100, then registers it through addContent. On any
     * exception, including a null file from generateNewFile, the stack trace is printed and the
     * photo is not added to mFilePaths.
     */
    private void saveImage(Bitmap finalBitmap, File file) {

        try {

            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            addContent(file, file.getName(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fields are joined without zero padding: month 3 and day 5 give "35" after the year, and hour
     * 9, minute 7, second 4 and millisecond 50 give "97450".
     */
    private String generateFileName() {
        DateTime time = new DateTime();
        return "CM_" + time.getYearOfEra() + time.getMonthOfYear() + time.getDayOfMonth() + "_" + time.getHourOfDay() + time.getMinuteOfHour() + time.getSecondOfMinute() + time.getMillisOfSecond();
    }

    /**
     * Returns null unless both storage permissions are granted. Otherwise it creates the folder
     * under the external storage root if it is missing, and creates the file only if it does not
     * already exist, so an existing file with that name is returned as it is. A failure to create
     * the file is only logged, and the File object is still returned.
     */
    private File generateNewFile(String fileName) {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {

            File path = new File(Environment.getExternalStorageDirectory() + File.separator
                    + "Eu Repórter CM");

            if (!path.exists()) {
                path.mkdirs();
            }
            File file = new File(path + File.separator + fileName);
            try {
                if (!file.exists())
                    file.createNewFile();
            } catch (Exception e) {
                Log.d("ERROR FILE", e.toString());
            }
            return file;
        }

        return null;
    }

    /**
     * Bound by ButterKnife to the gallery button; it follows the same path as mBtnOpenGallery:
     * stop the preview, then either open the picker or request read access with code 2.
     */
    @OnClick(R.id.btnShowGallery) public void OnShowGallery() {
        if(mCamera.isStarted())
        {
            mCamera.stop();
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Matisse.from(CameraActivity.this)
                    .choose(MimeType.ofAll(), false)
                    .theme(R.style.Matisse_Dracula)
                    .maxSelectable(30)
                    .countable(true)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.8f)
                    .imageEngine(new GlideEngine())
                    .forResult(MATISSE_REQUEST_CODE);
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                String[] permissionArray = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                requestPermissions(permissionArray, 2);
            }
        }
    }

    /**
     * Flips between the back and front cameras by comparing ordinals; any other facing value is
     * left unchanged.
     */
    @OnClick(R.id.btnToggleCamera) public void OnCameraToggle() {
        if (mCamera.getFacing().ordinal() == Facing.BACK.ordinal()) {
            mCamera.setFacing(Facing.FRONT);
        } else if (mCamera.getFacing().ordinal() == Facing.FRONT.ordinal()) {
            mCamera.setFacing(Facing.BACK);

        }
    }

    /**
     * Cycles the flash from AUTO to OFF to ON and back to AUTO, updating the switch icon to the
     * new mode; any other flash mode is left unchanged.
     */
    @OnClick(R.id.flash_switch_view) public void OnFlashSwitchClicked() {
        if (mCamera.getFlash().equals(Flash.AUTO)) {
            flashSwitchView.displayFlashOff();
            mCamera.setFlash(Flash.OFF);
        } else if (mCamera.getFlash().equals(Flash.OFF)) {
            flashSwitchView.displayFlashOn();
            mCamera.setFlash(Flash.ON);
        } else if (mCamera.getFlash().equals(Flash.ON)) {
            flashSwitchView.displayFlashAuto();
            mCamera.setFlash(Flash.AUTO);
        }
    }

    /**
     * The preview is started in onStart and onResume and stopped in onPause and onStop, but only
     * once setupCameraEvents has created it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(mCamera!=null)
        {
            mCamera.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mCamera!=null)
        {
            mCamera.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops and then releases the camera, and restores the system UI through UiUtils.
        super.onDestroy();
        if(mCamera!=null)
        {
            mCamera.stop();
            mCamera.destroy();
        }
        UiUtils.showSystemUI(this);
    }

    @Override
    protected void onStart() {
        // Starts the preview before calling super.onStart, unlike the other lifecycle methods,
        // which call super first.
        if(mCamera!=null)
        {
            mCamera.start();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(mCamera!=null)
        {
            mCamera.stop();
        }
    }

    @Override
    public void submitFinished() {
        isSendingReport = false;
        finish();
    }

    @Override
    public void notifyUser(String message) {
        setToast(message);
    }

    @Override
    public void canceledSubmit() {
        isSendingReport = false;
    }

    @Override
    public void uploading() {
        // Sets the flag that the submit button checks first, so a second tap during the upload
        // only shows a Toast.
        isSendingReport = true;
        setToast("A enviar reportagem");
    }

    @Override
    public void canceledUpload() {
        isSendingReport = false;
    }

    public void showPreviewData() {
        mPreviewLoader.setVisibility(View.VISIBLE);
        Content content = new Content();
        content.setAutores(new ArrayList<Autor>());
        content.setTextParts(new ArrayList<TextPart>());
        content.setTitle(mLocal.getText().toString());
        Autor autor = new Autor();
        autor.setTitle(mName.getText().toString());
        content.getAutores().add(autor);
        List<String> paragraphs = Arrays.asList(mDescr.getText().toString().split("\n"));
        for (String text : paragraphs) {
            TextPart tPart = new TextPart();
            tPart.setPartType("html");
            tPart.setText(text);
            content.getTextParts().add(tPart);
        }
        List<Image> images = new ArrayList<>();
        for (String singleName : mFilePaths) {
            String mimeType = URLConnection.guessContentTypeFromName(singleName);
            if (mimeType != null && mimeType.startsWith("video")) {
                content.setSource("file://" + singleName);
            } else {
                Image cmImage = new Image();
                SizeListHandMade sizeListHandMade = new SizeListHandMade();
                List<CustomPair> values = new ArrayList<>();
                values.add(new CustomPair("file", singleName));
                sizeListHandMade.setValues(values);
                cmImage.setSizes(sizeListHandMade);
                images.add(cmImage);
            }
        }
        Content openingContent = new Content();
        openingContent.setImages(images);
        content.setOpeningContent(openingContent);
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        mPreviewFragment = new DetailPreviewFragment();
        mPreviewFragment.setContent(content);
        mPreviewFragment.setContext(this);
        t.setCustomAnimations(R.anim.enter_from_right, 0, 0, R.anim.exit_to_right);
        t.addToBackStack("temp").add(R.id.previewHolder, mPreviewFragment, "temp");
        mPreviewLoader.setVisibility(View.GONE);
        t.commit();
    }

    //endregion

    //region Rotate Views
    @Override public void finishActivity() {

    }

    @Override
    public void showError() {
        return;
    }

    /**
     * Each call animates the four controls by exactly 90 degrees around their centres over 250 ms:
     * -90 when the new angle is smaller, or when going from 0 to 270, and +90 otherwise. For
     * example, 0 to 90 gives +90 and 90 to 0 gives -90.
     */
    private void rotateViews(final float degrees) {
        if (previousRotationAngle == degrees) return;

        RotateAnimation animation;
        if (previousRotationAngle > degrees || (previousRotationAngle == 0 && degrees == 270)) {
            animation = new RotateAnimation(0, -90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            animation = new RotateAnimation(0, 90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        animation.setDuration(250);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                flashSwitchView.setRotation(degrees);
                mToggleCamera.setRotation(degrees);
                mBtnGallery.setRotation(degrees);
                mBtnClose.setRotation(degrees);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        flashSwitchView.startAnimation(animation);
        mToggleCamera.startAnimation(animation);
        mBtnGallery.startAnimation(animation);
        mBtnClose.startAnimation(animation);
        // Stored at once rather than when the animation ends, so a second reading during the
        // animation is compared with the new angle.
        previousRotationAngle = degrees;
    }

    //endregion

    //region Media Scanning

    private void addContent(File file, String name, Boolean isImage) {

        // Inserts a media store row so the new file shows up in gallery apps, then appends its
        // absolute path to mFilePaths whatever the insert returns. saveImage passes true for
        // photos, and the video listener passes false.
        ContentResolver contentResolver = getContentResolver();

        if (isImage) {

            ContentValues imageItem = new ContentValues();
            imageItem.put(MediaStore.Images.Media.TITLE, name);
            imageItem.put(MediaStore.Images.Media.DESCRIPTION, "Fotografia tirada com a applicação Correio da Manhã");
            imageItem.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            // Bucket id is the hash of the lower-cased full path, and the display name is the
            // lower-cased file name.
            imageItem.put(MediaStore.Images.ImageColumns.BUCKET_ID, file.toString().toLowerCase(Locale.ROOT).hashCode());
            imageItem.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, file.getName().toLowerCase(Locale.ROOT));
            // From Android 10 the media store sets the path itself and refuses "_data".
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) imageItem.put("_data", file.getAbsolutePath());

            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageItem);

        } else {

            ContentValues videoItem = new ContentValues();
            videoItem.put(MediaStore.Video.Media.TITLE, name);
            videoItem.put(MediaStore.Video.Media.DESCRIPTION, "Video gravado com a applicação Correio da Manhã");
            videoItem.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) videoItem.put("_data", file.getAbsolutePath());
            contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoItem);
        }

        mFilePaths.add(file.getAbsolutePath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On OK the picked paths are merged, the form is shown, thumbnails are rebuilt and the
        // preview is stopped. On cancel the preview restarts if it was stopped for the picker.
        // Results with other request codes only reach super.
        if (requestCode == MATISSE_REQUEST_CODE && resultCode == RESULT_OK) {
            canClose = false;
            List<String> mSelected = Matisse.obtainPathResult(data);
            addMultimediaContent(mSelected);
            loadSubmit();
            generateThumbNails();
            if (mCamera != null) {
                mCamera.stop();
            }
        } else if (requestCode == MATISSE_REQUEST_CODE && resultCode == RESULT_CANCELED) {
            if (mCamera != null && !mCamera.isStarted()) {
                mCamera.start();
            }
        }
        Log.d("TESTE", "CLOSED MATISSE");
    }

    /**
     * Keeps at most one video in mFilePaths, and skips paths that are already present before their
     * type is checked. For example, with no video yet and a pick of [x.mp4, y.mp4, z.jpg], x and z
     * are added, y is dropped and the second Toast shows. If a video was already present, every
     * newly picked video is dropped and the first Toast shows.
     */
    private void addMultimediaContent(List<String> fileNames) {
        Boolean hadVideo = hasVideoFiles(mFilePaths);
        Boolean addedNewVideo = false;
        Boolean videoAdded = hadVideo;
        Boolean ignoredVideo = false;
        for (String name : fileNames) {
            if (mFilePaths.contains(name)) continue;
            String mimeType = URLConnection.guessContentTypeFromName(name);
            if (mimeType != null && mimeType.startsWith("video")) {
                addedNewVideo = true;
                if (!hadVideo) {
                    if (videoAdded) {
                        ignoredVideo = true;
                        continue;
                    } else {
                        videoAdded = true;
                        mFilePaths.add(name);
                    }
                }
            } else {
                mFilePaths.add(name);
            }
        }
        if (addedNewVideo && hadVideo) {
            Toast.makeText(this, "Já tinha um vídeo adicionado, os vídeos selccionados agora foram ignorados", Toast.LENGTH_LONG).show();
        }
        if (addedNewVideo && ignoredVideo) {
            Toast.makeText(this, "Só pode adicionar um vídeo, apenas o primeiro vídeo foi adicionado, todos os outros foram ignorados", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true at the first name whose guessed MIME type starts with "video"; an empty list or
     * one with only unknown extensions gives false.
     */
    private Boolean hasVideoFiles(List<String> fileNames) {
        for (String name : fileNames) {
            String mimeType = URLConnection.guessContentTypeFromName(name);
            if (mimeType != null && mimeType.startsWith("video")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hides the camera and shows the form, and switches the header to its reporter mode with a
     * back button in place of the menu button.
     */
    private void loadSubmit() {
        findViewById(R.id.cameraLayout).setVisibility(View.GONE);
        findViewById(R.id.submitLayout).setVisibility(View.VISIBLE);
        mHeader.findViewById(R.id.mainCnt).setVisibility(View.GONE);
        mHeader.findViewById(R.id.euReporterCnt).setVisibility(View.VISIBLE);
        mHeader.findViewById(R.id.hmbMenuBtn).setVisibility(View.GONE);
        mHeader.findViewById(R.id.btnBackDetail).setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds all thumbnails from mFilePaths in list order, so child i of mThumbCnt always
     * belongs to path i. Images load directly; videos load as a bitmap frame and show the video
     * badge. A path with an unknown type gets an empty thumbnail.
     */
    private void generateThumbNails() {
        mThumbCnt.removeAllViews();
        for (String singleName : mFilePaths) {
            View thumbnail = LayoutInflater.from(this).inflate(R.layout.thumb_eu_reporter, mThumbCnt, false);
            String mimeType = URLConnection.guessContentTypeFromName(singleName);
            if (mimeType != null && mimeType.startsWith("image")) {
                Glide.with(this).load(singleName).thumbnail(0.2f).into((ImageView) thumbnail.findViewById(R.id.thumbImg));

            } else if (mimeType != null && mimeType.startsWith("video")) {

                thumbnail.findViewById(R.id.logoVideo).setVisibility(View.VISIBLE);
                Glide.with(this).load(singleName).asBitmap().thumbnail(0.2f).into((ImageView) thumbnail.findViewById(R.id.thumbImg));
            }

            thumbnail.findViewById(R.id.closeBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is looked up at click time rather than captured at inflation,
                    // because earlier removals shift positions: with [a, b, c], after a is
                    // removed, c is found at index 1, and the path and the view at that same index
                    // are removed together.
                    int index = mFilePaths.lastIndexOf(singleName);
                    mFilePaths.remove(index);
                    mThumbCnt.removeViewAt(index);
                }
            });
            mThumbCnt.addView(thumbnail);

        }
    }

    /**
     * Back steps through three levels: first it closes an open preview and shows the preview
     * button again, then it leaves the camera for the form, and only from the form does it fall
     * through to the default behaviour.
     */
    @Override public void onBackPressed() {
        if (mPreviewFragment != null) {
            getSupportFragmentManager().popBackStack();
            mPreviewFragment = null;
            mHeader.findViewById(R.id.previewBtn).setVisibility(View.VISIBLE);
        } else if (findViewById(R.id.cameraLayout).getVisibility() == View.VISIBLE) {
            loadSubmit();
        } else {
            super.onBackPressed();
        }
    }
    //endregion

    @Override protected HashMap<String, String> getGoogleAnalyticsScreenData() {
        // Fixed screen identifiers for the analytics reports sent at the end of onCreate.
        HashMap<String, String> gaMap = new HashMap<>();
        gaMap.put("EU_REPORTER_CM", "EU_REPORTER_CM");
        return gaMap;
    }

    @Override protected HashMap<String, String> getNetScopeScreenData() {
        HashMap<String, String> nsMap = new HashMap<>();
        // The "qA" key carries the section path for this screen.
        nsMap.put("qA", "mais-cm/eu-reporter-cm");
        return nsMap;
    }

    @Override protected HashMap<String, String> getChartbeatScreenData() {
        HashMap<String, String> cbMap = new HashMap<>();
        cbMap.put("EU_REPORTER_CM", "EU_REPORTER_CM");
        return cbMap;
    }
}
