/*
 * A bottom-sheet-styled dialog for buying wish coins for one activity. The activity id and unit
 * price come from the "act" and "price" arguments in onViewCreated. The count lives only in the
 * etNum text: the minus and plus buttons rewrite it together with the total, and each buy path
 * (tvBuy, tvSubmit, tvTotal and submit) parses it again and refuses non-positive values before
 * calling buyWishCoin. showPrice can replace the price after the view exists. A 200 response
 * toasts success and closes the dialog, and resultCallback gets an empty string on destroy.
 */
package app.room.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import coil.load
import databinding.WishPurchaseCoinBinding
import util.DensityUtil.dpToPx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import symeili.top.aowu.R
import toast.ToastUtils
import utils.ViewUtil

class WishPurchaseCoinDialog(private val resultCallback: ((value: String) -> Unit)?) : DialogFragment() {
    private lateinit var binding: WishPurchaseCoinBinding
    /**
     * Taken from the "act" argument, or 0 when it is absent; sent with every purchase.
     */
    private var activityId: Int = 0
    /**
     * Unit price used for every total; set from the "price" argument, then possibly replaced
     * through showPrice.
     */
    private var price = 0
    private var repository: RoomCommonRepository? = null

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        setStyle(STYLE_NORMAL, R.style.full_screen_room_emoji_BottomSheetStyle)
        repository = RoomCommonRepository(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = WishPurchaseCoinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        resultCallback?.invoke("")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments and a missing key both give 0.
        activityId = arguments?.getInt("act") ?: 0
        price = arguments?.getInt("price") ?: 0

        lifecycleScope.launch {
            WishPurchaseInitializer(this@WishPurchaseCoinDialog)()
        }

        binding.ivGoods.load(R.mipmap.room_wish_coin_l)
        binding.tvPrice.text = price.toString()

        binding.tvBuy.setOnClickListener {
            submitIfPositive()
        }
        binding.ivMinus.setOnClickListener {
            // Minus parses the current text and steps down; with price 5, "3" becomes "2" and a
            // total of 10. At 0 or below, the field is cleared and the total shows one unit price,
            // so "1" gives an empty field and "5".
            val num = binding.etNum.text.toString().toInt() - 1
            val value = "$num"
            if (num <= 0) {
                binding.etNum.setOriginText("")
                binding.tvTotal.text = price.toString()
                return@setOnClickListener
            }
            binding.etNum.setOriginText(value)
            binding.tvTotal.text = "${price * num}"
        }

        ViewUtil.setCornerRadius(dpToPx(30f), binding.ivPlus)

        ViewUtil.setCornerRadius(dpToPx(30f), binding.ivClose)

        binding.ivPlus.setOnClickListener {
            // Plus steps up; with price 5, "2" becomes "3" and a total of 15. The clearing branch
            // runs only when the result is 0 or less, as from "-1".
            val num = binding.etNum.text.toString().toInt() + 1
            if (num <= 0) {
                binding.etNum.setOriginText("")
                binding.tvTotal.text = price.toString()
                return@setOnClickListener
            }
            binding.etNum.setOriginText("$num")
            binding.tvTotal.text = "${price * num}"
        }

        binding.ivClose.setOnClickListener {
            // Closes synchronously, which in turn leads to onDestroy and the empty-string
            // callback.
            dismissNow()
        }

        binding.etNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.tvTotal.setOnClickListener {
            lifecycleScope.launch {
                // toIntOrNull makes empty or non-numeric text count as 0, which is refused with an
                // error toast.
                val num = binding.etNum.text.toString().toIntOrNull() ?: 0
                if (num <= 0) {
                    ToastUtils.showError("")
                    return@launch
                }
                submitPurchase(num)
            }
        }

        binding.tvSubmit.setOnClickListener {
            submitIfPositive()
        }
        binding.layoutContent.setOnClickListener {
        }

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
            override fun onGlobalLayout() {
            }
        })
    }

    /** The submit of app.relationship.ClickHandler's default kind: buys the count typed. */
    fun submit() = submitIfPositive()

    /** The wish coin's price, as WishPurchaseInitializer loaded it from the activity's goods. */
    internal fun showPrice(value: Int) {
        price = value
        binding.tvPrice.text = value.toString()
        // Recomputes the total from the current count, so price 10 with "4" shows "40", and
        // unparsable text shows "0".
        binding.tvTotal.text = "${value * (binding.etNum.text.toString().toIntOrNull() ?: 0)}"
    }

    private fun submitIfPositive() {
        lifecycleScope.launch {
            // Reads the field at click time, so counts set by typing and by the plus or minus
            // buttons are treated the same way.
            val value = binding.etNum.text.toString().toIntOrNull() ?: 0
            if (value <= 0) {
                ToastUtils.showError("")
                return@launch
            }
            submitPurchase(value)
        }
    }

    private suspend fun submitPurchase(buyNum: Int) {
        // A null repository gives a null response, which takes the error branch.
        val res = repository?.buyWishCoin(activityId, buyNum)

        withContext(Dispatchers.Main) {
            // Only a non-null response with code 200 counts as success; any other result leaves
            // the dialog open so the user can retry.
            if (res != null && res.code == 200) {
                ToastUtils.showSuccess(getString(R.string.pur_succeeded))
                dismissNow()
            } else {
                ToastUtils.showError(res?.message)
            }
        }
    }

}
