package player.phonograph.model.metadata

import java.io.File

/**
 * One change to be written into an audio file's tags.
 */
sealed interface EditAction {

    /** Sets [key] to the single value [newValue]. */
    data class Update(val key: ConventionalMusicMetadataKey, val newValue: String) : EditAction

    /** Removes every value of [key]. */
    data class Delete(val key: ConventionalMusicMetadataKey) : EditAction

    /** Removes all embedded artwork. */
    data object ImageDelete : EditAction

    /** Replaces the embedded artwork by the image in [artwork]. */
    data class ImageReplace(val artwork: File) : EditAction

    /**
     * Applies one edit to one file. [valid] is asked before [execute].
     */
    interface Executor {
        fun execute()
        fun valid(): ValidResult

        sealed interface ValidResult {

            /** The edit can be applied; tells how it relates to what the file holds now. */
            enum class Valid : ValidResult {
                /** The file holds no value to replace or remove. */
                NoPrevious,

                /** The file holds a value that the edit replaces or removes. */
                HasPrevious,

                /** The file already holds the value the edit would write. */
                SameAsPrevious,
            }

            /** The edit cannot be applied, for the given [reason]. */
            data class Invalid(val reason: String) : ValidResult
        }
    }
}
