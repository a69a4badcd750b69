/*
 * Tests the splash screen: on first run a paged guide shows after the splash delay, with dots on
 * early pages and an open button on the last, and later runs just finish. A flash item sent
 * through the page's xmzxc URL shows its cached image, which opens its target link, only within
 * its time window.
 */
package com.draravel.direct;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dalrevan.xmcontainer.XMContainerActivity;
import com.dalrevan.xmcontainer.util.BitmapManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static com.draravel.direct.Pages.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashTest {
    private static View content(SplashScreenActivity splash) {
        return ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void guideShowsOnceWithDotsAndOpenButtonOnItsLastPage() {
        startMain();
        SplashScreenActivity splash = launch(SplashScreenActivity.class, nextStarted());
        // 3000 ms of looper time covers the splash delay; on first run the guide shows instead of
        // a finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(splash.isFinishing());
        ViewGroup guide = (ViewGroup) content(splash);
        // The guide holds the pager first and the dot row second.
        ViewPager pager = (ViewPager) guide.getChildAt(0);
        View dots = guide.getChildAt(1);
        assertEquals(View.VISIBLE, dots.getVisibility());
        assertEquals(View.GONE, pager.getChildAt(0).findViewById(R.id.guide_splash_button_open).getVisibility());

        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, dots.getVisibility());
        View open = null;
        // The pager keeps neighbouring pages as children, so the visible open button is searched
        // for rather than taken from one index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.guide_splash_button_open);
            if (button.getVisibility() == View.VISIBLE) open = button;
        }
        open.performClick();
        assertTrue(splash.isFinishing());

        // The guide was already seen, so this splash finishes after the delay.
        SplashScreenActivity again = launch(SplashScreenActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue(again.isFinishing());
    }

    @Test
    public void flashPageFromThePageShowsInItsWindowAndOpensItsLink() throws Exception {
        Server server = new Server();
        try {
            String image = server.url("/flash.png");
            server.bodies.put("/flash.png", png(0x00ff00));
            MainActivity main = startMain();
            Intent splashIntent = nextStarted();
            WebView web = webView(main);
            long now = System.currentTimeMillis();
            // Image URL, target URL and start and end times in milliseconds, filled in twice
            // below.
            String item = "[{\"url\":\"" + image + "\",\"targeturl\":\"http://m.app.example/promo\",\"startTimeStamp\":%d,\"endTimeStamp\":%d}]";
            String uri = "xmzxc://show/flashpage?data=";
            // The web client takes the xmzxc URL and returns true; the item list travels
            // URL-encoded in data, valid from a minute ago to an hour ahead.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                    uri + Uri.encode(String.format(item, now - 60000, now + 3600000))));
            // The image loads in the background; the wait ends once BitmapManager has it cached.
            idleUntil(() -> BitmapManager.getCachedBitmap(image) != null);

            SplashScreenActivity splash = launch(SplashScreenActivity.class, splashIntent);
            // A current item with a cached image shows as an ImageView whose click finishes the
            // splash and opens the target in the container.
            assertTrue(content(splash) instanceof ImageView);
            content(splash).performClick();
            assertTrue(splash.isFinishing());
            Intent link = nextStarted();
            assertEquals(XMContainerActivity.class.getName(), link.getComponent().getClassName());
            assertEquals("http://m.app.example/promo", link.getDataString());

            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                    uri + Uri.encode(String.format(item, now - 7200000, now - 3600000)));
            // After an item whose window ended an hour ago, a new splash shows no image.
            assertFalse(content(launch(SplashScreenActivity.class, null)) instanceof ImageView);
        } finally {
            server.http.stop(0);
        }
    }
}
