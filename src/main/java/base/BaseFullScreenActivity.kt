package base

import android.os.Bundle
import android.view.WindowManager
import androidx.viewbinding.ViewBinding

/** Base of the full-screen web screen: a web screen whose window covers the status bar. */
abstract class BaseFullScreenActivity<VB : ViewBinding> : BaseWebActivity<VB>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Added before super.onCreate, which sets the content view, so the layout opens full
        // screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
    }
}
