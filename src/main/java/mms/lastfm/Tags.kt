/*
 * Models a list of named tags, decoded through TagsSerializer rather than a generated serializer.
 */
package mms.lastfm

import kotlinx.serialization.Serializable

@Serializable(TagsSerializer::class)
data class Tags(val tag: List<Tag> = emptyList()) {

    @Serializable
    data class Tag(val name: String, val url: String? = null)
}
