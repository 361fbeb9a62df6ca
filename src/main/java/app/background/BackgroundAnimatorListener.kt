/*
 * Forwards every frame of a ValueAnimator to a BackgroundView, passing both fixed colors around
 * the animator's current value, which must be a Float or the cast throws.
 */
package app.background

import android.animation.ValueAnimator
import com.github.iielse.imageviewer.widgets.BackgroundView

class BackgroundAnimatorListener(val view: BackgroundView,
                                 val fromColor: Int,
                                 val toColor: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.i(fromColor, animation.animatedValue as Float, toColor)
    }
}
