/*
 * Checks the homepage and what surrounds it: the section tabs and drawer, each row template,
 * columnist pages, the e-paper subscription gate, the newsletter form, the live banner, the bell
 * counter, the timed configuration refresh, and state kept across a rebuilt activity. Most tests
 * start the app and reach rows with row or items. Both helpers scroll the RecyclerView one
 * position at a time and idle the main looper so each row is bound before its texts are compared.
 * Several tests edit the backend's configuration or user JSON before or during a run, and many
 * check the backend's request log to see what the app fetched.
 */
package com.obdero.correiodamanha;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.test.platform.app.InstrumentationRegistry;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obdero.cmbusiness.dal.Preferences;
import com.obdero.cmbusiness.service.model.configuration.HorizontalMenu;
import com.obdero.cmbusiness.service.model.configuration.InternalServices;
import com.obdero.cmbusiness.singleton.Singleton;
import com.obdero.cmbusiness.viewmodel.main.UserViewModel;
import com.obdero.correiodamanha.gui.activity.GalleryFragmentActivity;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.gui.fragments.ColumnistsFragment;
import com.obdero.correiodamanha.gui.view.HeaderFull;
import com.obdero.correiodamanha.gui.viewmodel.MenuControl;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The homepage, its sections and the widgets around it, as a reader uses them. */
public class HomepageTest extends AppTestBase {

    /**
     * Switches sections through a tab and through the drawer, checks that scrolling loads a
     * section's next page, and checks that a pull to refresh fetches the section again.
     */
    @Test
    public void sectionsLoadFromTheTabsAndTheDrawerRefreshAndLoadMore() throws Exception {
        MainActivity main = startApp();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The tabs are ToggleButtons in the navigation menu, matched by their label.
        find(main.findViewById(R.id.navMenu), ToggleButton.class, b -> b.getText().toString().equals("Portugal")).performClick();
        // The section counts as loaded once the list shows again and no longer holds a headline
        // that only the homepage has.
        waitFor("the Portugal section", () -> list.getVisibility() == View.VISIBLE && !items(list).toString().contains("Benfica vence em Braga"));
        assertTrue(items(list).toString().contains("Em direto: debate do estado da nação"));
        // items scrolls through every row and so brings the end of the list into view.
        waitFor("its next page", () -> items(list).toString().contains("Sondagem: deve o IVA da eletricidade baixar?"));
        assertTrue(backend.requests().contains("GET /feed/portugal/3"));

        main.findViewById(R.id.hmbMenuBtn).performClick();
        // Drawer entries are MenuControl views; the entry whose menu name matches is opened
        // through its button.
        find(main.findViewById(R.id.verticalMenu), MenuControl.class, m -> m.getMenu().name.equals("Mundo")).findViewById(R.id.btnMenu).performClick();
        waitFor("the Mundo section", () -> list.getVisibility() == View.VISIBLE && !items(list).toString().contains("Em direto: debate do estado da nação"));
        assertTrue(items(list).toString().contains("Eleições europeias: o que muda para Portugal"));

        // SwipeRefreshLayout keeps its refresh listener in the private mListener field; calling
        // that listener directly sets off what a pull gesture would.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(main.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        // Two requests for the section feed are expected: one when the drawer opened the section
        // and one from the refresh.
        waitFor("the reload", () -> backend.requests().stream().filter("GET /feed/mundo"::equals).count() == 2
                && list.getVisibility() == View.VISIBLE && items(list).toString().contains("Lisboa recebe cimeira do clima"));

        // a section picked by a name in other letters still shows its tab as selected
        main.selectNavigationMenuOption("PORTUGAL");
        assertTrue(find(main.findViewById(R.id.navMenu), ToggleButton.class, b -> b.getText().toString().equals("Portugal")).isChecked());
    }

