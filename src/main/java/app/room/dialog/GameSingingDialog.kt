/*
 * Shows a bottom sheet for a room's box-opening game. On each resume it loads the rank config,
 * point config, records and the user's score in parallel on the IO dispatcher, then loads the
 * exchange costs, and fills the bound layout on the main thread. The rank config sets rankType,
 * which decides the animations, the background and the exchange rule the costs use. Box opening
 * goes through openBox, which is guarded by the busy flag and split by the animation switch stored
 * in MMKV under enable.game.animation. The dialog is registered with EventBus from onCreate to
 * onDestroy, and each BoxKeyEvent reloads the rank config and the score.
 */
package app.room.dialog

import app.ui.listeners.MultiActionClickListener
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import app.config.RouteUrls
import app.image.ImageOptions
import app.download.DownloadUtil
import app.room.databinding.CenterAnimBinding
import app.settings.DispatchingClickListener
import toast.ToastUtils
import coil.load
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.event.BoxKeyEvent
import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.common.ktx.loadCircleImage
import com.star.cosmo.common.ktx.loadingDialog
import com.star.cosmo.common.ktx.urlToCdn
import com.star.cosmo.room.bean.GamePointConfig
import com.tencent.mmkv.MMKV
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import symeili.top.aowu.R
import room.rank.RankClickListener
import app.ui.listeners.NavigationClickHandler
import app.ui.listeners.MixedActionClickListener
import app.ui.listeners.ActivityClickHandler

/**
 * 游戏唱歌对话框：管理房间游戏宝箱、动画与排行开关
 */
class GameSingingDialog : BottomSheetDialogFragment() {

    /**
     * Read from the roomId argument in onViewCreated; it is 0 when absent.
     */
    var roomId = 0

    /**
     * Inflated in onCreateView. Every fetch writes to it on the main thread, which is only valid
     * once the view exists.
     */
    lateinit var binding: CenterAnimBinding

    /**
     * Read from the act argument in onViewCreated and sent with every request this dialog makes;
     * it is 0 when absent.
     */
    var activityId = 0
    /**
     * Created in onCreate. Each fetch treats a null service as a null response.
     */
    var service: RoomCommonRepository? = null

    // 活动类型，为 6 时按第二条兑换规则显示积分
    @JvmField
    var rankType = 5
    /**
     * True from onResume until onDestroy.
     */
    private var resumed: Boolean = false
    /**
     * Set to true by openBox before a box request starts. While it is true, further openBox calls
     * only show a toast.
     */
    var busy: Boolean = false

    /**
     * The normal pair plays when playact_type is not 6, and the adv pair plays when it is 6.
     */
    val normalBgUrl = "https://res.example/app/res/game_normal_bg.mp4"
    val normalAnimUrl = "https://res.example/app/res/game_normal_anim.mp4"
    private val advBgUrl = "https://res.example/app/res/game_adv_bg.mp4"
    val advAnimUrl = "https://res.example/app/res/game_adv_anim.mp4"
    val advDefaultBgUrl = "https://res.example/app/res/game_adv_default_bg.mp4"

    companion object {
        const val IDLE = 0

        /**
         * Maps the url through urlToCdn, downloads it, then plays the file on the view in a loop
         * with FIT_XY scaling. If the view is already running, it is only stopped here, and the
         * listener set afterwards starts the file again from onVideoDestroy. Download errors are
         * ignored, so the view keeps whatever it showed before.
         */
        fun playAnimation(view: AnimView, url: String) {
            DownloadUtil.getInstance().download(
                urlToCdn(url),
                ImageOptions.defaultOptions(),
                object : DownloadUtil.DownloadCallback() {
                    override fun onSuccess(file: File?, name: String?) {
                        if (file != null) {
                            if (view.isRunning()) {
                                view.stopPlay()
                            } else {
                                view.startPlay(file)
                                view.setLoop(Int.MAX_VALUE)
                                view.setScaleType(ScaleType.FIT_XY)
                            }
                            view.setAnimListener(object : IAnimListener {
                                override fun onFailed(errorType: Int, errorMsg: String?) {
                                    // A failed play deletes the downloaded file if it still
                                    // exists.
                                    if (file!!.exists()) {
                                        file!!.delete()
                                    }
                                }

                                override fun onVideoComplete() {

                                }

                                // 播放结束销毁后重新循环播放
                                override fun onVideoDestroy() {
                                    view.startPlay(file)
                                    view.setLoop(Int.MAX_VALUE)
                                    view.setScaleType(ScaleType.FIT_XY)
                                }

                                override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {

                                }

                                override fun onVideoStart() {


                                }

                            })
                        }
                    }

                    override fun onError(throwable: Throwable?) {

                    }
                })
        }


    }


