/*
 * Reads the address from the bound search field when clicked, puts it on the system clipboard and
 * confirms with a toast.
 */
package app.room.music;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.star.cosmo.room.ui.music.UploadMusicRoomActivity;

import rh.ActivityUploadMusicBinding;
import symeili.top.aowu.R;
import toast.ToastUtils;

/** Copies the upload address the screen shows to the clipboard. */
public final class UploadClickListener implements View.OnClickListener {
    /**
     * Serves both the clipboard service and the string resource.
     */
    public final UploadMusicRoomActivity activity;
    public final ActivityUploadMusicBinding binding;

    public UploadClickListener(UploadMusicRoomActivity activity, ActivityUploadMusicBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is read at tap time, so the current field content is copied, even when empty;
        // "url" is only the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText("url", binding.searchText.getText()));
        ToastUtils.show(activity.getString(R.string.room_music_copied));
    }
}
