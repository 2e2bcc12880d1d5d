package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LastFmImageSize {
    @SerialName("small") SMALL,
    @SerialName("medium") MEDIUM,
    @SerialName("large") LARGE,
    @SerialName("extralarge") EXTRALARGE,
    @SerialName("mega") MEGA,
    @SerialName("") UNKNOWN,
}
