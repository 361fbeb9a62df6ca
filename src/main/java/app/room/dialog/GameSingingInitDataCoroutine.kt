/*
 * Loads the rank config, then the point config, one after the other.
 */
package app.room.dialog

suspend fun GameSingingDialog.gameSingingInitDataCoroutine(){
    fetchRankConfig()
    fetchPointConfig()
}
