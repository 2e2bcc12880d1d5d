package unnamed

import kotlinx.serialization.json.Json

/**
 * The web services' addresses and the JSON settings that their answers are read with.
 */
object ApiEndpoints {
    @JvmField val lastFmBaseUrl = "https://ws.audioscrobbler.com/2.0/"
    @JvmField val musicBrainzBaseUrl = "https://musicbrainz.org/ws/2/"

    @JvmField val lastFmSettings = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }
    @JvmField val musicBrainzSettings = Json { ignoreUnknownKeys = true; coerceInputValues = true }

    /** Setting: a scheme, host and port that replace the services' own, e.g. http://127.0.0.1:8080 */
    const val HOST_SETTING = "web_service_host"
}
