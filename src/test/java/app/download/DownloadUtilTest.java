/*
 * Tests DownloadUtil against the server's media files. A first download fetches and caches a file,
 * and a repeat is answered from the cache without a new fetch. A missing file reports an error and
 * leaves nothing in the cache. Result records what the callback delivers, and tearDown empties the
 * cache directory between tests.
 */
package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.image.ImageOptions;
import backend.BackendServer;
import backend.State;
import testing.AppTestRunner;
import testing.Async;

@RunWith(AppTestRunner.class)
public class DownloadUtilTest {
    private State server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        server.reset();
        // The device has room for the files (Robolectric's file system reports none by default).
        ShadowStatFs.registerStats(ImageOptions.defaultOptions(), 1000, 1000, 1000);
    }

    @After
    public void tearDown() {
        // listFiles gives null when the directory does not exist yet, hence the check.
        File[] files = new File(ImageOptions.defaultOptions()).listFiles();
        if (files != null) for (File f : files) f.delete();
    }

    /** J-UTIL-DOWNLOAD: an animation file is fetched from the server once; the second ask is answered from the cache. */
    @Test
    public void fetchesAFileOnceAndThenAnswersFromTheCache() throws Exception {
        byte[] anim = "an egg animation".getBytes(StandardCharsets.UTF_8);
        server.games.media.put("egg_bg.mp4", anim);
        String url = BackendServer.shared().baseUrl() + "media/egg_bg.mp4";

        Result first = new Result();
        DownloadUtil.getInstance().download(url, ImageOptions.defaultOptions(), first);
        // Waits for either outcome, so a failed download also ends the wait.
        Async.until(() -> first.file != null || first.error != null);
        assertEquals(null, first.error);
        assertArrayEquals(anim, Files.readAllBytes(first.file.toPath()));
        // This is the server's fetch count after the first download; the cached call must leave it
        // unchanged.
        int fetched = server.games.fetches.get("egg_bg.mp4");

        Result second = new Result();
        DownloadUtil.getInstance().download(url, ImageOptions.defaultOptions(), second);
        // Checked without waiting: a cached file is delivered before download returns, tagged
        // cache_file.
        assertEquals("cache_file", second.type);
        assertEquals(first.file, second.file);
        assertEquals(fetched, (int) server.games.fetches.get("egg_bg.mp4"));
    }

    /** A file the server doesn't have reports an error and leaves nothing in the cache. */
    @Test
    public void aMissingFileReportsAnError() throws Exception {
        String url = BackendServer.shared().baseUrl() + "media/gone.mp4";
        Result result = new Result();
        DownloadUtil.getInstance().download(url, ImageOptions.defaultOptions(), result);
        Async.until(() -> result.file != null || result.error != null);
        assertEquals(null, result.file);
        // Nothing was cached for the failed URL.
        assertEquals(null, DownloadUtil.getCachedFile(url));
    }

    private static final class Result extends DownloadUtil.DownloadCallback {
        File file;
        String type;
        Throwable error;

        @Override
        public void onError(Throwable throwable) {
            // A null throwable still counts as an error, so the wait on error != null ends.
            error = throwable != null ? throwable : new Exception("failed");
        }

        @Override
        public void onSuccess(File file, String type) {
            this.type = type;
            this.file = file;
        }
    }
}
