package app.gift

import app.room.dialog.RoomCommonRepository
import app.room.dialog.getGoodsCall
import com.blankj.utilcode.util.Utils
import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.room.bean.DecorationBean.DecorationBeanItem
import org.json.JSONObject

/**
 * The shop's decorations (frames, banners, mounts ...) the room shows on users, loaded ahead of
 * time and kept by id.
 */
class RoomMessageManager {

    var repository: RoomCommonRepository? = RoomCommonRepository(Utils.getApp())

    val decorations = LinkedHashMap<Int, DecorationBeanItem>()

    /** Loads the decorations of goods type [type] (0: all) into [decorations]. */
    suspend fun loadDecorations(type: Int) {
        val roomRepository = repository ?: return
        val params = JSONObject().apply { put("goods_type", type) }
        val res = executeRequest { getGoodsCall(roomRepository, params) }
        if (res?.code == 200) {
            synchronized(decorations) {
                res.data?.forEach { decorations[it.id] = it }
            }
        }
    }

    /** Hands the decoration [id] to [onResult], loading the decorations first when it is not known yet. */
    suspend fun fetchDecorations(id: Int, onResult: (DecorationBeanItem?) -> Unit) {
        if (synchronized(decorations) { !decorations.containsKey(id) }) loadDecorations(0)
        onResult(synchronized(decorations) { decorations[id] })
    }

    /** Whether goods that expire at [expireTime] (seconds) are still held. */
    fun isValid(expireTime: Long): Boolean = expireTime > System.currentTimeMillis() / 1000

    companion object holder {
        val instance: RoomMessageManager by lazy { RoomMessageManager() }
    }
}
