package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * How a list page shows its items: the filters and sort columns it offers, the chosen sort mode
 * and direction, the grid size and columns, and the scroll position. The stored values go
 * through {@link #store}.
 */
public abstract class BasePreferences {
    protected final PreferenceStore store;
    protected final Resources resources;

    protected BasePreferences(Context context) {
        this.store = new PreferenceStore(context);
        this.resources = context.getResources();
    }

    public abstract Filter[] getFilters();

    public abstract SongColumn[] getColumns();

    public abstract boolean isFilterEnabled();

    public abstract boolean isAscending();

    public abstract void setAscending(boolean ascending);

    public abstract int getGridSize();

    public abstract void setGridSize(int gridSize);

    public abstract int getGridColumns();

    public abstract int getPosition();

    public abstract void setPosition(int position);

    public abstract SortMode getSortMode();

    public abstract void setSortMode(SortMode sortMode);
}
