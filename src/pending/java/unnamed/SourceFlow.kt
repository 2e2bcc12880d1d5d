/*
 * Binds one preference key to a preferences data source. flow maps each snapshot to the key's
 * value, which is null when unset. collect stores the block's result through edit, and
 * collectFirst reads a single snapshot, falling back to the default.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class SourceFlow<T>(
    spec: PreferenceKeySpec<T>,
    dataSource: PreferencesDataSource,
) : TagEditor<T> {

    private val dataSource: DataSource<Preferences> = dataSource
    private val transformer: PreferenceKey2<T> = spec.key
    /**
     * Kept as a function and invoked anew on each getDefault call or missing read.
     */
    private val defaultValue: () -> T = spec.defaultValue

    override val flow: Flow<T?>
        get() = dataSource.data
            .map { preferences ->
                preferences[transformer]
            }

    override suspend fun collect(block: () -> T) {
        dataSource.edit { preferences ->
            preferences[transformer] = block()
        }
    }

    override suspend fun collectFirst(): T? {
        // Falls back to the default when the key has no stored value.
        return dataSource.data.first()[transformer] ?: defaultValue()
    }

    override fun getDefault(): T = defaultValue()
}
