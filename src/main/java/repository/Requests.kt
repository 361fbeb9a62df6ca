/*
 * Each class wraps one room API call as an ApiCall. Its constructor holds the request's values.
 * Its invoke builds a JSONObject from them, turns it into a body through the repository's body,
 * and returns what the matching RoomApi method answers. BaseRepository.request runs invoke on the
 * IO dispatcher inside a Flow, so these classes only build bodies and pick calls.
 */
package repository

import com.star.cosmo.mine.bean.Empty
import com.star.cosmo.room.bean.DestoryRoomBean
import com.star.cosmo.room.bean.GiftSeatBean
import com.star.cosmo.room.bean.OtherUserInfo
import com.star.cosmo.room.bean.RaffleBean
import com.star.cosmo.room.bean.RoomInfoBean
import com.star.cosmo.room.bean.SortMicBean
import com.star.cosmo.common.ktx.toJson
import org.json.JSONArray
import org.json.JSONObject

/** The room API calls of RoomBaseViewModel. */
class RoomInfoRequest(private val roomId: Int) : ApiCall<RoomInfoBean>() {
    override suspend fun invoke(repository: BaseRepository) =
        repository.api.getRoomInfo(repository.body(JSONObject().put("room_id", roomId)))
}

class ExitRoomRequest(private val roomId: Int) : ApiCall<String>() {
    override suspend fun invoke(repository: BaseRepository) =
        repository.api.exitRoom(repository.body(JSONObject().put("room_id", roomId)))
}

class DestroyRoomRequest(private val roomId: Int) : ApiCall<DestoryRoomBean>() {
    override suspend fun invoke(repository: BaseRepository) =
        repository.api.destroyRoom(repository.body(JSONObject().put("room_id", roomId)))
}

/** A page of the users waiting for a seat. */
class ApplySeatUserListRequest(private val roomId: Int, private val page: Int) : ApiCall<SortMicBean>() {
    /**
     * JSONObject.put returns the same object, so the keys chain into one body. For example, roomId
     * 7 and page 2 give {"room_id":7,"page":2}.
     */
    override suspend fun invoke(repository: BaseRepository) =
        repository.api.getApplySeatList(repository.body(JSONObject().put("room_id", roomId).put("page", page)))
}

class OtherUserInfoRequest(private val userId: Int) : ApiCall<OtherUserInfo>() {
    override suspend fun invoke(repository: BaseRepository) =
        repository.api.otherUserInfo(repository.body(JSONObject().put("user_id", userId)))
}

class FollowUserRequest(private val userId: Int) : ApiCall<Empty>() {
    override suspend fun invoke(repository: BaseRepository) =
        repository.api.follow(repository.body(JSONObject().put("user_id", userId)))
}

/** The charm score of each user on a seat, by user id. */
class SeatUserScoreListRequest(private val roomId: Int) : ApiCall<HashMap<String, String>>() {
    override suspend fun invoke(repository: BaseRepository) =
        repository.api.getSeatUserScoreList(repository.body(JSONObject().put("room_id", roomId)))
}

class RaffleRequest(
    private val type: Int,
    private val backpackId: Int,
    private val giftId: Int,
    private val receiveUserId: Int?,
    private val seatList: List<GiftSeatBean>?,
) : ApiCall<RaffleBean>() {
    /**
     * type, backpack_id and gift_id are sent every time. receive_user_id and seat_list are added
     * only when they are non-null, so a null leaves the key out rather than sending a JSON null.
     */
    override suspend fun invoke(repository: BaseRepository) =
        repository.api.raffle(repository.body(JSONObject().apply {
            put("type", type)
            put("backpack_id", backpackId)
            put("gift_id", giftId)
            if (receiveUserId != null) put("receive_user_id", receiveUserId)
            // seatList goes through toJson and then into a JSONArray, so seat_list is sent as a
            // nested array.
            if (seatList != null) put("seat_list", JSONArray(seatList.toJson()))
        }))
}

/** The room settings: the categories a room may be created in. */
class RoomSettingRequest : ApiCall<com.star.cosmo.room.bean.RoomSettingBean>() {
    /**
     * The body is an empty JSON object, because this call takes no parameters.
     */
    override suspend fun invoke(repository: BaseRepository) = repository.api.getRoomSetting(repository.body(JSONObject()))
}

class CreateRoomRequest(private val roomName: String, private val categoryId: Int, private val roomType: Int) :
    ApiCall<com.star.cosmo.room.bean.CreateRoomBean>() {
    /**
     * room_name, category_id and room_type are all sent exactly as passed.
     */
    override suspend fun invoke(repository: BaseRepository) = repository.api.createRoom(repository.body(
        JSONObject().put("room_name", roomName).put("category_id", categoryId).put("room_type", roomType)))
}
