package request

/** Body of the room calls of app.home.net.RoomApi: a category's page of rooms, or nothing. */
data class RoomRequest(
    val category_id: Int = 0,
    val service_type: Int = 0,
    val page: Int = 0,
    val size: Int = 20
)
