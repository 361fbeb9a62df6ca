/*
 * Inflates the room info edit dialog and finds its seven views once, at construction. They are the
 * cover image, the title and notice fields, a count text for each field, and the submit text.
 * inflate passes parent and attach straight to LayoutInflater, so attach true also adds the layout
 * to parent.
 */
package rh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.room_dialog_room_info_edit: the room's cover, name and notice. */
public final class RoomDialogRoomInfoEditBinding implements ViewBinding {
    public final View rootView;
    public final ImageView ivCover;
    public final TextView tvTitleCount;
    public final EditText etTitle;
    public final TextView tvNoticeCount;
    public final EditText etNotice;
    public final TextView btnSubmit;

    /**
     * The lookups run against root. When attach was true, that root is parent itself.
     */
    private RoomDialogRoomInfoEditBinding(View root) {
        this.rootView = root;
        this.ivCover = root.findViewById(R.id.iv_cover);
        this.tvTitleCount = root.findViewById(R.id.tv_title_count);
        this.etTitle = root.findViewById(R.id.et_title);
        this.tvNoticeCount = root.findViewById(R.id.tv_notice_count);
        this.etNotice = root.findViewById(R.id.et_notice);
        this.btnSubmit = root.findViewById(R.id.btn_submit);
    }

    public static RoomDialogRoomInfoEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new RoomDialogRoomInfoEditBinding(inflater.inflate(R.layout.room_dialog_room_info_edit, parent, attach));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
