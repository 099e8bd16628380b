package app.di

import com.pusher.client.PusherOptions
import java.net.URI

/**
 * The real-time server's address is a setting, like the REST server's: the system property events.pusher.url
 * ("ws://host:port" or "wss://host:port") points the Pusher client at another server (runs and tests: the
 * stand-in in stubs/pusher). Without it the options keep the code's own host (the cluster's).
 */
object RealtimeHost {

    const val URL_PROPERTY = "events.pusher.url"

    fun applyTo(options: PusherOptions): PusherOptions {
        val url = System.getProperty(URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: return options
        val uri = URI(url.trim())
        val tls = uri.scheme.equals("wss", ignoreCase = true)
        options.setHost(uri.host).setUseTLS(tls)
        if (uri.port != -1) {
            if (tls) options.setWssPort(uri.port) else options.setWsPort(uri.port)
        }
        return options
    }
}
