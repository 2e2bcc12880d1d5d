/*
 * Holds one song together with its audio metadata, load errors, artwork bitmap and artwork color,
 * and turns each edit action into a new copy instead of changing the current one. Tag edits pass
 * through updateMetadata, which swaps in the transformed music metadata and keeps the other
 * metadata parts. An artwork update suspends until the image loader's palette target reports back.
 * Removing artwork clears only the bitmap.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.Parameters
import kotlinx.coroutines.suspendCancellableCoroutine
import player.phonograph.model.Song
import player.phonograph.model.metadata.AudioMetadata
import player.phonograph.model.metadata.InteractiveAction
import player.phonograph.model.metadata.MusicMetadata
import player.phonograph.model.metadata.MusicTagFormat
import java.io.File
import kotlin.coroutines.resume

data class SongDetail(
    val song: Song,
    val metadata: AudioMetadata,
    val errors: List<Error>,
    val image: Bitmap?,
    val color: Color?,
) {

    /**
     * Each branch returns a modified copy and leaves the receiver unchanged. Any Edit subtype not
     * listed here throws NoWhenBranchMatchedException.
     */
    suspend fun applyEdit(context: Context, action: InteractiveAction.Edit): SongDetail {
        return when (action) {
            is InteractiveAction.Edit.AddNewTag -> copy(
                metadata = updateMetadata { it.withNewTag(action) }
            )

            is InteractiveAction.Edit.UpdateTag -> copy(
                metadata = updateMetadata { it.withUpdatedTag(action) }
            )

            is InteractiveAction.Edit.RemoveTag -> copy(
                metadata = updateMetadata { it.withoutTag(action) }
            )

            is InteractiveAction.Edit.UpdateArtwork -> {
                val file = File(action.path)

                // This theme color is the first argument given to PaletteTarget.
                val textBounds = ThemeUtil.themeColor(context)
                // load the new artwork and wait for its bitmap and color
                val (image, color) = suspendCancellableCoroutine<Pair<Bitmap?, Color?>> { continuation ->
                    val imageLoader = context.imageLoader
                    // The request asks for raw and palette loading. On success the target resumes
                    // with both bitmap and color. On error it resumes with a null bitmap but still
                    // passes on the color the target supplies.
                    val request = ImageRequest.Builder(context)
                        .data(file)
                        .parameters(
                            Parameters.Builder()
                                .set("raw", true)
                                .set("palette", true)
                                .build()
                        )
                        .target(
                            PaletteTarget(
                                textBounds,
                                success = { bitmap, color -> continuation.resume(bitmap to color) },
                                error = { _, color -> continuation.resume(null to color) },
                            )
                        )
                        .build()
                    // enqueue returns at once, so the coroutine stays suspended until one of the
                    // target callbacks resumes it or the caller cancels it.
                    imageLoader.enqueue(request)
                }

                // The color is replaced even when loading failed, so it can change while the image
                // becomes null.
                copy(
                    image = image,
                    color = color
                )
            }


            is InteractiveAction.Edit.RemoveArtwork -> copy(
                image = null
            )

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * File properties, audio properties and tag format are carried over unchanged, so tag edits
     * can only alter the music metadata part.
     */
    private fun updateMetadata(transform: (MusicMetadata) -> MusicMetadata): AudioMetadata {

        val musicMetadata: MusicMetadata = transform(metadata.musicMetadata)
        val musicTagFormat: MusicTagFormat = metadata.tagFormat

        val metadata2: AudioMetadata = AudioMetadata(
            metadata.fileProperties,
            metadata.audioProperties,
            musicTagFormat,
            musicMetadata
        )
        return metadata2
    }
}
