package com.star.cosmo.room.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.star.cosmo.common.bean.Stickers;
import com.star.cosmo.common.ui.StickerView;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

import app.gift.RoomManager;
import app.gift.SendRoomMessageHandler;
import app.gift.SendStickerHandler;
import app.userdata.UserDataManager;
import kotlin.collections.CollectionsKt;
import org.json.JSONException;
import org.json.JSONObject;
import symeili.top.aowu.R;
import toast.ToastUtils;

/**
 * The room's chat input: a text or a sticker sent to everyone in the room (listed in one's own
 * room at once, as the voice room does not send it back).
 */
public class InputMessageDialog extends BottomSheetDialogFragment {
    /** The loudspeaker kind the loudspeaker entry opens with. */
    public int info;

    /** Whether what is sent goes to the world channel (as a message of the world tab) instead of the room. */
    public boolean world;

    /**
     * Set in onCreateView; send reads it, so it must not run before the view exists.
     */
    private EditText etInput;

    public int getInfo() {
        return info;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.room_dialog_input_message, container, false);
        etInput = view.findViewById(R.id.et_input_message);
        view.findViewById(R.id.tv_send).setOnClickListener(v -> send());
        StickerView stickers = view.findViewById(R.id.sticker_view);
        view.findViewById(R.id.iv_sticker).setOnClickListener(v ->
                stickers.setVisibility(stickers.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // A tap on a sticker sends it at once and closes the sheet; no send tap is needed.
        stickers.setOnItemClick(this::sendSticker);
        // The loudspeaker composer, shown before this sheet goes.
        view.findViewById(R.id.tv_loud_speaker).setOnClickListener(new app.message.ui.DialogActionClickListener(this, 1));
        return view;
    }

    /** Sends the text as the signed-in user, with the user's profile for the line it shows. */
    private void send() {
        // The text is trimmed, so a message of only spaces is refused with a toast and the sheet
        // stays open.
        String text = etInput.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtils.show(getString(R.string.room_input_empty));
            return;
        }
        // The sender's own profile is loaded first, so the shown line has a name and avatar. The
        // handler sends to the world channel or the room, as [world] says.
        String selfId = String.valueOf(RoomManager.getSelfUserId());
        UserDataManager.Companion.getInstance().loadUserInfoList(CollectionsKt.listOf(selfId),
                new SendRoomMessageHandler(selfId, world, text, TRTCVoiceRoom.sharedInstance(requireContext())), false);
        // The input is cleared and the sheet closed without waiting for the load or the send.
        etInput.setText("");
        dismiss();
    }

    /** Sends the sticker to everyone in the room, as a custom message of business type 200. */
    private void sendSticker(Stickers.Sticker sticker) {
        JSONObject wrapper = new JSONObject();
        try {
            // Receivers tell a sticker by business_type 200. The sticker itself goes as a JSON
            // string inside "data", not as a nested object.
            wrapper.put("business_type", 200);
            wrapper.put("type", 0);
            wrapper.put("data", GsonUtils.toJson(sticker));
        } catch (JSONException e) {
            // With these constant keys and values, put is not expected to throw; any failure is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
        String selfId = String.valueOf(RoomManager.getSelfUserId());
        UserDataManager.Companion.getInstance().loadUserInfoList(CollectionsKt.listOf(selfId),
                new SendStickerHandler(selfId, world, sticker, TRTCVoiceRoom.sharedInstance(requireContext()), wrapper), false);
        dismiss();
    }
}