    /**
     * Checks each homepage row by its holder class name and leading texts, matched as substrings
     * of the whole dump of rows.
     */
    @Test
    public void everyHomepageTemplateShowsItsContent() {
        MainActivity main = startApp();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Each entry is a prefix of a row's 'Holder: [texts' string, so later texts in the row may
        // follow it; entries ending in a closing bracket must match that row's texts in full.
        String[] expected = {"CarouselWithBottomThumbnails: [Fotos, Clima, Lisboa recebe cimeira do clima",
                "CarouselWithoutThumbnails: [Vídeo, Vídeo: incêndio obriga a evacuar aldeia em Sintra]",
                "WidgetHolder: [Newsletter, Receba todas as manhãs as notícias mais importantes.",
                "CarouselColumnists: [Maria Antunes, João Ferreira]", "ListWithImages1X2: [Eleições europeias",
                "CarouselEpaper: [12/06]", "Topics: [Lisboa recebe cimeira do clima", "WidgetHolder: [Seja um repórter",
                "ListWithImagesXPerLine: [Em direto: debate do estado da nação", "CarouselThumbnails: [O país que temos",
                "WidgetHolder: [Esteja sempre informado", "WidgetHolder: [Quer acompanhar as notícias de Desporto?, SIM]",
                "WidgetHolder: [ASSINATURA DIGITAL, SAIBA MAIS]", "ListWithImages: [Fotos, Clima, Lisboa recebe cimeira do clima"};
        // a pager row fills its pages on a later layout pass
        waitFor("every template's content", () -> Arrays.stream(expected).allMatch(items(list).toString()::contains));
        // The multimedia carousel is the row that holds a picker.
        View multimedia = row(list, R.id.picker);
        ((RecyclerView) multimedia.findViewById(R.id.picker)).scrollToPosition(1);
        // After the picker moves to its second item, the row must show that item's photo count and
        // title.
        ShadowLooper.idleMainLooper();
        assertTrue(texts(multimedia).toString(), texts(multimedia).containsAll(Arrays.asList("3 Fotos", "As imagens do festival de verão em Lisboa")));
        assertFalse(texts(multimedia).toString(), texts(multimedia).contains("Vídeo")); // the first page's icon is gone
    }

    /**
     * Opens a columnist from the homepage carousel and checks that the page shows the columnist's
     * articles, fetched as the columnist's first page.
     */
    @Test
    public void aColumnistOpensWithTheirArticlesAndLoadsMore() {
        MainActivity main = startApp();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The columnist row is found by its name label, and its picker's direct children are the
        // columnist entries.
        ViewGroup columnists = row(list, R.id.lblName).findViewById(R.id.picker);
        find(columnists, View.class, v -> v.getParent() == columnists && texts(v).contains("Maria Antunes")).performClick();
        // Opening a columnist puts a ColumnistsFragment in the detail holder; its list appears
        // only after the fragment's view is made.
        waitFor("the columnist page", () -> main.getSupportFragmentManager().findFragmentById(R.id.detailHolder) instanceof ColumnistsFragment
                && main.findViewById(R.id.detailHolder).findViewById(R.id.recyclerView) != null);
        RecyclerView page = main.findViewById(R.id.detailHolder).findViewById(R.id.recyclerView);
        waitFor("her articles", () -> items(page).toString().contains("Cidades para quem lá vive"));
        String shown = items(page).toString();
        assertTrue(shown, shown.contains("Maria Antunes") && shown.contains("O país que temos"));
        // The request path names the columnist and the page.
        assertTrue(backend.requests().contains("GET /columnist/201/1"));
    }

    /**
     * Without an active subscription, tapping an e-paper cover opens the subscription dialog and
     * fetches nothing. After a deep-link login with a current subscription, the same tap opens the
     * edition as a PDF.
     */
    @Test
    public void anEpaperCoverAsksForASubscriptionUnlessPaid() {
        MainActivity main = startApp();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        View cover = row(list, R.id.imgCoverCarousel).findViewById(R.id.imgCoverCarousel);
        cover.performClick();
        waitFor("the subscription dialog", () -> main.getSupportFragmentManager().findFragmentByTag("SubscriptionDialog") != null);
        // No e-paper request may go out before the reader is known to be subscribed.
        assertTrue(backend.requests().stream().noneMatch(r -> r.startsWith("GET /epaper")));
        // a reader with no login (a store subscriber) gets the edition's URL with no placeholder left
        assertFalse(UserViewModel.getUrlEpaper("20250612").contains("@"));

        JsonObject sub = new JsonObject();
        // The subscription window runs from one day before now to one day after (86400000 ms each
        // way), in the '/Date(ms+0000)/' form, so it is active at test time.
        sub.addProperty("Dte_Init", "/Date(" + (System.currentTimeMillis() - 86400000L) + "+0000)/");
        sub.addProperty("Dte_End", "/Date(" + (System.currentTimeMillis() + 86400000L) + "+0000)/");
        JsonArray subs = new JsonArray();
        subs.add(sub);
        // Adding the subscription to the backend's user record makes the next login return it.
        backend.user("tok-ana-5a1f").add("UserSubscriptions", subs);
        // Logins are counted first, so the wait below sees a new login and not an earlier one.
        long logins = backend.requests().stream().filter("GET /user/tok-ana-5a1f"::equals).count();
        // Delivers a VIEW intent with the cmapp scheme to the running activity through
        // onNewIntent, as the system does when such a link is opened; the host part carries the
        // login token.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, new Intent(Intent.ACTION_VIEW, Uri.parse("cmapp://tok-ana-5a1f")));
        waitFor("the login", () -> backend.requests().stream().filter("GET /user/tok-ana-5a1f"::equals).count() > logins
                && UserViewModel.isSubscriptionsActive(main));
        cover.performClick();
        GalleryFragmentActivity pages = next(main, GalleryFragmentActivity.class);
        PDFView pdf = pages.findViewById(R.id.pdfViewer);
        // The edition's pages arrive as a PDF shown in the gallery activity.
        waitFor("the pages", () -> pdf.getPageCount() == 1 && pdf.getVisibility() == View.VISIBLE);
        // The edition request names the token, one word-character segment and the edition date.
        assertTrue(backend.requests().stream().anyMatch(r -> r.matches("GET /epaper/tok-ana-5a1f/\\w+/20250612")));
    }

    /**
     * After a rebuild, the subscription dialog is not restored, while an open columnist page is
     * restored with its articles loaded again.
     */
    @Test
    public void theSubscriptionDialogAndAColumnistPageOutliveARotation() {
        MainActivity first = startApp();
        row(first.findViewById(R.id.recyclerView), R.id.imgCoverCarousel).findViewById(R.id.imgCoverCarousel).performClick();
        waitFor("the subscription dialog", () -> first.getSupportFragmentManager().findFragmentByTag("SubscriptionDialog") != null);
        // From here on the test works with the rebuilt instance.
        MainActivity main = recreate(first);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("SubscriptionDialog"));

        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The rebuilt homepage loads again, and more than five rows shows the list is filled
        // before the test searches it.
        waitFor("the homepage", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 5);
        ViewGroup columnists = row(list, R.id.lblName).findViewById(R.id.picker);
        find(columnists, View.class, v -> v.getParent() == columnists && texts(v).contains("Maria Antunes")).performClick();
        waitFor("the columnist page", () -> main.getSupportFragmentManager().findFragmentById(R.id.detailHolder) instanceof ColumnistsFragment);
        // The holder comes from a second rebuild, and its fragment must bring back the list with
        // the columnist's articles.
        View holder = recreate(main).findViewById(R.id.detailHolder);
        waitFor("her articles", () -> holder.findViewById(R.id.recyclerView) != null
                && items(holder.findViewById(R.id.recyclerView)).toString().contains("O país que temos"));
    }

