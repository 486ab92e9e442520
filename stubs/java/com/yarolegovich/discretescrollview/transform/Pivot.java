// Stand-in for com.yarolegovich.discretescrollview.transform.Pivot (not served): the point of an
// item, as fractions of its width and height, that ScaleTransformer scales around.
package com.yarolegovich.discretescrollview.transform;

public final class Pivot {

    public enum X {
        CENTER(0.5f);

        final float mFraction;

        X(float fraction) {
            mFraction = fraction;
        }
    }

    public enum Y {
        CENTER(0.5f);

        final float mFraction;

        Y(float fraction) {
            mFraction = fraction;
        }
    }
}
