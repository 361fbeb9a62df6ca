/*
 * Slides a view across the screen by translationX in three back-to-back steps and reports the end
 * to the listener; the caller must start animator itself.
 */
package com.star.cosmo.room.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * The float screen's flight: the banner comes in from the right, stays a while and leaves to the
 * left; [listener] is told when it has gone.
 */
class FloatAnimator(private val view: View, private val listener: FlyListener) {

    interface FlyListener {
        fun onFinish()
    }

    val animator: Animator = AnimatorSet().apply {
        // The distance is the screen width read once here: on a 1080 px screen the view goes 1080
        // → 0, holds, then 0 → -1080, 4000 ms in all.
        val width = view.resources.displayMetrics.widthPixels.toFloat()
        val comeIn = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, width, 0f).setDuration(IN_OUT_MS)
        val stay = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, 0f).setDuration(STAY_MS)
        val goOut = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, -width).setDuration(IN_OUT_MS)
        playSequentially(comeIn, stay, goOut)
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                view.visibility = View.VISIBLE
            }

            // The view is hidden again before the listener is told, so it can be reused.
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.INVISIBLE
                listener.onFinish()
            }
        })
    }

    private companion object {
        const val IN_OUT_MS = 500L
        const val STAY_MS = 3000L
    }
}
