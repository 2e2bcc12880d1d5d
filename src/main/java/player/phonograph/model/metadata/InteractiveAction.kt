package player.phonograph.model.metadata

import java.io.File

/**
 * What the user asks the tag editor to do.
 */
sealed interface InteractiveAction {

    /** Saves the embedded artwork to a file the user picks. */
    data object ExtractArtwork : InteractiveAction

    /** Writes the pending edits to the file. */
    data object Save : InteractiveAction

    /** A change to the tags or the artwork, kept until [Save]. */
    sealed interface Edit : InteractiveAction {

        /** Adds [key] with an empty value. */
        data class AddNewTag(val key: ConventionalMusicMetadataKey) : Edit

        data class UpdateTag(val key: ConventionalMusicMetadataKey, val newValue: String) : Edit

        data class RemoveTag(val key: ConventionalMusicMetadataKey) : Edit

        /** Replaces the artwork by the image file at [path]. */
        data class UpdateArtwork(val path: String) : Edit {
            val artwork: File get() = File(path)
        }

        data object RemoveArtwork : Edit
    }
}
