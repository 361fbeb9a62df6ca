/*
 * Tests entries of the main screen's message tab against the in-process backend and IM.
 * openFromMessageTab builds MainActivity, switches to the message tab, taps an entry and returns
 * the started intent. The tests build that screen from the intent and check it: official notices
 * in pages, newest first, with an optional link; relation-removal applications answered from
 * system messages; and the message-reminder setting saved to the user's profile. IM login waits
 * for both the server and the SDK before system messages are read.
 */
package com.star.cosmo.message.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.State;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.star.cosmo.common.bean.NoticeBean;
import com.star.cosmo.main.ui.MainActivity;
import com.star.cosmo.common.db.ForceRemoveRelation;
import com.star.cosmo.common.db.XMessage;
import com.star.cosmo.message.ui.notice.NoticeMessageActivity;
import com.star.cosmo.message.ui.system.SystemMessageActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import app.userdata.ImLoginManager;
import app.userdata.UserInfoManager;

import java.util.List;

import androidx.appcompat.app.AlertDialog;
import android.widget.ListView;

import com.star.cosmo.mine.ui.settings.MessageNoticeActivity;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import ui.binding.MineMessageNoticeBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import symeili.top.aowu.R;
import testing.AppTestRunner;
import testing.Async;
import testing.Sessions;

