package app.proxy

import androidx.lifecycle.Observer
import com.star.cosmo.common.event.LogoutEvent
import org.greenrobot.eventbus.EventBus

/** Turns a logout in the login state into the app-wide [LogoutEvent]. */
class LoginStateObserver : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // Only a change to false posts. Logging in posts nothing.
        if (!value) EventBus.getDefault().post(LogoutEvent())
    }
}
