package app.request

import kotlin.coroutines.jvm.internal.SuspendLambda

class PendingTask {
    var key: String? = null
    var continuation: SuspendLambda? = null
}
