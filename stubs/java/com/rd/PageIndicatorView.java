// Stand-in for com.rd.PageIndicatorView (not served): a row of dots, one per page, with the
// selected page's dot drawn darker.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius = 3 * getResources().getDisplayMetrics().density;
    private int mCount;
    private int mSelection;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        mCount = count;
        requestLayout();
        invalidate();
    }

    public void setSelection(int selection) {
        mSelection = selection;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot takes a cell of four radii: its diameter plus a gap of the same size.
        setMeasuredDimension(resolveSize((int) (mCount * 4 * mRadius) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (4 * mRadius) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = (getWidth() - mCount * 4 * mRadius) / 2;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mSelection ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(left + (4 * i + 2) * mRadius, getHeight() / 2f, mRadius, mPaint);
        }
    }
}
