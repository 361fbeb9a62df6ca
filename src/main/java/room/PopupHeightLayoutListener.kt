/*
 * Once the shared background height is known, each layout pass resizes the filler so filler and
 * footer together match that height, then shows the footer.
 */
package room

import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import databinding.PopupBinding
import kotlin.jvm.internal.Ref

class PopupHeightLayoutListener(
    private val binding: PopupBinding,
    private val bgHeight: Ref.ObjectRef<Int?>
):ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        (binding.fillerView.layoutParams as LinearLayout.LayoutParams).apply {
            bgHeight.element?.let {
                // E.g. 800 minus a 120 footer gives 680.
                height = it - binding.footerView.height
                binding.fillerView.layoutParams = this
                binding.footerView.visibility = View.VISIBLE
            }
        }
    }
}
