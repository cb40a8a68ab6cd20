// Stand-in for RxHttp's response parser (library not served): reads the backend's ApiResponse and
// returns its data, failing on an HTTP error or a code other than SUCCESS.
package parser

import com.daldero.library.net.entity.base.ApiResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response

class ApiResponseParser<T>(private val type: Type) {
    fun onParse(response: Response): T {
        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
        val parsed: ApiResponse<T> = Gson().fromJson(response.body!!.string(), TypeToken.getParameterized(ApiResponse::class.java, type).type)
        if (parsed.code != SUCCESS) throw IOException("code ${parsed.code}: ${parsed.message}")
        return parsed.data
    }

    companion object {
        const val SUCCESS = 200
    }
}
