package app.room.dialog

/**
 * Runs the three loading steps one after another.
 */
internal suspend fun MakeWishDialog.initDataCoroutine() {
    fetchPrimaryData()
    fetchSecondaryData()
    fetchTertiaryData()
}
