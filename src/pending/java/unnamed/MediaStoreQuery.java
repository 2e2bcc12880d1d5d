/*
 * Runs one of nineteen branches chosen by queryKind, each using the single long id. Most branches
 * prepare an SQL statement on the Database passed in and bind id as its only parameter. They map
 * the rows to song, album, artist, genre, playlist or playlist-entry objects, a list of ids, or a
 * count, and close the statement in a finally block. Case 3 builds a blurred-shadow draw result
 * from a CachedDrawScope. Case 9 resumes a continuation with a callback's result, case 10 stores a
 * selection record on an Emitter, and case 13 builds a PlaylistEntity from the one passed in. The
 * invoke argument must have the type its branch casts to.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MediaStoreQuery implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 17 pick a labeled case; every other value,
     * negative ones included, runs the default lookup of one song by _id.
     */
    public final int queryKind;

    /**
     * The only input besides the invoke argument. It is bound as the sole SQL parameter in every
     * database branch and passed on as a plain value in cases 3, 9, 10 and 13.
     */
    public final long id;

    public MediaStoreQuery(int queryKind, long id) {
        this.queryKind = queryKind;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        // The catch below rethrows the same Throwable, so callers see whatever a branch raised,
        // after that branch's finally block has already closed its statement.
        try {
            int queryKind = this.queryKind;
            // Shared return value for the branches that act only by side effect, cases 9 and 10.
            Unit unit = Unit.INSTANCE;
            long j = this.id;
            switch (queryKind) {
                case 0:
                    // Every database branch expects obj to be a Database; any other type fails
                    // with ClassCastException before any SQL is prepared.
                    Database db = (Database) obj;
                    // Calling getClass on a null obj throws NullPointerException, so a null
                    // database fails here rather than inside prepare.
                    db.getClass();
                    // Every song row of one album, ordered by track and then by _data, so songs
                    // that share a track number still come back in a fixed order.
                    StatementCursor _stmt = db.prepare("SELECT * from mediastore where album_id = ? order by track, _data");
                    // Every exit from this try, whether a return or a throw from a column lookup
                    // or row read, passes through the finally that closes the statement.
                    try {
                        // Index 1 fills the query's only placeholder with the id.
                        _stmt.bindLong(1, j);
                        // Column positions are resolved by name once, before the first step, and
                        // the loop then reads each row by these positions instead of looking names
                        // up per row.
                        final int _columnIndexOf_id = ComposeHelpers.getColumnIndexOrThrow(_stmt, "_id");
                        final int _columnIndexOf_data = ComposeHelpers.getColumnIndexOrThrow(_stmt, "_data");
                        final int _columnIndexOf_duration = ComposeHelpers.getColumnIndexOrThrow(_stmt, "duration");
                        final int _columnIndexOf_dateAdded = ComposeHelpers.getColumnIndexOrThrow(_stmt, "date_added");
                        final int _columnIndexOf_dateModified = ComposeHelpers.getColumnIndexOrThrow(_stmt, "date_modified");
                        final int _columnIndexOf_title = ComposeHelpers.getColumnIndexOrThrow(_stmt, "title");
                        final int _columnIndexOf_albumId = ComposeHelpers.getColumnIndexOrThrow(_stmt, "album_id");
                        final int _columnIndexOf_album = ComposeHelpers.getColumnIndexOrThrow(_stmt, "album");
                        final int _columnIndexOf_artistId = ComposeHelpers.getColumnIndexOrThrow(_stmt, "artist_id");
                        final int _columnIndexOf_artist = ComposeHelpers.getColumnIndexOrThrow(_stmt, "artist");
                        final int _columnIndexOf_year = ComposeHelpers.getColumnIndexOrThrow(_stmt, "year");
                        final int _columnIndexOf_track = ComposeHelpers.getColumnIndexOrThrow(_stmt, "track");
                        final int _columnIndexOf_albumArtist = ComposeHelpers.getColumnIndexOrThrow(_stmt, "album_artist");
                        final int _columnIndexOf_composer = ComposeHelpers.getColumnIndexOrThrow(_stmt, "composer");
                        // An album with no matching rows yields an empty list, never null.
                        final List<SongEntity> _result = new ArrayList<SongEntity>();
                        // Each call moves to the next row, and the loop ends when step returns
                        // false after the last row.
                        while (_stmt.step()) {
                            final SongEntity _item;
                            final long _tmpId;
                            _tmpId = _stmt.getLong(_columnIndexOf_id);
                            final String _tmpData;
                            _tmpData = _stmt.getText(_columnIndexOf_data);
                            final long _tmpDuration;
                            _tmpDuration = _stmt.getLong(_columnIndexOf_duration);
                            final long _tmpDateAdded;
                            _tmpDateAdded = _stmt.getLong(_columnIndexOf_dateAdded);
                            final long _tmpDateModified;
                            _tmpDateModified = _stmt.getLong(_columnIndexOf_dateModified);
                            final String _tmpTitle;
                            _tmpTitle = _stmt.getText(_columnIndexOf_title);
                            final long _tmpAlbumId;
                            _tmpAlbumId = _stmt.getLong(_columnIndexOf_albumId);
                            final String _tmpAlbum;
                            _tmpAlbum = _stmt.getText(_columnIndexOf_album);
                            final long _tmpArtistId;
                            _tmpArtistId = _stmt.getLong(_columnIndexOf_artistId);
                            final String _tmpArtist;
                            _tmpArtist = _stmt.getText(_columnIndexOf_artist);
                            final int _tmpYear;
                            // Year and track are read as longs and narrowed to int, which keeps
                            // only the low 32 bits: a stored 4294967297 becomes 1.
                            _tmpYear = (int) (_stmt.getLong(_columnIndexOf_year));
                            final int _tmpTrack;
                            _tmpTrack = (int) (_stmt.getLong(_columnIndexOf_track));
                            final String _tmpAlbumArtist;
                            _tmpAlbumArtist = _stmt.getText(_columnIndexOf_albumArtist);
                            final String _tmpComposer;
                            _tmpComposer = _stmt.getText(_columnIndexOf_composer);
                            // SongEntity takes its values grouped by type rather than in column
                            // order: the two ints (year, track), then the six longs (id, duration,
                            // date added, date modified, album id, artist id), then the six
                            // strings (data, title, album, artist, album artist, composer). Any
                            // call that builds it must keep this order.
                            _item = new SongEntity(_tmpYear,_tmpTrack,_tmpId,_tmpDuration,_tmpDateAdded,_tmpDateModified,_tmpAlbumId,_tmpArtistId,_tmpData,_tmpTitle,_tmpAlbum,_tmpArtist,_tmpAlbumArtist,_tmpComposer);
                            _result.add(_item);
                        }
                        // Returning from inside the try still runs the finally, so the statement
                        // is closed only after the whole list has been built.
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                case 1:
                    Database db2 = (Database) obj;
                    db2.getClass();
                    // One album by id, read from the albums table.
                    StatementCursor _stmt_1 = db2.prepare("SELECT * from albums where album_id = ?");
                    try {
                        _stmt_1.bindLong(1, j);
                        final int _columnIndexOf_albumId = ComposeHelpers.getColumnIndexOrThrow(_stmt_1, "album_id");
                        final int _columnIndexOf_album = ComposeHelpers.getColumnIndexOrThrow(_stmt_1, "album");
                        final int _columnIndexOf_artistId = ComposeHelpers.getColumnIndexOrThrow(_stmt_1, "artist_id");
                        final int _columnIndexOf_albumArtist = ComposeHelpers.getColumnIndexOrThrow(_stmt_1, "album_artist");
                        final int _columnIndexOf_year = ComposeHelpers.getColumnIndexOrThrow(_stmt_1, "year");
                        final int _columnIndexOf_dateModified = ComposeHelpers.getColumnIndexOrThrow(_stmt_1, "date_modified");
                        final int _columnIndexOf_songCount = ComposeHelpers.getColumnIndexOrThrow(_stmt_1, "song_count");
                        final CacheEntry _result_1;
                        // A single step reads at most the first row. When the id matches nothing,
                        // the branch returns null instead of throwing.
                        if (_stmt_1.step()) {
                            final String _tmpAlbum_1;
                            final long _tmpAlbumId_1;
                            _tmpAlbumId_1 = _stmt_1.getLong(_columnIndexOf_albumId);
                            _tmpAlbum_1 = _stmt_1.getText(_columnIndexOf_album);
                            final long _tmpArtistId_1;
                            _tmpArtistId_1 = _stmt_1.getLong(_columnIndexOf_artistId);
                            final String _tmpAlbumArtist_1;
                            _tmpAlbumArtist_1 = _stmt_1.getText(_columnIndexOf_albumArtist);
                            final int _tmpYear_1;
                            _tmpYear_1 = (int) (_stmt_1.getLong(_columnIndexOf_year));
                            final long _tmpDateModified_1;
                            _tmpDateModified_1 = _stmt_1.getLong(_columnIndexOf_dateModified);
                            final int _tmpSongCount;
                            _tmpSongCount = (int) (_stmt_1.getLong(_columnIndexOf_songCount));
                            // CacheEntry receives year and song count first, then album id, artist
                            // id and date modified, then the album and album artist strings.
                            _result_1 = new CacheEntry(_tmpYear_1,_tmpSongCount,_tmpAlbumId_1,_tmpArtistId_1,_tmpDateModified_1,_tmpAlbum_1,_tmpAlbumArtist_1);
                        } else {
                            _result_1 = null;
                        }
                        // The null or the entry is returned only after the finally has closed the
                        // statement.
                        return _result_1;
                    } finally {
                        _stmt_1.close();
                    }
                case 2:
                    Database db3 = (Database) obj;
                    db3.getClass();
                    // Counts the album's songs. An aggregate without GROUP BY produces one row
                    // even when nothing matches, so an empty album yields 0 from the query itself.
                    StatementCursor _stmt_2 = db3.prepare("SELECT COUNT(*) from mediastore where album_id = ?");
                    try {
                        _stmt_2.bindLong(1, j);
                        final int _result_2;
                        if (_stmt_2.step()) {
                            // Column 0 is the only column of a count query; the long count is
                            // narrowed to int.
                            _result_2 = (int) (_stmt_2.getLong(0));
                        } else {
                            // Used only if step produces no row at all.
                            _result_2 = 0;
                        }
                        return _result_2;
                    } finally {
                        _stmt_2.close();
                    }
                case 3:
                    // Here obj is a CachedDrawScope, not a Database, so no statement is prepared
                    // or closed in this branch.
                    CachedDrawScope drawScope = (CachedDrawScope)obj;
                    // the high 32 bits of the packed size hold the width as float bits
                    float halfWidth = Float.intBitsToFloat((int) (drawScope.cacheParams.getSize() >> 32)) / 2.0F;

                    // halfWidth is computed once and passed both to createBlurredShadow and to
                    // BlurredShape, so the two always receive the same value; a width of 240 gives
                    // 120 to both.
                    BlurShadow shadow = UiHelpers2.createBlurredShadow(drawScope,halfWidth);

                    // The draw action captures the id j.
                    TaggedLongLambda drawAction = new TaggedLongLambda(5,j);

                    // The value returned by onDraw is the branch's result.
                    return drawScope.onDraw(new BlurredShape(halfWidth,shadow,drawAction));
                case 4:
                    Database db4 = (Database) obj;
                    db4.getClass();
                    // Songs linked to one artist through linkage_artist_song, ordered by album
                    // name and then track. Selecting mediastore.* returns only song columns, so
                    // the column reads match case 0.
                    StatementCursor _stmt_3 = db4.prepare("SELECT mediastore.* from linkage_artist_song inner join mediastore on linkage_artist_song._id = mediastore._id where linkage_artist_song.artist_id = ? order by album, track");
                    try {
                        _stmt_3.bindLong(1, j);
                        // Each branch resolves positions against its own statement, since column
                        // positions depend on that statement's result.
                        final int _columnIndexOf_id_1 = ComposeHelpers.getColumnIndexOrThrow(_stmt_3, "_id");
                        final int _columnIndexOf_data_1 = ComposeHelpers.getColumnIndexOrThrow(_stmt_3, "_data");
                        final int _columnIndexOf_duration_1 = ComposeHelpers.getColumnIndexOrThrow(_stmt_3, "duration");
                        final int _columnIndexOf_dateAdded_1 = ComposeHelpers.getColumnIndexOrThrow(_stmt_3, "date_added");
                        final int _columnIndexOf_dateModified_1 = ComposeHelpers.getColumnIndexOrThrow(_stmt_3, "date_modified");
                        final int _columnIndexOf_title_1 = ComposeHelpers.getColumnIndexOrThrow(_stmt_3, "title");
                        final int _columnIndexOf_albumId_1 = ComposeHelpers.getColumnIndexOrThrow(_stmt_3, "album_id");
                        final int _columnIndexOf_album_1 = ComposeHelpers.getColumnIndexOrThrow(_stmt_3, "album");
                        final int _columnIndexOf_artistId_1 = ComposeHelpers.getColumnIndexOrThrow(_stmt_3, "artist_id");
                        final int _columnIndexOf_artist_1 = ComposeHelpers.getColumnIndexOrThrow(_stmt_3, "artist");
                        final int _columnIndexOf_year_1 = ComposeHelpers.getColumnIndexOrThrow(_stmt_3, "year");
                        final int _columnIndexOf_track_1 = ComposeHelpers.getColumnIndexOrThrow(_stmt_3, "track");
                        final int _columnIndexOf_albumArtist_1 = ComposeHelpers.getColumnIndexOrThrow(_stmt_3, "album_artist");
                        final int _columnIndexOf_composer_1 = ComposeHelpers.getColumnIndexOrThrow(_stmt_3, "composer");
                        // Empty when the artist has no linked songs.
                        final List<SongEntity> _result_3 = new ArrayList<SongEntity>();
                        while (_stmt_3.step()) {
                            final SongEntity _item_1;
                            final long _tmpId_1;
                            _tmpId_1 = _stmt_3.getLong(_columnIndexOf_id_1);
                            final String _tmpData_1;
                            _tmpData_1 = _stmt_3.getText(_columnIndexOf_data_1);
                            final long _tmpDuration_1;
                            _tmpDuration_1 = _stmt_3.getLong(_columnIndexOf_duration_1);
                            final long _tmpDateAdded_1;
                            _tmpDateAdded_1 = _stmt_3.getLong(_columnIndexOf_dateAdded_1);
                            final long _tmpDateModified_2;
                            _tmpDateModified_2 = _stmt_3.getLong(_columnIndexOf_dateModified_1);
                            final String _tmpTitle_1;
                            _tmpTitle_1 = _stmt_3.getText(_columnIndexOf_title_1);
                            final long _tmpAlbumId_2;
                            _tmpAlbumId_2 = _stmt_3.getLong(_columnIndexOf_albumId_1);
                            final String _tmpAlbum_2;
                            _tmpAlbum_2 = _stmt_3.getText(_columnIndexOf_album_1);
                            final long _tmpArtistId_2;
                            _tmpArtistId_2 = _stmt_3.getLong(_columnIndexOf_artistId_1);
                            final String _tmpArtist_1;
                            _tmpArtist_1 = _stmt_3.getText(_columnIndexOf_artist_1);
                            final int _tmpYear_2;
                            _tmpYear_2 = (int) (_stmt_3.getLong(_columnIndexOf_year_1));
                            final int _tmpTrack_1;
                            _tmpTrack_1 = (int) (_stmt_3.getLong(_columnIndexOf_track_1));
                            final String _tmpAlbumArtist_2;
                            _tmpAlbumArtist_2 = _stmt_3.getText(_columnIndexOf_albumArtist_1);
                            final String _tmpComposer_1;
                            _tmpComposer_1 = _stmt_3.getText(_columnIndexOf_composer_1);
                            // Same type-grouped argument order as in case 0.
                            _item_1 = new SongEntity(_tmpYear_2,_tmpTrack_1,_tmpId_1,_tmpDuration_1,_tmpDateAdded_1,_tmpDateModified_2,_tmpAlbumId_2,_tmpArtistId_2,_tmpData_1,_tmpTitle_1,_tmpAlbum_2,_tmpArtist_1,_tmpAlbumArtist_2,_tmpComposer_1);
                            _result_3.add(_item_1);
                        }
                        return _result_3;
                    } finally {
                        _stmt_3.close();
                    }
                case 5:
                    Database db5 = (Database) obj;
                    db5.getClass();
                    // COUNT(album_id) counts only rows whose album_id is not NULL, so it can be
                    // lower than the number of the artist's link rows.
                    StatementCursor _stmt_4 = db5.prepare("SELECT COUNT(album_id) from linkage_artist_album where artist_id = ?");
                    try {
                        _stmt_4.bindLong(1, j);
                        final int _result_5;
                        if (_stmt_4.step()) {
                            // Narrowed to int like every count in this class.
                            _result_5 = (int) (_stmt_4.getLong(0));
                        } else {
                            _result_5 = 0;
                        }
                        return _result_5;
                    } finally {
                        _stmt_4.close();
                    }
                case 6:
                    Database db6 = (Database) obj;
                    db6.getClass();
                    // Number of song links for the artist; rows whose _id is NULL are not counted.
                    StatementCursor _stmt_5 = db6.prepare("SELECT COUNT(_id) from linkage_artist_song where artist_id = ?");
                    try {
                        _stmt_5.bindLong(1, j);
                        final int _result_6;
                        if (_stmt_5.step()) {
                            _result_6 = (int) (_stmt_5.getLong(0));
                        } else {
                            _result_6 = 0;
                        }
                        return _result_6;
                    } finally {
                        _stmt_5.close();
                    }
                case 7:
                    Database db7 = (Database) obj;
                    db7.getClass();
                    // One artist by id, or null when none matches.
                    StatementCursor _stmt_6 = db7.prepare("SELECT * from artists where artist_id = ?");
                    try {
                        _stmt_6.bindLong(1, j);
                        final int _columnIndexOf_artistId_2 = ComposeHelpers.getColumnIndexOrThrow(_stmt_6, "artist_id");
                        final int _columnIndexOf_artist_2 = ComposeHelpers.getColumnIndexOrThrow(_stmt_6, "artist");
                        final int _columnIndexOf_albumCount = ComposeHelpers.getColumnIndexOrThrow(_stmt_6, "album_count");
                        final int _columnIndexOf_songCount_1 = ComposeHelpers.getColumnIndexOrThrow(_stmt_6, "song_count");
                        final ArtistEntity _result_8;
                        if (_stmt_6.step()) {
                            final String _tmpArtist_2;
                            final long _tmpArtistId_3;
                            _tmpArtistId_3 = _stmt_6.getLong(_columnIndexOf_artistId_2);
                            _tmpArtist_2 = _stmt_6.getText(_columnIndexOf_artist_2);
                            final int _tmpAlbumCount;
                            _tmpAlbumCount = (int) (_stmt_6.getLong(_columnIndexOf_albumCount));
                            final int _tmpSongCount_1;
                            _tmpSongCount_1 = (int) (_stmt_6.getLong(_columnIndexOf_songCount_1));
                            // ArtistEntity takes album count and song count first, then the id and
                            // the name.
                            _result_8 = new ArtistEntity(_tmpAlbumCount,_tmpSongCount_1,_tmpArtistId_3,_tmpArtist_2);
                        } else {
                            _result_8 = null;
                        }
                        return _result_8;
                    } finally {
                        _stmt_6.close();
                    }
                case 8:
                    Database db8 = (Database) obj;
                    db8.getClass();
                    // Albums linked to the artist, newest year first and by album name within a
                    // year: for years 2020, 2018 and 2020, the two 2020 albums come first in name
                    // order, then the 2018 one.
                    StatementCursor _stmt_7 = db8.prepare("SELECT albums.* from linkage_artist_album inner join albums on linkage_artist_album.album_id = albums.album_id where linkage_artist_album.artist_id = ? order by year desc, album");
                    try {
                        _stmt_7.bindLong(1, j);
                        final int _columnIndexOf_albumId_2 = ComposeHelpers.getColumnIndexOrThrow(_stmt_7, "album_id");
                        final int _columnIndexOf_album_2 = ComposeHelpers.getColumnIndexOrThrow(_stmt_7, "album");
                        final int _columnIndexOf_artistId_3 = ComposeHelpers.getColumnIndexOrThrow(_stmt_7, "artist_id");
                        final int _columnIndexOf_albumArtist_2 = ComposeHelpers.getColumnIndexOrThrow(_stmt_7, "album_artist");
                        final int _columnIndexOf_year_2 = ComposeHelpers.getColumnIndexOrThrow(_stmt_7, "year");
                        final int _columnIndexOf_dateModified_1 = ComposeHelpers.getColumnIndexOrThrow(_stmt_7, "date_modified");
                        final int _columnIndexOf_songCount_2 = ComposeHelpers.getColumnIndexOrThrow(_stmt_7, "song_count");
                        // Empty when the artist has no linked albums.
                        final List<CacheEntry> _result_9 = new ArrayList<CacheEntry>();
                        while (_stmt_7.step()) {
                            final CacheEntry _item_3;
                            final String _tmpAlbum_3;
                            final long _tmpAlbumId_3;
                            _tmpAlbumId_3 = _stmt_7.getLong(_columnIndexOf_albumId_2);
                            _tmpAlbum_3 = _stmt_7.getText(_columnIndexOf_album_2);
                            final long _tmpArtistId_4;
                            _tmpArtistId_4 = _stmt_7.getLong(_columnIndexOf_artistId_3);
                            final String _tmpAlbumArtist_3;
                            _tmpAlbumArtist_3 = _stmt_7.getText(_columnIndexOf_albumArtist_2);
                            final int _tmpYear_3;
                            _tmpYear_3 = (int) (_stmt_7.getLong(_columnIndexOf_year_2));
                            final long _tmpDateModified_3;
                            _tmpDateModified_3 = _stmt_7.getLong(_columnIndexOf_dateModified_1);
                            final int _tmpSongCount_2;
                            _tmpSongCount_2 = (int) (_stmt_7.getLong(_columnIndexOf_songCount_2));
                            _item_3 = new CacheEntry(_tmpYear_3,_tmpSongCount_2,_tmpAlbumId_3,_tmpArtistId_4,_tmpDateModified_3,_tmpAlbum_3,_tmpAlbumArtist_3);
                            _result_9.add(_item_3);
                        }
                        return _result_9;
                    } finally {
                        _stmt_7.close();
                    }
                case 9:
                    // obj is a ContinuationCanceller here, and no database is involved.
                    ContinuationCanceller continuationCanceller = (ContinuationCanceller) obj;
                    Function1 function = continuationCanceller.callback;
                    // When the callback or the continuation is null, the branch does nothing and
                    // returns unit.
                    if (function != null) {
                        CoroutineContinuation continuation = continuationCanceller.continuation;
                        if (continuation != null) {
                            Object resultContinuation;
                            try {
                                // j is boxed to a Long for the callback, and the callback's return
                                // value becomes the continuation's result.
                                resultContinuation = function.invoke(j);
                            } catch (Throwable th) {
                                // Any Throwable from the callback is caught and wrapped, so the
                                // continuation is resumed with a failure instead of the exception
                                // leaving invoke.
                                resultContinuation = new ResultFailure(th);
                            }
                            // Resumed once per call, with either the callback's value or the
                            // wrapped failure.
                            continuation.resumeWith(resultContinuation);
                        }
                    }
                    return unit;
                // Stores a Cursor-kind SelectionRecord built from this.id under SELECTION_HANDLE
                // on the Emitter passed in, then returns unit.
                case 10:
                    ((Emitter) obj).set(StateKeys.SELECTION_HANDLE, new SelectionRecord(SourceKind.Cursor, this.id, Position.Middle, true));
                    return unit;
                case 11:
                    Database db9 = (Database) obj;
                    db9.getClass();
                    // Songs linked to one genre. The query has no ORDER BY, so row order is
                    // whatever the database returns and is not guaranteed.
                    StatementCursor _stmt_8 = db9.prepare("SELECT mediastore.* from linkage_genre_song inner join mediastore on linkage_genre_song._id = mediastore._id where linkage_genre_song.genre_id = ?");
                    try {
                        _stmt_8.bindLong(1, j);
                        final int _columnIndexOf_id_2 = ComposeHelpers.getColumnIndexOrThrow(_stmt_8, "_id");
                        final int _columnIndexOf_data_2 = ComposeHelpers.getColumnIndexOrThrow(_stmt_8, "_data");
                        final int _columnIndexOf_duration_2 = ComposeHelpers.getColumnIndexOrThrow(_stmt_8, "duration");
                        final int _columnIndexOf_dateAdded_2 = ComposeHelpers.getColumnIndexOrThrow(_stmt_8, "date_added");
                        final int _columnIndexOf_dateModified_2 = ComposeHelpers.getColumnIndexOrThrow(_stmt_8, "date_modified");
                        final int _columnIndexOf_title_2 = ComposeHelpers.getColumnIndexOrThrow(_stmt_8, "title");
                        final int _columnIndexOf_albumId_3 = ComposeHelpers.getColumnIndexOrThrow(_stmt_8, "album_id");
                        final int _columnIndexOf_album_3 = ComposeHelpers.getColumnIndexOrThrow(_stmt_8, "album");
                        final int _columnIndexOf_artistId_4 = ComposeHelpers.getColumnIndexOrThrow(_stmt_8, "artist_id");
                        final int _columnIndexOf_artist_3 = ComposeHelpers.getColumnIndexOrThrow(_stmt_8, "artist");
                        final int _columnIndexOf_year_4 = ComposeHelpers.getColumnIndexOrThrow(_stmt_8, "year");
                        final int _columnIndexOf_track_2 = ComposeHelpers.getColumnIndexOrThrow(_stmt_8, "track");
                        final int _columnIndexOf_albumArtist_3 = ComposeHelpers.getColumnIndexOrThrow(_stmt_8, "album_artist");
                        final int _columnIndexOf_composer_2 = ComposeHelpers.getColumnIndexOrThrow(_stmt_8, "composer");
                        final List<SongEntity> _result_10 = new ArrayList<SongEntity>();
                        while (_stmt_8.step()) {
                            final SongEntity _item_4;
                            final long _tmpId_2;
                            _tmpId_2 = _stmt_8.getLong(_columnIndexOf_id_2);
                            final String _tmpData_2;
                            _tmpData_2 = _stmt_8.getText(_columnIndexOf_data_2);
                            final long _tmpDuration_2;
                            _tmpDuration_2 = _stmt_8.getLong(_columnIndexOf_duration_2);
                            final long _tmpDateAdded_2;
                            _tmpDateAdded_2 = _stmt_8.getLong(_columnIndexOf_dateAdded_2);
                            final long _tmpDateModified_4;
                            _tmpDateModified_4 = _stmt_8.getLong(_columnIndexOf_dateModified_2);
                            final String _tmpTitle_2;
                            _tmpTitle_2 = _stmt_8.getText(_columnIndexOf_title_2);
                            final long _tmpAlbumId_4;
                            _tmpAlbumId_4 = _stmt_8.getLong(_columnIndexOf_albumId_3);
                            final String _tmpAlbum_4;
                            _tmpAlbum_4 = _stmt_8.getText(_columnIndexOf_album_3);
                            final long _tmpArtistId_5;
                            _tmpArtistId_5 = _stmt_8.getLong(_columnIndexOf_artistId_4);
                            final String _tmpArtist_3;
                            _tmpArtist_3 = _stmt_8.getText(_columnIndexOf_artist_3);
                            final int _tmpYear_4;
                            _tmpYear_4 = (int) (_stmt_8.getLong(_columnIndexOf_year_4));
                            final int _tmpTrack_2;
                            _tmpTrack_2 = (int) (_stmt_8.getLong(_columnIndexOf_track_2));
                            final String _tmpAlbumArtist_4;
                            _tmpAlbumArtist_4 = _stmt_8.getText(_columnIndexOf_albumArtist_3);
                            final String _tmpComposer_2;
                            _tmpComposer_2 = _stmt_8.getText(_columnIndexOf_composer_2);
                            _item_4 = new SongEntity(_tmpYear_4,_tmpTrack_2,_tmpId_2,_tmpDuration_2,_tmpDateAdded_2,_tmpDateModified_4,_tmpAlbumId_4,_tmpArtistId_5,_tmpData_2,_tmpTitle_2,_tmpAlbum_4,_tmpArtist_3,_tmpAlbumArtist_4,_tmpComposer_2);
                            _result_10.add(_item_4);
                        }
                        // Empty when the genre has no linked songs.
                        return _result_10;
                    } finally {
                        _stmt_8.close();
                    }
                case 12:
                    Database db10 = (Database) obj;
                    db10.getClass();
                    // One genre by id, or null when none matches.
                    StatementCursor _stmt_9 = db10.prepare("SELECT * from genres where genre_id = ?");
                    try {
                        _stmt_9.bindLong(1, j);
                        final int _columnIndexOf_genreId = ComposeHelpers.getColumnIndexOrThrow(_stmt_9, "genre_id");
                        final int _columnIndexOf_genre = ComposeHelpers.getColumnIndexOrThrow(_stmt_9, "genre");
                        final int _columnIndexOf_category = ComposeHelpers.getColumnIndexOrThrow(_stmt_9, "category");
                        final int _columnIndexOf_genreIdMediastore = ComposeHelpers.getColumnIndexOrThrow(_stmt_9, "genre_id_mediastore");
                        final int _columnIndexOf_songCount_3 = ComposeHelpers.getColumnIndexOrThrow(_stmt_9, "song_count");
                        final GenreEntity _result_11;
                        if (_stmt_9.step()) {
                            final long _tmpGenreId;
                            _tmpGenreId = _stmt_9.getLong(_columnIndexOf_genreId);
                            final String _tmpGenre;
                            _tmpGenre = _stmt_9.getText(_columnIndexOf_genre);
                            final String _tmpCategory;
                            // category is the only column tested for NULL here, so a SQL NULL
                            // becomes a Java null category, while the other columns are read
                            // directly.
                            if (_stmt_9.isNull(_columnIndexOf_category)) {
                                _tmpCategory = null;
                            } else {
                                _tmpCategory = _stmt_9.getText(_columnIndexOf_category);
                            }
                            final long _tmpGenreIdMediastore;
                            _tmpGenreIdMediastore = _stmt_9.getLong(_columnIndexOf_genreIdMediastore);
                            final int _tmpSongCount_3;
                            _tmpSongCount_3 = (int) (_stmt_9.getLong(_columnIndexOf_songCount_3));
                            // GenreEntity takes its values in the same order as the columns.
                            _result_11 = new GenreEntity(_tmpGenreId,_tmpGenre,_tmpCategory,_tmpGenreIdMediastore,_tmpSongCount_3);
                        } else {
                            _result_11 = null;
                        }
                        return _result_11;
                    } finally {
                        _stmt_9.close();
                    }
                case 13:
                	// obj is a PlaylistEntity here; getClass rejects null with
                	// NullPointerException before copyWithDefaults is called with j.
                	PlaylistEntity p = (PlaylistEntity)obj;
                    p.getClass();
                    return PlaylistEntity.copyWithDefaults(p, null, j, 7);
                case 14:
                    Database db11 = (Database) obj;
                    db11.getClass();
                    // One playlist by id, or null when none matches.
                    StatementCursor _stmt_10 = db11.prepare("SELECT * from playlists where playlist_id = ?");
                    try {
                        _stmt_10.bindLong(1, j);
                        final int _columnIndexOf_playlistId = ComposeHelpers.getColumnIndexOrThrow(_stmt_10, "playlist_id");
                        final int _columnIndexOf_playlistName = ComposeHelpers.getColumnIndexOrThrow(_stmt_10, "playlist_name");
                        final int _columnIndexOf_dateAdded_3 = ComposeHelpers.getColumnIndexOrThrow(_stmt_10, "date_added");
                        final int _columnIndexOf_dateModified_2 = ComposeHelpers.getColumnIndexOrThrow(_stmt_10, "date_modified");
                        final PlaylistEntity _result_12;
                        if (_stmt_10.step()) {
                            final long _tmpPlaylistId;
                            _tmpPlaylistId = _stmt_10.getLong(_columnIndexOf_playlistId);
                            final String _tmpPlaylistName;
                            _tmpPlaylistName = _stmt_10.getText(_columnIndexOf_playlistName);
                            final long _tmpDateAdded_3;
                            _tmpDateAdded_3 = _stmt_10.getLong(_columnIndexOf_dateAdded_3);
                            final long _tmpDateModified_5;
                            _tmpDateModified_5 = _stmt_10.getLong(_columnIndexOf_dateModified_2);
                            // PlaylistEntity takes id, date added and date modified before the
                            // name.
                            _result_12 = new PlaylistEntity(_tmpPlaylistId,_tmpDateAdded_3,_tmpDateModified_5,_tmpPlaylistName);
                        } else {
                            _result_12 = null;
                        }
                        return _result_12;
                    } finally {
                        _stmt_10.close();
                    }
                case 15:
                    Database db12 = (Database) obj;
                    db12.getClass();
                    // Playlist songs in ascending position. SELECT * returns the columns of both
                    // tables, and because the join requires equal _id values, whichever _id column
                    // the lookup resolves gives the same number.
                    StatementCursor _stmt_11 = db12.prepare("SELECT * FROM mediastore INNER JOIN playlist_songs ON mediastore._id = playlist_songs._id WHERE playlist_id =? ORDER BY position ASC");
                    try {
                        _stmt_11.bindLong(1, j);
                        final int _columnIndexOf_id_3 = ComposeHelpers.getColumnIndexOrThrow(_stmt_11, "_id");
                        final int _columnIndexOf_data_3 = ComposeHelpers.getColumnIndexOrThrow(_stmt_11, "_data");
                        final int _columnIndexOf_duration_3 = ComposeHelpers.getColumnIndexOrThrow(_stmt_11, "duration");
                        final int _columnIndexOf_dateAdded_4 = ComposeHelpers.getColumnIndexOrThrow(_stmt_11, "date_added");
                        final int _columnIndexOf_dateModified_3 = ComposeHelpers.getColumnIndexOrThrow(_stmt_11, "date_modified");
                        final int _columnIndexOf_title_3 = ComposeHelpers.getColumnIndexOrThrow(_stmt_11, "title");
                        final int _columnIndexOf_albumId_5 = ComposeHelpers.getColumnIndexOrThrow(_stmt_11, "album_id");
                        final int _columnIndexOf_album_5 = ComposeHelpers.getColumnIndexOrThrow(_stmt_11, "album");
                        final int _columnIndexOf_artistId_6 = ComposeHelpers.getColumnIndexOrThrow(_stmt_11, "artist_id");
                        final int _columnIndexOf_artist_5 = ComposeHelpers.getColumnIndexOrThrow(_stmt_11, "artist");
                        final int _columnIndexOf_year_6 = ComposeHelpers.getColumnIndexOrThrow(_stmt_11, "year");
                        final int _columnIndexOf_track_4 = ComposeHelpers.getColumnIndexOrThrow(_stmt_11, "track");
                        final int _columnIndexOf_albumArtist_5 = ComposeHelpers.getColumnIndexOrThrow(_stmt_11, "album_artist");
                        final int _columnIndexOf_composer_5 = ComposeHelpers.getColumnIndexOrThrow(_stmt_11, "composer");
                        // playlist_id and position come from playlist_songs; the remaining columns
                        // fill the SongEntity.
                        final int _columnIndexOf_playlistId_1 = ComposeHelpers.getColumnIndexOrThrow(_stmt_11, "playlist_id");
                        final int _columnIndexOf_position = ComposeHelpers.getColumnIndexOrThrow(_stmt_11, "position");
                        final List<PlaylistSongEntry> _result_13 = new ArrayList<PlaylistSongEntry>();
                        while (_stmt_11.step()) {
                            final PlaylistSongEntry _item_6;
                            final long _tmpPlaylistId_1;
                            _tmpPlaylistId_1 = _stmt_11.getLong(_columnIndexOf_playlistId_1);
                            final int _tmpPosition;
                            _tmpPosition = (int) (_stmt_11.getLong(_columnIndexOf_position));
                            final SongEntity _tmpSong;
                            final long _tmpId_3;
                            _tmpId_3 = _stmt_11.getLong(_columnIndexOf_id_3);
                            final String _tmpData_3;
                            _tmpData_3 = _stmt_11.getText(_columnIndexOf_data_3);
                            final long _tmpDuration_3;
                            _tmpDuration_3 = _stmt_11.getLong(_columnIndexOf_duration_3);
                            final long _tmpDateAdded_5;
                            _tmpDateAdded_5 = _stmt_11.getLong(_columnIndexOf_dateAdded_4);
                            final long _tmpDateModified_6;
                            _tmpDateModified_6 = _stmt_11.getLong(_columnIndexOf_dateModified_3);
                            final String _tmpTitle_3;
                            _tmpTitle_3 = _stmt_11.getText(_columnIndexOf_title_3);
                            final long _tmpAlbumId_6;
                            _tmpAlbumId_6 = _stmt_11.getLong(_columnIndexOf_albumId_5);
                            final String _tmpAlbum_6;
                            _tmpAlbum_6 = _stmt_11.getText(_columnIndexOf_album_5);
                            final long _tmpArtistId_7;
                            _tmpArtistId_7 = _stmt_11.getLong(_columnIndexOf_artistId_6);
                            final String _tmpArtist_5;
                            _tmpArtist_5 = _stmt_11.getText(_columnIndexOf_artist_5);
                            final int _tmpYear_6;
                            _tmpYear_6 = (int) (_stmt_11.getLong(_columnIndexOf_year_6));
                            final int _tmpTrack_4;
                            _tmpTrack_4 = (int) (_stmt_11.getLong(_columnIndexOf_track_4));
                            final String _tmpAlbumArtist_5;
                            _tmpAlbumArtist_5 = _stmt_11.getText(_columnIndexOf_albumArtist_5);
                            final String _tmpComposer_4;
                            _tmpComposer_4 = _stmt_11.getText(_columnIndexOf_composer_5);
                            _tmpSong = new SongEntity(_tmpYear_6,_tmpTrack_4,_tmpId_3,_tmpDuration_3,_tmpDateAdded_5,_tmpDateModified_6,_tmpAlbumId_6,_tmpArtistId_7,_tmpData_3,_tmpTitle_3,_tmpAlbum_6,_tmpArtist_5,_tmpAlbumArtist_5,_tmpComposer_4);
                            // Each row becomes its own entry pairing the song with its position
                            // and playlist id. A song listed twice in the playlist therefore
                            // yields two entries with different positions.
                            _item_6 = new PlaylistSongEntry(_tmpSong,_tmpPosition,_tmpPlaylistId_1);
                            _result_13.add(_item_6);
                        }
                        // Empty when the playlist has no songs.
                        return _result_13;
                    } finally {
                        _stmt_11.close();
                    }
                case 16:
                    Database db13 = (Database) obj;
                    db13.getClass();
                    // COALESCE turns the NULL that MAX gives for an empty playlist into -1, so the
                    // result plus one is the position after the last: positions 0, 1 and 2 give 2
                    // and then 3, and no rows give -1 and then 0.
                    StatementCursor _stmt_12 = db13.prepare("SELECT COALESCE(MAX(position), -1) FROM playlist_songs WHERE playlist_id = ?");
                    try {
                        _stmt_12.bindLong(1, j);
                        final int _result_14;
                        if (_stmt_12.step()) {
                            _result_14 = (int) (_stmt_12.getLong(0));
                        } else {
                            // Used only if step produces no row; an empty playlist already yields
                            // -1 from the query.
                            _result_14 = 0;
                        }
                        return _result_14;
                    } finally {
                        _stmt_12.close();
                    }
                case 17:
                    Database db14 = (Database) obj;
                    db14.getClass();
                    // Only the _id column is read, so each link row becomes one boxed Long, and
                    // repeated links appear as repeated ids.
                    StatementCursor _stmt_13 = db14.prepare("SELECT _id from linkage_genre_song where genre_id = ?");
                    try {
                        _stmt_13.bindLong(1, j);
                        final List<Long> _result_15 = new ArrayList<Long>();
                        while (_stmt_13.step()) {
                            Long _item_7;
                            // Reads the single selected column, which is boxed for the list.
                            _item_7 = _stmt_13.getLong(0);
                            _result_15.add(_item_7);
                        }
                        // Empty when the genre has no links.
                        return _result_15;
                    } finally {
                        _stmt_13.close();
                    }
                default:
                    Database db15 = (Database) obj;
                    db15.getClass();
                    // Default for every queryKind not matched above: one song by _id, or null when
                    // none matches.
                    StatementCursor _stmt_14 = db15.prepare("SELECT * from mediastore where _id = ?");
                    try {
                        _stmt_14.bindLong(1, j);
                        final int _columnIndexOf_id_4 = ComposeHelpers.getColumnIndexOrThrow(_stmt_14, "_id");
                        final int _columnIndexOf_data_4 = ComposeHelpers.getColumnIndexOrThrow(_stmt_14, "_data");
                        final int _columnIndexOf_duration_4 = ComposeHelpers.getColumnIndexOrThrow(_stmt_14, "duration");
                        final int _columnIndexOf_dateAdded_6 = ComposeHelpers.getColumnIndexOrThrow(_stmt_14, "date_added");
                        final int _columnIndexOf_dateModified_4 = ComposeHelpers.getColumnIndexOrThrow(_stmt_14, "date_modified");
                        final int _columnIndexOf_title_4 = ComposeHelpers.getColumnIndexOrThrow(_stmt_14, "title");
                        final int _columnIndexOf_albumId_7 = ComposeHelpers.getColumnIndexOrThrow(_stmt_14, "album_id");
                        final int _columnIndexOf_album_7 = ComposeHelpers.getColumnIndexOrThrow(_stmt_14, "album");
                        final int _columnIndexOf_artistId_8 = ComposeHelpers.getColumnIndexOrThrow(_stmt_14, "artist_id");
                        final int _columnIndexOf_artist_7 = ComposeHelpers.getColumnIndexOrThrow(_stmt_14, "artist");
                        final int _columnIndexOf_year_8 = ComposeHelpers.getColumnIndexOrThrow(_stmt_14, "year");
                        final int _columnIndexOf_track_6 = ComposeHelpers.getColumnIndexOrThrow(_stmt_14, "track");
                        final int _columnIndexOf_albumArtist_7 = ComposeHelpers.getColumnIndexOrThrow(_stmt_14, "album_artist");
                        final int _columnIndexOf_composer_7 = ComposeHelpers.getColumnIndexOrThrow(_stmt_14, "composer");
                        final SongEntity _result_2;
                        // Only the first row is read; with no matching row the result is null.
                        if (_stmt_14.step()) {
                            final String _tmpData_4;
                            final long _tmpId_4;
                            _tmpId_4 = _stmt_14.getLong(_columnIndexOf_id_4);
                            _tmpData_4 = _stmt_14.getText(_columnIndexOf_data_4);
                            final long _tmpDuration_4;
                            _tmpDuration_4 = _stmt_14.getLong(_columnIndexOf_duration_4);
                            final long _tmpDateAdded_6;
                            _tmpDateAdded_6 = _stmt_14.getLong(_columnIndexOf_dateAdded_6);
                            final long _tmpDateModified_7;
                            _tmpDateModified_7 = _stmt_14.getLong(_columnIndexOf_dateModified_4);
                            final String _tmpTitle_4;
                            _tmpTitle_4 = _stmt_14.getText(_columnIndexOf_title_4);
                            final long _tmpAlbumId_7;
                            _tmpAlbumId_7 = _stmt_14.getLong(_columnIndexOf_albumId_7);
                            final String _tmpAlbum_7;
                            _tmpAlbum_7 = _stmt_14.getText(_columnIndexOf_album_7);
                            final long _tmpArtistId_8;
                            _tmpArtistId_8 = _stmt_14.getLong(_columnIndexOf_artistId_8);
                            final String _tmpArtist_7;
                            _tmpArtist_7 = _stmt_14.getText(_columnIndexOf_artist_7);
                            final int _tmpYear_8;
                            _tmpYear_8 = (int) (_stmt_14.getLong(_columnIndexOf_year_8));
                            final int _tmpTrack_6;
                            _tmpTrack_6 = (int) (_stmt_14.getLong(_columnIndexOf_track_6));
                            final String _tmpAlbumArtist_7;
                            _tmpAlbumArtist_7 = _stmt_14.getText(_columnIndexOf_albumArtist_7);
                            final String _tmpComposer_7;
                            _tmpComposer_7 = _stmt_14.getText(_columnIndexOf_composer_7);
                            // Same type-grouped argument order as in case 0.
                            _result_2 = new SongEntity(_tmpYear_8,_tmpTrack_6,_tmpId_4,_tmpDuration_4,_tmpDateAdded_6,_tmpDateModified_7,_tmpAlbumId_7,_tmpArtistId_8,_tmpData_4,_tmpTitle_4,_tmpAlbum_7,_tmpArtist_7,_tmpAlbumArtist_7,_tmpComposer_7);
                        } else {
                            _result_2 = null;
                        }
                        return _result_2;
                    } finally {
                        _stmt_14.close();
                    }
            }
        } catch(Throwable throwable) {
            // The caught Throwable is rethrown as it is.
            throw throwable;
        }
    }
}
