package app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's screens with a view binding and a view model: shows the binding that
 * [inflateBinding] makes, then sets up its views, observes the view model and loads the data.
 */
abstract class BaseViewBindingActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var binding: VB

    abstract fun inflateBinding(): VB

    abstract fun setupView(binding: VB)

    abstract fun observeData()

    abstract fun loadData()

    /** The status bar's look; subclasses restyle it. */
    open fun initStatusBar() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBar()
        binding = inflateBinding()
        setContentView(binding.root)
        setupView(binding)
        observeData()
        loadData()
    }
}
