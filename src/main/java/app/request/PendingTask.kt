/*
 * Mutable holder pairing a nullable key and continuation with a suspend CoroutineScope block, all
 * null.
 */
package app.request

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PendingTask {
    var key: String? = null
    var continuation: Continuation<*>? = null
    var block: (suspend CoroutineScope.() -> Unit)? = null
}
