package flow

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the common screens: a Hilt activity (its view models come from the DI graph) that shows
 * its binding, sets up its views, observes its view model and loads its data.
 */
abstract class BaseBindingActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { ActivityComponentManager(this) }

    lateinit var binding: ViewBinding

    abstract fun createViewBinding(): ViewBinding

    abstract fun initViews(binding: ViewBinding)

    abstract fun observeData()

    abstract fun loadData()

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory wraps the default one, so view models with injected constructors resolve and
     * plain ones still fall back to it.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before anything reads it. Views are set up, then observed, then
        // loaded, so loaded data arrives at observed views.
        binding = createViewBinding()
        setContentView(binding.root)
        initViews(binding)
        observeData()
        loadData()
    }
}
