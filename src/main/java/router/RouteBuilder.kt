package router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/** Route building for click handlers: checks the clicked view, then builds the route to [path]. */
object RouteBuilder {
    @JvmStatic
    fun build(view: Any?, name: String, path: String): Postcard {
        // A null view throws before any route is built. The name only labels the message.
        if (view == null) throw NullPointerException("Parameter specified as non-null is null: $name")
        return ARouter.getInstance().build(path)
    }
}
