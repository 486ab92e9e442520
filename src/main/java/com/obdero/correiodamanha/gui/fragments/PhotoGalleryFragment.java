/*
 * Shows a swipeable photo gallery for one Content in an UltraViewPager, with a position counter, a
 * title and a description. The content and its type are stored in the fragment arguments by
 * setContent and setContentType, and read back in onCreate. This lets a fragment rebuilt by the
 * system recover them. Page changes update the counter and report to analytics at most once per
 * newly selected position. The close button pops the back stack.
 */
package com.obdero.correiodamanha.gui.fragments;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.correiodamanha.CorreioDaManhaApplication;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.Lists.GalleryAdapter;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.utils.analytics.PiwikUtils;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.HashMap;

/**
 * Fragment to show photo gallery
 */

public class PhotoGalleryFragment extends BaseFragment {
    private GalleryAdapter mAdapter;
    private Context mContext;
    private View mViewPager;
    private TextView mCounter;
    private TextView mTitle;
    private TextView mDescr;
    private Button mShareBtn;
    private Button mBtnClose;
    /**
     * Last page position reported to analytics. It starts at -1 so the first selected page is
     * always reported.
     */
    private int mLasPagePositionReported = -1;
    private String contentType;
    private UltraViewPager galleryView;

    private Content mContent;

    public PhotoGalleryFragment(){
        super();
    }

    public void onCreate(Bundle savedInstanceState) {
		// getArguments must be non-null here, which holds only if setContent or setContentType was
		// called before the fragment was added.
		super.onCreate(savedInstanceState);
        // A fragment the system rebuilds (rotation, process restore) gets no setter calls, so the
        // content and its type are read back from the arguments and the context is the host activity.
        mContent = getArguments().getParcelable("content");
        contentType = getArguments().getString("contentType");
        mContext = getActivity();
        init();
	}

    private void init() {
    	
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mViewPager = inflater.inflate(R.layout.photo_gallery_frag, container,
                false);
        mCounter = (TextView) mViewPager.findViewById(R.id.counterGallery);
        mTitle = (TextView) mViewPager.findViewById(R.id.title);
        mDescr = (TextView) mViewPager.findViewById(R.id.descr);
        mShareBtn = (Button) mViewPager.findViewById(R.id.shareBtn);
        mBtnClose = (Button) mViewPager.findViewById(R.id.btnClose);
        // Closing pops the activity's back stack, which assumes the gallery was added with a
        // back-stack entry.
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        
        this.galleryView = (UltraViewPager) mViewPager.findViewById(R.id.photoGalleryPager);

        // setContent and setContentType must be called before the fragment is created; mContent is
        // also read directly below.
        mAdapter = new GalleryAdapter(getContext(), mContent, contentType);
        galleryView.setAdapter(mAdapter);

        // The counter is 1-based. With 5 photos it starts at "1 / 5", and onPageSelected with
        // position 2 shows "3 / 5".
        mCounter.setText("1" + " / " + mAdapter.getCount());
        galleryView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCounter.setText( (position+1) + " / " + mAdapter.getCount());

                // Swiping back onto the page that was reported last is not reported again. For
                // example, 0 → 1 → 1 reports only twice.
                if (mLasPagePositionReported==position)
                    return;

                // The whole gallery content is reported, not the photo at this position.
                CorreioDaManhaApplication.getAnalyticsController().reportPageChange(mContent);
                mLasPagePositionReported=position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The highlight title and lead take precedence, and the plain title and lead are used only
        // when the highlight versions are null.
        mTitle.setText(mContent.getTitleDestaque()!=null?mContent.getTitleDestaque():mContent.getTitle());
        mDescr.setText(mContent.getLeadDestaque()!=null?mContent.getLeadDestaque():mContent.getLead());

        return mViewPager;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reportToNetscope(getNetScopeScreenData());
        reportToGoogleAnalytics("PHOTO_GALLERY", getGoogleAnalyticsScreenData());
        PiwikUtils.sendData("Section", "Fotos");
        reportToChartbeat("PHOTO_GALLERY");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the visible-to-user case is handled, so hiding the fragment leaves the requested
        // orientation unchanged.
        if (isVisibleToUser) {
            // The cast assumes the context is a MainActivity. Free rotation is enabled only
            // on phones and only when the gallery becomes visible.
            MainActivity activity = (MainActivity)mContext;
            if (activity!=null&& !Singleton.isTablet())
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    public void setContext(Context context){ this.mContext = context;}



    /**
     * Show contents
     */

    public void showContents(){
        // showContents and hideContents toggle the same five overlay views, so the photos can be
        // shown without chrome. GONE also frees their layout space.
        mBtnClose.setVisibility(View.VISIBLE);
        mCounter.setVisibility(View.VISIBLE);
        mShareBtn.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mDescr.setVisibility(View.VISIBLE);
    }

    public void hideContents(){
        mBtnClose.setVisibility(View.GONE);
        mCounter.setVisibility(View.GONE);
        mShareBtn.setVisibility(View.GONE);
        mTitle.setVisibility(View.GONE);
        mDescr.setVisibility(View.GONE);
    }

    @Override
    protected HashMap<String, String> getGoogleAnalyticsScreenData() {
        return new HashMap<>();
    }

    @Override
    protected HashMap<String, String> getNetScopeScreenData() {
        HashMap<String, String> data = new HashMap<>();
        // NetScope classification key for this screen, sent by onViewCreated.
        data.put("qA", "multimedia/fotogalerias");
        return data;
    }

    @Override
    protected HashMap<String, String> getChartbeatScreenData() {
        return new HashMap<>();
    }

    /**
     * Set content type
     */

    public void setContentType(String contentType){
        this.contentType = contentType;
        // Kept in the arguments too, which the system gives back to a fragment it rebuilds.
        if (getArguments() == null) setArguments(new Bundle());
        getArguments().putString("contentType", contentType);
    }

    /**
     * Content to be shown on fragment
     */

    public void setContent(Content content){
        this.mContent=content;
        // Kept in the arguments too, which the system gives back to a fragment it rebuilds.
        if (getArguments() == null) setArguments(new Bundle());
        getArguments().putParcelable("content", content);
    }
}
