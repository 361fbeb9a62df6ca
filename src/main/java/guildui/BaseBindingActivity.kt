package guildui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.common.ktx.loadingDialog as createLoadingDialog
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the guild screens: a Hilt activity (its view models come from the DI graph) that shows
 * the binding [createBinding] makes, sets up its views and listeners, observes its view model,
 * then fills in and loads its data.
 */
abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { ActivityComponentManager(this) }

    lateinit var binding: VB

    /**
     * The dialog is created on first use; loadingView returns this same object under a second
     * name.
     */
    val loadingDialog: LoadingWeakReference by lazy { createLoadingDialog() }

    val loadingView: LoadingWeakReference
        get() = loadingDialog

    abstract fun createBinding(): VB

    abstract fun initView(binding: VB)

    open fun initListener() {}

    open fun observeViewModel() {}

    open fun initData() {}

    open fun loadData() {}

    open override fun componentManager(): ActivityComponentManager = componentManager

    open override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory wraps the default one, so injected view models resolve and plain ones still
     * fall back to it.
     */
    open override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order is binding, views, listeners, observers, initData, then loadData. Loaded data
        // therefore reaches views that are wired and observed.
        binding = createBinding()
        setContentView(binding.root)
        initView(binding)
        initListener()
        observeViewModel()
        initData()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs after the framework's onDestroy. Because the dialog is lazy, reading it here
        // creates it if it was never used.
        loadingDialog.onDestroy()
    }
}
