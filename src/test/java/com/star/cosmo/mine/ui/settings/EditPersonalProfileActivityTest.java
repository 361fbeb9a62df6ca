/*
 * Exercises the profile editor as reached from the user's own home page, whose edit button starts
 * it for a result. Each text row is answered by faking the result of the input screen the row
 * opens. The gender sheet, date picker and region dialog are driven directly. Photo rows are
 * answered with a faked Matisse selection of small files written to the cache directory. Each test
 * then waits until both the row's displayed value and the backend's stored fields change.
 */
package com.star.cosmo.mine.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.picker.DatePickerDialog;
import app.userdata.UserInfoManager;
import backend.State;
import com.star.cosmo.business.ui.bn.BeautifulNumberActivity;
import com.star.cosmo.main.user.PersonalHomePageActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Screen;
import testing.Sessions;

/** J-PROFILE-EDIT: each field of one's profile is edited from the home page's edit button and saved. */
@RunWith(AppTestRunner.class)
public class EditPersonalProfileActivityTest {
    private State server;
    private State.User me;

    @Before
    public void setUp() throws Exception {
        // Resets the backend and logs in separately, so the nickname can be set on the server
        // before the session starts.
        server = Sessions.resetBackend();
        me = server.userForPhone("13800000181");
        // This exact nickname is what open waits for as its sign that the editor has loaded.
        me.nick_name = "小鹿";
        Sessions.logIn(server, me);
    }

    @After
    public void tearDown() {
        // Logs out through UserInfoManager, the same singleton the first test reads the saved
        // nickname from.
        UserInfoManager.Companion.getInstance().logout();
    }

    /**
     * Waits for the home page's userCenterData before tapping edit. It counts the editor as ready
     * once its nickname row shows the nickname set in setUp.
     */
    private static EditPersonalProfileActivity open(State.User me) {
        Intent home = new Intent(RuntimeEnvironment.getApplication(), PersonalHomePageActivity.class).putExtra("extraCommon", me.user_id);
        PersonalHomePageActivity page = Robolectric.buildActivity(PersonalHomePageActivity.class, home).setup().get();
        Async.until(() -> page.userCenterData != null);
        page.findViewById(R.id.imageView).performClick();
        // The edit screen is started for a result, so it is taken from the for-result queue rather
        // than from the plain started-activity queue.
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(EditPersonalProfileActivity.class.getName(), intent.getComponent().getClassName());
        EditPersonalProfileActivity activity = Robolectric.buildActivity(EditPersonalProfileActivity.class, intent).setup().get();
        Async.until(() -> "小鹿".equals(row(activity, R.id.nicknamePanel)));
        return activity;
    }

    /**
     * Reads the text of the panel's second child, which is where these rows show their current
     * value.
     */
    private static String row(Activity activity, int id) {
        return ((TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(1)).getText().toString();
    }

    /** The input screen the row opened gives back this text. */
    private static void answer(EditPersonalProfileActivity activity, int row, Class<?> screen, String text) {
        // Past the rows' double-tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(row).performClick();
        // Checking the started class proves the row opens the expected input screen.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), asked.getComponent().getClassName());
        // Delivers the text under "extraContent" as if the input screen had finished with
        // RESULT_OK.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("extraContent", text));
    }

    @Test
    public void textFieldsAndPickersAreSaved() {
        EditPersonalProfileActivity activity = open(me);

        // An empty answer comes first; the waits below only look at the state after the second
        // answer.
        answer(activity, R.id.nicknamePanel, InputContentActivity.class, "");
        answer(activity, R.id.nicknamePanel, InputContentActivity.class, "大鹿");
        Async.until(() -> "大鹿".equals(row(activity, R.id.nicknamePanel)));
        assertEquals("大鹿", me.nick_name);
        // The new nickname must reach both the server's record and the locally cached login user.
        assertEquals("大鹿", UserInfoManager.Companion.getInstance().getLoginUserInfo().getUserInfo().getNick_name());

        answer(activity, R.id.careerPanel, CareerInputActivity.class, "画师");
        answer(activity, R.id.personalSignaturePanel, IntroduceInputActivity.class, "今天也要开心");
        // Career is kept in a separate profile map keyed by user id, while the signature sits on
        // the user record; both saves are asynchronous, so one wait covers both.
        Async.until(() -> "今天也要开心".equals(me.signature) && "画师".equals(server.profile.careers.get(me.user_id)));

        activity.findViewById(R.id.genderPanel).performClick();
        // Sheet option index 1 must yield sex code 2 and the label 女.
        Screen.chooseSheetOption(1);
        Async.until(() -> me.sex == 2 && "女".equals(row(activity, R.id.genderPanel)));

        activity.findViewById(R.id.birthdayPanel).performClick();
        DatePickerDialog dates = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is March: the row shows 2001.03.12, and the
        // user gets birthday "0312" and birth_year 2001.
        dates.getDatePicker().updateDate(2001, 2, 12);
        dates.getConfirmButton().performClick();
        Async.until(() -> "2001.03.12".equals(row(activity, R.id.birthdayPanel)));
        assertEquals("0312", me.birthday);
        assertEquals(2001, me.birth_year);

        activity.findViewById(R.id.hometownPanel).performClick();
        Dialog region = ShadowDialog.getLatestDialog();
        assertEquals("家乡选择", ((TextView) region.findViewById(R.id.title)).getText().toString());
        // Confirming without scrolling accepts the dialog's initial region, which is what the
        // assertions expect.
        region.findViewById(R.id.confirm).performClick();
        Async.until(() -> "北京市 - 北京市".equals(row(activity, R.id.hometownPanel)));
        assertEquals("北京市 - 北京市", server.profile.hometowns.get(me.user_id));
    }

    /**
     * Writes a seven-byte file that opens with the PNG header's first bytes; its file name is what
     * the upload assertions match on.
     */
    private static File photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        return file;
    }

