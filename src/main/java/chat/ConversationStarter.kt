package chat

import com.alibaba.android.arouter.launcher.ARouter

/** Opens a chat with a user met in a room. */
object ConversationStarter {
    /** The chat with [userId], met in the room [roomId] ([userIds]: the users it is with; [isGroup] false: one to one). */
    @JvmStatic
    fun start(userId: String, roomId: Int, userIds: List<String>, isGroup: Boolean) {
        // Only chatType (2 group, 1 one to one) and chatId are sent; roomId and userIds are not.
        ARouter.getInstance().build("/tuichat/TUIC2CChatActivity")
            .withInt("chatType", if (isGroup) 2 else 1)
            .withString("chatId", userId)
            .navigation()
    }
}
