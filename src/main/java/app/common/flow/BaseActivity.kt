/*
 * Base activity for view-binding screens that adds a lazily built loading dialog, a transparent
 * status bar with dark icons, and cleanup when the activity is destroyed. On destroy it reads
 * hidden view fields of the InputMethodManager through reflection and nulls any that point into
 * this activity's window, so the service no longer holds this activity's views. After that it
 * tears down the loading dialog. onResume logs the current activity stack.
 */
package app.common.flow

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import app.base.ActivityStack
import app.base.AppContextHolder
import app.base.BaseViewBindingActivity
import app.base.BaseViewModel
import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.common.ktx.loadingDialog as createLoadingDialog
import java.lang.reflect.Field

abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : BaseViewBindingActivity<VB, VM>() {

  /**
   * Built on first access; onDestroy always touches it, so an activity that never showed loading
   * still creates one at destroy.
   */
  val loadingDialog: LoadingWeakReference by lazy { createLoadingDialog() }

  override fun onDestroy() {
    super.onDestroy()
    val inputMethodManager = AppContextHolder.appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Each name is tried on its own; if the class lacks a field or it can't be read, the catch
    // below skips it and the loop goes on.
    val arr = arrayOf("mLastSrvView", "mCurRootView", "mServedView", "mNextServedView")
    var f: Field?
    var obj: Any?
    for (param in arr) {
      try {
        // 反射，获取或者设置变量,系统源码是隐藏变量
        f = InputMethodManager::class.java.getDeclaredField(param)
        if (f != null) {
          if (!f.isAccessible) {
            f.isAccessible = true
          }
          obj = f.get(inputMethodManager)
          if (obj is View) {
            // Comparing root views limits the clearing to views inside this window; views held for
            // other windows are left as they are.
            if (obj.rootView == window.decorView.rootView) {
              // 清空操作;打破局部变量引用
              f[inputMethodManager] = null
            }
          }
        }
      } catch (t: Throwable) {
        // 字段不存在或无法访问时忽略，继续处理下一个
      }
    }
    loadingDialog.onDestroy()
  }

  override fun onResume() {
    super.onResume()
    Log.d("ActivityLifecycle", "ActivityStack: ${ActivityStack.dump()}")
  }

  override fun initStatusBar() {
    window.apply {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
      }
      addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw under the now transparent status
      // bar with stable insets.
      decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
      statusBarColor = Color.TRANSPARENT
    }
    // 设置状态栏的文字颜色和图标
    window.let { window ->
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility
          or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
      }
    }
  }
}
