package app.interaction

import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.common.ktx.toJson
import com.star.cosmo.message.ui.interaction.InteractionMessageFragment
import com.star.cosmo.square.data.MomentsDetails

/** Closes the loading dialog and opens the moment loaded (its comments page); nothing opens when it couldn't be had. */
class MomentDetailCallback(
    private val fragment: InteractionMessageFragment,
    private val loading: LoadingWeakReference
) : (MomentsDetails?) -> Unit {
    override fun invoke(moment: MomentsDetails?) {
        // The loading dialog closes first, whether or not a moment came; the comments page gets
        // the moment as JSON under extraMomentsDetail.
        loading.dismiss()
        if (moment != null) {
            ARouter.getInstance().build("/module_square/CommentActivity")
                .withString("extraMomentsDetail", moment.toJson()).navigation(fragment.requireActivity())
        }
    }
}