    /** The user's points in the game; GameScoreCoroutine shows them. */
    suspend fun getScore() {
        // Runs on the caller's dispatcher, which is IO from both onResume and onBoxKeyEvent. A
        // null service passes a null response on to GameScoreCoroutine.
        val response = service?.openBoxRequest(activityId)
        withContext(Dispatchers.Main) { runBlock(GameScoreCoroutine(response, this@GameSingingDialog, null)) }
    }

    /**
     * Loads the rank config. On a 200 response with the fragment still added, it stores
     * playact_type in rankType and fills the timer, prize pool, top three users, their awards and
     * their minimum scores. redemption reads rankType, so onResume awaits this call before
     * starting it.
     */
    suspend fun fetchRankConfig() {
        val service = service
        val call = service?.getRankConfig(activityId)
        withContext(Dispatchers.Main) {
            if (call != null && call.code == 200 && isAdded) {
                val data = call.data
                rankType = data!!.playact_type
                // Type 6 plays the adv animation and the default adv background, sets the adv
                // stand image and hides tveEndReacharge. Any other type plays the normal pair and
                // leaves tveEndReacharge as it is.
                if (data.playact_type == 6) {
                    playAnimation(binding.tvGetBox, advAnimUrl)
                    binding.rlGameStand.setBackgroundResource(R.mipmap.game_adv_bg)
                    binding.tveEndReacharge.isVisible = false
                    playAnimation(binding.ivBg, advDefaultBgUrl)

                    binding.rlIng.isVisible = true
                    binding.tvHour.text = String.format("${data.pk_hour}")
                    binding.tvMinute.text = String.format("${data.pk_minute}")
                    binding.tvSecond.text = String.format("${data.pk_second}")
                    binding.tvAmount.text = data.prize_pool.toString()
                    binding.tvTime.text = data.actdes
                    binding.tvUser1.text = data.prize1.user.nickname
                    binding.ivHead1.loadCircleImage(data.prize1.user.head,R.mipmap.mea_ph_head)
                    binding.tvAward1.text = data.prize1.prize
                    binding.tvUser2.text = data.prize2.user.nickname
                    binding.ivHead2.loadCircleImage(data.prize2.user.head,R.mipmap.mea_ph_head)

                    binding.tvAward2.text = data.prize2.prize
                    binding.tvUser3.text = data.prize3.user.nickname
                    binding.ivHead3.loadCircleImage(data.prize3.user.head,R.mipmap.mea_ph_head)
                    binding.tvAward3.text = data.prize3.prize
                    // The three tvReacharge views show min_score of prizes 1 to 3, in that order.
                    binding.tvReacharge1.text = data.prize1.min_score.toString()
                    binding.tvReacharge2.text = data.prize2.min_score.toString()
                    binding.tvReacharge3.text = data.prize3.min_score.toString()
                    binding.list.isVisible = true
                    binding.llRank3.isVisible = true
                    binding.view.isVisible = true
                    binding.view2.isVisible = true
                } else {
                    playAnimation(binding.tvGetBox, normalAnimUrl)
                    playAnimation(binding.ivBg, normalBgUrl)
                    binding.rlGameStand.setBackgroundResource(R.mipmap.game_normal_bg)


                    binding.rlIng.isVisible = true
                    binding.tvHour.text = String.format("${data.pk_hour}")
                    binding.tvMinute.text = String.format("${data.pk_minute}")
                    binding.tvSecond.text = String.format("${data.pk_second}")
                    binding.tvAmount.text = data.prize_pool.toString()
                    binding.tvTime.text = data.actdes
                    binding.tvUser1.text = data.prize1.user.nickname
                    binding.ivHead1.loadCircleImage(data.prize1.user.head,R.mipmap.mea_ph_head)
                    binding.tvAward1.text = data.prize1.prize
                    binding.tvUser2.text = data.prize2.user.nickname
                    binding.ivHead2.loadCircleImage(data.prize2.user.head,R.mipmap.mea_ph_head)

                    binding.tvAward2.text = data.prize2.prize
                    binding.tvUser3.text = data.prize3.user.nickname
                    binding.ivHead3.loadCircleImage(data.prize3.user.head,R.mipmap.mea_ph_head)
                    binding.tvAward3.text = data.prize3.prize
                    binding.tvReacharge1.text = data.prize1.min_score.toString()
                    binding.tvReacharge2.text = data.prize2.min_score.toString()
                    binding.tvReacharge3.text = data.prize3.min_score.toString()
                    binding.list.isVisible = true
                    binding.llRank3.isVisible = true
                    binding.view.isVisible = true
                    binding.view2.isVisible = true

                }
            }
        }
    }

