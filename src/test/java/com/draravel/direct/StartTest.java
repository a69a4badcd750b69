/*
 * Checks the start path: StartActivity finishes after queuing MainActivity, which loads the main
 * page URL, shows a loading state over the web view, and starts the splash screen.
 */
package com.draravel.direct;

import com.dalrevan.xmcontainer.base.actionbar.ContentStateView;
import com.dalrevan.xmcontainer.share.ShareIdRes;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.draravel.direct.Pages.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensMainPageLoadingWithSplashOverIt() {
        StartActivity start = launch(StartActivity.class, null);
        assertTrue(start.isFinishing());
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity activity = launch(MainActivity.class, main);
        assertEquals("http://m.app.example/pages/main/", shadowOf(webView(activity)).getLastLoadedUrl());
        ViewGroup content = activity.findViewById(ShareIdRes.content_view);
        // The content view holds the web view first and a ContentStateView second, whose loading
        // indicator is up right after start.
        assertTrue(((ContentStateView) content.getChildAt(1)).isLoadingShown());
        assertEquals(SplashScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
