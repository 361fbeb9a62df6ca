package com.star.cosmo.common.ktx

import android.app.Activity
import androidx.fragment.app.Fragment

/** A loading dialog over this activity, with an optional message under the spinner. */
fun Activity.loadingDialog(message: String = ""): LoadingWeakReference = LoadingWeakReference(this, message)

/** A loading dialog over this fragment's activity. */
fun Fragment.loadingDialog(message: String = ""): LoadingWeakReference = LoadingWeakReference(requireActivity(), message)

/** Shows or hides the loading dialog. */
fun LoadingWeakReference.toggleVisibility(show: Boolean) {
    // Hiding only dismisses: the dialog stays built and the activity held weakly, so a later show
    // reuses the same dialog.
    if (show) show() else dismiss()
}
