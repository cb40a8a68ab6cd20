/*
 * Base for runnable tasks that holds a mutable submission time and blocking flag; DispatchedTask
 * prints both in its description.
 */
package app.dispatch;

public abstract class ScheduledTask implements Runnable {
    public boolean blocking;
    public long submissionTime;

    public ScheduledTask(long submissionTime, boolean blocking) {
        this.submissionTime = submissionTime;
        this.blocking = blocking;
    }
}
