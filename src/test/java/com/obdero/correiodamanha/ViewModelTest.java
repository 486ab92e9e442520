/*
 * Calls the view models' network methods directly: first against a backend that answers 503 to
 * everything, then with each view model destroyed while its request is out. Every listener
 * callback is noted as "name.method[args]", either by a dynamic proxy or by MainListener, in one
 * shared list. The tests then compare that list and the backend's request log. Answers arrive in
 * no fixed order, so the first test sorts the notes before comparing, and the second waits for the
 * requests to land and then a further second before checking that nothing was noted.
 */
package com.obdero.correiodamanha;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.obdero.cmbusiness.dal.domain.LoginEvent;
import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.service.APIClient;
import com.obdero.cmbusiness.service.model.Homepage;
import com.obdero.cmbusiness.viewmodel.DetailViewModel;
import com.obdero.cmbusiness.viewmodel.HomepageViewModel;
import com.obdero.cmbusiness.viewmodel.SearchViewModel;
import com.obdero.cmbusiness.viewmodel.SubmitEuReporterModel;
import com.obdero.cmbusiness.viewmodel.main.MainViewModel;
import com.obdero.cmbusiness.viewmodel.main.UserViewModel;
import com.obdero.cmbusiness.viewmodel.splash.SplashViewModel;
import com.obdero.correiodamanha.gui.activity.MainActivity;
import com.obdero.correiodamanha.gui.activity.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The view models' calls that no screen test reaches: errors of a refusing backend. */
public class ViewModelTest extends AppTestBase {

    @Test
    public void refusedCallsReachEachListenerAsErrors() {
        MainActivity main = startApp();
        // Refusal starts after startApp so the app's own start succeeds. The backend still logs
        // each refused request, but no handler runs.
        backend.setRefusing(true);
        // The sticky event is cleared so the wait below sees only the LoginEvent from onLogin.
        EventBus.getDefault().removeStickyEvent(LoginEvent.class);
        // Callbacks may be added from other threads than the test's, so the list is synchronized.
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        String base = backend.url();
        HomepageViewModel home = new HomepageViewModel(main, recorder(HomepageViewModel.Listener.class, "home", calls));
        home.loadSections(base + "feed/portugal");
        home.setNewsletter(base + "newsletter", "ana@exemplo.pt");
        DetailViewModel detail = new DetailViewModel(main, recorder(DetailViewModel.DetailListener.class, "detail", calls));
        detail.loadDetail(base + "article/101");
        detail.setVote(base + "vote?survey=108&option=8011");
        new SearchViewModel(main, recorder(SearchViewModel.SearchListener.class, "search", calls)).searchData("comboios");
        new SubmitEuReporterModel(main, recorder(SubmitEuReporterModel.SubmitReporterListener.class, "reporter", calls))
                .sendEuReporter(main, "Ondas gigantes", "Maria", "Nazaré", "maria@exemplo.pt", new ArrayList<>());
        new MainViewModel(new MainListener(main, calls)).loadLiveCm();
        UserViewModel.onLogin("tok-ana-5a1f", main);

        // Eight notes are expected: two from detail, two from home, one from main, two from the
        // reporter and one from search. The login answer comes as a sticky event, not as a
        // listener call.
        waitFor("every error", () -> calls.size() == 8 && EventBus.getDefault().getStickyEvent(LoginEvent.class) != null);
        assertFalse(EventBus.getDefault().getStickyEvent(LoginEvent.class).isLoginChanged());
        // The recorders get the resource id as an int, while MainListener receives the resolved
        // string. The expected entries differ accordingly.
        int failed = com.obdero.cmbusiness.R.string.requestFailed;
        // The expected entries are listed in sorted order, to match the sorted copy below.
        List<String> expected = Arrays.asList("detail.showError[" + failed + "]", "detail.showError[" + failed + "]",
                "home.showError[" + failed + ", false, false]", "home.showError[" + failed + ", false, false]",
                "main.showError[" + main.getString(failed) + "]", "reporter.canceledSubmit",
                "reporter.notifyUser[Erro a enviar. Verifique os campos e tente novamente]", "search.showError[" + failed + "]");
        List<String> got = new ArrayList<>(calls);
        Collections.sort(got);
        assertEquals(expected, got);
        assertTrue(backend.requests().containsAll(Arrays.asList("GET /feed/portugal", "POST /newsletter", "GET /article/101",
                "GET /vote?survey=108&option=8011", "GET /search?Query=comboios", "POST /reporter", "GET /user/tok-ana-5a1f")));
        // Refused requests never reach the handler, so no report was kept.
        assertTrue(backend.reports().isEmpty());
    }

