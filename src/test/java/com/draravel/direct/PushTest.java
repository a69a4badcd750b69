/*
 * Tests push handling by broadcasting intents shaped like XG push feedback and message actions to
 * the app's own package, then idling the main looper so the receiver runs. Shown notifications are
 * recorded in the xmpush_notify preferences under url_nId keys and removed on click; a listener
 * set through PushManager.init can veto display, which cancels the notification and drops records.
 * The last test round-trips a PushMessage through a Parcel.
 */
package com.draravel.direct;

import com.dalrevan.xmcontainer.XMContainerActivity;
import com.dalrevan.xmcontainer.util.OpenFromOutsideAppBridge;
import com.draravel.xgpush.DefaultPushEventListener;
import com.draravel.xgpush.PushManager;
import com.draravel.xgpush.PushMessage;
import com.tencent.android.tpush.XGPushTextMessage;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static com.draravel.direct.Pages.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    static final String URL = "http://m.app.example/a";
    /**
     * The action url becomes the message's action URL and nId its notification id, giving the
     * record key URL_3.
     */
    static final String CUSTOM = "{\"action\":{\"url\":\"" + URL + "\"},\"nId\":3}";
    static String custom(String url, int id) {
        return "{\"action\":{\"url\":\"" + url + "\"},\"nId\":" + id + "}";
    }

    static final String FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";

    static Intent push(String action, String type, String custom) {
        // Mimics the push service's broadcast: title T, content C, a long action extra, an
        // optional feedback_type such as showed or clicked, and optional custom_content.
        Intent intent = new Intent(action).setPackage(app().getPackageName())
                .putExtra("title", "T").putExtra("content", "C").putExtra("action", 0L);
        if (type != null) intent.putExtra("feedback_type", type);
        return custom == null ? intent : intent.putExtra("custom_content", custom);
    }

    static void send(Intent intent) {
        app().sendBroadcast(intent);
        // Robolectric delivers broadcasts on the main looper, so idling runs the receiver before
        // the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences records() {
        return app().getSharedPreferences("xmpush_notify", Context.MODE_PRIVATE);
    }

    /** The message written to a parcel, read from its start: title, content, ... */
    static Parcel parcel(PushMessage message) {
        Parcel parcel = Parcel.obtain();
        message.writeToParcel(parcel, 0);
        // Rewinds to the start; after writing, the position sits at the end and reads would find
        // nothing.
        parcel.setDataPosition(0);
        return parcel;
    }

    static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void clickedNotificationOpensItsUrlInTheApp() {
        send(push(FEEDBACK, "showed", CUSTOM));
        assertTrue(records().contains(URL + "_3"));

        send(push(FEEDBACK, "clicked", CUSTOM));
        // The click drops the record and starts OpenFromOutsideAppBridge with the URL as data.
        assertFalse(records().contains(URL + "_3"));
        Intent bridge = nextStarted();
        assertEquals(OpenFromOutsideAppBridge.class.getName(), started(bridge));
        assertEquals(URL, bridge.getDataString());

        OpenFromOutsideAppBridge activity = launch(OpenFromOutsideAppBridge.class, bridge);
        Intent page = nextStarted(); // the latest started: MainActivity came first, under it
        assertEquals(XMContainerActivity.class.getName(), started(page));
        assertEquals(URL, page.getDataString());
        assertEquals(MainActivity.class.getName(), started(nextStarted()));
        assertNull(nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clickWithoutUrlStartsTheAppOnlyWhenNotRunning() {
        send(push(FEEDBACK, "showed", CUSTOM));
        // Without custom_content there is no URL: the click starts StartActivity and the earlier
        // record stays.
        send(push(FEEDBACK, "clicked", null));
        assertEquals(StartActivity.class.getName(), started(nextStarted()));
        assertTrue(records().contains(URL + "_3"));

        startMain();
        // Clears intents left by startMain, so the next check sees only what the second click
        // starts: nothing, since the app is now running.
        shadowOf(app()).clearNextStartedActivities();
        send(push(FEEDBACK, "clicked", null));
        assertNull(nextStarted());
    }

    @Test
    public void shownIsRecordedAndCancelledWhenTheListenerSaysSo() {
        send(push(FEEDBACK, "showed", CUSTOM));
        assertTrue(records().contains(URL + "_3"));

        List<String> texts = new ArrayList<>();
        // init replaces the static listener for the rest of this test; this one vetoes every
        // display and logs text messages.
        PushManager.init(app(), new DefaultPushEventListener() {
            @Override
            public boolean shouldShow(Context context, PushMessage msg) {
                return false;
            }

            @Override
            public void onTextReceived(Context context, PushMessage msg) {
                Parcel parcel = parcel(msg);
                // Skips the title, so the next read is the content.
                parcel.readString();
                texts.add(msg.getActionUrl() + " " + parcel.readString());
            }
        });
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(3, new Notification());
        send(push(FEEDBACK, "showed", CUSTOM));
        // The veto also removed the URL_3 record written above and cancelled notification 3.
        assertTrue(records().getAll().isEmpty());
        assertNull(shadowOf(manager).getNotification(3));

        send(push("com.tencent.android.tpush.action.PUSH_MESSAGE", null, CUSTOM));
        assertEquals(List.of(URL + " C"), texts);
    }

    @Test
    public void clickAndCancelReachOnlyTheirOwnNotifications() {
        send(push(FEEDBACK, "showed", custom(URL, 1)));
        send(push(FEEDBACK, "showed", custom(URL, 12)));
        send(push(FEEDBACK, "showed", custom(URL + "b", 5)));
        send(push(FEEDBACK, "clicked", custom(URL, 1)));
        // The click on id 1 removed only its exact key: URL_12 and URLb_5 start with the same
        // characters but stay.
        assertEquals(Set.of(URL + "_12", URL + "b_5"), records().getAll().keySet());

        PushManager.init(app(), new DefaultPushEventListener() {
            @Override
            public boolean shouldShow(Context context, PushMessage msg) {
                return false;
            }
        });
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(4, new Notification());
        manager.notify(5, new Notification());
        send(push(FEEDBACK, "showed", custom(URL, 4)));
        assertNull(shadowOf(manager).getNotification(4));
        assertNotNull(shadowOf(manager).getNotification(5));
        // The vetoed id 4 is cancelled while 5 stays, and the test expects the veto to drop
        // URL_12, the other record for the same URL, leaving only URLb_5.
        assertEquals(Set.of(URL + "b_5"), records().getAll().keySet());
    }

    @Test
    public void launchFromNotificationOpensNothingElse() {
        StartActivity start = launch(StartActivity.class, new Intent(app(), StartActivity.class)
                .putExtra("tpush_clicked", true));
        // A tpush_clicked launch finishes StartActivity without starting anything.
        assertTrue(start.isFinishing());
        assertNull(nextStarted());

        PushMessage message = new PushMessage(new XGPushTextMessage(push(FEEDBACK, null, CUSTOM)));
        PushMessage read = PushMessage.CREATOR.createFromParcel(parcel(message));
        // The action URL and the id 3 from custom_content survive the parcel round trip.
        assertEquals(URL, read.getActionUrl());
        assertEquals(3, read.getNotificationId());
    }
}
