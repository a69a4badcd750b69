/*
 * Drives the page's requirepay bridge call from MainActivity and checks the answer script for an
 * Alipay order, a Weixin order with a fake Weixin package installed, and malformed or empty input.
 */
package com.draravel.direct;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.draravel.direct.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.draravel.direct.Pages.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Escaped so that, spliced into the params, the content field is a JSON string holding the
     * order object with prepayid, partnerid, noncestr, timestamp and sign.
     */
    private static final String ORDER = "{\\\"prepayid\\\":\\\"wx1\\\",\\\"partnerid\\\":\\\"p\\\",\\\"noncestr\\\":\\\"n\\\",\\\"timestamp\\\":1,\\\"sign\\\":\\\"s\\\"}";

    private static void installWeixin() {
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        weixin.applicationInfo = new ApplicationInfo();
        weixin.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(app().getPackageManager()).installPackage(weixin);
    }

    private static String pay(MainActivity main, String type, String content) throws Exception {
        call(main, "requirepay", "{\"type\":\"" + type + "\",\"content\":\"" + content + "\"}");
        return answer(main);
    }

    @Test
    public void alipayAnswersTheUnpaidResult() throws Exception {
        MainActivity main = startMain();
        pay(main, "alipay", "partner=1&total_fee=1");
        // The Alipay answer comes from another thread, so the looper runs until a script appears;
        // here it carries code 6001.
        idleUntil(() -> answer(main) != null);
        assertEquals("window.onXMBridgeResult({\"id\":\"7\",\"error\":\"用户取消(6001)\"})", answer(main));
    }

    @Test
    public void weixinPayGoesToWeixinAndItsReplyReachesThePage() throws Exception {
        installWeixin();
        MainActivity main = startMain();
        // Pops the splash intent queued by MainActivity.
        nextStarted();
        // No answer yet: the page waits for the Weixin reply, which comes back as a started
        // WXPayEntryActivity intent carrying code -2.
        assertNull(pay(main, "wxpay", ORDER));
        Intent reply = nextStarted();
        assertEquals(WXPayEntryActivity.class.getName(), reply.getComponent().getClassName());
        assertTrue(launch(WXPayEntryActivity.class, reply).isFinishing());
        assertTrue(answer(main).contains("\"error\":\"支付失败(-2)\""));
    }

    @Test
    public void badOrdersAnswerTheirErrors() throws Exception {
        MainActivity main = startMain();
        // Bad input is answered at once; the last order is well formed and fails only because no
        // Weixin package is installed in this test.
        assertTrue(pay(main, "alipay", "").contains("支付参数为空"));
        assertTrue(pay(main, "wxpay", "not an order").contains("支付参数错误"));
        assertTrue(pay(main, "wxpay", "{}").contains("PrePayId为空"));
        assertTrue(pay(main, "wxpay", ORDER).contains("支付失败:没有安装微信"));
    }
}
