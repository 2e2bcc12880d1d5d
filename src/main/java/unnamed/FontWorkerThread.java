/*
 * Runs a task on the thread "fonts-androidx". Priority 10, the Android background level, is set
 * inside run because setThreadPriority affects only the calling thread.
 */
package unnamed;

public final class FontWorkerThread extends Thread {
    public final int priority;

    public FontWorkerThread(Runnable runnable) {
        super(runnable, "fonts-androidx");
        this.priority = 10;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}
