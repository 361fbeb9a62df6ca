package app.room.dialog

import toast.ToastUtils

suspend fun clearPasswordCoroutine(dialog: VoiceRoomConfigDialog) {
    // A null roomInfo or emojiLoader gives a null response and ends in the failure toast.
    val response = dialog.roomInfo?.let { info ->
        dialog.emojiLoader?.updateRoomSetting(
            roomId = info.room_id,
            voiceRoomName = "99999999"
        )
    }
    if (response != null && response.code == 200) {
        ToastUtils.show("密码清空成功")
    } else {
        ToastUtils.show(response?.msg)
    }
    // Dismisses after either outcome.
    dialog.dismiss()
}
