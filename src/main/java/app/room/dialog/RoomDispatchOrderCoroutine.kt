/*
 * Sends params as the dispatch-order request body; returns null when the repository has no API.
 */
package app.room.dialog

import org.json.JSONObject

class RoomDispatchOrderCoroutine(private val repository: RoomCommonRepository, private val params: JSONObject) {

    suspend operator fun invoke() = repository.api?.dispatchOrder(RoomCommonRepository.createBody(params))
}
