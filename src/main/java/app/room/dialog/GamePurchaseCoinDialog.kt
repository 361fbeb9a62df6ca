/*
 * A bottom-sheet-styled dialog that loads one activity's goods, takes a typed purchase count and
 * buys that many. On every resume it fetches goods info for activityId on the IO dispatcher, then
 * on Main stores the result in mGameActBean and fills the labels; a failed load shows the error
 * and closes the dialog. The text watcher copies the typed count into purchaseNum, and the three
 * buy buttons (submit1, btnSubmit, tvBuy) reject non-positive counts before submitPurchase buys
 * the goods id. Buying and the icon1 click both read mGameActBean, so they depend on the load
 * having finished.
 */
package app.room.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.star.cosmo.common.ktx.loadingDialog
import com.star.cosmo.room.bean.GameActBean
import databinding.GamePurchaseCoinBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import symeili.top.aowu.R
import toast.ToastUtils
import util.DensityUtil
import utils.ViewUtil

class GamePurchaseCoinDialog(
    val activityId: Int,
    private val resultCallback: ((value: String) -> Unit)?,
) : DialogFragment() {
    /**
     * Set in onCreateView; the resume callback and every listener read it, so they need the view
     * to exist.
     */
    lateinit var binding: GamePurchaseCoinBinding
    /**
     * Starts at 1, but each text change overwrites it with the typed count, or 0 for an empty
     * field.
     */
    private var purchaseNum = 1

    /**
     * Built in onCreate; while null, the ?. calls give a null response, which is handled as a
     * failure.
     */
    var repository: RoomCommonRepository? = null
    private lateinit var mGameActBean: GameActBean
    /** The activity as GameActivityLoader put it into the sheet. */
    var gameAct: GameActBean? = null

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.full_screen_room_emoji_BottomSheetStyle)
        repository = RoomCommonRepository(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = GamePurchaseCoinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destruction, whether after a purchase, a failed load or a close, and
        // always passes an empty string.
        resultCallback?.invoke("")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        val loadingDialog = loadingDialog("").apply {
            show()
        }
        // Runs in its own scope on IO rather than lifecycleScope, and posts the view updates back
        // to Main.
        CoroutineScope(Dispatchers.IO).launch {
            val res = repository?.getGameGoodsInfo(activityId)
            withContext(Dispatchers.Main) {
                // Anything other than a non-null response with code 200 toasts the server message
                // and closes the dialog.
                if (res != null && res.code == 200) {
                    res.data?.let { data ->
                        mGameActBean = data
                        // mGameActBean is assigned just above, so later purchases and icon1 clicks
                        // use this same goods entry.
                        binding.activityTitle.text = mGameActBean.title
                        binding.name.text = mGameActBean.goods_list.name
                        binding.tgTitle.text = mGameActBean.goods_list.title
                        binding.price.text = "${mGameActBean.goods_list.price}"
                        loadingDialog.dismiss()
                    }
                } else {
                    loadingDialog.dismiss()
                    ToastUtils.showError(res?.message)
                    dismiss()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // Receives the dialog itself and runs in lifecycleScope, so it is cancelled along with
            // the fragment.
            GameActivityInitializer(this@GamePurchaseCoinDialog)()
        }

        binding.close.setOnClickListener {
            dismiss()
        }

        binding.submit1.setOnClickListener {
            submitIfPositive()
        }

        ViewUtil.setCornerRadius(DensityUtil.dp2px(30f), binding.btnSubmit)
        binding.btnSubmit.setOnClickListener {
            submitIfPositive()
        }

        ViewUtil.setCornerRadius(DensityUtil.dp2px(30f), binding.icon1)

        binding.icon1.setOnClickListener {
            // The ranking opens only when the goods carry a user, and it is keyed by the activity
            // bean's uid.
            if (mGameActBean.goods_list.user == null) return@setOnClickListener
            RankListDialog(1, mGameActBean.uid, false, childFragmentManager) {

            }
        }

        binding.etNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val num = if (s.isNullOrEmpty()) DEFAULT_VALUE else s.toString().toInt()
                purchaseNum = num
                // Zero is shown as blank, and the total label gets the count itself, so typing 3
                // shows "3" in both labels.
                val text = if (purchaseNum == 0) {
                    ""
                } else {
                    "$purchaseNum"
                }
                binding.purchaseCoinNum.text = text
                binding.total.text = "$text"
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.tvBuy.setOnClickListener {
            lifecycleScope.launch {
                // Same rule as submitIfPositive: a count of 0 shows an empty-string error and
                // sends nothing.
                if (purchaseNum <= 0) {
                    ToastUtils.showError("")
                    return@launch
                }
                submitPurchase(purchaseNum)
            }
        }
    }

    private fun submitIfPositive() {
        lifecycleScope.launch {
            if (purchaseNum <= 0) {
                ToastUtils.showError("")
                return@launch
            }
            submitPurchase(purchaseNum)
        }
    }

    private suspend fun submitPurchase(buyNum: Int) {
        val res = repository?.buyGoods(mGameActBean.goods_list.id, buyNum)
        withContext(Dispatchers.Main) {
            // On code 200, dismissNow closes the dialog at once, which leads to onDestroy and the
            // empty-string callback; any other result keeps the dialog open.
            if (res?.code == 200) {
                ToastUtils.showSuccess(getString(R.string.pur_succeeded))
                dismissNow()
            } else {
                ToastUtils.showError(res?.message)
            }
        }
    }

}
