package base

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.common.ktx.loadingDialog as createLoadingDialog

/**
 * Base of the square's screens: shows the binding [createBinding] makes ([mBinding]), sets up its
 * views ([initViews]), observes the view models, fills the screen ([initData]) and loads it
 * ([onReload]). A tap outside the focused input closes the keyboard when [shouldInterceptTouch]
 * says so. Its view models come from the app's (Hilt) graph.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory wraps the default one, so view models with injected constructors can be made.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    lateinit var mBinding: VB

    val loadingDialog: LoadingWeakReference by lazy { createLoadingDialog() }

    abstract fun createBinding(): VB

    /** Whether the window covers the status bar. */
    open fun isFullScreen(): Boolean = false

    abstract fun VB.initViews()

    open fun initData() {}

    open fun observeViewModel() {}

    /** Loads the screen's data (again). */
    open fun onReload() {}

    /** Whether this touch, outside the focused [target], closes the keyboard. */
    open fun shouldInterceptTouch(event: MotionEvent, target: View?): Boolean {
        // Only a focused input can close the keyboard. Any other focused view, or none, never
        // does.
        if (target !is EditText) return false
        val location = IntArray(2)
        target.getLocationOnScreen(location)
        // Uses screen coordinates on both axes. An input at x 100 that is 200 wide is left by a
        // tap at rawX 350.
        return event.rawX < location[0] || event.rawX > location[0] + target.width ||
            event.rawY < location[1] || event.rawY > location[1] + target.height
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the window has the flag before any content is laid out.
        if (isFullScreen()) window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        super.onCreate(savedInstanceState)
        // The order is fixed: binding, content, views, observers, data, then the first load.
        mBinding = createBinding()
        setContentView(mBinding.root)
        mBinding.initViews()
        observeViewModel()
        initData()
        onReload()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Checked only at the start of a gesture, and the touch is still delivered either way.
        if (ev.action == MotionEvent.ACTION_DOWN && shouldInterceptTouch(ev, currentFocus)) {
            KeyboardUtils.hideSoftInput(this)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The loading dialog is dismissed so it does not outlive its screen's window.
        loadingDialog.dismiss()
    }
}
