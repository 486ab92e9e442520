/*
 * Builds a RecyclerView page from AdapterItems whose template name selects the holder. The names
 * are AuthorTopics, ColumnistsCarousel and ColumnistPresentation, and any other name gets a plain
 * WidgetHolder. The view type is the position, so onCreateViewHolder reads the template of the
 * item at that index, and onBindViewHolder switches on the same name to cast and fill the holder.
 * Binding the last row reports it to the bottom-reached listener, so setOnBottomReachedListener
 * must be called first.
 */
package com.obdero.correiodamanha.gui.Lists;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdero.cmbusiness.viewmodel.AdapterItem;
import com.obdero.cmbusiness.viewmodel.HomepageViewModel;
import com.obdero.correiodamanha.gui.view.widgets.AuthorTopics;
import com.obdero.correiodamanha.gui.view.widgets.CarouselColumnists;
import com.obdero.correiodamanha.gui.view.widgets.ColumnistsPresentation;
import com.obdero.correiodamanha.gui.view.widgets.WidgetHolder;
import com.obdero.correiodamanha.gui.viewmodel.OnBottomReachedListener;
import com.obdero.correiodamanha.mapper.TemplateMapper;

import java.util.List;

public class ColumnistsItemAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder > {

    private static final String TAG = "HomePageAdapter";

    private Context context;
    private List<AdapterItem> mDataSet;

    /**
     * This listener is set only through setOnBottomReachedListener. It has no null check where it
     * is used, so binding the last row before it is set throws.
     */
    OnBottomReachedListener onBottomReachedListener;

    private HomepageViewModel mModel;

    public ColumnistsItemAdapter(List<AdapterItem> dataSet, Context context, HomepageViewModel model) {
        super();
        this.context = context;
        this.mDataSet = dataSet;
        this.mModel = model;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType equals the position (see getItemViewType), so it indexes mDataSet here. A null
        // template throws at the switch on the string.
        String templateName=mDataSet.get(viewType).getTemplate();

        View layoutView;

        switch (templateName) {
            case "AuthorTopics":
                layoutView = LayoutInflater.from(parent.getContext()).inflate(TemplateMapper.getTemplate("AuthorTopics",null), parent, false);
                return new AuthorTopics(layoutView,context);
            case "ColumnistsCarousel":
                templateName = mDataSet.get(viewType).getTemplate();
                layoutView = LayoutInflater.from(parent.getContext()).inflate(TemplateMapper.getTemplate(templateName,null), parent, false);
                return new CarouselColumnists(layoutView,context);

            case "ColumnistPresentation":
                layoutView = LayoutInflater.from(parent.getContext()).inflate(TemplateMapper.getTemplate("ColumnistPresentation",null), parent, false);
                return new ColumnistsPresentation(layoutView,context);

            // Unknown templates get their layout from TemplateMapper in a generic WidgetHolder,
            // which onBindViewHolder leaves unfilled.
            default:
                templateName = mDataSet.get(viewType).getTemplate();
                layoutView = LayoutInflater.from(parent.getContext()).inflate(TemplateMapper.getTemplate(templateName,null), parent, false);
                return new WidgetHolder(layoutView,context);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String template=mDataSet.get(position).getTemplate();
        // Each cast works because onCreateViewHolder built the matching class for the same
        // template at the same position. ColumnistsCarousel takes the item's whole content list,
        // while the other two take a single Content.
        switch (template) {
            case "AuthorTopics":
                AuthorTopics authortopics = (AuthorTopics) holder;
                authortopics.setContent(mDataSet.get(position).getContent());
                authortopics.loadSelf();
                break;
            case "ColumnistsCarousel":
                CarouselColumnists columnists=(CarouselColumnists) holder;
                columnists.setContent(mDataSet.get(position).getContentList());
                columnists.loadSelf();
                break;
            case "ColumnistPresentation":
                ColumnistsPresentation presentation=(ColumnistsPresentation) holder;
                presentation.setContent(mDataSet.get(position).getContent());
                presentation.loadSelf();
                break;
            default:
                break;
        }
        // This fires once the final index is bound, for example index 9 of a 10-item list, after
        // the row is filled. It fires again each time that row is rebound.
        if (position == mDataSet.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }
    }

    @Override
    public int getItemCount() {

        return mDataSet.size();
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){

        this.onBottomReachedListener = onBottomReachedListener;
    }

    /**
     * Tying the view type to the position is what lets onCreateViewHolder look up the item's
     * template from viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
