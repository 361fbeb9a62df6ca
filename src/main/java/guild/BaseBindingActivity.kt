/*
 * Base activity for Hilt screens with a typed view binding. onCreate inflates the binding, makes
 * its root the content view, runs setupView on it, then initData. onResume and onPause call their
 * hooks after the framework's own handling.
 */
package guild

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the guild figures screen: a Hilt activity that shows [mBinding], sets up its views
 * (the binding's [setupView]) and fills in its data; resume and pause reach the hooks.
 */
abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity(), GeneratedComponentManagerHolder {

    /**
     * Made on first use, so one component manager wraps this activity for its whole life.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    /**
     * lateinit: reading it before onCreate assigns it throws.
     */
    lateinit var mBinding: VB

    abstract fun inflateBinding(): VB

    abstract fun VB.setupView()

    abstract fun initData()

    abstract fun onResumeHook()

    abstract fun onPauseHook()

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory wraps the default one, so view models obtained here can have injected
     * dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = inflateBinding()
        setContentView(mBinding.root)
        // Runs after setContentView, so the binding's views are already attached when they are set
        // up.
        mBinding.setupView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        onResumeHook()
    }

    override fun onPause() {
        super.onPause()
        onPauseHook()
    }
}
