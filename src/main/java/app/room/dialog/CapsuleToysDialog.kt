/*
 * Runs a capsule-toy draw in a bottom sheet: once the view exists it plays a downloaded background
 * video, reads roomId and act from the arguments, and loads the activity, coin count, rank
 * visibility and prize list on IO coroutines, applying results on Main. The coin count in
 * tvLuckyCoin is the shared state that drawCapsule checks. It is reloaded on each BoxKeyEvent and
 * when the purchase sheet calls back. A stored MMKV flag picks which runner performs a draw.
 * repository is set in onCreate and binding in onCreateView, so every fetch depends on both having
 * run.
 */
package app.room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.download.DownloadUtil
import app.image.ImageOptions
import app.room.databinding.RoomDialogCapsuleToysBinding
import toast.ToastUtils
import coil.load
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.star.cosmo.common.event.BoxKeyEvent
import com.star.cosmo.common.ktx.isDebug
import com.star.cosmo.common.ktx.loadingDialog
import com.star.cosmo.common.ktx.urlToCdn
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import symeili.top.aowu.R
import java.io.File
import kotlin.coroutines.resume

class CapsuleToysDialog : BottomSheetDialogFragment() {

    /**
     * Built in onCreate; each repository call goes through ?., so while this is null the call is
     * skipped and the response is null.
     */
    var repository: RoomCommonRepository? = null
    lateinit var binding: RoomDialogCapsuleToysBinding
    /**
     * Read from the "roomId" argument in onViewCreated, 0 when absent; passed to openBox and to
     * the purchase sheet.
     */
    private var roomId = 0
    /**
     * Activity id from the "act" argument; every repository call and the purchase sheet receive
     * it.
     */
    var act = 0
    @JvmField
    var balance = 0
    private val defaultBgUrl: String
    val bgUrl: String

    init {
        isDebug()
        // Both URLs go through urlToCdn once here, at construction, before any view exists.
        defaultBgUrl = urlToCdn("https://media.example/static/egg_default_bg_rs.mp4")
        isDebug()
        bgUrl = urlToCdn("https://media.example/static/egg_bg_rs.mp4")
    }

