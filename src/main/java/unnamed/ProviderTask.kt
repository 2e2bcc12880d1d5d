package unnamed

/**
 * The MusicBrainz branch of the first commit's merged provider task: runs [query] on the
 * MusicBrainz service and gives the decoded answer, or null.
 */
suspend fun MusicInfoProvider.lookup(query: InfoQuery): Any? {
    val service = service.musicBrainzService
    return when (query) {
        is EntityRelation -> when (query.type) {
            MusicBrainzEntityType.ReleaseGroup -> fetchResult(service.searchReleaseGroup(query.value))
            MusicBrainzEntityType.Release -> fetchResult(service.searchRelease(query.value))
            MusicBrainzEntityType.Artist -> fetchResult(service.searchArtist(query.value))
            MusicBrainzEntityType.Recording -> fetchResult(service.searchRecording(query.value))
        }
        is SecondaryEntityRelation -> when (query.type) {
            MusicBrainzEntityType.ReleaseGroup -> fetchResult(service.lookupReleaseGroup(query.value))
            MusicBrainzEntityType.Release -> fetchResult(service.lookupRelease(query.value))
            MusicBrainzEntityType.Artist -> fetchResult(service.lookupArtist(query.value))
            MusicBrainzEntityType.Recording -> fetchResult(service.lookupRecording(query.value))
        }
    }
}
