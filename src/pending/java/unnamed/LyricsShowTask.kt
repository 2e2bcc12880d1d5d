/*
 * Links one lyrics display setting to the view model, picked by task. Each branch builds a
 * preference key with a default (true, 0f or 0), reads it from SettingsDataStore as a flow, and
 * hands that flow to g with a lambda that calls the matching setter.
 */
package unnamed

import android.content.Context

class LyricsShowTask(
    private val context: Context,
    private val lyricsStore: LyricsViewModel,
    val task: Int,
) {

    suspend fun run() {
        when (task) {
            0 -> {
                val key = PreferenceKey(rw3("synchronized_lyrics_show")) { true }
                SettingsDataStore(context).get(key).flow().g { show ->
                    lyricsStore.setSynchronizedLyricsShow(show)
                }
            }
            1 -> {
                val key = PreferenceKey(rw3("cover_lyrics_size")) { 0f }
                SettingsDataStore(context).get(key).flow().g { size ->
                    lyricsStore.setSize(size)
                }
            }
            else -> {
                val key = PreferenceKey(rw3("cover_lyrics_align")) { 0 }
                SettingsDataStore(context).get(key).flow().g { align ->
                    lyricsStore.setAlign(align)
                }
            }
        }
    }
}
