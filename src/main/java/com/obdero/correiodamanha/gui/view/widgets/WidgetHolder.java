/*
 * Binds one recycler row from a Content item, with a separate load method for each kind of row:
 * newsletter signup, reporter prompt, ad banner, disclaimer, notification settings, subscription
 * prompts, suggested themes, the subscriber benefits list, and the login/restore and trial
 * purchase rows. Each load method looks up view IDs that exist only in its own row layout, so the
 * adapter must call the method that matches the layout it inflated. Many click handlers cast the
 * stored context to MainActivity or BaseActivity. The ad path keeps per-holder state in
 * loadedBefore, and the billing controller is a static shared by all holders and created lazily on
 * the first billing tap.
 */
package com.obdero.correiodamanha.gui.view.widgets;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.obdero.cmbusiness.dal.Preferences;
import com.obdero.cmbusiness.service.BillingController;
import com.obdero.cmbusiness.service.model.Area;
import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.service.model.configuration.Ad;
import com.obdero.cmbusiness.service.model.configuration.Menu;
import com.obdero.cmbusiness.service.model.configuration.Subscription;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.cmbusiness.viewmodel.DetailViewModel;
import com.obdero.cmbusiness.viewmodel.HomepageViewModel;
import com.obdero.cmbusiness.viewmodel.main.UserViewModel;
import com.obdero.correiodamanha.R;
import com.obdero.correiodamanha.gui.activity.BaseActivity;
import com.obdero.correiodamanha.gui.activity.CameraActivity;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.gui.fragments.DigitalSubscriptionFragment;
import com.obdero.correiodamanha.gui.fragments.HomepageViewFragment;
import com.obdero.correiodamanha.gui.fragments.SettingsNotificationFragment;
import com.obdero.correiodamanha.mapper.CommonMapper;
import com.obdero.correiodamanha.utils.UiUtils;
import com.obdero.correiodamanha.utils.analytics.PiwikUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A single holder type serves every row kind; nothing here checks which layout itemView holds
 * before findViewById results are cast.
 */
public class WidgetHolder extends RecyclerView.ViewHolder
{

    /**
     * Must be the hosting MainActivity, because the handlers cast it to reach the fragment
     * manager, the window, the header helpers and billing.
     */
    private Context context;
    /**
     * Becomes true once the first ad request has been issued for this holder, which sends later
     * loadPub calls to the reuse branch.
     */
    private Boolean loadedBefore = false;
    /**
     * Tag set on the banner so the reuse branch in loadPub can find it again with findViewWithTag.
     */
    private static final int TAG_AD_VIEW = 1234;

    public WidgetHolder(View itemView, Context context) {
        super(itemView);

        this.context = context;
    }


