/*
 * A dialog fragment for buying capsule-toy coins. onCreate sets the style and creates the
 * repository. onViewCreated reads the "act" argument and starts the info loader. It then fetches
 * the game activity on an IO coroutine behind a loading dialog and keeps the result in
 * mGameActBean. Buttons pass this dialog and an action number to listener classes, and a text
 * watcher mirrors the typed count into two labels. singlePurchase checks the count, and purchase
 * buys with the stored activity's goods id, so the activity must have loaded first.
 */
package app.room.dialog

import app.settings.MultiActionClickListener
import app.ui.click.DialogClickListener
import app.ui.click.ObjectClickListener
import room.create.ActionClickListener
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import utils.ViewUtil
import app.room.databinding.CapsuleToysPurchaseCoinBinding
import com.blankj.utilcode.util.SizeUtils
import toast.ToastUtils
import com.star.cosmo.common.ktx.loadingDialog
import com.star.cosmo.room.bean.GameActBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import symeili.top.aowu.R

/**
 * The callback, when present, receives an empty string every time the fragment is destroyed.
 */
class CapsuleToysPurchaseCoinDialog(val callback:  ((String) -> Unit)?) :
    DialogFragment() {

    companion object {
        const val DEFAULT_STYLE = DialogFragment.STYLE_NORMAL
    }

    /**
     * Assigned in onCreateView; reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CapsuleToysPurchaseCoinBinding
    /**
     * Created in onCreate; while null, every helper?. call skips its request and yields null.
     */
    var helper: RoomCommonRepository? = null

    /**
     * Activity id sent to gameActivity; 0 when no "act" argument was given.
     */
    var act: Int = 0

    /**
     * Set only when the activity request returns code 200 and status 1; purchase reads
     * goods_list.id from it and throws if it was never set.
     */
    lateinit var mGameActBean: GameActBean
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // setStyle must run before the dialog is built, which is why it sits in onCreate rather
        // than onViewCreated.
        setStyle(DEFAULT_STYLE, R.style.full_screen_room_emoji_BottomSheetStyle)
        helper = RoomCommonRepository(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the DialogFragment attaches the returned root itself.
        binding = CapsuleToysPurchaseCoinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        callback?.invoke("")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt yields 0 for a missing key, and ?: 0 covers absent arguments.
        act = arguments?.getInt("act") ?: 0
        arguments?.getInt("price")
        // lifecycleScope cancels the loader when the fragment is destroyed.
        lifecycleScope.launch {
            loadCapsuleToysInfo()
        }
        // The finally block dismisses the loading dialog on success, on a non-200 response and on
        // an exception alike.
        loadingDialog("").run {
            show()

            // This scope is not tied to the fragment lifecycle, so the request keeps running after
            // the dialog closes.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val responseRes = helper?.gameActivity(act)
                    responseRes?.let {
                        if (it.code == 200) {
                            it.data?.let {
                                if (it.status == 1) {
                                    //活动进行中
                                    mGameActBean = it
                                }
                            }
                        }
                    }
                } finally {
                    dismiss()
                }
            }
        }

        // Its close listener of the first commit (CoinDialogClickListener 0) is in no file: closing, here.
        binding.btnClose.setOnClickListener { dismiss() }
        // Each listener gets this dialog plus a number that the listener class interprets.
        binding.btnConfirm.setOnClickListener(ActionClickListener(this, 1))
        // A 30dp radius is converted to pixels for the goods and avatar images.
        ViewUtil.setCornerRadius(SizeUtils.dp2px(30f), binding.ivGoods)
        ViewUtil.setCornerRadius(SizeUtils.dp2px(30f), binding.ivAvatar)
        binding.ivGoods.setOnClickListener(GuardianActionListener(this,0))
        binding.ivAvatar.setOnClickListener(MultiActionClickListener(this,2))
        binding.etCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               // Null or empty text counts as 0, so clearing the field blanks both labels.
               val etc =  when {
                    s.isNullOrEmpty() -> 0
                    else -> s.toString().toInt()
                }
                // Zero shows as blank and other values are normalised, e.g. "007" becomes 7 and
                // displays "7".
                val text = when {
                    etc==0 -> ""
                    else -> "${etc}"
                }
                binding.tvCount.text = text

                // The total repeats the count itself; no price is applied here.
                binding.tvTotal.text = "${text}"
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.btnSubmit.setOnClickListener(DialogClickListener(this,1))
        binding.btnPay.setOnClickListener(ObjectClickListener(this,2))
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    /** The goods, price and picture of the activity's coins. */
    private suspend fun loadCapsuleToysInfo() = CapsuleToysGameActivityLoader(this, loadingDialog(""))()

    suspend fun singlePurchase(){
        // toIntOrNull turns non-numeric or empty text into 0, which the check below rejects with a
        // toast.
        val num = binding.etCount.text.toString().toIntOrNull() ?: 0
        if(num<=0){
            ToastUtils.show("")
            return

        }
        purchase(num)
    }

    private suspend fun purchase(num:Int){
        // Runs in the caller's context; with a null helper, responseRes is null and is still
        // passed on.
        val responseRes = helper?.buyGoods(goodsId = mGameActBean.goods_list.id, num = num)
        // The result is handled on the main thread with the response, this dialog, the count and
        // null.
        withContext(Dispatchers.Main) { runBlock(CapsuleToysBuyGoodsAction(responseRes, this@CapsuleToysPurchaseCoinDialog, num, null)) }

    }

}
