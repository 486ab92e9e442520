/*
 * Recycler grid cell that renders one content item by wrapping a ListWithImages holder of the
 * given type in its container. setContent stores the item, and loadSelf, called after it, inflates
 * the template and fills it. It then caps the title at 14sp and three lines ending in an ellipsis,
 * and adds the result to the container.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.Lists.HomePageAdapter;

public class ListWithImagesGridItemHolder extends RecyclerView.ViewHolder {

    private Context context;
    private Content mContent;
    private ConstraintLayout mMain;
    protected HomePageAdapter mAdapter;
    /**
     * Passed unchanged to the inner ListWithImages on each loadSelf.
     */
    private int mType;

    public ListWithImagesGridItemHolder(View itemView, Context context, int type){
        super(itemView);
        this.context = context;
        mType = type;
    }

    public void setContent(Content content){
        mContent = content;
    }

    public void loadSelf() {

        mMain = (ConstraintLayout) this.itemView.findViewById(R.id.container);
        // A recycled holder still holds the item of its last bind, which is dropped first.
        mMain.removeAllViews();

        View templateItemView = LayoutInflater.from(context).inflate(R.layout.template_listwithimages, mMain, false);
        ListWithImages imagesContentHolder = new ListWithImages(templateItemView, context, mType);
        imagesContentHolder.setContent(mContent);
        imagesContentHolder.loadSelf();
        ((TextView) imagesContentHolder.itemView.findViewById(R.id.titleOut)).setTextSize(14);

        ((TextView)imagesContentHolder.itemView.findViewById(R.id.titleOut)).setEllipsize(TextUtils.TruncateAt.END);
        ((TextView)imagesContentHolder.itemView.findViewById(R.id.titleOut)).setMaxLines(3);


        // && binds tighter than ||, so the test passes when the type is multimedia (in any case)
        // or the presentation is TitleOverImage or TitleOverImageAndReporter. Those items keep the
        // container's existing layout params; every other item gets full width and wrapped height.
        if (mContent.getNewsContentType() != null &&
                mContent.getNewsContentType().toLowerCase().equals("multimedia") ||
                ( mContent.getPhoneListingPresentation() !=null &&
                (mContent.getPhoneListingPresentation().equals("TitleOverImage") ||
                        mContent.getPhoneListingPresentation().equals("TitleOverImageAndReporter")))) {

        } else {
            mMain.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        }

        // The inner holder's itemView becomes the container's only child, since the container was
        // emptied above.
        mMain.addView(imagesContentHolder.itemView);
    }

}
