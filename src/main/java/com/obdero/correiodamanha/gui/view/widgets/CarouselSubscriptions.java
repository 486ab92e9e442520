/*
 * Shows subscription offers as a snapping carousel with a page indicator, a header and body text,
 * and two optional subscribe buttons, each paired with an image. After setContent, loadSelf builds
 * a CarouselSubscriptionsAdapter over the list and registers a scroll listener plus this holder as
 * item-changed listener. Both run the same update for a position: select the dot, render the
 * item's title and text as HTML, and show or hide each button pair by the item's flags. A visible
 * button posts a SubscribeButtonClickEvent with the item's store code to the default EventBus,
 * leaving the handling to whatever subscribes to that event.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.dal.domain.SubscribeButtonClickEvent;
import com.obdero.cmbusiness.service.model.Content;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.Lists.CarouselSubscriptionsAdapter;
import com.rd.PageIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarouselSubscriptions extends RecyclerView.ViewHolder implements DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>
{
  /**
   * Two button and image pairs: the overlay pair follows getSubscribeButtonOverImage, and the
   * outer pair follows getSubscribeButtonAfterText.
   */
  @BindView(R.id.btnSubscribeOverlay)
  Button mOverlayButton;
  @BindView(R.id.btnSubscribeOutOfImage)
  Button mOuterButton;
  @BindView(R.id.pickerSubsriptions)
  DiscreteScrollView viewer;
  @BindView(R.id.carouselPagerSubscriptions)
  PageIndicatorView mPager;
  @BindView(R.id.mFixedHeader)
  TextView mFixedHeader;
  @BindView(R.id.labelCarousel)
  TextView mLabelCarousel;
  @BindView(R.id.imageOverlay)
  ImageView mOverlayImage;
  @BindView(R.id.imageOuter)
  ImageView mOuterImage;
  /**
   * Positions reported by the carousel index straight into this list, the same one handed to the
   * adapter.
   */
  private List<Content> mCarouselContent;
  private Context context;

  public CarouselSubscriptions(View itemView, Context context)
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
   * setContent must come before this call, since the adapter and both listeners read
   * mCarouselContent.
   */
  public void loadSelf()
  {
    CarouselSubscriptionsAdapter adapter = new CarouselSubscriptionsAdapter(false, context, mCarouselContent);
    viewer.setAdapter(adapter);

    viewer.addScrollListener(new DiscreteScrollView.ScrollListener<RecyclerView.ViewHolder>()
    {
      @Override
      public void onScroll(float scrollPosition, int currentPosition, final int newPosition, @Nullable RecyclerView.ViewHolder currentHolder, @Nullable RecyclerView.ViewHolder newCurrent)
      {
        // Runs as soon as the swipe target differs from the current item, so the header, text and
        // buttons switch before the scroll settles; onCurrentItemChanged then repeats the same
        // update.
        if (newPosition != currentPosition)
        {
          mPager.setSelection(newPosition);

          // Html.FROM_HTML_MODE_COMPACT exists only from API 24 (N); older devices use the
          // one-argument Html.fromHtml.
          if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
          {
            // A null or empty title or text becomes an empty string, so fromHtml never gets null
            // and the view is cleared.
            mFixedHeader.setText(Html.fromHtml((mCarouselContent.get(newPosition).getTitle() != null && !mCarouselContent.get(newPosition).getTitle().isEmpty() ? mCarouselContent.get(newPosition).getTitle() : ""), Html.FROM_HTML_MODE_COMPACT));
            mLabelCarousel.setText(Html.fromHtml((mCarouselContent.get(newPosition).getText() != null && !mCarouselContent.get(newPosition).getText().isEmpty() ? mCarouselContent.get(newPosition).getText() : ""), Html.FROM_HTML_MODE_COMPACT));
          }
          else
          {
            mFixedHeader.setText(Html.fromHtml((mCarouselContent.get(newPosition).getTitle() != null && !mCarouselContent.get(newPosition).getTitle().isEmpty() ? mCarouselContent.get(newPosition).getTitle() : "")));
            mLabelCarousel.setText(Html.fromHtml((mCarouselContent.get(newPosition).getText() != null && !mCarouselContent.get(newPosition).getText().isEmpty() ? mCarouselContent.get(newPosition).getText() : "")));
          }

          // A true flag shows this button and its image with this item's click; a false flag hides
          // them.
          if (mCarouselContent.get(newPosition).getSubscribeButtonOverImage())
          {
            mOverlayButton.setVisibility(View.VISIBLE);
            mOverlayImage.setVisibility(View.VISIBLE);
            // newPosition is final and captured, so the click reports the store code of the item
            // shown when the listener was set. Each update replaces the previous listener on the
            // same button.
            mOverlayButton.setOnClickListener(new View.OnClickListener()
            {
              @Override
              public void onClick(View v)
              {
                EventBus.getDefault().post(new SubscribeButtonClickEvent(mCarouselContent.get(newPosition).getSubscriptionStoreCode()));
              }
            });
          }
          else
          {
            // GONE rather than INVISIBLE, so a hidden pair takes no space in the layout.
            mOverlayButton.setVisibility(View.GONE);
            mOverlayImage.setVisibility(View.GONE);
          }

          if (mCarouselContent.get(newPosition).getSubscribeButtonAfterText())
          {
            mOuterButton.setVisibility(View.VISIBLE);
            mOuterImage.setVisibility(View.VISIBLE);
            mOuterButton.setOnClickListener(new View.OnClickListener()
            {
              @Override
              public void onClick(View v)
              {
                EventBus.getDefault().post(new SubscribeButtonClickEvent(mCarouselContent.get(newPosition).getSubscriptionStoreCode()));
              }
            });
          }
          else
          {
            mOuterButton.setVisibility(View.GONE);
            mOuterImage.setVisibility(View.GONE);
          }
        }
      }
    });

    // Registered after the scroll listener; for a settled item, both end up applying the same
    // position.
    viewer.addOnItemChangedListener(this);
    // One dot per adapter item, starting on the first; the header, text and buttons are set only
    // by the two listeners.
    mPager.setCount(adapter.getItemCount());
    mPager.setSelection(0);
  }

  /**
   * Applies the same update as the scroll listener, for the item the carousel settled on. Any
   * change to the per-item display has to be made in both places to keep them in step.
   */
  @Override
  public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, final int adapterPosition)
  {
    mPager.setSelection(adapterPosition);
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
    {
      mFixedHeader.setText(Html.fromHtml((mCarouselContent.get(adapterPosition).getTitle() != null && !mCarouselContent.get(adapterPosition).getTitle().isEmpty() ? mCarouselContent.get(adapterPosition).getTitle() : ""), Html.FROM_HTML_MODE_COMPACT));
      mLabelCarousel.setText(Html.fromHtml((mCarouselContent.get(adapterPosition).getText() != null && !mCarouselContent.get(adapterPosition).getText().isEmpty() ? mCarouselContent.get(adapterPosition).getText() : ""), Html.FROM_HTML_MODE_COMPACT));
    }
    else
    {
      mFixedHeader.setText(Html.fromHtml((mCarouselContent.get(adapterPosition).getTitle() != null && !mCarouselContent.get(adapterPosition).getTitle().isEmpty() ? mCarouselContent.get(adapterPosition).getTitle() : "")));
      mLabelCarousel.setText(Html.fromHtml((mCarouselContent.get(adapterPosition).getText() != null && !mCarouselContent.get(adapterPosition).getText().isEmpty() ? mCarouselContent.get(adapterPosition).getText() : "")));
    }

    if (mCarouselContent.get(adapterPosition).getSubscribeButtonOverImage())
    {
      mOverlayButton.setVisibility(View.VISIBLE);
      mOverlayImage.setVisibility(View.VISIBLE);
      mOverlayButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          // adapterPosition is captured when the listener is set, so the event carries that item's
          // store code even if the list is scrolled later without a new update.
          EventBus.getDefault().post(new SubscribeButtonClickEvent(mCarouselContent.get(adapterPosition).getSubscriptionStoreCode()));
        }
      });
    }
    else
    {
      mOverlayButton.setVisibility(View.GONE);
      mOverlayImage.setVisibility(View.GONE);
    }

    if (mCarouselContent.get(adapterPosition).getSubscribeButtonAfterText())
    {
      mOuterButton.setVisibility(View.VISIBLE);
      mOuterImage.setVisibility(View.VISIBLE);
      mOuterButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          EventBus.getDefault().post(new SubscribeButtonClickEvent(mCarouselContent.get(adapterPosition).getSubscriptionStoreCode()));
        }
      });
    }
    else
    {
      mOuterButton.setVisibility(View.GONE);
      mOuterImage.setVisibility(View.GONE);
    }
  }
}
