/*
 * Robolectric tests that drive the app's main activity and its web container by calling the
 * WebView client callbacks, clicks and back presses directly, then checking what the user would
 * see. Each test starts a fresh main activity with startMain and reads the page's WebView through
 * its Robolectric shadow. The covered paths are page loading and failure with retry, page titles,
 * the exit confirmation, answers from the JavaScript bridge, URL routing and links, image action
 * items fed from a local server, and the title bar's back button.
 */
package com.draravel.direct;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevan.xmcontainer.XMContainerActivity;
import com.dalrevan.xmcontainer.base.actionbar.ContentStateView;
import com.dalrevan.xmcontainer.base.actionbar.ImageActionItem;
import com.dalrevan.xmcontainer.share.ShareIdRes;
import com.dalrevan.xmcontainer.util.LinkUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.draravel.direct.Pages.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebContainerTest {
    @Test
    public void pageLoadsFailsRetriesAndKeepsItsTitle() {
        MainActivity main = startMain();
        WebView web = webView(main);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The state view is expected to be the second child of the content view, and this cast
        // relies on that position.
        ContentStateView state = (ContentStateView) ((ViewGroup) main.findViewById(ShareIdRes.content_view)).getChildAt(1);
        assertTrue(state.isLoadingShown());
        // A finished page detaches the state view from the layout rather than hiding it.
        client.onPageFinished(web, "http://m.app.example/pages/main/");
        assertNull(state.getParent());

        client.onReceivedError(web, -2, "net::ERR_FAILED", "http://m.app.example/pages/main/");
        assertEquals("net::ERR_FAILED", ((TextView) main.findViewById(android.R.id.title)).getText().toString());
        // Reload is expected to clear the view, load the URL that failed again and show the
        // loading state once more.
        main.findViewById(ShareIdRes.btn_reload).performClick();
        assertTrue(shadowOf(web).wasClearViewCalled());
        assertEquals("http://m.app.example/pages/main/", shadowOf(web).getLastLoadedUrl());
        assertTrue(state.isLoadingShown());

        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "首页");
        // Neither the error-page title nor the empty title may replace "首页", so the activity title
        // is still the first one after all three calls.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "网页无法打开");
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "");
        assertEquals("首页", main.getTitle().toString());
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity main = startMain();
        // Back does not finish at once; it opens a confirmation dialog, and only the positive
        // button leads to finishing.
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出Direct吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The main looper is idled so that any work posted by the button click runs before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void bridgeAnswersEachCallWithItsIdOrAnError() throws Exception {
        MainActivity main = startMain();
        call(main, "requirepay", "{\"type\":\"alipay\"}");
        // The whole answer is checked here: the call's id comes back as a string next to the error
        // for an alipay request without payment parameters.
        assertEquals("window.onXMBridgeResult({\"id\":\"7\",\"error\":\"支付参数为空\"})", answer(main));
        call(main, "no_such_method", "{}");
        assertTrue(answer(main).contains("\"error\":\"没有此方法:no_such_method\""));
        call(main, "share", "not json");
        assertTrue(answer(main).contains("\"error\":\"参数格式错误\""));
    }

    @Test
    public void webUrlsLoadAppUrlsDoNotAndLinksOpenInTheApp() throws Exception {
        MainActivity main = startMain();
        // The first started intent is taken and dropped, so the nextStarted call after openUrl
        // returns the intent that openUrl starts.
        nextStarted();
        WebView web = webView(main);
        // false lets the WebView load http and https pages itself, and true keeps app-scheme URLs
        // out of the WebView.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://m.app.example/a"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "xmzxc://nativeApp/a"));

        LinkUtil.openUrl(main, "http://m.app.example/b");
        Intent link = nextStarted();
        assertEquals(XMContainerActivity.class.getName(), link.getComponent().getClassName());
        XMContainerActivity page = launch(XMContainerActivity.class, link);
        assertEquals("http://m.app.example/b", shadowOf(webView(page)).getLastLoadedUrl());

        Server server = new Server();
        // The server is stopped in finally, so a failed wait does not leave it running for later
        // tests.
        try {
            server.bodies.put("/icon.png", png(0xff0000));
            ImageView icon = new ImageActionItem(page, server.url("/icon.png")).getView();
            // The icon loads asynchronously, so the looper is idled until a drawable has been set.
            idleUntil(() -> icon.getDrawable() != null);
        } finally {
            server.http.stop(0);
        }
        // The back label is expected to be the first child of the title bar.
        TextView back = (TextView) ((ViewGroup) page.getTitleBar()).getChildAt(0);
        assertEquals("返回", back.getText().toString());
        back.performClick();
        assertTrue(page.isFinishing());
    }
}
