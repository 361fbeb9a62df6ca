package app.room.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ranktab.RoomFirstTabFragment
import ranktab.RoomFourthTabFragment
import ranktab.RoomSecondTabFragment
import ranktab.RoomThirdTabFragment

/**
 * A rank in a dialog: the global rank page of [type] (1 成就榜, 2 魅力榜, 3 守护榜, 4 恩爱榜, the order of
 * the global rank screen's tabs), shown on [manager] as soon as it is made; [onClose] runs when it
 * closes. The user and the room flag are kept as the caller hands them.
 */
class RankListDialog(
    val type: Int,
    val userId: Int,
    val roomScoped: Boolean,
    manager: FragmentManager,
    private val onClose: () -> Unit,
) : DialogFragment() {
    /**
     * Fixed per instance, so the container keeps the same id across view rebuilds.
     */
    private val containerId = View.generateViewId()

    init {
        // Constructing the dialog shows it. Callers must not show it again.
        show(manager, "RankListDialog")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = containerId }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation. After a restore, the child manager brings the page back itself,
        // and a second replace would reset it.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(containerId, page()).commit()
        }
    }

    /**
     * Any type other than 2, 3 or 4 falls back to the first tab's page.
     */
    private fun page(): Fragment = when (type) {
        2 -> RoomSecondTabFragment()
        3 -> RoomThirdTabFragment()
        4 -> RoomFourthTabFragment()
        else -> RoomFirstTabFragment()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the back key and taps outside.
        onClose()
    }
}
