/*
 * Creates the one shared Default dispatcher. A static block builds a CoroutineScheduler from
 * SchedulerConfig and stores it in the inherited scheduler field, which DispatcherBase sends all
 * work through. Closing is refused.
 */
package app.dispatch;

import a7.NamedDispatcher;

public final class DefaultDispatcher extends DispatcherBase {
    public static final DefaultDispatcher Default;

    static {
        int i = SchedulerConfig.corePoolSize;
        int i2 = SchedulerConfig.maxPoolSize;
        long j = SchedulerConfig.idleWorkerKeepAliveNs;
        String str = SchedulerConfig.schedulerName;
        DefaultDispatcher defaultDispatcher = new DefaultDispatcher();
        // The constructor takes keep-alive nanoseconds, core size, max size, then name.
        defaultDispatcher.scheduler = new CoroutineScheduler(j, i, i2, str);
        Default = defaultDispatcher;
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final w6.CoroutineDispatcher limitedParallelism(int i, String str) {
        a7.a_2.checkParallelism(i);
        // Requests at or above corePoolSize need no limit and return this or a named wrapper. With
        // corePoolSize 4, asking for 8 returns this, while 2 goes to the base.
        return i >= SchedulerConfig.corePoolSize ? str != null ? new NamedDispatcher(this, str) : this : super.limitedParallelism(i, str);
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
