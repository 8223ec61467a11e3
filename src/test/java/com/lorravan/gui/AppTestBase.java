/*
 * Gives each GUI test a Robolectric environment where AsyncTasks run synchronously, a local HTTP
 * server that answers from the pages map, and helpers to start MainActivity with a cached section
 * and to read views. startServer runs before each test and stopServer after it, so url and any
 * download work only between them, and url uses the port chosen at start. Tests put bodies into
 * pages before triggering a download, then call idle or waitFor so the main looper delivers the
 * results.
 */
package com.lorravan.gui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorravan.MainActivity;
import com.lorravan.R;
import com.lorravan.lib.FeedCategories;
import com.lorravan.lib.FeedManager;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Runs tasks in line, serves pages from a server on a free port, and starts the app. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Request path to response body. The server reads it at each request, so entries added
     * mid-test are served from then on.
     */
    final Map<String, String> pages = new HashMap<>();
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        // Each AsyncTask now runs its background work on the calling thread during execute; only
        // the results posted to the main looper wait for idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/feed_list.png"));
        // Port 0 lets the system pick a free port, so parallel or repeated runs don't clash; a
        // backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String page = pages.get(exchange.getRequestURI().getPath());
            // Any path ending in .png gets the same drawable bytes whether or not pages has it;
            // other unknown paths get an empty body.
            byte[] body = exchange.getRequestURI().getPath().endsWith(".png") ? png
                    : page == null ? new byte[0] : page.getBytes(StandardCharsets.UTF_8);
            // Only an unknown path that isn't a png gets 404: "/none" gives 404 with no bytes,
            // "/a.png" gives 200 with the image.
            exchange.sendResponseHeaders(page == null && body != png ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    static String rss(String... items) {
        return "<?xml version=\"1.0\"?><rss><channel><title>t</title>" + String.join("", items) + "</channel></rss>";
    }

    /** An item whose row shows title; image may be null. */
    String item(String title, String feed, String image) {
        return "<item><title>" + title + "</title><link>http://news/" + title.hashCode() + "</link>"
                + (image == null ? "" : "<image>" + url(image) + "</image><imageLarge>" + url(image) + "</imageLarge>")
                + "<feed_short_code>" + feed + "</feed_short_code><pubDate>Tue, 15 Dec 2026 08:00:00 GMT</pubDate>"
                + "<contentNoHtml>About " + title + "</contentNoHtml><category>Health</category></item>";
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static void pref(String key, String value) {
        app().getSharedPreferences(FeedCategories.PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /** Starts the app with the default section ("most recent") cached. */
    static MainActivity startMain(boolean firstRun, String cachedRss) {
        pref("first_run", firstRun ? "true" : "false");
        // The default section reads this cache key, so the first screen can show rows without any
        // download.
        FeedManager.saveCachedJson(app(), "categorymostrecent", cachedRss);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets work posted during setup, such as the section load's result, run before the test
        // looks at the screen.
        idle();
        return main;
    }

    static ItemListFragment fragment(MainActivity main) {
        return (ItemListFragment) main.getFragmentManager().getFragments().get(0);
    }

    static ListView rows(MainActivity main) {
        return (ListView) main.findViewById(R.id.itemlist);
    }

    static View row(MainActivity main, int position) {
        ListView list = rows(main);
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static Intent nextStarted(MainActivity main) {
        return shadowOf(main).getNextStartedActivity();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until condition holds, as images come in from the loader's threads. */
    static void waitFor(BooleanSupplier condition) {
        // At most 100 rounds 50 ms apart, about five seconds, because images arrive from other
        // threads. If the condition never holds, the final assert fails the test.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    static void waitForImage(View view, int id) {
        ImageView image = (ImageView) view.findViewById(id);
        waitFor(() -> image.getDrawable() != null);
    }
}
