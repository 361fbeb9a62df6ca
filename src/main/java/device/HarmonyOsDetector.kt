/*
 * Returns true when the OS brand read by reflection from BuildEx equals "harmony", ignoring case;
 * any reflection failure is rethrown.
 */
package device

object HarmonyOsDetector : () -> Boolean {
    override fun invoke() =  try {
        val buildExClass = Class.forName("com.huawei.system.BuildEx")
        val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass) as String
        "harmony".equals(osBrand, ignoreCase = true)
    } catch (e: Throwable) {
        throw e
    }
}
