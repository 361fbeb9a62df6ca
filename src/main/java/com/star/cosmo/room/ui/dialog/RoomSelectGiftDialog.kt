/*
 * Bottom popup for choosing a gift, a count and recipients in a room, and then sending the gift.
 * onCreate binds the views. It builds the recipient list from the occupied seats, or shows one
 * fixed seat when singleSeat is given, and it wires a ViewPager2 of gift pages whose selection
 * reaches back through GiftSelectCallback. Sending splits by gift kind: ordinary gifts run
 * GiftRewardSender or GiftSendTask in the popup's lifecycleScope, while box gifts go to
 * boxCallback or, when that is unset, to EventBus as a GiftSendEvent. The popup registers with
 * EventBus in onCreate and unregisters in onDismiss, and between those it refreshes the shown
 * balance whenever an UpdateBalance event arrives.
 */
package com.star.cosmo.room.ui.dialog

import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.load
import coil.transform.RoundedCornersTransformation
import com.flyco.tablayout.SlidingTabLayout2
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.PopupInfo
import com.star.cosmo.common.event.UpdateBalance
import com.star.cosmo.common.ktx.LoadingFragmentDialog
import com.star.cosmo.room.bean.GiftListBean
import com.star.cosmo.room.bean.GiftSeatBean
import com.star.cosmo.room.bean.RoomInfoBean
import com.star.cosmo.room.bean.SeatBean
import com.star.cosmo.room.bean.signalling.GiftMsg.Wish
import com.star.cosmo.room.view.NumSelectAttachPopup
import util.DensityUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.gift.GiftManager
import app.gift.RoomManager
import app.click.ConfirmDialog
import com.star.cosmo.room.adapter.GiftFragmentAdapter
import room.adapter.UserAvatarAdapter
import ne.AppContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pe.ViewUtils
import toast.ToastUtils
import sh.GiftSendEvent
import symeili.top.aowu.R
import util.ScreenUtil
import com.star.cosmo.room.ui.RoomSelectGiftFragment
import app.room.dialog.GiftPageChangeCallback
import app.room.dialog.GiftRewardSender
import app.room.dialog.GiftSelectCallback
import app.room.dialog.GiftSendTask
import app.room.dialog.RoomCommonRepository
import java.util.Collections

/**
 * Passing singleSeat switches the popup into one-recipient mode. In that mode selectSeat is never
 * filled, and the person header replaces the seat list.
 */
