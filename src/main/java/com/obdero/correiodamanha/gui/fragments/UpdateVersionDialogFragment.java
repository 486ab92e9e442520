/*
 * Shows the update message from the app's stored version info and offers to open the app's store
 * listing. "Actualizar" opens the listing and then tells the SplashActivity given to setContext to
 * finish. "Continuar" appears only when the version is not blocking, and it asks the model given
 * to setModel to load the homepage data. setContext and setModel must be called before the dialog
 * is shown.
 */
package com.obdero.correiodamanha.gui.fragments;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.cmbusiness.viewmodel.splash.SplashViewModel;
import com.obdero.correiodamanha.gui.activity.SplashActivity;

public class UpdateVersionDialogFragment extends DialogFragment {

    private Context mContext;
    private SplashViewModel mModel;
    private View mView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog the system rebuilds (rotation, process restore) gets no setter calls, and the
        // model cannot be kept, so it is closed; the rebuilt splash screen asks again.
        if (mContext == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // The message text here and the isBlocking flag below both come from the singleton's
        // version info as it stands when the dialog is built.
        builder.setMessage(Singleton.getInstance().getVersion().updateMessage);

        builder.setPositiveButton("Actualizar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                final String appPackageName = mContext.getPackageName();
                updateDialogInterface = (SplashActivity) mContext;
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

                // Runs after the listing has been opened by either path, so the splash screen
                // closes behind the store.
                updateDialogInterface.finishActivity();

            }
        });

        // A blocking version gets only the update button, so the dialog offers no way to go on to
        // the homepage.
        if (!Singleton.getInstance().getVersion().isBlocking) {
            builder.setNegativeButton("Continuar", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    mModel.loadHomepageData();
                }
            });
        }

        // Create the AlertDialog object and return it
        return builder.create();
    }

    /**
     * Assigned from mContext when the update button is pressed.
     */
    private UpdateDialogInterface updateDialogInterface;

    public void setContext(Context context){
        mContext = context;
    }

    public void setView(View view){
        mView = view;
    }

    public void setModel(SplashViewModel model){
        mModel = model;
    }

    public interface UpdateDialogInterface {
        void finishActivity();
    }

}
