package app.room.dialog

import com.star.cosmo.common.ktx.loadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Puts the activity's goods into the point purchase sheet (GameActivityLoader) behind a loading dialog. */
class GameActivityInitializer(private val dialog: GamePurchaseCoinDialog) {
    suspend operator fun invoke() {
        val loading = dialog.loadingDialog("")
        // Shown before switching to IO, so invoke has to start on the main thread; the loader gets
        // the dialog to close it.
        loading.show()
        withContext(Dispatchers.IO) { GameActivityLoader(dialog, loading) }
    }
}
