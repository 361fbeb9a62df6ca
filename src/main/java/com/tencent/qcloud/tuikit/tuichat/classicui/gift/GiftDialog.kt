/*
 * Opens as a bottom sheet. Once its view exists, it first asks the backend whether chatting with
 * userId is allowed and closes itself on refusal. Only after that are the balance and then the
 * five catalogue pages loaded, one after the other, in the fragment's lifecycle scope. Each page
 * reports the tapped cell back into selected, which send reads together with count. The balance is
 * re-read after every successful send and transfer, and the bag page is rebuilt after a gift
 * leaves the bag. The transfer form stays hidden until openTransfer passes both of its checks.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.flyco.tablayout.SlidingTabLayout2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lxj.xpopup.core.PopupInfo
import com.star.cosmo.common.ktx.executeRequest
import com.tencent.qcloud.tuikit.tuichat.classicui.gift.bean.GiftListBean.GiftListBeanItem
import kotlinx.coroutines.launch
import pe.ViewUtils
import symeili.top.aowu.R
import toast.ToastUtils

/**
 * The gift panel of a one-to-one chat with [userId]: when the user may chat with them, the
 * catalogue (normal, boxes, relation, noble) and the bag in five pages, the balance, a count, and
 * sending the picked gift; and transferring diamonds, for users allowed to, with the wallet password.
 */
