/*
 * Text-size control built around a seek bar that starts at the font-size progress stored in the
 * shared Singleton. Every progress change is passed on to the ArticleDetail objects registered
 * through addSeekListener. The listener list is created in initView, so registration works at any
 * time after construction.
 */
package com.obdero.correiodamanha.gui.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.view.widgets.ArticleDetail;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.ArrayList;
import java.util.List;

public class SeekbarChangeTextSize extends ConstraintLayout {

    @BindView(R.id.btnDecrease)
    ImageButton mBtnDecrease;
    @BindView(R.id.btnIncrease)
    ImageButton mBtnIncrease;

    @BindView(R.id.seekBar)
    IndicatorSeekBar mSeekBar;

    private Context mContext;

    public interface SeekListener {
        void onValueChange(int value);
    }

    /**
     * Listeners are kept in registration order. Duplicates are allowed and are notified once per
     * entry.
     */
    private List<ArticleDetail> mSeekListener;

    public SeekbarChangeTextSize(Context context) {
        super(context);
        initView(context);
        mContext = context;
    }

    public SeekbarChangeTextSize(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        mContext = context;
    }

    public SeekbarChangeTextSize(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        mContext = context;
    }

    private void initView(Context context) {
        View v = inflate(getContext(), R.layout.seekbar_text_size, null);
        ButterKnife.bind(this, v);
        this.addView(v);
        mSeekListener = new ArrayList<>();
        // Set before the change listener is attached and while the list is still empty, so the
        // starting value notifies no one.
        mSeekBar.setProgress(Singleton.getInstance().getFontSizeProgress());

        mSeekBar.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int progress) {

            }

            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // Every call is forwarded with the integer progress, whatever the value of
                // fromUserTouch.
                for (ArticleDetail listener : mSeekListener) {
                    listener.onValueChange(progress);
                }

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String tickBelowThumb, boolean fromUserTouch) {

            }
        });


    }

    /**
     * Listeners are never removed here, so each added object keeps receiving changes for the life
     * of this control.
     */
    public void addSeekListener(ArticleDetail listener) {
        mSeekListener.add(listener);
    }


}
