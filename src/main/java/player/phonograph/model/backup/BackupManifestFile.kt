package player.phonograph.model.backup

import kotlinx.serialization.Serializable

/**
 * Table of contents of a backup archive: the file name holding each item it contains.
 */
@Serializable
data class BackupManifestFile(
    val files: Map<BackupItem, String>,
)
