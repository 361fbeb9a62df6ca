package com.star.cosmo.common.bean

import com.blankj.utilcode.util.GsonUtils
import com.star.cosmo.room.bean.OrderListBean

/** One page of official notices; isEnd marks the last page. */
data class NoticeMessageData(
    val isEnd: Boolean?,
    val noticeList: List<NoticeItem>?
)

/**
 * An official notice; its attach (JSON) is where it leads, read by [buildAttach] into [navi], or for
 * an order dispatched in an order room the order ([attachObject], its room and status).
 */
data class NoticeItem(
    val id: Int,
    val title: String?,
    val content: String?,
    val create_time: Long,
    val attach: String?
) {
    @Transient
    var navi: Navi? = null

    @Transient
    var attachObject: Any? = null

    fun buildAttach() {
        // With a null or empty attach, both navi and attachObject stay null.
        if (attach.isNullOrEmpty()) return
        // An attach that does not parse as Navi leaves navi null instead of throwing.
        navi = try {
            GsonUtils.fromJson(attach, Navi::class.java)
        } catch (e: RuntimeException) {
            null
        }
        // An attach naming "order_id" is read again as an order; a parse error here goes to the
        // caller.
        if (attach.contains("\"order_id\"")) attachObject = GsonUtils.fromJson(attach, OrderListBean.Order::class.java)
    }
}
