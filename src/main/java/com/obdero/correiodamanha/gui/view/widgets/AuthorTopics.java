/*
 * Fills one list row with an item's title, lead and a short publication time, and wires the row's
 * click through the hosting activity. setContent must come before loadSelf, and the context given
 * to the constructor must be a MainActivity.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.activity.MainActivity;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class AuthorTopics extends RecyclerView.ViewHolder {
    private Context context;
    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.lead) TextView mLead;
    @BindView(R.id.data) TextView mData;
    private Content mContent;

    /**
     * Binds the three text views from the row view right away, so they are ready before any
     * loadSelf.
     */
    public AuthorTopics(View itemView, Context context) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public void setContent(Content mContent) {
        this.mContent = mContent;
    }

    /**
     * The final cast throws ClassCastException unless the context is a MainActivity.
     */
    public void loadSelf() {
        // The highlight title and lead win when present; otherwise the plain ones are used.
        mTitle.setText((mContent.getTitleDestaque() != null) ? mContent.getTitleDestaque() : mContent.getTitle());
        mData.setText(getDate());
        mLead.setText((mContent.getLeadDestaque() != null) ? mContent.getLeadDestaque() : mContent.getLead());
        ((MainActivity) context).setOnClick(this.itemView, mContent);
    }

    /**
     * Parses the start date as yyyy-MM-dd'T'HH:mm:ss and formats it by age. Under an hour shows
     * the elapsed minutes, later the same day shows HH:mm, earlier this year shows dd.MM, and an
     * earlier year shows dd.MM.yyyy. A null or unparsable date, or one after now that makes the
     * Interval throw, returns an empty string.
     */
    private String getDate() {
        DateTimeFormatter mFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss");
        DateTime datetime = null;
        try {
            datetime = mFormatter.parseDateTime(mContent.getDteInit());
            String formattedPeriod = "";
            DateTime now = new DateTime();
            Interval interval = new Interval(datetime, now);
            Period period = interval.toPeriod();

            // Checked before the same-day test, so 23:50 yesterday seen at 00:20 still reads as 30
            // minutes.
            if (interval.toDurationMillis() < 60 * 60 * 1000L) { // HORAS
                formattedPeriod = "H\u00e1 " + period.getMinutes() + " minutos";
            } else if (datetime.getDayOfYear() == now.getDayOfYear() && datetime.getYear() == now.getYear()) { // HOJE
                // Manual zero padding turns 9:05 into 09:05.
                formattedPeriod = ((datetime.getHourOfDay() < 10) ? "0" + datetime.getHourOfDay() : datetime.getHourOfDay())
                        + ":" + ((datetime.getMinuteOfHour() < 10) ? "0" + datetime.getMinuteOfHour() : datetime.getMinuteOfHour());
            } else if (datetime.getYear() == now.getYear()) { // MESMO ANO
                // Day 3 of month 7 shows 03.07.
                formattedPeriod = ((datetime.getDayOfMonth() < 10) ? "0" + datetime.getDayOfMonth() : datetime.getDayOfMonth()) + "."
                        + ((datetime.getMonthOfYear() < 10) ? "0" + datetime.getMonthOfYear() : datetime.getMonthOfYear());
            } else if (datetime.getYear() < now.getYear()) { // COMPLETO
                // The same day and month format with the year appended after a dot.
                formattedPeriod = ((datetime.getDayOfMonth() < 10) ? "0" + datetime.getDayOfMonth() : datetime.getDayOfMonth()) + "."
                        + ((datetime.getMonthOfYear() < 10) ? "0" + datetime.getMonthOfYear() : datetime.getMonthOfYear()) + "."
                        + ((datetime.getYearOfEra() < 10) ? "0" + datetime.getYearOfEra() : datetime.getYearOfEra());
            }

            return formattedPeriod;
        } catch (Exception ex) {
            return "";
        }
    }
}
