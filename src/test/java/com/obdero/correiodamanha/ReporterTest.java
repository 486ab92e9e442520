/*
 * Robolectric tests of the reader-report screen (`CameraActivity`) against the `backend` fake.
 * They capture a photo and a video, return a picked file through a Matisse-style result, and fill,
 * preview and confirm the form. Each check reads the JSON body the backend stores. Other tests
 * cover form validation toasts, the storage-permission gate on the gallery, and state across
 * activity recreation. A direct check covers `ReporterRequestBody.isValid`. Each UI test starts
 * from `openReporter`, which grants the needed permissions and reaches the screen. The helpers
 * `thumbs` and `fill` read the thumbnail strip and set the four form fields.
 */
package com.obdero.correiodamanha;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obdero.cmbusiness.service.model.ReporterRequestBody;
import com.obdero.correiodamanha.gui.activity.CameraActivity;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.zhihu.matisse.Matisse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J18: the reader reporter, from the header's button to the report the backend keeps. */
public class ReporterTest extends AppTestBase {

    /**
     * The captured photo and the picked file count as two photos, and the recording becomes the
     * single video. The preview and the stored report must reflect all three items.
     */
    @Test
    public void photoAndPickedFileArePreviewedAndSent() throws Exception {
        CameraActivity camera = openReporter();
        View capture = camera.findViewById(R.id.btnCapture);
        long t = SystemClock.uptimeMillis();
        // A down and an up event 50 ms apart, sharing down time `t`, make a short tap on the
        // capture button.
        capture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        capture.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        waitFor("the photo's thumbnail", () -> thumbs(camera) == 1);
        camera.findViewById(R.id.btnCamera).performClick();
        capture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // With the camera switch pressed, a long click between a down and an up 900 ms later
        // records a video instead of taking a photo.
        capture.performLongClick();
        capture.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 5, 5, 0));
        waitFor("the video's thumbnail", () -> thumbs(camera) == 2);

        File picked = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "praia.png");
        picked.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // The file only needs to exist. It holds just the first four bytes of the PNG
            // signature.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        camera.findViewById(R.id.btnOpenGallery).performClick();
        Intent picker = Shadows.shadowOf(camera).getNextStartedActivity();
        // The result carries the picked path in the list extra Matisse uses for selected paths.
        Shadows.shadowOf(camera).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(picked.getAbsolutePath()))));
        waitFor("the picked file's thumbnail", () -> thumbs(camera) == 3);

        fill(camera, "Maria Sousa", "Nazaré", "maria@exemplo.pt", "Ondas gigantes na praia do Norte");
        camera.findViewById(R.id.previewBtn).performClick();
        View preview = camera.findViewById(R.id.previewHolder);
        waitFor("the preview", () -> texts(preview).contains("Ondas gigantes na praia do Norte"));
        assertTrue(texts(preview).containsAll(Arrays.asList("Nazaré", "1/2")));

        camera.findViewById(R.id.btnSubmitReporter).performClick();
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the report to be sent", camera::isFinishing);
        assertEquals(1, backend.reports().size());
        JsonObject r = backend.reports().get(0);
        // The four fields are joined with `|` so that one assertion compares them all at once.
        assertEquals("Maria Sousa|Nazaré|maria@exemplo.pt|Ondas gigantes na praia do Norte",
                r.get("Name").getAsString() + "|" + r.get("City").getAsString() + "|" + r.get("Email").getAsString() + "|" + r.get("Description").getAsString());
        assertEquals(2, r.getAsJsonArray("PhotosBase64").size());
        assertTrue(r.get("VideoBase64").getAsString().length() > 0);
    }

    /**
     * Each row holds name, locality, email, description and the expected toast. An email without a
     * domain suffix such as `maria@exemplo` is refused with the Email message.
     */
    @Test
    public void missingFieldOrBadEmailIsRefused() {
        CameraActivity camera = openReporter();
        camera.findViewById(R.id.btnClose).performClick();
        String[][] forms = {
                {"", "Nazaré", "maria@exemplo.pt", "Ondas", "O campo Nome é obrigatório"},
                {"Maria", "", "maria@exemplo.pt", "Ondas", "O campo Localidade é obrigatório"},
                {"Maria", "Nazaré", "maria@exemplo", "Ondas", "O campo Email é obrigatório"},
                {"Maria", "Nazaré", "maria@exemplo.pt", "", "O campo Descrição é obrigatório"}};
        for (String[] form : forms) {
            fill(camera, form[0], form[1], form[2], form[3]);
            camera.findViewById(R.id.btnSubmitReporter).performClick();
            assertEquals(form[4], ShadowToast.getTextOfLatestToast());
            // No confirmation dialog may appear for any row, and no report may reach the backend.
            assertNull(ShadowDialog.getLatestDialog());
        }
        assertTrue(backend.reports().isEmpty());
    }

    @Test
    public void theGalleryNeedsStorageAccessAndTakesAFileOfAnyName() {
        CameraActivity camera = openReporter();
        // With read access denied, tapping the gallery must request a permission with request code
        // 2.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        camera.findViewById(R.id.btnOpenGallery).performClick();
        assertEquals(2, Shadows.shadowOf(camera).getLastRequestedPermission().requestCode);
        // Earlier started activities are cleared so the null check below only sees what the denial
        // result starts.
        Shadows.shadowOf(camera).clearNextStartedActivities();
        camera.onRequestPermissionsResult(2, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(Shadows.shadowOf(camera).getNextStartedActivity());

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        camera.findViewById(R.id.btnOpenGallery).performClick();
        Intent picker = Shadows.shadowOf(camera).getNextStartedActivity();
        // The file is never created. Only its extension-less path is returned, yet a thumbnail
        // must still appear.
        File notes = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "notas");
        Shadows.shadowOf(camera).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(notes.getAbsolutePath()))));
        waitFor("the picked file's thumbnail", () -> thumbs(camera) == 1);
    }

    /**
     * Recreation keeps the filled preview. An open `UploadDialog` is not restored, so submit is
     * pressed again before the report is sent with the kept name.
     */
    @Test
    public void thePreviewAndTheSendDialogOutliveARotation() {
        CameraActivity first = openReporter();
        first.findViewById(R.id.btnClose).performClick();
        fill(first, "Maria Sousa", "Nazaré", "maria@exemplo.pt", "Ondas gigantes na praia do Norte");
        first.findViewById(R.id.previewBtn).performClick();
        waitFor("the preview", () -> texts(first.findViewById(R.id.previewHolder)).contains("Ondas gigantes na praia do Norte"));
        CameraActivity previewed = recreate(first);
        assertTrue(texts(previewed.findViewById(R.id.previewHolder)).contains("Ondas gigantes na praia do Norte"));

        previewed.findViewById(R.id.btnSubmitReporter).performClick();
        waitFor("the dialog", () -> previewed.getSupportFragmentManager().findFragmentByTag("UploadDialog") != null);
        CameraActivity camera = recreate(previewed);
        assertNull(camera.getSupportFragmentManager().findFragmentByTag("UploadDialog"));
        camera.findViewById(R.id.btnSubmitReporter).performClick();
        waitFor("the dialog", () -> camera.getSupportFragmentManager().findFragmentByTag("UploadDialog") != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the report to be sent", camera::isFinishing);
        assertEquals("Maria Sousa", backend.reports().get(0).get("Name").getAsString());
    }

    /** A request is valid when it carries as many photos and videos as were uploaded. */
    @Test
    public void aRequestIsValidOnlyWithEveryUploadedItem() {
        // The body holds one photo string and one video string. It is valid against two uploaded
        // paths and invalid against one.
        ReporterRequestBody body = new ReporterRequestBody("t", new ArrayList<>(Collections.singletonList("cGhvdG8=")), "dmlkZW8=",
                "Maria", "Nazaré", "maria@exemplo.pt", "Ondas");
        assertTrue(body.isValid(Arrays.asList("/sdcard/praia.jpg", "/sdcard/ondas.mp4")));
        assertFalse(body.isValid(Collections.singletonList("/sdcard/praia.jpg")));
    }

    /**
     * Starts the app, grants camera, storage and audio permissions, and taps the paper-plane
     * button. Returns the `CameraActivity` that tap started.
     */
    private CameraActivity openReporter() {
        MainActivity main = startApp();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        main.findViewById(R.id.paperPlaneBtn).performClick();
        return next(main, CameraActivity.class);
    }

    /**
     * Each thumbnail is one child view of the `thumbCnt` layout.
     */
    private static int thumbs(CameraActivity camera) {
        return ((LinearLayout) camera.findViewById(R.id.thumbCnt)).getChildCount();
    }

    /**
     * Sets name, locality, email and description in that order, replacing any earlier text.
     */
    private static void fill(CameraActivity camera, String name, String local, String email, String descr) {
        ((TextView) camera.findViewById(R.id.txtName)).setText(name);
        ((TextView) camera.findViewById(R.id.txtLocal)).setText(local);
        ((TextView) camera.findViewById(R.id.txtEmail)).setText(email);
        ((TextView) camera.findViewById(R.id.txtDescr)).setText(descr);
    }
}