class RoomSelectGiftDialog(
    context: FragmentActivity, // 座位列表
    val seatList: List<SeatBean>? = null,
    // 房间数据
    val roomInfoBean: RoomInfoBean,
    // 自己id
    val selfId: Int? = null,
    // 单独选择的座位
    val singleSeat: SeatBean? = null,
    val wish: Wish? = null
) : BottomPopupView(context) {

    /**
     * The constructor only accepts a FragmentActivity, so the later casts of this field to
     * FragmentActivity hold.
     */
    val context: Activity = context

    var selectedGift: GiftListBean.GiftListBeanItem? = null // 选中的礼物
    /**
     * This list is initialised only in the multi-seat branch of onCreate. Each read of it is
     * either guarded by a singleSeat == null check or reached from a listener that only that
     * branch wires.
     */
    private lateinit var selectSeat: ArrayList<GiftSeatBean>
    private var tabLayout: SlidingTabLayout2? = null
    var viewPager: ViewPager2? = null
    private var personLayout: LinearLayout? = null
    private var avatarView: ImageView? = null
    private var nameView: TextView? = null
    private var selectAllView: TextView? = null
    private var seatRecyclerView: RecyclerView? = null
    private var balanceView: TextView? = null
    private var allSeatLayout: LinearLayout? = null
    private var seatAdapter: UserAvatarAdapter? = null
    var balanceService: RoomCommonRepository? = null
    private var sendView: TextView? = null
    private var numInputView: TextView? = null // 数字输入
    private var buttonLayout: LinearLayout? = null
    @JvmField
    var allSendView: TextView? = null // 全麦送
    /**
     * Starts at 1 to match the "x 1" label in single-seat mode. The number picker changes it, and
     * box gifts reject values above 99.
     */
    var selectedCount = 1 //选中的礼物数量
    /**
     * When this is set, it takes box sends in place of the EventBus post.
     */
    var boxCallback: ((boxId: Int, count: Int, users: List<GiftSeatBean>, box: GiftListBean.Box) -> Unit)? =
        null
    private var selectAllFlag = false // 是否已全选
    var boxInfoView: ImageView? = null

    private fun onSendClick() {
        if (selectedGift == null) {
            ToastUtils.show("请选择礼物")
            return
        }
        // The && short-circuits, so selectSeat is not read when a single seat is given.
        if (singleSeat == null && getSelectSeat().isEmpty()) {
            ToastUtils.show("请选择收礼人")
            return
        }
        val users = getSelectSeatList()
        if (selectedGift?.box == null) { // 普通礼与宝箱处理逻辑区别
            // After every attempt the callback calls balance(). When the Boolean is true, it also
            // posts another balance() call through GiftManager.
            lifecycleScope.launch(
                block = GiftRewardSender(selectedGift, this, roomInfoBean, users) {
                    if (it) {
                        GiftManager.instance.postEvent {
                            balance()
                        }
                    }
                    balance()
                }
            )
        } else {
            // The cap is inclusive: 99 is sent, while 100 only shows the toast.
            if (selectedCount <= 99) {
                selectedGift?.box?.let {
                    // A non-null callback returns Unit, so the elvis branch runs only when
                    // boxCallback is null.
                    boxCallback?.invoke(
                        it.id,
                        selectedCount,
                        users,
                        it
                    ) ?: run {
                        val event = GiftSendEvent(it.id, selectedCount, users, it)
                        EventBus.getDefault().post(event)
                    }
                }
            } else {
                ToastUtils.show("${selectedGift?.box?.name} 单次最多只能选择99个")
            }
        }
    }

    /**
     * 只能选择一位收礼人，确认后赠送
     */
    private fun onClickAll() {
        // && binds tighter than ||, so when choosing from seats this requires exactly one selected
        // seat. With a single seat the check is skipped.
        if (singleSeat == null && getSelectSeat().isEmpty() || singleSeat == null && getSelectSeat().size > 1) {
            ToastUtils.show("请选择一位用户赠送礼物")
            return
        }
        val users = getSelectSeatList()
        // users[0] exists because the guard above leaves exactly one recipient, or because the
        // single-seat path builds one.
        val userName = users[0].userName
        val userAvatar = users[0].userAvatar
        val confirmText = AppContext.getContext().getString(R.string.common_comfirm)
        val cancelText = AppContext.getContext().getString(R.string.common_cancel)
        val listener = object : ConfirmDialog.OnDialogClickListener {
            override fun positiveClick() {
                val gift = selectedGift
                val roomInfo = roomInfoBean
                val callback = { success: Boolean ->
                    if (success) {
                        GiftManager.instance.postEvent {
                            balance()
                        }
                    }
                    balance()
                }
                // The loading dialog is shown before the task starts and is handed to GiftSendTask
                // together with the result callback.
                val loadingDialog = LoadingFragmentDialog(context as FragmentActivity)
                loadingDialog.setMsg("请稍候...")
                loadingDialog.show()
                lifecycleScope.launch(
                    block = GiftSendTask(gift, this@RoomSelectGiftDialog, roomInfo, users, loadingDialog, callback)
                )
            }

            override fun negativeClick() {}
        }
        val dialog = ConfirmDialog()
        dialog.userName = userName
        dialog.userAvatar = userAvatar
        dialog.confirmText = confirmText
        dialog.cancelText = cancelText
        dialog.listener = listener
        dialog.show((context as FragmentActivity).supportFragmentManager, "dialog")
    }

    /**
     * Takes the custom-number dialog's result and updates the header label, selectedCount and the
     * count view in that order.
     */
    private fun onSubmitInput(number: String) {
        setSelectCount(number)
        selectedCount = number.toInt()
        numInputView?.text = number
    }

    private fun onClickNumInput(v: View) {
        val selectView = NumSelectAttachPopup(v.context)
        selectView.setOnSelectListener { num ->
            onNumSelected(selectView, v, num)
        }
        // The preset picker is anchored to the tapped count view.
        XPopup.Builder(v.context).atView(v).asCustom(selectView).show()
    }

    /**
     * 选择数量，空值时弹出自定义数量输入框
     */
    private fun onNumSelected(selectView: NumSelectAttachPopup, v: View, num: String) {
        selectView.dismiss()
        // An empty string from the picker stands for a custom amount, so the free-input dialog
        // opens instead of applying a number.
        if (num.isEmpty()) {
            val dialog = GiftNumInputDialog(v.context)
            dialog.setOnClick { onSubmitInput(it) }
            dialog.popupInfo = PopupInfo().apply { i = true }
            dialog.show()
        } else {
            // The header label lives in personLayout, which is visible only in single-seat mode,
            // so the label is updated only then.
            if (singleSeat != null) {
                setSelectCount(num)
            }
            selectedCount = num.toInt()
            numInputView?.text = num
        }
    }

    /** The seats' adapter and the select-all flag, as the shared app.ui.click.MultiClickListener (kind 4) reads them. */
    val adapter: UserAvatarAdapter? get() = seatAdapter
    /**
     * Setting this changes only the flag and does not touch the seat states; onSelectAllClick is
     * what pushes the flag onto the seats.
     */
    var allSelected: Boolean
        get() = selectAllFlag
        set(value) { selectAllFlag = value }

    private fun onSelectAllClick() {
        // Every seat is set to the new flag, whatever its current state. For example, with the
        // flag false and one seat ticked by hand, a tap selects all seats, and the next tap clears
        // all of them.
        selectAllFlag = !selectAllFlag
        selectSeat.forEach {
            it.isSelected = selectAllFlag
        }
        // The adapter holds this same selectSeat list, so a full refresh is enough to show the
        // changed flags.
        seatAdapter?.notifyDataSetChanged()
    }

    private fun onBoxInfoClick() {
        XPopup.Builder(context).asCustom(BoxInfoDialog(context)).show()
    }

    /**
     * 获取选中的座位
     */
    private fun getSelectSeat(): List<GiftSeatBean> {
        // Returns a new list in seat order, holding only the selected entries. It is empty when
        // nothing is selected.
        val result = mutableListOf<GiftSeatBean>()
        selectSeat.forEach {
            if (it.isSelected) {
                result.add(it)
            }
        }
        return result
    }

    private fun getSelectSeatList(): List<GiftSeatBean> {
        // In single-seat mode one GiftSeatBean is built from singleSeat, and its index is looked
        // up from RoomManager by the numeric user id.
        return if (singleSeat == null) getSelectSeat() else mutableListOf<GiftSeatBean>().apply {
            add(GiftSeatBean().apply {
                index = RoomManager.getInstance().findSeatPosition(singleSeat!!.userId!!.toInt())
                userId = singleSeat!!.userId
                userName = singleSeat!!.userName
                userAvatar = singleSeat!!.userAvatar
            })
        }
    }

    override fun onCreate() {
        super.onCreate()
        // This is paired with the unregister call in onDismiss, so onBoxKeyEvent receives events
        // only while the popup is alive.
        EventBus.getDefault().register(this)
        balanceService = RoomCommonRepository(context)
        viewPager = findViewById(R.id.viewPager)
        boxInfoView = findViewById(R.id.iv_box_info)
        tabLayout = findViewById(R.id.tabLayout)
        seatRecyclerView = findViewById(R.id.rv_list_user)
        selectAllView = findViewById(R.id.tv_select_all)
        numInputView = findViewById(R.id.et_input_num)
        sendView = findViewById(R.id.tv_send)
        buttonLayout = findViewById(R.id.fl_btn)
        allSeatLayout = findViewById(R.id.ll_all_seat)
        personLayout = findViewById(R.id.ll_person)
        avatarView = findViewById(R.id.iv_head)
        nameView = findViewById(R.id.tv_name)
        balanceView = findViewById(R.id.tv_balance)
        allSendView = findViewById(R.id.tv_all_send)
        allSendView?.setOnClickListener {
            onClickAll()
        }
        balanceView?.setOnClickListener { onClickBalance() }
        // The two layouts are toggled as a pair, so exactly one of the person header and the seat
        // list is visible.
        if (singleSeat == null) { // 非单独送
            personLayout?.let { ViewUtils.setVisible(it, false) }
            allSeatLayout?.let { ViewUtils.setVisible(it, true) }
            selectSeat = arrayListOf()
            seatList?.let {
                for (seat in it) {
                    // Empty seats and the user's own seat are skipped. If selfId is null it
                    // becomes "null", so in practice only empty seats are dropped.
                    if (!seat.userId.isNullOrEmpty() && seat.userId != selfId.toString()) {
                        selectSeat.add(GiftSeatBean().apply {
                            index = seat.index
                            userId = seat.userId
                            userName = seat.userName
                            userAvatar = seat.userAvatar
                            isSelected = false
                        })
                    }
                }
            }
            // The adapter is given selectSeat itself, which is why onSelectAllClick can change
            // entries and then just call notify.
            seatAdapter = UserAvatarAdapter(selectSeat)
            seatRecyclerView?.adapter = seatAdapter
            // 全选
            selectAllView?.setOnClickListener {
                onSelectAllClick()
            }
        } else {
            personLayout?.let { ViewUtils.setVisible(it, true) }
            allSeatLayout?.let { ViewUtils.setVisible(it, false) }
            // 设置头像
            avatarView?.let {
                it.load(singleSeat.userAvatar) {
                    transformations(RoundedCornersTransformation(DensityUtil.dp2px(15f).toFloat()))
                }
            }
            // Shows the recipient as "<name> x 1". setSelectCount later rewrites the count part.
            nameView?.text = singleSeat!!.userName + " x " + 1
        }

        numInputView?.setOnClickListener { onClickNumInput(it) }
        sendView?.setOnClickListener { onSendClick() }
        boxInfoView?.setOnClickListener { onBoxInfoClick() }
        // The balance is fetched once on create and again after sends and UpdateBalance events.
        balance()
        val activity = context as FragmentActivity
        val adapter = GiftFragmentAdapter(activity, wish, GiftSelectCallback(this))
        viewPager!!.adapter = adapter
        // The tab titles come from a string array resource and are handed to the tab layout
        // together with the pager. titles is asserted non-null.
        val titles = activity.resources?.getStringArray(R.array.room_gift_tab)
        val titleList = ArrayList<String>()
        Collections.addAll(titleList, *titles!!)
        tabLayout!!.setViewPager(viewPager!!, titleList)
        // The pager keeps one page on each side of the current one in memory.
        viewPager!!.offscreenPageLimit = 1
        viewPager!!.registerOnPageChangeCallback(GiftPageChangeCallback(this))
    }

    fun balance() {
        lifecycleScope.launch {
            val response = balanceService?.getUserBalance()
            // Any response other than code 200, including a null one when balanceService is unset,
            // falls through to the toast with the response message.
            if (response?.code == 200) {
                val data = response.data
                // The spendable amount is the diamonds minus the frozen diamonds, with a missing
                // field counting as 0. For example, 500 diamonds with 120 frozen shows 380.
                val total = (data?.diamond ?: 0L) - (data?.freeze_diamond ?: 0L)
                val source = context.resources.getString(
                    R.string.room_charge_diamond_with_color,
                    total.toString()
                )
                // The string resource carries HTML markup around the number, so it is parsed
                // before it is set as text.
                balanceView?.text = Html.fromHtml(source)
            } else {
                ToastUtils.show(response?.msg)
            }
        }
    }

    private fun setSelectCount(data: String?) {
        // Only the label text changes here; selectedCount is set by the callers.
        nameView?.text = singleSeat?.userName + " x " + data
    }


    /**
     * 跳转到充值页面
     */
    private fun onClickBalance() {
        roomInfoBean.jumpCharge(context)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Clears the select flag on every gift in every GiftManager list, so a reopened popup
        // starts with no gift highlighted. Each element of the list is cast to a list of gift
        // items.
        GiftManager.instance.list.forEach {
            val gifts: List<GiftListBean.GiftListBeanItem> = it as List<GiftListBean.GiftListBeanItem>
            gifts.forEach { gift ->
                gift.select = false
            }
        }
        EventBus.getDefault().unregister(this)
    }

    override fun onShow() {
        super.onShow()
        // Posts an empty block through GiftManager each time the popup is shown.
        GiftManager.instance.postEvent {}
    }



    override fun getImplLayoutId(): Int {
        return R.layout.room_dialog_select_gift
    }

    override fun getInternalFragmentNames(): MutableList<String> {
        // Names the RoomSelectGiftFragment class for the popup's internal fragment handling.
        return mutableListOf(RoomSelectGiftFragment::class.java.simpleName)
    }

    override fun getMaxHeight(): Int {
        // Limits the popup to 85% of the screen height. For example, a 2000 px screen gives 1700
        // px.
        return (ScreenUtil.getScreenHeight(context) * .85f).toInt()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBoxKeyEvent(e: UpdateBalance) {
        // balance() launches its own job in the popup's lifecycleScope, so this IO launch only
        // starts that job. The request and the text update run in the lifecycleScope.
        CoroutineScope(Dispatchers.IO).launch {
            balance()
        }
    }
}
