/*
 * Shows a bottom sheet that lists room backgrounds and saves the one picked for the room passed
 * in. When the view is created, a getRoomBg request fills the adapter. Tapping an item stores its
 * path in selectedPath. The submit button sends that path through updateRoomInfo, shows the result
 * as a toast and closes the sheet. Both requests run in the fragment's lifecycleScope.
 */
package app.room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.star.cosmo.common.ktx.loadingDialog
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.room.bean.RoomBgBeanItem
import com.star.cosmo.room.bean.RoomInfoBean
import kotlinx.coroutines.launch
import room.adapter.BgRoomAdapter
import rh.RoomDialogRoomBgEditBinding
import toast.ToastUtils
import com.star.cosmo.common.ktx.executeRequest
import org.json.JSONObject
import symeili.top.aowu.R

class EditBgRoomDialog(private val roomInfo: RoomInfoBean) : BottomSheetDialogFragment() {
    private lateinit var binding: RoomDialogRoomBgEditBinding
    /**
     * Created in onCreate; when it or its api is null, loadRoomBgList returns without making a
     * request.
     */
    private var repository: RoomCommonRepository? = null

    /**
     * Path of the last item tapped; submitBg sends whatever this holds, which is the initial value
     * if no item was tapped.
     */
    @JvmField
    var selectedPath: String = ""
    @JvmField
    val loadingDialog = lazy { requireActivity().loadingDialog() }
    private var bgAdapter: BgRoomAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog itself is created, so the custom bottom-sheet
        // style takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.room_emoji_AppBottomSheet)
        repository = RoomCommonRepository(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment attaches the returned root itself.
        binding = RoomDialogRoomBgEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts empty; loadRoomBgList fills it once the request returns.
        bgAdapter =
            BgRoomAdapter(mutableListOf(), object : BgRoomAdapter.BgItemSelectListener {
                override fun onSelect(item: RoomBgBeanItem) {
                    selectedPath = item.path
                }
            })
        binding.rvRoomBg.adapter = bgAdapter

        // The coroutine is tied to the fragment lifecycle and is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            loadRoomBgList()
        }

        binding.btnSubmit.setOnClickListener {
            lifecycleScope.launch {
                submitBg()
            }
        }
    }


    /** The backgrounds to choose from (v1/room/getRoomBg). */
    private suspend fun loadRoomBgList() {
        // Without a repository or api, the list stays empty and no toast appears.
        val api = repository?.api ?: return
        val res = executeRequest {
            // The request body is a JSON object with the single key room_id.
            api.getRoomBg(RoomCommonRepository.toRequestBody(JSONObject().put("room_id", roomInfo.room_id)))
        }
        // Only code 200 counts as success; a null response goes to the else branch, which then
        // passes a null msg.
        if (res?.code == 200) {
            // Null data becomes an empty list.
            bgAdapter?.submit(res.data.orEmpty())
        } else {
            ToastUtils.show(res?.msg)
        }
    }

    private suspend fun submitBg() {
        // A null repository makes res null, so the failure branch runs.
        val res = repository?.updateRoomInfo(roomInfo.room_id, selectedPath)
        if (res?.code == 200) {
            ToastUtils.show("背景修改成功")
        } else {
            ToastUtils.show(res?.msg)
        }
        // Runs after either outcome, and the sheet then closes in both cases.
        loadingDialog.value.toggleVisibility(false)
        dismiss()
    }

    /** LoveRankClickListener kind 1: submits the picked background. */
    class SubmitBgCoroutine(
        private val dialog: EditBgRoomDialog,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
    ) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
        /**
         * Ignores the scope and just runs submitBg on the given dialog.
         */
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = dialog.submitBg()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
