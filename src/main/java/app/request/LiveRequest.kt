package app.request

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.jvm.internal.SuspendLambda

class LiveRequest {
    var key: String? = null
    var continuation: SuspendLambda? = null
    var result: MutableLiveData<Any?>? = null
}
