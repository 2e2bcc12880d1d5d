package unnamed

import android.content.Context
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

/**
 * Builds the HTTP client of a web service: kind 1 (MusicBrainz) names the app in its User-Agent,
 * as that service asks of its clients.
 */
class ApiClientFactory(val context: Context, val kind: Int) {

    fun create(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        if (kind == 1) {
            val agent = "${context.packageName}/1.0 ( ${context.packageName} )"
            builder.addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("User-Agent", agent).build())
            }
        }
        return builder.build()
    }

    /** [baseUrl] on the host that the [ApiEndpoints.HOST_SETTING] setting names, if any. */
    fun baseUrl(baseUrl: String): HttpUrl {
        val url = baseUrl.toHttpUrl()
        val host = PreferenceStore.preferences(context).getString(ApiEndpoints.HOST_SETTING, null)
            ?.takeIf { it.isNotBlank() }?.toHttpUrl() ?: return url
        return url.newBuilder().scheme(host.scheme).host(host.host).port(host.port).build()
    }
}
