// Stand-in for RxHttp's await extensions (library not served): a starts the call in a scope,
// b waits for it and hands a failure to onError, giving null.
package rxhttp

import coroutine.AwaitTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

fun <T> AwaitTask<T>.a(scope: CoroutineScope): Deferred<T> = scope.async { await() }

suspend fun <T> Deferred<T>.b(onError: (Throwable) -> Unit): T? = try {
    await()
} catch (e: Exception) {
    onError(e)
    null
}
