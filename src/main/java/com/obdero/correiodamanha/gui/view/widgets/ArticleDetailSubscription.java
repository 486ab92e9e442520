/*
 * Builds a subscription prompt for an article. The constructors only keep the context, and
 * initView does the work: it inflates the layout, writes a sentence whose LOGIN and ASSINE words
 * are tappable, adds one row per benefit from the Singleton list and wires the button. ASSINE and
 * the button both push a DigitalSubscriptionFragment onto the back stack and show the subscription
 * header.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.cmbusiness.viewmodel.main.UserViewModel;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.gui.fragments.DigitalSubscriptionFragment;

import java.util.List;

public class ArticleDetailSubscription extends ConstraintLayout{

    public static final String TAG = "ArticleDetailSubscription";

    @BindView(R.id.btnSubscribe)
    Button mBtn;

    @BindView(R.id.textContainer)
    LinearLayout mTxtCnt;

    @BindView(R.id.txtWithLinks)
    TextView mTextWithLinks;

    /**
     * Used by the click handlers, which cast it to MainActivity, so the view must be created with
     * that activity or a tap throws ClassCastException.
     */
    private Context mContext;


    public ArticleDetailSubscription(Context context) {
        super(context);

        mContext = context;
    }

    public ArticleDetailSubscription(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
    }

    public ArticleDetailSubscription(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
    }


    /**
     * Must run before the bound fields are used, since ButterKnife fills them from the inflated
     * root here; calling it again adds another copy of the layout and of the benefit rows.
     */
    public void initView(){
        final  View root = inflate(getContext(), R.layout.article_detail_subscription, null);
        ButterKnife.bind(this, root);
        addView(root);

        String subscribeLabel = "ASSINE";
        String loginLabel = "LOGIN";

        SpannableStringBuilder ssb = new SpannableStringBuilder();

        ssb.append("Para ler tudo, faça ");

        ssb.append(loginLabel);

        // The range is taken right after the append, so it covers only the label: the prefix is 20
        // chars, so LOGIN spans 20 to 25.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UserViewModel.login(root);
            }

            // Overriding without calling super drops ClickableSpan's default link colour and
            // underline, so the label is only drawn bold.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setFakeBoldText(true);
            }

        }, ssb.length() - loginLabel.length(), ssb.length(), 0);


        ssb.append(" ou ");

        ssb.append(subscribeLabel);
        // After " ou " the text is 29 chars long, so ASSINE spans 29 to 35.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                FragmentManager fragmentManager = ((MainActivity)mContext).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                Fragment fragment = new DigitalSubscriptionFragment();
                ((DigitalSubscriptionFragment)fragment).setContext(mContext);

                // The first animation plays when the fragment is added; exit_to_bottom plays when
                // back pops the "SaibaMais" entry.
                fragmentTransaction.setCustomAnimations(R.anim.enter_from_bottom, 0, 0, R.anim.exit_to_bottom);
                // add rather than replace keeps whatever is already in detailHolder underneath the
                // new fragment.
                fragmentTransaction.addToBackStack("SaibaMais").add(R.id.detailHolder, fragment, "SaibaMais");
                fragmentTransaction.commit();
                ((MainActivity) mContext).showHeaderAssinatura();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setFakeBoldText(true);
            }

        }, ssb.length() - subscribeLabel.length(), ssb.length(), 0);

        // Without LinkMovementMethod the ClickableSpans would draw, but taps would never reach
        // onClick.
        mTextWithLinks.setMovementMethod(LinkMovementMethod.getInstance());
        mTextWithLinks.setText(ssb, TextView.BufferType.SPANNABLE);

        List<Content> subsInfo = Singleton.getInstance().getSubscriptionsInformation();

        if (subsInfo != null) {
            for (Content c : subsInfo){

                // mTxtCnt supplies only the layout params; attachToRoot is false because the row
                // is added explicitly below.
                View currItem = LayoutInflater.from(mContext).inflate(R.layout.template_subscribebenefits_item, mTxtCnt, false);

                // From API 24 fromHtml takes a mode flag; older releases use the one-argument
                // form. A null or empty title renders as an empty row.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    ((TextView)currItem.findViewById(R.id.txt)).setText(Html.fromHtml(c.getTitle() != null && !c.getTitle().isEmpty() ? c.getTitle() : "", Html.FROM_HTML_MODE_COMPACT));
                }else {
                    ((TextView)currItem.findViewById(R.id.txt)).setText(Html.fromHtml(c.getTitle() != null && !c.getTitle().isEmpty() ? c.getTitle() : ""));
                }

                // Links inside a title become clickable only when its raw HTML contains "href=";
                // other rows keep the default movement method.
                if((c.getTitle() != null && !c.getTitle().isEmpty() ? c.getTitle() : "").contains("href=")){
                    ((TextView)currItem.findViewById(R.id.txt)).setMovementMethod(LinkMovementMethod.getInstance());
                }

                mTxtCnt.addView(currItem);
            }
        }

        // Repeats the ASSINE navigation, with the same back-stack name and tag.
        mBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fragmentManager = ((MainActivity)mContext).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                Fragment fragment = new DigitalSubscriptionFragment();
                ((DigitalSubscriptionFragment)fragment).setContext(mContext);

                fragmentTransaction.setCustomAnimations(R.anim.enter_from_bottom, 0, 0, R.anim.exit_to_bottom);
                fragmentTransaction.addToBackStack("SaibaMais").add(R.id.detailHolder, fragment, "SaibaMais");
                fragmentTransaction.commit();
                ((MainActivity)mContext).showHeaderAssinatura();
            }
        });
    }
}
