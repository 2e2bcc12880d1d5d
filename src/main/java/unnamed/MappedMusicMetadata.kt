package unnamed

import player.phonograph.model.metadata.ConventionalMusicMetadataKey
import player.phonograph.model.metadata.InteractiveAction
import player.phonograph.model.metadata.Metadata
import player.phonograph.model.metadata.MusicMetadata

/**
 * Music tags read from a file: the fields under their conventional keys, and [extras], the raw
 * tag fields under the ids that the file's tag format gives them.
 */
class MappedMusicMetadata(
    override val genericTagFields: Map<ConventionalMusicMetadataKey, Metadata.Field>,
    val extras: Map<String, Metadata.Field>,
) : MusicMetadata

/**
 * The tags with [next]'s tag map in place of theirs (the first commit's MetadataMapper, kind 17):
 * only [MappedMusicMetadata] is rebuilt, with its extras; any other metadata is returned unchanged.
 */
fun MusicMetadata.mapTags(next: (MusicMetadata) -> Map<*, *>): MusicMetadata {
    val map = next(this)
    if (this !is MappedMusicMetadata) return this
    val converted = LinkedHashMap<ConventionalMusicMetadataKey, Metadata.Field>(map.size)
    for ((key, value) in map) converted[key as ConventionalMusicMetadataKey] = value as Metadata.Field
    return MappedMusicMetadata(converted, extras)
}

fun MusicMetadata.withNewTag(action: InteractiveAction.Edit.AddNewTag): MusicMetadata =
    mapTags { TagEditAction(action, 0).invoke(it) as Map<*, *> }

fun MusicMetadata.withUpdatedTag(action: InteractiveAction.Edit.UpdateTag): MusicMetadata =
    mapTags { TagEditAction(action, 1).invoke(it) as Map<*, *> }

fun MusicMetadata.withoutTag(action: InteractiveAction.Edit.RemoveTag): MusicMetadata =
    mapTags { TagEditAction(action, 2).invoke(it) as Map<*, *> }
