/*
 * Lets a caller load all wish dialog data with one suspend call.
 */
package app.room.dialog

/**
 * 依次执行三条初始化请求，前一条完成后再发下一条。
 */
suspend fun wishInitDataCall(dialog: WishDialog) {
    dialog.openBoxRequest()
    dialog.loadRankInfo()
    dialog.loadWishInfo()
}