    /**
     * Setting saturation to 0 in the color matrix removes all color, so the filter renders imgHand
     * in grayscale.
     */
    public void setBlackAndWhite() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        ((ImageView) itemView.findViewById(R.id.imgHand)).setColorFilter(filter);
    }


    /**
     * Homepage version of the newsletter row: it fills the description, falling back to a fixed
     * text when the description is null, then sets up a tappable privacy notice. It also wires the
     * keyboard Done action and the submit button, which checks consent and then the email before
     * subscribing through the homepage model.
     */
    public void loadNewsletter(Content ct, HomepageViewModel mModel) {
        if(ct.getDescription() != null)
            ((TextView) itemView.findViewById(R.id.descrNewsletter)).setText(ct.getDescription());
        else
            ((TextView) itemView.findViewById(R.id.descrNewsletter)).setText("Subscreva gratuitamente as newsletters e esteja sempre a par da actualidade.");

        // Html.fromHtml turns the anchor into a URLSpan; the LinkMovementMethod set below is what
        // makes that span respond to taps.
        Spanned linkSpan = Html.fromHtml("Autorizo expressamente o tratamento do meu endereço de correio eletrónico para efeito de envio de newsletters da Editora Exemplo, S.A.. Li e aceito expressamente a <a href=\"https://conta.example/Layers/PrivacyPolicy\">Política de Privacidade Exemplo</a>");

        ((TextView) itemView.findViewById(R.id.txtViewPrivacy)).setText(linkSpan);
        ((TextView) itemView.findViewById(R.id.txtViewPrivacy)).setMovementMethod(LinkMovementMethod.getInstance());

        ((EditText) itemView.findViewById(R.id.editText)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Done is forwarded to the submit button so both routes run the same validation,
                // and returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    itemView.findViewById(R.id.btnSubmit).performClick();

                    return true;
                }
                return false;
            }
        });

        // Tapping anywhere on the privacy label, not just its link, opens the policy page in a
        // viewer through ACTION_VIEW.
        itemView.findViewById(R.id.txtViewPrivacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://conta.example/Layers/PrivacyPolicy");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        });

        itemView.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CharSequence target = ((TextView) itemView.findViewById(R.id.editText)).getText();

                if (((CheckBox) itemView.findViewById(R.id.ckBoxAllow)).isChecked()) {
                    if (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()) {
                        InputMethodManager imm = (InputMethodManager) context
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is dismissed using the window token of the view that
                        // currently has focus in the activity.
                        imm.hideSoftInputFromWindow(((MainActivity) context).getCurrentFocus()
                                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // Sends the row's content URL together with the typed address, so the URL
                        // decides which newsletter is joined.
                        mModel.setNewsletter(ct.getUrl(), target.toString());
                    } else {
                        Snackbar
                                .make(((MainActivity) context).getWindow().getDecorView(), "Verifique o email e tente de novo", Snackbar.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    Snackbar
                            .make(((MainActivity) context).getWindow().getDecorView(),
                                    "Para poder subscrever a nossa newsletter terá de autorizar o tratamento do seu email",
                                    Snackbar.LENGTH_SHORT)
                            .show();
                }

            }
        });
    }

    /**
     * Detail-page version of the newsletter row. It follows the same consent-then-email flow but
     * leaves the privacy text as the layout provides it, and it records an analytics event after a
     * valid submission.
     */
    public void loadNewsletter(Content ct, DetailViewModel mModel) {
        if(ct.getDescription() != null)
            ((TextView) itemView.findViewById(R.id.descrNewsletter)).setText(ct.getDescription());
        else
            ((TextView) itemView.findViewById(R.id.descrNewsletter)).setText("Subscreva gratuitamente as newsletters e esteja sempre a par da actualidade.");

        ((TextView) itemView.findViewById(R.id.editText)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    itemView.findViewById(R.id.btnSubmit).performClick();

                    return true;
                }
                return false;
            }
        });

        itemView.findViewById(R.id.txtViewPrivacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://conta.example/Layers/PrivacyPolicy");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        });

        itemView.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CharSequence target = ((TextView) itemView.findViewById(R.id.editText)).getText();

                if (((CheckBox) itemView.findViewById(R.id.ckBoxAllow)).isChecked()) {
                    if (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()) {
                        InputMethodManager imm = (InputMethodManager) context
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(((MainActivity) context).getCurrentFocus()
                                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        mModel.setNewsletter(ct.getUrl(), target.toString());
                        // The event is sent only on the path where consent and email both passed
                        // and the subscription call was made.
                        PiwikUtils.sendData("BotaoSubscreverNL", "SubscreverNewsletter");
                    } else {
                        Snackbar
                                .make(((MainActivity) context).getWindow().getDecorView(), "Verifique o email e tente de novo", Snackbar.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    Snackbar
                            .make(((MainActivity) context).getWindow().getDecorView(),
                                    "Para poder subscrever a nossa newsletter terá de autorizar o tratamento do seu email",
                                    Snackbar.LENGTH_SHORT)
                            .show();
                }

            }
        });
    }


    /**
     * Fills the reporter prompt and makes both the row and its button open CameraActivity. The
     * title falls back to a fixed text, and the description is replaced only when it is non-null.
     */
    public void loadReporter(Content ct) {

        if(ct.getTitle() != null)
            ((TextView) itemView.findViewById(R.id.titleReporter)).setText(ct.getTitle());
        else
            ((TextView) itemView.findViewById(R.id.titleReporter)).setText("Seja um repórter do CM");

        if(ct.getDescription() != null)
            ((TextView) itemView.findViewById(R.id.descrReporter)).setText(ct.getDescription());


        // The row and its button get identical listeners, so a tap anywhere on the row starts the
        // camera flow.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CameraActivity.class);
                context.startActivity(intent);
            }
        });

        itemView.findViewById(R.id.btnReporter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CameraActivity.class);
                context.startActivity(intent);
            }
        });

        ((ImageView) itemView.findViewById(R.id.imgHand)).setBackgroundResource(R.drawable.eu_reporter_animation);

        // The cast holds because the background was set to the animation resource just above;
        // start() begins cycling its frames.
        AnimationDrawable frameAnimation = (AnimationDrawable) itemView.findViewById(R.id.imgHand).getBackground();

        frameAnimation.start();
    }

    /**
     * Convenience overload with no keywords and no premium flag, so neither of those targeting
     * keys is added to the request.
     */
    public void loadPub(Content content, int position){
       loadPub(content, position,null,null);
    }

    /**
     * Shows an ad banner for the content's ad type. On the first bind it builds the banner and
     * issues a request. On later binds it only re-requests, into the existing banner, when the row
     * is not visible, for example after a failed load collapsed it.
     */
    public void loadPub(Content content, int position, String keywords, Boolean premium){

        Log.d("MFVM", "loadPUB - IN");
        // Once loadedBefore is true a visible row is left untouched, so a recycled holder keeps
        // its current banner.
        if (!loadedBefore) {

            Log.d("MFVM", "!loadedbefore loadpub");

            // With no ad type the method returns without touching visibility, and loadedBefore
            // stays false so the next bind tries again.
            if (TextUtils.isEmpty(content.getAdType()))
                return;

            Ad ad;


            // Device class and orientation choose the configuration entry: a phone held in
            // portrait calls getAd(type, false, true), a tablet in landscape calls getAd(type,
            // true, false).
            boolean isTablet = context.getResources().getBoolean(R.bool.isTablet);
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                ad = Singleton.getInstance().getAd(content.getAdType(), isTablet, true);
            } else {
                ad = Singleton.getInstance().getAd(content.getAdType(), isTablet, false);
            }

            // With no configured ad the row is removed from layout, and loadedBefore stays false,
            // so a later bind, for example after rotation, can still find an ad.
            if (ad == null) {
                itemView.setVisibility(View.GONE);
                return;
            }
            // An earlier bind that found no ad hid the row, so it is shown again here.
            itemView.setVisibility(View.VISIBLE);

            String path = ad.path;

            LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.publisherAdViewHolder);
            // Clears any banner left in the container before the new one is added.
            layout.removeAllViews();

            PublisherAdView bannerView = new PublisherAdView(context);

            bannerView.setAdUnitId(path);
            bannerView.setTag(TAG_AD_VIEW);

            // The ad type string is mapped to the allowed banner sizes.
            bannerView.setAdSizes(CommonMapper.getAdSize(content.getAdType()));
            bannerView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // A failed load collapses the row; because the row is then not visible, the
                    // next bind takes the reuse branch and requests again.
                    super.onAdFailedToLoad(errorCode);
                    Log.d("MFVM", "Fail - " + errorCode);
                    hideSelf();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.d("MFVM", "OK - LOADED");
                }
            });

            // The banner spans the container's width, takes the height of its content and is
            // centered.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            lp.gravity = Gravity.CENTER;

            layout.addView(bannerView, lp);


            PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
            // Targeting keys: up is the user type, pos is the slot position, kw is sent only when
            // non-empty, premium only when non-null.
            builder.addCustomTargeting("up", Singleton.getInstance().getUserType());
            // Position is sent as text, so slot 3 becomes "3".
            builder.addCustomTargeting("pos", String.valueOf(position));
            if(keywords != null && !keywords.isEmpty()) {
                builder.addCustomTargeting("kw", keywords);
            }
            if(premium != null) {
                // String.valueOf on a Boolean gives "true" or "false".
                builder.addCustomTargeting("premium", String.valueOf(premium));
            }

            // The ads library serves test ads instead of live ones to the devices listed here.
            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            builder.addTestDevice("BDB3FAE01C73A39354A2619B99045209");
            builder.addTestDevice("CDB77A80DD9E532D599E8CA2656D2635");
            builder.addTestDevice("7B2F8B8A9FB45CEC7272D1977B82AC1B");
            builder.addTestDevice("10AC4C8B6AFC5299336BD197DFEFCD1D");
            builder.addTestDevice("FDEA1359B81F4544C71C4ED24D6CD0CB");

            PublisherAdRequest publisherAdRequest = builder.build();
            bannerView.loadAd(publisherAdRequest);

            // Set after the request is issued, whatever its outcome, since the result only arrives
            // later through the listener.
            loadedBefore = true;
        } else if (itemView.getVisibility() != View.VISIBLE) {

            Log.d("MFVM", "else if loadpub");

            // Expands the row first so the banner has room when the new ad arrives.
            showSelf();

            // Finds the banner added on the first bind; findViewWithTag compares tags with equals,
            // so the boxed Integer matches.
            PublisherAdView bannerView = (PublisherAdView) itemView.findViewWithTag(TAG_AD_VIEW);

            PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
            builder.addCustomTargeting("up", Singleton.getInstance().getUserType());
            builder.addCustomTargeting("pos", String.valueOf(position));
            if(keywords != null && !keywords.isEmpty()) {
                builder.addCustomTargeting("kw", keywords);
            }
            if(premium != null) {
                // The premium value is lowercased before being sent in this branch.
                builder.addCustomTargeting("premium", String.valueOf(premium).toLowerCase());
            }

            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");

            PublisherAdRequest publisherAdRequest = builder.build();
            bannerView.loadAd(publisherAdRequest);
        }
    }

    /**
     * Starts the rotate animation on the loading image; it keeps running until something else
     * clears the view's animation.
     */
    public void enableLoading() {

        Animation rotation = AnimationUtils.loadAnimation(context, R.anim.rotate_loading);
        itemView.findViewById(R.id.loadingImg).startAnimation(rotation);
    }

    /**
     * Shows the item's description after a bold "Disclaimer:" prefix. On API 24 and later it uses
     * the fromHtml overload that takes flags, with compact mode; older versions use the
     * single-argument form.
     */
    public void loadDisclaimer(Content item) {

        TextView lblDisclaimer = (TextView) itemView.findViewById(R.id.lblDisclaimer);

        String html = "<b>Disclaimer:</b> " + item.getDescription();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            lblDisclaimer.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        } else {
            lblDisclaimer.setText(Html.fromHtml(html));
        }
    }

    /**
     * Each call adds a new settings fragment, in customize mode, into preferencesContainer under the
     * same tag.
     */
    public void loadPreferences() {
        // commit() schedules the transaction, so the fragment is attached on a later pass of the
        // main thread, not before this method returns.
        final FragmentTransaction ft = ((MainActivity) context).getSupportFragmentManager().beginTransaction();
        ft.add(R.id.preferencesContainer, SettingsNotificationFragment.newInstance(SettingsNotificationFragment.SETTINGS_CUSTOMIZE), SettingsNotificationFragment.class.getSimpleName());
        ft.commit();
    }

    /**
     * Puts the item's title into the empty-state label of the saved-news list.
     */
    public void loadMySavedNewsNoContent(Content item) {
        ((TextView) itemView.findViewById(R.id.lblNoContent)).setText(item.getTitle());
    }


    /**
     * Collapses the row with UiUtils' animation instead of setting visibility directly.
     */
    public void hideSelf() {

        UiUtils.collapse(itemView);
    }


    /**
     * The guard skips rows that are already visible, so they are not expanded again.
     */
    public void showSelf() {

        if (itemView.getVisibility() != View.VISIBLE) {
            UiUtils.expand(itemView);
        }
    }


    /**
     * Shows an epaper page thumbnail. A width of 0 in ConstraintLayout means the width follows the
     * view's constraints, and setMargins takes pixels, so the page gets 1 px of space on each
     * side.
     */
    public void setContent(Bitmap bImage) {


        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                0, ConstraintLayout.LayoutParams.MATCH_PARENT
        );

        params.setMargins(1, 0, 1, 0);

        ((ImageView) itemView.findViewById(R.id.thumbnailEpaperPage)).setImageBitmap(bImage);
        itemView.findViewById(R.id.thumbnailEpaperPage).setLayoutParams(params);
    }

    /**
     * Shown only to users who are neither logged in nor have an active subscription. For them it
     * fills title and description with fixed fallbacks when empty and opens the digital
     * subscription screen on tap. For anyone else the row is hidden.
     */
    public void loadSubscribeSuggestion(final Content item) {

        if (!UserViewModel.isUserLogged() && !UserViewModel.isSubscriptionsActive(context)) {
            // Null and empty titles both take the fallback; the length check covers "".
            if (item.getTitle() != null && item.getTitle().length() != 0)
                ((TextView) itemView.findViewById(R.id.titleReporter)).setText(item.getTitle());
            else
                ((TextView) itemView.findViewById(R.id.titleReporter)).setText("Esteja sempre informado");

            if (item.getDescription() != null && item.getDescription().length() != 0)
                ((TextView) itemView.findViewById(R.id.descrReporter)).setText(item.getDescription());
            else
                ((TextView) itemView.findViewById(R.id.descrReporter)).setText("Leia tudo grátis! Saiba como");

            // One listener serves both the button and the whole row; when offline it shows a
            // network error instead of opening anything.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isOnline()) {
                        FragmentTransaction ft = ((MainActivity) context).getSupportFragmentManager().beginTransaction();

                        DigitalSubscriptionFragment frag = new DigitalSubscriptionFragment();
                        frag.setContext(context);
                        // The fragment slides in from the bottom, and on back it slides out to the
                        // bottom as the pop-exit animation.
                        ft.setCustomAnimations(R.anim.enter_from_bottom, 0, 0, R.anim.exit_to_bottom);
                        // add, not replace, keeps the underlying screen in place, and the back
                        // stack entry lets Back remove the subscription screen.
                        ft.addToBackStack("SaibaMais").add(R.id.detailHolder, frag, "SaibaMais");
                        ft.commit();
                        ((MainActivity) context).showHeaderAssinatura();

                        PiwikUtils.sendData("BotaoAssinar", "SaibaMais");
                    } else Snackbar.make(itemView, R.string.network_error_com, Snackbar.LENGTH_SHORT).show();
                }
            };
            ((Button) itemView.findViewById(R.id.btnReporter)).setOnClickListener(listener);
            itemView.setOnClickListener(listener);

            // On tablets 100 dp of padding is added on each side, converted to pixels for the
            // current density.
            if (Singleton.isTablet())
                itemView.setPadding(UiUtils.getIntfromDp(context, 100), 0, UiUtils.getIntfromDp(context, 100), 0);
        }else {
            // The red background is set but the row is then hidden with GONE, so it takes no
            // space.
            itemView.setBackgroundResource(R.color.CMred);
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Offers to follow topics the user does not yet follow. If the item lists areas, the
     * unfollowed area names are offered as channels; if it has no areas but has a tema, that is
     * offered as a keyword. Otherwise the button and label are hidden.
     */
    public void loadSuggestedTheme(final Content ct){

        if(ct == null)
            return;

        final Set<String> selectedChannel = new HashSet<>(Preferences.getSelectedChannels(context));
        // Channels and keywords are merged so an area matching either counts as already followed.
        // The merge goes into a copy, since the stored set must not be changed in place.
        selectedChannel.addAll(Preferences.getSelectedKeywords(context));
        final Set<String> newAreas = new HashSet<>();

        if(ct.getAreas() != null){
            // Example: with "Desporto" followed and areas "Desporto" and "Economia", newAreas ends
            // up as {"Economia"}.
            for (Area area: ct.getAreas()) {
                if(selectedChannel.contains(area.getName()))
                    continue;
                else
                    newAreas.add(area.getName());
            }
            // Visibility is set explicitly because a recycled holder may have been collapsed by a
            // previous tap, or had its button and label hidden by an earlier bind.
            if(newAreas.size() > 0){

                itemView.setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.suggestedButton).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.suggestedLabel).setVisibility(View.VISIBLE);
                ((TextView)itemView.findViewById(R.id.suggestedLabel)).setText(ct.getTitle());
                ((Button)itemView.findViewById(R.id.suggestedButton)).setText("SIM");

                itemView.findViewById(R.id.suggestedButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The whole set captured at bind time is stored as selected channels, then
                        // the row collapses.
                        Preferences.addRemoveSelectedChannels(context, newAreas, true);
                        UiUtils.collapse(itemView);
                    }
                });

            }else{
                // Every area is already followed, so only the button and label are hidden; the
                // row's own visibility is left unchanged.
                itemView.findViewById(R.id.suggestedButton).setVisibility(View.GONE);
                itemView.findViewById(R.id.suggestedLabel).setVisibility(View.GONE);
            }
        }else if(ct.getTema() != null && !ct.getTema().isEmpty()){
            itemView.setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.suggestedButton).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.suggestedLabel).setVisibility(View.VISIBLE);
            ((TextView)itemView.findViewById(R.id.suggestedLabel)).setText(ct.getTitle());
            ((Button)itemView.findViewById(R.id.suggestedButton)).setText("SIM");

            itemView.findViewById(R.id.suggestedButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The tema is added as a keyword, not a channel, before the row collapses.
                    Preferences.addRemoveSelectedKeywords(context, ct.getTema(), true);
                    UiUtils.collapse(itemView);
                }
            });

        }else{
            // No areas and no usable tema: nothing to suggest.
            itemView.findViewById(R.id.suggestedButton).setVisibility(View.GONE);
            itemView.findViewById(R.id.suggestedLabel).setVisibility(View.GONE);
        }
    }

    /**
     * Compact bar version of the subscription prompt, with a header and a "know more" button. It
     * uses the same visibility rule and opening flow as loadSubscribeSuggestion, but it collapses
     * with hideSelf instead of being set to GONE.
     */
    public void loadSubscriptionSugestionBar(final Content item) {

        if (!UserViewModel.isUserLogged() && !UserViewModel.isSubscriptionsActive(context)) {
            if (item.getTitle() != null && item.getTitle().length() != 0)
                ((TextView) itemView.findViewById(R.id.headerAssDigital)).setText(item.getTitle());
            else
                ((TextView) itemView.findViewById(R.id.headerAssDigital)).setText("ASSINATURA DIGITAL");

            if (item.getDescription() != null && item.getDescription().length() != 0)
                ((Button)itemView.findViewById(R.id.btnKnowMore)).setText(item.getDescription());
            else
                ((Button)itemView.findViewById(R.id.btnKnowMore)).setText("SAIBA MAIS");

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isOnline()) {
                        FragmentTransaction ft = ((MainActivity) context).getSupportFragmentManager().beginTransaction();

                        DigitalSubscriptionFragment frag = new DigitalSubscriptionFragment();
                        frag.setContext(context);
                        ft.setCustomAnimations(R.anim.enter_from_bottom, 0, 0, R.anim.exit_to_bottom);
                        ft.addToBackStack("SaibaMais").add(R.id.detailHolder, frag, "SaibaMais");
                        ft.commit();
                        ((MainActivity) context).showHeaderAssinatura();

                        PiwikUtils.sendData("BotaoAssinar", "SaibaMais");
                    } else Snackbar.make(itemView, R.string.network_error_com, Snackbar.LENGTH_SHORT).show();
                }
            };
            ((Button) itemView.findViewById(R.id.btnKnowMore)).setOnClickListener(listener);
        }else {
            hideSelf();
        }
    }

    /**
     * A network that is still connecting counts as online; with no active network
     * getActiveNetworkInfo returns null, and the result is false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        return ((netInfo != null) && (netInfo.isConnectedOrConnecting()));
    }

    /**
     * Appends four benefit rows to itemView, which must be a LinearLayout. The first two are plain
     * text; the third and fourth contain tappable colored words. Rows are appended to what is
     * already there and nothing is removed first.
     */
    public void loadBenefits(List<Content> contents){
        Content title1 = new Content();
        title1.setTitle("Todo o conteúdo exclusivo sem limites nem restrições.");

        Content title2 = new Content();
        title2.setTitle("Acesso a qualquer hora no site ou nas apps.");

        Content title3 = new Content();
        title3.setTitle("Acesso à versão do epaper na noite anterior.");

        Content title4 = new Content();
        title4.setTitle("Clube CM+ com vantagens e ofertas só para assinantes.");

        // Inflating with the parent but attachToRoot false gives the row LinearLayout layout
        // params without attaching it; addView attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.template_subscribebenefits_item, (LinearLayout)itemView, false);
        ((TextView)view.findViewById(R.id.txt)).setText(title1.getTitle());
        ((LinearLayout)itemView).addView(view);

        view = LayoutInflater.from(context).inflate(R.layout.template_subscribebenefits_item, (LinearLayout)itemView, false);
        ((TextView)view.findViewById(R.id.txt)).setText(title2.getTitle());
        ((LinearLayout)itemView).addView(view);

        view = LayoutInflater.from(context).inflate(R.layout.template_subscribebenefits_item, (LinearLayout)itemView, false);

        String epaperText = "epaper";

// Initialize a new SpannableStringBuilder instance
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder();

// Add texts and spans on the spannable
        ssBuilder
                .append("Acesso à versão do " )
                .append(epaperText);
        // The span is set before the rest of the sentence is appended, so it covers only the word.
        // "Acesso à versão do " is 19 characters and "epaper" adds 6, giving the range 19 to 25.
        ssBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Every menu entry with a non-null secondLine triggers the navigation
                        // below. For each one it selects that menu, closes the drawer, switches
                        // the homepage fragment to the entry's link and reloads it, then restores
                        // the main header and goes back.
                        for (Menu menu : Singleton.getInstance().getMenuList()) {
                            if (menu.secondLine != null) {
                                ((MainActivity) context).selectNavigationMenuOption(menu.name);
                                ((MainActivity) context).toggleDrawerIfOpen();
                                // Assumes the fragment in recyclerViewFragment is a
                                // HomepageViewFragment; the cast is what enforces it.
                                HomepageViewFragment frag = ((HomepageViewFragment) ((MainActivity) context).getSupportFragmentManager().findFragmentById(R.id.recyclerViewFragment));
                                frag.setCURRENT_SECCTION(menu.link);
                                frag.refreshRecycler();
                                frag.mHomeModel.loadSections(menu.link);
                                PiwikUtils.sendData("BotaoePaper", "Ver");
                                ((MainActivity) context).showMainHeader();
                                ((MainActivity) context).setEuReporter(false);
                                ((MainActivity) context).onBackPressed();
                            }
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) { // override updateDrawState
                        // super is not called, so the default link styling with underline is not
                        // applied; the word only takes this opaque amber color.
                        ds.setColor(Color.parseColor("#FFea9d01"));
                    }
                },
                ssBuilder.length() - epaperText.length(), // start
                ssBuilder.length(), // end
                0
        );
        ssBuilder.append(" na noite anterior.");

        ((TextView)view.findViewById(R.id.txt)).setText(ssBuilder);
        ((TextView)view.findViewById(R.id.txt)).setMovementMethod(LinkMovementMethod.getInstance());

        ((LinearLayout)itemView).addView(view);

        view = LayoutInflater.from(context).inflate(R.layout.template_subscribebenefits_item, (LinearLayout)itemView, false);

