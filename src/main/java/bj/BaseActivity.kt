package bj

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.greenrobot.eventbus.EventBus

/**
 * Base of the splash screen: a Hilt activity (its view models come from the DI graph) that shows
 * its binding, then observes its view model and loads its config; it receives EventBus events
 * while it exists.
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    /**
     * Lazy, because it needs this activity and is built on first use.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    lateinit var binding: ViewBinding

    abstract fun createViewBinding(): ViewBinding

    abstract fun setupImmersionBar(splashBinding: ViewBinding)

    abstract fun observeViewModel()

    abstract fun loadConfig()

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory so Hilt view models get their injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBinding()
        setContentView(binding.root)
        setupImmersionBar(binding)
        // EventBus throws on register when the class has no @Subscribe method, so a subclass must
        // declare one. Registered after setContentView, so handlers may use binding.
        EventBus.getDefault().register(this)
        observeViewModel()
        loadConfig()
    }

    override fun onDestroy() {
        // Paired with the register in onCreate; without it EventBus keeps the destroyed activity
        // and keeps delivering to it.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
