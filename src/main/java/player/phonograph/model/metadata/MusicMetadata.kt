package player.phonograph.model.metadata

/**
 * The music tags of a file, under the conventional keys.
 */
interface MusicMetadata : Metadata {

    /** Every tag field that has a conventional key. */
    val genericTagFields: Map<ConventionalMusicMetadataKey, Metadata.Field>

    /** The tag fields shown and edited as text; by default all of [genericTagFields]. */
    val textTagFields: Map<ConventionalMusicMetadataKey, Metadata.Field>
        get() = genericTagFields
}
