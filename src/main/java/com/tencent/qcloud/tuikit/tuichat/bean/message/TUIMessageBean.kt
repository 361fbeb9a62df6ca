package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.tencent.imsdk.v2.V2TIMMessage

/** A chat message as TUIKit shows it: the IM message it was parsed from. */
open class TUIMessageBean(val v2TIMMessage: V2TIMMessage)
