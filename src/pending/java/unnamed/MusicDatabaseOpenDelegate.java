/*
 * Defines one SQLite schema for a database object and supplies its lifecycle hooks: creating and
 * dropping the thirteen data tables with their indexes, setting up each opened connection,
 * removing leftover triggers after a migration, and checking an existing file against the expected
 * layout. Each override receives an already open connection and none of them closes it. Statements
 * that return no rows go through UiHelpers5.executeAndClose, while the two reads prepare a
 * statement and step it. createAllTables, dropAllTables and onValidateSchema list the same
 * thirteen tables, so adding or removing a table means changing all three. The stored database
 * object is only used by onOpen, to reach its invalidation tracker.
 */
package unnamed;

import android.content.Intent;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import player.phonograph.repo.room.MusicDatabase_Impl;

/**
 * Final delegate bound to a single database instance; it keeps no mutable state of its own, so any
 * state between calls lives in the tracker objects reached through db.
 */
public final class MusicDatabaseOpenDelegate extends OpenDelegate {
    /**
     * Only read in onOpen, where its invalidation tracker supplies the modification-log settings,
     * the observed-table lock and the optional multi-instance client.
     */
    public final MusicDatabase_Impl db;

    /**
     * Hands the base class two fixed strings and the number 3; the first string is the same
     * identity hash that createAllTables writes into room_master_table, so changing one without
     * the other makes the stored and expected values differ.
     */
    public MusicDatabaseOpenDelegate(MusicDatabase_Impl musicDatabase_Impl) {
        super("261741ad6ed8b3004afdd49beb39449a", 3, "0b1527c80c6fe1955ce421386000c0fa");
        this.db = musicDatabase_Impl;
    }