class GiftDialog(private val userId: String = "") : BottomSheetDialogFragment() {
    /**
     * Created in onViewCreated, so every request must run after the view exists.
     */
    private lateinit var repository: ChatCommonRepository
    /**
     * Starts as five empty pages so that send can index page 4 before loadGifts has finished.
     * loadGifts replaces it in the order normal, boxes, relation, noble, bag.
     */
    private var lists: List<List<GiftListBeanItem>> = List(5) { emptyList() }
    /**
     * The cell last tapped on any page; it is cleared whenever the pages are rebuilt.
     */
    var selected: GiftListBeanItem? = null
    /**
     * Gifts sent per send; only askCount changes it, and only to a positive number.
     */
    var count = 1
    /**
     * Kept so that the suspend loaders, which run after onViewCreated has returned, can reach the
     * views.
     */
    var root: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.room_emoji_AppBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.chat_dialog_gift, container, false).also { root = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        repository = ChatCommonRepository(requireContext())
        view.findViewById<TextView>(R.id.tv_num).setOnClickListener { askCount() }
        view.findViewById<TextView>(R.id.tv_send).setOnClickListener { send() }
        view.findViewById<TextView>(R.id.tv_transfer).setOnClickListener { openTransfer() }
        view.findViewById<TextView>(R.id.tv_transfer_confirm).setOnClickListener { transfer() }
        lifecycleScope.launch {
            // Any reply other than code 200, including no reply at all, closes the sheet before
            // anything is loaded.
            val permission = executeRequest { repository.checkChatPermissions(userId.toInt()) }
            if (permission?.code != 200) {
                ToastUtils.show(permission?.msg)
                dismissAllowingStateLoss()
                return@launch
            }
            balance()
            loadGifts()
        }
    }

    private suspend fun loadGifts() {
        // The three requests run one after another. A missing reply or missing data leaves that
        // source empty rather than failing the whole load.
        val index = executeRequest { repository.giftIndex() }?.data
        val relation = executeRequest { repository.relationGiftIndex() }?.data
        val bag = executeRequest { repository.bag() }?.data
        val gifts = index?.gift ?: emptyList()
        // A gift with nobel_level 0 and genre 7 appears on no page. One with nobel_level 2 goes to
        // page 3 whatever its genre. A bag gift with bag_num 0 is dropped.
        lists = listOf(
            gifts.filter { it.nobel_level == 0 && it.genre != 7 }.map { GiftListBeanItem(it, null) },
            (index?.box ?: emptyList()).map { GiftListBeanItem(null, it) },
            (relation?.gift ?: emptyList()).map { GiftListBeanItem(it, null) },
            gifts.filter { it.nobel_level > 0 }.map { GiftListBeanItem(it, null) },
            (bag?.gift ?: emptyList()).filter { it.bag_num > 0 }.map { GiftListBeanItem(it, null) },
        )
        // Without a view, only lists is updated.
        val view = root ?: return
        val pager = view.findViewById<ViewPager2>(R.id.viewPager)
        // All five pages are made at once, in order (GiftAdapter keeps them by position).
        pager.offscreenPageLimit = 4
        // The new cells replace the old ones, so an earlier pick would refer to a cell that is no
        // longer shown.
        selected = null
        pager.adapter = GiftAdapter(requireActivity(), lists) { selected = it }
        view.findViewById<SlidingTabLayout2>(R.id.tabLayout)
            .setViewPager(pager, resources.getStringArray(R.array.room_gift_tab).toList())
    }

    private suspend fun balance() {
        val response = executeRequest { repository.balances() }
        if (response?.code == 200) {
            val data = response.data
            // Shows the spendable diamonds: diamond 500 with freeze_diamond 120 shows 380. Missing
            // fields count as 0, and a failed reply leaves the old text in place.
            root?.findViewById<TextView>(R.id.tv_balance)?.text = ((data?.diamond ?: 0) - (data?.freeze_diamond ?: 0)).toString()
        }
    }

    fun askCount() {
        val input = GiftNumInputDialog(requireContext())
        input.setOnClick { text ->
            text.trim().toIntOrNull()?.takeIf { it > 0 }?.let {
                count = it
                root?.findViewById<TextView>(R.id.tv_num)?.text = it.toString()
            }
        }
        input.popupInfo = PopupInfo().apply { i = true }
        input.show()
    }

    private fun send() {
        val gift = selected?.gift
        // A box cell has no gift, so picking a box also ends here.
        if (gift == null) {
            ToastUtils.show("请选择礼物")
            return
        }
        // Data-class equality compares the gift and box values but not isSelect, so this checks
        // whether an equal cell lies on the bag page.
        val fromBag = lists[4].contains(selected)
        lifecycleScope.launch {
            val response = executeRequest {
                // The bag flag is 1 for a bag gift, and the list of receivers holds only userId.
                repository.giftReward(gift.id, 0, 0, if (fromBag) 1 else 0, count, 2, 0, listOf(userId.toInt()))
            }
            if (response?.code == 200) {
                ToastUtils.show("送礼成功")
                balance()
                // Reloading refreshes the bag counts, drops gifts that are used up, and clears the
                // pick.
                if (fromBag) loadGifts()
            } else {
                ToastUtils.show(response?.msg)
            }
        }
    }

    /** The transfer form, for users allowed to transfer who have set the wallet password. */
    private fun openTransfer() {
        lifecycleScope.launch {
            val auth = executeRequest { repository.checkTransferDiamondsAuth() }
            // A failed check shows the server's message; a successful check without permission
            // shows a fixed message.
            if (auth?.code != 200 || auth.data?.is_can != true) {
                ToastUtils.show(if (auth?.code == 200) "暂无转账权限" else auth?.msg)
                return@launch
            }
            val password = executeRequest { repository.checkIsSetPassword(2) }
            // A failed password check is treated like an unset password and leads to the wallet
            // password screen.
            if (password?.data?.is_set != true) {
                ToastUtils.show("请先设置支付密码")
                ARouter.getInstance().build("/module_mine/SetWalletPasswordActivity").navigation(requireContext())
                return@launch
            }
            root?.findViewById<View>(R.id.ll_transfer)?.let { ViewUtils.setVisible(it, true) }
        }
    }

    private fun transfer() {
        val view = root ?: return
        // Empty, non-numeric or out-of-Int-range text gives null, and an amount of zero or less is
        // refused the same way.
        val amount = view.findViewById<EditText>(R.id.et_amount).text.toString().toIntOrNull()
        if (amount == null || amount <= 0) {
            ToastUtils.show("请输入转账钻石数")
            return
        }
        // Sent exactly as typed; there is no check of the password on this side.
        val password = view.findViewById<EditText>(R.id.et_password).text.toString()
        lifecycleScope.launch {
            val response = executeRequest { repository.transferDiamonds(userId.toInt(), amount, password) }
            if (response?.code == 200) {
                ToastUtils.show("转账成功")
                balance()
                // The dialog gets its trade number from data.ok, or an empty one when that is
                // missing. After a rollback it re-reads the balance in this sheet's scope.
                RollBackDialogKt.showDialog(RollBackDialog(response.data?.ok ?: "", amount) {
                    lifecycleScope.launch { balance() }
                }, requireActivity())
            } else {
                ToastUtils.show(response?.msg)
            }
        }
    }
}
