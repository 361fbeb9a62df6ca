package com.star.cosmo.common.bean

import com.star.cosmo.common.db.XMessage

/** A row of the notice lists: a message (new-user and order notices) or an official notice. */
data class NoticeBean(
    val xMessage: XMessage?,
    val noticeItem: NoticeItem?
)
