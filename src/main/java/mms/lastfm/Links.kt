/*
 * Serializable holder for an optional link object whose fields all default to null.
 */
package mms.lastfm

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Links(val link: Link? = null) {
    /**
     * The JSON "#text" key maps to text.
     */
    @Serializable
    data class Link(
        @SerialName("#text") val text: String? = null,
        val rel: String? = null,
        val href: String? = null
    )
}
