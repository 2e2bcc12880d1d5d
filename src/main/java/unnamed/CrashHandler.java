/*
 * Handles uncaught exceptions by building a crash report, opening the crash screen in a fresh
 * task, and then killing the process. A WrappedException gets a report about corrupted internal
 * data that is built from its cause. Any other throwable is reported directly, and a recursive
 * crash is only logged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import player.phonograph.App;
import player.phonograph.model.CrashReport;
import player.phonograph.ui.modules.auxiliary.CrashActivity;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	public final App app;

	public CrashHandler(App app) {
		this.app = app;
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable ex) {
		App instance = App.instance;
		int crashActivityState = CrashActivity.stateFlags;
		Context context = this.app;
		// The check runs on the application context. When it reports a repeat crash, no activity
		// is started, so a crash inside the crash screen cannot open it again.
		if (!CrashChecks.isRecursivelyCrashed(context)) {
			CrashReport report;
			if (!(ex instanceof WrappedException)) {
				report = new CrashReport("Application crashed and exited by " + ex, 128, Log.getStackTraceString(ex));
			} else {
				// The wrapper itself is not reported: the message, category 8 and stack trace all
				// come from its cause, while other throwables use category 128.
				String answer = "Internal data is corrupted, try to wipe application data! ";
				Throwable _cause = ex.getCause();
				// If the wrapper has no cause, the message ends with the text null.
				String causeText = _cause != null ? _cause.getClass().getName() + ": " + _cause.getMessage() : null;
				report = new CrashReport(answer + causeText, 8, Log.getStackTraceString(_cause));
			}
			Intent intent = new Intent(context, CrashActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.putExtra("CRASH_REPORT", report);
			context.startActivity(intent);
		} else {
			Log.e("Phonograph", "Recursively crash!", ex);
		}
		// The process is killed on both paths. The exit and the throw after it only run if the
		// kill returns.
		android.os.Process.killProcess(android.os.Process.myPid());
		// Well, just in case
		System.exit(1);
		throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
	}
}
