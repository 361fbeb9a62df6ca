package com.star.cosmo.room.bean

/** A page of a room's dispatch orders; is_ended when no page follows. */
data class OrderListBean(
    val order_list: List<Order>? = null,
    val is_ended: Boolean = true,
) {
    /** An order: its text, price in diamonds, creation time (seconds), status (1 dispatching, 2 finished) and room. */
    data class Order(
        val order_id: String = "",
        val order_info: String? = null,
        val order_price: Int = 0,
        val create_time: Long = 0,
        val status: Int = 1,
        val room_id: Int = 0,
    )
}
