package app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import annotations.BindEventBus
import org.greenrobot.eventbus.EventBus

/**
 * Base of the app's screens with a view binding and a view model: shows the binding that
 * [inflateBinding] makes, then sets up its views, observes the view model and loads the data.
 * A screen marked [BindEventBus] receives EventBus events until it is destroyed.
 */
abstract class BaseViewBindingActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    /**
     * Set in onCreate; reading it earlier throws.
     */
    lateinit var binding: VB

    /** The binding under the name the shared click listeners read (`getMBinding`). */
    val mBinding: VB get() = binding

    /** The same binding under the call some screens make (`mBinding()`). */
    fun mBinding(): VB = binding

    abstract fun inflateBinding(): VB

    abstract fun setupView(binding: VB)

    /** Observes the view model; a screen without one leaves it empty. */
    open fun observeData() {}

    abstract fun loadData()

    /** The status bar's look; subclasses restyle it. */
    open fun initStatusBar() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is styled before any content is set.
        initStatusBar()
        binding = inflateBinding()
        // setupView, observeData and loadData all run after this point, so they can use the
        // binding.
        setContentView(binding.root)
        // Registered before setupView and loadData, so events those steps trigger already reach
        // this screen.
        if (javaClass.isAnnotationPresent(BindEventBus::class.java)) EventBus.getDefault().register(this)
        setupView(binding)
        observeData()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The same annotation check as in onCreate, so only screens that registered get
        // unregistered.
        if (javaClass.isAnnotationPresent(BindEventBus::class.java)) EventBus.getDefault().unregister(this)
    }
}
