package imageviewer

import com.github.iielse.imageviewer.core.ViewerCallback

/** The moment pages' viewer callback: remembers the item the viewer shows. */
class SimpleViewerCallback : ViewerCallback {
    /**
     * -1 until the viewer reports its first page.
     */
    var position = -1
        private set

    override fun onPageSelected(position: Int) {
        this.position = position
    }
}
