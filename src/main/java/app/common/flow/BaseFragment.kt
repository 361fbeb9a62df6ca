/*
 * Base fragment for view-binding screens that adds a lazily built loading dialog and optional
 * EventBus registration. Registration runs in onCreate and is removed in onDestroy, while the
 * dialog is torn down in onDestroyView, following the shorter view lifecycle.
 */
package app.common.flow

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.base.BaseViewBindingFragment
import app.base.BaseViewModel
import app.common.BindEventBus
import com.star.cosmo.common.ktx.LoadingWeakReference
import org.greenrobot.eventbus.EventBus
import com.star.cosmo.common.ktx.loadingDialog as createLoadingDialog

abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : BaseViewBindingFragment<VB, VM>() {

  val loadingDialog: LoadingWeakReference by lazy { createLoadingDialog() }

  // A fragment marked @BindEventBus gets the events it subscribes to while it exists.
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The isRegistered check avoids a second register call, which EventBus rejects with an
    // exception.
    if (javaClass.isAnnotationPresent(BindEventBus::class.java) && !EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    loadingDialog.onDestroy()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Checked for every fragment, not just annotated ones, so any registration is removed.
    if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
  }
}
