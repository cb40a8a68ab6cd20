// Stand-in for RxHttp's await wrapper (library not served); the second argument is the caller's
// default-argument mask and changes nothing.
package coroutine

import rxhttp.wrapper.coroutines.a_2

class AwaitTask<T>(private val call: a_2<T>, @Suppress("UNUSED_PARAMETER") defaults: Int) {
    suspend fun await(): T = call.await()
}
