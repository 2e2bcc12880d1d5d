package unnamed;

import android.content.DialogInterface;
import android.graphics.Color;

import androidx.appcompat.app.AlertDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    // Mode 1 does nothing when the dialog is shown.
    public DialogShowListener(DialogCallback callback, AlertDialog dialog) {
        this.mode = 1;
    }

    public DialogShowListener(int mode) {
        this.mode = mode;
    }

    @Override  // android.content.DialogInterface$OnShowListener
    public void onShow(DialogInterface dialog) {
        // Mode 0 passes the dialog to ComposeUtils, and any mode other than 0 or 1 colours the
        // positive button. The dialog must be an AlertDialog, or the cast throws.
        switch(this.mode) {
            case 0: {
                ComposeUtils.onDialogShown((AlertDialog)dialog);
                return;
            }
            case 1: {
                return;
            }
            default: {
                ((AlertDialog)dialog).getButton(-1).setTextColor(Color.parseColor("#D50000"));
            }
        }
    }

    public final int mode;
}
