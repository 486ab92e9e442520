/*
 * Tells the user that the content needs an active subscription and offers three choices. "Saiba
 * mais" adds a DigitalSubscriptionFragment over the detail holder of the hosting MainActivity.
 * "Login" passes the view from setView to the login flow, and "Cancelar" just closes the dialog.
 * Before the dialog is shown, setContext must be given the MainActivity.
 */
package com.obdero.correiodamanha.gui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.obdero.cmbusiness.viewmodel.main.UserViewModel;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.activity.MainActivity;

public class SubscriptionDialogFragment extends DialogFragment {
    private Context mContext;
    private Boolean exitFragment = false;
    private View mView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog the system rebuilds (rotation, process restore) gets no setter calls, and the
        // view cannot be kept, so it is closed; the cover asks again when tapped.
        if (mContext == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage("Acesso exclusivo a utilizadores com assinatura activa.");
        builder.setTitle("Informação");

        builder.setPositiveButton("Saiba mais", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {


                // The context is cast to MainActivity for both its fragment manager and its
                // header; any other context type throws ClassCastException here.
                FragmentTransaction ft = ((MainActivity)mContext).getSupportFragmentManager().beginTransaction();
                DigitalSubscriptionFragment digitalFrag = new DigitalSubscriptionFragment();
                digitalFrag.setContext(mContext);
                // enter_from_bottom plays when the fragment is added and exit_to_bottom when its
                // back stack entry is popped, so the screen slides up in and back down out.
                ft.setCustomAnimations(R.anim.enter_from_bottom, 0, 0,
                        R.anim.exit_to_bottom);
                // The fragment is added on top rather than replacing what is there, under the back
                // stack name and tag "SaibaMais", so Back removes it and shows the screen below
                // again.
                ft.addToBackStack("SaibaMais").add(R.id.detailHolder, digitalFrag, "SaibaMais");
                ft.commit();

                ((MainActivity)mContext).showHeaderAssinatura();
            }
        });

        // Closing the dialog is the only effect.
        builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        builder.setNeutralButton("Login", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                //NAO ESCONDER NAO REMOVER
                UserViewModel.login(mView);
            }
        });

        // Create the AlertDialog object and return it
        return builder.create();
    }

    /**
     * The view is passed as given to UserViewModel.login when Login is pressed.
     */
    public void setView(View view) {
        this.mView = view;
    }

    public void setContext(Context context){
        mContext = context;
    }

    public void setExitFragment(Boolean exit){
        exitFragment = exit;
    }
}
