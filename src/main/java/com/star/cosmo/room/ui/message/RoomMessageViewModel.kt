/*
 * Exposes LiveData for notices, new users, toasts and message pages. It starts world-channel fetch
 * and send work in viewModelScope, so that work is cancelled when the view model is cleared. The
 * static helper turns IM messages into MessageEntity rows: it loads user data for senders with
 * all-digit IDs, keeps only sticker and non-empty text messages, and pairs each one with its
 * sender's level and custom info.
 */
package com.star.cosmo.room.ui.message

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.star.cosmo.common.bean.NoticeBean
import com.star.cosmo.common.ktx.isAllDigits
import com.star.cosmo.common.ktx.isNotNullOrNotEmpty
import com.star.cosmo.room.bean.MessageEntity
import com.star.cosmo.room.bean.NewUserBean
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.StickerMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser
import room.message.RoomMessageRepository
import room.message.FetchGlobalMessageContinuation
import room.message.sendWorldMsgJob
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.userdata.UserDataManager

class RoomMessageViewModel(val repository: RoomMessageRepository) : BaseViewModel() {

    val noticeListResult = MutableLiveData<Pair<Boolean, List<NoticeBean>>>()
    val newUsersResult = MutableLiveData<Pair<Boolean, List<NewUserBean.NewUser>>>()

    val pendingMessages = arrayListOf<NewUserBean.NewUser>()
    val pendingUserIds = arrayListOf<NoticeBean>()

    val toastText = MutableLiveData<String>()
    val messagesResult = MutableLiveData<Pair<Int,List<MessageEntity>>>()

    /** The world channel's newest page ([refresh]) or the next older one, as the room's world tab shows them. */
    fun fetchGlobalMessageList(refresh: Boolean) {
        viewModelScope.launch { FetchGlobalMessageContinuation(refresh) }
    }

    /** Sends a world message (type 0 a text, 1 a sticker). */
    fun sendGlobalMsg(type: Int, content: String, stickerId: Int?) {
        viewModelScope.launch { sendWorldMsgJob(this@RoomMessageViewModel, type, content, stickerId) }
    }
    companion object{
        @JvmStatic
        fun loadMessageEntities(msgs : List<V2TIMMessage>,block: ((List<MessageEntity>?) -> Unit)?){
            val sendIds =
                java.util.ArrayList<String>(
                    msgs.map {
                        it.sender
                    }
                )
            val needGetDataIds = arrayListOf<String>()
            // Senders with non-digit IDs are not looked up, yet their messages still become
            // entities with level 0 and no custom info. Repeated IDs are requested again, not
            // deduplicated.
            sendIds.forEach { id-> if(id.isAllDigits()) needGetDataIds.add(id) }
            UserDataManager.instance.loadUserInfoList(needGetDataIds, { list ->
                val sourceMsg = arrayListOf<V2TIMMessage>()
                msgs.forEach {
                    //只保留贴纸消息和非空文本消息
                    if(it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM){
                        // A custom message counts as a sticker only when its element's string form
                        // contains c2c_sticker.
                        if(it.customElem.toString().contains("c2c_sticker")) {
                            sourceMsg.add(it)
                        }
                    }else if(it.textElem != null && it.textElem.text.isNotNullOrNotEmpty()){
                        sourceMsg.add(it)
                    }

                }
                val entities = arrayListOf<MessageEntity>()
                sourceMsg.forEach { msg->
                    val first = list.firstOrNull { user-> user.userId == msg.sender }
                    if(msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && msg.customElem.toString().contains("c2c_sticker")){
                        val bean = ChatMessageParser.parseMessage(msg) as StickerMessageBean
                        // Stickers get type 9, empty text and the sticker's thumbnail URL; text
                        // messages below get type 0 and an empty URL.
                        entities.add(MessageEntity(9,msg.sender,msg.nickName,msg.faceUrl,"",bean.stickerMessage.sticker.thumbnail_url,first?.userLevel?:0,first?.customInfo))
                    }else{
                        entities.add(MessageEntity(0,msg.sender,msg.nickName,msg.faceUrl,msg.textElem.text,"",first?.userLevel?:0,first?.customInfo))
                    }
                }
                block?.invoke(entities.toList())
            }, false)
        }
    }
}
