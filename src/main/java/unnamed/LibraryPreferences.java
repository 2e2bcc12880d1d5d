/*
 * Holds display preferences for one of two library pages, chosen by the int passed in. Page 0 uses
 * genre keys and any other value uses playlist keys. Grid size and sort mode are read from and
 * written to the persisted store under orientation-specific keys. Position and sort direction live
 * only in this instance, and columns, filters and grid column counts are fixed per page. Each
 * getter builds the same key and default provider as its setter, so a written value is what the
 * next read returns.
 */
package unnamed;

import android.content.Context;

public final class LibraryPreferences extends BasePreferences {
    /**
     * Kept in memory only; a new instance starts with false regardless of earlier calls.
     */
    public boolean ascending;
    public int position;
    /**
     * Selects the page: 0 takes the first branch of every switch, and every other value takes the
     * default branch.
     */
    public final int title;

    @Override
    public final Filter[] getFilters() {
        switch (this.title) {
            case 0:
                return new Filter[]{new Filter(6)};
            default:
                return new Filter[]{new Filter(5)};
        }
    }

    @Override
    public final SongColumn[] getColumns() {
        switch (this.title) {
            case 0:
                // Page 0 offers two columns and every other page offers four.
                return new SongColumn[]{SongColumn.DISPLAY_NAME, SongColumn.SONG_COUNT};
            default:
                SongColumn displayName = SongColumn.DISPLAY_NAME;
                SongColumn addedDate = SongColumn.ADDED_DATE;
                return new SongColumn[]{displayName, SongColumn.PATH, addedDate, SongColumn.MODIFIED_DATE};
        }
    }

    @Override
    public final boolean isFilterEnabled() {
        // Both branches return false, so filtering is reported off for every page.
        switch (this.title) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean isAscending() {
        switch (this.title) {
            case 0:
                return this.ascending;
            default:
                return this.ascending;
        }
    }

    public LibraryPreferences(Context context, int i) {
        super(context);
        this.title = i;
    }

    @Override
    public final int getGridSize() {
        DataStore2 entry;
        switch (this.title) {
            case 0:
                // Orientation is checked on each call, so portrait and landscape keep separate
                // sizes; the key and default provider must match those in setGridSize.
                if (Dispatchers2.isLandscape(this.resources)) {
                    entry = this.store.get(new ResultPair2(new PreferenceKey2("genre_grid_size_land"), new DefaultValueProvider3(20)));
                } else {
                    entry = this.store.get(new ResultPair2(new PreferenceKey2("genre_grid_size"), new DefaultValueProvider3(23)));
                }
                // The stored value is read as a Number and narrowed to int.
                return ((Number) entry.getData()).intValue();
            default:
                if (Dispatchers2.isLandscape(this.resources)) {
                    entry = this.store.get(new ResultPair2(new PreferenceKey2("playlist_grid_size_land"), new DefaultValueProvider3(23)));
                } else {
                    entry = this.store.get(new ResultPair2(new PreferenceKey2("playlist_grid_size"), new DefaultValueProvider3(17)));
                }
                return ((Number) entry.getData()).intValue();
        }
    }

    @Override
    public final int getPosition() {
        switch (this.title) {
            case 0:
                return this.position;
            default:
                return this.position;
        }
    }

    @Override
    public final int getGridColumns() {
        // Column counts are not stored: page 0 gives 6 in landscape and 4 in portrait, other pages
        // give 4 and 2.
        switch (this.title) {
            case 0:
                if (Dispatchers2.isLandscape(this.resources)) {
                    return 6;
                } else {
                    return 4;
                }
            default:
                if (Dispatchers2.isLandscape(this.resources)) {
                    return 4;
                } else {
                    return 2;
                }
        }
    }

    @Override
    public final SortMode getSortMode() {
        SortRequest watcherRegistry;
        switch (this.title) {
            case 0:
                // A new request is built on each call with the same key and default as
                // setSortMode, so a mode set there is read back here.
                watcherRegistry = new SortRequest(new SortOption(new ResultPair2(new PreferenceKey2("genre_sort_mode"), new DefaultValueProvider3(8)), 1));
                break;
            default:
                watcherRegistry = new SortRequest(new SortOption(new ResultPair2(new PreferenceKey2("playlist_sort_mode"), new DefaultValueProvider3(6)), 1));
                break;
        }
        return this.store.get(watcherRegistry).getData();
    }

    @Override
    public final void setAscending(boolean ascending) {
        switch (this.title) {
            case 0:
                this.ascending = ascending;
                break;
            default:
                this.ascending = ascending;
                break;
        }
    }

    @Override
    public final void setPosition(int position) {
        switch (this.title) {
            case 0:
                this.position = position;
                break;
            default:
                this.position = position;
                break;
        }
    }

    @Override
    public final void setSortMode(SortMode sortMode) {
        SortRequest watcherRegistry;
        switch (this.title) {
            case 0:
                watcherRegistry = new SortRequest(new SortOption(new ResultPair2(new PreferenceKey2("genre_sort_mode"), new DefaultValueProvider3(8)), 1));
                break;
            default:
                watcherRegistry = new SortRequest(new SortOption(new ResultPair2(new PreferenceKey2("playlist_sort_mode"), new DefaultValueProvider3(6)), 1));
                break;
        }
        this.store.get(watcherRegistry).set(sortMode);
    }

    @Override
    public final void setGridSize(int gridSize) {
        switch (this.title) {
            case 0:
                // Non-positive sizes are ignored: setGridSize(0) writes nothing and the earlier
                // value stays.
                if (gridSize > 0) {
                    // The size is stored only for the current orientation; a value set in portrait
                    // leaves the landscape entry unchanged.
                    if (Dispatchers2.isLandscape(this.resources)) {
                        this.store.get(new ResultPair2(new PreferenceKey2("genre_grid_size_land"), new DefaultValueProvider3(20))).set(gridSize);
                    } else {
                        this.store.get(new ResultPair2(new PreferenceKey2("genre_grid_size"), new DefaultValueProvider3(23))).set(gridSize);
                    }
                }
                break;
            default:
                if (gridSize > 0) {
                    if (Dispatchers2.isLandscape(this.resources)) {
                        this.store.get(new ResultPair2(new PreferenceKey2("playlist_grid_size_land"), new DefaultValueProvider3(23))).set(gridSize);
                    } else {
                        this.store.get(new ResultPair2(new PreferenceKey2("playlist_grid_size"), new DefaultValueProvider3(17))).set(gridSize);
                    }
                }
                break;
        }
    }
}
