package com.obdero.correiodamanha;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obdero.cmbusiness.dal.Preferences;
import com.obdero.cmbusiness.dal.domain.LoginEvent;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.cmbusiness.viewmodel.main.UserViewModel;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.gui.activity.WebViewActivity;
import com.obdero.correiodamanha.gui.view.widgets.SubscriptionForm;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Search, login, bookmarks, alerts, my news, preferences, subscription and the review prompt (J5, J10-J14, J17, J26). */
public class UserTest extends AppTestBase {
    /**
     * LOGIN and LOGOUT are the preference row labels, which swap with the login state. TITLE is
     * the headline that several tests open, search for or bookmark.
     */
    private static final String LOGIN = "Iniciar sessão", LOGOUT = "Terminar sessão", TITLE = "Governo aprova novo plano ferroviário";

    @Test
    public void searchNeedsThreeLettersListsMatchesAndOpensOne() {
        MainActivity main = startApp();
        // The results list is looked up once, at the start, and its text is then read after each
        // search.
        View results = main.findViewById(R.id.searchList);
        main.findViewById(R.id.hmbMenuBtn).performClick();
        // Two letters are refused in the app. The test checks after the refusal appears, so no
        // /search request reached the backend in the meantime.
        search(main, "go");
        waitFor("the refusal", () -> texts(main.getWindow().getDecorView()).contains("O texto de pesquisa tem que conter pelo menos 3 letras."));
        assertFalse(requested("/search"));
        // The backend lowercases the query and looks for it in each news article's title, lead and
        // tag-stripped text parts. So one query lists the headline and the poll, but not the
        // football story.
        search(main, "governo");
        waitFor("the results", () -> texts(results).contains(TITLE));
        assertTrue(texts(results).contains("Sondagem: deve o IVA da eletricidade baixar?"));
        assertFalse(texts(results).contains("Benfica vence em Braga e isola-se na liderança"));
        ((View) withText(results, TITLE).get(0).getParent()).findViewById(R.id.btnSearchResultItem).performClick();
        waitFor("the article", () -> texts(main.findViewById(R.id.detailHolder)).toString().contains("O Conselho de Ministros aprovou"));
    }

    @Test
    public void deepLinkLogsInAndPreferencesLogOut() {
        MainActivity main = startApp();
        View decor = main.getWindow().getDecorView();
        openPreferences(main);
        tap(decor, LOGIN);
        // nextView skips any started intent that is not ACTION_VIEW. The login row opens the
        // backend's entrar.html page.
        assertEquals(backend.url() + "files/entrar.html", nextView(main).getDataString());
        // The backend answers 401 for a token it doesn't know, so the login changes nothing. The
        // reopened preferences still offer the login row.
        assertFalse(deepLink(main, "tok-nobody"));
        reopenPreferences(main);
        assertTrue(texts(decor).contains(LOGIN));
        assertTrue(deepLink(main, "tok-ana-5a1f"));
        // The preferences are closed and opened again so that the rows reflect the new login
        // state.
        reopenPreferences(main);
        tap(decor, LOGOUT);
        assertTrue(texts(decor).contains(LOGIN));
        // Logging out both swaps the row back and clears the singleton's logged-in flag.
        assertFalse(Singleton.getInstance().isUserLogged());
    }

