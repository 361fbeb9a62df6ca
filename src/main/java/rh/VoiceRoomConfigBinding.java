/*
 * Inflates the room settings sheet and finds its fifteen entries by id in the private constructor,
 * so a caller reaches each one as a field. Six entries are typed as TextView, so their text can be
 * changed. The other nine are plain View, which is enough for clicks and visibility. inflate
 * passes parent and attach unchanged to LayoutInflater.
 */
package rh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import symeili.top.aowu.R;

/** Binding of R.layout.room_dialog_config: the entries of the room settings sheet. */
public final class VoiceRoomConfigBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvRoomBg;
    public final View tvMessage;
    public final TextView tvLiveEffect;
    public final TextView tvRoomMicCount;
    public final TextView tvRoomPk;
    public final TextView tvRelation;
    public final View tvDialogAction;
    public final View tvInput;
    public final View tvRoomClick;
    public final View tvAction;
    public final TextView tvLock;
    public final View tvMessageAction;
    public final View tvGeneral;
    public final View tvSetting;
    /**
     * tvSetting and tvSettings are separate fields bound to separate ids, tv_setting and
     * tv_settings.
     */
    public final View tvSettings;

    private VoiceRoomConfigBinding(View root) {
        this.rootView = root;
        this.tvRoomBg = root.findViewById(R.id.tv_room_bg);
        this.tvMessage = root.findViewById(R.id.tv_message);
        this.tvLiveEffect = root.findViewById(R.id.tv_live_effect);
        this.tvRoomMicCount = root.findViewById(R.id.tv_room_mic_count);
        this.tvRoomPk = root.findViewById(R.id.tv_room_pk);
        this.tvRelation = root.findViewById(R.id.tv_relation);
        this.tvDialogAction = root.findViewById(R.id.tv_dialog_action);
        this.tvInput = root.findViewById(R.id.tv_input);
        this.tvRoomClick = root.findViewById(R.id.tv_room_click);
        this.tvAction = root.findViewById(R.id.tv_action);
        this.tvLock = root.findViewById(R.id.tv_lock);
        this.tvMessageAction = root.findViewById(R.id.tv_message_action);
        this.tvGeneral = root.findViewById(R.id.tv_general);
        this.tvSetting = root.findViewById(R.id.tv_setting);
        this.tvSettings = root.findViewById(R.id.tv_settings);
    }

    /**
     * With attach true, the sheet is added to parent and rootView is parent itself, not the sheet.
     */
    public static VoiceRoomConfigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new VoiceRoomConfigBinding(inflater.inflate(R.layout.room_dialog_config, parent, attach));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
