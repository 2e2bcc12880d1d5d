package player.phonograph.model.backup

import kotlinx.serialization.Serializable

/**
 * One kind of data a backup can hold. The constant name is the key in [BackupManifestFile.files].
 *
 * @param deprecated only kept so that older backups can still be restored; not offered for export
 * @param enabledByDefault preselected when the user starts a new export
 */
@Serializable
enum class BackupItem(val deprecated: Boolean, val enabledByDefault: Boolean) {
    Settings(false, true),
    PlayingQueues(false, true),
    Favorites(false, true),
    InternalPlaylists(false, true),
    MainDatabase(false, false),
    HistoryDatabase(false, true),
    SongPlayCountDatabase(false, true),
    PlayingQueuesDatabase(false, false),
    PathFilter(true, false),
    PathFilterDatabase(false, true),
    FavoriteDatabase(false, false),
}
