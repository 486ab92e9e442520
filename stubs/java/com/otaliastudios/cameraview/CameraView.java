/**
 * Stand-in for CameraView 1.x's CameraView (not served; the camera is a device): a plain view
 * that keeps its settings, delivers a small generated JPEG (a solid colour picture) to
 * onPictureTaken, and on stopCapturingVideo writes the video file and calls onVideoTaken.
 */
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CameraView extends FrameLayout {
    private final List<CameraListener> mListeners = new ArrayList<>();
    public final Map<Gesture, GestureAction> mGestures = new HashMap<>();
    private boolean mStarted;
    private Facing mFacing = Facing.BACK;
    private Flash mFlash = Flash.AUTO;
    public SessionType mSessionType = SessionType.PICTURE;
    public VideoCodec mVideoCodec = VideoCodec.DEVICE_DEFAULT;
    public VideoQuality mVideoQuality = VideoQuality.HIGHEST;
    private int mJpegQuality = 100;
    private File mVideoFile;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCameraListener(CameraListener listener) {
        mListeners.add(listener);
    }

    public void mapGesture(Gesture gesture, GestureAction action) {
        mGestures.put(gesture, action);
    }

    public void setJpegQuality(int quality) {
        mJpegQuality = quality;
    }

    public void setVideoCodec(VideoCodec codec) {
        mVideoCodec = codec;
    }

    public void setVideoQuality(VideoQuality quality) {
        mVideoQuality = quality;
    }

    public void setSessionType(SessionType sessionType) {
        mSessionType = sessionType;
    }

    public void start() {
        mStarted = true;
    }

    public void stop() {
        mStarted = false;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void destroy() {
        mStarted = false;
        mListeners.clear();
    }

    public Facing getFacing() {
        return mFacing;
    }

    /**
     * Facing here only picks the grey shade of the generated picture; the real view switches to
     * the other camera.
     */
    public void setFacing(Facing facing) {
        mFacing = facing;
    }

    public Flash getFlash() {
        return mFlash;
    }

    public void setFlash(Flash flash) {
        mFlash = flash;
    }

    /**
     * The picture is delivered at once, on the calling thread, and whether start was called is not
     * checked; the real view takes it from the opened camera and calls back later.
     */
    public void capturePicture() {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(mFacing == Facing.BACK ? Color.GRAY : Color.DKGRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, mJpegQuality, out);
        byte[] jpeg = out.toByteArray();
        for (CameraListener listener : new ArrayList<>(mListeners)) {
            listener.onPictureTaken(jpeg);
        }
    }

    public void startCapturingVideo(File file) {
        mVideoFile = file;
    }

    /** Writes the video file (an MP4 header box: no frames come from this stand-in camera). */
    public void stopCapturingVideo() {
        File video = mVideoFile;
        mVideoFile = null;
        if (video == null) return;
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0});
        } catch (IOException e) {
            return;
        }
        for (CameraListener listener : new ArrayList<>(mListeners)) {
            listener.onVideoTaken(video);
        }
    }
}
