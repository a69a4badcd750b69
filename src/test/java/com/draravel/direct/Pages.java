/*
 * Shared Robolectric helpers: they reach the application and its queue of started intents, drive
 * the launcher into MainActivity, call the page's bridge as a script would and read back the
 * script it evaluates, poll the main looper until a condition holds, and serve canned bodies from
 * a loopback HTTP server.
 */
package com.draravel.direct;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalrevan.xmcontainer.share.ShareIdRes;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the app's start, its page's bridge, and a small HTTP server on 127.0.0.1. */
final class Pages {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static Intent nextStarted() {
        // Pops the most recently started intent, or returns null when none is queued; every call
        // consumes one.
        return shadowOf(app()).getNextStartedActivity();
    }

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** From the launcher to the main page, as the app starts. */
    static MainActivity startMain() {
        // StartActivity only queues MainActivity's intent; the MainActivity built from it queues
        // the splash intent, which stays in the queue for the caller.
        launch(StartActivity.class, null);
        return launch(MainActivity.class, nextStarted());
    }

    static WebView webView(Activity activity) {
        return (WebView) ((ViewGroup) activity.findViewById(ShareIdRes.content_view)).getChildAt(0);
    }

    /** The page calls XMBridge.call(method, params, "7"). */
    static void call(Activity activity, String method, String params) throws Exception {
        // Robolectric's shadow records the objects given to addJavascriptInterface, so this is the
        // bridge object itself.
        Object bridge = shadowOf(webView(activity)).getJavascriptInterface("XMBridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        // The callback id is always "7", which is why tests look for "id":"7" in answers.
        call.invoke(bridge, method, params, "7");
    }

    static String answer(Activity activity) {
        return shadowOf(webView(activity)).getLastEvaluatedJavascript();
    }

    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to ten seconds: each round sleeps 10 ms so background threads can work,
        // then runs pending main-looper tasks, then rechecks.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static byte[] png(int rgb) throws Exception {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        // Only pixel (0,0) takes the color, so each rgb value yields a different 8x8 PNG.
        image.setRGB(0, 0, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Serves each body at its path (with query); counts the requests. */
    static final class Server {
        final Map<String, byte[]> bodies = new HashMap<>();
        final AtomicInteger hits = new AtomicInteger();
        final HttpServer http;

        Server() throws Exception {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            http.createContext("/", exchange -> {
                hits.incrementAndGet();
                // The key is the raw request URI with its query, e.g. "/app/version?os=android"; a
                // miss answers 404 with no body, and every request, miss or not, is counted first.
                byte[] body = bodies.get(exchange.getRequestURI().toString());
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) exchange.getResponseBody().write(body);
                exchange.close();
            });
            http.start();
        }

        String url(String path) {
            return "http://127.0.0.1:" + http.getAddress().getPort() + path;
        }
    }
}