    /**
     * Checks that the newsletter form rejects a submit without consent, then a malformed address,
     * and sends an address to the backend only when it is well formed and consent is given.
     */
    @Test
    public void theNewsletterSignsUpAGoodEmailWithConsentOnly() {
        MainActivity main = startApp();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        View form = row(list, R.id.ckBoxAllow);
        EditText email = form.findViewById(R.id.editText);
        CheckBox consent = form.findViewById(R.id.ckBoxAllow);
        View submit = form.findViewById(R.id.btnSubmit);
        // Gives the form's field focus, as typing into it would, before submitting.
        Shadows.shadowOf(main).setCurrentFocus(email);
        email.setText("ana.silva@exemplo.pt");
        // Consent is still unchecked, so the consent message must show.
        submit.performClick();
        waitFor("the consent message", () -> texts(main.getWindow().getDecorView()).contains("Para poder subscrever a nossa newsletter terá de autorizar o tratamento do seu email"));
        consent.performClick();
        // Consent is now given, but the address has no top-level domain, so the address message
        // must show.
        email.setText("ana.silva@exemplo");
        submit.performClick();
        waitFor("the e-mail message", () -> texts(main.getWindow().getDecorView()).contains("Verifique o email e tente de novo"));
        // Neither rejected attempt may reach the backend.
        assertTrue(backend.newsletters().isEmpty());
        email.setText("ana.silva@exemplo.pt");
        submit.performClick();
        waitFor("the success message", () -> texts(main.getWindow().getDecorView()).contains("Subscrição efetuada com sucesso."));
        // Exactly one address is recorded: the valid one.
        assertEquals("[ana.silva@exemplo.pt]", backend.newsletters().toString());
    }

