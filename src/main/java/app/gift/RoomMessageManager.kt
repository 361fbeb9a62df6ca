package app.gift

import app.room.dialog.RoomCommonRepository
import app.room.dialog.getGoodsCall
import com.blankj.utilcode.util.Utils
import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.room.bean.DecorationBean.DecorationBeanItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The shop's decorations (frames, banners, mounts ...) the room shows on users, loaded ahead of
 * time and kept by id.
 */
class RoomMessageManager {

    /**
     * When this is null, loadDecorations returns without a request.
     */
    var repository: RoomCommonRepository? = RoomCommonRepository(Utils.getApp())

    val decorations = LinkedHashMap<Int, DecorationBeanItem>()

    /** Loads the decorations of goods type [type] (0: all) into [decorations]. */
    suspend fun loadDecorations(type: Int) {
        val roomRepository = repository ?: return
        val params = JSONObject().apply { put("goods_type", type) }
        val res = executeRequest { getGoodsCall(roomRepository, params) }
        // Only code 200 merges. Other codes or a null response leave decorations as they were; an
        // item with an id already kept replaces the old one.
        if (res?.code == 200) {
            synchronized(decorations) {
                res.data?.forEach { decorations[it.id] = it }
            }
        }
    }

    /** Hands the decoration [id] to [onResult], loading the decorations first when it is not known yet. */
    suspend fun fetchDecorations(id: Int, onResult: (DecorationBeanItem?) -> Unit) {
        // An unknown id loads every type (0). The lock is not held during the request, so two
        // callers may both load. An id still missing afterwards gives null.
        if (synchronized(decorations) { !decorations.containsKey(id) }) loadDecorations(0)
        onResult(synchronized(decorations) { decorations[id] })
    }

    /** Hands [onWorn] each decoration of [userMall] (goods id -> expiry, seconds) still held, on a background thread. */
    fun addListener(userMall: Map<Int, Long>, onWorn: (DecorationBeanItem) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // Expired goods are skipped. Each unknown id may load in turn, one after another, in
            // this coroutine.
            userMall.forEach { (id, expire) -> if (isValid(expire)) fetchDecorations(id) { it?.let(onWorn) } }
        }
    }

    /** Hands [onNotWorn] each goods type (1 to 6) of which [userMall] holds nothing, on a background thread. */
    fun removeListener(userMall: Map<Int, Long>, onNotWorn: (Int) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val worn = HashSet<Int>()
            // Types come only from known decorations. Types outside 1 to 6 are ignored.
            userMall.forEach { (id, expire) -> if (isValid(expire)) fetchDecorations(id) { it?.goods_type?.let(worn::add) } }
            (1..6).filterNot(worn::contains).forEach(onNotWorn)
        }
    }

    /** Whether goods that expire at [expireTime] (seconds) are still held. */
    fun isValid(expireTime: Long): Boolean = expireTime > System.currentTimeMillis() / 1000

    companion object holder {
        /**
         * Created on first use, with synchronized lazy.
         */
        val instance: RoomMessageManager by lazy { RoomMessageManager() }

        /** The same manager, as the paipai seat grid asks for it. */
        fun instance(): RoomMessageManager = instance
    }
}
