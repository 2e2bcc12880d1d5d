package player.phonograph.stubs

import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Stand-in for the version catalog mirrors, which can't be had here: an HTTP server on the
 * loopback address that answers every GET with [catalog]'s contents (404 while the file is
 * missing). Point the app at it with the `version_catalog_server` setting set to [address].
 */
class VersionCatalogServer(private val catalog: File, port: Int = 0) : Closeable {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** Number of requests answered so far. */
    @Volatile
    var requests = 0
        private set

    init {
        server.createContext("/") { exchange ->
            requests++
            val body = if (catalog.isFile) catalog.readBytes() else null
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        server.start()
    }

    /** Scheme, host and port of this server. */
    val address: String get() = "http://127.0.0.1:${server.address.port}"

    override fun close() = server.stop(0)
}
