package bus

import org.greenrobot.eventbus.EventBus

/** Posts an app event (a room switch, ...) to the screens subscribed to it. */
object ViewBindings {
    @JvmStatic
    fun post(event: Any) = EventBus.getDefault().post(event)
}
