/*
 * Side menu that combines a search box, voice search and the navigation entries from the shared
 * Singleton's menu list. Entries without a secondLine go into the vertical list between
 * separators, and the others go into the bottom frame. Typed or spoken queries go through
 * SearchViewModel, which calls back onSearchFinished. Results then replace the menu in the search
 * list, and showBeforeSearch restores it. Voice input is started through MainActivity and comes
 * back through textFromVoice.
 */
package com.obdero.correiodamanha.gui.view;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.speech.RecognizerIntent;
import android.support.design.widget.Snackbar;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.service.model.SearchResult;
import com.obdero.cmbusiness.service.model.configuration.Menu;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.cmbusiness.viewmodel.SearchViewModel;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.gui.view.widgets.SearchResultItem;
import com.obdero.correiodamanha.gui.viewmodel.LineSeparator;
import com.obdero.correiodamanha.gui.viewmodel.MenuControl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VerticalMenu extends RelativeLayout implements SearchViewModel.SearchListener {


    @BindView(R.id.searchBox)
    EditText mSearchBox;

    @BindView(R.id.menuListBtn)
    LinearLayout mMenuListBtn;

    @BindView(R.id.searchList)
    LinearLayout mSearchList;

    @BindView(R.id.btnExpand)
    Button mBtnExpand;

    @BindView(R.id.ssecondLineFrame)
    FrameLayout mBottomFrame;

    @BindView(R.id.btnSpeak)
    ImageButton mSpeakBtn;

    /**
     * Created in initView with this view registered as its search listener.
     */
    SearchViewModel svm;

    /**
     * Request code sent with the speech recognizer intent so the activity can match the returning
     * result to it.
     */
    public static final int REQ_CODE_SPEECH_INPUT = 100;

    public VerticalMenu(Context context) {
        super(context);
        initView();
    }

    public VerticalMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public VerticalMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VerticalMenu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();

    }

    private void initView() {
        View v = inflate(getContext(), R.layout.menu, null);
        ButterKnife.bind(this, v);
        this.addView(v);

        svm = new SearchViewModel(getContext(), VerticalMenu.this);

        // Labels the soft keyboard's action key for the search action.
        mSearchBox.setImeActionLabel("Pesquisar", EditorInfo.IME_ACTION_SEARCH);

        mSearchBox.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only key-down is handled; the matching key-up falls through and returns false.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                        case KeyEvent.KEYCODE_ENTER:
                            if (isOnline()) {
                                // Queries of two characters or fewer are rejected with a snackbar,
                                // so three characters is the shortest query sent.
                                if (mSearchBox.getText().toString().length() > 2)
                                    svm.searchData(mSearchBox.getText().toString());
                                else {
                                    Snackbar snackbar = Snackbar.make(VerticalMenu.this, "O texto de pesquisa tem que conter pelo menos 3 letras.", Snackbar.LENGTH_LONG);
                                    snackbar.show();

                                }

                            } else {
                                Snackbar snackbar = Snackbar.make(VerticalMenu.this, R.string.network_error_com, Snackbar.LENGTH_SHORT);
                                snackbar.show();
                            }
                            // Consumes Enter and D-pad centre whether or not a search was started.
                            return true;

                        default:
                            break;
                    }
                }
                return false;
            }
        });

        mSpeakBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startVoiceInput(getContext());
            }
        });

        List<Menu> menuList = Singleton.getInstance().getMenuList();

        // Leading separator; each list entry adds another after itself, so every entry sits
        // between two lines.
        mMenuListBtn.addView(new LineSeparator(getContext()));
        for (Menu mItem : menuList) {

            if (mItem.secondLine == null) {
                MenuControl control = new MenuControl(mItem, getContext());
                control.initView();
                mMenuListBtn.addView(control);
                mMenuListBtn.addView(new LineSeparator(getContext()));

            } else {
                MenuControl control = new MenuControl(mItem, getContext());
                control.initViewBottom();

                // A no-op listener still marks the control as clickable, so taps on it are
                // consumed here.
                control.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                mBottomFrame.addView(control);
            }
        }


    }

    @Override
    public void onSearchFinished() {

        // Results are read from the Singleton; the callback itself carries no data.
        SearchResult sr = Singleton.getInstance().getSearchResult();

        // A null or empty content list keeps the menu in place and shows a red snackbar instead.
        if (sr.getContents() != null && sr.getContents().size() > 0) {
            hideOnSearch();
            // Cleared first so results from an earlier search don't pile up.
            mSearchList.removeAllViews();
            mSearchList.addView(new LineSeparator(getContext()));

            for (Content content : sr.getContents()) {
                SearchResultItem sri = new SearchResultItem(getContext());
                sri.setContent(content);
                sri.initView();
                mSearchList.addView(sri);
                mSearchList.addView(new LineSeparator(getContext()));

            }
        } else {

            Snackbar snackbar = Snackbar.make(this, "A pesquisa não devolveu resultados.", Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(Color.RED);
            snackbar.show();

        }
    }

    @Override
    public void showError(int error) {

    }


    /**
     * Swaps the menu parts for the result list; showBeforeSearch undoes this.
     */
    public void hideOnSearch() {
        mBottomFrame.setVisibility(GONE);
        mMenuListBtn.setVisibility(GONE);
        mBtnExpand.setVisibility(GONE);
        mSearchList.setVisibility(VISIBLE);
    }

    /**
     * Restores exactly the views that hideOnSearch hid.
     */
    public void showBeforeSearch() {
        mBottomFrame.setVisibility(VISIBLE);
        mMenuListBtn.setVisibility(VISIBLE);
        mBtnExpand.setVisibility(VISIBLE);
        mSearchList.setVisibility(GONE);

    }

    /**
     * Returns false when there is no active network, and true while the network is connected or
     * still connecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Asks for free-form recognition in the device's default locale.
     */
    private void startVoiceInput(Context context) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hello, How can I help you?");

        // Requires the context to be a MainActivity. If no app can handle speech recognition, the
        // exception is caught and nothing happens.
        try {
            ((MainActivity) context).startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {

        }
    }

    /**
     * Receiving speech input
     */
    public void textFromVoice(Intent data) {

        // A null result intent is ignored.
        if (data != null) {
            ArrayList<String> result = data
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Takes the first, highest-ranked hypothesis. Unlike the Enter key path, no length or
            // network check is made before searching.
            mSearchBox.setText(result.get(0));
            svm.searchData(mSearchBox.getText().toString());
        }
    }
}
