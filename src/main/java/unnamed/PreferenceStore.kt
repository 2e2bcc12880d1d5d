package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The name of a stored setting. */
class PreferenceKey2(val name: String)

/** A setting that the store reads: a [ResultPair2], its key and the default used while nothing is stored. */
interface SettingEntry

/** The value of a setting as read by [PreferenceStore.get]; [set] stores a new one. */
class DataStore2<T>(val data: T, private val write: (T) -> Unit) {
    fun set(value: T) = write(value)
}

/**
 * A setting stored as text and read as another type; [kind] 1 (the only one used) is a [SortMode]
 * written `column:0` or `column:1` (reverted), for example the default `id:0`.
 */
class SortOption(val entry: ResultPair2<out Any?>, val kind: Int) {
    fun decode(value: Any?): SortMode? {
        val text = value as? String ?: return null
        val column = SongColumn.entries.firstOrNull { it.name.equals(text.substringBefore(':'), ignoreCase = true) }
        return column?.let { SortMode(it, text.substringAfter(':', "0") == "1") }
    }

    fun encode(sortMode: SortMode): String = sortMode.sortRef.name.lowercase() + if (sortMode.revert) ":1" else ":0"
}

/** A sort mode setting, read and written through its [option]. */
class SortRequest(val option: SortOption)

/** The default of boolean settings; selector 4 (the only one used) is `false`. */
class BooleanDefault(val selector: Int) : () -> Boolean {
    override fun invoke(): Boolean = false
}

/** An int setting's default [value]. */
class IntDefault(val value: Int) : () -> Int {
    override fun invoke(): Int = value
}

/**
 * Reads and writes the app's plain settings (booleans, ints, longs, strings) in the default
 * preferences file; a missing or mistyped value reads as the entry's default.
 */
class PreferenceStore(context: Context) {

    private val preferences: SharedPreferences = preferences(context)

    @Suppress("UNCHECKED_CAST")
    fun <T> get(entry: ResultPair2<T>): DataStore2<T> {
        val default = entry.second.invoke()
        val stored = preferences.all[entry.first.name]
        return DataStore2(if (stored != null && default != null && stored::class == default::class) stored as T else default) {
            set(entry, it)
        }
    }

    /** The sort mode of [request]: the stored one, else its default, else by id. */
    fun get(request: SortRequest): DataStore2<SortMode> {
        val option = request.option
        val value = option.decode(get(option.entry).data) ?: option.decode(option.entry.second.invoke()) ?: SortMode(SongColumn.ID)
        @Suppress("UNCHECKED_CAST")
        return DataStore2(value) { set(option.entry as ResultPair2<String>, option.encode(it)) }
    }

    /** The value of a setting stored as text, read through its [setting]. */
    fun get(setting: SerializedSetting): DataStore2<Any> =
        DataStore2(setting.read(preferences)) { preferences.edit().putString(setting.key.first.name, setting.encode(it)).apply() }

    fun <T> set(entry: ResultPair2<T>, value: T) {
        val editor = preferences.edit()
        val name = entry.first.name
        when (value) {
            is Boolean -> editor.putBoolean(name, value)
            is Int -> editor.putInt(name, value)
            is Long -> editor.putLong(name, value)
            is String -> editor.putString(name, value)
            else -> throw IllegalArgumentException("unsupported setting type: $value")
        }
        editor.apply()
    }

    companion object {
        /** The default preferences file, which holds the app's settings. */
        @JvmStatic
        fun preferences(context: Context): SharedPreferences =
            (context.applicationContext ?: context).let {
                it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE)
            }

        /** Whether the sleep timer waits for the current song to end before quitting. */
        @JvmField
        val SLEEP_TIMER_FINISH_SONG = ResultPair2(PreferenceKey2("sleep_timer_finish_song"), BooleanDefault(4))

        /** The minutes last picked in the sleep timer dialog. */
        /** The playback notification's buttons, stored as JSON. */
        @JvmField
        val NOTIFICATION_ACTIONS: SerializedSetting = NotificationActionsSetting.INSTANCE

        /** The cover image sources in the order they are tried, stored as JSON. */
        @JvmField
        val IMAGE_SOURCE_CONFIG: SerializedSetting = ImageSourceConfigSerializer.INSTANCE

        @JvmField
        val LAST_SLEEP_TIMER_VALUE = ResultPair2(PreferenceKey2("last_sleep_timer_value"), IntDefault(1))
    }
}
