/*
 * Builds a table from each BackupItem constant's ordinal to a fixed case number from 1 to 11, so
 * code can switch over BackupItem by plain ints. The static initializer fills the table once and
 * then publishes it through the single array field.
 */
package unnamed;

import player.phonograph.model.backup.BackupItem;

public abstract class BackupItemOrdinals {

    /**
     * Indexed by ordinal, so for example mapping[Favorites.ordinal()] holds 3; any slot left
     * unassigned stays 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[BackupItem.values().length];
        // Each assignment has its own try, so a constant that is missing at run time raises
        // NoSuchFieldError, leaves only its own slot at 0, and does not stop the later
        // assignments.
        try {
            mapping[BackupItem.Settings.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackupItem.PlayingQueues.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackupItem.Favorites.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackupItem.InternalPlaylists.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackupItem.MainDatabase.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackupItem.HistoryDatabase.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackupItem.SongPlayCountDatabase.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackupItem.PlayingQueuesDatabase.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackupItem.PathFilter.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackupItem.PathFilterDatabase.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BackupItem.FavoriteDatabase.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
