// Stand-in for RxHttp's request builder (library not served): a POST of the added parameters as a
// JSON object to the app's backend, sent over OkHttp.
package http

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class ApiHttp private constructor(val path: String) {
    val params = LinkedHashMap<String, Any?>()

    fun add(key: String, value: Any?) = apply { params[key] = value }

    fun addAll(map: Map<String, Any?>) = apply { params.putAll(map) }

    fun buildRequest(): Request = Request.Builder()
        .url(baseUrl + path)
        .post(Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType()))
        .build()

    companion object {
        /** The backend's address: the system property api.base.url, else the backend stand-in on this machine. */
        @JvmField
        var baseUrl: String = System.getProperty("api.base.url", "http://localhost:8866/")

        val client = OkHttpClient()

        @JvmStatic
        fun create(path: String) = ApiHttp(path)
    }
}
