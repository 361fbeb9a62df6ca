/*
 * Lets a coroutine reload a MakeWishDialog's data by calling run.
 */
package app.room.dialog

class MakeWishCoroutine(private val dialog: MakeWishDialog) {

    suspend fun run(){
        dialog.refreshData()
    }
}
