/*
 * Builds the rows of an article detail screen in a RecyclerView from a list of items, each naming
 * a template and carrying one content or a content list. Because getItemViewType returns the
 * position, onCreateViewHolder receives each row's index as its view type and picks the layout and
 * holder class from that item's template name; onBindViewHolder then casts the holder to the same
 * class and fills it. The adapter keeps state across calls: a Detail row whose content is flagged
 * unsupported turns off every later non-Detail template, and the last bound Detail content
 * supplies keywords and premium state to Pub rows. The two listeners are handed to article holders
 * at bind time, so they must be set before those rows bind.
 */
package com.obdero.correiodamanha.gui.Lists;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.viewmodel.DetailViewModel;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.fragments.DetailFragment;
import com.obdero.correiodamanha.gui.view.SeekbarChangeTextSize;
import com.obdero.correiodamanha.gui.view.widgets.ArticleDetail;
import com.obdero.correiodamanha.gui.view.widgets.AuthorTopics;
import com.obdero.correiodamanha.gui.view.widgets.CarouselColumnists;
import com.obdero.correiodamanha.gui.view.widgets.CarouselWithBottomThumbnails;
import com.obdero.correiodamanha.gui.view.widgets.CarouselWithoutThumbnails;
import com.obdero.correiodamanha.gui.view.widgets.ListWithImages;
import com.obdero.correiodamanha.gui.view.widgets.Topics;
import com.obdero.correiodamanha.gui.view.widgets.WidgetHolder;
import com.obdero.correiodamanha.mapper.TemplateMapper;

import java.util.List;

/**
 * Adapter used to join the needed templates.
 */