    /**
     * drawCapsule sets this to true before handing off; while it is true, further draws only show
     * a toast. Nothing in this class sets it back.
     */
    var isBusy = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the transparent theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.room_transparent_AppBottomSheet)
        // Paired with unregister in onDestroy, so onBoxKeyEvent only fires while the fragment
        // exists.
        EventBus.getDefault().register(this)
        repository =RoomCommonRepository(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = RoomDialogCapsuleToysBinding.inflate(inflater, container, false)


        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Downloads the default background animation and plays it in the center view
        CoroutineScope(Dispatchers.Main).launch {
            val ivCenter = binding.ivCenter
            val url = urlToCdn(defaultBgUrl)
            // The coroutine stays suspended until the download reports success or error; on error
            // nothing plays.
            suspendCancellableCoroutine<Unit> {
                DownloadUtil.getInstance().download(urlToCdn(url),ImageOptions.defaultOptions(),
                    object : DownloadUtil.DownloadCallback() {
                        override fun onSuccess(file: File?, type: String?) {
                            ivCenter.startPlay(file)
                            // The isActive check keeps a second callback from resuming the
                            // continuation again, which would throw.
                            if (it.isActive) {
                                it.resume(Unit)
                            }
                        }

                        override fun onError(throwable: Throwable?) {
                            if (it.isActive) {
                                it.resume(Unit)
                            }
                        }
                    })
            }
        }
        // arguments can be null, hence ?: 0; getInt also yields 0 for a missing key.
        roomId = arguments?.getInt("roomId") ?: 0
        act = arguments?.getInt("act") ?: 0

        // The loading dialog stays up only until fetchGameActivity returns; the other loads below
        // run without it.
        val dia = loadingDialog("加载中...")
        dia.show()
        //获取GetGameActivity
        CoroutineScope(Dispatchers.IO).launch {
            fetchGameActivity()
            withContext(Dispatchers.Main) {
                dia.dismiss()
            }
        }

        updateAnimSwitch()
        // These loads are independent coroutines with no ordering between them.
        CoroutineScope(Dispatchers.IO).launch { refreshBoxKeys() }
        CoroutineScope(Dispatchers.IO).launch { getUserIsHideActivityRank() }

        CoroutineScope(Dispatchers.IO).launch { fetchPrizeList() }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.tvWinnerList.setOnClickListener {
            //刷新中奖名单
            CoroutineScope(Dispatchers.IO).launch { fetchWinnerList() }
        }

        binding.tvPrizeList.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch { fetchPrizeList() }
        }

        binding.tvRank.setOnClickListener {
            //累计榜
            showRankDialog()
        }

        binding.tvRecharge.setOnClickListener {
            showRankDialog()
        }

        binding.swRank.setOnClickListener {
            // The switch flips locally first, and the request sends the new value.
            it.isSelected = !it.isSelected
            // The server keeps the choice; the switch then follows its answer.
            CoroutineScope(Dispatchers.IO).launch { hideActivityRank(it.isSelected) }
        }

        binding.swAnim.setOnClickListener {
            // swAnim and tvAnimSwitch flip the same flag; with the false default, the first tap
            // turns animation on.
            MMKV.defaultMMKV().let {
                val anim = it.decodeBool("enable.capsule.toys.animation", false)
                it.encode("enable.capsule.toys.animation", !anim)
                updateAnimSwitch()
            }
        }

        binding.btnDrawOne.setOnClickListener {
            drawCapsule(1)
        }
        binding.btnDrawFifteen.setOnClickListener {
            drawCapsule(15)
        }

        binding.btnDrawThirty.setOnClickListener {
            drawCapsule(30)
        }

        binding.tvAnimSwitch.setOnClickListener {
            //动画开关
            MMKV.defaultMMKV().let {
                val anim = it.decodeBool("enable.capsule.toys.animation", false)
                it.encode("enable.capsule.toys.animation", !anim)
                updateAnimSwitch()
            }
        }
    }

    /**
     * The flag maps true to the off image and false to the on image, the same mapping
     * updateRankSwitch uses.
     */
    fun updateAnimSwitch() {
        if (MMKV.defaultMMKV().decodeBool("enable.capsule.toys.animation", false)) {
            binding.swAnim.load(R.mipmap.room_capsule_off_bg)
        } else {
            binding.swAnim.load(R.mipmap.room_capsule_on_bg)
        }
    }

    /** A count choice of the sheet (DialogChoiceClickListener 0): draws [count] times. */
    fun selectCount(count: Int) = drawCapsule(count)

    /**
     * tvRank, tvRecharge and a coin shortage all open this purchase sheet, forwarding roomId and
     * act; its callback reloads the coin count.
     */
    fun showRankDialog() {
        //实例化orderDialog
        val orderDialog = CapsuleToysPurchaseCoinDialog {
            CoroutineScope(Dispatchers.IO).launch {
                refreshBoxKeys()
            }
        }
        val arg = Bundle().apply {
            putInt("roomId", roomId)
            putInt("act", act)
        }
        orderDialog.arguments = arg
        orderDialog.show(parentFragmentManager, orderDialog.tag)
    }

    /**
     * Keeps the selected state and the image in step so the next tap on swRank flips the right
     * value.
     */
    fun updateRankSwitch(v: Boolean) {
        binding.swRank.isSelected = v
        if (v) {
            binding.swRank.load(R.mipmap.room_capsule_off_bg)
        } else {
            binding.swRank.load(R.mipmap.room_capsule_on_bg)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBoxKeyEvent(event: BoxKeyEvent) {
        // Any BoxKeyEvent only triggers a reload of the coin count; the event's contents are not
        // read.
        CoroutineScope(Dispatchers.IO).launch {
            refreshBoxKeys()
        }
    }

    /**
     * Three guards run in order: a draw in progress, coin count not loaded yet, then too few
     * coins. Only after all three pass is isBusy set.
     */
    fun drawCapsule(n: Int) {
        if (isBusy) {
            ToastUtils.show("请稍后，正在扭蛋中")
            return
        }
        if(binding.tvLuckyCoin.text.isNullOrEmpty()){
            ToastUtils.show("正在初始化游戏")
            return
        }
        // With text "10" and n = 15, 15 > 10, so the toast shows, the purchase sheet opens 500 ms
        // later, and isBusy stays false.
        if (n > binding.tvLuckyCoin.text.toString().toInt()) {
            ToastUtils.show("抱歉，您的幸运币数量不足")
            binding.root.postDelayed({
                //去充值
                showRankDialog()
            }, 500)
            return
        }
        // isBusy goes back to false once the draw has answered; the coin count is reloaded after.
        isBusy = true
        //动画逻辑
        if (MMKV.defaultMMKV().decodeBool("enable.capsule.toys.animation")) {
            // The result shows once the opening animation has played.
            CoroutineScope(Dispatchers.Main).launch {
                OpenBoxAnimator(this@CapsuleToysDialog, n)()
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                CapsuleToysOpenBox(this@CapsuleToysDialog, n).run(this)
            }
        }
    }

    /**
     * Its result is not used by its caller in onViewCreated; awaiting it only times the loading
     * dialog.
     */
    private suspend fun fetchGameActivity(): Any? {
        val response = repository?.getGameActivity(act)
        return withContext(Dispatchers.Main) {
            response?.data
        }
    }

    /** Reloads the coin count, after a draw or a purchase. */
    suspend fun requestOpenBox() = withContext(Dispatchers.IO) { refreshBoxKeys() }

    /** Draws [count] times. */
    suspend fun openCapsule(count: Int) = withContext(Dispatchers.IO) { openBox(count) }

    private suspend fun hideActivityRank(hide: Boolean) {
        val response = repository?.hideActivityRank(act, hide)
        withContext(Dispatchers.Main) { runBlock(CapsuleHideRankSuspend(response, this@CapsuleToysDialog, null)) }
    }

    private suspend fun getUserIsHideActivityRank() {
        val response = repository?.isActivityRankHidden(act)
        withContext(Dispatchers.Main) { runBlock(CapsuleGetHideRankSuspend(response, this@CapsuleToysDialog, null)) }
    }

    /**
     * A null response or data leaves the previous count on screen; otherwise data's toString
     * becomes the text drawCapsule parses.
     */
    private suspend fun refreshBoxKeys() {
        val response = repository?.getBoxKeys(act)
        withContext(Dispatchers.Main) {
            response?.data?.let { binding.tvLuckyCoin.text = it.toString() }
        }
    }

    private suspend fun fetchPrizeList(): Any? {
        val response = repository?.getPrizeList(act)
        return withContext(Dispatchers.Main) {
            // The costs of the draws and the linked activity that draws are made with.
            runBlock(ActivityIndexCoroutine(response, this@CapsuleToysDialog, null))
            response?.data
        }
    }

    private suspend fun fetchWinnerList(): Any? {
        val response = repository?.getWinnerList(act)
        return withContext(Dispatchers.Main) {
            response?.data
        }
    }

    /**
     * Returns null without a request when repository is null.
     */
    private suspend fun openBox(count: Int) =
        repository?.openBox(act, count, roomId, 0, balance, 0)

    companion object {
        const val STATE_IDLE = 0
    }
}
