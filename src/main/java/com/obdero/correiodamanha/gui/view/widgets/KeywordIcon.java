/*
 * Toggle chip for one keyword. The caller sets the keyword with setContent, may force the state
 * with setChecked, and then calls initView. initView inflates the label, reads the state from
 * Preferences when none was set, and shows that state. Each tap writes the opposite state to
 * Preferences and to the user alerts, then swaps the icon, sends an analytics event and flips the
 * local flag.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.dal.Preferences;
import com.obdero.cmbusiness.viewmodel.main.UserViewModel;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.utils.analytics.PiwikUtils;

public class KeywordIcon extends ConstraintLayout {
    @BindView(R.id.keyWordIcon)
    ImageView mIcon;
    @BindView(R.id.keyWordText)
    TextView mLblText;

    private String mKeyword;
    private Context mContext;
    /**
     * Null means the state is unknown, and initView then loads it from Preferences. Because of
     * this, setChecked only has an effect when called before initView.
     */
    private Boolean checked = null;

    public KeywordIcon(Context context) {
        super(context);
        mContext = context;
    }

    public KeywordIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public KeywordIcon(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public void setChecked(Boolean isChecked){
        checked = isChecked;
    }

    public void initView() {
        // mKeyword must already be set by setContent, since it is used both for the preference
        // lookup and for the label text.
        View view = inflate(getContext(), R.layout.keyword_label, null);
        ButterKnife.bind(this, view);
        addView(view);

        if(checked == null)
            checked = Preferences.getSelectedKeyworkStatus(getContext(), mKeyword);

        // Only the checked state changes the icon here; an unchecked chip keeps the icon from the
        // layout.
        if (checked != null && checked)
            mIcon.setImageResource(R.drawable.ic_add_circle_2x);

        mLblText.setText(mKeyword);

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both stores receive !checked before the flag is flipped below, so they get the
                // new state; for example, on an add the false flag becomes true in both.
                Preferences.addRemoveSelectedKeywords(getContext(), mKeyword,!checked);
                UserViewModel.addRemoveUserAlerts(mKeyword,null,!checked);

                if(!checked) {
                    mIcon.setImageResource(R.drawable.ic_add_circle_2x);
                    PiwikUtils.sendData("Favoritos","Adicionar");
                    checked = true;
                }else {

                    mIcon.setImageResource(R.drawable.ic_add_circle_gray_2x);
                    PiwikUtils.sendData("Favoritos","Remover");

                    checked = false;
                }

            }
        });

    }

    public void setContent(String keyWord) {
        mKeyword = keyWord;
    }
}