    /**
     * Requests the point config on the caller's dispatcher, then switches to the main thread
     * before reading it. A null service, a non-200 code or a detached fragment ends it there.
     */
    suspend fun fetchPointConfig() {
        val service = service
        val call = service?.getPointConfig(activityId)

        withContext(Dispatchers.Main) {
            if (call != null && call.code == 200 && isAdded) {
                val data = call.data
            }
        }
    }

    /**
     * Follows the same pattern as fetchPointConfig. It also returns early when the response
     * carries no data.
     */
    private suspend fun fetchRecords() {
        val service = service
        val call: BaseResponse<GamePointConfig>? = service?.getRecords(activityId)

        withContext(Dispatchers.Main) {
            if (call == null || call.code != 200 || !isAdded) {
                return@withContext
            }
            val data = call.data ?: return@withContext

        }
    }


    /**
     * 根据开关状态更新排行开关按钮图标
     */
    private fun updateRankSwitch(mun: Boolean) {
        // isSelected holds the hidden state, and the swRank click handler sends its negation to
        // toggle it. Not hidden shows room_game_on_bg; hidden shows room_game_off_bg.
        binding.swRank.isSelected = mun
        val imageRes = if (!mun) {
            (R.mipmap.room_game_on_bg)
        } else {
            (R.mipmap.room_game_off_bg)
        }
        binding.swRank.load(imageRes)
    }

    /**
     * 拉取兑换规则并显示单次、十次、百次所需积分
     */
    fun redemption() {
        // Runs in its own IO scope, so callers do not wait for it. It asks for page 1 of up to 20
        // exchange records for the activity. On a 200 response with data, it uses rule_list index
        // 1 when rankType is 6 and index 0 otherwise, and multiplies that point by 1, 10 and 100.
        // For example, point 5 gives 5, 50 and 500.
        CoroutineScope(Dispatchers.IO).launch {
            val service = service
            val data = if (service == null) {
                null
            } else {
                val jsonObject = JSONObject()
                jsonObject.put("activity_id", activityId)
                jsonObject.put("page_size", 20)
                jsonObject.put("page_index", 1)
                executeRequest { service.lotteryExchangeRecord(jsonObject) }
            }
            withContext(Dispatchers.Main) {
                // A null service produces null data, which fails this check and reaches the toast
                // with a null message.
                if (data?.code == 200) {
                    data.data?.apply {
                        if (rankType == 6) {
                            binding.tvCostOne.text = "" + this.rule_list.get(1).point
                            binding.tvCostTen.text = "" + this.rule_list.get(1).point * 10
                            binding.tvCostHundred.text = "" + this.rule_list.get(1).point * 100
                        } else {
                            binding.tvCostOne.text = "" + this.rule_list.get(0).point
                            binding.tvCostTen.text = "" + this.rule_list.get(0).point * 10
                            binding.tvCostHundred.text = "" + this.rule_list.get(0).point * 100
                        }
                    }
                } else {
                    ToastUtils.show(data?.msg)
                }
            }
        }
    }

    /**
     * 根据动画开关状态更新按钮图标
     */
    private fun updateAnimSwitch() {
        // Defaults to false, so the button shows room_game_on_bg until the switch is first tapped.
        val mun = MMKV.defaultMMKV().decodeBool("enable.game.animation", false)
        // 关的时候按钮显示开，开的时候按钮显示关
        val imageRes = if (!mun) {
            (R.mipmap.room_game_on_bg)
        } else {
            (R.mipmap.room_game_off_bg)
        }
        binding.swAnim.load(imageRes)
    }

