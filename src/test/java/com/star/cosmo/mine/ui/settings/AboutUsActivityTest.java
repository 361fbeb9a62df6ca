/*
 * Robolectric tests of the about screen, opened from the settings screen as a logged-in user. The
 * single test writes a log file, checks that the about-page entry starts WebActivity with the
 * default URL, and then uploads the logs. It finds the uploaded zip in the in-process backend's
 * object store by its key and reads back the one entry.
 */
package com.star.cosmo.mine.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.config.RouteUrls;
import backend.BackendServer;
import backend.State;
import com.star.cosmo.web.ui.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipInputStream;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/** J-ABOUT: the about screen, from the settings: its about page and the log upload. */
@RunWith(AppTestRunner.class)
public class AboutUsActivityTest {
    private State server;
    private State.User me;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        // resetAndLogIn returns the user, whose id and nickname make up the upload key.
        me = Sessions.resetAndLogIn(server, "13800000191");
    }

    @After
    public void tearDown() {
        Sessions.logOut();
    }

    private static AboutUsActivity open() {
        // The settings screen is opened through SettingsActivityTest's own helper.
        SettingsActivity settings = SettingsActivityTest.open();
        settings.findViewById(R.id.item_about).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();
    }

    @Test
    public void theLogsAreZippedAndUploadedAndTheAboutPageOpens() throws Exception {
        // The log is written under the app's external "log" directory before the screen opens, so
        // the upload has content to zip.
        File log = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("log"), "app.log");
        Files.write(log.toPath(), "started\n".getBytes(StandardCharsets.UTF_8));
        AboutUsActivity about = open();

        about.findViewById(R.id.item_about_page).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The about page opens in WebActivity with the default URL in its "url" extra.
        assertEquals(RouteUrls.DEFAULT_URL, web.getStringExtra("url"));

        about.findViewById(R.id.item_upload_log).performClick();
        Async.until(() -> "日志上传完成".equals(ShadowToast.getTextOfLatestToast()));
        // The key is matched by its ".zip" ending and by the text id_nickname_ it contains.
        String key = server.wallweb.objects.keySet().stream()
                .filter(k -> k.endsWith(".zip") && k.contains(me.user_id + "_" + me.nick_name + "_")).findFirst().orElse(null);
        assertNotNull(key);
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(server.wallweb.objects.get(key)))) {
            // The entry keeps its path under the log directory, and its bytes match what was
            // written.
            assertEquals("log/app.log", zip.getNextEntry().getName());
            assertEquals("started\n", new String(zip.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
