/*
 * Decoded with kotlinx.serialization from MusicBrainz release JSON. @SerialName maps the
 * hyphenated keys, and only id and title are required, so a release without credits or labels
 * decodes with empty lists.
 */
package mms.musicbrainz

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A MusicBrainz release: one issue of a release group, with its labels.
 */
@Serializable
data class MusicBrainzRelease(
    val id: String,
    val title: String,
    @SerialName("artist-credit") val artistCredit: List<MusicBrainzArtistCredit> = emptyList(),
    @SerialName("release-group") val releaseGroup: MusicBrainzReleaseGroup? = null,
    val date: String? = null,
    val country: String? = null,
    val status: String? = null,
    @SerialName("label-info") val labelInfo: List<LabelInfo> = emptyList(),
    val disambiguation: String? = null,
    val barcode: String? = null,
) {
    /**
     * One entry of label-info: a catalog number and its label, either of which may be absent.
     */
    @Serializable
    data class LabelInfo(
        @SerialName("catalog-number") val catalogNumber: String? = null,
        val label: Label? = null,
    ) {
        /**
         * When a label is present, both its id and its name are required.
         */
        @Serializable
        data class Label(val id: String, val name: String)
    }
}
