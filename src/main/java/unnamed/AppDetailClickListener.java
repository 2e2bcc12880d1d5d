/*
 * Click listener that opens the app-detail settings screen for the host activity through
 * NavigationUtils. Kind picks the branch, but both branches make the same call.
 */
package unnamed;

import android.view.View;

public final class AppDetailClickListener implements View.OnClickListener {
    public final BaseMusicActivity host;
    public final int kind;

    public AppDetailClickListener(BaseMusicActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch(kind) {
            case 0:
                NavigationUtils.navigateToAppDetailSetting(this.host);
                return;
            default:
                NavigationUtils.navigateToAppDetailSetting(this.host);
        }
    }
}
