// Stand-in for com.github.aakira.expandablelayout.ExpandableLinearLayout (not served): a
// LinearLayout whose height animates between 0 and its content's height, telling its listener.
package com.github.aakira.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Animates its height from the current height to the content's measured height (measured at most
 * as wide as the parent) on expand, or to 0 on collapse, and at the end fixes the state through
 * setExpanded. Unlike the library, this stub always works on height, even when the layout is
 * horizontal.
 */
public class ExpandableLinearLayout extends LinearLayout {

    private int mDuration;
    private TimeInterpolator mInterpolator;
    private ExpandableLayoutListener mListener;
    private boolean mExpanded;

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        mInterpolator = interpolator;
    }

    public void setListener(ExpandableLayoutListener listener) {
        mListener = listener;
    }

    /** Sets the state at once, without animation. */
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
        initLayout();
    }

    /** The content is measured again on each expand, so nothing differs inside a RecyclerView. */
    public void setInRecyclerView(boolean inRecyclerView) {
    }

    /** Sizes the layout for its state: content height when expanded, 0 when collapsed. */
    public void initLayout() {
        setHeight(mExpanded ? ViewGroup.LayoutParams.WRAP_CONTENT : 0);
    }

    public void expand() {
        measure(MeasureSpec.makeMeasureSpec(((View) getParent()).getWidth(), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        animateHeight(getMeasuredHeight(), true);
    }

    public void collapse() {
        animateHeight(0, false);
    }

    private void animateHeight(int to, final boolean expanding) {
        ValueAnimator animator = ValueAnimator.ofInt(getHeight(), to);
        animator.setDuration(mDuration);
        animator.setInterpolator(mInterpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mListener.onAnimationStart();
                if (expanding) mListener.onPreOpen();
                else mListener.onPreClose();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setExpanded(expanding);
                mListener.onAnimationEnd();
                if (expanding) mListener.onOpened();
                else mListener.onClosed();
            }
        });
        animator.start();
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        setLayoutParams(params);
    }
}
