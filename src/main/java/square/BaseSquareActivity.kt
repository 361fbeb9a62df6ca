package square

import androidx.viewbinding.ViewBinding
import base.BaseActivity

/**
 * Base of the square's publishing screen over [BaseActivity]: the screen makes its binding
 * ([createViewBinding]), sets up its views ([initView]), observes its view model ([initObserver])
 * and fills itself ([initData]); [binding] is the binding shown.
 */
abstract class BaseSquareActivity : BaseActivity<ViewBinding>() {

    /**
     * The binding BaseActivity holds, typed as plain ViewBinding; subclasses cast it to their own
     * type.
     */
    val binding: ViewBinding
        get() = mBinding

    abstract fun createViewBinding(): ViewBinding

    abstract fun initView(viewBinding: ViewBinding)

    open fun initObserver() {}

    /** Whether the toolbar shows a back arrow. */
    open fun isBackEnabled(): Boolean = false

    /**
     * These overrides route BaseActivity's hooks to this class's abstract ones, so subclasses
     * implement createViewBinding, initView and initObserver.
     */
    override fun createBinding(): ViewBinding = createViewBinding()

    override fun ViewBinding.initViews() = initView(this)

    override fun observeViewModel() = initObserver()
}
