// Stand-in for com.yarolegovich.discretescrollview.transform.ScaleTransformer (not served): scales
// each item from full size at the centre down to the minimum scale one item width away.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer {

    private float mMinScale = 0.8f;
    private Pivot.X mPivotX = Pivot.X.CENTER;
    private Pivot.Y mPivotY = Pivot.Y.CENTER;

    /** position: the item's distance from the centre in item widths, -1..1. */
    public void transformItem(View item, float position) {
        float scale = 1f - (1f - mMinScale) * Math.abs(position);
        item.setPivotX(item.getWidth() * mPivotX.mFraction);
        item.setPivotY(item.getHeight() * mPivotY.mFraction);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {

        private final ScaleTransformer mTransformer = new ScaleTransformer();

        public Builder setMinScale(float minScale) {
            mTransformer.mMinScale = minScale;
            return this;
        }

        public Builder setPivotX(Pivot.X pivotX) {
            mTransformer.mPivotX = pivotX;
            return this;
        }

        public Builder setPivotY(Pivot.Y pivotY) {
            mTransformer.mPivotY = pivotY;
            return this;
        }

        public ScaleTransformer build() {
            return mTransformer;
        }
    }
}
