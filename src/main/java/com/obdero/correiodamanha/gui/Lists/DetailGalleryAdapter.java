/*
 * Pages a PagerAdapter through photos taken either from a Content (its images, else its photo
 * galleries) or from a plain Image list. Each page is an inflated RelativeLayout whose photo is as
 * wide as the screen and two thirds of that in height. Tapping the photo opens ImageActivity at
 * that page's position. The page view is its own key: instantiateItem adds and returns it,
 * isViewFromObject compares by identity, and destroyItem removes it.
 */
package com.obdero.correiodamanha.gui.Lists;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.service.model.Image;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.activity.ImageActivity;
import com.obdero.correiodamanha.mapper.CommonMapper;
import com.obdero.correiodamanha.utils.UiUtils;

import java.util.List;

public class DetailGalleryAdapter extends PagerAdapter{
    private List<Image> mImagesList;
    private Content mContent;
    /**
     * Defaults to false and is changed only by the three-argument constructor. When true it
     * switches the photo to FIT_CENTER and changes which images a tap passes on.
     */
    private Boolean isPreview=false;
    private Context context;


    public DetailGalleryAdapter(Context context,Content mContent) {
        this.context=context;
        this.mContent=mContent;
    }
    public DetailGalleryAdapter(Context context,Content mContent,Boolean isPreview) {
        this.context=context;
        this.mContent=mContent;
        this.isPreview=isPreview;
    }
    /**
     * mContent stays null with this constructor, so getCount returns the list size and
     * instantiateItem always takes the image-list branch.
     */
    public DetailGalleryAdapter(Context context,List<Image> mContent) {
        this.context=context;
        this.mImagesList=mContent;
    }

    /**
     * Sources are tried in order: Content images, Content photo galleries, then the Image list.
     * An Image list gives one page per image, none when it is empty; a Content with neither
     * images nor photo galleries still gets one page.
     */
    @Override
    public int getCount() {
        if(mContent!=null && mContent.getImages()!=null && mContent.getImages().size()>0) {
            return mContent.getImages().size();
        }else if(mContent!=null && mContent.getFotoGalerias()!=null && mContent.getFotoGalerias().size()>0) {
            return mContent.getFotoGalerias().size();
        }else if(mImagesList!=null) {
            return mImagesList.size();
        }
        else return 1;

    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // With a null root, the layout's own XML layout params are not applied, which is why the
        // photo's height is set in code below.
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.detail_gallery_content, null);
        String path = "";
        if (mImagesList == null) {
        // The height uses integer division before multiplying. A 1080 px wide screen gives
        // 1080/3*2 = 720, and a 1000 px one gives 333*2 = 666. The image path is then chosen from
        // the Content for this position at that size.
        path = CommonMapper.getBestImagePath(UiUtils.getScreenWidth(context),UiUtils.getScreenWidth(context)/3*2,mContent,position);
            ImageView image = view.findViewById(R.id.galleryPhoto);
            view.findViewById(R.id.galleryPhoto).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UiUtils.getScreenWidth(context)/3*2));
            UiUtils.LoadImage(context, path, image);

            if (isPreview) {
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            view.findViewById(R.id.galleryPhoto).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // A non-preview tap passes the image list only when it has more than
                            // one entry. For a Content with a single image both checks fail and
                            // ImageActivity receives null images, although getCount still counts
                            // that image as a page.
                            if (!isPreview) {
                                List<Image> images = null;
                                if (mContent.getImages() != null && mContent.getImages().size() > 1)
                                    images = mContent.getImages();
                                else if (mContent.getFotoGalerias() != null && mContent.getFotoGalerias().size() > 1)
                                    images = mContent.getFotoGalerias();
                                ImageActivity.showImageActivityIntent(context, position, images,mContent);
                            } else
                                ImageActivity.showImageActivityIntent(context, position, mContent.getImages(),null);
                        }
                    }
            );
        } else{
            // Here the position indexes mImagesList directly, and that image's own sizes decide
            // the path for the same width and height.
            path = CommonMapper.getBestImagePath(UiUtils.getScreenWidth(context),UiUtils.getScreenWidth(context) / 3 * 2,mImagesList.get(position).getSizes());
            ImageView image = view.findViewById(R.id.galleryPhoto);
            view.findViewById(R.id.galleryPhoto).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UiUtils.getScreenWidth(context) / 3 * 2));
            UiUtils.LoadImage(context, path, image);


            view.findViewById(R.id.galleryPhoto).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImageActivity.showImageActivityIntent(context, position, mImagesList,mContent);
                        }
                    }
            );
        }
        // The page must be added to the container here, since the pager only receives the returned
        // key.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast matches the RelativeLayout that instantiateItem returned as the key.
        container.removeView((RelativeLayout)object);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;

    }


}
