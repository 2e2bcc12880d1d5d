/*
 * Resumption state for FavoritesBackupHandler.export: invokeSuspend keeps the value delivered on
 * resume and calls export again with this object, while context and items stay open for export to
 * fill.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportContinuation2 extends ContinuationImpl
{
    public Context context;
    public ArrayList items;
    public Object result;
    public int label;
    public final FavoritesBackupHandler this$0;

    public ExportContinuation2( FavoritesBackupHandler favoritesBackupHandler, ContinuationImpl completion )
    {
        super( completion );
        this.this$0 = favoritesBackupHandler;
    }

    @Override
    public final Object invokeSuspend( Object obj )
    {
        this.result = obj;
        // The sign bit of label is set before re-entry, and export gets null instead of its first
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.export( null, this );
    }
}
