/*
 * Tests sharing from the page's share bridge call through the ShareCommonActivity sheet and back:
 * the sheet shows only channels in the request, finishes with the picked ShareInfo as its result,
 * and MainActivity turns that result into the page's answer. Other cases cover the weibo reply and
 * SMS paths, a missing Weixin app and a dismissed sheet.
 */
package com.draravel.direct;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalrevan.xmcontainer.core.bridge.GsonHolder;
import com.dalrevan.xmcontainer.share.ShareCommonActivity;
import com.dalrevan.xmcontainer.share.ShareIdRes;
import com.dalrevan.xmcontainer.share.ShareInfoModel;
import com.draravel.direct.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.draravel.direct.Pages.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {
    private static void drain() {
        // Empties the started-intent queue so later checks see only what a click starts.
        while (nextStarted() != null) { }
    }

    private static void assertResult(Activity sheet, int code, String content) {
        // The result intent carries the picked ShareInfo as a Serializable keyed by its class
        // name.
        assertTrue("sheet finished", sheet.isFinishing());
        assertEquals(code, shadowOf(sheet).getResultCode());
        ShareInfoModel.ShareInfo info = (ShareInfoModel.ShareInfo) shadowOf(sheet).getResultIntent()
                .getSerializableExtra(ShareInfoModel.ShareInfo.class.getName());
        assertEquals(content, info.getContent());
    }

    @Test
    public void weixinShareAnswersThePickedInfo() throws Exception {
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.tencent.mm";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pi.packageName;
        // A fake Weixin package keeps the sheet from stopping at the not-installed toast.
        shadowOf(app().getPackageManager()).installPackage(pi);
        Server server = new Server();
        try {
            server.bodies.put("/a.png", png(0xff0000));
            MainActivity main = startMain();
            // Only the weixin channel is given, so the weibo, SMS and circle items are hidden and
            // the given title shows in the header.
            call(main, "share", "{\"title\":\"分享给朋友\",\"weixin\":{\"content\":\"c\",\"link\":{\"title\":\"t\","
                    + "\"content\":\"d\",\"url\":\"http://x/\",\"image\":\"" + server.url("/a.png") + "\"}}}");
            // The sheet is started for a result; the intent is kept to hand the result back later.
            IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
            ShareCommonActivity sheet = launch(ShareCommonActivity.class, forResult.intent);
            assertEquals("分享给朋友", ((TextView) sheet.findViewById(ShareIdRes.share_layout_title)).getText().toString());
            for (int id : new int[] {ShareIdRes.share_item_weibo, ShareIdRes.share_item_sms,
                    ShareIdRes.share_item_weixin_circle})
                assertEquals(View.GONE, sheet.findViewById(id).getVisibility());

            drain();
            sheet.findViewById(ShareIdRes.share_item_weixin).performClick();
            Intent[] wx = {null};
            // The click fetches the link's image off the main thread, so the looper runs until the
            // Weixin intent appears; the array lets the lambda store it. One server hit shows the
            // image was fetched once.
            idleUntil(() -> (wx[0] = nextStarted()) != null);
            assertEquals(WXEntryActivity.class.getName(), wx[0].getComponent().getClassName());
            assertEquals(1, server.hits.get());
            launch(WXEntryActivity.class, wx[0]);
            // The entry activity's reply counts as success, so it broadcasts share-ok; idling
            // delivers the broadcast and the sheet finishes with OK.
            shadowOf(Looper.getMainLooper()).idle();
            assertResult(sheet, Activity.RESULT_OK, "c");

            // Robolectric does not route results between activities by itself, so the sheet's
            // result is handed to MainActivity, which answers id 7 with the picked content.
            shadowOf(main).receiveResult(forResult.intent, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
            assertTrue(answer(main), answer(main).contains("\"id\":\"7\""));
            assertTrue(answer(main), answer(main).contains("\"result\":{\"content\":\"c\""));
        } finally {
            server.http.stop(0);
        }
    }

    @Test
    public void weiboReplyAndSmsFinishWithResult() {
        ShareInfoModel model = GsonHolder.gson.fromJson(
                "{\"weibo\":{\"content\":\"w\"},\"sms\":{\"content\":\"s\"}}", ShareInfoModel.class);
        Intent intent = ShareCommonActivity.createIntent(app(), model, "");
        ActivityController<ShareCommonActivity> weibo = Robolectric.buildActivity(ShareCommonActivity.class, intent).setup();
        weibo.get().findViewById(ShareIdRes.share_item_weibo).performClick();
        Intent reply = nextStarted();
        // The weibo share comes back as a new intent to the sheet itself; the sheet stays open
        // until that reply is delivered, then finishes with the weibo content.
        assertEquals(ShareCommonActivity.class.getName(), reply.getComponent().getClassName());
        assertFalse(weibo.get().isFinishing());
        weibo.newIntent(reply);
        assertResult(weibo.get(), Activity.RESULT_OK, "w");

        ShareCommonActivity sms = launch(ShareCommonActivity.class, intent);
        sms.findViewById(ShareIdRes.share_item_sms).performClick();
        Intent composer = nextStarted();
        // SMS opens a SENDTO composer with sms_body and finishes at once as success, without
        // waiting for the message.
        assertEquals(Intent.ACTION_SENDTO, composer.getAction());
        assertEquals("s", composer.getStringExtra("sms_body"));
        assertResult(sms, Activity.RESULT_OK, "s");
    }

    @Test
    public void dismissedSheetAndMissingWeixinAnswerErrors() throws Exception {
        MainActivity main = startMain();
        call(main, "share", "{\"weixin\":{\"content\":\"c\",\"link\":{\"title\":\"t\",\"url\":\"http://x/\"}}}");
        IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        ShareCommonActivity sheet = launch(ShareCommonActivity.class, forResult.intent);
        drain();
        sheet.findViewById(ShareIdRes.share_item_weixin).performClick();
        // Without a Weixin package the click only shows a toast; nothing starts and the sheet
        // stays open.
        assertEquals("没有安装微信,请先安装", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertFalse(sheet.isFinishing());

        sheet.onBackPressed();
        // A second of looper time lets any delayed close run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(sheet.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sheet).getResultCode());
        shadowOf(main).receiveResult(forResult.intent, Activity.RESULT_CANCELED, shadowOf(sheet).getResultIntent());
        // A cancelled result makes MainActivity answer id 7 with an error.
        assertTrue(answer(main), answer(main).contains("{\"id\":\"7\",\"error\":"));
    }
}