    /** A view model destroyed while its request is out ignores the late answer or failure. */
    @Test
    public void destroyedViewModelsIgnoreLateAnswers() {
        SplashActivity splash = launchSplash();
        MainActivity main = next(splash, MainActivity.class);
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        // Only requests logged after this point are checked, since startApp and the splash have
        // already made their own.
        int before = backend.requests().size();
        // Two separate view models are created so that each one is destroyed with its own request
        // still out.
        SplashViewModel configuration = new SplashViewModel(splash), homepage = new SplashViewModel(splash);
        configuration.loadData();
        homepage.loadHomepageData();
        SubmitEuReporterModel reporter = new SubmitEuReporterModel(main, recorder(SubmitEuReporterModel.SubmitReporterListener.class, "reporter", calls));
        reporter.sendEuReporter(main, "Ondas gigantes", "Maria", "Nazaré", "maria@exemplo.pt", new ArrayList<>());
        // Each view model is destroyed right after its request is sent, before any answer can
        // come.
        configuration.onDestroy();
        homepage.onDestroy();
        reporter.onDestroy();
        APIClient.urlService = "http://127.0.0.1:1/";
        SplashViewModel unreachable = new SplashViewModel(splash);
        unreachable.loadData();
        unreachable.onDestroy();

        // All three requests must have reached the backend, which proves each call was made before
        // its view model was destroyed.
        waitFor("the requests", () -> backend.requests().subList(before, backend.requests().size())
                .containsAll(Arrays.asList("GET /configuration", "GET /feed/inicio", "POST /reporter")));
        // A further second passes so that late answers and failures have time to be delivered
        // before the test checks that no callback ran.
        long end = System.currentTimeMillis() + 1000;
        waitFor("their answers", () -> System.currentTimeMillis() > end);
        assertTrue(calls.isEmpty());
    }

    /** A listener of the given type that notes each call as "name.method[args]". */
    private static <T> T recorder(Class<T> type, String name, List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // A call with no arguments is noted without brackets. For example, canceledSubmit()
            // gives "reporter.canceledSubmit" and showError(5) gives "detail.showError[5]". The
            // handler returns null.
            calls.add(name + "." + method.getName() + (args == null ? "" : Arrays.toString(args)));
            return null;
        }));
    }

    /** MainViewModel takes its listener from the context. */
    private static class MainListener extends ContextWrapper implements MainViewModel.Listener {
        private final List<String> mCalls;

        MainListener(Context base, List<String> calls) {
            super(base);
            mCalls = calls;
        }

        /**
         * Each override notes its call in the same "main.method[args]" form that the proxies use,
         * so these entries sort among the others.
         */
        @Override public void showError(String error) { mCalls.add("main.showError[" + error + "]"); }
        @Override public void showLiveCm(Content c) { mCalls.add("main.showLiveCm[" + c.getContentId() + " " + c.getTitle() + "]"); }
        @Override public void onBookmarkAddFinished() { mCalls.add("main.onBookmarkAddFinished"); }
        @Override public void bookmarkLoaded() { mCalls.add("main.bookmarkLoaded"); }
        @Override public void onRemoveBookmarkFinished(View view) { mCalls.add("main.onRemoveBookmarkFinished"); }
        @Override public void onLoadDetail(Homepage data) { mCalls.add("main.onLoadDetail"); }
        @Override public void updateNotificationBell(Long count) { mCalls.add("main.updateNotificationBell[" + count + "]"); }
    }
}
