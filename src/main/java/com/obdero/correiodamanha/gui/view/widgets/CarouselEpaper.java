/*
 * Shows Content items in a snapping carousel with a dot page indicator and a label giving the
 * current item's date. After setContent, loadSelf builds a CarouselEpaperAdapter over the list,
 * adds a slight scale effect and wires two listeners. One is a scroll listener that moves the
 * indicator while a swipe is under way. The other is this holder's onCurrentItemChanged, which
 * sets the indicator and the date label once an item settles. getDate turns the item's getDteInit
 * string into HOJE for the current day, or into day/month otherwise.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.Lists.CarouselEpaperAdapter;
import com.rd.PageIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class CarouselEpaper extends RecyclerView.ViewHolder implements DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>
{
    @BindView(R.id.pickerEpaper) DiscreteScrollView viewer;
    @BindView(R.id.dateCover) TextView mDateLbl;
    @BindView(R.id.pageIndicatorView) PageIndicatorView mPager;

    private List<Content> mCarouselContent;

    private Context context;

    public CarouselEpaper(View itemView, Context context)
    {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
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
     * setContent must come before this call, since the adapter and getDate both read
     * mCarouselContent.
     */
    public void loadSelf()
    {
        CarouselEpaperAdapter adapter = new CarouselEpaperAdapter(false, context, mCarouselContent);
        viewer.setAdapter(adapter);

        viewer.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.9f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build());

      // Fires during a swipe; once the target position differs from the current one, the indicator
      // jumps ahead before the scroll settles.
      viewer.addScrollListener(new DiscreteScrollView.ScrollListener<RecyclerView.ViewHolder>()
        {
            @Override public void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable RecyclerView.ViewHolder currentHolder, @Nullable RecyclerView.ViewHolder newCurrent)
            {
                if (newPosition != currentPosition)
                {
                    mPager.setSelection(newPosition);
                }
            }
        });

        viewer.addOnItemChangedListener(this);
        // One dot per adapter item, starting on the first; the date label is set only by
        // onCurrentItemChanged.
        mPager.setCount(adapter.getItemCount());
        mPager.setSelection(0);
    }

    @Override public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition)
    {
        mPager.setSelection(adapterPosition);
        mDateLbl.setText(getDate(adapterPosition));
    }

    /**
     * The string must match yyyy-MM-dd'T'HH:mm:ss with no zone, so it is read in the device's
     * default zone, like the current time it is compared with.
     */
    private String getDate(int position)
    {
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss");
        String date = "";
        // Any exception, such as a null or malformed date string or a position outside the list,
        // yields an empty label.
        try
        {
            DateTime given = fmt.parseDateTime(mCarouselContent.get(position).getDteInit());
            DateTime today = new DateTime();

            // Same day means equal day of month, month and year. Otherwise day and month are each
            // zero-padded to two digits and the year is dropped, so day 5 of month 11 gives 05/11.
            if((given.getDayOfMonth() == today.getDayOfMonth()) && (given.getMonthOfYear() == today.getMonthOfYear()) && (given.getYearOfEra() == today.getYearOfEra()))
            {
                date = "HOJE";
            }
            else
            {
                date = given.getDayOfMonth() < 10 ? "0" + given.getDayOfMonth() : given.getDayOfMonth() + "";
                date += "/";
                date += given.getMonthOfYear() < 10 ? "0" + given.getMonthOfYear() : given.getMonthOfYear() + "";
            }
        }
        catch (Exception e)
        {date = "";}
        return date;
    }
}
