package unnamed;

import android.content.Context;

public abstract class LegacyPreferenceMigration extends MigrationRuleBase {
    public static void removeLegacySetting(Context context, String name) {
        context.getClass();
        try {
            // Removal runs asynchronously on the IO dispatcher, so the catch only covers failures
            // in launching the job, not errors inside it.
            BuildersKt.launch(ArrayUtils.coroutineScope(Dispatchers2.io()), null, new PlaylistLoader(context, name, null), 3);
        } catch (Exception e) {
            QueueSongHelper.showCrashDialog(context, "PreferenceMigrationRule", MaterialPalette.concatThree("Failed to remove legacy setting item `", name, "` via datastore"), e, 16);
        }
    }

    public LegacyPreferenceMigration(int i) {
        super(i);
    }
}