// Initialize a new SpannableStringBuilder instance
        SpannableStringBuilder ssBuilder2 = new SpannableStringBuilder();

// Add texts and spans on the spannable
        ssBuilder2
                .append("Clube CM+");
        // The span covers the whole "Clube CM+" text because it is the only content when the span
        // is set; tapping opens the club page in a viewer.
        ssBuilder2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://club.example/"));
                itemView.getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) { // override updateDrawState
                ds.setColor(Color.parseColor("#FFea9d01"));
            }
                                },
                ssBuilder2.length() - "Clube CM+".length(), // start
                ssBuilder2.length(), // end
                0
        );
        ssBuilder2.append(" com vantagens e ofertas só para assinantes.");

        ((TextView)view.findViewById(R.id.txt)).setText(ssBuilder2);
        ((TextView)view.findViewById(R.id.txt)).setMovementMethod(LinkMovementMethod.getInstance());

        ((LinearLayout)itemView).addView(view);
    }

    /**
     * Static, so one controller is shared by every holder; it is created on the first billing tap,
     * using the context of that holder cast to BaseActivity.
     */
    private static BillingController mBillingController;
    private BillingProcessor mBillingProcessor;

    /**
     * Builds a single label with two tappable parts, "Faça login" and "Restaure a sua assinatura",
     * separated by " | ". Both parts are underlined.
     */
    public void loadIsSubscriberLogin() {

        SpannableStringBuilder ssBuilder2 = new SpannableStringBuilder();

        ssBuilder2
                .append("Faça login");
        ssBuilder2.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Hands the row's view to the login flow.
                        UserViewModel.login(itemView);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) { // override updateDrawState
                        ds.setUnderlineText(true);
                    }
                },
                ssBuilder2.length() - "Faça login".length(), // start
                ssBuilder2.length(), // end
                0
        );

        ssBuilder2
                .append(" | Restaure a sua assinatura");
        // Restore creates the shared controller if needed, then tries to recover purchases only
        // when the in-app billing service is available. If recovery returns false a red long
        // snackbar is shown; when billing is unavailable nothing is shown.
        ssBuilder2.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                        if (mBillingController == null)
                            mBillingController = new BillingController((BaseActivity) context);

                        mBillingProcessor = mBillingController.getBillingProcessor();

                        if (BillingProcessor.isIabServiceAvailable(context)) {
                            if(!mBillingController.recoverSubscriptions()){

                                Snackbar snackbar = Snackbar.make(itemView, "Não foram encontradas assinaturas a recuperar", Snackbar.LENGTH_LONG);
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(Color.RED);
                                snackbar.show();
                            }
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) { // override updateDrawState
                        ds.setUnderlineText(true);
                    }
                },
                ssBuilder2.length() - "Restaure a sua assinatura".length(), // start
                ssBuilder2.length(), // end
                0
        );

        ((TextView)itemView.findViewById(R.id.loginLbl)).setText(ssBuilder2);
        ((TextView)itemView.findViewById(R.id.loginLbl)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The subscribe button scans the configured prices for entries whose OS type is "android" and
     * whose name is "Mensal", ignoring case, and submits a purchase with that entry's code. The
     * loop does not stop, so each matching entry is submitted, and nothing happens when billing is
     * unavailable.
     */
    public void loadSubscriberTryout() {

        itemView.findViewById(R.id.subscribeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Subscription subscription : Singleton.getInstance().getSubscriptionsPrices()) {
                    if (subscription.oSType.equalsIgnoreCase("android") && subscription.name.equalsIgnoreCase("Mensal")) {

                        if (mBillingController == null)
                            mBillingController = new BillingController((BaseActivity) context);

                        mBillingProcessor = mBillingController.getBillingProcessor();

                        if (BillingProcessor.isIabServiceAvailable(context)) {
                            UserViewModel.submitSubscription((MainActivity) context, subscription.code, mBillingProcessor);
                        }
                    }
                }

            }
        });
    }
}
