/*
 * Opens the in-app browsers as the app opens them, by an ARouter route or by the logoff screen's
 * agreement link. Each test captures the started intent from the shadow application and builds the
 * activity from that intent. ShadowWebView records loaded URLs, evaluated JavaScript, history and
 * back calls. The assertions read those records rather than rendering any page. setUp logs a user
 * into a reset server, and tearDown logs out.
 */
package com.star.cosmo.web.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.config.RouteUrls;
import app.userdata.UserInfoManager;
import backend.BackendServer;
import backend.State;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cosmo.account.ui.account.LogoffAccountActivity;

import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/** J-WEB, J-WEB-FULL: the in-app browsers, opened as the app opens them. */
@RunWith(AppTestRunner.class)
public class WebActivityTest {

    @Before
    public void setUp() throws Exception {
        State server = BackendServer.shared().state;
        server.reset();
        Sessions.logIn(server, server.userForPhone("13800000031"));
    }

    @After
    public void tearDown() {
        UserInfoManager.Companion.getInstance().logout();
    }

    /**
     * Pops the intent most recently started from the application context; it returns null if none
     * is pending.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The WebView is the first child of the first child of the container. The cast fails if the
     * layout nests it differently.
     */
    private static WebView webView(android.app.Activity activity, int container) {
        ViewGroup parent = (ViewGroup) ((ViewGroup) activity.findViewById(container)).getChildAt(0);
        return (WebView) parent.getChildAt(0);
    }

    @Test
    public void theUserAgreementOpensItsPageAndThePageGetsItsCalls() {
        ARouter.getInstance().build("/module_account/LogoffAccountActivity").navigation(RuntimeEnvironment.getApplication());
        LogoffAccountActivity logoff = Robolectric.buildActivity(LogoffAccountActivity.class, nextStarted()).setup().get();
        TextView notice = logoff.findViewById(R.id.noticeText);
        Spanned text = (Spanned) notice.getText();
        // The span lookup uses the first character of the agreement label, so the label must
        // appear in the notice text.
        int at = text.toString().indexOf("《用户协议》");
        // Calls the ClickableSpan's handler directly, which needs no touch event.
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(notice);

        Intent intent = nextStarted();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // The agreement address travels in the "url" extra.
        assertEquals(RouteUrls.AGREEMENT_URL, intent.getStringExtra("url"));
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        WebActivity web = controller.get();
        WebView page = webView(web, R.id.webContainer);
        ShadowWebView shadow = shadowOf(page);
        assertEquals(RouteUrls.AGREEMENT_URL, shadow.getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        // Each return to the screen tells the page to refresh.
        assertEquals("updateInfo()", shadow.getLastEvaluatedJavascript());

        // The page's title becomes the toolbar's; an empty one keeps it.
        shadow.getWebChromeClient().onReceivedTitle(page, "用户协议");
        // The empty title is ignored, so the toolbar keeps the first one.
        shadow.getWebChromeClient().onReceivedTitle(page, "");
        assertEquals("用户协议", ((Toolbar) web.findViewById(R.id.toolbar)).getTitle().toString());

        // Back steps through the page's history first, then the toolbar's back closes the screen.
        shadow.pushEntryToHistory("http://127.0.0.1/one");
        shadow.pushEntryToHistory("http://127.0.0.1/two");
        // With two history entries the page can go back. The back key is therefore spent on one
        // goBack call and does not close the screen.
        web.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadow.getGoBackInvocations());
        Toolbar toolbar = web.findViewById(R.id.toolbar);
        // The toolbar's navigation button has no id, so every ImageButton child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(web.isFinishing());
    }

    @Test
    public void theFullScreenBrowserLoadsItsAddress() {
        ARouter.getInstance().build("/module_web/FullScreenWebActivity").withString("url", "http://127.0.0.1/game.html")
                .navigation(RuntimeEnvironment.getApplication());
        FullScreenWebActivity web = Robolectric.buildActivity(FullScreenWebActivity.class, nextStarted()).setup().get();
        ShadowWebView shadow = shadowOf(webView(web, R.id.webContainer));
        assertEquals("http://127.0.0.1/game.html", shadow.getLastLoadedUrl());
        // The full-screen browser also runs updateInfo() once resumed.
        assertEquals("updateInfo()", shadow.getLastEvaluatedJavascript());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void picturesPickedForThePageAreUploadedAndHandedToItInOrder() throws Exception {
        ARouter.getInstance().build("/module_web/WebActivity").withString("url", "http://127.0.0.1/feedback.html")
                .navigation(RuntimeEnvironment.getApplication());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, nextStarted()).setup().get();
        ShadowWebView shadow = shadowOf(webView(web, R.id.webContainer));
        // The picture files live in the app's cache directory. Their sizes, 3 and 2 bytes, are
        // checked later against what the uploaded addresses serve.
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File first = new File(dir, "first.jpg");
        File second = new File(dir, "second.jpg");
        Files.write(first.toPath(), new byte[] {1, 2, 3});
        Files.write(second.toPath(), new byte[] {4, 5});
        ArrayList<String> paths = new ArrayList<>(List.of(first.getPath(), second.getPath()));

        // A cancelled pick hands the page nothing.
        web.onActivityResult(51, android.app.Activity.RESULT_CANCELED, new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        // The cancelled result evaluates no script, so the last one is still the updateInfo() from
        // resuming.
        assertEquals("updateInfo()", shadow.getLastEvaluatedJavascript());

        // Same request code, now with RESULT_OK, so both paths are uploaded.
        web.onActivityResult(51, android.app.Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        // The uploads are asynchronous, so the test polls until the result call is evaluated.
        Async.until(() -> shadow.getLastEvaluatedJavascript().startsWith("pickImagesResult("));
        String js = shadow.getLastEvaluatedJavascript();
        // Strips the leading "pickImagesResult('" and the trailing "')" (2 characters) to get a
        // JSON array. For example, pickImagesResult('["a","b"]') becomes ["a","b"].
        List<String> urls = new Gson().fromJson(js.substring("pickImagesResult('".length(), js.length() - 2), List.class);
        assertEquals(2, urls.size());
        // Order is kept: each returned address ends with its picked file's name after a hyphen.
        assertTrue(urls.get(0).endsWith("-first.jpg"));
        assertTrue(urls.get(1).endsWith("-second.jpg"));
        // Each address serves the picture from the store.
        for (int i = 0; i < 2; i++) {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(urls.get(i)).openConnection();
            assertEquals(200, c.getResponseCode());
            // The first address returns 3 bytes and the second returns 2, matching the files
            // written above.
            assertEquals(i == 0 ? 3 : 2, c.getInputStream().readAllBytes().length);
        }
    }
}
