// Stand-in for RxHttp's call await (library not served): runs the request off the main thread and parses it.
package rxhttp.wrapper.coroutines

import http.ApiHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import parser.ApiResponseParser

class AwaitImpl<T>(private val request: ApiHttp, private val parser: ApiResponseParser<T>) {
    suspend fun await(): T = withContext(Dispatchers.IO) {
        ApiHttp.client.newCall(request.buildRequest()).execute().use { parser.onParse(it) }
    }
}
