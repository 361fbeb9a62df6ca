package flow

import androidx.lifecycle.Observer

/** An observer that hands each value to a function. */
class ObserverWrapper<T>(private val onChanged: (T) -> Unit) : Observer<T> {
    /**
     * Each value is forwarded at once. Null passes through whenever T allows it.
     */
    override fun onChanged(value: T) {
        onChanged.invoke(value)
    }
}
