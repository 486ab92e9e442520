/*
 * A plain Activity base that keeps a flag set to true after onResume and false after onPause,
 * tracking whether this activity is between those two calls.
 */
package closer.com.notiflib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

@SuppressWarnings("unused")
public abstract class BaseAppCompatActivity extends Activity {
    private boolean mInForground;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mInForground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mInForground = false;
    }
}