    /** The picker the tap opened answers with these files. */
    private static void pick(EditPersonalProfileActivity activity, File... files) {
        // The picker may start only after earlier asynchronous work, so this waits until something
        // has been started for a result.
        Async.until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MatisseActivity.class.getName(), asked.getComponent().getClassName());
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) {
            uris.add(Uri.fromFile(file));
            paths.add(file.getPath());
        }
        // The result carries both the Uri list and the path list, in the same order, under
        // Matisse's own extra keys.
        Intent picked = new Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths);
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, picked);
    }

    @Test
    public void avatarAndAlbumPhotosAreUploaded() throws Exception {
        // Both media-read permissions are granted before the editor opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        EditPersonalProfileActivity activity = open(me);

        activity.findViewById(R.id.avatarPanel).performClick();
        // Sheet option 0 leads to the Matisse picker, as pick asserts.
        Screen.chooseSheetOption(0);
        pick(activity, photo("avatar.png"));
        Async.until(() -> me.avatar != null);
        // The stored avatar must be an http URL that keeps the uploaded file name; the message
        // argument prints the value on failure.
        assertTrue(me.avatar, me.avatar.startsWith("http") && me.avatar.endsWith("avatar.png"));

        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // The grid is measured and laid out by hand at 1000 by 1000, so that a view holder exists
        // for position 0.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        pick(activity, photo("one.png"), photo("two.png"));
        // Two album photos are stored, and the counter reads 2 of 6.
        Async.until(() -> me.albums.size() == 2 && "空间封面图 (2/6)".equals(((TextView) activity.findViewById(R.id.spaceNumber)).getText().toString()));
        assertTrue(me.albums.get(1).endsWith("two.png"));
    }

    @Test
    public void anAlbumPhotoOverFifteenMegabytesIsRefused() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        EditPersonalProfileActivity activity = open(me);
        File big = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.png");
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            // 15 × 1024 × 1024 + 1 = 15,728,641 bytes, one byte over fifteen megabytes; setLength
            // sizes the file without writing data.
            file.setLength(15L * 1024 * 1024 + 1);
        }

        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        pick(activity, big);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("文件太大了,请调整文件大小后上传", ShadowToast.getTextOfLatestToast());
        // The grid's images list keeps its one starting entry, and the server's object store and
        // the user's albums stay empty.
        assertEquals(1, activity.images.size());
        assertTrue(server.wallweb.objects.isEmpty() && me.albums.isEmpty());
    }

    /** The 靓号 row shows the number in use and opens the pretty-number shop. */
    @Test
    public void theNumberRowShowsTheNumberInUseAndOpensTheShop() {
        // Marks the pretty number at index 1 as owned by and active for this user; the row must
        // then show 666666.
        server.wallweb.prettyNumbers.get(1).owner = me.user_id;
        server.wallweb.prettyNumbers.get(1).actived = true;
        EditPersonalProfileActivity activity = open(me);
        Async.until(() -> "666666".equals(row(activity, R.id.numberPanel)));
        // Waits out the same one-second tap guard that answer clears before tapping the row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.numberPanel).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BeautifulNumberActivity.class.getName(), intent.getComponent().getClassName());
        BeautifulNumberActivity shop = Robolectric.buildActivity(BeautifulNumberActivity.class, intent).setup().get();
        // The shop counts as loaded once its view model holds a pretty-number list.
        Async.until(() -> shop.getViewModel().getPrettyNumbers().getValue() != null);
    }
}
