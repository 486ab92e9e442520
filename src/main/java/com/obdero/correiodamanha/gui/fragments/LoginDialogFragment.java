/*
 * Builds a login prompt as an AlertDialog whose message depends on flags set before it is shown.
 * The positive button starts login through UserViewModel using the view set with setView. The
 * negative button can also send the host activity back when exitFragment is set.
 */
package com.obdero.correiodamanha.gui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.obdero.cmbusiness.viewmodel.main.UserViewModel;

/**
 * Login dialog fragment
 */

public class LoginDialogFragment extends DialogFragment {
    private View mView;
    private Boolean exitFragment = false;
    /**
     * When both this and addingBookmark are true, the subscription message is the one shown, since
     * it is checked first.
     */
    private Boolean isSubscriptionScreen = false;
    private Boolean addingBookmark = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        if(isSubscriptionScreen) {
            builder.setMessage("Deve estar autenticado para usufruir do serviço premium.");
        }
        else if (addingBookmark) {
            builder.setMessage("Para poder guardar noticias terá de efetuar login.");
        }
        else {
            builder.setMessage("Para ter acesso a este conteúdo terá de efetuar login.");
        }
        builder.setPositiveButton("Autenticar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // mView comes from setView. Without that call, login receives null.
                UserViewModel.login(mView);
            }
        });
        builder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only dismisses the dialog unless exitFragment is set, in which case it also acts
                // like a back press on the host activity.
                if(exitFragment)
                    getActivity().onBackPressed();
            }
        });
        return builder.create();
    }

    public void setView(View v) {
        this.mView = v;
    }

    public void setExitFragment(Boolean exitFragment) {
        this.exitFragment = exitFragment;
    }

    public void setIsSubscription(Boolean isSubscriptionScreen) {
        this.isSubscriptionScreen = isSubscriptionScreen;
    }

    public void setAddingBookmark(Boolean addingBookmark) {
        this.addingBookmark = addingBookmark;
    }
}