@RunWith(AppTestRunner.class)
public class MessageTabTest {
    private BackendServer backend;
    private State server;
    private State.User me;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.shared();
        server = backend.state;
        me = Sessions.resetAndLogIn(server, "13800000031");
    }

    /** Logs the app into IM as a logged-in start does. */
    private void logIntoIm() {
        ImLoginManager.login(RuntimeEnvironment.getApplication(), UserInfoManager.Companion.getInstance().getLoginUserInfo());
        // Waits until the server lists the user online and the SDK has a login user, so neither
        // side is still connecting.
        Async.until(() -> server.imOnline.contains(me.user_id) && V2TIMManager.getInstance().getLoginUser() != null);
    }

    /** Opens the message tab of the main screen and taps an entry; gives the screen it starts. */
    private Intent openFromMessageTab(int entry) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_message).performClick();
        MessageFragment tab = (MessageFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_MESSAGE);
        tab.requireView().findViewById(entry).performClick();
        // Robolectric records the start, so the entry's target is read from the queue rather than
        // shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void officialNoticesArePagedAndADetailOpensItsLink() {
        // 22 notices, where only the newest carries a link payload.
        for (int i = 1; i <= 22; i++) server.messages.addNotice("公告" + i, "内容" + i, i == 22 ? "{\"category\":0,\"url\":\"http://127.0.0.1/n\",\"params\":\"\"}" : null);
        Intent next = openFromMessageTab(R.id.entry_notice);
        assertEquals(NoticeMessageActivity.class.getName(), next.getComponent().getClassName());

        NoticeMessageActivity activity = Robolectric.buildActivity(NoticeMessageActivity.class, next).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        // The first page holds at least 20 rows, fewer than all 22, so the rest must come from
        // loading more.
        Async.until(() -> list.getAdapter().getItemCount() >= 20);
        List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertEquals("公告22", ((NoticeBean) rows.get(0)).getNoticeItem().getTitle());

        Async.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("内容22", ((TextView) first.findViewById(R.id.tv_notice_content)).getText().toString());
        first.findViewById(R.id.tv_notice_detail).performClick();
        // The notice's detail link opens the web screen with the payload's url.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.star.cosmo.web.ui.WebActivity", web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/n", web.getStringExtra("url"));
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // A notice without a link payload hides its detail entry.
        assertEquals(View.GONE, second.findViewById(R.id.tv_notice_detail).getVisibility());

        // Scrolling to the last row triggers load more; it ends once all 22 are in and the module
        // reports End.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Async.until(() -> rows.size() == 22);
        Async.until(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals("公告1", ((NoticeBean) rows.get(21)).getNoticeItem().getTitle());
    }

    @Test
    public void aRelationApplicationInTheSystemMessagesIsAnsweredOnce() {
        State.User other = server.userForPhone("13800000032");
        // One plain welcome message plus two applications; newest first, the later application is
        // row 0 and the welcome row 2.
        server.messages.sendC2C("System", String.valueOf(me.user_id), "欢迎来到星球", null);
        backend.MessagesState.Application refused = server.messages.applyRemoveRelation(other.user_id, me.user_id, "申请解除关系");
        backend.MessagesState.Application accepted = server.messages.applyRemoveRelation(other.user_id, me.user_id, "再次申请解除关系");
        logIntoIm();
        Intent next = openFromMessageTab(R.id.entry_system);
        assertEquals(SystemMessageActivity.class.getName(), next.getComponent().getClassName());

        SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class, next).setup().get();
        Async.until(() -> activity.getAdapter().getData().size() == 3);
        List<XMessage> rows = activity.getAdapter().getData();
        assertEquals(90001, rows.get(0).getType());
        assertEquals("欢迎来到星球", rows.get(2).getJson());

        RecyclerView list = activity.binding.recyclerView;
        Async.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        // Row 0, the second application, is accepted; row 1, the first, is refused.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_accept).performClick();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_refuse).performClick();
        // Local statuses follow the answers: 1 for accepted, 2 for refused, matching the server
        // records.
        Async.until(() -> ((ForceRemoveRelation) rows.get(0).getAttachObject()).getStatus() == 1
                && ((ForceRemoveRelation) rows.get(1).getAttachObject()).getStatus() == 2);
        assertEquals(1, accepted.status);
        assertEquals(2, refused.status);
        Async.until(() -> list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_apply).getVisibility() == View.GONE);
        assertEquals("已同意", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_apply_state)).getText().toString());

        // A second answer is refused by the server and changes nothing.
        ForceRemoveRelation first = (ForceRemoveRelation) rows.get(0).getAttachObject();
        // Sets the local status back to 0 and rebinds so the answer buttons show again, allowing a
        // second answer.
        first.setStatus(0);
        activity.getAdapter().notifyItemChanged(0);
        Async.until(() -> list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_apply).getVisibility() == View.VISIBLE);
        int calls = answers();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_refuse).performClick();
        // The refuse must reach the server exactly once more.
        Async.until(() -> answers() == calls + 1);
        // Runs the response handling on the main looper before checking that nothing changed.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The server refused, so the local status stays at the 0 set above and the server record
        // stays accepted.
        assertEquals(0, first.getStatus());
        assertEquals(1, accepted.status);
    }

    @Test
    public void theChosenMessageReminderIsStoredForTheUser() {
        Intent next = openFromMessageTab(R.id.entry_message_notice);
        assertEquals(MessageNoticeActivity.class.getName(), next.getComponent().getClassName());
        MessageNoticeActivity activity = Robolectric.buildActivity(MessageNoticeActivity.class, next).setup().get();
        MineMessageNoticeBinding binding = (MineMessageNoticeBinding) activity.getBinding();

        binding.bindInfoPanel.getPanel1().performClick();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Four reminder options; index 2 is picked.
        assertEquals(4, options.getAdapter().getCount());
        options.performItemClick(options.getAdapter().getView(2, null, options), 2, 2);
        // The choice is stored as switch 11 in the user's profile switches; getOrDefault covers a
        // user with no switches yet.
        Async.until(() -> Integer.valueOf(2).equals(server.mine.profileSwitches.getOrDefault(me.user_id, java.util.Map.of()).get(11)));
        // The panel's second child shows the chosen option's label.
        assertEquals("只接收聊天消息", ((TextView) ((android.view.ViewGroup) binding.bindInfoPanel.getPanel1()).getChildAt(1)).getText().toString());
    }

    /**
     * Counts calls to the endpoint that answers removal applications, so an extra answer can be
     * detected.
     */
    private int answers() {
        return (int) backend.calls().stream().filter("/v1/user/confirm_remove_relation"::equals).count();
    }
}
