package player.phonograph.model.backup

import kotlinx.serialization.Serializable

/**
 * Backup of the path filter: folders excluded from ([blacklist]) or limited to ([whitelist]) the library.
 */
@Serializable
data class ExportedPathFilter(
    val version: Int,
    val blacklist: List<String>,
    val whitelist: List<String>,
)
