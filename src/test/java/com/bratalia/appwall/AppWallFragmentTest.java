package com.bratalia.appwall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dotools.webview.x5.X5WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AppWallFragment in a host activity that shows it as the README does, its replies from a local server. */
@RunWith(RobolectricTestRunner.class)
public class AppWallFragmentTest {
    /**
     * A success reply, status 1 with a page URL, which the fragment is expected to load into its
     * web view and which hides the refresh view.
     */
    private static final String PAGE = "{\"status\":1,\"data\":{\"url\":\"http://127.0.0.1/wall.html\"}}";

    private final MockWebServer server = new MockWebServer();
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; getPort reads it back for the config URL.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // The URL ends in "?" because the fragment appends its query string directly, as the path
        // assertion in the first test shows.
        AppWallConfig.getInstance().setUrl("http://127.0.0.1:" + server.getPort() + "/getinfo?");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // One test turns activity checking on; switching it off again keeps unresolved intents in
        // later tests recorded instead of thrown.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        // A freshly built config supplies the defaults; only the toolbar fields the tests change
        // are reset, since setUp sets the URL again anyway.
        AppWallConfig defaults = new AppWallConfig();
        AppWallConfig config = AppWallConfig.getInstance();
        config.setToolbarBgColor(defaults.getToolbarBgColor());
        config.setTitleColor(defaults.getTitleColor());
        config.setTitle(defaults.getTitle());
        config.setShowBack(defaults.getShowBack());
        config.setShowSetting(defaults.getShowSetting());
    }

    /** The host's part, as the README shows it. */
    private void show() {
        // setup drives the activity to resumed before the fragment is added; idle then runs the
        // commit and the fragment's own start.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new AppWallFragment())
                .commit();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** OkGo calls back from okhttp's thread through the main looper: idle it until the reply is handled. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 10 ms cap the wait at about 5 s; the assert after the loop fails the test
        // if the condition never became true.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private <T extends View> T view(int id) {
        return host.findViewById(id);
    }

    private X5WebView x5() {
        return view(R.id.app_wall_x5);
    }

    private ShadowWebView innerWeb() {
        // The X5WebView holds a platform WebView as its first child, and Robolectric's
        // ShadowWebView records loads and history on that child.
        return shadowOf((android.webkit.WebView) x5().getChildAt(0));
    }

    private void showPage() throws InterruptedException {
        server.enqueue(new MockResponse().setBody(PAGE));
        show();
        // Refresh turning GONE is the sign that a success reply has been handled.
        idleUntil(() -> view(R.id.app_wall_refresh).getVisibility() == View.GONE);
    }

    private static void awaitToast(int before, String text) throws InterruptedException {
        // Waits on the toast count rather than the text, so a repeat of an identical toast is
        // still seen as new.
        idleUntil(() -> ShadowToast.shownToastCount() > before);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openTakesToolbarFromConfigAndAsksServerOnlyWithNetwork() throws Exception {
        AppWallConfig config = AppWallConfig.getInstance();
        config.setToolbarBgColor("#FF0000");
        config.setTitleColor("#00FF00");
        config.setTitle("推荐");
        config.setShowBack(false);
        config.setShowSetting(true);
        server.enqueue(new MockResponse().setBody(PAGE));
        show();

        // "#FF0000" and "#00FF00" parse to Color.RED and Color.GREEN.
        assertEquals(Color.RED, ((ColorDrawable) view(R.id.app_wall_toolbar).getBackground()).getColor());
        TextView title = view(R.id.app_wall_title);
        assertEquals("推荐", title.getText().toString());
        assertEquals(Color.GREEN, title.getCurrentTextColor());
        // A hidden back button is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, view(R.id.app_wall_back).getVisibility());
        ImageView setting = view(R.id.app_wall_setting);
        assertEquals(View.VISIBLE, setting.getVisibility());
        assertEquals(config.getToolbarSettingIconID(), shadowOf(setting.getDrawable()).getCreatedFromResId());
        // The fragment appends the package, edition 1 and Build.MANUFACTURER to the configured
        // URL.
        String query = "bname=com.cytedex.rhythm&edition=1&cname=" + Build.MANUFACTURER;
        assertEquals("/getinfo?" + query, server.takeRequest(5, TimeUnit.SECONDS).getPath());

        // Without a network: the toast, and no request.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the fragment toasts and skips the request entirely.
        shadowOf(cm).setActiveNetworkInfo(null);
        config.setShowBack(true);
        config.setShowSetting(false);
        show();
        assertEquals("网络连接错误", ShadowToast.getTextOfLatestToast());
        ImageView back = view(R.id.app_wall_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(config.getToolbarBackIconID(), shadowOf(back.getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, view(R.id.app_wall_setting).getVisibility());
        // The sleep gives any stray request time to reach the server; the single request counted
        // is the one from the first show.
        Thread.sleep(100);
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void pageHidesRefreshLoadsUrlAndProgressFollows() throws Exception {
        showPage();
        assertEquals("http://127.0.0.1/wall.html", innerWeb().getLastLoadedUrl());

        ProgressBar bar = view(R.id.webview_progressbar);
        // Progress is driven straight through the chrome client: a value below 100 shows the bar
        // at that value, and 100 hides it.
        x5().getWebChromeClient().onProgressChanged(x5(), 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        x5().getWebChromeClient().onProgressChanged(x5(), 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void refusalAndFailureToastAndRefreshAsksAgain() throws Exception {
        // Status 0 counts as a refusal: its msg is toasted and refresh stays visible for another
        // try.
        server.enqueue(new MockResponse().setBody("{\"status\":0,\"msg\":\"暂无推荐\"}"));
        show();
        awaitToast(0, "暂无推荐");
        View refresh = view(R.id.app_wall_refresh);
        assertEquals(View.VISIBLE, refresh.getVisibility());

        // A non-JSON body, an empty body and a dropped connection must all end in the same busy
        // toast with refresh still shown.
        MockResponse[] failures = {
                new MockResponse().setBody("<html>not json"),
                new MockResponse().setBody(""),
                new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START),
        };
        for (MockResponse failure : failures) {
            server.enqueue(failure);
            int toasts = ShadowToast.shownToastCount();
            refresh.performClick();
            awaitToast(toasts, "服务繁忙 请稍后再试");
            assertEquals(View.VISIBLE, refresh.getVisibility());
        }
        // 4 is the first show plus one request for each of the three refresh clicks.
        assertEquals(4, server.getRequestCount());
        // With no successful reply, no WebViewClient was ever set on the web view.
        assertNull(x5().getWebViewClient());
    }

    @Test
    public void settingOpensAboutAndBackGoesThroughHistoryThenFinishesHost() throws Exception {
        AppWallConfig.getInstance().setShowSetting(true);
        showPage();
        view(R.id.app_wall_setting).performClick();
        // Activity checking is off here, so the start is recorded even though AboutActivity is not
        // declared in the test app.
        Intent about = shadowOf(host).getNextStartedActivity();
        assertEquals("com.idoabout.body.AboutActivity", about.getComponent().getClassName());
        // Absent on a device: startActivity throws, and the fragment only logs it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        view(R.id.app_wall_setting).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
        // Two history entries make canGoBack true, so the back press below has a page to return
        // to.
        innerWeb().pushEntryToHistory("http://127.0.0.1/wall.html");
        innerWeb().pushEntryToHistory("http://127.0.0.1/app.html");
        assertTrue(x5().canGoBack());

        // A system back press with history steps the web view back once and leaves the host
        // running.
        host.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, innerWeb().getGoBackInvocations());
        assertFalse(host.isFinishing());
        // The toolbar back button ignores history: the go-back count stays 1 and the host
        // finishes.
        view(R.id.app_wall_back).performClick();
        assertEquals(1, innerWeb().getGoBackInvocations());
        assertTrue(host.isFinishing());
    }

    @Test
    public void marketAndWeixinLinksGoToSystemOtherLinksLoadInPlace() throws Exception {
        showPage();
        for (String link : new String[]{"market://details?id=com.example", "weixin://dl/chat"}) {
            // True means the fragment took the link itself: it starts an ACTION_VIEW intent for it
            // and logs a click event carrying the URL.
            assertTrue(x5().getWebViewClient().shouldOverrideUrlLoading(x5(), link));
            Intent view = shadowOf(host).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(link, view.getDataString());
            assertTrue(ShadowLog.getLogsForTag("UMPostUtils").stream()
                    .anyMatch(l -> l.msg.equals("onEventMap in_app_wall_click {url=" + link + "}")));
        }
        // False lets the web view load ordinary http links itself, and no activity is started.
        assertFalse(x5().getWebViewClient().shouldOverrideUrlLoading(x5(), "http://127.0.0.1/other.html"));
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
