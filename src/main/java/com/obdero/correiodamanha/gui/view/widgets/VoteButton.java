/*
 * Shows a button that submits one survey answer. setContent stores the option's Content, the
 * survey id and the detail view model. initView inflates and binds the button, labels it with the
 * option title and wires the click. On click the URL template comes from the Singleton's
 * SurveyVote entry or the built-in default, gets both ids substituted, and goes to the view
 * model's setVote. initView needs setContent first, because the label and the click handler both
 * read mContent.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.cmbusiness.viewmodel.DetailViewModel;
import com.obdero.correiodamanha.R;

public class VoteButton extends RelativeLayout {

    private static String SURVEY_VOTE_URL = "https://www.news.example/Async/ChannelHandler.ashx?op=GetSondagemResponse&PlaceID=canal&OpenFancy=true&isModoResNumericos=0&isModoRegistado=0&idVotado=@OptionId&idSondagem=@SurveyId";

    @BindView(R.id.btnSubmitVote)
    Button mBtn;

    private Content mContent;
    private Long mContentID;
    private DetailViewModel mViewModel;

    private Context mContext;

    public VoteButton(Context context) {
        super(context);
        this.mContext = context;
    }

    public VoteButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public VoteButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    public void setContent(Content content, Long contentId, DetailViewModel viewModel){
        this.mContent = content;
        this.mContentID = contentId;
        this.mViewModel = viewModel;
    }

    public void initView(){
        // Inflated without a parent, bound, then added to this layout, so mBtn resolves inside the
        // inflated child.
        View v = inflate(getContext(), R.layout.article_detail_vote_button, null);
        ButterKnife.bind(this, v);
        this.addView(v);

        mBtn.setText(mContent.getTitle());

        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = Singleton.getInstance().getExternalServiceUrl("SurveyVote");
                // A null or empty configured URL falls back to the built-in template.
                if(url == null || url.isEmpty()) {
                    url = SURVEY_VOTE_URL;
                }

                // replace substitutes every occurrence. For example, option id 12 and survey id 5
                // turn idVotado=@OptionId&idSondagem=@SurveyId into idVotado=12&idSondagem=5.
                url = url.replace("@OptionId", mContent.getContentId().toString()).replace("@SurveyId", mContentID.toString());
                mViewModel.setVote(url);
            }
        });
    }
}
