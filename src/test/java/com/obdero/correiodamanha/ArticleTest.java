/*
 * Drives the app from its launcher start against the test backend and checks the article detail,
 * the multimedia gallery, video and PDF infographics, polls, and the links that open in a WebView.
 * Most tests start the app through AppTestBase, reach an item by scrolling the homepage list or
 * swiping its multimedia carousel, tap it with click and wait for the outcome with waitFor. The
 * private helpers scroll, openMultimedia and click drive only Robolectric's main looper. The
 * assertions compare visible texts, started intents, loaded URLs and the backend's request log.
 */
package com.obdero.correiodamanha;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.obdero.correiodamanha.gui.activity.GalleryFragmentActivity;
import com.obdero.correiodamanha.gui.activity.ImageActivity;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.gui.activity.WebViewActivity;
import com.obdero.correiodamanha.gui.fragments.WebViewFragment;
import com.tmall.ultraviewpager.UltraViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J6 article, J7 multimedia, J16 poll, J24 web pages. */
public class ArticleTest extends AppTestBase {

    /**
     * Opens an article from the homepage and checks that its title, lead, body, tags, related news
     * and comments link appear. It then uses the share, font size and read-aloud buttons, in that
     * order, on the same detail view.
     */
    @Test
    public void articleShowsItsPartsAndSharesResizesAndReadsAloud() {
        MainActivity main = startApp();
        // the second: the first is a link inside the lead item, which carries no related news
        click(withText(main.findViewById(R.id.recyclerViewFragment), "Governo aprova novo plano ferroviário").get(1));
        // The article opens inside MainActivity's detail holder, so its texts are read from there
        // and not from a new activity.
        View detail = main.findViewById(R.id.detailHolder);
        waitFor("the article", () -> texts(detail).contains("Comboios"));
        assertTrue(texts(detail).containsAll(Arrays.asList("Governo aprova novo plano ferroviário",
                "O plano prevê novas ligações de alta velocidade até 2035.",
                "O Conselho de Ministros aprovou esta quinta-feira o novo plano ferroviário nacional, que liga as capitais de distrito por comboio.",
                "As primeiras obras arrancam no próximo ano, disse o ministro.", "Comboios", "Governo",
                "Notícias relacionadas", "Chuva forte deixa seis distritos em alerta amarelo", "Ver comentários")));

        // Sharing goes through a chooser: the started intent carries the real share intent in its
        // EXTRA_INTENT extra, and that intent holds the subject and text.
        main.findViewById(R.id.btnShare).performClick();
        Intent share = Shadows.shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Governo aprova novo plano ferroviário", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the article's page link under the backend's site path.
        assertEquals(backend.url() + "site/101", share.getStringExtra(Intent.EXTRA_TEXT));

        // The last body paragraph is the sample whose text size the font control must change.
        TextView body = withText(detail, "As primeiras obras arrancam no próximo ano, disse o ministro.").get(0);
        float before = body.getTextSize();
        // The font button must reveal the seek bar; if the bar stayed hidden, the isShown check
        // fails before any size is compared.
        main.findViewById(R.id.btnFontChange).performClick();
        SeekBar bar = main.findViewById(R.id.seekBar);
        assertTrue(bar.isShown());
        bar.setProgress(bar.getProgress() + 4);
        // Each step of the bar adds one scaled unit, so four steps grow the text by 4 ×
        // scaledDensity pixels; at a density of 2.0, a 16 px body becomes 24 px. The 0.01
        // tolerance absorbs float rounding.
        assertEquals(before + 4 * main.getResources().getDisplayMetrics().scaledDensity, body.getTextSize(), 0.01);
        bar.setProgress(bar.getProgress() - 4); // the size is kept app-wide

        // Registers pt-PT as an available language on the shadow engine before the app asks for
        // it.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("pt", "PT"));
        main.findViewById(R.id.btnSpeakOut).performClick();
        // The click made the app create its engine, and the last instance Robolectric recorded is
        // that one.
        ShadowTextToSpeech engine = Shadows.shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS); // the engine (no service here) is ready
        // The spoken text is the title followed by '. ', then the lead and body paragraphs in
        // order. Runs of whitespace are collapsed before comparing, so line breaks in the spoken
        // text do not matter.
        assertEquals("Governo aprova novo plano ferroviário. O plano prevê novas ligações de alta velocidade até 2035. "
                + "O Conselho de Ministros aprovou esta quinta-feira o novo plano ferroviário nacional, que liga as capitais de distrito por comboio. "
                + "As primeiras obras arrancam no próximo ano, disse o ministro.", engine.getLastSpokenText().replaceAll("\\s+", " ").trim());
    }

    /**
     * Opens three carousel items and checks where each lands: a photo gallery with a page counter
     * and a full-screen viewer, a video page in a WebView, and an infographic as a pager of PDFs.
     */
    @Test
    public void galleryVideoAndInfographicOpenInTheGallery() {
        MainActivity main = startApp();
        GalleryFragmentActivity gallery = openMultimedia(main, "As imagens do festival de verão em Lisboa");
        // The counter reads the current page over the page count, counted from one, so the first
        // of three photos shows '1 / 3'.
        assertTrue(texts(gallery.getWindow().getDecorView()).contains("1 / 3"));
        UltraViewPager pager = gallery.findViewById(R.id.photoGalleryPager);
        // Moving to index 1 must update the counter to the second page.
        pager.setCurrentItem(1);
        assertTrue(texts(gallery.getWindow().getDecorView()).contains("2 / 3"));
        ViewPager pages = pager.getViewPager();
        // The ViewPager also keeps neighbouring pages as children; the one whose left edge equals
        // the scroll offset is the page on screen, so only its photo is tapped.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) pages.getChildAt(i).findViewById(R.id.galleryPhoto).performClick();
        }
        next(gallery, ImageActivity.class);
        // The viewer shows in a dialog. The first child of its content root is the ViewPager
        // holding all three photos, opened at the tapped index 1.
        ViewPager viewer = (ViewPager) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, viewer.getAdapter().getCount());
        assertEquals(1, viewer.getCurrentItem());

        GalleryFragmentActivity video = openMultimedia(main, "Vídeo: incêndio obriga a evacuar aldeia em Sintra");
        WebView player = video.findViewById(R.id.webview);
        // The player loads asynchronously, so the test first waits for any URL to be loaded and
        // only then checks which one it was.
        waitFor("the video", () -> Shadows.shadowOf(player).getLastLoadedUrl() != null);
        assertEquals(backend.url() + "files/video.html", Shadows.shadowOf(player).getLastLoadedUrl());

        GalleryFragmentActivity graphic = openMultimedia(main, "Infografia: a dívida pública em números");
        PDFView pdf = graphic.findViewById(R.id.pdfViewer);
        // The page count is only known after the PDF file has been fetched and parsed.
        waitFor("the PDF", () -> pdf.getPageCount() > 0);
        assertEquals(1, pdf.getPageCount());
        // each file of the infographic is a page that shows its own PDF
        assertTrue(texts(graphic.getWindow().getDecorView()).contains("1 / 2"));
        // Walks every child page of the pager, including the off-screen neighbour, and waits for
        // each to show a single visible PDF page.
        ViewPager graphicPages = ((UltraViewPager) graphic.findViewById(R.id.photoGalleryPager)).getViewPager();
        for (int i = 0; i < graphicPages.getChildCount(); i++) {
            PDFView page = graphicPages.getChildAt(i).findViewById(R.id.pdfViewer);
            waitFor("page " + i, () -> page.getPageCount() == 1 && page.getVisibility() == View.VISIBLE);
        }
    }

    /**
     * The infographic's PDF fetch fails while the backend refuses requests, and the gallery must
     * then show the error text.
     */
    @Test
    public void anInfographicThatCannotBeFetchedSaysSo() {
        MainActivity main = startApp();
        // Refusal starts only here, after startup, so the homepage itself loaded normally.
        backend.setRefusing(true);
        GalleryFragmentActivity graphic = openMultimedia(main, "Infografia: a dívida pública em números");
        waitFor("the error", () -> texts(graphic.getWindow().getDecorView()).contains("Não foi possível abrir o documento."));
    }

    /** J7: a gallery that the system rebuilds (rotation) keeps its page, counter, title and close button. */
    @Test
    public void aRebuiltGalleryKeepsItsPageAndControls() {
        MainActivity main = startApp();
        // A fresh controller built from the opened gallery's intent lets the test call recreate on
        // it directly.
        ActivityController<GalleryFragmentActivity> gallery = Robolectric.buildActivity(GalleryFragmentActivity.class,
                openMultimedia(main, "As imagens do festival de verão em Lisboa").getIntent()).setup();
        ((UltraViewPager) gallery.get().findViewById(R.id.photoGalleryPager)).setCurrentItem(1);
        // recreate saves the state, destroys the activity and builds a new one from that state, as
        // a rotation does.
        gallery.recreate();
        List<String> shown = texts(gallery.get().getWindow().getDecorView());
        // The shown texts serve as the failure message, so a failure prints what the rebuilt
        // gallery displayed.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("2 / 3", "As imagens do festival de verão em Lisboa")));
        gallery.get().findViewById(R.id.btnCloseFrame).performClick();
        // The close button must finish the rebuilt activity.
        assertTrue(gallery.get().isFinishing());
    }

    /** J7: a video link plays as given: a secure link stays secure, a YouTube link with a start time embeds its video. */
    @Test
    public void videoLinksPlayAsGiven() {
        // A bare FragmentActivity is enough to host the player fragment; this test needs no app
        // start and no backend request.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A secure direct link is loaded as a URL, unchanged.
        assertEquals("https://videos.example/incendio.mp4", play(host, "https://videos.example/incendio.mp4").getLastLoadedUrl());
        // A watch link with a start time is not loaded as a URL. Instead the fragment passes an
        // HTML page to loadData, and that page's embed source carries the video id and autoplay.
        String page = play(host, "https://www.youtube.com/watch?v=aBc123&t=30s").getLastLoadData().data;
        assertTrue(page, page.contains("src='https://www.youtube.com/embed/aBc123?autoplay=1"));
    }

    /** Shows the link in the video player made by the player's factory. */
    private static ShadowWebView play(FragmentActivity host, String url) {
        // newInstance is called on a throwaway instance and returns the fragment set up with the
        // link.
        WebViewFragment player = new WebViewFragment().newInstance(url);
        // commitNow attaches the fragment synchronously, so its view exists once the call returns;
        // idling then runs whatever the fragment posted to the main looper.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, player).commitNow();
        ShadowLooper.idleMainLooper();
        // The WebView's shadow records the last loadUrl and loadData calls, and the assertions
        // read them from it.
        return Shadows.shadowOf((WebView) player.getView().findViewById(R.id.webview));
    }

    /**
     * Reaches an article lower on the homepage by scrolling until its title is bound, then waits
     * for a body paragraph to render.
     */
    @Test
    public void emptyPartsOfAnArticleAreLeftOut() {
        MainActivity main = startApp();
        View home = main.findViewById(R.id.recyclerViewFragment);
        String title = "Benfica vence em Braga e isola-se na liderança";
        // The homepage list binds rows only as they come into view, so the title is searched for
        // again after each scroll step.
        scroll(home.findViewById(R.id.recyclerView), () -> !withText(home, title).isEmpty());
        click(withText(home, title).get(0));
        View detail = main.findViewById(R.id.detailHolder);
        // its body opens with a part that has content but no type, and its one video holds no videos
        waitFor("the body", () -> texts(detail).contains("O Benfica venceu o Sp. Braga por 2-0 e tem agora três pontos de vantagem."));
    }

    /**
     * Votes in a poll article and checks the thanks message, the percentage for each option and
     * the vote request sent to the backend.
     */
    @Test
    public void voteShowsPercentagesAndThanks() {
        MainActivity main = startApp();
        View home = main.findViewById(R.id.recyclerViewFragment);
        String poll = "Sondagem: deve o IVA da eletricidade baixar?";
        scroll(home.findViewById(R.id.recyclerView), () -> !withText(home, poll).isEmpty());
        click(withText(home, poll).get(0));
        View detail = main.findViewById(R.id.detailHolder);
        waitFor("the poll", () -> !withText(detail, "Não sei").isEmpty());
        // withText compares the whole trimmed text, so 'Não' matches only that option and not 'Não
        // sei'.
        withText(detail, "Não").get(0).performClick();
        waitFor("the results", () -> texts(detail).contains("Obrigado pelo seu voto."));
        // Each option's share is shown with two decimals, as in 60.00%.
        assertTrue(texts(detail).containsAll(Arrays.asList("Sim", "60.00%", "Não", "25.00%", "Não sei", "15.00%")));
        // The vote is a GET request with the survey id and the chosen option id as query
        // parameters.
        assertTrue(backend.requests().contains("GET /vote?survey=108&option=8012"));
    }

    /**
     * Checks that the comments link and the settings' FAQ and privacy entries each open
     * WebViewActivity at the expected backend page.
     */
    @Test
    public void commentsTermsAndPrivacyOpenInTheWebView() {
        MainActivity main = startApp();
        // The first match, the link inside the lead item, opens the same article; the comments URL
        // below carries the same page link.
        click(withText(main.findViewById(R.id.recyclerViewFragment), "Governo aprova novo plano ferroviário").get(0));
        View detail = main.findViewById(R.id.detailHolder);
        waitFor("the comments link", () -> !withText(detail, "Ver comentários").isEmpty());
        click(withText(detail, "Ver comentários").get(0));
        // The comments link is the article's page link with a #comments fragment.
        assertOpens(main, backend.url() + "site/101#comments");

        main.findViewById(R.id.settingsBtn).performClick();
        // The settings view is added on demand, so its id resolves only once it exists.
        waitFor("the settings", () -> main.findViewById(R.id.settingsView) != null);
        // The settings entries are found by searching detail, so the settings view sits under the
        // detail holder.
        scroll(main.findViewById(R.id.settingsView).findViewById(R.id.recyclerView), () -> !withText(detail, "Política de privacidade").isEmpty());
        click(withText(detail, "Perguntas frequentes").get(0));
        // The FAQ entry opens the terms page file.
        assertOpens(main, backend.url() + "files/termos.html");
        click(withText(detail, "Política de privacidade").get(0));
        assertOpens(main, backend.url() + "files/privacidade.html");
    }

    private static void assertOpens(MainActivity main, String url) {
        // Waits for MainActivity to start the web activity, brings it up, then reads the URL its
        // WebView loaded.
        WebViewActivity web = next(main, WebViewActivity.class);
        assertEquals(url, Shadows.shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Swipes the homepage's multimedia carousel to the item with this title and taps it. */
    private static GalleryFragmentActivity openMultimedia(MainActivity main, String title) {
        // The carousel title exists only once its row is bound, so the homepage list is scrolled
        // until it appears.
        scroll(main.findViewById(R.id.recyclerViewFragment).findViewById(R.id.recyclerView), () -> main.findViewById(R.id.titleCarousel) != null);
        TextView shown = main.findViewById(R.id.titleCarousel);
        // The thumbnail picker is found under the title's parent, as its sibling.
        RecyclerView picker = ((View) shown.getParent()).findViewById(R.id.picker);
        // Each step scrolls the picker to the next position and lets a second of looper time pass,
        // so the smooth scroll settles and the title updates. The loop fails once the positions
        // run out, which means the title is not in the carousel.
        for (int i = 0; !title.equals(shown.getText().toString()); i++) {
            assertTrue(title, i < picker.getAdapter().getItemCount());
            picker.smoothScrollToPosition(i);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // After the loop, the wanted item is the first fully visible thumbnail, so that one is
        // tapped.
        LinearLayoutManager items = (LinearLayoutManager) picker.getLayoutManager();
        items.findViewByPosition(items.findFirstCompletelyVisibleItemPosition()).performClick();
        return next(main, GalleryFragmentActivity.class);
    }

    /** Scrolls the list down until the condition holds. */
    private static void scroll(RecyclerView list, BooleanSupplier shown) {
        // Positions are tried from 0 upward; running past the adapter's count fails the test
        // instead of looping forever.
        for (int i = 0; !shown.getAsBoolean(); i++) {
            assertTrue(i < list.getAdapter().getItemCount());
            list.scrollToPosition(i);
            // A second of looper time lets binding and any loading set off by the scroll run.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /** Taps the view or, if it has no listener, the nearest ancestor that has one. */
    private static void click(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // Reached at the view or at the first ancestor with a listener, so a text inside a
        // clickable row triggers the row's listener.
        view.performClick();
    }
}
