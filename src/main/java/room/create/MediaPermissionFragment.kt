package room.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.star.cosmo.room.ui.create.CreateRoomActivity
import symeili.top.aowu.R

/**
 * The first page of creating a room: the room's cover, then on to the name and category page.
 * Picking a cover from the gallery (`app.click.ClickHandler` kind 2, after the media permissions)
 * waits for that shared listener's other owners.
 */
class MediaPermissionFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.room_fragment_create_cover, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.tv_next).setOnClickListener {
            (requireActivity() as CreateRoomActivity).pager.currentItem = 1
        }
    }
}
