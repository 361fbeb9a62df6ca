package device

import android.content.Context

/** The device facts' source: the context whose hidden platform classes are read. */
class DeviceProfile(val context: Context)
