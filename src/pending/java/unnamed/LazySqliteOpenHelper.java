/*
 * Connection that opens its database helper lazily: the delegate is built through ItemProvider on
 * first access to getWritableDatabase. close and setWriteAheadLoggingEnabled touch the delegate
 * only if it already exists, so they never force it to be created.
 */
package unnamed;

import android.content.Context;

public final class LazySqliteOpenHelper implements Connection {

    public boolean writeAheadLoggingEnabled;

    public final Context context;
    public final String databaseName;
    public final SwitchableHolder configuration;

    /**
     * Holds UNINITIALIZED in value until first getValue.
     */
    public final LazyValue2 delegate;

    @Override
    public final SupportDatabase getWritableDatabase() {
        return ((OpenHelperDelegate) this.delegate.getValue()).getDatabase(true);
    }

    @Override
    public final void close() {
        // Skipping an uncreated delegate avoids building a helper just to close it.
        if (this.delegate.value != WidgetHelper.UNINITIALIZED) {
            ((OpenHelperDelegate) this.delegate.getValue()).close();
        }
    }

    @Override
    public final String getDatabaseName() {
        return this.databaseName;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        if (this.delegate.value != WidgetHelper.UNINITIALIZED) {
            ((OpenHelperDelegate) this.delegate.getValue()).setWriteAheadLoggingEnabled(enabled);
        }
        // Stored whether or not the delegate exists yet, so the last setting stays on this object.
        this.writeAheadLoggingEnabled = enabled;
    }

    public LazySqliteOpenHelper(Context context, String databaseName, SwitchableHolder configuration) {
        configuration.getClass();
        this.context = context;
        this.databaseName = databaseName;
        this.configuration = configuration;

        // The provider is given this helper, so it can read context, name and configuration when
        // the delegate is first built.
        ItemProvider provider = new ItemProvider(4, this);
        delegate = new LazyValue2(provider);

    }
}
