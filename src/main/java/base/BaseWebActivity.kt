package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.common.ktx.loadingDialog

/**
 * Base of the web screens: shows the binding that [inflateBinding] makes and sets up its views,
 * between [onPreSetup] and [onPostSetup]; [loadingView] is the screen's loading dialog.
 */
abstract class BaseWebActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VB

    /**
     * Made on the first loadingView() call, not with the activity.
     */
    private val loading by lazy { loadingDialog() }

    abstract fun inflateBinding(): VB

    abstract fun VB.initView()

    abstract fun onPreSetup()

    abstract fun onPostSetup()

    fun loadingView(): LoadingWeakReference = loading

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before inflateBinding, so mBinding must not be read here.
        onPreSetup()
        mBinding = inflateBinding()
        setContentView(mBinding.root)
        mBinding.initView()
        onPostSetup()
    }
}
