/*
 * Binds each V2TIMConversation in the given list to a room_item_conversation row. On every bind it
 * reads the conversation's last message and unread count.
 */
package room.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

import symeili.top.aowu.R;

/** The room's message list: each conversation's name, its last text and how many are unread. */
public final class MessageAdapter extends BaseQuickAdapter<V2TIMConversation, BaseViewHolder> {

    public MessageAdapter(List<V2TIMConversation> data) {
        super(R.layout.room_item_conversation, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, V2TIMConversation item) {
        V2TIMMessage last = item.getLastMessage();
        holder.setText(R.id.tv_name, item.getShowName());
        // Only a text element is shown. A conversation with no last message, or whose last message
        // is not text, gets an empty line.
        holder.setText(R.id.tv_message, last != null && last.getTextElem() != null ? last.getTextElem().getText() : "");
        holder.setText(R.id.tv_unread, String.valueOf(item.getUnreadCount()));
        // Hidden at zero and shown otherwise, so a recycled row does not keep the badge of the
        // conversation it showed before.
        holder.setGone(R.id.tv_unread, item.getUnreadCount() == 0);
    }
}
