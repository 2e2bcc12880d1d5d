package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * A setting kept as text in the default preferences file under [key]'s name: [encode] and [decode]
 * convert its value, [isValid] vets it. A missing, unreadable or invalid value reads as the one
 * that [defaultValue] makes. [id] is the first commit's constructor tag, unused.
 */
abstract class SerializedSetting(id: Int, key: Any, defaultValue: Any) {

    @Suppress("UNCHECKED_CAST")
    val key = key as ResultPair2<String>

    @Suppress("UNCHECKED_CAST")
    private val defaultValue = defaultValue as () -> Any

    open fun isValid(obj: Any): Boolean = true

    abstract fun decode(string: String): Any

    abstract fun encode(obj: Any): String

    fun defaultValue(): Any = defaultValue.invoke()

    fun read(context: Context): Any = read(PreferenceStore.preferences(context))

    fun read(preferences: SharedPreferences): Any =
        preferences.getString(key.first.name, null)
            ?.let { runCatching { decode(it) }.getOrNull() }
            ?.takeIf { isValid(it) }
            ?: defaultValue()

    fun write(context: Context, value: Any) {
        PreferenceStore.preferences(context).edit().putString(key.first.name, encode(value)).apply()
    }

    /** The stored value, then each change of it. */
    fun flow(context: Context): Flow<Any> = callbackFlow {
        val preferences = PreferenceStore.preferences(context)
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
            if (changed == key.first.name || changed == null) trySend(read(context))
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        send(read(context))
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()
}
