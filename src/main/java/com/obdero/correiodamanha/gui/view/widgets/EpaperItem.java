/*
 * Carousel holder for one ePaper cover. The constructor sizes the item from the screen
 * orientation. setContent stores the content item, and loadSelf, called after it, loads the cover
 * at that size and installs the tap handler. A tap opens GalleryFragmentActivity for active
 * subscribers and shows the subscription dialog for everyone else.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.viewmodel.main.UserViewModel;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.activity.GalleryFragmentActivity;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.gui.fragments.SubscriptionDialogFragment;
import com.obdero.correiodamanha.mapper.CommonMapper;
import com.obdero.correiodamanha.utils.ConfigUtils;
import com.obdero.correiodamanha.utils.UiUtils;
import com.obdero.correiodamanha.utils.analytics.PiwikUtils;

public class EpaperItem extends RecyclerView.ViewHolder {
    private Content mContent;
    private Context context;

    @BindView(R.id.imgCoverCarousel)
    ImageView mPhoto;
    /**
     * Cover size in pixels. It is fixed once in the constructor and reused for every bind of this
     * holder.
     */
    private int mWidth, mHeight;


    public EpaperItem(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;

        //check if landscape or portrait
        if(UiUtils.getScreenWidth(this.context) > UiUtils.getScreenHeight(this.context)){
            mWidth = (int)(UiUtils.getScreenWidth(this.context) * 0.35);

        } else {
            mWidth = (int)(UiUtils.getScreenWidth(this.context) * 0.6);
        }

        // The height is 5/4 of the width, with integer division by 4 done first. For example, 648
        // gives 162 * 5 = 810, and 650 also gives 810.
        mHeight = (mWidth / 4) *5;

        itemView.setLayoutParams(new ConstraintLayout.LayoutParams(mWidth, ConstraintLayout.LayoutParams.MATCH_PARENT));
    }

    public void setContent(Content content) {
        mContent = content;
    }

    public void loadSelf() {
        String imageUrl = CommonMapper.getBestImagePath(mWidth, mHeight, mContent, 0);
        UiUtils.LoadImage(context, imageUrl, mPhoto, true);

        mPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContent is read when the tap happens, so the click acts on whatever content was
                // last set on this holder.
                if (UserViewModel.isSubscriptionsActive(context)) {
                    PiwikUtils.sendData("BotaoePaper","Ler");
                    String EpaperUrl = UserViewModel.getUrlEpaper(ConfigUtils.getDateEpaper(mContent.getDteInit()));
                    Intent intent = new Intent(context, GalleryFragmentActivity.class);
                    intent.putExtra("url", EpaperUrl);
                    context.startActivity(intent);
                } else {
                    SubscriptionDialogFragment dialog = new SubscriptionDialogFragment();
                    dialog.setView(itemView);
                    dialog.setContext(context);
                    // The non-subscriber path requires the holder's context to be a MainActivity
                    // for this cast.
                    dialog.show(((MainActivity) context).getSupportFragmentManager(), "SubscriptionDialog");
                }
            }
        });
    }
}
