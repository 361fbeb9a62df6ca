package app.base

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's fragments with a view binding and a view model; the Hilt bases above it
 * declare how each page makes its binding and loads its data.
 */
abstract class BaseViewBindingFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment()
