/*
 * Shows a full-screen sheet for buying a quantity of one activity's goods, chosen by the int
 * argument "act". The activity is fetched from onViewCreated through MakeWishGameActivityLoader
 * behind a loading dialog, and again on every resume through LoadWishDataCoroutine, which stores
 * it in mGameActBean and shows its price. The quantity can be typed or stepped up by the release
 * button, and a watcher echoes it into two labels. purchase reads the field through
 * PurchaseCoroutine, and purchaseWish sends the goods id and count, then hands the response to
 * MakeWishBuyGoodsAction on the main thread.
 */
package app.room.dialog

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
import app.click.ActionClickListener
import app.click.MultiClickListener
import app.click.WishCancelClickListener
import app.click.WishSubmitClickListener
import com.star.cosmo.common.ktx.loadingDialog
import com.star.cosmo.room.bean.GameActBean
import databinding.MakeWishPurchaseBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import symeili.top.aowu.R

@Suppress("unused", "RedundantCompanionReference")
class MakeWishPurchaseDialog(@JvmField val onPurchased: ((String) -> Unit)?) :
    DialogFragment() {
    /**
     * Created in onCreate. While it is null, LoadWishDataCoroutine returns early and purchaseWish
     * passes a null response on to MakeWishBuyGoodsAction.
     */
    var repository: RoomCommonRepository? = null

    // 活动编号及活动数据
    var act = 0
    /**
     * Set only by a load that returns code 200 with data. purchaseWish reads its goods id, so it
     * must be set before any purchase runs.
     */
    lateinit var mGameActBean: GameActBean

    // 数据绑定对象
    lateinit var binding: MakeWishPurchaseBinding

    companion object {
        const val DEFAULT_STYLE = DialogFragment.STYLE_NORMAL
    }

    // 在onCreate方法中设置对话框风格
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置对话框软输入模式
        dialog?.let {
            it.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
        // 设置对话框风格为全屏
        setStyle(
            DEFAULT_STYLE,
            R.style.full_screen_room_emoji_BottomSheetStyle
        )

        // 初始化仓库
        repository = RoomCommonRepository(requireContext())
    }

    // 在onCreateView方法中进行视图创建和绑定
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 初始化视图绑定对象
        binding = MakeWishPurchaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    // 在onDestroy方法中通知结果回调
    override fun onDestroy() {
        super.onDestroy()
        // Reports an empty string to the caller each time the fragment is destroyed, whether or
        // not a purchase happened.
        onPurchased?.invoke("")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Reloads the activity on every resume. The inner launch runs in lifecycleScope, so this load
     * is cancelled when the fragment is destroyed.
     */
    override fun onResume() {
        super.onResume()

        // 使用CoroutineScope进行异步加载
        // 创建一个CoroutineScope，指定Dispatchers为IO
        CoroutineScope(Dispatchers.IO).launch {
            // 启动一个协程，使用lifecycleScope，即在生命周期内执行任务操作
            lifecycleScope.launch {
                // 加载许愿数据
                LoadWishDataCoroutine(this@MakeWishPurchaseDialog)()
            }
        }
    }

    // 在onViewCreated方法中初始化并设置监听器
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 从参数中获取act
        act = arguments?.getInt("act") ?: 0

        // 显示加载等待对话框
        val loading = loadingDialog("加载中...")
        loading.show()

        // A plain reference to this dialog, so the loader can be given it from inside the IO
        // coroutine.
        val super2 = this
        // 创建一个CoroutineScope，指定Dispatchers为IO，异步加载活动数据
        CoroutineScope(Dispatchers.IO).launch {
            // Runs on the IO dispatcher and is given this dialog and the loading dialog shown
            // above.
            MakeWishGameActivityLoader(super2, loading)()
        }

        // The shared click listener of the release button (ClickActionListener 1) waits on other screens'
        // classes: its branch for this sheet, here.
        binding.btnRandom.setOnClickListener(MultiClickListener(this@MakeWishPurchaseDialog, 1))
        binding.btnReset.setOnClickListener(ActionClickListener(this@MakeWishPurchaseDialog, 3))
        binding.btnSubmit.setOnClickListener(WishSubmitClickListener(this@MakeWishPurchaseDialog, 2))
        binding.btnCancel.setOnClickListener(WishCancelClickListener(this@MakeWishPurchaseDialog, 2))
        // Steps the quantity up by one, capped at 9999. Blank or non-numeric text counts as 0, so
        // "abc" becomes "1", "12" becomes "13", and "9999" stays unchanged.
        binding.btnRelease.setOnClickListener {
            val count = binding.etQuantity.text.toString().toIntOrNull() ?: 0
            if (count < 9999) binding.etQuantity.setText((count + 1).toString())
        }

// 监听数量变化更新对应数量文本
        val watcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Mirrors the field into both labels with an x prefix. For example, "3" shows "x3",
            // and an empty field shows "x".
            override fun afterTextChanged(s: Editable?) {
                binding.tvQuantity1.text = "x$s"
                binding.tvQuantity2.text = "x$s"
            }
        }
        binding.etQuantity.addTextChangedListener(watcher)
    }

    /** Buys the count typed (app.click.MultiClickListener 1 checks it first). */
    fun purchase() {
        // Runs in lifecycleScope on the main thread, so PurchaseCoroutine can read the text field
        // directly.
        lifecycleScope.launch { PurchaseCoroutine(this@MakeWishPurchaseDialog)() }
    }

    /** The submit button: the same checks and purchase as the buy button. */
    fun submit() = MultiClickListener(this, 1).onClick(binding.btnSubmit)

    // 定义一个suspend函数purchaseWish，用于购买指定数量的商品
    suspend fun purchaseWish(qty: Int) {
        // 仓库存在时发起购买请求
        val response = repository?.buyGoods(
            mGameActBean.goods_list.id, qty
        )
        // 切换到主线程执行回调
        withContext(Dispatchers.Main) { runBlock(MakeWishBuyGoodsAction(response, this@MakeWishPurchaseDialog, qty, null)) }
    }
}

// 读取输入的数量并发起购买
class PurchaseCoroutine(private val dialog: MakeWishPurchaseDialog) {
    /**
     * toInt throws on blank or non-numeric text, so the quantity must hold a valid integer before
     * this runs.
     */
    suspend operator fun invoke() {
        // 获取输入的数量，并将其转换为整数
        val qty = dialog.binding.etQuantity.text.toString().toInt()
        // 调用异步任务purchaseWish，传入获取到的qty值
        dialog.purchaseWish(qty)
    }
}

/** Puts the activity's wish-coin goods into the sheet again as it comes back (its price; the purchase reads it). */
class LoadWishDataCoroutine(private val dialog: MakeWishPurchaseDialog) {
    suspend operator fun invoke() {
        // Returns without touching the UI when there is no repository or no response.
        val response = dialog.repository?.getGameActivity(dialog.act) ?: return
        val data = response.data
        withContext(Dispatchers.Main) {
            // Any other result leaves the previous mGameActBean and price in place.
            if (response.code == 200 && data != null) {
                dialog.mGameActBean = data
                dialog.binding.tvPrice.text = data.goods_list.price.toString()
            }
        }
    }
}
