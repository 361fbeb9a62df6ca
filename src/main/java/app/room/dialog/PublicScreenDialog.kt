package app.room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.gift.RoomManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.common.ktx.loadingDialog
import com.star.cosmo.common.ktx.toggleVisibility
import com.star.cosmo.room.bean.RoomInfoBean
import kotlinx.coroutines.launch
import org.json.JSONObject
import symeili.top.aowu.R

/**
 * The room owner's public screen (公屏) sheet: clearing the room's chat ([ClearRoomChat],
 * v1/room/clearRoomChat), which empties the chat lists of everyone in the room. Made again after a
 * turn, it is for the room one is in.
 */
class PublicScreenDialog(val room: RoomInfoBean = RoomManager.getInstance().roomInfo) : BottomSheetDialogFragment() {

    var repository: RoomCommonRepository? = null

    val loadingView: LoadingWeakReference by lazy { loadingDialog() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.room_emoji_AppBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        repository = RoomCommonRepository(requireContext())
        val view = inflater.inflate(R.layout.room_dialog_public_screen, container, false)
        view.findViewById<View>(R.id.tv_clear_chat).setOnClickListener {
            loadingView.toggleVisibility(true)
            lifecycleScope.launch { ClearRoomChat(this@PublicScreenDialog).run() }
        }
        return view
    }
}

/** Clears the room's chat (params: room_id). */
suspend fun clearRoomChatRequest(repository: RoomCommonRepository, params: JSONObject) =
    repository.api?.clearRoomChat(RoomCommonRepository.createBody(params))
