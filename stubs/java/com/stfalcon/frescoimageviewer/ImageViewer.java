// Stand-in for com.stfalcon.frescoimageviewer.ImageViewer (not served): a full-screen dialog with
// a ViewPager of the images, each loaded with Glide from the URL the formatter gives; it reports
// the shown image and the dismissal to its listeners.
package com.stfalcon.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImageViewer {

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnImageChangeListener {
        void onImageChange(int position);
    }

    public interface Formatter<T> {
        String format(T t);
    }

    public static class Builder<T> {

        private final Context mContext;
        private final List<T> mImages;
        private int mStartPosition;
        private OnDismissListener mDismissListener;
        private OnImageChangeListener mImageChangeListener;
        private Formatter<T> mFormatter;

        public Builder(Context context, List<T> images) {
            mContext = context;
            mImages = images;
        }

        public Builder<T> setStartPosition(int position) {
            mStartPosition = position;
            return this;
        }

        public Builder<T> setOnDismissListener(OnDismissListener listener) {
            mDismissListener = listener;
            return this;
        }

        public Builder<T> setImageChangeListener(OnImageChangeListener listener) {
            mImageChangeListener = listener;
            return this;
        }

        public Builder<T> setFormatter(Formatter<T> formatter) {
            mFormatter = formatter;
            return this;
        }

        public void show() {
            ViewPager pager = new ViewPager(mContext);
            pager.setBackgroundColor(Color.BLACK);
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return mImages.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    ImageView image = new ImageView(mContext);
                    // Each image is loaded by Glide into a plain ImageView with no zoom; the real
                    // viewer shows images in Fresco drawees that can be zoomed.
                    Glide.with(mContext).load(mFormatter.format(mImages.get(position))).into(image);
                    container.addView(image);
                    return image;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }
            });
            pager.setCurrentItem(mStartPosition);
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    mImageChangeListener.onImageChange(position);
                }
            });

            Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(pager);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    mDismissListener.onDismiss();
                }
            });
            dialog.show();
            // The start image counts as the first change.
            mImageChangeListener.onImageChange(mStartPosition);
        }
    }
}
