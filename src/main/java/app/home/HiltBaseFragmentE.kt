package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.common.BindEventBus
import org.greenrobot.eventbus.EventBus

/**
 * Hilt base of the recommend page (RecommendPageFragment): its view models come from the DI graph.
 * The view is the binding [createBinding] makes ([mBinding]); once it exists the page sets up its
 * views, observes its view model and loads its data, in that order. A page marked [BindEventBus]
 * receives EventBus events while it exists.
 */
abstract class HiltBaseFragmentE<VB : ViewBinding> : HiltFragment() {
    private var binding: VB? = null

    /**
     * Throws before onCreateView has made the binding; read it only once the view exists.
     */
    val mBinding: VB
        get() = binding!!

    abstract fun createBinding(): VB

    abstract fun VB.initView()

    abstract fun observeData()

    abstract fun loadData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only pages marked BindEventBus register, and at most once, since EventBus throws on a
        // second register of the same subscriber.
        if (javaClass.isAnnotationPresent(BindEventBus::class.java) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vb = createBinding()
        binding = vb
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.initView()
        observeData()
        loadData()
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, so no event reaches a destroyed page.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun inject(component: Any) {
        (component as Initializable).initialize()
    }
}
