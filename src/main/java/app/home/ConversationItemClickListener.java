/*
 * Opens the one-to-one chat screen for a tapped conversation in the room's message list dialog.
 */
package app.home;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.imsdk.v2.V2TIMConversation;

import app.room.dialog.MessageListDialog;

/** A tap on a conversation of the room's message list: opens its one-to-one chat. */
public final class ConversationItemClickListener implements OnItemClickListener {
    private final MessageListDialog dialog;

    public ConversationItemClickListener(MessageListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter is expected to hold V2TIMConversation items; any other item type fails this
        // cast.
        V2TIMConversation conversation = (V2TIMConversation) adapter.getItem(position);
        // chatType and chatId come straight from the conversation, with the peer's user ID serving
        // as the chat ID.
        ARouter.getInstance().build("/tuichat/TUIC2CChatActivity")
                .withInt("chatType", conversation.getType())
                .withString("chatId", conversation.getUserID())
                .navigation(dialog.requireContext());
    }
}