    /**
     * Builds the full schema on an empty file; every statement uses IF NOT EXISTS or OR REPLACE,
     * so running it twice adds no duplicate tables, indexes or master rows.
     */
    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // Calling getClass on a null reference throws NullPointerException, so this line makes a
        // null connection fail here before any SQL runs; the same pattern opens every other
        // override.
        connection.getClass();
        // Column list, types, NOT NULL flags and the single-column key must stay in step with the
        // mediastore entry in onValidateSchema, or validation reports a mismatch.
        UiHelpers5.executeAndClose(connection, "CREATE TABLE IF NOT EXISTS `mediastore` (`_id` INTEGER NOT NULL, `_data` TEXT NOT NULL, `duration` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, `date_modified` INTEGER NOT NULL, `title` TEXT NOT NULL, `album_id` INTEGER NOT NULL, `album` TEXT NOT NULL, `artist_id` INTEGER NOT NULL, `artist` TEXT NOT NULL, `year` INTEGER NOT NULL, `track` INTEGER NOT NULL, `album_artist` TEXT NOT NULL, `composer` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        UiHelpers5.executeAndClose(connection, "CREATE INDEX IF NOT EXISTS `index_mediastore__id__data_title` ON `mediastore` (`_id`, `_data`, `title`)");
        UiHelpers5.executeAndClose(connection, "CREATE TABLE IF NOT EXISTS `playlists` (`playlist_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_name` TEXT NOT NULL, `date_added` INTEGER NOT NULL, `date_modified` INTEGER NOT NULL)");
        UiHelpers5.executeAndClose(connection, "CREATE TABLE IF NOT EXISTS `playlist_songs` (`playlist_song_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_id` INTEGER NOT NULL DEFAULT 0, `playlist_id` INTEGER NOT NULL DEFAULT 0, `position` INTEGER NOT NULL, `path` TEXT NOT NULL, FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`playlist_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // Two indexes over the same pair in opposite orders, so lookups that start from either the
        // playlist or the song can use a leading index column.
        UiHelpers5.executeAndClose(connection, "CREATE INDEX IF NOT EXISTS `index_playlist_songs_playlist_id__id` ON `playlist_songs` (`playlist_id`, `_id`)");
        UiHelpers5.executeAndClose(connection, "CREATE INDEX IF NOT EXISTS `index_playlist_songs__id_playlist_id` ON `playlist_songs` (`_id`, `playlist_id`)");
        UiHelpers5.executeAndClose(connection, "CREATE TABLE IF NOT EXISTS `favorite_songs` (`_id` INTEGER NOT NULL, `path` TEXT NOT NULL, `title` TEXT NOT NULL, `date_added` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        UiHelpers5.executeAndClose(connection, "CREATE INDEX IF NOT EXISTS `index_favorite_songs__id` ON `favorite_songs` (`_id`)");
        UiHelpers5.executeAndClose(connection, "CREATE INDEX IF NOT EXISTS `index_favorite_songs_path` ON `favorite_songs` (`path`)");
        // Composite key of primary_id then type, so the same primary_id may appear once per
        // distinct type value.
        UiHelpers5.executeAndClose(connection, "CREATE TABLE IF NOT EXISTS `favorite_playlists` (`primary_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `sub_id` INTEGER NOT NULL, `location` TEXT NOT NULL, `title` TEXT NOT NULL, `date_added` INTEGER NOT NULL, PRIMARY KEY(`primary_id`, `type`))");
        UiHelpers5.executeAndClose(connection, "CREATE INDEX IF NOT EXISTS `index_favorite_playlists_primary_id_type` ON `favorite_playlists` (`primary_id`, `type`)");
        UiHelpers5.executeAndClose(connection, "CREATE INDEX IF NOT EXISTS `index_favorite_playlists_sub_id_location` ON `favorite_playlists` (`sub_id`, `location`)");
        // filename is the only nullable column here, and the three-part key means one row per
        // domain, id and source combination.
        UiHelpers5.executeAndClose(connection, "CREATE TABLE IF NOT EXISTS `cache_images` (`cache_domain` INTEGER NOT NULL, `cache_id` INTEGER NOT NULL, `cache_source` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `empty` INTEGER NOT NULL, `filename` TEXT, PRIMARY KEY(`cache_domain`, `cache_id`, `cache_source`))");
        // Quoted text defaults are written as SQL literals; onValidateSchema compares them in that
        // same quoted form, as in 'Unnamed Album'.
        UiHelpers5.executeAndClose(connection, "CREATE TABLE IF NOT EXISTS `albums` (`album_id` INTEGER NOT NULL, `album` TEXT NOT NULL DEFAULT 'Unnamed Album', `artist_id` INTEGER NOT NULL, `album_artist` TEXT NOT NULL DEFAULT 'Unknown Artist', `year` INTEGER NOT NULL, `date_modified` INTEGER NOT NULL, `song_count` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`album_id`))");
        UiHelpers5.executeAndClose(connection, "CREATE INDEX IF NOT EXISTS `index_albums_album_id_album` ON `albums` (`album_id`, `album`)");
        // The artist key combines id and name, so one artist_id can appear with several artist
        // names.
        UiHelpers5.executeAndClose(connection, "CREATE TABLE IF NOT EXISTS `artists` (`artist_id` INTEGER NOT NULL, `artist` TEXT NOT NULL, `album_count` INTEGER NOT NULL DEFAULT 0, `song_count` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`artist_id`, `artist`))");
        // Key order is artist_id then album_id even though album_id is declared first; validation
        // records this as key positions 1 and 2.
        UiHelpers5.executeAndClose(connection, "CREATE TABLE IF NOT EXISTS `linkage_artist_album` (`album_id` INTEGER NOT NULL, `artist_id` INTEGER NOT NULL, PRIMARY KEY(`artist_id`, `album_id`))");
        UiHelpers5.executeAndClose(connection, "CREATE INDEX IF NOT EXISTS `index_linkage_artist_album_album_id_artist_id` ON `linkage_artist_album` (`album_id`, `artist_id`)");
        UiHelpers5.executeAndClose(connection, "CREATE TABLE IF NOT EXISTS `linkage_artist_song` (`_id` INTEGER NOT NULL, `artist_id` INTEGER NOT NULL, `role` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`artist_id`, `_id`))");
        UiHelpers5.executeAndClose(connection, "CREATE INDEX IF NOT EXISTS `index_linkage_artist_song__id_artist_id` ON `linkage_artist_song` (`_id`, `artist_id`)");
        // AUTOINCREMENT makes SQLite hand out increasing genre_id values that are not reused after
        // deletes; category is nullable.
        UiHelpers5.executeAndClose(connection, "CREATE TABLE IF NOT EXISTS `genres` (`genre_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `genre` TEXT NOT NULL, `category` TEXT, `genre_id_mediastore` INTEGER NOT NULL, `song_count` INTEGER NOT NULL DEFAULT 0)");
        UiHelpers5.executeAndClose(connection, "CREATE INDEX IF NOT EXISTS `index_genres_genre_id_genre` ON `genres` (`genre_id`, `genre`)");
        UiHelpers5.executeAndClose(connection, "CREATE TABLE IF NOT EXISTS `linkage_genre_song` (`genre_id` INTEGER NOT NULL, `_id` INTEGER NOT NULL, `source` TEXT, PRIMARY KEY(`genre_id`, `_id`))");
        UiHelpers5.executeAndClose(connection, "CREATE INDEX IF NOT EXISTS `index_linkage_genre_song_genre_id__id` ON `linkage_genre_song` (`genre_id`, `_id`)");
        UiHelpers5.executeAndClose(connection, "CREATE TABLE IF NOT EXISTS `metadata` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
        // Bookkeeping table kept outside the validated set; dropAllTables leaves it in place.
        UiHelpers5.executeAndClose(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps exactly one identity row, overwriting any
        // older hash rather than adding a second.
        UiHelpers5.executeAndClose(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '261741ad6ed8b3004afdd49beb39449a')");
    }

    /**
     * Removes the same thirteen data tables that createAllTables makes, in the same order; IF
     * EXISTS lets it run on a file missing any of them, and room_master_table is not dropped.
     */
    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        connection.getClass();
        UiHelpers5.executeAndClose(connection, "DROP TABLE IF EXISTS `mediastore`");
        UiHelpers5.executeAndClose(connection, "DROP TABLE IF EXISTS `playlists`");
        UiHelpers5.executeAndClose(connection, "DROP TABLE IF EXISTS `playlist_songs`");
        UiHelpers5.executeAndClose(connection, "DROP TABLE IF EXISTS `favorite_songs`");
        UiHelpers5.executeAndClose(connection, "DROP TABLE IF EXISTS `favorite_playlists`");
        UiHelpers5.executeAndClose(connection, "DROP TABLE IF EXISTS `cache_images`");
        UiHelpers5.executeAndClose(connection, "DROP TABLE IF EXISTS `albums`");
        UiHelpers5.executeAndClose(connection, "DROP TABLE IF EXISTS `artists`");
        UiHelpers5.executeAndClose(connection, "DROP TABLE IF EXISTS `linkage_artist_album`");
        UiHelpers5.executeAndClose(connection, "DROP TABLE IF EXISTS `linkage_artist_song`");
        UiHelpers5.executeAndClose(connection, "DROP TABLE IF EXISTS `genres`");
        UiHelpers5.executeAndClose(connection, "DROP TABLE IF EXISTS `linkage_genre_song`");
        UiHelpers5.executeAndClose(connection, "DROP TABLE IF EXISTS `metadata`");
    }

    /**
     * Does nothing beyond the null check; all table creation happens in createAllTables.
     */
    @Override
    public final void onCreate(SQLiteConnection connection) {
        connection.getClass();
    }

    /**
     * Prepares every opened connection: turns on foreign keys, sets up change tracking only on
     * writable connections, then starts the multi-instance client if the tracker has one.
     */
    @Override
    public final void onOpen(SQLiteConnection connection) {
        connection.getClass();
        // Needed on each connection because SQLite's foreign_keys setting is per connection and
        // off by default; without it the cascade from playlists to playlist_songs would not fire.
        UiHelpers5.executeAndClose(connection, "PRAGMA foreign_keys = ON");
        InvalidationTracker invalidationTracker = this.db.getInvalidationTracker();
        TriggerBasedInvalidationTracker implementation = invalidationTracker.implementation;
        implementation.getClass();
        // Reads whether the connection is read-only; the tracking setup below writes schema
        // objects, which a query-only connection would reject.
        SQLiteStatement statement = connection.prepare("PRAGMA query_only");
        boolean queryOnly;
        try {
            statement.step();
            queryOnly = statement.getFirstBoolean();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                AutoCloseableKt.closeFinally(statement, th);
            }
        }
        // Normal path: closes the statement with no pending error before queryOnly is used.
        AutoCloseableKt.closeFinally(statement, null);
        // The modification log is only set up on writable connections
        if (!queryOnly) {
            // Keeps temporary tables in memory rather than in a file.
            UiHelpers5.executeAndClose(connection, "PRAGMA temp_store = MEMORY");
            // Lets triggers fire from statements run inside other triggers.
            UiHelpers5.executeAndClose(connection, "PRAGMA recursive_triggers = 1");
            // Drops any modification log that already exists so the CREATE below always builds a
            // new, empty one.
            UiHelpers5.executeAndClose(connection, "DROP TABLE IF EXISTS room_table_modification_log");
            // The tracker chooses where the log lives: as a TEMP table, seen only by this
            // connection, or as an ordinary table.
            if (implementation.useTempTable) {
                UiHelpers5.executeAndClose(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                // Removes the word TEMP from the same statement, giving CREATE  TABLE IF NOT
                // EXISTS with a doubled space, which SQLite accepts.
                UiHelpers5.executeAndClose(connection, StringsKt.replace("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", ""));
            }
            // Marks the observed tables for a resync under the tracker's own lock, because the log
            // was just rebuilt and any previous state no longer matches it.
            ObservedTableStates tableStates = implementation.observedTableStates;
            ReentrantLock reentrantLock = tableStates.lock;
            reentrantLock.lock();
            try {
                // Set inside the try so the finally always releases the lock, even if the write
                // were to throw.
                tableStates.needsSync = true;
            } finally {
                reentrantLock.unlock();
            }
        }
        // Reads the client and its intent under trackerLock so both values come from the same
        // moment.
        synchronized (invalidationTracker.trackerLock) {
            MultiInstanceInvalidationClient client = invalidationTracker.multiInstanceInvalidationClient;
            // With no client configured nothing starts; with a client, a missing intent is a
            // broken setup and fails loudly instead of calling start with null.
            if (client != null) {
                Intent intent = invalidationTracker.multiInstanceInvalidationIntent;
                if (intent == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                client.start(intent);
            }
        }
    }

    /**
     * No work before a migration beyond the null check.
     */
    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        connection.getClass();
    }

    /**
     * After a migration, removes triggers whose names begin with room_fts_content_sync_.
     */
    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        connection.getClass();
        // Names are collected first and dropped only after the SELECT is closed, so no DROP
        // changes sqlite_master while the statement is still reading it.
        ListBuilder triggerNames = CollectionsKt.createListBuilder();
        SQLiteStatement statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            // step returns false once there are no more rows; column 0 is the name column of
            // sqlite_master.
            while (statement.step()) {
                triggerNames.add(statement.getText(0));
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                AutoCloseableKt.closeFinally(statement, th);
            }
        }
        AutoCloseableKt.closeFinally(statement, null);
        // Drop leftover FTS content sync triggers
        for (String triggerName : CollectionsKt.build(triggerNames)) {
            // The false argument makes the prefix test case-sensitive, so only names starting with
            // exactly this lowercase prefix are dropped.
            if (StringsKt.startsWith(triggerName, "room_fts_content_sync_", false)) {
                // IF EXISTS makes the drop harmless if the trigger has already gone; the name is
                // joined into the SQL unquoted, so it must be a plain identifier.
                UiHelpers5.executeAndClose(connection, "DROP TRIGGER IF EXISTS ".concat(triggerName));
            }
        }
    }

    /**
     * Compares the live schema with the expected schema one table at a time and returns failure at
     * the first mismatch, so later tables are not checked once one fails. The message names the
     * table and its entity class and prints both layouts.
     */
    @Override
    public final ValidationResult onValidateSchema(SQLiteConnection connection) {
        connection.getClass();
        Map mediastoreColumns = new LinkedHashMap();
        // TableColumn arguments run name, type, not-null flag, primary-key position, default
        // value, then a final 1; position 0 means not in the key, and 1 or more gives the order
        // inside the key.
        mediastoreColumns.put("_id", new TableColumn("_id", "INTEGER", true, 1, null, 1));
        mediastoreColumns.put("_data", new TableColumn("_data", "TEXT", true, 0, null, 1));
        mediastoreColumns.put("duration", new TableColumn("duration", "INTEGER", true, 0, null, 1));
        mediastoreColumns.put("date_added", new TableColumn("date_added", "INTEGER", true, 0, null, 1));
        mediastoreColumns.put("date_modified", new TableColumn("date_modified", "INTEGER", true, 0, null, 1));
        mediastoreColumns.put("title", new TableColumn("title", "TEXT", true, 0, null, 1));
        mediastoreColumns.put("album_id", new TableColumn("album_id", "INTEGER", true, 0, null, 1));
        mediastoreColumns.put("album", new TableColumn("album", "TEXT", true, 0, null, 1));
        mediastoreColumns.put("artist_id", new TableColumn("artist_id", "INTEGER", true, 0, null, 1));
        mediastoreColumns.put("artist", new TableColumn("artist", "TEXT", true, 0, null, 1));
        mediastoreColumns.put("year", new TableColumn("year", "INTEGER", true, 0, null, 1));
        mediastoreColumns.put("track", new TableColumn("track", "INTEGER", true, 0, null, 1));
        mediastoreColumns.put("album_artist", new TableColumn("album_artist", "TEXT", true, 0, null, 1));
        mediastoreColumns.put("composer", new TableColumn("composer", "TEXT", true, 0, null, 1));
        // Empty sets still count: the table found on disk must also have no foreign keys.
        LinkedHashSet foreignKeys = new LinkedHashSet();
        LinkedHashSet indices = new LinkedHashSet();
        // The index name, non-unique flag, column order and ASC orders must match the CREATE INDEX
        // statement exactly, or equals fails.
        indices.add(new TableIndex("index_mediastore__id__data_title", false, Arrays.asList("_id", "_data", "title"), Arrays.asList("ASC", "ASC", "ASC")));
        TableInfo mediastoreInfo = new TableInfo("mediastore", mediastoreColumns, foreignKeys, indices);
        // Reads columns, foreign keys and indexes of the table as it exists on disk, to compare
        // with the expected TableInfo.
        TableInfo mediastoreFound = ComposeHelpers.readTableInfo(connection, "mediastore");
        // Equality covers columns, foreign keys and indexes, so a changed default or a renamed
        // index fails just like a missing column.
        if (!mediastoreInfo.equals(mediastoreFound)) {
            return new ValidationResult("mediastore(player.phonograph.repo.room.entity.MediastoreSongEntity).\n Expected:\n" + mediastoreInfo + "\n Found:\n" + mediastoreFound, false);
        }
        Map playlistsColumns = new LinkedHashMap();
        // Position 1 on an INTEGER PRIMARY KEY column; AUTOINCREMENT does not appear among the
        // arguments.
        playlistsColumns.put("playlist_id", new TableColumn("playlist_id", "INTEGER", true, 1, null, 1));
        playlistsColumns.put("playlist_name", new TableColumn("playlist_name", "TEXT", true, 0, null, 1));
        playlistsColumns.put("date_added", new TableColumn("date_added", "INTEGER", true, 0, null, 1));
        playlistsColumns.put("date_modified", new TableColumn("date_modified", "INTEGER", true, 0, null, 1));
        LinkedHashSet foreignKeys2 = new LinkedHashSet();
        LinkedHashSet indices2 = new LinkedHashSet();
        TableInfo playlistsInfo = new TableInfo("playlists", playlistsColumns, foreignKeys2, indices2);
        TableInfo playlistsFound = ComposeHelpers.readTableInfo(connection, "playlists");
        if (!playlistsInfo.equals(playlistsFound)) {
            return new ValidationResult("playlists(player.phonograph.repo.room.entity.PlaylistEntity).\n Expected:\n" + playlistsInfo + "\n Found:\n" + playlistsFound, false);
        }
        Map playlistSongsColumns = new LinkedHashMap();
        playlistSongsColumns.put("playlist_song_id", new TableColumn("playlist_song_id", "INTEGER", true, 1, null, 1));
        // Defaults are compared as SQL text, so the DEFAULT 0 in the CREATE statement appears as
        // the string "0".
        playlistSongsColumns.put("_id", new TableColumn("_id", "INTEGER", true, 0, "0", 1));
        playlistSongsColumns.put("playlist_id", new TableColumn("playlist_id", "INTEGER", true, 0, "0", 1));
        playlistSongsColumns.put("position", new TableColumn("position", "INTEGER", true, 0, null, 1));
        playlistSongsColumns.put("path", new TableColumn("path", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeys3 = new LinkedHashSet();
        // Describes the single foreign key to playlists(playlist_id), with CASCADE and NO ACTION
        // as in the CREATE statement.
        foreignKeys3.add(new TableForeignKey("playlists", "CASCADE", "NO ACTION", Collections.singletonList("playlist_id"), Collections.singletonList("playlist_id")));
        LinkedHashSet indices3 = new LinkedHashSet();
        indices3.add(new TableIndex("index_playlist_songs_playlist_id__id", false, Arrays.asList("playlist_id", "_id"), Arrays.asList("ASC", "ASC")));
        indices3.add(new TableIndex("index_playlist_songs__id_playlist_id", false, Arrays.asList("_id", "playlist_id"), Arrays.asList("ASC", "ASC")));
        TableInfo playlistSongsInfo = new TableInfo("playlist_songs", playlistSongsColumns, foreignKeys3, indices3);
        TableInfo playlistSongsFound = ComposeHelpers.readTableInfo(connection, "playlist_songs");
        if (!playlistSongsInfo.equals(playlistSongsFound)) {
            return new ValidationResult("playlist_songs(player.phonograph.repo.room.entity.PlaylistSongEntity).\n Expected:\n" + playlistSongsInfo + "\n Found:\n" + playlistSongsFound, false);
        }
        Map favoriteSongsColumns = new LinkedHashMap();
        favoriteSongsColumns.put("_id", new TableColumn("_id", "INTEGER", true, 1, null, 1));
        favoriteSongsColumns.put("path", new TableColumn("path", "TEXT", true, 0, null, 1));
        favoriteSongsColumns.put("title", new TableColumn("title", "TEXT", true, 0, null, 1));
        favoriteSongsColumns.put("date_added", new TableColumn("date_added", "INTEGER", true, 0, null, 1));
        LinkedHashSet foreignKeys4 = new LinkedHashSet();
        LinkedHashSet indices4 = new LinkedHashSet();
        indices4.add(new TableIndex("index_favorite_songs__id", false, Collections.singletonList("_id"), Collections.singletonList("ASC")));
        indices4.add(new TableIndex("index_favorite_songs_path", false, Collections.singletonList("path"), Collections.singletonList("ASC")));
        TableInfo favoriteSongsInfo = new TableInfo("favorite_songs", favoriteSongsColumns, foreignKeys4, indices4);
        TableInfo favoriteSongsFound = ComposeHelpers.readTableInfo(connection, "favorite_songs");
        if (!favoriteSongsInfo.equals(favoriteSongsFound)) {
            return new ValidationResult("favorite_songs(player.phonograph.repo.room.entity.FavoriteSongEntity).\n Expected:\n" + favoriteSongsInfo + "\n Found:\n" + favoriteSongsFound, false);
        }
        Map favoritePlaylistsColumns = new LinkedHashMap();
        favoritePlaylistsColumns.put("primary_id", new TableColumn("primary_id", "INTEGER", true, 1, null, 1));
        // Two key columns: primary_id is position 1 and type is position 2, matching PRIMARY
        // KEY(primary_id, type).
        favoritePlaylistsColumns.put("type", new TableColumn("type", "INTEGER", true, 2, null, 1));
        favoritePlaylistsColumns.put("sub_id", new TableColumn("sub_id", "INTEGER", true, 0, null, 1));
        favoritePlaylistsColumns.put("location", new TableColumn("location", "TEXT", true, 0, null, 1));
        favoritePlaylistsColumns.put("title", new TableColumn("title", "TEXT", true, 0, null, 1));
        favoritePlaylistsColumns.put("date_added", new TableColumn("date_added", "INTEGER", true, 0, null, 1));
        LinkedHashSet foreignKeys5 = new LinkedHashSet();
        LinkedHashSet indices5 = new LinkedHashSet();
        indices5.add(new TableIndex("index_favorite_playlists_primary_id_type", false, Arrays.asList("primary_id", "type"), Arrays.asList("ASC", "ASC")));
        indices5.add(new TableIndex("index_favorite_playlists_sub_id_location", false, Arrays.asList("sub_id", "location"), Arrays.asList("ASC", "ASC")));
        TableInfo favoritePlaylistsInfo = new TableInfo("favorite_playlists", favoritePlaylistsColumns, foreignKeys5, indices5);
        TableInfo favoritePlaylistsFound = ComposeHelpers.readTableInfo(connection, "favorite_playlists");
        if (!favoritePlaylistsInfo.equals(favoritePlaylistsFound)) {
            return new ValidationResult("favorite_playlists(player.phonograph.repo.room.entity.PinedPlaylistsEntity).\n Expected:\n" + favoritePlaylistsInfo + "\n Found:\n" + favoritePlaylistsFound, false);
        }
        Map cacheImagesColumns = new LinkedHashMap();
        cacheImagesColumns.put("cache_domain", new TableColumn("cache_domain", "INTEGER", true, 1, null, 1));
        cacheImagesColumns.put("cache_id", new TableColumn("cache_id", "INTEGER", true, 2, null, 1));
        // cache_source is third in the key, matching the three-column PRIMARY KEY order in
        // createAllTables.
        cacheImagesColumns.put("cache_source", new TableColumn("cache_source", "INTEGER", true, 3, null, 1));
        cacheImagesColumns.put("timestamp", new TableColumn("timestamp", "INTEGER", true, 0, null, 1));
        cacheImagesColumns.put("empty", new TableColumn("empty", "INTEGER", true, 0, null, 1));
        // Not-null flag false, because filename is the only nullable column in the CREATE
        // statement.
        cacheImagesColumns.put("filename", new TableColumn("filename", "TEXT", false, 0, null, 1));
        LinkedHashSet foreignKeys6 = new LinkedHashSet();
        LinkedHashSet indices6 = new LinkedHashSet();
        TableInfo cacheImagesInfo = new TableInfo("cache_images", cacheImagesColumns, foreignKeys6, indices6);
        TableInfo cacheImagesFound = ComposeHelpers.readTableInfo(connection, "cache_images");
        if (!cacheImagesInfo.equals(cacheImagesFound)) {
            return new ValidationResult("cache_images(player.phonograph.repo.room.entity.ImageCacheEntity).\n Expected:\n" + cacheImagesInfo + "\n Found:\n" + cacheImagesFound, false);
        }
        Map albumsColumns = new LinkedHashMap();
        albumsColumns.put("album_id", new TableColumn("album_id", "INTEGER", true, 1, null, 1));
        // The default keeps its single quotes, 'Unnamed Album', because that is how the literal
        // appears in the schema text.
        albumsColumns.put("album", new TableColumn("album", "TEXT", true, 0, "'Unnamed Album'", 1));
        albumsColumns.put("artist_id", new TableColumn("artist_id", "INTEGER", true, 0, null, 1));
        albumsColumns.put("album_artist", new TableColumn("album_artist", "TEXT", true, 0, "'Unknown Artist'", 1));
        albumsColumns.put("year", new TableColumn("year", "INTEGER", true, 0, null, 1));
        albumsColumns.put("date_modified", new TableColumn("date_modified", "INTEGER", true, 0, null, 1));
        albumsColumns.put("song_count", new TableColumn("song_count", "INTEGER", true, 0, "0", 1));
        LinkedHashSet foreignKeys7 = new LinkedHashSet();
        LinkedHashSet indices7 = new LinkedHashSet();
        indices7.add(new TableIndex("index_albums_album_id_album", false, Arrays.asList("album_id", "album"), Arrays.asList("ASC", "ASC")));
        TableInfo albumsInfo = new TableInfo("albums", albumsColumns, foreignKeys7, indices7);
        TableInfo albumsFound = ComposeHelpers.readTableInfo(connection, "albums");
        if (!albumsInfo.equals(albumsFound)) {
            return new ValidationResult("albums(player.phonograph.repo.room.entity.AlbumEntity).\n Expected:\n" + albumsInfo + "\n Found:\n" + albumsFound, false);
        }
        Map artistsColumns = new LinkedHashMap();
        artistsColumns.put("artist_id", new TableColumn("artist_id", "INTEGER", true, 1, null, 1));
        // The name column is key position 2, after artist_id, so a schema keyed only on artist_id
        // would fail here.
        artistsColumns.put("artist", new TableColumn("artist", "TEXT", true, 2, null, 1));
        artistsColumns.put("album_count", new TableColumn("album_count", "INTEGER", true, 0, "0", 1));
        artistsColumns.put("song_count", new TableColumn("song_count", "INTEGER", true, 0, "0", 1));
        LinkedHashSet foreignKeys8 = new LinkedHashSet();
        LinkedHashSet indices8 = new LinkedHashSet();
        TableInfo artistsInfo = new TableInfo("artists", artistsColumns, foreignKeys8, indices8);
        TableInfo artistsFound = ComposeHelpers.readTableInfo(connection, "artists");
        if (!artistsInfo.equals(artistsFound)) {
            return new ValidationResult("artists(player.phonograph.repo.room.entity.ArtistEntity).\n Expected:\n" + artistsInfo + "\n Found:\n" + artistsFound, false);
        }
        Map linkageArtistAlbumColumns = new LinkedHashMap();
        // Worked case: album_id is declared first but gets position 2, and artist_id gets position
        // 1, because the key is written PRIMARY KEY(artist_id, album_id).
        linkageArtistAlbumColumns.put("album_id", new TableColumn("album_id", "INTEGER", true, 2, null, 1));
        linkageArtistAlbumColumns.put("artist_id", new TableColumn("artist_id", "INTEGER", true, 1, null, 1));
        LinkedHashSet foreignKeys9 = new LinkedHashSet();
        LinkedHashSet indices9 = new LinkedHashSet();
        indices9.add(new TableIndex("index_linkage_artist_album_album_id_artist_id", false, Arrays.asList("album_id", "artist_id"), Arrays.asList("ASC", "ASC")));
        TableInfo linkageArtistAlbumInfo = new TableInfo("linkage_artist_album", linkageArtistAlbumColumns, foreignKeys9, indices9);
        TableInfo linkageArtistAlbumFound = ComposeHelpers.readTableInfo(connection, "linkage_artist_album");
        if (!linkageArtistAlbumInfo.equals(linkageArtistAlbumFound)) {
            return new ValidationResult("linkage_artist_album(player.phonograph.repo.room.entity.LinkageAlbumAndArtist).\n Expected:\n" + linkageArtistAlbumInfo + "\n Found:\n" + linkageArtistAlbumFound, false);
        }
        Map linkageArtistSongColumns = new LinkedHashMap();
        linkageArtistSongColumns.put("_id", new TableColumn("_id", "INTEGER", true, 2, null, 1));
        linkageArtistSongColumns.put("artist_id", new TableColumn("artist_id", "INTEGER", true, 1, null, 1));
        // role is outside the key with default "0"; the key is artist_id then _id, positions 1 and
        // 2.
        linkageArtistSongColumns.put("role", new TableColumn("role", "INTEGER", true, 0, "0", 1));
        LinkedHashSet foreignKeys10 = new LinkedHashSet();
        LinkedHashSet indices10 = new LinkedHashSet();
        indices10.add(new TableIndex("index_linkage_artist_song__id_artist_id", false, Arrays.asList("_id", "artist_id"), Arrays.asList("ASC", "ASC")));
        TableInfo linkageArtistSongInfo = new TableInfo("linkage_artist_song", linkageArtistSongColumns, foreignKeys10, indices10);
        TableInfo linkageArtistSongFound = ComposeHelpers.readTableInfo(connection, "linkage_artist_song");
        if (!linkageArtistSongInfo.equals(linkageArtistSongFound)) {
            return new ValidationResult("linkage_artist_song(player.phonograph.repo.room.entity.LinkageSongAndArtist).\n Expected:\n" + linkageArtistSongInfo + "\n Found:\n" + linkageArtistSongFound, false);
        }
        Map genresColumns = new LinkedHashMap();
        genresColumns.put("genre_id", new TableColumn("genre_id", "INTEGER", true, 1, null, 1));
        genresColumns.put("genre", new TableColumn("genre", "TEXT", true, 0, null, 1));
        // The only nullable column in genres, matching the bare TEXT in the CREATE statement.
        genresColumns.put("category", new TableColumn("category", "TEXT", false, 0, null, 1));
        genresColumns.put("genre_id_mediastore", new TableColumn("genre_id_mediastore", "INTEGER", true, 0, null, 1));
        genresColumns.put("song_count", new TableColumn("song_count", "INTEGER", true, 0, "0", 1));
        LinkedHashSet foreignKeys11 = new LinkedHashSet();
        LinkedHashSet indices11 = new LinkedHashSet();
        indices11.add(new TableIndex("index_genres_genre_id_genre", false, Arrays.asList("genre_id", "genre"), Arrays.asList("ASC", "ASC")));
        TableInfo genresInfo = new TableInfo("genres", genresColumns, foreignKeys11, indices11);
        TableInfo genresFound = ComposeHelpers.readTableInfo(connection, "genres");
        if (!genresInfo.equals(genresFound)) {
            return new ValidationResult("genres(player.phonograph.repo.room.entity.GenreEntity).\n Expected:\n" + genresInfo + "\n Found:\n" + genresFound, false);
        }
        Map linkageGenreSongColumns = new LinkedHashMap();
        linkageGenreSongColumns.put("genre_id", new TableColumn("genre_id", "INTEGER", true, 1, null, 1));
        linkageGenreSongColumns.put("_id", new TableColumn("_id", "INTEGER", true, 2, null, 1));
        // Nullable source column outside the key; genre_id then _id form the key in declared
        // order.
        linkageGenreSongColumns.put("source", new TableColumn("source", "TEXT", false, 0, null, 1));
        LinkedHashSet foreignKeys12 = new LinkedHashSet();
        LinkedHashSet indices12 = new LinkedHashSet();
        indices12.add(new TableIndex("index_linkage_genre_song_genre_id__id", false, Arrays.asList("genre_id", "_id"), Arrays.asList("ASC", "ASC")));
        TableInfo linkageGenreSongInfo = new TableInfo("linkage_genre_song", linkageGenreSongColumns, foreignKeys12, indices12);
        TableInfo linkageGenreSongFound = ComposeHelpers.readTableInfo(connection, "linkage_genre_song");
        if (!linkageGenreSongInfo.equals(linkageGenreSongFound)) {
            return new ValidationResult("linkage_genre_song(player.phonograph.repo.room.entity.LinkageGenreAndSong).\n Expected:\n" + linkageGenreSongInfo + "\n Found:\n" + linkageGenreSongFound, false);
        }
        Map metadataColumns = new LinkedHashMap();
        // A single TEXT key, so each key string appears at most once.
        metadataColumns.put("key", new TableColumn("key", "TEXT", true, 1, null, 1));
        metadataColumns.put("value", new TableColumn("value", "TEXT", true, 0, null, 1));
        LinkedHashSet foreignKeys13 = new LinkedHashSet();
        LinkedHashSet indices13 = new LinkedHashSet();
        TableInfo metadataInfo = new TableInfo("metadata", metadataColumns, foreignKeys13, indices13);
        TableInfo metadataFound = ComposeHelpers.readTableInfo(connection, "metadata");
        if (!metadataInfo.equals(metadataFound)) {
            return new ValidationResult("metadata(player.phonograph.repo.room.entity.Metadata).\n Expected:\n" + metadataInfo + "\n Found:\n" + metadataFound, false);
        }
        // Reached only when all thirteen tables match; a null message goes with a true result.
        return new ValidationResult(null, true);
    }
}
