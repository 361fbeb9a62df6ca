package app.bus

import org.greenrobot.eventbus.EventBus

/** Posts the app's events on the default EventBus. */
object EventSender {
    @JvmStatic
    fun send(event: Any) {
        // Goes to every subscriber registered on the default bus for the event's type.
        EventBus.getDefault().post(event)
    }
}
