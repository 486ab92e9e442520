/*
 * Shows a list of topic pages in a horizontally scrolling UltraViewPager inside a list row, hiding
 * the row's grid. loadSelf maps the Content list into TopicPage entries through
 * NewsSectionItemMapper and then attaches a new TopicsAdapter over them. setContent only replaces
 * the page list and leaves the pager untouched.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridLayout;

import com.obdero.cmbusiness.dal.NewsSectionItemMapper;
import com.obdero.cmbusiness.dal.domain.TopicPage;
import com.obdero.cmbusiness.service.model.Content;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.Lists.TopicsAdapter;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.List;

public class Topics extends RecyclerView.ViewHolder {

    private Context context;

    private List<TopicPage> pages;

    GridLayout mGrid;

    UltraViewPager viewer;

    public void setCarouselContent(List<Content> sourceContent) {
        this.pages = NewsSectionItemMapper.getTopicsList(sourceContent);
    }

    public void setContent(List<Content> content) {
        setCarouselContent(content);
    }

    public Topics(View itemView, Context context) {
        super(itemView);
        this.context = context;
        // Starts as an empty list until one of the setters maps real content.
        pages = new ArrayList<>();

        viewer = itemView.findViewById(R.id.ultra_viewpager);
        mGrid = itemView.findViewById(R.id.gridLayout);
    }

    public void loadSelf(List<Content> listContent) {
        setCarouselContent(listContent);
        mGrid.setVisibility(View.GONE);

        viewer.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // A new adapter is created on each loadSelf call, so reloading a recycled row replaces the
        // pager's pages.
        TopicsAdapter pagerAdapter = new TopicsAdapter(false, context, this.pages);

        viewer.setAdapter(pagerAdapter);
        // A multi-screen value of 1 gives each page the pager's full width; auto-measure lets the
        // pager height follow the page content.
        viewer.setMultiScreen(1f);
        viewer.setAutoMeasureHeight(true);
    }
}