    /**
     * The live banner must show the live item after time passes, and its close button must empty
     * it.
     */
    @Test
    public void theLiveBannerShowsTheLiveItemAndCloses() {
        MainActivity main = startApp();
        ViewGroup holder = main.findViewById(R.id.liveContentHolder);
        // Moves the looper clock forward 30 seconds so that timed work due within that span runs.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        waitFor("the live banner", () -> texts(holder).contains("Em direto: debate do estado da nação"));
        holder.findViewById(R.id.btnCloseCmLive).performClick();
        // An empty list of texts means the banner left nothing visible behind.
        assertEquals("[]", texts(holder).toString());
    }

    /** J19: a live widget that holds no item shows no banner. */
    @Test
    public void anEmptyLiveWidgetShowsNoBanner() {
        // Points a service entry's link at a feed path that holds no live item. The change is made
        // before the app starts, so the app reads this configuration.
        backend.configuration().getAsJsonArray("InternalServices").get(3).getAsJsonObject().addProperty("Link", "{base}feed/live-none");
        MainActivity main = startApp();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        waitFor("the live request", () -> backend.requests().contains("GET /feed/live-none"));
        // There is no visible change to wait on, so the test waits one more second of wall time
        // for the answer to arrive and be handled before checking that nothing is shown.
        long end = System.currentTimeMillis() + 1000;
        waitFor("its answer", () -> System.currentTimeMillis() > end);
        assertEquals("[]", texts(main.findViewById(R.id.liveContentHolder)).toString());
    }

    /**
     * Checks that the header bell shows a count after five seconds, and that tapping it opens the
     * timeline section and clears the count.
     */
    @Test
    public void theBellCountsNewItemsAndOpensTheTimeline() {
        MainActivity main = startApp();
        View header = main.findViewById(R.id.headerMainAb);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The count shows as two texts: the number and a separate '+'.
        waitFor("the count", () -> texts(header).containsAll(Arrays.asList("9", "+")));
        assertTrue(backend.requests().contains("POST /newcontents"));
        main.findViewById(R.id.alertsBtn).performClick();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The timeline's first row holds the day, the time and the newest headline.
        waitFor("the timeline", () -> list.getVisibility() == View.VISIBLE && items(list).get(0).startsWith("Timeline: [12/06, 11:00, Lisboa recebe cimeira do clima"));
        assertTrue(backend.requests().contains("GET /feed/ultima-hora"));
        // Opening the timeline clears the count from the header.
        assertFalse(texts(header).contains("9"));
        // scrolled back up, each row keeps the day it showed
        List<String> rows = items(list);
        // items leaves the list at its end, so calling it again scrolls back from the top and
        // binds each row again. The first pass must be a prefix of the second, which allows for
        // rows appended in between by loading more.
        assertEquals(rows, items(list).subList(0, rows.size()));
    }

