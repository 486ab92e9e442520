/*
 * Recycler row that lays out up to three content items as one large tile and two smaller tiles.
 * setContent stores the list, and loadSelf1X2 fills the slots main, ct1 and ct2 with items 0, 1
 * and 2. Each item is rendered through its own ListWithImages holder inflated from
 * template_listwithimages. Items past index 2 are ignored.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.Lists.HomePageAdapter;
import com.obdero.correiodamanha.utils.UiUtils;

import java.util.List;

public class ListWithImages1X2 extends RecyclerView.ViewHolder {

    private Context context;
    private List<Content> mContent;
    private RelativeLayout mMain;
    private RelativeLayout mContent1;
    private RelativeLayout mContent2;
    protected HomePageAdapter mAdapter;

    public ListWithImages1X2(View itemView, Context context){
        super(itemView);
        this.context = context;
    }

    public void setContent(List<Content> content){
        mContent = content;
    }

    public void loadSelf1X2() {

        // The slots are looked up on every bind, and all three are emptied even when the list is
        // empty, so a recycled row never keeps tiles from its previous list.
        mMain = (RelativeLayout) this.itemView.findViewById(R.id.main);
        mMain.removeAllViews();

        mContent1 = (RelativeLayout) this.itemView.findViewById(R.id.ct1);
        mContent1.removeAllViews();

        mContent2 = (RelativeLayout) this.itemView.findViewById(R.id.ct2);
        mContent2.removeAllViews();

        if (mContent != null && mContent.size()>0) {

            // A null entry leaves its slot empty without shifting the later items. For example,
            // [a, null, c] fills only main and ct2.
            if (mContent.get(0) != null) {
                // The tile is inflated with the slot as parent so it gets matching layout params,
                // but it is not attached; addView attaches the finished tile.
                View bigItemView = LayoutInflater.from(context).inflate(R.layout.template_listwithimages, mMain, false);
                ListWithImages big = new ListWithImages(bigItemView, context, 1);
                big.setContent(mContent.get(0));
                big.loadSelf();
                mMain.addView(big.itemView);
            }

            // The size is checked before get, so lists of one or two items skip the remaining
            // slots instead of failing.
            if (mContent.size() > 1 && mContent.get(1) != null) {
                View mediumTopItemView = LayoutInflater.from(context).inflate(R.layout.template_listwithimages, mContent1, false);
                ListWithImages mediumTop = new ListWithImages(mediumTopItemView, context, 2);
                mediumTop.setContent(mContent.get(1));
                mediumTop.loadSelf();
                // The smaller tiles get 5dp margins on all sides of iconHolder, set on its
                // existing params object, and a 14sp title.
                RelativeLayout.LayoutParams newLayoutParam = (RelativeLayout.LayoutParams)mediumTop.itemView.findViewById(R.id.iconHolder).getLayoutParams();
                newLayoutParam.setMargins(UiUtils.getIntfromDp(context, 5), UiUtils.getIntfromDp(context, 5), UiUtils.getIntfromDp(context, 5), UiUtils.getIntfromDp(context, 5));
                ((TextView) mediumTop.itemView.findViewById(R.id.titleOut)).setTextSize(14);
                mContent1.addView(mediumTop.itemView);
            }

            // Works the same way as the ct1 tile, for the third item in ct2.
            if (mContent.size() > 2 && mContent.get(2) != null) {
                View mediumBottomItemView = LayoutInflater.from(context).inflate(R.layout.template_listwithimages, mContent2, false);
                ListWithImages mediumBottom = new ListWithImages(mediumBottomItemView, context, 2);
                mediumBottom.setContent(mContent.get(2));
                mediumBottom.loadSelf();
                RelativeLayout.LayoutParams newLayoutParam = (RelativeLayout.LayoutParams)mediumBottom.itemView.findViewById(R.id.iconHolder).getLayoutParams();
                newLayoutParam.setMargins(UiUtils.getIntfromDp(context, 5), UiUtils.getIntfromDp(context, 5), UiUtils.getIntfromDp(context, 5), UiUtils.getIntfromDp(context, 5));
                ((TextView) mediumBottom.itemView.findViewById(R.id.titleOut)).setTextSize(14);
                mContent2.addView(mediumBottom.itemView);
            }
        }

    }
}
