package pl.icevents.events

import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import javax.imageio.ImageIO

/**
 * A picture server on this machine for the seed's pictures a test needs loaded (the seed's own hosts are not reachable
 * here): [url] is where it serves a plain PNG under a file's name.
 */
class Pictures {

    private val picture = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            exchange.responseHeaders.add("Content-Type", "image/png")
            exchange.sendResponseHeaders(200, picture.size.toLong())
            exchange.responseBody.use { it.write(picture) }
        }
        start()
    }

    fun url(name: String) = "http://127.0.0.1:${server.address.port}/$name"

    fun stop() = server.stop(0)
}
