/*
 * Base for migration rules that adds a helper to delete an old setting in the background: the
 * removal runs as a coroutine on the IO dispatcher, and a failure to launch it is logged instead
 * of thrown.
 */
package unnamed;

import android.content.Context;

public abstract class LegacyPreferenceMigration extends MigrationRuleBase {
    public static void removeLegacySetting(Context context, String name) {
        // Throws NullPointerException for a null context before anything is launched.
        context.getClass();
        try {
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LegacySettingRemoval(context, name));
        } catch (Exception e) {
            QueueSongHelper.logError(context, "PreferenceMigrationRule", "Failed to remove legacy setting item `" + name + "` via datastore", e);
        }
    }

    public LegacyPreferenceMigration(int i) {
        super(i);
    }
}
