package room.create

import com.permissionx.guolindev.callback.RequestCallback
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

/** Once the media permissions are granted, opens the picker for one cover of [mediaTypes]; the page takes the result. */
class PermissionResultCallback(
    private val fragment: MediaPermissionFragment,
    private val mediaTypes: Set<MimeType>
) : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        // If any permission is denied, the picker does not open. The user taps the cover again to
        // retry.
        if (allGranted) {
            // Opened from the fragment, so the result comes back to its onActivityResult.
            Matisse.from(fragment).choose(mediaTypes).maxSelectable(1).forResult(MediaPermissionFragment.PICK_COVER)
        }
    }
}
