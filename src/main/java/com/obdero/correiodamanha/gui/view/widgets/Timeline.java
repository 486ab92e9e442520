/*
 * Displays one timeline entry in the homepage list: day label, time, title, lead, and an
 * expandable panel that shows the full article inline. setContent and setListener must be called
 * before loadSelf, which reads mContent and firstItem and whose callbacks use parentRecycler and
 * selfIdx. Tapping the info area builds an ArticleDetail into the ExpandableLinearLayout, expands
 * it and swaps in the collapse bar. Tapping that bar collapses the panel, and onClosed restores
 * the info area and discards the article. Once fully open, the fragment receives this item's index
 * through expanding.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.fragments.HomepageViewFragment;
import com.github.aakira.expandablelayout.ExpandableLayoutListener;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.aakira.expandablelayout.Utils;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class Timeline extends RecyclerView.ViewHolder {

    @BindView(R.id.lblDay)
    TextView mDay;

    @BindView(R.id.lblHour)
    TextView mLblHour;

    @BindView(R.id.lblHour2)
    TextView mLblHour2;

    @BindView(R.id.lblTimelineTitle)
    TextView mLblTimelineTitle;

    @BindView(R.id.lblTimelineLead)
    TextView mLblTimelineLead;

    @BindView(R.id.detailExpandableContainer)
    ExpandableLinearLayout mDetailContainer;

    @BindView(R.id.timelineInfoContainer)
    ConstraintLayout mInfoContainer;

    @BindView(R.id.timelineColapseContainer)
    ConstraintLayout mColapseContainer;

    @BindView(R.id.arrowImage)
    ImageView mArrowImage;

    /**
     * Boxed flag that loadSelf unboxes, so setContent must have supplied it.
     */
    private Boolean firstItem;

    private Context mContext;
    private HomepageViewFragment parentRecycler;
    private int selfIdx;
    private Content mContent;

    /**
     * Its expanding(position) has the same shape as the call onOpened makes on the parent
     * fragment.
     */
    public interface TimelineListener {
        void expanding(int position);
    }

    public Timeline(View itemView, Context context) {
        super(itemView);
        // Fills every @BindView field through Timeline_ViewBinding; a layout missing any of those
        // ids fails here.
        ButterKnife.bind(this, itemView);
        mContext = context;
    }

    public void loadSelf(){
        // Title prefers the highlighted title, then the plain title, then stays empty; an empty
        // string counts as absent. The lead below follows the same order.
        String title = "";
        String lead = "";
        if(mContent.getTitleDestaque() != null && !mContent.getTitleDestaque().isEmpty()){
            title = mContent.getTitleDestaque();
        }else if(mContent.getTitle() != null && !mContent.getTitle().isEmpty()) {
            title = mContent.getTitle();
        }

        if(mContent.getLeadDestaque() != null && !mContent.getLeadDestaque().isEmpty()){
            lead = mContent.getLeadDestaque();
        }else if(mContent.getLead() != null && !mContent.getLead().isEmpty()) {
            lead = mContent.getLead();
        }

        // Only an entry flagged as first shows its day label.
        mDay.setVisibility(firstItem ? View.VISIBLE : View.GONE);

        // The day label gets dd/MM and both hour labels get HH:mm, all parsed from the same
        // dteInit value.
        mDay.setText(getDate(false));
        mLblHour.setText(getDate(true));
        mLblHour2.setText(getDate(true));
        mLblTimelineTitle.setText(title);
        mLblTimelineLead.setText(lead);

        // The 600 ms duration and interpolator 8 match createRotateAnimator, so the arrow and the
        // panel move in step.
        mDetailContainer.setDuration(600);
        mDetailContainer.setInterpolator(Utils.createInterpolator(8));
        mDetailContainer.setOrientation(LinearLayout.VERTICAL);
        mDetailContainer.setListener(new ExpandableLayoutListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {


            }

            @Override
            public void onPreOpen() {


            }

            @Override
            public void onPreClose() {
                // Turns the arrow back from 180 to 0 degrees as closing begins.
                createRotateAnimator(mArrowImage, 180f, 0f).start();
            }


            @Override
            public void onOpened() {
                // Fires only after the open animation ends, passing the index given to
                // setListener.
                parentRecycler.expanding(selfIdx);
            }

            @Override
            public void onClosed() {
                mColapseContainer.setVisibility(View.GONE);
                mInfoContainer.setVisibility(View.VISIBLE);
                // Removing the article once closed means every open rebuilds it fresh from
                // mContent.
                mDetailContainer.removeAllViews();
            }

        });

        mInfoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The parent fragment is notified before the article view is built.
                parentRecycler.reportToNetscopeExpandedContent();

                // Each tap inflates a new article view with no parent; the panel adds it below.
                View articleView = View.inflate(mContext, R.layout.article_detail, null);
                ArticleDetail article = new ArticleDetail(articleView, mContext);
                article.setContent(mContent);
                article.initViewTimeline();
                article.itemView.setBackgroundResource(R.color.white);

                // Clears any earlier article so the panel only ever holds one child.
                mDetailContainer.removeAllViews();
                mDetailContainer.addView(article.itemView);

                mDetailContainer.setVisibility(View.VISIBLE);
                // Resets the panel to collapsed and re-initialises it around the new child, so
                // expand always animates from closed.
                mDetailContainer.setExpanded(false);
                mDetailContainer.setInRecyclerView(false);
                mDetailContainer.initLayout();
                mDetailContainer.expand();

                // Hides the info area behind the collapse bar until onClosed swaps them back.
                mColapseContainer.setVisibility(View.VISIBLE);
                mInfoContainer.setVisibility(View.GONE);
            }
        });

        mColapseContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDetailContainer.collapse();
            }
        });
    }

    public void setContent(Content content, Boolean firstItem){
        this.mContent = content;
        this.firstItem = firstItem;
    }

    /**
     * Animates the view's rotation property between the two angles in degrees, using the same
     * timing as the panel.
     */
    public ObjectAnimator createRotateAnimator(View target, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);

        animator.setDuration(600);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;
    }

    /**
     * Parses dteInit with the yyyy-MM-dd'T'HH:mm:ss pattern and zero-pads any part below 10. For
     * example, hour 9 and minute 5 give "09:05".
     */
    private String getDate(Boolean hoursOnly){
        String date = "";

        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss");

        try{
            DateTime dateToShow = fmt.parseDateTime(mContent.getDteInit());

            DateTime now = new DateTime();
            Interval interval = new Interval(dateToShow, now);
            interval.toPeriod();

            if(hoursOnly){
                date = ((dateToShow.getHourOfDay() < 10) ? "0"+dateToShow.getHourOfDay() : dateToShow.getHourOfDay())
                        +":"+((dateToShow.getMinuteOfHour() < 10) ? "0"+dateToShow.getMinuteOfHour() : dateToShow.getMinuteOfHour());
            } else {
                date = ((dateToShow.getDayOfMonth() < 10) ? "0"+dateToShow.getDayOfMonth() : dateToShow.getDayOfMonth())
                        +"/"+((dateToShow.getMonthOfYear() < 10) ? "0"+dateToShow.getMonthOfYear() : dateToShow.getMonthOfYear());
            }

        }catch(Exception ex){
            date = "";
        }

        return date;
    }

    /**
     * Both values are read only inside the onOpened callback and the info-area click handler, so
     * they must be set before a tap.
     */
    public void setListener(HomepageViewFragment parentRecycler, int selfIdx){
        this.parentRecycler = parentRecycler;
        this.selfIdx = selfIdx;
    }
}
