/*
 * Gets the battery capacity through the internal PowerProfile class by reflection, using the
 * profile's context, and returns it as a string; any failure is rethrown.
 */
package device

import android.content.Context

class BatteryCapacityProvider(private val obj: DeviceProfile) : () -> String {
    override fun invoke() =try {
        val powerProfile = Class.forName("com.android.internal.os.PowerProfile")
            .getConstructor(Context::class.java).newInstance(obj.context)
        (Class.forName("com.android.internal.os.PowerProfile")
            .getMethod("getBatteryCapacity").invoke(powerProfile) as Double).toString()
    } catch (e: Throwable) {
        throw e
    }

}
