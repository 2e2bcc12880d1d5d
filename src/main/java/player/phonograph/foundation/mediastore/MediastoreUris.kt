package player.phonograph.foundation.mediastore

import android.net.Uri
import android.provider.MediaStore

/*
 * MediaStore audio URIs of the external volume, built once on first use.
 * Java callers read the fields statically (`MediastoreUrisKt.albumArtUri.getValue()`).
 */

/** Base of album artwork (`content://media/external/audio/albumart`); append the album id. */
@JvmField
val albumArtUri: Lazy<Uri> = lazy {
    MediaStore.AUTHORITY_URI.buildUpon().appendPath("external").appendPath("audio").appendPath("albumart").build()
}

/** Songs of the external volume; append a song id for one song. */
@JvmField
val externalAudioUri: Lazy<Uri> = lazy { MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL) }

/** The external audio content URI used for deleting songs by `_data`. */
@JvmField
val externalContentUriHolder: Lazy<Uri> = lazy { MediaStore.Audio.Media.EXTERNAL_CONTENT_URI }

/** The external audio collections whose observers learn of library changes: songs, albums, artists, genres. */
@JvmField
val uris: Lazy<List<Uri>> = lazy {
    listOf(
        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
        MediaStore.Audio.Albums.getContentUri(MediaStore.VOLUME_EXTERNAL),
        MediaStore.Audio.Artists.getContentUri(MediaStore.VOLUME_EXTERNAL),
        MediaStore.Audio.Genres.getContentUri(MediaStore.VOLUME_EXTERNAL),
    )
}
