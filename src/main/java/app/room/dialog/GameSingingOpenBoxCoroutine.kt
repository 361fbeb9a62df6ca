package app.room.dialog

/**
 * Runs the rank-config fetch of the given GameSingingDialog as a single suspend call.
 */
class GameSingingOpenBoxCoroutine(private val dialog: GameSingingDialog) {

    suspend fun run(){
        dialog.fetchRankConfig()
    }
}