    @Test
    public void bookmarkNeedsLoginThenIsListedAndRemoved() {
        MainActivity main = startApp();
        View list = main.findViewById(R.id.recyclerViewFragment);
        openArticle(main);
        // While logged out, the bookmark button only shows the login dialog. The dialog is
        // dismissed before the test logs in with the article still open.
        main.findViewById(R.id.btnBookmark).performClick();
        waitFor("the login dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Para poder guardar noticias terá de efetuar login."));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(deepLink(main, "tok-ana-5a1f"));
        main.findViewById(R.id.btnBookmark).performClick();
        waitFor("the bookmark", () -> requested("/favourites/add"));
        main.findViewById(R.id.btnBackDetail).performClick();
        // The test returns from the article to the main screen, where the bookmarks button lists
        // the saved items with a Remover action for each.
        main.findViewById(R.id.bookmarkBtn).performClick();
        waitFor("the bookmarks", () -> texts(list).containsAll(Arrays.asList(TITLE, "Remover")));
        tap(list, "Remover");
        waitFor("the removal", () -> !texts(list).contains(TITLE));
        // The backend numbers bookmarks with a counter that it increments before each use, so the
        // first bookmark a backend stores has id 1.
        assertTrue(backend.requests().contains("GET /favourites/remove?token=tok-ana-5a1f&id=1"));
    }

    @Test
    public void alertSwitchesAndKeywordChipsReachTheBackend() {
        MainActivity main = startApp();
        View holder = main.findViewById(R.id.detailHolder);
        // This is the token whose served alerts the alerts() helper reads.
        assertTrue(deepLink(main, "tok-rui-7c2e"));
        openPreferences(main);
        tap(holder, "Notificações");
        waitFor("the sections", () -> texts(holder).contains("Desporto"));
        tap(holder, "Desporto");
        // An entry reads "AlertText/ExternalID". The section alert carries the section's id 3, and
        // a second tap on the same row removes the alert.
        waitFor("the section alert", () -> alerts().contains("Desporto/3"));
        tap(holder, "Desporto");
        waitFor("the section alert removed", () -> !alerts().contains("Desporto/3"));
        // The preferences are closed before the article is opened. The article's keyword chips are
        // found inside the same holder.
        main.findViewById(R.id.closeBtn).performClick();
        openArticle(main);
        tap(holder, "Comboios");
        // Keyword alerts carry no ExternalID, so their entry ends with the slash.
        waitFor("the keyword alert", () -> alerts().contains("Comboios/"));
        tap(holder, "Comboios");
        waitFor("the keyword alert removed", () -> !alerts().contains("Comboios/"));
        // Only the alert the test never touched remains, so each toggle added and then removed
        // exactly its own entry.
        assertEquals(Arrays.asList("Futebol/"), alerts());
    }

    /** J12: a keyword chip's change is stored for the next start; an alert list that fails to refresh keeps the one the app had. */
    @Test
    public void keywordChipsAreStoredAndAFailedAlertRefreshKeepsTheAlerts() {
        // The eleventh ExternalServices entry gets a Url the backend doesn't serve, which falls to
        // its 404 default. The chip tap below then requests /missing. The change is made before
        // startApp so the configuration the app loads already holds it.
        backend.configuration().getAsJsonArray("ExternalServices").get(10).getAsJsonObject().addProperty("Url", "{base}missing?token=@LoginToken");
        MainActivity main = startApp();
        View holder = main.findViewById(R.id.detailHolder);
        assertTrue(deepLink(main, "tok-rui-7c2e"));
        openArticle(main);
        tap(holder, "Comboios");
        // The test waits for both the stored keyword and the failed request, so the later steps
        // run after the refresh has failed.
        waitFor("the keyword stored and the failed refresh", () -> storedKeywords(main).contains("Comboios") && requested("/missing"));
        tap(holder, "Comboios");
        waitFor("the keyword's removal stored", () -> !storedKeywords(main).contains("Comboios"));
        main.findViewById(R.id.btnBackDetail).performClick();
        // The test waits for the home list before opening the article again, so the chips are read
        // from a freshly built article view.
        waitFor("the homepage", () -> texts(main.findViewById(R.id.recyclerViewFragment)).contains(TITLE));
        openArticle(main);
        assertTrue(texts(holder).contains("Comboios"));
    }

    @Test
    public void myNewsAsksForSectionsThenListsThem() {
        MainActivity main = startApp();
        View list = main.findViewById(R.id.recyclerViewFragment), tabs = main.findViewById(R.id.navMenu);
        tap(tabs, "As Minhas Notícias");
        // With no section chosen, the tab shows only the customize row and asks no feed of the
        // backend.
        waitFor("the customize row", () -> texts(list).contains("ESCOLHA OS TEMAS QUE QUER VER"));
        assertFalse(requested("/feed/minhas-noticias"));
        tap(list, "Desporto");
        // Tapping one section stores a set holding exactly that section.
        assertEquals(Collections.singleton("Desporto"), Preferences.getSelectedChannels(main));
        // Leaving the tab and coming back reloads it with the stored selection.
        tap(tabs, "Início");
        tap(tabs, "As Minhas Notícias");
        waitFor("my news", () -> texts(list).contains("Benfica vence em Braga e isola-se na liderança"));
        // The feed is POSTed as a form. The backend maps the posted Areas to menu names and keeps
        // only articles in those areas or topics, so TITLE drops out.
        assertTrue(backend.requests().contains("POST /feed/minhas-noticias"));
        assertFalse(texts(list).contains(TITLE));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void preferenceRowsDoTheirActions() throws Exception {
        MainActivity main = startApp();
        View holder = main.findViewById(R.id.detailHolder), decor = main.getWindow().getDecorView();
        openPreferences(main);
        // The preferences show the version text 4.3.2.
        assertTrue(texts(holder).contains("4.3.2"));
        tap(holder, "Perguntas frequentes");
        // The FAQ row opens the backend's termos.html inside WebViewActivity's web view, not as an
        // outside link.
        assertEquals(backend.url() + "files/termos.html", Shadows.shadowOf((WebView) next(main, WebViewActivity.class).findViewById(R.id.webView)).getLastLoadedUrl());
        tap(holder, "Política de privacidade");
        assertEquals(backend.url() + "files/privacidade.html", Shadows.shadowOf((WebView) next(main, WebViewActivity.class).findViewById(R.id.webView)).getLastLoadedUrl());
        tap(holder, "Versão da aplicação");
        assertEquals("market://details?id=com.obdero.correiodamanha", nextView(main).getDataString());
        File cached = new File(main.getCacheDir(), "e/edicao.pdf");
        // Both calls must return true, so the file is created by this test and did not exist
        // before.
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        tap(holder, "Limpar cache");
        assertEquals("Cache Limpa", ShadowToast.getTextOfLatestToast());
        // Clearing the cache deletes files in cache subfolders too, not just the top level.
        assertFalse(cached.exists());
        tap(holder, "Notificações");
        // While logged out, the notifications row only asks the user to log in.
        waitFor("the login request", () -> texts(decor).contains("Por favor, faça login para configurar as suas notificações."));
        tap(holder, "As minhas notícias");
        waitFor("the customize screen", () -> texts(holder).contains("PERSONALIZE AS SUAS NOTÍCIAS COM O QUE É MAIS IMPORTANTE PARA SI"));
        // Back leaves the customize screen so that the Assinar row is in the preferences again.
        main.onBackPressed();
        tap(holder, "Assinar");
        waitFor("the subscription screen", () -> texts(holder).contains("Escolha a sua assinatura"));
    }

    /** The store's billing service is listed but, as here, can't be bound: the served library answers unpaid; a purchase the test makes is refused by the backend. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void subscriptionOffersAndBillingLeaveTheUserUnpaid() {
        // The package manager is made to resolve the billing bind intent to a store service, and
        // binding that action is declared to fail. The service thus looks installed but can't be
        // reached.
        Intent store = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = "com.android.vending";
        service.serviceInfo.name = "InAppBillingService";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(store, service);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(store.getAction());
        MainActivity main = startApp();
        View holder = main.findViewById(R.id.detailHolder), decor = main.getWindow().getDecorView();
        openPreferences(main);
        tap(holder, "Assinar");
        waitFor("the offer", () -> texts(holder).containsAll(Arrays.asList("Experimentar", "Escolha a sua assinatura", "Outras assinaturas")));
        tap(holder, "Experimentar");
        // Tapping the trial offer logs a false result under the ", Sub" tag as the first entry.
        assertEquals("res is :false", ShadowLog.getLogsForTag(", Sub").get(0).msg);
        TextView restore = withText(holder, "Faça login | Restaure a sua assinatura").get(0);
        ((Spanned) restore.getText()).getSpans(0, restore.length(), ClickableSpan.class)[1].onClick(restore);
        waitFor("the restore answer", () -> texts(decor).contains("Não foram encontradas assinaturas a recuperar"));
        // The failed restore asks the backend for no purchase check.
        assertFalse(requested("/purchase"));
        String bought = "{\"productId\":\"assinatura_mensal\",\"purchaseToken\":\"compra-1\",\"purchaseTime\":1718000000000}";
        // A purchase is handed straight to the billing controller. The PurchaseInfo is built from
        // that JSON with an empty signature.
        SubscriptionForm.getBillingController().onProductPurchased("assinatura_mensal", new TransactionDetails(new PurchaseInfo(bought, "")));
        // The backend's /purchase always answers IsValid false, so the app reports the failure and
        // the user stays neither subscribed nor premium.
        waitFor("the refused receipt", () -> texts(decor).contains("Não foi possível concluir a compra."));
        assertTrue(requested("/purchase"));
        assertFalse(UserViewModel.isSubscriptionsActive(main) || Singleton.getInstance().isUserPremium());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void rebuiltOffersAndAlertsScreensKeepWhatTheyShow() {
        MainActivity first = startApp();
        View holder = first.findViewById(R.id.detailHolder);
        assertTrue(deepLink(first, "tok-rui-7c2e"));
        openPreferences(first);
        tap(holder, "Assinar");
        waitFor("the offers", () -> texts(holder).contains("Escolha a sua assinatura"));
        Fragment offers = first.getSupportFragmentManager().findFragmentByTag("SaibaMais");
        // Detaching and then attaching the "SaibaMais" fragment with commitNow tears down and
        // rebuilds its view at once. The offers must be loaded into the new view.
        first.getSupportFragmentManager().beginTransaction().detach(offers).commitNow();
        first.getSupportFragmentManager().beginTransaction().attach(offers).commitNow();
        waitFor("the offers again", () -> texts(holder).contains("Escolha a sua assinatura"));

        first.onBackPressed();
        tap(holder, "Notificações");
        waitFor("the alerts screen", () -> texts(holder).toString().contains("PERSONALIZE AS NOTIFICAÇÕES"));
        // The detail holder is read from the activity that recreate returns, since the first
        // activity's views are not the ones shown after recreation.
        View rebuilt = recreate(first).findViewById(R.id.detailHolder);
        waitFor("the alerts screen again", () -> texts(rebuilt).toString().contains("PERSONALIZE AS NOTIFICAÇÕES"));
    }

    /** Here, as on a phone without the Play Store, Play Core can't bind its review service. */
    @Test
    public void tenthLaunchOfAVersionAsksForAReview() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE");
        // startApp is launch 1, and the loop builds launches 2 to 10. Between launches the main
        // looper is idled for ten seconds so each launch's queued work runs first.
        startApp();
        for (int launch = 2; launch <= 10; launch++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            Robolectric.buildActivity(MainActivity.class).setup();
        }
        // When the tenth launch is set up nothing is logged under PlayCore yet. The review request
        // shows only after the looper is idled again.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").isEmpty());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        waitFor("Play Core's answer", () -> ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(l -> l.msg.endsWith("Failed to bind to the service.")));
        // The first PlayCore line is the review request for this app's package, before the bind
        // failure.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").get(0).msg.endsWith("requestInAppReview (com.obdero.correiodamanha)"));
    }

    /**
     * This reads the alerts the backend now holds for the token, from the user's first
     * personalized publication. Each alert is formatted as "AlertText/ExternalID", with an empty
     * id when there is none, so {"AlertText":"Comboios"} gives "Comboios/".
     */
    private List<String> alerts() {
        List<String> out = new ArrayList<>();
        for (JsonElement a : backend.user("tok-rui-7c2e").getAsJsonArray("PublicationPersonalized").get(0).getAsJsonObject().getAsJsonArray("Alerts")) {
            JsonObject alert = a.getAsJsonObject();
            out.add(alert.get("AlertText").getAsString() + "/" + (alert.has("ExternalID") ? alert.get("ExternalID").getAsString() : ""));
        }
        return out;
    }

    /** The keywords as written to the preferences file, which the next start reads. */
    private static String storedKeywords(MainActivity main) {
        // This is the default shared preferences XML of the package. Reading the file shows only
        // what was written, not what the app holds in memory.
        File file = new File(main.getDataDir(), "shared_prefs/" + main.getPackageName() + "_preferences.xml");
        try {
            // DOTALL lets the set's body span lines. A missing file or a missing set gives "", so
            // contains() is false before anything is stored.
            Matcher set = Pattern.compile("<set name=\"PREF_SELECTED_KEYWORDS\">(.*?)</set>", Pattern.DOTALL)
                    .matcher(file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "");
            return set.find() ? set.group(1) : "";
        } catch (IOException e) {
            // A read error fails the test instead of passing silently.
            throw new AssertionError(e);
        }
    }

    private static void openArticle(MainActivity main) {
        tap(main.findViewById(R.id.recyclerViewFragment), TITLE);
        waitFor("the article", () -> texts(main.findViewById(R.id.detailHolder)).toString().contains("O Conselho de Ministros aprovou"));
    }

    private boolean requested(String path) {
        // A log entry reads "METHOD /path?query". Only the part after the space is compared, as a
        // prefix, so "/search" matches "GET /search?Query=x" and "/favourites" would also match
        // "/favourites/add".
        for (String r : backend.requests()) if (r.split(" ")[1].startsWith(path)) return true;
        return false;
    }

    /** The next browser-like intent started (in-app messages may come first). */
    private static Intent nextView(MainActivity main) {
        Intent i;
        // Started intents are consumed as the loop goes. The result is the first VIEW intent, or
        // null once none are left.
        do i = Shadows.shadowOf(main).getNextStartedActivity(); while (i != null && !Intent.ACTION_VIEW.equals(i.getAction()));
        return i;
    }

    private static void search(MainActivity main, String query) {
        EditText box = main.findViewById(R.id.searchBox);
        box.setText(query);
        // Enter is sent as a down and an up event on the box after the text is set. The search
        // starts from the key event, not from the text change.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** Opens cmapp://token in the running app; true when the login it starts succeeds. */
    private static boolean deepLink(MainActivity main, String token) {
        // A sticky LoginEvent left from an earlier login would satisfy the wait at once, so it is
        // removed before the intent is sent.
        EventBus.getDefault().removeStickyEvent(LoginEvent.class);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, new Intent(Intent.ACTION_VIEW, Uri.parse("cmapp://" + token)));
        waitFor("the login answer", () -> EventBus.getDefault().getStickyEvent(LoginEvent.class) != null);
        // isLoginChanged is false when the token was refused, as with an unknown token.
        return EventBus.getDefault().getStickyEvent(LoginEvent.class).isLoginChanged();
    }

    private static void openPreferences(MainActivity main) {
        main.findViewById(R.id.hmbMenuBtn).performClick();
        main.findViewById(R.id.settingsBtn).performClick();
        // The "Limpar cache" row is the sign that the preferences screen is shown in the detail
        // holder.
        waitFor("the preferences", () -> texts(main.findViewById(R.id.detailHolder)).contains("Limpar cache"));
    }

    private static void reopenPreferences(MainActivity main) {
        main.findViewById(R.id.closeBtn).performClick();
        openPreferences(main);
    }

    /** Taps the view that handles clicks for the visible text. */
    private static void tap(View root, String text) {
        // The first view that shows the text is used. A missing text fails with the texts that
        // were on screen.
        List<TextView> found = withText(root, text);
        if (found.isEmpty()) throw new AssertionError("no " + text + " in " + texts(root));
        View v = found.get(0);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        waitFor("the tap", () -> true);
    }
}
