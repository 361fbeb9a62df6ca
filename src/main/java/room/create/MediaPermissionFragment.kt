package room.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.click.ClickHandler
import coil.load
import com.star.cosmo.room.ui.create.CreateRoomActivity
import com.zhihu.matisse.Matisse
import symeili.top.aowu.R

/**
 * The first page of creating a room: the room's cover, then on to the name and category page.
 * Tapping the cover asks for the media permissions and picks one from the gallery
 * (`app.click.ClickHandler` kind 2, [PermissionResultCallback]); the picked cover shows.
 */
class MediaPermissionFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.room_fragment_create_cover, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Kind 2 asks for the permissions first. The picker opens only after they are granted.
        view.findViewById<View>(R.id.iv_cover).setOnClickListener(ClickHandler(this, 2))
        view.findViewById<View>(R.id.tv_next).setOnClickListener {
            (requireActivity() as CreateRoomActivity).pager.currentItem = 1
        }
    }

    @Deprecated("Matisse answers through the activity result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // PICK_COVER must match the code PermissionResultCallback opens the picker with. A cancel
        // or a missing intent changes nothing.
        if (requestCode != PICK_COVER || resultCode != Activity.RESULT_OK || data == null) return
        // Only the first pick is used, since the picker allows one.
        val cover = Matisse.obtainResult(data).firstOrNull() ?: return
        // If the view is gone when the result arrives, nothing is shown. Here the cover is only
        // displayed.
        view?.findViewById<ImageView>(R.id.iv_cover)?.load(cover)
    }

    companion object {
        const val PICK_COVER = 101
    }
}
