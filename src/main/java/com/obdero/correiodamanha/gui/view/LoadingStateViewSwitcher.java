/*
 * Switches between a loading screen at child index 0 and the caller's content at index 1. The
 * loading screen either shows a spinner or, after showError, an error message in place of it.
 * isLoading is true whenever child 0 is shown, which includes the error state. ViewSwitcher holds
 * at most two children, so exactly one content view must be added after construction.
 */
package com.obdero.correiodamanha.gui.view;

import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.obdero.correiodamanha.R;

public class LoadingStateViewSwitcher extends ViewSwitcher {

    private FrameLayout mLoadingScreen;

    public LoadingStateViewSwitcher(Context context) {
        super(context);
        initView();
    }

    public LoadingStateViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        mLoadingScreen = (FrameLayout) createLoadingView();
        // Index 0 keeps the loading screen first even if content was already added.
        this.addView(mLoadingScreen, 0);
        setLoading(true);
    }

    public boolean isLoading() {
        return getDisplayedChild() == 0;
    }

    public void setLoading(boolean loading) {
        if (loading) {
            // Undoes showError, so the spinner shows again in place of the message.
            mLoadingScreen.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
            mLoadingScreen.findViewById(R.id.error_message).setVisibility(View.GONE);
        }
        // true shows child 0, false shows child 1, the content.
        setDisplayedChild(loading? 0 : 1);
    }

    private View createLoadingView() {
        return inflate(getContext(), R.layout.view_loadingstate_loading, null);
    }

    public void showError(@StringRes int errorId) {
        // Switches back to the loading screen, then hides the spinner and shows the message;
        // setLoading(true) reverses the swap.
        setDisplayedChild(0);
        mLoadingScreen.findViewById(R.id.progressBar).setVisibility(View.GONE);
        TextView loadingMessage = (TextView) mLoadingScreen.findViewById(R.id.error_message);
        loadingMessage.setVisibility(View.VISIBLE);
        loadingMessage.setText(errorId);
    }
}
