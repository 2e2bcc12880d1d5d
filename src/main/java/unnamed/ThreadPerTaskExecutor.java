package unnamed;

import java.util.concurrent.Executor;

public final class ThreadPerTaskExecutor implements Executor {
	@Override
	public final void execute(Runnable task) {
		// Starts a new unpooled thread for each task, with no limit on how many run at once.
		new Thread(task).start();
	}
}
