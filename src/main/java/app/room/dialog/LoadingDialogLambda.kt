/*
 * Builds a loading dialog from the given LoudSpeakerDialog's host activity on each invocation,
 * throwing if that fragment is detached.
 */
package app.room.dialog

import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.common.ktx.loadingDialog

class LoadingDialogLambda(val loudSpeakerDialog: LoudSpeakerDialog): () -> LoadingWeakReference {
    override fun invoke(): LoadingWeakReference {
        return loudSpeakerDialog.requireActivity().loadingDialog()
    }
}
