/*
 * Handles a click on the crash screen, with the action fixed by the id given at construction. Id 0
 * copies the activity's full report to the clipboard as plain text labelled "CRASH" and shows a
 * short toast joining the copy-action and success strings. Any other id asks the back dispatcher
 * to go back.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import player.phonograph.plus.R;
import player.phonograph.ui.modules.auxiliary.CrashActivity;

public final class CrashReportClickListener implements View.OnClickListener {
    public final int actionId;
    public final CrashActivity activity;

    public CrashReportClickListener(CrashActivity activity, int i) {
        this.actionId = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                CrashActivity crashActivity = activity;
                ClipboardManager clipboardManager = (ClipboardManager) crashActivity.getSystemService("clipboard");
                String report = crashActivity.fullReportText;
                // A click while the report is still null throws an uninitialized-property
                // exception rather than copying anything.
                if (report == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fullReportText");
                    throw null;
                }
                clipboardManager.setPrimaryClip(ClipData.newPlainText("CRASH", report));
                Toast.makeText(crashActivity, crashActivity.getString(R.string.action_copy_to_clipboard) + ":\n" + crashActivity.getString(R.string.success), Toast.LENGTH_SHORT).show();
                return;
            default:
                CrashActivity owner = activity;
                // When this activity is the root of its task, the click does nothing.
                if (!owner.isTaskRoot()) {
                    owner.getOnBackPressedDispatcher().onBackPressed();
                }
        }
    }
}
