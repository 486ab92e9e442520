/*
 * Shows a read-only preview of one article: a disclaimer line built from a configured behavior
 * value, then an ArticleDetail view in preview mode inside a container. setContent supplies the
 * content and also stores it in the fragment arguments, so onCreate can restore it when the system
 * rebuilds the fragment. The analytics screen data are built from the same content.
 */
package com.obdero.correiodamanha.gui.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.view.widgets.ArticleDetail;
import com.obdero.correiodamanha.utils.analytics.AnalyticsController;

import java.util.HashMap;

public class DetailPreviewFragment extends BaseFragment {
    private Context mContext;
    private View rootView;
    private Content mContent;
    private TextView mDisclaimer;
    private LinearLayout mLinCont;

    public void setContent(Content content) {
        this.mContent = content;
        // Kept in the arguments too, which the system gives back to a fragment it rebuilds.
        if (getArguments() == null) setArguments(new Bundle());
        getArguments().putParcelable("content", content);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system rebuilds (rotation, process restore) gets no setter calls, so the
        // content is read back from the arguments and the context is the host activity.
        mContent = getArguments().getParcelable("content");
        mContext = getActivity();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.detail_preview_frag, container, false);
        ButterKnife.bind(this, rootView);
        rootView.setTag(getClass().getSimpleName());
        mDisclaimer = (TextView) rootView.findViewById(R.id.txtViewDisclaimer);
        // The behavior value follows a bold label and is parsed as HTML. From Android N the
        // overload that takes flags is used; older versions only have the single-argument form.
        String text = "<b>Disclaimer:</b> "+ Singleton.getInstance().getBehaviorsType("EuReporterDisclaimer").value;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mDisclaimer.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY|Html.FROM_HTML_MODE_COMPACT));
        } else {
            mDisclaimer.setText(Html.fromHtml(text));
        }

        mLinCont = (LinearLayout) rootView.findViewById(R.id.linCont);
        // Emptied first so that a view created again does not stack a second preview in the
        // container.
        mLinCont.removeAllViews();

        // mContext is used for inflation here; onCreate has set it to the host activity. setContent
        // must be called first, or the preview gets a null content.
        ArticleDetail articleDetail = new ArticleDetail(View.inflate(mContext, R.layout.article_detail, null), mContext);
        articleDetail.setContent(this.mContent);
        // The row is filled from the content and drawn in preview mode, then given a white
        // background and added as the only child of the container.
        articleDetail.initViewPreview();
        articleDetail.itemView.setBackgroundResource(R.color.white);
        mLinCont.addView(articleDetail.itemView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * ID is the content id turned into a string by concatenation. All three values come from
     * mContent, so setContent must have been called first.
     */
    @Override
    protected HashMap<String, String> getGoogleAnalyticsScreenData() {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("ID", mContent.getContentId() + "");
        parameters.put("URI", mContent.getSiteUrl());
        parameters.put("AUTHOR", AnalyticsController.getAuthors(mContent));
        return parameters;
    }

    @Override
    protected HashMap<String, String> getNetScopeScreenData() {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("qA", AnalyticsController.getAreas(mContent));
        return parameters;
    }

    @Override
    protected HashMap<String, String> getChartbeatScreenData() {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("AUTHOR", AnalyticsController.getAuthors(mContent));
        return parameters;
    }
}