    /**
     * The configuration is fetched again after an hour, and a changed cover in it must replace the
     * drawer image.
     */
    @Test
    public void theHourlyConfigurationRefreshReloadsTheDrawerCover() {
        MainActivity main = startApp();
        // The drawer entry with a second line is the one that shows a cover image.
        ImageView cover = find(main.findViewById(R.id.verticalMenu), MenuControl.class, m -> m.getMenu().secondLine != null).findViewById(R.id.imgCover);
        waitFor("the cover", () -> cover.getDrawable() != null);
        Drawable first = cover.getDrawable();
        // The cover's two size URLs are switched to new files in the backend's configuration, so
        // only a fresh configuration fetch can bring them in.
        JsonObject sizes = backend.configuration().getAsJsonArray("Menu").get(7).getAsJsonObject()
                .getAsJsonArray("Images").get(0).getAsJsonObject().getAsJsonObject("Sizes");
        sizes.addProperty("img_200x250", "{base}img/capa2_200x250.png");
        sizes.addProperty("img_100x125", "{base}img/capa2_100x125.png");
        // At 59 minutes only the startup fetch has happened; one more minute reaches the hour and
        // must set off the second fetch.
        ShadowLooper.idleMainLooper(59, TimeUnit.MINUTES);
        assertEquals(1, backend.requests().stream().filter("GET /configuration"::equals).count());
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        // The new cover must be requested and a different drawable set.
        waitFor("the new cover", () -> backend.requests().stream().anyMatch(r -> r.startsWith("GET /img/capa2_"))
                && cover.getDrawable() != null && cover.getDrawable() != first);
        assertEquals(2, backend.requests().stream().filter("GET /configuration"::equals).count());
    }

    /**
     * A suggested-section widget offers its SIM button only while the section is not followed, and
     * reads the preference again whenever its row is bound again.
     */
    @Test
    public void aSuggestedThemeAsksAgainOnceItsSectionIsNoLongerFollowed() {
        MainActivity main = startApp();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        Preferences.addRemoveSelectedChannels(main, "Desporto", true);
        // Following the section removes the button once the row is bound again.
        assertFalse(texts(rebound(list, R.id.suggestedButton)).contains("SIM"));
        Preferences.addRemoveSelectedChannels(main, "Desporto", false);
        assertEquals("[Quer acompanhar as notícias de Desporto?, SIM]", texts(rebound(list, R.id.suggestedButton)).toString());
    }

    /**
     * After the activity is rebuilt, the old header must have no pending callback, and the old
     * drawer entry must no longer be registered on the EventBus.
     */
    @Test
    public void aRecreatedMainScreenLetsGoOfItsOldHeaderAndDrawer() throws Exception {
        MainActivity main = startApp();
        HeaderFull header = main.findViewById(R.id.headerMainAb);
        MenuControl cover = find(main.findViewById(R.id.verticalMenu), MenuControl.class, m -> m.getMenu().secondLine != null);
        main.recreate();
        ShadowLooper.idleMainLooper();
        // HeaderFull keeps a Handler in anim and the Runnable it posts in mAsyncTask; both fields
        // are private, so reflection reads them to check the Runnable is no longer queued.
        Field handler = HeaderFull.class.getDeclaredField("anim"), animation = HeaderFull.class.getDeclaredField("mAsyncTask");
        handler.setAccessible(true);
        animation.setAccessible(true);
        assertFalse(((Handler) handler.get(header)).hasCallbacks((Runnable) animation.get(header)));
        assertFalse(EventBus.getDefault().isRegistered(cover));
    }

