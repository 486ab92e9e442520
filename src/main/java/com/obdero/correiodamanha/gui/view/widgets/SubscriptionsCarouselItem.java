/*
 * Carousel row that shows a Content's image at full screen width. The target size is fixed at
 * construction; loadSelf asks CommonMapper for the image path that best fits that size and hands
 * it to UiUtils to load into the ImageView.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.mapper.CommonMapper;
import com.obdero.correiodamanha.utils.UiUtils;

public class SubscriptionsCarouselItem extends RecyclerView.ViewHolder {
    @BindView(R.id.img)
    ImageView mPhoto;

    private Context context;
    private Content mContent;

    private int mWidth;
    private int mHeight;

    public SubscriptionsCarouselItem(View itemView, Context c) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.context = c;
        mWidth = UiUtils.getScreenWidth(context);
        // A 3:2 box computed with integer division: a 1080 px width gives 360 * 2 = 720, and a
        // 1000 px width gives 333 * 2 = 666.
        mHeight = (mWidth / 3) * 2;
    }

    public void setContent(Content mContent) {
        this.mContent = mContent;
    }

    public void loadSelf(){
        // Reads the content stored by setContent, which must be called first.
        String url = CommonMapper.getBestImagePath(mWidth, mHeight, mContent, 0);
        UiUtils.LoadImage(context, url, mPhoto);
    }
}
