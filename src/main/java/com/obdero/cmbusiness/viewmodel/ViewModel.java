package com.obdero.cmbusiness.viewmodel;

import android.content.Context;

/**
 * Base class for view models.
 *
 */
public abstract class ViewModel {

    protected Context context;

    /**
     * Instantiates a new View model.
     */
    public ViewModel(Context context) {
        this.context = context;
    }

    public void onDestroy(){

    }
}
