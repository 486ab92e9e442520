/*
 * Shows one columnist as a round photo with a name, at a fixed width. The constructor binds the
 * views and sets the width. setContent must come before loadSelf, which loads the photo, sets the
 * name and wires the click.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.mapper.CommonMapper;
import com.obdero.correiodamanha.utils.UiUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ColumnistsItem extends RecyclerView.ViewHolder {

    private Context context;

    private int mWidth;

    private Content mContent;

    @BindView(R.id.photo)
    CircleImageView mPhoto;

    @BindView(R.id.lblName)
    TextView mLblName;

    public ColumnistsItem(View view, Context context) {

        super(view);

        ButterKnife.bind(this, view);

        this.context = context;

        // Width is 35% of the shorter screen side, so 1080 by 1920 gives 378 px in either
        // orientation, and the height fills the parent.
        if (UiUtils.getScreenWidth(this.context) < UiUtils.getScreenHeight(this.context))
            mWidth = (int) ( ((double) UiUtils.getScreenWidth(this.context)) * .35 );
        else {
            mWidth = (int) ( ((double) UiUtils.getScreenHeight(this.context)) * .35 );
        }

        view.setLayoutParams(new ConstraintLayout.LayoutParams(mWidth, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    public void setContent(Content content) {

        mContent = content;

    }

    public void loadSelf() {

        // The image is requested as a square at the item width, to suit the circular view.
        String path = CommonMapper.getBestImagePath(mWidth, mWidth, mContent, 0);

        UiUtils.LoadImage(context, path, mPhoto);

        // The name comes from the content title, and the click is wired through MainActivity, so
        // context must be that activity.
        mLblName.setText(mContent.getTitle());

        ((MainActivity) context).setOnClickColumnists(itemView, mContent);

    }


}
