/*
 * Bottom-sheet dialog for editing a room's name, notice and cover, prefilled from roomInfo. Text
 * watchers copy edits into roomName and notice, a picked image is passed to MediaUploader with
 * UploadCallback, and the submit button's listener leads to submitRoomInfo, which sends the fields
 * through repository. onCreate builds the repository that submitting needs, and onDestroy detaches
 * it.
 */
package room.editroom

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import click.DialogClickAction
import com.blankj.utilcode.util.SizeUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import coil.load
import coil.transform.RoundedCornersTransformation
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.common.ktx.loadingDialog
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.room.bean.RoomInfoBean
import app.upload.MediaUploader
import rh.RoomDialogRoomInfoEditBinding
import toast.ToastUtils
import app.room.dialog.DialogClickListener
import symeili.top.aowu.R

class EditRoomDialog(val roomInfo: RoomInfoBean) : BottomSheetDialogFragment() {

    lateinit var binding: RoomDialogRoomInfoEditBinding
    var repository: EditRoomRepository? = null
    var coverPath = ""
    var roomName = ""
    var notice = ""
    /**
     * Created on first use from the host activity, so it must only be read while the dialog is
     * attached.
     */
    val loadingDialog: LoadingWeakReference by lazy {
        requireActivity().loadingDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick changes nothing; on success, data and at least one selected path must
        // be present or the !! calls throw.
        if (resultCode != Activity.RESULT_OK) return
        val images: ArrayList<String>? =
            data!!.getStringArrayListExtra("extra_result_selection_path")
        data.getParcelableArrayListExtra<Parcelable>("extra_result_selection")
        loadingDialog.toggleVisibility(true)
        MediaUploader.upload(images!![0], UploadCallback(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.room_emoji_AppBottomSheet)
        repository = EditRoomRepository(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RoomDialogRoomInfoEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, an UpdateRoomSettingCall built on this repository returns null without
        // sending a request.
        repository?.roomApi = null
        repository = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Counters fill the format string with the current length, e.g. a 5-character name gives
        // "5"; a null field counts as 0.
        binding.tvTitleCount.text = getString(R.string.room_title, (roomInfo.room_name ?: "").length.toString())
        binding.etTitle.setText(roomInfo.room_name)
        binding.tvNoticeCount.text = getString(R.string.room_notice, (roomInfo.notice ?: "").length.toString())
        binding.etNotice.setText(roomInfo.notice)
        binding.ivCover.setOnClickListener(DialogClickAction(this, 3))
        // These listeners are attached after setText, so the prefilled text does not reach
        // roomName or notice; they hold text only after the user edits.
        binding.etTitle.doAfterTextChanged {
            binding.tvTitleCount.text = getString(R.string.room_title, (it?.length ?: 0).toString())
            roomName = it.toString()
        }
        binding.etNotice.doAfterTextChanged {
            binding.tvNoticeCount.text = getString(R.string.room_notice, (it?.length ?: 0).toString())
            notice = it.toString()
        }
        binding.btnSubmit.setOnClickListener(DialogClickListener(this, 2))
        binding.ivCover.load(roomInfo.cover_path){
            // 12dp converted to pixels for the screen density, applied to all four corners.
            val radius = SizeUtils.dp2px(12f).toFloat()
            transformations(RoundedCornersTransformation(radius, radius, radius, radius))
        }
    }


    // Submits the edited name, cover and notice, then closes the dialog.
    suspend fun submitRoomInfo() {
        // Reading the field once gives the null-safe call a single value, even if onDestroy clears
        // the field meanwhile.
        val repository = repository
        val response =
            repository?.updateRoomSetting(
                roomInfo.room_id,
                roomName,
                coverPath,
                notice,
                -1,
                -1,
                -1,
                -1,
                -1,
                -1
            )
        // A missing response, e.g. after onDestroy detached the API, or any code other than 200
        // shows the server message, which is null when there is no response.
        if (response == null || response.code != 200) {
            ToastUtils.show(response?.msg)
        } else {
            ToastUtils.show("修改房间信息成功")
        }
        // Both outcomes hide the loading indicator and close the dialog.
        loadingDialog.toggleVisibility(false)
        dismiss()
    }


    /** The submit the shared DialogClickListener starts in this dialog's lifecycle scope. */
    class SubmitRoomInfoCoroutine(
        private val dialog: EditRoomDialog,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = dialog.submitRoomInfo()
    }

    companion object {
        const val defaultCode = 0
    }
}
