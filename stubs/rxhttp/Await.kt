// Stand-in for RxHttp's await extensions (library not served): async starts the call in a scope,
// tryAwait waits for it and hands a failure to onError, giving null.
package rxhttp

import coroutine.AwaitTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

fun <T> AwaitTask<T>.async(scope: CoroutineScope): Deferred<T> = scope.async { await() }

suspend fun <T> Deferred<T>.tryAwait(onError: (Throwable) -> Unit): T? = try {
    await()
} catch (e: Exception) {
    onError(e)
    null
}
