/*
 * Holds one slide of the swipeable carousel: a photo with a loader and a tint overlay. Its width
 * is fixed at construction, and setContent must come before loadSelf, which requests the image.
 * The parent carousel calls setOverlayColor during swipes and setOnClick when the item settles.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.mapper.CommonMapper;
import com.obdero.correiodamanha.utils.UiUtils;

public class CarouselWithoutThumbnailsItem extends RecyclerView.ViewHolder {

    @BindView(R.id.photo)
    ImageView mPhoto;

    @BindView(R.id.overlay)
    ImageView mOverlay;

    @BindView(R.id.loaderPhoto)
    ProgressBar mLoader;

    private Context context;

    private Content mContent;

    private int mWidth;

    public CarouselWithoutThumbnailsItem(View itemView, Context context) {

        super(itemView);

        ButterKnife.bind(this, itemView);

        this.context = context;

        // Each slide is 80% of the screen width, so a 1080 px screen gives 864 px.
        mWidth = (int) (((double) UiUtils.getScreenWidth(this.context)) * 0.8);

        itemView.setLayoutParams(new ConstraintLayout.LayoutParams(mWidth, ConstraintLayout.LayoutParams.MATCH_PARENT));

    }

    public void setContent(Content content) {

        mContent = content;

    }

    public void loadSelf() {

        // The image is requested at screen width by two thirds of it, with integer division done
        // first: a 1000 px screen asks for 1000 by 666.
        UiUtils.LoadImage(context, CommonMapper.getBestImagePath(UiUtils.getScreenWidth(context), (UiUtils.getScreenWidth(context) / 3 * 2), mContent, 0), mPhoto, mLoader);

    }

    public void setOverlayColor(@ColorInt int color) {
        mOverlay.setBackgroundColor(color);
    }

    public void addMargin() {

        // Adds 1 dp of left and right padding inside the item view.
        itemView.setPadding(UiUtils.getIntfromDp(context, 1), 0, UiUtils.getIntfromDp(context, 1), 0);

    }

    public void setOnClick(View.OnClickListener onClickListener) {

        itemView.setOnClickListener(onClickListener);

    }
}
