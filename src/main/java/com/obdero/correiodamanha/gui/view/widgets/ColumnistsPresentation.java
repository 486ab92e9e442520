/*
 * Recycler row holder that shows one content item. setContent stores the item, and loadSelf,
 * called after it, does three things: it loads the item's image into the photo view, fixes the
 * photo height to two thirds of the screen width, and shows the item's title.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.mapper.CommonMapper;
import com.obdero.correiodamanha.utils.UiUtils;

public class ColumnistsPresentation extends RecyclerView.ViewHolder {
    private Content mContent;
    private Context context;

    @BindView(R.id.photo)
    ImageView mPhoto;
    @BindView(R.id.lblName)
    TextView mLblName;

    public ColumnistsPresentation(View itemView, Context context) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public void setContent(Content content) {
        mContent = content;
    }

    public void loadSelf() {
        int screenWidth = UiUtils.getScreenWidth(context);

        // The height is screenWidth / 3 * 2, with the integer division done first. For example,
        // 1080 gives 720 and 1000 gives 333 * 2 = 666. The same value is used again below as the
        // photo's layout height.
        String imageUrl = CommonMapper.getBestImagePath(screenWidth, screenWidth /3 * 2, mContent, 0);
        UiUtils.LoadImage(context, imageUrl, mPhoto);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, UiUtils.getScreenWidth(context)/3*2);

        mPhoto.setLayoutParams(params);

        mLblName.setText(mContent.getTitle());
    }

}