    /**
     * 开启宝箱；上一次尚未结束时只提示等待
     */
    fun openBox(times: Int) {
        // Read before the busy check. True sends the request through openBoxWithAnim; false sends
        // it through GameSingingOpenBox.
        val enableAnimation = MMKV.defaultMMKV().decodeBool("enable.game.animation")
        // A call made while an earlier one is still busy only shows a toast and returns.
        if (busy) {
            ToastUtils.show("\u8bf7\u7a0d\u540e\uff0c\u6b63\u5728\u89c5\u5b9d\u4e2d...")
            return
        }
        // Set before launching, so a quick second tap is already rejected.
        busy = true
        // The gifts show in the obtained sheet; too few points open the point purchase sheet.
        if (!enableAnimation) {
            // Both paths launch on a new main-thread scope that is not tied to the fragment's
            // lifecycle.
            CoroutineScope(Dispatchers.Main).launch { GameSingingOpenBox(this@GameSingingDialog, times).run(this) }
        } else {
            // The opening animation plays before the result shows.
            CoroutineScope(Dispatchers.Main).launch { openBoxWithAnim(this@GameSingingDialog, times) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.room_transparent_AppBottomSheet,
        )

        // Balanced by unregister in onDestroy, so onBoxKeyEvent is only delivered between the two.
        EventBus.getDefault().register(this)

        // Needs a context, so it is created here rather than when the field is declared.
        service = RoomCommonRepository(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // attachToParent is false because the fragment adds the returned root itself.
        binding = CenterAnimBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Cleared together with the EventBus registration.
        resumed = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }


    /**
     * Each resume shows a loading dialog, starts the four fetches concurrently on IO, and
     * dismisses the dialog after all four finish.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        val scopeIO: LoadingWeakReference =
            loadingDialog("")
        scopeIO.show()
        CoroutineScope(Dispatchers.IO).launch {
            // async inside launch lets the four requests overlap, while the awaits below fix the
            // order in which results are waited for.
            val deferredRank = async { fetchRankConfig() }
            val deferredPool = async { fetchPointConfig() }
            val deferredRecords = async { fetchRecords() }
            val deferredScore = async { getScore() }
            deferredRank.await()
            // The costs shown follow the kind the rank config names (rankType), so they are fetched once it has come.
            redemption()
            // redemption starts its own coroutine, so the loading dialog can close before the
            // costs arrive.
            deferredPool.await()
            deferredRecords.await()
            deferredScore.await()
            scopeIO.dismiss()
        }

        // Starts the normal background immediately. A type 6 rank config later replaces it with
        // the adv default background.
        playAnimation(binding.ivBg, normalBgUrl)

    }

    override fun onStart() {
        super.onStart()
        // Expands the sheet fully on every start, using the BottomSheetBehavior attached to the
        // view's parent.
        if (view != null) {
            val behavior: BottomSheetBehavior<*>? =
                BottomSheetBehavior.from((view!!.getParent()) as View)
            behavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle.getInt already returns 0 for a missing key; the elvis operator covers a null
        // arguments bundle.
        roomId = arguments?.getInt("roomId") ?: 0
        activityId = arguments?.getInt("act") ?: 0
        updateAnimSwitch()
        // Runs after activityId is read, so the request uses the right activity.
        CoroutineScope(Dispatchers.IO).launch {
            // The rank switch starts from whether the user hides from the activity's rank.
            val dataApi = service?.isActivityRankHidden(activityId)
            withContext(Dispatchers.Main) {
                if (dataApi?.code == 200) {
                    updateRankSwitch(dataApi.data?.is_hide == true)
                }
            }
        }

        // The click listeners of this sheet are the shared ones of several dialogs. Those of btnUser, btnDialog and
        // btnMicRecount (UserClickListener, DialogButtonClickListener, MicRecountClickListener) are in no file: left out.
        binding.btnActivity.setOnClickListener(ActivityClickHandler(this, 2))
        binding.btnNavigation.setOnClickListener(NavigationClickHandler(this, 2))
        binding.btnDispatch.setOnClickListener(DispatchingClickListener(this, 1))
        // Flips the stored animation flag that openBox reads, then redraws the icon to match.
        binding.swAnim.setOnClickListener {
            val enabled = MMKV.defaultMMKV().decodeBool("enable.game.animation", false)
            MMKV.defaultMMKV().encode("enable.game.animation", !enabled)
            updateAnimSwitch()
        }
        binding.swRank.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                // Asks for the opposite of the current hidden state. The icon only changes to the
                // server's returned is_hide, and any failure shows the response message as a
                // toast.
                val response = service?.hideActivityRank(activityId, !it.isSelected)
                withContext(Dispatchers.Main) {
                    if (response?.code == 200) updateRankSwitch(response.data?.is_hide == true) else ToastUtils.show(response?.msg)
                }
            }
        }
        binding.btnGameState.setOnClickListener(GameStateClickListener(this, 0))
        binding.btnModeSwitch.setOnClickListener(ModeSwitchClickListener(this, 0))
        binding.btnRank.setOnClickListener(RankClickListener(this, 1))
        binding.btnMultiAction.setOnClickListener(MultiActionClickListener(this, 1))
        binding.btnMixedAction.setOnClickListener(MixedActionClickListener(this, 3))
    }

    /** Opens 1, 10 or 100 boxes. */
    fun equipItem(times: Int) = openBox(times)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBoxKeyEvent(event: BoxKeyEvent) {
        // Delivered on the main thread. It then reloads the rank config and the score one after
        // the other on IO, without the loading dialog.
        CoroutineScope(Dispatchers.IO).launch {
            fetchRankConfig()
            getScore()
        }
    }

}
