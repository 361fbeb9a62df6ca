package app.common.flow

import androidx.viewbinding.ViewBinding
import app.base.BaseViewBindingFragment
import app.base.BaseViewModel
import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.common.ktx.loadingDialog as createLoadingDialog

abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseViewBindingFragment<VB, VM>() {

  val loadingDialog: LoadingWeakReference by lazy { createLoadingDialog() }

  override fun onDestroyView() {
    super.onDestroyView()
    // This is tied to the view lifecycle, not onDestroy, so the dialog is released with each
    // destroyed view.
    loadingDialog.onDestroy()
  }
}