    /** J3: the configured menus and services come through a Parcel whatever JSON type their values have. */
    @Test
    public void configuredMenusAndServicesSurviveAParcel() {
        // The fourth horizontal menu's AreaId becomes the integer 1, and a parameter with a
        // numeric DefaultValue of 4 is added to the fourth service entry. After the Parcel round
        // trip both must read back as 1.0 and 4.0.
        backend.configuration().getAsJsonArray("HorizontalMenu").get(3).getAsJsonObject().addProperty("AreaId", 1);
        JsonObject total = new JsonObject();
        total.addProperty("Name", "Total");
        total.addProperty("DefaultValue", 4);
        backend.configuration().getAsJsonArray("InternalServices").get(3).getAsJsonObject().getAsJsonArray("Parameters").add(total);
        startApp();
        assertEquals(1.0, parcelled(Singleton.getInstance().getHorizontalMenu().get(3), HorizontalMenu.CREATOR).mAreaId);
        assertEquals(4.0, parcelled(Singleton.getInstance().getInternalServiceUrlByType("LiveCM"), InternalServices.CREATOR).parameters.get(0).defaultValue);
    }

    /** The value written to a Parcel and read back. */
    private static <T extends Parcelable> T parcelled(T value, Parcelable.Creator<T> creator) {
        Parcel p = Parcel.obtain();
        value.writeToParcel(p, 0);
        // Rewinding to position 0 is needed because reading starts where writing stopped, at the
        // end of the data.
        p.setDataPosition(0);
        return creator.createFromParcel(p);
    }

    /**
     * An empty Sizes object on the drawer's cover image must not stop the drawer entry from
     * showing its text.
     */
    @Test
    public void aCoverWithoutSizesStillShowsTheDrawer() {
        backend.configuration().getAsJsonArray("Menu").get(7).getAsJsonObject()
                .getAsJsonArray("Images").get(0).getAsJsonObject().add("Sizes", new JsonObject());
        MainActivity main = startApp();
        MenuControl today = find(main.findViewById(R.id.verticalMenu), MenuControl.class, m -> m.getMenu().name.equals("Edição de hoje"));
        assertTrue(texts(today).contains("Leia o jornal em papel digital"));
    }

    /** What each row of a list shows ("Holder: [texts]"), laid out one row after another. */
    private static List<String> items(RecyclerView list) {
        // A list with no adapter yields no rows. Each position is scrolled into view and the
        // looper idled so its holder is bound, and a position with no holder is skipped.
        List<String> out = new ArrayList<>();
        for (int i = 0, n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount(); i < n; i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null) out.add(h.getClass().getSimpleName() + ": " + texts(h.itemView));
        }
        return out;
    }

    /** That row after the list went to its end and back, so the row was bound again. */
    private static View rebound(RecyclerView list, int id) {
        // Jumping to the last row moves the wanted row out of view; row then scrolls back from the
        // top and binds it again.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        return row(list, id);
    }

    /** The first row of the list that holds a view with this id, scrolled into sight. */
    private static View row(RecyclerView list, int id) {
        // Scans from position 0, scrolling each row into view, and returns the first row whose
        // view tree has the id.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && h.itemView.findViewById(id) != null) return h.itemView;
        }
        // The failure names the id by its resource entry name.
        throw new AssertionError("no row with " + list.getResources().getResourceEntryName(id));
    }

    /**
     * Searches depth first, a parent before its children; the first match wins, and null means no
     * view in the tree matched.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type, Predicate<T> which) {
        if (type.isInstance(v) && which.test((T) v)) return (T) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type, which);
            if (found != null) return found;
        }
        return null;
    }
}
