package helper

/** Seat checks of the seat grids. */
object SeatHelper {
    /** Whether nobody sits on the seat (its user id is missing). */
    @JvmStatic
    fun isEmpty(userId: String?): Boolean = userId.isNullOrEmpty()
}
