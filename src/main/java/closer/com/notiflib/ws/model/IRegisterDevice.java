/*
 * Result of registerUserDevice; both callbacks get the caller's context, and errors also get the
 * call.
 */
package closer.com.notiflib.ws.model;

import android.content.Context;

import retrofit2.Call;

public interface IRegisterDevice {
    void onDeviceRegistered(Context context);

    void onDeviceRegisterError(Call<String> call, Context context);
}
