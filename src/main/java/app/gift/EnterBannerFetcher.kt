/*
 * For each privilege type the user holds, fetches that type's decoration entries and reports every
 * non-null entry with goods_type 2 whose expiry time the manager accepts as valid.
 */
package app.gift

import com.star.cosmo.room.bean.DecorationBean

suspend fun fetchEnterBanner(
    userPrivileged: Map<Int, Long>?,
    roomMessageManager: RoomMessageManager,
    onFound: ((DecorationBean.DecorationBeanItem) -> Unit)?
) {
    userPrivileged?.forEach { (privilegeType, expireTime) ->
        roomMessageManager.fetchDecorations(privilegeType) { entry ->
            entry?.let {
                // A null goods_type counts as 0, so such entries never match.
                if ((it.goods_type ?: 0) == 2 && roomMessageManager.isValid(expireTime)) {
                    onFound?.invoke(it)
                }
            }
        }
    }
}
