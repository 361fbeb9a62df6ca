package roomdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.room.dialog.MixerDialog;
import symeili.top.aowu.R;

/** The room settings sheet's "more" entries: the mixer. */
public final class RoomMoreDialog extends BottomSheetDialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.room_emoji_AppBottomSheet);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.room_dialog_more, container, false);
        view.findViewById(R.id.tv_mixer).setOnClickListener(v -> {
            MixerDialog mixerDialog = new MixerDialog();
            mixerDialog.show(getParentFragmentManager(), mixerDialog.getTag());
            dismiss();
        });
        return view;
    }
}
