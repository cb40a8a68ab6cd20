// Stand-in for the app's backend (not rebuilt): a small HTTP server on loopback. It answers the
// launch config and the ad config lists from backend-data.json, by the key posted, and keeps the
// reports it receives.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class BackendServer(port: Int = 8866) {
    private val data = JsonParser.parseReader(javaClass.getResourceAsStream("backend-data.json")!!.reader()).asJsonObject
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** The bodies of the reports received, as (path, JSON body). */
    val reports = CopyOnWriteArrayList<Pair<String, JsonObject>>()

    val baseUrl get() = "http://localhost:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        val body = JsonParser.parseString(exchange.requestBody.reader().readText().ifEmpty { "{}" }).asJsonObject
        val reply = when (path) {
            "api/app/config" -> ok(data["launch"])
            "api/app/reportUserToken", "api/ad/adInfo", "api/ad/reports" -> {
                reports.add(path to body)
                ok("received")
            }
            // The ad config request: one posted field whose value is the ad key.
            "", "api/ad/config" -> {
                val key = body.entrySet().firstOrNull()?.value?.asString
                val configs = data["adConfigs"].asJsonObject[key]
                if (configs == null) mapOf("code" to 404, "message" to "no ad config for key $key") else ok(configs)
            }
            else -> null
        }
        val text = (if (reply == null) "" else Gson().toJson(reply)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (reply == null) 404 else 200, if (text.isEmpty()) -1 else text.size.toLong())
        exchange.responseBody.write(text)
    }

    private fun ok(value: Any?) = mapOf("code" to 200, "data" to value, "message" to "")

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer(args.firstOrNull()?.toInt() ?: 8866).start()
            println("backend stand-in at ${server.baseUrl}")
        }
    }
}
