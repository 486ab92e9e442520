/*
 * A custom frame that inflates a title and a vertical list, puts a SettingsListAdapter with
 * dividers on the list, and passes items, login state and the event listener on to that adapter.
 * Every constructor runs init, so the child views and the adapter exist before any setter is
 * called. Each setter casts the list's adapter back to SettingsListAdapter.
 */
package com.obdero.correiodamanha.gui.view.preferences;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.correiodamanha.R;

import java.util.List;

public class SettingsView extends FrameLayout {
    @BindView(R.id.recyclerView)
    RecyclerView mListView;
    @BindView(R.id.title)
    TextView mTitle;

    public SettingsView(Context context) {
        super(context);
        init();
    }

    public SettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SettingsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated with no parent and then added, so the layout's root sits inside this frame as
        // one extra level.
        View container = inflate(getContext(), R.layout.view_settings, null);
        addView(container);
        ButterKnife.bind(this, container);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mListView.setLayoutManager(layoutManager);
        mListView.setAdapter(new SettingsListAdapter(getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        // Context.getDrawable needs API 21; below that the divider keeps its default drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dividerItemDecoration.setDrawable(getContext().getDrawable(R.drawable.divider_drawer_items));
        }
        mListView.addItemDecoration(dividerItemDecoration);
    }

    public void setNestedScrollingEnabled(boolean isEnabled) {
        super.setNestedScrollingEnabled(isEnabled);
        // Forwards the flag to the inner list as well as to this frame.
        mListView.setNestedScrollingEnabled(isEnabled);
    }

    /**
     * The adapter's setter redraws nothing, so a full refresh follows, and getItem relabels the
     * login rows as they rebind.
     */
    public void setUserLoggedIn(boolean isLoggedIn) {
        ((SettingsListAdapter) mListView.getAdapter()).setUserLoggedIn(isLoggedIn);
        mListView.getAdapter().notifyDataSetChanged();
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * The adapter copies the given list and redraws all rows.
     */
    public void setItems(List<SettingsListAdapterItem> items) {
        ((SettingsListAdapter) mListView.getAdapter()).setItems(items);
    }

    public void setOnItemEventListener(SettingsListAdapter.OnItemEventListener onItemEventListener) {
        ((SettingsListAdapter) mListView.getAdapter()).setOnItemEventListener(onItemEventListener);
    }
}
