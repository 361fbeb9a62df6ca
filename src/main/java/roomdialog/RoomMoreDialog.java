/*
 * Bottom sheet holding the extra room settings. On creation it applies the bottom-sheet theme.
 * Each of its two entries opens another sheet through the parent fragment manager and then closes
 * this one. The public-screen entry shows only when the current room's owner id equals the
 * signed-in user's id.
 */
package roomdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.gift.RoomManager;
import app.room.dialog.MixerDialog;
import app.room.dialog.PublicScreenDialog;
import com.star.cosmo.room.bean.RoomInfoBean;
import symeili.top.aowu.R;

/** The room settings sheet's "more" entries: the mixer, and the public screen (公屏) sheet for the room's owner. */
public final class RoomMoreDialog extends BottomSheetDialogFragment {
    /** The room the settings sheet is for (the room one is in). */
    public RoomInfoBean roomInfo = RoomManager.getInstance().roomInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is STYLE_NORMAL, so only the theme changes.
        setStyle(0, R.style.room_emoji_AppBottomSheet);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.room_dialog_more, container, false);
        view.findViewById(R.id.tv_mixer).setOnClickListener(v -> {
            MixerDialog mixerDialog = new MixerDialog();
            mixerDialog.show(getParentFragmentManager(), mixerDialog.getTag());
            // The mixer sheet is shown on the parent's manager, so this sheet can be dismissed
            // while the new one stays open.
            dismiss();
        });
        View publicScreen = view.findViewById(R.id.tv_public_screen);
        // A null roomInfo hides the entry, and so does any user who is not the owner.
        publicScreen.setVisibility(roomInfo != null && roomInfo.getOwner_id() == RoomManager.getSelfUserId() ? View.VISIBLE : View.GONE);
        publicScreen.setOnClickListener(v -> {
            PublicScreenDialog screenDialog = new PublicScreenDialog(roomInfo);
            screenDialog.show(getParentFragmentManager(), screenDialog.getTag());
            dismiss();
        });
        return view;
    }
}
