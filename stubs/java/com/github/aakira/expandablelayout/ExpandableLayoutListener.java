// Stand-in for com.github.aakira.expandablelayout.ExpandableLayoutListener (not served): the
// callbacks of an expand or collapse: onAnimationStart, onPreOpen or onPreClose, then
// onAnimationEnd, onOpened or onClosed.
package com.github.aakira.expandablelayout;

public interface ExpandableLayoutListener {
    void onAnimationStart();

    void onAnimationEnd();

    void onPreOpen();

    void onPreClose();

    void onOpened();

    void onClosed();
}
