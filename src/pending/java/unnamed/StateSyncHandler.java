/*
 * Sync handler whose queue-taking constructor calls sync on the queue's state right after the base
 * constructor runs. applyQueue does nothing, and setParams only delegates to the base.
 */
package unnamed;

public class StateSyncHandler extends BaseSyncHandler {
    public StateSyncHandler() {
    }

    public StateSyncHandler(SyncQueue queue) {
        super(queue);
        queue.state.sync();
    }

    @Override
    public void applyQueue(SyncQueue queue) {
    }

    @Override
    public void setParams(int what, SyncParams defaultParams) {
        super.setParams(what, defaultParams);
    }
}
