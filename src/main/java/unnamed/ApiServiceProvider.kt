package unnamed

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializer
import mms.lastfm.LastFMService
import mms.musicbrainz.MusicBrainzService
import mms.util.RestResult
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A web service's interface, made by Retrofit at first use; each answer body is read into a
 * [RestResult] with the service's JSON settings.
 */
class ApiServiceProvider(
    private val clientFactory: ApiClientFactory,
    private val baseUrl: String,
    private val json: Json,
    private val serviceClass: Class<*>,
) {
    val service: Any by lazy {
        Retrofit.Builder()
            .baseUrl(clientFactory.baseUrl(baseUrl))
            .client(clientFactory.create())
            .addConverterFactory(RestResultConverterFactory(json))
            .build()
            .create(serviceClass)
    }

    internal val lastFmService: LastFMService get() = service as LastFMService
    val musicBrainzService: MusicBrainzService get() = service as MusicBrainzService

    /**
     * Success needs both the text parse and the decode to succeed. If only the decode fails and
     * the body is an object with a message field, that element's text becomes the failure
     * (Last.fm answers its errors so); otherwise the result is a parse error.
     */
    private class RestResultConverterFactory(private val json: Json) : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<ResponseBody, *>? {
            if (type !is ParameterizedType || type.rawType != RestResult::class.java) return null
            val deserializer = json.serializersModule.serializer(type.actualTypeArguments[0])
            return Converter<ResponseBody, RestResult<*>> { body ->
                val text = body.string()
                var element: JsonElement? = null
                try {
                    element = json.parseToJsonElement(text)
                    RestResult.Success(json.decodeFromJsonElement(deserializer, element))
                } catch (e: SerializationException) {
                    val message = (element as? JsonObject)?.get("message")
                    if (message != null) RestResult.RemoteError((message as? JsonPrimitive)?.content ?: message.toString()) else RestResult.ParseError(e)
                } catch (e: IllegalArgumentException) {
                    RestResult.ParseError(e)
                }
            }
        }
    }
}
