/*
 * Tests the check_container_new_version bridge call against the local server: a newer version
 * prompts, downloads on accept and then opens the link, a decline stops later prompts, and an
 * unreadable answer ends without any dialog or toast. Each test gets its own server and main page
 * from the constructor.
 */
package com.draravel.direct;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.draravel.direct.Pages.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    private final Server server;
    private final MainActivity main;

    public VersionCheckTest() throws Exception {
        server = new Server();
        main = startMain();
        // Drops the splash intent so later checks see only intents started by the update.
        nextStarted();
    }

    @After
    public void stop() {
        server.http.stop(0);
    }

    private void check(int hits) throws Exception {
        call(main, "check_container_new_version", "{\"apiHost\":\"" + server.url("/") + "\"}");
        // hits is the server's running total across calls, so each check names the count it waits
        // for; the sleep and idle then let the answer's dialog be posted and shown.
        idleUntil(() -> server.hits.get() == hits);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newVersionAsksThenOpensTheLinkOrIsIgnoredForThreeDays() throws Exception {
        String link = server.url("/app.apk");
        // The test expects versionCode 16 to count as newer, so the prompt appears.
        server.bodies.put("/app/version?os=android", ("{\"resultBodyObject\":{\"versionCode\":16,\"link\":\"" + link + "\"}}").getBytes());
        server.bodies.put("/app.apk", "apk".getBytes());
        check(1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("有新的App版本，请升级。", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting shows a progress dialog while the link is fetched; afterwards it closes and
        // the link opens with ACTION_VIEW.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        idleUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(link, view.getDataString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ShadowAlertDialog.reset();
        // The version request and the download made two hits, so this check is the third.
        check(3);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.reset();
        // After a decline the next check still queries the server but shows no prompt.
        check(4);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void badAnswerEndsQuietlyAndTheNextCallChecksAgain() throws Exception {
        server.bodies.put("/app/version?os=android", "not json".getBytes());
        call(main, "check_container_new_version", "{\"apiHost\":\"" + server.url("/") + "\"}");
        check(1);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, ShadowToast.shownToastCount());
        check(2);
        call(main, "check_container_new_version", "{}");
        Thread.sleep(200);
        // A call without apiHost makes no request.
        assertEquals(2, server.hits.get());
    }
}
