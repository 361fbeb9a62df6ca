package app.room.dialog

/**
 * Runs the rank-config fetch of the given GameSingingDialog as a single suspend call.
 */
class GameSingingOpenBoxCoroutine(private val dialog: GameSingingDialog) {

    suspend fun run(){
        dialog.fetchRankConfig()
    }
}

/** Reloads the singing sheet once its point purchase sheet has closed. */
suspend fun retryBox(dialog: GameSingingDialog) = GameSingingOpenBoxCoroutine(dialog).run()
