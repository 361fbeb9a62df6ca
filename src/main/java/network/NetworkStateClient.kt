/*
 * Registers a callback for the device's default network on the connectivity service and only logs
 * when a network becomes available or is lost. Each call to reg adds another callback, and nothing
 * here unregisters one.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.util.Log

/** Follows the device's network: registers for connectivity changes and logs them. */
object NetworkStateClient {
    private const val TAG = "NetworkStateClient"

    @JvmStatic
    fun reg(context: Context) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The callback follows the system default network only, so a change among other networks
        // that leaves the default as it was is not logged.
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                Log.d(TAG, "network available: $network")
            }

            override fun onLost(network: Network) {
                Log.d(TAG, "network lost: $network")
            }
        })
    }
}
