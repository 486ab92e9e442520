// Stand-in for com.yarolegovich.discretescrollview.DiscreteScrollView (not served): a horizontal
// RecyclerView that snaps one item to its centre, scales side items through its transformer and
// reports the scroll and the settled item to its listeners.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.AttributeSet;
import android.view.View;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    public interface ScrollListener<T extends ViewHolder> {
        void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable T currentHolder, @Nullable T newCurrent);
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    private final List<ScrollListener> mScrollListeners = new ArrayList<>();
    private final List<OnItemChangedListener> mItemChangedListeners = new ArrayList<>();
    private ScaleTransformer mTransformer;
    private SnapHelper mSnapHelper = new PagerSnapHelper();
    private int mCurrent = NO_POSITION;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayoutManager and a snap helper do the layout and snapping here; the real view
        // centres and snaps items in its own layout manager.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mSnapHelper.attachToRecyclerView(this);
        setClipToPadding(false);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                transformItems();
                View current = getLayoutManager().findViewByPosition(mCurrent);
                if (current == null) return;
                // How far the current item has left the centre, in item widths, -1..1.
                float offset = Math.max(-1f, Math.min(1f, (getWidth() / 2f - centerOf(current)) / current.getWidth()));
                int newPosition = mCurrent + (int) Math.signum(offset);
                for (ScrollListener listener : mScrollListeners) {
                    listener.onScroll(-offset, mCurrent, newPosition, findViewHolderForAdapterPosition(mCurrent), findViewHolderForAdapterPosition(newPosition));
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) updateCurrent();
            }
        });
    }

    /** A new adapter's centred item is reported again as the current one. */
    @Override
    public void setAdapter(Adapter adapter) {
        mCurrent = NO_POSITION;
        super.setAdapter(adapter);
    }

    /**
     * Only a ScaleTransformer is accepted here; the real method takes any
     * DiscreteScrollItemTransformer.
     */
    public void setItemTransformer(ScaleTransformer transformer) {
        mTransformer = transformer;
    }

    /** true lets a fling pass several items before snapping; false moves one item per fling. */
    public void setSlideOnFling(boolean slideOnFling) {
        mSnapHelper.attachToRecyclerView(null);
        mSnapHelper = slideOnFling ? new LinearSnapHelper() : new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(this);
    }

    public void addScrollListener(ScrollListener<?> listener) {
        mScrollListeners.add(listener);
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        mItemChangedListeners.add(listener);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View first = getChildAt(0);
        if (first == null) return;
        // Side padding lets the first and the last item reach the centre; the item at the start
        // (the one scrollToPosition asked for) is then laid out again at the centre.
        final int padding = (getWidth() - first.getWidth()) / 2;
        // Any left or right padding set on this view is replaced here by the centring padding; the
        // real view centres items through its layout manager and leaves the padding as set.
        if (padding != getPaddingLeft()) {
            final int position = getChildAdapterPosition(first);
            post(new Runnable() {
                @Override
                public void run() {
                    setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
                    scrollToPosition(position);
                }
            });
            return;
        }
        transformItems();
        if (getScrollState() == SCROLL_STATE_IDLE) updateCurrent();
    }

    private float centerOf(View child) {
        return (child.getLeft() + child.getRight()) / 2f;
    }

    private void transformItems() {
        if (mTransformer == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            mTransformer.transformItem(child, Math.max(-1f, Math.min(1f, (centerOf(child) - getWidth() / 2f) / child.getWidth())));
        }
    }

    private void updateCurrent() {
        View closest = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (closest == null || Math.abs(centerOf(child) - getWidth() / 2f) < Math.abs(centerOf(closest) - getWidth() / 2f)) {
                closest = child;
            }
        }
        if (closest == null || getChildAdapterPosition(closest) == mCurrent) return;
        mCurrent = getChildAdapterPosition(closest);
        for (OnItemChangedListener listener : mItemChangedListeners) {
            listener.onCurrentItemChanged(getChildViewHolder(closest), mCurrent);
        }
    }
}
