/*
 * Turns one IM message into the bean the chat shows. A message becomes a sticker bean only if it
 * is a custom message whose data parses as sticker JSON carrying the sticker business ID;
 * everything else stays a plain bean.
 */
package com.tencent.qcloud.tuikit.tuichat.util

import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.StickerMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean

/** IM messages to the chat's message beans: a "c2c_sticker" custom message is a sticker. */
object ChatMessageParser {
    private const val BUSINESS_ID_STICKER = "c2c_sticker"

    /**
     * Lets Java callers use ChatMessageParser.parseMessage without INSTANCE.
     */
    @JvmStatic
    fun parseMessage(message: V2TIMMessage): TUIMessageBean {
        val data = message.customElem?.data
        if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && data != null) {
            val sticker = try {
                // The bytes are read as UTF-8 JSON; any parse error gives null and falls through
                // to a plain bean.
                Gson().fromJson(String(data, Charsets.UTF_8), StickerMessageBean.StickerMessage::class.java)
            } catch (e: Exception) {
                null
            }
            // Gson can leave sticker null despite its non-null type, so both the ID and the
            // sticker are checked.
            if (sticker?.businessID == BUSINESS_ID_STICKER && sticker.sticker != null) {
                return StickerMessageBean(message, sticker)
            }
        }
        return TUIMessageBean(message)
    }
}
