package app.room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.gift2.WishGiftDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.star.cosmo.room.bean.Redemption
import com.star.cosmo.room.bean.TempData
import databinding.RoomMakeWishDialogBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import room.create.GiftSelectListener
import symeili.top.aowu.R
import toast.ToastUtils
import kotlin.coroutines.Continuation

/**
 * The make-a-wish sheet of a room's wish activity ("roomId", "act"): the user's wish coins, the gift
 * wished for (chosen in the wish-gift sheet, or the last wish), buying coins and making the wish.
 */
class MakeWishDialog : BottomSheetDialogFragment() {

    var repository: RoomCommonRepository? = null
    lateinit var binding: RoomMakeWishDialogBinding
    private var roomId = 0
    private var act = 0
    /** The gift wished for (0: none chosen yet). */
    private var wishGiftId = 0
    /** Guards against a second wish while one is pending; the answer clears it. */
    private var wishing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.room_transparent_AppBottomSheet)
        // Needs a context, so it is built in onCreate; the fetch methods accept a null repository.
        repository = RoomCommonRepository(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RoomMakeWishDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument reads as 0, which is also getInt's own default.
        roomId = arguments?.getInt("roomId") ?: 0
        act = arguments?.getInt("act") ?: 0
        // Loading starts only after act and roomId are read, since the requests send them.
        CoroutineScope(Dispatchers.IO).launch { initDataCoroutine() }

        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnSelectGift.setOnClickListener {
            val dialog = WishGiftDialog(GiftSelectListener { item ->
                item.gift?.let { showWish(it.id, it.name) }
            })
            dialog.show(parentFragmentManager, dialog.tag)
        }
        binding.btnBuy.setOnClickListener {
            // The coins are reloaded once the purchase sheet closes.
            val dialog = MakeWishPurchaseDialog(LaunchOnIoLambda(this))
            dialog.arguments = Bundle().apply { putInt("act", act) }
            dialog.show(parentFragmentManager, dialog.tag)
        }
        binding.btnWish.setOnClickListener {
            // Checked before the pending flag, so with no gift chosen the toast shows and the flag
            // stays clear.
            if (wishGiftId == 0) {
                ToastUtils.show("请先选择心愿礼物")
                return@setOnClickListener
            }
            // Set on the main thread before the request starts; requestWish clears it on the main
            // thread once the answer arrives.
            if (wishing) return@setOnClickListener
            wishing = true
            CoroutineScope(Dispatchers.IO).launch { MakeWishCoroutine2(this@MakeWishDialog).run() }
        }
    }

    private fun showWish(giftId: Int, name: String?) {
        wishGiftId = giftId
        binding.tvWishGift.text = name
    }

    /** The wish coins. */
    suspend fun fetchPrimaryData() = getScore()

    /** The last wish, chosen again when none is chosen yet. */
    suspend fun fetchSecondaryData() = getTempData()

    /** The activity: the name of its coins. */
    suspend fun fetchTertiaryData() {
        val response = repository?.getGameActivity(act)
        withContext(Dispatchers.Main) {
            val data = response?.data
            // The activity's goods name is the name of its coins, shown as the sheet's title.
            if (response?.code == 200 && data != null) binding.tvTitle.text = data.goods_list.goods_name
            else ToastUtils.show(response?.msg)
        }
    }

    /** After a purchase or a wish: the coins again. */
    suspend fun refreshData() = getScore()

    suspend fun getScore() {
        val response = repository?.api?.getScore(RoomCommonRepository.toRequestBody(JSONObject().put("activity_id", act)))
        withContext(Dispatchers.Main) { runBlock(MakeWishScoreSuspend(response, this@MakeWishDialog, null)) }
    }

    suspend fun getTempData() {
        val repo = repository ?: return
        val response = TempDataRequest(repo, JSONObject().put("activity_id", act))()
        withContext(Dispatchers.Main) {
            if (response?.code == 200) {
                // The last wish is applied only while the user has not chosen a gift meanwhile,
                // and only for a gift id above 0.
                val wish = response.data as TempData?
                if (wish != null && wish.gift_id > 0 && wishGiftId == 0) showWish(wish.gift_id, wish.gift_name)
            } else {
                ToastUtils.show(response?.msg)
            }
        }
    }

    /** Makes the wish for the gift chosen: the coins it costs are spent, the gift comes to the bag. */
    suspend fun requestWish() {
        val body = JSONObject().put("activity_id", act).put("room_id", roomId).put("gift_id", wishGiftId)
        val response = repository?.api?.getWishCoinPrize(RoomCommonRepository.toRequestBody(body))
        withContext(Dispatchers.Main) {
            // Cleared before the isAdded check, so the flag is reset even after the sheet has
            // closed.
            wishing = false
            // Once the sheet is detached no dialog is shown; parentFragmentManager would throw
            // IllegalStateException here.
            if (!isAdded) return@withContext
            val prize = response?.data
            if (response?.code == 200 && prize != null) {
                // The single prize reuses the capsule result dialog as a one-gift redemption, with
                // prize.num as its count.
                val gifts = listOf(Redemption.Gift(prize.gift_id, prize.gift_name, null, 0, prize.num))
                val dialog = CapsuleObtainDialog(Redemption(gifts))
                dialog.show(parentFragmentManager, dialog.tag)
            } else {
                ToastUtils.show(response?.msg)
            }
        }
        // The coins are reloaded after every answer, success or failure, even if the sheet has
        // closed.
        refreshData()
    }
}

/** The refresh LaunchOnIoLambda starts once the purchase sheet closes. */
class MakeWishRefreshLambda(
    private val dialog: MakeWishDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = MakeWishCoroutine(dialog).run()
}
