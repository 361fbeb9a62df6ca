/*
 * Fills one message row of the room. It picks a string resource by message type and fills it with
 * the sender's name, the text, or the gift's name and count. It shows a picture only for gift and
 * sticker types that carry a non-empty URL, loading it with Glide.
 */
package adapter;

import android.content.res.Resources;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.star.cosmo.room.bean.MessageEntity;

import symeili.top.aowu.R;

/**
 * The room's message list: one line a message, its sender and what it says by its type (text,
 * notices, entries, gifts and stickers with their picture, loudspeakers).
 */
public final class MessageAdapter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> implements LoadMoreModule {

    public MessageAdapter() {
        super(R.layout.room_item_message);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageEntity item) {
        Resources res = holder.itemView.getResources();
        // When userName is null or empty, the numeric userId stands in as the sender shown.
        String name = item.userName != null && !item.userName.isEmpty() ? item.userName : String.valueOf(item.userId);
        String text;
        switch (item.getType()) {
            // Type 1 shows msg alone, without the sender's name.
            case 1:
                text = item.msg;
                break;
            case 3:
                text = res.getString(R.string.room_msg_notice, item.msg);
                break;
            case 4:
                text = res.getString(R.string.room_msg_enter, name);
                break;
            case 6:
                // A gift to a user of the room: msg is the receiver's name.
                text = res.getString(R.string.room_msg_gift_to, name, item.msg, item.num);
                break;
            case 7:
            case 11:
                // Types 7 and 11 share the same gift format, filled with giftName and num.
                text = res.getString(R.string.room_msg_gift, name, item.giftName, item.num);
                break;
            case 9:
                text = res.getString(R.string.room_msg_sticker, name);
                break;
            case 10:
                text = res.getString(R.string.room_msg_loudspeaker, name, item.msg);
                break;
            // Any other type, 2, 5 and 8 included, is shown as sender plus text.
            default:
                text = res.getString(R.string.room_msg_text, name, item.msg);
        }
        holder.setText(R.id.tv_message, text);
        ImageView picture = holder.getView(R.id.iv_picture);
        int type = item.getType();
        boolean withPicture = type == 6 || type == 7 || type == 9 || type == 11;
        boolean showPicture = withPicture && item.giftUrl != null && !item.giftUrl.isEmpty();
        // Visibility is set on every bind because rows are recycled; a reused row would otherwise
        // keep the previous message's picture.
        holder.setGone(R.id.iv_picture, !showPicture);
        if (showPicture) Glide.with(picture).load(item.giftUrl).into(picture);
    }
}
