package app.square.ui

import com.star.cosmo.business.ui.bn.MyPrettyNumberFragment
import com.star.cosmo.common.ktx.toggleVisibility

/** After a number in use was stopped: the loading view goes. */
class ActiveNumberCallback(private val fragment: MyPrettyNumberFragment) : () -> Unit {
    /**
     * This only hides the loading view; nothing is reloaded here.
     */
    override fun invoke() = fragment.loadingView.toggleVisibility(false)
}

/** After a number was put to use: the loading view goes. */
class InactiveNumberCallback(private val fragment: MyPrettyNumberFragment) : () -> Unit {
    /**
     * Same as the callback above: it hides the loading view and nothing more.
     */
    override fun invoke() = fragment.loadingView.toggleVisibility(false)
}
