/*
 * Checks that the create-room screen's cover image leads to the image picker. `setUp` resets the
 * backend and logs in a user, since the screen runs under a session. The test grants both media
 * permissions before the tap, so the request resolves as granted. It then reads the activity the
 * screen started for a result.
 */
package com.star.cosmo.room.ui.create;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.BackendServer;
import backend.State;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

/** The create-room pages' first page: tapping the cover asks for the media permissions, then opens the picker for one image. */
@RunWith(AppTestRunner.class)
public class CreateRoomCoverTest {

    @Before
    public void setUp() throws Exception {
        State server = BackendServer.shared().state;
        server.reset();
        // The screen is opened with a session in place for this user.
        Sessions.logIn(server, server.userForPhone("13800000102"));
    }

    @Test
    public void theCoverOpensThePickerOnceTheMediaPermissionsAreGranted() {
        CreateRoomActivity screen = Robolectric.buildActivity(CreateRoomActivity.class).setup().get();
        // Waits for the cover view before clicking it.
        Async.until(() -> screen.findViewById(R.id.iv_cover) != null);
        // Granted before the tap, so the permission request succeeds at once and the screen goes
        // on to start the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");

        screen.findViewById(R.id.iv_cover).performClick();

        // `peek` leaves the recorded start in place, so the next line can take it.
        Async.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The started intent targets Matisse's picker activity.
        assertEquals(MatisseActivity.class.getName(), asked.getComponent().getClassName());
    }
}
