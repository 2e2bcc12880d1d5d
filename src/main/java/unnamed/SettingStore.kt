package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.serialization.json.Json
import player.phonograph.model.coil.ImageSourceConfig

/** The name of a stored setting. */
class SettingKey(val name: String)

/** A setting: its [key], the [default] used while nothing is stored, and [decode] for one stored as text (JSON). */
class SettingEntry<T>(val key: SettingKey, val default: () -> T) {
    var decode: ((String) -> T)? = null
        private set

    constructor(key: SettingKey, default: () -> T, decode: (String) -> T) : this(key, default) {
        this.decode = decode
    }
}

/** The value of a setting as read by [SettingStore.get]; [set] stores a new one. */
class SettingValue<T>(val data: T, private val write: (T) -> Unit) {
    fun set(value: T) = write(value)
}

/**
 * A setting stored as text and read as another type; [kind] 1 (the only one used) is a [SortMode]
 * written `column:0` or `column:1` (reverted), for example the default `id:0`.
 */
class SortOption(val entry: SettingEntry<out Any?>, val kind: Int) {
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
class SettingStore(context: Context) {

    private val preferences: SharedPreferences = preferences(context)

    @Suppress("UNCHECKED_CAST")
    fun <T> get(entry: SettingEntry<T>): SettingValue<T> {
        val default = entry.default()
        val stored = preferences.all[entry.key.name]
        val decode = entry.decode
        if (stored is String && decode != null) return SettingValue(decode(stored)) { set(entry, it) }
        return SettingValue(if (stored != null && default != null && stored::class == default::class) stored as T else default) {
            set(entry, it)
        }
    }

    /** The sort mode of [request]: the stored one, else its default, else by id. */
    fun get(request: SortRequest): SettingValue<SortMode> {
        val option = request.option
        val value = option.decode(get(option.entry).data) ?: option.decode(option.entry.default()) ?: SortMode(SongColumn.ID)
        @Suppress("UNCHECKED_CAST")
        return SettingValue(value) { set(option.entry as SettingEntry<String>, option.encode(it)) }
    }

    /** The value of a setting stored as text, read through its [setting]. */
    fun get(setting: SerializedSetting): SettingValue<Any> =
        SettingValue(setting.read(preferences)) { preferences.edit().putString(setting.key.key.name, setting.encode(it)).apply() }

    fun <T> set(entry: SettingEntry<T>, value: T) {
        val editor = preferences.edit()
        val name = entry.key.name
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
        val SLEEP_TIMER_FINISH_SONG = SettingEntry(SettingKey("sleep_timer_finish_song"), BooleanDefault(4))

        /** The minutes last picked in the sleep timer dialog. */
        /** The playback notification's buttons, stored as JSON. */
        @JvmField
        val NOTIFICATION_ACTIONS: SerializedSetting = NotificationActionsSetting.INSTANCE

        /** The cover image sources in the order they are tried, stored as JSON. */
        @JvmField
        val IMAGE_SOURCE_CONFIG = SettingEntry(
            SettingKey("image_source_config"), ImageSourceConfig::createDefault
        ) { Json.decodeFromString(ImageSourceConfig.serializer(), it) }

        @JvmField
        val LAST_SLEEP_TIMER_VALUE = SettingEntry(SettingKey("last_sleep_timer_value"), IntDefault(1))
    }
}
