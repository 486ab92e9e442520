/*
 * UI helpers for converting between dp and pixels, reading the screen size, choosing an image URL
 * by aspect ratio, loading images with Glide, toggling system UI flags and animating views open or
 * shut. nullImage is the shared fallback bitmap that every LoadImage overload shows when the URL
 * is missing. LoadDefaultImagePicasso fills nullImage with a bundled placeholder right away and
 * then replaces it in the background with the image at the configured default URL, so it should
 * run before images are loaded. The expand and collapse helpers change the view's layout params on
 * each animation frame and call requestLayout.
 */
package com.obdero.correiodamanha.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obdero.cmbusiness.service.model.SizeListHandMade;
import com.obdero.cmbusiness.service.model.configuration.CustomPair;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.activity.CameraActivity;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.gui.view.LiveFeedView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Class with UI utility methods
 */
public class UiUtils
{
    /**
     * Fallback bitmap for missing image URLs. It stays null until LoadDefaultImagePicasso runs.
     */
    private static Bitmap nullImage;
    private static Drawable drawImage;


    /**
     * Blocking network fetch, so it runs from GetBitmapFromURLAsync and not the main thread. On
     * success it overwrites nullImage, and BitmapFactory yields null for data it cannot decode,
     * which would then clear the fallback. On IOException the previous bitmap is kept.
     */
    public static void getBitmapFromURL(String src)
    {
        try
        {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            nullImage = BitmapFactory.decodeStream(input);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Get Dip pixels
     * @param intPixels
     * @param context
     * @return converted value
     */
    public static int dp(int intPixels, Context context) {
        // Converts dp to pixels and rounds to nearest, so 16 dp at density 2.0 gives 32.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                intPixels, context.getResources().getDisplayMetrics()));
    }

    /**
     * Get DP pixels
     * @param px
     * @param context
     * @return converted value
     */
    public static int pxToDp(int px, Context context)
    {
        // Divides by density and rounds, so 45 px at density 1.5 gives 30 dp.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    /**
     * Get App screen width
     * @param context
     * @return width in pixels
     */
    public static int getScreenWidth(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Size in pixels of the default display as reported by Display.getSize.
        return size.x;
    }

    /**
     * Get App screen height
     * @param context
     * @return height in pixels
     */
    public static int getScreenHeight(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    /**
     * Retrive closest resolution to requested
     * @param inputWidth
     * @param inputHeight
     * @param ressolutionsList
     * @return closet Image Url getSource
     */
    public static  String pickClosestResImageSource(int inputWidth, int inputHeight, SizeListHandMade ressolutionsList)
    {
        // Each pair's first value is expected to contain "img_WIDTHxHEIGHT", and its second value
        // is the image URL. Among entries whose width is at least half the requested width or
        // whose height is at least half the requested height, it picks the one whose aspect ratio
        // is closest to the requested ratio, and an earlier entry wins a tie. For example, a
        // 1080x720 request has ratio 1.5, so img_600x400 wins with difference 0, while img_300x300
        // fails both half-size tests of 540 and 360. A null list or an empty list gives null.
        double tempRatioDiff = 0.0;
        String tempImageSource = null;

        if(ressolutionsList == null)
            return null;

        // If inputHeight is 0 the ratio is infinite or NaN, no difference falls below
        // Double.MAX_VALUE, and a list with several entries yields null.
        double inputRation = (double)inputWidth/(double)inputHeight;
        double maxRatioDiff = Double.MAX_VALUE;
        double withMeasures = 0.50 * (double)inputWidth;
        double heightMeasures = 0.50 * (double)inputHeight;


        //religiously get all the image resolution drawables and try pick in one that's in the same ratio as input image
        //to avoid image skewing


        if (ressolutionsList.getValues().size() > 1)
        {
            for (CustomPair ressolutionsSingle : ressolutionsList.getValues())
            {

                if (ressolutionsSingle.getFirst() == null || ressolutionsSingle.getSecond() == null)
                    continue;

                // Everything after "img_" is split on "x" to get the width and height text.
                String[] s = ressolutionsSingle.getFirst().split("img_");

                String[] tempRessolutionSplit = s[1].split("x");

                // Entries whose width or height is not an integer are skipped before parsing.
                if(!isInteger(tempRessolutionSplit[0]) || !isInteger(tempRessolutionSplit[1]))
                    continue;

                double tempWidth = Double.parseDouble(tempRessolutionSplit[0]);
                double tempHeight = Double.parseDouble(tempRessolutionSplit[1]);


                // A size with more than two parts, such as WxHxD, is skipped here even though its
                // first two parts parsed.
                if(tempRessolutionSplit.length == 2)
                {
                    if(!(tempWidth > 0)||!(tempHeight > 0))
                        continue;


                    //if the image source string is ok again
                    //parse width and height from string and compute the ratio
                    tempRatioDiff = Math.abs(((tempWidth / tempHeight) - inputRation));
                    //check if it's the smallest one

                    if(tempRatioDiff < maxRatioDiff && (tempWidth >= withMeasures || tempHeight >= heightMeasures))
                    {
                        tempImageSource = ressolutionsSingle.getSecond();
                        maxRatioDiff = tempRatioDiff;
                    }
                }
            }
        }
        else if (ressolutionsList.getValues().size() == 1)
        {
            // A single entry is returned as is, without parsing its size or checking its ratio.
            tempImageSource = ressolutionsList.getValues().get(0).getSecond();
        }


        //if all the resolutions options fail, return null
        return tempImageSource;
    }

    /**
     * Returns false for any text that Integer.parseInt rejects.
     */
    private static boolean isInteger(String str)
    {
        try
        {
            Integer.parseInt(str);
        }
        catch (NumberFormatException nfe)
        {
            return false;
        }
        catch (NullPointerException npe)
        {
            return false;
        }
        return true;
    }

    /**
     * Any URL containing the text "null" anywhere is treated as missing and gets the fallback
     * bitmap. The decode size is screen width by two-thirds of it, dividing first, so a width of
     * 1000 gives 333*2 = 666.
     */
    public static void LoadImage(Context context,String urlImage, ImageView imageView, final ProgressBar mLoaderPhoto)
    {
        if(urlImage != null && !urlImage.contains("null")) {
            Glide
                    .with(context)
                    .load(urlImage)
                    .override(getScreenWidth(context),getScreenWidth(context)/3*2)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        // Returning false leaves Glide's normal error handling in place. This
                        // callback only hides the spinner.
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            mLoaderPhoto.setVisibility(View.GONE);
                            return false;
                        }

                        // Returning false lets Glide still set the drawable on the ImageView. The
                        // spinner is hidden either way.
                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            mLoaderPhoto.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
        else
        {
            // With no usable URL the spinner is hidden at once, since no load will finish.
            mLoaderPhoto.setVisibility(View.GONE);
            imageView.setImageBitmap(nullImage);
        }
    }

    /**
     * Same as the progress-bar overload but with no spinner to hide. It uses the same width by
     * two-thirds-width size.
     */
    public static void LoadImage(Context context,String urlImage, ImageView imageView)
    {
        if(urlImage != null && !urlImage.contains("null")) {
            Glide
                    .with(context)
                    .load(urlImage)
                    .override(getScreenWidth(context),getScreenWidth(context)/3*2)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
        else
        {
            imageView.setImageBitmap(nullImage);
        }
    }

    /**
     * The target height is width/22*40 with integer division first, so a width of 1080 gives 49*40
     * = 1960, taller than the screen width.
     */
    public static void LoadImage(Context context,String urlImage, ImageView imageView, boolean content)
    {
        if(urlImage != null && !urlImage.contains("null")) {
            Glide
                    .with(context)
                    .load(urlImage)
                    .override(getScreenWidth(context),getScreenWidth(context)/22*40)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
        else
        {
            imageView.setImageBitmap(nullImage);
        }
    }

    /**
     * Loads at the caller's exact size instead of a size derived from the screen width.
     */
    public static void LoadImage(Context context,String urlImage, ImageView imageView, int width, int height)
    {
        if(urlImage != null && !urlImage.contains("null")) {
            Glide
                    .with(context)
                    .load(urlImage)
                    .override(width, height)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
        else
        {
            imageView.setImageBitmap(nullImage);
        }
    }

    /**
     * The bundled placeholder is set first so the fallback exists at once. The remote default
     * image then replaces it whenever the background fetch finishes.
     */
    public static void LoadDefaultImagePicasso(Context context) {
        nullImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_placeholder);
        new GetBitmapFromURLAsync().execute(Singleton.getInstance().getDefaultImage());
    }

    /**
     * Runs getBitmapFromURL off the main thread. The string result is unused and always null.
     */
    static class GetBitmapFromURLAsync extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... messages) {
            getBitmapFromURL(messages[0]);
            return null;
        }
    }

    /**
     * Get Dip pixels
     * @param context
     * @param n pixels
     * @return converted value
     */
    public static int getIntfromDp(Context context, int n) {
        // Like dp, but it truncates instead of rounding, so 15 dp at density 1.5 gives 22 here and
        // 23 from dp.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                n, context.getResources().getDisplayMetrics());
    }

    /**
     * The flags are XOR-toggled against the current visibility, so a second call undoes the first.
     * Each flag is applied only on API levels that define it. The context must be a CameraActivity
     * or a MainActivity, otherwise the cast fails.
     */
    public static void hideSystemUI(Context context) {
        // Toggle the hide-navigation, fullscreen and immersive-sticky flags.
        int newUiOptions;

        if (context instanceof CameraActivity)
            newUiOptions = ((CameraActivity)context).getWindow().getDecorView().getSystemUiVisibility();
        else newUiOptions = ((MainActivity)context).getWindow().getDecorView().getSystemUiVisibility();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            newUiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            newUiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            newUiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }

        if (context instanceof CameraActivity)
            ((CameraActivity)context).getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
        else ((MainActivity)context).getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
    }

    /**
     * The camera screen keeps a stable fullscreen layout with navigation hidden. MainActivity
     * clears all flags.
     */
    public static void showSystemUI(Context context) {
        if (context instanceof CameraActivity)
            ((CameraActivity)context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        else ((MainActivity)context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * Measures the view to get its full height, shrinks it to 1 pixel, makes it visible, and grows
     * it to that height. The duration is the height in dp as milliseconds, so 300 px at density
     * 2.0 runs for 150 ms.
     */
    public static void expand(final View v) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height goes back to WRAP_CONTENT, so the view can still
                // resize with its content instead of keeping a fixed height.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Expansion speed of 1dp/ms
        a.setDuration((int)(targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Same as expand but for width, over a fixed 200 ms.
     */
    public static void expandWidth(final View v) {
        v.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetWidth = v.getMeasuredWidth();

        v.getLayoutParams().width = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().width = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetWidth * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(200);
        v.startAnimation(a);
    }

    /**
     * Shrinks from the current measured height to zero over 350 ms and sets the view to GONE on
     * the last frame. Its layout height is left near zero, and expand remeasures it before growing
     * it again.
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                }else{
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(350);
        v.startAnimation(a);
    }

    /**
     * Like collapse, but on the last frame it also removes all children and detaches the view from
     * its parent, so the view cannot be expanded again in place.
     */
    public static void collapseLive(final LiveFeedView v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                    v.removeAllViews();
                    if (v.getParent() != null)
                        ((ViewGroup)v.getParent()).removeView(v);
                }else{
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(350);
        v.startAnimation(a);
    }

    /**
     * Width version of collapse, over 200 ms.
     */
    public static void collapseWidth(final View v) {
        final int initialWidth = v.getMeasuredWidth();

        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                }else{
                    v.getLayoutParams().width = initialWidth - (int)(initialWidth * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(200);
        v.startAnimation(a);
    }

    /**
     * Force invalidate for ViewGroups
     * @param viewGroup
     */
    public static void invalidateRecursive(ViewGroup viewGroup) {
        // Recurses into child ViewGroups and invalidates only the non-group views it reaches. The
        // groups themselves are not invalidated.
        int childcount = viewGroup.getChildCount();
        for (int i = 0; i < childcount; i++) {
            View elem = viewGroup.getChildAt(i);
            if (elem instanceof ViewGroup) {
                invalidateRecursive((ViewGroup)elem);
            } else {
                elem.invalidate();
            }
        }
    }

}
