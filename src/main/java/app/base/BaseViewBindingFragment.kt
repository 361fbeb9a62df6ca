package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's fragments with a view binding and a view model: shows the binding that
 * [createBinding] makes, then sets up its views, observes the view model and loads the data
 * ([refreshData]); the binding is dropped with the view.
 */
abstract class BaseViewBindingFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    @JvmField
    var binding: VB? = null

    abstract fun createBinding(): VB

    abstract fun setupViews(binding: VB)

    abstract fun observeData()

    abstract fun refreshData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is stored before its root is returned, so it is non-null from onViewCreated
        // on.
        val created = createBinding()
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set in onCreateView just before this call, so the !! cannot fail here.
        setupViews(binding!!)
        observeData()
        refreshData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no destroyed views. It stays null until the next
        // onCreateView.
        binding = null
    }
}
