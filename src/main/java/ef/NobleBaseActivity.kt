package ef

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the noble screen: a Hilt activity (its view model comes from the DI graph) that shows its
 * binding, sets up its views, observes its view model and loads its data.
 */
abstract class NobleBaseActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    /**
     * The manager is built on first use and kept for the life of the activity.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ViewBinding

    abstract fun inflateBinding(): ViewBinding

    abstract fun initView(binding: ViewBinding)

    abstract fun observeViewModels()

    abstract fun loadData()

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * The order matters. The binding becomes the content before initView, so the views are
     * attached. Observers are registered before loadData, so the results it posts reach them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = inflateBinding()
        setContentView(mBinding.root)
        initView(mBinding)
        observeViewModels()
        loadData()
    }
}
