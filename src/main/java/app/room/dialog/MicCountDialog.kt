/*
 * Shows a bottom sheet for seat scoring, with a label that offers to turn scoring on or off, a
 * clear action and a cancel action. The label's text follows micState on each resume. Label and
 * clear clicks hand this dialog to rank listeners with mode 1.
 */
package app.room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.click.CommonDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.star.cosmo.common.ktx.loadingDialog
import databinding.MicCountDialogBinding
import app.room.rank.RankActionListener
import app.room.rank.RankClickListener
import symeili.top.aowu.R

/**
 * micState 1 means off; any other value counts as on.
 */
class MicCountDialog(val initialCount : Int, private val micState : Int) : BottomSheetDialogFragment() {
    /**
     * Built from the host activity on first use, so it is only valid once the dialog is attached.
     */
    val loadingDialog by lazy { requireActivity().loadingDialog() }
    private lateinit var binding: MicCountDialogBinding

    /**
     * Null until onCreate runs.
     */
    var repository : RoomCommonRepository?=null
    @JvmField
    var dialogHelper : CommonDialog?=null

    /**
     * Reset from micState on every resume.
     */
    @JvmField
    var isOn = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.room_emoji_AppBottomSheet)
        repository = RoomCommonRepository(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MicCountDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Example: micState 1 gives isOn false and the off label; micState 0 gives the on label.
        isOn = micState != 1
        binding.tvMicCount.text = getString(if (isOn) R.string.room_on_mic_count else R.string.room_off_mic_count)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvCancel.setOnClickListener{
            //取消
            dismiss()
        }

        // Switches seat scoring to the state the label offers.
        binding.tvMicCount.setOnClickListener(RankActionListener(this, 1))

        // Clears the room's seat scores once confirmed.
        binding.tvClear.setOnClickListener(RankClickListener(this, 1))
    }

    companion object {
        const val INIT_MODE = 0
    }
}
