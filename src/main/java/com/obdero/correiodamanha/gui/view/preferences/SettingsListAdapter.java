/*
 * Shows settings rows in a RecyclerView and turns taps and switch toggles on those rows into
 * item-level callbacks. Each holder reports its bound position back to the adapter through
 * OnSettingsViewHolderEventListener. The adapter then looks up the item with getItem and forwards
 * it to the OnItemEventListener set by the caller. getItem also relabels login-dependent items
 * from the current logged-in flag, so that flag must be set before rows are bound for the label to
 * be right. Every row inflates the same layout, and bind picks which of its widgets to show from
 * the item's type.
 */
package com.obdero.correiodamanha.gui.view.preferences;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.correiodamanha.R;

import java.util.ArrayList;
import java.util.List;

public class SettingsListAdapter extends RecyclerView.Adapter<SettingsListAdapter.ViewHolder> implements OnSettingsViewHolderEventListener {
    private Context mContext;
    /**
     * With the two-argument constructor this is the caller's own list; setItems stores a copy
     * instead, and addItems and clearAllItems change whichever list is held in place.
     */
    private List<SettingsListAdapterItem> mItems;
    /**
     * Read only in getItem; changing it alone redraws nothing, so callers must also notify the
     * adapter.
     */
    private boolean mIsUserLoggedIn = false;
    /**
     * May stay null, in which case clicks and toggles are dropped.
     */
    private OnItemEventListener mOnItemEventListener;

    public interface OnItemEventListener {
        void onItemClick(SettingsListAdapterItem settingsListAdapterItem);

        void onItemSwitch(SettingsListAdapterItem settingsListAdapterItem, boolean value);
    }

    /**
     * An inner, non-static class, so bind can reach the adapter's mContext to load the header
     * colour.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        public static final int LAYOUT = R.layout.settings_list_adapter_item;
        /**
         * Stays -1 until bind runs; an event before that reports -1, which getItem turns into a
         * null item.
         */
        private int mItemPosition = -1;
        private OnSettingsViewHolderEventListener mOnSettingsViewHolderEventListener;
        @BindView(R.id.arrow)
        ImageView mArrowView;
        @BindView(R.id.holder)
        ConstraintLayout mHolder;
        @BindView(R.id.name)
        TextView mNameView;
        @BindView(R.id.switchView)
        SwitchCompat mSwitchView;
        @BindView(R.id.version)
        TextView mVersionView;

        public ViewHolder(View view, OnSettingsViewHolderEventListener onSettingsViewHolderEventListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mOnSettingsViewHolderEventListener = onSettingsViewHolderEventListener;
        }

        /**
         * Reports the click first, then flips a visible switch. That flip fires onCheckedChanged,
         * so a switch row sends a click callback and then a switch callback for the same position.
         * With no listener nothing happens, not even the flip.
         */
        public void onClick(View v) {
            if (this.mOnSettingsViewHolderEventListener != null) {
                this.mOnSettingsViewHolderEventListener.onViewHolderClick(this.mItemPosition);
                if (mSwitchView.getVisibility() == View.VISIBLE) {
                    mSwitchView.setChecked(!mSwitchView.isChecked());
                }
            }
        }

