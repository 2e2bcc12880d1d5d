package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** Removes the setting [name] from the settings file (LegacyPreferenceMigration.removeLegacySetting's job). */
class LegacySettingRemoval(private val context: Context, private val name: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PreferenceStore.preferences(context).edit().remove(name).commit()
    }
}
