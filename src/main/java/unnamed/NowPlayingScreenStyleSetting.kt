package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.serialization.json.Json
import player.phonograph.model.ui.PlayerBaseStyle

/**
 * The player style setting, stored as JSON under "now_playing_screen_style" in the default
 * preferences file (as [SettingStore]). A missing or unreadable value reads as [DEFAULT].
 */
object NowPlayingScreenStyleSetting {

    const val KEY = "now_playing_screen_style"

    /** The card player with controller style 2 and both options on. */
    @JvmField
    val DEFAULT = NowPlayingScreenStyle(PlayerBaseStyle.CARD, IntMapParcelable(2, emptyMap()), BooleanPairParcelable(true, true))

    private val json = Json { ignoreUnknownKeys = true }

    fun encode(style: NowPlayingScreenStyle): String = json.encodeToString(NowPlayingScreenStyle.Companion.serializer(), style)

    fun decode(string: String): NowPlayingScreenStyle = json.decodeFromString(NowPlayingScreenStyle.Companion.serializer(), string)

    private fun preferences(context: Context): SharedPreferences = SettingStore.preferences(context)

    @JvmStatic
    fun read(context: Context): NowPlayingScreenStyle =
        preferences(context).getString(KEY, null)?.let { runCatching { decode(it) }.getOrNull() } ?: DEFAULT

    @JvmStatic
    fun write(context: Context, style: NowPlayingScreenStyle) {
        preferences(context).edit().putString(KEY, encode(style)).apply()
    }

    /** The stored style, then each change of it. */
    @JvmStatic
    fun flow(context: Context): Flow<NowPlayingScreenStyle> = callbackFlow {
        val preferences = preferences(context)
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == KEY || key == null) trySend(read(context))
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        send(read(context))
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()
}
