/*
 * Receives the success and failure callbacks of a notification device registration and only writes
 * one debug log line for each. Singleton calls create to get a new handler each time it registers
 * the device.
 */
package com.obdero.cmbusiness.singleton;

import android.content.Context;

import closer.com.notiflib.ws.model.IRegisterDevice;

import com.obdero.cmbusiness.service.model.common.logger.Log;

import retrofit2.Call;

public class NotificationCallbackHandler implements IRegisterDevice {

    String tag = "NotificationCallbackHandler";

    @Override
    public void onDeviceRegistered(Context context) {
        Log.d(tag, "Device Registered");
    }

    @Override
    public void onDeviceRegisterError(Call<String> call, Context context) {
        Log.d(tag, "Device registration error");
    }

    public static NotificationCallbackHandler create() {
        return new NotificationCallbackHandler();
    }
}
