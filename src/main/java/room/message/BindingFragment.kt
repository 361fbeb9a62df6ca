package room.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import annotations.BindEventBus
import org.greenrobot.eventbus.EventBus

/**
 * Base of the fragments under [BaseHiltVmFragment] (NoticeMessageFragment): shows the binding
 * [createBinding] makes ([mBinding]), then sets up its views and listeners and observes its view
 * model. A fragment marked [BindEventBus] gets the EventBus events it subscribes to while it exists.
 */
abstract class BindingFragment<VB : ViewBinding> : Fragment() {
    private var binding: VB? = null

    /**
     * Throws if read before onCreateView has run.
     */
    val mBinding: VB
        get() = binding!!

    abstract fun createBinding(): VB

    abstract fun VB.initView()

    open fun initListener() {}

    abstract fun observeData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only annotated fragments register. The isRegistered check avoids a second register,
        // which EventBus rejects.
        if (javaClass.isAnnotationPresent(BindEventBus::class.java) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = createBinding()
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views first, then listeners, then observers, so data that arrives finds the views set
        // up.
        mBinding.initView()
        initListener()
        observeData()
    }

    override fun onDestroy() {
        // Checked because unannotated fragments never registered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
