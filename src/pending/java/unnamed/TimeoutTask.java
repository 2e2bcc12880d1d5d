/*
 * Passes a duration and a task queue straight through to TimeSpan.
 */
package unnamed;

public final class TimeoutTask extends TimeSpan {
    public TimeoutTask(long duration, TaskQueue taskQueue) {
        super(duration, taskQueue);
    }
}
