/*
 * Dispatcher with no scheduler of its own. Every block goes to DefaultDispatcher.Default's
 * scheduler with the second argument true, so IO and Default work share one scheduler.
 */
package app.dispatch;

import a7.NamedDispatcher;

import f6.CoroutineContext;

public final class IoDispatcher extends w6.CoroutineDispatcher {
    public static final IoDispatcher instance = new IoDispatcher();

    @Override // w6.CoroutineDispatcher
    public final void dispatch(CoroutineContext context, Runnable block) {
        // Reading Default first runs DefaultDispatcher's static block, so its scheduler is set
        // before use.
        DefaultDispatcher.Default.scheduler.dispatch(block, true, false);
    }

    @Override // w6.CoroutineDispatcher
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        // The yield variant differs from dispatch only in the last argument.
        DefaultDispatcher.Default.scheduler.dispatch(block, true, true);
    }

    @Override // w6.CoroutineDispatcher
    public final w6.CoroutineDispatcher limitedParallelism(int i, String str) {
        a7.a_2.checkParallelism(i);
        // The threshold here is maxPoolSize, not corePoolSize as in DefaultDispatcher.
        return i >= SchedulerConfig.maxPoolSize ? str != null ? new NamedDispatcher(this, str) : this : super.limitedParallelism(i, str);
    }

    @Override // w6.CoroutineDispatcher
    public final String toString() {
        return "Dispatchers.IO";
    }
}