public class DetailItemAdapter
        extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "HomePageAdapter";
    private DetailViewModel mModel;
    private Context context;
    /**
     * Items are read by index on every create and bind; the list is held by reference, not copied,
     * so the caller's edits to it reach only rows created or bound afterwards.
     */
    private List<DetailFragment.AdapterItemDetail> mDataSet;
    /**
     * Content of the most recently bound Detail row; null until one is bound, and read by Pub rows
     * for their keywords and premium flag.
     */
    private Content currentContent;
    /**
     * Starts true and is only ever set to false, in onCreateViewHolder; once false, every template
     * except Detail is created as empty space and skipped at bind.
     */
    private Boolean canShowMore = true;
    private SeekbarChangeTextSize mSeekBarListener;
    private DetailFragment mTextPartListener;
    /**
     * Forwarded to Detail holders through setLiveFeed; stays false when the three-argument
     * constructor is used.
     */
    private Boolean mLiveArticle= false;

    /**
     * Recomputed from scratch on every Pub bind, so a value left by an earlier bind is never used.
     */
    private int pubPosition=1;

    /**
     * Initializes the dataset to be used in the Recyclerview.
     *
     * @param _dataPlaces The content from the articles.
     */
    public DetailItemAdapter(List<DetailFragment.AdapterItemDetail> _dataPlaces,
                             Context _ctx,DetailViewModel model) {
        context = _ctx;
        mDataSet = _dataPlaces;
        // The view model is only handed on to NewsletterCTA rows at bind time.
        mModel=model;
    }

    /**
     * Initializes the dataset to be used in the Recyclerview.
     *
     * @param _dataPlaces The content from the articles.
     */
    public DetailItemAdapter(List<DetailFragment.AdapterItemDetail> _dataPlaces,
                             Context _ctx,DetailViewModel model,Boolean isLiveArticle) {
        context = _ctx;
        mDataSet = _dataPlaces;
        mModel=model;
        mLiveArticle=isLiveArticle;
        Log.d("MFVM","DetailItemAdapter INIT");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // viewType equals the position (see getItemViewType), so it indexes the data set directly;
        // for example, the row at position 3 reads mDataSet.get(3).
        final String template = mDataSet.get(viewType).getTemplate();
        RecyclerView.ViewHolder holder = null;
        Log.d("MFVM","DetailItemAdapter Create Template "+template);
        // Detail is tested without canShowMore, so the article row itself is always built with its
        // real layout.
        if (template.equals("Detail")) {
            // unsupported content hides the remaining templates
            if(mDataSet.get(viewType).getContent().getNotSupportedContent() != null)
            {
                // This runs when the holder is created, not bound, so the effect depends on
                // creation order: holders built earlier for other templates keep their layouts but
                // skip their bind step from now on.
                if(mDataSet.get(viewType).getContent().getNotSupportedContent())
                    canShowMore = false;
            }
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(TemplateMapper.getTemplate(template, null), parent, false);
            holder = new ArticleDetail(view, context);
        }
        else if (template.equals("ListWithImages") && canShowMore) {

            // The listing presentation picks a variant of the ListWithImages layout; without one
            // the row gets TemplateMapper's default layout and a plain WidgetHolder, which bind
            // leaves untouched because it re-checks the same null.
            String presentationType = (String) mDataSet.get(viewType).getContent().getPhoneListingPresentation();
            if (presentationType != null) {
                // get the appropriate template
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(TemplateMapper.getTemplate(template, presentationType),
                                parent,
                                false);
                holder = new ListWithImages(view, context);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(TemplateMapper.getTemplate(null, null),
                                parent,
                                false);
                holder = new WidgetHolder(view, context);

            }

        }
        else if (template.equals("CarouselWithBottomThumbnails") && canShowMore) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(TemplateMapper.getTemplate(template, null),
                            parent,
                            false);
            holder = new CarouselWithBottomThumbnails(view, context);
        }
        else if (template.equals("CarouselWithoutBottomThumbnails") && canShowMore) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(TemplateMapper.getTemplate(template, null),
                            parent,
                            false);
            holder = new CarouselWithoutThumbnails(view, context);
        }
        else if (template.equals("EuReporterCTA") && canShowMore) {

            // EuReporterCTA, NewsletterCTA, Pub and EuReporterDisclaimer all use a WidgetHolder;
            // bind tells them apart by template name and calls a different load method on each.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(TemplateMapper.getTemplate(template, null),
                            parent,
                            false);
            holder = new WidgetHolder(view, context);
        }
        else if (template.equals("NewsletterCTA") && canShowMore) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(TemplateMapper.getTemplate(template, null),
                            parent,
                            false);
            holder = new WidgetHolder(view, context);
        }
        else if(template.equals("Topics")&& canShowMore)
        {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(TemplateMapper.getTemplate(template, null),
                            parent,
                            false);
            holder = new Topics(view, context);
        }
        else if(template.equals("Pub") && canShowMore)
        {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(TemplateMapper.getTemplate(template, null),
                            parent,
                            false);
            holder = new WidgetHolder(view, context);
        }
        else if (template.equals("DetailNextNews") && canShowMore){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(TemplateMapper.getTemplate(template, null),
                            parent,
                            false);
            // DetailNextNews reuses the ArticleDetail holder, but bind starts it with
            // initDetailNextNews instead of initView.
            holder = new ArticleDetail(view, context);
        }
        else if (template.equals("ColumnistsCarousel")&& canShowMore){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(TemplateMapper.getTemplate(template, null),
                            parent,
                            false);
            holder = new CarouselColumnists(view, context);
        }
        else if (template.equals("AuthorTopics") && canShowMore){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(TemplateMapper.getTemplate(template, null),
                            parent,
                            false);
            holder=new AuthorTopics(view,context);
        }
        else if(template.equals("EuReporterDisclaimer")&& canShowMore){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(TemplateMapper.getTemplate(template, null),
                            parent,
                            false);
            holder=new WidgetHolder(view,context);
        }
        else {
            // show empty space
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.template_empty, parent, false);
            // Reached for unknown template names and, once canShowMore is false, for every
            // non-Detail template; bind has no branch that matches these rows, so the empty layout
            // stays as inflated.
            holder = new WidgetHolder(view, context);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.d("MFVM", "DetailItemAdapter DataSetSize:" + mDataSet.size());
        Log.d("MFVM", "DetailItemAdapter Bind Template " + mDataSet.get(position).getTemplate());
        // Each branch casts to the holder class onCreateViewHolder built for the same template;
        // this holds because canShowMore never turns back to true, so a row built as empty space
        // never reaches a cast branch.
        if (mDataSet.get(position).getTemplate().equals("Detail")) {
            // Remembered so that Pub rows bound after this one take their keywords and premium
            // flag from this article.
            currentContent=mDataSet.get(position).getContent();
            holder.setIsRecyclable(false); // keep this holder out of recycling
            ((ArticleDetail) holder).setContent(mDataSet.get(position).getContent());
            ((ArticleDetail) holder).setLiveFeed(mLiveArticle);
            ((ArticleDetail) holder).setListener(mSeekBarListener);
            ((ArticleDetail) holder).setTextPartListener(mTextPartListener);
            ((ArticleDetail) holder).initView();
        }
        else if (mDataSet.get(position).getTemplate().equals("ListWithImages") && canShowMore) {
            String presentationType = (String) mDataSet.get(position).getContent()
                    .getPhoneListingPresentation();
            if (presentationType != null) {
                ((ListWithImages) holder).setContent(mDataSet.get(position).getContent());
                ((ListWithImages) holder).loadSelf();
            }
        }
        else if (mDataSet.get(position).getTemplate().equals("CarouselWithBottomThumbnails") && canShowMore) {

            ((CarouselWithBottomThumbnails) holder).setContent(mDataSet.get(position).getContentList());
            ((CarouselWithBottomThumbnails) holder).loadSelf();
        }
        else if (mDataSet.get(position).getTemplate().equals("CarouselWithoutBottomThumbnails") && canShowMore) {
            ((CarouselWithoutThumbnails) holder).setContent(mDataSet.get(position).getContentList());
            ((CarouselWithoutThumbnails) holder).loadSelf();
        }
        else if (mDataSet.get(position).getTemplate().equals("EuReporterCTA") && canShowMore) {
            ((WidgetHolder) holder).loadReporter(mDataSet.get(position).getContent());
            ((WidgetHolder) holder).setBlackAndWhite();
        }
        else if (mDataSet.get(position).getTemplate().equals("NewsletterCTA") && canShowMore) {
            // A hidden newsletter row is hidden first and is still loaded with its content and the
            // view model.
            if (mDataSet.get(position).isHidden())
                ((WidgetHolder) holder).hideSelf();
            ((WidgetHolder) holder).loadNewsletter(mDataSet.get(position).getContent(),mModel);
        }
        else if (mDataSet.get(position).getTemplate().equals("Topics") && canShowMore) {
            ((Topics) holder).loadSelf(mDataSet.get(position).getContentList());
        }
        else if(mDataSet.get(position).getTemplate().equals("Pub")&& canShowMore)
        {
            // If no Detail row has been bound yet, the ad is loaded with no keywords and
            // as not premium.
            String keywords = null;
            Boolean isPremium = false;
            if(currentContent!=null) {
                keywords = currentContent.getKeywords();
                isPremium= currentContent.getIsPremium();
            }
            // pubPosition is the row's place among the Pub rows, starting at 1, so binding a row
            // again hands it the same number.
            pubPosition = 1;
            // Counts the Pub rows before this position; with templates [Detail, Pub,
            // ListWithImages, Pub], binding position 3 finds one earlier Pub and passes 2.
            for (int i = 0; i < position; i++) if (mDataSet.get(i).getTemplate().equals("Pub")) pubPosition++;
            ((WidgetHolder) holder).loadPub(mDataSet.get(position).getContent(),pubPosition,keywords,isPremium);
        }
        else if(mDataSet.get(position).getTemplate().equals("DetailNextNews")&& canShowMore)
        {
            ((ArticleDetail) holder).setContent(mDataSet.get(position).getContent());
            ((ArticleDetail) holder).setListener(mSeekBarListener);
            ((ArticleDetail) holder).initDetailNextNews();
        }
        else if (mDataSet.get(position).getTemplate().equals("ColumnistsCarousel")&& canShowMore){
            ((CarouselColumnists) holder).setContent(mDataSet.get(position).getContentList());
            ((CarouselColumnists) holder).loadSelf();
        }
        else if (mDataSet.get(position).getTemplate().equals("AuthorTopics")&&canShowMore){
            ((AuthorTopics) holder).setContent(mDataSet.get(position).getContent());
            ((AuthorTopics) holder).loadSelf();
        }
        else if(mDataSet.get(position).getTemplate().equals("EuReporterDisclaimer") && canShowMore){
            ((WidgetHolder)holder).loadDisclaimer(mDataSet.get(position).getContent());
        }
    }

    @Override
    public int getItemCount() {
        // One row per item, each with its own view type, because getItemViewType returns the
        // position.
        return mDataSet.size();
    }


    /**
     * Read at bind time, so it reaches only Detail and DetailNextNews rows bound after this call;
     * if it is never set, null is passed to them.
     */
    public void setArticleListener(SeekbarChangeTextSize mSeekBarListener) {
        this.mSeekBarListener = mSeekBarListener;
    }

    /**
     * Reaches only Detail rows bound after this call, through their setTextPartListener.
     */
    public void setTextPartListener(DetailFragment mTextPartListener) {
        this.mTextPartListener = mTextPartListener;
    }


    @Override
    public int getItemViewType(int position) {
        // A distinct view type for every row lets onCreateViewHolder find the row's item from
        // viewType alone, and RecyclerView only reuses a holder for the same position.
        return position;
    }
}
