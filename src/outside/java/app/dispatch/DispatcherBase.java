/*
 * Base dispatcher that sends every block to its scheduler field, which a subclass must set before
 * the first dispatch. A yield differs only in the flag and number passed to CoroutineScheduler.j.
 */
package app.dispatch;

import f6.CoroutineContext;

import w6.ExecutorCoroutineDispatcher;

public abstract class DispatcherBase extends ExecutorCoroutineDispatcher {
    public CoroutineScheduler scheduler;

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        CoroutineScheduler.j(this.scheduler, block, false, 6);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        CoroutineScheduler.j(this.scheduler, block, true, 2);
    }
}
