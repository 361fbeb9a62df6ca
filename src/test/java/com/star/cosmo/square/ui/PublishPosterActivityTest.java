/*
 * Tests publishing a moment from the square tab, with and without pictures, against the in-process
 * backend. A small ContentProvider registered in setUp answers the picker's content Uris with a
 * file path in the app's cache directory, so the page can read files the test wrote itself. The
 * picker itself never runs: the test catches its start-for-result intent and feeds back a result
 * holding the Uris and the paths. After publishing, the server's square state and object store are
 * checked for the text, the image URLs and the uploaded bytes.
 */
package com.star.cosmo.square.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.SquareState;
import backend.State;

import com.star.cosmo.main.ui.MainActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

@RunWith(AppTestRunner.class)
public class PublishPosterActivityTest {
    /**
     * Authority of PickedMedia. The Uris fed back from the picker use it, so they resolve through
     * that provider.
     */
    private static final String PICKED = "test.picked.media";
    private State server;
    private State.User me;

    /** The phone's media store as the picker's Uris reach it: a picked file's type and path. */
    public static final class PickedMedia extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{new File(RuntimeEnvironment.getApplication().getCacheDir(), uri.getLastPathSegment()).getPath()});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared().state;
        // Resets the server, logs in the user for this phone number, and returns that user.
        me = Sessions.resetAndLogIn(server, "13800000171");
        // Registers PickedMedia under PICKED so that content Uris with that authority reach it.
        Robolectric.setupContentProvider(PickedMedia.class, PICKED);
    }

    private static PublishPosterActivity openFromSquareTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_square).performClick();
        // The square tab's publish button starts the publish page. The started intent is checked
        // first and then built into a real activity.
        main.findViewById(R.id.tv_square_publish).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PublishPosterActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PublishPosterActivity.class, next).setup().get();
    }

    private static RecyclerView.ViewHolder cell(PublishPosterActivity page, int position) {
        RecyclerView grid = page.findViewById(R.id.imagesRecyclerView);
        // Measures and lays out the grid at 1000 by 1000 so it binds its cells. Without a layout,
        // findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        return grid.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aMomentWithTwoPicturesIsUploadedAndPublished() throws Exception {
        PublishPosterActivity page = openFromSquareTab();
        // With nothing picked yet, cell 0 is the add button, and tapping it starts the picker for
        // a result.
        cell(page, 0).itemView.findViewById(R.id.ivImage).performClick();
        Intent asked = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(MatisseActivity.class.getName(), asked.getComponent().getClassName());

        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (String name : List.of("one.png", "two.png")) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file's content is its own name, so the uploaded bytes can be matched to
                // their file later.
                out.write(name.getBytes());
            }
            uris.add(Uri.parse("content://" + PICKED + "/" + name));
            paths.add(file.getPath());
        }
        // The result hands back both the Uris and the file paths.
        shadowOf(page).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        // The page raises canPublish once it has taken in the picks, so publishing waits for that.
        Async.until(() -> page.canPublish);
        // The two picked pictures plus the add button, which stays last, give 2 + 1 = 3 cells.
        assertEquals(3, page.localImagesAdapter.getData().size());
        assertTrue(page.localImagesAdapter.getData().get(2).isAddButton);

        ((EditText) page.findViewById(R.id.contentEditText)).setText("周末去爬山");
        // The counter shows the typed length over 500. The five characters typed give 5/500.
        assertEquals("5/500", ((android.widget.TextView) page.findViewById(R.id.tvLimitNumber)).getText().toString());
        page.findViewById(R.id.tvPublish).performClick();
        Async.until(page::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        SquareState.Moment moment = server.square.moments.get(0);
        assertEquals(me.user_id, moment.user_id);
        assertEquals("周末去爬山", moment.text);
        assertEquals(2, moment.images.size());
        // Uploaded images are served under baseUrl, then cos/, then the object key.
        String base = BackendServer.shared().baseUrl();
        for (int i = 0; i < 2; i++) {
            String url = moment.images.get(i);
            // Image order follows pick order: index 0 ends with one.png and index 1 with two.png.
            assertTrue(url, url.startsWith(base + "cos/") && url.endsWith(i == 0 ? "one.png" : "two.png"));
            // The object key is the URL with base + "cos/" cut off. Its stored bytes must equal
            // the file's content, for example the bytes of "one.png" for the first image.
            assertArrayEquals((i == 0 ? "one.png" : "two.png").getBytes(), server.wallweb.objects.get(url.substring((base + "cos/").length())));
        }
    }

    @Test
    public void withNothingPickedOnlyATextIsPublished() throws Exception {
        PublishPosterActivity page = openFromSquareTab();
        cell(page, 0).itemView.findViewById(R.id.ivImage).performClick();
        Intent asked = shadowOf(page).getNextStartedActivityForResult().intent;
        // A cancelled pick with no data adds nothing and leaves only the add button.
        shadowOf(page).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertEquals(1, page.localImagesAdapter.getData().size());

        page.findViewById(R.id.tvPublish).performClick();
        // With neither text nor pictures, the page refuses with a toast, publishes nothing and
        // stays open.
        assertEquals("请输入内容或选择图片", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.square.moments.size());
        assertTrue(!page.isFinishing());

        ((EditText) page.findViewById(R.id.contentEditText)).setText("只有文字");
        // Lets a second of main-looper time pass before the next publish tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.tvPublish).performClick();
        Async.until(page::isFinishing);
        assertEquals("只有文字", server.square.moments.get(0).text);
        // A text-only moment is stored with an empty image list.
        assertEquals(List.of(), server.square.moments.get(0).images);
    }
}
