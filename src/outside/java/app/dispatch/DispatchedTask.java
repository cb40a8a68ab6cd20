/*
 * Wraps a plain Runnable as a ScheduledTask that carries a submission time and blocking flag; run
 * only forwards to the wrapped runnable.
 */
package app.dispatch;

import a7.v_2;

import w6.s_2;

public final class DispatchedTask extends ScheduledTask {
    public final Runnable runnable;
    public DispatchedTask(Runnable runnable, long submissionTime, boolean blocking) {
        super(submissionTime, blocking);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }

    @Override
    public final String toString() {
        // Inside Task[...] the output lists the runnable's simple class name, the
        // s_2.getHexAddress value, the submission time, and Blocking or Non-blocking.
        StringBuilder sb = new StringBuilder("Task[");
        sb.append(this.runnable.getClass().getSimpleName());
        sb.append('@');
        Runnable runnable = this.runnable;
        sb.append(s_2.getHexAddress(runnable));
        sb.append(", ");
        sb.append(this.submissionTime);
        sb.append(", ");
        return v_2.p(sb, blocking ? "Blocking" : "Non-blocking", ']');
    }
}
