/*
 * Continuation for the suspending export call: on resume it stores the result, flags the label and
 * calls InternalPlaylistBackup.export again with itself.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportContinuation extends ContinuationImpl {

    public ExportContinuation(InternalPlaylistBackup exporter, ContinuationImpl completion) {
        super(completion);
        this.exporter = exporter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit tells export that this continuation is resuming.
        label |= 0x8000_0000;
        return exporter.export(null, this);
    }

    public Object result;
    public int label;
    public Context context;
    public final InternalPlaylistBackup exporter;
}
