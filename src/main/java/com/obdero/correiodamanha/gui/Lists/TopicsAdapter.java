/*
 * Shows topic headlines as ViewPager pages and wires each headline to open the matching screen.
 * Each page comes from one TopicPage and has three TextView slots. instantiateItem inflates the
 * page template, fills every slot through configureTopic, attaches the page to the container and
 * returns the page view itself as the page key. isViewFromObject and destroyItem both rely on that
 * key being the view. The shared Context both starts GalleryFragmentActivity and is cast to
 * MainActivity for article clicks, so article topics need an adapter built with a MainActivity
 * context.
 */
package com.obdero.correiodamanha.gui.Lists;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdero.cmbusiness.dal.domain.TopicPage;
import com.obdero.cmbusiness.service.model.Content;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.activity.GalleryFragmentActivity;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.utils.ConfigUtils;

import java.util.List;

public class TopicsAdapter extends PagerAdapter {
    /**
     * Backs the page count; getCount reads its size directly, so the list must be non-null, and
     * PagerAdapter needs notifyDataSetChanged after it changes.
     */
    private List<TopicPage> mContent;
    private Context context;
    private boolean isMultiScr;
    /**
     * Null when the three-argument constructor is used; only Boolean.TRUE selects the arrow icon,
     * while null or false select the dot icon.
     */
    private Boolean mShowArrow = null;

    /**
     * Leaves mShowArrow null, so every visible headline gets the dot icon.
     */
    public TopicsAdapter(boolean isMultiScr, Context context, List<TopicPage> content) {
        this.isMultiScr = isMultiScr;
        this.context = context;
        this.mContent = content;
    }

    public TopicsAdapter(boolean isMultiScr, Context context, List<TopicPage> content, Boolean showArrow) {
        this.isMultiScr = isMultiScr;
        this.context = context;
        this.mContent = content;
        this.mShowArrow = showArrow;
    }

    @Override
    public int getCount() {
        return mContent.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison is enough because instantiateItem returns the inflated layout itself
        // as the page key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Inflated with a null parent so it is not attached yet; the cast requires the template's
        // root to be a ConstraintLayout.
        ConstraintLayout layout = (ConstraintLayout) inflater.inflate(R.layout.template_topics_content, null);
        TopicPage topic = mContent.get(position);

        final TextView firstTv = layout.findViewById(R.id.itemFirst);
        // Each slot is configured on its own, so a page with only two items hides just the third
        // slot.
        configureTopic(firstTv, topic.getItemFirst());

        final TextView secondTv = layout.findViewById(R.id.itemSecond);
        configureTopic(secondTv, topic.getItemSecond());

        final TextView thirdTv = layout.findViewById(R.id.itemThird);
        configureTopic(thirdTv, topic.getItemThird());


        // The page must be attached to the container here; the pager does not add the returned
        // view itself.
        container.addView(layout);
        return layout;
    }

    private void configureTopic(TextView topicTV, final Content content) {
        // GONE rather than INVISIBLE, so a missing item takes no space in the page.
        if (content == null)
            topicTV.setVisibility(View.GONE);
        else {
            topicTV.setVisibility(View.VISIBLE);
            topicTV.setText(content.getTitle());

            // The null check must come first, because comparing a null Boolean with true unboxes
            // it and throws NullPointerException.
            if(mShowArrow != null && mShowArrow == true) {
                topicTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.seta_red_btn_medium, 0, 0, 0);
            }else{
                topicTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_navigation_dot, 0, 0, 0);
            }


            // Lower-casing lets "Multimedia" and "multimedia" match the same case; a null content
            // type would throw here. Types other than multimedia and article get no click
            // listener.
            String contentType = content.getNewsContentType().toLowerCase();
            switch (contentType) {
                case "multimedia":
                    // The first matching test wins, in this order: video, then photo gallery, then
                    // graphic, each checking the opening content before the item itself. If none
                    // match, the headline stays without a listener.
                    if (ConfigUtils.isVideo(content.getOpeningContent()))
                        topicTV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, GalleryFragmentActivity.class);
                                intent.putExtra("data", content.getOpeningContent());
                                intent.putExtra("dataType", "Videos");
                                context.startActivity(intent);
                            }
                        });
                    else if (ConfigUtils.isVideo(content))
                        topicTV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, GalleryFragmentActivity.class);
                                intent.putExtra("data", content);
                                intent.putExtra("dataType", "Videos");
                                context.startActivity(intent);
                            }
                        });
                    else if (ConfigUtils.isPhotoGallery(content.getOpeningContent()))
                        topicTV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, GalleryFragmentActivity.class);
                                intent.putExtra("data", content);
                                intent.putExtra("dataType", "FotoGalerias");
                                // Unlike the opening-content video and graphic branches, this one
                                // passes the whole item and sets openingContent to true instead of
                                // passing getOpeningContent().
                                intent.putExtra("openingContent", true);
                                context.startActivity(intent);
                            }
                        });
                    else if (ConfigUtils.isPhotoGallery(content))
                        topicTV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, GalleryFragmentActivity.class);
                                intent.putExtra("data", content);
                                intent.putExtra("dataType", "FotoGalerias");
                                context.startActivity(intent);
                            }
                        });
                    else if (ConfigUtils.isGraphic(content.getOpeningContent()))
                        topicTV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, GalleryFragmentActivity.class);
                                intent.putExtra("data", content.getOpeningContent());
                                intent.putExtra("dataType", "Infografias");
                                context.startActivity(intent);
                            }
                        });
                    else if (ConfigUtils.isGraphic(content))
                        topicTV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, GalleryFragmentActivity.class);
                                intent.putExtra("data", content);
                                intent.putExtra("dataType", "Infografias");
                                context.startActivity(intent);
                            }
                        });
                    // Without this break, multimedia items would fall through and also get the
                    // article click handler.
                    break;
                // Article click wiring is delegated to MainActivity; the cast throws
                // ClassCastException if the adapter's context is any other activity.
                case "article":
                    ((MainActivity) context).setOnClick(topicTV, content);

            }
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast assumes the object is the ConstraintLayout returned by instantiateItem for this
        // position.
        container.removeView((ConstraintLayout) object);
    }
}
