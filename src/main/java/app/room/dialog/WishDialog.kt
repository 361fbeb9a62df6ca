/*
 * Shows the room's wish-box game as a bottom sheet. When the view is created, it reads roomId and
 * act from the arguments, loads the keys, the rank switch and the wish info behind a loading
 * dialog, and fetches the prize pool. Each repository call runs on Dispatchers.IO and hands its
 * response to the main thread through withContext, where apply methods or runBlock-wrapped
 * coroutines update the views. Opening a box checks the opening flag and the shown key count, then
 * draws either after the wish animation or directly. applyDraw clears the flag, shows the prize
 * and posts a BoxKeyEvent, which this sheet receives while registered to reload the keys.
 */
package app.room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.download.DownloadUtil
import app.image.ImageOptions
import app.relationship.RoomDialogMakeWishBinding
import toast.ToastUtils
import coil.load
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.event.BoxKeyEvent
import com.star.cosmo.room.bean.Redemption
import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.common.ktx.isDebug
import com.star.cosmo.common.ktx.loadingDialog
import com.star.cosmo.common.ktx.urlToCdn
import com.tencent.mmkv.MMKV
import com.tencent.qgame.animplayer.AnimView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import symeili.top.aowu.R

// Bottom sheet of the room's wish game: boxes are opened with keys.
class WishDialog : BottomSheetDialogFragment() {

    /**
     * Chosen once at construction by isDebug(). Unlike the normal video URL it is internal, so
     * code elsewhere in the module can read it.
     */
    internal val startWishVideoUrl =
        if (isDebug()) "https://cdn.example/static/room_start_make_wish.mp4"
        else "https://cdn.example/static/room_start_make_wish_release.mp4"
    private val normalWishVideoUrl =
        if (isDebug()) "https://cdn.example/static/room_wish_normal.mp4"
        else "https://cdn.example/static/room_wish_normal_release.mp4"

    /**
     * Set from the arguments in onViewCreated and 0 until then. act is passed to every repository
     * call in this class.
     */
    private var roomId = 0
    private var act = 0
    /**
     * Stays 0 in this class and is passed to drawPrize as is.
     */
    private var gameType = 0
    /**
     * Null until onCreate. Every api?. call before that yields null, which the apply methods treat
     * as a failure.
     */
    private var api: RoomCommonRepository? = null
    /** This guards openBox against a second draw while one is pending; the draw's answer clears it. */
    internal var opening = false

    // UI binding
    lateinit var binding: RoomDialogMakeWishBinding

    /**
     * The event is delivered on the main thread, and the key reload is moved to IO. applyDraw
     * posts this event after a won prize.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBoxKeyEvent(event: BoxKeyEvent) {
        CoroutineScope(Dispatchers.IO).launch { openBoxRequest() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.room_transparent_AppBottomSheet)
        // Paired with the unregister in onDestroy, so the subscription follows the fragment's
        // lifetime, not the view's.
        EventBus.getDefault().register(this)
        api = RoomCommonRepository(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout inflated here is room_dialog_game_box.
        binding = RoomDialogMakeWishBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the normal wish video into the centre AnimView. The coroutine stays suspended
        // until AnimLoadCallback, which holds the continuation, resumes it.
        CoroutineScope(Dispatchers.Main).launch {
            val ivCenter: AnimView = binding.ivCenter
            val url = normalWishVideoUrl.urlToCdn()
            suspendCancellableCoroutine<Boolean> { co ->
                DownloadUtil.getInstance().download(url.urlToCdn(),
                    ImageOptions.defaultOptions(), AnimLoadCallback(ivCenter, co)
                )
            }
        }

        // A missing key gives 0 from getInt, and null arguments fall back to 0, so both ids
        // default to 0.
        roomId = arguments?.getInt("roomId") ?: 0
        act = arguments?.getInt("act") ?: 0
        // The loading dialog is dismissed on Main only after the keys, the rank switch and the
        // wish info, with their Main-thread applies, have loaded.
        val reference: LoadingWeakReference = loadingDialog("加载中...")
        reference.show()
        CoroutineScope(Dispatchers.IO).launch {
            wishInitDataCall(this@WishDialog)
            withContext(Dispatchers.Main) { reference.dismiss() }
        }

        // Sets the animation switch image from the stored flag before any click.
        updateAnimSwitch()
        CoroutineScope(Dispatchers.IO).launch { loadPrizeInfo() }
        binding.ivMakeWish.load(R.mipmap.room_make_wish_icon)

        // Each button asks for that many keys, and openBox compares the index with the shown key
        // count.
        binding.ivOpenOne.setOnClickListener { openBox(1) }
        binding.ivOpenTwo.setOnClickListener { openBox(2) }
        binding.ivOpenThree.setOnClickListener { openBox(3) }
        binding.ivPrizePool.setOnClickListener { }
        binding.ivGift.setOnClickListener { }
        // The switch image does not change here. It only changes once GameConfigCoroutine applies
        // the server's answer.
        binding.swRank.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch { hideActivityRank() }
        }
        binding.swAnim.setOnClickListener {
            // The stored flag is inverted and the image refreshed. With the default false, the
            // animation stays off until the first toggle.
            val enabled = MMKV.defaultMMKV().decodeBool("enable.game.box.animation", false)
            MMKV.defaultMMKV().encode("enable.game.box.animation", !enabled)
            updateAnimSwitch()
        }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvRule.setOnClickListener { }
        binding.tvRecord.setOnClickListener { }
        binding.ivHelp.setOnClickListener { }
        // The make-a-wish icon opens the wish sheet of the same activity.
        binding.ivMakeWish.setOnClickListener {
            val dialog = MakeWishDialog()
            dialog.arguments = Bundle().apply {
                putInt("roomId", roomId)
                putInt("act", act)
            }
            dialog.show(parentFragmentManager, dialog.tag)
        }
        // The keys are the activity's wish coins: their count opens the coin purchase sheet, and the
        // keys load again once it closes.
        binding.tvKeyCount.setOnClickListener {
            val dialog = WishPurchaseCoinDialog { CoroutineScope(Dispatchers.IO).launch { openBoxRequest() } }
            dialog.arguments = Bundle().apply { putInt("act", act) }
            dialog.show(parentFragmentManager, dialog.tag)
        }
    }

    /**
     * Requests on the caller's dispatcher, then applies the answer on Main.
     */
    suspend fun loadWishInfo() {
        val r: BaseResponse<*>? = api?.getWishInfo(act)
        withContext(Dispatchers.Main) { applyWishInfo(r) }
    }

