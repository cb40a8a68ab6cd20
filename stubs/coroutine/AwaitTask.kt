// Stand-in for RxHttp's await wrapper (library not served).
package coroutine

import rxhttp.wrapper.coroutines.AwaitImpl

class AwaitTask<T>(private val call: AwaitImpl<T>) {
    suspend fun await(): T = call.await()
}