        /**
         * Fires both for direct touches on the switch and for the flip made in onClick.
         */
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (this.mOnSettingsViewHolderEventListener != null) {
                this.mOnSettingsViewHolderEventListener.onViewHolderSwitch(this.mItemPosition, isChecked);
            }
        }

        /**
         * Resets the background, text colour and size on every call, so a recycled holder that
         * last showed a header does not keep its grey styling. Each type then sets all three
         * optional widgets, so none keeps a stale visibility.
         */
        public void bind(SettingsListAdapterItem settingsMenuAdapterItem, int itemPosition) {
            this.mItemPosition = itemPosition;
            mNameView.setText(settingsMenuAdapterItem.name);
            mHolder.setBackgroundColor(Color.WHITE);
            mNameView.setTextColor(Color.DKGRAY);
            mNameView.setTextSize(15.0f);
            switch (settingsMenuAdapterItem.type) {
                case SettingsListAdapterItem.TYPE_SWITCH:
                    mArrowView.setVisibility(View.GONE);
                    mSwitchView.setVisibility(View.VISIBLE);
                    mVersionView.setVisibility(View.GONE);
                    // The listener is taken off first, so restoring the item's state reports no
                    // switch.
                    mSwitchView.setOnCheckedChangeListener(null);
                    mSwitchView.setChecked(settingsMenuAdapterItem.defaultSwitchState);
                    mSwitchView.setOnCheckedChangeListener(this);
                    // Tapping anywhere on the row toggles the switch through onClick.
                    itemView.setOnClickListener(this);
                    return;
                case SettingsListAdapterItem.TYPE_VERSION:
                    itemView.setOnClickListener(this);
                    mArrowView.setVisibility(View.VISIBLE);
                    mSwitchView.setVisibility(View.GONE);
                    mVersionView.setVisibility(View.VISIBLE);
                    mVersionView.setText("4.3.2");
                    return;
                // Header rows clear the click listener a recycled holder may carry. They show the
                // name upper-cased on a light grey background.
                case SettingsListAdapterItem.TYPE_HEADER:
                    itemView.setOnClickListener(null);
                    mArrowView.setVisibility(View.GONE);
                    mSwitchView.setVisibility(View.GONE);
                    mVersionView.setVisibility(View.GONE);
                    mNameView.setText(settingsMenuAdapterItem.name.toUpperCase());
                    mNameView.setTextSize(12.0f);
                    // Context.getColor exists only from API 23; older releases read the colour
                    // through Resources.getColor.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mHolder.setBackgroundColor(mContext.getColor(R.color.lightGrey));
                    } else {
                        mHolder.setBackgroundColor(mContext.getResources().getColor(R.color.lightGrey));
                    }
                    mNameView.setTextColor(Color.GRAY);
                    return;
                // Any other type value, TYPE_DEFAULT included, gets a tappable row with an arrow.
                default:
                    itemView.setOnClickListener(this);
                    mArrowView.setVisibility(View.VISIBLE);
                    mSwitchView.setVisibility(View.GONE);
                    mVersionView.setVisibility(View.GONE);
                    return;
            }
        }
    }

    public void setUserLoggedIn(boolean isUserLoggedIn) {
        mIsUserLoggedIn = isUserLoggedIn;
    }

    /**
     * Keeps the given list itself, so the adapter and the caller share it.
     */
    public SettingsListAdapter(Context context, List<SettingsListAdapterItem> list) {
        this.mContext = context;
        this.mItems = list;
    }

    public SettingsListAdapter(Context context) {
        this.mContext = context;
        this.mItems = new ArrayList<>();
    }

    /**
     * Copies the argument, so later edits to it do not reach the adapter, then redraws every row.
     */
    public void setItems(List<SettingsListAdapterItem> list) {
        this.mItems = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /**
     * Appends in place; if the list came from the two-argument constructor, the caller's list
     * grows too.
     */
    public void addItems(List<SettingsListAdapterItem> list) {
        if (this.mItems == null) {
            this.mItems = new ArrayList<>();
        }
        this.mItems.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the held list itself, and only notifies when a list exists.
     */
    public void clearAllItems() {
        if (this.mItems != null) {
            this.mItems.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns null for out-of-range positions, such as the -1 of an unbound holder. For a
     * login-dependent item the name is overwritten on the stored object on each call. It becomes
     * settings_logout when mIsUserLoggedIn is true and settings_login otherwise, so the item's
     * first name is lost after its first lookup.
     */
    public SettingsListAdapterItem getItem(int position) {
        if (this.mItems == null || position < 0 || position >= getItemCount()) {
            return null;
        }
        SettingsListAdapterItem settingsListAdapterItem = this.mItems.get(position);
        if (settingsListAdapterItem.requiresLogin) {
            if (this.mIsUserLoggedIn) {
                settingsListAdapterItem.name = this.mContext.getString(R.string.settings_logout);
            } else {
                settingsListAdapterItem.name = this.mContext.getString(R.string.settings_login);
            }
        }
        return settingsListAdapterItem;
    }

    public int getItemCount() {
        if (this.mItems != null) {
            return this.mItems.size();
        }
        return 0;
    }

    public void setOnItemEventListener(OnItemEventListener onItemEventListener) {
        this.mOnItemEventListener = onItemEventListener;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType is ignored; the adapter passes itself as the holder's event listener.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_list_adapter_item, parent, false), this);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        // Goes through getItem so login rows carry their current label before they are shown.
        holder.bind(getItem(position), position);
    }

    /**
     * The position is the one the holder recorded at its last bind.
     */
    public void onViewHolderClick(int itemPosition) {
        if (this.mOnItemEventListener != null) {
            this.mOnItemEventListener.onItemClick(getItem(itemPosition));
        }
    }

    public void onViewHolderSwitch(int itemPosition, boolean value) {
        if (this.mOnItemEventListener != null) {
            this.mOnItemEventListener.onItemSwitch(getItem(itemPosition), value);
        }
    }
}
