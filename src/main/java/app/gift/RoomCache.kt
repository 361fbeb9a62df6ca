package app.gift

/** What the current room keeps while the user is in it; emptied on entering a room. */
class RoomCache {
    @JvmField
    val cache = LinkedHashMap<String, Any?>()

    companion object {
        // One instance for the whole app, created with the class.
        val instance: RoomCache = RoomCache()
    }
}
