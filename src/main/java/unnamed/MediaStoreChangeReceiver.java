/*
 * Reacts to a broadcast action in one of two ways fixed at construction: a custom action that
 * forwards context and intent to a callback, or the mediastore_changed action that starts a
 * database sync.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function2;

public final class MediaStoreChangeReceiver extends ActionReceiver {
    public final int mode;
    public final Object target;

    public MediaStoreChangeReceiver(String action, Function2 onChange) {
        super(action);
        this.mode = 0;
        this.target = onChange;
    }

    public MediaStoreChangeReceiver(DatabaseSyncScope holder) {
        super("player.phonograph.mediastore_changed");
        this.mode = 1;
        this.target = holder;
    }

    @Override
    public final void handle(Context context, Intent intent) {
        Object target = this.target;
        // Mode 0 forwards the raw context and intent; any other mode ignores the intent and only
        // calls launchSync with the context.
        switch(this.mode) {
            case 0: {
                ((Function2)target).invoke(context, intent);
                return;
            }
            default: {
                DatabaseSyncScope holder = (DatabaseSyncScope)target;
                holder.launchSync(context);
                return;
            }
        }
    }
}
