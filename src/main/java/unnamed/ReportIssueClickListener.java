/*
 * Click listener whose index picks the action. Every click copies the device info through the
 * owning ReportIssueFragment. Index 0 also opens the project's issue page with a VIEW intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class ReportIssueClickListener implements View.OnClickListener {
    public final int index;
    public final ReportIssueFragment owner;

    public ReportIssueClickListener(ReportIssueFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Only index 0 opens the issue page; any other index just copies the device info.
        switch (this.index) {
            case 0:
                owner.copyDeviceInfo(view.getContext());
                {
                    Context context = view.getContext();
                    Intent intent = new Intent("android.intent.action.VIEW");

                    intent.setData(Uri.parse("https://project.example/issues"));
                    // The view's context need not be an Activity, and starting an activity from a
                    // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                return;
            default:
                owner.copyDeviceInfo(view.getContext());
        }
    }
}
