package app.gift;

import com.blankj.utilcode.util.Utils;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;

/**
 * The room's bottom-bar switches, which the room variants hand on as (user, which switch, value):
 * the speaker switch (mute true) mutes or unmutes every other voice of the room for this user; the
 * sort-mic switch (mute false) belongs to the mic queue, whose sheet keeps it itself.
 */
public final class UserProfileHelper {
    private UserProfileHelper() {
    }

    /**
     * Only mute true acts: value true silences every remote voice of the shared voice room, false
     * restores them. Mute false does nothing here.
     */
    public static void updateSetting(String user, boolean mute, boolean value) {
        if (mute) {
            TRTCVoiceRoom.sharedInstance(Utils.getApp()).muteAllRemoteAudio(value);
        }
    }
}
