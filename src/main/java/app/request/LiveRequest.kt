/*
 * Mutable holder with nullable key, suspended continuation and LiveData result, all starting null.
 */
package app.request

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.Continuation

class LiveRequest {
    var key: String? = null
    var continuation: Continuation<*>? = null
    var result: MutableLiveData<Any?>? = null
}
