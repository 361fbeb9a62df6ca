/*
 * Asks the room message manager to load decorations, passing 0.
 */
package app.gift

suspend fun initDecorations(roomMessageManager: RoomMessageManager) {
    roomMessageManager.loadDecorations(0)
}
