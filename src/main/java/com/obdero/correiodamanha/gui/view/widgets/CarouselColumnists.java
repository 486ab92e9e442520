/*
 * Holds one list row that shows Content items in a horizontally snapping DiscreteScrollView
 * carousel. The constructor binds the carousel through ButterKnife and sets the row height from
 * the screen width. A caller then passes the list through setContent or setCarouselContent and
 * calls loadSelf, which builds a CarouselColumnistsAdapter over that same list, adds a scale
 * effect and picks the starting item.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.Lists.CarouselColumnistsAdapter;
import com.obdero.correiodamanha.utils.UiUtils;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.List;

public class CarouselColumnists extends RecyclerView.ViewHolder
{
    /**
     * Filled by CarouselColumnists_ViewBinding from the view with id picker during
     * ButterKnife.bind in the constructor.
     */
    @BindView(R.id.picker) DiscreteScrollView viewer;
    private List<Content> mCarouselContent;

    private Context context;

    public CarouselColumnists(View itemView, Context context)
    {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
        // The row height is three fifths of the screen width, using integer division first.
        // For example, a width of 1080 gives 1080/5 = 216, then 216*3 = 648 px. A width of
        // 1084 gives the same 648.
        itemView.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, UiUtils.getScreenWidth(this.context)/5*3));
    }

    public List<Content> getCarouselContent()
    {
        return mCarouselContent;
    }

    public void setCarouselContent(List<Content> mCarouselContent)
    {
        this.mCarouselContent = mCarouselContent;
    }

    public void setContent(List<Content> content)
    {
        setCarouselContent(content);
    }

    /**
     * Reads mCarouselContent directly, so setContent must come first.
     */
    public void loadSelf()
    {
        CarouselColumnistsAdapter adapter = new CarouselColumnistsAdapter(false, context, mCarouselContent);
        viewer.setAdapter(adapter);

        // Items away from the center shrink toward 70% of their size, scaling around their own
        // center.
        viewer.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.7f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build());

        viewer.setSlideOnFling(true);

        // Only lists of three or more items start on index 1, the second item; shorter lists stay
        // on index 0.
        if(mCarouselContent.size() > 2){ viewer.scrollToPosition(1); }
    }
}
