package unnamed

class SongSyncer(val scope: CoroutineScopeHolder) {

    val sessionQueue = LruCache2(1)
    val writeQueue = ElementQueue(1)

    /**
     * Loads the entity for [id]; if there is one, runs the write for it.
     *
     * @return true if the write returned a positive count
     */
    suspend fun checkSongPresence(mapper: ArtistCursorMapper, id: Long): Boolean {
        val entity = runInDatabase(mapper.connection, true, false, MediaStoreQuery(7, id)) as ArtistEntity? ?: return false
        // Only a positive count returns true, so a count of 0 gives false.
        return (runInDatabase(scope, false, true, EventCalculator(this, entity, 1)) as Number).toInt() > 0
    }

    /**
     * Update song metadata in database.
     *
     * @param mapper Mapper to query existing records
     * @param id Artist ID
     * @param albumCount New album count (null keeps existing)
     * @param songCount New song count (null keeps existing)
     * @return true if the write returned [id]
     */
    suspend fun updateSongMetadata(
        mapper: ArtistCursorMapper,
        id: Long,
        albumCount: Int? = null,
        songCount: Int? = null,
    ): Boolean {
        // If no stored entity matches id, this returns false and nothing is written.
        val entity = runInDatabase(mapper.connection, true, false, MediaStoreQuery(7, id)) as ArtistEntity? ?: return false

        // Create updated entity
        val updated = ArtistEntity(
            albumCount = albumCount ?: entity.albumCount,
            songCount = songCount ?: entity.songCount,
            id = entity.id,
            name = entity.name,
        )

        // Success means the write returned id itself. Any other result gives false.
        return (runInDatabase(scope, false, true, EventCalculator(this, updated, 0)) as Number).toLong() == id
    }
}
