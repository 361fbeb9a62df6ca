/*
 * Shows a bottom sheet of users waiting for a mic seat in one room and lets the host agree to or
 * reject each request. loadData fetches the queue into the adapter. The adapter's listener sends a
 * reject or agree request, and on agreement maps the returned seat number to a RoomManager seat
 * and moves the user there through TRTCVoiceRoom kick/pick calls. After each action,
 * refreshOrDismiss either reloads the queue or closes the sheet. The ApiProvider lives from
 * onCreate to onDestroy, and requests are skipped while it is null.
 */
package app.request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.room.bean.SortMicBean
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomCallback
import app.gift.RoomManager
import kotlinx.coroutines.launch
import org.json.JSONObject
import databinding.RoomDialogSortMicBinding
import room.adapter.SortMicAdapter
import symeili.top.aowu.R
import toast.ToastUtils

/**
 * 等待上麦弹框
 */
class VoiceRoomSortMicDialog(
    private val roomId: Int,
    private val voiceRoom: TRTCVoiceRoom,
    private val onDone: ((String) -> Unit)?
) : BottomSheetDialogFragment() {
    /**
     * Nullable so onDestroy can release it; requests run only through api?.let, so once it is
     * cleared they yield null responses.
     */
    private var api: ApiProvider? = null
    private lateinit var binding: RoomDialogSortMicBinding
    /**
     * Sent as the page number, so only the first page of the queue is requested.
     */
    private val DEFAULT_FLAG = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.room_emoji_AppBottomSheet)
        // Must exist before loadData runs; that first fetch starts before the view exists and
        // fills the adapter, which is attached in onViewCreated.
        api = ApiProvider(requireContext())
        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RoomDialogSortMicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the provider's context reference before the provider itself is released.
        api?.context = null
        api = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is a property built at construction, so loadData may already have filled it
        // by this point.
        binding.rvList.adapter = adapter
    }

    /** 排麦列表适配器，处理同意/拒绝上麦 */
    private val adapter: SortMicAdapter =
        SortMicAdapter(mutableListOf(), object : SortMicAdapter.MicActionListener {
            override fun onResult(agree: Boolean, mic: SortMicBean.Mic) {
                // Tied to the fragment lifecycle, so a pending request is cancelled if the
                // fragment is destroyed.
                lifecycleScope.launch {
                    if (!agree) {
                        val rejectRsp = api?.let {
                            val json = JSONObject()
                            json.put("room_id", roomId)
                            json.put("to_user_id", mic.user_id)
                            executeRequest(ReqRejectMic(it, json, null))
                        }
                        // Called with an empty string after the request, whatever its result.
                        onDone?.invoke("")
                        // Only code 200 counts as success; a null response shows the error toast
                        // with a null message.
                        if (rejectRsp?.code == 200) {
                            refreshOrDismiss(this@VoiceRoomSortMicDialog)
                        } else ToastUtils.showError(rejectRsp?.msg)
                    } else {
                        val rsp = api?.let {
                            val json = JSONObject()
                            json.put("room_id", roomId)
                            json.put("to_user_id", mic.user_id)
                            executeRequest(ReqAgreeMic(it, json, null))
                        }
                        onDone?.invoke("")
                        // data is the seat number from the server; a 200 response without it falls
                        // through to a reload.
                        if (rsp?.code == 200 && rsp.data != null) {
                            val position =rsp.data!!
                            // 0 为主持麦位，其余按序号取麦位列表
                            val seat = if (position == 0) {
                                RoomManager.getInstance().hostSeat
                            } else {
                                // Other seats are 1-based here, so a seat number of 3 maps to
                                // seatList[2].
                                RoomManager.getInstance().seatList[position - 1]
                            }
                            var seatPerson = seat.userId
                            // Only an empty seat is filled; an occupied one refreshes the queue
                            // and shows a notice instead.
                            if (seatPerson.isNullOrEmpty()) {
                                // A non-negative position means the applicant already sits on
                                // another seat, so they are kicked from it first and picked onto
                                // the new seat in the kick callback.
                                if (RoomManager.getInstance()
                                        .findSeatPosition(mic.user_id) >= 0
                                ) {
                                    voiceRoom.kickSeat(
                                        true,
                                        RoomManager.getInstance().findSeatPosition(mic.user_id),
                                        object : TRTCVoiceRoomCallback.ActionCallback {
                                            override fun onCallback(code: Int, msg: String?) {
                                                // Runs whatever code the kick returned.
                                                voiceRoom.pickSeat(
                                                    true,
                                                    rsp.data!!,
                                                    mic.user_id.toString(),
                                                    SeatActionCallback {
                                                        refreshOrDismiss(this@VoiceRoomSortMicDialog)
                                                    }
                                                )
                                            }
                                        }
                                    )
                                } else voiceRoom.pickSeat(
                                    true,
                                    rsp.data!!,
                                    mic.user_id.toString(),
                                    SeatActionCallback {
                                        refreshOrDismiss(this@VoiceRoomSortMicDialog)
                                    }
                                )
                            } else {
                                refreshOrDismiss(this@VoiceRoomSortMicDialog)
                                ToastUtils.show("麦位已被占位")
                            }
                        } else {
                            // Reloads so the queue matches the server after a failed agree.
                            loadData()
                            ToastUtils.showError(rsp?.msg)
                        }
                    }
                }
            }
        })

    /**
     * Judges by the list as it was before the action, so a size of 1 means the handled entry was
     * the last and the sheet closes; otherwise the queue is fetched again.
     */
    private fun refreshOrDismiss(voiceRoomSortMicDialog: VoiceRoomSortMicDialog) {
        val adapter = binding.rvList.adapter as? SortMicAdapter
        val data = adapter?.data ?: return
        if (data.size <= 1) {
            voiceRoomSortMicDialog.dismiss()
        } else voiceRoomSortMicDialog.loadData()

    }

    private fun loadData() {
        lifecycleScope.launch {
            val rsp = api?.let {
                val json = JSONObject()
                json.put("room_id", roomId)
                json.put("page", DEFAULT_FLAG)
                // At most 50 queued users are shown.
                json.put("page_size", 50)
                executeRequest(ReqSortMicList(it, json, null))
            }
            // Skips the update if the fragment was detached while the request ran.
            if (isDetached) return@launch
            if (rsp?.code == 200) {
                // Replaces the whole list; a response other than 200 leaves the current list as it
                // is.
                adapter.setList(rsp.data!!.list)
            }
        }
    }
}
