/*
 * Asks the user to confirm sending a report and, on yes, hands the stored form data to the model
 * on a background thread. setContext, setModel and setData must all be called before the dialog is
 * shown, because the yes handler reads every one of those fields. The context must be a
 * CameraActivity, which is told the upload is starting on that same thread just before the model
 * call.
 */
package com.obdero.correiodamanha.gui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.obdero.cmbusiness.viewmodel.SubmitEuReporterModel;
import com.obdero.correiodamanha.gui.activity.CameraActivity;
import com.obdero.correiodamanha.utils.analytics.PiwikUtils;

import java.util.List;

public class SubmitEuReporterDialogFragment extends DialogFragment {
    private SubmitEuReporterModel mModel;
    private Context mContext;
    private String mDescr, mName, mLocal, mEmail;
    private List<String> mFiles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog the system rebuilds (rotation, process restore) gets no setter calls, and the
        // model cannot be kept, so it is closed; the report is sent from the form again.
        if (mContext == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage("Já finalizou a sua reportagem?");
        builder.setTitle("Enviar Reportagem");

        builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // If the context given to setContext is not a CameraActivity, this cast throws
                // ClassCastException.
                uploadFinishedDialogInterface = (CameraActivity)mContext;

                // uploading() runs on this worker thread before sendEuReporter; the analytics
                // event below is sent straight away on the UI thread, without waiting for the
                // upload.
                new Thread() {
                    public void run() {
                        uploadFinishedDialogInterface.uploading();
                        mModel.sendEuReporter(mContext, mDescr.toString(), mName, mLocal, mEmail, mFiles);
                    }
                } .start();


                PiwikUtils.sendData("ReporterCM","Enviar");

            }
        });

        // Pressing no only closes the dialog and sends nothing.
        builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        // Create the AlertDialog object and return it
        return builder.create();
    }

    /**
     * Assigned only when yes is pressed, from mContext.
     */
    private UploadFinishedDialogInterface uploadFinishedDialogInterface;

    public void setContext(Context context){
        mContext = context;
    }

    public void setModel(SubmitEuReporterModel model){
        mModel = model;
    }

    public void setData(String descr, String name, String local, String email, List<String> files){
        mDescr = descr;
        mName = name;
        mLocal = local;
        mEmail = email;
        mFiles = files;
    }

    /**
     * Of these three callbacks, this class calls only uploading().
     */
    public interface UploadFinishedDialogInterface {
        void uploading();
        void canceledUpload();
        void finishActivity();
    }

}
