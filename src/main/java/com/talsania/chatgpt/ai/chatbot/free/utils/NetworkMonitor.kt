/*
 * Turns system network callbacks into two events for any number of listeners. The shared Manager
 * registers one ConnectivityManager callback when a listener is first added; each callback reads
 * the transport type, then posts to the shared main-thread handler, which updates the set of
 * available networks and notifies a snapshot of the listeners. A lost network only counts as
 * offline once that set is empty.
 */
package com.talsania.chatgpt.ai.chatbot.free.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp

/**
 * Watches the device's connectivity and tells the registered listeners, on the main thread, when
 * a network becomes available or the last one is lost.
 */
class NetworkMonitor private constructor() {

    enum class NetworkType { WIFI, CELLULAR, ETHERNET, OTHER }

    interface Listener {
        fun onConnected(networkType: NetworkType)
        fun onNetworkLost()
    }

    /**
     * Holds the listeners. The system callback is registered with the first listener; listeners
     * are added and removed on the main thread.
     */
    class Manager private constructor() {
        private val listeners = mutableListOf<Listener>()
        private var registered = false
        /**
         * Touched only inside posts to the main handler. Example: with Wi-Fi and cellular both
         * available, losing Wi-Fi leaves one entry, so no listener hears onNetworkLost until
         * cellular goes too.
         */
        private val available = mutableSetOf<Network>()

        private val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                val type = typeOf(network)
                mainHandler.post {
                    available.add(network)
                    // Iterating over a copy lets a listener add or remove listeners from inside
                    // its callback without disturbing the loop; every onAvailable notifies, even
                    // when another network was already up.
                    listeners.toList().forEach { it.onConnected(type) }
                }
            }

            override fun onLost(network: Network) {
                mainHandler.post {
                    available.remove(network)
                    if (available.isEmpty()) {
                        listeners.toList().forEach { it.onNetworkLost() }
                    }
                }
            }
        }

        fun addListener(listener: Listener) {
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
            // Runs even for a duplicate listener; register returns at once when already
            // registered, and tries again if an earlier call found no app instance or threw.
            register()
        }

        /**
         * The system callback stays registered when the last listener leaves; later events simply
         * reach no one.
         */
        fun removeListener(listener: Listener) {
            listeners.remove(listener)
        }

        private fun connectivityManager(): ConnectivityManager? =
                ChatAIApp.getInstance()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        private fun register() {
            if (registered) return
            val manager = connectivityManager() ?: return
            try {
                // From API 24 only the default network is tracked; older versions hear about every
                // network that offers the internet capability.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    manager.registerDefaultNetworkCallback(callback)
                } else {
                    manager.registerNetworkCallback(NetworkRequest.Builder()
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), callback)
                }
                registered = true
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        }

        private fun typeOf(network: Network): NetworkType {
            val capabilities = connectivityManager()?.getNetworkCapabilities(network) ?: return NetworkType.OTHER
            // Checked in order, so a network with both Wi-Fi and cellular transports reports WIFI,
            // and missing capabilities give OTHER.
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
                else -> NetworkType.OTHER
            }
        }

        object Holder {
            @JvmField
            val instance = Manager()
        }
    }

    companion object {
        @JvmField
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
