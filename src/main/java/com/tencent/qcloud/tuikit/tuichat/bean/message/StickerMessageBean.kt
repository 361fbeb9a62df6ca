package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.tencent.imsdk.v2.V2TIMMessage

/** A sticker message: its custom data (`businessID` "c2c_sticker") names the sticker. */
class StickerMessageBean(message: V2TIMMessage, val stickerMessage: StickerMessage) : TUIMessageBean(message) {
    /**
     * Gson fills this and can leave sticker null, despite its type. ChatMessageParser turns such a
     * message down.
     */
    data class StickerMessage(val businessID: String?, val sticker: Sticker)

    data class Sticker(val name: String?, val thumbnail_url: String?)
}