    suspend fun openBoxRequest() {
        val r = api?.openBoxRequest(act)
        // A null r, as when api is null, still reaches WishScoreCoroutine on Main.
        withContext(Dispatchers.Main) { runBlock(WishScoreCoroutine(r, this@WishDialog, null)) }
    }

    suspend fun loadRankInfo() {
        val r = api?.getRankInfo(act)
        withContext(Dispatchers.Main) { runBlock(GameConfigCoroutine(r, this@WishDialog, null)) }
    }

    /** The rank switch: hides the user from the activity's rank, or shows them again; the switch follows the answer. */
    suspend fun hideActivityRank() {
        // Sends the opposite of the switch's current selected state. For example, a selected
        // switch sends false.
        val r = api?.hideActivityRank(act, !binding.swRank.isSelected)
        withContext(Dispatchers.Main) { runBlock(GameConfigCoroutine(r, this@WishDialog, null)) }
    }

    private suspend fun loadPrizeInfo() {
        val r: BaseResponse<*>? = api?.getPrizeInfo(act)
        withContext(Dispatchers.Main) { applyPrizeInfo(r) }
    }

    /** Reloads the prize info off the main thread (app.click.MultiClickListener 2). */
    fun reloadPrizeInfo() {
        CoroutineScope(Dispatchers.IO).launch { loadPrizeInfo() }
    }

    /**
     * Returns null when api is null. applyDraw then toasts a null message and clears opening.
     */
    internal suspend fun drawPrize(index: Int): BaseResponse<*>? {
        return api?.drawPrize(act, index, roomId, 0, gameType, 0)
    }

    /**
     * The guards run in order: a pending draw, keys not yet shown, too few keys. For example, with
     * tvKeyCount showing 2, index 3 toasts and closes the sheet after 500 ms, while index 2
     * proceeds.
     */
    fun openBox(index: Int) {
        if (opening) { ToastUtils.show("请稍后，正在获取宝盒"); return }
        if (binding.tvKeyCount.text.isNullOrEmpty()) { ToastUtils.show("正在初始化游戏"); return }
        val keys = binding.tvKeyCount.text.toString().toInt()
        if (index > keys) {
            ToastUtils.show("宝箱钥匙不足")
            binding.root.postDelayed({ dismissAllowingStateLoss() }, 500)
            return
        }
        // Set before either path, so a second click during the draw hits the first guard. On the
        // direct path, applyDraw clears it.
        opening = true
        // With the animation on, the wish video plays before the result shows.
        if (MMKV.defaultMMKV().decodeBool("enable.game.box.animation")) {
            // The animated path runs openBoxWithAnim on Main. The direct path draws on IO and
            // applies the answer on Main.
            CoroutineScope(Dispatchers.Main).launch { openBoxWithAnim(index) }
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                val r = drawPrize(index)
                withContext(Dispatchers.Main) { applyDraw(r) }
            }
        }
    }

    /** The activity; only a failure shows (its message). */
    private fun applyWishInfo(r: BaseResponse<*>?) {
        // A null response also counts as a failure and toasts a null message.
        if (r?.code != 200) ToastUtils.show(r?.msg)
    }

    /** The prize pool; only a failure shows (its message). */
    private fun applyPrizeInfo(r: BaseResponse<*>?) {
        if (r?.code != 200) ToastUtils.show(r?.msg)
    }

    /** A draw's answer: the gifts won, then the keys again. */
    private fun applyDraw(r: BaseResponse<*>?) {
        // Cleared first, so both success and failure let the next openBox through.
        opening = false
        if (r?.code == 200 && r.data != null) {
            // The cast expects data to be a Redemption. The posted BoxKeyEvent reaches
            // onBoxKeyEvent here and reloads the remaining keys.
            val dialog = CapsuleObtainDialog(r.data as Redemption)
            dialog.show(parentFragmentManager, dialog.tag)
            EventBus.getDefault().post(BoxKeyEvent())
        } else {
            ToastUtils.show(r?.msg)
        }
    }

    /**
     * A true flag loads the off image and false loads the on image. updateRankSwitch maps its
     * state the same way.
     */
    fun updateAnimSwitch() {
        if (MMKV.defaultMMKV().decodeBool("enable.game.box.animation", false))
            binding.swAnim.load(R.mipmap.room_game_off_bg)
        else
            binding.swAnim.load(R.mipmap.room_game_on_bg)
    }

    fun updateRankSwitch(on: Boolean) {
        // Recording the state in isSelected matters, because hideActivityRank reads it to choose
        // the next request.
        binding.swRank.isSelected = on
        if (on) binding.swRank.load(R.mipmap.room_game_off_bg)
        else binding.swRank.load(R.mipmap.room_game_on_bg)
    }

    companion object {
        const val initialCode = 0
    }
}
