package player.phonograph.model.metadata

import org.jaudiotagger.tag.FieldKey

/**
 * The music tag keys the tag editor shows and edits. Each stands for the jaudiotagger
 * [FieldKey] of the same name. Callers keep tables indexed by [ordinal], so new keys go last.
 */
enum class ConventionalMusicMetadataKey(val fieldKey: FieldKey) : Metadata.Key {
    TITLE(FieldKey.TITLE),
    ARTIST(FieldKey.ARTIST),
    ALBUM(FieldKey.ALBUM),
    ALBUM_ARTIST(FieldKey.ALBUM_ARTIST),
    COMPOSER(FieldKey.COMPOSER),
    LYRICIST(FieldKey.LYRICIST),
    CONDUCTOR(FieldKey.CONDUCTOR),
    REMIXER(FieldKey.REMIXER),
    PRODUCER(FieldKey.PRODUCER),
    GENRE(FieldKey.GENRE),
    YEAR(FieldKey.YEAR),
    TRACK(FieldKey.TRACK),
    TRACK_TOTAL(FieldKey.TRACK_TOTAL),
    DISC_NO(FieldKey.DISC_NO),
    DISC_TOTAL(FieldKey.DISC_TOTAL),
    COMMENT(FieldKey.COMMENT),
    LYRICS(FieldKey.LYRICS),
    GROUPING(FieldKey.GROUPING),
    MOOD(FieldKey.MOOD),
    BPM(FieldKey.BPM),
    KEY(FieldKey.KEY),
    RATING(FieldKey.RATING),
    ISRC(FieldKey.ISRC),
    RECORD_LABEL(FieldKey.RECORD_LABEL),
    COPYRIGHT(FieldKey.COPYRIGHT),
    LANGUAGE(FieldKey.LANGUAGE),
    ENCODER(FieldKey.ENCODER),
    MUSICBRAINZ_TRACK_ID(FieldKey.MUSICBRAINZ_TRACK_ID),
    MUSICBRAINZ_ARTISTID(FieldKey.MUSICBRAINZ_ARTISTID),
    MUSICBRAINZ_RELEASEID(FieldKey.MUSICBRAINZ_RELEASEID),
    MUSICBRAINZ_RELEASEARTISTID(FieldKey.MUSICBRAINZ_RELEASEARTISTID),
    MUSICBRAINZ_RELEASE_GROUP_ID(FieldKey.MUSICBRAINZ_RELEASE_GROUP_ID),
    MUSICBRAINZ_RELEASE_STATUS(FieldKey.MUSICBRAINZ_RELEASE_STATUS),
    MUSICBRAINZ_RELEASE_TYPE(FieldKey.MUSICBRAINZ_RELEASE_TYPE),
    MUSICBRAINZ_RELEASE_COUNTRY(FieldKey.MUSICBRAINZ_RELEASE_COUNTRY),
}
