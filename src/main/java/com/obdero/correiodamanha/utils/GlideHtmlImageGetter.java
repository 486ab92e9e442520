package com.obdero.correiodamanha.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Loads each <img> of an HTML text with Glide. The drawable handed to Html starts empty; when the
 * image arrives it is filled and the TextView's text is set again so it is laid out with it.
 */
public class GlideHtmlImageGetter implements Html.ImageGetter {
    private final Context mContext;
    private final TextView mTextView;

    public GlideHtmlImageGetter(Context context, TextView textView) {
        mContext = context;
        mTextView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(mContext).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                drawable.addLevel(1, 1, new BitmapDrawable(mContext.getResources(), resource));
                drawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                drawable.setLevel(1);
                mTextView.setText(mTextView.getText());
            }
        });
        return drawable;
    }
}
