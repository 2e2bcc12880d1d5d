/*
 * Event loop that reports, from getThread, the thread it was constructed with.
 */
package unnamed;

public final class CurrentThreadHolder extends ThreadEventLoop {
    public final Thread thread;

    public CurrentThreadHolder(Thread thread) {
        this.thread = thread;
    }

    @Override
    public Thread getThread() {
        return this.thread;
    }
}
