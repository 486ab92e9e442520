/*
 * Fragment that only inflates the webview_fragment layout, without attaching it to the container;
 * this class loads no content into it.
 */
package com.obdero.correiodamanha.gui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdero.correiodamanha.R;

public class WebViewCommentsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.webview_fragment, container, false);
    }
}
