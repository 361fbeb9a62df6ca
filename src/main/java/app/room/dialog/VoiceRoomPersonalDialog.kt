/*
 * Fills the card from the seat, then reloads it from the server with the user's id. The follow
 * button reads the last loaded info to choose between follow and unfollow. A successful follow
 * reloads the card, so the button label and the is_follow flag stay in step.
 */
package app.room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.room.binding.PersonalCardBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.star.cosmo.common.ktx.executeRequest
import com.star.cosmo.room.bean.OtherUserInfo
import com.star.cosmo.room.bean.SeatBean
import kotlinx.coroutines.launch
import org.json.JSONObject
import symeili.top.aowu.R
import toast.ToastUtils

/**
 * A user's card in the room (the user of [seat]): name and number from the server, the relations
 * they show, and following or unfollowing them.
 */
class VoiceRoomPersonalDialog(val seat: SeatBean) : BottomSheetDialogFragment() {
    /**
     * Set in onCreate. While it is null, requests yield null responses and take the failure path.
     */
    var repository: RoomCommonRepository? = null
    lateinit var binding: PersonalCardBinding
    /** The number the card shows for the user. */
    var userNum: String? = seat.userNum ?: seat.userId
    /**
     * Null until a load succeeds. Until then a tap on the button follows.
     */
    var info: OtherUserInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        repository = RoomCommonRepository(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PersonalCardBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvName.text = seat.userName
        binding.tvFollow.setOnClickListener {
            // Only is_follow 1 unfollows. Any other value, or no info yet, follows.
            lifecycleScope.launch { if (info?.is_follow == 1) UnfollowRequest(this@VoiceRoomPersonalDialog) else follow() }
        }
        // First load, using the seat's number, or its user id when the number is missing.
        updateUserNum(userNum)
        lifecycleScope.launch { RelationshipLoader(this@VoiceRoomPersonalDialog) }
    }

    /** Shows the user's number and loads the card again: name and whether you follow them. */
    fun updateUserNum(num: String?) {
        userNum = num
        binding.tvId.text = getString(R.string.room_id, num)
        lifecycleScope.launch {
            val response = repository?.let {
                // The seat's userId must be a non-null numeric string; "17" sends 17, while null
                // or text throws here.
                executeRequest { OtherUserInfoCoroutine(it, JSONObject().put("user_id", seat.userId!!.toInt()))() }
            }
            val data = response?.data as? OtherUserInfo
            // A failed load or data of another type keeps the previous info and label.
            if (response?.code != 200 || data == null) {
                ToastUtils.show(response?.msg)
                return@launch
            }
            info = data
            binding.tvName.text = data.nickname
            binding.tvFollow.setText(if (data.is_follow == 1) R.string.room_card_unfollow else R.string.room_follow)
        }
    }

    private suspend fun follow() {
        val response = repository?.let {
            executeRequest { FollowRequest(it, JSONObject().put("attention_id", seat.userId!!.toInt()))() }
        }
        if (response?.code != 200) {
            ToastUtils.show(response?.msg)
            return
        }
        ToastUtils.show(getString(R.string.room_card_followed))
        // Reloads with the same number so is_follow becomes 1 and the next tap unfollows.
        updateUserNum(userNum)
    }
}
